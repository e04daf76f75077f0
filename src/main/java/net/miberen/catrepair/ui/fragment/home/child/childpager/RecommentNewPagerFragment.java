/*
 * Runs a home-feed tab that stacks a banner carousel, one ad image, a horizontal hot-topic strip
 * and a paged post list inside a pull-to-refresh scroller. Background NetThread requests post
 * their replies to myHandler, which routes them by message code. getJson rebuilds the banner,
 * topics and list when lastid is "0" and appends a page otherwise, and lastid and listVersion
 * carry between requests. The list reply and the ad reply can arrive in either order, and both
 * firstPageLoaded and adResolved must be true before maybeShowRecommendAtTop scrolls the list
 * start to the viewport top or checkAndShowGuide puts a one-time new-user overlay over the
 * activity content. A SharedPreferences flag records that the guide was confirmed, the m*Guide*
 * fields track it for this fragment, and lifecycle callbacks reset those fields, while EventBus
 * events force a refresh on tab reselection and patch like counts in place.
 */
package net.miberen.catrepair.ui.fragment.home.child.childpager;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;
import com.zhpan.indicator.IndicatorView;
import com.renlaria.fragmentation.SupportFragment;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.App;
import net.miberen.catrepair.ApplicationUtil;
import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.HomeHotTopicSingleAdapter;
import net.miberen.catrepair.adapter.InterestlistAdapter;
import net.miberen.catrepair.data.ThreadInfoData;
import net.miberen.catrepair.data.ad.HomeCatADData;
import net.miberen.catrepair.data.newrecomment.HotTopicData;
import net.miberen.catrepair.data.newrecomment.NewRecommentListData;
import net.miberen.catrepair.data.topic.TopicData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.event.CommentLikeStatusEvent;
import net.miberen.catrepair.event.TabSelectedEvent;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalStatistics;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.ui.activity.AppContentActivity;
import net.miberen.catrepair.ui.activity.AppLoginActivity;
import net.miberen.catrepair.ui.activity.AppXsActivity;
import net.miberen.catrepair.ui.activity.NewHtmlWebActivity;
import net.miberen.catrepair.ui.activity.OtherPersonalHomepageActivity;
import net.miberen.catrepair.ui.activity.SendMsgNewActivity;
import net.miberen.catrepair.ui.activity.TopicInnerActivity;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.UtilURL;
import net.miberen.catrepair.view.CornerImageView;
import net.miberen.catrepair.view.GuideOverlayView;
import net.miberen.catrepair.view.Private_popWindow;
import net.miberen.catrepair.view.ShareDialog;
import net.miberen.catrepair.view.customheader.ClassicsHeader;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class RecommentNewPagerFragment extends SupportFragment {

    /**
     * Bundle key under which newInstance stores the type string and onCreate reads it back into
     * mTitle.
     */
    private static final String ARG_TYPE = "arg_type";
    /** 引导页 SharedPreferences */
    private static final String SP_NAME_GUIDE = "guide_pref";
    /**
     * Boolean key in the guide_pref file. A missing key reads as false, so a fresh install shows
     * the guide, and only the confirm button in showGuideOverlay writes it as true through
     * markGuideShown.
     */
    private static final String SP_KEY_GUIDE_SHOWN = "guide_recommend_shown";

    private String mTitle;
    /**
     * Passes the type through the arguments Bundle, which the framework keeps when it re-creates
     * the fragment. onCreate reads it from there, so a fragment built with the bare constructor
     * would have no arguments.
     */
    public static RecommentNewPagerFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_TYPE, type);
        RecommentNewPagerFragment fragment = new RecommentNewPagerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private ConsecutiveScrollerLayout line_scroll;
    private SmartRefreshLayout refreshLayout;
    private InterestlistAdapter adapter;
    private HomeHotTopicSingleAdapter hotTopicAdapter;
    /**
     * Adapter position of the last post opened through OpenPost; the refresh listener and the
     * 101/201 result branch of onActivityResult set it back to 0.
     */
    private int positon = 0;
    private ConstraintLayout cl_all;
    private ImageView iv_sendMsgNew;
    private XBanner mBanner;   //Banner
    private IndicatorView mNavIndicator;
    /**
     * Paging cursor sent with every list request. "0" means first page, and getJson uses that
     * value to choose between replacing and appending. onLoadMore sets it to the id of the last
     * adapter item, so every refresh path must reset it to "0" before calling getHomeList, or the
     * reply is appended instead of replacing the list.
     */
    private String lastid = "0";
    /** 列表版本；拉取列表时在请求中带上。 */
    private String listVersion = "";
    private CornerImageView iv_cloudImage;
    private CornerImageView ivad;
    private LayoutInflater layoutInflater;
    /**
     * First element of the latest ad reply; initAD's click listener captures this object to decide
     * login and navigation.
     */
    private HomeCatADData adData;
    /**
     * Reply whose banner list was last built through initHeadImage in getJson.
     */
    private NewRecommentListData firstData;
    //网络请求当前所有列表信息
    private ByRecyclerView brv_recommend;
    private RecyclerView rv_topicList;

    /** 首次进入时是否仍需把推荐列表起点定位到视口顶部。 */
    private boolean pendingInitialAnchor = true;
    /**
     * Becomes true once a lastid "0" reply has been processed, even an empty one. Only
     * resetInitialAnchorState clears it, and that runs only from initView, so later refreshes keep
     * it true.
     */
    private boolean firstPageLoaded = false;
    /** 首页广告是否已处理完（或本来无广告），避免在广告出现前就把列表锁回顶部。 */
    private boolean adResolved = false;
    /**
     * Counts scroll corrections made by continueInitialAnchorIfNeeded. At
     * MAX_INITIAL_ANCHOR_ATTEMPTS (8) the loop stops even when still more than 1 px off, so a
     * layout that keeps shifting cannot keep it running without end.
     */
    private int initialAnchorAttempts = 0;
    private static final int MAX_INITIAL_ANCHOR_ATTEMPTS = 8;
    /** Skip the first refresh from ViewPager internal reattach when we already load at onCreateView. */
    private boolean hasSkippedInitialTabRefresh = false;

    // ===== 引导遮罩层 =====
    private ViewGroup mGuideOverlay;
    private GuideOverlayView mGuideOverlayView;
    private FrameLayout mHighlightBanner;
    private FrameLayout mHighlightAd;
    private Button mBtnConfirm;
    /** 遮罩是否当前显示中（不使用 visibility 控制，由 addView/removeView 完全操控） */
    private boolean mGuideShowing = false;
    /** 是首页推荐 Tab 就绪后，新用户引导请求遮罩；仅互斥执行一次 */
    private boolean mNeedShowGuide = false;
    private boolean mGuideHandled = false;   // 是否已处理（显示或跳过）

    /**
     * Built with no Looper argument, so it binds to the Looper of the thread that constructs the
     * fragment, and every reply below is handled there, between other tasks on that thread's
     * queue. The replies in turn touch views, so this must be the main thread.
     */
    Handler myHandler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            // 宿主 Activity 已销毁时不再用 getActivity() 等，避免 "Fragment not attached to Activity"
            if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                return;
            }
            String resultStr;
            // The cases match the first argument given to the NetThread setup calls: 2 from
            // getHomeList, 17 from NetSendDing and 111 from loadAd. Each payload is read as a
            // string under the "json" key.
            switch(msg.what){
                case 0:
                    resultStr=msg.getData().getString("json");
                    break;

                case 2:
                    // Stops the pull-to-refresh spinner before parsing, so the header closes on
                    // failed or unparsable replies too, not only on success.
                    if (refreshLayout != null && refreshLayout.isRefreshing()) {
                        refreshLayout.finishRefresh();
                    }
                    resultStr=msg.getData().getString("json");
                    getJson(resultStr);
                    break;
                case 17:
                    resultStr=msg.getData().getString("json");
                    RetSendZan(resultStr);
                    break;
                case 111:
                    resultStr=msg.getData().getString("json");
                    retAdComment(resultStr);
                    break;
            }

            super.handleMessage(msg);
        }

    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes creation through newInstance; with no arguments Bundle, getArguments() returns
        // null and this line throws.
        mTitle = getArguments().getString(ARG_TYPE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.home_fragment_child_pager_recomment_new,container, false);
        initView(view);
        // 注册 EventBus - 检查是否已注册，避免重复注册
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    private void initView(View view) {
        brv_recommend=view.findViewById(R.id.brv_recommend);
        refreshLayout=view.findViewById(R.id.refreshLayout);
        line_scroll = view.findViewById(R.id.line_scroll);
        cl_all=view.findViewById(R.id.cl_all);
        mBanner = view.findViewById(R.id.send_xbanner);
        mNavIndicator = view.findViewById(R.id.indicator_navi_block);
        iv_cloudImage=view.findViewById(R.id.cloud_image);
        ivad=view.findViewById(R.id.iv_ad);
        rv_topicList=view.findViewById(R.id.rv_topicList);
        iv_sendMsgNew=view.findViewById(R.id.iv_sendMsgNew);
        // Pull-to-refresh header with a height of 60 dp; the listener below treats every pull as a
        // reload from the first page.
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setHeaderHeight(60);  //dp
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRecommendAnchoredAtTop();
                //重置页码，刷新第一页
                positon= 0;
                lastid="0";
                listVersion="";
                // Reloads both the ad and the first page, and their replies may arrive in either
                // order. This path does not call resetInitialAnchorState, so firstPageLoaded and
                // adResolved stay true from the first load and pendingInitialAnchor keeps whatever
                // value the first anchor pass left.
                loadAd();
                getHomeList();
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("main_page", "推荐刷新");
            }
        });

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mScreenWidth = dm.widthPixels;


        //热门话题列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv_topicList.setLayoutManager(layoutManager);
        hotTopicAdapter=new HomeHotTopicSingleAdapter(context);
        // A tapped topic opens its inner page by id and logs its name; a null item is ignored.
        hotTopicAdapter.setClickListener(new HomeHotTopicSingleAdapter.ClickListener() {
            @Override
            public void clickItem(HotTopicData hotTopicData) {
                if (hotTopicData != null) {
                    Intent intent = new Intent(getContext(), TopicInnerActivity.class);
                    intent.putExtra("arg_id", hotTopicData.getId());
                    startActivity(intent);
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("main_page", "话题名称", hotTopicData.getName());
                }
            }
        });
        rv_topicList.setAdapter(hotTopicAdapter);

        adapter =new InterestlistAdapter(getContext());
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
        adapter.setListener(new InterestlistAdapter.OnItemClickListener() {
            @Override
            public void OpenPost(String mxid, String mxtype, int mPosition) {
                positon=mPosition;
                Intent it = new Intent();
                it.putExtra("json", mxid);
                it.putExtra("type", mxtype);
                it.setClass(getContext(), AppContentActivity.class);
                startActivityForResult(it,101);
                // Only types "1" and "2" send statistics; any other type still opens the post but
                // logs nothing.
                if("1".equals(mxtype)){
                    GlobalStatistics.SendStatisticsInfo(2, "推荐", "动态", mxid, "0", 0);
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("main_page", "动态", mxid);
                }else if("2".equals(mxtype)){
                    GlobalStatistics.SendStatisticsInfo(2, "推荐", "文章", mxid, "0", 0);
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("main_page", "文章", mxid);
                }
            }

            @Override
            public void OpenZone(String fid, String fname, String entityid, String entityname) {

            }

            @Override
            public void OpenInfocenter(String id, String infoId, String uid, String entityname) {

            }

            @Override
            public void SharePost(String id, String uid, String entityname) {

            }

            // The position p is not used. The like request goes out with code 17, and its reply
            // (RetSendZan) only shows a toast, so the row itself is updated only when a
            // CommentLikeStatusEvent arrives.
            @Override
            public void PraiseClick(int p, String id, String uid, String entityname) {
                NetSendDing(id,uid,entityname);
            }

            @Override
            public void ClickUser(String ID) {
                //点击头像
                Intent intent = new Intent(getContext(), OtherPersonalHomepageActivity.class);
                intent.putExtra("arg_id", ID);
                startActivity(intent);
            }

            @Override
            public void login() {
                getProtocolLogin();
            }

            // Request code 1 has no branch in onActivityResult, so returning from the game page
            // changes nothing here.
            @Override
            public void clickGame(String gameid) {
                Intent it = new Intent();
                it.putExtra("json", gameid);
                it.setClass(getContext(), AppXsActivity.class);
                startActivityForResult(it,1);
            }

            @Override
            public void clickTopic(TopicData topicData) {
                if(topicData!=null){
                    Intent intent = new Intent(getContext(), TopicInnerActivity.class);
                    intent.putExtra("arg_id", topicData.getId()+"");
                    startActivity(intent);
                    GlobalStatistics.SendStatisticsInfo(2, "首页", "话题", topicData.getTitle(), "0", 0);
                }

            }

            @Override
            public void clickShare(ThreadInfoData detailsThreadInfoData) {
                // Without stored privacy consent, a popup asks first. Any choice other than
                // position 0 saves consent, calls initThird on the application when it is
                // available, and then shares. Position 0 ends with nothing shared.
                if (!DataHelper.getInstance().getProtocol()){
                    Private_popWindow.OnItemClickListener listener = position -> {
                        if(position!=0){
                            //弹出隐私政策
                            DataHelper.getInstance().saveProtocol(true);
                            App myApp = ApplicationUtil.getUILApplication(getActivity());
                            if (myApp != null) myApp.initThird();
                            ShareMsg(detailsThreadInfoData);
                        }
                    };
                    Private_popWindow popWindow = new Private_popWindow(listener,getContext());
                    cl_all.postDelayed(() -> popWindow.showAsDropDown(cl_all), 30);
                }else{
                    ShareMsg(detailsThreadInfoData);
                }
            }
        });
        // With stable ids on, RecyclerView relies on getItemId returning a fixed value per item
        // across updates to match rows after notifyDataSetChanged.
        adapter.setHasStableIds(true);
        // Keeps up to 20 off-screen rows bound in the cache, so scrolling back to them does not
        // rebind.
        brv_recommend.setItemViewCacheSize(20);
        brv_recommend.setNestedScrollingEnabled(false);
        brv_recommend.setDrawingCacheEnabled(true);
        brv_recommend.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        brv_recommend.setLayoutManager(linearLayoutManager);
        brv_recommend.setAdapter(adapter);
        brv_recommend.setOnLoadMoreListener(true, 7, new ByRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                int itemCount1 = adapter.getItemCount();
                // An empty adapter returns before any request, so no page is asked for without a
                // real cursor.
                if (itemCount1 <= 0) return;
                // Example: with 20 items loaded, lastid becomes the id of item 19, and getJson
                // then appends the reply because lastid is no longer "0".
                lastid=adapter.getData().get(itemCount1-1).getId();
                getHomeList();
            }
        });




        // The flags are cleared before the ad and list requests start. Whichever reply is handled
        // second then finds both gates set and performs the anchor or the guide.
        resetInitialAnchorState();
        loadAd();
        getHomeList();


        // A null or empty token counts as logged out and goes to the consent and login flow.
        // Otherwise the composer opens with request code 100, which onActivityResult does not
        // handle.
        iv_sendMsgNew.setOnClickListener(v -> {
            if(DataHelper.getInstance().getUserinfo().getToken()==null || DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
                getProtocolLogin();
            }else{

                Intent intent=new Intent();
                intent.setClass(getContext(), SendMsgNewActivity.class);
                intent.putExtra("fromWhere","推荐");
                startActivityForResult(intent,100);
            }
        });
        // Both replies are delivered through myHandler on this same thread, so they cannot be
        // handled before initView returns, and mNeedShowGuide is already set by the time either
        // reply arrives.
        initGuide();
    }

    // ============================================================
    // ===== 新用户首页引导层 =====
    // ============================================================

    private void initGuide() {
        // When there is no context or the preference is already true, mNeedShowGuide stays false
        // and every guide check below exits early.
        if (!shouldShowGuide()) return;
        // 仅在推荐页 + 广告/数据就绪后显示（checkAndShowGuide 会检查 firstPageLoaded / adResolved）
        mNeedShowGuide = true;
    }

    /** 判断是否应该显示引导页：未显示过则返回 true */
    private boolean shouldShowGuide() {
        Context ctx = getContext();
        if (ctx == null) return false;
        // A missing key defaults to false, so the guide counts as not yet shown until
        // markGuideShown writes true.
        SharedPreferences sp = ctx.getSharedPreferences(SP_NAME_GUIDE, Context.MODE_PRIVATE);
        return !sp.getBoolean(SP_KEY_GUIDE_SHOWN, false);
    }

    /** 标记引导页已显示 */
    private void markGuideShown() {
        Context ctx = getContext();
        if (ctx == null) return;
        // apply() writes to disk asynchronously, but readers in the same process see the new value
        // at once.
        ctx.getSharedPreferences(SP_NAME_GUIDE, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(SP_KEY_GUIDE_SHOWN, true)
                .apply();
    }


    /**
     * 当首页数据、广告加载完成后，检查是否需要显示引导
     */
    private void checkAndShowGuide() {
        // This runs at most once per visit of the page. mGuideHandled is set before the overlay is
        // posted and is cleared in onDestroy, or in onSupportInvisible while it is unconfirmed.
        if (!mNeedShowGuide || mGuideHandled) return;
        // Covers the gap between posting showGuideOverlay and the overlay actually being added, so
        // repeated ready callbacks in that gap return here.
        if (mGuideShowing) return;
        // 必须等首屏数据与广告就绪后再显示，高亮区域按它们的位置计算
        if (!firstPageLoaded || !adResolved) return;
        // 本页不可见时（如首次启动停在消息页）不显示，等 onSupportVisible 再查
        if (!isSupportVisible()) return;

        // Both flags are set before posting, so the other ready callback (ad or list) or
        // onSupportVisible cannot post a second showGuideOverlay.
        mGuideHandled = true;
        mGuideShowing = true;

        // 延迟一帧确保 View 已完成测量布局
        cl_all.post(this::showGuideOverlay);
    }

    private void showGuideOverlay() {
        // Prevents a second overlay from being added to the content view, and one for a page that
        // was left (onSupportInvisible) before this posted call ran.
        if (mGuideOverlay != null || !mGuideShowing) return;
        // mGuideShowing is cleared by dismissGuide from onSupportInvisible or onDestroy; if that
        // happened after the post, this call returns without adding anything.
        if (getContext() == null || getActivity() == null) return;

        // The activity's content frame, so the overlay covers the whole activity layout, not only
        // this fragment's views.
        ViewGroup decor = getActivity().findViewById(android.R.id.content);
        if (decor == null) return;

        // 用 LayoutInflater 加载遮罩布局
        mGuideOverlay = (ViewGroup) LayoutInflater.from(getContext())
                .inflate(R.layout.layout_guide_overlay, decor, false);

        mGuideOverlayView  = mGuideOverlay.findViewById(R.id.guide_overlay_view);
        mBtnConfirm        = mGuideOverlay.findViewById(R.id.btn_guide_confirm);

        // 设置高亮区域（计算 banner、广告和话题区域的位置）
        setupHighlightPosition();

        // 点了"我知道了" → 移除遮罩、标记已引导
        mBtnConfirm.setOnClickListener(v -> {
            // dismissGuide clears mGuideShowing and removes the view, markGuideShown persists the
            // flag, then the feed scrolls to its anchor. mNeedShowGuide stays true, so later calls
            // to maybeShowRecommendAtTop return early.
            dismissGuide();
            markGuideShown();
            scrollRecommendToTopAfterGuide();
        });

        // The overlay fills the content frame and stays until dismissGuide removes it from its
        // parent.
        decor.addView(mGuideOverlay, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

    }

    /**
     * 计算首屏 banner、广告位与热门话题在屏幕上的矩形，并根据最终布局位置定位手指与按钮。
     */
    private void setupHighlightPosition() {
        if (mGuideOverlayView == null) return;

        List<GuideOverlayView.HighlightRect> highlights = new ArrayList<>();
        // Converts dp to px with +0.5 rounding; at density 2.75, 6 dp gives 16.5 + 0.5 = 17 px
        // corner radius.
        int radiusPx = (int) (6 * getResources().getDisplayMetrics().density + 0.5f);

        // Banner 高亮
        int[] bannerLoc = new int[2];
        // Rectangles use screen coordinates from getLocationOnScreen, together with the views'
        // measured heights.
        mBanner.getLocationOnScreen(bannerLoc);
        int bannerMargin = (int) (15 * getResources().getDisplayMetrics().density + 0.5f);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // 最后一个高亮区域的底部
        int anchorBottomY = bannerLoc[1] + mBanner.getMeasuredHeight();

        // Every rectangle spans the screen width minus a 15 dp inset on each side, not the view's
        // own width.
        highlights.add(new GuideOverlayView.HighlightRect(
                new Rect(bannerMargin,
                        bannerLoc[1],
                        screenWidth - bannerMargin,
                        bannerLoc[1] + mBanner.getMeasuredHeight()),
                radiusPx));

        // 广告区域高亮（只要可见且有高度，就更新 anchorBottomY）
        if (ivad.getVisibility() == android.view.View.VISIBLE && ivad.getMeasuredHeight() > 0) {
            int[] adLoc = new int[2];
            ivad.getLocationOnScreen(adLoc);
            anchorBottomY = adLoc[1] + ivad.getMeasuredHeight();
            highlights.add(new GuideOverlayView.HighlightRect(
                    new Rect(bannerMargin,
                            adLoc[1],
                            screenWidth - bannerMargin,
                            adLoc[1] + ivad.getMeasuredHeight()),
                    radiusPx));
        }

        // 热门话题区域高亮
        if (rv_topicList.getVisibility() == android.view.View.VISIBLE && rv_topicList.getMeasuredHeight() > 0) {
            int[] topicLoc = new int[2];
            rv_topicList.getLocationOnScreen(topicLoc);
            anchorBottomY = topicLoc[1] + rv_topicList.getMeasuredHeight();
            highlights.add(new GuideOverlayView.HighlightRect(
                    new Rect(bannerMargin,
                            topicLoc[1],
                            screenWidth - bannerMargin,
                            topicLoc[1] + rv_topicList.getMeasuredHeight()),
                    radiusPx));
        }

        mGuideOverlayView.setHighlightRects(highlights);

        // 手指和文案放在最后一个高亮区域下方。
        final ImageView ivArrow = mGuideOverlay.findViewById(R.id.iv_guide_arrow);
        final ImageView ivFinger = mGuideOverlay.findViewById(R.id.iv_guide_finger);
        final TextView tvGuideAdTip = mGuideOverlay.findViewById(R.id.tv_guide_ad_tip);
        final android.widget.Button btnGuideConfirm = mGuideOverlay.findViewById(R.id.btn_guide_confirm);

        // Spacings in dp converted to px: 5 between anchor and arrow, 20 of arrow/finger overlap,
        // 12 above the tip text, 30 above the confirm button.
        final int fingerTopSpacingPx = (int) (5 * getResources().getDisplayMetrics().density + 0.5f);
        final int fingerOverlapPx = (int) (20 * getResources().getDisplayMetrics().density + 0.5f);
        final int tipTopSpacingPx = (int) (12 * getResources().getDisplayMetrics().density + 0.5f);
        final int confirmTopSpacingPx = (int) (30 * getResources().getDisplayMetrics().density + 0.5f);
        final int bannerToAnchorBottom = anchorBottomY;


        // Posted because this method runs before showGuideOverlay adds the overlay to the content
        // frame. The queued block runs after that, once the child views exist in a window.
        mGuideOverlayView.post(() -> {
            if (ivArrow == null || ivFinger == null) {
                return;
            }
            // Passing the bare UNSPECIFIED constant as both specs lets each image report its
            // natural size.
            ivArrow.measure(android.view.View.MeasureSpec.UNSPECIFIED, android.view.View.MeasureSpec.UNSPECIFIED);
            int arrowH = ivArrow.getMeasuredHeight();
            int arrowW = ivArrow.getMeasuredWidth();
            ivFinger.measure(android.view.View.MeasureSpec.UNSPECIFIED, android.view.View.MeasureSpec.UNSPECIFIED);
            int fingerH = ivFinger.getMeasuredHeight();
            int fingerW = ivFinger.getMeasuredWidth();

            // Arrow top sits 5 dp below the bottom of the lowest highlight.
            int arrowTargetTop = bannerToAnchorBottom + fingerTopSpacingPx;

            android.widget.FrameLayout.LayoutParams arrowLp =
                    (android.widget.FrameLayout.LayoutParams) ivArrow.getLayoutParams();
            arrowLp.topMargin = arrowTargetTop;
            arrowLp.gravity = android.view.Gravity.CENTER_HORIZONTAL;
            ivArrow.setLayoutParams(arrowLp);

            // Pulls the finger up so it overlaps the arrow's lower 20 dp. Example: arrow top 814,
            // arrow height 120 and overlap 55 px give a finger top of 879.
            int fingerTargetTop = arrowTargetTop + arrowH - fingerOverlapPx;
            // Centers the finger horizontally, then shifts it right by half the arrow width.
            // Example: screen 1080, finger width 200, arrow width 120 give (1080-200)/2 + 60 =
            // 500.
            int fingerTargetLeftMargin = ((screenWidth - fingerW) / 2) + (ivArrow.getMeasuredWidth() / 2);
            android.widget.FrameLayout.LayoutParams fingerLp =
                    (android.widget.FrameLayout.LayoutParams) ivFinger.getLayoutParams();
            fingerLp.topMargin = fingerTargetTop;
            fingerLp.leftMargin = fingerTargetLeftMargin;
            fingerLp.gravity = android.view.Gravity.START | android.view.Gravity.TOP;
            ivFinger.setLayoutParams(fingerLp);

            // Read before remeasuring; the value is used below only to place the confirm button.
            int tipHeight = tvGuideAdTip.getMeasuredHeight();
            int tipTargetTop = fingerTargetTop + fingerH + tipTopSpacingPx;
            android.widget.FrameLayout.LayoutParams tipLp =
                    (android.widget.FrameLayout.LayoutParams) tvGuideAdTip.getLayoutParams();
            tipLp.topMargin = tipTargetTop;
            tipLp.gravity = android.view.Gravity.CENTER_HORIZONTAL;
            tvGuideAdTip.setLayoutParams(tipLp);

            if (tipHeight == 0) {
                // 首次测量可能拿到 0，再测一次
                tvGuideAdTip.measure(android.view.View.MeasureSpec.UNSPECIFIED, android.view.View.MeasureSpec.UNSPECIFIED);
                tipHeight = tvGuideAdTip.getMeasuredHeight();
            }

            // Stacks the confirm button 30 dp under the tip text, so the whole column follows the
            // lowest highlighted section.
            int confirmTargetTop = tipTargetTop + tipHeight + confirmTopSpacingPx;
            android.widget.FrameLayout.LayoutParams confirmLp =
                    (android.widget.FrameLayout.LayoutParams) btnGuideConfirm.getLayoutParams();
            confirmLp.topMargin = confirmTargetTop;
            confirmLp.gravity = android.view.Gravity.CENTER_HORIZONTAL;
            btnGuideConfirm.setLayoutParams(confirmLp);
        });
    }

    private int getStatusBarHeight() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /** 引导结束后，将推荐内容重新定位到视口顶部，避免停留在中间位置。 */
    private void scrollRecommendToTopAfterGuide() {
        // Sets pendingInitialAnchor and resets the attempt count, then makes a single direct
        // scroll; the retry loop in continueInitialAnchorIfNeeded is not started from here.
        if (line_scroll == null || brv_recommend == null) return;

        // 复用首次进入时的锚点修正逻辑，保证推荐列表顶端直接贴到视口顶部。
        pendingInitialAnchor = true;
        initialAnchorAttempts = 0;
        final int targetScrollY = getRecommendAnchorScrollY();
        line_scroll.scrollTo(0, targetScrollY);
    }

    /** 移除引导遮罩层 */
    private void dismissGuide() {
        // Removes the overlay from whatever parent holds it and nulls the reference, so
        // showGuideOverlay may add a fresh one later. mGuideHandled is left as is; callers decide
        // whether the guide may run again.
        if (mGuideOverlay != null) {
            android.view.ViewGroup parent = (android.view.ViewGroup) mGuideOverlay.getParent();
            if (parent != null) {
                parent.removeView(mGuideOverlay);
            }
            mGuideOverlay = null;
        }
        mGuideOverlayView = null;
        mGuideShowing = false;
    }
    // ============================================================
    // ===== 引导层结束 =====

    private void initHeadImage(NewRecommentListData mData){
        // With no banner items the carousel keeps whatever it showed before, and the indicator is
        // not touched.
        if(null==mData.getData().getBanner()||mData.getData().getBanner().size()<=0){
            return;
        }else{
            //第一步
            mBanner.setPointsIsVisible(false);
            final int screenWidth = UIUtil.getScreenWidth(getContext());
            // Height is width*126/345 in integer math; a 1080 px screen gives 136080/345 = 394 px.
            final ConstraintLayout.LayoutParams bp = new ConstraintLayout.LayoutParams(
                    screenWidth, screenWidth * 126 / 345);
            mBanner.setLayoutParams(bp);
            //下面的配置动画效果
            mBanner.setPageTransformer(Transformer.Default);
            //加载适配器：布局资源id 及网络获取到的 banner 列表
            mBanner.setBannerData(R.layout.my_custom_banner_home,mData.getData().getBanner());
            //自动轮播
            if (mData.getData().getBanner().size() > 0){
                //如果当前请求的数据长度大于1,自动轮播启动；否则不启动自动轮播
                mBanner.setAutoPlayAble(mData.getData().getBanner().size() > 1);
                mBanner.setIsClipChildrenMode(true);
            }
            mNavIndicator.setIndicatorStyle(4);
            mNavIndicator.setSlideMode(4);
            mNavIndicator.setSliderColor(getContext().getResources().getColor(R.color.dn_color_list_indicator_gray), getContext().getResources().getColor(R.color.dn_color_list_title_hot_indicator));
            // Indicator sizes in dp: 3 gap, 6 height, 10 for the selected slot, 6 for the others.
            mNavIndicator.setSliderGap(UIUtil.dip2px(this.getContext(), 3));
            mNavIndicator.setSliderHeight(UIUtil.dip2px(this.getContext(), 6));
            mNavIndicator.setCheckedSlideWidth(UIUtil.dip2px(this.getContext(), 10));
            mNavIndicator.setNormalSlideWidth(UIUtil.dip2px(this.getContext(), 6));
            mNavIndicator.setPageSize(mData.getData().getBanner().size());
            mNavIndicator.notifyDataChanged();
            mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    // Keeps the indicator on the carousel's selected page.
                    mNavIndicator.setCurrentPosition(i);
                    mNavIndicator.notifyDataChanged();
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
            // With zero or one image the indicator is hidden.
            if(mData.getData().getBanner().size()<=1) mNavIndicator.setVisibility(View.GONE);
            else mNavIndicator.setVisibility(View.VISIBLE);
            mBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    NewRecommentListData.DataDTO.BannerDTO mbanner=(NewRecommentListData.DataDTO.BannerDTO)model;
                    if(mbanner!=null){
                        // mxtype "1" opens the content page with the url as its "json" extra and
                        // type "2", "2" opens the in-app web page, and "3" hands the url to an
                        // ACTION_VIEW intent; any other value does nothing.
                        if(mbanner.getMxtype().equals("1")){
                            //文章
                            Intent intent = new Intent(getContext(), AppContentActivity.class);
                            intent.putExtra("json",mbanner.getMxurl());
                            intent.putExtra("type","2");
                            intent.setClass(getContext(), AppContentActivity.class);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("main_page", "幻灯上的文章", mbanner.getMxurl());
                        }else if(mbanner.getMxtype().equals("2")){
                            //网址
                            Intent intent = new Intent();
                            intent.putExtra("redirecturl", mbanner.getMxurl());
                            intent.setClass(getContext(), NewHtmlWebActivity.class);
                            intent.putExtra("isredirect",2);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        }else if(mbanner.getMxtype().equals("3")){
                            //外部浏览器
                            Uri uri = Uri.parse(mbanner.getMxurl());
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(uri);
                            startActivity(intent);
                        }
                    }
                }
            });
            mBanner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    TextView textView2=view.findViewById(R.id.text);
                    ImageView imageView=view.findViewById(R.id.image);
                    NewRecommentListData.DataDTO.BannerDTO mbanner=(NewRecommentListData.DataDTO.BannerDTO)model;
                    textView2.setText(mbanner.getMxtitle());
                    // Loads a bitmap with Glide and wraps it in a RoundedBitmapDrawable with 6 dp
                    // corners before setting it on the item's image view.
                    Glide.with(getContext())
                            .asBitmap()
                            .placeholder(R.mipmap.ic_error_rectangle)
                            .error(R.mipmap.ic_error_rectangle)
                            .load(mbanner.getMxpic())//加载网络图片
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                    RoundedBitmapDrawable rb= RoundedBitmapDrawableFactory.create(getContext().getResources(),bitmap);
                                    rb.setCornerRadius(UIUtil.dip2px(getContext(), 6));
                                    imageView.setImageDrawable(rb);
                                }
                            });
                }
            });
        }

    }

    private void initAD(HomeCatADData mad){
        if(null==mad){
            return;
        }else{
            // Continues only for a non-empty image with Syclose "1", the same test retAdComment
            // applies first. adResolved is set further down only on this shown path.
            if(mad.getSyimg()==null||"".equals(mad.getSyimg())||!"1".equals(mad.getSyclose())) return;
            else ivad.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(mad.getSyimg()).into(ivad);
            adResolved = true;
            // 广告高度可能在下一帧布局后才真正生效，再触发一次锚点校正。
            ivad.post(this::maybeShowRecommendAtTop);
            maybeShowRecommendAtTop();
            ivad.setOnClickListener(v -> {
                // Sytoken "1" requires a non-empty login token before the link is followed, and
                // otherwise starts the login flow. The else branch follows the same three Sytype
                // routes without the login check and without analytics.
                if("1".equals(mad.getSytoken())){
                    if(DataHelper.getInstance().getUserinfo().getToken()!=null&&!DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                        if(mad.getSytype().equals("1")){
                            //文章
                            Intent intent = new Intent(getContext(), AppContentActivity.class);
                            intent.putExtra("json",mad.getSyurl());
                            intent.putExtra("type","2");
                            intent.setClass(getContext(), AppContentActivity.class);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("main_page", "推荐位里的文章", mad.getSyurl());
                        }else if(mad.getSytype().equals("2")){
                            //网址
                            Intent intent = new Intent();
                            intent.putExtra("redirecturl", mad.getSyurl());
                            intent.setClass(getContext(), NewHtmlWebActivity.class);
                            intent.putExtra("isredirect",2);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("main_page", "推荐位里的网址", mad.getSyurl());
                        }else if(mad.getSytype().equals("3")){
                            //外部浏览器
                            Uri uri = Uri.parse(mad.getSyurl());
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(uri);
                            startActivity(intent);
                        }
                    }else{
                        getProtocolLogin();
                    }
                }else{
                    if(mad.getSytype().equals("1")){
                        //文章
                        Intent intent = new Intent(getContext(), AppContentActivity.class);
                        intent.putExtra("json",mad.getSyurl());
                        intent.putExtra("type","2");
                        intent.setClass(getContext(), AppContentActivity.class);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }else if(mad.getSytype().equals("2")){
                        //网址
                        Intent intent = new Intent();
                        intent.putExtra("redirecturl", mad.getSyurl());
                        intent.setClass(getContext(), NewHtmlWebActivity.class);
                        intent.putExtra("isredirect",2);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }else if(mad.getSytype().equals("3")){
                        //外部浏览器
                        Uri uri = Uri.parse(mad.getSyurl());
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                }

            });

        }
    }

    /**
     * Sends the type code, cursor, list version and token; code 2 brings the reply to handler case
     * 2 and then getJson.
     */
    private void getHomeList(){
        NetThread mythread=new NetThread(myHandler);
        mythread.SetParamHomeListNew(2,lastid, listVersion, DataHelper.getInstance().getUserinfo().getToken());
        mythread.start();
    }


    private void getJson(String json){
        // Any reply code other than 200 goes to loadMoreFail.
        switch (GsonCodeUtil.getInstance().parseCode(json)){
            case 200:
                try {
                    Gson gson = new Gson();
                    NewRecommentListData mData = gson.fromJson(json, NewRecommentListData.class);
                    if(mData!=null&&mData.getData()!=null){
                        //成功，获取到值
                        listVersion = mData.getData().getListVersion();
                        if("0".equals(lastid)){
                           //刷新
                            if(mBanner!=null&&mData.getData().getBanner()!=null&&mBanner.getRealCount()>0){
                                if (mBanner.getLayoutParams().height==0){
                                    firstData=mData;
                                    initHeadImage(mData);
                                }else{
                                    mBanner.setBannerData(R.layout.my_custom_banner_home,new ArrayList<>());
                                    mBanner.setAutoPlayAble(mData.getData().getBanner().size() > 1);
                                    mBanner.setIsClipChildrenMode(false);
                                    mBanner.setBannerData(R.layout.my_custom_banner_home,mData.getData().getBanner());
                                }
                            }else{
                                firstData=mData;
                                initHeadImage(mData);
                            }
                            if(mData.getData().getTopicData()!=null&&hotTopicAdapter!=null){
                                //热门话题数据
                                List<List<HotTopicData>> topicData=examineFiltrationTopic(mData);
                                topicData=splitTopicSingle(topicData);
                                mData.getData().setTopicData(topicData);
                                hotTopicAdapter.setList(mData.getData().getTopicData());
                                hotTopicAdapter.notifyDataSetChanged();
                            }
                            // An empty first page calls loadMoreEnd and leaves the previous rows
                            // in place, since clear() runs only when new rows exist.
                            if(mData.getData().getThreadList()!=null&&mData.getData().getThreadList().size()!=0){
                                adapter.clear();
                                List<ThreadInfoData> threadData=examineFiltration(mData);
                                mData.getData().setThreadList(threadData);
                                adapter.setNewData(mData.getData().getThreadList());
                            }else this.brv_recommend.loadMoreEnd();
                            // Set even when the page had no posts, so the guide or anchor can
                            // still proceed.
                            firstPageLoaded = true;
                            // 需要引导时先尝试显示引导，否则进行锚点对齐
                            if (!mNeedShowGuide || mGuideHandled) {
                                maybeShowRecommendAtTop();
                            } else {
                                checkAndShowGuide();
                            }
                        }else{
                            // A later page is appended and marked complete; an empty page calls
                            // loadMoreEnd, which stops further paging.
                            if(mData.getData().getThreadList()!=null&&mData.getData().getThreadList().size()!=0){
                                List<ThreadInfoData> threadData=examineFiltration(mData);
                                mData.getData().setThreadList(threadData);
                                adapter.addData(mData.getData().getThreadList());
                                if(this.brv_recommend!=null)this.brv_recommend.loadMoreComplete();
                            }else this.brv_recommend.loadMoreEnd();

                        }

                    }else{
                        //失败
                        this.loadMoreFail();
                    }
                } catch (Exception e) {
                    // Any exception here, including from the UI updates above, is treated as a
                    // failed page.
                    this.loadMoreFail();
                }
                break;
            default:
                this.loadMoreFail();
                break;
        }
    }



    /**
     * Posts are dropped only when both isUnderExamination and isRestrictedChannel are true, and
     * then only posts whose topic isFilteredTopic. An exception during the loop falls back to the
     * full list. In every other case the reply's own list instance is returned.
     */
    private List<ThreadInfoData> examineFiltration(NewRecommentListData mData) {
        List<ThreadInfoData> filteredList = new ArrayList<>();
        if(DataHelper.getInstance().isUnderExamination(getContext())){
            if(DataHelper.getInstance().isRestrictedChannel(getContext())){
                try {
                    for (int i = 0; i < mData.getData().getThreadList().size(); i++) {
                        if(!DataHelper.getInstance().isFilteredTopic(mData.getData().getThreadList().get(i).getTopic())){
                            filteredList.add(mData.getData().getThreadList().get(i));
                        }
                    }
                }catch (Exception e){
                    filteredList=mData.getData().getThreadList();
                }
            }else{
                filteredList=mData.getData().getThreadList();
            }
        }else{
            filteredList=mData.getData().getThreadList();
        }
        return filteredList;
    }


    /**
     * Same filtering for topics, matched on topic id and group by group. A group can end up empty;
     * splitTopicSingle then drops it through its size check.
     */
    private List<List<HotTopicData>> examineFiltrationTopic(NewRecommentListData mData) {
        List<List<HotTopicData>> filteredList = new ArrayList<>();
        if(DataHelper.getInstance().isUnderExamination(getContext())){
            if(DataHelper.getInstance().isRestrictedChannel(getContext())){
                try {
                    for (int i = 0; i < mData.getData().getTopicData().size(); i++) {
                        List<HotTopicData> mItemTopic=new ArrayList<>();
                        for (int j = 0; j < mData.getData().getTopicData().get(i).size(); j++) {
                            if(!DataHelper.getInstance().isFilteredTopic(mData.getData().getTopicData().get(i).get(j).getId())){
                                mItemTopic.add(mData.getData().getTopicData().get(i).get(j));
                            }
                        }
                        filteredList.add(mItemTopic);
                    }
                }catch (Exception e){
                    filteredList=mData.getData().getTopicData();
                }
            }else{
                filteredList=mData.getData().getTopicData();
            }
        }else{
            filteredList=mData.getData().getTopicData();
        }
        return filteredList;
    }


    /**
     * Example: [[A,B],[],[C]] becomes [[A],[B],[C]]. A null input is returned as null.
     */
    private List<List<HotTopicData>> splitTopicSingle(List<List<HotTopicData>> originData) {
        List<List<HotTopicData>> splitList = new ArrayList<>();
        if(originData!=null){
            //先遍历每一条数据
            for (int i = 0; i < originData.size(); i++) {
                if(originData.get(i).size()>0){
                    for (int j = 0; j < originData.get(i).size(); j++) {
                        List<HotTopicData> mItemTopic=new ArrayList<>();
                        mItemTopic.add(originData.get(i).get(j));
                        splitList.add(mItemTopic);
                    }
                }
            }
        }else{
            splitList = originData;
        }
        return splitList;
    }


    /**
     * Passes the token, then pid, authorid and tid in that order plus an empty string, under
     * message code 17.
     */
    private void NetSendDing(String pid, String authorid, String tid) {
        NetThread mythread = new NetThread(myHandler);
        mythread.SetPostParamByFeedearnCommentOper(17, DataHelper.getInstance().getUserinfo().getToken(), pid, authorid, tid, "");
        mythread.start();
    }

    /**
     * On code 200 the "data" string is toasted, otherwise the "msg" string. A parse error prints a
     * stack trace and shows no toast.
     */
    private void RetSendZan(String mJsonString) {
        try {
            JSONObject jsonObject = new JSONObject(mJsonString);
            String outTip;
            if (jsonObject.getInt("code") == 200) {
                outTip = jsonObject.getString("data");
            } else {
                outTip = jsonObject.getString("msg");
            }
            GlobalToast.showToastShort(outTip);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Besides marking the load as failed, clearing pendingInitialAnchor makes
     * maybeShowRecommendAtTop return early, so a failed load does not scroll the feed later.
     */
    private void loadMoreFail(){
        //加载失败
        if(this.brv_recommend!=null)this.brv_recommend.loadMoreFail();
        pendingInitialAnchor = false;
    }

    /**
     * Called only from initView, before the first ad and list requests, so both readiness flags
     * start false.
     */
    private void resetInitialAnchorState() {
        pendingInitialAnchor = true;
        firstPageLoaded = false;
        adResolved = false;
        initialAnchorAttempts = 0;
    }

    /**
     * 计算某个控件当前在页面内的总占位高度（高度 + 上下 margin）。
     */
    private int getViewOccupiedHeight(View view) {
        // GONE views add nothing, while INVISIBLE ones still count. Example: height 394 with a 10
        // px top margin and 0 bottom gives 404.
        if (view == null || view.getVisibility() == View.GONE) return 0;
        int height = view.getMeasuredHeight();
        android.view.ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof android.view.ViewGroup.MarginLayoutParams) {
            android.view.ViewGroup.MarginLayoutParams mlp = (android.view.ViewGroup.MarginLayoutParams) lp;
            height += mlp.topMargin + mlp.bottomMargin;
        }
        return Math.max(height, 0);
    }

    /**
     * 计算推荐列表 item 在 ConsecutiveScrollerLayout 中的目标滚动偏移。
     * 该值由顶部区域高度 + 推荐列表自身 topMargin 组成。
     */
    private int getRecommendAnchorScrollY() {
        // Adds 3 dp, the banner, the cloud image, the ad, the topic strip, 5 dp and the list's top
        // margin. Example at density 3: 9 + 404 + 0 + 300 + 200 + 15 + 0 = 928 px.
        if (brv_recommend == null) return 0;
        int anchorY = net.miberen.catrepair.util.UIUtil.dip2px(getContext(), 3);
        anchorY += getViewOccupiedHeight(mBanner);               // banner
        anchorY += getViewOccupiedHeight(iv_cloudImage);
        anchorY += getViewOccupiedHeight(ivad);                  // 广告区
        anchorY += getViewOccupiedHeight(rv_topicList);          // 热门话题
        anchorY += net.miberen.catrepair.util.UIUtil.dip2px(getContext(), 5);
        // 推荐列表自身 topMargin
        ViewGroup.LayoutParams rvLp = brv_recommend.getLayoutParams();
        if (rvLp instanceof ViewGroup.MarginLayoutParams) {
            anchorY += ((ViewGroup.MarginLayoutParams) rvLp).topMargin;
        }
        return Math.max(anchorY, 0);
    }

    private void scrollRecommendToTop() {
        if (line_scroll == null || brv_recommend == null) return;
        final int targetScrollY = getRecommendAnchorScrollY();
        // An absolute scroll on the outer scroller, so repeated calls with the same target are
        // harmless.
        line_scroll.scrollTo(0, targetScrollY);
    }

    /**
     * 判断推荐列表项是否已经对齐到屏幕最顶部（允许 1px 误差）。
     */
    private boolean isRecommendAnchoredAtTop() {
        if (line_scroll == null || brv_recommend == null) return false;
        // Example: scrollY 927 against a target of 928 counts as anchored.
        return Math.abs(line_scroll.getScrollY() - getRecommendAnchorScrollY()) <= 1;
    }

    /**
     * Each pass scrolls once and posts itself to the next turn of the main loop. It stops when
     * within 1 px, after 8 attempts, or when pendingInitialAnchor is cleared. The target is
     * recomputed on each pass, so it follows heights that change as images load.
     */
    private void continueInitialAnchorIfNeeded() {
        if (!pendingInitialAnchor || line_scroll == null || brv_recommend == null) return;
        if (isRecommendAnchoredAtTop() || initialAnchorAttempts >= MAX_INITIAL_ANCHOR_ATTEMPTS) {
            pendingInitialAnchor = false;
            return;
        }
        initialAnchorAttempts++;
        scrollRecommendToTop();
        line_scroll.post(this::continueInitialAnchorIfNeeded);
    }

    private void maybeShowRecommendAtTop() {
        // 引导待显示时先看引导：广告比列表后到时，由广告这边显示引导
        if (mNeedShowGuide && !mGuideHandled) {
            checkAndShowGuide();
            return;
        }
        // mNeedShowGuide is cleared only in onDestroy, so once a guide has been requested this
        // method returns here for the rest of the fragment's life; after the guide, the scroll is
        // done by scrollRecommendToTopAfterGuide. Otherwise it anchors once both replies are in
        // and the anchor is still pending.
        if (mGuideShowing || mNeedShowGuide || !pendingInitialAnchor || !(firstPageLoaded && adResolved) || line_scroll == null || brv_recommend == null) {
            return;
        }

        final ViewTreeObserver observer = line_scroll.getViewTreeObserver();
        // With a dead observer no listener can be added, so a posted scroll and the retry loop are
        // used instead.
        if (!observer.isAlive()) {
            line_scroll.post(() -> {
                if (line_scroll == null || brv_recommend == null || !pendingInitialAnchor) return;
                scrollRecommendToTop();
                continueInitialAnchorIfNeeded();
            });
            return;
        }

        // Runs just before the next frame draws, so the first frame already shows the anchored
        // position. The listener removes itself on first use, then hands the rest of the work to
        // the posted retry loop.
        observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (line_scroll == null || brv_recommend == null) {
                    return true;
                }

                // The observer captured at registration can be replaced when the view's attachment
                // changes, so the current one is fetched for removal and checked with isAlive
                // first.
                ViewTreeObserver currentObserver = line_scroll.getViewTreeObserver();
                if (currentObserver.isAlive()) {
                    currentObserver.removeOnPreDrawListener(this);
                }

                if (!pendingInitialAnchor) {
                    return true;
                }

                // 绘制前完成锚点修正
                scrollRecommendToTop();
                line_scroll.post(RecommentNewPagerFragment.this::continueInitialAnchorIfNeeded);
                // Returning true lets the frame draw; returning false would cancel it.
                return true;
            }
        });
    }


    //加载广告
    private void loadAd() {
        // Code 111 brings the reply to handler case 111 and then retAdComment.
        NetThread mythread=new NetThread(myHandler);
        mythread.getHomeCatAdMsg(111,"153");
        mythread.start();
    }
    /**
     * Parses a JSON array of HomeCatADData and uses only the first element. Each branch, including
     * the exception and empty-reply paths, ends with adResolved set, so the guide and anchor gates
     * cannot wait forever on the ad.
     */
    private void retAdComment(String json) {
        if(json!=null&&!"".equals(json)){
            try {
                Gson gson = new Gson();
                List<HomeCatADData> mItem = gson.fromJson(json, new TypeToken<List<HomeCatADData>>() {
                }.getType());
                if (mItem!=null&&mItem.size()>0) {
                    adData = mItem.get(0);
                    if (adData != null) {
                        //加载广告信息
                        if(adData.getSyimg()==null||"".equals(adData.getSyimg())||!"1".equals(adData.getSyclose())){
                            //一，没有图片跳转；二，不显示
                            ivad.setVisibility(View.GONE);
                            adResolved = true;
                            maybeShowRecommendAtTop();
                        }else{
                            initAD(adData);
                            //initAD 内部会 post maybeShowRecommendAtTop
                        }
                    } else {
                        adResolved = true;
                        maybeShowRecommendAtTop();
                    }
                } else {
                    adResolved = true;
                    maybeShowRecommendAtTop();
                }
            }catch (Exception e){
                adResolved = true;
                maybeShowRecommendAtTop();
            }

        }else{
            // maybeShowRecommendAtTop starts with the same guide check, so both branches reach the
            // same outcome.
            adResolved = true;
            if (mNeedShowGuide && !mGuideHandled) {
                checkAndShowGuide();
            } else {
                maybeShowRecommendAtTop();
            }
        }
    }

    //登录
    private void getProtocolLogin() {
        // Same consent pattern as clickShare: only a choice other than position 0 saves consent
        // and opens login with request code 87, which onActivityResult does not handle.
        if(!DataHelper.getInstance().getProtocol()){
            Private_popWindow.OnItemClickListener listener = position -> {
                if(position!=0){
                    //弹出隐私政策
                    DataHelper.getInstance().saveProtocol(true);
                    App myApp = ApplicationUtil.getUILApplication(getActivity());
                    if (myApp != null) myApp.initThird();
                    Intent intent = new Intent();
                    intent.setClass(getContext(), AppLoginActivity.class);
                    startActivityForResult(intent, 87);
                }
            };
            Private_popWindow popWindow = new Private_popWindow(listener, getContext());
            cl_all.postDelayed(() -> popWindow.showAsDropDown(cl_all), 30);
        }else{
            Intent intent = new Intent();
            intent.setClass(getContext(), AppLoginActivity.class);
            startActivityForResult(intent, 87);
        }
    }

    /**
     * 动态分享弹窗
     *
     * @param data 信息流数据
     */
    private void ShareMsg(ThreadInfoData data) {
        // A null post shows nothing.
        if(data==null) return;
        ShareDialog shareDialog = new ShareDialog(getActivity(), R.style.BottomSheetEdit);
        // Html.fromHtml turns the post's HTML content into plain text for the share body.
        String shareText = String.valueOf(Html.fromHtml(data.getContent()));
        // Type "2" uses the post's own title and type "1" a fixed title. Both use the first
        // picture from topimg, or an empty url with image type 1 when there is none. For any other
        // type setShareMsg is not called, but the dialog is still shown.
        if("2".equals(data.getType())) {
            String shareImgUrl;
            // 有帖子配图，使用帖子第一张
            if (data.getTopimg() != null && data.getTopimg().getTotal() > 0) {
                shareImgUrl = data.getTopimg().getPics().get(0);
                shareDialog.setImgType(0);
            } else {
                // With no post image, no image is shared; image type 1 rather than 0 makes the
                // sheet use the launcher icon.
                shareImgUrl = "";
                shareDialog.setImgType(1);
            }
            String url_contentShare = UtilURL.getContentShareUrl(data.getId(),data.getType());
            shareDialog.setShareMsg(data.getTitle(), shareText, shareImgUrl,url_contentShare,"","");
        }else if("1".equals(data.getType())) {
            String shareImgUrl;
            // 有帖子配图，使用帖子第一张
            if (data.getTopimg() != null && data.getTopimg().getTotal() > 0) {
                shareImgUrl = data.getTopimg().getPics().get(0);
                shareDialog.setImgType(0);
            } else {
                shareImgUrl = "";
                shareDialog.setImgType(1);
            }
            String url_contentShare = UtilURL.getContentShareUrl(data.getId(),data.getType());
            shareDialog.setShareMsg("猫修app 让游戏更简单",shareText,shareImgUrl,url_contentShare,"","");
        }
        shareDialog.setType(3);
        shareDialog.shareMsg();
        //分享后回调，关闭弹窗
        shareDialog.setClickListener(new ShareDialog.ClickListener() {
            @Override
            public void clickCollect() {
                if(shareDialog!=null) shareDialog.dismiss();
            }

            @Override
            public void clickReport() {
                if(shareDialog!=null) shareDialog.dismiss();
            }

            @Override
            public void clickCopyUrl() {
                if(shareDialog!=null) shareDialog.dismiss();
            }

            @Override
            public void clickBlackList() {
                GlobalToast.showToastShort("加入黑名单成功");
                if(shareDialog!=null) shareDialog.dismiss();
            }

            @Override
            public void clickDelete(int status) {

            }

            @Override
            public void clickEdit() {

            }

            @Override
            public void clickPic() {

            }

            @Override
            public void clickSaveImg() {

            }

            @Override
            public void clickShareFriend() {

            }

            @Override
            public void clickShareType(int type) {

            }

            @Override
            public void shareResult() {

            }
        });
        shareDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TabSelectedEvent eventType) {
        if(eventType!=null){
            // 第一次从 ViewPager 内部 attach 会触发 TabSelectedEvent，但此时 onCreateView 里已经首刷过一次了。
            // 如果这里再提交一次刷新，会把 RecommendRv 短暂打回高位，表现成推荐位闪一下。
            if (!hasSkippedInitialTabRefresh) {
                hasSkippedInitialTabRefresh = true;
                return;
            }

            // Later reselections reload the ad, jump the scroller and the list to the top, then
            // autoRefresh the header. Its listener in initView resets the cursor and requests the
            // ad and list again.
            loadAd();
            // 先把滚动容器拉回顶部
            if (line_scroll != null) {
                // Scrolls to 0, the very top above the banner, not to the list anchor.
                line_scroll.scrollTo(0, 0);
            }
            if(brv_recommend!=null&&refreshLayout!=null){
                GlobalStatistics.SendStatisticsInfo(2,"首页", "推荐" , "","0",0);
                if(brv_recommend.getChildCount()>0)brv_recommend.scrollToPosition(0);
                refreshLayout.autoRefresh();
            }
        }
    }

    /**
     * 订阅点赞状态变化事件，同步更新推荐页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentLikeStatusEvent(CommentLikeStatusEvent event) {
        // Forwards the event's id and like count; the liked flag is passed on as well.
        updateCommentLikeStatus(event.getId(), event.isLiked(), event.getLikeCount());
    }

    /**
     * 更新评论点赞状态
     */
    private void updateCommentLikeStatus(String commentId, boolean isLiked, int likeCount) {
        // 更新RecyclerView中的数据
        List<ThreadInfoData> currentData = adapter.getData();
        for (int i = 0; i < currentData.size(); i++) {
            ThreadInfoData item = currentData.get(i);

            // 按 shenpingzan.entityid 匹配
            boolean matchById = (commentId != null && item.getShenpingzan() != null
                    && commentId.equals(item.getShenpingzan().getEntityid()));

            if (matchById &&
                    item.getShenpingzan() != null) {
                // 更新点赞数
                item.getShenpingzan().setEvaluate(likeCount);
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Data that arrived while this tab was hidden left the guide waiting, so becoming visible
        // checks again.
        checkAndShowGuide();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // 引导未确认就离开本页（如首次启动转到消息页）：撤下遮罩，本页再次可见时重新显示
        if (mGuideShowing) {
            dismissGuide();
            // The preference is not written when leaving, so clearing mGuideHandled lets the next
            // onSupportVisible show the overlay again.
            mGuideHandled = false;
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus, removes any overlay still attached to the content frame and
        // resets the guide flags.
        super.onDestroy();
        // Unregister EventBus to prevent memory leaks
        EventBus.getDefault().unregister(this);
        // 页面销毁时清理引导遮罩层
        dismissGuide();
        mNeedShowGuide = false;
        mGuideHandled = false;
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 201 for a post opened with 101 reloads the ad and the first page like a
        // pull-to-refresh, but without the spinner or any scroll change; the anchor flags are not
        // reset.
        if(requestCode==101&&resultCode==201){
            positon= 0;
            lastid="0";
            listVersion="";
            loadAd();
            getHomeList();
        }


    }



}
