/*
 * Shows a paged list of replies to the user's content in a message centre, and lets the user like
 * a reply, open the content it belongs to or the author's page, and answer it with text and
 * images. Each network call is a NetThread built with myHandler and a request code, and myHandler
 * switches on that code: 1000 is the list, 17 is a like, 15 is a comment, 72 is an upload token
 * and 73 is an image upload. Several members share state: s_page, the ImageList of picked images
 * with their upload status, vimagetokens, the current replyDialog and the draft text
 * g_tempcomment. Images picked in onActivityResult are uploaded one by one, and a comment sends
 * only the URLs of images that finished uploading.
 */
package net.miberen.catrepair.ui.fragment.activityfragment.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.renlaria.fragmentation.SupportFragment;

import java.util.ArrayList;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.App;
import net.miberen.catrepair.ApplicationUtil;
import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.MessageReplyListAdapter;
import net.miberen.catrepair.data.ImageUploadData;
import net.miberen.catrepair.data.message.MessageReplyData;
import net.miberen.catrepair.data.message.MessageReplyListData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.FragmentMessagereplyBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalStatistics;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.ui.activity.AppContentActivity;
import net.miberen.catrepair.ui.activity.AppLoginActivity;
import net.miberen.catrepair.ui.activity.AppXsActivity;
import net.miberen.catrepair.ui.activity.OtherPersonalHomepageActivity;
import net.miberen.catrepair.ui.dialog.commentdialog.ReplyDialogListener;
import net.miberen.catrepair.ui.dialog.commentdialog.ReplyEmoAndPicDialog;
import net.miberen.catrepair.ui.dialog.commentdialog.ReplyImageDialogListener;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.UIUtil;
import net.miberen.catrepair.view.Private_popWindow;
import net.miberen.catrepair.view.customheader.ClassicsHeader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen fragment that owns the reply list, the reply dialog and the image-upload bookkeeping for
 * it.
 */
public class MessageReplyFragment extends SupportFragment {
    private FragmentMessagereplyBinding binding;
    /**
     * Page number of the reply list, starting at 1. Load-more raises it before the request, and
     * loadMoreFail lowers it again.
     */
    private int s_page=1;
    private MessageReplyListAdapter adapter;
    /**
     * The most recently built reply dialog, or null until the first one is shown. Results for
     * comments and uploads update it only when it is set.
     */
    ReplyEmoAndPicDialog.Builder replyDialog = null;
    /**
     * Request code matched in onActivityResult to read the picked image paths from
     * "select_result".
     */
    private static final int REQUEST_CODE = 17;
    /**
     * Upload tokens replaced by PostImageTokenData. Only the first entry is ever read.
     */
    private ArrayList<String> vimagetokens =new ArrayList<>();
    /**
     * Picked images with their upload state: status 0 is pending (set on pick), 1 is uploaded with
     * imgurl filled, and 2 is failed.
     */
    private ArrayList<ImageUploadData> ImageList =new ArrayList<>();
    /**
     * Main-thread receiver for every NetThread result. The code in msg.what chooses the parser,
     * and the response body is read from the "json" entry of the message data.
     */
    Handler myHandler=new Handler(){
    @Override
    public void handleMessage(Message msg) {
        // Drops results that arrive after the hosting activity is gone or finishing, so the
        // parsers never touch a dead view or context.
        if (getActivity() == null || getActivity().isFinishing()||
            getActivity().isDestroyed()) {
            return ;
        }
        String json="";
        switch (msg.what) {
            case 0:
                json=msg.getData().getString("json");

                break;
            // Like results (17) and comment results (15) both go to RetSendComment, so a
            // successful like also shows the server's toast.
            case 17:
                json=msg.getData().getString("json");
                RetSendComment(json);
                break;
            case 72:
                json=msg.getData().getString("json");
                PostImageTokenData(json);
                break;
            case 73:
                Bundle data = msg.getData();
                json=data.getString("json");
                // The "keyword" entry carries the image path, which PostImageData uses to find the
                // matching ImageList entries.
                String path=data.getString("keyword");
                PostImageData(json,path);
                break;
            case 15:
                json=msg.getData().getString("json");
                RetSendComment(json);
                break;
            case 1000:
                json=msg.getData().getString("json");
                parseJson(json);
                break;
        }
        super.handleMessage(msg);

    }
};
    /**
     * Creates the fragment with an empty arguments bundle. No arguments are read anywhere in this
     * class.
     */
    public static MessageReplyFragment newInstance(){
        Bundle fragmentArgs = new Bundle();
        MessageReplyFragment fragment = new MessageReplyFragment();
        fragment.setArguments(fragmentArgs);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding=FragmentMessagereplyBinding.inflate(inflater,container,false);
        initView();
        getRepyMessageList();
        return binding.getRoot();
    }

    private void initView(){
        binding.left.setOnClickListener((view)->{
            getActivity().finish();
        });
        // Pull-to-refresh goes back to page 1 so that parseJson replaces the list instead of
        // appending to it. finishRefresh runs right after the request starts, so the header closes
        // without waiting for the response.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                s_page=1;
                getRepyMessageList();
                binding.refreshLayout.finishRefresh();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        binding.refreshLayout.setHeaderHeight(60f);
        // Keeps up to 20 off-screen item views and caches drawings to make scrolling smoother.
        binding.brvReplyList.setItemViewCacheSize(20);
        binding.brvReplyList.setDrawingCacheEnabled(true);
        binding.brvReplyList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        binding.brvReplyList.setLayoutManager(layoutManager);
        // The check stops a second spacing decoration from being added if the same RecyclerView is
        // set up twice, which would double the gaps.
        if (binding.brvReplyList.getItemDecorationCount() == 0) {
            binding.brvReplyList.addItemDecoration(new RecyclerView.ItemDecoration() {
                final int space = UIUtil.dip2px(context, 10);
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // Index of the last item. Every other item gets a 10 dp bottom gap, so with 3
                    // items positions 0 and 1 get the gap and position 2 does not.
                    int  itemCount = state.getItemCount()-1;
                    int adapterPosition = parent.getChildLayoutPosition(view);
                    if (adapterPosition == RecyclerView.NO_POSITION) return;
                    if (adapterPosition != itemCount) {
                        outRect.bottom = space;
                    }
                }
            });
        }

        adapter=new MessageReplyListAdapter(getContext());
        adapter.setListener(new MessageReplyListAdapter.OnItemClickListener() {
            @Override
            public void ClickItem(String gameid,String type,String datajson) {
                // Type "7" opens AppXsActivity with the item JSON and fixed statistics extras.
                // Types "5" and "6" open AppContentActivity. Any other type does nothing.
                if ("7".equals(type)) {
                    Intent intent = new Intent();
                    intent.putExtra("json",datajson);
                    intent.setClass(context,AppXsActivity.class);
                    intent.putExtra("isorigin",0);
                    intent.putExtra("statisticsaction",2);
                    intent.putExtra("statisticsad", "0");
                    intent.putExtra("statisticschannel", "游戏");
                    startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("message_page", "评论跳转游戏");
                }
                else if ("5".equals(type)||"6".equals(type)) {
                    Intent intent = new Intent(getContext(), AppContentActivity.class);
                    intent.putExtra("json", datajson);
                    intent.putExtra("type", type);
                    startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            }

            @Override
            public void ClickUser(String id) {
                Intent intent = new Intent(getContext(), OtherPersonalHomepageActivity.class);
                intent.putExtra("arg_id", id);
                startActivity(intent);
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("message_page", "评论跳转他人主页");
            }

            @Override
            public void PraiseClick(int dingflag,String replyid,String userid) {
                // The like flag is passed on as a string. The result comes back under code 17.
                NetSendDing(replyid,userid,dingflag+"");
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("message_page", "消息中心点赞的评论内容");
            }

            @Override
            public void replyContent(MessageReplyData data) {
                showCommentDialog(data);
            }

            @Override
            public void login() {
                getProtocolLogin();
            }
        });
        binding.brvReplyList.setAdapter(adapter);
        // Load-more does nothing while the list is empty. Otherwise it moves to the next page, and
        // a failed response rolls s_page back.
        binding.brvReplyList.setOnLoadMoreListener(new ByRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (adapter.getItemCount() <=0) return;
                s_page = s_page +1;
                getRepyMessageList();
            }
        },10);
    }
    private void getRepyMessageList(){
        // Without a logged-in user token no request is made, and the list and the empty view stay
        // as they are.
        if (DataHelper.getInstance().getUserinfo()==null || DataHelper.getInstance().getUserinfo().getToken()==null) return ;
        NetThread netThread = new NetThread(myHandler);
        netThread.SetParamByMessageReplyList(1000,DataHelper.getInstance().getUserinfo().getToken(), s_page);
        netThread.start();
    }
    /**
     * Turns a list response into UI changes. On page 1 it replaces the data or shows the empty
     * view if the data is empty. On later pages it appends the items, or ends load-more when a
     * page comes back empty. An empty body, a code other than 200 or missing data all go to
     * loadMoreFail.
     */
    private void parseJson(String json){
        if (json==null || "".equals(json)){
             loadMoreFail();
            return ;
        }
        // Further parsing happens only when GsonCodeUtil reads a code of 200 from the response.
        if (GsonCodeUtil.getInstance().parseCode(json) == 200){
            Gson gson = new Gson();
            MessageReplyListData messageReplyListData = gson.fromJson(json, MessageReplyListData.class);
            if (messageReplyListData != null && messageReplyListData.getData()!=null) {
                if (s_page > 1){
                    if (messageReplyListData.getData().size() == 0){
                        binding.brvReplyList.loadMoreEnd();
                    }else{
                        adapter.addData(messageReplyListData.getData());
                        if (binding.brvReplyList != null) {
                            binding.brvReplyList .loadMoreComplete();
                        }
                    }
                }else{
                    if (messageReplyListData.getData().size()==0) {
                        binding.llEmpty.setVisibility(View.VISIBLE);
                        binding.brvReplyList.setVisibility(View.GONE);
                    } else {
                        binding.llEmpty.setVisibility(View.GONE);
                        binding.brvReplyList.setVisibility(View.VISIBLE);
                        adapter.setNewData(messageReplyListData.getData());
                    }
                }
            } else {
                 loadMoreFail();
            }
        }else{
             loadMoreFail();
        }
    }
    /**
     * Moves the page back so the next load-more asks for the same page again. For example, if page
     * 3 fails, s_page returns to 2 and the next scroll requests 3. Page 1 is never lowered.
     */
    private void loadMoreFail(){
        if (s_page > 1) {
            s_page = s_page -1;
        }
        if (binding.brvReplyList != null) {
            binding.brvReplyList.loadMoreFail();
        }
    }
    /**
     * Sends a like or unlike for one reply under code 17, with the flag as a string and an empty
     * last parameter.
     */
    private void NetSendDing(String replyid,String userid,String flag){
        NetThread netThread = new NetThread(myHandler);
        netThread.SetPostParamByFeedearnCommentOper(17, DataHelper.getInstance().getUserinfo().getToken(), flag, replyid, userid, "");
        netThread.start();
    }
    /**
     * Handles the results for likes and comments. With code 200 it shows the "data" string, clears
     * the picked images and resets the dialog draft and hint. Otherwise it shows "msg". JSON
     * errors are only printed, and no toast appears then.
     */
    private void RetSendComment(String json) {
        String msg = "";
        try {
            JSONObject jsonObject = new JSONObject(json);
            boolean status = jsonObject.getInt("code") == 200 ? true : false;
            if (status) {
                //发表成功后清除缓存
                msg = jsonObject.getString("data");
                // The cleared images and draft mean the next reply starts from nothing.
                ImageList.clear();
                if (replyDialog != null) {
                    g_tempcomment = "";
                    replyDialog.SetHint("说些什么...").SetText(g_tempcomment);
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
     * Sends a comment under code 15 together with only the images whose status is 1. Images still
     * pending or failed are left out silently.
     */
    private void NetSendComment(String type,String content,String userid,String replyid,String duserid,String rootid) {
        ArrayList<String> imgs = new ArrayList<>();
        for (int i = 0; i < ImageList.size(); i++) {
            if (ImageList.get(i).status == 1) {
                imgs.add(ImageList.get(i).imgurl);
            }
        }
        NetThread netThread = new NetThread(myHandler);
        netThread.SetContentComment(15, DataHelper.getInstance().getUserinfo().getToken(), type, content, userid, replyid, duserid, rootid, imgs);
        netThread.start();
    }
    /**
     * Sends a comment without images under code 15. It is used for type "7" replies.
     */
    private void NetSendXSComment(String type,String content,String userid,String replyid,String duserid,String rootid) {
        NetThread netThread = new NetThread(myHandler);
        netThread.SetXsComment(15, DataHelper.getInstance().getUserinfo().getToken(), type, content, userid, replyid, duserid, rootid);
        netThread.start();
    }
    /**
     * Opens the reply dialog for a single reply. The listener sends the comment along the path for
     * the item type, retries failed image uploads and keeps the draft text in g_tempcomment.
     */
    private void showCommentDialog(MessageReplyData data) {
        String tempcomment=g_tempcomment;
        ReplyImageDialogListener replyDialogListener = new ReplyImageDialogListener()
        {
            @Override
            public void OnBtnReUploadImage(int index) {
                // Ignores indexes beyond the current image list. The dialog may show a list that
                // is older than the one here.
                if (index >= ImageList.size()) return;
                // retry only images whose upload failed
                if (ImageList.get(index).status == 2) {
                    // The first token, or an empty string, is stored on the entry. The upload call
                    // itself receives the user's login token.
                    String token = vimagetokens.size() > 0 ? vimagetokens.get(0) : "";
                    ImageList.get(index).token = token;
                    readImageUploadData(ImageList.get(index).path, DataHelper.getInstance().getUserinfo().getToken());
                }
            }

            @Override
            public void OnBtnCommentClick(String comment) {

                // Types "5" and "6" send through NetSendComment, which includes images, and no
                // empty-text check is made. Type "7" must have text. Other types send nothing but
                // are still recorded in analytics.
                if ("5".equals(data.getType())||"6".equals(data.getType())) {
                    NetSendComment(data.getEntityId(),comment,data.getUid(),data.getSelfId(),data.getSelfId(),data.getRootid()+"");

                } else if ("7".equals(data.getType())){
                    if (TextUtils.isEmpty(comment)) {
                        Toast.makeText(getContext(), "评论内容请为空哦", Toast.LENGTH_SHORT).show();
                    } else {
                        NetSendXSComment(data.getEntityId(), comment, data.getUid(), data.getSelfId(), data.getSelfId(), data.getRootid() + "");
                    }
                }
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("message_page", "评论回复");
            }

            @Override
            public void OnBtnTempComment(String content) {
                // Keeps unsent text so that reopening the dialog, even for a different reply,
                // shows it again until a comment succeeds.
                g_tempcomment = content;
            }
        };
        // Only types "5" and "6" get the dialog with image sending enabled.
        if ("5".equals(data.getType())||"6".equals(data.getType())) {
            showReplyDialogex("说些什么...", tempcomment, replyDialogListener,getActivity());
        } else {
            showReplyDialog("说些什么...", tempcomment, replyDialogListener,getContext());
        }
    }
    //读图片上传数据
    private void readImageUploadData(String path,String token)
    {
        NetThread netThread= new NetThread(myHandler);
        netThread.SetPostParamImage(73, path, token);
        netThread.start();
    }
    /**
     * Updates the upload state of every ImageList entry whose path equals the given one. Success
     * with "data" stores the URL and sets status 1, while a false "status" or any exception sets
     * status 2. Success without "data" changes nothing. The dialog then gets the new list in every
     * case.
     */
    private void PostImageData(String json,String path) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // This response reports success with a boolean "status", while the other responses use
            // a "code" field.
            boolean status = jsonObject.getBoolean("status");
            if(status){
                String data=null;
                if (jsonObject.has("data")) {
                    data = jsonObject.getString("data");
                    for (int i = 0; i < ImageList.size(); i++) {
                        if (ImageList.get(i).path.equals(path)) {
                            ImageList.get(i).imgurl = data;
                            ImageList.get(i).status = 1;
                        }
                    }
                }
            }else{
                String msg = jsonObject.getString("msg");
                GlobalStatistics.showToast(msg);
                for (int i = 0; i < ImageList.size(); i++) {
                    if (ImageList.get(i).path.equals(path)) {
                        ImageList.get(i).status = 2;
                    }
                }
            }
        } catch (JSONException e) {
            for (int i = 0; i < ImageList.size(); i++) {
                if (ImageList.get(i).path.equals(path)) {
                    ImageList.get(i).status = 2;
                }
            }

        } catch (Exception e) {
            for (int i = 0; i < ImageList.size(); i++) {
                if (ImageList.get(i).path.equals(path)) {
                    ImageList.get(i).status = 2;
                }
            }
        }
        if (replyDialog != null) {
            replyDialog.changeimgs(ImageList);
        }
    }
    /**
     * Requests the list of upload tokens under code 72. The result goes to PostImageTokenData.
     */
    private void readImageTokenData() {
        NetThread netThread= new NetThread(myHandler);
        netThread.SetPostParamImageToken(72, DataHelper.getInstance().getUserinfo().getToken());
        netThread.start();
    }
    /**
     * A code of 0 replaces the stored tokens with the "data" array. Whatever the code, all images
     * not yet uploaded are sent afterwards. JSON errors are only printed.
     */
    private void PostImageTokenData(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            int status = jsonObject.getInt("code");
            if(status==0){
                if (jsonObject.has("data")) {
                    vimagetokens.clear();
                    JSONArray j_tokens = jsonObject.getJSONArray("data");
                    for (int i = 0; i < j_tokens.length(); i++) {
                        String item = j_tokens.getString(i);
                        vimagetokens.add(item);
                    }
                }
            }
            uploadallimages();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Sends every entry whose status is not 1, so both pending (0) and failed (2) images are sent
     * again each time this runs. Each entry gets the first token, or an empty string.
     */
    private void uploadallimages(){
        for (int i = 0; i < ImageList.size(); i++) {
            if (ImageList.get(i).status != 1) {
                String token = "";
                if (vimagetokens.size() > 0) {
                    token = vimagetokens.get(0);
                }
                ImageList.get(i).token = token;
                readImageUploadData(ImageList.get(i).path,DataHelper.getInstance().getUserinfo().getToken());
            }
        }
    }
    /**
     * Builds and shows the plain reply dialog and keeps it in replyDialog, replacing any earlier
     * one.
     */
    private void showReplyDialog(String hint,String content, ReplyDialogListener listener,Context context){
        replyDialog = ReplyEmoAndPicDialog.NewBuilder(context).
                CreateImageDialog().
                SetHint(hint).
                SetText(content).
                SetListener(listener).
                ShowDialog().build();
    }

    /**
     * Builds the dialog with image sending turned on and grade sending set to 0, then loads the
     * current ImageList so images picked earlier appear again.
     */
    private void showReplyDialogex(String hint,String content, ReplyDialogListener listener,Context context){
        replyDialog = ReplyEmoAndPicDialog.NewBuilder(context).
                CreateImageDialog().
                SetHint(hint).
                SetText(content).
                SetListener(listener).
                ShowDialog().setCansendgrade(0).setCansendimg(true).
                build();
        replyDialog.changeimgs(ImageList);

    }
    /**
     * Opens the login screen. If the protocol is not yet accepted, a popup is shown first: any
     * choice other than position 0 saves acceptance, runs the application's initThird and then
     * opens login, while position 0 does nothing.
     */
    private void getProtocolLogin(){
        if (!DataHelper.getInstance().getProtocol()) {
            Private_popWindow.OnItemClickListener onItemClickListener=new Private_popWindow.OnItemClickListener() {
                @Override
                public void OnClick(int position) {
                    if (position != 0) {
                        DataHelper.getInstance().saveProtocol(true);
                        App uilApplication = ApplicationUtil.getUILApplication(getActivity());
                        if (uilApplication != null) {
                            uilApplication.initThird();
                        }
                        Intent intent = new Intent();
                        intent.setClass(getContext(), AppLoginActivity.class);
                        startActivity(intent);
                    }
                }
            };
            Private_popWindow private_popWindow = new Private_popWindow(onItemClickListener, getContext());
            // The popup is anchored to clAll and shown 30 ms later through the view's message
            // queue.
            binding.clAll.postDelayed(()->{
                private_popWindow.showAsDropDown(binding.clAll);
            },30);
        } else {
            Intent intent = new Intent();
            intent.setClass(getContext(), AppLoginActivity.class);
            startActivity(intent);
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && data != null) {


            ArrayList<String> imgs = data.getStringArrayListExtra("select_result");
            for (int i = 0; i < imgs.size(); i++) {
                ImageUploadData imageUploadData = new ImageUploadData();
                imageUploadData.path = imgs.get(i);
                imageUploadData.status = 0;
                ImageList.add(imageUploadData);
            }
            uploadallimages();
            replyDialog.changeimgs(ImageList);
        }
    }
    /**
     * The draft comment text, shared by showCommentDialog, its listener and RetSendComment. It
     * starts empty.
     */
    String g_tempcomment="";
}
