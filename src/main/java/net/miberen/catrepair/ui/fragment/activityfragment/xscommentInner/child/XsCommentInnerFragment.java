/*
 * Shows one game review with its game card and a paged list of replies, and lets the signed-in
 * user reply, like, copy and delete. onCreate reads the review id, then initView fires two
 * NetThread requests whose JSON replies come back through myHandler by message code. Each parse
 * method checks "code" with org.json before mapping the reply with Gson and updating the views.
 * Paging state (s_page, totalPage), the unsent draft (g_tempcomment), the pending main-like action
 * and gameCommentBaseData are shared across these callbacks. gameCommentBaseData must have arrived
 * before any reply can be posted.
 */
package net.miberen.catrepair.ui.fragment.activityfragment.xscommentInner.child;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.renlaria.fragmentation.SupportFragment;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.App;
import net.miberen.catrepair.ApplicationUtil;
import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.CommentByAdapter;
import net.miberen.catrepair.adapter.XsPfTagListAdapter;
import net.miberen.catrepair.data.CommentData;
import net.miberen.catrepair.data.CommentDataDTO;
import net.miberen.catrepair.data.XSCommentInnerData;
import net.miberen.catrepair.data.XSCommentInnerDataDTO;
import net.miberen.catrepair.data.ai.ApiResultData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.XscommentinnerfragmentBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.tool.NumberParseUtil;
import net.miberen.catrepair.ui.activity.AppLoginActivity;
import net.miberen.catrepair.ui.activity.OtherPersonalHomepageActivity;
import net.miberen.catrepair.ui.dialog.CustomDialog;
import net.miberen.catrepair.ui.dialog.commentdialog.CommentDialog;
import net.miberen.catrepair.ui.dialog.commentdialog.CommentDialogListener;
import net.miberen.catrepair.ui.dialog.commentdialog.ReplyDialog;
import net.miberen.catrepair.ui.dialog.commentdialog.ReplyDialogListener;
import net.miberen.catrepair.ui.dialog.commentdialog.ReplyImageDialogListener;
import net.miberen.catrepair.ui.dialog.commentdialog.ReportDialog;
import net.miberen.catrepair.ui.dialog.commentdialog.ReportDialogListener;
import net.miberen.catrepair.util.LocalHistorySaveUtil;
import net.miberen.catrepair.util.UIUtil;
import net.miberen.catrepair.util.UtilURL;
import net.miberen.catrepair.view.HorizontalScrollViewAdapter_xs_tag;
import net.miberen.catrepair.view.OnDoubleClickListener;
import net.miberen.catrepair.view.Private_popWindow;

import org.json.JSONException;
import org.json.JSONObject;

public class XsCommentInnerFragment extends SupportFragment{

    /**
     * Bundle key under which newInstance stores the review id that onCreate reads back into
     * commentId.
     */
    private static final String ARG_TYPE = "arg_type";

    XscommentinnerfragmentBinding binding;

    private CommentByAdapter mAdapter;
    /**
     * One-based page of the reply list. It is sent with both requests, raised by load-more and
     * reset to 1 after a successful post so that the list reloads from the top.
     */
    private int s_page = 1;
    private String s_order = "1";
    private String s_type = "0";
    /**
     * Filled from the list reply in getXSCommenetData and stays 0 until that reply has been
     * handled.
     */
    private int totalPage = 0;

    View commentView;
    /**
     * Id of the review on show. It is used for the base request, the list request and deleting the
     * whole review.
     */
    private String commentId;
    /**
     * Unsent text from the comment dialog. It prefills the dialog when it is reopened and is
     * written back into both edit fields when a post fails. A successful result clears it.
     */
    String g_tempcomment =  "";

    /**
     * Builder of the most recent reply dialog. showReplyDialog replaces it on each call.
     */
    ReplyDialog.Builder replyDialog = null;

    private int isclosepltc = 0;

    /**
     * The only shown way to create this fragment with its id argument. onCreate reads
     * getArguments() without a null check, so creating the fragment any other way leaves no
     * arguments to read.
     */
    public static XsCommentInnerFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, id);
        XsCommentInnerFragment fragment = new XsCommentInnerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored before onCreateView runs, so initView's requests already carry the id.
        commentId = getArguments().getString(ARG_TYPE);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = XscommentinnerfragmentBinding.inflate(inflater);
        initView();
        return binding.getRoot();
    }

    private void initView(){

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvTg.setLayoutManager(layoutManager);
        // Adds the 10 dp right gap only once, so recreating the view does not stack gaps on a
        // RecyclerView that already has its decoration.
        if(binding.rvTg.getItemDecorationCount() == 0){
            binding.rvTg.addItemDecoration(new RecyclerView.ItemDecoration() {
                private final int space = UIUtil.dip2px(context, 10d);
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    outRect.right = space;
                }
            });
        }
        // The tag adapter must exist before the base request is sent, because initTagData fills it
        // only when it is non-null.
        tagListAdapter = new XsPfTagListAdapter();
        binding.rvTg.setAdapter(tagListAdapter);

        // The two requests run on separate threads, so the base reply and the list reply can
        // arrive in either order.
        readXSBasedata();
        readXSCommentdata();
    }


    /**
     * Fills the header and game card from the base reply and wires the profile, like and comment
     * taps. It runs again on each successful base reply, so the listeners are replaced, not added.
     */
    private void updatebaseview(XSCommentInnerDataDTO entry){

        XSCommentInnerData myself = entry.getData().getCommentinnerData();
        XSCommentInnerDataDTO.XSDataDTO.OdayInnerData gameInfo =  entry.getData().getOdayInnerData();

        // Records this review id in the local browsing history each time the base data is shown.
        LocalHistorySaveUtil.getInstance().saveHistory(getContext(),myself.getId(),"游戏点评","4","点评","");

        Glide.with(getContext()).load(myself.getAvatar()).into(binding.headIcon);
        Glide.with(getContext()).load(myself.getAvatar()).into(binding.headImg);
        binding.nickname.setText(myself.getUname());

        // The avatar, header image and nickname share this rule: a tap opens the author's profile
        // unless the author uid equals "8080580". The tap is still reported to the analytics
        // helper in both cases.
        binding.headIcon.setOnClickListener(view ->{
            if(!"8080580".equals(myself.getUid())){
                Intent intent = new Intent(getContext(), OtherPersonalHomepageActivity.class);
                intent.putExtra("arg_id", myself.getUid());
                startActivity(intent);
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.headImg.setOnClickListener(view ->{
            if(!"8080580".equals(myself.getUid())){
                Intent intent = new Intent(getContext(), OtherPersonalHomepageActivity.class);
                intent.putExtra("arg_id", myself.getUid());
                startActivity(intent);
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });


        binding.nickname.setOnClickListener(view ->{
            if(!"8080580".equals(myself.getUid())){
                Intent intent = new Intent(getContext(), OtherPersonalHomepageActivity.class);
                intent.putExtra("arg_id", myself.getUid());
                startActivity(intent);
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });

        binding.articleTitle.setText(myself.getContent());
        binding.lastPost.setText(UtilURL.getShortInterval(myself.getAddtime())+"发布");
        binding.textPf.setText(myself.getStar());
        binding.commentNum.setText(myself.getReplies());
        if(myself.getReplies() == null || "".equals(myself.getReplies())){
            binding.barNum.setVisibility(View.GONE);
        }else{
            binding.barNum.setVisibility(View.GONE);
        }
        binding.barNum.setText(myself.getReplies());

        // The icon comes from the locally stored like status of type 3 for this review id, not
        // from the server reply.
        if(DataHelper.getInstance().getUserinfo().isFindLikeStatus(3,myself.getId())){
            binding.imgDing.setImageResource(R.mipmap.new_square_ding1);
        }else{
            binding.imgDing.setImageResource(R.mipmap.new_square_ding2);
        }

        binding.tvDing.setText(myself.getDing());
        // Without a token the tap leads to login. With a token it flips the local like status at
        // once and stores the chosen action. The counter and icon change only when the type 19
        // reply arrives in RetSendComment2.
        binding.imgDing.setOnClickListener(v -> {
            if(DataHelper.getInstance().getUserinfo().getToken() == null || DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
                getProtocolLogin();
            }else{
                if(DataHelper.getInstance().getUserinfo().isFindLikeStatus(3,myself.getId())){
                    action = "del";
                    DataHelper.getInstance().getUserinfo().RemoveLikeStatus(3,myself.getId());
                    NetSendDing2(myself.getId() ,"del");
                }else{
                    action = "positive";
                    DataHelper.getInstance().getUserinfo().AddLikeStatus(3,myself.getId());
                    NetSendDing2(myself.getId() ,"positive");
                }
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        // A star of "0" hides the rating line and text. Any other value sets the clip level of the
        // star drawable.
        if(!myself.getStar().equals("0")){
            ClipDrawable MyImageLineFlPreview = (ClipDrawable)binding.ivMyimageStarO.getDrawable();
            // The cast binds before the multiply, so a star of "4.5" is cut to 4 and gives level
            // 4000, and "0.5" gives 0. An unparsable star falls back to 0.
            MyImageLineFlPreview.setLevel((int)NumberParseUtil.parseFloat(myself.getStar(),0.f)*1000);
            binding.textPf.setText(myself.getStar()+"");
            binding.ivMyimageLine.setVisibility(View.VISIBLE);
            binding.textPf.setVisibility(View.VISIBLE);
        }else {
            binding.ivMyimageLine.setVisibility(View.GONE);
            binding.textPf.setVisibility(View.GONE);
        }

        // Maps the status "0", "1" or "2" to 想玩, 在玩 or 玩过. Any other value, null included, hides
        // the label.
        if("0".equals(myself.getIswan())){
            binding.textIswan.setText("想玩");
            binding.textIswan.setVisibility(View.VISIBLE);
        }else if("1".equals(myself.getIswan())){
            binding.textIswan.setText("在玩");
            binding.textIswan.setVisibility(View.VISIBLE);
        }else if("2".equals(myself.getIswan())){
            binding.textIswan.setText("玩过");
            binding.textIswan.setVisibility(View.VISIBLE);
        }else{
            binding.textIswan.setVisibility(View.GONE);
        }

        binding.gameName.setText(gameInfo.getName());
        Glide.with(getContext()).load(gameInfo.getImg()).into(binding.gameImg);
        initTagData(gameInfo.getTagLists());
        // Splits the overall score on its dot. "8.5" shows "8" large with a visible dot and "5"
        // small, while "9" shows only "9". Three or more parts leave the score views unchanged.
        String[] split = gameInfo.getZhpf().split("\\.");
        if(split.length == 1){
            binding.tvScore.setText(split[0]);
            binding.tvScoreDot.setVisibility(View.GONE);
            binding.tvScoreSmall.setVisibility(View.GONE);

        }else if(split.length == 2){
            binding.tvScore.setText(split[0]);
            binding.tvScoreDot.setVisibility(View.VISIBLE);
            binding.tvScoreSmall.setVisibility(View.VISIBLE);
            binding.tvScoreSmall.setText(split[1]);
        }

        // Both edit fields behave the same way: they send the user to login when there is no token
        // and otherwise open the top-level comment dialog.
        binding.headEdit.setOnClickListener(new OnDoubleClickListener(){
            @Override
            public void onNoDoubleClick(View v) {
                if(DataHelper.getInstance().getUserinfo().getToken() == null || DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
                    getProtocolLogin();
                }else{
                    showCommentDialog();
                }
            }
        });

        binding.edit.setOnClickListener(new OnDoubleClickListener(){
            @Override
            public void onNoDoubleClick(View v) {
                if(DataHelper.getInstance().getUserinfo().getToken() == null || DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
                    getProtocolLogin();
                }else{
                    showCommentDialog();
                }
            }
        });

    }

    private XsPfTagListAdapter tagListAdapter;
    /**
     * Shows up to five tag names in the scrolling tag view and gives the full tag list to the
     * RecyclerView adapter. A null list leaves both views as they were.
     */
    private void initTagData(List<XSCommentInnerDataDTO.XSDataDTO.OdayInnerData.Tag> tagLists) {
        if (tagLists == null)return;
        List<String> list = new ArrayList<>();
        // Both conditions must hold, so indices 0 to 4 are read at most. A list of seven tags
        // shows five names.
        for (int i = 0; i < tagLists.size() && i<=4; i++) {
            list.add(tagLists.get(i).getTname());
        }
        HorizontalScrollViewAdapter_xs_tag mAdatper = new HorizontalScrollViewAdapter_xs_tag(getContext(), list);
        binding.myviewTag.initDatas(mAdatper);
        if(tagListAdapter != null){
            tagListAdapter.setList(tagLists);
            tagListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Applies one page of replies. It updates the reply count text, ends load-more on the last
     * page, then builds the adapter on the first call, appends for a later page or replaces the
     * list when s_page is 1.
     */
    private void updateCommentview(CommentDataDTO entry){
        if(entry.getData() == null)return;
        if(entry.getData().getCommentDataLists() == null)return;
        // The total arrives as a string and is shown as is.
        binding.commentNum.setText(entry.getData().getTotal());
        if(entry.getData().getTotal() == null || "".equals(entry.getData().getTotal())){
            binding.barNum.setVisibility(View.GONE);
        }else{
            binding.barNum.setVisibility(View.GONE);
        }
        binding.barNum.setText(entry.getData().getTotal());
        // Equality with totalPage marks the last page. For example, page 3 of 3 stops further
        // load-more calls. A reply with a total of one page ends it at once.
        if(s_page == totalPage){
            binding.snrRecyclerView.loadMoreEnd();
        }

        if("0".equals(entry.getData().getTotal())){
            binding.barNum.setVisibility(View.GONE);
        }else{
            binding.barNum.setVisibility(View.GONE);
            binding.barNum.setText(entry.getData().getTotal());
            binding.pinglun.setText(""+entry.getData().getTotal());
        }
        // The adapter, listeners and load-more hook are set up only for the first list reply.
        // Later replies append a next page, or hand page 1 to setNewData.
        if(mAdapter == null){
            //添加点击监听
            CommentByAdapter.OnItemClickListener listener = new CommentByAdapter.OnItemClickListener() {
                @Override
                public void LongClick(int position, CommentData oneData, CommentData towData) {
                    if (DataHelper.getInstance().getUserinfo().getToken() == null || DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                        getProtocolLogin();
                        return;
                    }
                    // 回复、复制，自己的评论还可删除；这里没有举报和分享
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.popupwindow_innear, null);
                    // The popup is focusable, fills the width, is built fresh for each long press
                    // and is shown at the bottom of rlAll.
                    PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    popupWindow.setBackgroundDrawable(new BitmapDrawable());
                    view.findViewById(R.id.tv_pick_report).setVisibility(View.GONE);
                    view.findViewById(R.id.tv_pick_share).setVisibility(View.GONE);
                    // Delete is offered only when the signed-in uid matches the author of the
                    // pressed reply. Report and share are always hidden here.
                    if (!DataHelper.getInstance().getUserinfo().getUid().equals(oneData.getUid())) {
                        view.findViewById(R.id.tv_pick_delete).setVisibility(View.GONE);
                        view.findViewById(R.id.view_delete).setVisibility(View.GONE);
                    }
                    view.findViewById(R.id.tv_pick_replay).setOnClickListener(v -> {
                        popupWindow.dismiss();
                        HFComment(position, oneData, towData);
                    });
                    view.findViewById(R.id.tv_pick_copy).setOnClickListener(v -> {
                        popupWindow.dismiss();
                        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        cm.setPrimaryClip(ClipData.newPlainText("Label", oneData.getContent()));
                        GlobalToast.showToastShort("复制成功");
                    });
                    view.findViewById(R.id.tv_pick_delete).setOnClickListener(v -> {
                        popupWindow.dismiss();
                        CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
                        builder.setMessage("确定删除此评论吗？");
                        builder.setTitle("提示");
                        builder.setPositiveButton("确定", (dialog, which) -> {
                            dialog.dismiss();
                            // a reply's delete answers as 149: the page stays and reloads its replies
                            deleteComments(149, oneData.getId());
                        });
                        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
                        builder.create().show();
                    });
                    view.findViewById(R.id.tv_cancel).setOnClickListener(v -> popupWindow.dismiss());
                    popupWindow.showAtLocation(binding.rlAll, Gravity.BOTTOM, 0, 0);
                }


                @Override
                public void HFComment(int type, final CommentData oneData, final CommentData towData) {
                    String commentContect = "";
                    if(type == 1){
                        commentContect = "回复 "+oneData.getHfuname()+" 的评论:";
                    }
                    if(type == 2){
                        commentContect = "回复 "+towData.getHfuname()+" 的评论:";
                    }
                    ReplyDialogListener listener = new ReplyDialogListener() {
                        @Override
                        public void OnBtnCommentClick(String commentContent) {
                            if(type == 1){
                                // Type 1 answers the reply itself, so both hf_id and reply_id are
                                // its id. The game id is read from gameCommentBaseData, so the
                                // base reply must already have arrived.
                                NetSendComment(gameCommentBaseData.getData().getOdayInnerData().getId() ,commentContent,oneData.getUid(),oneData.getId(),oneData.getId() ,oneData.getRootid() );
                            }
                            if(type == 2){
                                // Type 2 keeps the outer reply as hf_id but targets the nested
                                // reply's id, author and root.
                                NetSendComment(gameCommentBaseData.getData().getOdayInnerData().getId() ,commentContent,towData.getUid(),oneData.getId(),towData.getId() ,towData.getRootid());
                            }
                        }

                        @Override
                        public void OnBtnTempComment(String tempComment) {

                        }
                    };

                    showReplyDialog(commentContect,"",listener,getContext());

                }

                @Override
                public void OpenPost(String id, String operationType, int recommendtype) {
                    //Nothing
                }

                @Override
                public void OpenZone(String userID, String userName, String cover_photo, String icon) {
                    //Nothing
                }

                @Override
                public void OpenInfocenter(String infos_ID, String infos_Title, String lastpost, String infocenter_img) {

                }

                @Override
                public void SharePost(String contenttitle, String contenthtml, String contentimg) {

                }

                @Override
                public void PraiseClick(int index, String id, String praise, String uid, int comment,int position ,int type) {
                    if(index == 2){
                        NetSendDing(praise, id);
                    }

                }

                @Override
                public void clickUser(String id) {
                    Intent intent = new Intent(getContext(), OtherPersonalHomepageActivity.class);
                    intent.putExtra("arg_id", id);
                    startActivity(intent);
                }

                @Override
                public void login() {
                    getProtocolLogin();
                }

            };

            // The first page's list seeds the adapter. Later pages go through addData or
            // setNewData.
            mAdapter = new CommentByAdapter(getContext(), entry.getData().getCommentDataLists(), "");
            mAdapter.setListener(listener);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

            mAdapter.setHasStableIds(true);
            binding.snrRecyclerView.setItemViewCacheSize(20);
            binding.snrRecyclerView.setDrawingCacheEnabled(true);
            binding.snrRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);


            binding.snrRecyclerView.setLayoutManager(linearLayoutManager);
            binding.snrRecyclerView.setAdapter(mAdapter);

            // Each trigger either asks for the next page or ends loading. The request goes out as
            // message 5, so its reply flows through getXSCommenetData, which refreshes totalPage
            // before updateCommentview appends.
            binding.snrRecyclerView.setOnLoadMoreListener(true,8, new ByRecyclerView.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // With totalPage at 3 and s_page at 1, a scroll requests page 2. At page 3
                    // nothing more is requested.
                    if(s_page < totalPage){
                        s_page++;
                        readXSCommentdata();
                    }else{
                        binding.snrRecyclerView.loadMoreEnd();
                    }
                }
            },10);
        }else if(s_page > 1){
            // loadMoreComplete is called only while pages remain. The last page is closed by the
            // s_page == totalPage check earlier in this method.
            mAdapter.addData(entry.getData().getCommentDataLists());
            if(s_page < totalPage){
                binding.snrRecyclerView.loadMoreComplete();
            }
        }else{
            // Reached when s_page is 1 again, as after a successful post, so the whole list is
            // replaced by the fresh first page.
            mAdapter.setNewData(entry.getData().getCommentDataLists());
        }
    }


    /**
     * Network replies arrive here by message code. 3 is the base data, 5 the comment list, 6 more
     * list data, 15 and 17 comment or list-like results, 19 the main like, 148 deletion and 149 a
     * reply's deletion.
     */
    Handler myHandler = new Handler() {
        public void handleMessage (Message msg) {
            // The three checks drop replies that arrive after the activity is gone or closing, so
            // parse methods never touch views of a dead screen.
            if (getActivity() == null) {
                return;
            } else if (getActivity().isFinishing()) {
                return;
            } else if (getActivity().isDestroyed()) {
                return;
            }
            switch (msg.what) {
                case 3:
                {
                    Bundle data=msg.getData();
                    getXSBaseData(data.getString("json"));
                }
                break;
                case 5:
                {    //点评列表
                    Bundle data=msg.getData();
                    getXSCommenetData(data.getString("json"));
                }
                break;

                case 6:
                {    //点评列表
                    Bundle data=msg.getData();
                    getXSCommenetMoreData(data.getString("json"));
                }
                break;


                // Posting a comment, liking a list item and deleting a reply share one result handler.
                case 149:
                case 15:
                case 17:
                {
                    Bundle data=msg.getData();
                    RetSendComment(data.getString("json"));
                }
                break;

                case 19:
                {
                    Bundle data=msg.getData();
                    RetSendComment2(data.getString("json"));
                }
                break;

                case 148:
                {
                    Bundle data=msg.getData();
                    praseDeleteCommentsJson(data.getString("json"));
                }
                break;


            }
            // Codes not listed above fall through to the base Handler without further handling.
            super.handleMessage(msg);
        }
    };

    /**
     * Requests the review and game data. The reply arrives as message 3 and goes to getXSBaseData.
     */
    private void readXSBasedata(){

        NetThread m_netThread =new NetThread(myHandler);
        m_netThread.SetParamByXSInnerBaseComment(3, commentId, s_page,DataHelper.getInstance().getUserinfo().getToken());
        m_netThread.start();

    }

    /**
     * Requests page s_page of replies for this review. The reply arrives as message 5.
     */
    private void readXSCommentdata(){

        NetThread m_netThread =new NetThread(myHandler);
        m_netThread.SetParamByComment(5, commentId, "2", s_page,DataHelper.getInstance().getUserinfo().getToken(),"");
        m_netThread.start();
    }

    /**
     * Posts a comment or reply with the current token. The result arrives as message 15 and is
     * handled by RetSendComment.
     */
    private void NetSendComment(String obj_id, String content, String hf_uid, String hf_id, String reply_id, String root_id){

        NetThread m_netThread =new NetThread(myHandler);
        m_netThread.SetXsComment(15, DataHelper.getInstance().getUserinfo().getToken(), obj_id, content, hf_uid, hf_id, reply_id, root_id);
        m_netThread.start();

        // Keeps the sent text so that a failed result can put it back into the edit fields.
        g_tempcomment=content;
    }


    /**
     * Sends a like action for a list item. Its result shares RetSendComment, so a success also
     * reloads page 1.
     */
    private void NetSendDing(String action, String id){
        NetThread m_netThread =new NetThread(myHandler);
        m_netThread.SetPostParamByFeedearnCommentOper(17, DataHelper.getInstance().getUserinfo().getToken(),"2", id, action ,"");
        m_netThread.start();
    }

    /**
     * Last parsed base reply. Every post reads the game id and review ids from it.
     */
    XSCommentInnerDataDTO gameCommentBaseData;
    /**
     * Parses the base reply in two passes: org.json reads "code", then Gson maps the whole body. A
     * JSONException, including a missing "code", ends quietly and leaves the screen unchanged.
     */
    private void getXSBaseData(String inResponse){
        if (inResponse.isEmpty())return;
        JSONObject jsonResp = null;
        try {
            jsonResp = new JSONObject(inResponse);
            if( jsonResp.getInt("code") == 200 && inResponse!=null&&!"".equals(inResponse)) {
                Gson gson = new Gson();
                XSCommentInnerDataDTO entry = gson.fromJson(inResponse, XSCommentInnerDataDTO.class);
                // Stored before the Gson object's own code is checked, so it always holds the
                // latest base reply whose raw code was 200.
                gameCommentBaseData = entry;
                if(entry!=null&&entry.getCode() == 200){
                    updatebaseview(gameCommentBaseData);
                }
            }
        } catch (JSONException e) {}
    }

    private void getXSCommenetData(String inResponse){
        if (inResponse.isEmpty())return;
        JSONObject jsonResp = null;
        try {
            jsonResp = new JSONObject(inResponse);
            if( jsonResp.getInt("code") == 200 && inResponse!=null&&!"".equals(inResponse)) {
                Gson gson = new Gson();
                CommentDataDTO entry = gson.fromJson(inResponse, CommentDataDTO.class);
                if(entry!=null&&entry.getCode() == 200){
                    // totalPage is set before updateCommentview runs, because that method compares
                    // it with s_page to end load-more.
                    totalPage = entry.getData().getTotalpage();
                    updateCommentview(entry);
                }
            }
        } catch (JSONException e) {}
    }

    /**
     * Same parsing as getXSCommenetData, but it leaves totalPage untouched, so the value from the
     * last message 5 still applies.
     */
    private void getXSCommenetMoreData(String inResponse){
        if (inResponse.isEmpty())return;
        JSONObject jsonResp = null;
        try {
            jsonResp = new JSONObject(inResponse);
            if( jsonResp.getInt("code") == 200 && inResponse!=null&&!"".equals(inResponse)) {
                Gson gson = new Gson();
                CommentDataDTO entry = gson.fromJson(inResponse, CommentDataDTO.class);
                if(entry!=null&&entry.getCode() == 200){
                    updateCommentview(entry);
                }
            }
        } catch (JSONException e) {}
    }

    /**
     * Shared result for posting (15), list likes (17) and reply deletion (149). On 200 it clears
     * the draft, toasts "data" and reloads from page 1. Otherwise it toasts "msg" and restores the
     * draft into both edit fields. Parse errors are only printed.
     */
    private void RetSendComment(String response){
        try {
            JSONObject json = new JSONObject(response);
            String result="";
            int code = json.getInt("code");

            if(code == 200){
                g_tempcomment="";
                result = json.getString("data");
                // Resetting to page 1 makes the next list reply reach setNewData, replacing the
                // list instead of appending to it.
                s_page = 1;
                readXSCommentdata();
            }else{
                result = json.getString("msg");
                binding.edit.setText(g_tempcomment);
                binding.headEdit.setText(g_tempcomment);
            }
            Toast.makeText(getContext(),  result , Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }


    /**
     * Opens the top-level comment dialog, prefilled with any saved draft. Empty text shows a
     * toast. Otherwise it posts only once the base data is present, with hf_uid and reply_id set
     * to "0" and the review itself as hf_id and root.
     */
    private void showCommentDialog(){
        ReplyImageDialogListener listener = new ReplyImageDialogListener() {
            @Override
            public void OnBtnCommentClick(String commentContent) {
                if (TextUtils.isEmpty(commentContent)){
                    Toast.makeText(getContext(), "评论内容请为空哦", Toast.LENGTH_SHORT).show();
                }else {
                    if(gameCommentBaseData != null){
                        NetSendComment(gameCommentBaseData.getData().getOdayInnerData().getId() ,commentContent,"0",gameCommentBaseData.getData().getCommentinnerData().getId(),"0",gameCommentBaseData.getData().getCommentinnerData().getRootid());
                    }
                }
            }

            @Override
            public void OnBtnTempComment(String tempContent) {
                // The dialog reports its unsent text here, so closing and reopening it keeps the
                // draft.
                g_tempcomment = tempContent;
            }

            @Override
            public void OnBtnReUploadImage(int position) {

            }
        };
        showReplyDialog("说些什么...",g_tempcomment,listener,getContext());
    }

    /**
     * Builds and shows a CommentDialog with the given hint text and listener in one chained call.
     */
    private void showPopCommentDialog(String commentContect,CommentDialogListener listener ,Context ctx){
        //弹出回复dialog
        CommentDialog.NewBuilder(ctx)
                .CreateDialog()
                .SetHfContent(commentContect)
                .SetListener(listener)
                .ShowDialog()
                .build();
    }

    /**
     * Shows a ReportDialog. Its listener ignores the chosen index and text, and position and id
     * are not used.
     */
    private void showPopJubaoCommentDialog(int position, final String id, Context ctx){

        //弹出举报dialog
        ReportDialogListener listener = new ReportDialogListener() {
            @Override
            public void OnReportClick(int index, String content) {

            }
        };
        ReportDialog.NewBuilder(ctx)
                .CreateDialog()
                .setmLisenter(listener)
                .show()
                .build();
    }


    /**
     * The hint comes from commentContect and the prefilled text from temp. The builder is kept in
     * replyDialog.
     */
    private void showReplyDialog(String commentContect,String temp ,ReplyDialogListener listener ,Context ctx){
        //弹出回复dialog
        replyDialog = ReplyDialog.NewBuilder(ctx);
        replyDialog
                .CreateDialog()
                .SetHint(commentContect)
                .SetText(temp)
                .SetListener(listener)
                .ShowDialog()
                .build();
    }

    // 登录协议
    private void getProtocolLogin(){
        //注册第一次需要加协议
        if(!DataHelper.getInstance().getProtocol()){
            // Order 0 does nothing. Any other value records that the protocol was accepted, runs
            // the app's initThird when the App is found, and opens the login screen.
            Private_popWindow.OnItemClickListener onItemClickListener = (order) -> {
                if(order != 0){
                    DataHelper.getInstance().saveProtocol(true);
                    App app = ApplicationUtil.getUILApplication(getActivity());
                    if (app != null) {
                        app.initThird();
                    }
                    Intent intent=new Intent();
                    intent.setClass(getContext(), AppLoginActivity.class);
                    startActivity(intent);
                }
            };
            Private_popWindow pv = new Private_popWindow(onItemClickListener,getContext());
            // The popup is posted with a 30 ms delay and anchored below rlAll. Once the protocol
            // has been accepted, later calls go straight to login.
            binding.rlAll.postDelayed(()->{
                            pv.showAsDropDown(binding.rlAll);
                    },30);
        }else{
            Intent intent=new Intent();
            intent.setClass(getContext(), AppLoginActivity.class);
            startActivity(intent);
        }

    }


    /**
     * Set when the main like is tapped and read when its result arrives. A second tap before the
     * reply overwrites it.
     */
    private String action;

    /**
     * Sends the main review like or unlike as message 19, with the same operation call as list
     * likes.
     */
    private void NetSendDing2(String id, String action){
        NetThread m_netThread =new NetThread(myHandler);
        m_netThread.SetPostParamByFeedearnCommentOper(19, DataHelper.getInstance().getUserinfo().getToken(),"2", id, action ,"");
        m_netThread.start();
    }

    /**
     * On 200 it moves the shown like count by one from the stored action and updates the icon.
     * Otherwise it toasts "msg" and restores the draft, as RetSendComment does.
     */
    private void RetSendComment2(String response){
        try {
            JSONObject json = new JSONObject(response);
            String result="";
            int code = json.getInt("code");

            if(code == 200){
                g_tempcomment="";
                result = json.getString("data");
                // A count of "12" becomes "13" for "positive" and "11" otherwise. A count of "0"
                // stays "0" on unlike, and unparsable text counts as 0.
                String srcDing =  binding.tvDing.getText().toString();
                if(srcDing != null && !"".equals(srcDing)){
                    try{
                        Integer desDing = 0;
                        desDing = NumberParseUtil.parseInt(srcDing,0);
                        if("positive".equals(action)){
                            desDing = desDing + 1;
                            binding.tvDing.setText(""+desDing);
                        }else {
                            if(desDing - 1 >= 0){
                                desDing = desDing - 1;
                                binding.tvDing.setText(""+desDing);
                            }else{
                                binding.tvDing.setText(""+0);
                            }
                        }
                    }catch (Exception e){
                        //
                    }
                }

                // The icon follows the action of the reply. The local like status was already
                // changed when the icon was tapped.
                if("positive".equals(action)){
                    binding.imgDing.setImageResource(R.mipmap.new_square_ding1);
                }else {
                    binding.imgDing.setImageResource(R.mipmap.new_square_ding2);
                }

            }else{
                result = json.getString("msg");
                binding.edit.setText(g_tempcomment);
                binding.headEdit.setText(g_tempcomment);
            }
            Toast.makeText(getContext(),  result , Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }




    /**
     * Public entry that confirms deleting the whole review shown here. The request goes out as
     * message 148, so its result goes to praseDeleteCommentsJson.
     */
    public void deleteMsg() {
        CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
        builder.setMessage("确定删除此评价吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                deleteComments(148, commentId);
                ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        builder.setNegativeButton("取消",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
        builder.create().show();
    }

    public void deleteComments(int what, String obj_id){
        // Does nothing without user info or with an empty token. The reply comes as what: 148 the review, 149 a reply.
        if(DataHelper.getInstance().getUserinfo() == null || DataHelper.getInstance().getUserinfo().getToken().isEmpty())return;
        NetThread m_netThread =new NetThread(myHandler);
        m_netThread.SetDeleteXSComments(what,obj_id, DataHelper.getInstance().getUserinfo().getToken());
        m_netThread.start();
    }

    /**
     * Result of deleting the review. On 200 it toasts "data", sets the activity result to 201 and
     * finishes the activity. Otherwise it toasts "msg" when present. Any exception, including a
     * Gson parse failure, is swallowed.
     */
    private void praseDeleteCommentsJson(String response){

        if(response == null || response.isEmpty()){
            return;
        }
        try {
            Gson gson = new Gson();
            final ApiResultData apiResultData = gson.fromJson(response,ApiResultData.class);
            if(apiResultData != null){
                if(apiResultData.getCode() == 200){
                    GlobalToast.showToastShort(apiResultData.getData());
                    // Result code 201 is how the caller of the activity learns that the review was
                    // deleted.
                    getActivity().setResult(201);
                    getActivity().finish();

                }else{
                    if(apiResultData.getMsg() == null)return;
                    GlobalToast.showToastShort(apiResultData.getMsg());
                }
            }
        }catch (Exception e){
            //
        }
    }

}
