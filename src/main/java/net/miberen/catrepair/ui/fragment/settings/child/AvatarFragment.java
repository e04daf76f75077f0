/*
 * Drives the signed-in user's profile screen. It reads the stored login token, then fetches the
 * profile, posts, reviews and game lists on background NetThread workers. Every reply comes back
 * through the one myHandler, which dispatches on the message code to a parser. The profile reply
 * fills the header, the steam block and three lower tabs (posts, reviews, game lists), while game
 * lists are paged separately through loadGameList and parseGameList. The page and gameListPage
 * counters and lastTabPos are shared by the loaders, the load-more callbacks and the tab listener.
 * Screens opened with startActivityForResult report back through onActivityResult, which mostly
 * resets page to 1 and reloads.
 */
package net.miberen.catrepair.ui.fragment.settings.child;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.renlaria.fragmentation.SupportFragment;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.App;
import net.miberen.catrepair.ApplicationUtil;
import net.miberen.catrepair.MainActivity;
import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.CommentPostAdapter;
import net.miberen.catrepair.adapter.SquarePostByAdapter;
import net.miberen.catrepair.adapter.clockin.SettingTabAdapter;
import net.miberen.catrepair.adapter.gamelist.GameListAdapter;
import net.miberen.catrepair.camera.AppScan;
import net.miberen.catrepair.data.CommentList;
import net.miberen.catrepair.data.DyNamicList;
import net.miberen.catrepair.data.MyData;
import net.miberen.catrepair.data.gamelist.GameListListData;
import net.miberen.catrepair.data.message.MessageNotReadData;
import net.miberen.catrepair.data.message.MessageNotReadResultData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.SettingsFragmentAvatarBinding;
import net.miberen.catrepair.event.TabSelectedEvent;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.store.ui.MyOrderActivity;
import net.miberen.catrepair.tool.GlobalStatistics;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.tool.NumberParseUtil;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.ui.activity.AppContentActivity;
import net.miberen.catrepair.ui.activity.AppLoginActivity;
import net.miberen.catrepair.ui.activity.AppSettingsActivity;
import net.miberen.catrepair.ui.activity.AppWebActivity;
import net.miberen.catrepair.ui.activity.AppXsActivity;
import net.miberen.catrepair.ui.activity.AppXsCommentInnerActivity;
import net.miberen.catrepair.ui.activity.AttentionAndFansActivity;
import net.miberen.catrepair.ui.activity.BadgeActivity;
import net.miberen.catrepair.ui.activity.HistoryActivity;
import net.miberen.catrepair.ui.activity.InviteNewUsersActvitiy;
import net.miberen.catrepair.ui.activity.LikeAndCollectActivity;
import net.miberen.catrepair.ui.activity.MessageCenterActivity;
import net.miberen.catrepair.ui.activity.MyGamesActivity;
import net.miberen.catrepair.ui.activity.PersonalSettingActivity;
import net.miberen.catrepair.ui.activity.SendMsgNewActivity;
import net.miberen.catrepair.ui.activity.SteamPersonInfoActivity;
import net.miberen.catrepair.ui.activity.gamelist.CreateGameListActivity;
import net.miberen.catrepair.ui.activity.gamelist.GameListEditActivity;
import net.miberen.catrepair.ui.activity.prizeexchange.PrizeExchangeActivity;
import net.miberen.catrepair.ui.activity.taskcenter.TaskCenterActivity;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.UtilURL;
import net.miberen.catrepair.view.OnDoubleClickListener;
import net.miberen.catrepair.view.Private_popWindow;
import net.miberen.catrepair.view.ShareDialog;
import net.miberen.catrepair.view.customheader.ClassicsHeader;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragmentation SupportFragment subclass. Lifecycle order matters: onCreateView builds every view
 * and adapter before the first request, onResume polls unread messages, and onDestroy drops the
 * event-bus registration.
 */
public class AvatarFragment extends SupportFragment {
    /**
     * View binding inflated in onCreateView. Every listener, handler case and parser below writes
     * to its views, so they all rely on the view having been created.
     */
    private SettingsFragmentAvatarBinding binding;
    private SquarePostByAdapter mAdapter;
    private CommentPostAdapter commentAdapter;
    private GameListAdapter gameListAdapter;
    /**
     * Last parsed profile reply. It is replaced on each successful response, including load-more
     * pages, and updateview reads it straight after parsing.
     */
    MyData mdata;
    /**
     * Created in initView. The first tab's text is later rewritten by updateview to carry the post
     * count.
     */
    TabLayout.Tab mChildTab1;
    TabLayout.Tab mChildTab2;
    TabLayout.Tab mChildTab3;
    /**
     * Kept so updateview can remove the previous listener before adding a new one on each
     * first-page load. Without the removal, every refresh would stack another listener and one tab
     * change would run its handling several times.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener;
    /**
     * Created lazily on the first scan tap or on a granted permission result, then reused for
     * later scans.
     */
    private AppScan m_scan;
    private SettingTabAdapter tabAdapter;
    /**
     * Scroll distance in pixels over which the title bar fades from transparent to opaque.
     * resetTitleBarState also uses it as its show/hide threshold.
     */
    private int img_height = 200;
    /**
     * Index of the post last opened from the post list. onActivityResult reads it back when the
     * detail screen returns result 101, to adjust that item's like count.
     */
    private int positon = 0;
    /**
     * Running total of the shortcut strip's horizontal scroll. RecyclerView only reports per-event
     * deltas, so each dx is added here to know the absolute offset.
     */
    private int[] endX = {0};
    /**
     * Sort order sent with every game-list request; no shown code changes it.
     */
    private String orderType = "new";
    /**
     * One-based page of the game-list paging. Reloads reset it to 1, load-more adds one, and
     * loadMoreFail takes one back so the failed page is asked for again.
     */
    private int gameListPage = 1;
    /**
     * Item index and action of the last game-list like tap. They are stored before the request so
     * RetSendGameComment knows which item to flip when the reply arrives.
     */
    private int gamePosition = 0;
    private String gameActionStr = "";

    /**
     * Request codes routed in onActivityResult. STEAMINFO is also used when opening a post, so
     * results 1, 101 and 201 under that code come from different screens. Its value 101 matches
     * the permission request code checked in onRequestPermissionsResult, which is a separate
     * callback.
     */
    private static final int APPLOGIN = 99;
    private static final int STEAMBIND = 100;
    private static final int STEAMINFO = 101;
    private static final int APPSETTING = 102;
    private static final int GAMELIST = 103;
    private static final int GAMELISTCREATE = 104;
    private static final int XSCOMMENT_LIST = 105;

    /**
     * Attaches an empty argument bundle; nothing shown here reads arguments back.
     */
    public static AvatarFragment newInstance() {
        Bundle args = new Bundle();
        AvatarFragment fragment = new AvatarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SettingsFragmentAvatarBinding.inflate(inflater);
        // initView must run before readUserInfo. A logged-in readUserInfo starts loadGameList,
        // whose reply goes to the gameListAdapter that initView creates.
        initView();
        // onCreateView can run again when the view is rebuilt while the same fragment instance
        // lives on. Unregistering happens only in onDestroy, and EventBus rejects a second
        // registration of the same subscriber, so the check is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Starts the first load with page at its initial value 1.
        readUserInfo();
        return binding.getRoot();
    }

    private void initView() {
        // The title bar starts fully transparent; initScrollListener raises its alpha as the page
        // scrolls.
        binding.lyTitle.setAlpha(0);
        initScrollListener();//标题栏联动滑动的监听事件
        //修改meterialtab
        mChildTab1 = binding.tab.newTab();
        mChildTab2 = binding.tab.newTab();
        mChildTab3 = binding.tab.newTab();
        mChildTab1.setText("动态");
        mChildTab2.setText("点评");
        mChildTab3.setText("游戏单");
        binding.tab.addTab(mChildTab1);
        binding.tab.addTab(mChildTab2);
        binding.tab.addTab(mChildTab3);
        //头像框的点击事件
        binding.imgFrame.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The frame tap only acts while logged out; it sends the user to login with
                // APPLOGIN, whose result triggers a reload. When logged in the tap does nothing.
                if (DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                    getProtocolLogin(APPLOGIN);
                    return;
                }

            }
        });
        //setting图标监听事件
        binding.imageSetting.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), AppSettingsActivity.class);
            startActivityForResult(intent, APPSETTING);
            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("home_page","进入设置");
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.imageSetting2.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), AppSettingsActivity.class);
            startActivityForResult(intent, APPSETTING);
            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("home_page","进入设置");
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        //徽章的监听事件
        binding.tvBadge.setOnClickListener(v -> {
            // The token is treated as logged out when null or empty. Most login-gated taps below
            // repeat this guard and fall back to getProtocolLogin(APPLOGIN).
            if(DataHelper.getInstance().getUserinfo().getToken() == null || DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
                getProtocolLogin(APPLOGIN);
            }else{
                Intent intent = new Intent(getActivity(), BadgeActivity.class);
                startActivityForResult(intent,APPSETTING);
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("home_page","我的页面tab切换徽章");
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        // History is the one shortcut here that does not require login.
        binding.layoutPost.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), HistoryActivity.class);
            startActivity(intent);
            GlobalStatistics.SendStatisticsInfo(2, "我的", "历史记录", "", "0", 0);
            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("home_page","历史记录");
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.layoutReply.setOnClickListener(v -> {
            if(DataHelper.getInstance().getUserinfo().getToken() == null || DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
                getProtocolLogin(APPLOGIN);
            }else{
                Intent intent = new Intent(getActivity(), LikeAndCollectActivity.class);
                startActivity(intent);
                GlobalStatistics.SendStatisticsInfo(2, "我的", "赞和收藏", "", "0", 0);
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("home_page","进入赞和收藏");
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.layoutFollow.setOnClickListener(v -> {
            if(DataHelper.getInstance().getUserinfo().getToken() == null || DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
                getProtocolLogin(APPLOGIN);
            }else{
                Intent intent = new Intent(getActivity(), MyGamesActivity.class);
                startActivity(intent);
                GlobalStatistics.SendStatisticsInfo(2, "我的", "我的游戏", "", "0", 0);
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("home_page","进入我的游戏");
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.layoutClockIn.setOnClickListener(v -> {
            if(DataHelper.getInstance().getUserinfo().getToken() == null || DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
                getProtocolLogin(APPLOGIN);
            }else{
                // Same target as the my-games tap, but with an int openType of 2 to open the
                // clock-in view.
                Intent intent = new Intent(getActivity(), MyGamesActivity.class);
                intent.putExtra("openType", 2);
                startActivity(intent);
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_record","我的游戏打卡");
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        //邀请用户
        binding.layoutFans.setOnClickListener(v -> {
            if(DataHelper.getInstance().getUserinfo().getToken() == null || DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
                getProtocolLogin(APPLOGIN);

            }else{
                Intent intent = new Intent(getActivity(), InviteNewUsersActvitiy.class);
                startActivity(intent);
                GlobalStatistics.SendStatisticsInfo(2, "我的", "邀请注册", "", "0", 0);
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("home_page","进入邀请用户");
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        //我的订单
        binding.layoutOrders.setOnClickListener(v -> {
            if(DataHelper.getInstance().getUserinfo().getToken() == null || DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
                getProtocolLogin(APPLOGIN);
            }else{
                Intent intent = new Intent(getActivity(), MyOrderActivity.class);
                startActivity(intent);
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.ivSendMsgNew.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if(DataHelper.getInstance().getUserinfo().getToken() == null || DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
                    getProtocolLogin(APPLOGIN);
                }else{
                    Intent intent =new Intent();
                    // openType is put as the String "2" here, whereas the clock-in taps put an int
                    // 2. A receiver reading it must use the matching extra type.
                    intent.putExtra("openType","2");
                    intent.setClass(getContext(), SendMsgNewActivity.class);
                    intent.putExtra("fromWhere","我的");
                    startActivityForResult(intent,APPSETTING);
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_pub","我的发布动态");
                }
            }
        });

        //扫描二维码
        binding.ivScan.setOnClickListener(v -> {
            if(DataHelper.getInstance().getUserinfo().getToken() == null || DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
                getProtocolLogin(APPLOGIN);
            }else{
                // Created once with the username current at that moment and then reused.
                if(m_scan == null)
                    m_scan = new AppScan(getContext(),DataHelper.getInstance().getUserinfo().getUsername());
                m_scan.goScan();
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("home_page","扫码");
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        //下拉刷新
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        binding.refreshLayout.setHeaderHeight(60);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting page before readUserInfo makes the reply replace the post list instead
                // of appending to it.
                page = 1;
                readUserInfo();
            }
        });

        binding.clTaskCenter.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), TaskCenterActivity.class);
            startActivityForResult(intent, APPSETTING);
            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("home_page", "任务中心");
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.clPointStore.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), PrizeExchangeActivity.class);
            startActivityForResult(intent, APPSETTING);
            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("home_page", "积分商城");
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The task-entry badge is shown for "1" and hidden for "0". Any other value, including
        // null, leaves the visibility set by the layout.
        if ("1".equals(DataHelper.getInstance().qinadaoclose)) {
            binding.clTaskGet.setVisibility(View.VISIBLE);
        } else if ("0".equals(DataHelper.getInstance().qinadaoclose)) {
            binding.clTaskGet.setVisibility(View.GONE);
        }
        // With a configured image URL the image replaces the text badge. With a null or empty URL
        // only the text badge is shown.
        if (DataHelper.getInstance().getJfscimg()!=null && !"".equals(DataHelper.getInstance().getJfscimg())) {
            binding.clPointStoreGet.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(DataHelper.getInstance().getJfscimg()).into(binding.ivPointStoreGet);
            binding.tvPointStoreGet.setVisibility(View.GONE);
        } else {
            binding.tvPointStoreGet.setVisibility(View.VISIBLE);
        }
        binding.rlMessage.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), MessageCenterActivity.class);
            startActivity(intent);
            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("message_page", "进入消息中心", "我的");
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        //中间tab
        List<Integer> tabItem = new ArrayList<>();
        tabItem.add(1);
        tabItem.add(2);
        tabItem.add(3);
        tabItem.add(4);
        tabItem.add(5);
        tabItem.add(6);
        tabAdapter = new SettingTabAdapter();
        tabAdapter.setClickListener(new SettingTabAdapter.ClickListener() {
            @Override
            public void clickItem(int position) {

                // 1 opens history without login. 2 opens likes and favourites, 3 my games, 4 the
                // clock-in view of my games, 5 orders and 6 invitations, all four requiring a
                // token. Any other value is ignored.
                switch (position) {
                    case 1:
                        Intent intent1 = new Intent(getActivity(), HistoryActivity.class);
                        startActivity(intent1);
                        GlobalStatistics.SendStatisticsInfo(2, "我的", "历史记录", "", "0", 0);
                        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("home_page","历史记录");
                        break;
                    case 2:
                        //赞和收藏
                        if(DataHelper.getInstance().getUserinfo().getToken() == null || DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
                            getProtocolLogin(APPLOGIN);
                        }else{
                            Intent intent2 = new Intent(getActivity(), LikeAndCollectActivity.class);
                            startActivity(intent2);
                            GlobalStatistics.SendStatisticsInfo(2, "我的", "赞和收藏", "", "0", 0);
                            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("home_page","进入赞和收藏");
                        }
                        break;
                    case 3:
                        if(DataHelper.getInstance().getUserinfo().getToken() == null || DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
                            getProtocolLogin(APPLOGIN);
                        }else{
                            Intent intent3 = new Intent(getActivity(), MyGamesActivity.class);
                            startActivity(intent3);
                            GlobalStatistics.SendStatisticsInfo(2, "我的", "我的游戏", "", "0", 0);
                            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("home_page","进入我的游戏");
                        }
                        break;
                    case 4:
                        if(DataHelper.getInstance().getUserinfo().getToken() == null || DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
                            getProtocolLogin(APPLOGIN);
                        }else{
                            Intent intent = new Intent(getActivity(), MyGamesActivity.class);
                            intent.putExtra("openType", 2);
                            startActivity(intent);
                            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_record","我的游戏打卡");
                        }
                        break;
                    case 5:
                        if(DataHelper.getInstance().getUserinfo().getToken() == null || DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
                            getProtocolLogin(APPLOGIN);
                        }else{
                            Intent intent = new Intent(getActivity(), MyOrderActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case 6:
                        if(DataHelper.getInstance().getUserinfo().getToken() == null || DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
                            getProtocolLogin(APPLOGIN);
                        }else{
                            Intent intent = new Intent(getActivity(), InviteNewUsersActvitiy.class);
                            startActivity(intent);
                            GlobalStatistics.SendStatisticsInfo(2, "我的", "邀请注册", "", "0", 0);
                            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("home_page","进入邀请用户");
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        tabAdapter.setList(tabItem);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.rvTablist.setLayoutManager(layoutManager);
        binding.rvTablist.setAdapter(tabAdapter);
        binding.rvTablist.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Maps the strip's scroll to the slider thumb. translate1 is the scrollable
                // overshoot plus 60dp. For example, a 1500px content range on a 1080px screen at
                // density 3 gives 1500 - 1080 + 180 = 600.
                int scrollXLength = binding.rvTablist.computeHorizontalScrollRange();
                // Uses the full screen width as the visible strip width.
                int showRecylLength = getResources().getDisplayMetrics().widthPixels;
                float translate1 = scrollXLength-showRecylLength+60*getResources().getDisplayMetrics().density;
                // Example continued: after scrolling 300px right in total, endX[0] is 300.
                endX[0] = endX[0] +dx;
                // Travel of the thumb inside its track: track width minus thumb width. A 60px
                // track with a 20px thumb gives 40.
                float progress = ((ViewGroup)binding.viewSlipFront.getParent()).getWidth()- binding.viewSlipFront.getWidth();
                // Offset is endX / translate1 * travel, so 300 / 600 * 40 places the thumb 20px
                // along the track.
                binding.viewSlipFront.setTranslationX((endX[0] / translate1)*progress);

            }
        });

        //游戏单 初始化gamelist
        ShowGameListRecyceview();
    }

    private void initScrollListener() {
        // Drives the title bar from the vertical scroll of the page.
        binding.lineScroll.setOnVerticalScrollChangeListener((v, scrollY, oldScrollX, oldScrollY) -> {
            Log.d("scrollY:", "    " + scrollY);
            // Below 30px the title bar is removed entirely. Above that it stays visible, but its
            // alpha below still keeps it faint until img_height.
            if (scrollY<30) {
                binding.lyTitle.setVisibility(View.GONE);
            }else {
                binding.lyTitle.setVisibility(View.VISIBLE);
            }
            if (scrollY < img_height) {
                // Alpha is scrollY / img_height. With img_height 200, a scroll of 50 gives 50 *
                // 100 / 200 / 100 = 0.25, and 199 gives 0.995.
                binding.lyTitle.setAlpha(scrollY * 100f / img_height / 100);
            } else {
                binding.lyTitle.setAlpha(1);

            }


        });
    }

    private void updateview() {
        // Replies can arrive after the host is closing; without this guard the view and Glide
        // updates would run against a finishing activity.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Only code 200 replies update the screen; getJson has already filtered on the same code.
        if(mdata!=null && mdata.getCode() == 200) {

            // Header, steam block, tab listener and reviews are rebuilt only for the first page.
            // Load-more replies skip straight to appending posts.
            if (page == 1) {
                // Re-selects the first tab when that was the last one shown, so the view switching
                // stays consistent after a refresh.
                if (lastTabPos==0) {
                    binding.tab.getTabAt(0).select();
                }
                if(mdata.getData().getUserMine()!=null) {
                    if(DataHelper.getInstance().getUserinfo()!=null){
                        // The returned avatar is stored in the shared user info, and SendMainMsg
                        // tells the main screen to pick up the change.
                        DataHelper.getInstance().getUserinfo().setImg(mdata.getData().getUserMine().getAvatar());
                    }
                    binding.clTask.setVisibility(View.VISIBLE);
                    SendMainMsg();
                    // A null or empty grade hides the badge. Otherwise it shows "Lv." plus the
                    // grade, and setGradeShow picks its colours.
                    if (mdata.getData().getUserMine().getGrade()!=null && !"".equals(mdata.getData().getUserMine().getGrade())) {
                        binding.tvUserGrade.setVisibility(View.VISIBLE);
                        binding.tvUserGrade.setText("Lv."+mdata.getData().getUserMine().getGrade());
                        setGradeShow(mdata.getData().getUserMine().getGrade());
                    } else {
                        binding.tvUserGrade.setVisibility(View.GONE);
                    }
                    // The worn medal image is shown and opens the badge screen. It requires a
                    // token and returns through APPSETTING, which reloads.
                    if (mdata.getData().getUserMine().getMedal()!=null) {
                        binding.userMedal.setVisibility(View.VISIBLE);
                        Glide.with(context).load(mdata.getData().getUserMine().getMedal().getImg()).into(binding.userMedal);
                        binding.userMedal.setOnClickListener((View view) -> {
                            if (DataHelper.getInstance().getUserinfo().getToken() == null || DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                                getProtocolLogin(APPLOGIN);
                            }else {
                                Intent intent3 = new Intent(getActivity(), BadgeActivity.class);
                                startActivityForResult(intent3,APPSETTING);
                            }
                            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
                        });
                    } else {
                        binding.userMedal.setVisibility(View.GONE);
                    }
                    // The same avatar goes into both the header image and the compact title-bar
                    // image.
                    SetPicParams(mdata.getData().getUserMine().getAvatar(), binding.imageView);
                    SetPicParams(mdata.getData().getUserMine().getAvatar(), binding.imageView2);
                    binding.username.setText(mdata.getData().getUserMine().getUsername());
                    binding.userCollect.setText(mdata.getData().getUserMine().getFollow());
                    binding.userFocus.setText(mdata.getData().getUserMine().getFans());
                    binding.userZan.setText(mdata.getData().getUserMine().getBepraised());
                    // A non-empty mobile number from the server overwrites the phone in the shared
                    // user info.
                    if (mdata.getData().getUserMine().getMobile()!=null && !mdata.getData().getUserMine().getMobile().isEmpty()) {
                        DataHelper.getInstance().getUserinfo().setPhone(mdata.getData().getUserMine().getMobile());
                    }
                    // These listeners are set again on each first-page load. setOnClickListener
                    // replaces the previous one, so they do not stack.
                    binding.imageView.setOnClickListener((View view) -> {
                        if (DataHelper.getInstance().getUserinfo()==null || DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                            getProtocolLogin(APPLOGIN);
                        }else {
                            Intent intent2 = new Intent(getContext(), PersonalSettingActivity.class);
                            startActivityForResult(intent2, APPSETTING);
                            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("home_page", "进去个人信息");
                        }
                        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
                    });
                    binding.userName.setOnClickListener((View view) -> {
                        if (DataHelper.getInstance().getUserinfo()==null || DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                            getProtocolLogin(APPLOGIN);
                        }else {
                            Intent intent2 = new Intent(getContext(), PersonalSettingActivity.class);
                            startActivityForResult(intent2, APPSETTING);
                            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("home_page", "进去个人信息");
                        }
                        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
                    });
                    // Follow and fan taps silently do nothing when logged out, unlike the other
                    // entries, which send the user to login. arg_type "1" opens from the follow
                    // count and "2" from the fan count.
                    binding.userCollect.setOnClickListener(v -> {
                        if(DataHelper.getInstance().getUserinfo().getToken() != null && !DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
                            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("home_page","进入关注和粉丝");
                            Intent intent = new Intent(getContext(), AttentionAndFansActivity.class);
                            intent.putExtra("arg_type","1");
                            startActivityForResult(intent,APPSETTING);
                            GlobalStatistics.SendStatisticsInfo(2, "我的", "关注", "", "0", 0);
                        }
                        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    binding.userFocus.setOnClickListener(v -> {
                        if(DataHelper.getInstance().getUserinfo().getToken() != null && !DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
                            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("home_page","进入关注和粉丝");
                            Intent intent = new Intent(getContext(), AttentionAndFansActivity.class);
                            intent.putExtra("arg_type","2");
                            startActivityForResult(intent,APPSETTING);
                            GlobalStatistics.SendStatisticsInfo(2, "我的", "粉丝", "", "0", 0);
                        }
                        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                    });
                }
                if (mdata.getData().getMedalList()!=null) {
                    if(mdata.getData().getMedalList().getWearables().size()>0) {
                        Glide.with(getContext()).load(mdata.getData().getMedalList().getWearables().get(0).getImg());
                    }
                }
                // No steam info means no bound account: the bind entry is shown and opens the web
                // screen with opentype 1. A result of 1 under STEAMBIND reloads the profile.
                if (mdata.getData().getSteamInfo()==null) {
                    binding.newSteampsnLogin.setVisibility(View.GONE);
                    binding.newSteampsnNotlogin.setVisibility(View.VISIBLE);
                    binding.logined.setVisibility(View.GONE);
                    binding.newSteampsnNotlogin.setOnClickListener(view -> {
                        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("home_page","绑定steam");
                        Intent intent3 = new Intent(getContext(), AppWebActivity.class);
                        intent3.putExtra("opentype", 1);
                        startActivityForResult(intent3, STEAMBIND);
                        getActivity().overridePendingTransition(R.anim.slide_in_right,
                                R.anim.slide_out_left);
                        GlobalStatistics.SendStatisticsInfo(2, "我的", "绑定steam", "", "0", 0);
                        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
                    });

                } else {
                    // With steam info, the account card is filled in and opens the detail screen
                    // under STEAMINFO.
                    binding.newSteampsnLogin.setVisibility(View.VISIBLE);
                    binding.newSteampsnNotlogin.setVisibility(View.GONE);
                    binding.logined.setVisibility(View.VISIBLE);
                    Glide.with(getActivity()).load(mdata.getData().getSteamInfo().getAvatar()).into(binding.steamImg);
                    binding.steamname.setText(mdata.getData().getSteamInfo().getPersonaname());
                    binding.steamGrade.setText(mdata.getData().getSteamInfo().getLevel()+"级");
                    binding.steamTime.setText(mdata.getData().getSteamInfo().getGameage()+"年");
                    binding.steamOnline.setText(mdata.getData().getSteamInfo().getOnline());
                    binding.logined.setOnClickListener(v -> {
                        Intent intent3 = new Intent(getContext(), SteamPersonInfoActivity.class);
                        startActivityForResult(intent3, STEAMINFO);
                        getActivity().overridePendingTransition(R.anim.slide_in_right,
                                R.anim.slide_out_left);
                        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                    });
                }
                // The three summary figures come from the same steam info and are left unchanged
                // when it is null.
                if (mdata.getData().getSteamInfo()!=null) {
                    binding.dataFir.setText(mdata.getData().getSteamInfo().getGameprice());
                    binding.dataThr.setText(mdata.getData().getSteamInfo().getPlaytime());
                    binding.dataSec.setText(mdata.getData().getSteamInfo().getGamenum());
                }

                //动态数目
                if (mdata.getData().getDyNamic().getTotal()>0) {
                    mChildTab1.setText("动态"+"  " +mdata.getData().getDyNamic().getTotal());
                }else {
                    mChildTab1.setText("动态");
                }

                //tab切换的监听事件
                if (tabSelectedListener != null) {
                    binding.tab.removeOnTabSelectedListener(tabSelectedListener);
                }
                tabSelectedListener = new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        if (tab != null && tab.getText() != null){
                            // lastTabPos is the shared record of the visible tab. The list fillers
                            // check it before touching visibility, so a reply for a hidden tab
                            // does not take over the screen.
                            lastTabPos = tab.getPosition();
                            if (tab.getPosition() == 0) {
                                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("home_page","我的页面tab切换动态");
                                binding.snrRecyclerView.setVisibility(View.VISIBLE);
                                binding.snrRecyclerViewComment.setVisibility(View.GONE);
                                binding.brvGamelist.setVisibility(View.GONE);
                                binding.llGamelistCreate.setVisibility(View.GONE);
                                binding.llEmptyGamelist.setVisibility(View.GONE);
                                // mAdapter is null until the first profile reply has created it,
                                // so the empty check is skipped before that.
                                if(mAdapter!=null){
                                    if (mAdapter.getItemCount() == 0) {
                                        binding.llEmpty.setVisibility(View.VISIBLE);
                                        binding.snrRecyclerView.setVisibility(View.GONE);
                                    } else {
                                        binding.llEmpty.setVisibility(View.GONE);
                                        binding.snrRecyclerView.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else if (tab.getPosition() == 1) {
                                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("home_page","我的页面tab切换点评");
                                binding.snrRecyclerView.setVisibility(View.GONE);
                                binding.snrRecyclerViewComment.setVisibility(View.VISIBLE);
                                binding.brvGamelist.setVisibility(View.GONE);
                                binding.llGamelistCreate.setVisibility(View.GONE);
                                binding.llEmptyGamelist.setVisibility(View.GONE);
                                // Swaps between the review list and the shared empty placeholder
                                // based on how many items the adapter holds.
                                if (commentAdapter.getItemCount() == 0 ) {
                                    binding.llEmpty.setVisibility(View.VISIBLE);
                                    binding.snrRecyclerViewComment.setVisibility(View.GONE);
                                } else {
                                    binding.llEmpty.setVisibility(View.GONE);
                                    binding.snrRecyclerViewComment.setVisibility(View.VISIBLE);
                                }
                            } else if (tab.getPosition() == 2) {
                                //游戏单
                                binding.snrRecyclerView.setVisibility(View.GONE);
                                binding.snrRecyclerViewComment.setVisibility(View.GONE);
                                binding.llEmpty.setVisibility(View.GONE);
                                // An empty or null game-list data set shows the create-game-list
                                // placeholder. Otherwise it shows the grid and the create button.
                                if(gameListAdapter!=null) {
                                    if (gameListAdapter.getData()==null || gameListAdapter.getData().size()==0) {
                                        binding.llEmptyGamelist.setVisibility(View.VISIBLE);
                                        binding.llGamelistCreate.setVisibility(View.GONE);
                                        binding.brvGamelist.setVisibility(View.GONE);
                                    } else {
                                        binding.llEmptyGamelist.setVisibility(View.GONE);
                                        binding.llGamelistCreate.setVisibility(View.VISIBLE);
                                        binding.brvGamelist.setVisibility(View.VISIBLE);
                                    }
                                }
                                // When logged out, the placeholder is forced on whatever the
                                // adapter holds.
                                if (DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                                    binding.brvGamelist.setVisibility(View.GONE);
                                    binding.llGamelistCreate.setVisibility(View.GONE);
                                    binding.llEmpty.setVisibility(View.GONE);
                                    binding.llEmptyGamelist.setVisibility(View.VISIBLE);
                                }
                                //创建游戏单

                                binding.llEmptyGamelist.setOnClickListener(new OnDoubleClickListener() {
                                    @Override
                                    public void onNoDoubleClick(View v) {
                                        if(DataHelper.getInstance().getUserinfo()!=null && !DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                                            Intent intent = new Intent(getActivity(), CreateGameListActivity.class);
                                            // GAMELISTCREATE results always reload the game list
                                            // from page 1.
                                            startActivityForResult(intent, GAMELISTCREATE);
                                            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("home_page", "我的创建游戏单");
                                        }else {
                                            getProtocolLogin();
                                        }
                                    }
                                });
                                binding.tvGamelistCreate.setOnClickListener(v -> {
                                    if(DataHelper.getInstance().getUserinfo()!=null && !DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                                        Intent intent = new Intent(getActivity(), CreateGameListActivity.class);
                                        startActivityForResult(intent,GAMELISTCREATE);
                                        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("home_page", "我的创建游戏单");
                                    }else {
                                        getProtocolLogin();
                                    }
                                    ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                                });
                            }

                            // Switching tabs changes the content height, so the title bar state is
                            // recomputed from the actual scroll position.
                            resetTitleBarState();

                            ThinkingDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                        } else {
                            ThinkingDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                        }
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        if (tab != null && tab.getText() == null) {

                        }
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                };
                binding.tab.addOnTabSelectedListener(tabSelectedListener);
                // Reviews are only refreshed with first-page data; load-more pages do not touch
                // them.
                ShowCommentsRecyceview(mdata.getData().getComments().getList());
            }
            // Posts are handed over for every page; ShowDynamicRecyclerView decides between
            // replacing and appending using page.
            ShowDynamicRecyclerView(mdata.getData().getDyNamic().getList());
        }
    }

    /**
     * Picks the badge style from the numeric grade. An unparseable grade falls back to 0 and gets
     * the lowest band.
     */
    private void setGradeShow(String grade) {
        try {
            int gradeInt = NumberParseUtil.parseInt(grade, 0);
            // Bands are 0–3, 4–6, 7–9, 10–12, 13–15, 16–18, 19–21 and 22–25, each with its own
            // text colour and background. For example, grade "14" falls in 13–15 and gets the
            // fifteen styles.
            if (gradeInt<=3) {
                binding.tvUserGrade.setTextColor(getResources().getColor(R.color.dn_color_grade_text_white));
                binding.tvUserGrade.setBackgroundResource(R.drawable.bg_grade_three);
            }
            if (gradeInt>3&&gradeInt<=6) {
                binding.tvUserGrade.setTextColor(getResources().getColor(R.color.dn_color_grade_text_white));
                binding.tvUserGrade.setBackgroundResource(R.drawable.bg_grade_six);
            }
            if (gradeInt>6&&gradeInt<=9) {
                binding.tvUserGrade.setTextColor(getResources().getColor(R.color.dn_color_grade_text_white));
                binding.tvUserGrade.setBackgroundResource(R.drawable.bg_grade_nine);
            }
            if (gradeInt>9&&gradeInt<=12) {
                binding.tvUserGrade.setTextColor(getResources().getColor(R.color.dn_color_grade_text_twelve));
                binding.tvUserGrade.setBackgroundResource(R.drawable.bg_grade_twelve);
            }
            if (gradeInt>12&&gradeInt<=15) {
                binding.tvUserGrade.setTextColor(getResources().getColor(R.color.dn_color_grade_text_fifteen));
                binding.tvUserGrade.setBackgroundResource(R.drawable.bg_grade_fifteen);
            }
            if (gradeInt>15&&gradeInt<=18) {
                binding.tvUserGrade.setTextColor(getResources().getColor(R.color.dn_color_grade_text_eighteen));
                binding.tvUserGrade.setBackgroundResource(R.drawable.bg_grade_eightteen);
            }
            if (gradeInt>18&&gradeInt<=21) {
                binding.tvUserGrade.setTextColor(getResources().getColor(R.color.dn_color_grade_text_twentyone));
                binding.tvUserGrade.setBackgroundResource(R.drawable.bg_grade_twentyone);
            }
            if (gradeInt>21&&gradeInt<=25) {
                binding.tvUserGrade.setTextColor(getResources().getColor(R.color.dn_color_grade_text_twentyfive));
                binding.tvUserGrade.setBackgroundResource(R.drawable.bg_grade_twentyfive);
            }
            // Anything above 25 reuses the 22–25 styles.
            if (gradeInt>25) {
                binding.tvUserGrade.setTextColor(getResources().getColor(R.color.dn_color_grade_text_twentyfive));
                binding.tvUserGrade.setBackgroundResource(R.drawable.bg_grade_twentyfive);
            }
            binding.tvUserGrade.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }

    }

    /**
     * Central reload. Callers set page first: 1 to rebuild the screen, or a higher value from the
     * post list's load-more.
     */
    private void readUserInfo(){
        if(!DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
            //登录状态下读取我的信息
            NetThread mythread = new NetThread(myHandler);
            // Message code 1001 routes the reply through myHandler to getJson.
            mythread.getMyFragInfo(1001, DataHelper.getInstance().getUserinfo().getToken(), page);
            mythread.start();
            // Every call, including a post load-more, also restarts the game list from page 1.
            gameListPage = 1;
            loadGameList();
        }else{
            //停止刷新
            binding.refreshLayout.finishRefresh();
            //清空数据
            binding.imageView.setImageResource(R.mipmap.new_head);
            binding.imageView2.setImageResource(R.mipmap.new_head);
            binding.tvUserGrade.setVisibility(View.GONE);
            binding.userMedal.setVisibility(View.GONE);
            binding.username.setText("未登录");
            binding.userCollect.setText("0");
            binding.userFocus.setText("0");
            binding.newSteampsnNotlogin.setVisibility(View.VISIBLE);
            binding.newSteampsnLogin.setVisibility(View.GONE);
            // Adapters are emptied rather than discarded, so a later login refills the same
            // adapters.
            if (mAdapter != null) {
                mAdapter.setNewData(new ArrayList<>());
            }
            if (commentAdapter != null) {
                commentAdapter.setNewData(new ArrayList<>());
            }
            SendMainMsg();
            binding.clTask.setVisibility(View.GONE);
            binding.brvGamelist.setVisibility(View.GONE);
            binding.llGamelistCreate.setVisibility(View.GONE);
            // Shows the placeholder matching the selected tab: the shared empty view for posts and
            // reviews, and the create-game-list view for tab 2.
            if (binding.tab != null) {
                int type = binding.tab.getSelectedTabPosition();
                if (type == 0) {
                    binding.llEmpty.setVisibility(View.VISIBLE);
                    binding.llEmptyGamelist.setVisibility(View.GONE);
                } else if (type == 1) {
                    binding.llEmpty.setVisibility(View.VISIBLE);
                    binding.llEmptyGamelist.setVisibility(View.GONE);
                } else if (type == 2) {
                    binding.llEmpty.setVisibility(View.GONE);
                    binding.llEmptyGamelist.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    //设置数据填充界面
    private void getJson(String json) {
        // The spinner is stopped before the code check, so a failed reply still ends the
        // pull-to-refresh.
        if (binding.refreshLayout != null && binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.finishRefresh();
        }
        // Non-200 replies are dropped silently and mdata keeps its previous value.
        if (GsonCodeUtil.getInstance().parseCode(json) == 200) {
            Gson gson = new Gson();
            try {
                // Parse errors are swallowed, which leaves the screen as it was.
                mdata = gson.fromJson(json, MyData.class);
                if (mdata != null&&mdata.getData()!=null) {
                    updateview();
                }
            } catch (Exception e) {
            }
        }
    }

    //处理handle消息
    Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Replies can arrive after the user has left. Without this guard, parsers would touch
            // views and start activities on a dead host.
            if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                return;
            }
            // 1001 is the profile, 113 the unread counts, 2 a game-list page, 17 a post like and
            // 138 a game-list like. Code 0 is read but not used.
            switch (msg.what) {
                case 0:
                    String post = msg.getData().getString("json");
                    break;
                case 1001:
                    String jsonmy = msg.getData().getString("json");
                    getJson(jsonmy);
                    break;
                case 113:
                    String messageNotReadJson = msg.getData().getString("json");
                    parseNotReadJson(messageNotReadJson);
                    break;
                case 2:
                    String httpjson = msg.getData().getString("json");
                    parseGameList(httpjson);
                    break;

                case 17:
                    String json = msg.getData().getString("json");
                    RetSendComment(json);
                    break;
                case 138:
                    String json2 = msg.getData().getString("json");
                    RetSendGameComment(json2);
                    break;
                default:

                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * One-based page of the post list. The load-more listener advances it, and the refresh, login
     * and result paths reset it to 1.
     */
    private int page = 1;
    /**
     * Index of the tab the user last selected. It starts at 0 to match the first tab being
     * selected on creation.
     */
    private int lastTabPos = 0;
    /**
     * Set while a game-list request is in flight. Both parseGameList and loadMoreFail clear it, so
     * a reply or failure always re-enables loading.
     */
    private boolean isGameListLoading = false;
    private void loadGameList() {
        // Drops overlapping requests, so fast repeated load-more callbacks do not fetch the same
        // page twice.
        if (isGameListLoading) {
            return;
        }
        // No token, no request; the flag stays clear so a later login can load.
        if(DataHelper.getInstance().getUserinfo()==null || DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
            return;
        }
        String uid = DataHelper.getInstance().getUserinfo().getUid();
        isGameListLoading = true;
        NetThread getgamethreadthread = new NetThread(myHandler);
        // Message code 2 routes the reply to parseGameList. Order, page, user id and token go with
        // the request.
        getgamethreadthread.SetGameList(2, orderType,gameListPage,uid,DataHelper.getInstance().getUserinfo().getToken());
        getgamethreadthread.start();
    }
    /**
     * Applies one page of game lists. Page 1 replaces the adapter contents and later pages append
     * to them.
     */
    private void parseGameList(String httpjson) {
        // Cleared first so every outcome, including the early return below, re-enables loading.
        isGameListLoading = false;
        // An empty reply returns without rolling the page back.
        if (httpjson == null || "".equals(httpjson)) {
            return;
        }
       try {
            Gson gson = new Gson();
            GameListListData mdata = gson.fromJson(httpjson, GameListListData.class);
           if (mdata != null) {
               if (mdata.getCode() == 200) {
                   // Visibility is only changed while the game-list tab is showing, but the
                   // adapter is updated either way.
                   if (gameListPage == 1) {
                       if (mdata.getData()==null || mdata.getData().size()==0) {
                           if (lastTabPos==2) {
                               binding.brvGamelist.setVisibility(View.GONE);
                               binding.llEmpty.setVisibility(View.GONE);
                               binding.llEmptyGamelist.setVisibility(View.VISIBLE);
                               binding.llGamelistCreate.setVisibility(View.GONE);
                           }
                           // An empty first page clears stale items from an earlier account or
                           // refresh.
                           gameListAdapter.clear();
                           gameListAdapter.notifyDataSetChanged();
                       } else {
                           if (lastTabPos==2) {
                               binding.brvGamelist.setVisibility(View.VISIBLE);
                               binding.llGamelistCreate.setVisibility(View.VISIBLE);
                               binding.llEmpty.setVisibility(View.GONE);
                               binding.llEmptyGamelist.setVisibility(View.GONE);
                           }
                           binding.brvGamelist.loadMoreComplete();
                           gameListAdapter.setNewData(mdata.getData());
                       }

                   } else if (gameListPage > 1) {
                       if (lastTabPos==2) {
                           binding.brvGamelist.setVisibility(View.VISIBLE);
                           binding.llGamelistCreate.setVisibility(View.VISIBLE);
                           binding.llEmpty.setVisibility(View.GONE);
                           binding.llEmptyGamelist.setVisibility(View.GONE);
                       }
                       if (mdata.getData() == null || mdata.getData().size() == 0) {
                           binding.brvGamelist.loadMoreComplete();
                           binding.brvGamelist.loadMoreEnd();
                       } else {
                           gameListAdapter.addData(mdata.getData());
                           binding.brvGamelist.loadMoreComplete();
                       }
                   }
               } else {
                    // A non-200 reply only shows the server message; the page counter is not
                    // rolled back.
                    GlobalToast.showToastShort(mdata.getMsg());
               }
           } else {
               // A null parse result and any thrown exception both go through loadMoreFail.
               loadMoreFail();
           }
       } catch (Exception e) {
            loadMoreFail();
       }
    }
    /**
     * Rolls the page back so the next load-more retries the same one. A failed page 3 sets
     * gameListPage to 2, and the next load-more asks for 3 again.
     */
    private void loadMoreFail() {
        isGameListLoading = false;
        // The counter never drops below 0. A failed first page becomes 0, and the next load-more
        // moves it back to 1.
        if (gameListPage > 0) {
            gameListPage--;
        }
        if (binding.brvGamelist!=null) {
            binding.brvGamelist.loadMoreFail();
        }
    }
    /**
     * Builds the post list on the first call and updates it afterwards, using page to choose
     * between replacing and appending.
     */
    public void ShowDynamicRecyclerView(List<DyNamicList> mdatas) {
        //如果当前显示的用户帖子列表为空则直接替换API返回的，否则需要累加
        if(mAdapter==null){
            SquarePostByAdapter.OnItemClickListener mOnItemClickListener = new SquarePostByAdapter.OnItemClickListener() {

                public void SharePost(String pid, String name, String content) {
                }

                @Override

                public void PraiseClick(int pos, String text_pid, String handle, String type) {
                    // Sends the like or unlike; the reply comes back under code 17 to
                    // RetSendComment.
                    NetSendDing(text_pid, handle);
                }

                @Override
                public void OpenPost(String message, String message1, int pos) {
                    // Remembered so the detail screen's result 101 can adjust this item's like
                    // count.
                    positon = pos;
                    Intent intent = new Intent();

                    intent.putExtra("json", message);
                    intent.putExtra("type", message1);
                    intent.setClass(getContext(), AppContentActivity.class);
                    // Opens with the STEAMINFO code, so the detail screen's results 101 and 201
                    // are handled under that code in onActivityResult.
                    startActivityForResult(intent,STEAMINFO);
                    if ("1".equals(message1)) {
                        GlobalStatistics.SendStatisticsInfo(2, "我的", "动态", message, "0", 0);
                        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("home_page","我的页面跳转动态",message);
                    } else if ("2".equals(message1)) {
                        GlobalStatistics.SendStatisticsInfo(2, "我的", "文章", message, "0", 0);
                        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("home_page","我的页面跳转文章",message);
                    }
                }

                @Override
                public void OpenZone(String track_type, String track_id, String v_uid, String top_uid) {
                }

                @Override
                public void OpenInfocenter(String track_type, String track_id, String v_uid, String top_uid) {
                }

                @Override
                public void login() {
                    getProtocolLogin();
                }

                @Override
                public void shareMsg(DyNamicList dynamicList,String pos) {
                    clickShare(dynamicList);
                }
            };
            // On this first call the list is assumed non-null, and an empty list shows the shared
            // placeholder.
            if (mdatas.size() == 0) {
                binding.llEmpty.setVisibility(View.VISIBLE);
            } else {
                binding.llEmpty.setVisibility(View.GONE);
            }
            mAdapter = new SquarePostByAdapter(getActivity(), mdatas);
            mAdapter.setListener(mOnItemClickListener);

            //设置布局管理器
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            // Stable ids let the list keep item views across data changes. Together with the
            // 20-view cache they reduce rebinding while scrolling.
            mAdapter.setHasStableIds(true);
            binding.snrRecyclerView.setItemViewCacheSize(20);
            binding.snrRecyclerView.setDrawingCacheEnabled(true);
            binding.snrRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            binding.snrRecyclerView.setLayoutManager(layoutManager);
            // render（渲染）逻辑放在 adapter 里面
            binding.snrRecyclerView.setAdapter(mAdapter);
            //加载更多的监听事件
            binding.snrRecyclerView.setOnLoadMoreListener(true, 8, new ByRecyclerView.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    page=page+1;
                    readUserInfo();
                }
            }, 10);
        } else {
            // Updates that arrive while another tab is showing are dropped, so posts loaded then
            // are not applied.
            if (lastTabPos!=0) return;
            // A first page with items replaces the list. An empty or null first page shows the
            // placeholder and hides the list.
            if (page == 1) {
                if(mdatas!=null && mdatas.size()!=0) {
                    binding.llEmpty.setVisibility(View.GONE);
                    mAdapter.setNewData(mdatas);
                    if (lastTabPos==0) {
                        binding.snrRecyclerView.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.llEmpty.setVisibility(View.VISIBLE);
                    binding.snrRecyclerView.setVisibility(View.GONE);
                }
            } else {
                // Later pages append, then the footer state is settled. An empty page marks the
                // end.
                mAdapter.addData(mdatas);
                binding.snrRecyclerView.loadMoreComplete();
                if (mdatas == null || mdatas.size() == 0) {
                    binding.snrRecyclerView.loadMoreEnd();
                }
            }
        }
    }

    /**
     * Sharing requires the user to have accepted the protocol. Otherwise a consent popup is shown
     * first, and the share continues only when its callback reports a non-zero choice.
     */
    private void clickShare(DyNamicList dynamicList) {
        if (!DataHelper.getInstance().getProtocol()) {
            Private_popWindow.OnItemClickListener itemsOnClick = leftRight -> {
                if(leftRight != 0){
                    // Acceptance is saved and initThird runs before sharing, so the share can
                    // proceed without asking again.
                    DataHelper.getInstance().saveProtocol(true);
                    App uilApplication = ApplicationUtil.getUILApplication(getActivity());
                    if(uilApplication != null)
                        uilApplication.initThird();
                    ShareMsg(dynamicList);
                }
            };
            Private_popWindow popupWindow = new Private_popWindow(itemsOnClick, getContext());
            // The popup is shown 30ms later from a posted runnable, so it is anchored to a root
            // view that is attached.
            binding.rlAll.postDelayed(() -> {
                popupWindow.showAsDropDown(binding.rlAll);
            },30);
            return;
        }
        ShareMsg(dynamicList);
    }

    private void ShareMsg(DyNamicList dynamicList) {
        // A null post is ignored.
        if(dynamicList==null){
            return;
        }
        ShareDialog shareDialog = new ShareDialog(getActivity(),
                R.style.BottomSheetEdit);
        // Html.fromHtml turns the post's HTML into plain text for the share body.
        String content = String.valueOf(Html.fromHtml(dynamicList.getContent()));
        // Type "2" shares with the post's own title. Type "1" uses a fixed app tagline as the
        // title. Both use the first top picture when one exists, with image type 0, and otherwise
        // image type 1 with an empty path.
        if ("2".equals(dynamicList.getType())) {   //文章
            String path = "";
            if(dynamicList.getTopimg()!=null && dynamicList.getTopimg().getTotal()>0){
                path = dynamicList.getTopimg().getPics().get(0);
                shareDialog.setImgType(0);
            }else{
                // Without a top image, no image is passed. Image type 1 makes the sheet use the
                // launcher icon, and type 0 marks the remote first picture.
                shareDialog.setImgType(1);
            }
            // The share link is built from the post id and type.
            String url = UtilURL.getContentShareUrl(dynamicList.getId(),dynamicList.getType());
            shareDialog.setShareMsg(dynamicList.getTitle(),content, path, url, "", "");
        } else if ("1".equals(dynamicList.getType())) { //帖子
            String path = "";
            if(dynamicList.getTopimg()!=null && dynamicList.getTopimg().getTotal()>0){
                path = dynamicList.getTopimg().getPics().get(0);
                shareDialog.setImgType(0);
            }else{
                shareDialog.setImgType(1);
            }
            shareDialog.setShareMsg("猫修app 让游戏更简单",content, path, UtilURL.getContentShareUrl(dynamicList.getId(),dynamicList.getType()), "", "");
        }
        // Other post types skip setShareMsg, so the dialog is prepared and shown without a
        // message.
        shareDialog.setType(3);
        shareDialog.shareMsg();
        if ("1".equals(dynamicList.getType())) {
        }
        else if("2".equals(dynamicList.getType())){
        }
        // Collect, report, copy-link and blacklist choices only close the dialog here, and
        // blacklist also shows a success toast. The other callbacks are left empty.
        shareDialog.setClickListener(new ShareDialog.ClickListener() {
            @Override
            public void clickCollect() {
                if (shareDialog != null) shareDialog.dismiss();
            }

            @Override
            public void clickReport() {
                if (shareDialog != null) shareDialog.dismiss();
            }

            @Override
            public void clickCopyUrl() {
                if (shareDialog != null) shareDialog.dismiss();
            }

            @Override
            public void clickBlackList() {
                Toast.makeText(getActivity().getApplicationContext(),
                        "加入黑名单成功",
                        Toast.LENGTH_SHORT).show();
                if (shareDialog != null) shareDialog.dismiss();
            }

            @Override
            public void clickPic() {

            }

            @Override
            public void clickDelete(int type) {

            }

            @Override
            public void clickEdit() {

            }

            @Override
            public void clickSaveImg() {

            }

            @Override
            public void clickShareFriend() {

            }

            @Override
            public void clickShareType(int shareType) {

            }

            @Override
            public void shareResult() {

            }
        });
        shareDialog.show();
    }

    /**
     * Builds the review list on the first call. Later calls always replace its data, but only
     * change visibility when the review tab is showing.
     */
    public void ShowCommentsRecyceview(List<CommentList> mdatas) {
        if (commentAdapter==null) {
            CommentPostAdapter.OnItemClickListener mOnItemClickListener = new CommentPostAdapter.OnItemClickListener() {


                @Override
                public void WantPlay(String gamename) {
                }

                @Override
                public void SharePost(String pid, String name, String content) {
                }

                @Override
                public void PraiseClick(int pos, String text_pid, String handle) {
                }

                @Override
                public void OpenPost(String message, String message1, int pos) {
                    Intent intent = new Intent();
                    intent.putExtra("json", message);
                    intent.setClass(getContext(), AppXsCommentInnerActivity.class);
                    startActivityForResult(intent, XSCOMMENT_LIST);
                    GlobalStatistics.SendStatisticsInfo(2, "我的", "点评", message, "0", 0);
                }

                @Override
                public void OpenZone(String track_type, String track_id, String v_uid, String top_uid) {
                }

                @Override
                public void OpenInfocenter(String track_type, String track_id, String v_uid, String top_uid) {
                }

                @Override
                public void ClickGame(String message, String gamename) {
                    Intent intent = new Intent();
                    intent.putExtra("json", message);
                    // context is the fragment's context field from the Fragmentation base class,
                    // which is also cast to Activity for the transition.
                    intent.setClass(context, AppXsActivity.class);
                    intent.putExtra("isorigin", 0);
                    intent.putExtra("statisticsaction",2);
                    intent.putExtra("statisticsad", "0");
                    intent.putExtra("statisticschannel", "游戏");
                    intent.putExtra("statisticstab", gamename);
                    startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("home_page","我的页面跳转游戏详情", gamename);
                }

            };

            //设置布局管理器
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            commentAdapter = new CommentPostAdapter(getActivity(), mdatas);
            commentAdapter.setListener(mOnItemClickListener);
            // Same view caching as the post list: stable ids plus a 20-view cache.
            commentAdapter.setHasStableIds(true);
            binding.snrRecyclerViewComment.setItemViewCacheSize(20);
            binding.snrRecyclerViewComment.setDrawingCacheEnabled(true);
            binding.snrRecyclerViewComment.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            binding.snrRecyclerViewComment.setLayoutManager(layoutManager);
            // render（渲染）逻辑放在 adapter 里面
            binding.snrRecyclerViewComment.setAdapter(commentAdapter);


        } else {
            // Data is replaced even when another tab shows, so the reviews are current when the
            // user switches back.
            commentAdapter.setNewData(mdatas);
            if (lastTabPos!=1) return;
            if (commentAdapter.getItemCount() == 0) {
                binding.llEmpty.setVisibility(View.VISIBLE);
                binding.snrRecyclerViewComment.setVisibility(View.GONE);
            } else {
                binding.llEmpty.setVisibility(View.GONE);
                binding.snrRecyclerViewComment.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds the game-list grid once, from initView, with an empty adapter that parseGameList
     * fills.
     */
    public void ShowGameListRecyceview() {
        gameListAdapter = new GameListAdapter(getActivity(), new ArrayList<>());
        gameListAdapter.setHasStableIds(true);
        gameListAdapter.setOpenType(1);
        gameListAdapter.setListener(new GameListAdapter.OnItemClickListener() {
            @Override
            public void clickItem(int position, GameListListData.DataDTO gamelistList) {
                // Opens the editor under GAMELIST. A result of 1 reloads from page 1, and any
                // other result only redraws the adapter.
                if (gamelistList != null) {
                    Intent intent = new Intent(getContext(),GameListEditActivity.class);
                    intent.putExtra("id",gamelistList.getId());
                    startActivityForResult(intent,GAMELIST);
                }

            }

            @Override
            public void PraiseClick(int positon, String gameid, String actionstr,String username) {
                // Likes need a token. The position and action are stored before the request so the
                // reply can be applied to that item.
                if(DataHelper.getInstance().getUserinfo().getToken() == null || DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
                    getProtocolLogin();
                }else{
                    gamePosition = positon;
                    gameActionStr = actionstr;
                    NetSendGameDian(gameid, actionstr);
                }
            }
        });
        // Three columns.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),3);
        binding.brvGamelist.setItemViewCacheSize(20);
        binding.brvGamelist.setDrawingCacheEnabled(true);
        binding.brvGamelist.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        binding.brvGamelist.setLayoutManager(layoutManager);
        // The check keeps a second call from adding a second decoration, which would double the
        // gaps.
        if (binding.brvGamelist.getItemDecorationCount() == 0) {
            binding.brvGamelist.addItemDecoration(new RecyclerView.ItemDecoration(){
                final int space = UIUtil.dip2px(getContext(), 10);
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // Spreads a 10dp gap across the three columns. With space 30px and column
                    // index 1, left is 10 and right is 30 - 20 = 10. Index 0 gives left 0, right
                    // 20; index 2 gives left 20, right 0. Every item also gets a 30px bottom gap.
                    int i = gamePosition % 3;
                    //计算每个item会占用的距离
                    outRect.left = i * space / 3;
                    outRect.right = space - ((i + 1) * space / 3);
                    outRect.bottom = space;
                }
            });
        }
        binding.brvGamelist.setAdapter(gameListAdapter);
        // Load-more is refused while a request is in flight or while the grid is empty. The page
        // is advanced before loading, and loadMoreFail rolls it back.
        binding.brvGamelist.setOnLoadMoreListener(true, 10, new ByRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (isGameListLoading) return;
                if (gameListAdapter!=null && gameListAdapter.getItemCount()<=0) return;
                gameListPage = gameListPage+1;
                loadGameList();
            }
        });

    }

    private void NetSendDing(String bid, String handle) {

        //点赞，取消赞接口

        NetThread mythread = new NetThread(myHandler);
        // Message code 17 routes the reply to RetSendComment.
        mythread.SetPostParamByFeedearnCommentOper(17, DataHelper.getInstance().getUserinfo().getToken(),
                "3", bid, handle, "");
        mythread.start();
    }

    //Send请求返回json
    private void RetSendComment(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.getInt("code");
            String retstr = "";
            if (code == 200) {
                retstr = jsonObject.getString("data");
            } else {
                retstr = jsonObject.getString("msg");
            }
            Toast ts = Toast.makeText(getContext(), retstr, Toast.LENGTH_SHORT);
            ts.show();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    private void NetSendGameDian(String bid, String handle) {
        //喜欢该游戏
        NetThread mythread = new NetThread(myHandler);
        // Same endpoint as the post like with a different type argument. Message code 138 routes
        // the reply to RetSendGameComment.
        mythread.SetPostParamByFeedearnCommentOper(138,DataHelper.getInstance().getUserinfo().getToken(),"6",bid,handle,"");
        mythread.start();
    }
    //Send请求返回json
    private void RetSendGameComment(String json){
        try{
            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.getInt("code");
            String retstr = "";
            if (code == 200) {
                retstr = jsonObject.getString("data");
                // The bounds check covers an adapter that shrank since the tap, for example after
                // a reload.
                if (gameListAdapter != null && gamePosition<gameListAdapter.getItemCount()) {
                    if("positive".equals(gameActionStr)) {
                        gameListAdapter.getData().get(gamePosition).setIszan(true);
                    } else if ("del".equals(gameActionStr)){
                        gameListAdapter.getData().get(gamePosition).setIszan(false);
                    }
                }
            }else{
                retstr = jsonObject.getString("msg");
            }
            GlobalToast.showToastShort(retstr);

        }catch (JSONException e) {
            e.printStackTrace();
        }catch (Exception e) {
            e.printStackTrace();

        }
    }
    private void SetPicParams(String url, ImageView view) {
        // High priority, no crossfade, all cache variants stored, and an error drawable when
        // loading fails.
        RequestOptions options = new RequestOptions()
                //优先级
                .priority(Priority.HIGH)
                //不使用动画
                .dontAnimate()
                //缓存所有版本的图像
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                //错误图
                .error(R.mipmap.ic_error);
        Glide.with(context).load(url).apply(options).into(view);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any APPLOGIN result reloads, including a cancelled login; readUserInfo then shows the
        // logged-out state again.
        if (requestCode == APPLOGIN) {
            page = 1;
            readUserInfo();
        }
        if(requestCode == STEAMBIND && resultCode == 1){
            page = 1;
            readUserInfo();
        }
        // A result of 1 from the steam detail screen reloads here and also asks the host to
        // refresh its own copy of the user info.
        if(requestCode == STEAMINFO && resultCode == 1){

            page = 1;
            readUserInfo();

            if (getActivity() != null && !getActivity().isFinishing()) {
                // Assumes the host activity is MainActivity; another host would fail on this cast.
                MainActivity mainActivity = (MainActivity)getActivity();
                if (mainActivity!=null) {
                    mainActivity.getMyInfo();
                }
            }
        }
        if(requestCode == APPSETTING){
            page = 1;
            readUserInfo();
        }
        // Scan results are forwarded only under the APPLOGIN code.
        if (requestCode == APPLOGIN) {
            if(m_scan != null)
                m_scan.onScanResult(requestCode,resultCode,data);
        }
        // Result 101 from a post detail adjusts the like count of the post at positon. Action "1"
        // adds one, and any other non-empty action subtracts one but never goes below 0.
        if(requestCode == STEAMINFO && resultCode == 101){
            if (mAdapter != null && mAdapter.getData().size() > positon) {
                String action = "";
                if (data != null) {
                    // With no intent data, action stays empty and nothing changes.
                    action = data.getExtras().getString("action");
                }
                if (action != null && !"".equals(action)) {
                    if (mAdapter.getData().get(positon).getEvaluate() != null) {
                        // For example, a count of 4 becomes 5 for "1", or 3 for any other action;
                        // a count of 0 stays 0.
                        if ("1".equals(action)) {
                            mAdapter.getData().get(positon).getEvaluate().setPositive(mAdapter.getData().get(positon).getEvaluate().getPositive() + 1);
                        }else {
                            if (mAdapter.getData().get(positon).getEvaluate().getPositive()>0) {
                                mAdapter.getData().get(positon).getEvaluate().setPositive(mAdapter.getData().get(positon).getEvaluate().getPositive() - 1);
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
        if(requestCode == XSCOMMENT_LIST && resultCode == 201){
            page = 1;
            readUserInfo();
        }

        if(requestCode == STEAMINFO && resultCode == 201){
            page = 1;
            readUserInfo();
        }

        // A result of 1 means the game list changed and reloads from page 1. Otherwise the grid is
        // only redrawn to pick up edits made to shared items.
        if (requestCode == GAMELIST) {
            if(resultCode == 1){
                gameListPage = 1;
                loadGameList();
            } else {
                if (gameListAdapter!=null) {
                    gameListAdapter.notifyDataSetChanged();
                }
            }
        }
        // Any result from the create screen reloads the game list from page 1.
        if (requestCode == GAMELISTCREATE) {
            gameListPage = 1;
            loadGameList();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    //通知主界面
    private void SendMainMsg() {
        // Posts message code 1001 to the application's main handler so the main screen refreshes.
        // It assumes getUILApplication returns an application here.
        App application = ApplicationUtil.getUILApplication(getActivity());
        application.getMyMainHandler().sendEmptyMessage(1001);
    }
    //protocola 是指协议弹窗
    private void getProtocolLogin() {
        if (!DataHelper.getInstance().getProtocol()) {
            Private_popWindow.OnItemClickListener itemsOnClick = leftRight -> {
                if(leftRight != 0){
                    DataHelper.getInstance().saveProtocol(true);
                    App uilApplication = ApplicationUtil.getUILApplication(getActivity());
                    if(uilApplication != null)
                        uilApplication.initThird();
                    Intent intent = new Intent();
                    intent.setClass(getContext(), AppLoginActivity.class);
                    startActivity(intent);
                }
            };
            Private_popWindow popupWindow = new Private_popWindow(itemsOnClick, getContext());
            binding.rlAll.postDelayed(() -> {
                popupWindow.showAsDropDown(binding.rlAll);
            },30);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(getContext(), AppLoginActivity.class);
        startActivity(intent);
    }

    /**
     * Same flow as the overload above, but login is started for a result. With APPLOGIN the return
     * lands in onActivityResult and reloads the profile.
     */
    private void getProtocolLogin(int requestCode) {
        if (!DataHelper.getInstance().getProtocol()) {
            Private_popWindow.OnItemClickListener itemsOnClick = leftRight -> {
                if(leftRight != 0){
                    DataHelper.getInstance().saveProtocol(true);
                    App uilApplication = ApplicationUtil.getUILApplication(getActivity());
                    if(uilApplication != null)
                        uilApplication.initThird();
                    Intent intent = new Intent();
                    intent.setClass(getContext(), AppLoginActivity.class);
                    startActivityForResult(intent,requestCode);
                }
            };
            Private_popWindow popupWindow = new Private_popWindow(itemsOnClick, getContext());
            binding.rlAll.postDelayed(() -> {
                popupWindow.showAsDropDown(binding.rlAll);
            },30);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(getContext(), AppLoginActivity.class);
        startActivityForResult(intent,requestCode);
    }

    /**
     * Public entry for other screens: a full reload from the first page.
     */
    public void updateMsg() {
        page = 1;
        readUserInfo();
    }

    //获取未读消息接口
    private void getNotReadList() {
        // Only a null token skips the request; an empty token is still sent.
        if (DataHelper.getInstance().getUserinfo()!=null
                && DataHelper.getInstance().getUserinfo().getToken()!=null) {
            NetThread getMessageNotReadthread = new NetThread(myHandler);
            getMessageNotReadthread.SetParamByMessageNotRead(113,DataHelper.getInstance().getUserinfo().getToken());
            getMessageNotReadthread.start();
        } else {
            binding.ivImgCircle.setVisibility(View.GONE);
        }
    }
    /**
     * Shows the message dot when the four unread counters sum to more than 0. Null, empty or "0"
     * values count as 0, and unparseable numbers also fall back to 0.
     */
    private void parseNotReadJson(String json) {
        if (json != null && !"".equals(json)) {
            if (GsonCodeUtil.getInstance().parseCode(json) == 200) {
                try {
                    Gson gson = new Gson();
                    MessageNotReadResultData notReadResultData = gson.fromJson(json, MessageNotReadResultData.class);
                    if (notReadResultData != null && notReadResultData.getData()!=null) {
                        MessageNotReadData notReadData = notReadResultData.getData();
                        int getUpvoteunread = 0;
                        int getCommentunread = 0;
                        int getFollowunread = 0;
                        int getLetterunread = 0;
                        if (notReadData.getUpvoteunread()!=null && !"".equals(notReadData.getUpvoteunread()) && !"0".equals(notReadData.getUpvoteunread())) {
                            try {
                                getUpvoteunread = NumberParseUtil.parseInt(notReadData.getUpvoteunread(), 0);
                            } catch (Exception e) {
                            }
                        }
                        if (notReadData.getCommentunread()!=null && !"".equals(notReadData.getCommentunread()) && !"0".equals(notReadData.getCommentunread())) {
                            try {
                                getCommentunread = NumberParseUtil.parseInt(notReadData.getCommentunread(), 0);
                            } catch (Exception e) {
                            }
                        }
                        if (notReadData.getFollowunread()!=null && !"".equals(notReadData.getFollowunread()) && !"0".equals(notReadData.getFollowunread())) {
                            try {
                                getFollowunread = NumberParseUtil.parseInt(notReadData.getFollowunread(), 0);
                            } catch (Exception e) {
                            }
                        }
                        if (notReadData.getLetterunread()!=null && !"".equals(notReadData.getLetterunread()) && !"0".equals(notReadData.getLetterunread())) {
                            try {
                                getLetterunread = NumberParseUtil.parseInt(notReadData.getLetterunread(), 0);
                            } catch (Exception e) {
                            }
                        }
                        // For example, 2 upvotes, 0 comments, 0 follows and 1 letter sum to 3,
                        // which shows the dot; all zeros hide it. Non-200 or unreadable replies
                        // leave the dot as it was.
                        if (getUpvoteunread+getCommentunread+getFollowunread+getLetterunread>0) {
                            showMsgCircle(true);
                        } else {
                            showMsgCircle(false);
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Posted so the scroll position is read after the tab switch has laid out the new content.
     */
    private void resetTitleBarState() {
        binding.lineScroll.post(() -> {
            int scrollY = binding.lineScroll.getScrollY();
            // Uses img_height as the only threshold. Below 200 the bar is hidden and transparent,
            // above it fully shown, with no partial alpha until the next scroll event.
            if (scrollY< img_height) {
                binding.lyTitle.setVisibility(View.GONE);
                binding.lyTitle.setAlpha(0f);
            }else {
                binding.lyTitle.setVisibility(View.VISIBLE);
                binding.lyTitle.setAlpha(1f);
            }
        });
    }

    public void showMsgCircle(boolean isShow) {
        if (isShow) {
            binding.ivImgCircle.setVisibility(View.VISIBLE);
        } else {
            binding.ivImgCircle.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TabSelectedEvent event) {
        if (event != null) {
            binding.lineScroll.scrollTo(0,0);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Polling here rather than in onCreateView refreshes the dot after the user returns from
        // the message centre or another screen.
        getNotReadList();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request 101, the scan starts only when at least one result came back and every
        // permission was granted; a single denial ends the handler.
        if (requestCode == 101 && grantResults.length > 0) {
            for (int grantResult : grantResults) {
                if (PackageManager.PERMISSION_GRANTED != grantResult) {
                    return;
                }
            }
            if(m_scan == null)
                m_scan = new AppScan(getContext(),DataHelper.getInstance().getUserinfo().getUsername());
            m_scan.goScan();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView; onDestroy runs once per instance, so each
        // registration is removed once.
        EventBus.getDefault().unregister(this);//取消注册
    }

}
