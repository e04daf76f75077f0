/*
 * Shows and manages the comment list for one content item inside an AppContentActivity host.
 * Network work runs on a NetThread, and each reply comes back to myHandler as a message whose what
 * equals the request code that started it. The handler then routes the JSON to a parser, which
 * updates the adapter, the image lists or the dialogs. Comments are written in
 * ReplyEmoAndPicDialog builders: replyType picks the active builder and image list, and picked
 * images are uploaded one at a time before the comment is sent. A long press opens a popup to
 * reply, report, share, copy or delete. Every refresh resets s_page to 1 before
 * readContentCommentdata, so the next response replaces the list instead of appending to it.
 */
package net.miberen.catrepair.ui.fragment.activityfragment.content;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.xys.libzxing.zxing.encoding.EncodingUtils;
import com.renlaria.fragmentation.SupportFragment;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.App;
import net.miberen.catrepair.ApplicationUtil;
import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.CommentByAdapter;
import net.miberen.catrepair.data.CommentData;
import net.miberen.catrepair.data.CommentDataDTO;
import net.miberen.catrepair.data.ImageUploadData;
import net.miberen.catrepair.data.ResultData;
import net.miberen.catrepair.data.ai.ApiResultData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.FragmentContentCommentlistBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalStatistics;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.ui.activity.AppContentActivity;
import net.miberen.catrepair.ui.activity.AppLoginActivity;
import net.miberen.catrepair.ui.activity.OtherPersonalHomepageActivity;
import net.miberen.catrepair.ui.activity.SendMsgNewActivity;
import net.miberen.catrepair.ui.dialog.CustomDialog;
import net.miberen.catrepair.ui.dialog.CustomPermissionDialog;
import net.miberen.catrepair.ui.dialog.commentdialog.ReplyDialogListener;
import net.miberen.catrepair.ui.dialog.commentdialog.ReplyEmoAndPicDialog;
import net.miberen.catrepair.ui.dialog.commentdialog.ReplyImageDialogListener;
import net.miberen.catrepair.util.ScreenShotUtils;
import net.miberen.catrepair.util.UtilURL;
import net.miberen.catrepair.view.Private_popWindow;
import net.miberen.catrepair.view.ShareImgContentDialog;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Created through newInstance with a Bundle that must carry ARG_TYPE and ARG_ID. onCreate reads
 * them, and every list, comment, like, report and delete request uses the resulting content id.
 */
public class CommentListFragment extends SupportFragment {

    /**
     * Assigned in onCreateView and read by the network callbacks, so it is null until the view has
     * been inflated.
     */
    private FragmentContentCommentlistBinding binding;
    private static final String ARG_TYPE = "arg_type";
    private static final String ARG_ID = "arg_id";
    /**
     * Only the value "1" chooses the dynamic branch for statistics, analytics and the share link;
     * any other value, null included, takes the article branch. The "1".equals form keeps a null
     * argument from throwing.
     */
    private String mContentType="";
    /**
     * Content id sent with page, comment and reply requests. It is separate from id, which only
     * setId fills and only the share QR link uses.
     */
    private String mContentID;
    /**
     * Storage permission request codes. verifyStoragePermissions picks 22 when called with type 1
     * and 11 otherwise, and onRequestPermissionsResult reacts only to 22.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 11;
    private static final int REQUEST_EXTERNAL_STORAGE2 = 22;
    /**
     * Set only through setId. gameId/gameName and topicId/topicName are copied into the intent for
     * SendMsgNewActivity when they are non-empty.
     */
    private String id;
    private String gameId;
    private String gameName;
    private String topicId;
    private String topicName;
    /**
     * One-based page index. The value 1 means the next response replaces the adapter data; a
     * larger value means it is appended.
     */
    private int s_page=1;
    private CommentByAdapter  mAdapter;
    /**
     * Featured comments from the last response that carried them. They are flagged with
     * setShenping(true), placed first, and removed from regular pages by filtrationShenpin.
     */
    private List<CommentData> shenpingList=new ArrayList<>();
    /**
     * 0 means a top-level comment that uses replyDialog and ImageList; 1 means a reply that uses
     * replyDialog_comment and ImageList_comment. Upload results and picker results are routed by
     * the value at the moment they arrive, so it must be set before a dialog opens.
     */
    private int replyType=1;
    /**
     * Image entries for the top-level comment dialog. Status 0 means picked but not yet confirmed,
     * 1 means uploaded with imgurl set, and 2 means the upload failed.
     */
    private ArrayList<ImageUploadData> ImageList = new ArrayList<>();
    private ArrayList<ImageUploadData> ImageList_comment = new ArrayList<>();
    /**
     * Draft text of the top-level comment. It is restored when the dialog reopens and cleared by a
     * successful send or like response.
     */
    String g_tempcomment = "";
    ReplyEmoAndPicDialog.Builder replyDialog_comment = null;
    ReplyEmoAndPicDialog.Builder replyDialog = null;
    /**
     * Activity request code for the image picker. onActivityResult accepts its result only while
     * one of the reply dialogs is showing.
     */
    private static final int REQUEST_CODE = 17;
    /**
     * Three independent bottom popups, one each for comment actions, report reasons and sort
     * order. Each one refuses to open a second copy while it is already showing.
     */
    private PopupWindow popupWindow,popupWindow_report,popupWindow_sort;
    /**
     * Report target, filled when the user picks Report and before the reason popup opens.
     * setReport reads these fields later, so the reason click does not need the comment object.
     */
    private String reportType="2";
    private String reportId="";
    private String reportContent="";
    /**
     * Sort key sent with every page request. It starts as "hot", and getSortList switches it to
     * "tsx" or "tdx".
     */
    private String commentSort="hot";
    /**
     * Page count taken from each response handled by getXSCommenetData. onLoadMore stops asking
     * once s_page reaches it.
     */
    private int totalPage=0;
    /**
     * Only the first entry is used: it is copied into the token of each image entry before upload,
     * or an empty string is used when the list is empty.
     */
    private ArrayList<String> vimagetokens = new ArrayList<>();    //上传图片认证
    /**
     * Kept as a field so onDestroy can recycle the last generated QR code.
     */
    private Bitmap qrCodeBitmap;

    /**
     * Attaches the caller's bundle as the arguments. onCreate expects ARG_TYPE and ARG_ID keys in
     * it and dereferences getArguments without a null check.
     */
    public static CommentListFragment newInstance(Bundle bundle) {
        CommentListFragment fragment = new CommentListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so readContentCommentdata already has the content id when the
        // first request is made.
        mContentType=getArguments().getString(ARG_TYPE);
        mContentID=getArguments().getString(ARG_ID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Listeners are wired before the first page is requested. The response is handled later on
        // the handler, after binding is returned to the framework.
        binding = FragmentContentCommentlistBinding.inflate(inflater, container, false);
        initView();
        readContentCommentdata();
        return binding.getRoot();
    }

    private void initView(){

        // Opens the sort popup. The analytics helper call records the click after the action has
        // been scheduled.
        binding.llSort.setOnClickListener((v)->{
            showSortList(v);
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        binding.edit.setOnClickListener((v)-> {
            // The top-level mode is set before the login check, so even an unauthenticated tap
            // switches later upload and picker routing to ImageList.
            replyType = 0;
            // A non-empty user token counts as logged in. Otherwise the agreement and login flow
            // runs instead of the dialog.
            if (DataHelper.getInstance().getUserinfo().getToken() != null && !"".equals(DataHelper.getInstance().getUserinfo().getToken())) {
                showCommentDialog();
            } else {
                getProtocolLogin();
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Opens the top-level comment dialog prefilled with the saved draft. Its listener retries
     * failed uploads, sends the comment and keeps the draft text in sync.
     */
    private void showCommentDialog() {
        showReplyDialogex("说些什么...", g_tempcomment, new ReplyImageDialogListener() {
            @Override
            public void OnBtnReUploadImage(int id) {
                // The id is a position in ImageList. Out-of-range positions are ignored, and only
                // entries in failed state 2 are uploaded again.
                if (id >= ImageList.size()) return;
                //点击的是已存在的列表
                if (ImageList.get(id).status == 2) {
                    String token = "";
                    if (vimagetokens.size() > 0) {
                        token = vimagetokens.get(0);
                    }
                    ImageList.get(id).token = token;
                    // The upload request carries the user token. The image token is only stored on
                    // the entry.
                    readImageUploadData(ImageList.get(id).path, DataHelper.getInstance().getUserinfo().getToken());
                }
            }

            @Override
            public void OnBtnCommentClick(String comment) {
                // A top-level comment sends "0" for the target user, root, replied id and comment
                // sid; replies pass real comment ids in those slots instead.
                NetSendComment(mContentID, comment, "0", "0", "0", "0");
                // Logs a comment statistic under the dynamic label when the content type is "1"
                // and under the article label otherwise.
                if ("1".equals(mContentType)){
                    GlobalStatistics.SendStatisticsInfo(3, "首页", "动态", mContentID,
                            "0", 0);
                }else {
                    GlobalStatistics.SendStatisticsInfo(3, "首页", "文章", mContentID,
                            "0", 0);
                }
            }

            @Override
            public void OnBtnTempComment(String tempcomment) {
                // Saves the typed text so that reopening the dialog through showCommentDialog
                // shows it again.
                g_tempcomment = tempcomment;
            }
        }, getActivity());
    }

    /**
     * Builds a fresh top-level dialog with grading turned off and images allowed. ImageList is not
     * cleared, so images picked earlier reappear with their current status.
     */
    private void showReplyDialogex(String hint, String text, ReplyDialogListener listener, Context context) {
        replyDialog = ReplyEmoAndPicDialog.NewBuilder(context);
        replyDialog.CreateImageDialog().SetHint(hint).SetText(text)
                .SetListener(listener).ShowDialog().setCansendgrade(0).setCansendimg(true).build();
        replyDialog.changeimgs(ImageList);
    }

    /**
     * Starts a single upload under request code 73. The reply returns the path under the "keyword"
     * key, and PostImageData uses it to find the matching entry.
     */
    private void readImageUploadData(final String path, final String token) {
        NetThread mthread = new NetThread(myHandler);
        mthread.SetPostParamImage(73, path, token);
        mthread.start();
    }


    /**
     * Applies one upload reply to every entry of the active list whose path equals path, so
     * duplicate picks of the same file change together. A true status with data stores the URL and
     * sets status 1; a true status without data changes nothing. A false status shows the server
     * message and sets status 2. Any parse or runtime error also sets status 2. The open dialog is
     * then refreshed.
     */
    private void PostImageData(String json, String path) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Unlike the other responses here, success is read from a boolean "status" field, not
            // from a numeric "code".
            if (jsonObject.getBoolean("status")) {
                if (jsonObject.has("data")) {
                    String imageurl = jsonObject.getString("data");

                    if (replyType == 0) {
                        for (int i = 0; i < ImageList.size(); i++) {
                            if (ImageList.get(i).path.equals(path)) {
                                ImageList.get(i).imgurl = imageurl;
                                ImageList.get(i).status = 1;
                            }
                        }
                    } else if (replyType == 1) {
                        for (int i = 0; i < ImageList_comment.size(); i++) {
                            if (ImageList_comment.get(i).path.equals(path)) {
                                ImageList_comment.get(i).imgurl = imageurl;
                                ImageList_comment.get(i).status = 1;
                            }
                        }
                    }
                }
            } else {
                // When "msg" is missing, getString throws. The JSONException branch then marks the
                // entry as failed, so the entry ends up in state 2 either way.
                GlobalToast.showToast(jsonObject.getString("msg"));
                if (replyType == 0) {
                    for (int i = 0; i < ImageList.size(); i++) {
                        if (ImageList.get(i).path.equals(path)) {
                            ImageList.get(i).status = 2;
                        }
                    }
                } else if (replyType == 1) {
                    for (int i = 0; i < ImageList_comment.size(); i++) {
                        if (ImageList_comment.get(i).path.equals(path)) {
                            ImageList_comment.get(i).status = 2;
                        }
                    }
                }
            }
        } catch (JSONException e) {

            if (replyType == 0) {
                for (int i = 0; i < ImageList.size(); i++) {
                    if (ImageList.get(i).path.equals(path)) {
                        ImageList.get(i).status = 2;
                    }
                }
            } else if (replyType == 1) {
                for (int i = 0; i < ImageList_comment.size(); i++) {
                    if (ImageList_comment.get(i).path.equals(path)) {
                        ImageList_comment.get(i).status = 2;
                    }
                }
            }
        } catch (Exception e) {

            if (replyType == 0) {
                for (int i = 0; i < ImageList.size(); i++) {
                    if (ImageList.get(i).path.equals(path)) {
                        ImageList.get(i).status = 2;
                    }
                }
            } else if (replyType == 1) {
                for (int i = 0; i < ImageList_comment.size(); i++) {
                    if (ImageList_comment.get(i).path.equals(path)) {
                        ImageList_comment.get(i).status = 2;
                    }
                }
            }
        }

        // Refreshes only the dialog that matches the current replyType. A builder that was never
        // created is skipped.
        if (replyType == 0) {
            if (replyDialog != null)
                replyDialog.changeimgs(ImageList);
        } else if (replyType == 1) {
            if (replyDialog_comment != null)
                replyDialog_comment.changeimgs(ImageList_comment);
        }


    }


    /**
     * Called by the host to pass the share link id and optional game and topic data. ShareMsg and
     * clickSendToDynamic read these fields later.
     */
    public void setId(String contentid,String topicId,String topicName,String gameId,String gameName){
        id = contentid;
        this.topicId = topicId;
        this.topicName = topicName;
        this.gameId = gameId;
        this.gameName = gameName;
    }


    /**
     * Requests page s_page in the current sort order under request code 5. Every response for that
     * code goes through getXSCommenetData, first pages and later pages alike.
     */
    private void readContentCommentdata() {
        NetThread mthread = new NetThread(myHandler);
        mthread.SetParamByComment(5, mContentID, "1",s_page, DataHelper.getInstance().getUserinfo().getToken(),commentSort);
        mthread.start();
    }


    /**
     * Accepts the response only when both the org.json "code" and the Gson-mapped code equal 200.
     * It refreshes totalPage from every accepted response before updating the view. Other codes
     * and JSONExceptions are dropped without a message.
     */
    private void getXSCommenetData(String json){

        if (json.isEmpty())return;

        try {
            JSONObject object = new JSONObject(json);
            int code = object.getInt("code");
            if (code==200){
                if (json == null || "".equals(json)) {
                    return;
                }
                CommentDataDTO dto = new Gson().fromJson(json, CommentDataDTO.class);
                if (dto != null) {
                    if (dto.getCode() == 200) {
                        totalPage=dto.getData().getTotalpage();
                        updateCommentview(dto);

                    }
                }
            }
        }catch (JSONException e){

        }
    }

    /**
     * Same parsing as getXSCommenetData but without updating totalPage. It is reached through
     * message code 6.
     */
    private void getXSCommenetMoreData(String json){

        if (json.isEmpty())return;

        try {
            JSONObject object = new JSONObject(json);
            int code = object.getInt("code");
            if (code==200){
                if (json == null || "".equals(json)) {
                    return;
                }
                CommentDataDTO dto = new Gson().fromJson(json, CommentDataDTO.class);
                if (dto != null) {
                    if (dto.getCode() == 200) {
                        updateCommentview(dto);
                    }
                }
            }
        }catch (JSONException e){

        }

    }

    /**
     * Merges one parsed page into the RecyclerView. The first accepted response builds the
     * adapter, listeners and load-more hook; later responses either replace or append data
     * depending on s_page. Featured entries are kept first and are never appended twice.
     */
    private void updateCommentview(CommentDataDTO dto){

        // A null comment list stops everything, including the total count, the empty view and the
        // load-more state.
        if (dto.getData().getCommentDataLists()==null)return;

        // The featured list is replaced only when the response carries one, so a response without
        // it keeps the previous featured list.
        if (dto.getData().getShenping()!=null){
            shenpingList=dto.getData().shenping;
        }
        binding.commentNum.setText(dto.getData().getTotal());
        // The empty placeholder is decided only from the first page. With totalPage of 3, loading
        // page 3 reaches loadMoreEnd here.
        if (s_page==1){
            if (dto.getData().getCommentDataLists().size()==0){
                binding.nocommentLayout.setVisibility(View.VISIBLE);
                binding.snrRecyclerView.setVisibility(View.GONE);
            }else {
                binding.nocommentLayout.setVisibility(View.GONE);
                binding.snrRecyclerView.setVisibility(View.VISIBLE);
            }
        }else if (s_page==totalPage){
            binding.snrRecyclerView.loadMoreEnd();
        }

        // Built once. After that, only the data changes, which keeps scroll position and the
        // load-more listener in place.
        if (mAdapter == null) {
            CommentByAdapter.OnItemClickListener listener=new CommentByAdapter.OnItemClickListener() {
                @Override
                public void SharePost(String gameid, String title, String id) {

                }

                @Override
                public void OpenInfocenter(String uid, String nickname, String avatar, String infoid) {

                }

                @Override
                public void OpenZone(String uid, String nickname, String zoneid, String g_id) {

                }

                @Override
                public void OpenPost(String nid, String url, int type) {

                }

                @Override
                public void PraiseClick(int commentype, String id, String islike, String idx, int x, int y, int index) {
                    // Only a "positive" like plays the animation and logs analytics; the like
                    // request is sent for any islike value. The touch y is converted to view
                    // space: y 800, a 72 px status bar and 15 dp at density 3 (45 px) give 800 −
                    // 72 − 45 = 683.
                    if ("positive".equals(islike)){
                        int statusBarHeight = getStatusBarHeight(getContext());
                        int y2 = y - statusBarHeight - UIUtil.dip2px(context, 15);
                        binding.lavLike.startAnimation(x,y2);
                        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_read","点赞评论",id);
                    }
                    NetSendDing(islike, id);
                }

                @Override
                public void HFComment(int commentype, CommentData data, CommentData towdata) {

                    // A missing user info or empty token sends the user to the agreement and login
                    // flow instead of opening the reply dialog.
                    if (DataHelper.getInstance().getUserinfo()==null||DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
                        getProtocolLogin();
                        return;
                    }
                    // Set before the dialog opens so that picked images and upload replies go to
                    // ImageList_comment.
                    replyType = 1;
                    String hint="";
                    // commentype 1 targets the top-level comment data, and commentype 2 targets
                    // the nested reply towdata. Other values leave the hint empty and send
                    // nothing.
                    if (commentype==1){
                        hint="回复 "+data.getNickname() +" 的评论:";
                    }
                    if (commentype==2){
                        hint = "回复 "+towdata.getNickname()+" 的评论:";
                    }
                    showReplyDialog(hint, "", new ReplyDialogListener() {
                        @Override
                        public void OnBtnCommentClick(String g_tempcomment) {
                            if (commentype==1){
                                // Argument order is content id, text, target uid, root id, replied
                                // id and comment sid. The root id is data's id in both branches,
                                // even when a nested reply is answered.
                                NetSendComment(mContentID, g_tempcomment,data.getUid(), data.getId(),data.getId(),data.getRootid());
                            }
                            if (commentype==2){
                                NetSendComment(mContentID, g_tempcomment,towdata.getUid(), data.getId(),towdata.getId(),towdata.getRootid());
                            }
                        }

                        @Override
                        public void OnBtnTempComment(String tempcomment) {
                        }
                    }, getContext());
                }

                @Override
                public void LongClick(int commentype, CommentData data, CommentData towdata) {
                    // Action popups open only for logged-in users. They anchor at llNum, not at
                    // the pressed item.
                    if (DataHelper.getInstance().getUserinfo().getToken()!=null&&!"".equals(DataHelper.getInstance().getUserinfo().getToken())){
                        openPopupWindow(binding.llNum,commentype,data,towdata);
                    }else {
                        getProtocolLogin();
                    }
                }

                @Override
                public void login() {
                    getProtocolLogin();
                }

                @Override
                public void clickUser(String uid) {
                    // Opens the other user's homepage with the uid under "arg_id". The event is
                    // logged under a dynamic or article label, and only for content types "1" and
                    // "2".
                    startActivity(new Intent(getContext(),OtherPersonalHomepageActivity.class).putExtra("arg_id",uid));
                    if ("1".equals(mContentType)){
                        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_read","动态跳转他人主页", uid);
                    }else if ("2".equals(mContentType)){
                        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_read","文章跳转他人主页", uid);
                    }
                }

            };

            // Example: featured [A, B] with page [B, C, D] becomes [A*, B*, C, D]. The marked
            // featured entries come first, and B is removed from the regular part by id.
            List<CommentData> list=new ArrayList<>();

            if (shenpingList!=null&&shenpingList.size()>0){
                list = new ArrayList<>();
                for (int i = 0; i < shenpingList.size(); i++) {
                    shenpingList.get(i).setShenping(true);
                }
                list.addAll(shenpingList);
                list.addAll(filtrationShenpin(dto.getData().getCommentDataLists()));
            }else {
                list=dto.getData().getCommentDataLists();
            }

            // The adapter gets the composed list directly. setNewData and addData change it later.
            mAdapter = new CommentByAdapter(getContext(),list,"");
            mAdapter.setListener(listener);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            // Set before the adapter is attached, while no observers are registered yet.
            mAdapter.setHasStableIds(true);
            binding.snrRecyclerView.setItemViewCacheSize(20);
            binding.snrRecyclerView.setDrawingCacheEnabled(true);
            binding.snrRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            binding.snrRecyclerView.setLayoutManager(mLayoutManager);
            binding.snrRecyclerView.setAdapter(mAdapter);
            // Loads more only while s_page is below totalPage. With totalPage 3, pages 2 and 3 are
            // requested, and the next trigger ends loading.
            binding.snrRecyclerView.setOnLoadMoreListener(true,8, new ByRecyclerView.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    if (s_page<totalPage){
                        ++s_page;
                        readContentCommentdata();
                    }else {
                        binding.snrRecyclerView.loadMoreEnd();
                    }
                }
            },10);
        } else {
            // Only the first page replaces the data. Featured entries are marked again because the
            // list may have been replaced by the response just handled.
            if (s_page==1){
                if (shenpingList!=null&&shenpingList.size()>0){
                    List<CommentData> list = new ArrayList<>();

                    for (int i = 0; i < shenpingList.size(); i++) {
                        shenpingList.get(i).setShenping(true);
                    }
                    list.addAll(shenpingList);
                    list.addAll(filtrationShenpin(dto.getData().getCommentDataLists()));
                    mAdapter.setNewData(list);
                }else {
                    mAdapter.setNewData(dto.getData().getCommentDataLists());
                }
            }else if (s_page>1){
                // Appended pages are filtered against the current featured list but do not add
                // featured entries again, so they stay only at the top.
                if (shenpingList!=null&&shenpingList.size()>0){
                    mAdapter.addData(filtrationShenpin(dto.getData().getCommentDataLists()));
                }else {
                    mAdapter.addData(dto.getData().getCommentDataLists());
                }

                if (binding.snrRecyclerView!=null){
                    // Clears the loading footer before the end check, so the last page first
                    // completes and then switches to the end state.
                    binding.snrRecyclerView.loadMoreComplete();
                }

                if (s_page==totalPage){
                    binding.snrRecyclerView.loadMoreEnd();
                }

            }
        }
    }

    /**
     * Public refresh for the host. Like a sort change, it restarts at page 1 and scrolls to the
     * top while the new first page loads.
     */
    public void updateComment(){
        s_page=1;
        readContentCommentdata();//刷新评论页
        binding.snrRecyclerView.scrollToPosition(0);
        binding.snrRecyclerView.scrollBy(0,0);
    }


    /**
     * Reads the platform status_bar_height dimension. The result is 0 when the identifier cannot
     * be found.
     */
    public int getStatusBarHeight(Context context){
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if(resourceId > 0){
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    // 去掉列表中已作为神评显示的评论
    private List<CommentData> filtrationShenpin(List<CommentData> list){
        // Compares by getId with equals and returns a new list in the original order without
        // touching the input. If shenpingList is null the result is empty, so callers use it only
        // when a featured list exists.
        List<CommentData> mlist =new ArrayList<>();
        if (shenpingList!=null){
            for (int j = 0; j < list.size(); j++) {
                boolean isShenping = false;
                for (int i = 0; i < shenpingList.size(); i++) {
                    if (shenpingList.get(i).getId().equals(list.get(j).getId())){
                        isShenping = true;
                        break;
                    }
                }
                if (!isShenping){
                    mlist.add(list.get(j));
                }
            }
        }
        return mlist;
    }


    /**
     * Sends only images in status 1 from the list chosen by replyType. Entries still pending (0)
     * or failed (2) are silently left out. The text is stored as the draft under request code 15
     * until a successful reply clears it.
     */
    private void NetSendComment(String id, String g_tempcomment, String touid, String rootid, String replyUid, String commentSid) {
        ArrayList<String> images = new ArrayList<>();
        if (replyType == 0) {
            for (int i = 0; i < ImageList.size(); i++) {
                if (ImageList.get(i).status == 1) {
                    images.add(ImageList.get(i).imgurl);
                }
            }
        } else if (replyType == 1) {
            for (int i = 0; i < ImageList_comment.size(); i++) {
                if (ImageList_comment.get(i).status == 1) {
                    images.add(ImageList_comment.get(i).imgurl);
                }
            }
        }
        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_read","发布评论",g_tempcomment);
        NetThread mthread = new NetThread(myHandler);
        mthread.SetContentComment(15, DataHelper.getInstance().getUserinfo().getToken(), id, g_tempcomment, touid, rootid, replyUid, commentSid, images);
        mthread.start();
        this.g_tempcomment = g_tempcomment;
    }


    /**
     * On code 200 it clears the draft, reloads page 1, empties the reply image list and tells the
     * host through updateCommentList(0). The toast shows "data" on success and "msg" otherwise.
     * ImageList for top-level comments is not cleared here.
     */
    private void RetSendComment(String json) {
        try {
            String msg = "";
            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.getInt("code");

            if (code == 200) {
                this.g_tempcomment = "";
                msg = jsonObject.getString("data");
                s_page=1;
                readContentCommentdata();//刷新评论页

                if (replyType == 1 && ImageList_comment != null) {
                    ImageList_comment.clear();
                    if (replyDialog_comment != null) replyDialog_comment.changeimgs(ImageList_comment);
                }
                if (getActivity()!=null&&!getActivity().isDestroyed()||!getActivity().isFinishing()){
                    // The cast requires the host to be AppContentActivity.
                    AppContentActivity activity = (AppContentActivity) getActivity();
                    activity.updateCommentList(0);
                }
            } else {
                msg = jsonObject.getString("msg");
            }
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each reply dialog starts with an empty ImageList_comment, so images never carry over between
     * replies, unlike the top-level dialog.
     */
    private void showReplyDialog(String hint, String text, ReplyDialogListener listener, Context context) {
        replyDialog_comment = ReplyEmoAndPicDialog.NewBuilder(context);
        replyDialog_comment.CreateImageDialog().SetHint(hint).SetText(text)
                .SetListener(listener).ShowDialog().build();

        if (ImageList_comment != null) ImageList_comment.clear();
        replyDialog_comment.changeimgs(ImageList_comment);
    }


    /**
     * Sends a like or unlike for comment id under request code 17, with "1" as the fixed second
     * argument. The reply goes to RetSendZan.
     */
    private void NetSendDing(String islike, String id) {
        NetThread mthread = new NetThread(myHandler);
        mthread.SetPostParamByFeedearnCommentOper(17, DataHelper.getInstance().getUserinfo().getToken(), "1", id, islike, "");
        mthread.start();
    }

    /**
     * Only inspects the reply. A 200 code clears the saved comment draft, and no message reaches
     * the user.
     */
    private void RetSendZan(String json) {
        try {
            String msg = "";
            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.getInt("code");
            if (code == 200) {
                this.g_tempcomment = "";
                msg = jsonObject.getString("data");
            } else {
                msg = jsonObject.getString("msg");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dims at once, then builds the popup 300 ms later on myHandler; a popup already showing makes
     * the delayed step return. Dismissing restores the alpha and clears the dim flag while the
     * activity is alive. The report and sort popups use the same pattern.
     */
    public void openPopupWindow(View view, int commentype, CommentData data, CommentData towdata) {
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        myHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (popupWindow != null && popupWindow.isShowing()) {
                    return;
                }
                View view1 = LayoutInflater.from(getContext()).inflate(R.layout.popupwindow_innear, null);

                // A plain BitmapDrawable background together with focusable and outside-touchable
                // lets a tap outside or the back key dismiss it.
                popupWindow = new PopupWindow(view1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setAnimationStyle(R.style.PopupWindow);

                // Lifts the bottom popup by the platform navigation bar height so that it sits
                // above the on-screen buttons.
                int identifier = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
                int navigationBarHeight = getResources().getDimensionPixelSize(identifier);//虚拟导航栏高度
                popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, navigationBarHeight);
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        setBackgroundAlpha(1f);
                        AppContentActivity activity = (AppContentActivity) getActivity();
                        if (activity!=null&&!activity.isFinishing()){
                            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        }
                    }
                });
                //设置PopupWindow里面控件相应的点击事件
                setOnPopupViewClick(view1, commentype,data,towdata);
                // Dimming is applied after the popup is shown. onDismiss sets it back to 1.
                setBackgroundAlpha(0.5f);
            }
        }, 300);

    }

    /**
     * Changes the alpha of the whole activity window, not only the area behind the popup.
     */
    public void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }


    /**
     * Binds the action popup for one comment. Delete appears only when a logged-in user owns data,
     * the top-level entry; even for a nested reply, the delete check and the deleted id come from
     * data, not towdata.
     */
    private void setOnPopupViewClick(View view, int commentype,CommentData data,CommentData towdata) {

        TextView replay = view.findViewById(R.id.tv_pick_replay);
        TextView report = view.findViewById(R.id.tv_pick_report);
        TextView share = view.findViewById(R.id.tv_pick_share);
        TextView copy = view.findViewById(R.id.tv_pick_copy);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        TextView delete = view.findViewById(R.id.tv_pick_delete);
        View delete_v = view.findViewById(R.id.view_delete);

        if (DataHelper.getInstance().getUserinfo()!=null&&!DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
            if (data.getUid()!=null&&data.getUid().equals(DataHelper.getInstance().getUserinfo().getUid())){
                delete_v.setVisibility(View.VISIBLE);
                delete.setVisibility(View.VISIBLE);
                delete.setOnClickListener((v)->{
                    if (popupWindow!=null){
                        popupWindow.dismiss();
                    }
                    CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
                    builder.setMessage("确定删除此评论吗？");
                    builder.setTitle("提示");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The delete request runs only after the confirm dialog is accepted.
                            // The list is refreshed once the delete reply arrives.
                            deleteComments(data.getId());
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
            }else {
                delete_v.setVisibility(View.GONE);
                delete.setVisibility(View.GONE);
            }

        }else {
            delete_v.setVisibility(View.GONE);
            delete.setVisibility(View.GONE);
        }

        replay.setOnClickListener((v)-> {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            String hint = "";
            if (commentype==1){
                // This hint uses getHfuname, while the adapter reply path uses getNickname, so the
                // two entry points can label the same target differently.
                hint = "回复 " + data.getHfuname() + " 的评论:";
            }
            if (commentype==2){
                hint = "回复 " + towdata.getHfuname() + " 的评论:";
            }
            ReplyDialogListener listener = new ReplyDialogListener() {
                @Override
                public void OnBtnCommentClick(String g_tempcomment) {
                    if (commentype==1){
                        NetSendComment(mContentID, g_tempcomment, data.getUid(), data.getId(),data.getId(),data.getRootid());
                    }
                    if (commentype==2){
                        NetSendComment(mContentID, g_tempcomment, towdata.getUid(), data.getId(),towdata.getId(),towdata.getRootid());
                    }

                }

                @Override
                public void OnBtnTempComment(String tempcomment) {

                }
            };
            // The reply mode is set just before showReplyDialog so that picker results and uploads
            // target ImageList_comment.
            replyType = 1;
            showReplyDialog(hint, "", listener, getContext());
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);

        });

        report.setOnClickListener((v)->{
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            // The report always targets data's id and content, even when the popup came from a
            // nested reply.
            reportType="2";
            reportId = data.getId();
            reportContent = data.getContent();
            openReportWindow(v,data.getId());

            ThinkingDataAutoTrackHelper.trackViewOnClick(v);

        });






        share.setOnClickListener((v)-> {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }

            // Fills the hidden share card in the fragment layout from the comment. The card is
            // part of svAll, which ShareMsg captures.
            if (data.isShenping()){
                binding.ivShenping.setVisibility(View.VISIBLE);
            }else {
                binding.ivShenping.setVisibility(View.GONE);
            }

            Glide.with(getContext()).load(data.getAvatar()).into(binding.dyColumnImageShare);
            binding.dyAuthorShare.setText(data.getNickname());
            binding.dyTimeShare.setText(UtilURL.getShortInterval(data.getAddtime()));
            binding.tvShareImgMsg.setText(data.getContent());
            if (data.getPicList()!=null&&data.getPicList().size()>0){
                binding.viewShareImgLine.setVisibility(View.GONE);
                binding.ivShareImgImg.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(data.getPicList().get(0)).into(binding.ivShareImgImg);

                // Loads the same first picture a second time as a Bitmap, so the view can be sized
                // from the picture's aspect ratio.
                RequestOptions mRequestOptions = new RequestOptions()
                        .placeholder(R.mipmap.ic_error_rectangle)
                        .priority(Priority.HIGH)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.mipmap.ic_error_rectangle);

                Glide.with(getContext())
                        .asBitmap()
                        .apply(mRequestOptions)
                        .load(data.getPicList().get(0))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
                                binding.ivShareImgImg.setImageDrawable(circularBitmapDrawable);

                                int width = binding.ivShareImgImg.getMeasuredWidth();
                                // Scales height to the measured width, multiplying before the
                                // integer division. A 600×400 bitmap in a 900 px wide view gives
                                // 400*900/600 = 600 px.
                                int height = bitmap.getHeight()*width/bitmap.getWidth();
                                LinearLayout.LayoutParams params =  new LinearLayout.LayoutParams(width, height);
                                binding.ivShareImgImg.setLayoutParams(params);
                                binding.ivShareImgImg.setImageDrawable(circularBitmapDrawable);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                // On failure, the placeholder bitmap is decoded so that its own
                                // ratio sets the view height.
                                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_error_rectangle, null);
                                RoundedBitmapDrawable circularBitmapDrawable1 = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
                                binding.ivShareImgImg.setImageDrawable(circularBitmapDrawable1);

                                int width = binding.ivShareImgImg.getMeasuredWidth();
                                int height = bitmap.getHeight()*width/bitmap.getWidth();
                                LinearLayout.LayoutParams params =  new LinearLayout.LayoutParams(width, height);
                                binding.ivShareImgImg.setLayoutParams(params);
                            }
                        });
            }else {
                binding.viewShareImgLine.setVisibility(View.VISIBLE);
                binding.ivShareImgImg.setVisibility(View.GONE);
            }

            // The capture runs 200 ms later, so it includes only what the card shows by then.
            myHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ShareMsg();
                }
            },200);
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);


        });



        copy.setOnClickListener((v)->{
            if (popupWindow!=null){
                popupWindow.dismiss();
            }
            String content = data.getContent();
            // Copies only the text of data, the top-level entry.
            ClipboardManager cm = (ClipboardManager)getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。
            ClipData clipData = ClipData.newPlainText("Label", content) ;
            cm.setPrimaryClip(clipData);
            GlobalToast.showToastShort("复制成功");
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);

        });



        cancel.setOnClickListener((v)-> {

            if (popupWindow != null) {
                popupWindow.dismiss();
            }

            ThinkingDataAutoTrackHelper.trackViewOnClick(v);

        });

    }



    /**
     * Opens the report reason popup with the same delayed, dimmed pattern as openPopupWindow. The
     * target comes from the report fields, not from id.
     */
    public void openReportWindow(View view,String id) {
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        myHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (popupWindow_report != null && popupWindow_report.isShowing()) {
                    return;
                }
                View view1 = LayoutInflater.from(getContext()).inflate(R.layout.popupwindow_innear_report, null);

                popupWindow_report = new PopupWindow(view1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow_report.setBackgroundDrawable(new BitmapDrawable());
                popupWindow_report.setFocusable(true);
                popupWindow_report.setOutsideTouchable(true);
                popupWindow_report.setAnimationStyle(R.style.PopupWindow);

                int identifier = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
                int navigationBarHeight = getResources().getDimensionPixelSize(identifier);//虚拟导航栏高度
                popupWindow_report.showAtLocation(view, Gravity.BOTTOM, 0, navigationBarHeight);
                popupWindow_report.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        setBackgroundAlpha(1f);
                        AppContentActivity activity = (AppContentActivity) getActivity();
                        if (activity!=null&&!activity.isFinishing()){
                            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        }
                    }
                });
                //设置PopupWindow里面控件相应的点击事件
                setOnReportPopupViewClick(view1);
                setBackgroundAlpha(0.5f);
            }
        }, 300);

    }


    private void setOnReportPopupViewClick(View view) {

        // Each reason option dismisses the popup and sends a fixed string code from "1" to "5"
        // through setReport.
        TextView yxzp = view.findViewById(R.id.tv_pick_yxzp);
        TextView sqyh = view.findViewById(R.id.tv_pick_sqyh);
        TextView srmm = view.findViewById(R.id.tv_pick_srmm);
        TextView dygj = view.findViewById(R.id.tv_pick_dygj);
        TextView other = view.findViewById(R.id.tv_pick_other);
        TextView cancel = view.findViewById(R.id.tv_cancel2);

        yxzp.setOnClickListener((v)-> {
            if (popupWindow_report != null) {
                popupWindow_report.dismiss();
            }
            setReport("1");
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });


        sqyh.setOnClickListener((v)-> {
            if (popupWindow_report != null) {
                popupWindow_report.dismiss();
            }
            setReport("2");
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });



        srmm.setOnClickListener((v)-> {
            if (popupWindow_report != null) {
                popupWindow_report.dismiss();
            }
            setReport("3");
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });


        dygj.setOnClickListener((v)-> {
            if (popupWindow_report != null) {
                popupWindow_report.dismiss();
            }
            setReport("4");
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });


        other.setOnClickListener((v)-> {
            if (popupWindow_report != null) {
                popupWindow_report.dismiss();
            }
            setReport("5");
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        cancel.setOnClickListener((v)-> {

            if (popupWindow_report != null) {
                popupWindow_report.dismiss();
            }

            ThinkingDataAutoTrackHelper.trackViewOnClick(v);

        });

    }

    /**
     * Logs the reason and sends the report under request code 58, using reportType, reportId and
     * reportContent set when Report was pressed.
     */
    private void setReport(String tipsType){
        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_read","举报评论",tipsType);
        NetThread mthread = new NetThread(myHandler);
        mthread.SetReport(58, DataHelper.getInstance().getUserinfo().getToken(), reportType,tipsType, reportId, reportContent);
        mthread.start();
    }

    /**
     * Shows the server's data text when the code is 200 and its msg otherwise. Parse errors are
     * only printed.
     */
    private void parseReportJson(String json){
        if (json == null || "".equals(json)) {
            return;
        }
        try {
            ResultData resultData=new Gson().fromJson(json,ResultData.class);
            if (resultData!=null){
                if (resultData.getCode()==200){
                    GlobalToast.showToastShort(resultData.getData());
                }else {
                    GlobalToast.showToastShort(resultData.getMsg());
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * Opens the sort popup with the same 300 ms delayed and dimmed pattern.
     */
    private void showSortList(View view) {
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        myHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (popupWindow_sort != null && popupWindow_sort.isShowing()) {
                    return;
                }

                View view1 = LayoutInflater.from(getContext()).inflate(R.layout.popupwindow_sort, null);

                popupWindow_sort = new PopupWindow(view1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow_sort.setBackgroundDrawable(new BitmapDrawable());
                popupWindow_sort.setFocusable(true);
                popupWindow_sort.setOutsideTouchable(true);
                popupWindow_sort.setAnimationStyle(R.style.PopupWindow);

                int identifier = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
                int navigationBarHeight = getResources().getDimensionPixelSize(identifier);//虚拟导航栏高度
                popupWindow_sort.showAtLocation(view, Gravity.BOTTOM, 0, navigationBarHeight);
                popupWindow_sort.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        setBackgroundAlpha(1f);
                        AppContentActivity activity = (AppContentActivity) getActivity();
                        if (activity!=null&&!activity.isFinishing()){
                            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        }
                    }
                });
                //设置PopupWindow里面控件相应的点击事件
                setOnSortPopupViewClick(view1);
                setBackgroundAlpha(0.5f);
            }
        }, 300);

    }


    private void setOnSortPopupViewClick(View view) {

        // Each sort option sends its key together with its own visible text, so the header label
        // follows the option picked.
        TextView hot = view.findViewById(R.id.tv_pick_hot);
        TextView tsx = view.findViewById(R.id.tv_pick_positive);
        TextView tdx = view.findViewById(R.id.tv_pick_reverse);
        TextView cancel = view.findViewById(R.id.tv_cancel);

        hot.setOnClickListener((v)-> {
            if (popupWindow_sort != null) {
                popupWindow_sort.dismiss();
            }
            getSortList("hot",hot.getText().toString());
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });


        tsx.setOnClickListener((v)-> {
            if (popupWindow_sort != null) {
                popupWindow_sort.dismiss();
            }
            getSortList("tsx",tsx.getText().toString());
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });



        tdx.setOnClickListener((v)-> {
            if (popupWindow_sort != null) {
                popupWindow_sort.dismiss();
            }
            getSortList("tdx",tdx.getText().toString());
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);

        });



        cancel.setOnClickListener((v)-> {

            if (popupWindow_sort != null) {
                popupWindow_sort.dismiss();
            }

            ThinkingDataAutoTrackHelper.trackViewOnClick(v);

        });

    }


    /**
     * Changing the order discards loaded pages. s_page returns to 1 and the list scrolls up while
     * the new first page loads.
     */
    private void getSortList(String sort,String label){
        commentSort=sort;
        s_page=1;
        readContentCommentdata();//刷新评论页
        binding.snrRecyclerView.scrollToPosition(0);
        binding.snrRecyclerView.scrollBy(0,0);
        binding.tvSortName.setText(label);
    }

    /**
     * 判断第三方登录前是否同意协议
     */
    private void getProtocolLogin() {
        // Until the agreement is stored as accepted, a popup asks first. Any position other than 0
        // saves acceptance, runs the application's initThird and opens login. Login always uses
        // request code 101, which onActivityResult uses to reload comments.
        if (!DataHelper.getInstance().getProtocol()) {
            Private_popWindow.OnItemClickListener listener = new Private_popWindow.OnItemClickListener() {
                @Override
                public void OnClick(int position) {
                    if (position != 0) {
                        DataHelper.getInstance().saveProtocol(true);
                        App uilApplication = ApplicationUtil.getUILApplication(getActivity());
                        if (uilApplication != null) {
                            uilApplication.initThird();
                        }
                        startActivityForResult(new Intent(getContext(), AppLoginActivity.class),
                                101);
                    }
                }
            };
            // The popup is shown 30 ms after posting, anchored below clAll.
            Private_popWindow my_pop = new Private_popWindow(listener, getContext());
            //显示窗口
            //设置layout在PopupWindow中显示的位置
            binding.clAll.postDelayed(() -> my_pop.showAsDropDown(binding.clAll), 30);
        } else {
            startActivityForResult(new Intent(getContext(),
                    AppLoginActivity.class), 101);
        }
    }


    /**
     * Builds the share dialog for the captured share card. The QR code is drawn into ivQrcode
     * inside svAll before capture, so every screenshot taken here contains it. Share types 1 and 2
     * pass a fresh bitmap, and types 3 and 4 pass a saved file path.
     */
    private void ShareMsg(){

        ShareImgContentDialog shareDialog= new ShareImgContentDialog(getContext(), R.style.MyDialog, 1);
        Window win = shareDialog.getWindow();

        // Lets the dialog draw under a transparent status bar.
        win.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        win.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            win.setStatusBarColor(Color.TRANSPARENT);
        }



        // The QR side is 100 dp in pixels, for example 300 px at density 3. The link uses the
        // commentid form for content type "1" and the newsid form otherwise, with the id from
        // setId.
        int size = UIUtil.dip2px(getContext(), 100);
        qrCodeBitmap = EncodingUtils.createQRCode("1".equals(mContentType) ? "https://share.example/mobile/transfer?commentid=" + id : "https://share.example/mobile/transfer?newsid=" + id, size, size, null);
        binding.ivQrcode.setImageBitmap(qrCodeBitmap);

        shareDialog.setImgType(1);
        shareDialog.setShareMsg("猫修app 让游戏更简单","游戏打卡","","","","");
        shareDialog.setType(6);
        shareDialog.shareMsg();
        // The first capture only previews in the dialog. Each share action takes a new capture of
        // svAll.
        Bitmap shotScreenBitmap = ScreenShotUtils.shotScreenBitmap(binding.svAll, getActivity(), 1, "");
        shareDialog.setImgPath(shotScreenBitmap);
        shareDialog.setClickListener(new ShareImgContentDialog.ClickListener() {

            @Override
            public void clickShareType(int type) {
                if (type == 1) {
                    if (shareDialog != null) {
                        shareDialog.sharePicture(ScreenShotUtils.shotScreenBitmap(binding.svAll, getActivity(), 1, ""), 0);
                    }
                } else if (type == 2) {
                    if (shareDialog != null) {
                        shareDialog.sharePicture(ScreenShotUtils.shotScreenBitmap(binding.svAll, getActivity(), 1, ""), 1);
                    }
                } else if (type == 3) {
                    String shotScreenView = ScreenShotUtils.shotScreenView(binding.svAll, getActivity(), 1, "");
                    // Types 3 and 4 need a saved file. An empty or null path from the capture
                    // stops the share.
                    if (shotScreenView == null || "".equals(shotScreenView)) {
                        return;
                    }
                    if (shareDialog != null) {
                        shareDialog.shareQQPic(getContext(), "猫修", shotScreenView, 1);
                    }
                } else if (type == 4) {
                    String shotScreenView = ScreenShotUtils.shotScreenView(binding.svAll, getActivity(), 1, "");
                    if (shotScreenView == null || "".equals(shotScreenView)) {
                        return;
                    }
                    if (shareDialog != null) {
                        shareDialog.shareQQPic(getContext(), "猫修", shotScreenView, 2);
                    }
                }
            }

            @Override
            public void shareResult() {

            }

            @Override
            public void clickPic() {

            }

            @Override
            public void clickBlackList() {

            }

            @Override
            public void clickDelete(int id) {

            }

            @Override
            public void clickCopyUrl() {

            }

            @Override
            public void clickReport() {

            }

            @Override
            public void clickShareFriend() {

            }

            @Override
            public void clickCollect() {

            }

            @Override
            public void clickSaveImg() {
                if (shareDialog != null) {
                    shareDialog.dismiss();
                }
                shotSreen();
            }

            @Override
            public void clickSendToDynamic() {
                if (shareDialog != null) {
                    shareDialog.dismiss();
                }
                Intent intent = new Intent();
                if (gameId!=null&&!"".equals(gameId)){
                    intent.putExtra("gameId",gameId);
                    intent.putExtra("gameName",gameName);

                }
                if (topicId!=null&&!"".equals(topicId)){
                    intent.putExtra("topicId",topicId);
                    intent.putExtra("topicName",topicName);
                }
                intent.putExtra("bitmapPath",ScreenShotUtils.shotScreenView(binding.svAll,getActivity(),1,""));
                intent.setClass(getContext(), SendMsgNewActivity.class);
                startActivity(intent);
                if (shareDialog != null) {
                    shareDialog.dismiss();
                }
            }
        });
        shareDialog.show();
    }

    //保存截屏
    public void shotSreen(){
        // Saves only when storage access is already granted. Otherwise the permission dialog
        // shows, and the save is retried from onRequestPermissionsResult.
        if (verifyStoragePermissions(getActivity(), 1)) {
            boolean result = ScreenShotUtils.shotScreenView2(binding.svAll, this.getActivity(), 1, "");
            if (result) {
                GlobalToast.showToastShort("保存成功");
            } else {
                GlobalToast.showToastShort("保存出错了");
            }
        }
    }

    /**
     * Returns true only when access already exists. On Android R and later it checks all-files
     * access and offers the settings screen; from M it checks the runtime write permission and
     * offers a request. Every path that shows a dialog returns false, and an exception returns
     * true.
     */
    public boolean verifyStoragePermissions(Activity activity, int type) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    return true;
                } else {
                    CustomPermissionDialog.Builder builder = new CustomPermissionDialog.Builder(activity);
                    builder.setMessage("需要开启储存权限，以保存图片");
                    builder.setTitle("申请授权");
                    // type 1 links the request to REQUEST_EXTERNAL_STORAGE2, the code that
                    // onRequestPermissionsResult uses to finish the save.
                    if (type == 1) {
                        builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                                Uri uri = Uri.parse("package:" + getActivity().getPackageName());
                                intent.setData(uri);
                                startActivityForResult(intent, REQUEST_EXTERNAL_STORAGE2);
                                ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        });
                    } else {
                        builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                                Uri uri = Uri.parse("package:" + getActivity().getPackageName());
                                intent.setData(uri);
                                startActivityForResult(intent, REQUEST_EXTERNAL_STORAGE);
                                ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        });
                    }
                    builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                        }
                    });
                    builder.create().show();
                    return false;
                }

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int permission = ActivityCompat.checkSelfPermission(activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (permission == PackageManager.PERMISSION_GRANTED) {
                    return true;
                } else {
                    CustomPermissionDialog.Builder builder = new CustomPermissionDialog.Builder(activity);
                    builder.setMessage("需要开启储存权限，以保存图片");
                    builder.setTitle("申请授权");
                    builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (type == 1) {
                                ActivityCompat.requestPermissions(activity,
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        REQUEST_EXTERNAL_STORAGE2);
                            } else {
                                ActivityCompat.requestPermissions(activity,
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        REQUEST_EXTERNAL_STORAGE);
                            }
                            ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                        }
                    });
                    builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                        }
                    });
                    builder.create().show();
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Sends the delete under request code 148 only for a logged-in user. Otherwise it returns
     * without any feedback.
     */
    public void deleteComments(String id){
        if (DataHelper.getInstance().getUserinfo()==null||DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
            return;
        }
        NetThread mthread = new NetThread(myHandler);
        mthread.SetDeleteComments(148,id,DataHelper.getInstance().getUserinfo().getToken());
        mthread.start();
    }

    /**
     * On code 200 it shows the server text, reloads page 1 and informs the host through
     * updateCommentList(0) and result 201. Other codes show msg when it is present, and parse
     * errors are dropped.
     */
    private void praseDeleteCommentsJson(String json){
        if (json==null||json.isEmpty())return;
        try {
            ApiResultData data = new Gson().fromJson(json, ApiResultData.class);

            if (data!=null){
                if (data.getCode()==200){
                    GlobalToast.showToastShort(data.getData());
                    s_page=1;
                    readContentCommentdata();//刷新评论页
                    if (getActivity()!=null&&!getActivity().isDestroyed()||!getActivity().isFinishing()){
                        AppContentActivity activity = (AppContentActivity) getActivity();
                        activity.updateCommentList(0);
                        activity.setResult(201);
                    }
                }else {
                    if (data.getMsg()!=null) GlobalToast.showToastShort(data.getMsg());
                }
            }
        }catch (Exception e){

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the code-22 request is handled. All results must be granted, and then the storage
        // check runs again before the capture is saved.
        if (requestCode == REQUEST_EXTERNAL_STORAGE2) {
            if (grantResults.length > 0) {
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                }
                if (verifyStoragePermissions(getActivity(), 1)) {
                    boolean result = ScreenShotUtils.shotScreenView2(binding.svAll, this.getActivity(), 1, "");
                    if (result) {
                        GlobalToast.showToastShort("保存成功");
                    } else {
                        GlobalToast.showToastShort("保存出错了");
                    }
                } else {
                    GlobalToast.showToastShort("存储权限获取失败");
                }
            }
        }
    }



    /**
     * Uploads every entry of the active list that is not yet in status 1. After a pick, entries
     * that are new, still pending or failed are sent again, each on its own NetThread; for example
     * [1, 2, 0] sends positions 1 and 2.
     */
    private void uploadallimages() {
        if (replyType==0){
            for (int i = 0; i < ImageList.size(); i++) {
                if (ImageList.get(i).status!=1){
                    String token="";
                    if (vimagetokens.size()>0) token=vimagetokens.get(0);
                    ImageList.get(i).token=token;
                    readImageUploadData(ImageList.get(i).path,DataHelper.getInstance().getUserinfo().getToken());
                }
            }
        }else if (replyType==1){
            for (int i = 0; i < ImageList_comment.size(); i++) {
                if (ImageList_comment.get(i).status!=1){
                    String token="";
                    if (vimagetokens.size()>0) token=vimagetokens.get(0);
                    ImageList_comment.get(i).token=token;
                    readImageUploadData(ImageList_comment.get(i).path,DataHelper.getInstance().getUserinfo().getToken());
                }
            }
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After login (code 101), page 1 is reloaded only when the stored user info and its
        // collect list are both present.
        if (requestCode==101){
            if (DataHelper.getInstance().getUserinfo()!=null &&DataHelper.getInstance().getUserinfo().getCollectList()!=null){
                s_page=1;
                readContentCommentdata();//刷新评论页
            }
        }
        if (requestCode == REQUEST_CODE) {
            boolean canshow = false;
            // Picked images are accepted only while a reply dialog is open, so a result that
            // arrives after the dialog is closed is dropped.
            if ((replyDialog != null && replyDialog.isShowing()) || ((replyDialog_comment != null && replyDialog_comment.isShowing()))) {
                canshow = true;
            }
            if (canshow && data != null) {//返回了选中图片
                // Paths from "select_result" are appended with status 0 to the active list,
                // uploaded, and then shown in the matching dialog.
                ArrayList<String> list = data.getStringArrayListExtra("select_result");
                if (replyType == 0) {
                    for (int i = 0; i < list.size(); i++) {
                        ImageUploadData imagedata = new ImageUploadData();
                        imagedata.path = list.get(i);
                        imagedata.status = 0;
                        ImageList.add(imagedata);
                    }
                } else if (replyType == 1) {
                    for (int i = 0; i < list.size(); i++) {
                        ImageUploadData imagedata = new ImageUploadData();
                        imagedata.path = list.get(i);
                        imagedata.status = 0;
                        ImageList_comment.add(imagedata);
                    }
                }
                uploadallimages();

                if (replyType == 0) {
                    if (replyDialog != null)
                        replyDialog.changeimgs(ImageList);
                } else if (replyType == 1) {
                    if (replyDialog_comment != null)
                        replyDialog_comment.changeimgs(ImageList_comment);
                }
            }
        }
    }

    /**
     * True while either comment dialog is on screen. The same check gates picker results in
     * onActivityResult.
     */
    public boolean isReplyDialogShowing() {
        if ((replyDialog != null && replyDialog.isShowing()) || ((replyDialog_comment != null && replyDialog_comment.isShowing()))) {
            return true;
        } else {
            return false;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Recycles the last QR bitmap and dismisses any popup still shown, so none stays attached
        // to a closing window.
        if (qrCodeBitmap!=null){
            qrCodeBitmap.recycle();
        }
        if (popupWindow!=null){
            popupWindow.dismiss();
        }
        if (popupWindow_report!=null){
            popupWindow_report.dismiss();
        }
        if (popupWindow_sort!=null){
            popupWindow_sort.dismiss();
        }

    }

    /**
     * Created on the thread that builds the fragment and receives all NetThread replies. Messages
     * that arrive after the activity is gone or finishing are dropped, which protects the view
     * updates below.
     */
    Handler myHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                return;
            }
            switch (msg.what) {
                // Reads the payload for code 0 but does nothing with it.
                case 0:
                    msg.getData().getString("json");
                    break;
                case 5:
                    String json = msg.getData().getString("json");
                    getXSCommenetData(json);
                    break;
                case 6:
                    String json2 = msg.getData().getString("json");
                    getXSCommenetMoreData(json2);
                    break;
                // Upload replies carry the local file path under "keyword", which PostImageData
                // uses to match list entries.
                case 73:
                    Bundle bundle = msg.getData();
                    String strjson = bundle.getString("json");
                    String path = bundle.getString("keyword");
                    PostImageData(strjson, path);
                    break;
                case 58:
                    parseReportJson(msg.getData().getString("json"));
                    break;
                case 15: //发送评论
                    String strjsonres = msg.getData().getString("json");
                    RetSendComment(strjsonres);
                    break;
                case 17: //评论点赞
                    String json2res = msg.getData().getString("json");
                    RetSendZan(json2res);
                    break;
                case 148:
                    praseDeleteCommentsJson(msg.getData().getString("json"));
                    break;
            }
            super.handleMessage(msg);
        }
    };
}
