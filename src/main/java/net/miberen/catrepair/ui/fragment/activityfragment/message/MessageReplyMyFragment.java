/*
 * Shows the signed-in user's own comments as a paged, pull-to-refresh list, and lets the user
 * open, delete or reply to them. Each network request runs on a NetThread that posts its JSON back
 * to myHandler. The message code set on the request (1000 list, 148 delete, 15 and 17 comment, 72
 * image token, 73 image upload) picks which parser handles the response. s_page is shared by every
 * list path: refresh and successful deletion reset it to 1, load-more raises it, and a failed load
 * steps it back. Reply images live in ImageList with status 0 when added, 1 once uploaded with a
 * URL, and 2 after a failed upload.
 */
package net.miberen.catrepair.ui.fragment.activityfragment.message;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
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

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.renlaria.fragmentation.SupportFragment;

import java.util.ArrayList;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.App;
import net.miberen.catrepair.ApplicationUtil;
import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.MessageMyCommentsAdapter;
import net.miberen.catrepair.data.ImageUploadData;
import net.miberen.catrepair.data.ai.ApiResultData;
import net.miberen.catrepair.data.message.MessageMyCommentData;
import net.miberen.catrepair.data.message.MessageReplyData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.FragmentMessagereplyBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalStatistics;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.ui.activity.AppContentActivity;
import net.miberen.catrepair.ui.activity.AppLoginActivity;
import net.miberen.catrepair.ui.activity.OtherPersonalHomepageActivity;
import net.miberen.catrepair.ui.dialog.CustomDialog;
import net.miberen.catrepair.ui.dialog.commentdialog.ReplyDialogListener;
import net.miberen.catrepair.ui.dialog.commentdialog.ReplyEmoAndPicDialog;
import net.miberen.catrepair.ui.dialog.commentdialog.ReplyImageDialogListener;
import net.miberen.catrepair.util.UIUtil;
import net.miberen.catrepair.view.Private_popWindow;
import net.miberen.catrepair.view.customheader.ClassicsHeader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageReplyMyFragment extends SupportFragment {

    private FragmentMessagereplyBinding binding;
    private MessageMyCommentsAdapter adapter;
    /**
     * Page number of the most recent list request, starting at 1; parseJson reads it when the
     * response arrives to decide between replacing the list and appending to it.
     */
    private int s_page=1;

    /**
     * Builder of the reply dialog that is showing, or null until showReplyDialog or
     * showReplyDialogex runs; result handlers use it to clear the text and refresh image previews.
     */
    ReplyEmoAndPicDialog.Builder replyDialog = null;

    /**
     * Filled only by PostImageTokenData; upload paths read just the first entry and fall back to
     * an empty string when the list is empty.
     */
    private ArrayList<String> vimagetokens = new ArrayList<>();//图片token数组。
    private ArrayList<ImageUploadData> ImageList = new ArrayList<>();//要上传的图片数据数组
    /**
     * onActivityResult treats results with this request code as an image pick carrying a
     * "select_result" path list.
     */
    private static final int REQUEST_CODE = 0x11;

    public static MessageReplyMyFragment newInstance() {
        Bundle bundle = new Bundle();
        MessageReplyMyFragment fragment = new MessageReplyMyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before initView, because every view set up there is reached
        // through it; the first page is then requested with s_page still at 1.
        binding = FragmentMessagereplyBinding.inflate(inflater, container, false);

        initView();
        getRepyMessageList();
        return binding.getRoot();
    }

    private void initView() {
        binding.left.setOnClickListener(v -> {
            getActivity().finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // finishRefresh runs right after the request starts, not when its response
                // arrives, so the header can close while page 1 is still loading.
                s_page=1;
                getRepyMessageList();
                binding.refreshLayout.finishRefresh();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置刷新header
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        binding.refreshLayout.setHeaderHeight(60);

        binding.brvReplyList.setItemViewCacheSize(20);
        binding.brvReplyList.setDrawingCacheEnabled(true);
        binding.brvReplyList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        binding.brvReplyList.setLayoutManager(layoutManager);
        // Stops a second spacing decoration from being added if initView runs again on the same
        // RecyclerView, which would double each gap.
        if (binding.brvReplyList.getItemDecorationCount() == 0) {
            binding.brvReplyList.addItemDecoration(new RecyclerView.ItemDecoration() {
                // 10 dp converted to pixels by UIUtil.dip2px; this becomes the gap under each
                // item.
                final int space = UIUtil.dip2px(context,10.0);

                @Override
                public void getItemOffsets(Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // Index of the last item; with 5 items it is 4, so positions 0 to 3 get the
                    // bottom gap and position 4 gets none.
                    final int itemCount = state.getItemCount() -1;
                        int i = parent.getChildLayoutPosition(view);
                        // A view with no adapter position gets no offset, so outRect keeps its
                        // incoming values.
                        if (i == RecyclerView.NO_POSITION){
                            return;
                        }
                    //除最后一项外，底部留出间距
                    if (i != itemCount )
                        outRect.bottom = space;
                }
            });
        }
        //设置适配器
        adapter= new MessageMyCommentsAdapter(getContext());
        adapter.setListener(new MessageMyCommentsAdapter.OnItemClickListener() {
            @Override
            public void ClickItem(String type, String jsondata) {
                //跳转到评论详情。
                Intent intents = new Intent(getContext(), AppContentActivity.class);
                // The item's raw JSON and type string are forwarded to the detail screen; request
                // code 100 is matched in onActivityResult, where result code 201 reloads page 1.
                intents.putExtra("json",jsondata);
                intents.putExtra("type",type);
                startActivityForResult(intents, 100);
                ((Activity)context).overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
            }

            @Override
            public void ClickUser() {
                //跳转到个人主页界面。
                Intent intent = new Intent(getContext(), OtherPersonalHomepageActivity.class);
                // The profile screen is opened with the stored user's own uid as arg_id.
                intent.putExtra("arg_id", DataHelper.getInstance().getUserinfo().getUid());
                startActivity(intent);
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("message_page","评论跳转他人主页");
            }

            @Override
            public void login() {
                getProtocolLogin();
            }

            @Override
            public void deleteItem(int pos, MessageMyCommentData.DataDTO dataDTO) {
                // With a null item no confirmation dialog is shown and nothing is deleted.
                if(dataDTO!=null){
                    CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
                    builder.setMessage("确定删除此评论吗？");
                    builder.setTitle("提示");
                    //设置正面按钮
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The dialog closes first; deleteComments then starts the request,
                            // whose reply reaches praseDeleteCommentsJson through handler code
                            // 148.
                            dialog.dismiss();
                            deleteComments(dataDTO.getId());
                            ThinkingDataAutoTrackHelper.trackDialog(dialog, which);//上报dialog点击。
                        }

                    });
                    //设置反面按钮
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ThinkingDataAutoTrackHelper.trackDialog(dialog, which);//上报dialog点击。
                        }
                    });
                    //设置显示dialog
                    builder.create().show();
                }
            }
        });
        binding.brvReplyList.setAdapter(adapter);
        binding.brvReplyList.setOnLoadMoreListener(new ByRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Paging waits until the adapter holds items, so a load-more trigger on an empty
                // list never moves s_page.
                if(adapter.getItemCount()<=0){
                    return;
                }
                // s_page is raised before the request is sent; if the response fails, loadMoreFail
                // lowers it again so the next attempt asks for the same page.
                s_page++;
                getRepyMessageList();
            }
        }, 10);
    }

    private void getRepyMessageList() {
        // With no user or no token it returns without a request, so a refresh only closes its
        // header and the list keeps whatever it showed.
        if(DataHelper.getInstance().getUserinfo()==null||DataHelper.getInstance().getUserinfo().getToken()==null){
            return;
        }
        NetThread netThread = new NetThread(myHandler);
        // Code 1000 sends the response to myHandler's case 1000 and from there into parseJson.
        netThread.SetParamByMessageMyCommentList(1000,DataHelper.getInstance().getUserinfo().getToken(),s_page);
        netThread.start();
    }
    /**
     * 评论删除。
     *
     * @param id 评论id。
     */
    public void deleteComments(String id) {
        // Without stored user info no deletion request is sent.
        if (DataHelper.getInstance().getUserinfo() == null || DataHelper.getInstance().getUserinfo().getToken().isEmpty())
            return;
        NetThread countsnetThread = new NetThread(myHandler);
        // Code 148 sends the response to praseDeleteCommentsJson.
        countsnetThread.SetDeleteComments(148, id, DataHelper.getInstance().getUserinfo().getToken());
        countsnetThread.start();
    }
    private void parseJson(String json) {
        // Null or empty JSON counts as a failed load, which also undoes any s_page increase.
        if (json == null || "".equals(json)) {
            loadMoreFail();
            return;
        }
        try {
            MessageMyCommentData messageMyCommentData = (new Gson()).fromJson(json, MessageMyCommentData.class);
            if (messageMyCommentData != null && messageMyCommentData.getData() != null) {
                // On a later page, e.g. s_page 3, an empty result ends paging and a non-empty one
                // is appended; on page 1 the whole list is replaced or the empty view is shown.
                if (s_page > 1) {
                    if (messageMyCommentData.getData().size() == 0) {
                        // s_page keeps the number of the empty page after this call.
                        binding.brvReplyList.loadMoreEnd();
                    } else {
                        adapter.addData(messageMyCommentData.getData());
                        if(binding.brvReplyList!=null){
                            binding.brvReplyList.loadMoreComplete();
                        }
                    }
                } else {
                    // An empty first page hides the list and shows llEmpty; a non-empty one
                    // reverses that and swaps in the new data, so a refresh drops items appended
                    // earlier.
                    if (messageMyCommentData.getData().size() == 0) {
                        binding.llEmpty.setVisibility(View.VISIBLE);
                        binding.brvReplyList.setVisibility(View.GONE);
                    } else {
                        binding.llEmpty.setVisibility(View.GONE);
                        binding.brvReplyList.setVisibility(View.VISIBLE);

                        adapter.setNewData(messageMyCommentData.getData());
                    }
                }
            }else {
                // A parse exception or a null data list takes the same failure path as empty JSON.
                loadMoreFail();
            }
        } catch (Exception e) {
            loadMoreFail();
        }
    }
    /**
     * 解析评论删除接口json。
     *
     * @param json json内容
     */
    private void praseDeleteCommentsJson(String json) {
        // An empty response, a parse error or a null result leaves the list untouched and shows
        // nothing.
        if (json == null || json.isEmpty())
            return;

        try {
            ApiResultData apiResultData = (new Gson()).fromJson(json, ApiResultData.class);
            if (apiResultData != null) {
                // On code 200 the server's data text is shown and page 1 is reloaded, so the
                // deleted comment disappears from the list; other codes show msg only when it is
                // present.
                if (apiResultData.getCode() == 200) {
                    GlobalToast.showToastShort(apiResultData.getData());
                    s_page = 1;
                    getRepyMessageList();
                } else {
                    if (apiResultData.getMsg() != null)
                        GlobalToast.showToastShort(apiResultData.getMsg());
                }
            }
        } catch (Exception ignored) {
        }
    }
    private void loadMoreFail() {
        // Only raised pages are rolled back: a failed page 3 request sets s_page to 2, while a
        // failed page 1 leaves it at 1.
        if (s_page > 1){
            s_page--;
        }
        if (binding.brvReplyList != null)
            binding.brvReplyList.loadMoreFail();
    }


    //点赞
    private void NetSendDing(String typeid,String commentid, String id) {
        // Code 17 shares handler case 15, so the result of this request is reported through
        // RetSendComment just like a posted comment.
        NetThread manynetThread = new NetThread(myHandler);
        manynetThread.SetPostParamByFeedearnCommentOper(17, DataHelper.getInstance().getUserinfo().getToken(),
                id, typeid, commentid,"");
        manynetThread.start();
    }
    /**
     * Code 200 shows the data text, clears ImageList and the saved draft, and resets the open
     * dialog's hint and text; any other code shows msg. Any exception here, including a missing
     * field, is only printed, and no toast appears.
     */
    private void RetSendComment(String json) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json);
            String message;

            if (jsonObject.getInt("code") == 200) {
                message = jsonObject.getString("data");
                ImageList.clear();
                if (replyDialog != null) {
                    g_tempcomment = "";
                    replyDialog.SetHint("说些什么...").SetText(g_tempcomment);
                }
            } else
                message = jsonObject.getString("msg");

            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void NetSendComment(String contentid,String content,String commentuid,String typeuid,String uid,String rootid) {
        ArrayList<String> ImageUrls = new ArrayList<>();
        // Only images with status 1 contribute their uploaded URL; images still pending (0) or
        // failed (2) are left out without notice.
        for(int i=0;i<ImageList.size();i++){
           if(ImageList.get(i).status==1)
                ImageUrls.add(ImageList.get(i).imgurl);
        }
        NetThread NetThread = new NetThread(myHandler);
        NetThread.SetContentComment(15, DataHelper.getInstance().getUserinfo().getToken(),
                contentid,content, commentuid,typeuid,uid,rootid,ImageUrls);
        NetThread.start();
    }
    private void NetSendXSComment(String typeid, String id, String commentuid, String typeUid, String uid, String rootid){
        // Uses code 15 like NetSendComment, so both send paths report through RetSendComment; no
        // image URLs are sent on this path.
        NetThread NetThread = new NetThread(myHandler);
        NetThread.SetXsComment(15, DataHelper.getInstance().getUserinfo().getToken(),
                typeid, id,commentuid, typeUid, uid, rootid);
        NetThread.start();
    }

    private void showCommentDialog(MessageReplyData msgreplydata){
        // The dialog opens with the unsent draft kept in g_tempcomment, so text typed before a
        // close comes back.
        String data = "";//临时评论内容。
        data = g_tempcomment;
        ReplyImageDialogListener temreplydialog = new ReplyImageDialogListener() {
            @Override
            public void OnBtnCommentClick(String comment) {
                // Types "5" and "6" post through NetSendComment with uploaded images, type "7"
                // goes through NetSendXSComment, and any other type sends nothing; the analytics
                // event fires in every case.
                if("5".equals(msgreplydata.getType())||"6".equals(msgreplydata.getType())){
                    NetSendComment(msgreplydata.getEntityId(),comment,msgreplydata.getUid(),msgreplydata.getSelfId(),msgreplydata.getSelfId(),msgreplydata.getRootid()+"");
                }else if("7".equals(msgreplydata.getType())){
                    //下沉评论
                    if( TextUtils.isEmpty(comment)){
                        // The empty-text check guards only the type "7" path; types "5" and "6"
                        // send whatever text is given.
                        Toast.makeText(getContext(), "评论内容请为空哦", Toast.LENGTH_SHORT).show();
                    }else {
                        NetSendXSComment(msgreplydata.getEntityId(),comment, msgreplydata.getUid(), msgreplydata.getSelfId(), msgreplydata.getSelfId(),msgreplydata.getRootid()+"");
                    }
                }
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("message_page","评论回复");
            }

            @Override
            public void OnBtnTempComment(String comment) {
                // Called by the dialog with the current text so the draft survives the dialog
                // closing.
                g_tempcomment = comment;//临时评论。
            }

            @Override
            public void OnBtnReUploadImage(int pos) {
                // A position past the end of ImageList is ignored, and only entries with status 2,
                // failed uploads, are sent again.
                if(pos>=ImageList.size())
                    return;
                if(ImageList.get(pos).status==2){
                    String vtokens = "";
                    if(vimagetokens.size()>0) {
                        vtokens =vimagetokens.get(0);
                    }
                    // The first fetched image token is stored on the entry, while the request
                    // itself is built from the path and the user's login token.
                    ImageList.get(pos).token = vtokens;//用第一个token。
                    readImageUploadData(ImageList.get(pos).path,DataHelper.getInstance().getUserinfo().getToken());
                }
            }
        };

        // Types "5" and "6" open the dialog variant that accepts images; every other type opens
        // the plain one.
        if("5".equals(msgreplydata.getType())||"6".equals(msgreplydata.getType())) {
            showReplyDialogex("说些什么...", data, temreplydialog, getActivity());
        }else{
            showReplyDialog("说些什么...", data, temreplydialog,getContext());
        }
    }
    private void readImageUploadData(String  text,String token) {
        NetThread CountsnetThread = new NetThread(myHandler);
        // Code 73 returns the result with a "json" string and a "keyword", which myHandler passes
        // to PostImageData as the path to match.
        CountsnetThread.SetPostParamImage(73,text,token);
        CountsnetThread.start();
    }
    private void PostImageData(String postdata,String path) {

        try {
            // 判断是否获取成功
            JSONObject jsonObject = new JSONObject(postdata);
            // Success with "data" marks each entry whose path matches as status 1 with that URL;
            // success without "data" changes nothing; failure shows msg and marks the entries
            // status 2.
            if (jsonObject.getBoolean("status")) {
                // 成功
                if (jsonObject.has("data")) {
                    String data = jsonObject.getString("data");
                    for(int i=0;i<ImageList.size();i++){
                        // Each entry with an equal path is updated, so a picture added twice gets
                        // the same result on both entries.
                        if(ImageList.get(i).path.equals(path)) {
                            ImageList.get(i).imgurl = data;
                            ImageList.get(i).status = 1;
                        }
                    }
                }
            }else {
                GlobalStatistics.showToast(jsonObject.getString("msg"));//上传图片失败
                for(int i=0;i<ImageList.size();i++){
                    if(ImageList.get(i).path.equals(path)) {
                        ImageList.get(i).status = 2;
                    }
                }
            }
        } catch (JSONException e) {
            // A parse error, including a failure response with no "msg", marks the matching
            // entries failed, and no toast is shown.
            for(int i=0;i<ImageList.size();i++){
                if(ImageList.get(i).path.equals(path)) {
                    ImageList.get(i).status = 2;
                }
            }
        }catch (Exception e){
            for(int i=0;i<ImageList.size();i++){
                if(ImageList.get(i).path.equals(path)) {
                    ImageList.get(i).status = 2;
                }
            }
        }

        // Refreshes the open dialog's previews after every response so the new status is shown.
        if(replyDialog!=null){
            replyDialog.changeimgs(ImageList);
        }
    }
    private void readImageTokenData() {
        NetThread CountsnetThread = new NetThread(myHandler);
        // Code 72 sends the response to PostImageTokenData.
        CountsnetThread.SetPostParamImageToken(72,DataHelper.getInstance().getUserinfo().getToken());
        CountsnetThread.start();
    }
    private void PostImageTokenData(String postdata) {
        try {
            // 判断返回数据是否成功
            JSONObject jsonObject = new JSONObject(postdata);
            // This endpoint reports success as code 0, and the token list is replaced only when
            // that holds and "data" is present.
            if(jsonObject.getInt("code")==0) {
                // 成功
                if (jsonObject.has("data")) {
                    vimagetokens.clear();
                    JSONArray contents_picture = jsonObject.getJSONArray("data");
                    for (int i = 0; i < contents_picture.length(); i++) {
                        String strdata = contents_picture.getString(i);
                        vimagetokens.add(strdata);
                    }
                }
            }
            // Uploading starts whatever the code is, so a failed token request still retries the
            // images with the previous tokens; a parse error skips the upload.
            uploadallimages();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void uploadallimages(){
        for (int i=0;i<ImageList.size();i++){
            // Each image not yet uploaded, new or failed, gets its own request; with statuses 1, 0
            // and 2 two requests start, and the results may return in any order, matched back by
            // path.
            if(ImageList.get(i).status!=1){
                String vtokens = "";
                if(vimagetokens.size()>0) {
                    vtokens =vimagetokens.get(0);
                }
                ImageList.get(i).token = vtokens;//用第一个token。

                readImageUploadData(ImageList.get(i).path,DataHelper.getInstance().getUserinfo().getToken());
            }
        }
    }

    private void showReplyDialog(String dialogHint, String oldText, ReplyDialogListener listener,Context context) {
        replyDialog = ReplyEmoAndPicDialog
                .NewBuilder(context)
                .CreateImageDialog()
                .SetHint(dialogHint)
                .SetText(oldText)
                .SetListener(listener)
                .ShowDialog()
                .build();
    }
    /**
     * Unlike showReplyDialog, it enables image sending with grade 0 and shows the current
     * ImageList at once.
     */
    private void showReplyDialogex(String dialogHint, String oldText, ReplyDialogListener listener, Context context) {
        replyDialog = ReplyEmoAndPicDialog
                .NewBuilder(context)
                .CreateImageDialog()
                .SetHint(dialogHint)
                .SetText(oldText)
                .SetListener(listener)
                .ShowDialog().setCansendgrade(0).setCansendimg(true)
                .build();
        // ImageList keeps its images until a comment is posted with code 200, so pictures picked
        // earlier reappear when the dialog opens again.
        replyDialog.changeimgs(ImageList);
    }

    private void getProtocolLogin() {
        // If the protocol has not been accepted yet, a popup is shown first; any choice other than
        // 0 records acceptance, initialises third-party SDKs through App and opens login, while
        // choice 0 does nothing.
        if (!DataHelper.getInstance().getProtocol()){
            Private_popWindow.OnItemClickListener listener = i -> {
                if (i != 0) {
                    DataHelper.getInstance().saveProtocol(true);
                    App uilApplication = ApplicationUtil.getUILApplication(getActivity());
                    if (uilApplication != null) {
                        uilApplication.initThird();
                    }
                    Intent intent = new Intent();
                    intent.setClass(getContext(), AppLoginActivity.class);
                    startActivity(intent);
                }
            };
            Private_popWindow popWindow = new Private_popWindow(listener,getContext());
            // The popup is posted to clAll and shown 30 ms later, anchored below that view.
            binding.clAll.postDelayed(() -> popWindow.showAsDropDown(binding.clAll),30);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(getContext(), AppLoginActivity.class);
        startActivity(intent);
    }
    /**
     * Unsent reply text, shared by the dialog callbacks and RetSendComment, which clears it after
     * a successful post.
     */
    String g_tempcomment="";
    /**
     * Created when the fragment is built, so every NetThread result is delivered on the thread
     * that created the fragment, where views can be updated.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Activity activity = getActivity();
            // Results that arrive after the activity is finishing or destroyed are dropped, so no
            // parser touches the views of a closed screen.
            if(activity == null || activity.isFinishing() || activity.isDestroyed())
                return;
            String strRes;
            switch (msg.what) {
                case 73://图片上传
                    Bundle bd = msg.getData();
                    String imgRes = bd.getString("json");
                    String keyword = bd.getString("keyword");
                    PostImageData(imgRes,keyword);
                    break;
                case 72://图片token
                    strRes = msg.getData().getString("json");
                    PostImageTokenData(strRes);
                   break;
                case 15:
                case 17:
                    strRes = msg.getData().getString("json");
                    RetSendComment(strRes);
                    break;
                // Code 0 reads the JSON but does nothing with it.
                case 0:
                    strRes = msg.getData().getString("json");
                    break;
                case 1000://我的评论列表
                    strRes = msg.getData().getString("json");
                    parseJson(strRes);
                    break;
                case 148://评论删除
                    strRes = msg.getData().getString("json");
                    praseDeleteCommentsJson(strRes);
                    break;
            }
            super.handleMessage(msg);
        }
    };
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
        // replyDialog must be non-null here, because the images are added to its previews; the
        // picker is expected to be opened from the reply dialog.
        if (requestCode == REQUEST_CODE) {
            if (data != null) {
                ArrayList<String> result_images = data.getStringArrayListExtra("select_result");
                if (result_images != null) {
                    for (int i=0;i<result_images.size();i++){
                        ImageUploadData temp = new ImageUploadData();
                        // Each picked path enters ImageList with status 0 and is uploaded at once
                        // together with any earlier unfinished images.
                        temp.path = result_images.get(i);
                        temp.status = 0;
                        ImageList.add(temp);
                    }
                    uploadallimages();
                    replyDialog.changeimgs(ImageList);
                }
            }
        }
        // Result code 201 from the comment detail screen reloads the list from page 1.
        if (requestCode == 100 && resultCode == 201){
            s_page = 1;
            getRepyMessageList();
        }
    }
}
