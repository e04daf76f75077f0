package net.miberen.catrepair.ui.fragment.activityfragment.content.child;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.renlaria.fragmentation.SupportFragment;
import java.util.ArrayList;
import java.util.List;
import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.CommentByAdapter;
import net.miberen.catrepair.adapter.VoteShowListAdapter;
import net.miberen.catrepair.adapter.vote.VoteImageListAdapter;
import net.miberen.catrepair.data.CommentData;
import net.miberen.catrepair.data.ContentDataDTO;
import net.miberen.catrepair.data.ImageUploadData;
import net.miberen.catrepair.data.RewardPointsData;
import net.miberen.catrepair.data.vote.VoteShowData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.ContentinnerfragmentBinding;
import net.miberen.catrepair.store.data.GameCoupon;
import net.miberen.catrepair.store.data.GameCouponData;
import net.miberen.catrepair.store.data.GameProduct;
import net.miberen.catrepair.store.myview.GameDetailSelectGoodsNewDialog;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.ui.activity.AppContentActivity;
import net.miberen.catrepair.ui.dialog.RewardPointsDialog;
import net.miberen.catrepair.ui.dialog.commentdialog.ReplyEmoAndPicDialog;
import net.miberen.catrepair.view.HeightNestedRecyclerView;
import net.miberen.catrepair.view.X5WebView.X5WebView;

public class ContentInnerFragment extends SupportFragment{
    public static final String INTENT_EXTRA_COMMODITY_ID = "commodityId";

    ContentinnerfragmentBinding binding;
    private String mContentID;//帖子ID
    private String mContentType = "";
    private String id;
    private String uid;

    private static final String ARG_ID = "arg_id";
    private static final String ARG_TYPE = "arg_type";
    private static final long CLICK_INTERVAL_TIME = 300L;
    private static long lastClickTime;
    private static final int REQUEST_CODE = 17;
    private static final int REQUEST_EXTERNAL_STORAGE = 11;
    private static final int REQUEST_EXTERNAL_STORAGE2 = 22;
    private static final int REQUEST_EXTERNAL_EDITOR = 33;
    private static final int REQUEST_EXTERNAL_FHYXBIND = 12;

    private int s_page = 1;
    private String s_order="1";
    private String s_type="0";

    /**
     * This value carries a CSS fragment after the hex color, so it only works spliced into a style
     * declaration. Unlike bodycolor, it must never be passed to Color.parseColor.
     */
    private String modeTitleColor = "#262626; font-weight: bold";
    private String modeContentColor = "#585858; font-weight: bold";
    private String modeStrongColor = "#585858";
    /**
     * This must stay a plain #rrggbb string, because Color.parseColor reads it for both the video
     * web view and its container.
     */
    private String bodycolor = "#f5f5f5";
    private String videoplaydata = "";
    protected boolean bshowplayer = false;
    private View xCustomView;

    private boolean isFocus = false;
    private boolean isZan = false;
    private boolean isCollect = false;
    private String action_collect = "";

    private CommentByAdapter mAdapter;
    private myWebChromeClient xwebchromeclient;
    private X5WebView webView;
    private IX5WebChromeClient.CustomViewCallback xCustomViewCallback;
    ContentDataDTO contentDataDTO;
    private int replyType = 0;
    private String commentId;
    private ArrayList<ImageUploadData> ImageList_comment = new ArrayList<>();
    private ArrayList<String> vimagetokens = new ArrayList<>();
    private ArrayList<ImageUploadData> ImageList = new ArrayList<>();

    View commentView;

    private myandroidWebChromeClient xandroidwebchromeclient;
    private WebChromeClient.CustomViewCallback xandroidCustomViewCallback;

    private GestureDetector gestureDetector;

    private RewardPointsData rewardData;
    private RewardPointsDialog rewardPointsDialog;
    private int currentPoint = 0;

    private String commodityIdInt;
    private GameProduct gameProduct;
    private GameDetailSelectGoodsNewDialog mSelectNewDialog;
    private PopupWindow popupWindow;
    private PopupWindow popupWindow_report;
    private int positiveNum;
    private Bitmap qrCodeBitmap;
    private VoteImageListAdapter voteImageListAdapter;

    private String reportType = "2";
    private String reportId = "";
    private String reportContent = "";
    private String sendContentStr = "";
    private List<CommentData> shenpingList = new ArrayList<>();
    private GameCouponData coupon = new GameCouponData();
    private List<GameCoupon> currentCouponList = new ArrayList<>();
    private List<Integer> bannerHeightList = new ArrayList<>();
    private String topicId = "";
    private String topicName = "";
    private String topicType = "";
    private String gameId = "";
    private String gameName = "";
    private String commentSort = "hot";
    private int totalPage = 0;
    private boolean isFirstLoad = true;
    private boolean isGetReq = false;
    private String priceStr = "";
    private String idStr = "";

    /**
     * The handler drops every message once the host activity is missing, finishing or destroyed,
     * so no parse callback touches the views of a dead screen. Each case takes the response body
     * from the "json" string in the message's data bundle.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                return;
            }
            switch (msg.what) {
                case 0:
                    msg.getData().getString("json");
                    break;
                case 3:
                    getXSBaseData(msg.getData().getString("json"));
                    break;
                case 5:
                    getXSCommenetData(msg.getData().getString("json"));
                    break;
                case 6:
                    getXSCommenetMoreData(msg.getData().getString("json"));
                    break;
                case 15:
                    RetSendComment(msg.getData().getString("json"));
                    break;
                case 17:
                    RetSendZan(msg.getData().getString("json"));
                    break;
                case 19:
                    RetSendAllComment(msg.getData().getString("json"));
                    break;
                case 58:
                    parseReportJson(msg.getData().getString("json"));
                    break;
                case 72:
                    PostImageTokenData(msg.getData().getString("json"));
                    break;
                case 73: {
                    Bundle data = msg.getData();
                    String json = data.getString("json");
                    String keyword = data.getString("keyword");
                    PostImageData(json, keyword);
                    break;
                }
                case 77:
                    //显示视频播放网页
                    if (binding.videowebView != null) {
                        binding.videowebView.setBackgroundColor(Color.parseColor(bodycolor));
                        binding.baseview.setBackgroundColor(Color.parseColor(bodycolor));
                        xandroidwebchromeclient = new myandroidWebChromeClient();
                        binding.videowebView.loadDataWithBaseURL("", videoplaydata, "text/html", "utf-8", "");
                        binding.videowebView.setWebViewClient(new WebViewClient());
                        binding.videowebView.setWebChromeClient(xandroidwebchromeclient);
                    }
                    break;
                case 88:
                    praseUserPointJson(msg.getData().getString("json"));
                    break;
                case 91:
                    getRewardPointJson(msg.getData().getString("json"));
                    break;
                case 101:
                    RetSendFocusComment(msg.getData().getString("json"));
                    break;
                case 102:
                    RetSendCollectComment(msg.getData().getString("json"));
                    break;
                case 114:
                    RetSendBalck(msg.getData().getString("json"));
                    break;
                case 123:
                    parseFHDetailJson(msg.getData().getString("json"));
                    break;
                case 124: {
                    // The flag is cleared before parsing, so a new request can be issued even if
                    // getBuyTmpData returns early or throws.
                    isGetReq = false;
                    Bundle data = msg.getData();
                    String json = data.getString("json");
                    data.getInt("type");
                    getBuyTmpData(json);
                    break;
                }
                case 135:
                    parseDeleteJson(msg.getData().getString("json"));
                    break;
                case 136:
                    parseSendVoteJson(msg.getData().getString("json"));
                    break;
                case 148:
                    praseDeleteCommentsJson(msg.getData().getString("json"));
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    boolean isLayouted = false;
    String g_tempcomment = "";
    ReplyEmoAndPicDialog.Builder replyDialog = null;
    private int isclosepltc = 0;
    ReplyEmoAndPicDialog.Builder replyDialog_comment = null;

    /**
     * The bundle must hold the ARG_ID and ARG_TYPE strings. onCreate calls getArguments() without
     * a null check, so a fragment built without arguments fails there.
     */
    public static ContentInnerFragment newInstance( Bundle bundle) {
        ContentInnerFragment fragment = new ContentInnerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContentType = getArguments().getString(ARG_TYPE);
        mContentID = getArguments().getString(ARG_ID);
        // Only type "1" and type "2" send a read event, with different labels. Any other type,
        // including null, is not tracked.
        if("1".equals(mContentType)){
            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_read","动态",mContentID);
        }else if("2".equals(mContentType)){//文章
            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_read","文章",mContentID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before initView, which also starts loading the content and the
        // comments.
        binding = ContentinnerfragmentBinding.inflate(inflater,container,false);
        initView();
        initListener();
        getAllPoint();
        return binding.getRoot();
    }


    private void initView() {
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                Log.e("msg","手势检测  "+e.getRawX()+"   "+e.getRawY());
                // Double tap only works for a user with a non-empty token. The like request is
                // sent only when isZan is false. The animation, the operate action "1" and the
                // local like status run on every double tap.
                if ((DataHelper.getInstance().getUserinfo().getToken()!= null && !DataHelper.getInstance().getUserinfo().getToken().isEmpty())) {
                    setActivityIsOperate(true);
                    if (!isZan) {
                        NetSendDing("3", mContentID, "positive");
                    }
                    // The animation needs coordinates inside layoutAll. The raw screen Y minus the
                    // layout's top on screen gives that: a tap at rawY 900 with the layout top at
                    // 200 gives 700.
                    int[] position = new int[2];
                    binding.layoutAll.getLocationOnScreen(position);
                    int offsetY = position[1];
                    float correctX = e.getRawX();
                    float correctY = e.getRawY() - offsetY;
                    binding.lavLike.startAnimation(correctX, correctY);
                    setActivityOperateAction("1");
                    DataHelper.getInstance().getUserinfo().AddLikeStatus(1, mContentID);
                }
                return true;
            }
        });

        binding.layoutAll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning the detector's result lets scrolls and single taps reach the list.
                // Only gestures the detector reports as handled, such as the double tap, are
                // consumed.
                return gestureDetector.onTouchEvent(motionEvent);
            }
        });
        // The X5 web view is created in code and placed inside the webView container of the
        // layout. The field keeps the reference for later use.
        webView = new X5WebView(getContext());
        binding.webView.addView(webView);

        if ((DataHelper.getInstance().getUserinfo().getToken()!= null && !"".equals(DataHelper.getInstance().getUserinfo().getToken()))) {
            Glide.with(getContext()).load(DataHelper.getInstance().getUserinfo().getImg()).into(binding.headImg);
        }

        binding.clPinglun.setOnClickListener(v -> {
            // scrollBy is relative, so the list moves down by viewLine's top offset from wherever
            // it is now.
            binding.layoutAll.scrollBy(0,binding.viewLine.getTop());
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        initPlayerContainer();
        initvideoweb();
        readContentdata();
        readContentCommentdata();
        binding.llSort.setOnClickListener(v -> {
            showSortList(v);
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
    private void initListener() {
        binding.layoutAll.setOnScrollHeightListener(new HeightNestedRecyclerView.OnScrollHeightListener() {
            @Override
            public void onScrollHeightExceeded(int i) {
                setActivityHead(i);
            }
        });
    }

    /**
     * The header shows once the scrolled height reaches the bottom of dyDetail. With a top of 120
     * and a height of 480, any height of 600 or more shows it.
     */
    private void setActivityHead(int i){
        boolean show = i >= binding.dyDetail.getTop() + binding.dyDetail.getHeight();
        // The cast needs the host to be an AppContentActivity. While the fragment is detached or
        // the host is destroyed, the call is skipped.
        if(getActivity() == null || getActivity().isDestroyed() || getActivity().isDestroyed()){
            return;
        }
        ((AppContentActivity)getActivity()).setShowHeader(show);
    }

    private void setActivityClockIn(){
        if(getActivity() == null || getActivity().isDestroyed() || getActivity().isDestroyed()){
            return;
        }
        ((AppContentActivity)getActivity()).setClockInView();
    }

    private void setActivityIsOperate(boolean b){
        if(getActivity() == null || getActivity().isDestroyed() || getActivity().isDestroyed()){
            return;
        }
        ((AppContentActivity)getActivity()).setIsOperate(b);
    }

    private void setActivityIsFoucs(boolean b){
        if(getActivity() == null || getActivity().isDestroyed() || getActivity().isDestroyed()){
            return;
        }
        ((AppContentActivity)getActivity()).setIsFocus(b);
    }

    private void setActivityOperateAction(String str){
        if(getActivity() == null || getActivity().isDestroyed() || getActivity().isDestroyed()){
            return;
        }
        ((AppContentActivity)getActivity()).setOperateAction(str);
    }

    private void setActivityBaseviewData(ContentDataDTO contentDTO){
        if(getActivity() == null || getActivity().isDestroyed() || getActivity().isDestroyed()){
            return;
        }
        ((AppContentActivity)getActivity()).setBaseviewData(contentDTO);
    }

    //获取状态栏高度
    public int getStatusBarHeight(Context context){
        int result = 0;
        //获取状态栏高度的资源id
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // If the platform has no such resource, the height is 0.
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
    // 评论排序
    private PopupWindow popupWindow_sort;
    /**
     * The dim flag is set at once, but the popup is built 300 ms later on the handler. If a sort
     * popup is already showing, no second one is created.
     */
    private void showSortList(View v) {
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        myHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (popupWindow_sort!=null&&popupWindow_sort.isShowing()){
                    return;
                }
                View contentView = LayoutInflater.from(ContentInnerFragment.this.getContext()).inflate(R.layout.popupwindow_sort,
                        null);
                popupWindow_sort = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow_sort.setBackgroundDrawable(new BitmapDrawable());//响应点击事件
                popupWindow_sort.setFocusable(true);                         //获得焦点
                popupWindow_sort.setOutsideTouchable(true);
                popupWindow_sort.setAnimationStyle(R.style.PopupWindow);
                // The popup is offset by the navigation bar height, so it sits above that bar
                // rather than under it.
                int id = ContentInnerFragment.this.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
                int defaultNavigationBarHeight = ContentInnerFragment.this.getResources().getDimensionPixelSize(id);
                popupWindow_sort.showAtLocation(v, Gravity.BOTTOM, 0, defaultNavigationBarHeight);
                // Dismissing restores full alpha. The dim flag is cleared only while the activity
                // is still alive.
                popupWindow_sort.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        setBackgroundAlpha(1);
                        AppContentActivity activity = (AppContentActivity) getActivity();
                        if (activity != null && !activity.isFinishing()) {
                            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        }
                    }
                });
                setOnSortPopupViewClick(contentView);
                //设置背景半透明
                setBackgroundAlpha(0.5f);
            }
        },300);
    }

    //评论排序点击事件
    private void setOnSortPopupViewClick(View contentView) {
        final TextView tv_pick_hot = (TextView)contentView.findViewById(R.id.tv_pick_hot);
        final TextView tv_pick_positive = (TextView)contentView.findViewById(R.id.tv_pick_positive);
        final TextView tv_pick_reverse = (TextView)contentView.findViewById(R.id.tv_pick_reverse);
        final TextView tv_cancel = (TextView)contentView.findViewById(R.id.tv_cancel);
        tv_pick_hot.setOnClickListener(v -> {
            if (popupWindow_sort!=null){
                popupWindow_sort.dismiss();
            }
            getSortList("hot", tv_pick_hot.getText().toString());
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        tv_pick_positive.setOnClickListener(v -> {
            if (popupWindow_sort!=null){
                popupWindow_sort.dismiss();
            }
            getSortList("tsx", tv_pick_positive.getText().toString());
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        tv_pick_reverse.setOnClickListener(v -> {
            if (popupWindow_sort!=null){
                popupWindow_sort.dismiss();
            }
            getSortList("tdx", tv_pick_reverse.getText().toString());
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        tv_cancel.setOnClickListener(v -> {
            if (popupWindow_sort!=null){
                popupWindow_sort.dismiss();
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * The first parameter holds the sort key "hot", "tsx" or "tdx". The second is the label shown
     * in tvSortName.
     */
    private void getSortList(String hot,String str) {
        commentSort = hot;
        // The page goes back to 1 before reloading, so paging restarts under the new order.
        s_page = 1;
        readContentCommentdata();
        binding.snrRecyclerView.scrollToPosition(0);
        binding.snrRecyclerView.scrollBy(0,0);
        binding.tvSortName.setText(str);
    }

    private List<VoteShowData> voteShowDataList = new ArrayList<>();
    private VoteShowListAdapter voteAdapter;
    private int voteMaxSelect = 1;

    /**
     * The back button only acts while bshowplayer is true. If a fullscreen custom view is showing,
     * the first press only leaves it. Otherwise the player page is blanked and reconfigured, and
     * the container is hidden.
     */
    protected void initPlayerContainer() {//设置视频播放返回按钮
        binding.videoback.setOnClickListener(v -> {
            if (bshowplayer) {
                if (inCustomView()) {
                    hideCustomView();
                } else {
                    freevideoweb();
                    initvideoweb();
                    binding.baseview.setVisibility(View.GONE);
                    bshowplayer = false;
                    binding.videoback.setVisibility(View.GONE);
                }
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v,"");
        });
        binding.baseview.setBackgroundColor(Color.parseColor(bodycolor));
    }

    private void initvideoweb() {//初始化视频插件网页
        if(Build.VERSION.SDK_INT >=21){
            WebView.enableSlowWholeDocumentDraw();
        }
        binding.videowebView.getSettings().setJavaScriptEnabled(true);
        binding.videowebView.getSettings().setDomStorageEnabled(true);//启用或禁用文档存储对象
        binding.videowebView.getSettings().setSupportZoom(false); //设置是否可以缩放
        binding.videowebView.getSettings().setNeedInitialFocus(false);//当webview调用requestFocus时页面是否应该获得焦点
        binding.videowebView.getSettings().setPluginState(WebSettings.PluginState.ON);//设置是否开启嵌入插件js支持
        binding.videowebView.getSettings().setAllowFileAccess(false); //禁止访问文件
        binding.videowebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        binding.videowebView.getSettings().setAllowFileAccessFromFileURLs(false);
        binding.videowebView.getSettings().setBuiltInZoomControls(false);//是否使用webview提供的缩放机制
        binding.videowebView.getSettings().setLoadWithOverviewMode(true);//是否支持手机预览模式(概述所有内容)，网页自适应大小
        binding.videowebView.getSettings().setUseWideViewPort(true);
        binding.videowebView.getSettings().setLoadsImagesAutomatically(true);//是否需要自动加载图片
        binding.videowebView.getSettings().setBlockNetworkImage(false);
        binding.videowebView.requestFocusFromTouch();
        if(Build.VERSION.SDK_INT >= 21){
            binding.videowebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Text zoom is fixed at 100 so the system font size does not rescale the player page.
        binding.videowebView.getSettings().setTextZoom(100);
        String useragent = binding.videowebView.getSettings().getUserAgentString();
        binding.videowebView.getSettings().setUserAgentString(useragent + " androidrepair");
        binding.videowebView.removeJavascriptInterface("searchBoxJavaBridge_");
        binding.videowebView.removeJavascriptInterface("accessibility");
        binding.videowebView.removeJavascriptInterface("accessibilityTraversal");
    }

    private void freevideoweb() {
        if (binding.videowebView!=null) {
            // Loading an empty document replaces the player page, which ends whatever it was
            // playing. The settings stay as they are until initvideoweb runs again.
            binding.videowebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        }
    }
}
