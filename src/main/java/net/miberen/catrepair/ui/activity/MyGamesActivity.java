/*
 * Shows the signed-in user's game page: a header filled from a profile request, a five-tab pager
 * of four game-list pages plus a daily check-in page, and a screenshot-able check-in summary.
 * onCreate builds the views through initView and initIndictor, then readUserInfo starts a
 * background request whose reply comes back through myHandler into getJson. The check-in page
 * pushes its data in through setGameClockData, which fills the counters, the month log, the
 * accumulated sign calendar and four five-column game grids. Sharing and saving take a bitmap or
 * file of the svAll view; saving first passes verifyStoragePermissions, whose dialogs resume in
 * onActivityResult or onRequestPermissionsResult.
 */
package net.miberen.catrepair.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.miberen.catrepair.App;
import net.miberen.catrepair.ApplicationUtil;
import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.MyGameShotAdapter;
import net.miberen.catrepair.adapter.MyGameShotBottomAdapter;
import net.miberen.catrepair.adapter.clockin.ClockInGameSignAdapter;
import net.miberen.catrepair.adapter.clockin.ClockInSignListAdapter;
import net.miberen.catrepair.adapter.vote.GridSpaceItemDecoration;
import net.miberen.catrepair.data.MyData;
import net.miberen.catrepair.data.clockin.ClockInGameData;
import net.miberen.catrepair.data.clockin.ClockInListData;
import net.miberen.catrepair.data.clockin.ClockInSignData;
import net.miberen.catrepair.data.clockin.ClockInSignDateData;
import net.miberen.catrepair.data.clockin.ClockInSignMonthData;
import net.miberen.catrepair.data.clockin.ClockInSignYearData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.ActivityMygamesBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.tool.NumberParseUtil;
import net.miberen.catrepair.ui.dialog.CustomPermissionDialog;
import net.miberen.catrepair.ui.fragment.activityfragment.mygames.GameClockInFragment;
import net.miberen.catrepair.ui.fragment.activityfragment.mygames.GameListFragment;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.NetUtil;
import net.miberen.catrepair.util.ScreenShotUtils;
import net.miberen.catrepair.view.Private_popWindow;
import net.miberen.catrepair.view.ShareDialog;
import net.miberen.catrepair.view.ShareImgDialog;
import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MyGamesActivity extends FragmentActivity {
    private ActivityMygamesBinding binding;
    //游戏展示列表
    private MyGameShotAdapter playingShotAdapter;
    /**
     * Each grid adapter is paired with a vertical bottom list that setGameClockData feeds one
     * integer per grid row, so the two lists always hold matching row counts.
     */
    private MyGameShotBottomAdapter playingShotBottomAdapter;
    private MyGameShotAdapter finishShotAdapter;
    private MyGameShotBottomAdapter finishShotBottomAdapter;
    private MyGameShotAdapter allShotAdapter;
    private MyGameShotBottomAdapter allShotBottomAdapter;
    private MyGameShotAdapter giveUpShotAdapter;
    private MyGameShotBottomAdapter giveUpShotBottomAdapter;
    //日志记录
    private ClockInSignListAdapter signListAdapter;
    //游戏日志
    private ClockInGameSignAdapter gameSignAdapter;

    /**
     * Index-aligned with fragments: position i of the indicator shows tabTitles[i] and the pager
     * shows fragments[i], so both lists must gain and lose entries together.
     */
    private ArrayList<String> tabTitles = new ArrayList<>();
    /**
     * Created in initIndictor after the navigator is attached; the tab click handler and
     * onPageSelected both call it, so neither may run before initIndictor finishes.
     */
    private FragmentContainerHelper mFragmentContainerHelper = null;
    /**
     * The first four entries are GameListFragment and the last is GameClockInFragment;
     * updateFragment casts by that layout, so any reorder or insert has to keep the clock-in page
     * last.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Read from the launching intent's "openType" extra; 2 makes initView open the pager on the
     * last tab, any other value leaves the first tab showing.
     */
    private int openType = 0;

    /**
     * One request code shared by the settings-screen launch (answered in onActivityResult) and the
     * runtime permission request (answered in onRequestPermissionsResult).
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Calendar model handed to signListAdapter; setGameClockData replaces it only with a non-null
     * list, and getSignDataList flips sign flags inside it in place.
     */
    private List<ClockInSignYearData> signList = new ArrayList<>();

    @SuppressLint("HandlerLeak")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The push tracking helper is given the launching intent before any other setup, and
        // onNewIntent passes later intents to it in the same way.
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);
        NetUtil.setWindowStatusBarColor(this, R.color.transparent);
        binding = ActivityMygamesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must be read before initView, which uses it to choose the starting tab.
        openType = this.getIntent().getIntExtra("openType", 0);
        initView();
        // Runs after initView because the reply is written straight into header views that have to
        // be inflated first.
        readUserInfo();
    }

    private void initView() {
        binding.left.setOnClickListener(v -> {
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        tabTitles.add("关注");
        tabTitles.add("想玩");
        tabTitles.add("在玩");
        tabTitles.add("玩过");
        // The fifth title belongs to the clock-in page; its index 4 is the one onPageSelected and
        // openType 2 both depend on.
        tabTitles.add("每日游戏打卡");
        // The string arguments "1" to "4" are the same codes updateFragment turns back into list
        // positions by subtracting one, so "3" is index 2.
        fragments.add(GameListFragment.newInstance("1"));
        fragments.add(GameListFragment.newInstance("2"));
        fragments.add(GameListFragment.newInstance("3"));
        fragments.add(GameListFragment.newInstance("4"));
        fragments.add(GameClockInFragment.newInstance());
        // Sets the pager adapter and page listener, so it has to run before setCurrentItem below
        // can select a page.
        initIndictor();
        if (openType == 2) {
            binding.viewpager.setCurrentItem(4);
        }

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvLogList.setLayoutManager(manager);
        signListAdapter = new ClockInSignListAdapter(this);
        // Sign-log taps are received and ignored here; the list only displays the calendar built
        // by getSignDataList.
        signListAdapter.setClickListener(new ClockInSignListAdapter.ClickListener() {
            @Override
            public void clickItem(ClockInSignMonthData data, String date) {

            }
        });
        binding.rvLogList.setAdapter(signListAdapter);

        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        // Vertical list of this month's check-in entries; setGameClockData may later stretch its
        // height to the screen height when more than ten entries arrive.
        binding.rvList.setLayoutManager(manager2);
        gameSignAdapter = new ClockInGameSignAdapter(this);
        gameSignAdapter.setClickListener(new ClockInGameSignAdapter.ClickListener() {
            @Override
            public void clickItem(ClockInSignData data) {

            }
        });
        binding.rvList.setAdapter(gameSignAdapter);

        // 4 dp horizontal gap between grid cells and 10 dp under each row; the bottom lists below
        // also use 10 dp under each item, which keeps a grid row and its bottom row the same
        // distance apart.
        int space = UIUtil.dip2px(this, 4);
        int spacebottom = UIUtil.dip2px(this, 10);
        playingShotAdapter = new MyGameShotAdapter(this);
        // Five columns here must match the divisor in getLineNum, otherwise the bottom list gets
        // the wrong number of rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        binding.rvPlayingList.setLayoutManager(gridLayoutManager);
        // Adds the spacing only when the list has none yet, so running this setup again cannot
        // stack decorations and double the gaps; the same guard repeats for each of the eight
        // lists.
        if (binding.rvPlayingList.getItemDecorationCount() == 0) {
            binding.rvPlayingList.addItemDecoration(new GridSpaceItemDecoration(5, space, spacebottom));
        }
        binding.rvPlayingList.setAdapter(playingShotAdapter);
        playingShotBottomAdapter = new MyGameShotBottomAdapter();
        LinearLayoutManager playingmanager = new LinearLayoutManager(this);
        if (binding.rvPlayingListBot.getItemDecorationCount() == 0) {
            binding.rvPlayingListBot.addItemDecoration(new RecyclerView.ItemDecoration() {
                final int space = UIUtil.dip2px(MyGamesActivity.this, 10);

                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // Only the bottom edge gets space; the other sides of outRect keep the zero
                    // values RecyclerView passes in.
                    outRect.bottom = space;
                }
            });
        }
        binding.rvPlayingListBot.setLayoutManager(playingmanager);
        binding.rvPlayingListBot.setAdapter(playingShotBottomAdapter);


        // Same setup as the first grid pair, for the list filled from game type "2".
        finishShotAdapter = new MyGameShotAdapter(this);
        GridLayoutManager finishgridLayoutManager = new GridLayoutManager(this, 5);
        binding.rvFinishList.setLayoutManager(finishgridLayoutManager);
        if (binding.rvFinishList.getItemDecorationCount() == 0) {
            binding.rvFinishList.addItemDecoration(new GridSpaceItemDecoration(5, space, spacebottom));
        }
        binding.rvFinishList.setAdapter(finishShotAdapter);
        finishShotBottomAdapter = new MyGameShotBottomAdapter();
        LinearLayoutManager finishmanager = new LinearLayoutManager(this);
        if (binding.rvFinishListBot.getItemDecorationCount() == 0) {
            binding.rvFinishListBot.addItemDecoration(new RecyclerView.ItemDecoration() {
                final int space = UIUtil.dip2px(MyGamesActivity.this, 10);

                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    outRect.bottom = space;
                }
            });
        }
        binding.rvFinishListBot.setLayoutManager(finishmanager);
        binding.rvFinishListBot.setAdapter(finishShotBottomAdapter);


        // Same setup as the first grid pair, for the list filled from game type "3".
        allShotAdapter = new MyGameShotAdapter(this);
        GridLayoutManager allgridLayoutManager = new GridLayoutManager(this, 5);
        binding.rvAllList.setLayoutManager(allgridLayoutManager);
        if (binding.rvAllList.getItemDecorationCount() == 0) {
            binding.rvAllList.addItemDecoration(new GridSpaceItemDecoration(5, space, spacebottom));
        }
        binding.rvAllList.setAdapter(allShotAdapter);
        allShotBottomAdapter = new MyGameShotBottomAdapter();
        LinearLayoutManager allmanager = new LinearLayoutManager(this);
        if (binding.rvAllListBot.getItemDecorationCount() == 0) {
            binding.rvAllListBot.addItemDecoration(new RecyclerView.ItemDecoration() {
                final int space = UIUtil.dip2px(MyGamesActivity.this, 10);

                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    outRect.bottom = space;
                }
            });
        }
        binding.rvAllListBot.setLayoutManager(allmanager);
        binding.rvAllListBot.setAdapter(allShotBottomAdapter);

        // Same setup as the first grid pair, for the list filled from game type "4".
        giveUpShotAdapter = new MyGameShotAdapter(this);
        GridLayoutManager giveUpgridLayoutManager = new GridLayoutManager(this, 5);
        binding.rvGiaveUpList.setLayoutManager(giveUpgridLayoutManager);
        if (binding.rvGiaveUpList.getItemDecorationCount() == 0) {
            binding.rvGiaveUpList.addItemDecoration(new GridSpaceItemDecoration(5, space, spacebottom));
        }
        binding.rvGiaveUpList.setAdapter(giveUpShotAdapter);
        giveUpShotBottomAdapter = new MyGameShotBottomAdapter();
        LinearLayoutManager giveUpmanager = new LinearLayoutManager(this);
        if (binding.rvGiaveUpListBot.getItemDecorationCount() == 0) {
            binding.rvGiaveUpListBot.addItemDecoration(new RecyclerView.ItemDecoration() {
                final int space = UIUtil.dip2px(MyGamesActivity.this, 10);

                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    outRect.bottom = space;
                }
            });
        }
        binding.rvGiaveUpListBot.setLayoutManager(giveUpmanager);
        binding.rvGiaveUpListBot.setAdapter(giveUpShotBottomAdapter);


        // The three-dot button is visible only on the clock-in tab (see onPageSelected) and leads
        // to the share dialog.
        binding.ivThreepoint.setOnClickListener(v -> {
            // Without a stored protocol acceptance the share is held back until the user answers
            // the privacy popup.
            if (!DataHelper.getInstance().getProtocol()) {
                Private_popWindow.OnItemClickListener listener = position -> {
                    // Any choice other than position 0 counts as acceptance: it is saved,
                    // third-party setup runs on the application if one is found, and then the
                    // share goes ahead; position 0 just closes without sharing.
                    if (position != 0) {
                        DataHelper.getInstance().saveProtocol(true);
                        App application = ApplicationUtil.getUILApplication(this);
                        if (application != null)
                            application.initThird();
                        ShareMsg(v);
                    }
                };
                Private_popWindow popWindow = new Private_popWindow(listener, this);
                // The popup is anchored to clAll and shown after a 30 ms delay, posted on that
                // view rather than shown from inside the click handler.
                binding.clAll.postDelayed(() -> {
                    popWindow.showAsDropDown(binding.clAll);
                }, 30);


            } else {
                ShareMsg(v);
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    private void initIndictor() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows tabTitles, while the pager count below follows fragments;
                // both give 5 only while the two lists stay the same length.
                return tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView clipPagerTitleView = new SimplePagerTitleView(context);
                clipPagerTitleView.setNormalColor(getResources().getColor(R.color.dn_color_magic_normal2));
                clipPagerTitleView.setSelectedColor(getResources().getColor(R.color.dn_color_magic_sel));
                clipPagerTitleView.setmNormalSize(14);
                clipPagerTitleView.setmSelectedSize(16);
                // 25 dp right padding is the only spacing between titles, since no indicator or
                // divider is added.
                clipPagerTitleView.setPadding(0, 0, UIUtil.dip2px(MyGamesActivity.this, 25), 0);
                clipPagerTitleView.setmBold(Typeface.BOLD);
                clipPagerTitleView.setText(tabTitles.get(index));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tab taps drive the title animation directly and then move the pager; a
                        // swipe reaches the same helper through onPageSelected instead.
                        mFragmentContainerHelper.handlePageSelected(index);
                        binding.viewpager.setCurrentItem(index);
                        ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator view is supplied, so only the title color and size changes mark the
                // selected tab.
                return null;
            }
        });

        binding.magicIndicator.setNavigator(commonNavigator);

        //切换动画
        mFragmentContainerHelper = new FragmentContainerHelper(binding.magicIndicator);
        //设置动画的插入器
        mFragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        //设置动画时间
        mFragmentContainerHelper.setDuration(300);

        //设置viewpager的adapter
        binding.viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                // Returns the instance kept in fragments, so the pager shows the same objects that
                // updateFragment later casts and refreshes.
                return fragments.get(position);
            }


            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        //viewpager滑动监听
        binding.viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            private boolean flag;

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        flag = true;
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        flag = true;
                        break;
                    case ViewPager.SCROLL_STATE_IDLE:
                        binding.viewpager.getCurrentItem();
                        break;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }


            @Override
            public void onPageSelected(int position) {
                mFragmentContainerHelper.handlePageSelected(position);
                // Index 4 is the clock-in tab, the only page where the share button is shown;
                // every other page hides it with GONE.
                if (position == 4) {
                    binding.ivThreepoint.setVisibility(View.VISIBLE);
                } else {
                    binding.ivThreepoint.setVisibility(View.GONE);
                }

            }
        });

        // With five pages, a limit of 4 keeps every page around once created, so switching tabs
        // does not rebuild a list page or lose its state.
        binding.viewpager.setOffscreenPageLimit(4);
        // Links indicator and pager scroll state so title transitions follow the swipe.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewpager);
    }

    /**
     * Created as a field while the activity is being constructed on the main thread, so network
     * replies from NetThread are handled on that thread where views may be touched.
     */
    Handler myHandler = new Handler() {
        // 重写消息处理函数
        @Override
        public void handleMessage(Message msg) {
            // A reply that arrives after the user has left is dropped, so getJson never writes to
            // views of a finishing or destroyed activity.
            if (isFinishing() || isDestroyed()) {
                return;
            }
            switch (msg.what) {
                // 1001 is the request code readUserInfo passes to getMyFragInfo; the reply body
                // comes in the message bundle under "json".
                case 1001:
                    String json = msg.getData().getString("json");
                    getJson(json);
                    break;
                case 0:
                    String cjson = msg.getData().getString("json");
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * 获取用户信息
     */
    private void readUserInfo() {
        // Only a non-empty stored token starts the request; with an empty token the header keeps
        // its layout defaults.
        if (!DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
            NetThread netThread = new NetThread(myHandler);
            // The code 1001 given here is echoed back as msg.what, which is how myHandler routes
            // the reply to getJson.
            netThread.getMyFragInfo(1001, DataHelper.getInstance().getUserinfo().getToken(), 1);
            netThread.start();
        }
    }

    private void getJson(String json) {
        // The JSON is fully parsed only when GsonCodeUtil reads a 200 code from it; any other code
        // leaves the header unchanged.
        if (GsonCodeUtil.getInstance().parseCode(json) == 200) {
            Gson gson = new Gson();
            // Any exception thrown while parsing or filling views is swallowed, so a malformed
            // reply leaves the header partly filled at worst.
            try {
                MyData Data = gson.fromJson(json, MyData.class);
                if (Data != null && Data.getData() != null) {
                    // The avatar and name come from locally stored user info, not from the
                    // response; only the medal and the three counters use the parsed data.
                    Glide.with(this).load(DataHelper.getInstance().getUserinfo().getImg()).into(binding.civUserHeader);
                    binding.username.setText(DataHelper.getInstance().getUserinfo().getUsername());
                    // The medal view is shown only when the response has a medal object and is
                    // hidden with GONE otherwise.
                    if (Data.getData().getUserMine().getMedal() != null) {
                        binding.userMedal.setVisibility(View.VISIBLE);
                        Glide.with(this).load(Data.getData().getUserMine().getMedal().getImg()).into(binding.userMedal);
                    } else {
                        binding.userMedal.setVisibility(View.GONE);
                    }
                    // userCollect shows the follow count and userFocus shows the fans count,
                    // matching the getter each view is given here.
                    binding.userCollect.setText(Data.getData().getUserMine().getFollow());
                    binding.userFocus.setText(Data.getData().getUserMine().getFans());
                    binding.userZan.setText(Data.getData().getUserMine().getBepraised());
                }
            } catch (Exception ignored) {
            }
        }
    }

    // 更新除该类型之外的GameListFragment的展示列表
    public void updateFragment(String shotType) {
        // A null or empty type leaves every list as it is.
        if (shotType == null || "".equals(shotType)) {
            return;
        }
        // Turns the "1" to "4" code back into a page index; NumberParseUtil falls back to 0 here,
        // giving index -1 so no page is skipped and all four lists refresh.
        int type = NumberParseUtil.parseInt(shotType, 0);
        int removeIndex = type - 1;
        if (fragments != null && fragments.size() > removeIndex) {
            // The loop stops before the last entry, so GameClockInFragment is never cast; for
            // shotType "2" pages 0, 2 and 3 refresh and page 1, the caller's own list, is skipped.
            for (int i = 0; i < fragments.size() - 1; i++) {
                if (removeIndex != i) {
                    GameListFragment gameListFragment = (GameListFragment) fragments.get(i);
                    if (gameListFragment != null) {
                        gameListFragment.updateList();
                    }
                }
            }
        }
    }

    //设置打卡内容
    public void setGameClockData(ClockInListData data, List<ClockInSignYearData> signList) {
        // A reply with no data part still refreshes the sign calendar with an empty date list, so
        // the calendar shows the current signList with no new marks, and everything else keeps its
        // earlier values.
        if (data.getData() == null) {
            getSignDataList(new ArrayList<>());
            return;
        }
        // A null signList keeps the calendar from an earlier call, so this method can be called
        // with only new counters.
        if (signList != null) {
            this.signList = signList;
        }
        //设置头部统计数据
        binding.tvNum.setText(data.getData().getTotalgame() + "");
        binding.tvGameTime.setText(data.getData().getTotaltime() + "小时");
        binding.tvGameMonthTime.setText(data.getData().getMonthtime() + "小时");
        Map<String, Integer> totalmap = data.getData().getTotaltype();
        if (totalmap != null) {
            for (Map.Entry<String, Integer> entry : totalmap.entrySet()) {
                String key = entry.getKey();
                Integer value = entry.getValue();
                // Keys "1" to "4" each fill a counter and its matching title view; any other key
                // is ignored, and a missing key leaves that pair showing its earlier value.
                if ("1".equals(key)) {
                    binding.tvPlayingNum.setText(value + "");
                    binding.tvPlayingNumTitle.setText(value + "");
                } else if ("2".equals(key)) {
                    binding.tvFinishNum.setText(value + "");
                    binding.tvFinishNumTitle.setText(value + "");
                } else if ("3".equals(key)) {
                    binding.tvAllNum.setText(value + "");
                    binding.tvAllNumTitle.setText(value + "");
                } else if ("4".equals(key)) {
                    binding.tvGiveUpNum.setText(value + "");
                    binding.tvGiveUpNumTitle.setText(value + "");
                }
            }
        }
        //设置当月打卡的游戏
        Map<String, List<ClockInSignData>> month = data.getData().getMonth();
        // A null month map switches to the empty state; an empty but non-null map still shows the
        // list and its titles, with no new items set.
        if (month != null) {
            binding.llEmptyMonth.setVisibility(View.GONE);
            binding.rvList.setVisibility(View.VISIBLE);
            binding.tvListTitle.setVisibility(View.VISIBLE);
            binding.viewMonthTime.setVisibility(View.VISIBLE);
            binding.tvGameMonthTimeTitle.setVisibility(View.VISIBLE);
            for (Map.Entry<String, List<ClockInSignData>> entry : month.entrySet()) {
                String date = entry.getKey();
                List<ClockInSignData> list = entry.getValue();
                // The title takes the second dash-separated part of the key, so a key "a-07" gives
                // "07月"; keys without a dash leave the title as it was.
                if (date != null && date.contains("-")) {
                    String[] datestr = date.split("-");
                    if (datestr.length > 1) {
                        String mounthstr = datestr[1];
                        binding.tvListTitle.setText(mounthstr + "月");
                    }
                }
                // Each entry replaces the adapter list, so with several month keys the last entry
                // iterated is the one shown.
                if (list != null) {
                    gameSignAdapter.setList(list);
                    // With more than ten entries the list height is set to the full screen height
                    // in pixels; with ten or fewer the layout height is left as it was.
                    if (list.size() > 10) {
                        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                        int param = displayMetrics.heightPixels; // 获取屏幕高度 像素值
                        // 获取到 RecyclerView 的布局参数
                        ViewGroup.LayoutParams layoutParams = binding.rvList.getLayoutParams();
                        // 设置测量大小
                        layoutParams.height = param;
                        binding.rvList.setLayoutParams(layoutParams);
                    }
                    gameSignAdapter.notifyDataSetChanged();
                }
            }
        } else {
            binding.llEmptyMonth.setVisibility(View.VISIBLE);
            binding.rvList.setVisibility(View.GONE);
            binding.tvListTitle.setVisibility(View.GONE);
            binding.viewMonthTime.setVisibility(View.GONE);
            binding.tvGameMonthTimeTitle.setVisibility(View.GONE);
        }

        //累积打卡记录
        getSignDataList(data.getData().getList());
        //设置游戏展示列表
        List<ClockInGameData> playinglist = getGameList(data, "1");
        if (playinglist == null || playinglist.size() == 0) {
            binding.llPlaying.setVisibility(View.GONE);
            binding.clPlaying.setVisibility(View.GONE);
        } else {
            binding.llPlaying.setVisibility(View.VISIBLE);
            binding.clPlaying.setVisibility(View.VISIBLE);
            playingShotAdapter.setList(playinglist);
            playingShotAdapter.notifyDataSetChanged();
            // Row count is read back from the grid adapter after setList, so 12 games give 12 / 5
            // = 2 full rows plus 1 for the remaining 2, i.e. 3 bottom rows indexed 0, 1 and 2.
            int playinglines = getLineNum(binding.rvPlayingList.getAdapter().getItemCount());
            List<Integer> playingLines = new ArrayList<>();
            for (int i = 0; i < playinglines; i++) {
                playingLines.add(i);
            }
            playingShotBottomAdapter.setList(playingLines);
            playingShotBottomAdapter.notifyDataSetChanged();
        }
        // Same steps for type "2" games and the finish section.
        List<ClockInGameData> finishlist = getGameList(data, "2");
        if (finishlist == null || finishlist.size() == 0) {
            binding.llFinish.setVisibility(View.GONE);
            binding.clFinishList.setVisibility(View.GONE);
        } else {
            binding.llFinish.setVisibility(View.VISIBLE);
            binding.clFinishList.setVisibility(View.VISIBLE);
            finishShotAdapter.setList(finishlist);
            finishShotAdapter.notifyDataSetChanged();
            int finishllines = getLineNum(binding.rvFinishList.getAdapter().getItemCount());
            List<Integer> finishLines = new ArrayList<>();
            for (int i = 0; i < finishllines; i++) {
                finishLines.add(i);
            }
            finishShotBottomAdapter.setList(finishLines);
            finishShotBottomAdapter.notifyDataSetChanged();
        }
        // Same steps for type "3" games and the all section.
        List<ClockInGameData> alllist = getGameList(data, "3");
        if (alllist == null || alllist.size() == 0) {
            binding.clAllList.setVisibility(View.GONE);
            binding.llAll.setVisibility(View.GONE);
        } else {
            binding.clAllList.setVisibility(View.VISIBLE);
            binding.llAll.setVisibility(View.VISIBLE);
            allShotAdapter.setList(alllist);
            allShotAdapter.notifyDataSetChanged();
            int alllines = getLineNum(binding.rvAllList.getAdapter().getItemCount());
            List<Integer> allLines = new ArrayList<>();
            for (int i = 0; i < alllines; i++) {
                allLines.add(i);
            }
            allShotBottomAdapter.setList(allLines);
            allShotBottomAdapter.notifyDataSetChanged();
        }
        // Same steps for type "4" games and the give-up section.
        List<ClockInGameData> giveUplist = getGameList(data, "4");
        if (giveUplist == null || giveUplist.size() == 0) {
            binding.clGiveUpList.setVisibility(View.GONE);
            binding.llGiveUp.setVisibility(View.GONE);
        } else {
            binding.clGiveUpList.setVisibility(View.VISIBLE);
            binding.llGiveUp.setVisibility(View.VISIBLE);
            giveUpShotAdapter.setList(giveUplist);
            giveUpShotAdapter.notifyDataSetChanged();
            int giveUplines = getLineNum(binding.rvGiaveUpList.getAdapter().getItemCount());
            List<Integer> giveUpLines = new ArrayList<>();
            for (int i = 0; i < giveUplines; i++) {
                giveUpLines.add(i);
            }
            giveUpShotBottomAdapter.setList(giveUpLines);
            giveUpShotBottomAdapter.notifyDataSetChanged();
        }
    }

    //获取游戏日志列表
    private void getSignDataList(List<String> strlist) {
        // A null date list adds no marks, but the adapter below is still refreshed with the
        // current signList.
        if (strlist != null) {
            //设置已经打卡的日期
            for (int i = 0; i < strlist.size(); i++) {
                String datestr = strlist.get(i);
                // Every day in every month of every year is compared with each date string, so one
                // date can mark several entries; flags are only set to true here and never
                // cleared, so earlier marks stay.
                for (int k = 0; k < signList.size(); k++) {
                    List<ClockInSignMonthData> monthList = signList.get(k).getList();
                    // The nested month and day lists are read without null checks, so every year
                    // and month in signList has to carry a non-null list.
                    for (int j = 0; j < monthList.size(); j++) {
                        List<ClockInSignDateData> daylist = monthList.get(j).getList();
                        for (int l = 0; l < daylist.size(); l++) {
                            if (datestr.equals(daylist.get(l).getDate())) {
                                daylist.get(l).setSign(true);
                            }
                        }
                    }
                }
            }
        }
        signListAdapter.setList(signList);
        signListAdapter.notifyDataSetChanged();

    }

    //保存截图
    public void shotSreen() {
        // When the check returns false a dialog is shown instead, and the screenshot is then taken
        // from onActivityResult or onRequestPermissionsResult once access is granted.
        if (verifyStoragePermissions(this)) {
            // Saves an image of svAll and reports success or failure by toast from the boolean
            // that shotScreenView2 returns.
            if (ScreenShotUtils.shotScreenView2(binding.svAll, this, 0, "")) {
                GlobalToast.showToast("保存图片成功");
            } else {
                GlobalToast.showToast("保存图片出错了");
            }
        }
    }

    /**
     * Returns true when saving can go ahead now and false when a dialog was shown; on Android R
     * and later it checks all-files access, on M through Q the write-storage permission, and below
     * M it always returns true.
     */
    public boolean verifyStoragePermissions(Activity activity) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    return true;
                } else {
                    // 跳转到设置页面，让用户授权
                    CustomPermissionDialog.Builder builder = new CustomPermissionDialog.Builder(activity);
                    builder.setMessage("需要开启储存权限，以保存图片");
                    builder.setTitle("申请授权");
                    builder.setPositiveButton("继续", (dialog, which) -> {
                        dialog.dismiss();
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivityForResult(intent, REQUEST_EXTERNAL_STORAGE);
                        ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                    });
                    builder.setNegativeButton("关闭", (dialog, which) -> {
                        dialog.dismiss();
                        ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                    });
                    builder.create().show();
                    // False here does not mean refused: the user has not yet decided, and the
                    // outcome arrives later through onActivityResult.
                    return false;
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        CustomPermissionDialog.Builder builder = new CustomPermissionDialog.Builder(activity);
                        builder.setMessage("需要开启储存权限，以保存图片");
                        builder.setTitle("申请授权");
                        builder.setPositiveButton("继续", (dialog, which) -> {
                            dialog.dismiss();
                            // The runtime request result comes back in onRequestPermissionsResult
                            // with the same code.
                            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_EXTERNAL_STORAGE);
                            ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                        });
                        builder.setNegativeButton("关闭", (dialog, which) -> {
                            dialog.dismiss();
                            ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                        });
                        builder.create().show();
                    } else {
                        return true;
                    }
                } else {
                    return true;
                }
                // Reached only after the M-to-Q dialog is shown, telling the caller to wait for
                // the permission result.
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the storage request is handled, and an empty result array, which comes back when
        // the request is cancelled, is ignored.
        if (requestCode == REQUEST_EXTERNAL_STORAGE && grantResults.length > 0) {
            boolean ok = true;
            // Any single denied entry stops the loop and blocks the save with no toast.
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    ok = false;
                    break;
                }
            }
            if (ok) {
                // Runs the check again before saving, which goes through the same SDK branches as
                // the first call, and saves only on true.
                boolean per = verifyStoragePermissions(MyGamesActivity.this);
                if (per) {
                    if (ScreenShotUtils.shotScreenView2(binding.svAll, this, 0, "")) {
                        GlobalToast.showToast("生成图片成功");
                    } else {
                        GlobalToast.showToast("生成图片出错了");
                    }
                } else {
                    GlobalToast.showToast("存储权限获取失败");
                }
            }
        }
    }

    /**
     * 获取类型列表
     *
     * @param type
     * @return
     */
    private List<ClockInGameData> getGameList(ClockInListData data, String type) {
        // Always returns a list, never null; it is empty when the reply has no game map or no
        // entry under the type.
        List<ClockInGameData> list = new ArrayList<>();
        if (data.getData().getGame() != null) {
            // The game map has three levels: an outer key, then the type code, then individual
            // games; games are gathered from every outer entry whose inner key equals type, in map
            // iteration order.
            for (Map.Entry<String, Map<String, Map<String, ClockInGameData>>> entry : data.getData().getGame().entrySet()) {
                Map<String, Map<String, ClockInGameData>> pmap = entry.getValue();
                if (pmap != null) {
                    for (Map.Entry<String, Map<String, ClockInGameData>> entry2 : pmap.entrySet()) {
                        String key2 = entry2.getKey();
                        Map<String, ClockInGameData> map = entry2.getValue();
                        // key2 is dereferenced before the null check on map, so every type key
                        // must be non-null.
                        if (key2.equals(type) && map != null) {
                            for (Map.Entry<String, ClockInGameData> entry3 : map.entrySet()) {
                                list.add(entry3.getValue());
                            }
                        }
                    }
                }
            }
        }
        return list;
    }

    /**
     * 获取展示行数
     *
     * @param shotsize
     * @return
     */
    public int getLineNum(int shotsize) {
        // Ceiling division by the five grid columns: 10 gives 2, 11 gives 3, and 0 gives 0, so an
        // empty grid gets no bottom rows.
        int linesize = shotsize / 5;//行数
        int lastnum = shotsize % 5;//最后行展示数量
        if (lastnum > 0) {
            linesize = linesize + 1;
        }
        return linesize;
    }

    private void ShareMsg(View view) {
        // The share dialog is built, given its share texts, type and an image of svAll, and shown
        // at the end; the listener below handles only share-type choice and save.
        ShareImgDialog shareDialog = new ShareImgDialog(this, R.style.MyDialog, 1);

        Window window = shareDialog.getWindow();
        // Drops fullscreen and lets the dialog draw under a transparent status bar;
        // setStatusBarColor is only called on Lollipop or later, where it exists.
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        shareDialog.setImgType(1);
        shareDialog.setShareMsg("猫修app 让游戏更简单", "游戏打卡", "", "", "", "");
        shareDialog.setType(6);
        shareDialog.shareMsg();
        // The first bitmap of svAll is taken here, before the dialog is shown, so it captures the
        // page as it is while the dialog opens.
        shareDialog.setImgPath(ScreenShotUtils.shotScreenBitmap(binding.svAll, this, 0, ""));
        // Report, edit, delete, copy-URL, collect, blacklist, pic, friend and result callbacks are
        // left empty, so those actions do nothing on this page.
        shareDialog.setClickListener(new ShareDialog.ClickListener() {

            @Override
            public void clickReport() {

            }

            @Override
            public void clickEdit() {

            }

            @Override
            public void clickDelete(int type) {

            }

            @Override
            public void clickCopyUrl() {

            }

            @Override
            public void clickCollect() {

            }

            @Override
            public void clickBlackList() {

            }

            @Override
            public void clickShareType(int changevalue) {
                // Values 1 and 2 take a fresh bitmap and call sharePicture with 0 and 1; values 3
                // and 4 need a saved file path and call shareQQPic with 1 and 2; any other value
                // does nothing.
                if (changevalue == 1) {
                    if (shareDialog != null) {
                        shareDialog.sharePicture(ScreenShotUtils.shotScreenBitmap(binding.svAll, MyGamesActivity.this, 0, ""), 0);
                    }
                } else if (changevalue == 2) {
                    if (shareDialog != null) {
                        shareDialog.sharePicture(ScreenShotUtils.shotScreenBitmap(binding.svAll, MyGamesActivity.this, 0, ""), 1);
                    }
                } else if (changevalue == 3) {
                    String path = ScreenShotUtils.shotScreenView(binding.svAll, MyGamesActivity.this, 0, "");
                    // A null or empty path from shotScreenView means no file was written, and no
                    // share is started.
                    if (path != null && !"".equals(path)) {
                        if (shareDialog != null) {
                            shareDialog.shareQQPic(MyGamesActivity.this, "猫修", path, 1);
                        }
                    }
                } else if (changevalue == 4) {
                    String path = ScreenShotUtils.shotScreenView(binding.svAll, MyGamesActivity.this, 0, "");
                    if (path != null && !"".equals(path)) {
                        if (shareDialog != null) {
                            shareDialog.shareQQPic(MyGamesActivity.this, "猫修", path, 2);
                        }
                    }
                }
            }

            @Override
            public void clickSaveImg() {
                if (shareDialog != null) {
                    // The dialog is closed before saving so that a storage-permission dialog from
                    // shotSreen is not stacked over it.
                    shareDialog.dismiss();
                }
                shotSreen();
            }

            @Override
            public void clickPic() {

            }

            @Override
            public void clickShareFriend() {

            }

            @Override
            public void shareResult() {

            }
        });
        shareDialog.show();
    }

    @SuppressLint("NewApi")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the return from the all-files-access settings screen opened by
        // verifyStoragePermissions.
        if (requestCode == REQUEST_EXTERNAL_STORAGE) {
            // Only the Android R and later branch acts here, since only that branch launches the
            // settings screen; on older versions nothing happens.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Access is read again from the system rather than from resultCode, so the save
                // goes ahead whenever the user granted it on that screen.
                if (Environment.isExternalStorageManager()) {
                    if (ScreenShotUtils.shotScreenView2(binding.svAll, this, 0, "")) {
                        GlobalToast.showToast("生成图片成功");
                    } else {
                        GlobalToast.showToast("生成图片出错了");
                    }
                } else {
                    GlobalToast.showToast("存储权限获取失败");
                }
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passes a new intent to the push tracking helper, the same way onCreate passes the first
        // one.
        TAPushTrackHelper.onNewIntent(this, intent);
    }

}
