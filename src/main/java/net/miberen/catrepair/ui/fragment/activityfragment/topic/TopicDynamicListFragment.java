/*
 * Shows a paged list of posts for one topic, either dynamics ("1") or articles ("2"), loaded from
 * the server and drawn by SquarePostByAdapter. Requests run on NetThread, and their replies arrive
 * on myHandler keyed by request code: 1000 goes to parseJson and then ShowDynamicRecyclerView, and
 * 19 goes to RetSendZanComment for likes, collects, reports and blocks. getDynamicList, the
 * load-more listener and loadMoreFail all share the page counter s_page. The adapter is built on
 * the first reply and reused after that. When privacy consent hasn't been saved, share and login
 * actions show a consent popup first.
 */
package net.miberen.catrepair.ui.fragment.activityfragment.topic;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.FragmentTrackHelper;

import com.google.gson.Gson;

import java.util.List;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.App;
import net.miberen.catrepair.ApplicationUtil;
import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.SquarePostByAdapter;
import net.miberen.catrepair.data.DyNamicList;
import net.miberen.catrepair.data.topic.TopicDynamicListData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.FragmentTopicdynamicBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalStatistics;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.ui.activity.AppContentActivity;
import net.miberen.catrepair.ui.activity.AppLoginActivity;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.UtilURL;
import net.miberen.catrepair.view.Private_popWindow;
import net.miberen.catrepair.view.ShareDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class TopicDynamicListFragment extends Fragment {
    private FragmentTopicdynamicBinding binding;

    private static final String ARG_TYPE="arg_type";
    private static final String ARG_TOPID="arg_topid";

    private String type="1";  //1动态 2文章
    private String topId="";  //话题id

    /**
     * Current page number, starting at 1. It is raised before each load-more request and lowered
     * again by loadMoreFail, so a failed page is asked for again on the next scroll.
     */
    private int s_page = 1;
    /**
     * Adapter index of the post last opened through OpenPost; update later changes the like count
     * of the row at this index.
     */
    private int positon = 0;
    private SquarePostByAdapter adapter;


    /**
     * Packs the post type and topic id into arguments, so onCreateView can read them back, also
     * after the system recreates the fragment.
     */
    public static TopicDynamicListFragment newInstance(String type,String topId) {
        Bundle args = new Bundle();
        TopicDynamicListFragment fragment = new TopicDynamicListFragment();
        args.putString(ARG_TYPE,type);
        args.putString(ARG_TOPID,topId);
        fragment.setArguments(args);
        return fragment;
    }

    public TopicDynamicListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentTopicdynamicBinding.inflate(inflater, container, false);
        // A new binding means a new RecyclerView, so the adapter is dropped and the page reset;
        // the first reply then takes the build branch of ShowDynamicRecyclerView and attaches a
        // fresh adapter.
        adapter = null;
        s_page = 1;
        // Relies on the arguments set by newInstance.
        type= getArguments().getString(ARG_TYPE);
        topId= getArguments().getString(ARG_TOPID);

        initView();

        getDynamicList();
        return binding.getRoot();
    }

    private void initView() {

    }

    private void getDynamicList(){
        // Guests send an empty token; the request still goes out for the current s_page.
        String token = "";
        if(DataHelper.getInstance().getUserinfo() !=null){
            token =  DataHelper.getInstance().getUserinfo().getToken();
        }
        NetThread t = new NetThread(myHandler);
        // Code 1000 is the message what that myHandler routes to parseJson.
        t.getTopicDynamicList(1000,s_page,topId,type,token);
        t.start();
    }

    private void parseJson(String json){
        // A null or empty reply counts as a failed page, and so does any code other than 200. A
        // 200 reply whose data is null neither adds rows nor calls loadMoreFail.
        if(json == null || "".equals(json)){
            loadMoreFail();
        }else {
            int code = GsonCodeUtil.getInstance().parseCode(json);
            if(code == 200){
                Gson gson = new Gson();
                TopicDynamicListData topicListData = gson.fromJson(json,TopicDynamicListData.class);
                if (topicListData != null && topicListData.getData() != null) {
                    ShowDynamicRecyclerView(topicListData.getData());
                }
            }else {
                loadMoreFail();
            }
        }
    }
    private void loadMoreFail() {
        // Example: load-more raised s_page from 2 to 3 and the request failed, so s_page goes back
        // to 2 and the next load-more asks for page 3 again. Page 1 is never lowered.
        if (s_page > 1) {
            s_page = s_page - 1;
        }
        if (binding.brvTopicDynamicList != null) {
            binding.brvTopicDynamicList.loadMoreFail();
        }
    }

    /**
     * The first reply builds the adapter; later, a page above 1 appends rows and page 1 replaces
     * them.
     */
    public void ShowDynamicRecyclerView(List<DyNamicList> dataList) {

        if (adapter == null) {
            SquarePostByAdapter.OnItemClickListener listener = new SquarePostByAdapter.OnItemClickListener() {

                @Override
                public void SharePost(String id, String contentType, String name) {

                }

                @Override
                public void OpenPost(String id, String type, int i) {
                    // Remembered so update can adjust this row's like count later.
                    positon = i;
                    Intent intent = new Intent();
                    intent.putExtra("json",id);
                    intent.putExtra("type",type);
                    intent.setClass(getContext(), AppContentActivity.class);
                    // Started from the host activity, so the result for request code 101 reaches
                    // the activity's onActivityResult rather than this fragment's.
                    getActivity().startActivityForResult(intent,101);
                    if ("1".equals(type))
                    {
                        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("topics","话题进入动态",id);
                        GlobalStatistics.SendStatisticsInfo(2,"话题","动态",id,"0",0);
                    }else if ("2".equals(type)){
                        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("topics","话题进入文章",id);
                        GlobalStatistics.SendStatisticsInfo(2,"话题","文章",id,"0",0);
                    }
                }

                @Override
                public void OpenInfocenter(String id, String name, String type, String json) {

                }

                @Override
                public void OpenZone(String id, String name, String type, String json) {

                }

                @Override
                public void PraiseClick(int posit, String id, String unsign, String type) {
                    if ("1".equals(type))
                    {
                        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("topics","话题点赞的动态",id);
                    }else if ("2".equals(type)){
                        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("topics","话题点赞的文章",id);
                    }
                    // unsign is passed as the like request's type argument; the server reply shows
                    // up as a toast through case 19.
                    NetSendZan(id,unsign);
                }

                @Override
                public void login() {
                    getProtocolLogin();
                }
                @Override
                public void shareMsg(DyNamicList datum,String type) {
                    if ("1".equals(type))
                    {
                        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("topics","话题分享的动态",datum.getId());
                    }else if ("2".equals(type)){
                        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("topics","话题分享的文章",datum.getId());
                    }
                    clickShare(datum);
                }
            };
            adapter = new SquarePostByAdapter(getActivity(),dataList);
            adapter.setListener(listener);
            LinearLayoutManager lm = new LinearLayoutManager(getActivity());
            lm.setOrientation(RecyclerView.VERTICAL);
            adapter.setHasStableIds(true);
            //缓存界面
            binding.brvTopicDynamicList.setItemViewCacheSize(20);
            binding.brvTopicDynamicList.setDrawingCacheEnabled(true);
            binding.brvTopicDynamicList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            binding.brvTopicDynamicList.setLayoutManager(lm);
            binding.brvTopicDynamicList.setAdapter(adapter);

            binding.brvTopicDynamicList.setOnLoadMoreListener(true, 8, new ByRecyclerView.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // No load-more runs before any rows are shown.
                    if (adapter.getItemCount() <= 0) {
                        return;
                    }
                    // The page is raised before the request; loadMoreFail undoes the raise if the
                    // reply fails.
                    s_page = s_page + 1;
                    getDynamicList();
                }
            }, 10);

            // On the first reply, the row count decides between the empty view and the list.
            if(dataList.size() == 0){
                binding.clEmpty.setVisibility(View.VISIBLE);
                binding.brvTopicDynamicList.setVisibility(View.GONE);
            }else {
                binding.clEmpty.setVisibility(View.GONE);
                binding.brvTopicDynamicList.setVisibility(View.VISIBLE);
            }

        }else {
            // Example: if s_page 3 returns no rows, load-more ends; if it returns 10 rows, they
            // are appended and the footer is marked complete.
            if (s_page > 1) {
                if (dataList.size() == 0) {
                    binding.brvTopicDynamicList.loadMoreEnd();
                } else {
                    adapter.addData(dataList);
                    if (binding.brvTopicDynamicList != null) {
                        binding.brvTopicDynamicList.loadMoreComplete();
                    }
                }
            }else {
                // Page 1 on a reused adapter, as after refresh. An empty result shows the empty
                // view, and fewer than 10 rows also ends load-more. Either way the new rows
                // replace the old ones.
                if(dataList.size() == 0){
                    binding.clEmpty.setVisibility(View.VISIBLE);
                    binding.brvTopicDynamicList.setVisibility(View.GONE);
                }else {
                    if (dataList.size() < 10){
                        binding.brvTopicDynamicList.loadMoreEnd();
                    }
                    binding.clEmpty.setVisibility(View.GONE);
                    binding.brvTopicDynamicList.setVisibility(View.VISIBLE);
                }
                adapter.setNewData(dataList);
            }
        }
    }
    private void clickShare(DyNamicList list) {
        // Without saved consent, the privacy popup comes first. Any nonzero choice saves consent,
        // runs the app's initThird setup and then opens the share sheet; choice 0 drops the share.
        if (!DataHelper.getInstance().getProtocol()) {
            Private_popWindow.OnItemClickListener listener = (itemType) -> {
                if (itemType != 0) {
                    DataHelper.getInstance().saveProtocol(true);
                    App app = ApplicationUtil.getUILApplication(getActivity());
                    if (app != null) {
                        app.initThird();
                    }
                    ShareMsg(list);
                }
            };
            Private_popWindow window = new Private_popWindow(listener, getContext());

            // The popup is anchored below clAll from a post delayed by 30 ms rather than shown at
            // once.
            binding.clAll.postDelayed(() -> window.showAsDropDown(binding.clAll), 30);
        } else {
            ShareMsg(list);
        }
    }
    private void ShareMsg(DyNamicList list){
        if(list ==null){
            return;
        }

        ShareDialog shareDialog = new ShareDialog(getActivity(), R.style.BottomSheetEdit);
        String shareImg = "";
        // Html.fromHtml turns the post's HTML content into plain text for the share description.
        String sText = String.valueOf(Html.fromHtml(list.getContent()));
        // Articles ("2") share their own title and dynamics ("1") share a fixed title. Other types
        // set no message, but the sheet is still configured and shown.
        if("2".equals(list.getType())){
            // Only the first top picture is shared, and only when its reported total is above
            // zero.
            if (list.getTopimg() != null && list.getTopimg().getTotal() > 0) {
                shareImg = list.getTopimg().getPics().get(0);
                shareDialog.setImgType(0);
            } else {
                // With no top image, no image is shared. Image type 1 makes the sheet use the
                // launcher icon and 0 marks a remote picture.
                shareDialog.setImgType(1);
            }
            String shareUrl = UtilURL.getContentShareUrl(list.getId(),list.getType());
            shareDialog.setShareMsg(list.getTitle(),sText,shareImg,shareUrl,"","");

        }else if("1".equals(list.getType())){
            if (list.getTopimg() != null && list.getTopimg().getTotal() > 0) {
                shareImg = list.getTopimg().getPics().get(0);
                shareDialog.setImgType(0);
            } else {
                shareDialog.setImgType(1);
            }
            String title = "猫修app 让游戏更简单";
            String shareUrl = UtilURL.getContentShareUrl(list.getId(),list.getType());
            shareDialog.setShareMsg(title,sText,shareImg,shareUrl,"","");
        }
        shareDialog.setType(3);
        shareDialog.shareMsg();

        if("1".equals(list.getType())){

        }else if("2".equals(list.getType())){

        }
        shareDialog.setClickListener(new ShareDialog.ClickListener() {
            @Override
            public void clickEdit() {

            }

            @Override
            public void clickReport() {
                // Reporting needs a non-empty token, otherwise the login flow runs; the sheet
                // closes either way.
                if (!DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                    openReportWindow(list.getId());
                } else {
                    getProtocolLogin();
                }
                if(shareDialog != null){
                    shareDialog.dismiss();
                }
            }

            @Override
            public void clickDelete(int type) {

            }

            @Override
            public void clickCopyUrl() {
                // Copies the same share URL that was built for the sheet.
                ClipboardManager clip = (ClipboardManager) getActivity().getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
                clip.setText(UtilURL.getContentShareUrl(list.getId(), list.getType()));
                Toast.makeText(getActivity().getApplicationContext(), "复制成功", Toast.LENGTH_SHORT).show();
                if(shareDialog != null){
                    shareDialog.dismiss();
                }
            }

            @Override
            public void clickSaveImg() {

            }

            @Override
            public void clickPic() {

            }

            @Override
            public void shareResult() {

            }

            @Override
            public void clickShareFriend() {

            }

            @Override
            public void clickCollect() {
                // Collecting uses favorite type "4" on the post id and needs a non-empty token,
                // otherwise the login flow runs.
                if (!DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                    NetSendFavorite("4", list.getId());//收藏帖子
                } else {
                    getProtocolLogin();
                }
                if(shareDialog != null){
                    shareDialog.dismiss();
                }
            }

            @Override
            public void clickShareType(int type) {

            }

            @Override
            public void clickBlackList() {
                // Uses the author's uid, not the post id, as the target.
                NetSendFavorite("10", list.getUid());//拉黑作者
                if(shareDialog != null){
                    shareDialog.dismiss();
                }
            }
        });

        shareDialog.show();
    }


    /**
     * Like or unlike request with action "3"; the reply toast comes through case 19.
     */
    private void NetSendZan(String id,String type){//点赞
        NetThread t = new NetThread(myHandler);
        t.SetPostParamByFeedearnCommentOper(
                19,
                DataHelper.getInstance().getUserinfo().getToken(),
                "3",id,type,"");
        t.start();
    }

    /**
     * Sends status "1" of a /user-favorite type ("4" collects a post, "10" blocks a user); the
     * reply comes back as what 19.
     */
    private void NetSendFavorite(String type, String id) {
        NetThread t = new NetThread(myHandler);
        t.SetPostParamByUserCollectOper(19, DataHelper.getInstance().getUserinfo().getToken(), type, id, "1", "");
        t.start();
    }

    /**
     * 举报帖子：选一个理由后发出，同帖子页；the reply comes back as what 19.
     */
    private void openReportWindow(String id) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.popupwindow_innear_report, null);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable lets the focusable popup close when touched outside.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        int[] reasons = {R.id.tv_pick_yxzp, R.id.tv_pick_sqyh, R.id.tv_pick_srmm, R.id.tv_pick_dygj, R.id.tv_pick_other};
        for (int i = 0; i < reasons.length; i++) {
            // Reasons are numbered in array order from 1 to 5, so tapping the third reason sends
            // jtype "3". jtype is fixed on each loop pass, so each listener keeps its own number.
            String jtype = String.valueOf(i + 1);
            view.findViewById(reasons[i]).setOnClickListener(v -> {
                popupWindow.dismiss();
                NetThread t = new NetThread(myHandler);
                t.SetReport(19, DataHelper.getInstance().getUserinfo().getToken(), "4", jtype, id, "");
                t.start();
            });
        }
        view.findViewById(R.id.tv_cancel2).setOnClickListener(v -> popupWindow.dismiss());
        popupWindow.showAtLocation(binding.clAll, Gravity.BOTTOM, 0, 0);
    }
    /**
     * Shows a toast of data on code 200 and of msg otherwise. A reply that isn't JSON, or lacks
     * the field, is only logged and shows no toast.
     */
    private void RetSendZanComment(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.getInt("code");
            String msg = "";//提示信息
            if (code == 200) {
                msg = jsonObject.getString("data");
            }else{
                msg = jsonObject.getString("msg");
            }
            Toast.makeText(getContext(),msg, Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void getProtocolLogin() {
        // Same consent gate as clickShare, but it ends at the login screen instead of the share
        // sheet.
        if (!DataHelper.getInstance().getProtocol()) {
            Private_popWindow.OnItemClickListener listener = (itemtype) -> {
                if (itemtype != 0) {
                    DataHelper.getInstance().saveProtocol(true);
                    App app = ApplicationUtil.getUILApplication(getActivity());
                    if (app != null) {
                        app.initThird();
                    }
                    Intent intent2 = new Intent();
                    intent2.setClass(getContext(), AppLoginActivity.class);
                    startActivity(intent2);
                }
            };
            Private_popWindow window = new Private_popWindow(listener, getContext());

            binding.clAll.postDelayed(() -> window.showAsDropDown(binding.clAll), 30);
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

    /**
     * Goes back to page 1; when the adapter already exists, the reply replaces its rows.
     */
    public void refresh() {
        s_page = 1;
        getDynamicList();//刷新动态模块
    }

    /**
     * Called with "1" to add one to the positive count of the row at positon; any other value
     * takes one off, but never below zero. The whole list then redraws. Nothing happens before the
     * adapter exists or when the row has no evaluate data.
     */
    public void update(String typ) {
        if((adapter!=null) && (adapter.getData().get(positon).getEvaluate() != null)) {
            if ("1".equals(typ)){
                adapter.getData().get(positon).getEvaluate().setPositive(adapter.getData().get(positon).getEvaluate().getPositive()+1);
            }else {
                if ( adapter.getData().get(positon).getEvaluate().getPositive() > 0){
                    adapter.getData().get(positon).getEvaluate().setPositive(adapter.getData().get(positon).getEvaluate().getPositive()-1);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Replies that arrive after the host activity is gone or finishing are dropped, so no
            // views or toasts are touched.
            if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                return;
            }
            String json;
            switch (msg.what) {
                case 0:
                    json = msg.getData().getString("json");
                    break;
                case 19: {//点赞、收藏、举报、拉黑
                    json = msg.getData().getString("json");
                    RetSendZanComment(json);
                }
                break;
                case 1000:
                    json = msg.getData().getString("json");
                    parseJson(json);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * This and the following lifecycle overrides only forward their events to the ThinkingData
     * fragment tracker.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
