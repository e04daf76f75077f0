/*
 * Shows paged user results for a search keyword, opens a user's homepage on tap, and lets the
 * viewer follow or unfollow a user from the list. Paging works through s_page: getMoreUserList
 * posts its reply to myHandler with what 1000, and parseJson replaces or appends rows. A follow
 * tap goes through collectUser, which needs a login token and stores the action and row before
 * NetSendFocus posts a what-101 request. RetSendFocusComment applies the reply to that row and
 * reports it to SearchActivity. updateUserList is the inbound path the host uses to set a row's
 * follow state.
 */
package net.miberen.catrepair.ui.fragment.activityfragment.search;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.renlaria.fragmentation.SupportFragment;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.App;
import net.miberen.catrepair.ApplicationUtil;
import net.miberen.catrepair.adapter.SearchUserListAdapter;
import net.miberen.catrepair.data.search.SearchAllListData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.FragmentSearchuserBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalStatistics;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.ui.activity.AppLoginActivity;
import net.miberen.catrepair.ui.activity.OtherPersonalHomepageActivity;
import net.miberen.catrepair.ui.activity.SearchActivity;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.view.Private_popWindow;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchUserFragment extends SupportFragment {
    private FragmentSearchuserBinding binding;
    private static final String ARG_KEYWORD = "arg_keyword";
    private static final String ARG_OPENTYPE = "arg_opentype";
    private SearchUserListAdapter adapter;
    private int s_page = 1;
    /**
     * Row index of the latest follow request. RetSendFocusComment applies the reply to this row.
     */
    private int actposition = 0;
    /**
     * Follow action of the latest request. "0" unfollows and any other value follows. Each new tap
     * overwrites both fields.
     */
    private String action;
    private String keyword = "";
    private String openType = "1";//1首页2游戏页面
    public static SearchUserFragment newInstance() {
        Bundle args = new Bundle();
        SearchUserFragment fragment = new SearchUserFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSearchuserBinding.inflate(inflater, container, false);
        keyword = getArguments().getString(ARG_KEYWORD);
        openType = getArguments().getString(ARG_OPENTYPE);
        initView();
        return binding.getRoot();
    }
    private void initView(){
        LinearLayoutManager layoutmanager = new LinearLayoutManager(getActivity());
        layoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.brvUserList.setItemViewCacheSize(20);
        binding.brvUserList.setDrawingCacheEnabled(true);
        binding.brvUserList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        binding.brvUserList.setLayoutManager(layoutmanager);
        adapter = new SearchUserListAdapter(getContext());
        adapter.setListener(new SearchUserListAdapter.OnItemClickListener() {
            @Override
            public void itemClick(String userid) {
                Intent intent = new Intent(getContext(), OtherPersonalHomepageActivity.class);
                intent.putExtra("arg_id", userid);
                startActivity(intent);
                // The user id is sent as the analytics label. As in the topic list, an openType of
                // "2" marks the game page and anything else the home page.
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("search", "搜索跳转用户", userid);
                if("2".equals(openType)){
                    GlobalStatistics.SendStatisticsInfo(2, "游戏", "用户", userid, "0", 0);
                }else{
                    GlobalStatistics.SendStatisticsInfo(2, "首页", "用户", userid, "0", 0);
                }
            }

            @Override
            public void OpenPost(String id,String object_id,int type) {
            }

            @Override
            public void collectUser(String id,String type,int position) {
                // Without a token the follow request is not sent, and the login flow starts
                // instead.
                if (DataHelper.getInstance().getUserinfo().getToken() == null ||
                        DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                    getProtocolLogin();
                    return;
                }
                action = type;
                actposition = position;
                NetSendFocus(id,action);
            }
        });
        binding.brvUserList.setAdapter(adapter);
        binding.brvUserList.setOnLoadMoreListener(new ByRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Paging is skipped while the list is empty. Otherwise the page is raised first
                // and lowered again by loadMoreFail on failure.
                if (adapter.getItemCount() <= 0) {
                    return;
                }
                s_page = s_page + 1;
                getMoreUserList();
            }
        }, 10);
        getMoreUserList();
    }
    private void getMoreUserList() {
        NetThread thread = new NetThread(myHandler);
        thread.SetParamByAllSearch(1000, s_page, DataHelper.getInstance().getUserinfo().getToken(),"3",keyword);
        thread.start();
    }
    /**
     * Resets paging to page 1 so the reply replaces the list. The scroll to the top runs before
     * that reply arrives.
     */
    public void changeKeyword(String keyword){
        s_page = 1;
        this.keyword = keyword;
        getMoreUserList();
        if(adapter!=null) {
            if (adapter.getItemCount() > 0) {
                binding.brvUserList.scrollToPosition(0);
            }
        }
    }
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Both list replies (1000) and follow replies (101) are dropped once the host activity
            // is missing, finishing or destroyed.
            if (getActivity() != null && !getActivity().isFinishing() && !(getActivity().isDestroyed())) {
                switch (msg.what) {
                    case 1000://取好数据
                        String AppListJson = msg.getData().getString("json");
                        parseJson(AppListJson);
                        break;
                    case 0:
                        break;
                    case 101://关注和取消关注评论用户
                        String retJson = msg.getData().getString("json");
                        RetSendFocusComment(retJson);
                        break;
                }
                super.handleMessage(msg);
            }
        }
    };
    private void parseJson(String json) {
        if (json == null || "".equals(json)) {
            loadMoreFail();
            return;
        }
        GsonCodeUtil uCode = GsonCodeUtil.getInstance();
        int icode = uCode.parseCode(json);
        if (icode == 200) {
            Gson gson = new Gson();
            SearchAllListData listJson = gson.fromJson(json, SearchAllListData.class);
            if (listJson == null || listJson.getData() == null) {
                return;
            }
            // On later pages an empty result ends paging. Otherwise the rows are appended and the
            // load-more state is completed.
            if (s_page > 1) {
                if(listJson.getData().getUserInfo().size()==0){
                    binding.brvUserList.loadMoreEnd();
                }else {
                    adapter.addData(listJson.getData().getUserInfo());
                    if (binding.brvUserList != null) {
                        binding.brvUserList.loadMoreComplete();
                    }
                }
            } else {
                // An empty first page shows the empty view and hides the list. Both visibilities
                // are reset because a previous keyword may have changed them.
                if (listJson.getData().getUserInfo().size()==0) {
                    binding.llEmpty.setVisibility(View.VISIBLE);
                    binding.brvUserList.setVisibility(View.GONE);
                } else {
                    binding.llEmpty.setVisibility(View.GONE);
                    binding.brvUserList.setVisibility(View.VISIBLE);
                    adapter.setNewData(listJson.getData().getUserInfo());
                    // A short first page triggers an immediate request for page 2. For example, 7
                    // users set s_page to 2 and fetch again. If page 2 is empty, loadMoreEnd stops
                    // paging.
                    if (listJson.getData().getUserInfo().size() < 10) {
                        s_page = s_page + 1;
                        getMoreUserList();
                    }
                }
            }
        } else {
            loadMoreFail();
        }
    }
    /**
     * s_page never drops below 1. A failed page 4 sets it back to 3, so the next load-more asks
     * for page 4 again.
     */
    private void loadMoreFail() {
        if (s_page > 1) {
            s_page--;
        }
        if (binding.brvUserList != null) {
            binding.brvUserList.loadMoreFail();
        }
    }
    /**
     * The what-code 101 routes the reply to RetSendFocusComment. The id and action are forwarded
     * unchanged with the stored token.
     */
    private void NetSendFocus(String id, String action) {
        NetThread thread = new NetThread(myHandler);
        thread.SetPostParamByUserCollectOper(101, DataHelper.getInstance().getUserinfo().getToken(), "6", id, action, "");
        thread.start();
    }
    private void RetSendFocusComment(String retJson) {
        try {
            JSONObject RootObj = new JSONObject(retJson);
            // On code 200 the "data" string is shown as the toast. On any other code the "msg"
            // string is shown.
            if (RootObj.getInt("code") == 200) {
                String msg = RootObj.getString("data");
                // The row is updated only if it still exists. A new search may have replaced the
                // list with fewer rows since the tap.
                if(adapter!=null && adapter.getData().size()>actposition) {
                    boolean bFocus = false;
                    // The new follow state comes from the action saved at tap time, not from the
                    // server reply.
                    if (action.equals("0")) {//取消关注
                        bFocus = false;
                        adapter.getData().get(actposition).setIsfollow(false);
                    } else {
                        bFocus = true;
                        adapter.getData().get(actposition).setIsfollow(true);
                    }
                    if(adapter!=null){
                        adapter.notifyItemChanged(actposition);
                    }
                    // Reports the new state to the host with 1, so the 综合 page mirrors it. The
                    // cast needs the host activity to be a SearchActivity.
                    SearchActivity activity = (SearchActivity) getActivity();
                    if( activity != null){
                        activity.updateUser(1,bFocus,actposition);
                    }
                }
                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
            } else {
                String msg = RootObj.getString("msg");
                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void getProtocolLogin(){//登录协议

        // If the protocol has not been accepted yet, a popup asks first. Any choice other than
        // position 0 saves acceptance, calls initThird on the application when it exists, and then
        // opens login. Position 0 does nothing.
        if (!DataHelper.getInstance().getProtocol()) {
            Private_popWindow.OnItemClickListener listener = position -> {
                if(position!=0) {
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
            binding.clAll.postDelayed(()-> popWindow.showAsDropDown(binding.clAll),30);
        }else{
            Intent intent = new Intent();
            intent.setClass(getContext(), AppLoginActivity.class);
            startActivity(intent);
        }
    }
    /**
     * The host sets a row's follow state here. Unlike RetSendFocusComment, this method does not
     * call back into SearchActivity. Positions outside the current list are ignored.
     */
    public void updateUserList(boolean bfollose,int position){
        if(adapter!=null && adapter.getData()!=null && adapter.getData().size()>position){
            adapter.getData().get(position).setIsfollow(bfollose);
            adapter.notifyItemChanged(position);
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
}
