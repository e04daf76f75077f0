/*
 * Shows one post or article inside an AppContentActivity host. It loads the post, its comments and
 * the user's coins, and lets the user reply, like, follow, collect, vote, report, reward, share
 * and buy linked goods. onCreateView builds the views, and initView starts the content and comment
 * requests. Each request runs on a NetThread and returns its JSON through myHandler, keyed by the
 * integer code given when the request was set up. getXSBaseData parses the post for
 * updatebaseview, which fills every header section and finishes in updateWebView, where the HTML
 * template is filled and loaded into a fresh X5 view. Comment pages reach updateCommentview, which
 * pins shenping comments first and pages with s_page and totalPage. State such as isZan, isFocus,
 * isCollect, replyType and the two image lists is shared between the click handlers and the reply
 * parsers, and most UI changes wait for the matching reply case.
 */
package net.miberen.catrepair.ui.fragment.activityfragment.content.child;
import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.renlaria.fragmentation.SupportFragment;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.xys.libzxing.zxing.encoding.EncodingUtils;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import me.jingbin.library.ByRecyclerView;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.miberen.catrepair.App;
import net.miberen.catrepair.ApplicationUtil;
import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.CommentByAdapter;
import net.miberen.catrepair.adapter.VoteShowListAdapter;
import net.miberen.catrepair.adapter.vote.GridSpaceItemDecoration;
import net.miberen.catrepair.adapter.vote.VoteImageListAdapter;
import net.miberen.catrepair.data.CollectData;
import net.miberen.catrepair.data.CommentData;
import net.miberen.catrepair.data.CommentDataDTO;
import net.miberen.catrepair.data.ContentData;
import net.miberen.catrepair.data.ContentDataDTO;
import net.miberen.catrepair.data.ImageUploadData;
import net.miberen.catrepair.data.ResultData;
import net.miberen.catrepair.data.RewardPointsData;
import net.miberen.catrepair.data.ai.ApiResultData;
import net.miberen.catrepair.data.exchange.ExchangeCommodityData;
import net.miberen.catrepair.data.grade.GradeResultData;
import net.miberen.catrepair.data.topic.TopicData;
import net.miberen.catrepair.data.vote.VoteShowData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.ContentinnerfragmentBinding;
import net.miberen.catrepair.event.CommentLikeStatusEvent;
import net.miberen.catrepair.event.DynamicArticleLikeStatusEcent;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.store.data.GameCommodity;
import net.miberen.catrepair.store.data.GameCoupon;
import net.miberen.catrepair.store.data.GameCouponAllData;
import net.miberen.catrepair.store.data.GameCouponData;
import net.miberen.catrepair.store.data.GameProduct;
import net.miberen.catrepair.store.data.ProductData;
import net.miberen.catrepair.store.data.TempOrderData;
import net.miberen.catrepair.store.myview.GameDetailSelectGoodsNewDialog;
import net.miberen.catrepair.store.ui.BuynowActivity;
import net.miberen.catrepair.tool.GlobalStatistics;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.tool.NumberParseUtil;
import net.miberen.catrepair.tool.PlatformUtil;
import net.miberen.catrepair.tool.PriceUtil;
import net.miberen.catrepair.tool.ShareIconDataUtil;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.tool.TimeCompareUtil;
import net.miberen.catrepair.ui.activity.AppContentActivity;
import net.miberen.catrepair.ui.activity.AppLoginActivity;
import net.miberen.catrepair.ui.activity.AppXsActivity;
import net.miberen.catrepair.ui.activity.NewHtmlWebActivity;
import net.miberen.catrepair.ui.activity.OtherPersonalHomepageActivity;
import net.miberen.catrepair.ui.activity.SendMsgNewActivity;
import net.miberen.catrepair.ui.activity.ShowWebImageActivity;
import net.miberen.catrepair.ui.activity.TopicInnerActivity;
import net.miberen.catrepair.ui.activity.fhyx.FhyxAccountbindingActivity;
import net.miberen.catrepair.ui.activity.integralmall.AppMallDetailActivity;
import net.miberen.catrepair.ui.activity.publictest.PublicTestDetailActivity;
import net.miberen.catrepair.ui.dialog.CustomDialog;
import net.miberen.catrepair.ui.dialog.CustomPermissionDialog;
import net.miberen.catrepair.ui.dialog.RewardPointsDialog;
import net.miberen.catrepair.ui.dialog.commentdialog.CommentDialog;
import net.miberen.catrepair.ui.dialog.commentdialog.CommentDialogListener;
import net.miberen.catrepair.ui.dialog.commentdialog.ReplyDialogListener;
import net.miberen.catrepair.ui.dialog.commentdialog.ReplyEmoAndPicDialog;
import net.miberen.catrepair.ui.dialog.commentdialog.ReplyImageDialogListener;
import net.miberen.catrepair.ui.dialog.commentdialog.ReportDialog;
import net.miberen.catrepair.ui.dialog.commentdialog.ReportDialogListener;
import net.miberen.catrepair.util.LocalHistorySaveUtil;
import net.miberen.catrepair.util.ScreenShotUtils;
import net.miberen.catrepair.util.TopicUtils;
import net.miberen.catrepair.util.UtilURL;
import net.miberen.catrepair.view.FlowLayout;
import net.miberen.catrepair.view.HeightNestedRecyclerView;
import net.miberen.catrepair.view.OnDoubleClickListener;
import net.miberen.catrepair.view.Private_popWindow;
import net.miberen.catrepair.view.ShareDialog;
import net.miberen.catrepair.view.ShareImgContentDialog;
import net.miberen.catrepair.view.X5WebView.X5WebView;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This fragment shows one content item, where mContentType "1" is tracked as a dynamic post and
 * "2" as an article. It also handles follow, vote selection and the share menu for that item.
 *
 * Shows one content item in an X5 web view, with its comments, follow and collect controls, two
 * reply dialogs and fullscreen video. Links from the page are routed to native screens by
 * MyWebViewClient.
 */
public class ContentInnerFragment extends SupportFragment{
    /**
     * Public key for the commodity id carried by the host's intent; showSelectDialogNew and its
     * buy callback read the same "commodityId" extra, written there as a literal string.
     */
    public static final String INTENT_EXTRA_COMMODITY_ID = "commodityId";

    /**
     * View binding inflated in onCreateView; almost every method reaches its views through it, so
     * none of them may run before onCreateView has assigned it.
     */
    ContentinnerfragmentBinding binding;
    /**
     * Content id read from ARG_ID in onCreate. It goes into the content, comment and like
     * requests, the reward dialog, the share links and the analytics events.
     */
    private String mContentID;//帖子ID
    //帖子类型
    private String mContentType = "";
    //帖子id
    private String id;
    /**
     * Author uid as text, set by updatebaseview from the content reply. onActivityResult compares
     * it with type "6" collect entries, RetSendFocusComment stores it in the follow cache, and the
     * image viewer receives it as "image_uid".
     */
    private String uid;

    /**
     * Argument keys that onCreate reads from getArguments(); a Bundle given to newInstance has to
     * carry both strings.
     */
    private static final String ARG_ID = "arg_id";
    private static final String ARG_TYPE = "arg_type";
    private static final long CLICK_INTERVAL_TIME = 300L;
    private static long lastClickTime;
    /**
     * Request code for the picture picker; onActivityResult adds the returned paths to the image
     * list chosen by replyType, but only while a reply dialog is showing.
     */
    private static final int REQUEST_CODE = 17;
    /**
     * Storage codes that record what to retry after access is granted: 11 repeats the plain
     * screenshot and 22 saves the long capture of svAll. verifyStoragePermissions picks one from
     * its type argument.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 11;
    private static final int REQUEST_EXTERNAL_STORAGE2 = 22;
    /**
     * Editor screen request; when the editor returns result 100, the host is finished with result
     * 201 so the screen that opened it can react.
     */
    private static final int REQUEST_EXTERNAL_EDITOR = 33;
    /**
     * Account binding request started from getBuyTmpData; result 100 resends the order with the
     * idStr and priceStr stored before binding began.
     */
    private static final int REQUEST_EXTERNAL_FHYXBIND = 12;

    /**
     * Pages start at 1. totalPage stays 0 until the first comment response arrives.
     *
     * Comment paging starts at 1 and is reset to 1 after a delete.
     */
    private int s_page = 1;
    private String s_order="1";
    private String s_type="0";

    /**
     * Style text pasted into the HTML template by updateWebView. The title and content values end
     * with a bold declaration so they expand inside a style attribute. On Android Q and later
     * updateWebView overwrites all three before formatting.
     */
    private String modeTitleColor = "#262626; font-weight: bold";
    private String modeContentColor = "#585858; font-weight: bold";
    private String modeStrongColor = "#585858";
    /**
     * Background colour for the video web view and its container, given to Color.parseColor, so it
     * must stay a valid "#rrggbb" string.
     */
    private String bodycolor = "#f5f5f5";
    //视频播放相关的
    private String videoplaydata = "";
    /**
     * Set while the video container is in use; the videoback click does nothing unless it is true,
     * and it is cleared when that click closes the player.
     */
    protected boolean bshowplayer = false;
    /**
     * Fullscreen view handed over by onShowCustomView; non-null means fullscreen video is on
     * screen, which is all that inCustomView checks.
     */
    private View xCustomView;

    /**
     * Follow state of the author. The follow click sends the opposite of this value, and the flag
     * only changes when RetSendFocusComment sees a successful reply or the host calls updateFocus.
     */
    private boolean isFocus = false;
    /**
     * Like state of the post, loaded from the content reply. RetSendAllComment flips it when a
     * post-like reply succeeds, so the like click decides between "positive" and "del" from this
     * value.
     */
    private boolean isZan = false;
    /**
     * Collect state of the post. It is read by the share sheet's collect item and set by
     * RetSendCollectComment from the action that was sent.
     */
    private boolean isCollect = false;
    /**
     * Records which collect action was sent, "1" to add and "0" to remove. RetSendCollectComment
     * only sees the server text and needs this value to set the cache and move the count the right
     * way.
     */
    private String action_collect = "";

    /**
     * Created by the first comment response that has a list. Later responses replace its data on
     * page 1 or append on later pages instead of creating another adapter.
     */
    private CommentByAdapter mAdapter;
    private myWebChromeClient xwebchromeclient;
    /**
     * Current X5 view inside binding.webView. initView adds a placeholder and updateWebView swaps
     * in a new one for each content reply. onPause, onResume and onDestroy act on whichever view
     * is current.
     */
    private X5WebView webView;
    private IX5WebChromeClient.CustomViewCallback xCustomViewCallback;
    /**
     * Last parsed content reply. updateWebView and the top-level comment dialog read it, so both
     * depend on getXSBaseData having stored it first.
     */
    ContentDataDTO contentDataDTO;
    /* replyType = 0 代表发评论里的图片
     * replyType = 1 代表跟评论里的图片
     */
    //0-帖子评论  1-回复评论
    //0:主评 1:楼中楼
    private int replyType = 0;//0表示动态页回复，1表示evaluateReply的回复评论
    private String commentId;
    /**
     * Entries move from status 0 (picked) to 1 (uploaded, imgurl filled) or 2 (upload failed).
     * NetSendComment attaches only status 1 entries, and showReplyDialog empties this list each
     * time it opens.
     */
    private ArrayList<ImageUploadData> ImageList_comment = new ArrayList<>();//评论回复图片imagelist
    /**
     * Filled from the image-token reply. uploadallimages and the re-upload callback copy only the
     * first token onto each pending entry, or "" when no token has arrived.
     */
    private ArrayList<String> vimagetokens = new ArrayList<>();
    /**
     * Same status rules as ImageList_comment. The list survives reopening the top-level dialog and
     * is cleared only after a top-level comment is sent successfully.
     */
    private ArrayList<ImageUploadData> ImageList = new ArrayList<>();//动态页回复图片List

    View commentView;

    /**
     * Chrome client of the platform video web view, created again each time a video page is
     * loaded. hideCustomView and the fullscreen back button call its onHideCustomView.
     */
    private myandroidWebChromeClient xandroidwebchromeclient;
    /**
     * Callback from the last onShowCustomView. onHideCustomView tells it the fullscreen view is
     * gone, and it returns early while this is null.
     */
    private WebChromeClient.CustomViewCallback xandroidCustomViewCallback;

    /**
     * Turns a double tap anywhere on the scrolling list into a like of the post; it is created in
     * initView.
     */
    private GestureDetector gestureDetector;

    /**
     * Reward that was just sent. getRewardPointJson reads its point for the success event, so
     * rewardPoints stores it before starting the request.
     */
    private RewardPointsData rewardData;
    private RewardPointsDialog rewardPointsDialog;
    /**
     * Coin balance from the grade request started in onCreateView. The reward dialog receives it,
     * and it stays 0 until the reply parses.
     */
    private int currentPoint = 0;

    /**
     * Last fallback for the goods dialog's preselected commodity when neither the host intent nor
     * the product search yields one.
     */
    private String commodityIdInt;
    /**
     * Products grouped by platform from the last goods-detail reply. The buy callback searches it
     * for the host's commodity before ordering.
     */
    private GameProduct gameProduct;
    /**
     * Goods selection dialog. showSelectDialogNew builds a new one only when this one is not
     * showing.
     */
    private GameDetailSelectGoodsNewDialog mSelectNewDialog;
    /**
     * Comment action menu and report menu. Each open call returns early while its window is still
     * showing, and onDestroy dismisses both.
     */
    private PopupWindow popupWindow;
    private PopupWindow popupWindow_report;
    /**
     * Mirrors the count shown in tvDing. RetSendAllComment adds 1 on like and subtracts 1 on
     * unlike, never going below 0.
     */
    private int positiveNum;//点赞数量
    //赏分数据
    private Bitmap qrCodeBitmap;
    private VoteImageListAdapter voteImageListAdapter;//投票适配器

    /**
     * Report target, filled just before openReportWindow: "2" with the comment id and its text, or
     * "4" with the post id and empty text. setReport sends all three with the chosen reason.
     */
    private String reportType = "2";
    private String reportId = "";
    private String reportContent = "";
    private String sendContentStr = "";
    /**
     * Pinned comments from the latest reply that had any. updateCommentview marks them with
     * setShenping and places them first, and filtrationShenpin drops their ids from the normal
     * list.
     */
    private List<CommentData> shenpingList = new ArrayList<>();
    //	仙玉商城数据
    private GameCouponData coupon = new GameCouponData();
    /**
     * Coupons read from the goods dialog at buy time and passed to BuynowActivity as a
     * Serializable extra.
     */
    private List<GameCoupon> currentCouponList = new ArrayList<>();
    private List<Integer> bannerHeightList = new ArrayList<>();
    /**
     * Topic and game fields copied from the content reply. Topic values are joined across all
     * topics by TopicUtils. The editor, the topic jumps and send-to-dynamic receive them as
     * extras.
     */
    private String topicId = "";
    private String topicName = "";
    private String topicType = "";
    private String gameId = "";
    private String gameName = "";
    /**
     * The sort menu can also set "tsx" or "tdx"; the value goes into the comment request
     * unchanged.
     */
    private String commentSort = "hot";//最新：new, 热门：hot
    /**
     * Set only by getXSCommenetData. Load-more asks for another page while s_page is below it and
     * calls loadMoreEnd once they are equal.
     */
    private int totalPage = 0;
    /**
     * Any activity result clears this, so when the content is read again XbannerView leaves the
     * existing banner as it is.
     */
    private boolean isFirstLoad = true;
    /**
     * Blocks a second order request while one is outstanding; handler case 124 clears it before
     * parsing, so a failed reply still lets the user try again.
     */
    private boolean isGetReq = false;
    /**
     * Price and "commodityId-couponId" pair built in the buy callback. For example, commodity "88"
     * with coupon 5 gives "88-5". createTempOrder and BuynowActivity both use these values.
     */
    private String priceStr = "";
    private String idStr = "";

    /**
     * Every NetThread in this class except getShare's reports here. msg.what is the code chosen
     * when the request was set up, and the reply text sits under "json". The no-argument
     * constructor binds to the looper of the thread that constructs the fragment.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Replies can arrive after the host started closing; dropping them here keeps the
            // parsers away from a finished activity and its views.
            if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                return;
            }
            switch (msg.what) {
                case 0:
                    msg.getData().getString("json");
                    break;
                // Reply to readContentdata (code 3), which leads to updatebaseview.
                case 3:
                    getXSBaseData(msg.getData().getString("json"));
                    break;
                // Reply to readContentCommentdata (code 5). This parser also refreshes totalPage
                // before updating the list, which the code-6 parser does not do.
                case 5:
                    getXSCommenetData(msg.getData().getString("json"));
                    break;
                case 6:
                    getXSCommenetMoreData(msg.getData().getString("json"));
                    break;
                case 15:
                    RetSendComment(msg.getData().getString("json"));
                    break;
                // Code 17 answers a comment like from the two-argument NetSendDing; code 19
                // answers a post like from the three-argument overload.
                case 17:
                    RetSendZan(msg.getData().getString("json"));
                    break;
                case 19:
                    RetSendAllComment(msg.getData().getString("json"));
                    break;
                case 58:
                    parseReportJson(msg.getData().getString("json"));
                    break;
                // Code 72 brings upload tokens and code 73 one image's upload result. Code 73 also
                // carries the local path under "keyword", so PostImageData can find the matching
                // list entry.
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
                // Posted by MyWebViewClient after it writes videoplaydata; the video page is
                // loaded here through the handler rather than inside the URL callback.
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
                    // Coin balance reply from getAllPoint.
                    praseUserPointJson(msg.getData().getString("json"));
                    break;
                case 91:
                    // Reward reply from rewardPoints.
                    getRewardPointJson(msg.getData().getString("json"));
                    break;
                case 101:
                    // Follow reply (101) and collect reply (102); both use the same collect
                    // request with different entity types.
                    RetSendFocusComment(msg.getData().getString("json"));
                    break;
                case 102:
                    RetSendCollectComment(msg.getData().getString("json"));
                    break;
                case 114:
                    RetSendBalck(msg.getData().getString("json"));
                    break;
                case 123:
                    // Goods detail reply from getFhscMsg; it opens the selection dialog.
                    parseFHDetailJson(msg.getData().getString("json"));
                    break;
                // Order reply from createTempOrder. The int under "type" is read but does not
                // change the handling.
                case 124: {
                    isGetReq = false;
                    Bundle data = msg.getData();
                    String json = data.getString("json");
                    data.getInt("type");
                    getBuyTmpData(json);
                    break;
                }
                case 135:
                    // Replies to post delete (135), vote (136) and comment delete (148).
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

    /**
     * Set once the first banner image has sized the banner; later images copy the banner's layout
     * params instead of measuring again.
     */
    boolean isLayouted = false;
    /**
     * Draft comment text. The dialog saves it, a successful reply clears it, and a failed reply
     * writes it back into both edit fields.
     */
    String g_tempcomment = "";
    /**
     * Top-level comment dialog (replyType 0); the reply-to-comment dialog below pairs with
     * replyType 1. Picker and upload results go to whichever one matches replyType.
     */
    ReplyEmoAndPicDialog.Builder replyDialog = null;
    private int isclosepltc = 0;
    ReplyEmoAndPicDialog.Builder replyDialog_comment = null;

    /**
     * Factory for the fragment; the Bundle becomes the arguments that onCreate reads with ARG_ID
     * and ARG_TYPE.
     */
    public static ContentInnerFragment newInstance( Bundle bundle) {
        ContentInnerFragment fragment = new ContentInnerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Type "1" is a dynamic and "2" an article; other values send no read event here, and
        // updatebaseview treats any value except "2" like a dynamic.
        mContentType = getArguments().getString(ARG_TYPE);
        mContentID = getArguments().getString(ARG_ID);
        if("1".equals(mContentType)){
            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_read","动态",mContentID);
        }else if("2".equals(mContentType)){//文章
            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_read","文章",mContentID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView runs after inflation because it uses binding and starts the content and comment
        // requests, so their replies always find the views in place.
        binding = ContentinnerfragmentBinding.inflate(inflater,container,false);
        initView();
        initListener();
        // Requests the coin balance that the reward dialog shows later; nothing is sent unless a
        // token is stored.
        getAllPoint();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with pauseTimers in onPause, so JavaScript timers in the page stop while the
        // fragment is paused and start again on resume.
        if (webView != null) {
            webView.onResume();
            webView.resumeTimers();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
            webView.pauseTimers();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The video web view is torn down first. The X5 view then has JavaScript turned off, its
        // history and children cleared, and is destroyed; any Throwable from destroy is ignored.
        destroyvideoweb();
        if (webView != null) {
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            try{
                webView.destroy();
            }catch (Throwable e) {

            }
        }
        // After recycling the QR bitmap, its pixels cannot be drawn again; that is acceptable here
        // because the fragment is going away.
        if(qrCodeBitmap != null){
            qrCodeBitmap.recycle();
        }
        // Dialogs and popups still showing would outlive the fragment's window, so each one that
        // exists is dismissed before super.onDestroy.
        if(rewardPointsDialog != null){
            rewardPointsDialog.dismiss();
        }
        if(popupWindow != null){
            popupWindow.dismiss();
        }
        if(popupWindow_report != null){
            popupWindow_report.dismiss();
        }
        if(popupWindow_sort != null){
            popupWindow_sort.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result clears isFirstLoad, so when the content is read again the banner is not
        // rebuilt.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        isFirstLoad = false;
        // Code 101 comes back from the profile, game and login screens. The cached collect list
        // sets the follow button from type "6" entries for uid and the collect box from type "4"
        // entries for id. After that the content and page 1 of the comments are read again.
        if (requestCode == 101) {
            if (DataHelper.getInstance().getUserinfo() != null && DataHelper.getInstance().getUserinfo().getCollectList() != null) {
                for (int i = 0; i < DataHelper.getInstance().getUserinfo().getCollectList().size(); i++) {
                    CollectData collect = DataHelper.getInstance().getUserinfo().getCollectList().get(i);
                    if (collect.getType().equals("6") && collect.getEntityid().equals(uid)) {
                        if (collect.getStatus().equals("1")) {
                            binding.dyType.setText("已关注");
                            binding.dyType.setTextColor(getResources().getColor(R.color.dn_color_task_title2));
                            binding.dyType.setBackgroundResource(R.drawable.bg_gamelist_recommended);
                            isFocus = true;
                        } else {
                            binding.dyType.setText("关注");
                            binding.dyType.setTextColor(getResources().getColor(R.color.white));
                            binding.dyType.setBackgroundResource(R.drawable.bg_focus_ready);
                            isFocus = false;
                        }
                        setActivityIsFoucs(isFocus);
                    }
                    if (collect.getType().equals("4") && collect.getEntityid().equals(id)) {
                        if (collect.getStatus().equals("0")) {
                            isCollect = false;
                            binding.checkButton.setChecked(false);
                        } else {
                            isCollect = true;
                            binding.checkButton.setChecked(true);
                        }
                    }
                }
            }
            readContentdata();
            s_page = 1;
            readContentCommentdata();
        }

        // Picker results count only while one of the two reply dialogs is showing; otherwise the
        // returned paths are dropped.
        if (requestCode == REQUEST_CODE) {
            boolean noshow = true;
            if ((replyDialog != null) && (replyDialog.isShowing())) {
                noshow = false;
            }
            if ((replyDialog_comment != null) && (replyDialog_comment.isShowing())) {
                noshow = false;
            }
            if (!noshow) {
                if (data != null) {
                    // Each path is added with status 0. uploadallimages then sends every entry
                    // whose status is not 1, so earlier failures are retried as well. For example,
                    // one uploaded and one failed entry plus two new picks start three uploads.
                    ArrayList<String> mSelected = data.getStringArrayListExtra("select_result");
                    if (replyType == 0) {
                        for (int i = 0; i < mSelected.size(); i++) {
                            ImageUploadData imgs = new ImageUploadData();
                            imgs.path = mSelected.get(i);
                            imgs.status = 0;
                            ImageList.add(imgs);
                        }
                    } else if (replyType == 1) {
                        for (int i = 0; i < mSelected.size(); i++) {
                            ImageUploadData imgs = new ImageUploadData();
                            imgs.path = mSelected.get(i);
                            imgs.status = 0;
                            ImageList_comment.add(imgs);
                        }
                    }
                    uploadallimages();
                    if (replyType == 0) {
                        if (replyDialog != null) {
                            replyDialog.changeimgs(ImageList);
                        }
                    } else if (replyType == 1) {
                        if (replyDialog_comment != null) {
                            replyDialog_comment.changeimgs(ImageList_comment);
                        }
                    }
                }
            }
        }

        // On Android 11 and later the all-files settings screen returns here. The screenshot is
        // taken only if that access is now granted; older versions do nothing in this branch.
        if (requestCode == REQUEST_EXTERNAL_STORAGE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager())
                    //当前app拥有所有文件访问权限
                {
                    if (ScreenShotUtils.shotScreen(getActivity())) {
                        GlobalToast.showToast("截屏成功");
                    } else {
                        GlobalToast.showToast("截屏出错了");
                    }
                } else {
                    GlobalToast.showToast("存储权限获取失败");
                }
            }

        }

        // Same check for the long capture of svAll, started with request code 22 from
        // verifyStoragePermissions.
        if (requestCode == REQUEST_EXTERNAL_STORAGE2) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager())
                    //当前app拥有所有文件访问权限
                {
                    if (ScreenShotUtils.shotScreenView2(binding.svAll, getActivity(), 1, "")) {
                        GlobalToast.showToast("保存成功");
                    } else {
                        GlobalToast.showToast("保存出错了");
                    }
                } else {
                    GlobalToast.showToast("存储权限获取失败");
                }
            }

        }

        if (requestCode == REQUEST_EXTERNAL_EDITOR) {
            // The editor's result 100 passes 201 up to whoever opened the host, then closes it.
            if (resultCode == 100) {
                getActivity().setResult(201);
                getActivity().finish();
            }
        }

        if (requestCode == REQUEST_EXTERNAL_FHYXBIND) {
            if (resultCode == 100) {
                // Binding returned 100, so the order is sent again with the idStr and priceStr
                // kept from the buy callback.
                createTempOrder();
            }
        }
    }

    /**
     * Code 1 reopens the picker on the dialog that matches replyType; code 22 retries the long
     * capture. Both need every entry granted, and an empty result array does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0) {
                    boolean isPermission = true;
                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            isPermission = false;
                            break;
                        }
                    }
                    if (isPermission) {
                        if (replyType == 0) {
                            if (replyDialog != null) {
                                replyDialog.selectPic();
                            }
                        } else if (replyType == 1) {
                            if (replyDialog_comment != null) {
                                replyDialog_comment.selectPic();
                            }
                        }
                    }
                }
            }
            break;
            case REQUEST_EXTERNAL_STORAGE2: {
                if (grantResults.length > 0) {
                    boolean isPermission = true;
                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            isPermission = false;
                            break;
                        }
                    }
                    if (isPermission) {
                        // verifyStoragePermissions runs again before capturing; on Android 11 and
                        // later it checks all-files access rather than the runtime permission just
                        // granted.
                        if (verifyStoragePermissions(getActivity(), 1)) {
                            boolean isSuccess = ScreenShotUtils.shotScreenView2(binding.svAll, getActivity(), 1, "");
                            if (isSuccess) {
                                GlobalToast.showToast("保存成功");
                            } else {
                                GlobalToast.showToast("保存出错了");
                            }
                        } else {
                            GlobalToast.showToast("存储权限获取失败");
                        }
                    }
                }
            }
            break;
        }
    }


    /**
     * Sets up the double-tap like on the list and adds the first X5 view. It configures the video
     * view, then starts the content and comment requests, and finally binds the sort button.
     */
    private void initView() {
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                Log.e("msg","手势检测  "+e.getRawX()+"   "+e.getRawY());
                // Only logged-in users react. The like request is sent only when the post is not
                // liked yet, but the animation, host flags and local like cache update on every
                // double tap.
                if ((DataHelper.getInstance().getUserinfo().getToken()!= null && !DataHelper.getInstance().getUserinfo().getToken().isEmpty())) {
                    setActivityIsOperate(true);
                    if (!isZan) {
                        NetSendDing("3", mContentID, "positive");
                    }
                    // The like animation uses coordinates relative to layoutAll, so its on-screen
                    // top is subtracted from the raw touch Y. For example, raw Y 900 with
                    // layoutAll at 200 animates at 700.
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

        // Every touch on layoutAll goes through the detector, and its return value decides whether
        // the list still gets the event.
        binding.layoutAll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return gestureDetector.onTouchEvent(motionEvent);
            }
        });
        // Placeholder X5 view; updateWebView removes it and adds a new one that holds the loaded
        // content.
        webView = new X5WebView(getContext());
        binding.webView.addView(webView);

        if ((DataHelper.getInstance().getUserinfo().getToken()!= null && !"".equals(DataHelper.getInstance().getUserinfo().getToken()))) {
            // The user's own avatar beside the comment box is loaded only when a token is stored.
            Glide.with(getContext()).load(DataHelper.getInstance().getUserinfo().getImg()).into(binding.headImg);
        }

        // Scrolls by the comment divider's top coordinate, which from the top of the list brings
        // the comment section into view.
        binding.clPinglun.setOnClickListener(v -> {
            binding.layoutAll.scrollBy(0,binding.viewLine.getTop());
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The video view is configured before the requests start, because a content reply may load
        // an embedded video into it at once.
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
        // The host shows its compact header once the scroll height passes the bottom of dyDetail.
        binding.layoutAll.setOnScrollHeightListener(new HeightNestedRecyclerView.OnScrollHeightListener() {
            @Override
            public void onScrollHeightExceeded(int i) {
                setActivityHead(i);
            }
        });
    }

    /**
     * For example, dyDetail at top 100 with height 300 shows the header from a scroll height of
     * 400 onward. Each setActivity helper returns quietly when the host is gone and otherwise
     * casts it to AppContentActivity.
     */
    private void setActivityHead(int i){
        boolean show = i >= binding.dyDetail.getTop() + binding.dyDetail.getHeight();
        if(getActivity() == null || getActivity().isDestroyed() || getActivity().isDestroyed()){
            return;
        }
        ((AppContentActivity)getActivity()).setShowHeader(show);
    }

    /**
     * Tells the host to switch to its clock-in layout; called when the clock-in card is shown.
     */
    private void setActivityClockIn(){
        if(getActivity() == null || getActivity().isDestroyed() || getActivity().isDestroyed()){
            return;
        }
        ((AppContentActivity)getActivity()).setClockInView();
    }

    /**
     * Marks in the host that the user acted on the post (liked), which the host can use when it
     * closes.
     */
    private void setActivityIsOperate(boolean b){
        if(getActivity() == null || getActivity().isDestroyed() || getActivity().isDestroyed()){
            return;
        }
        ((AppContentActivity)getActivity()).setIsOperate(b);
    }

    /**
     * Keeps the host's header follow button in step with isFocus.
     */
    private void setActivityIsFoucs(boolean b){
        if(getActivity() == null || getActivity().isDestroyed() || getActivity().isDestroyed()){
            return;
        }
        ((AppContentActivity)getActivity()).setIsFocus(b);
    }

    /**
     * Records the last action in the host: "1" after a like, "0" after an unlike.
     */
    private void setActivityOperateAction(String str){
        if(getActivity() == null || getActivity().isDestroyed() || getActivity().isDestroyed()){
            return;
        }
        ((AppContentActivity)getActivity()).setOperateAction(str);
    }

    /**
     * Gives the host the whole content reply for its own header views; updatebaseview calls it
     * before filling this fragment's views.
     */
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
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
    // 评论排序
    private PopupWindow popupWindow_sort;

    /**
     * Dims the window at once and opens the popup 300 ms later. The dismiss listener sets the
     * alpha back to 1 and clears the dim flag if the host is still open.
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
                int id = ContentInnerFragment.this.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
                int defaultNavigationBarHeight = ContentInnerFragment.this.getResources().getDimensionPixelSize(id);
                // Offset upward by the platform navigation bar height so the bottom popup sits
                // above that bar.
                popupWindow_sort.showAtLocation(v, Gravity.BOTTOM, 0, defaultNavigationBarHeight);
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
        // Each option dismisses the popup, then reloads page 1 with its key ("hot", "tsx" or
        // "tdx") and shows the option's label as the current sort.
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
     * Resetting s_page to 1 makes updateCommentview replace the list rather than append; the list
     * is then scrolled back to the top.
     */
    private void getSortList(String hot,String str) {
        commentSort = hot;
        s_page = 1;
        readContentCommentdata();
        binding.snrRecyclerView.scrollToPosition(0);
        binding.snrRecyclerView.scrollBy(0,0);
        binding.tvSortName.setText(str);
    }

    /********投票索引*********/
    private List<VoteShowData> voteShowDataList = new ArrayList<>();  //投票项目列表
    private VoteShowListAdapter voteAdapter;//投票适配器
    //投票可选择的最大数量
    private int voteMaxSelect = 1;  //默认单选

    /**
     * The back button first leaves fullscreen when a custom view is showing. Otherwise it blanks
     * and reconfigures the video view, hides the container and clears bshowplayer.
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

    /**
     * Configures the platform web view used for embedded video. JavaScript, DOM storage and
     * plugins are on, and file access is off. Mixed content is allowed on Lollipop and later, text
     * zoom is fixed at 100 and a token is added to the user agent.
     */
    private void initvideoweb() {//初始化视频插件网页
        if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.LOLLIPOP){
            // Makes platform web views draw the whole document rather than only the visible part.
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
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            binding.videowebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        binding.videowebView.getSettings().setTextZoom(100);
        String useragent = binding.videowebView.getSettings().getUserAgentString();
        // Appends the token to the existing user agent instead of replacing it.
        binding.videowebView.getSettings().setUserAgentString(useragent + " androidrepair");
        // Removes these named JavaScript interfaces from the video view if they are present.
        binding.videowebView.removeJavascriptInterface("searchBoxJavaBridge_");
        binding.videowebView.removeJavascriptInterface("accessibility");
        binding.videowebView.removeJavascriptInterface("accessibilityTraversal");
    }

    /**
     * Loads an empty document to stop playback while keeping the view, so initvideoweb can reuse
     * it.
     */
    private void freevideoweb() {
        if (binding.videowebView!=null) {
            binding.videowebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        }
    }


    public boolean inCustomView() {
        return (xCustomView != null);
    }

    /**
     * Detaches the view from its parent before stopping and destroying it; errors from destroy are
     * ignored.
     */
    private void destroyvideoweb(){
        if (binding.videowebView != null) {
            ViewParent parent = binding.videowebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(binding.videowebView);
            }
            binding.videowebView.stopLoading();
            binding.videowebView.getSettings().setJavaScriptEnabled(false);
            binding.videowebView.clearHistory();
            binding.videowebView.clearView();
            binding.videowebView.removeAllViews();
            try {
                binding.videowebView.destroy();
            } catch (Throwable ex) {

            }
        }
    }

    /**
     * Asks each chrome client that exists to leave fullscreen, then forces portrait in every case.
     */
    public void hideCustomView() {
        if (xwebchromeclient != null) {
            xwebchromeclient.onHideCustomView();
        }
        if (xandroidwebchromeclient != null) {
            xandroidwebchromeclient.onHideCustomView();
        }
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /*
     *更新底层视图
     */
    private void updatebaseview(ContentDataDTO contentDataDTO){
        final ContentData contentData = contentDataDTO.getContentData();
        String xstrdata="动态";
        if("2".equals(mContentType)){
            xstrdata="文章";
        }
        getActivity();
        this.setActivityBaseviewData(contentDataDTO);
        if(contentData != null){
            if("1".equals(mContentType)){
                // Dynamics are saved to local history with their text, stripped of paragraph tags,
                // as the title; articles use their real title.
                LocalHistorySaveUtil.getInstance().saveHistory(getContext(),contentData.getId(), LocalHistorySaveUtil.getInstance().removePTags(contentData.getContent()),"1",xstrdata,mContentType);
            }else{
                LocalHistorySaveUtil.getInstance().saveHistory(getContext(),contentData.getId(), contentData.getTitle(),"1",xstrdata,mContentType);
            }

            uid = contentData.getUid() + "";
            AppContentActivity contentActivity = (AppContentActivity) getActivity();
            if (contentActivity != null && !contentActivity.isFinishing()) {
                // The host's personal header receives the author uid only for non-anonymous posts
                // ("0"). The flag is true when the logged-in user is the author, and without a
                // token it is false.
                if(DataHelper.getInstance().getUserinfo().getToken() == null){
                    if("0".equals(contentData.getAnonymity())){
                        contentActivity.setPersonalUid(uid, false);
                    }
                }else{
                    if("0".equals(contentData.getAnonymity())){
                        if(uid.equals(DataHelper.getInstance().getUserinfo().getUid())){
                            contentActivity.setPersonalUid(uid, true);
                        }else{
                            contentActivity.setPersonalUid(uid, false);
                        }
                    }
                }
                // 打卡 不主动获取数据
                if(!TopicUtils.isClockInTopic(contentData.getTopic())) {
                    contentActivity.setRecommenList(0);
                }
            }
            // 匹配到 img 标签处理结果时替换内容
            String regex="<img.*?>";
            // getMatchString rewrites each img tag into a lazy-load placeholder; the content is
            // replaced only when the result is non-empty.
            String xdata=getMatchString(regex, contentData.getContent(), false);

            if (xdata != null && !"".equals(xdata)) {
                contentData.setContent(xdata);
            }

            id = contentData.getId();
            Glide.with(getContext()).load(contentData.getAvatar()).into(binding.dyColumnImage);
            // Anonymous posts ("1") do not open the profile. Code 101 makes onActivityResult
            // refresh follow and collect state when the user returns.
            binding.dyColumnImage.setOnClickListener(view -> {
                if (!"1".equals(contentData.getAnonymity())) {
                    Intent intent = new Intent(getContext(), OtherPersonalHomepageActivity.class);
                    intent.putExtra("arg_id", contentData.getUid() + "");
                    startActivityForResult(intent, 101);
                    if ("1".equals(mContentType)) {
                        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_read", "动态跳转他人主页", contentData.getUid() + "");
                    } else if ("2".equals(mContentType)) {
                        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_read", "文章跳转他人主页", contentData.getUid() + "");
                    }
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(view);
            });
            binding.dyAuthor.setText(contentData.getNickname());
            binding.dyAuthor.setOnClickListener(view -> {
                if (!"1".equals(contentData.getAnonymity())) {
                    Intent intent = new Intent(getContext(), OtherPersonalHomepageActivity.class);
                    intent.putExtra("arg_id", contentData.getUid() + "");
                    startActivityForResult(intent, 101);
                    if ("1".equals(mContentType)) {
                        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_read", "动态跳转他人主页", contentData.getUid() + "");
                    } else if ("2".equals(mContentType)) {
                        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_read", "文章跳转他人主页", contentData.getUid() + "");
                    }
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(view);
            });
            binding.dyTime.setText(UtilURL.getShortInterval(contentData.getCeil()));
            // The level badge is hidden for anonymous posts but still filled; setGradeShow picks
            // its colours from the level.
            if(contentData.getGrade() != null && !"".equals(contentData.getGrade())){
                if("1".equals(contentData.getAnonymity())){
                    binding.tvUserGrade2.setVisibility(View.GONE);
                }else{
                    binding.tvUserGrade2.setVisibility(View.VISIBLE);
                }
                binding.tvUserGrade2.setText("Lv." + contentData.getGrade());
                setGradeShow(contentData.getGrade(),binding.tvUserGrade2);
            }else{
                binding.tvUserGrade2.setVisibility(View.GONE);
            }



            // Article branch. The avatar click is bound again here with the same behaviour as
            // above.
            if(mContentType.equals("2")){
                binding.articleTitle.setVisibility(View.VISIBLE);
                binding.articleTitle.setText(contentData.getTitle());
                binding.tvShareImgTitle.setText(contentData.getTitle());
                binding.dyAddtime.setVisibility(View.GONE);
                binding.dyColumnImage.setOnClickListener(view -> {
                    if (!"1".equals(contentData.getAnonymity())) {
                        Intent intent = new Intent(getContext(), OtherPersonalHomepageActivity.class);
                        intent.putExtra("arg_id", contentData.getUid() + "");
                        startActivityForResult(intent, 101);
                        if ("1".equals(mContentType)) {
                            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_read", "动态跳转他人主页", contentData.getUid() + "");
                        } else if ("2".equals(mContentType)) {
                            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_read", "文章跳转他人主页", contentData.getUid() + "");
                        }
                    }
                    ThinkingDataAutoTrackHelper.trackViewOnClick(view);
                });
                /**************/
                //显示众测打分区域
                if(TopicUtils.hasZhongceTopic(contentDataDTO.getContentData().getTopic())){
                    binding.clPublicTest.setVisibility(View.VISIBLE);
                    ClipDrawable star = (ClipDrawable) binding.ivMyimageStarO.getDrawable();
                    // ClipDrawable levels run from 0 to 10000. The cast applies before the
                    // multiplication, so a score of 4.5 becomes 4 and then level 4000.
                    star.setLevel((int)Float.valueOf(contentDataDTO.getContentData().getCtscore()).floatValue()*1000);
                    binding.tvPublicTestNum.setText(""+contentDataDTO.getContentData().getCtscore());
                    binding.clPublicTest.setOnClickListener(view -> {
                        // 跳转到众测打分页面
                        Intent intent= new Intent(getContext(),PublicTestDetailActivity.class);
                        intent.putExtra("id", id);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
                    });
                }else{
                    binding.clPublicTest.setVisibility(View.GONE);
                }
                /**************/
                if(contentData.getDashangnum() != null
                        && !contentData.getDashangnum().isEmpty()
                        && ! "0".equals(contentData.getDashangnum()) ){
                    binding.tvPointScoreNum.setText(""+contentData.getDashangnum());
                }else{
                    binding.tvPointScoreNum.setText("打赏");
                }



                // Articles show only their first top image and never the banner; the web
                // containers get wrap_content height.
                if(contentData.getTopImgs() != null && contentData.getTopImgs().getTotal() > 0){
                    binding.titleImage.setVisibility(View.VISIBLE);
                    binding.layoutXbanner.setVisibility(View.GONE);
                    binding.rlXbannerIndicator.setVisibility(View.GONE);
                    Glide.with(getContext()).load(contentData.getTopImgs().getPics().get(0)).into(binding.titleImage);
                    binding.webView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    webView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }else{
                    binding.titleImage.setVisibility(View.GONE);
                    binding.layoutXbanner.setVisibility(View.GONE);
                    binding.rlXbannerIndicator.setVisibility(View.GONE);
                    binding.webView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                binding.layoutXbanner.setVisibility(View.GONE);
                binding.rlXbannerIndicator.setVisibility(View.GONE);

                // A non-empty iframe markup is wrapped in a small HTML page and loaded into the
                // video view at once; the top image is hidden and the video container shown.
                if(!contentData.getIframeurl().isEmpty()){
                    //有嵌套视频信息处理
                    //显示视频
                    bshowplayer = true;
                    binding.titleImage.setVisibility(View.GONE);
                    videoplaydata = "<html>\n" +
                            "<meta charset=\"utf-8\">\n" +
                            "    <meta name=\"viewport\" content=\"width=device-width,user-scalable=no,initial-scale=1.0, maximum-scale=1.0\">\n" +
                            "    <meta name=\"apple-mobile-web-app-status-bar-style\" content=\"white\">\n" +
                            "    <meta name=\"applicable-device\" content=\"mobile\">\n" +
                            "    <meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge,chrome=1\">\n" +
                            "    <meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"/>\n" +
                            "    <meta http-equiv=\"cache-control\" content=\"no-transform\">\n"
                            + contentData.getIframeurl() + "</html>";
                    binding.videowebView.setBackgroundColor(Color.parseColor(bodycolor));
                    binding.baseview.setBackgroundColor(Color.parseColor(bodycolor));
                    xandroidwebchromeclient=new myandroidWebChromeClient();
                    binding.videowebView.loadDataWithBaseURL("", videoplaydata, "text/html", "utf-8", "");
                    binding.videowebView.setWebViewClient(new WebViewClient());
                    binding.videowebView.setWebChromeClient(xandroidwebchromeclient);
                    binding.baseview.setVisibility(View.VISIBLE);
                    binding.videoback.setVisibility(View.GONE);
                }

                // A clock-in topic replaces the web content with the clock-in card: game name and
                // image, play status, hours played and the plain-text evaluation.
                if(TopicUtils.isClockInTopic(TopicUtils.joinTopicIdsFromList(contentData.getTopic()))){
                    //含有打卡相关话题
                    binding.dyDetail.setVisibility(View.GONE);
                    binding.clClockIn.setVisibility(View.VISIBLE);
                    binding.webView.setVisibility(View.GONE);
                    binding.tvClockInGameName.setText("游戏："+contentData.getGname());
                    setActivityClockIn();


                    if(contentData.getGimg() != null && !"".equals(contentData.getGimg())){
                        Glide.with(getContext()).load(contentData.getGimg()).error(R.mipmap.iv_clockin_gamefial).into(binding.civClockIn);
                    }

                    // Play status "1" to "4" picks the matching label and icon; any other value
                    // leaves whatever the views showed before.
                    if("1".equals(contentData.getPlaystatus())){
                        //正在玩
                        binding.tvClockInGameStatus.setText("正在玩");
                        binding.ivClockInGameStatus.setImageResource(R.mipmap.iv_clockin_status_playing);
                    }else if("2".equals(contentData.getPlaystatus())){
                        //已通关
                        binding.tvClockInGameStatus.setText("已通关");
                        binding.ivClockInGameStatus.setImageResource(R.mipmap.iv_clockin_status_finish);
                    }else if("3".equals(contentData.getPlaystatus())){
                        //全成就
                        binding.tvClockInGameStatus.setText("全成就");
                        binding.ivClockInGameStatus.setImageResource(R.mipmap.iv_clockin_status_all);
                    }else if("4".equals(contentData.getPlaystatus())){
                        //已放弃
                        binding.tvClockInGameStatus.setText("已放弃");
                        binding.ivClockInGameStatus.setImageResource(R.mipmap.iv_clockin_status_abandon);
                    }
                    binding.tvPlayTime.setText("时长："+contentData.getPlaytime()+"小时");

                    if(contentData.getContent() != null && !"".equals(contentData.getContent())){
                        String tempContent = contentData.getContent();
                        //去除 <p></p> 标签
                        tempContent = tempContent.replace("<p>","").replace("</p>","");
                        binding.tvClockInEvaluate.setText(tempContent);
                    }
                    binding.clClockInTag.setVisibility(View.VISIBLE);
                    binding.clTag.setVisibility(View.VISIBLE);
                    binding.tvClockInTag.setText(contentData.getTopicname());

                    // These joined topic values feed the tag click and the editor and share
                    // extras.
                    topicName = TopicUtils.joinTopicTitlesFromList(contentData.getTopic());
                    topicId = TopicUtils.joinTopicIdsFromList(contentData.getTopic());
                    topicType = TopicUtils.joinTopicTypeFromList(contentData.getTopic());

                    binding.clClockInTag.setOnClickListener(view -> {
                        jumpTopicInnearActivity(topicId, topicName);
                        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
                    });
                    binding.clTag.setOnClickListener(view -> {
                        jumpTopicInnearActivity(topicId, topicName);
                        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
                    });


                }else{
                    //显示文章内容以及相关标题
                    binding.webView.setVisibility(View.VISIBLE);
                    binding.clClockIn.setVisibility(View.GONE);
                }


            }else{
                // Dynamic branch: no title, short time shown, and the share card title is the text
                // without paragraph tags.
                binding.dyDetail.setVisibility(View.VISIBLE);
                binding.articleTitle.setVisibility(View.GONE);
                binding.dyAddtime.setVisibility(View.VISIBLE);
                binding.dyAddtime.setText(UtilURL.getShortInterval(contentData.getCeil()));
                String tempContent = contentData.getContent();
                //去除 <p></p> 标签
                tempContent = tempContent.replace("<p>","").replace("</p>","");
                binding.tvShareImgTitle.setText((tempContent));
                if(contentData.getTopImgs() != null && contentData.getTopImgs().getTotal() > 0){
                    //检查一下是否为 [""]
                    if(contentData.getTopImgs().getTotal() == 1 && "".equals(contentData.getTopImgs().getPics().get(0))){
                        //不显示
                        binding.titleImage.setVisibility(View.GONE);
                        binding.layoutXbanner.setVisibility(View.GONE);
                        binding.rlXbannerIndicator.setVisibility(View.GONE);
                        binding.webView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        webView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    }else{
                        //显示轮播图
                        binding.layoutXbanner.setVisibility(View.VISIBLE);
                        binding.rlXbannerIndicator.setVisibility(View.VISIBLE);
                        binding.webView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        webView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

                        binding.titleImage.setVisibility(View.GONE);
                        //调用轮播图
                        XbannerView(contentData.getTopImgs().getPics());
                    }
                }else{
                    binding.webView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    webView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    binding.titleImage.setVisibility(View.GONE);
                    binding.layoutXbanner.setVisibility(View.GONE);
                    binding.rlXbannerIndicator.setVisibility(View.GONE);
                }
                // 动态 含游戏信息时显示打卡区域
                if(contentData.getGname() != null && !"".equals(contentData.getGname())){
                    binding.dyDetail.setVisibility(View.GONE);
                    binding.clClockIn.setVisibility(View.VISIBLE);
                    binding.webView.setVisibility(View.GONE);
                    binding.tvClockInGameName.setText("游戏："+contentData.getGname());
                    setActivityClockIn();
                    if(contentData.getGimg() != null && !"".equals(contentData.getGimg())){
                        Glide.with(getContext()).load(contentData.getGimg()).error(R.mipmap.iv_clockin_gamefial).into(binding.civClockIn);
                    }

                    if("1".equals(contentData.getPlaystatus())){
                        //正在玩
                        binding.tvClockInGameStatus.setText("正在玩");
                        binding.ivClockInGameStatus.setImageResource(R.mipmap.iv_clockin_status_playing);
                    }else if("2".equals(contentData.getPlaystatus())){
                        //已通关
                        binding.tvClockInGameStatus.setText("已通关");
                        binding.ivClockInGameStatus.setImageResource(R.mipmap.iv_clockin_status_finish);
                    }else if("3".equals(contentData.getPlaystatus())){
                        //全成就
                        binding.tvClockInGameStatus.setText("全成就");
                        binding.ivClockInGameStatus.setImageResource(R.mipmap.iv_clockin_status_all);
                    }else if("4".equals(contentData.getPlaystatus())){
                        //已放弃
                        binding.tvClockInGameStatus.setText("已放弃");
                        binding.ivClockInGameStatus.setImageResource(R.mipmap.iv_clockin_status_abandon);
                    }
                    binding.tvPlayTime.setText("时长："+contentData.getPlaytime()+"小时");

                    if(contentData.getPlaystar() != null && !contentData.getPlaystar().equals("0")){
                        binding.tvClockInScoreTitle.setVisibility(View.VISIBLE);
                        binding.ivMyimageLine.setVisibility(View.VISIBLE);
                        ClipDrawable star = (ClipDrawable) binding.ivMyimageStarOGamescore.getDrawable();
                        // playstar is parsed with a 0 fallback, truncated, then scaled by 1000;
                        // "3.5" gives level 3000.
                        star.setLevel((int)NumberParseUtil.parseFloat(contentData.getPlaystar(),0f)*1000);
                        binding.tvGamePF.setText(contentData.getPlaystar());
                        binding.tvGamePF.setVisibility(View.VISIBLE);
                    }else{
                        binding.tvClockInScoreTitle.setVisibility(View.GONE);
                        binding.ivMyimageLine.setVisibility(View.GONE);
                        binding.tvGamePF.setVisibility(View.GONE);
                    }

                    if(contentData.getContent() != null && !"".equals(contentData.getContent())){
                        String evaluateContent = contentData.getContent();
                        //去除 <p></p> 标签
                        evaluateContent = evaluateContent.replace("<p>","").replace("</p>","");
                        binding.tvClockInEvaluate.setText(evaluateContent);
                    }

                }else{
                    binding.webView.setVisibility(View.VISIBLE);
                    binding.clClockIn.setVisibility(View.GONE);
                }
            }

            binding.commentNum.setText(contentData.getReplies() + "");
            // The comment count next to the bottom bubble is written only when it is positive.
            if(contentData.getReplies() > 0){
                binding.tvPinglunNum.setText(""+contentData.getReplies());
            }
            if (contentData.getEvaluate() != null) {
                // Like state and count come from the reply; positiveNum mirrors the shown number
                // so RetSendAllComment can move it by one.
                this.isZan = contentData.isIslike();
                if (isZan) {
                    binding.imgDing.setImageResource(R.mipmap.content_positived);
                } else {
                    binding.imgDing.setImageResource(R.mipmap.content_positive);
                }
                binding.tvDing.setText(contentData.getEvaluate().getPositive() + "");
                positiveNum = contentData.getEvaluate().getPositive();

                // Unlike sends "del" and like sends "positive". The local like cache and host
                // action change at once, while isZan, the icon and the count wait for
                // RetSendAllComment.
                binding.clDing.setOnClickListener(new OnDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View view) {
                        if (DataHelper.getInstance().getUserinfo().getToken() == null || DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                            getProtocolLogin();
                        } else {
                            setActivityIsOperate(true);
                            if (isZan) {
                                setActivityOperateAction("0");
                                DataHelper.getInstance().getUserinfo().RemoveLikeStatus(1, contentData.getId());
                                NetSendDing("3", contentData.getId(), "del");
                            } else {
                                if ("1".equals(mContentType)) {
                                    GlobalStatistics.SendStatisticsInfo(5, "首页", "动态", mContentID, "0", 0);
                                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_read", "点赞动态", mContentID);
                                } else if ("2".equals(mContentType)) {
                                    GlobalStatistics.SendStatisticsInfo(5, "首页", "文章", mContentID, "0", 0);
                                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_read", "点赞文章", mContentID);
                                }
                                setActivityOperateAction("1");
                                DataHelper.getInstance().getUserinfo().AddLikeStatus(1, contentData.getId());
                                NetSendDing("3", contentData.getId(), "positive");
                                // 动画显示位置
                                int[] location = new int[2];
                                // Animation point: the button's horizontal centre, and its top
                                // minus its height and the status bar. For example, top 1800,
                                // height 100 and status bar 60 give y 1640.
                                view.getLocationOnScreen(location);
                                int x = location[0] + view.getWidth() / 2;
                                int y = location[1] - view.getHeight() - getStatusBarHeight(getContext());
                                binding.lavLike.startAnimation(x,y);
                            }
                        }
                    }
                });
            }
            // Opens the reward dialog for logged-in users; others go through the protocol and
            // login flow.
            binding.llPointScore.setOnClickListener(view -> {
                if(DataHelper.getInstance().getUserinfo().getToken() == null
                        || "".equals(DataHelper.getInstance().getUserinfo().getToken())){
                    getProtocolLogin();
                }else{
                    //可以打赏
                    clickRewardPoints();
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(view);
            });

            // isFocus is read from isCollect() of the content. The follow button is hidden for
            // anonymous posts and for the user's own posts, and shown otherwise.
            isFocus = contentData.isCollect();
            if(DataHelper.getInstance().getUserinfo().getToken() == null || "".equals(DataHelper.getInstance().getUserinfo().getToken())){
                if("1".equals(contentData.getAnonymity())){
                    binding.dyType.setVisibility(View.GONE);
                }else{
                    binding.dyType.setVisibility(View.VISIBLE);
                }
            }else{
                if(DataHelper.getInstance().getUserinfo().getUid().equals(contentData.getUid()+"")){
                    binding.dyType.setVisibility(View.GONE);
                }else{
                    if("1".equals(contentData.getAnonymity())){
                        binding.dyType.setVisibility(View.GONE);
                    }else{
                        binding.dyType.setVisibility(View.VISIBLE);
                    }
                }
            }
            if(isFocus){
                binding.dyType.setText("已关注");
                binding.dyType.setTextColor(getResources().getColor(R.color.dn_color_task_title2));
                binding.dyType.setBackgroundResource(R.drawable.bg_focus_ready);
            }else{
                binding.dyType.setText("关注");
                binding.dyType.setTextColor(getResources().getColor(R.color.white));
                binding.dyType.setBackgroundResource(R.drawable.bg_gamelist_recommended);
            }

            // Sends "0" to unfollow when followed and "1" otherwise. The button itself changes
            // only in RetSendFocusComment.
            binding.dyType.setOnClickListener(view -> {
                if(DataHelper.getInstance().getUserinfo().getToken() == null
                        || "".equals(DataHelper.getInstance().getUserinfo().getToken())){
                    getProtocolLogin();
                }else{
                    if(isFocus){//点击之后为取消关注
                        NetSendFocus(contentData.getUid() + "","0");
                    }else{
                        NetSendFocus(contentData.getUid() + "","1");
                        GlobalStatistics.SendStatisticsInfo(8,"首页",contentData.getUid()+"",DataHelper.getInstance().getUserinfo().getUid(),"0",0);
                        if ("1".equals(mContentType)) {
                            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_read", "动态被关注", contentData.getUid() + "");
                        } else if ("2".equals(mContentType)) {
                            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_read", "文章被关注", contentData.getUid() + "");
                        }

                    }
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(view);
            });

            // The collect box takes its state from isIsfollow(); this setChecked runs before this
            // call attaches its listener below.
            isCollect = contentData.isIsfollow();
            if(isCollect){
                binding.checkButton.setChecked(true);
            }else{
                binding.checkButton.setChecked(false);
            }
            // Checking sends "1" and unchecking "0". action_collect remembers the choice because
            // the count and cache move only when the reply arrives.
            binding.checkButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                    if(DataHelper.getInstance().getUserinfo().getToken() == null || "".equals(DataHelper.getInstance().getUserinfo().getToken())){
                        getProtocolLogin();
                    }else{
                        if (isChecked) {
                            action_collect = "1";
                            NetSendCollect(contentData.getId(),"1");
                            if ("1".equals(mContentType)) {
                                GlobalStatistics.SendStatisticsInfo(6, "首页", "动态", mContentID, "0", 0);
                                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_read", "收藏动态", mContentID);
                            } else if ("2".equals(mContentType)) {
                                GlobalStatistics.SendStatisticsInfo(6, "首页", "文章", mContentID, "0", 0);
                                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_read", "收藏文章", mContentID);
                            }
                        } else {
                            action_collect = "0";
                            NetSendCollect(contentData.getId(),"0");
                        }

                    }
                    ThinkingDataAutoTrackHelper.trackViewOnClick(button,"");
                }
            });

            /*******话题********/
            if(contentData.getTopic() != null && contentData.getTopic().size() > 0){
                topicId = TopicUtils.joinTopicIdsFromList(contentData.getTopic());
                topicName = TopicUtils.joinTopicTitlesFromList(contentData.getTopic());
                topicType = TopicUtils.joinTopicTypeFromList(contentData.getTopic());
                if(TopicUtils.isClockInTopic(contentData.getTopic())){
                    //说明此时为打卡话题
                    binding.clClockInTag.setVisibility(View.VISIBLE);
                    binding.clTag.setVisibility(View.VISIBLE);
                    binding.flTopicContainer.setVisibility(View.GONE);
                    binding.tvClockInTag.setText(topicName == null ? "" : topicName);
                    binding.clClockInTag.setOnClickListener(view -> {
                        if(topicId != null && !topicId.isEmpty()){
                            jumpTopicInnearActivity(topicId, topicName);
                        }
                        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
                    });
                    binding.clTag.setOnClickListener(view -> {
                        if(topicId != null && !topicId.isEmpty()){
                            jumpTopicInnearActivity(topicId, topicName);
                        }
                        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
                    });

                }else{
                    binding.clClockInTag.setVisibility(View.GONE);
                    binding.clTag.setVisibility(View.GONE);
                    binding.flTopicContainer.setVisibility(View.VISIBLE);
                    binding.flTopicContainer.removeAllViews();
                    for (TopicData ii:contentData.getTopic()){
                        if(ii == null) continue;
                        View inflate  = LayoutInflater.from(context).inflate(R.layout.layout_topic_item, binding.flTopicContainer, false);
                        ConstraintLayout clTopic = inflate.findViewById(R.id.cl_topicItem);
                        TextView tvTitle = inflate.findViewById(R.id.tv_topicName);
                        tvTitle.setText(ii.getTitle() != null ? ii.getTitle() : "");
                        inflate.setTag(ii);
                        binding.flTopicContainer.addView(clTopic);
                    }
                    binding.flTopicContainer.setOnItemClickListener(new FlowLayout.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            if(view != null && getContext() != null){
                                Object topicTag = view.getTag();
                                // Views whose tag is not a TopicData are ignored, as are topics
                                // with no id.
                                if(!(topicTag instanceof TopicData)){
                                    return;
                                }
                                TopicData myTopicData = (TopicData) topicTag;
                                if(myTopicData.getId() != null && !"".equals(myTopicData.getId())){
                                    jumpTopicInnearActivity(myTopicData.getId(),myTopicData.getTitle());
                                }
                            }
                        }
                    });

                }

            }else{
                binding.flTopicContainer.setVisibility(View.GONE);
                binding.clClockIn.setVisibility(View.GONE);
                binding.clClockInTag.setVisibility(View.GONE);
            }
            /***********************/

            /**********游戏标签**********/
            if(contentData.getForumid() != null && !"".equals(contentData.getForumid()) && !"0".equals(contentData.getForumid())){
                //a.显示游戏标签
                binding.clGameLabel.setVisibility(View.VISIBLE);
                binding.tvGameName.setText(contentData.getForumname());
                gameId = contentData.getForumid();
                gameName = contentData.getForumname();
                binding.clGameLabel.setOnClickListener(view -> {
                    Intent intent = new Intent();
                    intent.putExtra("json",contentData.getForumid());
                    intent.setClass(context, AppXsActivity.class);
                    intent.putExtra("isorigin",0);
                    intent.putExtra("statisticsaction",2);
                    intent.putExtra("statisticsad","0");
                    intent.putExtra("statisticschannel","游戏");
                    intent.putExtra("statisticstab",contentData.getForumname());
                    startActivityForResult(intent,101);
                    //跳转动画
                    ((Activity)context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    if ("1".equals(mContentType)) {
                        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_read", "动态跳转游戏", contentData.getForumname());
                    } else if ("2".equals(mContentType)) {
                        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_read", "文章跳转游戏", contentData.getForumname());
                    }
                    ThinkingDataAutoTrackHelper.trackViewOnClick(view);
                });
            }else{
                //b.根据游戏名称是否有数据
                if(contentData.getGname() != null && !"".equals(contentData.getGname())){
                    //显示游戏标签
                    binding.tvGameName.setText(contentData.getGname());
                    gameId = contentData.getForumid();
                    gameName = contentData.getGname();
                }else{
                    binding.clGameLabel.setVisibility(View.GONE);
                }
            }

            /***********投票信息************/
            if(contentData.getVoteinfo() != null){
                binding.clVote.setVisibility(View.VISIBLE);
                //显示投票信息
                if(contentData.getVoteinfo().getSid().intValue() == 1){
                    //单选
                    binding.tvVoteTitle.setText(contentData.getVoteinfo().getTitle()+"（单选）");
                }else if(contentData.getVoteinfo().getSid().intValue() == 2){
                    //多选
                    binding.tvVoteTitle.setText(contentData.getVoteinfo().getTitle()+"（选择"+contentData.getVoteinfo().getNum()+"项）");
                }
                String ending= contentData.getVoteinfo().getFtime();

                // Dashes in the end time are shown as slashes, so "a-b-c" reads "a/b/c".
                String subString = ending.replace("-","/");
                binding.tvVoteEndTime.setText("截止日期："+subString);
                voteMaxSelect = contentData.getVoteinfo().getNum();
                //文字列表形式
                if(1 == contentData.getVoteinfo().getCid()){
                    //文字形式
                    LinearLayoutManager manager = new LinearLayoutManager(getContext());
                    binding.rvVoteList.setLayoutManager(manager);
                    voteAdapter = new VoteShowListAdapter(getContext());
                    if(contentData.getVoteinfo().getUservote() != null){
                        voteAdapter.setUserVoteData(contentData.getVoteinfo().getUservote());
                        if(contentData.getVoteinfo().getUservote().getIsvote() == 0){//还未投票
                            voteAdapter.setIsVote(0);
                        }else if(contentData.getVoteinfo().getUservote().getIsvote() == 1){//已投票
                            voteAdapter.setIsVote(1);
                        }
                    }
                    voteAdapter.setType(contentData.getVoteinfo().getCid());
                    voteAdapter.setClickListener(new VoteShowListAdapter.ClickListener() {
                        @Override
                        public void clickItem(VoteShowData voteItem, int position) {
                            // A click updates the selection in place, then the adapter is given
                            // the same list again and redrawn.
                            if(contentData.getVoteinfo().getSid()==1){
                                //单选
                                getVoteSelectList(1,position);
                            }else if(contentData.getVoteinfo().getSid()==2){
                                //多选
                                getVoteSelectList(2,position);
                            }
                            voteAdapter.setList(voteShowDataList);
                            voteAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void clickShowImage(VoteShowData voteItem, int position) {
                            //展示单张图片
                            if(voteItem != null){
                                String xdata = voteItem.getImg();
                                Intent intent = new Intent();
                                intent.putExtra("image_urls",xdata);
                                intent.putExtra("position",0);
                                intent.putExtra("image_type",false);
                                intent.setClass(context, ShowWebImageActivity.class);
                                intent.putExtra("image_uid",uid);
                                context.startActivity(intent);

                            }
                        }
                    });
                    // The adapter gets the very list that getVoteSelectList changes, so each click
                    // only needs a notify.
                    voteShowDataList = contentData.getVoteinfo().getItem();
                    voteAdapter.setList(voteShowDataList);
                    binding.rvVoteList.setAdapter(voteAdapter);
                }else if(2 == contentData.getVoteinfo().getCid()){
                    //图文形式
                    GridLayoutManager manager = null;
                    if(contentData.getVoteinfo().getItem().size() == 2 || contentData.getVoteinfo().getItem().size() == 4){
                        manager = new GridLayoutManager(getContext(), 2);
                        // Spacing is 15 dp between cells for two columns and 12 dp for three.
                        binding.rvVoteList.addItemDecoration(new GridSpaceItemDecoration(2,UIUtil.dip2px(getContext(),15),UIUtil.dip2px(getContext(),15)));
                    }else{
                        manager = new GridLayoutManager(getContext(), 3);
                        binding.rvVoteList.addItemDecoration(new GridSpaceItemDecoration(3,UIUtil.dip2px(getContext(),12),UIUtil.dip2px(getContext(),12)));
                    }
                    binding.rvVoteList.setLayoutManager(manager);
                    voteImageListAdapter = new VoteImageListAdapter(getContext());
                    if(contentData.getVoteinfo().getUservote() != null){
                        voteImageListAdapter.setUserVoteData(contentData.getVoteinfo().getUservote());
                        if(contentData.getVoteinfo().getUservote().getIsvote() == 0){//还未投票
                            voteImageListAdapter.setIsVote(0);
                        }else if(contentData.getVoteinfo().getUservote().getIsvote() == 1){//已投票
                            voteImageListAdapter.setIsVote(1);
                        }
                    }
                    voteImageListAdapter.setClickListener(new VoteImageListAdapter.ClickListener() {
                        @Override
                        public void clickItem(VoteShowData voteItem, int position) {
                            if(contentData.getVoteinfo().getSid()==1){
                                //单选
                                getVoteSelectList(1,position);
                            }else if(contentData.getVoteinfo().getSid()==2){
                                //多选
                                getVoteSelectList(2,position);
                            }
                            voteImageListAdapter.setList(voteShowDataList);
                            voteImageListAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void clickShowImage(VoteShowData voteItem, int position) {
                            if(contentData.getVoteinfo().getSid()==1){
                                //单选
                                getVoteSelectList(1,position);
                            }else if(contentData.getVoteinfo().getSid()==2){
                                //多选
                                getVoteSelectList(2,position);
                            }
                            voteImageListAdapter.setList(voteShowDataList);
                            voteImageListAdapter.notifyDataSetChanged();
                        }
                    });
                    voteShowDataList = contentData.getVoteinfo().getItem();
                    voteImageListAdapter.setList(voteShowDataList);
                    binding.rvVoteList.setAdapter(voteImageListAdapter);
                }
                // An ended vote marks its adapter as voted so items cannot be picked. An open vote
                // shows the send button only while the user has not voted, and the voted label
                // otherwise.
                if(TimeCompareUtil.getInstance().compareVoteEnd(ending)){
                    binding.tvVoteSend.setText("已结束");
                    binding.tvVoteSend.setTextColor(getResources().getColor(R.color.dn_color_vote_readytext));
                    binding.tvVoteSend.setBackgroundResource(R.drawable.btn_vote_sendnot);
                    if (1 == contentData.getVoteinfo().getCid()) {
                        voteAdapter.setIsVote(1);
                        voteAdapter.notifyDataSetChanged();
                    } else if (2 == contentData.getVoteinfo().getCid()) {
                        voteImageListAdapter.setIsVote(1);
                        voteImageListAdapter.notifyDataSetChanged();
                    }
                }else{
                    if(contentData.getVoteinfo().getUservote() != null){
                        if(contentData.getVoteinfo().getUservote().getIsvote() == 0){
                            //点击投票
                            binding.tvVoteSend.setText("投票");
                            binding.tvVoteSend.setTextColor(getResources().getColor(R.color.white));
                            binding.tvVoteSend.setBackgroundResource(R.drawable.btn_sendmsg);
                            binding.tvVoteSend.setOnClickListener(view -> {
                                //投票
                                if(DataHelper.getInstance().getUserinfo().getToken() == null || "".equals(DataHelper.getInstance().getUserinfo().getToken())){
                                    getProtocolLogin();
                                }else{
                                    if(voteShowDataList == null) {
                                        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
                                        return;
                                    }
                                    // Selected ids are joined with commas in list order; items "a"
                                    // and "c" selected give "a,c". If nothing is selected, a toast
                                    // asks for a choice.
                                    String ids="";
                                    boolean isSelect = false;
                                    for(int k=0;k<voteShowDataList.size();k++){
                                        if(voteShowDataList.get(k).isSelect()){
                                            if("".equals(ids)){
                                                ids=voteShowDataList.get(k).getId();
                                            }else{
                                                ids+=","+voteShowDataList.get(k).getId();
                                            }
                                            isSelect = true;
                                        }
                                    }
                                    if(isSelect){
                                        //可以投票
                                        sendVote(contentData.getVoteinfo().getId(),ids);
                                    }else{
                                        GlobalToast.showToastShort("请先选择选项");
                                    }
                                }
                                ThinkingDataAutoTrackHelper.trackViewOnClick(view);
                            });
                        }else if(contentData.getVoteinfo().getUservote().getIsvote() == 1){
                            //已投票
                            binding.tvVoteSend.setText("已投票");
                            binding.tvVoteSend.setTextColor(getResources().getColor(R.color.dn_color_vote_readytext));
                            binding.tvVoteSend.setBackgroundResource(R.drawable.btn_vote_sendnot);
                        }
                    }
                }
            }else{
                binding.clVote.setVisibility(View.GONE);
            }

            /***********************商城和游戏信息关联信息*******************/
            if(contentData.getShopdata() != null){
                binding.clShopGame.setVisibility(View.VISIBLE);
                if(contentData.getShopdata().getNewlowest() == 1){
                    binding.tvShopGameFlag.setText("新史低");
                    binding.tvShopGameFlag.setVisibility(View.INVISIBLE);
                    binding.tvShopGameFlag.setBackgroundResource(R.mipmap.icon_newlowest);
                }else if(contentData.getShopdata().getLowest() != null && !"".equals(contentData.getShopdata().getLowest())){
                    binding.tvShopGameFlag.setVisibility(View.INVISIBLE);
                    binding.tvShopGameFlag.setText("史低");
                    binding.tvShopGameFlag.setBackgroundResource(R.mipmap.icon_lowest);
                }else{
                    binding.tvShopGameFlag.setVisibility(View.INVISIBLE);
                }

                // Shop card with name, struck-through old price, price after coupon when iscoupon
                // is 1 and the discount text when present.
                Glide.with(context).load(contentData.getShopdata().getImg_src()).into(binding.civShopGameImg);
                binding.tvShopGameName.setText(contentData.getShopdata().getName());
                binding.tvShopGameOldPrice.setText("¥"+contentData.getShopdata().getOldPrice());
                binding.tvShopGameOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //删除线
                if(contentData.getShopdata().getIscoupon() == 1){
                    //有优惠券
                    binding.tvShopGameAfterTicket.setText("券后 ¥"+contentData.getShopdata().getPrice());
                }else if(contentData.getShopdata().getIscoupon() == 0){
                    //没有优惠券
                    binding.tvShopGameAfterTicket.setText("¥"+contentData.getShopdata().getPrice());
                }
                if(contentData.getShopdata().getZk() != null && !"".equals(contentData.getShopdata().getZk())){
                    binding.tvShopGameDiscout.setVisibility(View.VISIBLE);
                    binding.tvShopGameDiscout.setText(contentData.getShopdata().getZk());
                }else{
                    binding.tvShopGameDiscout.setVisibility(View.GONE);
                }
                // Logged-in users request the goods detail (code 123), and its reply opens the
                // selection dialog.
                binding.tvShopGameBuy.setOnClickListener(view -> {
                    //立即购买
                    if(DataHelper.getInstance().getUserinfo() != null &&
                            DataHelper.getInstance().getUserinfo().getToken() != null &&
                            !DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
                        getFhscMsg(contentData.getShopdata().getGoodid());
                    }else{
                        getProtocolLogin();
                    }
                    ThinkingDataAutoTrackHelper.trackViewOnClick(view);
                });
            }else{
                binding.clShopGame.setVisibility(View.GONE);
            }

            /*************积分兑换商品*********************/
            if(contentData.getCoinbuy() != null){
                binding.clPointGame.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(contentData.getCoinbuy().getCimg()).into(binding.civPointGameImg);
                binding.tvPointGameName.setText(contentData.getCoinbuy().getCname());
                binding.tvPointGameOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //删除线
                binding.tvPointGameScore.setText(contentData.getCoinbuy().getCoins()+"");
                binding.tvPointGameBuy.setOnClickListener(view -> {
                    if(DataHelper.getInstance().getUserinfo().getToken() != null &&
                            !DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
                        Bundle bundle=new Bundle();
                        ExchangeCommodityData mdata = new ExchangeCommodityData();
                        mdata.setId(contentData.getCoinbuy().getId()+"");
                        mdata.setTitle(contentData.getCoinbuy().getCname());
                        mdata.setTotal(contentData.getCoinbuy().getTnum());
                        mdata.setPrize(contentData.getCoinbuy().getCoins());
                        mdata.setGourl(contentData.getCoinbuy().getUrl());
                        mdata.setDimg(contentData.getCoinbuy().getCpic());
                        mdata.setCimg(contentData.getCoinbuy().getCimg());
                        mdata.setContent(contentData.getCoinbuy().getContent());
                        mdata.setSales(contentData.getCoinbuy().getUnum());
                        mdata.setCid(contentData.getCoinbuy().getCid());
                        bundle.putSerializable("data",mdata);
                        bundle.putInt("coins", mdata.getPrize());
                        bundle.putString("id", mdata.getId());
                        Intent intent = new Intent(getContext(), AppMallDetailActivity.class);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 100);
                    }else{
                        getProtocolLogin();
                    }
                    ThinkingDataAutoTrackHelper.trackViewOnClick(view);
                });
            }else{
                binding.clPointGame.setVisibility(View.GONE);
            }


        }
        // Runs after the header sections so the page is rebuilt on every content reply.
        updateWebView();
        // Both edit fields open the top-level dialog and set replyType to 0 so pictures go to
        // ImageList; users without a token are sent to login instead.
        binding.headEdit.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                replyType = 0;
                if (DataHelper.getInstance().getUserinfo().getToken() == null || "".equals(DataHelper.getInstance().getUserinfo().getToken())) {
                    getProtocolLogin();
                } else {
                    showCommentDialog();
                }
            }
        });
        binding.edit.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                replyType = 0;
                if (DataHelper.getInstance().getUserinfo().getToken() == null || "".equals(DataHelper.getInstance().getUserinfo().getToken())) {
                    getProtocolLogin();
                } else {
                    showCommentDialog();
                }
            }
        });
    }

    /**
     * Used by the host's header follow button; it sends the same request and events as the dyType
     * click, with isFocus deciding between follow and unfollow.
     */
    public void setHeadFocus(String uid){
        if(DataHelper.getInstance().getUserinfo().getToken() != null && !"".equals(DataHelper.getInstance().getUserinfo().getToken())){
            if (isFocus) {
                NetSendFocus(uid + "", "0");
            } else {
                NetSendFocus(uid + "", "1");
                GlobalStatistics.SendStatisticsInfo(8, "首页", uid + "", DataHelper.getInstance().getUserinfo().getUid(), "0", 0);
                if ("1".equals(mContentType)) {
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_read", "动态被关注", uid + "");
                } else if ("2".equals(mContentType)) {
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_read", "文章被关注", uid + "");
                }
            }
        }else{
            getProtocolLogin();//未登录
        }
    }

    /**
     * @param type 1单选 2多选
     * @param position 选中的条目位置
     * @return 返回选中数据 (因在数据源中设置选中状态 所以这里直接返回原数据源 )
     * */
    private List<VoteShowData> getVoteSelectList(int type,int position){
        // Single choice: only the clicked index ends up selected, and all others are cleared.
        if(type == 1){//单选
            for(int i = 0; i < voteShowDataList.size(); i++) {
                if(i == position){
                    voteShowDataList.get(i).setSelect(true);
                }else{
                    voteShowDataList.get(i).setSelect(false);
                }
            }
        }else if(type == 2){//多选
            // An out-of-range position changes nothing.
            if(position >= voteShowDataList.size()){
                return voteShowDataList;
            }else{
                if(voteShowDataList.get(position).isSelect()){//点击的是选中的 则直接取消选中
                    voteShowDataList.get(position).setSelect(false);
                    return voteShowDataList;
                }else{//点击的是未选中的
                    // For example, with max 2 and two already selected, clicking a third item
                    // shows the limit toast and keeps the current selection.
                    int count = 0;
                    for(int i = 0; i < voteShowDataList.size(); i++) {
                        if(voteShowDataList.get(i).isSelect()){
                            count++;
                        }
                    }
                    if(count >= voteMaxSelect){//如果超过最大限制 则直接返回源数据
                        GlobalToast.showToast("超过最大限制");
                    }else{
                        for(int i = 0; i < voteShowDataList.size(); i++) {
                            if(i == position){
                                voteShowDataList.get(i).setSelect(true);
                            }
                        }
                    }
                }
            }
        }

        return voteShowDataList;
    }

    /**
     * @param txtGrade 要显示等级的文本
     * @param text     显示的等级
     */
    private void setGradeShow(String text, TextView txtGrade) {
        try {
            // Unparsable text counts as 0 and gets the lowest badge. The bands are up to 3, 4-6,
            // 7-9, 10-12, 13-15, 16-18, 19-21 and 22-25; above 25 the 22-25 style is reused.
            int grade = NumberParseUtil.parseInt(text, 0);
            if (grade <= 3) {
                txtGrade.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_white));
                txtGrade.setBackgroundResource(R.drawable.bg_grade_three);
            }
            if (grade > 3 && grade <= 6) {
                txtGrade.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_white));
                txtGrade.setBackgroundResource(R.drawable.bg_grade_six);
            }
            if (grade > 6 && grade <= 9) {
                txtGrade.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_white));
                txtGrade.setBackgroundResource(R.drawable.bg_grade_nine);
            }
            if (grade > 9 && grade <= 12) {
                txtGrade.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_twelve));
                txtGrade.setBackgroundResource(R.drawable.bg_grade_twelve);
            }
            if (grade > 12 && grade <= 15) {
                txtGrade.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_fifteen));
                txtGrade.setBackgroundResource(R.drawable.bg_grade_fifteen);
            }

            if (grade > 15 && grade <= 18) {
                txtGrade.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_eighteen));
                txtGrade.setBackgroundResource(R.drawable.bg_grade_eightteen);
            }
            if (grade > 18 && grade <= 21) {
                txtGrade.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_twentyone));
                txtGrade.setBackgroundResource(R.drawable.bg_grade_twentyone);
            }
            if (grade > 21 && grade <= 25) {
                txtGrade.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_twentyfive));
                txtGrade.setBackgroundResource(R.drawable.bg_grade_twentyfive);
            }
            if (grade > 25) {
                txtGrade.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_twentyfive));
                txtGrade.setBackgroundResource(R.drawable.bg_grade_twentyfive);
            }
        } catch (Exception e) {

        }
    }
    /**
     * Share entry for the host's menu. If the privacy protocol is not accepted yet, a popup asks
     * first. Only a non-zero choice saves acceptance, starts third-party setup and then opens the
     * share sheet.
     */
    public void clickThreePoint(ContentData mTopInner,View v) {
        if (!DataHelper.getInstance().getProtocol()) {
            Private_popWindow.OnItemClickListener onItemClickListener = menu -> {
                if (menu != 0) {
                    DataHelper.getInstance().saveProtocol(true);
                    App uilApplication = ApplicationUtil.getUILApplication(getActivity());
                    if (uilApplication!= null) {
                        uilApplication.initThird();
                    }
                    ShareMsg(mTopInner,v);
                }
            };
            Private_popWindow privatePopWindow = new Private_popWindow(onItemClickListener, getContext());
            binding.clAll.postDelayed(() -> {
                privatePopWindow.showAsDropDown(binding.clAll);
            }, 30);
        } else {
            ShareMsg(mTopInner,v);
        }
    }
    /**
     * Builds the share sheet from the content. The title, HTML-free text, first top image and link
     * differ by type. Own or anonymous posts use sheet type 7 and add icon code 8; others use type
     * 1. The delete type and statistics follow mContentType.
     */
    private void ShareMsg(ContentData contentData,View v) {
        if(contentData ==null) return;
        ShareDialog dialog = new ShareDialog(getActivity(),R.style.BottomSheetEdit);
        // Html.fromHtml turns the stored HTML into plain text for the share message.
        String content = String.valueOf(Html.fromHtml(contentData.getContent()));//去掉html标签
        if("2".equals(mContentType)){
            String imgUrl = "";
            if (contentData.getTopImgs() != null && contentData.getTopImgs().getTotal() >0){
                imgUrl = contentData.getTopImgs().getPics().get(0);
                dialog.setImgType(0);
            }else{
                dialog.setImgType(1);
            }
            String url = UtilURL.getContentShareUrl(mContentID, mContentType);
            dialog.setShareMsg(contentData.getTitle(), content, imgUrl, url, "","");
        }else if("1".equals(mContentType)){
            String imgUrl = "";
            if (contentData.getTopImgs() != null && contentData.getTopImgs().getTotal() >0){
                imgUrl = contentData.getTopImgs().getPics().get(0);
                dialog.setImgType(0);
            }else{
                dialog.setImgType(1);
            }
            // Dynamics have no title of their own, so a fixed app title is used.
            dialog.setShareMsg("猫修app 让游戏更简单",content,imgUrl, UtilURL.getContentShareUrl(mContentID, mContentType),"","");
        }
        dialog.setCollect(isCollect);

        boolean flagMine = false;
        if (DataHelper.getInstance().getUserinfo().getUid().equals(""+contentData.getUid())){
            dialog.setType(7);//我的头像隐藏关注按钮
            flagMine = true;
        }else if(!"1".equals(contentData.getAnonymity())){
            dialog.setType(1);
        }else{
            dialog.setType(7);//匿名发布同样隐藏关注按钮
            flagMine = true;
        }
        dialog.shareMsg();
        //管理权限 删除类型
        int entityType = 0;
        if ("1".equals(mContentType)){
            //dynamic
            dialog.setStatistics(7, "首页", "动态", mContentID, "0", 0);
            dialog.setDeleteType(1);
            entityType = 1;
        }else if ("2".equals(mContentType)){
            //article
            dialog.setStatistics(7, "首页", "文章", mContentID, "0", 0);
            dialog.setDeleteType(2);
            entityType = 2;
        }
        int isNotCertified = 0;
        if (flagMine){
            isNotCertified = 8;
        }
        // The icon codes are {1,2,3,0} or {1,2,3,8} and go to ShareIconDataUtil together with the
        // entity type.
        Integer[] codes = new Integer[]{1,2,3,isNotCertified};
        dialog.setIconList(ShareIconDataUtil.getInstance().getShareItem(codes,entityType));
        ContentData innerData = contentData;
        dialog.setClickListener(new ShareDialog.ClickListener() {
            @Override
            public void clickCollect() {
                if (DataHelper.getInstance().getUserinfo().getToken() != null && !"".equals(DataHelper.getInstance().getUserinfo().getToken())) {
                    if (isCollect) {//已经收藏
                        action_collect = "0";
                        binding.checkButton.setChecked(false);
                        NetSendCollect(innerData.getId(),"0");
                    } else {//未收藏
                        action_collect = "1";
                        binding.checkButton.setChecked(true);
                        NetSendCollect(innerData.getId(),"1");
                        if ("1".equals(mContentType)) {
                            GlobalStatistics.SendStatisticsInfo(6, "首页", "动态", mContentID, "0", 0);
                        } else {
                            GlobalStatistics.SendStatisticsInfo(6, "首页", "文章", mContentID, "0", 0);
                        }
                    }
                }else{
                    getProtocolLogin();//未登录
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void clickReport() {
                if (DataHelper.getInstance().getUserinfo().getToken() != null && !"".equals(DataHelper.getInstance().getUserinfo().getToken())) {
                    reportType = "4";//举报帖子
                    reportId = innerData.getId();
                    reportContent = "";//评论设置成空
                    openReportWindow(v,"");
                }else{
                    getProtocolLogin();//未登录
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void clickPic() {
                if (verifyStoragePermissions(getActivity(), 0)) {
                    if (ScreenShotUtils.shotScreen(getActivity())){
                        GlobalToast.showToast("截屏成功");
                    } else{
                        GlobalToast.showToast("截屏出错了");
                    }
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }

            @Override
            public void clickCopyUrl() {
                String url = UtilURL.getContentShareUrl(mContentID,mContentType);
                ClipboardManager clipboard = (ClipboardManager) getActivity().getApplicationContext().getSystemService(
                        Context.CLIPBOARD_SERVICE);
                clipboard.setText(url);
                GlobalToast.showToastShort("复制成功");
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void clickSaveImg() {

            }

            @Override
            public void clickBlackList() {//拉黑用户
                NetSendBalck(innerData.getUid() + "","1");
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void clickShareFriend() {

            }

            @Override
            public void clickDelete(int type) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                String title = "";
                String content = "";
                if (type == 1){//dynamic
                    title = "删除动态";
                    content = "确定删除此篇动态嘛!";
                }else if (type == 2){
                    title = "删除文章";
                    content = "确定删除此篇文章嘛!";
                }
                CustomPermissionDialog.Builder builder = new CustomPermissionDialog.Builder(getContext());
                builder.setMessage(content);
                builder.setTitle(title);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        deleteMsg(innerData.getId());
                        ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                builder.setNegativeButton("关闭",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        });
                builder.create().show();
            }

            @Override
            public void shareResult() {
                getShare();
            }

            @Override
            public void clickShareType(int type) {
                if ("1".equals(mContentType)) {
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_read", "分享动态", mContentID);
                } else if ("2".equals(mContentType)) {
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_read", "分享文章", mContentID);
                }
            }

            @Override
            public void clickEdit() {
                if (DataHelper.getInstance().getUserinfo().getToken() != null && !"".equals(DataHelper.getInstance().getUserinfo().getToken())) {
                    Intent intent = new Intent(getContext(), SendMsgNewActivity.class);
                    if ("1".equals(mContentType)) {
                        intent.putExtra("dynamicId", mContentID);
                    } else if ("2".equals(mContentType)) {
                        intent.putExtra("defaultType", "1");
                        intent.putExtra("articleId", mContentID);
                    }
                    intent.putExtra("topicId",topicId);
                    intent.putExtra("topicName",topicName);
                    intent.putExtra("topicType",topicType);
                    try {
                        if(binding.clPublicTest != null && binding.clPublicTest.getVisibility() == View.VISIBLE){
                            CharSequence txtPublicTest = binding.tvPublicTestNum.getText();
                            if(txtPublicTest != null && txtPublicTest.length() > 0){
                                intent.putExtra("publicTestNum", txtPublicTest.toString());//公测数量
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    startActivityForResult(intent, REQUEST_EXTERNAL_EDITOR);
                }else{
                    getProtocolLogin();//未登录
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }


    /**
     * Fills the top banner. It returns at once when isFirstLoad is false, so a reload after an
     * activity result keeps the existing one.
     */
    private void XbannerView(final List<String> imgLists) {
        if (!isFirstLoad)return;
        binding.xbanner.setPointsIsVisible(false);
        isLayouted = false;
        binding.xbanner.setPageTransformer(Transformer.Default);
        binding.xbanner.setBannerData(R.layout.my_custom_banner, imgLists);
        if (imgLists.size() > 0) {
            for (int i = 0; i < imgLists.size(); i++) {
                ImageView imageView = new ImageView(context);
                Glide.with(context).load(imgLists.get(i)).override(100,100).into(imageView);
            }
            binding.xbanner.setIsClipChildrenMode(true);
        }
        // 设置导航：indicator样式，类似ViewPager的指示器
        binding.indicatorNaviBlock.setIndicatorStyle(4);
        binding.indicatorNaviBlock.setSlideMode(4);
        binding.indicatorNaviBlock.setSliderColor(getResources().getColor(R.color.dn_color_list_indicator_gray),getResources().getColor(R.color.dn_color_list_title_hot_indicator));
        binding.indicatorNaviBlock.setSliderGap(UIUtil.dip2px(getContext(), 3));
        binding.indicatorNaviBlock.setSliderHeight(UIUtil.dip2px(getContext(), 6));
        binding.indicatorNaviBlock.setCheckedSlideWidth(UIUtil.dip2px(getContext(), 10));
        binding.indicatorNaviBlock.setNormalSlideWidth(UIUtil.dip2px(getContext(), 6));
        // The indicator never shows more than 13 slots.
        if (imgLists.size() > 12) {
            binding.indicatorNaviBlock.setPageSize(13);  //指示点最多13个
        }
        else  binding.indicatorNaviBlock.setPageSize(imgLists.size() );
        binding.indicatorNaviBlock.notifyDataChanged();
        binding.xbanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                // Pages 0-11 map to their own slot, the last page to slot 12 and every other page
                // past 11 to slot 11. With 20 images, page 15 lights slot 11 and page 19 slot 12.
                if(position > 11){
                    if (position == (imgLists.size() - 1)) {
                        binding.indicatorNaviBlock.setCurrentPosition(12);
                    }
                    else{
                        binding.indicatorNaviBlock.setCurrentPosition(11);
                    }
                }
                else  binding.indicatorNaviBlock.setCurrentPosition(position);
                binding.indicatorNaviBlock.notifyDataChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A single image needs no indicator.
        binding.indicatorNaviBlock.setVisibility(imgLists.size() <= 1 ? View.GONE : View.VISIBLE);
        binding.xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {

            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // The viewer gets all URLs joined with a leading comma, so [a, b] becomes ",a,b",
                // together with the clicked position.
                Intent intent = new Intent();
                String img = "";
                for (int i = 0; i < imgLists.size(); i++) {
                    img = img + "," + imgLists.get(i);
                }
                intent.putExtra("image_urls", img);
                intent.putExtra("position", position);
                intent.putExtra("image_type", true);
                intent.setClass(context, ShowWebImageActivity.class);
                intent.putExtra("image_uid",uid);
                startActivity(intent);
            }
        });
        bannerHeightList.clear();
        //加载轮播图片
        binding.xbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                TextView textView = view.findViewById(R.id.text);
                final ImageView image = view.findViewById(R.id.image);
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.mipmap.ic_error_rectangle)
                        .priority(Priority.HIGH)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.mipmap.ic_error_rectangle);

                Glide.with(getContext()).asBitmap()
                        .apply(requestOptions)
                        .load((String) model).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(getResources(), resource);
                        image.setImageDrawable(circularBitmapDrawable);
                        if (!isLayouted) {
                            // Width is the screen width. A landscape image keeps its ratio; a
                            // portrait or square one gets two thirds of the screen height when its
                            // scaled height exceeds that, else half. On a 1080x2400 screen, a
                            // 1000x2000 image scales to 2160, which is capped at 1600.
                            int width = UIUtil.getScreenWidth(getContext());
                            int screenheight = UIUtil.getScreenHeight(getContext());
                            int height = width;
                            if (resource.getWidth() > resource.getHeight()) {
                                height = resource.getHeight()*width/resource.getWidth();
                            } else {
                                height = resource.getHeight()*width/resource.getWidth();
                                if (height > screenheight *2/ 3) {
                                    height = screenheight *2/ 3;
                                } else {
                                    height = screenheight *1/2;
                                }
                            }
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
                            binding.xbanner.setLayoutParams(params);
                            image.setLayoutParams(params);
                            isLayouted = true;
                        }
                        else image.setLayoutParams(binding.xbanner.getLayoutParams());
                    }


                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_error_rectangle,null);
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(getResources(), bitmap);
                        image.setImageDrawable(circularBitmapDrawable);
                        if (!isLayouted) {
                            int width = UIUtil.getScreenWidth(getContext());
                            int screenheight = UIUtil.getScreenHeight(getContext());
                            int height = width;
                            if (bitmap.getWidth() > bitmap.getHeight()) {
                                height = bitmap.getHeight()*width/bitmap.getWidth();
                            } else {
                                height = bitmap.getHeight()*width/bitmap.getWidth();
                                if (height > screenheight *2/ 3) {
                                    height = screenheight *2/ 3;
                                } else {
                                    height = screenheight *1/2;
                                }
                            }
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
                            binding.xbanner.setLayoutParams(params);
                            image.setLayoutParams(params);
                            isLayouted = true;
                        }
                        else image.setLayoutParams(binding.xbanner.getLayoutParams());
                    }
                });
            }
        });
    }

    /**
     * Fills the HTML template with String.format: asset CSS and scripts, colours, font sizes and
     * the processed content. It then replaces the X5 view with a new one that loads the result. An
     * empty content returns before the view is touched.
     */
    private void updateWebView() {
        String news = DataHelper.getInstance().GetNewsHtmlString(getContext());
        String html = contentDataDTO.getContentData().getContent();
        if(html == null || html.isEmpty() ){
            return;
        }
        // "\r\n" is removed before each remaining "\n" becomes "<br>": "a\r\nb" gives "ab" while
        // "a\nb" gives "a<br>b".
        html = html.replace("\r\n", "");
        html = html.replace("\n", "<br>");
        // The token image path is swapped for an inline Base64 JPEG read from the app's assets.
        html = html.replaceAll("/images/news_img_token.jpg", "data:image/jpeg;base64," +
                encode("newstokensmall.jpg"));
        // getColor returns ARGB, and substring(2, 8) drops the alpha digits: an opaque 0xFF1A2B3C
        // gives "ff1a2b3c", which becomes "#1a2b3c".
        String color = ("#")
                + Integer.toHexString(getResources().getColor(R.color.dn_color_white)).substring(2, 8);
        // On Android Q and later the body tag gets the colour and the mode colours lose their bold
        // declaration. Below Q the template keeps a plain body tag and the bold defaults.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            int nightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            if (nightMode != Configuration.UI_MODE_NIGHT_YES) {
                news = news.replace("<body>", "<body bgcolor=\"" + color + "\">");
                modeTitleColor = "#262626";
                modeContentColor = "#585858";
                modeStrongColor = "#585858";
            } else {
                news = news.replace("<body>", "<body bgcolor=\"" + color + "\">");
                modeTitleColor = "#262626; ";
                modeContentColor = "#585858;";
                modeStrongColor = "#585858";
            }
        }
        String fontSizeString = "26px";
        // Font size setting 14 maps to 26px and 16 to 28px; any other value uses 34px.
        if (DataHelper.getInstance().GetFontSize() == 14) {
            fontSizeString = "26px";
        } else if (DataHelper.getInstance().GetFontSize() == 16) {
            fontSizeString = "28px";
        } else {
            //大字体
            fontSizeString = "34px";
        }
        String errorStr = "";
        // Image tags with an empty src are removed.
        if (html.contains("<img src=\"\" />")) {
            errorStr = html.replace("<img src=\"\" />", "");
        }
        if(errorStr != null && !"".equals(errorStr)){html = errorStr;}
        //给带宽高属性的图片加上强制样式
        if (html.contains("width=\"")  && html.contains("height=\"")) {
            Pattern pattern = Pattern.compile("<img\\s+([^>]*?)>", Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(html);
            StringBuffer sb = new StringBuffer();
            while (matcher.find()) {
                // 完整的 img 标签
                String imgTag = matcher.group(0);
                // img 标签内部的属性
                String attrs = matcher.group(1);
                // 匹配高宽
                Pattern widthPattern = Pattern.compile("width=\"(\\d+)\"", Pattern.CASE_INSENSITIVE);
                Pattern heightPattern = Pattern.compile("height=\"(\\d+)\"", Pattern.CASE_INSENSITIVE);
                Matcher wMatcher = widthPattern.matcher(attrs);
                Matcher hMatcher = heightPattern.matcher(attrs);
                String width = "";
                String height = "";
                if (wMatcher.find()) {
                    width = wMatcher.group(1);
                }
                if (hMatcher.find()) {
                    height = hMatcher.group(1);
                }
                if (!width.isEmpty() && !height.isEmpty() && !imgTag.contains("!important")) {
                    String style = "<img style=\"width:" + width + "px !important;height:" + height + "px !important;max-width:100% !important;display:inline !important;margin:0 !important;vertical-align:middle;\" ";
                    imgTag = imgTag.replace("<img ", style);
                }
                // 替换图片标签
                matcher.appendReplacement(sb, Matcher.quoteReplacement(imgTag));
            }
            matcher.appendTail(sb);
            html = sb.toString();
        }
        // The 16 arguments must match the template's placeholders in order. A network type of 1
        // puts text.js in the second-to-last slot; any other value uses picture.js.
        if (DataHelper.getInstance().GetNetWorkType() == 1) {
            news = String.format(news,  "file:///android_asset/news.css", "file:///android_asset/jQuery.js",
                    "file:///android_asset/lazyLoad.js", "", "", modeTitleColor , "16pt", "", "14px",
                    "", DataHelper.getInstance().GetFontSize(), modeContentColor, fontSizeString,html ,"file:///android_asset/text.js", "file:///android_asset/lazy.js");
        } else {
            news = String.format(news,  "file:///android_asset/news.css", "file:///android_asset/jQuery.js",
                    "file:///android_asset/lazyLoad.js", "", "", modeTitleColor , "16pt", "", "14px",
                    "", DataHelper.getInstance().GetFontSize(), modeContentColor, fontSizeString,html ,"file:///android_asset/picture.js", "file:///android_asset/lazy.js");
        }
        binding.webView.removeAllViews();
        webView = new X5WebView(getContext(), null);
        binding.webView.addView(webView);
        // Video settings have to be applied to this new view, because the view they were set on
        // before has just been removed.
        enableX5FullscreenFunc();
        webView.getSettings().setJavaScriptEnabled(true);
        // Registered as "imagelistner", the name the injected click script calls.
        webView.addJavascriptInterface(new JavascriptInterface2(getContext()), "imagelistner");
        webView.loadDataWithBaseURL("", news, "text/html", "utf-8", "");
        webView.setWebViewClient(new MyWebViewClient(getActivity(), "", false));
        webView.setWebChromeClient(new myWebChromeClient());
        // A double tap on the page likes the post as the list gesture does. x is shifted by the
        // view's left edge in the window, and y is reduced by the status bar and the host's bottom
        // layout height.
        webView.setOnDoubleClickListener(new X5WebView.OnDoubleClickListener() {
            @Override
            public void onDoubleClick(float x, float y) {
                if (DataHelper.getInstance().getUserinfo().getToken() != null && !DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                    setActivityIsOperate(true);
                    if(!isZan) {
                        NetSendDing("3", mContentID,"positive");
                    }
                    //状态栏高度
                    int statusBarHeight=getStatusBarHeight(getContext());
                    //宿主activity的底部高度
                    int consLayoutHeight =0;
                    FragmentActivity fragmentActivity = getActivity();
                    if((fragmentActivity != null) && (fragmentActivity instanceof AppContentActivity)){
                        consLayoutHeight =((AppContentActivity)fragmentActivity).getConsLayoutHeight();
                    }
                    int []local=new int[2];
                    webView.getLocationInWindow(local);//控件在窗口中的坐标
                    float newX=x+local[0];
                    binding.lavLike.startAnimation(newX,y-statusBarHeight-consLayoutHeight);
                    setActivityOperateAction("1");
                    DataHelper.getInstance().getUserinfo().AddLikeStatus(1, mContentID);
                }
            }
        });
    }

    /**
     * Runs after each page load. It collects every img's data-original into an array and sets each
     * tag's onclick to call imagelistner.openImage with the comma-joined URLs and that tag's
     * index. Every img must carry data-original, which getMatchString gives each tag it rewrites;
     * one without it stops the script before any handler is set.
     */
    private void addImageClickListener2() {
        if (webView == null) return;
        // 遍历所有的img节点并添加onclick函数，点击时调用本地接口传递url
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "var array = new Array();" +
                "for (var j = 0; j < objs.length; j++) { array[j] = objs[j].attributes['data-original'].value;}" +
                "for(var i=0;i<objs.length;i++)" +
                "  {" +
                "    objs[i].pos = i;" +
                "    objs[i].onclick=function()" +
                "      {" +
                "          var pos = this.pos;" +
                "        window.imagelistner.openImage(array.join(\",\"), pos);" +
                "      }" +
                "  }" +
                "})()");
    }

    /**
     * Only when the X5 core extension is present: sets video parameters with standard fullscreen
     * and the lite window off and DefaultVideoScreen at 2.
     */
    private void enableX5FullscreenFunc() {
        if (webView.getX5WebViewExtension() != null) {
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen", false);
            data.putBoolean("supportLiteWnd", false);
            data.putInt("DefaultVideoScreen", 2);

            webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }

    /**
     * Reads an asset, re-encodes it as JPEG at quality 100 and returns Base64 with DEFAULT flags,
     * which insert line breaks. An unreadable asset yields "".
     */
    private String encode(String assetName) {
        String oriImagePath = "";
        AssetManager am = getResources().getAssets();
        InputStream inputStream0;
        try {
            inputStream0 = am.open(assetName);
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream0);
            inputStream0.close();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] appicon = baos.toByteArray();
            byte[] encode = Base64.encode(appicon, Base64.DEFAULT);
            oriImagePath = new String(encode);

        } catch (IOException e) {
            e.printStackTrace();
        }

        return oriImagePath;
    }


    /**
     * Page 1 replaces the list (or creates the adapter), and later pages append. Pinned comments
     * are marked and placed first, and filtrationShenpin drops copies of them. For example, pinned
     * {7} with page items {7,8,9} shows 7 (pinned), 8, 9.
     */
    private void updateCommentview(CommentDataDTO info) {

        // A reply without a comment list leaves the view unchanged.
        if (info.getData().getCommentDataLists() == null) {
            return;
        }
        if (info.getData().getShenping() != null) {
            this.shenpingList = info.getData().shenping;
        }

        binding.commentNum.setText(info.getData().getTotal());

        if (info.getData().getTotal() != null && !"".equals(info.getData().getTotal())) {
            // The bar count shows only when the total parses above 0; a total of 0 or unparsable
            // text hides it.
            if (NumberParseUtil.parseInt(info.getData().getTotal(), 0) > 0) {
                binding.barNum.setText(info.getData().getTotal());
                binding.tvPinglunNum.setText(info.getData().getTotal());

            } else {
                binding.barNum.setVisibility(View.GONE);
            }
        }


        // Only page 1 decides between the empty placeholder and the list; a later page equal to
        // totalPage ends loading.
        if (s_page == 1) {
            if (info.getData().getCommentDataLists().size() == 0) {
                binding.nocommentLayout.setVisibility(View.VISIBLE);
                binding.snrRecyclerView.setVisibility(View.GONE);
            } else {
                binding.nocommentLayout.setVisibility(View.GONE);
                binding.snrRecyclerView.setVisibility(View.VISIBLE);
            }

        } else if (s_page == totalPage) {
            binding.snrRecyclerView.loadMoreEnd();
        }


        if (mAdapter == null) {
            final CommentByAdapter.OnItemClickListener itemClickListener = new CommentByAdapter.OnItemClickListener() {
                @Override
                public void PraiseClick(int type, String extra, String eventid, String pid, int x, int y, int position) {

                    // Only a like plays the animation, placed at the item's y minus the status bar
                    // and 15 dp.
                    if ("positive".equals(eventid)) {
                        int new_y = y - getStatusBarHeight(getContext()) - UIUtil.dip2px(context, 15);
                        binding.lavLike.startAnimation(x, new_y);
                        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_read", "点赞评论", extra);
                    }
                    NetSendDing(eventid, extra);
                    // like is false only for "del"; any other event counts as a like when the
                    // change is broadcast.
                    boolean like = false;
                    if ("positive".equals(eventid)) {
                        like = true;
                    } else {
                        if (!"del".equals(eventid)) {
                            like = true;
                        } else {
                            like = false;
                        }
                    }

                    EventBus.getDefault().post(new CommentLikeStatusEvent(extra, like, position));

                }


                // Type 1 replies to the first-level comment. Type 2 replies to the nested one but
                // keeps the first-level id as pid, so the server can place the reply in the same
                // thread.
                @Override
                public void HFComment(int type, CommentData data, CommentData data2) {

                    if (DataHelper.getInstance().getUserinfo() == null || DataHelper.getInstance().getUserinfo().getToken() == null || DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                        getProtocolLogin();
                        return;
                    }
                    replyType = 1;
                    ReplyDialogListener mDialogListener = new ReplyDialogListener() {

                        @Override
                        public void OnBtnCommentClick(String edit) {

                            if (type == 1) {
                                NetSendComment(mContentID, edit, data.getUid(), data.getId(), data.getId(), data.getRootid());
                            }
                            if (type == 2) {
                                NetSendComment(mContentID, edit, data2.getUid(), data.getId(), data2.getId(), data2.getRootid());
                            }

                        }

                        @Override
                        public void OnBtnTempComment(String edit) {

                        }
                    };

                    String replyTxt = "";
                    if (type == 1) {
                        replyTxt = "回复 " + data.getNickname() + " 的评论:";
                    }
                    if (type == 2) {
                        replyTxt = "回复 " + data2.getNickname() + " 的评论:";
                    }
                    showReplyDialog(replyTxt, "", mDialogListener, getContext());
                }


                @Override
                public void OpenInfocenter(String s, String s1, String s2, String s3) {

                }

                @Override
                public void OpenZone(String s, String s1, String s2, String s3) {

                }

                @Override
                public void SharePost(String s, String s1, String s2) {

                }

                @Override
                public void OpenPost(String s, String s1, int i) {

                }

                @Override
                public void LongClick(int type, CommentData data, CommentData data2) {
                    // A long press opens the action menu for logged-in users; others go to login.
                    if (DataHelper.getInstance().getUserinfo().getToken() == null || "".equals(DataHelper.getInstance().getUserinfo().getToken())) {
                        getProtocolLogin();
                    } else {
                        openPopupWindow(binding.webbottom, type, data, data2);
                    }
                }

                @Override
                public void login() {
                    getProtocolLogin();
                }

                @Override
                public void clickUser(String id) {
                    Intent intent = new Intent(getContext(), OtherPersonalHomepageActivity.class);
                    intent.putExtra("arg_id", id);
                    startActivity(intent);
                    if ("1".equals(mContentType)) {
                        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_read", "动态跳转他人主页", id);
                    } else if ("2".equals(mContentType)) {
                        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_read", "文章跳转他人主页", id);
                    }
                }
            };

            // The pinned list is marked and placed ahead of the page's comments, with duplicates
            // of them removed.
            List<CommentData> dataNew = new ArrayList<>();
            if (shenpingList != null && shenpingList.size() > 0) {
                dataNew = new ArrayList<>();
                for (int i = 0; i < shenpingList.size(); i++) {
                    shenpingList.get(i).setShenping(true);
                }
                dataNew.addAll(shenpingList);
                dataNew.addAll(filtrationShenpin(info.getData().getCommentDataLists()));
            } else {
                dataNew = info.getData().getCommentDataLists();
            }
            mAdapter = new CommentByAdapter(getContext(), dataNew, "");


            mAdapter.setListener(itemClickListener);
            final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mAdapter.setHasStableIds(true);
            binding.snrRecyclerView.setItemViewCacheSize(20);
            binding.snrRecyclerView.setDrawingCacheEnabled(true);
            binding.snrRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            binding.snrRecyclerView.setLayoutManager(layoutManager);
            binding.snrRecyclerView.setAdapter(mAdapter);
            binding.snrRecyclerView.setOnLoadMoreListener(true, 8, new ByRecyclerView.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {

                    // The next page is asked for only while s_page is below totalPage; with
                    // totalPage 3 and s_page 3, loading ends.
                    if (s_page < totalPage) {
                        s_page = s_page + 1;
                        readContentCommentdata();
                    } else {
                        binding.snrRecyclerView.loadMoreEnd();
                    }
                }
            }, 10);

        } else {


            // Page 1 from a refresh, sort change or send replaces the whole list, pinned comments
            // included.
            if (s_page == 1) {

                if (shenpingList != null && shenpingList.size() > 0) {
                    List<CommentData> dataNew = new ArrayList<>();
                    for (int i = 0; i < shenpingList.size(); i++) {
                        shenpingList.get(i).setShenping(true);
                    }
                    dataNew.addAll(shenpingList);
                    dataNew.addAll(filtrationShenpin(info.getData().getCommentDataLists()));
                    mAdapter.setNewData(dataNew);
                } else {
                    mAdapter.setNewData(info.getData().getCommentDataLists());
                }

            } else if (s_page > 1) {
                // Later pages are appended; pinned ids are filtered out because those comments are
                // already at the top.
                if (shenpingList != null && shenpingList.size() > 0) {
                    mAdapter.addData(filtrationShenpin(info.getData().getCommentDataLists()));
                } else {
                    mAdapter.addData(info.getData().getCommentDataLists());

                }

                if (binding.snrRecyclerView != null) {
                    binding.snrRecyclerView.loadMoreComplete();
                }
                if (s_page == totalPage) {
                    binding.snrRecyclerView.loadMoreEnd();
                }
            }
        }
    }


    /**
     * Returns the page without any comment whose id is in shenpingList, keeping order; with no
     * pinned comments the page is copied unchanged.
     */
    private List<CommentData> filtrationShenpin(List<CommentData> data) {
        List<CommentData> dataNew = new ArrayList<>();
        if (shenpingList != null && shenpingList.size() > 0) {
            Set newSet = new HashSet();
            for (int i = 0; i < shenpingList.size(); i++) {
                newSet.add(shenpingList.get(i).getId());
            }
            for (int k = 0; k < data.size(); k++) {
                if (!newSet.contains(data.get(k).getId())) {
                    dataNew.add(data.get(k));
                }
            }
        } else {
            dataNew.addAll(data);
        }
        return dataNew;
    }


    /**
     * Code 3: the reply goes to getXSBaseData and then to updatebaseview.
     */
    private void readContentdata() {
        NetThread thread = new NetThread(myHandler);
        thread.SetParamByContent(3, mContentID, DataHelper.getInstance().getUserinfo().getToken());
        thread.start();

    }

    /**
     * Code 5 with the current s_page and commentSort; the reply sets totalPage and updates the
     * list.
     */
    private void readContentCommentdata() {
        NetThread thread = new NetThread(myHandler);
        thread.SetParamByComment(5, mContentID, "1", s_page, DataHelper.getInstance().getUserinfo().getToken(), commentSort);
        thread.start();
    }

    /**
     * Attaches only images whose upload finished (status 1) from the list chosen by replyType. A
     * top-level comment passes "0" for every id. The text is kept in g_tempcomment so a failed
     * reply can put it back.
     */
    private void NetSendComment(String contentid, String content, String toUid, String pid, String commentid, String rootid) {
        ArrayList<String> imgList = new ArrayList<String>();
        if (replyType == 0) {
            for (int i = 0; i < ImageList.size(); i++) {
                if (ImageList.get(i).status == 1) {
                    imgList.add(ImageList.get(i).imgurl);
                }
            }
        } else if (replyType == 1) {
            for (int i = 0; i < ImageList_comment.size(); i++) {
                if (ImageList_comment.get(i).status == 1) {
                    imgList.add(ImageList_comment.get(i).imgurl);
                }
            }
        }
        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_read", "发布评论", content);
        NetThread thread = new NetThread(myHandler);
        thread.SetContentComment(15, DataHelper.getInstance().getUserinfo().getToken(), contentid, content, toUid, pid, commentid, rootid, imgList);
        thread.start();
        g_tempcomment = content;
    }


    //动态评论人点赞
    private void NetSendDing(String eventid, String pid) {
        NetThread thread = new NetThread(myHandler);
        thread.SetPostParamByFeedearnCommentOper(17, DataHelper.getInstance().getUserinfo().getToken(), "1", pid, eventid, "");
        thread.start();
    }

    /**
     * Post like (code 19); callers pass "3", the content id and "positive" or "del".
     */
    private void NetSendDing(String fid, String action, String activityId) {
        NetThread thread = new NetThread(myHandler);
        thread.SetPostParamByFeedearnCommentOper(19, DataHelper.getInstance().getUserinfo().getToken(), fid, action, activityId, "");
        thread.start();
    }


    /**
     * Uploads one local path with the user token. The handler matches the reply to its entry by
     * the path stored under "keyword".
     */
    private void readImageUploadData(String path, String token) {
        NetThread thread = new NetThread(myHandler);
        thread.SetPostParamImage(73, path, token);
        thread.start();
    }

    /**
     * Requests upload tokens (code 72); PostImageTokenData stores them and starts uploads.
     */
    private void readImageTokenData() {
        NetThread thread = new NetThread(myHandler);
        thread.SetPostParamImageToken(72, DataHelper.getInstance().getUserinfo().getToken());
        thread.start();
    }


    /**
     * Deletes the post (code 135); parseDeleteJson closes the host on success.
     */
    private void deleteMsg(String mid) {
        //发送删除消息请求
        NetThread thread = new NetThread(myHandler);
        thread.SetDeletMsg(135, mid, DataHelper.getInstance().getUserinfo().getToken());
        thread.start();
    }

    /**
     * Empty text is ignored. A code-200 reply without content data shows a toast and finishes the
     * host, and JSON errors are dropped.
     */
    private void getXSBaseData(String backdata) {
        if (backdata.isEmpty()) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(backdata);
            int code = jsonObject.getInt("code");
            if (code == 200) {
                if (backdata != null && !"".equals(backdata)) {
                    Gson gson = new Gson();
                    contentDataDTO = gson.fromJson(backdata, ContentDataDTO.class);
                    if (contentDataDTO == null || contentDataDTO.getContentData() == null) {
                        GlobalToast.showToast("该动态不见了");
                        getActivity().finish();
                    } else {
                        if (contentDataDTO.getCode() == 200) {
                            updatebaseview(contentDataDTO);
                        }
                    }
                }
            }

        } catch (JSONException e) {

        }
    }

    public String getMatchString(String key, String content, boolean isCase) {
        List<String> imageList = new ArrayList<String>();
        List<String> anchorList = new ArrayList<String>();

        Pattern p;
        Matcher m;
        if (isCase) {
            p = Pattern.compile(key);
        } else {
            p = Pattern.compile(key, Pattern.CASE_INSENSITIVE);
        }
        m = p.matcher(content);


        try {
            //添加所有的image
            while (m.find()) {
                String temp = m.group();
                imageList.add(temp);
                Matcher anchorMatcher = Pattern.compile("(\"|>|')http?(.*?)(\"|>|\\s+)").matcher(temp);
                anchorMatcher.find();
                String anchor = anchorMatcher.group();
                //添加所有图片的路径
                anchorList.add(anchor.substring(1, anchor.length() - 1));
            }
        } catch (Exception e) {
            Log.e("msg", "出现了错误 " + e.getMessage());
        }


        for (int i = 0; i < imageList.size(); i++) {
            String oldImage = imageList.get(i);
            String imageUrl = "";
            oldImage.replace("/>", "");
            if (i < anchorList.size()) {
                imageUrl = anchorList.get(i);
            }
            Pattern pWidth = Pattern.compile("width=\"(\\d+)\"", Pattern.CASE_INSENSITIVE);
            Pattern pHeight = Pattern.compile("height=\"(\\d+)\"", Pattern.CASE_INSENSITIVE);
            Matcher matchHeight = pHeight.matcher(oldImage);
            Matcher matchWidth = pWidth.matcher(oldImage);
            String width = "100%";
            String height = "auto";
            String newImg = "";
            // Numeric width and height keep their sizes inside an !important style capped at the
            // page width; otherwise the image spans the full width.
            if (matchWidth.find() && matchHeight.find()) {
                //使用原图片标签中的width和height
                width = matchWidth.group(1);
                height = matchHeight.group(1);
                newImg = "<img " + "style=\"width:" + width + "px !important;height:" + height + "px !important;max-width:100% !important;display:inline !important;margin:0 !important;vertical-align:middle;\" " + " data-original=\"" + imageUrl + "\" src=\"file:///android_asset/ic_error_rectangle.png\" class=\"lazy\" />";
            } else {
                newImg = "<img style=\"width:100%\"  data-original=\"" + imageUrl + "\" src=\"file:///android_asset/ic_error_rectangle.png\" class=\"lazy\" />";
            }
            // replace swaps every occurrence of the old tag text, so identical tags share one
            // rewrite.
            content = content.replace(oldImage, newImg);
        }
        return content;
    }

    /**
     * Page reply for readContentCommentdata. It stores totalPage before updateCommentview so
     * load-more knows where to stop.
     */
    private void getXSCommenetData(String jsonData) {

        if (jsonData.isEmpty()) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            int code = jsonObject.getInt("code");
            if (code == 200) {
                if (jsonData != null && !"".equals(jsonData)) {
                    Gson gson = new Gson();
                    CommentDataDTO info = gson.fromJson(jsonData, CommentDataDTO.class);
                    if (info == null) {
                        return;
                    }

                    if (info.getCode() == 200) {
                        totalPage = info.getData().getTotalpage();
                        updateCommentview(info);

                    }
                }
            }

        } catch (JSONException e) {

        }


    }

    /**
     * Same parsing as getXSCommenetData but leaves totalPage unchanged.
     */
    private void getXSCommenetMoreData(String jsonData) {
        if (jsonData.isEmpty()) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            int code = jsonObject.getInt("code");
            if (code == 200) {
                if (jsonData != null && !"".equals(jsonData)) {
                    Gson gson = new Gson();
                    CommentDataDTO info = gson.fromJson(jsonData, CommentDataDTO.class);
                    if (info == null) {
                        return;
                    }

                    if (info.getCode() == 200) {
                        updateCommentview(info);

                    }
                }
            }

        } catch (JSONException e) {

        }


    }

    /**
     * Comment-like reply. Success clears the draft text; failure writes the draft back into both
     * edit fields.
     */
    private void RetSendZan(String jsonData) {
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            if (jsonObject.getInt("code") == 200) {
                g_tempcomment = "";
                String rxMessage = jsonObject.getString("data");

            } else {
                String rxMessage = jsonObject.getString("msg");
                binding.edit.setText(g_tempcomment);
                binding.headEdit.setText(g_tempcomment);
            }
            return;
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * On success, page 1 is reloaded, the image list for the current replyType is cleared and the
     * host is told to refresh its comment list. The server text is shown either way.
     */
    private void RetSendComment(String jsonData) {
        try {
            String rxMessage = "";
            JSONObject jsonObject = new JSONObject(jsonData);
            if (jsonObject.getInt("code") == 200) {
                g_tempcomment = "";
                rxMessage = jsonObject.getString("data");

                s_page = 1;
                readContentCommentdata();
                if (replyType == 0) {
                    if (ImageList != null) {
                        ImageList.clear();
                        if (replyDialog != null) {
                            replyDialog.changeimgs(ImageList);
                        }
                    }
                } else if (replyType == 1) {
                    if (ImageList_comment != null) {
                        ImageList_comment.clear();
                        if (replyDialog_comment != null) {
                            replyDialog_comment.changeimgs(ImageList_comment);
                        }
                    }
                }

                if ((getActivity() == null || (getActivity() != null && getActivity().isDestroyed() == false)) || (getActivity() != null && getActivity().isFinishing() == false)) {
                    AppContentActivity appContentActivity = (AppContentActivity) getActivity();
                    appContentActivity.updateCommentList(1);
                }


            } else {
                rxMessage = jsonObject.getString("msg");
                binding.edit.setText(g_tempcomment);
                binding.headEdit.setText(g_tempcomment);

            }
            GlobalToast.showToastShort(rxMessage);
            return;
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Post-like reply. On success isZan flips and positiveNum moves by one without going below 0.
     * DynamicArticleLikeStatusEcent then carries the id, state and count to other screens; a liked
     * post with 5 becomes unliked with 4.
     */
    private void RetSendAllComment(String jsonData) {
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            if (jsonObject.getInt("code") == 200) {
                g_tempcomment = "";
                String rxMessage = jsonObject.getString("data");
                if (isZan) {
                    isZan = false;

                    if (positiveNum > 0) {
                        positiveNum = positiveNum - 1;
                    }
                    binding.tvDing.setText("" + positiveNum);
                    binding.imgDing.setImageResource(R.mipmap.content_positive);
                } else {
                    isZan = true;
                    positiveNum++;
                    binding.tvDing.setText("" + positiveNum);
                    binding.imgDing.setImageResource(R.mipmap.content_positived);
                }
                EventBus.getDefault().post(new DynamicArticleLikeStatusEcent(id, isZan, positiveNum));
            } else {
                String rxMessage = jsonObject.getString("msg");
                binding.edit.setText(g_tempcomment);
                binding.headEdit.setText(g_tempcomment);
            }
            return;
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }

    /**
     * Follow reply. On success isFocus flips, the button restyles and a type "6" entry with the
     * new status is stored for uid. The host and the main handler are then notified.
     */
    private void RetSendFocusComment(String jsonData) {
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            String rxMessage;
            if (jsonObject.getInt("code") == 200) {
                rxMessage = jsonObject.getString("data");
                CollectData data = new CollectData();
                data.setType("6");
                data.setEntityid(uid);
                if (isFocus) {
                    isFocus = false;
                    binding.dyType.setText("关注");
                    binding.dyType.setTextColor(getResources().getColor(R.color.white));
                    binding.dyType.setBackgroundResource(R.drawable.bg_gamelist_recommended);
                    data.setStatus("0");
                } else {
                    isFocus = true;
                    binding.dyType.setText("已关注");
                    binding.dyType.setTextColor(getResources().getColor(R.color.dn_color_task_title2));
                    binding.dyType.setBackgroundResource(R.drawable.bg_focus_ready);
                    data.setStatus("1");
                }
                setActivityIsFoucs(isFocus);
                SendMainFocusMsg(isFocus ? 1 : 0);
                DataHelper.getInstance().getUserinfo().setCollectData(data);
            } else {
                rxMessage = jsonObject.getString("msg");
            }
            GlobalToast.showToastShort(rxMessage);
            return;
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Collect reply. The count comes from the shown text, or 0 if it is blank: "12" becomes 13 for
     * action "1" and 11 for "0". A type "4" entry for id is stored in the cache.
     */
    private void RetSendCollectComment(String respStr) {
        try {
            JSONObject json = new JSONObject(respStr);
            String retmsg = "";
            if (json.getInt("code") == 200) {
                String collectnumber = this.binding.tvCollectNum.getText().toString();
                int collectnumbervalue = 0;
                if (collectnumber != null && !collectnumber.isEmpty()) {
                    collectnumbervalue = NumberParseUtil.parseInt(collectnumber, 0);
                }
                CollectData collect = new CollectData();
                collect.setType("4");
                collect.setEntityid(this.id);
                if ("1".equals(this.action_collect)) {
                    collect.setStatus("1");
                    this.isCollect = true;
                    collectnumbervalue++;
                } else {
                    collect.setStatus("0");
                    this.isCollect = false;
                    collectnumbervalue--;
                }
                this.binding.tvCollectNum.setText("" + collectnumbervalue);
                DataHelper.getInstance().getUserinfo().setCollectData(collect);
                retmsg = json.getString("data");
            } else {
                retmsg = json.getString("msg");
            }
            GlobalToast.showToastShort(retmsg);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Every entry with the given path gets status 1 and the URL on success, and status 2 on server
     * failure or any exception. The dialog matching replyType is refreshed in every case.
     */
    private void PostImageData(String respStr, String path) {
        try {
            JSONObject json = new JSONObject(respStr);
            if (json.getBoolean("status")) {
                if (json.has("data")) {
                    String imgurl = json.getString("data");
                    if (this.replyType == 0) {
                        for (int i = 0; i < this.ImageList.size(); i++) {
                            if (this.ImageList.get(i).path.equals(path)) {
                                this.ImageList.get(i).imgurl = imgurl;
                                this.ImageList.get(i).status = 1;
                            }
                        }
                    } else if (this.replyType == 1) {
                        for (int i = 0; i < this.ImageList_comment.size(); i++) {
                            if (this.ImageList_comment.get(i).path.equals(path)) {
                                this.ImageList_comment.get(i).imgurl = imgurl;
                                this.ImageList_comment.get(i).status = 1;
                            }
                        }
                    }
                }
            } else {
                String retmsg = json.getString("msg");
                GlobalToast.showToast(retmsg);
                if (this.replyType == 0) {
                    for (int i = 0; i < this.ImageList.size(); i++) {
                        if (this.ImageList.get(i).path.equals(path)) {
                            this.ImageList.get(i).status = 2;
                        }
                    }
                } else if (this.replyType == 1) {
                    for (int i = 0; i < this.ImageList_comment.size(); i++) {
                        if (this.ImageList_comment.get(i).path.equals(path)) {
                            this.ImageList_comment.get(i).status = 2;
                        }
                    }
                }
            }
        } catch (JSONException e) {
            if (this.replyType == 0) {
                for (int i = 0; i < this.ImageList.size(); i++) {
                    if (this.ImageList.get(i).path.equals(path)) {
                        this.ImageList.get(i).status = 2;
                    }
                }
            } else if (this.replyType == 1) {
                for (int i = 0; i < this.ImageList_comment.size(); i++) {
                    if (this.ImageList_comment.get(i).path.equals(path)) {
                        this.ImageList_comment.get(i).status = 2;
                    }
                }
            }
        } catch (Exception e2) {
            if (this.replyType == 0) {
                for (int i = 0; i < this.ImageList.size(); i++) {
                    if (this.ImageList.get(i).path.equals(path)) {
                        this.ImageList.get(i).status = 2;
                    }
                }
            } else if (this.replyType == 1) {
                for (int i = 0; i < this.ImageList_comment.size(); i++) {
                    if (this.ImageList_comment.get(i).path.equals(path)) {
                        this.ImageList_comment.get(i).status = 2;
                    }
                }
            }
        }
        if (this.replyType == 0) {
            if (this.replyDialog != null) {
                this.replyDialog.changeimgs(this.ImageList);
            }
        } else if (this.replyType == 1 && this.replyDialog_comment != null) {
            this.replyDialog_comment.changeimgs(this.ImageList_comment);
        }
    }

    /**
     * Starts an upload for every entry not yet at status 1 in the list chosen by replyType, each
     * tagged with the first token or "".
     */
    private void uploadallimages() {
        String token;
        if (this.replyType == 0) {
            for (int i = 0; i < this.ImageList.size(); i++) {
                if (this.ImageList.get(i).status != 1) {
                    if (this.vimagetokens.size() > 0) {
                        token = this.vimagetokens.get(0);
                    } else {
                        token = "";
                    }
                    this.ImageList.get(i).token = token;
                    readImageUploadData(this.ImageList.get(i).path, DataHelper.getInstance().getUserinfo().getToken());
                }
            }
        } else if (this.replyType == 1) {
            for (int i = 0; i < this.ImageList_comment.size(); i++) {
                if (this.ImageList_comment.get(i).status != 1) {
                    if (this.vimagetokens.size() > 0) {
                        token = this.vimagetokens.get(0);
                    } else {
                        token = "";
                    }
                    this.ImageList_comment.get(i).token = token;
                    readImageUploadData(this.ImageList_comment.get(i).path, DataHelper.getInstance().getUserinfo().getToken());
                }
            }
        }
    }

    /**
     * Opens the top-level dialog with the saved draft. The listener saves drafts, sends with "0"
     * ids and re-uploads a failed picture (status 2) only from ImageList.
     */
    private void showCommentDialog() {
        showReplyDialogex("说些什么...", this.g_tempcomment, new ReplyImageDialogListener() {
            @Override
            public void OnBtnTempComment(String editdata) {
                ContentInnerFragment.this.g_tempcomment = editdata;
            }

            @Override
            public void OnBtnCommentClick(String editdata) {
                // Sending waits for the content data to be present.
                if (ContentInnerFragment.this.contentDataDTO.getContentData() != null) {
                    ContentInnerFragment.this.NetSendComment(ContentInnerFragment.this.mContentID, editdata, "0", "0", "0", "0");
                    if ("1".equals(ContentInnerFragment.this.mContentType)) {
                        GlobalStatistics.SendStatisticsInfo(3, "首页", "动态", ContentInnerFragment.this.mContentID, "0", 0);
                    } else {
                        GlobalStatistics.SendStatisticsInfo(3, "首页", "文章", ContentInnerFragment.this.mContentID, "0", 0);
                    }
                }
            }

            @Override
            public void OnBtnReUploadImage(int pos) {
                String token;
                if (pos >= ContentInnerFragment.this.ImageList.size()) {
                    return;
                }
                if (ContentInnerFragment.this.ImageList.get(pos).status == 2) {
                    if (ContentInnerFragment.this.vimagetokens.size() > 0) {
                        token = ContentInnerFragment.this.vimagetokens.get(0);
                    } else {
                        token = "";
                    }
                    ContentInnerFragment.this.ImageList.get(pos).token = token;
                    ContentInnerFragment.this.readImageUploadData(ContentInnerFragment.this.ImageList.get(pos).path, DataHelper.getInstance().getUserinfo().getToken());
                }
            }
        }, getActivity());
    }

    /**
     * Shows a CommentDialog with the given hint and listener.
     */
    private void showPopCommentDialog(String hint, CommentDialogListener mlistener, Context mContext) {
        CommentDialog.NewBuilder(mContext).CreateDialog().SetHfContent(hint).SetListener(mlistener).ShowDialog().build();
    }

    /**
     * Shows a ReportDialog with a listener that does nothing.
     */
    private void showPopJubaoCommentDialog(int contenttype, String contentid, Context mContext) {
        ReportDialogListener mlistener = new ReportDialogListener() {
            @Override
            public void OnReportClick(int contentid, String content) {
            }
        };
        ReportDialog.NewBuilder(mContext).CreateDialog().setmLisenter(mlistener).show().build();
    }

    /**
     * Each reply to a comment starts with an empty ImageList_comment, so pictures from an earlier
     * reply are not carried over.
     */
    private void showReplyDialog(String hint, String content, ReplyDialogListener listener, Context mContext) {
        this.replyDialog_comment = ReplyEmoAndPicDialog.NewBuilder(mContext);
        this.replyDialog_comment.CreateImageDialog().SetHint(hint).SetText(content).SetListener(listener).ShowDialog().build();
        if (this.ImageList_comment != null) {
            this.ImageList_comment.clear();
        }
        this.replyDialog_comment.changeimgs(this.ImageList_comment);
    }

    /**
     * ImageList is kept, so pictures picked for an unsent top-level comment are still attached
     * when the dialog is reopened.
     */
    private void showReplyDialogex(String hint, String content, ReplyDialogListener listener, Context mContext) {
        this.replyDialog = ReplyEmoAndPicDialog.NewBuilder(mContext);
        this.replyDialog.CreateImageDialog().SetHint(hint).SetText(content).SetListener(listener).ShowDialog().setCansendgrade(0).setCansendimg(true).build();
        this.replyDialog.changeimgs(this.ImageList);
    }

    /**
     * Follow request: entity type "6" with the author uid and "1" or "0"; the reply returns as
     * code 101.
     */
    private void NetSendFocus(String id, String type) {
        NetThread GameCollectThread = new NetThread(this.myHandler);
        GameCollectThread.SetPostParamByUserCollectOper(101, DataHelper.getInstance().getUserinfo().getToken(), "6", id, type, "");
        GameCollectThread.start();
    }

    /**
     * Collect request: entity type "4" with the post id; the reply returns as code 102.
     */
    private void NetSendCollect(String id, String type) {
        NetThread GameCollectThread = new NetThread(this.myHandler);
        GameCollectThread.SetPostParamByUserCollectOper(102, DataHelper.getInstance().getUserinfo().getToken(), "4", id, type, "");
        GameCollectThread.start();
    }

    /**
     * Here a code of 0, not 200, marks success. The token list is replaced only then, but uploads
     * start in either case.
     */
    private void PostImageTokenData(String respStr) {
        try {
            JSONObject json = new JSONObject(respStr);
            if (json.getInt("code") == 0 && json.has("data")) {
                this.vimagetokens.clear();
                JSONArray imgtokenlist = json.getJSONArray("data");
                for (int i = 0; i < imgtokenlist.length(); i++) {
                    this.vimagetokens.add(imgtokenlist.getString(i));
                }
            }
            uploadallimages();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Action menu for a long-pressed comment. btnid is 1 for the first-level comment and 2 for a
     * nested one, and it decides whom a reply goes to.
     */
    public void openPopupWindow(final View view, final int btnid, final CommentData mOwnerOne, final CommentData mOwnerTwo) {
        // The dim flag is set at once so the window is dimmed during the 300 ms delay before the
        // popup appears.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        this.myHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ContentInnerFragment.this.popupWindow != null && ContentInnerFragment.this.popupWindow.isShowing()) {
                    return;
                }
                View popwindow = LayoutInflater.from(ContentInnerFragment.this.getContext()).inflate(R.layout.popupwindow_innear, null);
                ContentInnerFragment.this.popupWindow = new PopupWindow(popwindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ContentInnerFragment.this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
                ContentInnerFragment.this.popupWindow.setFocusable(true);
                ContentInnerFragment.this.popupWindow.setOutsideTouchable(true);
                ContentInnerFragment.this.popupWindow.setAnimationStyle(R.style.PopupWindow);
                int resourceId = ContentInnerFragment.this.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
                int navHeight = ContentInnerFragment.this.getResources().getDimensionPixelSize(resourceId);
                // The y offset lifts the popup above the system navigation bar.
                ContentInnerFragment.this.popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, navHeight);
                ContentInnerFragment.this.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        ContentInnerFragment.this.setBackgroundAlpha(1.0f);
                        AppContentActivity activity = (AppContentActivity) ContentInnerFragment.this.getActivity();
                        if (activity != null && !activity.isFinishing()) {
                            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        }
                    }
                });
                ContentInnerFragment.this.setOnPopupViewClick(popwindow, btnid, mOwnerOne, mOwnerTwo);
                ContentInnerFragment.this.setBackgroundAlpha(0.5f);
            }
        }, 300);
    }

    /**
     * Changes the alpha of the whole host window: 0.5 while a popup shows and 1 after it closes.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Lets the host push a follow state: 0 means not followed, any other value followed. Nothing
     * changes without a logged-in user.
     */
    public void updateFocus(int flag) {
        if (DataHelper.getInstance().getUserinfo()==null|| DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
            return;
        }
        if (flag == 0) {
            isFocus = false;
            binding.dyType.setText("关注");
            binding.dyType.setTextColor(getResources().getColor(R.color.white));
            binding.dyType.setBackgroundResource(R.drawable.bg_gamelist_recommended);
        } else {
            isFocus = true;
            binding.dyType.setText("已关注");
            binding.dyType.setTextColor(getResources().getColor(R.color.dn_color_task_title2));
            binding.dyType.setBackgroundResource(R.drawable.bg_focus_ready);
        }
        setActivityIsFoucs(isFocus);
    }

    /**
     * Host-triggered refresh of page 1 of the comments, scrolled back to the top.
     */
    public void updateComment(){
        s_page = 1;
        readContentCommentdata();
        binding.snrRecyclerView.scrollToPosition(0);
        binding.snrRecyclerView.scrollBy(0,0);
    }

    /**
     * Delete appears only when the logged-in user wrote the first-level comment. Reply, report,
     * share-card, copy and cancel are always bound.
     */
    private void setOnPopupViewClick(View view, int replyType, CommentData oneComment,CommentData towComment) {
        TextView tv_pick_replay = view.findViewById(R.id.tv_pick_replay);
        TextView tv_pick_report = view.findViewById(R.id.tv_pick_report);
        TextView tv_pick_share = view.findViewById(R.id.tv_pick_share);
        TextView tv_pick_copy = view.findViewById(R.id.tv_pick_copy);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_pick_delete = view.findViewById(R.id.tv_pick_delete);
        View view_delete = view.findViewById(R.id.view_delete);
        if(DataHelper.getInstance().getUserinfo()!=null&& !DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
            if (oneComment.getUid() != null && oneComment.getUid().equals(DataHelper.getInstance().getUserinfo().getUid())) {
                view_delete.setVisibility(View.VISIBLE);
                tv_pick_delete.setVisibility(View.VISIBLE);
                tv_pick_delete.setOnClickListener(v -> {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
                    builder.setMessage("确定删除此评论吗？");
                    builder.setTitle("提示");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            deleteComments(oneComment.getId());
                            ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                        }
                    });
                    builder.create().show();

                    ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else {
                view_delete.setVisibility(View.GONE);
                tv_pick_delete.setVisibility(View.GONE);
            }
        }else{
            view_delete.setVisibility(View.GONE);
            tv_pick_delete.setVisibility(View.GONE);
        }
        tv_pick_replay.setOnClickListener(v -> {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            String tempStr = "";
            // Reply wording uses Hfuname of the first-level comment for 1 and of the nested one
            // for 2.
            if (replyType == 1) {
                tempStr = "回复 " + oneComment.getHfuname() + " 的评论:";
            }
            if (replyType == 2) {
                tempStr = "回复 " + towComment.getHfuname() + " 的评论:";
            }


            ReplyDialogListener replyListener = new ReplyDialogListener() {

                @Override
                public void OnBtnCommentClick(String text) {
                    if (replyType == 1) {
                        NetSendComment(mContentID, text, oneComment.getUid(), oneComment.getId(), oneComment.getId(), oneComment.getRootid());
                    }
                    if (replyType == 2) {
                        NetSendComment(mContentID, text, towComment.getUid(), oneComment.getId(), towComment.getId(), towComment.getRootid());
                    }

                }

                @Override
                public void OnBtnTempComment(String text) {

                }
            };

            // this.replyType is the field and is set to 1 so pictures go to ImageList_comment; the
            // bare replyType in this handler is the parameter (1 or 2).
            this.replyType = 1;
            showReplyDialog(tempStr, "", replyListener, getContext());

            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        tv_pick_report.setOnClickListener(v -> {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            // Reports the first-level comment with its text as type "2".
            reportType = "2";
            reportId = oneComment.getId();
            reportContent = oneComment.getContent();
            openReportWindow(v, oneComment.getId());
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        tv_pick_share.setOnClickListener(v -> {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            // The share card copies the comment's avatar, name, time, text and first picture into
            // hidden views. ShareMsg() runs 200 ms later because it captures svAll.
            if (oneComment.isShenping()) {
                binding.ivShenping.setVisibility(View.VISIBLE);
            } else {
                binding.ivShenping.setVisibility(View.GONE);
            }
            Glide.with(getContext())
                    .load(oneComment.getAvatar())
                    .into(binding.dyColumnImageShare);
            binding.dyAuthorShare.setText(oneComment.getNickname());
            binding.dyTimeShare.setText(UtilURL.getShortInterval(oneComment.getAddtime()));
            binding.tvShareImgMsg.setText(oneComment.getContent());
            if(oneComment.getPicList() !=null&& oneComment.getPicList().size()>0) {
                binding.viewShareImgLine.setVisibility(View.GONE);
                binding.ivShareImgImg.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(oneComment.getPicList().get(0)).into(binding.ivShareImgImg);
                RequestOptions mRequestOptions = new RequestOptions().placeholder(R.mipmap.ic_error_rectangle)
                        .priority(Priority.HIGH)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.mipmap.ic_error_rectangle);
                Glide.with(getContext())
                        .asBitmap()
                        .apply(mRequestOptions)
                        .load(oneComment.getPicList().get(0))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), resource);
                                binding.ivShareImgImg.setImageDrawable(circularBitmapDrawable);
                                // Height keeps the bitmap's ratio at the view's measured width;
                                // width 900 with a 600x400 image gives 600.
                                int parentWidth = binding.ivShareImgImg.getMeasuredWidth();
                                int newHeight = (resource.getHeight() * (parentWidth)) / resource.getWidth();
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(parentWidth, newHeight);
                                binding.ivShareImgImg.setLayoutParams(layoutParams);
                                binding.ivShareImgImg.setImageDrawable(circularBitmapDrawable);
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                Bitmap bitmap1 = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_error_rectangle, null);
                                RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), bitmap1);
                                binding.ivShareImgImg.setImageDrawable(circularBitmapDrawable);
                                int parentWidth = binding.ivShareImgImg.getMeasuredWidth();
                                int newHeight = (bitmap1.getHeight() * (parentWidth)) / bitmap1.getWidth();
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(parentWidth, newHeight);
                                binding.ivShareImgImg.setLayoutParams(layoutParams);

                            }
                        });
            }else{
                binding.viewShareImgLine.setVisibility(View.VISIBLE);
                binding.ivShareImgImg.setVisibility(View.GONE);
            }
            myHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ShareMsg();
                }
            },200);
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        tv_pick_copy.setOnClickListener(v -> {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            String str = oneComment.getContent();
            ClipboardManager cm = (ClipboardManager)getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
// 将文本内容放到系统剪贴板里。
            cm.setPrimaryClip(ClipData.newPlainText("Label",str));
            GlobalToast.showToast("复制成功");

            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        tv_cancel.setOnClickListener(v -> {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Reason popup with the same dim, delay and dismiss pattern as openPopupWindow; the target
     * comes from the report fields set before the call.
     */
    public void openReportWindow(View view, String id) {
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        myHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (popupWindow_report != null && popupWindow_report.isShowing()) {
                    return;
                }
                View popupview = LayoutInflater.from(getContext()).inflate(R.layout.popupwindow_innear_report, null);
                popupWindow_report = new PopupWindow(popupview, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                popupWindow_report.setBackgroundDrawable(new BitmapDrawable());
                popupWindow_report.setFocusable(true);
                popupWindow_report.setOutsideTouchable(true);
                popupWindow_report.setAnimationStyle(R.style.PopupWindow);

                int resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
                int navigation_bar_height = getResources().getDimensionPixelSize(resourceId);
                popupWindow_report.showAtLocation(view, Gravity.BOTTOM, 0, navigation_bar_height);

                popupWindow_report.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        setBackgroundAlpha(1f);
                        AppContentActivity activity = (AppContentActivity) getActivity();
                        if (activity != null && !activity.isFinishing()){
                            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        }
                    }
                });
                setOnReportPopupViewClick(popupview);
                setBackgroundAlpha(0.5f);
            }
        }, 300);

    }

    /**
     * Reasons "1" to "5" go to setReport; cancel only dismisses.
     */
    private void setOnReportPopupViewClick(View view) {
        TextView yxzp = view.findViewById(R.id.tv_pick_yxzp);
        TextView sqyh = view.findViewById(R.id.tv_pick_sqyh);
        TextView srmm = view.findViewById(R.id.tv_pick_srmm);
        TextView dygj = view.findViewById(R.id.tv_pick_dygj);
        TextView other = view.findViewById(R.id.tv_pick_other);
        TextView cancel = view.findViewById(R.id.tv_cancel2);
        yxzp.setOnClickListener(v -> {
            if (popupWindow_report != null) {
                popupWindow_report.dismiss();
            }
            setReport("1");
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        sqyh.setOnClickListener(v -> {
            if (popupWindow_report != null) {
                popupWindow_report.dismiss();
            }
            setReport("2");
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        srmm.setOnClickListener(v -> {
            if (popupWindow_report != null) {
                popupWindow_report.dismiss();
            }
            setReport("3");
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        dygj.setOnClickListener(v -> {
            if (popupWindow_report != null) {
                popupWindow_report.dismiss();
            }
            setReport("4");
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        other.setOnClickListener(v -> {
            if (popupWindow_report != null) {
                popupWindow_report.dismiss();
            }
            setReport("5");
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        cancel.setOnClickListener(v -> {
            if (popupWindow_report != null) {
                popupWindow_report.dismiss();
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


    /**
     * Code 112 goes to the application's main handler, so the share reply is handled outside this
     * fragment.
     */
    private void getShare() {

        NetThread sh = new NetThread(ApplicationUtil.getUILApplication(context).getMyMainHandler());
        sh.SetParamShare(112, DataHelper.getInstance().getUserinfo().getToken());
        sh.start();
    }

    /**
     * Blacklist uses the collect request with entity type "10"; the reply returns as code 114.
     */
    private void NetSendBalck(String beUid, String status) {
        NetThread black = new NetThread(myHandler);
        String isBlack = "10";
        black.SetPostParamByUserCollectOper(114, DataHelper.getInstance().getUserinfo().getToken(), isBlack, beUid, status, "");
        black.start();

    }

    /**
     * Sends the vote id and the comma-joined item ids; on success parseSendVoteJson reloads the
     * content so the vote shows as cast.
     */
    private void sendVote(int val_id, String certain_id) {
        NetThread thread = new NetThread(myHandler);
        thread.SetVoteSend(136, val_id, certain_id, DataHelper.getInstance().getUserinfo().getToken());
        thread.start();
    }


    private void RetSendBalck(String data) {
        JSONObject jso = null;
        try {
            jso = new JSONObject(data);
            if (jso.getInt("code") == 200) {
                GlobalToast.showToastShort(jso.getString("data"));
            } else {
                GlobalToast.showToastShort(jso.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the chosen reason with reportType, reportId and reportContent as they were set when
     * the popup opened.
     */
    private void setReport(String str) {
        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_read", "举报评论", str);
        NetThread thread = new NetThread(myHandler);
        thread.SetReport(58, DataHelper.getInstance().getUserinfo().getToken(), reportType, str, reportId, reportContent);
        thread.start();
    }

    /**
     * Returns true when saving may go ahead. On Android 11 and later it needs all-files access,
     * otherwise a dialog leads to the settings screen. On 6-10 it needs WRITE_EXTERNAL_STORAGE,
     * otherwise a dialog requests it. Type 1 uses request code 22 and any other type 11. Below 6
     * it returns false, and an exception ends in true.
     */
    public boolean verifyStoragePermissions(Activity activity, int type) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    CustomPermissionDialog.Builder builder = new CustomPermissionDialog.Builder(activity);
                    builder.setMessage("需要开启储存权限，以保存图片");
                    builder.setTitle("申请授权");
                    if (type == 1) {
                        builder.setPositiveButton("继续", (dialog, which) -> {
                            dialog.dismiss();
                            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                            intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                            startActivityForResult(intent, REQUEST_EXTERNAL_STORAGE2);
                            ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                        });
                    } else {
                        builder.setPositiveButton("继续", (dialog, which) -> {
                            dialog.dismiss();
                            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                            intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                            startActivityForResult(intent, REQUEST_EXTERNAL_STORAGE);
                            ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                        });
                    }
                    builder.setNegativeButton("关闭", (dialog, which) -> {
                        dialog.dismiss();
                        ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                    });
                    builder.create().show();
                    return false;
                } else {
                    return true;
                }
            } else {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    return false;
                } else {
                    int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (permission != PackageManager.PERMISSION_GRANTED) {
                        CustomPermissionDialog.Builder builder = new CustomPermissionDialog.Builder(activity);
                        builder.setMessage("需要开启储存权限，以保存图片");
                        builder.setTitle("申请授权");
                        builder.setPositiveButton("继续", (dialog, which) -> {
                            dialog.dismiss();
                            if (type == 1) {
                                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_EXTERNAL_STORAGE2);
                            } else {
                                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_EXTERNAL_STORAGE);
                            }
                            ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                        });
                        builder.setNegativeButton("关闭", (dialog, which) -> {
                            dialog.dismiss();
                            ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                        });
                        builder.create().show();
                        return false;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }


    /**
     * Before the privacy protocol is accepted, a popup asks first and only a non-zero choice saves
     * it and opens login. Once accepted, login opens at once. Login returns with 101 to refresh
     * state.
     */
    private void getProtocolLogin() {
        if (!DataHelper.getInstance().getProtocol()) {
            Private_popWindow.OnItemClickListener itemClickListener = new Private_popWindow.OnItemClickListener() {
                @Override
                public void OnClick(int position) {
                    if (position != 0) {
                        DataHelper.getInstance().saveProtocol(true);
                        App uilApplication = ApplicationUtil.getUILApplication(getActivity());
                        if (uilApplication != null)
                            uilApplication.initThird();
                        Intent intent = new Intent(getContext(), AppLoginActivity.class);
                        startActivityForResult(intent,101);
                    }
                }
            };
            Private_popWindow privateP = new Private_popWindow(itemClickListener, getContext());
            binding.clAll.postDelayed(() -> {
                privateP.showAsDropDown(binding.clAll);
            }, 30);
        }else{
            Intent intent = new Intent(getContext(), AppLoginActivity.class);
            startActivityForResult(intent,101);
        }
    }

    /**
     * 通知主界面并让内容页刷新关注状态
     */
    private void SendMainFocusMsg(int type) {
        if(getActivity() ==null || getActivity().isFinishing()){
            return;
        }
        if (ApplicationUtil.getUILApplication(getActivity())!=null) {
            // Tells the main screen through message 1002, then has the host refresh its follow
            // state with the new value.
            ApplicationUtil.getUILApplication(getActivity()).getMyMainHandler().sendEmptyMessage(1002);
        }
        ((AppContentActivity) getActivity()).refreshFocus(1, type);

    }

    /**
     * Shows the server text for a report reply; parse errors are ignored.
     */
    private void parseReportJson(String json){
        if (json == null || "".equals(json)) {
            return;
        }
        Gson gson = new Gson();
        try {
            ResultData rs = gson.fromJson(json, ResultData.class);
            if (rs != null) {
                if (rs.getCode() == 200) {
                    GlobalToast.showToastShort(rs.getData());
                } else {
                    GlobalToast.showToastShort(rs.getMsg());
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * A successful delete shows the server text and closes the host with result 201.
     */
    private void parseDeleteJson(String json){
        if (json == null || "".equals(json)) {
            return;
        }
        Gson gson = new Gson();
        try {
            ResultData rs = gson.fromJson(json, ResultData.class);
            if (rs != null) {
                if (rs.getCode() == 200) {
                    GlobalToast.showToastShort(rs.getData());
                    getActivity().setResult(201);
                    getActivity().finish();
                } else {
                    GlobalToast.showToastShort(rs.getMsg());
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * A successful vote reloads the content so the vote section redraws as voted.
     */
    private void parseSendVoteJson(String json){
        if (json == null || "".equals(json)) {
            return;
        }
        Gson gson = new Gson();
        try {
            ResultData rs = gson.fromJson(json, ResultData.class);
            if (rs != null) {
                if (rs.getCode() == 200) {
                    GlobalToast.showToastShort(rs.getData());
                    readContentdata();
                } else {
                    GlobalToast.showToastShort(rs.getMsg());
                }
            }

        } catch (Exception e) {

        }
    }

    /**
     * Requests the goods detail (code 123) only for a logged-in user.
     */
    public void getFhscMsg(String gameid) {
        if (DataHelper.getInstance().getUserinfo() != null && !DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
            NetThread fhThread = new NetThread(myHandler);
            fhThread.SetParamGetFHGamedetail(123, DataHelper.getInstance().getUserinfo().getToken(), gameid);
            fhThread.start();
        }
    }

    /**
     * Status 1 with data groups the goods by platform and opens the selection dialog with coupon
     * id 1 and no preselection id; other statuses show the message.
     */
    private void parseFHDetailJson(String jsonData) {
        if (jsonData != null && !"".equals(jsonData)) {
            Gson gson = new Gson();
            try {
                ProductData productData = gson.fromJson(jsonData,ProductData.class);
                if(productData != null){
                    if(productData.getStatus() == 1){
                        if(productData.getData() != null ){
                            if(productData.getData() != null){
                                gameProduct = new GameProduct();
                                Map<String, List<GameCommodity>>  plat = PlatformUtil.groupByPlatform(productData);
                                gameProduct.setPlat(plat);
                                showSelectDialogNew(gameProduct,1,null);
                            }
                        }
                    }else{
                        if (productData.getMsg() !=null && !productData.getMsg().isEmpty()){
                            GlobalToast.showToast(productData.getMsg());
                        }
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Stores the coupon from a coupon reply so later goods dialogs receive it.
     */
    private void praseCouponJson(String json) {
        if (json != null && !"".equals(json)) {
            Gson gson = new Gson();
            try {
                GameCouponAllData cd = gson.fromJson(json, GameCouponAllData.class);
                if (cd != null) {
                    coupon = cd.getCoupon();
                }

            } catch (Exception e) {
                Log.e("msg", "Error " + e.getMessage());
            }
        }
    }

    /**
     * Without cimdationid, the preselected commodity comes from the host intent's "commodityId".
     * Otherwise every platform list is searched for it. If nothing is found, commodityIdInt is
     * used. A dialog that is already showing is left untouched.
     */
    private void showSelectDialogNew(final GameProduct product, int coupon_id, String cimdationid) {
        //根据cimdationid获取cimdationid所属的 对应commodityid
        String commodityId_Now = null;
        try {
            if (cimdationid == null) {
                String commodityId = getActivity().getIntent().getStringExtra("commodityId");
                commodityId_Now = (commodityId != null && (!"".equals(commodityId))) ? commodityId : null;
            } else if (product != null) {
                Map<String, List<GameCommodity>> plat = product.getPlat();
                if (plat != null && (!plat.isEmpty())) {
                    Collection<List<GameCommodity>> platList = plat.values();
                    for (List<GameCommodity> commodityList : platList) {
                        if (commodityList != null && (!commodityList.isEmpty())) {
                            String commodityId = null;
                            for (GameCommodity commodity : commodityList) {
                                // The match yields the same id string, so the search only confirms
                                // that cimdationid exists in the product.
                                if (commodity != null && TextUtils.equals(cimdationid, commodity.getCommodityid())) {
                                    commodityId = commodity.getCommodityid();
                                    break;
                                }
                            }
                            //结束每一个平台中循环
                            if (commodityId != null) {
                                commodityId_Now = commodityId;
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
        if (cimdationid != null) {
            if (mSelectNewDialog != null) {
                mSelectNewDialog.setmCurrentProduct(null);
                mSelectNewDialog.setmCurrentPlat(null);
            }
        }
        if (commodityId_Now == null || "".equals(commodityId_Now)) {
            commodityId_Now = commodityIdInt;
        }
        if (mSelectNewDialog != null && mSelectNewDialog.isShowing()) {
            //如果已经在显示则不在赋值和显示
        } else {
            // Always returns true. If the host's commodity has storeStatus 0, or no product is
            // loaded, it returns before ordering. Otherwise it stores coupons, idStr and price and
            // calls createTempOrder.
            mSelectNewDialog = new GameDetailSelectGoodsNewDialog(getContext(), coupon).setCallback(new GameDetailSelectGoodsNewDialog.OnClickBuyListener() {
                @Override
                public boolean onClickBuy(String tag, GameCommodity select, int couponId) {
                    // 在这里处理选择商品的点击事件
                    String commodityId = getActivity().getIntent().getStringExtra("commodityId");
                    if (gameProduct != null) {
                        Map<String, List<GameCommodity>> plataform = gameProduct.getPlat();
                        if (plataform != null && (!plataform.isEmpty())) {
                            for (List<GameCommodity> platList : plataform.values()) {
                                if (platList != null && !platList.isEmpty()) {
                                    for (GameCommodity platInfo : platList) {
                                        if (platInfo != null && TextUtils.equals(commodityId, platInfo.getCommodityid())) {
                                            if (platInfo.getStoreStatus() != null && platInfo.getStoreStatus().intValue() == 0) {
                                                return true;
                                            }
                                        }
                                    }
                                }
                            }

                        }

                        String couponid = mSelectNewDialog.getCouponid();
                        currentCouponList = mSelectNewDialog.getGameCoupons();
                        if (select != null) {
                            //仙玉
                            idStr = select.getCommodityid() + "-" + couponId;
                            // The price is worked out from the chosen commodity's coupon price and
                            // the coupon id.
                            priceStr = PriceUtil.calculateTotalPrice(select.getCouponPrice(), couponId);
                            createTempOrder();
                        }
                    }
                    return true;
                }
            });
            mSelectNewDialog.setPreSelectedCommodityIfNotExists(commodityId_Now)
                    .setProduct(product)
                    .show();
        }

    }

    /**
     * The full order reply text is passed as "orderdata" together with the stored coupons, price
     * and idStr.
     */
    private void jumpToBuyNowActivity(String commodityId, String couponId, String orderNum) {
        Intent intent = new Intent(getActivity(), BuynowActivity.class);
        intent.putExtra("id", commodityId);
        intent.putExtra("couponid", couponId);
        intent.putExtra("gamecoupon", (Serializable) currentCouponList);
        intent.putExtra("price", priceStr);
        intent.putExtra("idstr", idStr);
        intent.putExtra("orderdata", orderNum);
        startActivity(intent);
    }

    /**
     * Deletes one comment (code 148) for a logged-in user.
     */
    public void deleteComments(String commentid) {
        if (DataHelper.getInstance().getUserinfo() != null && !DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
            NetThread feddbackThread = new NetThread(myHandler);
            feddbackThread.SetDeleteComments(148, commentid, DataHelper.getInstance().getUserinfo().getToken());
            feddbackThread.start();
        }
    }

    /**
     * On success the list restarts at page 1, and the host refreshes its comment list and gets
     * result 201. On failure the message is shown.
     */
    private void praseDeleteCommentsJson(String jsonData) {
        if (jsonData != null && !jsonData.isEmpty()) {
            Gson gson = new Gson();
            try {
                ApiResultData feedbackResult = gson.fromJson(jsonData, ApiResultData.class);
                if (feedbackResult != null) {
                    if (feedbackResult.getCode() == 200) {
                        GlobalToast.showToastShort(feedbackResult.getData());
                        s_page = 1;
                        readContentCommentdata();
                        if ((getActivity() != null && !getActivity().isDestroyed()) || !getActivity().isFinishing()) {
                            AppContentActivity activity = (AppContentActivity) getActivity();
                            activity.updateCommentList(1);
                            activity.setResult(201);
                        }
                    } else {
                        if (feedbackResult.getMsg() != null) {
                            GlobalToast.showToastShort(feedbackResult.getMsg());
                        }
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    //请求创建订单
    private void createTempOrder(){
        if(!isGetReq){
            isGetReq = true;
            NetThread netThread2 = new NetThread(myHandler);
            netThread2.SetParamGetFHOrderSet(124, DataHelper.getInstance().getUserinfo().getToken(), idStr, priceStr);
            netThread2.start();
        }
    }

    //获取创建订单数据
    public void getBuyTmpData(String tmpdata){
        if (tmpdata !=null && !tmpdata.isEmpty()){
            Gson gson = new Gson();
            try {
                TempOrderData tmpData = gson.fromJson(tmpdata,TempOrderData.class);
                if(tmpData != null){
                    if(tmpData.getCode() == 200){
                        if(tmpData.getData() != null){
                            if( tmpData.getData().getStatus() == 1){
                                if(tmpData.getData().getData() != null && tmpData.getData().getData().getOrder() != null){
                                    String commodityId = tmpData.getData().getData().getOrder().getCommodityId();
                                    jumpToBuyNowActivity(commodityId,"",tmpdata);
                                }
                            }else if( tmpData.getData().getStatus() == 0){
                                if("未登录".equals(tmpData.getData().getMsg())){
                                  Intent intent_FH = new Intent(getContext(), FhyxAccountbindingActivity.class);
                                  startActivityForResult(intent_FH, REQUEST_EXTERNAL_FHYXBIND);
                                }else if(tmpData.getData().getMsg() != null && !tmpData.getData().getMsg().isEmpty()){
                                  GlobalToast.showToastSafe(tmpData.getData().getMsg());
                                }
                            }else{
                                if(tmpData.getData().getMsg() != null && !tmpData.getData().getMsg().isEmpty()){
                                    GlobalToast.showToastSafe(tmpData.getData().getMsg());
                                }
                            }
                        }
                    }else{
                        if(tmpData.getMsg() != null && !tmpData.getMsg().isEmpty()){
                            GlobalToast.showToastSafe(tmpData.getMsg());
                        }
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Image share card. The status bar is drawn transparent, a QR code for the post link goes into
     * ivQrcode, and svAll is captured as the preview. The QR is set before the capture so it
     * appears in the image. The link form depends on mContentType.
     */
    private void ShareMsg() {
        final ShareImgContentDialog shareDialog = new ShareImgContentDialog(getContext(), net.miberen.catrepair.R.style.MyDialog, 1);
        Window window = shareDialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //透明状态栏
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor exists only from Lollipop on.
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // The QR code is 100 dp on each side, converted to pixels.
        int size = UIUtil.dip2px(getContext(), 100);
        qrCodeBitmap = EncodingUtils.createQRCode("1".equals(mContentType)?"https://www.app.example/mobile/transfer?commentid="+id:"https://www.app.example/mobile/transfer?newsid="+id, size, size, null);
        binding.ivQrcode.setImageBitmap(qrCodeBitmap);
        shareDialog.setImgType(1);
        shareDialog.setShareMsg("猫修app 让游戏更简单", "游戏打卡", "", "", "","");
        shareDialog.setType(6);
        shareDialog.shareMsg();
        shareDialog.setImgPath(ScreenShotUtils.shotScreenBitmap(binding.svAll,getActivity(),1,""));
        shareDialog.setClickListener(new ShareImgContentDialog.ClickListener() {

            // Saving closes the dialog and captures svAll through shotSreen, which first checks
            // storage access.
            public void clickSaveImg()/*截图保存*/ {
                if(shareDialog!=null) shareDialog.dismiss();
                shotSreen();

            }

            @Override
            public void clickShareFriend() {

            }

            @Override
            public void clickDelete(int pic_id) {

            }

            @Override
            public void clickPic() {

            }

            @Override
            public void clickReport() {
            }

            @Override
            public void clickBlackList() {

            }

            @Override
            public void clickCollect() {

            }

            @Override
            public void clickCopyUrl() {
            }

            @Override
            public void shareResult() {
            }

            // Types 1 and 2 share a fresh capture as a bitmap with targets 0 and 1. Types 3 and 4
            // first save the capture to a file and share it only if a path came back.
            public void clickShareType(int type) /*分享*/ {
                if (type == 1) {
                    if(shareDialog!=null)shareDialog.sharePicture(ScreenShotUtils.shotScreenBitmap(binding.svAll,getActivity(),1,""),0);
                }else if (type == 2) {
                    if(shareDialog!=null)shareDialog.sharePicture(ScreenShotUtils.shotScreenBitmap(binding.svAll,getActivity(),1,""),1);
                }else if (type ==3){
                    String picPath = ScreenShotUtils.shotScreenView(binding.svAll,getActivity(), 1,"");
                    if (picPath != null && (!"".equals(picPath))) {
                        if(shareDialog!=null) shareDialog.shareQQPic(getContext(),"猫修",picPath,1);
                    }
                }else if (type ==4){
                    String picPath = ScreenShotUtils.shotScreenView(binding.svAll,getActivity(), 1,"");
                    if (picPath != null && (!"".equals(picPath))) {
                        if(shareDialog!=null && picPath!=null) shareDialog.shareQQPic(getContext(),"猫修",picPath,2);
                    }
                }

            }

            // Opens the editor with the card capture. Game and topic extras are added when set,
            // and the later topicId extra is written even when it is empty.
            public void clickSendToDynamic()/*发送至动态*/ {
                if(shareDialog!=null) shareDialog.dismiss();
                Intent intent = new Intent();
                if (gameId != null && !"".equals(gameId)) {
                    intent.putExtra("gameId", gameId);
                    intent.putExtra("gameName", gameName);
                }
                if (topicId != null && !"".equals(topicId)) {
                    intent.putExtra("topicId", topicId);
                    intent.putExtra("topicName", topicName);
                }
                 String picPath = ScreenShotUtils.shotScreenView(binding.svAll,getActivity(), 1,"");
                intent.putExtra("bitmapPath",picPath);
                intent.putExtra("topicId", topicId);
                intent.setClass(getContext(), SendMsgNewActivity.class);
                startActivity(intent);
                if(shareDialog!=null) shareDialog.dismiss();

            }
        });
        shareDialog.show();
    }

    /**
     * Saves the long capture of svAll once storage access is confirmed, with a toast for success
     * or failure.
     */
    public void shotSreen(){
        if (verifyStoragePermissions(getActivity(),1)) {

            boolean isSuccess = ScreenShotUtils.shotScreenView2(binding.svAll,getActivity(),1,"");
            if (isSuccess) {
                GlobalToast.showToast("保存成功");
            } else {
                GlobalToast.showToast("保存出错了");
            }
        }
    }


    /**
     * Opens the reward dialog with the current coin balance for this content; a send with data
     * calls rewardPoints.
     */
    private void clickRewardPoints(){
        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("present", "打赏");
        if (DataHelper.getInstance().getUserinfo().getToken() != null && DataHelper.getInstance().getUserinfo().getToken().isEmpty() == false) {
             rewardPointsDialog = new RewardPointsDialog(getActivity(), net.miberen.catrepair.R.style.MyDialog,currentPoint);
            rewardPointsDialog.setClickListener(new RewardPointsDialog.ClickListener() {

                @Override
                public void clickSend(RewardPointsData data) {
                    if (data != null) {
                        rewardPoints(data);
                    }
                }
            });
            rewardPointsDialog.setData(null,mContentID);
            rewardPointsDialog.show();
        } else {
            //登录页面
            getProtocolLogin();
        }
    }

    /**
     * Reward request (code 91) with type "7", the reward's id and "positive", plus the chosen
     * points.
     */
    private void rewardPoints(RewardPointsData data) {
        rewardData = data;
        NetThread okListNetThread = new NetThread(myHandler);
        okListNetThread.SetPostParamByFeedearnCommentOper(91, DataHelper.getInstance().getUserinfo().getToken() , "7", data.getId(), "positive", data.getPoint());
        okListNetThread.start();
    }

    /**
     * On success the reward count goes up by one on screen: the reward label or blank text becomes
     * "1", and "4" becomes "5".
     */
    private void getRewardPointJson(String json) {
        try {
            String msg;
            JSONObject obj = new JSONObject(json);
            int code = obj.getInt("code");
            if (code == 200) {
                msg = obj.getString("data"); 
                //打赏成功后增加赏分评论的个数
                String tv_curpoint_getMessage = binding.tvPointScoreNum.getText().toString();
                if (tv_curpoint_getMessage == null || "".equals(tv_curpoint_getMessage) || "打赏".equals(tv_curpoint_getMessage)) {
                    binding.tvPointScoreNum.setText("1");
                }else{
                    int curpoint = NumberParseUtil.parseInt(tv_curpoint_getMessage,0);
                    curpoint++;
                    binding.tvPointScoreNum.setText(curpoint+"");
                }
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("present", "打赏成功",rewardData.getPoint()); 
            } else {
                msg = obj.getString("msg");
            }
            GlobalToast.showToastShort(msg);

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }
 
	/**
	 * Coin balance request (code 88), sent only when a token exists.
	 */
	private void getAllPoint(){
		if (DataHelper.getInstance().getUserinfo() != null && DataHelper.getInstance().getUserinfo().getToken() != null && !DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
			NetThread userInfoThread = new NetThread(myHandler);
			userInfoThread.SetParamGradeBaseMsg(88, DataHelper.getInstance().getUserinfo().getToken());
			userInfoThread.start();
		} 
	} 
	/**
	 * Reads coins from the base info of a code-200 reply; any other reply leaves currentPoint
	 * unchanged.
	 */
	private void praseUserPointJson(String jsondata) {
		if (jsondata != null && !"".equals(jsondata)) {
			Gson gson = new Gson();
			try {
				GradeResultData cd = gson.fromJson(jsondata, GradeResultData.class);
				if (cd != null) { 
					if(cd.getData() != null ){
						if(cd.getCode() == 200){
							//请求成功 
							if(cd.getData().getBaseinfo() != null){ 
								currentPoint = cd.getData().getBaseinfo().getCoins();
							}
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

    /**
     * Opens the topic by id. The second parameter only labels the analytics event.
     */
    private void jumpTopicInnearActivity(String topicId, String dataid) {
        try {
            Intent intent = new Intent(getContext(), TopicInnerActivity.class);
            intent.putExtra("arg_id", topicId);
            startActivity(intent);
            Activity activity = getActivity();
            if (activity != null){
                activity.overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                if ("1".equals(mContentType)){
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_read","动态跳转话题",dataid);
                }else if ("2".equals(mContentType)){
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_read","文章跳转话题",dataid);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void SendMainMsg() {}


    public class JavascriptInterface2 {
        private Context context;

        public JavascriptInterface2(Context context) {
            this.context = context;
        }


        @JavascriptInterface
        public void resize(final float height) {

        }

        /**
         * Opens the image viewer with the comma-joined URLs from the page and the tapped index,
         * using the Context given at construction.
         */
        @JavascriptInterface
        public void openImage(String img, int pos) {
            Intent intent = new Intent();
            intent.putExtra("image_urls", img);
            intent.putExtra("position", pos);
            intent.putExtra("image_titles", "");
            intent.putExtra("image_type", true);
            intent.setClass(context, ShowWebImageActivity.class);
            intent.putExtra("image_uid", uid);
            context.startActivity(intent);
        }


    }

    /**
     * Chrome client for the X5 content view; leaving fullscreen only forces portrait here.
     */
    public class myWebChromeClient extends com.tencent.smtt.sdk.WebChromeClient {
        int pos = 0;

        @Override
        public boolean onJsAlert(com.tencent.smtt.sdk.WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(null, url, message, result);
        }

        @Override
        public boolean onJsConfirm(com.tencent.smtt.sdk.WebView view, String url, String message, JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }


        @Override
        public void onHideCustomView() {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        @Override
        public void onProgressChanged(com.tencent.smtt.sdk.WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(com.tencent.smtt.sdk.WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        /**
         * Depth-first pre-order list of descendants, logging each class name and any TextView
         * text. A root with child A (holding A1) and child B gives [A, A1, B]. pos keeps counting
         * across calls until a caller resets it.
         */
        public List<View> getAllChildViews(View view) {
            List<View> allchildren = new ArrayList<View>();
            if (view instanceof ViewGroup) {
                ViewGroup vp = (ViewGroup) view;
                for (int i = 0; i < vp.getChildCount(); i++) {
                    View viewchild = vp.getChildAt(i);


                    Log.d("hhc", "ClassName: " + viewchild.getAccessibilityClassName().toString() + "  i=" + pos);
                    if (viewchild.getAccessibilityClassName().toString().equals("android.widget.TextView")) {

                        Log.d("hhc", "TextName: " + ((TextView) viewchild).getText() + "  i=" + pos);
                    }

                    allchildren.add(viewchild);
                    pos = pos + 1;
                    //再次 调用本身（递归）
                    allchildren.addAll(getAllChildViews(viewchild));
                }
            }
            return allchildren;
        }


    }

    /**
     * Chrome client for the platform video view; it moves the player's fullscreen view into
     * videoFullView and back.
     */
    public class myandroidWebChromeClient extends android.webkit.WebChromeClient {

        @Override
        public boolean onJsAlert(WebView view, String url, String message, android.webkit.JsResult result) {
            return super.onJsAlert(null, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, android.webkit.JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        /**
         * Returns early without a fullscreen view or callback. Otherwise it restores portrait,
         * removes the fullscreen view, reports it hidden and shows the inline player again.
         */
        @Override
        public void onHideCustomView() {
            if (xCustomView == null || xandroidCustomViewCallback == null) {
                return;
            }
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            xCustomView.setVisibility(View.GONE);
            binding.videoFullView.removeView(xCustomView);
            xCustomView = null;
            binding.videoFullView.setVisibility(View.GONE);
            binding.videobackFull.setVisibility(View.GONE);
            xandroidCustomViewCallback.onCustomViewHidden();
            binding.videowebView.setVisibility(View.VISIBLE);
        }

        int pos = 0;

        @Override
        public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            pos = 0;
            List<View> xx = getAllChildViews(view);
            if (xx.size() == 26) {
                xx.get(12).setVisibility(View.INVISIBLE);
                xx.get(13).setVisibility(View.INVISIBLE);
                xx.get(14).setVisibility(View.INVISIBLE);
                xx.get(23).setVisibility(View.INVISIBLE);


            } else if (xx.size() == 29) {
                xx.get(15).setVisibility(View.INVISIBLE);
                xx.get(16).setVisibility(View.INVISIBLE);
                xx.get(17).setVisibility(View.INVISIBLE);
                xx.get(26).setVisibility(View.INVISIBLE);

            }

            binding.videowebView.setVisibility(View.INVISIBLE);

            if (xCustomView != null) {
                customViewCallback.onCustomViewHidden();
                return;
            }
            binding.videobackFull.setVisibility(View.GONE);
            binding.videobackFull.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (xwebchromeclient != null) {
                        xwebchromeclient.onHideCustomView();
                    }
                    if (xandroidwebchromeclient != null) {
                        xandroidwebchromeclient.onHideCustomView();
                    }
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            });
            // The custom view is moved into videoFullView and stored with its callback so
            // onHideCustomView can undo this.
            view.setVisibility(View.VISIBLE);
            binding.videoFullView.addView(view);
            xCustomView = view;
            xCustomView.setVisibility(View.VISIBLE);
            xandroidCustomViewCallback = customViewCallback;
            binding.videoFullView.setVisibility(View.VISIBLE);

        }

        public List<View> getAllChildViews(View view) {
            List<View> allchildren = new ArrayList<View>();
            if (view instanceof ViewGroup) {
                ViewGroup vp = (ViewGroup) view;
                for (int i = 0; i < vp.getChildCount(); i++) {
                    View viewchild = vp.getChildAt(i);


                    Log.d("hhc", "ClassName: " + viewchild.getAccessibilityClassName().toString() + "  i=" + pos);
                    if (viewchild.getAccessibilityClassName().toString().equals("android.widget.TextView")) {

                        Log.d("hhc", "TextName: " + ((TextView) viewchild).getText() + "  i=" + pos);
                    }

                    allchildren.add(viewchild);
                    pos = pos + 1;
                    //再次 调用本身（递归）
                    allchildren.addAll(getAllChildViews(viewchild));
                }
            }
            return allchildren;
        }
    }


    /**
     * Routes every link in the content page to native screens or the in-app browser; the page
     * itself never navigates.
     */
    private class MyWebViewClient extends com.tencent.smtt.sdk.WebViewClient {

        private Activity bundle;
        private String urlNew = "";
        private String html = "";
        private boolean bzlName = false;

        public MyWebViewClient(Activity bundle, String html, boolean bzlName) {
            this.html = html;
            this.bundle = bundle;
            this.bzlName = bzlName;
        }

        /**
         * Only http and https links count as web links.
         */
        public boolean checkURL(String url) {
            boolean isRighturl = false;
            if (url.startsWith("http:") || url.startsWith("https:")) {
                isRighturl = true;
            }
            url.startsWith("http://www.gamesite.example/showbigpic.html?");
            return isRighturl;
        }

        /**
         * Returns the part after "videohttp:", so "videohttp:abc" gives "abc"; other links give
         * "".
         */
        public String checkVideoUrl(String url) {
            if (url.startsWith("videohttp")) {
                return url.replace("videohttp:", "");
            } else {
                return "";
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(final com.tencent.smtt.sdk.WebView view, final String url) {
            return null;
        }


        @Override
        public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, String webUrl) {
            urlNew = webUrl;
            //如果是视频链接，拦截处理
            if (!checkVideoUrl(urlNew).equals("")) {
                binding.baseview.setVisibility(View.VISIBLE);
                binding.videoback.setVisibility(View.GONE);


                // 转义引号和尖括号，防止链接内容注入到 iframe 的 HTML 中
                String videoCode = checkVideoUrl(urlNew)
                        .replace("\"", "%22").replace("<", "%3C").replace(">", "%3E");
                videoplaydata =
                        "<html>\n" +
                                "<meta charset=\"utf-8\">\n" +
                                "    <meta name=\"viewport\" content=\"width=device-width,user-scalable=no,initial-scale=1.0, maximum-scale=1.0\">\n" +
                                "    <meta name=\"apple-mobile-web-app-status-bar-style\" content=\"white\">\n" +
                                "    <meta name=\"applicable-device\" content=\"mobile\">\n" +
                                "    <meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge,chrome=1\">\n" +
                                "    <meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"/>\n" +
                                "    <meta http-equiv=\"cache-control\" content=\"no-transform\">\n" +
                                "<iframe src=\"https://player.youku.com/embed/" + videoCode + "?client_id=YOUR_YOUKU_CLIENT_ID&password=&autoplay=true\" width=\"100%\" height=\"100%\" newPlayer=\"true\" allowFullScreen=\"true\" wmode=\"transparent\" \" frameborder=\"no\" border=\"0\" marginwidth=\"0\" marginheight=\"0\"></iframe>\n" +
                                "</html>";
                // The player page loads in handler case 77.
                myHandler.sendEmptyMessage(77);
                bshowplayer = true;
                return true;
            }

            if (webUrl.startsWith("detailhttp:")) {
                // The value is split on "-" and only the first two parts are used.
                // "detailhttp:1-55" opens content "55" as type "2", and a first part of "0" gives
                // type "1". Without a second part nothing opens.
                String[] split = webUrl.replace("detailhttp:", "").split("-");
                String pValue = "";
                String json = "";
                if (split.length > 0) {
                    pValue = split[0];
                }
                if (split.length > 1) {
                    json = split[1];
                }
                if (json != null && !"".equals(json)) {
                    Intent intent = new Intent(getActivity(), AppContentActivity.class);
                    intent.putExtra("json", json);
                    if ("0".equals(pValue)) {
                        intent.putExtra("type", "1");
                    } else if ("1".equals(pValue)) {
                        intent.putExtra("type", "2");
                    }
                    startActivityForResult(intent, 1);
                    getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }

                return true;
            }

            // Opens the editor with the value as defaultType and the current topic.
            if (webUrl.startsWith("releasehttp:")) {
                //话题发帖
                String value = webUrl.replace("releasehttp:", "");
                Intent intent = new Intent(getActivity(), SendMsgNewActivity.class);
                intent.putExtra("defaultType", value);
                intent.putExtra("topicId", topicId);
                startActivityForResult(intent, 1);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return true;
            }


            // Opens the game screen with the value as its "json" extra.
            if (webUrl.startsWith("gamedetailhttp:")) {
                String gameValue = webUrl.replace("gamedetailhttp:", "");
                Intent intent = new Intent(getContext(), AppXsActivity.class);
                intent.putExtra("json", gameValue);
                startActivityForResult(intent, 1);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return true;
            }

            //激活话题详情页
            if (webUrl.startsWith("topicdetailhttp:")) {
                String urlDetailValue = webUrl.replace("topicdetailhttp:", "");
                Intent intent = new Intent(getContext(), TopicInnerActivity.class);
                intent.putExtra("arg_id", urlDetailValue);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return true;
            }
            // "crowdtestinghttp:"众测详情链接
            if (webUrl.startsWith("crowdtestinghttp:")) {
                String id = webUrl.replace("crowdtestinghttp:", "");
                Intent intent = new Intent(getContext(), PublicTestDetailActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return true;
            }
            // Any other http or https link opens in the app's own web screen with isredirect 0.
            if (checkURL(urlNew)) {
                Intent intent = new Intent(getContext(), NewHtmlWebActivity.class);
                intent.putExtra("redirecturl", urlNew);
                intent.putExtra("isredirect", 0);
                startActivity(intent);
            }

            return true;
        }


        /**
         * While the host is alive, network images are turned on and the image click script is
         * injected. The super call runs either way.
         */
        @Override
        public void onPageFinished(com.tencent.smtt.sdk.WebView webView, String s) {

            if (getActivity() == null || getActivity().isFinishing()) {
                super.onPageFinished(webView, s);
                return;
            }
            ContentInnerFragment.this.webView.getSettings().setBlockNetworkImage(false);
            addImageClickListener2();
            super.onPageFinished(webView, s);
        }

        /**
         * JavaScript is switched on for every page that starts, before the super call.
         */
        @Override
        public void onPageStarted(com.tencent.smtt.sdk.WebView webView, String s, Bitmap bitmap) {

            webView.getSettings().setJavaScriptEnabled(true);
            super.onPageStarted(webView, s, bitmap);
        }

        @Override
        public void onReceivedError(com.tencent.smtt.sdk.WebView webView, int i, String s, String s1) {
            super.onReceivedError(webView, i, s, s1);
        }

        /**
         * Left empty without a super call, so resource loads are not reported further.
         */
        @Override
        public void onLoadResource(com.tencent.smtt.sdk.WebView webView, String s) {

        }


    }
}
