/*
 * Hosts the app's five bottom-tab root fragments, turns launch, push and link intents into screen
 * or tab jumps, and runs the background requests the main screen needs. onCreate sets everything
 * up in order: network-type tracking, creating or re-finding the fragments, a delayed call to
 * openmsg, the views, the token check, the first tab, install or update check, the push receiver,
 * the device-token and like-status requests, statistics, and then either a user-info request or
 * the sign-in dialog. Requests go out on NetThread instances, each tagged with a number that a
 * case of myMainHandler later handles on the main thread. Most state is shared through the
 * DataHelper singleton (user info, token, flags, saved timestamps), and mFragments is indexed by
 * bottom-bar position. The sign-in dialog is reached by a chain: getMyInfo, case 20,
 * parseInfoJson, showSignDialog, then for new users getSignListData, case 1005, parseSignListJson
 * and showNewUserDialog.
 */
package net.miberen.catrepair;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.jpush.android.api.JPluginPlatformInterface;
import cn.thinkingdata.analytics.ScreenAutoTracker;
import cn.thinkingdata.analytics.TDAnalytics;
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import com.google.gson.Gson;
import com.renlaria.fragmentation.SupportActivity;
import com.renlaria.fragmentation.SupportFragment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.miberen.catrepair.base.BaseMainFragment;
import net.miberen.catrepair.data.DeviceTokenData;
import net.miberen.catrepair.data.LikeStatusDTO;
import net.miberen.catrepair.data.MyInfoData;
import net.miberen.catrepair.data.ai.ApiResultData;
import net.miberen.catrepair.data.games.GameReloadEvent;
import net.miberen.catrepair.data.grade.SignListResultData;
import net.miberen.catrepair.data.grade.SignResultData;
import net.miberen.catrepair.data.login.CheckTokenData;
import net.miberen.catrepair.data.message.MessageNotReadData;
import net.miberen.catrepair.data.message.MessageNotReadResultData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.event.FragmentSelectedEvent;
import net.miberen.catrepair.event.TabSelectedEvent;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.push.jpush.ExampleUtil;
import net.miberen.catrepair.tool.GlobalStatistics;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.tool.InstallApk;
import net.miberen.catrepair.tool.NumberParseUtil;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.tool.download.SelfUpdateHelper;
import net.miberen.catrepair.tool.download.UpdateInfo;
import net.miberen.catrepair.ui.activity.AppContentActivity;
import net.miberen.catrepair.ui.activity.AppLoginActivity;
import net.miberen.catrepair.ui.activity.AppXsActivity;
import net.miberen.catrepair.ui.activity.MessageCenterActivity;
import net.miberen.catrepair.ui.activity.NewHtmlWebActivity;
import net.miberen.catrepair.ui.activity.TopicInnerActivity;
import net.miberen.catrepair.ui.activity.aichat.AIGLActivity;
import net.miberen.catrepair.ui.activity.aichat.AIGLRoleListActivity;
import net.miberen.catrepair.ui.activity.gamelist.GameListEditActivity;
import net.miberen.catrepair.ui.activity.prizeexchange.PrizeExchangeActivity;
import net.miberen.catrepair.ui.activity.publictest.PublicTestDetailActivity;
import net.miberen.catrepair.ui.activity.taskcenter.TaskCenterActivity;
import net.miberen.catrepair.ui.dialog.CustomDialog;
import net.miberen.catrepair.ui.dialog.ai.AIGLGuideDialog;
import net.miberen.catrepair.ui.dialog.signdialog.SignNewUserDialog;
import net.miberen.catrepair.ui.dialog.signdialog.SignOldUserDialog;
import net.miberen.catrepair.ui.fragment.catrepair.CatRepairFragment;
import net.miberen.catrepair.ui.fragment.game.GameMainFragment;
import net.miberen.catrepair.ui.fragment.game.child.GameChildFragment;
import net.miberen.catrepair.ui.fragment.home.HomeMainFragment;
import net.miberen.catrepair.ui.fragment.home.child.ViewPagerHomeFragment;
import net.miberen.catrepair.ui.fragment.settings.MyMainFragment;
import net.miberen.catrepair.ui.fragment.settings.child.AvatarFragment;
import net.miberen.catrepair.ui.fragment.square.SquareMainFragment;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.NetUtil;
import net.miberen.catrepair.util.UtilURL;
import net.miberen.catrepair.view.BottomBar;
import net.miberen.catrepair.view.BottomBarTab;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnBackToFirstListener so root fragments can ask for a return to tab 0, and
 * ScreenAutoTracker so analytics screen tracking can read getScreenUrl and getTrackProperties.
 */
public class MainActivity extends SupportActivity implements
        BaseMainFragment.OnBackToFirstListener, ScreenAutoTracker {
    private ImageView iv_imgCircle, iv_sendMsg;
    private SelfUpdateHelper g_helper;
    /**
     * The index is the bottom-bar position. It must follow the order the tabs are added in
     * initView (tab1, tab2, tab3, tab5, tab4), so position 3 is CatRepairFragment and position 4
     * is MyMainFragment.
     */
    private SupportFragment[] mFragments = new SupportFragment[5];//底部栏的5个fragment的引用，方便切换
    private boolean updateApp = false;
    /**
     * readCloudJS decrements this before each request. Starting from 10, calls one to ten send
     * requests (the count goes 9 down to 0), and every later call returns at once. The limit
     * covers tab selections, case 69 and the retries from case 81 together, for the life of this
     * instance.
     */
    private int readjscount = 10;
    /**
     * Holds the time of the last back press that showed the exit toast. It starts at 0, so the
     * first press always shows the toast.
     */
    private long exitTime;
    /**
     * Filled in onCreate before showSignDialog reads them; currentMonth is 1-based.
     */
    private int currentYear, currentMonth, currentDay;
    private TextView name;
    private RelativeLayout rl_sendMsg;

    /**
     * The action that MessageReceiver is registered for on the local broadcast manager.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    /**
     * Static, so it is shared by all instances; onResume sets it to true.
     */
    public static boolean isForeground = false;
    private ConnectivityManager mConnectivityManager;
    private BroadcastReceiver myNetReceiver;
    private IntentFilter mIntentFilter;
    //注册广播接收者
    private MessageReceiver mMessageReceiver;

    /**
     * Named tab positions 0 to 4, the same indices used by mFragments and the bottom bar.
     */
    public static final int THIRD = 2;
    public static final int SECOND = 1;
    public static final int FOURTH = 3;
    public static final int FIRST = 0;
    public static final int FIVE = 4;

    private BottomBar mBottomBar;
    private BottomBarTab tab1;
    private BottomBarTab tab2;
    private BottomBarTab tab3;
    private BottomBarTab tab4;
    private BottomBarTab tab5;


    /**
     * Returns 0 when there is no connected network, 1 for "WIFI", 2 for "MOBILE" and 3 for any
     * other type name, matching names without regard to case. onCreate stores this once, before
     * the broadcast receiver starts updating it.
     */
    private int getNetWorkType(Context context) {
        int mNetWorkType = 0;
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            String type = networkInfo.getTypeName();
            if (type.equalsIgnoreCase("WIFI")) {
                mNetWorkType = 1;
            } else if (type.equalsIgnoreCase("MOBILE")) {
                mNetWorkType = 2;
            } else {
                // 未定义
                mNetWorkType = 3;
            }
        }
        return mNetWorkType;
    }

    //监听网络
    private void ListenNetwork() {
        //创建意图过滤器
        mIntentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        //定义接收者
        myNetReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                TAPushTrackHelper.trackBroadcastReceiverNotification(this, context, intent);
                String action = intent.getAction();
                if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                    //获取手机的连接服务管理器，这里是连接管理器类
                    mConnectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo netInfo = mConnectivityManager.getActiveNetworkInfo();
                    if (netInfo != null && netInfo.isAvailable()) {
                        if (netInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                            DataHelper.getInstance().SetNewWorkType(1);
                        } else if (netInfo.getType() == ConnectivityManager.TYPE_ETHERNET) {
                            DataHelper.getInstance().SetNewWorkType(3);
                        } else if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                            DataHelper.getInstance().SetNewWorkType(2);
                        } else {
                            DataHelper.getInstance().SetNewWorkType(0);
                        }
                    }
                }
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NetUtil.setWindowStatusBarColor(this, R.color.transparent);//设置状态栏背景状态
        setContentView(R.layout.activity_main_home);

        // Gives the application object a reference to myMainHandler, so messages meant for this
        // activity can be sent to it from outside.
        ApplicationUtil.getUILApplication(this).setMyMainHandler(myMainHandler);//设置消息队列
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Stores the current type now, because the receiver only updates it when a connectivity
        // broadcast arrives.
        DataHelper.getInstance().SetNewWorkType(getNetWorkType(this));//设置网络状态类型
        ListenNetwork();//监听网络
        registerReceiver(myNetReceiver, mIntentFilter);//注册网络接收者


        // A null result means no fragments were restored, so all five are created. Otherwise the
        // fragment library has restored them after recreation, and only the references are fetched
        // again.
        SupportFragment firstFragment = findFragment(HomeMainFragment.class);
        if (firstFragment == null) {
            mFragments[0] = HomeMainFragment.newInstance();
            mFragments[1] = GameMainFragment.newInstance();
            mFragments[2] = SquareMainFragment.newInstance();
            mFragments[3] = CatRepairFragment.newInstance();
            mFragments[4] = MyMainFragment.newInstance();

            // Adds all five roots into fl_container and shows index 0, with the rest hidden. Tab
            // switching then only shows and hides them.
            loadMultipleRootFragment(R.id.fl_container, 0
                    , mFragments[0]
                    , mFragments[1]
                    , mFragments[2]
                    , mFragments[3]
                    , mFragments[4]
            );
        } else {
            // 这里库已经做了Fragment恢复,所有不需要额外的处理了, 不会出现重叠问题

            // 这里我们需要拿到mFragments的引用
            mFragments[0] = firstFragment;
            // Re-finding each fragment by class keeps mFragments pointing at the restored
            // instances, so no duplicates are added on top of them.
            mFragments[1] = findFragment(GameMainFragment.class);
            mFragments[2] = findFragment(SquareMainFragment.class);
            mFragments[3] = findFragment(CatRepairFragment.class);
            mFragments[4] = findFragment(MyMainFragment.class);
        }

        // A runnable posted from onCreate runs only after onCreate returns. By then initView has
        // set mBottomBar and the default tab has been chosen, so a tab picked by the intent is not
        // overwritten by the setCurrentItem calls below.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                openmsg(getIntent());
            }
        }, 500);

        initView();
        checkToken();//检测token
        //签到弹窗
        Calendar instance = Calendar.getInstance();
        currentYear = instance.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so March gives 2 here and is stored as 3.
        currentMonth = instance.get(Calendar.MONTH) + 1;//1-2月  0-1月
        currentDay = instance.get(Calendar.DAY_OF_MONTH);


        // On the very first launch, position 2 is selected and the flag is cleared, so every later
        // launch starts on position 0.
        if (DataHelper.getInstance().getFirstOpen()) {
            mBottomBar.setCurrentItem(2);
            DataHelper.getInstance().saveFirstOpen(false);
        } else {
            //初始化底部栏菜单静态项
            mBottomBar.setCurrentItem(0);
        }

        //安装更新
        if (DataHelper.getInstance(getApplicationContext()).getIsupdatefile() != null
                && !DataHelper.getInstance(getApplicationContext()).getIsupdatefile().isEmpty()) {
            new InstallApk(MainActivity.this).installApk(new File(DataHelper.getInstance().getIsupdatefile()));
        } else {
            update();//更新后台接口
        }
        // The push interface and the local message receiver are created only when getProtocol is
        // true. That is why onDestroy checks mMessageReceiver for null before unregistering it.
        if (DataHelper.getInstance(MainActivity.this).getProtocol()) {
            pHuaweiPushInterface = new JPluginPlatformInterface(getApplicationContext());//华为推送
            registerMessageReceiver();//注册消息接收者
        }
        // These two requests reply through cases 62 and 1000.
        GetUpdateDeviceToken();
        getLikeStatus();
        // The channel comes from manifest meta-data and is kept both in DataHelper and in the
        // statistics singleton.
        String channelName = UtilURL.getAppMetaData(getApplicationContext(), "UMENG_CHANNEL");
        DataHelper.getInstance().setChannelname(channelName);
        GlobalStatistics.getInstance().setChannelname(channelName);
        GlobalStatistics.SendStatisticsInfo(1, "", "", "", "0", 0);
        signDate();

        //加载用户数据
        if (DataHelper.getInstance().getUserinfo() != null && !DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
            getMyInfo();
        } else {
            showSignDialog();
        }

        // Shows a short toast when the API base URL equals the test endpoint string.
        if ("https://test-api.example".equals(UtilURL.URL_API)) {
            GlobalToast.showToastShort("测试环境");
        }

    }

    private void initView() {
        iv_imgCircle = (ImageView) findViewById(R.id.iv_imgCircle);
        mBottomBar = (BottomBar) findViewById(R.id.bottomBar);
        iv_sendMsg = (ImageView) findViewById(R.id.iv_sendMsg);
        name = (TextView) findViewById(R.id.name);
        rl_sendMsg = (RelativeLayout) findViewById(R.id.rl_sendMsg);
        tab1 = new BottomBarTab(this, R.mipmap.main_home, "首页", 1);
        tab2 = new BottomBarTab(this, R.mipmap.main_game, "游戏", 1);
        tab3 = new BottomBarTab(this, R.mipmap.main_square, "消息", 3);
        tab5 = new BottomBarTab(this, R.mipmap.main_catrapir, "猫修", 1);
        tab4 = new BottomBarTab(this, R.mipmap.main_square, "我的", 2);
        // Added in the order tab1, tab2, tab3, tab5, tab4, so bar position matches the mFragments
        // index. tab4 is the "我的" tab at position 4, whose header and red dot are updated by case
        // 1001 and by parseNotReadJson.
        mBottomBar.addItem(tab1).addItem(tab2).addItem(tab3).addItem(tab5).addItem(tab4);
        mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {

            @Override
            public void onTabSelected(int position, int prePosition) {
                // Every tab selection re-reads the cloud setting (limited by readjscount) and
                // requests user info again. Each switch can therefore send up to two requests and,
                // through parseInfoJson, re-run the sign-in dialog checks.
                readCloudSetting();
                getMyInfo();
                // Shows the new root and hides the previous one. This works only because all five
                // entries of mFragments are filled in onCreate.
                showHideFragment(mFragments[position], mFragments[prePosition]);
                // Position 2 sends no analytics event; the other four send their tab label.
                if (0 == position) {
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("home_page_click", "首页");
                } else if (1 == position) {
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("home_page_click", "游戏");
                } else if (2 == position) {

                } else if (3 == position) {
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("home_page_click", "猫修");
                } else if (4 == position) {
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("home_page_click", "我的");
                }
                if (mFragments != null && position == 4) {//判断是否是在“我的”页面
                    MyMainFragment myMainFragment = (MyMainFragment) mFragments[position];
                    if (myMainFragment != null) {
                        AvatarFragment avatarFragment = myMainFragment.getAvatarFragment();
                        if (avatarFragment != null) {
                            avatarFragment.updateMsg();
                        }
                    }
                }
                // Only position 2 posts TabSelectedEvent on plain selection; the reselect path
                // below posts it for any position.
                if (position == 2) {
                    EventBus.getDefault().post(new TabSelectedEvent(position));
                }
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {
                // A child back stack deeper than one means the user is inside a nested page. The
                // game and home roots pop back to their base child, and the method returns without
                // doing the rest. A count of exactly one posts TabSelectedEvent to subscribers
                // instead.
                SupportFragment currentFragment = mFragments[position];
                int count = currentFragment.getChildFragmentManager().getBackStackEntryCount();
                if (count > 1) {
                    //如果用户导航到每个根目录嵌套的子Fragment，点击该根目录，就回到该根目录的最根部
                    if (currentFragment instanceof GameMainFragment) {
                        currentFragment.popToChild(GameChildFragment.class, false);
                    } else if (currentFragment instanceof HomeMainFragment) {
                        currentFragment.popToChild(ViewPagerHomeFragment.class, false);
                    }
                    return;
                } else if (count == 1) {
                    EventBus.getDefault().post(new TabSelectedEvent(position));
                }
                if (mFragments != null) {
                    // Reselecting position 2 while logged out opens the login screen, unless
                    // isUnderExamination returns true.
                    if (position == 2 && (DataHelper.getInstance().getUserinfo() == null || DataHelper.getInstance().getUserinfo().getToken().isEmpty())) {//判断是否登录
                        if (!DataHelper.getInstance().isUnderExamination(MainActivity.this)) {
                            Intent intent = new Intent(MainActivity.this, AppLoginActivity.class);
                            startActivity(intent);
                        }
                    }
                    if (position == 4) {//判断是否是在“我的”页面
                        MyMainFragment myMainFragment = (MyMainFragment) mFragments[position];
                        if (myMainFragment != null) {
                            AvatarFragment avatarFragment = myMainFragment.getAvatarFragment();
                            if (avatarFragment != null) {
                                avatarFragment.updateMsg();
                            }
                        }
                    }

                }

            }
        });

        String channelName = UtilURL.getAppMetaData(getApplicationContext(), "UMENG_CHANNEL");
        DataHelper.getInstance().setChannelname(channelName);
        GlobalStatistics.getInstance().setChannelname(channelName);

        //显示引导快捷功能弹框
        if (DataHelper.getInstance().getAIGLGuideShow()) {
            if (DataHelper.getInstance().isUnderExamination(MainActivity.this)) {
                initAIGLPopwindow(rl_sendMsg);
                DataHelper.getInstance().saveAIGLGuideShow(false);
            } else {
                initAIGLPopwindow(rl_sendMsg);
                DataHelper.getInstance().saveAIGLGuideShow(false);
            }
        }
        iv_sendMsg.setImageResource(R.mipmap.iv_cattery);
        name.setText("AI助手");
        // The main button opens the role list, with a slide animation and an analytics event, only
        // when a token is stored; otherwise it opens the login screen.
        rl_sendMsg.setOnClickListener(v -> {
            if (DataHelper.getInstance().getUserinfo() != null && !DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                startActivity(new Intent(this, AIGLRoleListActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("catnest", "主按钮");
            } else {
                startActivity(new Intent(this, AppLoginActivity.class));
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

    }


    /**
     * Runs only with a stored token. The reply comes back as case 13 to parseNewToken. It is
     * called from both onCreate and onRestart, so the token is checked again each time the
     * activity returns from being stopped.
     */
    private void checkToken() {
        if (DataHelper.getInstance().getUserinfo() != null && !DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
            NetThread getdata_thread = new NetThread(myMainHandler);
            getdata_thread.setCheckToken(13, DataHelper.getInstance().getUserinfo().getToken());
            getdata_thread.start();
        }
    }


    /**
     * The dialog appears only when the server flag getAiguideclose is "1". Dismissing it switches
     * to tab 1 only when getZcguideclose is also "1" and the public-test guide is still pending.
     */
    private void initAIGLPopwindow(View v) {
        if ("1".equals(DataHelper.getInstance().getAiguideclose())) {
            AIGLGuideDialog.Builder builder = new AIGLGuideDialog.Builder(MainActivity.this);
            builder.setClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    if ("1".equals(DataHelper.getInstance().getZcguideclose()) && DataHelper.getInstance().getPublicTestGuideShow()) {
                        mBottomBar.setCurrentItem(1);
                    }
                    ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });
            builder.create().show();
        }

    }

    /**
     * Handles case 1004. A toast shows the data string only for code 200; any parse error is
     * ignored.
     */
    private void parseSignJson(String json) {
        if (json != null && !"".equals(json)) {
            try {
                Gson gson = new Gson();
                SignResultData signResultData = gson.fromJson(json, SignResultData.class);
                if (signResultData != null) {
                    if (signResultData.getCode() == 200) {
                        GlobalToast.showToast(signResultData.getData());
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {  //大于2s算无效
                GlobalToast.showToastShort("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                moveTaskToBack(false);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Works in two stages: a tab switch from turngroup or turnSecond, then a content jump from
     * channel, id, cid and url. Every value used is removed from the intent, because the same
     * intent stays available through getIntent and setIntent and must not repeat the jump when it
     * is read again.
     */
    public void openmsg(Intent msg) {
        int turngroup = 0;
        int turnSecond = 0;
        if (msg == null) return;
        turngroup = msg.getIntExtra("turngroup", 0);
        turnSecond = msg.getIntExtra("turnSecond", 0);
        // A positive turngroup selects that tab through the handler; turnGroup ignores values
        // above 4.
        if (turngroup > 0) {
            msg.removeExtra("turngroup");
            turngroupbymsg(turngroup);
        } else if (0 == turngroup) {  // 可以不判断 默认0 便于增加更多值
            // When turngroup is 0, a turnSecond of 1 or 2 selects tab 0 and then posts
            // FragmentSelectedEvent with turnSecond, so subscribers can open a sub-page. Any other
            // turnSecond switches nothing.
            if (2 == turnSecond) {  // “我的” 点击聊天 跳转到“我的”Fragment 的 聊天列表
                msg.removeExtra("turngroup");
                msg.removeExtra("turnSecond");
                turngroupbymsg(turngroup);
                EventBus.getDefault().post(new FragmentSelectedEvent(turnSecond));
            } else if (1 == turnSecond) {
                msg.removeExtra("turngroup");
                msg.removeExtra("turnSecond");
                turngroupbymsg(turngroup);
                EventBus.getDefault().post(new FragmentSelectedEvent(turnSecond));
            }
        }
        String channel = "";
        String id = "";
        String cid = "";
        String url = "";
        // Because && binds tighter than ||, a null bundle alone picks the URI branch. With a
        // bundle, the URI branch needs a hierarchical data URI and neither the "channel" extra nor
        // the push SDK's EXTRA key. Example: a link with query "?id=100&channel=news" yields
        // channel "news" and id "100".
        Bundle bundle = msg.getExtras();
        // A link opened from a browser carries the browser's own extras, so the link is read
        // whenever the extras hold no push content.
        if (bundle == null || msg.getData() != null && msg.getData().isHierarchical()
                && bundle.getString("channel") == null && bundle.getString("cn.jpush.android.EXTRA") == null) {   //scheme://?id=100&channel=channel
            Uri msguri = msg.getData();

            if (msguri != null) {
                channel = msguri.getQueryParameter("channel");
                id = msguri.getQueryParameter("id");
                cid = msguri.getQueryParameter("cid");
                url = msguri.getQueryParameter("url");
                // Clearing the data URI keeps a later openmsg on the same intent from opening the
                // page again.
                msg.setData(null);
            }
        } else {  //华为,小米推送已经做了处理
            // Here the bundle is not null. The push SDK's EXTRA JSON is preferred; the plain
            // "channel", "id" and "cid" extras are used only when that JSON is absent or empty.
            if (msg.getData() != null) {
                msg.setData(null);
            }
            String json = bundle.getString("cn.jpush.android.EXTRA");
            if (json != null && !json.isEmpty()) {
                try {
                    JSONObject des = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    if (des.has("channel")) {
                        channel = des.getString("channel");
                    }
                    if (des.has("id")) {
                        id = des.getString("id");
                    }
                    if (des.has("cid")) {
                        cid = des.getString("cid");
                    }
                    if (des.has("url")) {
                        url = des.getString("url");
                    }
                    // Any non-empty cid from the push JSON is replaced by "1" before it is passed
                    // on as "tid" to the AI chat screen.
                    if (cid != null && !cid.isEmpty()) {
                        cid = "1";
                    }

                } catch (JSONException e) {
                    // A malformed JSON is reported to statistics, and fields read before the
                    // failure keep their values.
                    GlobalStatistics.sendErrorInfo("mainactivity", "openmsg", "", e.getMessage());
                }
                msg.removeExtra("cn.jpush.android.EXTRA");
            } else {
                channel = bundle.getString("channel");
                id = bundle.getString("id");
                cid = bundle.getString("cid");
                // Blanking "channel" makes a repeat call on this intent stop early in turntomsg;
                // url stays "" on this path.
                msg.putExtra("channel", "");
            }
        }
        turntomsg(channel, id, cid, url);
    }

    public void readCloudSetting() {
        readCloudJS();
    }

    /**
     * The reply comes back as case 81. A non-empty reply is written through writeCloudJS, and an
     * empty one calls this method again, so retries also use up the readjscount budget.
     */
    public void readCloudJS() {
        if (--readjscount < 0) return;
        NetThread getdata_thread = new NetThread(myMainHandler);
        getdata_thread.SetParamCloudJS(81);
        getdata_thread.start();
    }

    /**
     * 消息页面跳转
     *
     * @param channel
     * @param id
     */
    private void turntomsg(String channel, String id, String cid, String url) {
        // An empty or null channel does nothing. Otherwise one statistics call is always sent, and
        // the channel is matched, without regard to case, against fixed keys. The keys differ, so
        // at most one branch opens a screen or switches a tab, and an unknown key only records
        // that first statistic.
        if (channel == null || channel.isEmpty()) return;
        GlobalStatistics.SendStatisticsInfo(1, "", "", "", "0", 1);
        if (channel.equalsIgnoreCase("news")) {
            Intent turntoapp = new Intent();
            turntoapp.putExtra("json", id);
            turntoapp.putExtra("type", "2");
            turntoapp.setClass(this, AppContentActivity.class);
            // Result code 1 goes back through onActivityResult, which forwards every result to the
            // avatar fragment.
            startActivityForResult(turntoapp, 1);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

            GlobalStatistics.SendStatisticsInfo(2, "首页", "文章", id, "0", 1);
            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("app_push", "文章", id);
        }
        if (channel.equalsIgnoreCase("comment")) {
            Intent turntoapp = new Intent();
            turntoapp.putExtra("json", id);
            turntoapp.putExtra("type", "1");
            turntoapp.setClass(this, AppContentActivity.class);
            startActivityForResult(turntoapp, 1);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

            GlobalStatistics.SendStatisticsInfo(2, "首页", "动态", id, "0", 1);
            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("app_push", "动态", id);
        }
        if (channel.equalsIgnoreCase("oday")) {
            Intent turntoapp = new Intent();
            turntoapp.putExtra("json", id);
            turntoapp.setClass(this, AppXsActivity.class);
            startActivityForResult(turntoapp, 1);

            GlobalStatistics.SendStatisticsInfo(2, "首页", "游戏", id, "0", 1);
            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("app_push", "游戏", id);
        }
        if (channel.equalsIgnoreCase("topic")) {
            Intent intent = new Intent(this, TopicInnerActivity.class);
            intent.putExtra("arg_id", id);
            startActivity(intent);

            GlobalStatistics.SendStatisticsInfo(2, "首页", "话题", id, "0", 1);
        }
        // For "web" the id itself carries the address opened in NewHtmlWebActivity.
        if (channel.equalsIgnoreCase("web")) {//跳转到浏览器页面
            Intent turntoweb = new Intent();
            turntoweb.putExtra("redirecturl", id);
            turntoweb.setClass(getApplicationContext(), NewHtmlWebActivity.class);
            startActivity(turntoweb);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

            GlobalStatistics.SendStatisticsInfo(2, "首页", "浏览器", id, "0", 1);
            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("app_push", "网址", id);
        }
        if (channel.equalsIgnoreCase("megbox")) {
            startActivity(new Intent(this, MessageCenterActivity.class));
            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("app_push", "消息中心");
        }
        if (channel.equalsIgnoreCase("home")) {
            // Selects tab 0 and then posts FragmentSelectedEvent(1) to subscribers.
            turnGroup(0);
            EventBus.getDefault().post(new FragmentSelectedEvent(1));
        }
        if (channel.equalsIgnoreCase("game")) {
            turnGroup(1);
        }

        if (channel.equalsIgnoreCase("mine")) {
            turnGroup(4);
        }

        if (channel.equalsIgnoreCase("gamelist")) {
            Intent intent = new Intent(this, GameListEditActivity.class);
            intent.putExtra("id", id);
            startActivity(intent);
        }

        if (channel.equalsIgnoreCase("crowdtest")) {
            Intent intent = new Intent(this, PublicTestDetailActivity.class);
            intent.putExtra("id", id);
            startActivity(intent);
        }
        // The AI chat screen receives id as "chatId" and cid as "tid" in one bundle.
        if (channel.equalsIgnoreCase("aichat")) {//AI助手
            Intent intent = new Intent(this, AIGLActivity.class);
            Bundle data = new Bundle();
            data.putString("chatId", id);
            data.putString("tid", cid);
            intent.putExtras(data);
            startActivity(intent);
        }

    }

    /**
     * msg
     * ui线程消息处理
     *
     * @param turnpos
     */
    private void turngroupbymsg(int turnpos) {
        // Sends message 2018 instead of switching at once, so the tab change runs on a later pass
        // of the main looper, after openmsg has finished; case 2018 passes turn_pos to turnGroup.
        Message mmsg = new Message();
        Bundle data = new Bundle();
        data.putInt("turn_pos", turnpos);
        mmsg.setData(data);
        mmsg.what = 2018;
        myMainHandler.sendMessage(mmsg);
    }

    /**
     * Only positions 0 to 4 move the bar, and any other value is ignored, so a bad number from an
     * intent never reaches mFragments through the tab listener.
     */
    private void turnGroup(int pos) {
        switch (pos) {
            case 0:
                mBottomBar.setCurrentItem(0);
                break;
            case 1:
                mBottomBar.setCurrentItem(1);
                break;
            case 2:
                mBottomBar.setCurrentItem(2);
                break;
            case 3:
                mBottomBar.setCurrentItem(3);
                break;
            case 4:
                mBottomBar.setCurrentItem(4);
                break;
        }
    }

    /**
     * The reply comes back as case 1000. Case 999 calls this again after favorites change.
     */
    private void getLikeStatus() {
        if (!DataHelper.getInstance(getApplicationContext()).getUserinfo().getToken().isEmpty()) {
            NetThread getdata_thread = new NetThread(myMainHandler);
            getdata_thread.getLikeStatus(1000, DataHelper.getInstance(getApplicationContext()).getUserinfo().getToken()
            );
            getdata_thread.start();
        }
    }


    /**
     * The code field is read with org.json before the full parse. Code 200 stores the parsed DTO
     * on the user info, and code 10028 stores a new DTO holding an empty data object in its place.
     * Any other code keeps the old value, and JSON errors are ignored.
     */
    private void LikeStatusJson(String json) {
        if (json != null && !json.isEmpty()) {
            try {
                int code = new JSONObject(json).getInt("code");
                if (code == 200) {
                    Gson gson = new Gson();
                    LikeStatusDTO likeStatusDTO = gson.fromJson(json, LikeStatusDTO.class);
                    if (likeStatusDTO != null && likeStatusDTO.getCode() == 200) {
                        DataHelper.getInstance().getUserinfo().setLikeStatusDTO(likeStatusDTO);
                    }
                } else if (code == 10028) {
                    LikeStatusDTO likeStatusDTO = new LikeStatusDTO();
                    likeStatusDTO.setLikeStatusData(new LikeStatusDTO.LikeStatusData());
                    DataHelper.getInstance().getUserinfo().setLikeStatusDTO(likeStatusDTO);
                }
            } catch (JSONException e) {
            }
        }
    }


    /**
     * Every NetThread reply and every internal message arrives here on the main thread, because
     * this field is built while the framework constructs the activity on that thread. Messages
     * that arrive after finish or destroy are dropped, so no view or dialog is touched on a dead
     * activity.
     */
    Handler myMainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (isFinishing() || isDestroyed()) return;
            switch (msg.what) {
                case 0:
                    Bundle data = msg.getData();
                    String json0 = data.getString("json");
                    break;
                // The reply to checkToken; it either refreshes or clears the stored token.
                case 13:  //判别新Token有效性
                {
                    Bundle data13 = msg.getData();
                    String json20 = data13.getString("json");
                    parseNewToken(json20);
                    break;
                }

                case 20:
                    Bundle data1 = msg.getData();
                    String json20 = data1.getString("json");
                    parseInfoJson(json20);
                    break;

                // After the device-token reply, user info is requested again.
                case 62:
                    Bundle data62 = msg.getData();
                    String jsontoken = data62.getString("json");
                    praseDeviceToken(jsontoken);
                    getMyInfo();
                    break;
                // An empty reply triggers another cloud read, limited by readjscount.
                case 69:
                    Bundle data69 = msg.getData();
                    String json69 = data69.getString("json");
                    if (json69.isEmpty()) {
                        readCloudSetting();
                    }
                    break;
                // The reply to readCloudJS: a non-empty reply is saved, and an empty one retries
                // while the count lasts.
                case 81:
                    Bundle data81 = msg.getData();
                    String json81 = data81.getString("json");
                    if (!json81.isEmpty()) {
                        DataHelper.getInstance(getApplicationContext()).writeCloudJS(json81);
                    } else {
                        readCloudJS();
                    }
                    break;
                case 112:
                    Bundle data112 = msg.getData();
                    String json112 = data112.getString("json");
                    break;
                case 113:
                    Bundle data113 = msg.getData();
                    String json113 = data113.getString("json");
                    parseNotReadJson(json113);
                    break;
                // The reply to getNewAiMessage; it toggles the dot on iv_imgCircle.
                case 142:
                    Bundle data142 = msg.getData();
                    String json142 = data142.getString("json");
                    parseNewAIMesJson(json142);
                    break;
                // Re-reads the like status and tells game lists to reload. Clearing isFirstOpen
                // also stops parseInfoJson from sending the analytics login event later in this
                // instance.
                case 999:
                    getLikeStatus();
                    //通知刷新游戏列表收藏状态
                    EventBus.getDefault().post(new GameReloadEvent(0));
                    isFirstOpen = false;
                    break;
                case 1000:
                    Bundle likedata = msg.getData();
                    String likejson = likedata.getString("json");
                    LikeStatusJson(likejson);
                    break;
                case 1001:
                    if (tab4 != null) {
                        tab4.updateHeader();
                    }
                    break;
                case 1002:
                    EventBus.getDefault().post(new TabSelectedEvent(0));
                    break;
                case 1003:
                    getMyInfo();
                    GetUpdateDeviceToken();
                    break;
                case 1004:
                    Bundle data1004 = msg.getData();
                    String json1004 = data1004.getString("json");
                    parseSignJson(json1004);
                    break;
                case 1005:
                    Bundle data1005 = msg.getData();
                    String json1005 = data1005.getString("json");
                    parseSignListJson(json1005);
                    break;
                // A finished download: json is the file path. The path is saved so a later
                // onCreate installs it if this install is not completed, then installed at once.
                case 1213: {
                    DataHelper.getInstance().SetIsUpdate(false);
                    Bundle data1213 = msg.getData();
                    String json = data1213.getString("json");
                    DataHelper.getInstance().setIsupdatefile(json);
                    new InstallApk(MainActivity.this).installApk(
                            new File(json));
                    break;
                }
                // Carries out the tab switch queued by turngroupbymsg.
                case 2018: {
                    Bundle data2018 = msg.getData();
                    int turnpos = data2018.getInt("turn_pos");
                    turnGroup(turnpos);
                    break;
                }
            }
            super.handleMessage(msg);
        }
    };


    @Override
    protected void onResume() {
        MainActivity.isForeground = true;
        super.onResume();
        getNotReadList();
        //查询是否有新的提醒
        getNewAiMessage();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        checkToken();//检测token
    }

    @Override
    public void onNewIntent(Intent intent) {
        // having a message
        openmsg(intent);
        super.onNewIntent(intent);
        setIntent(intent);
    }


    @Override
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }

    @Override
    public void onBackToFirstFragment() {
        mBottomBar.setCurrentItem(0);
    }


    /**
     * isFirstOpen is set for each new instance, so parseInfoJson sends the analytics login event
     * once per instance, on the first user-info reply.
     */
    public MainActivity() {
        isFirstOpen = true;
    }

    boolean isFirstOpen;
    private JPluginPlatformInterface pHuaweiPushInterface;

    //for receive customer msg from jpush server
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            TAPushTrackHelper.trackBroadcastReceiverNotification(this, context, intent);
            try {
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String messge = intent.getStringExtra(KEY_MESSAGE);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append(KEY_MESSAGE + " : " + messge + "\n");
                    if (!ExampleUtil.isEmpty(extras)) {
                        showMsg.append(KEY_EXTRAS + " : " + extras + "\n");
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Uses LocalBroadcastManager, so only broadcasts sent inside this app process arrive.
     * onDestroy unregisters the receiver through the same manager.
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }


    @Override
    public JSONObject getTrackProperties() {
        JSONObject properties = new JSONObject();
        try {
            properties.put("param1", "ABCD");
            properties.put("param2", "thinkingdata");
            return properties;
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unregisterReceiver(myNetReceiver);
        if (mMessageReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        }


    }


    /**
     * Registers a listener for the update check. When an update exists, the helper is kept in
     * g_helper so the storage-permission result can start the download later. The dialog gets
     * whether the update's utype equals 1.
     */
    private void update() {
        SelfUpdateHelper.register(new SelfUpdateHelper.OnUpdateListener() {
            @Override
            public void onUpdate(SelfUpdateHelper helper, UpdateInfo info, boolean hasUpdate) {
                if (hasUpdate) {
                    g_helper = helper;
                    helper.showUpdateDialog(info.getUtype() == 1, MainActivity.this);
                }
            }
        }, this, myMainHandler);
    }

    public void setUpdateHelper(SelfUpdateHelper helper) {
        g_helper = helper;
    }

    // 注意： 在申请存储权限后，系统除了调用MainActivity的onRequestPermissionsResult方法外，
    // 还有所有Fragment的onRequestPermissionsResult(需要在Activity通过FragmentManager查询)，
    // 需要手动调用，
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 申请存储权限的返回码
        if (1 == requestCode) {
            // 若被允许
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (g_helper != null) {
                    g_helper.startDownload(this);
                }
            }
        } else if (2 == requestCode)//安装权限
        {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                new InstallApk(MainActivity.this).installApk(
                        new File(DataHelper.getInstance().getIsupdatefile()));

            } else {
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getPackageName())), 10012);
            }
        }

        // fragment的分发
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (null == fragments) {
            return;
        }
        for (Fragment fragment : fragments) {
            if (null != fragment) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //安装权限申请
        if (requestCode == 10012 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean b = getPackageManager().canRequestPackageInstalls();
            if (b) {
                new InstallApk(MainActivity.this).installApk(
                        new File(DataHelper.getInstance().getIsupdatefile()));
            } else {
                CustomDialog.Builder builder = new CustomDialog.Builder(this);
                builder.setMessage("您未打开【安装外部来源应用权限】<br />将不能及时更新最新版本");
                builder.setTitle("安装权限");
                builder.setPositiveButton("同意",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                                ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        });
                builder.create().show();
            }
        }

        //回调添加到我的Fragment获取地址传入到裁剪框中
        if (mFragments != null && mFragments.length >= 5) {
            MyMainFragment myMainFragment = (MyMainFragment) mFragments[4];
            if (myMainFragment != null) {
                AvatarFragment avatarFragment = myMainFragment.getAvatarFragment();
                if (avatarFragment != null) {
                    avatarFragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    //更新推送的消息设备
    private void GetUpdateDeviceToken() {
        String token = DataHelper.getInstance().getUserinfo().getToken();
        if (token == null || token.isEmpty() || DataHelper.getInstance().jgdevice_token.isEmpty()) {
            return;
        }

        NetThread getdata_thread = new NetThread(myMainHandler);
        getdata_thread.SetParamUIDToken(62,
                token,
                DataHelper.getInstance().getUserinfo().getToken(),
                DataHelper.getInstance().jgdevice_token);
        getdata_thread.start();
    }

    /**
     * Only a 200 code leads to the full parse; other codes and parse errors are ignored.
     */
    private void praseDeviceToken(String json) {
        if (json != null && !"".equals(json)) {
            int errcode = GsonCodeUtil.getInstance().parseCode(json);
            if (errcode != 200) {
                return;
            }
            try {
                Gson gson = new Gson();
                DeviceTokenData tokendata = gson.fromJson(json, DeviceTokenData.class);
                if (tokendata != null) {
                    tokendata.getData();
                }
            } catch (Exception e) {
            }
        }
    }


    /**
     * The reply comes back as case 113 and sets the red dot on tab4.
     */
    private void getNotReadList() {
        if (DataHelper.getInstance().getUserinfo() != null && DataHelper.getInstance().getUserinfo().getToken() != null) {
            NetThread getdata_thread = new NetThread(myMainHandler);
            getdata_thread.SetParamByMessageNotRead(113, DataHelper.getInstance().getUserinfo().getToken());
            getdata_thread.start();
        }
    }

    /**
     * Sums four unread counts: likes, comments, follows and private letters. Null, "" and "0"
     * count as 0 without parsing, and a parse failure also gives 0. Example: "3", "0", null and
     * "2" add up to 5, so the dot on tab4 is shown; when all four are zero it is hidden.
     */
    private void parseNotReadJson(String json) {

        if (json != null && !"".equals(json)) {
            int errcode = GsonCodeUtil.getInstance().parseCode(json);
            if (errcode != 200) {
                return;
            }
            try {
                Gson gson = new Gson();
                MessageNotReadResultData getinfo = gson.fromJson(json, MessageNotReadResultData.class);
                if (getinfo != null && getinfo.getData() != null) {
                    MessageNotReadData readdata = getinfo.getData();
                    //点赞通知 int类型
                    int commentuntreadvalue = 0;
                    if (readdata.getUpvoteunread() != null && !"".equals(readdata.getUpvoteunread()) && !"0".equals(readdata.getUpvoteunread())) {
                        try {
                            commentuntreadvalue = NumberParseUtil.parseInt(readdata.getUpvoteunread(), 0);
                        } catch (Exception e) {
                            commentuntreadvalue = 0;
                        }
                    }

                    //评论
                    int commentuntreadvalue2 = 0;
                    if (readdata.getCommentunread() != null && !"".equals(readdata.getCommentunread()) && !"0".equals(readdata.getCommentunread())) {
                        try {
                            commentuntreadvalue2 = NumberParseUtil.parseInt(readdata.getCommentunread(), 0);
                        } catch (Exception e) {
                            commentuntreadvalue2 = 0;
                        }
                    }
                    //关注
                    int commentuntreadvalue3 = 0;
                    if (readdata.getFollowunread() != null && !"".equals(readdata.getFollowunread()) && !"0".equals(readdata.getFollowunread())) {
                        try {
                            commentuntreadvalue3 = NumberParseUtil.parseInt(readdata.getFollowunread(), 0);
                        } catch (Exception e) {
                            commentuntreadvalue3 = 0;
                        }
                    }
                    //私信
                    int readuntreadvalue = 0;
                    if (readdata.getLetterunread() != null && !"".equals(readdata.getLetterunread()) && !"0".equals(readdata.getLetterunread())) {
                        try {
                            readuntreadvalue = NumberParseUtil.parseInt(readdata.getLetterunread(), 0);
                        } catch (Exception e) {
                            readuntreadvalue = 0;
                        }
                    }

                    int totalvalue = commentuntreadvalue + commentuntreadvalue2 + commentuntreadvalue3 + readuntreadvalue;
                    if (tab4 != null) {
                        if (totalvalue > 0) {
                            tab4.setMsgCircle(true);
                        } else {
                            tab4.setMsgCircle(false);
                        }
                    }


                }
            } catch (Exception e) {
            }
        }
    }

    //签到弹窗
    public void showSignDialog() {
        // Pads the month to two digits (3 becomes "03", 11 stays "11") to build the year-month
        // string used by the sign-list request.
        String newcurrentMonth = currentMonth < 10 ? "0" + currentMonth : currentMonth + "";
        String currentDate = currentYear + "-" + newcurrentMonth;
        // Nothing is shown unless getQinadaoclose is "1". With a token, isnew "1" fetches the sign
        // list, isnew "0" may show the old-user dialog, and any other value shows nothing. Without
        // a token, the first-open dialog is shown once, ever.
        if ("1".equals(DataHelper.getInstance().getQinadaoclose())) {
            if (DataHelper.getInstance().getUserinfo().getToken() != null
                    && !DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                // 签到
                if ("1".equals(DataHelper.getInstance().getUserinfo().getIsnew())) {//新用户
                    //获取签到数据
                    getSignListData(currentDate, 1);
                } else if ("0".equals(DataHelper.getInstance().getUserinfo().getIsnew())) {//老用户
                    // 每30天弹窗一次
                    try {
                        DataHelper dataHelper = DataHelper.getInstance();
                        if (dataHelper != null) {
                            long lastShowTime = dataHelper.getOldSignTimestamp();
                            long currentTime = System.currentTimeMillis();

                            // 如果从未显示过 或者 距离上次显示已超过30天
                            if (lastShowTime == 0 || (currentTime - lastShowTime) > (30 * 24 * 60 * 60 * 1000L)) {
                                if (!isFinishing() && !isDestroyed()) {
                                    showOldUserDialog();
                                    dataHelper.saveOldSignTimestamp(currentTime); // 记录本次显示时间
                                }
                            }
                        }
                    } catch (Exception e) {
                        Log.e("MainActivity", "老用户签到弹窗异常: " + e.getMessage());
                    }
                }
            } else {
                //显示首次登录弹框
                if (!DataHelper.getInstance().getSignFirst()) {
                    showFirstOpenDialog();
                    DataHelper.getInstance().saveSignFirst(true);
                }
            }

        }
    }

    /**
     * Only type 1 sends the request; the month string goes with the token, and the reply comes
     * back as case 1005.
     */
    private void getSignListData(String time, int type) {
        if (type == 1) {
            NetThread getdata_thread = new NetThread(myMainHandler);
            getdata_thread.SetParamSignMsg(1005, DataHelper.getInstance().getUserinfo().getToken(), time);
            getdata_thread.start();
        }
    }

    /**
     * Shows the new-user dialog at most once per calendar day. If the ready flag is set and the
     * saved date equals today's "yyyy-MM-dd", it is skipped. Today is saved after every valid
     * list, so later replies on the same day, for example from tab switches, show nothing.
     */
    private void parseSignListJson(String json) {
        if (isFinishing() || isDestroyed()) return;
        if (json != null && !"".equals(json)) {
            int errcode = GsonCodeUtil.getInstance().parseCode(json);
            if (errcode != 200) {
                return;
            }
            try {
                Gson gson = new Gson();
                SignListResultData getinfo = gson.fromJson(json, SignListResultData.class);
                if (getinfo != null && getinfo.getData() != null && getinfo.getData().getSevenDay() != null) {
                    String stringtime = System.currentTimeMillis() + "";
                    String getdate = getCurrentDateToString(stringtime);
                    boolean isShow = true;
                    if (DataHelper.getInstance().getNewSignReady() && getdate.equals(DataHelper.getInstance().getNewSignTime())) {
                        isShow = false;
                    }

                    if (isShow) {
                        showNewUserDialog(getinfo.getData().getSevenDay());
                    }
                    DataHelper.getInstance().saveNewSignTime(true, getdate);
                }
            } catch (Exception e) {
                Log.e("msg", "Error " + e.getMessage());
            }
        }
    }

    /**
     * All three actions close the dialog and open the task center with dialogJump. The make-up and
     * award actions also pass the chosen day as JSON under "replen" or "award".
     */
    private void showNewUserDialog(List<SignListResultData.DataDTO.SevenDayDTO> dataDTOS) {
        SignNewUserDialog signNewUserDialog = new SignNewUserDialog(this, dataDTOS, 0);
        signNewUserDialog.setCanceledOnTouchOutside(false);
        signNewUserDialog.setClickListener(new SignNewUserDialog.ClickListener() {
            @Override
            public void clickSign(SignListResultData.DataDTO.SevenDayDTO oneDayDTO) {
                signNewUserDialog.dismiss();
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("check_in", "点击签到活动弹窗");
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("check_in", "新用户签到");
                Intent intent = new Intent(MainActivity.this, TaskCenterActivity.class);
                intent.putExtra("dialogJump", true);
                startActivity(intent);
            }

            @Override
            public void clickSignReplen(SignListResultData.DataDTO.SevenDayDTO oneDayDTO) {
                signNewUserDialog.dismiss();
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("check_in", "点击签到活动弹窗");
                Intent intent = new Intent(MainActivity.this, TaskCenterActivity.class);
                intent.putExtra("dialogJump", true);
                intent.putExtra("replen", (new Gson()).toJson(oneDayDTO));
                startActivity(intent);
            }

            @Override
            public void clickAward(SignListResultData.DataDTO.SevenDayDTO oneDayDTO) {
                signNewUserDialog.dismiss();
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("check_in", "点击签到活动弹窗");
                Intent intent = new Intent(MainActivity.this, TaskCenterActivity.class);
                intent.putExtra("dialogJump", true);
                intent.putExtra("award", (new Gson()).toJson(oneDayDTO));
                startActivity(intent);
            }
        });
        signNewUserDialog.show();
    }


    /**
     * Clicking opens the exchange center when getQinadaoclose is "0" or no target type is stored.
     * Otherwise the target URL opens by type: "1" and "2" as content with that type, "3" as a web
     * page with isredirect 2, "4" as a game page, and "5" as the exchange center. Any other type
     * only closes the dialog.
     */
    public void showOldUserDialog() {
        SignOldUserDialog signOldUserDialog = new SignOldUserDialog(this);
        signOldUserDialog.setCanceledOnTouchOutside(false);
        signOldUserDialog.setClickListener(new SignOldUserDialog.ClickListener() {
            @Override
            public void clickSign() {
                signOldUserDialog.dismiss();
                if ("0".equals(DataHelper.getInstance().getQinadaoclose())
                        || DataHelper.getInstance().getQdptype() == null
                        || "".equals(DataHelper.getInstance().getQdptype())) {
                    Intent intent = new Intent(MainActivity.this, PrizeExchangeActivity.class);//兑换中心
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("check_in", "老用户签到");
                    return;
                }
                String type = DataHelper.getInstance().getQdptype();
                String url = DataHelper.getInstance().getQdpurl();
                switch (type) {
                    case "1":
                        Intent intent1 = new Intent(MainActivity.this, AppContentActivity.class);
                        intent1.putExtra("json", url);
                        intent1.putExtra("type", "1");
                        intent1.setClass(MainActivity.this, AppContentActivity.class);
                        startActivity(intent1);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        break;
                    case "2":
                        Intent intent2 = new Intent(MainActivity.this, AppContentActivity.class);
                        intent2.putExtra("json", url);
                        intent2.putExtra("type", "2");
                        intent2.setClass(MainActivity.this, AppContentActivity.class);
                        startActivity(intent2);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        break;
                    case "3"://网址
                        Intent turntoweb = new Intent();
                        turntoweb.putExtra("redirecturl", url);
                        turntoweb.setClass(MainActivity.this, NewHtmlWebActivity.class);
                        turntoweb.putExtra("isredirect", 2);
                        startActivity(turntoweb);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        break;
                    case "4"://游戏
                        Intent turntoapp = new Intent();
                        turntoapp.putExtra("json", url);
                        turntoapp.setClass(MainActivity.this, AppXsActivity.class);
                        startActivity(turntoapp);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        break;
                    case "5"://兑换
                        Intent intent = new Intent(MainActivity.this, PrizeExchangeActivity.class);//兑换中心
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        break;
                }
            }
        });
        signOldUserDialog.show();
    }

    /**
     * Reuses the old-user dialog; its button opens the login screen.
     */
    public void showFirstOpenDialog() {
        SignOldUserDialog signOldUserDialog = new SignOldUserDialog(this);
        signOldUserDialog.setCanceledOnTouchOutside(false);
        signOldUserDialog.setClickListener(new SignOldUserDialog.ClickListener() {
            @Override
            public void clickSign() {
                signOldUserDialog.dismiss();
                Intent intent = new Intent(MainActivity.this, AppLoginActivity.class);
                startActivity(intent);
            }
        });
        signOldUserDialog.show();
    }

    /**
     * @param dateTime
     * @return 加上时间ms
     */
    public String getCurrentDateToString(String dateTime) {
        if (dateTime.length() == 10) {
            dateTime = dateTime + "000";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Long cur = new Long(dateTime);
        return simpleDateFormat.format(new Date(cur));
    }

    /**
     * Sent on every onResume; the reply comes back as case 142.
     */
    private void getNewAiMessage() {
        NetThread getdata_thread = new NetThread(myMainHandler);
        getdata_thread.getNewAIMessage(142, DataHelper.getInstance().getUserinfo().getToken());
        getdata_thread.start();
    }


    /**
     * With code 200, data "1" shows the dot and any other data hides it. Other codes leave it
     * unchanged.
     */
    private void parseNewAIMesJson(String json) {
        if (json != null && !"".equals(json)) {
            Gson gson = new Gson();
            try {
                ApiResultData getlistdata = gson.fromJson(json, ApiResultData.class);
                if (getlistdata != null) {
                    if (getlistdata.getCode() == 200) {
                        if ("1".equals(getlistdata.getData())) {
                            iv_imgCircle.setVisibility(View.VISIBLE);
                        } else {
                            iv_imgCircle.setVisibility(View.GONE);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Status 1 replaces the stored token, the second token and the phone with the values in the
     * reply. Every other outcome (another status, a null parse, an exception or an empty reply)
     * sets all three to "". Later checks that test for an empty token then treat the user as
     * logged out.
     */
    private void parseNewToken(String json) {
        if (json != null && !"".equals(json)) {
            Gson gson = new Gson();
            try {
                CheckTokenData checkTokenData = gson.fromJson(json, CheckTokenData.class);
                if (checkTokenData != null) {
                    if (checkTokenData.getStatus() == 1) {
                        DataHelper.getInstance(this).getUserinfo().setToken(checkTokenData.getToken());
                        DataHelper.getInstance(this).getUserinfo().setFhyxToken(checkTokenData.getFhyxtoken());
                        DataHelper.getInstance(this).getUserinfo().setPhone(checkTokenData.getMobile());
                    } else {
                        DataHelper.getInstance(this).getUserinfo().setToken("");
                        DataHelper.getInstance(this).getUserinfo().setFhyxToken("");
                        DataHelper.getInstance(this).getUserinfo().setPhone("");
                    }
                } else {
                    DataHelper.getInstance(this).getUserinfo().setToken("");
                    DataHelper.getInstance(this).getUserinfo().setFhyxToken("");
                    DataHelper.getInstance(this).getUserinfo().setPhone("");
                }
            } catch (Exception e) {
                e.printStackTrace();
                DataHelper.getInstance(this).getUserinfo().setToken("");
                DataHelper.getInstance(this).getUserinfo().setFhyxToken("");
                DataHelper.getInstance(this).getUserinfo().setPhone("");
            }
        } else {
            DataHelper.getInstance(this).getUserinfo().setToken("");
            DataHelper.getInstance(this).getUserinfo().setFhyxToken("");
            DataHelper.getInstance(this).getUserinfo().setPhone("");
        }
    }

    /**
     * The reply comes back as case 20. It is sent from onCreate, on every tab selection, and after
     * cases 62 and 1003.
     */
    public void getMyInfo() {
        if (DataHelper.getInstance().getUserinfo() != null && !DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
            NetThread getdata_thread = new NetThread(myMainHandler);
            getdata_thread.getMyInfo(20, DataHelper.getInstance().getUserinfo().getToken());
            getdata_thread.start();
        }

    }

    /***
     *  解析用户信息，随后检查签到弹窗
     * @param json
     */
    private void parseInfoJson(String json) {
        // Copies the fields onto the stored user info. A sex of "男" becomes 1, any other non-empty
        // value becomes 0, and an empty value keeps the old one. Every successful reply ends in
        // showSignDialog, whose own flags and saved times keep the dialogs from repeating.
        if (json != null && !"".equals(json)) {
            int errcode = GsonCodeUtil.getInstance().parseCode(json);
            if (errcode != 200) {
                return;
            }
            try {
                Gson gson = new Gson();
                MyInfoData getinfo = gson.fromJson(json, MyInfoData.class);
                if (getinfo != null && getinfo.getData() != null) {
                    DataHelper.getInstance().getUserinfo().setUsername(getinfo.getData().getUserName());
                    if (getinfo.getData().getSex() != null && !"".equals(getinfo.getData().getSex())) {
                        int sex = 0;
                        String sexstr = getinfo.getData().getSex();
                        if ("男".equals(sexstr)) {
                            sex = 1;
                        } else {//女
                            sex = 0;
                        }
                        DataHelper.getInstance().getUserinfo().setSex(sex);
                    }
                    DataHelper.getInstance().getUserinfo().setSteamid(getinfo.getData().getSteamid());//Steamid

                    DataHelper.getInstance().getUserinfo().setIsnew(getinfo.getData().getIsnew());
                    DataHelper.getInstance().getUserinfo().setAlertsignin(getinfo.getData().getAlertsignin());
                    DataHelper.getInstance().getUserinfo().setReelnum(getinfo.getData().getReelnum());
                    DataHelper.getInstance().getUserinfo().setSignin(getinfo.getData().getSignin());
                    // Only the first reply of this instance logs in analytics with the user id,
                    // then sends a login event for isnew "0" or a registration event for isnew
                    // "1".
                    if (isFirstOpen) {
                        TDAnalytics.login("" + getinfo.getData().getUserId());
                        //状态 1为新用户注册 0为老用户登录
                        if ("0".equals(getinfo.getData().getIsnew())) {
                            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("appuserlogin", "" + getinfo.getData().getUserId());
                        } else if ("1".equals(getinfo.getData().getIsnew())) {
                            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("appuserreg", "" + getinfo.getData().getUserId());
                        }
                        isFirstOpen = false;
                    }
                    showSignDialog();
                }
            } catch (Exception ignored) {
            }
        }
    }

    private void signDate() {
    }

    @Override
    public String getScreenUrl() {
        return "thinkingdata://page/main";
    }
}
