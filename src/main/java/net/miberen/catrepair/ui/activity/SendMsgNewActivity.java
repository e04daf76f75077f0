/*
 * Hosts a publishing screen with three pages (dynamic post, article, check-in) in a ViewPager tied
 * to a TabLayout. It sends top-bar taps, back presses, permission results and activity results to
 * the fragment on the current page. onCreate reads the intent extras, builds the pages, picks the
 * starting tab, then asks a fragment to load existing content by id. Draft count and draft detail
 * are fetched on NetThread, and the replies come back through myHandler, where the what codes 1001
 * and 20 choose the parser.
 */
package net.miberen.catrepair.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.renlaria.fragmentation.SupportActivity;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.SendMsgFragmentAdapter;
import net.miberen.catrepair.data.drafts.DraftDetailData;
import net.miberen.catrepair.data.drafts.DraftsListData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.ActivitySendmsgnewBinding;
import net.miberen.catrepair.emoji.SmileyParser;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.ui.fragment.activityfragment.sendmsg.GameClockInFragment;
import net.miberen.catrepair.ui.fragment.activityfragment.sendmsg.SendArticlesFragment;
import net.miberen.catrepair.ui.fragment.activityfragment.sendmsg.SendDynamicFragment;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.NetUtil;
import net.miberen.catrepair.util.TabLayoutUtil;

public class SendMsgNewActivity extends SupportActivity {

    /**
     * Also gives access to views that are not looked up by id, such as the drafts badge and the
     * top buttons.
     */
    private ActivitySendmsgnewBinding binding;
    //viewPager页面
    private List<Fragment> fragmentList = new ArrayList<>();
    private TabLayout mTab;
    private ViewPager mViewPager;
    private SendMsgFragmentAdapter fragmentAdapter;
    private TabLayoutUtil tabUtil;

    /**
     * Kept as direct references because the activity calls each page's fragment by index: 0
     * dynamic, 1 article, 2 check-in.
     */
    private SendDynamicFragment dynamicFragment;
    private SendArticlesFragment articlesFragment;
    private GameClockInFragment gameClockInFragment;

    /**
     * These defaults only hold until onCreate, which overwrites them with the intent extras; a
     * missing extra makes the field null.
     */
    private String draftId="";
    private String openType = "1";
    /**
     * Read from the extra key "drafrts", so any sender must use that exact spelling.
     */
    private String isDrafts = "0";
    private String defaultType = "0";// 默认选项卡下标     1 文章

    private String tvGameName1 = "";
    private String tvGAmeID1 = "0";
    private String fromWhere = "";//进入发布内容入口  为了添加天极数据使用
    private String articleId="";//文章id
    private String dynamicId="";//动态id
    private String topicId="";//主题id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NetUtil.setWindowStatusBarColorTopBottom(this, R.color.transparent);
        binding = ActivitySendmsgnewBinding.inflate(getLayoutInflater());
        View rootView = binding.getRoot();
        setContentView(rootView);
        // A restored instance is replaced rather than rebuilt: a fresh instance starts with an
        // intent that has no extras, and this one finishes before any pages or fields are set up.
        if (savedInstanceState != null) {
            startActivity(new Intent(this, this.getClass()));
            this.finish();
            return;
        }
        draftId = getIntent().getStringExtra("id");
        openType = getIntent().getStringExtra("openType");
        isDrafts = getIntent().getStringExtra("drafrts");
        defaultType = getIntent().getStringExtra("defaultType");
        fromWhere = getIntent().getStringExtra("fromWhere");
        articleId = getIntent().getStringExtra("articleId");
        dynamicId = getIntent().getStringExtra("dynamicId");
        topicId = getIntent().getStringExtra("topicId");
        // It is safe to call this before initView, because myHandler delivers the reply on the
        // main thread only after onCreate returns, by which time mViewPager exists.
        if (draftId != null && !"".equals(draftId)) {
            getDraftDetail(draftId);
        }

        // The game name and id replace their defaults ("" and "0") only when the extra is present
        // and not empty.
        if (getIntent().getStringExtra("gameName") != null && !"".equals(getIntent().getStringExtra("gameName"))) {
            tvGameName1 = getIntent().getStringExtra("gameName");
        }

        if (getIntent().getStringExtra("gameId") != null && !"".equals(getIntent().getStringExtra("gameId"))) {
            tvGAmeID1 = getIntent().getStringExtra("gameId");
        }


        initView();
        initEmoji();
        getDraftsList();
        String topicId1 = getIntent().getStringExtra("topicId");
        getIntent().getStringExtra("topicName");
        // "0" opens the dynamic page and "1" the article page; any other value, including null,
        // leaves the page 0 that initView already chose.
        if ("0".equals(defaultType)) {
            mViewPager.setCurrentItem(0);
        } else if ("1".equals(defaultType)) {
            mViewPager.setCurrentItem(1);
        }

        if (fromWhere != null && !"".equals(fromWhere)) {
            String str = fromWhere + "发布动态";
            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_pub",str);//添加天极数据
        }

        // A dynamic id under topic "792" is loaded into the check-in page; any other dynamic id
        // goes to the dynamic page.
        if (dynamicId != null && !"".equals(dynamicId)) {
            if ("792".equals(topicId1)) {
                if (gameClockInFragment != null) {
                    gameClockInFragment.readContentdata(dynamicId);
                }
            } else {
                if (dynamicFragment != null) {
                    dynamicFragment.readContentdata(dynamicId);
                }
            }
        }

        if (articleId != null && !"".equals(articleId)) {
            if (articlesFragment != null) {
                articlesFragment.readContentdata(articleId);
            }
        }

    }

    @Override
    protected void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        // Only the draft id and drafts flag are refreshed here; the other extras of the new intent
        // are ignored. A non-empty id triggers a detail fetch, which switches to that draft's
        // page.
        draftId = newIntent.getStringExtra("id");
       isDrafts = newIntent.getStringExtra("drafrts");
        if (draftId != null && !"".equals(draftId)) {
            getDraftDetail(draftId);
        }
    }

    private void initView() {
        mTab = findViewById(R.id.tab);
        mViewPager = findViewById(R.id.viewPager);
        mTab.addTab(mTab.newTab());
        mTab.addTab(mTab.newTab());
        dynamicFragment = new SendDynamicFragment();
        articlesFragment = new SendArticlesFragment();
        gameClockInFragment = new GameClockInFragment();
        // The order of this list sets the page indices that every getCurrentItem check in this
        // class relies on.
        fragmentList.add(dynamicFragment);
        fragmentList.add(articlesFragment);
        fragmentList.add(gameClockInFragment);
        fragmentAdapter = new SendMsgFragmentAdapter(getSupportFragmentManager(), fragmentList, "动态", "文章", "打卡");
        mViewPager.setAdapter(fragmentAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter, so the tabs shown are the three
        // titles passed to the adapter.
        mTab.setupWithViewPager(mViewPager);
        // With three pages, a limit of 3 keeps every page's fragment alive once it is created, so
        // switching tabs does not tear down a page's state.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setCurrentItem(0);

        tabUtil = TabLayoutUtil.build(mTab, 0);
        tabUtil.setTextSizes(16, 15);
        tabUtil.enableChangeStyle();
        // Matches on tab titles, so these strings must stay the same as the titles given to the
        // adapter. Unlike the other two events, the check-in event label does not include
        // fromWhere.
        tabUtil.setOnSelectedListener(new TabLayoutUtil.OnSelectedListener() {
            @Override
            public void onSelected(String tabName) {
                // Turning null into "" keeps the event label from starting with "null".
                if (fromWhere == null) {
                    fromWhere = "";
                }
                if ("动态".equals(tabName)) {
                    String str = fromWhere + "发布动态";
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_pub",str);//添加天极数据
                    if (dynamicFragment != null) {
                        dynamicFragment.showSendButton();
                    }
                } else if ("文章".equals(tabName)) {
                    String str = fromWhere + "发布文章";
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_pub",str);//添加天极数据
                    if (articlesFragment != null) {
                        articlesFragment.showSendButton();
                    }
                } else if ("打卡".equals(tabName)) {
                    String str = "选择打卡";
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_pub",str);//添加天极数据
                    if (gameClockInFragment != null) {
                        gameClockInFragment.showSendButton();
                    }
                }
            }
        });

        // Request code 100 is not handled here; onActivityResult passes the result to the current
        // page's fragment.
        binding.clDrafts.setOnClickListener(v -> {
            closeKeyboard();
            startActivityForResult(new Intent(this, DraftsListActivity.class), 100);
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Only hides the keyboard, using the tapped view's window token.
        binding.tvFinish.setOnClickListener(v -> {
            hideKeyboard(v);
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The screen closes only when the page's showSaveDraftDialog returns 1; any other value
        // keeps it open.
        binding.ivBack.setOnClickListener(v -> {
            closeKeyboard();
            if (mViewPager.getCurrentItem() == 0) {
                if (dynamicFragment != null) {
                    if (dynamicFragment.showSaveDraftDialog() == 1) {
                        finish();
                    }
                }
            } else if (mViewPager.getCurrentItem() == 1) {
                if (articlesFragment != null) {
                    if (articlesFragment.showSaveDraftDialog() == 1) {
                        finish();
                    }
                }
            } else if (mViewPager.getCurrentItem() == 2) {
                if (gameClockInFragment != null) {
                    if (gameClockInFragment.showSaveDraftDialog() == 1) {
                        finish();
                    }
                }
            } else {
                closeKeyboard();
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The dynamic and check-in pages go through showSendWarn first, while the article page
        // sends at once with sendMsg.
        binding.tvSend.setOnClickListener(v -> {
            closeKeyboard();
            if (mViewPager.getCurrentItem() == 0) {
                if (dynamicFragment != null) {
                    dynamicFragment.showSendWarn();
                }
            } else if (mViewPager.getCurrentItem() == 1) {
                if (articlesFragment != null) {
                    articlesFragment.sendMsg();
                }
            } else if (mViewPager.getCurrentItem() == 2) {
                if (gameClockInFragment != null) {
                    gameClockInFragment.showSendWarn();
                }
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * ViewPager clamps an out-of-range index, so 5 on three pages selects page 2.
     */
    public void showViewPager(int index) {
        if (binding.viewPager != null) {
            binding.viewPager.setCurrentItem(index);
        }
    }

    /**
     * State 0 shows the drafts entry and hides send. State 1 shows send and makes the drafts entry
     * INVISIBLE, so it still takes up space. Other values change nothing.
     */
    public void showTopButton(int state) {
        if (state == 0) {
            binding.tvSend.setVisibility(View.GONE);
            binding.clDrafts.setVisibility(View.VISIBLE);
        } else if (state == 1) {
            binding.tvSend.setVisibility(View.VISIBLE);
            binding.clDrafts.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * SmileyParser keeps the screen size in a static field, so this sets it for every later use. A
     * non-positive diagonal leaves the earlier value in place.
     */
    private void initEmoji() {
        double ed = getDensity();
        if (ed > 0) {
            SmileyParser.SCREEN_INCH = ed;
        }
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        SmileyParser.init(getBaseContext(), dm);
    }

    // 屏幕对角线尺寸（英寸）
    public double getDensity() {
        Point point = new Point();
        Display display = getWindowManager().getDefaultDisplay();
        display.getRealSize(point);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // point.x is an int and xdpi a float, so this is float division, not integer division.
        double x = Math.pow(point.x / dm.xdpi, 2);
        double y = Math.pow(point.y / dm.ydpi, 2);
        return Math.sqrt(x + y);
    }

    private void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    //获取草稿箱列表
    public void getDraftsList() {
        // The tag 1001 must match the handler case that parses the reply. DataHelper must already
        // hold user info here, because its token is read directly.
        NetThread netThread = new NetThread(myHandler);
        netThread.getDraftsList(1001, DataHelper.getInstance().getUserinfo().getToken());
        netThread.start();
    }

    /**
     * A 200 reply with a data list shows its size on the badge, so three drafts show "3". Any
     * other code resets the badge to "0" and hides it. A null or empty reply, or a 200 with no
     * data, leaves the badge unchanged.
     */
    private void parseDraftJson(String json) {
        if (json != null && !"".equals(json)) {
            int code = GsonCodeUtil.getInstance().parseCode(json);
            if (code == 200) {
                DraftsListData data = new Gson().fromJson(json, DraftsListData.class);
                if (data != null && data.getData() != null) {
                    binding.tvDraftsNum.setText(data.getData().size() + "");
                    binding.tvDraftsNum.setVisibility(View.VISIBLE);

                }
            } else {
                binding.tvDraftsNum.setText("0");
                binding.tvDraftsNum.setVisibility(View.GONE);
            }
        }
    }

    public void getDraftDetail(String id) {
        // The tag 20 routes the reply to parseDetailJson.
        NetThread netThread = new NetThread(myHandler);
        netThread.getDraftDetail(20, DataHelper.getInstance().getUserinfo().getToken(), id);
        netThread.start();
    }

    private void parseDetailJson(String json) {
        if (json != null && !"".equals(json)) {
            int code = GsonCodeUtil.getInstance().parseCode(json);
            if (code == 200) {
                DraftDetailData data = new Gson().fromJson(json, DraftDetailData.class);
                if (data != null && data.getData() != null) {
                    // Type "1" opens the check-in page for topic "792" and the dynamic page
                    // otherwise. Type "2" opens the article page. Any other type leaves the page
                    // as it is.
                    if ("1".equals(data.getData().getType())) {
                        String topicId = data.getData().getTopicid();
                        if ("792".equals(topicId)) {
                            mViewPager.setCurrentItem(2);
                        } else {
                            mViewPager.setCurrentItem(0);
                        }
                    } else if ("2".equals(data.getData().getType())) {
                        mViewPager.setCurrentItem(1);
                    }
                }
            }
        }
    }


    /**
     * Created on the main thread, so replies are handled there. Messages that arrive after the
     * activity starts finishing are dropped, so parsers never touch views being torn down.
     */
    Handler myHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (isFinishing() || isDestroyed()) {
                return;
            }
            switch (msg.what) {
                case 0:
                    msg.getData().getString("json");
                    break;
                case 1001:
                    String json1 = msg.getData().getString("json");
                    parseDraftJson(json1);
                    break;
                case 20:
                    String json2 = msg.getData().getString("json");
                    parseDetailJson(json2);
                    break;
            }
            super.handleMessage(msg);
        }
    };


    /**
     * System back only shows the current page's save-draft dialog and ignores its return value.
     * super is not called, so back never closes the screen on its own here.
     */
    @Override
    public void onBackPressedSupport() {

        if (mViewPager.getCurrentItem() == 0) {
            if (dynamicFragment != null) {
                dynamicFragment.showSaveDraftDialog();
            }
        } else if (mViewPager.getCurrentItem() == 1) {
            if (articlesFragment != null) {
                articlesFragment.showSaveDraftDialog();
            }
        } else if (mViewPager.getCurrentItem() == 2) {
            if (gameClockInFragment != null) {
                gameClockInFragment.showSaveDraftDialog();
            }
        }


    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to the screen while on the dynamic page asks that fragment to refresh its
        // photos.
        if (binding.viewPager != null && mViewPager.getCurrentItem() == 0) {
            if (dynamicFragment != null) {
                dynamicFragment.getNewPhoto();
            }
        }
    }

    private void closeKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    //接收回调 运行时权限
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the fragment on the current page gets the result, so the page that asked for the
        // permission must still be showing when the answer arrives.
        if (mViewPager != null) {
            if (mViewPager.getCurrentItem() == 0) {
                if (dynamicFragment != null) {
                    dynamicFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
            } else if (mViewPager.getCurrentItem() == 1) {
                if (articlesFragment != null) {
                    articlesFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
            } else if (mViewPager.getCurrentItem() == 2) {
                if (gameClockInFragment != null) {
                    gameClockInFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results, including the drafts list's request code 100, go only to the current page's
        // fragment.
        if (mViewPager != null) {
            if (mViewPager.getCurrentItem() == 0) {
                if (dynamicFragment != null) {
                    dynamicFragment.onActivityResult(requestCode, resultCode, data);
                }
            } else if (mViewPager.getCurrentItem() == 1) {
                if (articlesFragment != null) {
                    articlesFragment.onActivityResult(requestCode, resultCode, data);
                }
            } else if (mViewPager.getCurrentItem() == 2) {
                if (gameClockInFragment != null) {
                    gameClockInFragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // closeKeyboard does nothing when no view has focus.
        closeKeyboard();
    }
}
