/*
 * Shows the recommended feed tab of the home screen: a pull-to-refresh list of posts and articles,
 * with a banner carousel, a row of hot topics and one ad image above it. Every network call runs
 * on a new NetThread that posts its result back to the handler field under a message code: 111 for
 * the ad, 2 for a feed page and 17 for a like result. Paging state lives in lastid, where "0"
 * means a fresh first page that rebuilds the header and replaces the list, and any other value is
 * the id of the last shown item, whose page is appended. EventBus delivers tab reselection and
 * comment-like events; the fragment registers in onCreateView and unregisters in onDestroy.
 * Sharing and login both first check a stored consent flag and show a consent popup when it is not
 * yet set.
 */
package net.miberen.catrepair.ui.fragment.home.child.childpager;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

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
import net.miberen.catrepair.adapter.RecommentNewListAdapter;
import net.miberen.catrepair.data.ThreadInfoData;
import net.miberen.catrepair.data.ad.HomeCatADData;
import net.miberen.catrepair.data.newrecomment.HotTopicData;
import net.miberen.catrepair.data.news.NewsListData;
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
import net.miberen.catrepair.ui.activity.TopicAllActivity;
import net.miberen.catrepair.ui.activity.TopicInnerActivity;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.UtilURL;
import net.miberen.catrepair.view.CornerImageView;
import net.miberen.catrepair.view.Private_popWindow;
import net.miberen.catrepair.view.ShareDialog;
import net.miberen.catrepair.view.customheader.ClassicsHeader;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsFragment extends SupportFragment {

    /**
     * Bundle key under which newInstance stores the string argument that onCreate reads back into
     * mTitle.
     */
    private static final String ARG_TYPE = "arg_type";
    private String mTitle;
    private ByRecyclerView brv_recommend;
    private RecommentNewListAdapter adapter;
    /**
     * Position of the item last opened through jumpDetail; set to 0 again on pull-to-refresh and
     * when a detail screen returns result 201.
     */
    private int positon = 0;
    /**
     * First record of the latest ad response, kept by retAdComment and shown through initAD.
     */
    private HomeCatADData adData;
    /**
     * Paging cursor sent with every feed request. "0" marks a refresh, so getJson rebuilds the
     * header and replaces the list; any other value is the id of the last adapter item, and
     * getJson appends the page.
     */
    private String lastid = "0";
    private ImageView iv_sendMsgNew;
    private SmartRefreshLayout refreshLayout;
    private XBanner mBanner;
    private IndicatorView mNavIndicator;
    private CornerImageView iv_cloudImage,ivad;
    private ConstraintLayout cl_all;
    private RecyclerView rv_topicList;
    private HomeHotTopicSingleAdapter hotTopicAdapter;//热门话题
    private ConsecutiveScrollerLayout line_scroll;
    private LayoutInflater layoutInflater;
    /**
     * Response last used for a full header build in initHeadImage.
     */
    private NewsListData firstData;
    /**
     * Creates the fragment with its argument stored under ARG_TYPE. Creating it any other way
     * leaves getArguments() null, and onCreate then fails with a NullPointerException.
     */
    public static NewsFragment newInstance(String param1) {
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, param1);
        NewsFragment fragment = new NewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are expected to come from newInstance.
        mTitle = getArguments().getString(ARG_TYPE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.home_fragment_child_pager_news, container, false);
        initView(view);
        // The check guards against a second registration when the view is created again for the
        // same fragment instance, which EventBus would reject with an exception.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    /**
     * Binds the views, installs the refresh, item-click and load-more listeners, and requests the
     * ad. The feed itself is not requested here; it is loaded by a refresh, such as the one the
     * tab event starts with autoRefresh.
     */
    private void initView(View view) {
        brv_recommend = view.findViewById(R.id.brv_recommend);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        line_scroll = view.findViewById(R.id.line_scroll);
        cl_all = view.findViewById(R.id.cl_all);
        mBanner = view.findViewById(R.id.send_xbanner);
        mNavIndicator = view.findViewById(R.id.indicator_navi_block);
        ivad = view.findViewById(R.id.iv_ad);
        rv_topicList = view.findViewById(R.id.rv_topicList);
        iv_sendMsgNew = view.findViewById(R.id.iv_sendMsgNew);

        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setHeaderHeight(60.0f);
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting the cursor to "0" makes getJson treat the reply as a first page. The
                // ad and the feed are requested in parallel, and handler case 2 ends the refresh
                // animation when the feed reply arrives.
                positon = 0;
                lastid = "0";
                loadAd();
                getHomeList();
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("main_page","推荐刷新");
            }
        });
        // Screen width in pixels, handed to the list adapter when it is created.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        adapter = new RecommentNewListAdapter(getContext(),width);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        adapter.setRecommentListener(new RecommentNewListAdapter.RecommentListener() {
            @Override
            public void clickUserHead(String id) {//点击头像
                Intent intent = new Intent(getContext(), OtherPersonalHomepageActivity.class);
                intent.putExtra("arg_id",id);
                startActivity(intent);
            }

            @Override
            public void clickShare(ThreadInfoData item) {//点击分享
                // Without stored consent, a popup is shown first. Any choice other than index 0
                // saves consent, calls App.initThird when the application object is available, and
                // then shares. Index 0 shares nothing and leaves consent unset, so the popup
                // appears again on the next tap.
                if (!DataHelper.getInstance().getProtocol()){
                    Private_popWindow.OnItemClickListener clickListener = index -> {
                        if (index!=0){
                            DataHelper.getInstance().saveProtocol(true);
                            App mApplication = ApplicationUtil.getUILApplication(NewsFragment.this.getActivity());
                            if (mApplication!=null){
                                mApplication.initThird();
                            }
                            ShareMsg(item);
                        }
                    };
                    Private_popWindow private_popWindow = new Private_popWindow(clickListener,NewsFragment.this.getContext());
                    // The popup is shown 30 ms later through cl_all's message queue and is
                    // anchored below cl_all.
                    cl_all.postDelayed(() -> private_popWindow.showAsDropDown(cl_all),30);
                }else {
                    ShareMsg(item);
                }
            }

            @Override
            public void PraiseClick(int position, String cid, String sid) {
                // Sends like type "1" with the comment id and sid; the reply comes back as handler
                // code 17 and is shown as a toast by RetSendZan.
                NetSendDing("1", cid, sid);
            }

            @Override
            public void clickZan(String id, String type) {//点击赞
                // Sends like type "3"; the item type travels in the sid position of the request.
                NetSendDing("3", id, type);
            }

            @Override
            public void clickCommentZan(String entityid) {
            }

            @Override
            public void login() {//登录
                getProtocolLogin();
            }

            @Override
            public void jumpDetail(String id, String type, int positon) {//跳转咨询详情
                // Stores the tapped position and opens the detail screen with request code 101;
                // onActivityResult reloads the feed when that screen returns result 201. Type "1"
                // is counted as a 动态 view and type "2" as a 文章 view; any other type opens the
                // detail but sends no statistics.
                NewsFragment.this.positon = positon;
                Intent intent = new Intent();
                intent.putExtra("json", id);
                intent.putExtra("type", type);
                intent.setClass(getContext(), AppContentActivity.class);
                startActivityForResult(intent, 101);
                if("1".equals(type)){
                    GlobalStatistics.SendStatisticsInfo(2,"推荐","动态",id,"0",0);
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("main_page","动态",id);
                }else if("2".equals(type)){
                    GlobalStatistics.SendStatisticsInfo(2,"推荐","文章",id,"0",0);
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("main_page","文章",id);
                }
            }

            @Override
            public void jumpAllTopic() {
                // Opens the full topic list and records the 大家都在聊 entry in the home statistics.
                Intent intent = new Intent(getContext(), TopicAllActivity.class);
                startActivity(intent);
                GlobalStatistics.SendStatisticsInfo(2,"首页","大家都在聊","","0",0);
            }

            @Override
            public void clickGame(String id) {//点击游戏
                // Opens AppXsActivity with the item id under the "json" key.
                Intent intent = new Intent();
                intent.putExtra("json", id);
                intent.setClass(getContext(), AppXsActivity.class);
                startActivityForResult(intent, 1);
            }

            @Override
            public void clickTopic(String id) {
                Intent intent = new Intent(getContext(), TopicInnerActivity.class);
                intent.putExtra("arg_id",id);
                startActivity(intent);
            }

            @Override
            public void jumpTopicId(int id,String name) {
                Intent intent = new Intent(getContext(), TopicInnerActivity.class);
                // The int id is turned into a String, so the extra has the same type as the one
                // clickTopic sends.
                intent.putExtra("arg_id",id+"");
                startActivity(intent);
                GlobalStatistics.SendStatisticsInfo(2,"首页","话题",name,"0",0);
            }
        });
        // Stable ids let RecyclerView match rows across data changes, which holds only if the
        // adapter gives each item a unique, unchanging id.
        adapter.setHasStableIds(true);
        // Keeps up to 20 off-screen rows ready, so scrolling back does not rebind them.
        brv_recommend.setItemViewCacheSize(20);
        brv_recommend.setDrawingCacheEnabled(true);
        brv_recommend.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        brv_recommend.setLayoutManager(linearLayoutManager);
        brv_recommend.setAdapter(adapter);
        brv_recommend.setOnLoadMoreListener(true, 7, new ByRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The id of the last loaded item becomes the cursor for the next page. For
                // example, with 20 rows, item 19's id is sent, and getJson appends the reply
                // because lastid is no longer "0". An empty list has no cursor, so nothing is
                // requested.
                int count = adapter.getItemCount();
                if (count <= 0)
                    return;
                lastid = adapter.getData().get(count-1).getId();
                getHomeList();
            }
        });


        loadAd();
        iv_sendMsgNew.setOnClickListener(view1 -> {
            // A null or empty token means the user is not logged in; the consent and login flow
            // runs instead of opening the post editor.
            if (DataHelper.getInstance().getUserinfo().getToken()==null || DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                getProtocolLogin();
            } else {
                Intent intent = new Intent();
                intent.setClass(getContext(), SendMsgNewActivity.class);
                intent.putExtra("fromWhere", "推荐");
                // Opens the post editor with request code 100 and tells it the post starts from
                // the 推荐 tab.
                startActivityForResult(intent, 100);
            }
            // Reports this click to ThinkingData's automatic click tracking.
            ThinkingDataAutoTrackHelper.trackViewOnClick(view1);
        });
    }

    /**
     * 头条
     * @param firstData1
     */
    private void initHeadImage(NewsListData firstData1){
        //设置头条
        if (firstData1.getData().getBanner()!=null && firstData1.getData().getBanner().size()>0){
            // Runs only for a non-empty banner list. XBanner's own dots are hidden because
            // mNavIndicator draws the page marks.
            mBanner.setPointsIsVisible(false);
            int screenWidth = UIUtil.getScreenWidth(getContext());
            // The height keeps a 345:126 aspect ratio with integer division; a 1080 px wide screen
            // gives 1080*126/345 = 394 px. getJson relies on this height being positive to tell a
            // built banner from one that was never built.
            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(screenWidth, screenWidth*126/345);
            mBanner.setLayoutParams(params2);
            mBanner.setPageTransformer(Transformer.Default);//设置滑动动画
            mBanner.setBannerData(R.layout.my_custom_banner_home,firstData1.getData().getBanner());
            if (firstData1.getData().getBanner().size()>0){
                // Auto-play is on only when there is more than one slide.
                mBanner.setAutoPlayAble(firstData1.getData().getBanner().size()>1);
                mBanner.setIsClipChildrenMode(true);
            }
            mNavIndicator.setIndicatorStyle(4);
            mNavIndicator.setSlideMode(4);
            mNavIndicator.setSliderColor(getContext().getResources().getColor(R.color.dn_color_list_indicator_gray), getContext().getResources().getColor(R.color.dn_color_list_title_hot_indicator));
            mNavIndicator.setSliderGap(UIUtil.dip2px(getContext(), 3));
            mNavIndicator.setSliderHeight(UIUtil.dip2px(getContext(), 6));
            mNavIndicator.setCheckedSlideWidth(UIUtil.dip2px(getContext(), 10));
            mNavIndicator.setNormalSlideWidth(UIUtil.dip2px(getContext(), 6));
            // The indicator gets one mark per slide, and onPageSelected moves the highlighted mark
            // as the banner turns.
            mNavIndicator.setPageSize(firstData1.getData().getBanner().size());
            mNavIndicator.notifyDataChanged();
            mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    mNavIndicator.setCurrentPosition(i);
                    mNavIndicator.notifyDataChanged();
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
            // A single slide shows no indicator.
            mNavIndicator.setVisibility(firstData1.getData().getBanner().size()>1? View.VISIBLE:View.GONE);
            mBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    // The model is cast to a banner item and routed by its type: "1" opens the
                    // article detail with the URL as "json" and type "2", "2" opens the in-app web
                    // page in redirect mode 2, and "3" hands the URL to an external app through
                    // ACTION_VIEW. Any other type goes nowhere.
                    NewsListData.DataDTO.BannerDTO item = (NewsListData.DataDTO.BannerDTO) model;
                    if (item!=null){
                        if (item.getMxzxtype().equals("1")){
                            Intent intent = new Intent(getContext(), AppContentActivity.class);
                            intent.putExtra("json",item.getMxzxurl());
                            intent.putExtra("type","2");
                            intent.setClass(getContext(), AppContentActivity.class);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                        }else if (item.getMxzxtype().equals("2")){
                            Intent intent = new Intent();
                            intent.putExtra("redirecturl", item.getMxzxurl());
                            intent.setClass(getContext(), NewHtmlWebActivity.class);
                            intent.putExtra("isredirect", 2);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                        }else if (item.getMxzxtype().equals("3")){//跳转到浏览器
                            Uri uri = Uri.parse(item.getMxzxurl());
                            Intent it = new Intent();
                            it.setAction(Intent.ACTION_VIEW);
                            it.setData(uri);
                            startActivity(it);
                        }
                        // The click is tracked for every non-null item, whatever its type.
                        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("main_page","资讯幻灯",item.getMxzxurl());
                    }
                }
            });
            mBanner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    Object obj = model;
                    // A slide whose model is not a banner item is only logged and keeps its layout
                    // defaults.
                    if (obj instanceof NewsListData.DataDTO.BannerDTO){
                        TextView textView = view.findViewById(R.id.text);
                        ImageView image = view.findViewById(R.id.image);
                        if (model!=null){
                            NewsListData.DataDTO.BannerDTO item = (NewsListData.DataDTO.BannerDTO) model;
                            textView.setText(item.getMxzxtitle());
                            // The picture is loaded as a Bitmap so it can be wrapped in a
                            // RoundedBitmapDrawable with 6 dp corners. The same error image serves
                            // as placeholder and as the failure image.
                            Glide.with(getContext()).asBitmap()
                                    .placeholder(R.mipmap.ic_error_rectangle)
                                    .error(R.mipmap.ic_error_rectangle)
                                    .load(item.getMxzxpic())
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                            RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(getContext().getResources(), bitmap);
                                            circularBitmapDrawable.setCornerRadius(UIUtil.dip2px(getContext(), 6));
                                            image.setImageDrawable(circularBitmapDrawable);
                                        }
                                    });
                        }
                    }else {
                        Log.e("XBanner", "Invalid model type: " + obj.getClass().getName());
                    }

                }
            });
        }

        // The topic row is built only when the response has topics. hotTopicAdapter is created
        // here, so getJson can update the topics only after this has run once with topic data.
        if (firstData1.getData().getTopicData()!=null && firstData1.getData().getTopicData().size()>0){
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_topicList.setLayoutManager(linearLayoutManager);
            // Each tap on a topic opens its inner page and records the topic name in ThinkingData.
            hotTopicAdapter = new HomeHotTopicSingleAdapter(context);
            hotTopicAdapter.setList(firstData1.getData().getTopicData());
            hotTopicAdapter.setClickListener(new HomeHotTopicSingleAdapter.ClickListener() {
                @Override
                public void clickItem(HotTopicData item) {
                    Intent intent = new Intent(getContext(), TopicInnerActivity.class);
                    intent.putExtra("arg_id",item.getId());
                    startActivity(intent);
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("main_page","话题名称",item.getName());
                }
            });
            rv_topicList.setAdapter(hotTopicAdapter);
        }
    }

    /**
     * 设置广告位
     * @param adData
     */
    private void initAD(HomeCatADData adData) {
        // The ad is shown only for a non-empty image address with syclose equal to "1";
        // retAdComment applies the same test and hides ivad otherwise.
        if (adData != null && adData.getSyimg() != null && !"".equals(adData.getSyimg()) && "1".equals(adData.getSyclose())) {
            ivad.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(adData.getSyimg()).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    // Scales the ad to the screen width minus 30 dp while keeping its aspect
                    // ratio, multiplying before dividing so integer division loses less. For
                    // example, a 690×200 image on a 1080 px screen at density 3 gives threadWidth
                    // 1080-90 = 990 and height 200*990/690 = 286.
                    int width = resource.getIntrinsicWidth();
                    int height = resource.getIntrinsicHeight();
                    ViewGroup.LayoutParams resultParams = ivad.getLayoutParams();
                    DisplayMetrics dm = new DisplayMetrics();

                    ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
                    // Uses the app's own UIUtil for the dp conversion, not the imported
                    // indicator-library UIUtil.
                    int threadWidth = dm.widthPixels - net.miberen.catrepair.util.UIUtil.dip2px(context, 30);
                    int newheight = height * threadWidth / width;
                    resultParams.width = threadWidth;
                    resultParams.height = newheight;

                    ivad.setImageDrawable(resource);
                    ivad.setLayoutParams(resultParams);
                }
            });
            ivad.setOnClickListener(v -> {
                // sytoken "1" means the ad needs a login: without a token, the consent and login
                // flow runs. With a token, the ad is routed by sytype in the same way as a banner
                // item, and ThinkingData events are sent for types "1" and "2".
                if ("1".equals(adData.getSytoken())) {
                    if (DataHelper.getInstance().getUserinfo().getToken() == null || DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                        getProtocolLogin();
                    } else {
                        //登录
                        if (adData.getSytype().equals("1")) {
                            Intent intent = new Intent(getContext(), AppContentActivity.class);
                            intent.putExtra("json", adData.getSyurl());
                            intent.putExtra("type", "2");
                            intent.setClass(getContext(), AppContentActivity.class);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("main_page","推荐位里的文章",adData.getSyurl());
                        } else if (adData.getSytype().equals("2")) {
                            Intent intent = new Intent();
                            intent.putExtra("redirecturl", adData.getSyurl());
                            intent.setClass(getContext(), NewHtmlWebActivity.class);
                            intent.putExtra("isredirect", 2);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("main_page","推荐位里的网址",adData.getSyurl());
                        } else if (adData.getSytype().equals("3")) {//跳转到浏览器
                            Uri uri = Uri.parse(adData.getSyurl());
                            Intent it = new Intent();
                            it.setAction(Intent.ACTION_VIEW);
                            it.setData(uri);
                            startActivity(it);
                        }
                    }
                } else {
                    //非登录
                    if (adData.getSytype().equals("1")) {
                        Intent intent = new Intent(getContext(), AppContentActivity.class);
                        intent.putExtra("json", adData.getSyurl());
                        intent.putExtra("type", "2");
                        intent.setClass(getContext(), AppContentActivity.class);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    } else if (adData.getSytype().equals("2")) {

                        Intent intent = new Intent();
                        intent.putExtra("redirecturl", adData.getSyurl());
                        intent.setClass(getContext(), NewHtmlWebActivity.class);
                        intent.putExtra("isredirect", 2);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    } else if (adData.getSytype().equals("3")) {//跳转到浏览器
                        Uri uri = Uri.parse(adData.getSyurl());
                        Intent it = new Intent();
                        it.setAction(Intent.ACTION_VIEW);
                        it.setData(uri);
                        startActivity(it);
                    }
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });

        }
    }

    /**
     * 首页列表请求
     */
    private void getHomeList(){
        // Requests one feed page with message code 2, the current cursor and the user token.
        // getJson decides between replacing and appending from lastid when the reply arrives, not
        // from the value sent here.
        NetThread netThread = new NetThread(handler);
        netThread.SetParamHomeNewsListNew(2,lastid,DataHelper.getInstance().getUserinfo().getToken());
        netThread.start();
    }
    private void getJson(String ret) {
        // Only replies whose code parses to 200 are handled. Any other code, and any exception
        // thrown while parsing or updating, drops the reply without notice.
        if (GsonCodeUtil.getInstance().parseCode(ret) == 200) {
            try {
                NewsListData data = new Gson().fromJson(ret, NewsListData.class);
                if (data != null && data.getData()!=null) {
                    //如果是刷新，清空原有的数据
                    if("0".equals(lastid)) {
                        //设置轮播图以及话题
                        if (mBanner!=null && data.getData().getBanner()!=null && mBanner.getRealCount()>0){
                            // A height of 0 means initHeadImage has not sized the banner yet,
                            // because it always sets a positive height (screen width × 126 / 345).
                            // In that case the banner is built in full. Otherwise only its data and
                            // the indicator page count are updated, and the listeners and indicator
                            // style set up earlier are kept.
                            if (mBanner.getLayoutParams().height==0){
                                // The banner was never sized, so the header is built in full from
                                // this reply.
                                firstData = data;
                                initHeadImage(firstData);
                            }else {
                                mBanner.setBannerData(R.layout.my_custom_banner_home, new ArrayList<NewsListData.DataDTO.BannerDTO>());
                                mBanner.setAutoPlayAble(data.getData().getBanner().size()>1);
                                // This update path turns clip-children mode off, while a full
                                // build in initHeadImage turns it on.
                                mBanner.setIsClipChildrenMode(false);
                                mBanner.setBannerData(R.layout.my_custom_banner_home,data.getData().getBanner());
                                mNavIndicator.setPageSize(data.getData().getBanner().size());
                                mNavIndicator.notifyDataChanged();
                                mNavIndicator.setVisibility(data.getData().getBanner().size()>1? View.VISIBLE:View.GONE);
                            }
                        }else {
                            // Reached when the banner has no slides yet or the reply has no banner
                            // list; initHeadImage itself skips the banner part for an empty or
                            // missing list.
                            firstData = data;
                            initHeadImage(firstData);
                        }
                        // On a first load, initHeadImage has just created hotTopicAdapter with the
                        // raw topic groups, so this step replaces them at once with the filtered
                        // groups, split into one topic per entry.
                        if (data.getData().getTopicData()!=null && hotTopicAdapter!=null){
                            data.getData().setTopicData(splitTopicSingle(examineFiltrationTopic(data)));
                            hotTopicAdapter.setList(data.getData().getTopicData());
                            hotTopicAdapter.notifyDataSetChanged();
                        }
                        if (data.getData().getThreadList()!=null && data.getData().getThreadList().size()!=0){
                            // A non-empty page replaces all rows with the filtered threads. An
                            // empty refresh page only ends load-more, so the rows already shown
                            // stay.
                            adapter.clear();
                            data.getData().setThreadList(examineFiltration(data));
                            adapter.setNewData(data.getData().getThreadList());
                        }else {
                            brv_recommend.loadMoreEnd();
                        }
                    } else {
                        try {
                            // Append path: the filtered page is added after the existing rows and
                            // load-more is marked complete. An empty page marks the end so no
                            // further page is requested. Exceptions here are swallowed.
                            if(data.getData()!=null && data.getData().getThreadList()!=null && data.getData().getThreadList().size()!=0){
                                data.getData().setThreadList(examineFiltration(data));
                                adapter.addData(data.getData().getThreadList());
                                if (brv_recommend != null) {
                                    brv_recommend.loadMoreComplete();
                                }
                            } else {
                                brv_recommend.loadMoreEnd();
                            }
                        }catch (Exception e){
                        }
                    }
                } else {
                    // A reply with code 200 but without data marks load-more as failed, on both
                    // the refresh and the append path.
                    loadMoreFail();
                }
            }catch (Exception e){
            }
        }
    }

    /**
     * 热门话题过筛
     * @param hotTopicGroup
     * @return
     */
    private List<List<HotTopicData>> examineFiltrationTopic(NewsListData hotTopicGroup){
        // Filtering happens only when the app is under examination and on a restricted channel.
        // Then every topic whose id isFilteredTopic reports is dropped, and each group stays in
        // place even if it ends up empty. An exception falls back to the unfiltered groups, and
        // every other case returns the server groups unchanged.
        List<List<HotTopicData>> hotTopicGroupData = new ArrayList<>();
        if (DataHelper.getInstance().isUnderExamination(getContext())){
            //审核模式
            if (DataHelper.getInstance().isRestrictedChannel(getContext())){
                try {
                    for (int i=0; i<hotTopicGroup.getData().getTopicData().size();i++){
                        List<HotTopicData> hotTopicData = new ArrayList<>();
                        for (int i1=0; i1<hotTopicGroup.getData().getTopicData().get(i).size(); i1++){
                            if (!DataHelper.getInstance().isFilteredTopic(hotTopicGroup.getData().getTopicData().get(i).get(i1).getId())){
                                hotTopicData.add(hotTopicGroup.getData().getTopicData().get(i).get(i1));
                            }
                        }
                        hotTopicGroupData.add(hotTopicData);
                    }
                }catch (Exception e){
                    hotTopicGroupData = hotTopicGroup.getData().getTopicData();
                }
            }else {
                hotTopicGroupData = hotTopicGroup.getData().getTopicData();
            }
        }else {
            hotTopicGroupData = hotTopicGroup.getData().getTopicData();
        }
        return hotTopicGroupData;
    }
    /**
     * 热门话题重组
     * @param hotTopicGroupData
     * @return
     */
    private List<List<HotTopicData>> splitTopicSingle(List<List<HotTopicData>> hotTopicGroupData) {
        // Flattens the groups into one-item groups, so [[a,b],[c]] becomes [[a],[b],[c]]. Empty
        // groups disappear, and a null input is returned as null.
        List<List<HotTopicData>> topicList = new ArrayList<>();
        if (hotTopicGroupData != null) {
            for (int i = 0; i < hotTopicGroupData.size(); i++) {
                if (hotTopicGroupData.get(i).size() > 0) {
                    for (int i1 = 0; i1 < hotTopicGroupData.get(i).size(); i1++) {
                        List<HotTopicData> singleList = new ArrayList<>();
                        singleList.add(hotTopicGroupData.get(i).get(i1));
                        topicList.add(singleList);
                    }
                }
            }
            return topicList;
        } else {
            return hotTopicGroupData;
        }
    }

    /**
     * 推荐列表过筛
     * @param newsListData
     * @return
     */
    private List<ThreadInfoData> examineFiltration(NewsListData newsListData) {
        // Uses the same examination and channel test as the topic filter, but drops each thread
        // whose topic isFilteredTopic reports. An exception falls back to the full page, and every
        // other case returns the page unchanged.
        List<ThreadInfoData> threadInfoDataList = new ArrayList<>();
        if (DataHelper.getInstance().isUnderExamination(getContext())) {
            //审核模式
            if (DataHelper.getInstance().isRestrictedChannel(getContext())) {
                try {
                    for (int i = 0; i < newsListData.getData().getThreadList().size(); i++) {
                        if (!DataHelper.getInstance().isFilteredTopic(newsListData.getData().getThreadList().get(i).getTopic())){
                            threadInfoDataList.add(newsListData.getData().getThreadList().get(i));
                        }
                    }
                }catch (Exception e){
                    threadInfoDataList = newsListData.getData().getThreadList();
                }
            } else {
                threadInfoDataList = newsListData.getData().getThreadList();
            }
        } else {
            threadInfoDataList = newsListData.getData().getThreadList();
        }
        return threadInfoDataList;
    }

    private void NetSendDing(String type,String cid,String sid){
        NetThread thread = new NetThread(handler);
        // Code 17 is routed by handler to RetSendZan. Type "1" likes a comment, "3" a post.
        thread.SetPostParamByFeedearnCommentOper(17,DataHelper.getInstance().getUserinfo().getToken(),type,cid,sid,"");
        thread.start();
    }
    /**
     * Shows the reply's "data" on code 200 and its "msg" otherwise, both as a short toast. The
     * list rows are not changed here. Parse failures are only printed.
     */
    private void RetSendZan(String ret){
        try {
            JSONObject jsonObject = new JSONObject(ret);
            int code = jsonObject.getInt("code");
            if(code == 200){
                String res = jsonObject.getString("data");
                GlobalToast.showToastShort(res);
            }else{
                String res = jsonObject.getString("msg");
                GlobalToast.showToastShort(res);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e){
            e.printStackTrace();
        }
    }
    private void loadMoreFail() {
        // brv_recommend is null until initView has run, so the call is skipped before then.
        if (brv_recommend != null) {
            brv_recommend.loadMoreFail();
        }
    }

    private void loadAd() {
        // Requests the ad slot with the fixed argument "153"; the reply arrives as handler code
        // 111.
        NetThread thread = new NetThread(handler);
        thread.getHomeCatAdMsg(111, "153");
        thread.start();
    }

    private void retAdComment(String value) {
        // Empty replies and replies that are not a JSON array are ignored, and the ad already on
        // screen stays as it is.
        if (value == null || "".equals(value)) {
            return;
        }
        if (!GsonCodeUtil.getInstance().isJSONValidArr(value)) {
            return;
        }
        try {
            Gson gson = new Gson();
            List<HomeCatADData> dataList = gson.fromJson(value, new TypeToken<List<HomeCatADData>>() {
            }.getType());
            if (dataList != null && dataList.size() > 0) {
                // Only the first ad in the array is used.
                adData = dataList.get(0);
                if(adData!=null){
                    if (adData.getSyimg() != null && !"".equals(adData.getSyimg()) && "1".equals(adData.getSyclose())) {
                        initAD(adData);
                    } else {
                        // An ad without an image, or with syclose other than "1", hides the ad
                        // view.
                        ivad.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * 协议以及登录
     */
    private void getProtocolLogin() {
        // Same consent gate as sharing: once consent is saved by any choice other than index 0,
        // the login screen opens with request code 87. Index 0 closes the popup without logging
        // in.
        if (!DataHelper.getInstance().getProtocol()){
            Private_popWindow.OnItemClickListener clickListener = index -> {
                if (index!=0){
                    DataHelper.getInstance().saveProtocol(true);
                    App mApplication = ApplicationUtil.getUILApplication(NewsFragment.this.getActivity());
                    if (mApplication!=null){
                        mApplication.initThird();
                    }
                    Intent intent2 = new Intent();
                    intent2.setClass(getContext(), AppLoginActivity.class);
                    startActivityForResult(intent2, 87);
                }
            };
            Private_popWindow private_popWindow = new Private_popWindow(clickListener,getContext());
            cl_all.postDelayed(() -> private_popWindow.showAsDropDown(cl_all),30);
        }else {
            Intent intent = new Intent();
            intent.setClass(getContext(), AppLoginActivity.class);
            startActivityForResult(intent, 87);
        }
    }

    /**
     * 请求分享
     *
     * @param mThreadInfoData
     */
    private void ShareMsg(ThreadInfoData mThreadInfoData) {

        // A null item shares nothing.
        if (mThreadInfoData == null)
            return;
        ShareDialog shareDialog = new ShareDialog(getActivity(), R.style.BottomSheetEdit);
        // The HTML content is converted to plain text and used as the share text.
        String content = String.valueOf(Html.fromHtml(mThreadInfoData.getContent()));
        // Type "2" articles are shared under their own title, while type "1" posts get the fixed
        // app slogan as title. Any other type gets no share message, but the sheet is still shown.
        if ("2".equals(mThreadInfoData.getType())) {
            String imgpath = "";
            // The first top picture is shared as a network image (type 0). Without one, no image
            // is passed and type 1 makes the sheet use the launcher icon.
            if (mThreadInfoData.getTopimg()!=null && mThreadInfoData.getTopimg().getTotal()>0) {
                imgpath = mThreadInfoData.getTopimg().getPics().get(0);
                shareDialog.setImgType(0);//网络地址
            } else {
                shareDialog.setImgType(1);
            }
            String shareurl = UtilURL.getContentShareUrl(mThreadInfoData.getId(), mThreadInfoData.getType());
            shareDialog.setShareMsg(mThreadInfoData.getTitle(), content, imgpath, shareurl, "", "");
        } else if ("1".equals(mThreadInfoData.getType())) {
            String imgpath = "";
            if (mThreadInfoData.getTopimg()!=null && mThreadInfoData.getTopimg().getTotal()>0) {
                imgpath = mThreadInfoData.getTopimg().getPics().get(0);
                shareDialog.setImgType(0);//网络地址
            } else {
                shareDialog.setImgType(1);
            }
            String shareurl = UtilURL.getContentShareUrl(mThreadInfoData.getId(), mThreadInfoData.getType());
            shareDialog.setShareMsg("猫修app 让游戏更简单", content, imgpath, shareurl, "", "");
        }
        shareDialog.setType(3);
        shareDialog.shareMsg();
        if ("1".equals(mThreadInfoData.getType())) {

        } else if ("2".equals(mThreadInfoData.getType())) {

        }
        // Only copy-link, collect, report and blacklist close the sheet here, and blacklist also
        // shows a success toast. The other callbacks do nothing in this fragment.
        shareDialog.setClickListener(new ShareDialog.ClickListener() {
            @Override
            public void clickSaveImg() {

            }

            @Override
            public void clickCopyUrl() {
                if (shareDialog != null)
                    shareDialog.dismiss();
            }

            @Override
            public void clickEdit() {

            }

            @Override
            public void clickDelete(int id) {

            }

            @Override
            public void clickCollect() {
                if (shareDialog != null) {
                    shareDialog.dismiss();
                }
            }

            @Override
            public void clickPic() {

            }

            @Override
            public void clickShareFriend() {

            }

            @Override
            public void clickReport() {
                if (shareDialog != null) {
                    shareDialog.dismiss();
                }
            }

            @Override
            public void shareResult() {
            }

            @Override
            public void clickBlackList() {
                GlobalToast.showToastShort("加入黑名单成功");
                if (shareDialog != null) {
                    shareDialog.dismiss();
                }
            }

            @Override
            public void clickShareType(int pos) {
            }
        });
        shareDialog.show();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TabSelectedEvent event){
        if (event==null){
            return;
        }
        loadAd();
        line_scroll.scrollTo(0,0);
        if (brv_recommend!=null && refreshLayout!=null){
            GlobalStatistics.SendStatisticsInfo(2,"首页","推荐","","0",0);
            // The list is scrolled only when it already shows rows.
            if (brv_recommend.getChildCount()>0){
                brv_recommend.scrollToPosition(0);
            }
            refreshLayout.autoRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentLikeStatusEvent(CommentLikeStatusEvent event) {
        updateCommentLikeStatus(event.getId(), event.isLiked(), event.getLikeCount());
    }

    /**
     * Finds the first row whose shenpingzan entity id matches the event, stores the new like count
     * as its evaluate value and redraws only that row. A null id matches nothing, and the loop
     * stops at the first match.
     */
    private void updateCommentLikeStatus(String commentId, boolean isLiked, int likeCount) {
        List<ThreadInfoData> dataList = adapter.getData();
        for (int i=0; i<dataList.size(); i++) {
            ThreadInfoData item = dataList.get(i);
            if (commentId!=null && item.getShenpingzan()!=null && commentId.equals(item.getShenpingzan().getEntityid())) {
                if (item.getShenpingzan()!=null) {
                    item.getShenpingzan().setEvaluate(likeCount);
                    adapter.notifyItemChanged(i);
                }
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView, so EventBus stops holding this fragment
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 详情页返回后刷新列表
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 101 comes from jumpDetail. When the detail screen returns result 201, the
        // cursor and position reset and the ad and feed reload as on a pull-to-refresh, but
        // without the refresh animation.
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode 点击对应之前的标识
        if (requestCode == 101 && resultCode == 201) {
            positon = 0;
            lastid = "0";
            loadAd();
            getHomeList();
        }
    }

    /**
     * Receives NetThread replies by message code, each carrying the response body under "json".
     * Messages are dropped once the host activity is gone, finishing or destroyed, so no view is
     * touched after that.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if(getActivity() == null|| getActivity().isFinishing() || getActivity().isDestroyed()){
                return;
            }
            String ret = "";
            switch (msg.what) {
                case 111:
                    ret = msg.getData().getString("json");
                    retAdComment(ret);
                    break;
                case 2:
                    // The refresh animation stops before the reply is parsed, so it ends even when
                    // getJson drops the reply.
                    if (refreshLayout!=null && refreshLayout.isRefreshing()){
                        refreshLayout.finishRefresh();//完成刷新
                    }
                    ret = msg.getData().getString("json");
                    getJson(ret);
                    break;
                // Code 0 is read but not processed.
                case 0:
                    ret = msg.getData().getString("json");
                    break;
                case 17:
                    ret = msg.getData().getString("json");
                    RetSendZan(ret);
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };
}
