/*
 * Shows one piece of user content in a swipe-to-dismiss screen: a body page, plus an optional
 * comments page, inside a ViewPager with a tab strip, and an author header row above them. The
 * content id and type arrive as intent extras and are handed to the fragments through a Bundle.
 * The fragments then call back into public methods here to fill the header, switch the header on
 * or off, add the comments page, and record whether something changed. Result, permission and
 * share callbacks are routed back to those fragments. fragmentList holds the body fragment at
 * index 0 and, once added, the comment list at index 1; every lookup casts by that position.
 */
package net.miberen.catrepair.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.thinkingdata.analytics.ScreenAutoTracker;
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.tencent.tauth.Tencent;
import com.renlaria.fragmentation.anim.DefaultHorizontalAnimator;
import com.renlaria.fragmentation.anim.FragmentAnimator;
import com.renlaria.fragmentation.swipeback.SwipeBackActivity;
import com.renlaria.fragmentation.swipeback.SwipeBackLayout;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.R;
import net.miberen.catrepair.base.BaseMainFragment;
import net.miberen.catrepair.data.ContentData;
import net.miberen.catrepair.data.ContentDataDTO;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.ActivityAppcontentBinding;
import net.miberen.catrepair.emoji.SmileyParser;
import net.miberen.catrepair.tool.NumberParseUtil;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.ui.fragment.activityfragment.content.CommentListFragment;
import net.miberen.catrepair.ui.fragment.activityfragment.content.ContentFragment;
import net.miberen.catrepair.ui.fragment.activityfragment.content.child.ContentInnerFragment;
import net.miberen.catrepair.util.NetUtil;
import net.miberen.catrepair.util.TabLayoutUtil;
import net.miberen.catrepair.util.UtilURL;
import net.miberen.catrepair.view.OnDoubleClickListener;
import net.miberen.catrepair.view.ShareDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class AppContentActivity extends SwipeBackActivity implements BaseMainFragment.OnBackToFirstListener, ScreenAutoTracker {
    /**
     * Bundle keys read by the content and comment fragments; ARG_ID is also reused as the extra
     * key when opening another user's homepage.
     */
    private static final String ARG_TYPE = "arg_type";
    private static final String ARG_ID = "arg_id";
    private SwipeBackLayout mSwipeBackLayout;
    private AppContentAdapter appContentAdapter;
    private TabLayoutUtil tabUtil;
    private String mContentID;
    private String mContentType;
    /**
     * Page order is fixed: index 0 is always the ContentFragment added in onCreate, and index 1 is
     * the CommentListFragment that setRecommenList(0) may add; no code here adds a third entry.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private boolean isYourself = false;
    /**
     * Set by fragments through setIsOperate/setOperateAction; when true, leaving via the back
     * arrow or system back returns result code 101 with operateAction under the "action" extra.
     */
    private boolean isOperate = false;//是否操作
    private String operateAction = "";//操作指令
    /**
     * Taken from the content's collect flag in setBaseviewData and changed later through
     * setIsFocus; it picks the label and style of the follow button.
     */
    private boolean isFocus = false;//是否已关注
    /**
     * Game and topic fields are worked out in setBaseviewData and forwarded to the comment list;
     * they stay null when the content supplies none.
     */
    private String gameId;
    private String gameName;
    private String topicId;
    private String topicName;
    private ActivityAppcontentBinding binding;

    @Override
    public JSONObject getTrackProperties() {
        // The "json" extra holds the content id (onCreate reads it as the id), so analytics
        // receive id and type as param1 and param2.
        String param1 = getIntent().getStringExtra("json");
        String param2 = getIntent().getStringExtra("type");
        JSONObject properties = new JSONObject();
        try {
            properties.put("param1", param1);
            properties.put("param2", param2);
            return properties;
        } catch (JSONException e) {
            // A failed put yields null rather than a partial object.
            return null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status bar and navigation bar styling run before setContentView so the first layout pass
        // already uses the transparent, full-screen window flags.
        NetUtil.setWindowStatusBarColorTopBottom(this, R.color.transparent);
        transparentNavBar(this);
        binding = ActivityAppcontentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Both extras may be null; they are passed through unchanged to the fragments.
        String id = getIntent().getStringExtra("json");
        String type = getIntent().getStringExtra("type");
        mContentID = id;
        mContentType = type;
        Bundle mBundle = new Bundle();
        mBundle.putString(ARG_TYPE, type);
        mBundle.putString(ARG_ID, id);
        // The body fragment must be in the list before initView builds the adapter, because the
        // adapter reads this same list object for its pages.
        fragmentList.add(ContentFragment.newInstance(mBundle));
        initView();
        initEmoji();
    }

    /**
     * view初始化
     */
    private void initView() {
        binding.ivBack.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // The result is set only while the activity is still live, and only when a
                // fragment has flagged an operation; either way the screen then finishes with its
                // transition.
                if (isOperate && (!isFinishing() && !isDestroyed())) {
                    Intent i = new Intent();
                    i.putExtra("action", operateAction);
                    setResult(101, i);
                }
                ActivityCompat.finishAfterTransition(AppContentActivity.this);
            }
        });
        // setupWithViewPager below rebuilds the tabs from the adapter's titles, so the page
        // titles, not this tab, decide what the strip finally shows.
        binding.tab.addTab(binding.tab.newTab());
        appContentAdapter = new AppContentAdapter(getSupportFragmentManager(), fragmentList, "正文");
        binding.viewPager.setAdapter(appContentAdapter);
        // A limit of 2 keeps both the body and the comment pages alive while the user swipes, so
        // the fragment casts and calls elsewhere find them created.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        binding.tab.setupWithViewPager(binding.viewPager);
        mSwipeBackLayout = getSwipeBackLayout();
        mSwipeBackLayout.setEdgeOrientation(1);
    }

    public void setClockInView() {
    }

    /**
     * Fills the header row from the loaded content and wires its click actions; it does nothing at
     * all when the DTO or its inner data is null. Each call replaces the listeners, which capture
     * this call's innerData.
     */
    public void setBaseviewData(ContentDataDTO mContentData) {
        if (mContentData != null) {
            ContentData innerData = mContentData.getContentData();
            if (innerData != null) {
                Glide.with(this).load(innerData.getAvatar()).into(binding.dyHColumnImage);
                binding.dyHAuthor.setText(innerData.getNickname());
                if (innerData.getGrade() != null && !"".equals(innerData.getGrade())) {
                    // Grade badge: shown only when a grade exists and the author is not anonymous
                    // ("1"); e.g. grade "14" shows "Lv.14" with the 13–15 style.
                    binding.tvUserGrade.setVisibility(View.VISIBLE);
                    if ("1".equals(innerData.getAnonymity())) {
                        binding.tvUserGrade.setVisibility(View.GONE);
                    } else {
                        binding.tvUserGrade.setVisibility(View.VISIBLE);
                    }
                    binding.tvUserGrade.setText("Lv." + innerData.getGrade());
                    setGradeShow(innerData.getGrade(), binding.tvUserGrade);
                } else {
                    binding.tvUserGrade.setVisibility(View.GONE);
                }
                // Avatar and nickname share the same behaviour: for non-anonymous authors they
                // open the author's homepage with request code 101 and log an event whose label
                // depends on content type "1" or "2"; other types log nothing.
                binding.dyHColumnImage.setOnClickListener(v -> {
                    if (!"1".equals(innerData.getAnonymity())) {
                        Intent in = new Intent(AppContentActivity.this, OtherPersonalHomepageActivity.class);
                        in.putExtra(ARG_ID, "" + innerData.getUid());
                        startActivityForResult(in, 101);
                        if ("1".equals(mContentType)) {
                            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_read", "动态跳转他人主页", "" + innerData.getUid());
                        } else if ("2".equals(mContentType)) {
                            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_read", "文章跳转他人主页", "" + innerData.getUid());

                        }
                    }

                    ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                });
                binding.dyHAuthor.setOnClickListener(v -> {
                    if (!"1".equals(innerData.getAnonymity())) {
                        Intent in = new Intent(AppContentActivity.this, OtherPersonalHomepageActivity.class);
                        in.putExtra(ARG_ID, "" + innerData.getUid());
                        startActivityForResult(in, 101);
                        if ("1".equals(mContentType)) {
                            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_read", "动态跳转他人主页", "" + innerData.getUid());
                        } else if ("2".equals(mContentType)) {
                            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_read", "文章跳转他人主页", "" + innerData.getUid());

                        }
                    }

                    ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                });
                // The time line is built from the content's getCeil value by
                // UtilURL.getShortInterval.
                binding.dyHTime.setText(UtilURL.getShortInterval(innerData.getCeil()));
            }
            if (innerData == null) {
                return;
            }

            isFocus = innerData.isCollect();
            // Follow button visibility: hidden when a logged-in user (non-empty token) is the
            // author, or when the author is anonymous; shown otherwise, including for guests.
            if (DataHelper.getInstance().getUserinfo() != null && DataHelper.getInstance().getUserinfo().getToken() != null && !"".equals(DataHelper.getInstance().getUserinfo().getToken())) {
                if (DataHelper.getInstance().getUserinfo().getUid().equals("" + innerData.getUid())) {
                    binding.dyHType.setVisibility(View.GONE);
                } else {
                    if ("1".equals(innerData.getAnonymity())) {
                        binding.dyHType.setVisibility(View.GONE);
                    } else {
                        binding.dyHType.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                if ("1".equals(innerData.getAnonymity())) {
                    binding.dyHType.setVisibility(View.GONE);
                } else {
                    binding.dyHType.setVisibility(View.VISIBLE);
                }
            }
            if (isFocus) {
                binding.dyHType.setText("已关注");
                binding.dyHType.setTextColor(getResources().getColor(R.color.dn_color_task_title2));
                binding.dyHType.setBackgroundResource(R.drawable.bg_focus_ready);
            } else {
                binding.dyHType.setText("关注");
                binding.dyHType.setTextColor(getResources().getColor(R.color.white));
                binding.dyHType.setBackgroundResource(R.drawable.bg_gamelist_recommended);
            }
            // A forum id counts only when it is non-empty and not "0". Otherwise a non-empty game
            // name is used, and then gameId still takes the raw forum id, which may be null, empty
            // or "0".
            if (innerData.getForumid() != null && !"".equals(innerData.getForumid()) && !"0".equals(innerData.getForumid())) {
                gameId = innerData.getForumid();
                gameName = innerData.getForumname();
            } else {
                if (innerData.getGname() != null && !"".equals(innerData.getGname())) {
                    gameId = innerData.getForumid();
                    gameName = innerData.getGname();
                }
            }
            // Topic fields are filled only for this one topic id; for any other topic they keep
            // their previous values.
            if (innerData.getTopicid() != null && "792".equals(innerData.getTopicid())) {
                topicName = innerData.getTopicname();
                topicId = innerData.getTopicid();
            }
            // The comment list only gets these ids if setRecommenList(0) has already added it; if
            // it is added later, it is not told here.
            if (fragmentList != null && fragmentList.size() > 1) {
                CommentListFragment mCommentList = (CommentListFragment) fragmentList.get(1);
                if (mCommentList != null) {
                    mCommentList.setId(innerData.getId(), gameId, gameName, topicId, topicName);
                }
            }
            // Following is handled by the inner body fragment; the click passes the author uid and
            // does nothing if that fragment is not yet attached.
            binding.dyHType.setOnClickListener(view -> {
                if (fragmentList != null && fragmentList.size() > 0) {
                    ContentFragment mContentFragment = (ContentFragment) fragmentList.get(0);
                    if (mContentFragment != null) {
                        if (mContentFragment.getContentInnerFragment() != null) {
                            ContentInnerFragment contentInnerFragment = mContentFragment.getContentInnerFragment();
                            if (contentInnerFragment != null) {
                                contentInnerFragment.setHeadFocus("" + innerData.getUid());
                            }
                        }
                    }
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(view);
            });
            binding.ivThreepoint.setOnClickListener(new OnDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    if (fragmentList != null && fragmentList.size() > 0) {
                        ContentFragment mContentFragment = (ContentFragment) fragmentList.get(0);
                        if (mContentFragment != null) {
                            if (mContentFragment.getContentInnerFragment() != null) {
                                ContentInnerFragment contentInnerFragment = mContentFragment.getContentInnerFragment();
                                if (contentInnerFragment != null) {
                                    contentInnerFragment.clickThreePoint(innerData, view);
                                }
                            }
                        }
                    }
                }
            });
            // A game name marks this as game content: the header is forced visible and the tab
            // hidden. Because isGameClockIn is never reset, later setShowHeader(false) calls leave
            // the header in place.
            if (innerData.getGname() != null && !"".equals(innerData.getGname())) {
                isGameClockIn = true;
                binding.dyHDetail.setVisibility(View.VISIBLE);
                binding.tab.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 刷新关注状态
     *
     * @param isFocus
     */
    public void setIsFocus(boolean isFocus) {
        // Uses the same two styles as setBaseviewData, so any change to the follow button's look
        // must be made in both places.
        this.isFocus = isFocus;
        if (isFocus) {
            binding.dyHType.setText("已关注");
            binding.dyHType.setTextColor(getResources().getColor(R.color.dn_color_task_title2));
            binding.dyHType.setBackgroundResource(R.drawable.bg_focus_ready);
        } else {
            binding.dyHType.setText("关注");
            binding.dyHType.setTextColor(getResources().getColor(R.color.white));
            binding.dyHType.setBackgroundResource(R.drawable.bg_gamelist_recommended);
        }
    }

    /**
     * 是否有操作刷新
     *
     * @param isOperate
     */
    public void setIsOperate(boolean isOperate) {
        this.isOperate = isOperate;
    }

    /**
     * 传给另一个列表操作指令
     *
     * @param operateAction
     */
    public void setOperateAction(String operateAction) {
        this.operateAction = operateAction;
    }
    /**
     * Once set to true in setBaseviewData, it stays true for the life of the activity and makes
     * setShowHeader ignore requests to hide the header.
     */
    private boolean isGameClockIn = false;

    /**
     * Switches between the author header and the tab strip, which take the same slot; hiding is
     * skipped for game content.
     */
    public void setShowHeader(boolean show) {
        if (show) {
            binding.dyHDetail.setVisibility(View.VISIBLE);
            binding.tab.setVisibility(View.GONE);
        } else {
            if (!isGameClockIn) {
                binding.dyHDetail.setVisibility(View.GONE);
                binding.tab.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Maps the numeric grade to a badge colour and background in bands of three (≤3, 4–6, 7–9,
     * 10–12, 13–15, 16–18, 19–21), then 22–25 and above 25 share one style. The ranges do not
     * overlap, so exactly one band applies; e.g. a parsed 0 or a negative value falls in the ≤3
     * band.
     */
    private void setGradeShow(String gradeGet, TextView tvUserGrade) {
        try {
            int grade = NumberParseUtil.parseInt(gradeGet, 0);
            if (grade <= 3) {
                tvUserGrade.setTextColor(getResources().getColor(R.color.dn_color_grade_text_white));
                tvUserGrade.setBackgroundResource(R.drawable.bg_grade_three);
            }
            if (grade > 3 && grade <= 6) {
                tvUserGrade.setTextColor(getResources().getColor(R.color.dn_color_grade_text_white));
                tvUserGrade.setBackgroundResource(R.drawable.bg_grade_six);
            }
            if (grade > 6 && grade <= 9) {
                tvUserGrade.setTextColor(getResources().getColor(R.color.dn_color_grade_text_white));
                tvUserGrade.setBackgroundResource(R.drawable.bg_grade_nine);
            }
            if (grade > 9 && grade <= 12) {
                tvUserGrade.setTextColor(getResources().getColor(R.color.dn_color_grade_text_twelve));
                tvUserGrade.setBackgroundResource(R.drawable.bg_grade_twelve);
            }
            if (grade > 12 && grade <= 15) {
                tvUserGrade.setTextColor(getResources().getColor(R.color.dn_color_grade_text_fifteen));
                tvUserGrade.setBackgroundResource(R.drawable.bg_grade_fifteen);
            }
            if (grade > 15 && grade <= 18) {
                tvUserGrade.setTextColor(getResources().getColor(R.color.dn_color_grade_text_eighteen));
                tvUserGrade.setBackgroundResource(R.drawable.bg_grade_eightteen);
            }
            if (grade > 18 && grade <= 21) {
                tvUserGrade.setTextColor(getResources().getColor(R.color.dn_color_grade_text_twentyone));
                tvUserGrade.setBackgroundResource(R.drawable.bg_grade_twentyone);
            }
            if (grade > 21 && grade <= 25) {
                tvUserGrade.setTextColor(getResources().getColor(R.color.dn_color_grade_text_twentyfive));
                tvUserGrade.setBackgroundResource(R.drawable.bg_grade_twentyfive);
            }
            if (grade > 25) {
                tvUserGrade.setTextColor(getResources().getColor(R.color.dn_color_grade_text_twentyfive));
                tvUserGrade.setBackgroundResource(R.drawable.bg_grade_twentyfive);
            }
        } catch (Exception e) {
        }

    }

    private void initEmoji() {
        // A non-positive size leaves SmileyParser.SCREEN_INCH at whatever value it already held;
        // the parser is initialised with this display's metrics either way.
        double screenInches = getDensity();
        if (screenInches > 0) {
            SmileyParser.SCREEN_INCH = screenInches;
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        SmileyParser.init(getBaseContext(), displayMetrics);
    }

    /**
     * 获得屏幕尺寸（英寸）
     */
    public double getDensity() {
        // Diagonal in inches from the full physical pixel size and the per-axis dpi; e.g.
        // 1080×2340 px at 400 dpi gives sqrt(2.7² + 5.85²) ≈ 6.44. The int/float division is done
        // in float, so fractional inches are kept.
        Point outSize = new Point();
        getWindowManager().getDefaultDisplay().getRealSize(outSize);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return Math.sqrt(Math.pow(outSize.x / dm.xdpi, 2) + Math.pow(outSize.y / dm.ydpi, 2));
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        // Reports the same result as the back arrow, for the case where the system back goes
        // through the fragmentation back handling.
        if (isOperate && (!isFinishing() && !isDestroyed())) {
            Intent i = new Intent();
            i.putExtra("action", operateAction);
            setResult(101, i);
        }
    }

    /**
     * Pages come from the shared fragmentList, and titles come from mTitles. getCount uses the
     * title count, so a title array must never be longer than the list; setRecommenList sets both
     * together for that reason.
     */
    private class AppContentAdapter extends FragmentPagerAdapter {
        private String[] mTitles;
        private List<Fragment> list = new ArrayList<>();

        public AppContentAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            // Stores the caller's list reference, not a copy, so later additions to fragmentList
            // are seen by the adapter after notifyDataSetChanged.
            this.list = list;
        }

        public AppContentAdapter(FragmentManager fm, List<Fragment> fragments, String... titles) {
            super(fm);
            list = fragments;
            mTitles = titles;
        }

        public void setNewTitle(String... titles) {
            mTitles = titles;
        }

        public void setNewList(List<Fragment> list) {
            this.list = list;
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public int getCount() {
            return mTitles.length;
        }
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // 设置横向动画
        return new DefaultHorizontalAnimator();
    }

    @Override
    public void onBackToFirstFragment() {
        // Unlike the back arrow, this exit sets no activity result.
        ActivityCompat.finishAfterTransition(this);
    }

    public void setPersonalUid(String personalUid, boolean isYourself) {
        this.isYourself = isYourself;
    }

    /**
     * Type 0 adds the comment page once, only while the body is the sole page, and retitles the
     * tabs "正文"/"评论". For any type the tab strip is then restyled, given an analytics hook for the
     * comment tab, and made visible.
     */
    public void setRecommenList(int type) {
        if (type == 0) {
            if (fragmentList != null && fragmentList.size() == 1) {
                Bundle mBundle = new Bundle();
                mBundle.putString(ARG_TYPE, mContentType);
                mBundle.putString(ARG_ID, mContentID);
                fragmentList.add(CommentListFragment.newInstance(mBundle));
                appContentAdapter.setNewTitle("正文", "评论");
                appContentAdapter.setNewList(fragmentList);
                appContentAdapter.notifyDataSetChanged();
            }
        }
        // Built after the adapter update so the styling applies to the tabs created from the new
        // titles.
        tabUtil = TabLayoutUtil.build(binding.tab, 0);
        tabUtil.setTextSizes(16, 14);
        tabUtil.enableChangeStyle();
        tabUtil.setOnSelectedListener(new TabLayoutUtil.OnSelectedListener() {
            @Override
            public void onSelected(String title) {
                if ("评论".equals(title)) {
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_read", "评论页");
                }
            }
        });
        binding.tab.setVisibility(View.VISIBLE);
    }

    /**
     * Source 2 pushes the new follow state into the inner body fragment; it is skipped while that
     * fragment is not attached.
     */
    public void refreshFocus(int from, int focus) {
        if (from == 1) {
            if (!isYourself) {
                if (fragmentList != null) {
                    fragmentList.size();
                }
            }
        } else if (from == 2) {
            if (fragmentList != null && fragmentList.size() >= 1) {
                ContentFragment mContentFragment = (ContentFragment) fragmentList.get(0);
                if (mContentFragment != null) {
                    if (mContentFragment.getContentInnerFragment() != null) {
                        mContentFragment.getContentInnerFragment().updateFocus(focus);
                    }
                }
            }
        }
    }

    /**
     * 更新评论列表
     *
     * @param type
     */
    public void updateCommentList(int type) {
        // Type 0 refreshes the comment count shown in the body's header; type 1 reloads the full
        // comment list, which needs the comment page to exist; other values do nothing.
        if (type == 0) {//更新头部评论数
            if (fragmentList != null && fragmentList.size() >= 1) {
                ContentFragment mContentFragment = (ContentFragment) fragmentList.get(0);
                if (mContentFragment != null) {
                    if (mContentFragment.getContentInnerFragment() != null) {
                        mContentFragment.getContentInnerFragment().updateComment();
                    }
                }
            }
        } else if (type == 1) {//刷新全部评论列表
            if (fragmentList != null && fragmentList.size() > 1) {
                CommentListFragment mCommentList = (CommentListFragment) fragmentList.get(1);
                if (mCommentList != null) {
                    mCommentList.updateComment();
                }
            }
        }
    }

    /**
     * Make the navigation bar BG transparent . 导航栏透明
     */
    public static void transparentNavBar(Activity activity) {
        transparentNavBar(activity.getWindow());
    }

    /**
     * Make the navigation bar BG transparent . 导航栏透明
     */
    public static void transparentNavBar(Window window) {
        // No change on API levels below 16. On 29+ the system contrast scrim is turned off, on 21+
        // the bar colour is set to transparent, and on 19–20 the translucent flag is added only if
        // it is missing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.setNavigationBarContrastEnforced(false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setNavigationBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            if ((attributes.flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) == 0) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
        }
        View decorView = window.getDecorView();
        // The layout flags are OR'd with the existing ones, so earlier UI flags are kept while
        // content is laid out behind the system bars.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);

    }

    public int getConsLayoutHeight() {
        // Returns 0 until the layout has been measured and laid out, so callers should wait for
        // that pass.
        return binding.consLayout.getHeight();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result first goes to the Tencent SDK with a share listener. The explicit
        // handleResultData call below then runs only for the listed request/result code pairs.
        Tencent.onActivityResultData(requestCode, resultCode, data, new ShareDialog.ShareUiListener());
        // QQ分享回调
        if (requestCode == 10100 && (resultCode == 10103 || resultCode == 10104 || resultCode == 11103)) {
            Tencent.handleResultData(data, new ShareDialog.ShareUiListener());
        }
        // For request 17, data goes to the comment list only when its reply dialog is open;
        // returning there keeps the body fragment from handling the same result too.
        if (requestCode == 17) {
            if (data != null) {
                if (fragmentList != null && fragmentList.size() >= 2) {
                    CommentListFragment mCommentList = (CommentListFragment) fragmentList.get(1);
                    if (mCommentList != null) {
                        if (mCommentList.isReplyDialogShowing()) {
                            mCommentList.onActivityResult(requestCode, resultCode, data);
                            return;
                        }
                    }
                }
            }
        }
        // All other results go to the body's inner fragment, including request 101 from the author
        // homepage.
        if (fragmentList != null && fragmentList.size() >= 1) {
            ContentFragment mContentFragment = (ContentFragment) fragmentList.get(0);
            if (mContentFragment != null) {
                if (mContentFragment.getContentInnerFragment() != null) {
                    ContentInnerFragment contentInnerFragment = mContentFragment.getContentInnerFragment();
                    if (contentInnerFragment != null) {
                        contentInnerFragment.onActivityResult(requestCode, resultCode, data);
                    }
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results go only to the body's inner fragment; the comment page is never told
        // about them.
        if (fragmentList != null && fragmentList.size() >= 1) {
            ContentFragment mContentFragment = (ContentFragment) fragmentList.get(0);
            if (mContentFragment != null) {
                if (mContentFragment.getContentInnerFragment() != null) {
                    ContentInnerFragment contentInnerFragment = mContentFragment.getContentInnerFragment();
                    if (contentInnerFragment != null) {
                        contentInnerFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
                    }
                }
            }
        }

    }

    @Override
    public String getScreenUrl() {
        // Fixed page identifier that ScreenAutoTracker reports for this screen, paired with the
        // properties from getTrackProperties.
        return "thinkingdata://page/content";
    }
}
