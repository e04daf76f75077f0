/*
 * Shows one game's detail page and sends the follow, request, rating, reward and purchase actions
 * a user takes on it; the game id arrives as the fragment argument. onCreateView starts NetThread
 * requests for base data, follow state, the first comment page and the point balance. Each reply
 * comes back through myHandler under its request code and is parsed into gameBaseData,
 * xsFocusDataDTO or the comment adapter. updatebaseViews and updateFocusview fill the sections and
 * set listeners that read those fields when clicked. A successful follow or request reply re-reads
 * the follow state, which redraws the labels; buying runs product detail, selection dialog,
 * temporary order, then the buy screen.
 */
package net.miberen.catrepair.ui.fragment.activityfragment.xs.child.childpager;
import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ClipDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.SeekBar;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.renlaria.fragmentation.SupportFragment;
import com.xys.libzxing.zxing.encoding.EncodingUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import me.jingbin.library.ByRecyclerView;
import net.miberen.catrepair.App;
import net.miberen.catrepair.ApplicationUtil;
import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.NewXSFileRecAdapter;
import net.miberen.catrepair.adapter.NewXsImageAdapter;
import net.miberen.catrepair.adapter.RecommentListAdapter;
import net.miberen.catrepair.adapter.XSInnearCommentByAdapter;
import net.miberen.catrepair.adapter.XSToolsAdapter;
import net.miberen.catrepair.adapter.XsPlatAdapter;
import net.miberen.catrepair.data.CollectData;
import net.miberen.catrepair.data.ImageData;
import net.miberen.catrepair.data.MyInfoData;
import net.miberen.catrepair.data.RecommentListData;
import net.miberen.catrepair.data.RewardPointsData;
import net.miberen.catrepair.data.XSBaseData;
import net.miberen.catrepair.data.XSCommentData;
import net.miberen.catrepair.data.XSCommentInnerData;
import net.miberen.catrepair.data.XSFocusDataDTO;
import net.miberen.catrepair.data.XSOdayData;
import net.miberen.catrepair.data.XSSettings;
import net.miberen.catrepair.data.XSTjyx;
import net.miberen.catrepair.data.XSToolsData;
import net.miberen.catrepair.data.XSToolsDetailData;
import net.miberen.catrepair.data.XSVideo;
import net.miberen.catrepair.data.ai.ApiResultData;
import net.miberen.catrepair.data.exchange.ExchangeCommodityData;
import net.miberen.catrepair.data.grade.GradeResultData;
import net.miberen.catrepair.data.modified.ModifiedData;
import net.miberen.catrepair.data.modified.ModlistData;
import net.miberen.catrepair.data.steaminfo.SteamGameTimeData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.XsfragmentBinding;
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
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.ui.activity.AppContentActivity;
import net.miberen.catrepair.ui.activity.AppLoginActivity;
import net.miberen.catrepair.ui.activity.AppSteamDatasInfoActivity;
import net.miberen.catrepair.ui.activity.AppXsActivity;
import net.miberen.catrepair.ui.activity.AppXsCommentActivity;
import net.miberen.catrepair.ui.activity.AppXsCommentInnerActivity;
import net.miberen.catrepair.ui.activity.AppXsCommentsActivity;
import net.miberen.catrepair.ui.activity.ImageVideoAllActivity;
import net.miberen.catrepair.ui.activity.NewHtmlWebActivity;
import net.miberen.catrepair.ui.activity.OtherPersonalHomepageActivity;
import net.miberen.catrepair.ui.activity.SendMsgNewActivity;
import net.miberen.catrepair.ui.activity.TagsAddActivity;
import net.miberen.catrepair.ui.activity.aichat.AIGLActivity;
import net.miberen.catrepair.ui.activity.fhyx.FhyxAccountbindingActivity;
import net.miberen.catrepair.ui.activity.integralmall.AppMallDetailActivity;
import net.miberen.catrepair.ui.activity.modified.ModifiedItemActivity;
import net.miberen.catrepair.ui.dialog.CustomDialog;
import net.miberen.catrepair.ui.dialog.CustomDoubleButtomDialog;
import net.miberen.catrepair.ui.dialog.CustomPermissionDialog;
import net.miberen.catrepair.ui.dialog.ModifierHistoricalVersionFragment;
import net.miberen.catrepair.ui.dialog.RewardPointsDialog;
import net.miberen.catrepair.ui.dialog.SaleTimeDialogFragment;
import net.miberen.catrepair.ui.dialog.SettingDialogFragment;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.LocalHistorySaveUtil;
import net.miberen.catrepair.util.ObjectUtils;
import net.miberen.catrepair.util.ScreenShotUtils;
import net.miberen.catrepair.util.UIUtil;
import net.miberen.catrepair.util.UtilURL;
import net.miberen.catrepair.view.HorizontalScrollViewAdapter_xs_img_pt;
import net.miberen.catrepair.view.HorizontalScrollViewAdapter_xs_tag_white;
import net.miberen.catrepair.view.LinearTextView;
import net.miberen.catrepair.view.OnDoubleClickListener;
import net.miberen.catrepair.view.Private_popWindow;
import net.miberen.catrepair.view.ShareImgContentDialog;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Game detail fragment. It fills the header, share card, tool, follow and request, price and
 * platform sections from gameBaseData, and its buttons send the follow, request and collect calls.
 *
 * Game detail page. The fields s_page and totalPage drive comment paging, and the currentShare and
 * reward fields carry the state of one comment action from its click to a later handler.
 */
public class XsFragment extends SupportFragment {

    /**
     * Argument key under which newInstance stores the game id; onCreate reads it back into gameId,
     * so every request in this class depends on it being set.
     */
    private static final String ARG_TYPE = "arg_type";
    /**
     * Request code shared by the all-files settings screen and the runtime permission prompt.
     * Because both paths use it, onActivityResult (Android 11 and later) and
     * onRequestPermissionsResult (earlier versions) each retry the screenshot when the user comes
     * back.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 11;
    /**
     * Request code for the account-binding screen, opened when a temporary-order reply reports the
     * user as not signed in. A result of 0x64 from that screen makes onActivityResult call
     * createTempOrder again with the idStr and priceStr kept from the first attempt.
     */
    private static final int REQUEST_EXTERNAL_FHYXBIND = 12;
    /**
     * Adapter position of the comment whose reward dialog was opened last. getRewardPointJson
     * raises that row's reward count when the reply succeeds, but only while the position is still
     * below the adapter's item count.
     */
    private int rewardPos = 0;
    /**
     * Release dates taken from the base data. The first entry is shown in the header, and the
     * whole list is passed as a Serializable extra to every screen that opens the rating editor.
     */
    private List<XSOdayData.XSSaledate> saledateList = new ArrayList<>();
    /**
     * Coupon data handed to the product selection dialog when it is built; praseCouponJson2
     * replaces it when a coupon reply parses to a non-null object.
     */
    private GameCouponData coupon = new GameCouponData();
    /**
     * Filled from the selection dialog when the user confirms, then forwarded unchanged to the buy
     * screen as the gamecoupon extra.
     */
    private List<GameCoupon> currentCouponList = new ArrayList<>();//优惠券
    /**
     * Reward chosen in the last RewardPointsDialog send; getRewardPointJson reads its point value
     * for the analytics event once the server confirms.
     */
    private RewardPointsData rewardData;
    /**
     * Request code used when the share dialog opens the post editor with a capture of the page.
     */
    private static final int APPSEND = 100;
    /**
     * Extra key naming a preselected commodity; showSelectDialogNew reads the same key, written as
     * a literal, from the host activity's intent.
     */
    public static final String INTENT_EXTRA_COMMODITY_ID = "commodityId";
    /**
     * Commodity id taken from the base data's store entry; it becomes the dialog's preselection
     * when neither the intent nor actionFromId supplies one.
     */
    private String commodityIdInt;
    /**
     * Products grouped by platform from the last product-detail reply; the dialog's confirm
     * callback scans it for the commodity named in the intent.
     */
    private GameProduct gameProduct;
    /**
     * Order key built on confirm from the commodity id, a dash and the quantity, for example 123-2
     * for two copies of commodity 123. createTempOrder sends it, and the buy screen receives it as
     * idstr.
     */
    private String idStr;
    /**
     * Editor detail parsed by RetModMsg, kept even when its status is not 1. The check and history
     * buttons do nothing while it or its data is still null.
     */
    private ModifiedData modifiedData;
    /**
     * Total price for the chosen commodity and quantity computed by PriceUtil on confirm, sent
     * together with idStr when the temporary order is created.
     */
    private String priceStr;

    /**
     * View binding inflated in onCreateView; every view touched in this class goes through it, so
     * the handler's liveness check guards all later access.
     */
    XsfragmentBinding binding;
    /**
     * gameId comes from the arguments. gameName is filled from the base data and used in analytics
     * events and in the rating and post screens, so it stays null until that reply has arrived.
     */
    private String gameId,gameName;
    /**
     * Parsed base-data reply, replaced only when the reply's code is 200, after which
     * updatebaseViews renders it. Many listeners read it again at click time rather than keeping
     * their own copy.
     */
    private XSBaseData gameBaseData;
    /**
     * Parsed follow state for the signed-in user. Its inner flags drive the button labels in
     * updateFocusview and decide, inside each listener, whether a click sends status 1 or status
     * 0.
     */
    private XSFocusDataDTO xsFocusDataDTO;
    /**
     * Point balance from message 88, handed to RewardPointsDialog as the amount available to give.
     * It stays 0 when no user is signed in, because getAllPoint then sends no request.
     */
    private int currentPoint = 0;
    /**
     * Page count from the most recent comment reply; load-more stops asking once s_page reaches
     * it.
     */
    private int totalPage = 0;
    /**
     * Kept so onDestroy can dismiss the reward dialog if it is still open when the fragment goes
     * away.
     */
    private RewardPointsDialog rewardPointsDialog;
    /**
     * Comment list adapter, created by the first updateCommentview call; every later call only
     * replaces or appends its data.
     */
    private XSInnearCommentByAdapter mAdapter;
    /**
     * Kept so onDestroy can dismiss the release-date dialog if it is still open.
     */
    private SaleTimeDialogFragment saleTimeDialogFragment;
    /**
     * Both are set in clickShare before ShareMsg runs. The delete confirmation sends
     * currentShareId, and the share dialog offers deletion only when the signed-in uid equals
     * currentShareUid.
     */
    private String currentShareId = "";
    private String currentShareUid = "";
    /**
     * QR code drawn on the share card, built in ShareMsg and recycled in onDestroy.
     */
    private Bitmap qrCodeBitmap;
    /**
     * True while a temporary-order request is in flight. createTempOrder sends nothing while it is
     * set and message 124 clears it, so a second click before the reply sends no second order.
     */
    private boolean isGetReq = false;
    /**
     * Last toast shown by showTostView; it is cancelled before the next one is made, so only one
     * is on screen at a time.
     */
    private Toast showToast;
    /**
     * Product selection dialog. showSelectDialogNew returns early while one is showing, and the
     * confirm callback reads the coupon choice back from it.
     */
    private GameDetailSelectGoodsNewDialog mSelectNewDialog;
    private RecommentListAdapter adapter;
    NewXSFileRecAdapter adapterFileAD;
    /**
     * getJson calls its load-more callbacks only when it is non-null.
     */
    private ByRecyclerView commentHotRecycler;
    /**
     * Adapter shown by both horizontal platform lists, rlvPlat and rlvPlat2, so one setList call
     * fills both of them.
     */
    private XsPlatAdapter platAdapter;
    /**
     * 1-based comment page to request next. It is reset to 1 on a new sort, on any return with
     * request code 1 and after a deleted comment, and raised by the load-more listener.
     */
    private int s_page = 1;
    boolean isexpand = false;
    /**
     * Reused holder that receives both requirement sets from the base data each time the
     * requirements dialog opens.
     */
    XSSettings xsSettings = new XSSettings();
    /**
     * Platform icon resource ids shown in both horizontal icon rows; updatebaseViews adds an id
     * only when isfind reports it absent, so each id appears once.
     */
    public ArrayList<Integer> vImgs = new ArrayList<>();
    /**
     * Tag texts split from the base data's news tags and shown in myviewTag.
     */
    private ArrayList<String> vmytags = new ArrayList<>();
    private NewXsImageAdapter imageAdapter = null;
    /**
     * Index of the image or video the user tapped last; SetImageChoose marks only that entry as
     * chosen.
     */
    private int curPageChoose = 0;
    /**
     * Gallery entries, pictures first and then videos, built by loadimgdata. buildData turns them
     * into adapter items, and jumpImageShow sends the whole list as JSON.
     */
    private ArrayList<ImageData> imageArray = new ArrayList<>();
    /**
     * Becomes true when a follow or request click also checks the collect state.
     *
     * When set, backing out reports result 0x65 to the caller.
     */
    private boolean isOperate = false;  //默认没有操作
    /**
     * Tool slots that have a non-empty name, collected by getToolData; findToolsMap searches them
     * and the tools list displays them.
     */
    private ArrayList<XSToolsDetailData> gjData = new ArrayList<>();
    /**
     * Header color string from the base data, passed to every ScreenShotUtils call as the
     * background of the capture.
     */
    private String bgColor = "";
    /**
     * Comment sort key sent with each comment request; the three sort tabs set it to 1, 2 or 3.
     */
    private String order = "1";

    /**
     * Stores the game id under ARG_TYPE so it survives fragment recreation. onCreate calls
     * getArguments() with no null check, so the fragment must be built through this method or with
     * the same argument.
     */
    public static XsFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_TYPE, type);
        XsFragment fragment = new XsFragment() ;
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gameId = getArguments().getString(ARG_TYPE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout without a parent; the returned root is attached by the fragment
        // manager, not here.
        binding= XsfragmentBinding.inflate(inflater);
        // initView starts the three data requests. Their replies are handled by myHandler on the
        // thread that built the fragment, only after this method returns, so initMapWebView has
        // configured the WebView before updatebaseViews can load a page into it.
        initView();
        initMapWebView();
        // Loads the point balance used by the reward dialog; nothing is sent when no user is
        // signed in.
        getAllPoint();
        return binding.getRoot();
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
    public void onDestroy() {
        super.onDestroy();
        // Dialogs created in click handlers are dismissed here so they do not outlive the fragment
        // that owns them.
        if(saleTimeDialogFragment!=null)
            saleTimeDialogFragment.dismiss();
        if(rewardPointsDialog!=null)
            rewardPointsDialog.dismiss();
        // Frees the share QR bitmap's pixels; the same bitmap was set on ivQrcode, whose view is
        // being torn down along with the fragment.
        if(qrCodeBitmap!=null){
            qrCodeBitmap.recycle();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //登录
        if (requestCode == 1) {
            // Request code 1 comes back from the login, rating, comment thread, article and data
            // screens. Each return reloads comment page 1 and the follow state, since any of them
            // may have changed the user's rating or follows.
            s_page = 1;
            readXSCommentdata();
            readXSFocusdata();
            // Until the follow-state reply lands, the labels are set from the cached collect list.
            // Types 2 and 3 set the two follow labels and types 7 and 8 the two request labels for
            // this game, with status 1 choosing the done text. An entry with null status leaves
            // its label as is; getType() and getEntityid() must be non-null for the equals calls.
            if (DataHelper.getInstance().getUserinfo() != null && DataHelper.getInstance().getUserinfo().getCollectList() != null) {
                for (int i = 0; i < DataHelper.getInstance().getUserinfo().getCollectList().size(); i++) {
                    CollectData collectData = DataHelper.getInstance().getUserinfo().getCollectList().get(i);
                    if (collectData.getType().equals("2")) {//猫盘
                        if (collectData.getEntityid().equals(gameId)) {
                            if (collectData.getStatus() != null)
                                if (collectData.getStatus().equals("1")) {
                                    binding.textCatSet.setText("已关注");
                                } else {
                                    binding.textCatSet.setText("关注");
                                }
                        }
                    } else if (collectData.getType().equals("3")) {//修改器
                        if (collectData.getEntityid().equals(gameId)) {
                            if (collectData.getStatus() != null)
                                if (collectData.getStatus().equals("1")) {
                                    binding.textRepairSet.setText("已关注");
                                } else {
                                    binding.textRepairSet.setText("关注");
                                }
                        }
                    } else if (collectData.getType().equals("7")) {//猫盘
                        if (collectData.getEntityid().equals(gameId)) {
                            if (collectData.getStatus() != null)
                                if (collectData.getStatus().equals("1")) {
                                    binding.textUnCatSet.setText("已求汉化");
                                } else {
                                    binding.textUnCatSet.setText("求汉化");
                                }
                        }
                    } else if (collectData.getType().equals("8")) {//修改器
                        if (collectData.getEntityid().equals(gameId)) {
                            if (collectData.getStatus() != null)
                                if (collectData.getStatus().equals("1")) {
                                    binding.textUnRepairSet.setText("已求修改器");
                                } else {
                                    binding.textUnRepairSet.setText("求修改器");
                                }
                        }
                    }
                }
            }
        }
        //截图权限
        if (requestCode == REQUEST_EXTERNAL_STORAGE) {
            // On Android 11 and later the return from the all-files settings screen is the only
            // signal, so access is checked here and the screenshot retried. Earlier versions get
            // their answer through onRequestPermissionsResult instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    if (ScreenShotUtils.shotScreenView2(binding.svAll, getActivity(),1,bgColor)) {
                        GlobalToast.showToast("保存成功");
                    } else {
                        GlobalToast.showToast("保存出错了");
                    }
                } else {
                    GlobalToast.showToast("存储权限获取失败");
                }
            }
        }

        //购买
        if (requestCode == REQUEST_EXTERNAL_FHYXBIND) {
            // Any other result from the binding screen leaves the order unsent; isGetReq was
            // already cleared when message 124 arrived.
            if (resultCode == 0x64) {
                createTempOrder();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grant array means the request was interrupted, and a single denied permission
        // stops the save, so the screenshot runs only when every requested permission was granted.
        if(requestCode==REQUEST_EXTERNAL_STORAGE&&grantResults.length>0) {
            //任一权限未授予则返回
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            // With every grant present verifyStoragePermissions returns true without showing a
            // dialog, so this path saves the capture straight away.
            if (verifyStoragePermissions(getActivity())) {
                if(ScreenShotUtils.shotScreenView2(binding.svAll,getActivity(),1,bgColor)) {
                    GlobalToast.showToast("保存成功");
                }else{
                    GlobalToast.showToast("保存出错了");
                }
            }else{
                GlobalToast.showToast("存储权限获取失败");
            }
        }
    }


    @Override
    public boolean onBackPressedSupport() {
        // setResult only records the result for the host activity; the superclass call below still
        // performs the back navigation.
        if (isOperate) {
            Intent intent = new Intent();
            getActivity().setResult(0x65, intent);
        }
        return super.onBackPressedSupport();
    }

    private void initView() {
        // First follow handler, active until updateFocusview sets its own on the same view once
        // the follow state loads. It needs base data and a token: without a token it starts login,
        // and while the follow state is still missing a click only records analytics.
        binding.imgFollow.setOnClickListener(view -> {
            if(gameBaseData!=null&&gameBaseData.getData()!=null){
                if(DataHelper.getInstance().getUserinfo().getToken()!=null&&!DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
                    XSFocusDataDTO.FocusDataDTO focusXSData = (xsFocusDataDTO != null)?xsFocusDataDTO.getFocusDataDTO():null;
                    if(focusXSData!=null){
                        isOperate = true;
                        CollectData collec = new CollectData();
                        collec.setType("1");
                        collec.setEntityid(gameBaseData.getData().getXsOdayData().getID());
                        // getOday() of 0 counts as not followed, so the click follows with status
                        // 1; any other value unfollows with status 0. The cached collect entry is
                        // updated at once, before the server replies.
                        if(focusXSData.getOday()==0) {
                            NetSendCollect(gameBaseData.getData().getXsOdayData().getID(), "1");
                            collec.setStatus("1");
                        }else {
                            NetSendCollect(gameBaseData.getData().getXsOdayData().getID(), "0");
                            collec.setStatus("0");
                        }

                        DataHelper.getInstance().getUserinfo().setCollectData(collec);

                        // Unfollowing: no further requests are sent
                        if(focusXSData.getOday()==1){
                            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
                            return;
                        }
                        focusXSData.getYixiu();

                        // Following also files requests on the user's behalf. With getYixiuData()
                        // present it sends a type-9 request if getQiugengxin() is 0; otherwise a
                        // type-8 request if getQiuxiugai() is 0. A type-7 request follows if
                        // getQiuhanhua() is 0. Each goes out with 0 as its last value, so no
                        // dialog is shown.
                        if(gameBaseData.getData().getMxinfo()!=null&&gameBaseData.getData().getMxinfo().getYixiuData()!=null){
                            if(focusXSData.getQiugengxin()==0){
                                NetSendUPDATE("9",gameId,"1","0");
                            }
                        }else{
                            if(focusXSData.getQiuxiugai()==0){
                                // Sets the label that updateFocusview uses for the
                                // not-yet-requested state; the follow-state reload after the reply
                                // sets the final text.
                                binding.textUnRepairSet.setText("求修改器");
                                CollectData collec1 = new CollectData();
                                collec1.setType("8");
                                collec1.setEntityid(gameId);
                                collec1.setStatus("1");
                                NetSendHope("8",gameId,"1","0");
                                DataHelper.getInstance().getUserinfo().setCollectData(collec1);
                            }
                        }
                        // Sent regardless of which branch ran above, as long as no type-7 request
                        // is pending.
                        if(focusXSData.getQiuhanhua()==0) {
                            binding.textUnCatSet.setText("求汉化");
                            CollectData collec1 = new CollectData();
                            collec1.setType("7");
                            collec1.setEntityid(gameId);
                            collec1.setStatus("1");
                            NetSendHope("7",gameId,"1","0");
                            DataHelper.getInstance().getUserinfo().setCollectData(collec1);
                        }
                        focusXSData.getLmao();
                    }
                }else{
                    // Signed-out users are sent to login, through the protocol popup first when it
                    // has not been accepted.
                    getProtocolLogin();
                }
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });

        platAdapter = new XsPlatAdapter(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Both platform lists scroll horizontally, and each gets a 14 dp gap after every item.
        binding.rlvPlat.setLayoutManager(layoutManager);
        //添加item之间的间隔
        if (binding.rlvPlat.getItemDecorationCount() == 0) {
            binding.rlvPlat.addItemDecoration(new RecyclerView.ItemDecoration() {
                final int space = UIUtil.dip2px(context, 14);

                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    outRect.right = space;
                }
            });
        }
        platAdapter = new XsPlatAdapter(getContext());
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext());
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Both lists end up bound to the adapter created just above, because the two setAdapter
        // calls further down use the same field.
        binding.rlvPlat2.setAdapter(platAdapter);
        binding.rlvPlat2.setLayoutManager(layoutManager2);
        //添加item之间的间隔
        if (binding.rlvPlat2.getItemDecorationCount() == 0) {
            binding.rlvPlat2.addItemDecoration(new RecyclerView.ItemDecoration() {
                final int space = UIUtil.dip2px(context, 14);

                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    outRect.right = space;
                }
            });
        }

        // Both lists show the same adapter instance, so the single setList call in updatebaseViews
        // fills both rows at once.
        binding.rlvPlat.setAdapter(platAdapter);
        binding.rlvPlat2.setAdapter(platAdapter);



        // Shows the seek bar's starting value before any drag; the listener set in updatebaseViews
        // keeps the number in step afterwards.
        binding.textScoreValue.setText(binding.userScoreValue.getProgress()+"");

        // The post button opens the rating editor with request code 1, so returning reloads
        // comments and follow state; signed-out users are sent to login instead.
        binding.publicPost.setOnClickListener(view -> {
            if (null != DataHelper.getInstance().getUserinfo().getToken()
                    && !DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                Intent i = new Intent();
                i.putExtra("json", gameId);
                i.putExtra("gameName", gameName);
                i.putExtra("saledateList", (Serializable) saledateList);
                i.setClass(getContext(), AppXsCommentActivity.class);
                startActivityForResult(i, 1);
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_details","进入游戏评分");
            } else {
                getProtocolLogin();
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });

        // The three requests run on separate threads and may reply in any order. That is why the
        // listeners here and in updatebaseViews read gameBaseData and xsFocusDataDTO when clicked
        // rather than keeping what was there when they were set.
        readXSBasedata();
        readXSFocusdata();
        readXSCommentdata();

        // Each sort tab highlights itself and dims the other two, then restarts paging at page 1
        // with its own order key and scrolls to the top. Because s_page is 1 again, the reply
        // replaces the list in updateCommentview rather than appending to it.
        binding.tvScreenCom.setOnClickListener((v) -> {
            binding.tvScreenCom.setBackgroundResource(R.drawable.bg_white_radius_4);
            binding.tvScreenCom.setTypeface(Typeface.DEFAULT_BOLD);
            binding.tvScreenCom.setTextColor(context.getResources().getColor(R.color.dn_color_xs_list_pc_title_s));
            binding.tvScreenNew.setBackgroundResource(0);
            binding.tvScreenNew.setTypeface(Typeface.DEFAULT);
            binding.tvScreenNew.setTextColor(context.getResources().getColor(R.color.white));
            binding.tvScreenHot.setBackgroundResource(0);
            binding.tvScreenHot.setTypeface(Typeface.DEFAULT);
            binding.tvScreenHot.setTextColor(context.getResources().getColor(R.color.white));
            s_page = 1;
            order = "1";
            readXSCommentdata();
            binding.snrRecyclerView.scrollToPosition(0);
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Same reset as the first tab, with order key 2.
        binding.tvScreenNew.setOnClickListener((v) -> {
            binding.tvScreenCom.setBackgroundResource(0);
            binding.tvScreenCom.setTypeface(Typeface.DEFAULT);
            binding.tvScreenCom.setTextColor(context.getResources().getColor(R.color.white));
            binding.tvScreenNew.setBackgroundResource(R.drawable.bg_white_radius_4);
            binding.tvScreenNew.setTypeface(Typeface.DEFAULT_BOLD);
            binding.tvScreenNew.setTextColor(context.getResources().getColor(R.color.dn_color_xs_list_pc_title_s));
            binding.tvScreenHot.setBackgroundResource(0);
            binding.tvScreenHot.setTypeface(Typeface.DEFAULT);
            binding.tvScreenHot.setTextColor(context.getResources().getColor(R.color.white));
            s_page = 1;
            order = "2";
            readXSCommentdata();
            binding.snrRecyclerView.scrollToPosition(0);
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Same reset as the first tab, with order key 3.
        binding.tvScreenHot.setOnClickListener((v) -> {
            binding.tvScreenCom.setBackgroundResource(0);
            binding.tvScreenCom.setTypeface(Typeface.DEFAULT);
            binding.tvScreenCom.setTextColor(context.getResources().getColor(R.color.white));
            binding.tvScreenNew.setBackgroundResource(0);
            binding.tvScreenNew.setTypeface(Typeface.DEFAULT);
            binding.tvScreenNew.setTextColor(context.getResources().getColor(R.color.white));
            binding.tvScreenHot.setBackgroundResource(R.drawable.bg_white_radius_4);
            binding.tvScreenHot.setTypeface(Typeface.DEFAULT_BOLD);
            binding.tvScreenHot.setTextColor(context.getResources().getColor(R.color.dn_color_xs_list_pc_title_s));
            s_page = 1;
            order = "3";
            readXSCommentdata();
            binding.snrRecyclerView.scrollToPosition(0);
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    // Routes network results to their parsers by message code
    Handler myHandler = new Handler(){
        @Override
        public void handleMessage(android.os.Message msg){
            // Replies can arrive after the user has left the page. With no live activity every
            // message is dropped, which keeps the parsers below from touching views that are being
            // torn down.
            if(getActivity()==null||getActivity().isFinishing()||getActivity().isDestroyed()){
                return;
            }
            // Each case matches the request code that a read or send method below passes to
            // NetThread, and every reply carries its body under the json key.
            switch(msg.what){
                case 0:
                    msg.getData().getString("json");
                    break;
                case 3:
                    // Message 3 is the base-data reply from readXSBasedata.
                    String jsonbase = msg.getData().getString("json");
                    getXSBaseData(jsonbase);
                    break;
                case 1000:
                    String jsonxs = msg.getData().getString("json");
                    getJson(jsonxs);
                    break;
                // Message 19 is the follow-state reply from readXSFocusdata.
                case 19:
                    String jsonxsfocus = msg.getData().getString("json");
                    getXSFocusData(jsonxsfocus);
                    break;
                // Message 104 is the type-7 or type-8 request reply from NetSendHope.
                case 104:
                    String hopejson = msg.getData().getString("json");
                    RetSendHopeComment(hopejson);
                    break;
                // Message 5 is the comment page reply from readXSCommentdata.
                case 5:
                    String jsoncomment = msg.getData().getString("json");
                    getXSCommenetData(jsoncomment);
                    break;
                case 17:
                    String jsonsendcomment = msg.getData().getString("json");
                    RetSendComment(jsonsendcomment);
                    break;
                // Codes 101 and 102 come from NetSendFocus and NetSendCollect and share one
                // parser, since both replies are handled alike.
                case 101:
                case 102:
                    String jsonsendfocuscomment = msg.getData().getString("json");
                    RetSendFocusComment(jsonsendfocuscomment);
                    break;
                // Message 106 is the editor detail reply from getModdetaiMsg.
                case 106:
                    String jsonsendmodcomment = msg.getData().getString("json");
                    RetModMsg(jsonsendmodcomment);
                    break;
                // Message 105 is the type-9 request reply from NetSendUPDATE.
                case 105:
                    String jsonsendupdatecomment = msg.getData().getString("json");
                    RetSendUpdateComment(jsonsendupdatecomment);
                    break;
                case 6:
                    String jsoncommentmore = msg.getData().getString("json");
                    getXSCommenetMoreData(jsoncommentmore);
                    break;
                // Message 48 is the play-time reply from readSteamTime.
                case 48:
                    String jsonsteamgametm = msg.getData().getString("json");
                    praseSteamTimeJson(jsonsteamgametm);
                    break;
                // Message 148 is the comment delete reply from deleteComments.
                case 148:
                    String exjsoncomment = msg.getData().getString("json");
                    praseDeleteCommentsJson(exjsoncomment);
                    break;
                case 124:
                    // The flag is cleared before parsing, so a new order can be requested even
                    // when this reply fails to parse.
                    isGetReq = false;
                    Bundle bdl = msg.getData();
                    String s1 = bdl.getString("json");
                    bdl.getInt("type");
                    getBuyTmpData(s1);
                    break;
                // Message 91 is the reward reply from rewardPoints.
                case 91:
                    String jsonpointrule = msg.getData().getString("json");
                    getRewardPointJson(jsonpointrule);
                    break;
                // Message 20 is the user info reply from getMyInfo.
                case 20:
                    String jsonREWARDPOINTS = msg.getData().getString("json");
                    parseInfoJson(jsonREWARDPOINTS);
                    break;
                // Message 88 is the point balance reply from getAllPoint.
                case 88:
                    String jsonUSR = msg.getData().getString("json");
                    praseUserPointJson(jsonUSR);
                    break;
                // Message 123 is the product detail reply from getFhscMsg.
                case 123:
                    String jsondetail = msg.getData().getString("json");
                    parseFHDetailJson(jsondetail);
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    // Fills the detail screen from the loaded base data and wires its click handlers.
    private void updatebaseViews() {
        // Runs only after a code-200 base reply. The sections are filled in page order, and every
        // listener set here replaces any earlier one on the same view, so a second base load
        // leaves one listener per view.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (gameBaseData!=null&&gameBaseData.getData()!=null){
                XSOdayData data = gameBaseData.getData().getXsOdayData();
                // getColor() must be a string that Color.parseColor accepts, such as #1A2B3C; the
                // same string is kept in bgColor as the background for screenshots.
                binding.clSharebg.setBackgroundColor(Color.parseColor(data.getColor()));
                bgColor = data.getColor();
                gameName = data.getName();
                // Play-time is requested only now, once gameName and the header are set; its reply
                // fills textOnline through message 48.
                readSteamTime();
                // Each successful base load records the game in local history under type 2.
                LocalHistorySaveUtil.getInstance()
                        .saveHistory(getContext(),gameId,data.getName(),"2","游戏","");
                // The same image is loaded into the header and the hidden share card so a later
                // capture shows it.
                Glide.with(getContext()).load(data.getImg()).into(binding.gameImg);
                Glide.with(getContext()).load(data.getImg()).into(binding.civShareGameImg);
                binding.gameEngName.setText(data.getEname());
                binding.tvShareGameEName.setText(data.getEname());
                binding.gameName.setText(data.getName());
                binding.tvShareGameName.setText(data.getName());
                // Only the first release date is shown in the header; tapping opens the full list
                // in a dialog, and the whole list travels to the rating editor.
                if (data.getSaledateList() != null&&data.getSaledateList().size()>0){
                    saledateList = data.getSaledateList();
                    binding.gameSaleDate.setText(data.getSaledateList().get(0).getSaledate());
                    binding.textTimeName.setText(data.getSaledateList().get(0).getSaledate());
                    binding.layoutSalesdate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            saleTimeDialogFragment = new SaleTimeDialogFragment(getContext(),data.getSaledateList());
                            saleTimeDialogFragment.setOnItemClickListener(new SaleTimeDialogFragment.OnItemClickListener() {
                                @Override
                                public void onClosePopwindow() {
                                }
                                @Override
                                public void onClickOKPop(String result1, String result, String result2) {
                                }
                            });
                            saleTimeDialogFragment.show(getActivity().getSupportFragmentManager(), "");
                            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }
                binding.gameScore.setText(data.getZhpf());
                // Builds for example 共125人参与 and colours the count white. pfman 125 loops three
                // times, giving digitCount 3, so the span covers indexes 1 to 4, exactly the
                // digits after the first character. For 0 the loop never runs, digitCount stays 0
                // and the span is empty.
                if(data.getPfman() >= 0){
                    int pfman = data.getPfman();
                    SpannableString spannableString = new SpannableString("共"+data.getPfman()+"人参与");
                    int digitCount = 0;
                    while (pfman != 0) {
                        pfman /= 10;
                        digitCount++;
                    }
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ffffff"));
                    spannableString.setSpan(colorSpan, 1, digitCount+1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    binding.tvJoinNum.setText(spannableString);
                    binding.tvJoinNum.setVisibility(View.VISIBLE);
                }
                // Splits the combined score into integer and fraction for the share card: 8.5
                // shows 8 and .5. A value such as 9. splits to just [9], because split drops
                // trailing empty parts, so only 9 is shown.
                if (data.getZhpf() != null&&!data.getZhpf().isEmpty()){
                    if (data.getZhpf().contains(".")){
                        try {
                            String[] parts = data.getZhpf().split("\\.");
                            if (parts.length==2){
                                binding.tvShareScore.setText(parts[0]);
                                binding.tvSecondScore.setText("."+parts[1]);
                            }else if (parts.length==1){
                                binding.tvShareScore.setText(parts[0]);
                            }
                        }catch (Exception e){

                        }
                    }else {
                        binding.tvShareScore.setText(data.getZhpf());
                    }
                }
                if (xsFocusDataDTO ==null||xsFocusDataDTO.getFocusDataDTO()==null){
                    if (data.getZhpf()==null){

                    }else if ("".equals(data.getZhpf())){

                    }else {

                    }
                }
                // The tool section appears only when the base data has tool data. getToolData
                // refills gjData first, so findToolsMap and the tools list both see this load's
                // slots.
                if (gameBaseData.getData()!=null&&gameBaseData.getData().getToolsData()!=null){
                    binding.clTool.setVisibility(View.VISIBLE);
                    XSToolsAdapter xsToolsAdapter = new XSToolsAdapter(getContext());
                    LinearLayoutManager manager = new LinearLayoutManager(getContext());
                    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    binding.rvToolsList.setLayoutManager(manager);
                    getToolData(gameBaseData.getData().getToolsData());
                    if (findToolsMap()==null){
                        binding.cvWebview.setVisibility(View.GONE);
                        binding.llToolCheckMap.setVisibility(View.GONE);
                    }else {
                        // The first tool whose name contains 地图 is shown as an embedded page with
                        // its own open button; without one both views are hidden.
                        XSToolsDetailData mapData = findToolsMap();
                        // The listener returns false so the WebView still handles its own
                        // scrolling and taps; only ACTION_UP opens the full page in
                        // NewHtmlWebActivity.
                        binding.webTools.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View view, MotionEvent motionEvent) {
                                int action = motionEvent.getAction();
                                if (action == MotionEvent.ACTION_UP) {
                                    // A tool whose login value is 1 needs a signed-in user:
                                    // signed-out users are sent to login, and signed-in users open
                                    // the page with isredirect 0.
                                    if ("1".equals(mapData.login)) {
                                        if (DataHelper.getInstance().getUserinfo() == null || DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                                            getProtocolLogin();
                                        } else {
                                            Intent intent = new Intent();
                                            intent.putExtra("redirecturl", mapData.url);
                                            intent.putExtra("isredirect", 0);
                                            intent.setClass(getContext(), NewHtmlWebActivity.class);
                                            startActivityForResult(intent, 101);
                                            ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                        }
                                    } else {
                                        Intent intent = new Intent();
                                        intent.putExtra("redirecturl",mapData.url);
                                        if (DataHelper.getInstance().getUserinfo() == null || DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                                            intent.putExtra("isredirect", 3);
                                        } else {
                                            intent.putExtra("isredirect", 0);
                                        }
                                        intent.putExtra("isredirect", 3);
                                        intent.setClass(getContext(), NewHtmlWebActivity.class);
                                        startActivityForResult(intent, 101);
                                        ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                    }
                                    // Every finished touch on the embedded page records the tool's
                                    // url as an analytics event.
                                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_details", "工具的链接", mapData.url);
                                }
                                return false;
                            }
                        });
                        // Same routing as the touch handler for login-only tools; other tools open
                        // with isredirect 3 when signed out and 0 when signed in.
                        binding.llToolCheckMap.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if ("1".equals(mapData.login)) {
                                    if (DataHelper.getInstance().getUserinfo() == null || DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                                        getProtocolLogin();
                                    } else {
                                        Intent intent = new Intent();
                                        intent.putExtra("redirecturl", mapData.url);
                                        intent.putExtra("isredirect", 0);
                                        intent.setClass(getContext(), NewHtmlWebActivity.class);
                                        startActivityForResult(intent, 101);
                                        ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                    }
                                } else {
                                    Intent intent = new Intent();
                                    intent.putExtra("redirecturl",mapData.url);
                                    if (DataHelper.getInstance().getUserinfo() == null || DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                                        intent.putExtra("isredirect", 3);
                                    } else {
                                        intent.putExtra("isredirect", 0);
                                    }
                                    intent.setClass(getContext(), NewHtmlWebActivity.class);
                                    startActivityForResult(intent, 101);
                                    ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                }
                                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                        // Loads with the settings and client that initMapWebView applied in
                        // onCreateView, before any reply could arrive.
                        binding.webTools.loadUrl(mapData.getUrl());
                        binding.cvWebview.setVisibility(View.VISIBLE);
                        binding.llToolCheckMap.setVisibility(View.VISIBLE);
                    }
                    // The list shows every named slot, including the map tool.
                    xsToolsAdapter.setList(gjData);
                    // Tapping any tool in the list opens its url with isredirect 3, without a
                    // login check.
                    xsToolsAdapter.setClickListener(new XSToolsAdapter.ClickListener() {
                        @Override
                        public void clickItem(XSToolsDetailData data) {
                            Intent intent = new Intent();
                            intent.putExtra("redirecturl",data.url);
                            intent.putExtra("isredirect",3);
                            intent.setClass(getContext(), NewHtmlWebActivity.class);
                            startActivityForResult(intent,101);
                            ((Activity) context).overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                        }
                    });
                    binding.rvToolsList.setAdapter(xsToolsAdapter);
                }else {
                    binding.clTool.setVisibility(View.GONE);
                }
                // A language string containing 中文 replaces the text and hides the request button;
                // a null string leaves both as they were.
                if (data.getLang() != null) {
                    if (data.getLang().contains("中文")) {
                        binding.textUnCat.setText("此游戏支持中文");
                        binding.textUnCatSet.setVisibility(View.GONE);
                    } else {
                        binding.textUnCat.setText("此游戏暂未收录");
                    }
                }

                // The entry shows only when DataHelper holds a non-empty image address; tapping
                // opens AIGLActivity with chatId 1 and tid 0 for signed-in users.
                if (DataHelper.getInstance().getYxxqyai() ==null || "".equals(DataHelper.getInstance().getYxxqyai())){
                    binding.clAigl.setVisibility(View.GONE);
                }else {
                    binding.clAigl.setVisibility(View.VISIBLE);
                    Glide.with(context).load(DataHelper.getInstance().getYxxqyai()).into(binding.ivAigl);
                    binding.clAigl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DataHelper.getInstance().getUserinfo().getToken() != null && !DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                                Intent intent = new Intent(getContext(), AIGLActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("chatId", "1");
                                bundle.putString("tid", "0");
                                intent.putExtras(bundle);
                                startActivity(intent);
                                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("catnest", "游戏入口", data.getID());
                            } else {
                                getProtocolLogin();
                            }
                            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }

                // Three entries open the same rating editor with request code 1, so each return
                // reloads comments and follow state; the seek bar below also passes the chosen
                // score.
                binding.layoutWanandplayed.setOnClickListener(new OnDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        if (DataHelper.getInstance().getUserinfo().getToken() != null && !DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                            Intent intent = new Intent();
                            intent.putExtra("json", gameId);
                            intent.putExtra("gameName", gameName);
                            intent.putExtra("saledateList", (Serializable) saledateList);
                            intent.setClass(getContext(), AppXsCommentActivity.class);
                            startActivityForResult(intent, 1);
                            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_details", "进入游戏评分");
                        }else {
                            getProtocolLogin();
                        }
                    }
                });
                binding.clScoreReady.setOnClickListener(v -> {
                    if (DataHelper.getInstance().getUserinfo().getToken()!=null&& !DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
                        Intent intent = new Intent();
                        intent.putExtra("json",gameId);
                        intent.putExtra("gameName",gameName);
                        intent.putExtra("saledateList", (Serializable)saledateList);
                        intent.setClass(getContext(), AppXsCommentActivity.class);
                        startActivityForResult(intent,1);
                        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_details","进入游戏评分");
                    }else {
                        getProtocolLogin();
                    }
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                });
                // Dragging only updates the shown number; releasing opens the rating editor with
                // the released value as the score extra.
                binding.userScoreValue.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        binding.textScoreValue.setText(progress+"");
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        if (DataHelper.getInstance().getUserinfo().getToken()!=null&& !DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
                            int mScore = seekBar.getProgress();
                            Intent intent = new Intent();
                            intent.putExtra("json",gameId);
                            intent.putExtra("score",mScore);
                            intent.putExtra("gameName",gameName);
                            intent.putExtra("saledateList", (Serializable)saledateList);
                            intent.setClass(getContext(), AppXsCommentActivity.class);
                            startActivityForResult(intent,1);
                            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_details","进入游戏评分");
                        }else {
                            getProtocolLogin();
                        }
                        ThinkingDataAutoTrackHelper.trackViewOnClick(seekBar,"");
                    }
                });
                // The three online figures are set from xSnewStream's strings as given, with no
                // formatting.
                if (gameBaseData.getData().getxSnewStream()!=null){
                    gameBaseData.getData().getxSnewStream().getPlayRightNow();
                    binding.textOnlineCur.setText(gameBaseData.getData().getxSnewStream().getPlayRightNow());
                    binding.textOnlineMax.setText(gameBaseData.getData().getxSnewStream().getPlay24HourPeak());
                    binding.textOnlinePj.setText(gameBaseData.getData().getxSnewStream().getAvg30DayPeople());
                }
                // Opens the data screen with request code 1, so its return also reloads comments
                // and follow state.
                binding.textOnlineMore.setOnClickListener(new OnDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("gameid",gameId);
                        intent.setClass(getContext(), AppSteamDatasInfoActivity.class);
                        startActivityForResult(intent, 1);
                        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_details","游戏数据");
                    }
                });
                binding.introContent.setText(data.getContent());
                binding.textZzName.setText(data.getMaker());
                binding.textFxName.setText(data.getCompany());
                // The requirements button shows when either requirement set has a non-empty CPU
                // entry.
                if ((data.getTJCpu()!= null && !"".equals(data.getTJCpu())) || (data.getZDCpu() != null && !"".equals(data.getZDCpu()))){
                    binding.textSetting.setVisibility(View.VISIBLE);
                }else {
                    binding.textSetting.setVisibility(View.GONE);
                }
                // Copies all ten requirement fields into the shared xsSettings on every open, so
                // the dialog always shows this game's values.
                binding.textSetting.setOnClickListener(new OnDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        xsSettings.TJCpu = data.getTJCpu();
                        xsSettings.TJHar = data.getTJHar();
                        xsSettings.TJMem = data.getTJMem();
                        xsSettings.TJSys = data.getTJSys();
                        xsSettings.TJVid = data.getTJVid();
                        xsSettings.ZDCpu = data.getZDCpu();
                        xsSettings.ZDHar = data.getZDHar();
                        xsSettings.ZDMem = data.getZDMem();
                        xsSettings.ZDSys = data.getZDSys();
                        xsSettings.ZDVid = data.getZDVid();
                        SettingDialogFragment settingDialogFragment = new SettingDialogFragment(getActivity(),xsSettings);
                        settingDialogFragment.setOnItemClickListener(new SettingDialogFragment.OnItemClickListener() {
                            @Override
                            public void onClosePopwindow() {
                            }
                            @Override
                            public void onClickOKPop(String result1, String result, String result2) {
                            }
                        });
                        settingDialogFragment.show(getActivity().getSupportFragmentManager(), "");
                        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_details","配置需求");
                    }
                });
                // With getLmaoData() present the row shows its count, version and update time, and
                // the buttons below toggle against the server flags. Without it the detail rows
                // are hidden and the type-7 request button takes their place.
                if (gameBaseData.getData().getMxinfo() !=null &&gameBaseData.getData().getMxinfo().getLmaoData()!=null){
                    binding.textCatModifyValue.setText(gameBaseData.getData().getMxinfo().getLmaoData().getNum());
                    binding.textCatVerValue.setText(gameBaseData.getData().getMxinfo().getLmaoData().getSupversion());
                    binding.textCatTimeValue.setText(gameBaseData.getData().getMxinfo().getLmaoData().getUptime());
                    binding.tvChineseUpdate.setVisibility(View.GONE);
                    // Sends type 2 with status 0 when getLmao() is 1 and with status 1 otherwise.
                    // The label changes only when the follow-state reload after the reply runs
                    // updateFocusview.
                    binding.textCatSet.setOnClickListener(v -> {
                        if (DataHelper.getInstance().getUserinfo().getToken()!=null&& !DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
                            if (xsFocusDataDTO !=null&&xsFocusDataDTO.getFocusDataDTO()!=null){
                                CollectData collectData = new CollectData();
                                collectData.setType("2");
                                collectData.setEntityid(gameId);
                                if (xsFocusDataDTO.getFocusDataDTO().getLmao()==1){
                                    collectData.setStatus("0");
                                    NetSendFocus("2",gameId,"0");
                                }else {
                                    collectData.setStatus("1");
                                    NetSendFocus("2",gameId,"1");
                                }
                                DataHelper.getInstance().getUserinfo().setCollectData(collectData);
                            }
                        }else {
                            getProtocolLogin();
                        }
                        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    binding.tvChineseUpdate.setOnClickListener(v -> {
                        if (DataHelper.getInstance().getUserinfo().getToken()!=null&& !DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
                            if (xsFocusDataDTO !=null){
                                if (xsFocusDataDTO.getFocusDataDTO()!=null){

                                }
                            }
                        }else {
                            getProtocolLogin();
                        }
                        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    // The request button reads its own label to decide the direction. The 求汉化
                    // text, which updateFocusview sets when getQiuhanhua() is 0, files a request;
                    // any other text withdraws it with status 0.
                    binding.textUnCatSet.setOnClickListener(v -> {
                        if (DataHelper.getInstance().getUserinfo().getToken()!=null&& !DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
                            CollectData collectData = new CollectData();
                            collectData.setType("7");
                            collectData.setEntityid(gameId);
                            if ("求汉化".equals(binding.textUnCatSet.getText().toString())){
                                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_details","求汉化",gameName);
                                try {
                                    // getReelnum() is parsed with 0 as the fallback, so a missing
                                    // or non-numeric count skips the dialog and files the request
                                    // directly.
                                    int nums = NumberParseUtil.parseInt(DataHelper.getInstance().getUserinfo().getReelnum(),0);
                                    // With a positive count the user chooses in a dialog: 是 sends
                                    // 1 as the last value and 否 sends 0. Either way the request is
                                    // filed, the statistic logged and the game followed if
                                    // getOday() is 0.
                                    if (nums>0){
                                        String contentStr = "是否使用加速服务,本次加速期望值*3,剩余加速次数"+nums+"次 ";
                                       CustomDoubleButtomDialog customDoubleButtomDialog = new CustomDoubleButtomDialog(getContext(),
                                                "期望值加速",contentStr,"是","否");
                                        customDoubleButtomDialog.setCanceledOnTouchOutside(false);
                                        customDoubleButtomDialog.setClickDiaogIntface(new CustomDoubleButtomDialog.ClickDiaogIntface() {
                                            @Override
                                            public void clickSure() {
                                                collectData.setStatus("1");
                                                NetSendHope("7",gameId,"1","1");
                                               GlobalStatistics.SendStatisticsInfo(11,"游戏","求汉化", gameId, "0", 0);
                                                if (xsFocusDataDTO !=null&&xsFocusDataDTO.getFocusDataDTO()!=null){
                                                    int statu = xsFocusDataDTO.getFocusDataDTO().getLmao();
                                                    if (statu ==1){

                                                    }
                                                }
                                                // Filing a request also follows the game when it is
                                                // not followed yet, and sets isOperate so the caller
                                                // receives the back result.
                                                if (XsFragment.this.xsFocusDataDTO !=null&&XsFragment.this.xsFocusDataDTO.getFocusDataDTO()!=null){
                                                    isOperate = true;
                                                    CollectData collectData = new CollectData();
                                                    collectData.setType("1");
                                                    collectData.setEntityid(gameBaseData.getData().getXsOdayData().getID());
                                                    if (XsFragment.this.xsFocusDataDTO.getFocusDataDTO().getOday()==0){
                                                        NetSendCollect(gameBaseData.getData().getXsOdayData().getID(),"1");
                                                        collectData.setStatus("1");
                                                        DataHelper.getInstance().getUserinfo().setCollectData(collectData);
                                                    }
                                                }
                                            }

                                            @Override
                                            public void clickCancel() {
                                                collectData.setStatus("1");
                                                NetSendHope("7",gameId,"1","0");
                                                GlobalStatistics.SendStatisticsInfo(11,"游戏","求汉化", gameId, "0", 0);
                                                if (XsFragment.this.xsFocusDataDTO !=null&&XsFragment.this.xsFocusDataDTO.getFocusDataDTO()!=null){
                                                    int statu = XsFragment.this.xsFocusDataDTO.getFocusDataDTO().getLmao();
                                                    if (statu ==1){

                                                    }
                                                }
                                                if (XsFragment.this.xsFocusDataDTO !=null&&XsFragment.this.xsFocusDataDTO.getFocusDataDTO()!=null){
                                                    isOperate = true;
                                                    CollectData collectData = new CollectData();
                                                    collectData.setType("1");
                                                    collectData.setEntityid(gameBaseData.getData().getXsOdayData().getID());
                                                    if (xsFocusDataDTO.getFocusDataDTO().getOday()==0){
                                                        NetSendCollect(gameBaseData.getData().getXsOdayData().getID(),"1");
                                                        collectData.setStatus("1");
                                                        DataHelper.getInstance().getUserinfo().setCollectData(collectData);
                                                    }
                                                }
                                            }
                                        });
                                        customDoubleButtomDialog.show();
                                    }else {
                                        // No count left: the request is filed with 0 as the last
                                        // value and the same follow step, without a dialog.
                                        collectData.setStatus("1");
                                        NetSendHope("7",gameId,"1","0");
                                        GlobalStatistics.SendStatisticsInfo(11,"游戏","求汉化", gameId, "0", 0);
                                        if (xsFocusDataDTO !=null&&xsFocusDataDTO.getFocusDataDTO()!=null){
                                            int statu = xsFocusDataDTO.getFocusDataDTO().getLmao();
                                            if (statu ==1){

                                            }
                                        }
                                        if (xsFocusDataDTO !=null&&xsFocusDataDTO.getFocusDataDTO()!=null){
                                            isOperate = true;
                                            CollectData collectData2 = new CollectData();
                                            collectData2.setType("1");
                                            collectData2.setEntityid(gameBaseData.getData().getXsOdayData().getID());
                                            if (xsFocusDataDTO.getFocusDataDTO().getOday()==0){
                                                NetSendCollect(gameBaseData.getData().getXsOdayData().getID(),"1");
                                                collectData2.setStatus("1");
                                                DataHelper.getInstance().getUserinfo().setCollectData(collectData2);
                                            }
                                        }
                                    }
                                }catch (Exception ignored){
                                    // If reading the count throws, the request is still filed
                                    // exactly as when no count is available.
                                    collectData.setStatus("1");
                                    NetSendHope("7",gameId,"1","0");
                                    GlobalStatistics.SendStatisticsInfo(11,"游戏","求汉化", gameId, "0", 0);
                                    if (xsFocusDataDTO !=null&&xsFocusDataDTO.getFocusDataDTO()!=null){
                                        int statu = xsFocusDataDTO.getFocusDataDTO().getLmao();
                                        if (statu ==1){

                                        }
                                    }
                                    if (xsFocusDataDTO !=null&&xsFocusDataDTO.getFocusDataDTO()!=null){
                                        isOperate = true;
                                        CollectData collectData2 = new CollectData();
                                        collectData2.setType("1");
                                        collectData2.setEntityid(gameBaseData.getData().getXsOdayData().getID());
                                        if (xsFocusDataDTO.getFocusDataDTO().getOday()==0){
                                            NetSendCollect(gameBaseData.getData().getXsOdayData().getID(),"1");
                                            collectData2.setStatus("1");
                                            DataHelper.getInstance().getUserinfo().setCollectData(collectData2);
                                        }
                                    }
                                }
                            }else {
                                // Withdrawing sends status 0 with no dialog and leaves the game's
                                // follow as it is.
                                collectData.setStatus("0");
                                NetSendHope("7",gameId,"0","0");
                            }
                            // In the dialog path this runs as soon as the dialog is shown; the
                            // dialog's buttons later set the status on the same collectData
                            // object.
                            DataHelper.getInstance().getUserinfo().setCollectData(collectData);
                        }else {
                            getProtocolLogin();
                        }
                        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                    });
                }else {
                    // Without getLmaoData() the count, version and time rows are hidden and the
                    // not-recorded text is shown.
                    binding.textCatModify.setVisibility(View.GONE);
                    binding.textCatVer.setVisibility(View.GONE);
                    binding.textCatTime.setVisibility(View.GONE);
                    binding.tvChineseUpdate.setVisibility(View.GONE);
                    binding.textUnCat.setVisibility(View.VISIBLE);
                    // A null getLang() counts as not supporting Chinese, so the request button shows.
                    if (data.getLang() != null && data.getLang().contains("中文")){
                        binding.textUnCatSet.setVisibility(View.GONE);
                    }else {
                        binding.textUnCatSet.setVisibility(View.VISIBLE);
                    }
                    // Same request flow as the handler set for games with getLmaoData(), including
                    // the dialog when getReelnum() is positive and the follow step afterwards.
                    binding.textUnCatSet.setOnClickListener(v -> {
                        if (DataHelper.getInstance().getUserinfo().getToken()!=null&& !DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
                            CollectData collectData = new CollectData();
                            collectData.setType("7");
                            collectData.setEntityid(gameId);
                            if ("求汉化".equals(binding.textUnCatSet.getText().toString())){
                                try {
                                    int nums = NumberParseUtil.parseInt(DataHelper.getInstance().getUserinfo().getReelnum(),0);
                                    if (nums>0){
                                        String contentStr = "是否使用加速服务,本次加速期望值*3,剩余加速次数"+nums+"次 ";
                                        CustomDoubleButtomDialog customDoubleButtomDialog = new CustomDoubleButtomDialog(getContext(),
                                                "期望值加速",contentStr,"是","否");
                                        customDoubleButtomDialog.setCanceledOnTouchOutside(false);
                                        customDoubleButtomDialog.setClickDiaogIntface(new CustomDoubleButtomDialog.ClickDiaogIntface() {
                                            @Override
                                            public void clickSure() {
                                                collectData.setStatus("1");
                                                NetSendHope("7",gameId,"1","1");
                                                GlobalStatistics.SendStatisticsInfo(11,"游戏","求汉化", gameId, "0", 0);
                                                if (xsFocusDataDTO !=null&&xsFocusDataDTO.getFocusDataDTO()!=null){
                                                    int statu = xsFocusDataDTO.getFocusDataDTO().getLmao();
                                                    if (statu ==1){

                                                    }
                                                }
                                                if (XsFragment.this.xsFocusDataDTO !=null&&XsFragment.this.xsFocusDataDTO.getFocusDataDTO()!=null){
                                                    isOperate = true;
                                                    CollectData collectData = new CollectData();
                                                    collectData.setType("1");
                                                    collectData.setEntityid(gameBaseData.getData().getXsOdayData().getID());
                                                    if (XsFragment.this.xsFocusDataDTO.getFocusDataDTO().getOday()==0){
                                                        NetSendCollect(gameBaseData.getData().getXsOdayData().getID(),"1");
                                                        collectData.setStatus("1");
                                                        DataHelper.getInstance().getUserinfo().setCollectData(collectData);
                                                    }
                                                }
                                            }

                                            @Override
                                            public void clickCancel() {
                                                collectData.setStatus("1");
                                                NetSendHope("7",gameId,"1","0");
                                                GlobalStatistics.SendStatisticsInfo(11,"游戏","求汉化", gameId, "0", 0);
                                                if (XsFragment.this.xsFocusDataDTO !=null&&XsFragment.this.xsFocusDataDTO.getFocusDataDTO()!=null){
                                                    int statu = XsFragment.this.xsFocusDataDTO.getFocusDataDTO().getLmao();
                                                    if (statu ==1){

                                                    }
                                                }
                                                if (XsFragment.this.xsFocusDataDTO !=null&&XsFragment.this.xsFocusDataDTO.getFocusDataDTO()!=null){
                                                    isOperate = true;
                                                    CollectData collectData = new CollectData();
                                                    collectData.setType("1");
                                                    collectData.setEntityid(gameBaseData.getData().getXsOdayData().getID());
                                                    if (XsFragment.this.xsFocusDataDTO.getFocusDataDTO().getOday()==0){
                                                        NetSendCollect(gameBaseData.getData().getXsOdayData().getID(),"1");
                                                        collectData.setStatus("1");
                                                        DataHelper.getInstance().getUserinfo().setCollectData(collectData);
                                                    }
                                                }
                                            }
                                        });
                                        customDoubleButtomDialog.show();
                                    }else {
                                        collectData.setStatus("1");
                                        NetSendHope("7",gameId,"1","0");
                                        GlobalStatistics.SendStatisticsInfo(11,"游戏","求汉化", gameId, "0", 0);
                                        if (xsFocusDataDTO !=null&&xsFocusDataDTO.getFocusDataDTO()!=null){
                                            int statu = xsFocusDataDTO.getFocusDataDTO().getLmao();
                                            if (statu ==1){

                                            }
                                        }
                                        if (xsFocusDataDTO !=null&&xsFocusDataDTO.getFocusDataDTO()!=null){
                                            isOperate = true;
                                            CollectData collectData2 = new CollectData();
                                            collectData2.setType("1");
                                            collectData2.setEntityid(gameBaseData.getData().getXsOdayData().getID());
                                            if (xsFocusDataDTO.getFocusDataDTO().getOday()==0){
                                                NetSendCollect(gameBaseData.getData().getXsOdayData().getID(),"1");
                                                collectData2.setStatus("1");
                                                DataHelper.getInstance().getUserinfo().setCollectData(collectData2);
                                            }
                                        }
                                    }
                                }catch (Exception ignored){
                                    collectData.setStatus("1");
                                    NetSendHope("7",gameId,"1","0");
                                    GlobalStatistics.SendStatisticsInfo(11,"游戏","求汉化", gameId, "0", 0);
                                    if (xsFocusDataDTO !=null&&xsFocusDataDTO.getFocusDataDTO()!=null){
                                        int statu = xsFocusDataDTO.getFocusDataDTO().getLmao();
                                        if (statu ==1){

                                        }
                                    }
                                    if (xsFocusDataDTO !=null&&xsFocusDataDTO.getFocusDataDTO()!=null){
                                        isOperate = true;
                                        CollectData collectData2 = new CollectData();
                                        collectData2.setType("1");
                                        collectData2.setEntityid(gameBaseData.getData().getXsOdayData().getID());
                                        if (xsFocusDataDTO.getFocusDataDTO().getOday()==0){
                                            NetSendCollect(gameBaseData.getData().getXsOdayData().getID(),"1");
                                            collectData2.setStatus("1");
                                            DataHelper.getInstance().getUserinfo().setCollectData(collectData2);
                                        }
                                    }
                                }
                            }else {
                                collectData.setStatus("0");
                                NetSendHope("7",gameId,"0","0");
                            }
                            DataHelper.getInstance().getUserinfo().setCollectData(collectData);
                        }else {
                            getProtocolLogin();
                        }
                        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    // Unlike the variant for games with getLmaoData(), following here, when
                    // getLmao() is not 1, also follows the game itself if getOday() is 0.
                    binding.textCatSet.setOnClickListener(v -> {
                        if (DataHelper.getInstance().getUserinfo().getToken()!=null&& !DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
                            if (xsFocusDataDTO !=null&&xsFocusDataDTO.getFocusDataDTO()!=null){
                                CollectData collectData = new CollectData();
                                collectData.setType("2");
                                collectData.setEntityid(gameId);
                                if (xsFocusDataDTO.getFocusDataDTO().getLmao()==1){
                                    collectData.setStatus("0");
                                    NetSendFocus("2",gameId,"0");
                                }else {
                                    collectData.setStatus("1");
                                    NetSendFocus("2",gameId,"1");
                                    if (xsFocusDataDTO !=null&&xsFocusDataDTO.getFocusDataDTO()!=null){
                                        isOperate = true;
                                        CollectData collectData2 = new CollectData();
                                        collectData2.setType("1");
                                        collectData2.setEntityid(gameBaseData.getData().getXsOdayData().getID());
                                        if (xsFocusDataDTO.getFocusDataDTO().getOday()==0){
                                            NetSendCollect(gameBaseData.getData().getXsOdayData().getID(),"1");
                                            collectData2.setStatus("1");
                                            DataHelper.getInstance().getUserinfo().setCollectData(collectData2);
                                        }
                                    }
                                }
                                DataHelper.getInstance().getUserinfo().setCollectData(collectData);
                            }
                        }else {
                            getProtocolLogin();
                        }
                        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                    });
                }
                // Both buttons copy the same fixed address to the clipboard and tell the user to
                // open it in a browser; only the analytics label differs.
                binding.tvGetChine.setOnClickListener(v -> {
                    copyUrlOpen();
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_details","获取汉化",gameName);
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                });
                binding.tvGetEdit.setOnClickListener(v -> {
                    copyUrlOpen();
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_details","获取一修大师",gameName);
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                });
                // With editor data the update, check and history controls are shown and the editor
                // detail is fetched; its reply, message 106, fills the version row through
                // initModData.
                if (gameBaseData.getData().getMxinfo()!=null&&gameBaseData.getData().getMxinfo().getYixiuData()!=null){
                    binding.tvEditerUpdate.setVisibility(View.VISIBLE);
                    binding.tvEditerCheck.setVisibility(View.VISIBLE);
                    binding.tvHistoryVersion.setVisibility(View.VISIBLE);
                    binding.textRepairTimeValue.setVisibility(View.VISIBLE);
                    binding.textRepairVerValue.setVisibility(View.VISIBLE);
                    getModdetaiMsg(gameBaseData.getData().getMxinfo().getYixiuData().getId());
                    // Follows with type 3 when getYixiu() is 0, also following the game when it is
                    // not followed, and unfollows with status 0 otherwise.
                    binding.textRepairSet.setOnClickListener(v -> {
                        if (DataHelper.getInstance().getUserinfo().getToken()!=null&& !DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
                            if (xsFocusDataDTO !=null&&xsFocusDataDTO.getFocusDataDTO()!=null){
                                CollectData collectData = new CollectData();
                                collectData.setType("3");
                                collectData.setEntityid(gameId);
                                if (xsFocusDataDTO.getFocusDataDTO().getYixiu()==0){
                                    collectData.setStatus("1");
                                    NetSendFocus("3",gameId,"1");
                                    if (xsFocusDataDTO !=null&&xsFocusDataDTO.getFocusDataDTO()!=null){
                                        isOperate = true;
                                        CollectData collectData2 = new CollectData();
                                        collectData2.setType("1");
                                        collectData2.setEntityid(gameBaseData.getData().getXsOdayData().getID());
                                        if (xsFocusDataDTO.getFocusDataDTO().getOday()==0){
                                            NetSendCollect(gameBaseData.getData().getXsOdayData().getID(),"1");
                                            collectData2.setStatus("1");
                                            DataHelper.getInstance().getUserinfo().setCollectData(collectData2);
                                        }
                                    }
                                }else {
                                    collectData.setStatus("0");
                                    NetSendFocus("3",gameId,"0");
                                }
                                DataHelper.getInstance().getUserinfo().setCollectData(collectData);
                            }
                        }else {
                            getProtocolLogin();
                        }
                        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    // When getQiugengxin() is 1 the click withdraws the type-9 request with status
                    // 0. Otherwise it files one through the same count dialog used by the other
                    // requests, then follows the game if needed.
                    binding.tvEditerUpdate.setOnClickListener(v -> {
                        if (DataHelper.getInstance().getUserinfo().getToken()!=null&& !DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
                            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_details","求更新",gameName);
                            if (xsFocusDataDTO !=null&&xsFocusDataDTO.getFocusDataDTO()!=null){
                                if (xsFocusDataDTO.getFocusDataDTO().getQiugengxin()==1){
                                    NetSendUPDATE("9",gameId,"0","0");
                                    CollectData collectData = new CollectData();
                                    collectData.setType("9");
                                    collectData.setEntityid(gameId);
                                    collectData.setStatus("0");
                                    DataHelper.getInstance().getUserinfo().setCollectData(collectData);
                                }else {
                                    try {
                                        int nums = NumberParseUtil.parseInt(DataHelper.getInstance().getUserinfo().getReelnum(),0);
                                        if (nums > 0) {
                                            String contentStr = "是否使用加速服务,本次加速期望值*3,剩余加速次数" + nums + "次 ";
                                            CustomDoubleButtomDialog customDoubleButtomDialog = new CustomDoubleButtomDialog(getContext(),
                                                    "期望值加速", contentStr, "是", "否");
                                            customDoubleButtomDialog.setCanceledOnTouchOutside(false);
                                            customDoubleButtomDialog.setClickDiaogIntface(new CustomDoubleButtomDialog.ClickDiaogIntface() {
                                                @Override
                                                public void clickSure() {
                                                    NetSendUPDATE("9",gameId,"1","1");
                                                    CollectData collectData = new CollectData();
                                                    collectData.setType("9");
                                                    collectData.setEntityid(gameId);
                                                    collectData.setStatus("1");
                                                    DataHelper.getInstance().getUserinfo().setCollectData(collectData);
                                                    if (xsFocusDataDTO !=null&&xsFocusDataDTO.getFocusDataDTO()!=null){
                                                        isOperate = true;
                                                        CollectData collectData2 = new CollectData();
                                                        collectData2.setType("1");
                                                        collectData2.setEntityid(gameBaseData.getData().getXsOdayData().getID());
                                                        if (xsFocusDataDTO.getFocusDataDTO().getOday()==0){
                                                            NetSendCollect(gameBaseData.getData().getXsOdayData().getID(),"1");
                                                            collectData2.setStatus("1");
                                                            DataHelper.getInstance().getUserinfo().setCollectData(collectData2);
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void clickCancel() {
                                                    NetSendUPDATE("9",gameId,"1","0");
                                                    CollectData collectData = new CollectData();
                                                    collectData.setType("9");
                                                    collectData.setEntityid(gameId);
                                                    collectData.setStatus("1");
                                                    DataHelper.getInstance().getUserinfo().setCollectData(collectData);
                                                    if (xsFocusDataDTO !=null&&xsFocusDataDTO.getFocusDataDTO()!=null){
                                                        isOperate = true;
                                                        CollectData collectData2 = new CollectData();
                                                        collectData2.setType("1");
                                                        collectData2.setEntityid(gameBaseData.getData().getXsOdayData().getID());
                                                        if (xsFocusDataDTO.getFocusDataDTO().getOday()==0){
                                                            NetSendCollect(gameBaseData.getData().getXsOdayData().getID(),"1");
                                                            collectData2.setStatus("1");
                                                            DataHelper.getInstance().getUserinfo().setCollectData(collectData2);
                                                        }
                                                    }
                                                }
                                            });
                                            customDoubleButtomDialog.show();
                                        } else {
                                            NetSendUPDATE("9",gameId,"1","0");
                                            CollectData collectData = new CollectData();
                                            collectData.setType("9");
                                            collectData.setEntityid(gameId);
                                            collectData.setStatus("1");
                                            DataHelper.getInstance().getUserinfo().setCollectData(collectData);
                                            if (xsFocusDataDTO !=null&&xsFocusDataDTO.getFocusDataDTO()!=null){
                                                isOperate = true;
                                                CollectData collectData2 = new CollectData();
                                                collectData2.setType("1");
                                                collectData2.setEntityid(gameBaseData.getData().getXsOdayData().getID());
                                                if (xsFocusDataDTO.getFocusDataDTO().getOday()==0){
                                                    NetSendCollect(gameBaseData.getData().getXsOdayData().getID(),"1");
                                                    collectData2.setStatus("1");
                                                    DataHelper.getInstance().getUserinfo().setCollectData(collectData2);
                                                }
                                            }
                                        }
                                    }catch (Exception ignored){
                                        NetSendUPDATE("9",gameId,"1","0");
                                        CollectData collectData = new CollectData();
                                        collectData.setType("9");
                                        collectData.setEntityid(gameId);
                                        collectData.setStatus("1");
                                        DataHelper.getInstance().getUserinfo().setCollectData(collectData);
                                        if (xsFocusDataDTO !=null&&xsFocusDataDTO.getFocusDataDTO()!=null){
                                            isOperate = true;
                                            CollectData collectData2 = new CollectData();
                                            collectData2.setType("1");
                                            collectData2.setEntityid(gameBaseData.getData().getXsOdayData().getID());
                                            if (xsFocusDataDTO.getFocusDataDTO().getOday()==0){
                                                NetSendCollect(gameBaseData.getData().getXsOdayData().getID(),"1");
                                                collectData2.setStatus("1");
                                                DataHelper.getInstance().getUserinfo().setCollectData(collectData2);
                                            }
                                        }
                                    }
                                }
                            }
                        }else {
                            getProtocolLogin();
                        }
                        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    // Opens the newest entry, index 0 of getModlist(), serialised to JSON for
                    // ModifiedItemActivity; an empty list only records analytics.
                    binding.tvEditerCheck.setOnClickListener(v -> {
                        if (modifiedData == null || modifiedData.getData() == null) {
                            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        if (modifiedData.getData().getModlist()!=null&&modifiedData.getData().getModlist().size()>0){
                            String json = new Gson().toJson(modifiedData.getData().getModlist().get(0));
                            Intent intent = new Intent(getContext(), ModifiedItemActivity.class);
                            intent.putExtra("gameid",gameId);
                            intent.putExtra("json",json);
                            startActivity(intent);
                            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_details","查看一修详情",gameName);
                            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                        }else {
                            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                    // Lists every version in a dialog; picking one opens it the same way as the
                    // check button, as JSON with the game id.
                    binding.tvHistoryVersion.setOnClickListener(v -> {
                        if (modifiedData == null || modifiedData.getData() == null) {
                            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        ModifierHistoricalVersionFragment modifierHistoricalVersionDialog = new ModifierHistoricalVersionFragment(getContext());
                        modifierHistoricalVersionDialog.setList(modifiedData.getData().getModlist());
                        modifierHistoricalVersionDialog.setClickListener(new ModifierHistoricalVersionFragment.ClickListener() {
                            @Override
                            public void clickItem(ModlistData data) {
                                String json = new Gson().toJson(data);
                                Intent intent = new Intent(getContext(),ModifiedItemActivity.class);
                                intent.putExtra("gameid",gameId);
                                intent.putExtra("json",json);
                                startActivity(intent);
                            }
                        });
                        modifierHistoricalVersionDialog.show(getActivity().getSupportFragmentManager(),"");
                        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_details","查看一修版本",gameName);
                        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                    });
                }else {
                    // Without editor data the detail rows and editor controls are hidden and the
                    // type-8 request button is shown.
                    binding.textRepairModify.setVisibility(View.GONE);
                    binding.textRepairVer.setVisibility(View.GONE);
                    binding.textRepairTime.setVisibility(View.GONE);
                    binding.tvEditerUpdate.setVisibility(View.GONE);
                    binding.textRepairTimeValue.setVisibility(View.GONE);
                    binding.textRepairVerValue.setVisibility(View.GONE);
                    binding.tvEditerCheck.setVisibility(View.GONE);
                    binding.tvHistoryVersion.setVisibility(View.GONE);
                    binding.textUnRepair.setVisibility(View.VISIBLE);
                    binding.textUnRepairSet.setVisibility(View.VISIBLE);
                    // Type-8 request keyed on the 求修改器 label, with the same count dialog,
                    // statistic and follow step as the type-7 button.
                    binding.textUnRepairSet.setOnClickListener(v -> {
                        if (DataHelper.getInstance().getUserinfo().getToken()!=null&& !DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
                            CollectData collectData = new CollectData();
                            collectData.setType("8");
                            collectData.setEntityid(gameId);
                            if ("求修改器".equals(binding.textUnRepairSet.getText().toString())){
                                try {
                                    int nums = NumberParseUtil.parseInt(DataHelper.getInstance().getUserinfo().getReelnum(),0);
                                    if (nums>0){
                                        String contentStr = "是否使用加速服务,本次加速期望值*3,剩余加速次数"+nums+"次 ";
                                        CustomDoubleButtomDialog customDoubleButtomDialog = new CustomDoubleButtomDialog(getContext(),
                                                "期望值加速",contentStr,"是","否");
                                        customDoubleButtomDialog.setCanceledOnTouchOutside(false);
                                        customDoubleButtomDialog.setClickDiaogIntface(new CustomDoubleButtomDialog.ClickDiaogIntface() {
                                            @Override
                                            public void clickSure() {
                                                collectData.setStatus("1");
                                                NetSendHope("8",gameId,"1","1");
                                                GlobalStatistics.SendStatisticsInfo(11,"游戏","求修改器", gameId, "0", 0);
                                                if (xsFocusDataDTO !=null&&xsFocusDataDTO.getFocusDataDTO()!=null){
                                                    int statu = xsFocusDataDTO.getFocusDataDTO().getYixiu();
                                                    if (statu ==1){

                                                    }
                                                }
                                                if (XsFragment.this.xsFocusDataDTO !=null&&XsFragment.this.xsFocusDataDTO.getFocusDataDTO()!=null){
                                                    isOperate = true;
                                                    CollectData collectData = new CollectData();
                                                    collectData.setType("1");
                                                    collectData.setEntityid(gameBaseData.getData().getXsOdayData().getID());
                                                    if (xsFocusDataDTO.getFocusDataDTO().getOday()==0){
                                                        NetSendCollect(gameBaseData.getData().getXsOdayData().getID(),"1");
                                                        collectData.setStatus("1");
                                                        DataHelper.getInstance().getUserinfo().setCollectData(collectData);
                                                    }
                                                }
                                            }

                                            @Override
                                            public void clickCancel() {
                                                collectData.setStatus("1");
                                                NetSendHope("8",gameId,"1","0");
                                                GlobalStatistics.SendStatisticsInfo(11,"游戏","求修改器", gameId, "0", 0);
                                                if (xsFocusDataDTO !=null&&xsFocusDataDTO.getFocusDataDTO()!=null){
                                                    int statu = xsFocusDataDTO.getFocusDataDTO().getYixiu();
                                                    if (statu ==1){

                                                    }
                                                }
                                                if (xsFocusDataDTO !=null&&xsFocusDataDTO.getFocusDataDTO()!=null){
                                                    isOperate = true;
                                                    CollectData collectData = new CollectData();
                                                    collectData.setType("1");
                                                    collectData.setEntityid(gameBaseData.getData().getXsOdayData().getID());
                                                    if (xsFocusDataDTO.getFocusDataDTO().getOday()==0){
                                                        NetSendCollect(gameBaseData.getData().getXsOdayData().getID(),"1");
                                                        collectData.setStatus("1");
                                                        DataHelper.getInstance().getUserinfo().setCollectData(collectData);
                                                    }
                                                }
                                            }
                                        });
                                        customDoubleButtomDialog.show();
                                    }else {
                                        collectData.setStatus("1");
                                        NetSendHope("8",gameId,"1","0");
                                        GlobalStatistics.SendStatisticsInfo(11,"游戏","求修改器", gameId, "0", 0);
                                        if (xsFocusDataDTO !=null&&xsFocusDataDTO.getFocusDataDTO()!=null){
                                            int statu = xsFocusDataDTO.getFocusDataDTO().getYixiu();
                                            if (statu ==1){

                                            }
                                        }
                                        if (xsFocusDataDTO !=null&&xsFocusDataDTO.getFocusDataDTO()!=null){
                                            isOperate = true;
                                            CollectData collectData2 = new CollectData();
                                            collectData2.setType("1");
                                            collectData2.setEntityid(gameBaseData.getData().getXsOdayData().getID());
                                            if (xsFocusDataDTO.getFocusDataDTO().getOday()==0){
                                                NetSendCollect(gameBaseData.getData().getXsOdayData().getID(),"1");
                                                collectData2.setStatus("1");
                                                DataHelper.getInstance().getUserinfo().setCollectData(collectData2);
                                            }
                                        }
                                    }
                                }catch (Exception e){
                                    collectData.setStatus("1");
                                    NetSendHope("8",gameId,"1","0");
                                    GlobalStatistics.SendStatisticsInfo(11,"游戏","求修改器", gameId, "0", 0);
                                    if (xsFocusDataDTO !=null&&xsFocusDataDTO.getFocusDataDTO()!=null){
                                        int statu = xsFocusDataDTO.getFocusDataDTO().getYixiu();
                                        if (statu ==1){

                                        }
                                    }
                                    if (xsFocusDataDTO !=null&&xsFocusDataDTO.getFocusDataDTO()!=null){
                                        isOperate = true;
                                        CollectData collectData2 = new CollectData();
                                        collectData2.setType("1");
                                        collectData2.setEntityid(gameBaseData.getData().getXsOdayData().getID());
                                        if (xsFocusDataDTO.getFocusDataDTO().getOday()==0){
                                            NetSendCollect(gameBaseData.getData().getXsOdayData().getID(),"1");
                                            collectData2.setStatus("1");
                                            DataHelper.getInstance().getUserinfo().setCollectData(collectData2);
                                        }
                                    }
                                }
                            }else {
                                collectData.setStatus("0");
                                NetSendHope("8",gameId,"0","0");
                            }
                            DataHelper.getInstance().getUserinfo().setCollectData(collectData);
                        }else {
                            getProtocolLogin();
                        }
                        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    // Plain follow toggle on type 3: status 0 when getYixiu() is 1, otherwise 1,
                    // and no follow of the game itself.
                    binding.textRepairSet.setOnClickListener(v -> {
                        if (DataHelper.getInstance().getUserinfo().getToken()!=null&& !DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
                            if (xsFocusDataDTO !=null&&xsFocusDataDTO.getFocusDataDTO()!=null){
                                CollectData collectData = new CollectData();
                                collectData.setType("3");
                                collectData.setEntityid(gameId);
                                if (xsFocusDataDTO.getFocusDataDTO().getYixiu()==1){
                                    collectData.setStatus("0");
                                    NetSendFocus("3",gameId,"0");
                                }else {
                                    collectData.setStatus("1");
                                    NetSendFocus("3",gameId,"1");
                                }
                                DataHelper.getInstance().getUserinfo().setCollectData(collectData);
                            }
                        }else {
                            getProtocolLogin();
                        }
                        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    if (gameBaseData.getData().getMxinfo() != null && gameBaseData.getData().getMxinfo().getLmaoData() !=null){
                        binding.textUnCatSet.setVisibility(View.GONE);
                    }else {
                        // Same rule: a null getLang() shows the request button.
                        if (data.getLang() != null && data.getLang().contains("中文")) {
                            binding.textUnCatSet.setVisibility(View.GONE);
                        } else {
                            binding.textUnCatSet.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // Underlines the history link text.
                binding.tvHistoryVersion.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                // Each platform row shows only when its price object passes isValidObject, with
                // the local and low prices prefixed by ¥. A row that fails the check is hidden
                // through its own hide method.
                if (gameBaseData != null && gameBaseData.getData()!=null&& ObjectUtils.isValidObject(gameBaseData.getData().getOdayptprice())) {
                    binding.layoutGame.setVisibility(View.VISIBLE);
                    binding.layoutPrice.setVisibility(View.VISIBLE);
                    if (ObjectUtils.isValidObject(gameBaseData.getData().getOdayptprice().getSteamPrice())) {
                        binding.layoutSteamSd.setVisibility(View.VISIBLE);
                        binding.layoutSteamCur.setVisibility(View.VISIBLE);
                        binding.textSteam.setVisibility(View.VISIBLE);
                        binding.viewSteam.setVisibility(View.VISIBLE);
                        binding.textSteamCur.setText("¥" + gameBaseData.getData().getOdayptprice().getSteamPrice().getLocalPrice());
                        binding.textSteamSd.setText("¥" + gameBaseData.getData().getOdayptprice().getSteamPrice().getLowPrice());
                    }else {
                        hideSteamPrice();
                    }

                    if (ObjectUtils.isValidObject(gameBaseData.getData().getOdayptprice().getEpicPrice())) {
                        binding.layoutEpicSd.setVisibility(View.VISIBLE);
                        binding.layoutEpicCur.setVisibility(View.VISIBLE);
                        binding.textEpic.setVisibility(View.VISIBLE);
                        binding.viewEpic.setVisibility(View.VISIBLE);
                        binding.textEpicCur.setText("¥" + gameBaseData.getData().getOdayptprice().getEpicPrice().getLocalPrice());
                        binding.textEpicSd.setText("¥" + gameBaseData.getData().getOdayptprice().getEpicPrice().getLowPrice());
                    }else {
                        hideEpicPrice();
                    }

                    if (ObjectUtils.isValidObject(gameBaseData.getData().getOdayptprice().getSwitchPrice())) {
                        binding.layoutSwitchSd.setVisibility(View.VISIBLE);
                        binding.layoutSwitchCur.setVisibility(View.VISIBLE);
                        binding.textSwitch.setVisibility(View.VISIBLE);
                        binding.viewSwitch.setVisibility(View.VISIBLE);
                        binding.textSwitchCur.setText("¥" + gameBaseData.getData().getOdayptprice().getSwitchPrice().getLocalPrice());
                        binding.textSwtichSd.setText("¥" + gameBaseData.getData().getOdayptprice().getSwitchPrice().getLowPrice());
                    }else {
                        hideSwitchPrice();
                    }

                    if (ObjectUtils.isValidObject(gameBaseData.getData().getOdayptprice().getXboxPrice())) {

                        binding.layoutXboxSd.setVisibility(View.VISIBLE);
                        binding.layoutXboxCur.setVisibility(View.VISIBLE);
                        binding.textXbox.setVisibility(View.VISIBLE);
                        binding.viewXbox.setVisibility(View.VISIBLE);
                        binding.textXboxCur.setText("¥" + gameBaseData.getData().getOdayptprice().getXboxPrice().getLocalPrice());
                        binding.textXboxSd.setText("¥" + gameBaseData.getData().getOdayptprice().getXboxPrice().getLowPrice());
                    }else {
                        hideXBoxPrice();
                    }
                    // The points-store row shows the coin cost; tapping copies the purchase
                    // details into an ExchangeCommodityData and opens the mall detail screen with
                    // request code 100.
                    if (ObjectUtils.isValidObject(gameBaseData.getData().getCoinbuy())){
                        binding.textPointStore.setVisibility(View.VISIBLE);
                        binding.layoutPointStoreCur.setVisibility(View.VISIBLE);
                        binding.viewPointStore.setVisibility(View.VISIBLE);
                        binding.tvPointStoreScore.setText(""+gameBaseData.getData().getCoinbuy().getCoins());
                        binding.tvPointStoreBuy.setOnClickListener(v -> {
                            // This check needs getUserinfo() non-null and a non-null token, since
                            // isEmpty is called on the token directly.
                            if (DataHelper.getInstance().getUserinfo()!=null&&!DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                                Bundle bundle = new Bundle();
                                ExchangeCommodityData exchangeCommodityData = new ExchangeCommodityData();
                                exchangeCommodityData.setId(gameBaseData.getData().getCoinbuy().getId()+"");
                                exchangeCommodityData.setTitle(gameBaseData.getData().getCoinbuy().getCname());
                                exchangeCommodityData.setTotal(gameBaseData.getData().getCoinbuy().getTnum());
                                exchangeCommodityData.setPrize(gameBaseData.getData().getCoinbuy().getCoins());
                                exchangeCommodityData.setGourl(gameBaseData.getData().getCoinbuy().getUrl());
                                exchangeCommodityData.setDimg(gameBaseData.getData().getCoinbuy().getCpic());
                                exchangeCommodityData.setCimg(gameBaseData.getData().getCoinbuy().getCimg());
                                exchangeCommodityData.setContent(gameBaseData.getData().getCoinbuy().getContent());
                                exchangeCommodityData.setSales(gameBaseData.getData().getCoinbuy().getUnum());
                                exchangeCommodityData.setCid(gameBaseData.getData().getCoinbuy().getCid());
                                bundle.putSerializable("data", exchangeCommodityData);
                                bundle.putInt("coins", exchangeCommodityData.getPrize());
                                bundle.putString("id", exchangeCommodityData.getId());
                                Intent intent = new Intent(getContext(), AppMallDetailActivity.class);
                                intent.putExtras(bundle);
                                startActivityForResult(intent,100);
                            } else {
                                getProtocolLogin();
                            }
                            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                        });
                    }else {
                        hideScoreExchange();
                    }
                } else {
                    // With no price data the whole price block and every platform and points row
                    // are hidden.
                    binding.layoutGame.setVisibility(View.GONE);
                    binding.layoutPrice.setVisibility(View.GONE);
                    hideSteamPrice();
                    hideEpicPrice();
                    hideSwitchPrice();
                    hideXBoxPrice();
                    hideScoreExchange();
                }
                // A valid store entry forces the price block visible and fills its row. A null or
                // empty price shows 暂无价格 in the second field, while the first still shows ¥
                // followed by the raw value.
                if (ObjectUtils.isValidObject(gameBaseData.getData().getFhyx())) {
                    binding.layoutGame.setVisibility(View.VISIBLE);
                    binding.layoutPrice.setVisibility(View.VISIBLE);
                    binding.layoutFhscSd.setVisibility(View.VISIBLE);
                    binding.layoutFhscCur.setVisibility(View.VISIBLE);
                    binding.textFhsc.setVisibility(View.VISIBLE);
                    binding.viewFhsc.setVisibility(View.INVISIBLE);
                    binding.tvFhscPrice.setText("¥"+gameBaseData.getData().getFhyx().getPrice());
                    if (gameBaseData.getData().getFhyx().getPrice() == null || gameBaseData.getData().getFhyx().getPrice().isEmpty()) {
                        binding.textFhscSd.setText("暂无价格");
                    } else {
                        binding.textFhscSd.setText("¥" + gameBaseData.getData().getFhyx().getPrice());
                    }
                    // Kept as the fallback preselection for the selection dialog.
                    commodityIdInt = gameBaseData.getData().getFhyx().getCommodityid();
                    // While isUnderExamination is true the buy button is hidden, so the purchase
                    // flow cannot start from this page.
                    if (DataHelper.getInstance().isUnderExamination(getContext())){
                        binding.tvFhscBuy.setVisibility(View.GONE);
                    }else {
                        binding.tvFhscBuy.setVisibility(View.VISIBLE);
                        // Buying starts the chain: getFhscMsg fetches product detail as message
                        // 123, and parseFHDetailJson groups it by platform and opens the selection
                        // dialog.
                        binding.tvFhscBuy.setOnClickListener(v -> {
                            if (DataHelper.getInstance().getUserinfo().getToken()!=null&&!DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                                if (gameBaseData.getData().getFhyx()!=null){
                                    getFhscMsg(gameBaseData.getData().getFhyx().getGameid());
                                }
                                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("buy_game",gameName);
                            }else {
                                getProtocolLogin();
                            }
                            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                        });
                    }
                }else {
                    // Without a store entry the block stays visible only when platform price data
                    // exists, tested here with a plain null check.
                    if (gameBaseData !=null&&gameBaseData.getData()!=null&& gameBaseData.getData().getOdayptprice()!=null){
                        binding.layoutGame.setVisibility(View.VISIBLE);
                        binding.layoutPrice.setVisibility(View.VISIBLE);
                    }else {
                        binding.layoutGame.setVisibility(View.GONE);
                        binding.layoutPrice.setVisibility(View.GONE);
                    }
                    binding.layoutFhscSd.setVisibility(View.GONE);
                    binding.layoutFhscCur.setVisibility(View.GONE);
                    binding.textFhsc.setVisibility(View.GONE);
                    binding.viewFhsc.setVisibility(View.GONE);
                }
                // A null or empty getSaledateList() adds no icons. Each entry's getPt()
                // must be non-null for toLowerCase.
                for(int i=0;data.getSaledateList()!=null && i< data.getSaledateList().size();i++){
                    // Each release entry's platform name is compared case-insensitively with every
                    // known name, and a match adds the white icon at the same index, so PC and pc
                    // entries give one icon. This adds to vImgs without clearing it first.
                    for(int j=0;j<DataHelper.getInstance().getPtnames().length;j++){
                        String pt = data.getSaledateList().get(i).getPt();
                        if (DataHelper.getInstance().getPtnames()[j].toLowerCase().equals(pt.toLowerCase())){
                            //去重
                            if (!isfind(DataHelper.getInstance().getPtimgsW()[j])){
                                vImgs.add(DataHelper.getInstance().getPtimgsW()[j]);
                            }
                        }
                    }
                }
                ArrayList<String> sellLst = new ArrayList<>();
                // getPtIconList() must be non-null; its strings feed the adapter shared by both
                // platform lists.
                for(int i=0;i<data.getPtIconList().size();i++){
                    sellLst.add(data.getPtIconList().get(i) );
                }
                // Each icon row gets its own adapter over the same vImgs list.
                HorizontalScrollViewAdapter_xs_img_pt mAdapter = new HorizontalScrollViewAdapter_xs_img_pt(getContext(),vImgs);
                binding.ptHorizontalScrollView.initDatas(mAdapter);

                HorizontalScrollViewAdapter_xs_img_pt mAdapter2 = new HorizontalScrollViewAdapter_xs_img_pt(getContext(),vImgs);
                binding.ptScrollView.initDatas(mAdapter2);

                platAdapter.setList(sellLst);
                platAdapter.notifyDataSetChanged();

                // Opens the tag editor without a login check.
                binding.clAddTag.setOnClickListener(v -> {
                    startActivity(new Intent(getContext(),TagsAddActivity.class));
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                });

                // Tags, gallery, recommendations and the all-comments link are built last, after
                // the rest of the page is filled.
                initTagData(data.getNewsTag());
                //初始化板块数据
                loadimgdata();
                initImageAdapter();
                // loadData(1) replaces the gallery items after a 30 ms post.
                loadData(1);

                // The recommendation row maps getTjyxes() one to one, so a tapped position indexes
                // the same list.
                initAdAdapter();
                loadAdData(1);

                // Opens every comment for this game in its own screen, without a result code.
                binding.textCommentsAll.setOnClickListener(new OnDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("json",gameId);
                        intent.setClass(getContext(), AppXsCommentsActivity.class);
                        startActivity(intent);
                        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_details","查看全部");
                    }
                });
            }
        }
    }

    /**
     * 隐藏价格
     */
    private void hideSteamPrice() {
        binding.layoutSteamSd.setVisibility(View.GONE);
        binding.layoutSteamCur.setVisibility(View.GONE);
        binding.textSteam.setVisibility(View.GONE);
        binding.viewSteam.setVisibility(View.GONE);
    }

    /**
     * Hides the four views of this platform row, as hideSteamPrice does for its row.
     */
    private void hideEpicPrice() {
        binding.layoutEpicSd.setVisibility(View.GONE);
        binding.layoutEpicCur.setVisibility(View.GONE);
        binding.textEpic.setVisibility(View.GONE);
        binding.viewEpic.setVisibility(View.GONE);
    }

    private void hideSwitchPrice() {
        binding.layoutSwitchSd.setVisibility(View.GONE);
        binding.layoutSwitchCur.setVisibility(View.GONE);
        binding.textSwitch.setVisibility(View.GONE);
        binding.viewSwitch.setVisibility(View.GONE);
    }

    private void hideXBoxPrice() {
        binding.layoutXboxSd.setVisibility(View.GONE);
        binding.layoutXboxCur.setVisibility(View.GONE);
        binding.textXbox.setVisibility(View.GONE);
        binding.viewXbox.setVisibility(View.GONE);
    }

    /**
     * Hides the three views of the points-store row.
     */
    private void hideScoreExchange() {
        binding.textPointStore.setVisibility(View.GONE);
        binding.layoutPointStoreCur.setVisibility(View.GONE);
        binding.viewPointStore.setVisibility(View.GONE);
    }

    /**
     * 组装关注、修改器、汉化信息
     */
    private void updateFocusview() {
        // Does nothing until a code-200 follow-state reply has been parsed. Every send handler's
        // success re-reads the follow state, so this is where the labels catch up with the server.
        if (xsFocusDataDTO != null && xsFocusDataDTO.getFocusDataDTO() != null) {
            if (xsFocusDataDTO.getFocusDataDTO().getCommentData() != null) {
                binding.llScoreNot.setVisibility(View.GONE);
                binding.clScoreReady.setVisibility(View.VISIBLE);
                // A stored rating shows its star level and text. Star 4 sets level 4000 of the
                // ClipDrawable's 10000; 4.5 is cut to 4 before multiplying, because the int cast
                // binds first, giving 4000 too. A zero star hides the number but keeps the rating
                // card.
                if (xsFocusDataDTO.getFocusDataDTO().getCommentData().getStar() != 0) {
                    ClipDrawable drawable = (ClipDrawable) binding.ivMyimageStarO.getDrawable();
                    drawable.setLevel((int) Float.valueOf(xsFocusDataDTO.getFocusDataDTO().getCommentData().getStar()).floatValue() * 1000);
                    binding.tvReadyScore.setText(xsFocusDataDTO.getFocusDataDTO().getCommentData().getStar() + "");
                    binding.tvReadyScore.setVisibility(View.VISIBLE);
                    binding.tvScoreDesc.setText(xsFocusDataDTO.getFocusDataDTO().getCommentData().getContent());
                }else {
                    binding.tvReadyScore.setVisibility(View.GONE);
                }
            } else {
                binding.llScoreNot.setVisibility(View.VISIBLE);
                binding.clScoreReady.setVisibility(View.GONE);
            }

            // getOday() of 0 shows the want-to-play icon; any other value shows the followed icon.
            if (xsFocusDataDTO.getFocusDataDTO().getOday() == 0) {
                binding.imgFollow.setImageResource(R.mipmap.ic_exploregame_wantplay);
            } else {
                binding.imgFollow.setImageResource(R.mipmap.newxs_set_a_xs);
            }

            // Replaces the first follow handler from initView. Following also files the pending
            // requests as that handler does, and unfollowing stops right after the collect call.
            binding.imgFollow.setOnClickListener(v -> {
                if (DataHelper.getInstance().getUserinfo().getToken() == null || DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                    getProtocolLogin();
                } else if (gameBaseData != null && gameBaseData.getData() != null) {
                    if (xsFocusDataDTO != null && xsFocusDataDTO.getFocusDataDTO() != null) {
                        isOperate = true;
                        CollectData collectData = new CollectData();
                        collectData.setType("1");
                        collectData.setEntityid(gameBaseData.getData().getXsOdayData().getID());
                        if (xsFocusDataDTO.getFocusDataDTO().getOday() == 0) {
                            NetSendCollect(gameBaseData.getData().getXsOdayData().getID(), "1");
                            collectData.setStatus("1");
                            // Only a follow, not an unfollow, is reported to analytics.
                            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_details", "游戏详情页关注", gameName);
                        } else {
                            NetSendCollect(gameBaseData.getData().getXsOdayData().getID(), "0");
                            collectData.setStatus("0");
                        }
                        DataHelper.getInstance().getUserinfo().setCollectData(collectData);
                    }

                    if (xsFocusDataDTO.getFocusDataDTO().getOday() == 1) {
                        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    } else { //点击修改器
                        xsFocusDataDTO.getFocusDataDTO().getYixiu();
                        // The same choice as in the first handler: a type-9 request when editor
                        // data exists, else a type-8 request, each only when none is pending.
                        if (gameBaseData.getData().getMxinfo() != null && gameBaseData.getData().getMxinfo().getYixiuData() != null) {
                            if (xsFocusDataDTO != null && xsFocusDataDTO.getFocusDataDTO() != null && xsFocusDataDTO.getFocusDataDTO().getQiugengxin() == 0) {
                                CollectData collectData1 = new CollectData();
                                collectData1.setType("9");
                                collectData1.setEntityid(gameId);
                                collectData1.setStatus("1");
                                DataHelper.getInstance().getUserinfo().setCollectData(collectData1);
                                NetSendUPDATE("9", gameId, "1", "0");
                            }

                        } else {
                            if (xsFocusDataDTO.getFocusDataDTO().getQiuxiugai() == 0) {
                                binding.textUnRepairSet.setText("求修改器");
                                CollectData collectData1 = new CollectData();
                                collectData1.setType("8");
                                collectData1.setEntityid(gameId);
                                collectData1.setStatus("1");
                                NetSendHope("8", gameId, "1", "0");
                                DataHelper.getInstance().getUserinfo().setCollectData(collectData1);
                            }
                        }
                    }
                    if (xsFocusDataDTO.getFocusDataDTO().getQiuhanhua() == 0) {
                        binding.textUnCatSet.setText("求汉化");
                        CollectData collectData1 = new CollectData();
                        collectData1.setType("7");
                        collectData1.setEntityid(gameId);
                        NetSendHope("7", gameId, "1", "0");
                        DataHelper.getInstance().getUserinfo().setCollectData(collectData1);
                    }

                    if (xsFocusDataDTO != null && xsFocusDataDTO.getFocusDataDTO() != null) {
                        xsFocusDataDTO.getFocusDataDTO().getLmao();
                    }
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
            // Each label mirrors one server flag: 0 gives the open text and anything else the done
            // text, which the request buttons test their own label against.
            if (xsFocusDataDTO.getFocusDataDTO().getYixiu() == 0) {
                binding.textRepairSet.setText("关注");
            } else {
                binding.textRepairSet.setText("已关注");
            }
            if (xsFocusDataDTO.getFocusDataDTO().getLmao() == 0) {
                binding.textCatSet.setText("关注");
            } else {
                binding.textCatSet.setText("已关注");
            }
            if (xsFocusDataDTO.getFocusDataDTO().getQiuhanhua() == 0) {
                binding.textUnCatSet.setText("求汉化");
            } else {
                binding.textUnCatSet.setText("已求汉化");
            }
            if (xsFocusDataDTO.getFocusDataDTO().getQiuxiugai() == 0) {
                binding.textUnRepairSet.setText("求修改器");
            } else {
                binding.textUnRepairSet.setText("已求修改器");
            }
            if (xsFocusDataDTO.getFocusDataDTO().getQiugengxin() == 0) {
                binding.tvEditerUpdate.setText("求更新");
            } else {
                binding.tvEditerUpdate.setText("已请求");
            }
        }
    }

    /**
     * 游戏评论信息数据
     */
    private void updateCommentview(List<XSCommentInnerData> commentInnerDataList) {
        // The adapter and its listeners are built on the first reply only; later replies take the
        // else branch and only swap or append data.
        if (mAdapter == null) {
            XSInnearCommentByAdapter.OnItemClickListener onItemListainer = new XSInnearCommentByAdapter.OnItemClickListener() {
                @Override
                public void SharePost(String commentID, String myuid, String title) {
                }

                @Override
                public void OpenInfocenter(String title, String url, String linkurl, String shareUrl) {
                }

                @Override
                public void OpenZone(String json, String id, String ename, String title) {
                }

                @Override
                public void OpenPost(String dapan, String tuid, int save) {
                    // Opening a comment thread uses request code 1, so returning reloads comments
                    // and follow state.
                    Intent intent = new Intent();
                    intent.putExtra("json", dapan);
                    intent.setClass(XsFragment.this.getContext(), AppXsCommentInnerActivity.class);
                    startActivityForResult(intent, 1);
                }

                @Override
                public void PraiseClick(int praiseResult, String jsonStr, String url) {
                    // Forwards the adapter's values unchanged; the reply, message 17, is shown as
                    // a toast.
                    NetSendDing("" + praiseResult, jsonStr, url);
                }

                /**
                 * 分享评论
                 * @param data 评论数据
                 */
                @Override
                public void clickShare(XSCommentInnerData data) {
                    // Fills the hidden share card with this comment's author, star and text, then
                    // opens the share dialog after 200 ms, giving the new content a layout pass
                    // before svAll is captured.
                    if (data != null) {
                        //设置内容。
                        Glide.with(getActivity()).load(data.getAvatar()).into(binding.dyColumnImageShare);
                        binding.dyAuthorShare.setText(data.getUname());
                        // getStar() is a string here. 0 hides the score and divider; any other
                        // value sets the star level as for the user's own rating, so 3.5 gives
                        // 3000.
                        if (!data.getStar().equals("0")) {
                            ClipDrawable drawable = (ClipDrawable) binding.ivMyimageStarOShare.getDrawable();
                            drawable.setLevel((int) NumberParseUtil
                                    .parseFloat(data.getStar(), 0f) * 1000);
                            binding.textPf.setText(data.getStar() + "");
                            binding.ivMyimageLine.setVisibility(View.VISIBLE);
                            binding.textPf.setVisibility(View.VISIBLE);
                        } else {
                            if (data.getStar().equals("0")) {
                                binding.textPf.setText(data.getStar() + "");
                                binding.ivMyimageLine.setVisibility(View.GONE);
                                binding.textPf.setVisibility(View.GONE);
                            } else {
                                binding.ivMyimageLine.setVisibility(View.GONE);
                                binding.textPf.setVisibility(View.GONE);
                            }
                        }
                        binding.tvShareContent.setText(data.getContent());
                        currentShareUid = data.getUid();
                        currentShareId = data.getId();
                        myHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ShareMsg();
                            }
                        }, 200);
                    }
                }

                @Override
                public void clickRewardPoint(XSCommentInnerData data, int position) {
                    // The position is saved even when data is null or the user is signed out;
                    // getRewardPointJson uses it only after a successful reward.
                    rewardPos = position;
                    if (data != null) {
                        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("present", "打赏");
                        if (DataHelper.getInstance().getUserinfo().getToken() == null || DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                            getProtocolLogin();
                        } else {
                            // currentPoint from getAllPoint is passed as the balance; clickSend
                            // forwards a non-null choice to rewardPoints.
                            rewardPointsDialog = new RewardPointsDialog(getActivity(), R.style.MyDialog, currentPoint);
                            rewardPointsDialog.setClickListener(new RewardPointsDialog.ClickListener() {
                                @Override
                                public void clickSend(RewardPointsData data) {
                                    if (data != null) {
                                        rewardPoints(data);
                                    }
                                }
                            });
                            // The comment id is handed to the dialog, which returns it inside the
                            // RewardPointsData sent by rewardPoints.
                            rewardPointsDialog.setData(null, data.getId());
                            rewardPointsDialog.show();

                        }
                    }
                }

                @Override
                public void clickArticle(XSCommentInnerData data, int position) {
                    if (data != null) {
                        // Articles open with type 2 and request code 1.
                        Intent intent = new Intent(getContext(), AppContentActivity.class);
                        intent.putExtra("json", data.getId());
                        intent.putExtra("type", "2");
                        startActivityForResult(intent, 1);
                    }
                }

                @Override
                public void ClickUser(String json) {
                    // Every author id except one fixed account id opens that user's homepage.
                    if (!"8080580".equals(json)) { //用户个人主页
                        Intent intent = new Intent(getContext(), OtherPersonalHomepageActivity.class);
                        intent.putExtra("arg_id", json);
                        startActivity(intent);
                    }
                }

                @Override
                public void login() {
                    getProtocolLogin();
                }
            };

            mAdapter = new XSInnearCommentByAdapter(getContext(), commentInnerDataList);
            mAdapter.setListener(onItemListainer);
            //RecyclerView的管理器
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            // Stable ids and a 20-item view cache cut rebinding while scrolling a long comment
            // list.
            mAdapter.setHasStableIds(true);
            binding.snrRecyclerView.setItemViewCacheSize(20);
            binding.snrRecyclerView.setDrawingCacheEnabled(true);
            binding.snrRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            binding.snrRecyclerView.setLayoutManager(linearLayoutManager);
            binding.snrRecyclerView.setAdapter(mAdapter);
            // Load-more requests the next page while s_page is below totalPage. With totalPage 3
            // it fetches pages 2 and 3, and the next trigger calls loadMoreEnd instead.
            binding.snrRecyclerView.setOnLoadMoreListener(
                    true, 8,
                    new ByRecyclerView.OnLoadMoreListener() {
                        @Override
                        public void onLoadMore() {
                            if (s_page < totalPage) {
                                s_page++;
                                readXSCommentdata();
                            } else {
                                binding.snrRecyclerView.loadMoreEnd();
                            }
                        }
                    }, 10);
        } else {
            // Page 1 replaces the rows only when the reply has some; an empty first page keeps the
            // old rows, and the block below hides the list instead.
            if (s_page == 1) {
                if (commentInnerDataList != null && commentInnerDataList.size() > 0) {
                    mAdapter.setNewData(commentInnerDataList);
                }
            } else if (s_page > 1) {
                if (commentInnerDataList != null && commentInnerDataList.size() > 0) {
                    mAdapter.addData(commentInnerDataList);
                } else {
                    mAdapter.addData(commentInnerDataList);
                }
                if (binding.snrRecyclerView != null)
                    binding.snrRecyclerView.loadMoreComplete();
                // Reaching the last page ends load-more so the list stops asking.
                if (s_page == totalPage) {
                    binding.snrRecyclerView.loadMoreEnd();
                }
            }
        }

        // An empty first page swaps the list for the no-comment view; on later pages only the
        // end-of-list state is updated.
        if (s_page == 1) {
            if (commentInnerDataList == null || commentInnerDataList.size() == 0) {
                binding.nocommentLayout.setVisibility(View.VISIBLE);
                binding.snrRecyclerView.setVisibility(View.GONE);
            } else {
                binding.nocommentLayout.setVisibility(View.GONE);
                binding.snrRecyclerView.setVisibility(View.VISIBLE);
            }
        }else if (s_page == totalPage){
            binding.snrRecyclerView.loadMoreEnd();
        }
        binding.nocommentLayout.setOnClickListener(v -> ThinkingDataAutoTrackHelper.trackViewOnClick(v));
    }

    /**
     * 初始化-广告adapter
     */
    private void initAdAdapter() {
        // The adapter survives later base loads; only its data is replaced by loadAdData.
        if (adapterFileAD == null)
            adapterFileAD = new NewXSFileRecAdapter(getContext());
        binding.adRecycler.horizontalLayoutManager(getContext())//添加布局方式
                .setAdapter(adapterFileAD);
        binding.adRecycler.setHasFixedSize(true);
        binding.adRecycler.setNestedScrollingEnabled(false);
        // Gives the first item a 15 dp left inset and every item a 14 dp right gap.
        binding.adRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            private final int space = UIUtil.dip2px(getContext(), 14);
            private final int spaceStart = UIUtil.dip2px(getContext(), 15);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = spaceStart;
                }
                outRect.right = space;
            }
        });
        adapterFileAD.setRecItemClick(new RecyclerItemCallback<NewXSFileRecAdapter.Item, NewXSFileRecAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, NewXSFileRecAdapter.Item item, int tag, NewXSFileRecAdapter.ViewHolder holder) {
                super.onItemClick(position, item, tag, holder);

                // Tag 0 is a tap on an item; it opens the recommended game's detail screen using
                // the same index into getTjyxes().
                if (tag == 0) {
                    Intent intent = new Intent();
                    intent.putExtra("json", gameBaseData.getData().getTjyxes().get(position).getId());
                    intent.putExtra("index", 0);
                    intent.setClass(getContext(), AppXsActivity.class);
                    startActivity(intent);
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_details","游戏详情跳转",gameBaseData.getData().getTjyxes().get(position).getName());
                }
            }
        });
    }

    /**
     * 加载广告数据
     *
     * @param page 请求页面
     */
    private void loadAdData(int page) {
        // Runs after a 30 ms post. Page 1 replaces the items and later pages append them, then
        // setPage records the page against a total of 100.
        binding.adRecycler.postDelayed(new Runnable() {
            @Override
            public void run() {
                List<NewXSFileRecAdapter.Item> data = buildAdData(page);

                //2.1、如果是加载更多
                if (page > 1) {
                    //2.1.1、将数据加入到适配器
                    adapterFileAD.addData(data);
                }
                //2.2、如果是首次加载
                else {
                    //2.2.1、更新适配器数据
                    adapterFileAD.setData(data);
                }

                binding.adRecycler.setPage(page, 100);
            }
        }, 30);


    }

    /**
     * Builds one item per recommended game, with its name, its image and an empty third field;
     * getTjyxes() must be non-null.
     */
    private List<NewXSFileRecAdapter.Item> buildAdData(int position) {
        List<NewXSFileRecAdapter.Item> datamodels=new ArrayList<>();

        int ilength=gameBaseData.getData().getTjyxes().size();
        for(int i=0;i<ilength;i++)
        {
            XSTjyx xsTjyx=gameBaseData.getData().getTjyxes().get(i);
            NewXSFileRecAdapter.Item item=new NewXSFileRecAdapter.Item(xsTjyx.getName(),xsTjyx.getImg(),"");
            datamodels.add(item);

        }
        return datamodels;
    }

    /**
     * Rebuilds imageArray from scratch, pictures first and then videos. A null picture list
     * returns before clearing and leaves the old entries; the video list must be non-null.
     */
    private void loadimgdata(){
        if(gameBaseData.getData().getPicList()==null)return;
        imageArray.clear();
        for(int i=0;i<gameBaseData.getData().getPicList().size();i++)
        {
            ImageData imageData=new ImageData();
            imageData.ImageUrl=gameBaseData.getData().getPicList().get(i).getImg();
            imageArray.add(imageData);
        }
        for(int j=0;j<gameBaseData.getData().getVideoList().size();j++)
        {
            ImageData imageData=new ImageData();
            XSVideo video=gameBaseData.getData().getVideoList().get(j);
            // A video's image is its pic when present; a non-null vid marks it as a type-1 video
            // playing that address.
            if(video.getPic()!=null)imageData.ImageUrl=video.getPic();
            if(video.getVid()!=null){
                imageData.isVideo=true;
                imageData.videotype=1;
                imageData.videoAddress=video.getVid();
            }
            imageData.videotime=video.getAddtime();
            imageData.videodesc=video.getTitle();
            imageArray.add(imageData);
        }
    }

    private void initImageAdapter(){
        // Set up once; later base loads reuse this adapter, and only loadData refreshes its items.
        if(imageAdapter==null){
            imageAdapter = new NewXsImageAdapter(getContext());

            imageAdapter.setHasStableIds(true);

            binding.recyclerGameImage.horizontalLayoutManager(getContext()).setAdapter(imageAdapter);

            binding.recyclerGameImage.setHasFixedSize(true);
            binding.recyclerGameImage.setNestedScrollingEnabled(false);

            binding.recyclerGameImage.addItemDecoration(new RecyclerView.ItemDecoration() {

                private final int space= UIUtil.dip2px(getContext(),12);
                private final int spaceStart= UIUtil.dip2px(getContext(),15);
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

                    // The first thumbnail gets a 15 dp left inset and every thumbnail a 12 dp
                    // right gap.
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.left = spaceStart;
                    }
                    outRect.right = space;

                }
            });

            imageAdapter.setRecItemClick(new RecyclerItemCallback<NewXsImageAdapter.Item, NewXsImageAdapter.ViewHolder>() {
                @Override
                public void onItemClick(int position, NewXsImageAdapter.Item model, int tag, NewXsImageAdapter.ViewHolder holder) {
                    super.onItemClick(position, model, tag, holder);

                    // Tag 1 is a tap on a thumbnail: it marks that entry chosen, rebuilds the
                    // items so the mark shows, then opens the full viewer.
                    if( tag==1){
                        curPageChoose=position;
                        SetImageChoose();
                        loadData(1);
                        jumpImageShow();
                    }

                }
            });

        }
    }

    /**
     * The viewer receives the whole imageArray as JSON, including the isChoosed mark set by the
     * last tap.
     */
    public void jumpImageShow(){
        Intent intent=new Intent(getContext(),ImageVideoAllActivity.class);
        intent.putExtra("imageData",new Gson().toJson(imageArray));
        startActivity(intent);
        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_details","更多图片和视频");
    }

    /**
     * Exactly the entry at curPageChoose ends up chosen; an index past the end leaves none chosen.
     */
    private void SetImageChoose(){
        for(int i=0;i<imageArray.size();i++)
        {
            if(i==curPageChoose)imageArray.get(i).isChoosed=true;
            else imageArray.get(i).isChoosed=false;
        }
    }

    /**
     * After a 30 ms post, page 1 replaces the items and higher pages append them. The header reads
     * 全部 for an empty gallery and 全部（n） otherwise, and only the non-empty case gets a click
     * handler.
     */
    private void loadData(int page) {
        binding.recyclerGameImage.postDelayed(new Runnable() {
            @Override
            public void run() {
                List<NewXsImageAdapter.Item> data = buildData(page);
                if (page> 1) {
                    imageAdapter.addData(data);
                } else {
                    imageAdapter.setData(data);
                }

                binding.recyclerGameImage.setPage(page, 100);
                if(data.size()==0){
                    binding.tvImageNum.setText("全部");
                }else{
                    binding.tvImageNum.setText("全部（"+data.size()+"）");

                    binding.tvImageNum.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            jumpImageShow();
                            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    });
                }

            }
        }, 30);
    }

    private List<NewXsImageAdapter.Item> buildData(int position) {
        List<NewXsImageAdapter.Item> datamodels = new ArrayList<>();
        // One item per imageArray entry, carrying its image, video flag and chosen mark in the
        // same order.
        for (int i = 0; i < imageArray.size(); i++) {
            ImageData imageData=imageArray.get(i);
            NewXsImageAdapter.Item item = new NewXsImageAdapter.Item(imageData.ImageUrl, imageData.isVideo,imageData.isChoosed);
            datamodels.add(item);
        }
        return datamodels;
    }

    /**
     * A null or empty string adds nothing. Otherwise the tags are split on commas: RPG,Action
     * gives two, a,,b gives a, an empty tag and b, and a trailing comma adds nothing. They are
     * appended to vmytags and also added as LinearTextView chips to lwlTaglist.
     */
    private void initTagData(String tags){
        if(tags==null || tags.isEmpty())return;
        String[] arrays=tags.split(",");
        for(int i=0;i<arrays.length;i++)
        {
            vmytags.add(arrays[i]);
        }
        //initDatas方法是初始化数据
        HorizontalScrollViewAdapter_xs_tag_white adapterxstag = new HorizontalScrollViewAdapter_xs_tag_white(getContext(), vmytags);
        binding.myviewTag.initDatas(adapterxstag);
        if(arrays!=null && arrays.length!=0){
            for (String tagText:
                    arrays) {
                LinearTextView tv=new LinearTextView(getActivity());
                tv.setType(1);
                tv.setData(tagText);
                binding.lwlTaglist.addView(tv);
            }
        }
    }

    /**
     * Linear scan over vImgs; the comparison is by value because each Integer unboxes against the
     * int argument.
     */
    public boolean isfind(int imgid){
        for(int i=0;i<vImgs.size();i++)
        {
            if(vImgs.get(i)==imgid){
                return true;
            }
        }
        return false;
    }

    /**
     * Base data request; the reply arrives as message 3.
     */
    private void readXSBasedata(){
        NetThread thread = new NetThread(myHandler);
        thread.SetParamByXS(3, gameId);
        thread.start();
    }

    /**
     * Needs getUserinfo() non-null and a non-null token; the reply arrives as message 48.
     */
    private void readSteamTime(){
        if(DataHelper.getInstance().getUserinfo()!=null && !DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
            NetThread thread = new NetThread(myHandler);
            thread.SetParamBySteamTime(48, gameId, DataHelper.getInstance().getUserinfo().getToken());
            thread.start();
        }
    }

    /**
     * Only a code-200 reply changes the text. Null, empty or 0.00 show 暂无数据, and anything else
     * gets an h suffix, so 12.5 shows 12.5h; parse errors leave the text as it was.
     */
    private void praseSteamTimeJson(String json){
        if(json==null || json.isEmpty())return;
        try {
            SteamGameTimeData data = new Gson().fromJson(json, SteamGameTimeData.class);
            if (data != null && data.getCode() == 200) {
                if(data.getData()==null || data.getData().isEmpty()){
                    binding.textOnline.setText("暂无数据");
                }else {
                    if (data.getData() == null || "0.00".equals(data.getData())) binding.textOnline.setText("暂无数据");
                    else binding.textOnline.setText(data.getData()+"h");
                }
            }
        }catch (Exception e){

        }
    }

    /**
     * Sent even without a token, but getUserinfo() must be non-null; the reply arrives as message
     * 19.
     */
    private void readXSFocusdata(){
        NetThread thread = new NetThread(myHandler);
        thread.SetParamByXSFocus(19, DataHelper.getInstance().getUserinfo().getToken(),gameId);
        thread.start();
    }

    /**
     * Requests page s_page in the current order; the reply is message 5, and updateCommentview
     * chooses replace or append from s_page.
     */
    private void readXSCommentdata(){
        NetThread thread = new NetThread(myHandler);
        thread.SetParamByXSComment(5, gameId,order,"1",s_page);
        thread.start();
    }

    /**
     * Editor detail request for the given id; the reply arrives as message 106 and is parsed by
     * RetModMsg.
     */
    private void getModdetaiMsg(String mid){
        NetThread thread = new NetThread(myHandler);
        thread.SetModMsg(106, mid);
        thread.start();
    }

    /**
     * The code is read with a JSONObject before the full Gson parse, so a non-200 reply keeps the
     * previous gameBaseData. json must be non-null, because isEmpty is called on it first.
     */
    private void getXSBaseData(String json){
        if(json.isEmpty())return;
        try {
            JSONObject jsonObject=new JSONObject(json);
            if(jsonObject.getInt("code")!=200)return;

            if(json==null || "".equals(json))return;
            gameBaseData=new Gson().fromJson(json,XSBaseData.class);
            if(gameBaseData!=null){
                if(gameBaseData.getCode()==200){
                    updatebaseViews();
                }
            }
        } catch (JSONException e) {
        }
    }

    /**
     * totalPage is updated before updateCommentview runs, so its last-page checks use this reply's
     * count.
     */
    private void getXSCommenetData(String json){
        if(json.isEmpty())return;
        try {
            JSONObject jsonObject=new JSONObject(json);
            if(jsonObject.getInt("code")!=200)return;
            if(json==null || "".equals(json))return;

            XSCommentData xsCommentData=new Gson().fromJson(json,XSCommentData.class);

            if(xsCommentData!=null){
                if(xsCommentData.getCode()==200 ){
                    totalPage = xsCommentData.getData().getTotalpage();
                    updateCommentview(xsCommentData.getData().getXsCommentInnerDataList());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void getXSCommenetMoreData(String json){
        if(json.isEmpty())return;
        try {
            JSONObject jsonObject=new JSONObject(json);
            if(jsonObject.getInt("code")!=200)return;

            if(json==null || "".equals(json))return;
            XSCommentData xsCommentData=new Gson().fromJson(json,XSCommentData.class);

            if(xsCommentData!=null){
                xsCommentData.getCode();
            }
        } catch (JSONException e) {
        }
    }

    /**
     * A code-200 reply shows the data text and adds one to the rewarded row: a count of 4 becomes
     * 5, and a non-numeric count becomes 1 because parseInt falls back to 0. Other codes show msg.
     * mAdapter must already exist.
     */
    private void getRewardPointJson(String json){
        try{
            JSONObject object=new JSONObject(json);
            String msg="";
            if(object.getInt("code")==200){
                msg=object.getString("data");
                if(rewardPos<mAdapter.getItemCount()){
                    try{
                        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("present","打赏成功",rewardData.getPoint());
                        int score= NumberParseUtil.parseInt(mAdapter.getData().get(rewardPos).getDashang(),0);
                        mAdapter.getData().get(rewardPos).setDashang((score+1)+"");
                        mAdapter.notifyItemChanged(rewardPos);
                    }catch (Exception ignored){
                    }
                }
            }else {
                msg=object.getString("msg");
            }
            showTostView(msg);
        }catch (JSONException e){
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Skipped without a signed-in user; the reply arrives as message 88.
     */
    private void getAllPoint(){
        if(DataHelper.getInstance().getUserinfo()==null ||DataHelper.getInstance().getUserinfo().getToken().isEmpty() )return;
        NetThread thread = new NetThread(myHandler);
        thread.SetParamGradeBaseMsg(88,DataHelper.getInstance().getUserinfo().getToken());
        thread.start();
    }

    /**
     * Only a code-200 reply with base info sets currentPoint; any other reply keeps the previous
     * balance.
     */
    private void praseUserPointJson(String json){
        if(json==null || "".equals(json))return;

        try {
            GradeResultData gradeResultData=new Gson().fromJson(json,GradeResultData.class);
            if(gradeResultData!=null && gradeResultData.getData()!=null&& gradeResultData.getCode()==200){
                if(gradeResultData.getData().getBaseinfo()!=null){
                    currentPoint=gradeResultData.getData().getBaseinfo().getCoins();
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Page 1 replaces the thread list and later pages append to it. A non-200 reply steps s_page
     * back by one when it is above 1, from 3 to 2 for example, so the next load-more asks for the
     * same page again.
     */
    private void getJson(String json) {
        if(json==null || "".equals(json)){
            if(commentHotRecycler!=null){
                commentHotRecycler.loadMoreFail();
            }
            return ;
        }
        if(!GsonCodeUtil.getInstance().isJSONValid(json))return;
        RecommentListData recommentListData=new Gson().fromJson(json,RecommentListData.class);

        if(recommentListData!=null && recommentListData.getData()!=null ){
            if(recommentListData.getCode()==200 ){
                if(s_page>1){
                    adapter.addData(recommentListData.getData().getThreadList());
                    adapter.setTopicDTOList(recommentListData.getData().getTopic());
                    if(commentHotRecycler!=null){
                        commentHotRecycler.loadMoreComplete();
                    }
                }else{
                    adapter.setNewData(recommentListData.getData().getThreadList());
                    adapter.setTopicDTOList(recommentListData.getData().getTopic());
                }
            }else {
                if(s_page>1){
                    s_page-=1;
                }
                if(commentHotRecycler!=null){
                    commentHotRecycler.loadMoreFail();
                }
            }
        }
    }

    /**
     * A code-200 reply replaces xsFocusDataDTO and redraws every label through updateFocusview.
     */
    private void getXSFocusData(String json){
        if(json.isEmpty())return;
        try {
            JSONObject jsonObject=new JSONObject(json);
            if(jsonObject.getInt("code")!=200)return;

            if(json==null || "".equals(json))return;
            xsFocusDataDTO=new Gson().fromJson(json,XSFocusDataDTO.class);
            if(xsFocusDataDTO!=null){
                if(xsFocusDataDTO.getCode()==200){
                    updateFocusview();
                }
            }
        } catch (JSONException e) {
        }
    }

    /**
     * Parsed with a lenient Gson reader. modifiedData is kept whatever the status, but only status
     * 1 with data updates the version row.
     */
    private void RetModMsg(String json){
        if(json==null || "".equals(json))return;

        if(!GsonCodeUtil.getInstance().isJSONValid(json))return;

        try{
            Gson gson=new GsonBuilder().setLenient().create();
            modifiedData=gson.fromJson(json,ModifiedData.class);
            if(modifiedData!=null && modifiedData.getData()!=null){
                if(modifiedData.getStatus()==1){
                    initModData(modifiedData);
                }
            }
        }catch (Exception e){
            Log.e("msg","error"+e.getMessage());
        }
    }

    /**
     * Uses the newest entry, index 0. Everything from the first ( onward is cut from the version:
     * 1.2.3(beta) shows 1.2.3, while a bare ( splits to an empty array and shows an empty version.
     * getVersion() must be non-null.
     */
    private void initModData(ModifiedData modifiedData){
        if(modifiedData.getData().getModlist().size()>0){
            String ver=modifiedData.getData().getModlist().get(0).getVersion();
            if(ver.contains("(")){
                String[] vers=ver.split("\\(");
                if(vers.length>0){
                    ver=vers[0];
                }else{
                    ver="";
                }

            }

            binding.textRepairModifyValue.setText(modifiedData.getData().getModlist().get(0).getNum());
            binding.textRepairVerValue.setText(ver);
            binding.textRepairTimeValue.setText(UtilURL.getTimeStr(modifiedData.getData().getModlist().get(0).getUptime()));

        }
    }

    /**
     * Callers pass the collect type, the game id and the new status, which go to the shared
     * collect endpoint; the reply arrives as message 101.
     */
    private void NetSendFocus(String title,String type,String imgurl){
        NetThread thread = new NetThread(myHandler);
        thread.SetPostParamByUserCollectOper(101, DataHelper.getInstance().getUserinfo().getToken(),title,type,imgurl,"");
        thread.start();
    }

    /**
     * Handles messages 101 and 102: success shows the data text and re-reads the follow state, and
     * failure shows msg.
     */
    private void RetSendFocusComment(String json){
        try{
            JSONObject object=new JSONObject(json);
            String msg="";
            if(object.getInt("code")==200){
                msg=object.getString("data");
                readXSFocusdata();
            }else {
                msg=object.getString("msg");
            }
            showTostView(msg);
        }catch (JSONException e){
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Callers pass type 9, the game id, the new status and, as the last value, 1 only when the
     * user confirmed the count dialog; the reply arrives as message 105.
     */
    private void NetSendUPDATE(String title,String type,String uid,String imgurl){
        NetThread thread = new NetThread(myHandler);
        thread.SetPostParamByUserCollectOper(105, DataHelper.getInstance().getUserinfo().getToken(),title,type,uid,imgurl);
        thread.start();
    }

    private void RetSendUpdateComment(String json){
        try{
            JSONObject object=new JSONObject(json);
            String msg="";
            if(object.getInt("code")==200){
                msg=object.getString("data");
                readXSFocusdata();
            }else {
                msg=object.getString("msg");
            }
            showTostView(msg);
        }catch (JSONException e){
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Follows or unfollows the game itself, sending type 1, the game's ID from the base data and
     * the status; the reply arrives as message 102.
     */
    private void NetSendCollect(String title,String type){
        NetThread thread = new NetThread(myHandler);
        thread.SetPostParamByUserCollectOper(102, DataHelper.getInstance().getUserinfo().getToken(),"1",title,type,"");
        thread.start();
    }
    /**
     * Success also refreshes the user info, whose getReelnum() the count dialogs read, then
     * re-reads the follow state.
     */
    private void RetSendHopeComment(String json){
        try{
            JSONObject object=new JSONObject(json);
            String msg="";
            if(object.getInt("code")==200){
                getMyInfo();
                msg=object.getString("data");

                readXSFocusdata();
            }else {
                msg=object.getString("msg");
            }
            showTostView(msg);
        }catch (JSONException e){
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Callers pass type 7 or 8, the game id, the status and, last, 1 only when the user confirmed
     * the count dialog; the reply arrives as message 104.
     */
    private void NetSendHope(String entityid, String value, String account, String type) {
        NetThread netThread = new NetThread(myHandler);
        netThread.SetPostParamByUserCollectOper(104, DataHelper.getInstance().getUserinfo().getToken(), entityid, value, account, type);
        netThread.start();
    }


    /**
     * Sends the adapter's praise values; the reply arrives as message 17 and is shown by
     * RetSendComment.
     */
    private void NetSendDing(String answerid, String commentid, String plat) {
        NetThread netThread = new NetThread(myHandler);
        netThread.SetPostParamByFeedearnCommentOper(17, DataHelper.getInstance().getUserinfo().getToken(), answerid, commentid, plat, "");
        netThread.start();
    }

    /**
     * Sends the chosen reward for the comment id held in mData; the reply arrives as message 91.
     */
    private void rewardPoints(RewardPointsData mData) {
        rewardData = mData;
        NetThread netThread = new NetThread(myHandler);
        netThread.SetPostParamByFeedearnCommentOper(91, DataHelper.getInstance().getUserinfo().getToken(), "5", mData.getId(), "positive", mData.getPoint());
        netThread.start();
    }


    /**
     * Shows data on code 200 and msg otherwise.
     */
    private void RetSendComment(String result) {
        try {
            JSONObject dataJson = new JSONObject(result);
            String retstr = "";
            int code = dataJson.getInt("code");
            if (code == 200) {
                retstr = dataJson.getString("data");
            } else {
                retstr = dataJson.getString("msg");
            }
            showTostView(retstr);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 登录，未同意协议时先弹出协议窗口
     */
    private void getProtocolLogin() {
        // Until the protocol is accepted a popup asks first. Any index other than 0 stores the
        // acceptance, starts third-party setup and opens login with request code 1. The popup is
        // anchored under layoutAll after a 30 ms post.
        if (!DataHelper.getInstance().getProtocol()) {
            Private_popWindow.OnItemClickListener itemsOnClick = index -> {
                if (index != 0) {
                    DataHelper.getInstance().saveProtocol(true);
                    App mUilApplication = ApplicationUtil.getUILApplication(getActivity());
                    if (mUilApplication != null) {
                        mUilApplication.initThird();
                    }
                    Intent intent = new Intent();
                    intent.setClass(getContext(), AppLoginActivity.class);
                    startActivityForResult(intent, 1);
                }
            };

            Private_popWindow menuWindow = new Private_popWindow(itemsOnClick, getContext());
            binding.layoutAll.postDelayed(() -> menuWindow.showAsDropDown(binding.layoutAll), 30);
        } else {
            // 登录
            Intent intent = new Intent();
            intent.setClass(getContext(), AppLoginActivity.class);
            startActivityForResult(intent, 1);
        }
    }

    /**
     * Centred on screen with zero offsets.
     */
    public void showTostView(String msg) {
        if (showToast != null) {
            showToast.cancel();
        }
        showToast = new Toast(getActivity());
        showToast.setDuration(android.widget.Toast.LENGTH_SHORT);
        int xOffset = 0; // 根據需求自己设置对应的距离
        int yOffset = 0; // 根據需求自己设置对应的距离
        showToast.setGravity(Gravity.CENTER, xOffset, yOffset);
        showToast.setText(msg);
        showToast.show();
    }

    /**
     * 复制网址，提示在浏览器打开
     */
    public void copyUrlOpen() {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText("https://www.shop-portal.example");
        GlobalToast.showToast("已复制网址，请在浏览器打开");
    }


    /**
     * 获取个人信息
     */
    public void getMyInfo() {
        if (DataHelper.getInstance().getUserinfo() == null)
            return;
        // Needs a non-null token; the reply arrives as message 20.
        if (!DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
            NetThread netThread = new NetThread(myHandler);
            netThread.getMyInfo(20, DataHelper.getInstance().getUserinfo().getToken());
            netThread.start();
        }
    }

    /**
     * 解析我的信息
     */
    private void parseInfoJson(String msg) {
        // Only a code-200 reply with data updates the cached user. Sex is written only for a
        // non-empty value, 男 mapping to 1 and anything else to 0; setReelnum refreshes the count
        // the request dialogs read.
        if (msg != null && !"".equals(msg)) {
            int code = GsonCodeUtil.getInstance().parseCode(msg);
            if (code == 200) {
                Gson gson = new Gson();
                MyInfoData infoData = gson.fromJson(msg, MyInfoData.class);
                if (infoData != null) {
                    if (infoData.getData() != null) {
                        // 保存信息
                        DataHelper.getInstance().getUserinfo().setUsername(infoData.getData().getUserName());
                        DataHelper.getInstance().getUserinfo().setSteamid(infoData.getData().getSteamid());
                        DataHelper.getInstance().getUserinfo().setAlertsignin(infoData.getData().getAlertsignin());
                        if (infoData.getData().getSex() != null && !"".equals(infoData.getData().getSex())) {
                            int sex = 0;
                            if ("男".equals(infoData.getData().getSex())) {
                                sex = 1;
                            }
                            DataHelper.getInstance().getUserinfo().setSex(sex);
                        }
                        DataHelper.getInstance().getUserinfo().setReelnum(infoData.getData().getReelnum());
                    }
                }
            }
        }
    }

    /**
     * Callers pass the store entry's game id here; the reply arrives as message 123.
     */
    public void getFhscMsg(String steamid) {
        if (DataHelper.getInstance().getUserinfo() == null)
            return;
        if (!DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
            NetThread netThread = new NetThread(myHandler);
            netThread.SetParamGetFHGamedetail(123, DataHelper.getInstance().getUserinfo().getToken(), steamid);
            netThread.start();
        }
    }

    /**
     * Status 1 with data groups the products by platform, keeps them in gameProduct and opens the
     * selection dialog with no action id. Other statuses show a non-empty msg, and parse errors
     * are ignored.
     */
    private void parseFHDetailJson(String msg) {
        if (msg != null && !"".equals(msg)) {
            try {
                Gson gson = new Gson();
                ProductData productData = gson.fromJson(msg, ProductData.class);

                if (productData != null) {
                    if (productData.getStatus() == 1) {
                        if (productData.getData() != null) {
                            if (productData != null) {
                                gameProduct = new GameProduct();
                                Map<String, List<GameCommodity>> gameProducts = PlatformUtil.groupByPlatform(productData);
                                gameProduct.setPlat(gameProducts);
                                showSelectDialogNew(gameProduct, 1, null);
                            }
                        }
                    } else {
                        if (productData.getMsg() != null && !productData.getMsg().isEmpty()) {
                            GlobalToast.showToast(productData.getMsg());
                        }
                    }
                }

            } catch (Exception e) {
            }
        }
    }

    /**
     * Replaces coupon only when the reply parses to a non-null object; errors are logged and the
     * old coupon kept.
     */
    private void praseCouponJson2(String msg) {
        if (msg != null && !"".equals(msg)) {
            try {
                Gson gson = new Gson();
                GameCouponAllData couponAllData = gson.fromJson(msg, GameCouponAllData.class);
                if (couponAllData != null) {
                    coupon = couponAllData.getCoupon();
                }
            } catch (Exception e) {
                Log.e("msg", "错误 " + e.getMessage());
            }
        }
    }


    /**
     * Picks the preselected commodity. With no actionFromId it takes the host activity's
     * commodityId extra; otherwise the first commodity across all platforms whose id equals
     * actionFromId. If neither yields one, commodityIdInt is used. While a dialog is already
     * showing, it returns without opening another.
     */
    private void showSelectDialogNew(GameProduct gameProduct, int fromNo, String actionFromId) {

        String defaultCommodityId = null;

        try {


            if (actionFromId == null) {
                String idIntent = getActivity().getIntent().getStringExtra("commodityId");
                if (idIntent != null && !"".equals(idIntent)) {
                    defaultCommodityId = idIntent;
                }
            } else if (gameProduct != null) {
                Map<String, List<GameCommodity>> gameProducts = gameProduct.getPlat();
                if (gameProducts != null && !gameProducts.isEmpty()) {
                    for (List<GameCommodity> commodityList : gameProducts.values()) {
                        if (commodityList == null || commodityList.isEmpty())
                            continue;
                        for (GameCommodity commodity : commodityList) {
                            if (commodity == null)
                                continue;
                            if (TextUtils.equals(actionFromId, commodity.getCommodityid())) {
                                defaultCommodityId = commodity.getCommodityid();
                                break;
                            }
                        }
                        if (defaultCommodityId != null) {
                            break;
                        }
                    }
                }
            }

        } catch (Exception e) {

        }

        // For an action-driven call the previous dialog's product and platform picks are cleared
        // first.
        if (actionFromId != null && mSelectNewDialog != null) {
            mSelectNewDialog.setmCurrentProduct(null);
            mSelectNewDialog.setmCurrentPlat(null);
        }
        if (defaultCommodityId == null || "".equals(defaultCommodityId)) {
            defaultCommodityId = commodityIdInt;
        }

        if (mSelectNewDialog != null && mSelectNewDialog.isShowing()) {
            return;
        }


        mSelectNewDialog = new GameDetailSelectGoodsNewDialog(getContext(), coupon)
                .setCallback((couponid, commodity, number) -> {
                    String commodityId = getActivity().getIntent().getStringExtra("commodityId");

                    if (this.gameProduct != null) {
                        Map<String, List<GameCommodity>> gameProducts = this.gameProduct.getPlat();
                        if (gameProducts != null && !gameProducts.isEmpty()) {
                            Collection<List<GameCommodity>> collection = gameProducts.values();
                            for (List<GameCommodity> commodityList : collection) {
                                if (commodityList == null || commodityList.isEmpty())
                                    continue;
                                for (GameCommodity mCommodity : commodityList) {
                                    if (mCommodity != null && TextUtils.equals(commodityId, mCommodity.getCommodityid())) {
                                        if (mCommodity.getStoreStatus() != null && mCommodity.getStoreStatus() == 0) {
                                            return true;
                                        }
                                    }
                                }
                            }
                        }

                        couponid = mSelectNewDialog.getCouponid();
                        currentCouponList = mSelectNewDialog.getGameCoupons();

                        if (commodity != null) {
                            // Commodity 123 with quantity 2 gives 123-2.
                            idStr = commodity.getCommodityid() + "-" + number;
                            priceStr = PriceUtil.calculateTotalPrice(commodity.getCouponPrice(), number);
                            createTempOrder();
                        }
                    }

                    return true;
                });

        mSelectNewDialog.setPreSelectedCommodityIfNotExists(defaultCommodityId)
                .setProduct(gameProduct)
                .show();
    }

    /**
     * Passes the order key twice, as id from the order reply and as idstr from the field, along
     * with the price and coupons saved on confirm and the raw order JSON.
     */
    private void jumpToBuyNowActivity(String idStr, String couponid, String orderData) {
        Intent intent = new Intent(getActivity(), BuynowActivity.class);
        intent.putExtra("id", idStr);
        intent.putExtra("couponid", couponid);
        intent.putExtra("gamecoupon", (Serializable) currentCouponList);
        intent.putExtra("price", priceStr);
        intent.putExtra("idstr", this.idStr);
        intent.putExtra("orderdata", orderData);
        startActivity(intent);
    }

    /**
     * Reads the six numbered slots of the tool data into gjData in order, skipping any slot whose
     * name is null or empty, so two named slots give two list items.
     */
    private void getToolData(XSToolsData data) {
        gjData.clear();
        XSToolsDetailData toolsData = new XSToolsDetailData();
        toolsData.setId(data.getId());
        toolsData.setModelid(data.getModelid());
        toolsData.setXbid(data.getXbid());
        toolsData.setTransparent(data.getTransparent1());
        toolsData.setUrl(data.getGjurl1());
        toolsData.setPic(data.getGjlogo1());
        toolsData.setName(data.getGjname1());
        toolsData.setShortcut(data.getShortcut1());
        toolsData.setShortcutlogo(data.getShortcutlogo1());
        toolsData.setLogin(data.getLogin1());
        if (data.getGjname1() != null && !"".equals(data.getGjname1())) {
            gjData.add(toolsData);
        }

        XSToolsDetailData toolsData2 = new XSToolsDetailData();
        toolsData2.setId(data.getId());
        toolsData2.setModelid(data.getModelid());
        toolsData2.setXbid(data.getXbid());
        toolsData2.setTransparent(data.getTransparent2());
        toolsData2.setUrl(data.getGjurl2());
        toolsData2.setPic(data.getGjlogo2());
        toolsData2.setName(data.getGjname2());
        toolsData2.setShortcut(data.getShortcut2());
        toolsData2.setShortcutlogo(data.getShortcutlogo2());
        toolsData2.setLogin(data.getLogin2());
        if (data.getGjname2() != null && !"".equals(data.getGjname2())) {
            gjData.add(toolsData2);
        }

        XSToolsDetailData toolsData3 = new XSToolsDetailData();
        toolsData3.setId(data.getId());
        toolsData3.setModelid(data.getModelid());
        toolsData3.setXbid(data.getXbid());
        toolsData3.setTransparent(data.getTransparent3());
        toolsData3.setUrl(data.getGjurl3());
        toolsData3.setPic(data.getGjlogo3());
        toolsData3.setName(data.getGjname3());
        toolsData3.setShortcut(data.getShortcut3());
        toolsData3.setShortcutlogo(data.getShortcutlogo3());
        toolsData3.setLogin(data.getLogin3());
        if (data.getGjname3() != null && !"".equals(data.getGjname3())) {
            gjData.add(toolsData3);
        }

        XSToolsDetailData toolsData4 = new XSToolsDetailData();
        toolsData4.setId(data.getId());
        toolsData4.setModelid(data.getModelid());
        toolsData4.setXbid(data.getXbid());
        toolsData4.setTransparent(data.getTransparent4());
        toolsData4.setUrl(data.getGjurl4());
        toolsData4.setPic(data.getGjlogo4());
        toolsData4.setName(data.getGjname4());
        toolsData4.setShortcut(data.getShortcut4());
        toolsData4.setShortcutlogo(data.getShortcutlogo4());
        toolsData4.setLogin(data.getLogin4());
        if (data.getGjname4() != null && !"".equals(data.getGjname4())) {
            gjData.add(toolsData4);
        }

        XSToolsDetailData toolsData5 = new XSToolsDetailData();
        toolsData5.setId(data.getId());
        toolsData5.setModelid(data.getModelid());
        toolsData5.setXbid(data.getXbid());
        toolsData5.setTransparent(data.getTransparent5());
        toolsData5.setUrl(data.getGjurl5());
        toolsData5.setPic(data.getGjlogo5());
        toolsData5.setName(data.getGjname5());
        toolsData5.setShortcut(data.getShortcut5());
        toolsData5.setShortcutlogo(data.getShortcutlogo5());
        toolsData5.setLogin(data.getLogin5());
        if (data.getGjname5() != null && !"".equals(data.getGjname5())) {
            gjData.add(toolsData5);
        }

        XSToolsDetailData toolsData6 = new XSToolsDetailData();
        toolsData6.setId(data.getId());
        toolsData6.setModelid(data.getModelid());
        toolsData6.setXbid(data.getXbid());
        toolsData6.setTransparent(data.getTransparent6());
        toolsData6.setUrl(data.getGjurl6());
        toolsData6.setPic(data.getGjlogo6());
        toolsData6.setName(data.getGjname6());
        toolsData6.setShortcut(data.getShortcut6());
        toolsData6.setShortcutlogo(data.getShortcutlogo6());
        toolsData6.setLogin(data.getLogin6());
        if (data.getGjname6() != null && !"".equals(data.getGjname6())) {
            gjData.add(toolsData6);
        }
    }

    /**
     * 查找是否有地图数据
     */
    private XSToolsDetailData findToolsMap() {
        // Returns the first slot whose name contains 地图, or null when none does, which includes an
        // empty gjData.
        boolean isFind = false;
        XSToolsDetailData mapData = new XSToolsDetailData();
        if (gjData != null) {
            for (int i = 0; i < gjData.size(); i++) {
                if (gjData.get(i).getName() != null && gjData.get(i).getName().contains("地图")) {
                    mapData = gjData.get(i);
                    isFind = true;
                    break;
                }
            }
        }
        if (isFind) {
            return mapData;
        } else {
            return null;
        }
    }

    /**
     * Configures the embedded tool page once per view: JavaScript on, zoom off, file and file-URL
     * access off, wide viewport with overview mode, and mixed content always allowed.
     */
    private void initMapWebView() {
        binding.webTools.getSettings().setJavaScriptEnabled(true);
        binding.webTools.getSettings().setSupportZoom(false);
        binding.webTools.getSettings().setDisplayZoomControls(false);
        binding.webTools.getSettings().setNeedInitialFocus(false);
        binding.webTools.getSettings().setPluginState(WebSettings.PluginState.ON);
        binding.webTools.getSettings().setAllowFileAccess(false);//拦截file://协议
        binding.webTools.getSettings().setAllowUniversalAccessFromFileURLs(false);
        binding.webTools.getSettings().setAllowFileAccessFromFileURLs(false);
        binding.webTools.getSettings().setBuiltInZoomControls(false);
        binding.webTools.getSettings().setLoadWithOverviewMode(true);
        binding.webTools.getSettings().setUseWideViewPort(true);
        binding.webTools.getSettings().setLoadsImagesAutomatically(true);
        binding.webTools.getSettings().setBlockNetworkImage(false);
        binding.webTools.requestFocusFromTouch();
        binding.webTools.getSettings().setTextZoom(100);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.webTools.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Remote WebView debugging is turned on only when the app is built debuggable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && getContext() != null
                && (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // Drops the alpha byte of the resource colour: 0xFFFFFFFF gives ffffffff, substring 2 to 8
        // gives ffffff, and the background becomes #ffffff.
        String str = "#" + Integer.toHexString(getResources().getColor(R.color.dn_color_white)).substring(2, 8);
        binding.webTools.setBackgroundColor(Color.parseColor(str));
        // On Android 10 and later forced dark rendering is turned off in both night and day mode,
        // wherever the WebView allows it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //深色主题下
            int currentMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            if (currentMode == Configuration.UI_MODE_NIGHT_YES) {
                boolean forceDarkAllowed = binding.webTools.isForceDarkAllowed();
                //关闭网页黑暗模式
                if (forceDarkAllowed) {
                    binding.webTools.getSettings().setForceDark(WebSettings.FORCE_DARK_OFF);
                }
            } else {
                //关闭网页黑暗模式
                boolean forceDarkAllowed = binding.webTools.isForceDarkAllowed();
                //如果支持
                if (forceDarkAllowed) {
                    binding.webTools.getSettings().setForceDark(WebSettings.FORCE_DARK_OFF);
                }
            }
        }
        // The custom client keeps non-web links out of the WebView; the chrome client keeps the
        // default alert and progress behaviour.
        binding.webTools.setWebViewClient(new MyWebViewClient(this, "", false));
        binding.webTools.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

            }
        });
    }

    /**
     * Builds the share dialog over a transparent status bar, draws this game's QR code into
     * ivQrcode and captures svAll as the share image. Deletion is offered only when the signed-in
     * uid equals currentShareUid, which clickShare set.
     */
    private void ShareMsg(){

            ShareImgContentDialog shareImgContentDialog = new ShareImgContentDialog(getContext(),R.style.MyDialog,1);
            Window window = shareImgContentDialog.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP)
                window.setStatusBarColor(Color.TRANSPARENT);

            int width = net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(getContext(),100);
            int height = net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(getContext(),100);
            // The 100 dp square code carries a fixed address with gameId as its last query value;
            // the bitmap is kept in qrCodeBitmap so onDestroy can recycle it.
            qrCodeBitmap = EncodingUtils.createQRCode("https://www.app.example/mobile/transfer?odayid="+gameId, width, height, null);
            binding.ivQrcode.setImageBitmap(qrCodeBitmap);
            shareImgContentDialog.setImgType(1);
            shareImgContentDialog.setShareMsg("猫修app 让游戏更简单", "游戏打卡", "", "", "", "");
            shareImgContentDialog.setType(6);
            if(DataHelper.getInstance().getUserinfo()!=null&&!DataHelper.getInstance().getUserinfo().getToken().isEmpty()&&DataHelper.getInstance().getUserinfo().getUid()!=null&& DataHelper.getInstance().getUserinfo().getUid().equals(currentShareUid)){
                shareImgContentDialog.setDeleteType(3);
            }
            shareImgContentDialog.shareMsg();
            shareImgContentDialog.setImgPath(ScreenShotUtils.shotScreenBitmap(binding.svAll,getActivity(),2,bgColor));

            shareImgContentDialog.setClickListener(new ShareImgContentDialog.ClickListener() {
                @Override
                public void clickBlackList() {

                }

                @Override
                public void clickReport() {

                }

                @Override
                public void clickDelete(int type) {
                    // Type 3 is the delete choice enabled by setDeleteType(3); it closes the share
                    // dialog and asks for confirmation before deleting currentShareId.
                    if(type==3){
                        if(shareImgContentDialog!=null)
                            shareImgContentDialog.dismiss();

                        CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
                        builder.setMessage("确定删除此评价吗？");
                        builder.setTitle("提示");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                //调用删除评价接口
                                if(currentShareId!=null)
                                    deleteComments(currentShareId);
                                ThinkingDataAutoTrackHelper.trackDialog(dialog,which);
                            }
                        });
                        builder.setNegativeButton("取消",
                                new android.content.DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        ThinkingDataAutoTrackHelper.trackDialog(dialog,which);
                                    }
                                });
                        builder.create().show();
                    }

                }

                @Override
                public void clickCollect() {

                }

                @Override
                public void clickPic() {

                }

                @Override
                public void clickShareFriend() {

                }

                @Override
                public void clickShareType(int type) {
                    // Types 1 and 2 share a fresh bitmap of svAll with target 0 or 1. Types 3 and
                    // 4 first save the capture to a file and share its path with target 1 or 2,
                    // doing nothing when no path comes back.
                    if(type== 1){
                        if(shareImgContentDialog!=null) {
                            shareImgContentDialog.sharePicture(ScreenShotUtils.shotScreenBitmap(binding.svAll,getActivity(),2,bgColor), 0);
                        }
                    }else if(type== 2){
                        if(shareImgContentDialog!=null){
                            shareImgContentDialog.sharePicture(ScreenShotUtils.shotScreenBitmap(binding.svAll,getActivity(),2,bgColor), 1);
                        }
                    }else if(type== 3){
                        String bitmapPath = ScreenShotUtils.shotScreenView(binding.svAll,getActivity(),2,bgColor);
                        if(bitmapPath!=null&&!"".equals(bitmapPath)){
                            if(shareImgContentDialog!=null)
                                shareImgContentDialog.shareQQPic(getContext(),"猫修",bitmapPath,1);
                        }

                    }else if(type== 4){
                        String bitmapPath = ScreenShotUtils.shotScreenView(binding.svAll,getActivity(),2,bgColor);
                        if(bitmapPath!=null&&!"".equals(bitmapPath)){
                            if(shareImgContentDialog!=null)
                                shareImgContentDialog.shareQQPic(getContext(),"猫修",bitmapPath,2);
                        }

                    }
                }

                @Override
                public void clickCopyUrl() {

                }

                // Opens the post editor with a saved capture of the page and request code APPSEND,
                // then closes the share dialog.
                @Override
                public void clickSendToDynamic() {
                    Intent intent = new Intent();
                    intent.putExtra("gameId", gameId);
                    intent.putExtra("gameName", gameName);
                    intent.putExtra("fromWhere", "游戏");
                    String bitmapPath = ScreenShotUtils.shotScreenView(binding.svAll,getActivity(),2,bgColor);
                    intent.putExtra("bitmapPath", bitmapPath);
                    intent.setClass(getContext(), SendMsgNewActivity.class);
                    startActivityForResult(intent, APPSEND);
                    if(shareImgContentDialog!=null)
                        shareImgContentDialog.dismiss();
                }

                // Closes the dialog first, then saves through the storage permission check in
                // shotSreen.
                @Override
                public void clickSaveImg() {
                    if(shareImgContentDialog!=null)
                        shareImgContentDialog.dismiss();
                    shotSreen();
                }

                @Override
                public void shareResult() {

                }
            });
            shareImgContentDialog.show();

    }

    /**
     * 截屏
     */
    public void shotSreen() {
        // When access is missing, verifyStoragePermissions shows a dialog and returns false; the
        // save is retried later from onActivityResult or onRequestPermissionsResult.
        if (verifyStoragePermissions(getActivity())) {
            if(ScreenShotUtils.shotScreenView2(binding.svAll,getActivity(),2,bgColor)) {
                GlobalToast.showToast("保存成功");
            }else{
                GlobalToast.showToast("保存出错了");

            }
        }
    }

    /**
     * Returns true when saving can go ahead now: all-files access on Android 11 and later, the
     * write permission on 6 to 10, and always before 6. Otherwise it shows an explanation whose
     * continue button opens the settings screen or the permission prompt with
     * REQUEST_EXTERNAL_STORAGE, and returns false. An exception returns true.
     */
    public boolean verifyStoragePermissions(Activity activity) {
        // Check if we have write permission
        try{
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.R){
                if(!Environment.isExternalStorageManager()) {
                    CustomPermissionDialog.Builder builder = new CustomPermissionDialog.Builder(activity);
                    builder.setMessage("需要开启储存权限，以保存图片");
                    builder.setTitle("申请授权");
                    builder.setPositiveButton("继续", (dialog, which) -> {
                        dialog.dismiss();
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                        startActivityForResult(intent, REQUEST_EXTERNAL_STORAGE);
                        ThinkingDataAutoTrackHelper.trackDialog(dialog,which);
                    });
                    builder.setNegativeButton("关闭", (dialog, which) -> {
                        dialog.dismiss();
                        ThinkingDataAutoTrackHelper.trackDialog(dialog,which);
                    });
                    builder.create().show();
                    return false;
                }else{
                    return true;
                }
            }else{
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        CustomPermissionDialog.Builder builder = new CustomPermissionDialog.Builder(activity);
                        builder.setMessage("需要开启储存权限，以保存图片");
                        builder.setTitle("申请授权");
                        builder.setPositiveButton("继续", (dialog, which) -> {
                            dialog.dismiss();
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_EXTERNAL_STORAGE);
                            ThinkingDataAutoTrackHelper.trackDialog(dialog,which);
                        });
                        builder.setNegativeButton("关闭", (dialog, which) -> {
                            dialog.dismiss();
                            ThinkingDataAutoTrackHelper.trackDialog(dialog,which);
                        });
                        builder.create().show();
                    } else {
                        return true;
                    }
                } else {
                    return true;
                }
                // Reached after the permission dialog was shown.
                return false;
                }
        }catch (Exception e){
            e.printStackTrace();
        }
        return true;
    }


    /**
     * Needs a signed-in user; the reply arrives as message 148.
     */
    public void deleteComments(String id){

            if(DataHelper.getInstance().getUserinfo()!=null&&!DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                NetThread thread = new NetThread(myHandler);
                thread.SetDeleteXSComments(148,id,DataHelper.getInstance().getUserinfo().getToken());
                thread.start();
            }

    }


    /**
     * On success the list reloads from page 1, and the host, cast to AppContentActivity, refreshes
     * its own list and gets result 201. The cast needs that host type; an exception there is
     * caught below, and setResult(201) is then skipped.
     */
    private void praseDeleteCommentsJson(String json) {
        if (json ==null|| json.isEmpty())
            return;
        try {
            Gson gson = new Gson();
            ApiResultData mdata = gson.fromJson(json, ApiResultData.class);
            if (mdata != null) {
                if (mdata.getCode() == 200) {
                    GlobalToast.showToastShort(mdata.getData());
                    s_page = 1;
                    readXSCommentdata();
                    if (getActivity() != null&&(!getActivity().isDestroyed()||!getActivity().isFinishing())) {
                        ((AppContentActivity) getActivity()).updateCommentList(1);
                        getActivity().setResult(201);
                    }

                } else {
                    if (mdata.getMsg() != null) {
                        GlobalToast.showToastShort(mdata.getMsg());
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Sends idStr and priceStr only when no order request is pending; message 124 clears the flag.
     */
    private void createTempOrder(){
        if(!isGetReq){
            isGetReq = true;
            NetThread thread = new NetThread(myHandler);
            thread.SetParamGetFHOrderSet(124,DataHelper.getInstance().getUserinfo().getToken(),idStr,priceStr);
            thread.start();
        }

    }


    /**
     * Code 200 with status 1 and an order opens the buy screen. Status 0 with the message 未登录
     * opens account binding with REQUEST_EXTERNAL_FHYXBIND, and a 0x64 result from it retries the
     * order; other messages are shown as toasts.
     */
    public void getBuyTmpData(String json) {
        if (json ==null|| json.isEmpty()) {
            return;
        }
        try {
            Gson gson = new Gson();
            TempOrderData mdata = gson.fromJson(json, TempOrderData.class);
            if (mdata != null) {
                if (mdata.getCode() == 200) {
                    if(mdata.getData()!=null) {
                        if (mdata.getData().getStatus() == 1) {
                            if(mdata.getData().getData()!=null&&mdata.getData().getData().getOrder()!=null) {
                                jumpToBuyNowActivity(mdata.getData().getData().getOrder().getCommodityId(),"",json);
                            }

                        } else if (mdata.getData().getStatus() == 0) {
                            if("未登录".equals(mdata.getData().getMsg())) {
                                Intent intent = new Intent(getContext(), FhyxAccountbindingActivity.class);
                                startActivityForResult(intent, REQUEST_EXTERNAL_FHYXBIND);
                            }else{
                                if (mdata.getData().getMsg() != null&&!mdata.getData().getMsg().isEmpty()) {
                                    GlobalToast.showToastSafe(mdata.getData().getMsg());
                                }
                            }
                        }else if (mdata.getData().getMsg() != null&&!mdata.getData().getMsg().isEmpty()) {
                            GlobalToast.showToastSafe(mdata.getData().getMsg());
                        }
                    }
                } else {
                    if (mdata.getMsg() != null&&!mdata.getMsg().isEmpty()) {
                        GlobalToast.showToastSafe(mdata.getMsg());
                    }
                }
            }
        } catch (Exception e) {

        }
    }
    public void requestCouponData(String json){


    }

    /**
     * Keeps http and https pages inside the tool WebView and hands every other scheme to an
     * outside app.
     */
    private class MyWebViewClient extends WebViewClient {
        private String urlNew = "";
        private String html = "";
        private boolean bzlName = false;
        private XsFragment fragment;

        public MyWebViewClient(XsFragment f, String h, boolean b) {
            super();
            html = h;
            fragment = f;
            bzlName = b;
        }

        /**
         * Returns true for http: addresses except those under one fixed prefix, which return
         * false; https and all other schemes return false.
         */
        public boolean checkURL(String maURL) {
            boolean flgSecure = false;
            if (maURL.startsWith("http:")) {
                flgSecure = true;
            }
            if (maURL.startsWith("http://www.portal.example/showbigpic.html?")) {
                flgSecure = false;
            }
            return flgSecure;
        }

        /**
         * The base implementation cancels the request, so a page with a certificate error is not
         * loaded.
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }

        /**
         * Any non-http(s) URL is sent through ACTION_VIEW with the browsable category and with
         * component and selector cleared, so only browsable handlers can take it. Failures such as
         * no matching app are ignored, and returning true stops the WebView from loading it; http
         * and https return false and load in place.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!url.startsWith("http:") && !url.startsWith("https:")) {
                // 当url不是http或https开头的时候试图拉取外部应用进行执行。
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    startActivity(intent);
                } catch (Exception e) {
                }
                return true;
            } else {
                return false;
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // JavaScript is switched on again at the start of every page.
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        /**
         * Returning null lets the WebView load every resource itself.
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return null;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
        }
    }
}
