/*
 * Shows a paged list fetched with the like-and-collect request for list type "2", and handles
 * actions on its rows. Each network call runs on its own NetThread, which hands the JSON reply to
 * myHandler under a what-code; the handler passes it to the matching parse method on the handler's
 * thread. The list fetch, the replies and onActivityResult all share s_page: refresh resets it to
 * 1, load-more raises it before asking, and a failed reply lowers it again. Row clicks open other
 * activities, and results coming back through onActivityResult either change one row in place or
 * reload page 1.
 */
package net.miberen.catrepair.ui.fragment.activityfragment.likeandcollect;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.thinkingdata.analytics.aop.FragmentTrackHelper;

import com.google.gson.Gson;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.App;
import net.miberen.catrepair.ApplicationUtil;
import net.miberen.catrepair.adapter.InterestlistAdapter;
import net.miberen.catrepair.data.CollectData;
import net.miberen.catrepair.data.ThreadInfoData;
import net.miberen.catrepair.data.likeandcollect.LikeAndCollectListData;
import net.miberen.catrepair.data.topic.TopicData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.FragmentCollectBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalStatistics;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.ui.activity.AppContentActivity;
import net.miberen.catrepair.ui.activity.AppLoginActivity;
import net.miberen.catrepair.ui.activity.AppXsActivity;
import net.miberen.catrepair.ui.activity.LikeAndCollectActivity;
import net.miberen.catrepair.ui.activity.OtherPersonalHomepageActivity;
import net.miberen.catrepair.ui.activity.TopicInnerActivity;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.view.Private_popWindow;
import net.miberen.catrepair.view.ShareDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment holding the list, its adapter and the row indexes that must outlive a network round
 * trip or a child activity.
 */
public class CollectListFragment extends Fragment {
    private FragmentCollectBinding binding;
    /**
     * One-based page number sent with every list request; parseJson appends rows when it is above
     * 1 and replaces them when it is 1.
     */
    private int s_page = 1;
    private InterestlistAdapter adapter;
    /**
     * List type sent unchanged with every getCollectList request.
     */
    private String type = "2";
    /**
     * Adapter index of the post last opened through OpenPost, read in onActivityResult to find the
     * row to update and reset to 0 on result 201.
     */
    private int positon =0;

    /**
     * Flipped after each successful focus reply; its value before the flip decides whether the
     * row's isfcs is cleared or set and whether status "0" or "1" is stored.
     */
    private boolean isFocus = false;
    /**
     * Entity id written into the CollectData saved after a successful focus reply.
     */
    private String focusUid = "";
    private int gamePosition = 0;
    private String gameActionStr = "";

    /**
     * Row index compared with the item count before RetSendGameCollectComment sets a status.
     */
    private int gamePositionCollect = 0;
    /**
     * Either "1" or "0" selects the stored collect status; any other value leaves the status
     * unset.
     */
    private String action_collect = "";

    /**
     * Row whose isfcs flag is toggled by a successful focus reply, used only while it is below the
     * data size.
     */
    private int focusPos = 0;

    /**
     * Attaches an empty argument Bundle, so the fragment reads no arguments.
     */
    public static CollectListFragment newInstance() {
        Bundle args = new Bundle();
        CollectListFragment fragment = new CollectListFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching, because the fragment manager adds the returned root itself.
        binding = FragmentCollectBinding.inflate(inflater, container, false);
        // Runs before the root is returned, so the first page request starts as soon as the view
        // exists.
        initView();
        return binding.getRoot();
    }

    @SuppressLint("NotifyDataSetChanged")
    private void initView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Keeps up to 20 off-screen row views cached before they are recycled.
        binding.brvCollectList.setItemViewCacheSize(20);
        binding.brvCollectList.setDrawingCacheEnabled(true);
        binding.brvCollectList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        binding.brvCollectList.setLayoutManager(linearLayoutManager);
        binding.brvCollectList.setOnRefreshListener(new ByRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always starts again from page 1, which makes parseJson replace
                // the rows.
                s_page = 1;
                getCollectList();
            }
        });
        adapter = new InterestlistAdapter(getContext());
        adapter.setListener(new InterestlistAdapter.OnItemClickListener() {
            @Override
            public void OpenPost(String id, String type, int pos) {
                // Stored before launching, so the result for request 101 can update the same row.
                positon = pos;
                Intent intent = new Intent();
                intent.putExtra("json", id);
                intent.putExtra("type", type);
                intent.setClass(getContext(), AppContentActivity.class);
                startActivityForResult(intent, 101);

                // Only types "1" and "2" send a statistics event; any other type opens the post
                // without one.
                if("1".equals(type)){
                    GlobalStatistics.SendStatisticsInfo(2,"关注", "动态", id, "0", 0);
                }else if("2".equals(type)){
                    GlobalStatistics.SendStatisticsInfo(2,"关注", "文章", id, "0", 0);
                }
            }

            @Override
            public void PraiseClick(int pos, String id, String type, String action) {
                // Row position and action are not used; the reply comes back as what-code 17.
                NetSendDing( id,  type);
            }



            @Override
            public void OpenInfocenter(String type, String isCompile, String name, String id) {

            }

            @Override
            public void OpenZone(String type, String isCompile, String name, String id) {

            }

            @Override
            public void SharePost(String id, String type, String img) {

            }

            @Override
            public void ClickUser(String id) {
                // Opens the profile of the clicked user id.
                Intent intent =new Intent(getContext(), OtherPersonalHomepageActivity.class);
                intent.putExtra("arg_id",id);
                startActivity(intent);
            }

            @Override
            public void login() {
                getProtocolLogin();
            }

            @Override
            public void clickGame(String appid) {
                Intent intent = new Intent();
                intent.putExtra("json", appid);
                intent.setClass(getContext(), AppXsActivity.class);
                startActivityForResult(intent, 1);
            }

            @Override
            public void clickShare(ThreadInfoData data) {
                ShareMsg(data);
            }

            @Override
            public void clickTopic(TopicData data) {
                // A null topic is ignored, so no activity starts.
                if(data!=null){
                    Intent intent = new Intent(getContext(), TopicInnerActivity.class);
                    intent.putExtra("arg_id",data.getId());
                    startActivity(intent);
                }
            }
        });
        binding.brvCollectList.setAdapter(adapter);
        binding.brvCollectList.setOnLoadMoreListener(new ByRecyclerView.OnLoadMoreListener() {
            public void onLoadMore() {
                // With no rows loaded, load-more does nothing, so s_page does not move past a list
                // that is empty.
                if (adapter.getItemCount() <= 0) {
                    return;
                }
                // Raised before the request; loadMoreFail lowers it again if the reply fails.
                s_page += 1;
                getCollectList();
            }
        }, 10);
        // First load at page 1, since s_page starts at 1.
        getCollectList();
    }

    /**
     * Opens login directly once the protocol is accepted; otherwise it shows the protocol popup
     * first.
     */
    private void getProtocolLogin() {

        if(!DataHelper.getInstance().getProtocol()){
            // Choice 0 only closes the popup; choice 1 saves the acceptance, runs the app's
            // initThird when the App is found, then opens login.
            Private_popWindow.OnItemClickListener listener = (pos) -> {
                switch (pos){
                    case 0:

                        break;
                    case 1:
                        DataHelper.getInstance().saveProtocol(true);
                        App app = ApplicationUtil.getUILApplication(getActivity());
                        if (app != null) {
                            app.initThird();
                        }

                        startActivity(new Intent(getContext(), AppLoginActivity.class));
                        break;
                }
            };
            Private_popWindow private_popWindow = new Private_popWindow(listener,getContext());
            // Waits 30 ms on clAll's message queue, then anchors the popup below clAll.
            binding.clAll.postDelayed(()-> private_popWindow.showAsDropDown(binding.clAll),30);
        }else {
            startActivity(new Intent(getContext(), AppLoginActivity.class));
        }

    }

    private void ShareMsg(ThreadInfoData data) {
        // Uses the first top image when the post reports at least one, otherwise an empty string.
        String img = data.getTopimg() != null && data.getTopimg().getTotal() > 0 ? data.getTopimg().getPics().get(0) : "";
        ShareDialog.showPost(getActivity(), binding.clAll, data.getId(), data.getType(), data.getTitle(), data.getContent(), img);
    }

    /**
     * Parses a list reply. An empty or null reply, a non-200 code or missing data all call
     * loadMoreFail. Example: page 1 with 7 rows shows the list, replaces the data and ends
     * load-more because 7 < 10. Page 3 with 0 rows only ends load-more, so s_page stays 3.
     */
    private void parseJson(String json) {
        if (json != null && !"".equals(json)) {
            int code = GsonCodeUtil.getInstance().parseCode(json);
            if (code == 200) {
                LikeAndCollectListData bean = new Gson().fromJson(json,LikeAndCollectListData.class);
                if(bean !=null && bean.getData()!=null){
                    if (s_page > 1) {// 第2页以上数据放到适配器当中
                        if (bean.getData().getThreadList().size() == 0) {
                            binding.brvCollectList.loadMoreEnd();
                        } else {
                            adapter.addData(bean.getData().getThreadList());
                            if (binding.brvCollectList != null) {
                                binding.brvCollectList.loadMoreComplete();
                            }
                        }
                    } else {
                        // An empty first page hides the list and shows the empty view instead.
                        if (bean.getData().getThreadList().size() == 0) {
                            binding.llEmpty.setVisibility(View.VISIBLE);
                            binding.brvCollectList.setVisibility(View.GONE);
                        } else {
                            binding.llEmpty.setVisibility(View.GONE);
                            binding.brvCollectList.setVisibility(View.VISIBLE);
                            adapter.setNewData(bean.getData().getThreadList());
                            // Fewer than 10 rows on page 1 means no further page is requested.
                            if (bean.getData().getThreadList().size() < 10) {//不足10条时不再加载更多
                                binding.brvCollectList.loadMoreEnd();
                            }

                        }
                    }

                }else{
                    loadMoreFail();
                }


            } else {
                loadMoreFail();
            }
        }else {
            loadMoreFail();
        }
    }

    /**
     * Requests the current s_page with the user's token, so callers must set s_page first; the
     * reply arrives as what-code 1000.
     */
    private void getCollectList() {
        NetThread netThread = new NetThread(myHandler);
        netThread.SetParamByLikeAndCollect(1000, DataHelper.getInstance().getUserinfo().getToken(), s_page, type);
        netThread.start();
    }

    /**
     * Rolls back the page raised by load-more. Example: page 3 fails, s_page returns to 2, and the
     * next load-more asks for page 3 again. Page 1 never drops to 0.
     */
    public void loadMoreFail() {
        if (s_page > 1) {
            s_page--;
        }
        if (binding.brvCollectList != null) {
            binding.brvCollectList.loadMoreFail();
        }
    }
    /**
     * Sends the like request for a post id and type; the reply arrives as what-code 17.
     */
    private void NetSendDing(String id,String type) {
        NetThread netThread = new NetThread(myHandler);
        netThread.SetPostParamByFeedearnCommentOper(17, DataHelper.getInstance().getUserinfo().getToken(),"3",id, type, "");
        netThread.start();
    }
    /**
     * On code 200 the toast shows the data string and the host activity is told to refresh with
     * notification(0); otherwise it shows msg. The host must be LikeAndCollectActivity, and a
     * failed cast or bad JSON is only printed.
     */
    private void RetSendComment(String json) {
        try {
            String showMsg="";
            JSONObject jsonObj = new JSONObject(json);
            int code = jsonObj.getInt("code");
            if (code == 200) {
                showMsg = jsonObj.getString("data");
                if(getActivity()!=null){
                    ((LikeAndCollectActivity)getActivity()).notification(0);
                }

            } else {
                showMsg = jsonObj.getString("msg");
            }
            Toast.makeText(getContext(), showMsg, Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a follow or unfollow for a user id; the reply arrives as what-code 101.
     */
    private void NetSendFocus(String uid, String action) {
        NetThread netThread = new NetThread(myHandler);
        netThread.SetPostParamByUserCollectOper(101, DataHelper.getInstance().getUserinfo().getToken(),"6",uid, action, "");
        netThread.start();
    }


    /**
     * Applies a successful focus reply. Example: with isFocus false, the row's isfcs becomes true,
     * status "1" is stored, isFocus becomes true and the main handler gets message 1002.
     */
    private void RetSendFocusComment(String json) {
        try {
            String showMsg="";
            JSONObject jsonObj = new JSONObject(json);
            int code = jsonObj.getInt("code");
            if (code == 200) {
                showMsg = jsonObj.getString("data");

                CollectData collectData = new CollectData();
                collectData.setType("6");
                collectData.setEntityid(focusUid);

                // Skips the row update when focusPos is outside the current data, for example
                // after a reload shortened the list.
                if(focusPos <adapter.getData().size()){
                    if(isFocus){
                        adapter.getItemData(focusPos).setIsfcs(false);
                    }else{
                        adapter.getItemData(focusPos).setIsfcs(true);
                    }
                    adapter.notifyDataSetChanged();
                }

                if (isFocus) {
                    collectData.setStatus("0");
                    isFocus = false;
                }else {
                    collectData.setStatus("1");
                    isFocus = true;
                }
                SendMainFocusMsg(isFocus?1:0);
                // Stores the change on the user info so other screens can read the new follow
                // state.
                DataHelper.getInstance().getUserinfo().setCollectData(collectData);
            } else {
                showMsg = jsonObj.getString("msg");
            }
            GlobalToast.showToastShort(showMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Sends a game like for an id and action; the reply arrives as what-code 138.
     */
    private void NetSendGameZan(String id,String action) {
        NetThread netThread = new NetThread(myHandler);
        netThread.SetPostParamByFeedearnCommentOper(138, DataHelper.getInstance().getUserinfo().getToken(),"6",id, action, "");
        netThread.start();
    }


    /**
     * Same handling as RetSendComment, but the toast goes through GlobalToast instead of Toast.
     */
    private void RetSendGameComment(String json) {
        try {
            String showMsg="";
            JSONObject jsonObj = new JSONObject(json);
            int code = jsonObj.getInt("code");
            if (code == 200) {
                showMsg = jsonObj.getString("data");
                if(getActivity()!=null){
                    ((LikeAndCollectActivity)getActivity()).notification(0);
                }

            } else {
                showMsg = jsonObj.getString("msg");
            }

            GlobalToast.showToastShort(showMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Entity id written into the CollectData saved after a game collect reply.
     */
    private String gameListId = "";
    /**
     * Sends a game collect for an id and action; the reply arrives as what-code 139.
     */
    private void NetSendGameCollect(String id,String action) {
        NetThread netThread = new NetThread(myHandler);
        netThread.SetPostParamByUserCollectOper(139, DataHelper.getInstance().getUserinfo().getToken(),"11",id, action, "");
        netThread.start();
    }

    /**
     * On code 200 the CollectData is always stored and the host notified, but its status is set
     * only when the adapter exists, gamePositionCollect is below the item count and action_collect
     * is "1" or "0".
     */
    private void RetSendGameCollectComment(String json) {
        try {
            String showMsg="";
            JSONObject jsonObj = new JSONObject(json);
            int code = jsonObj.getInt("code");
            if (code == 200) {

                CollectData collectData = new CollectData();

                collectData.setType("11");
                collectData.setEntityid(gameListId);

                if(adapter!=null){
                    if(gamePositionCollect <adapter.getItemCount()){
                        if("1".equals(action_collect)){
                            collectData.setStatus("1");
                        }else if("0".equals(action_collect)){
                            collectData.setStatus("0");
                        }
                    }
                }
                DataHelper.getInstance().getUserinfo().setCollectData(collectData);
                if(getActivity()!=null){
                    ((LikeAndCollectActivity)getActivity()).notification(0);
                }

                showMsg = jsonObj.getString("data");

            } else {
                showMsg = jsonObj.getString("msg");
            }
            GlobalToast.showToast(showMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles results from the post screen started with request 101; returns early when the
     * activity is gone or finishing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(getActivity()==null || getActivity().isFinishing()){
            return;
        }
        // Result 101 acts only when positon still indexes a row. Action "1" adds one to that row's
        // positive count, for example 4 becomes 5. Any other non-empty action reloads page 1. An
        // empty or missing action does nothing.
        if(requestCode == 101 && resultCode == 101 && adapter!=null && adapter.getData().size()>positon){
           String action = "";
           if(data !=null){
                action =  data.getExtras().getString("action");
            }
            if (action != null && !"".equals(action)) {
                if ("1".equals(action)) {
                    adapter.getData().get(positon).getEvaluate().setPositive(adapter.getData().get(positon).getEvaluate().getPositive() +1);
                    adapter.notifyDataSetChanged();
                }else{
                    s_page = 1;
                    getCollectList();
                }
            }
        }
        // Result 201 reloads from page 1 and forgets the opened row.
        if (requestCode == 101 && resultCode == 201) {
            s_page = 1;
            positon = 0;
            getCollectList();
        }

    }

    /**
     * Receives every NetThread reply on the thread that created the fragment and dispatches it by
     * what-code. Replies that arrive after the activity is finishing or destroyed are dropped, so
     * nothing touches dead views.
     */
    Handler myHandler = new Handler(){

        public void handleMessage(Message msg) {
            if(getActivity()==null  || getActivity().isFinishing() || getActivity().isDestroyed() ){
                return ;
            }
            switch(msg.what)
            {
                case 0:
                {
                    // The reply string is read and discarded.
                    msg.getData().getString("json");
                    break;
                }
                case 1000://获取收藏列表
                {
                    String returnMessage = msg.getData().getString("json");
                    parseJson(returnMessage);
                    break;
                }
                case 17://顶内容
                {
                    String returnMessage = msg.getData().getString("json");
                    RetSendComment(returnMessage);
                    break;
                }
                case 101://关注作者
                {
                    String returnMessage = msg.getData().getString("json");
                    RetSendFocusComment(returnMessage);
                    break;
                }
                case 138://游戏点赞
                {
                    String returnMessage = msg.getData().getString("json");
                    RetSendGameComment(returnMessage);
                    break;
                }
                case 139://收藏游戏列表
                {
                    String returnMessage = msg.getData().getString("json");
                    RetSendGameCollectComment(returnMessage);
                    break;
                }
                default:break;
            }
            super.handleMessage(msg);
        }
    };



    /**
     * 更新数据
     */
    public void notifyData() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Posts empty message 1002 to the application's main handler, but only while the activity is
     * alive and the App can be found.
     */
    private void SendMainFocusMsg(int isFocus){

        if(getActivity()!=null && !getActivity().isDestroyed() && !getActivity().isFinishing()){
            if(ApplicationUtil.getUILApplication(getActivity())!=null){
                ApplicationUtil.getUILApplication(getActivity()).getMyMainHandler().sendEmptyMessage(1002);
            }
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
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);

    }
}
