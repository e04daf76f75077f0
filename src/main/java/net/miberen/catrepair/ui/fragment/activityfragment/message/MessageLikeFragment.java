/*
 * Shows the signed-in user's like messages as a paged list, with pull-to-refresh, load-more, and
 * taps that open a game page, a content page or another user's homepage. initView wires the list
 * and then calls getLikeMessageList, which starts a NetThread with myHandler and the current
 * s_page. The reply comes back through myHandler's case 1000 into parseJson, which replaces the
 * list for page 1, appends for later pages, or calls loadMoreFail. s_page is the shared cursor:
 * refresh and a 201 result reset it to 1, load-more raises it before the request, and a failed
 * later page lowers it again.
 */
package net.miberen.catrepair.ui.fragment.activityfragment.message;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.renlaria.fragmentation.SupportFragment;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.MessageLikeListAdapter;
import net.miberen.catrepair.data.message.MessageLikeListData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.FragmentLikemessageBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.ui.activity.AppContentActivity;
import net.miberen.catrepair.ui.activity.AppXsActivity;
import net.miberen.catrepair.ui.activity.OtherPersonalHomepageActivity;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.UIUtil;
import net.miberen.catrepair.view.customheader.ClassicsHeader;

public class MessageLikeFragment extends SupportFragment {
    private FragmentLikemessageBinding binding;
    /**
     * Page sent with each request. Only refresh, load-more, onActivityResult and loadMoreFail
     * change it, and it never drops below 1.
     */
    private int s_page = 1;
    private MessageLikeListAdapter adapter;

    /**
     * Receives the network replies; the early return drops any reply that arrives after the host
     * activity is finishing or destroyed, so no view is touched then.
     */
    Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                return;
            }
            switch (msg.what) {
                case 0:{
                    Bundle bundle = msg.getData();
                    bundle.getString("json");
                    break;
                }

                // 1000 is the code passed to SetParamByMessageLikeList, so this branch carries the
                // like-list response.
                case 1000:{
                    Bundle bundle = msg.getData();
                    String strjson = bundle.getString("json");
                    parseJson(strjson);
                    break;
                }
            }
            super.handleMessage(msg);
        }
    };

    public static MessageLikeFragment newInstance() {
        Bundle args = new Bundle();
        MessageLikeFragment fragment = new MessageLikeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLikemessageBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }


    private void initView() {
        // Back finishes the whole host activity rather than popping this fragment.
        binding.left.setOnClickListener(v -> {
            getActivity().finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1. finishRefresh runs right after the request starts,
                // not when data arrives, so the header closes before the list is replaced.
                s_page = 1;
                getLikeMessageList();
                binding.refreshLayout.finishRefresh();
            }
        });
        LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        binding.refreshLayout.setHeaderHeight(60);
        binding.brvLikeList.setItemViewCacheSize(20);
        binding.brvLikeList.setDrawingCacheEnabled(true);
        binding.brvLikeList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        binding.brvLikeList.setLayoutManager(layoutManager);
        // The guard keeps a second decoration from being added, which would double the gap between
        // items.
        if (binding.brvLikeList.getItemDecorationCount() == 0) {
            binding.brvLikeList.addItemDecoration(new RecyclerView.ItemDecoration() {

                final int space = UIUtil.dip2px(context,15);

                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent,RecyclerView.State state) {
                    // Every item except the last gets a bottom gap. For example, with 5 items the
                    // last index is 4, so positions 0 to 3 get the gap and 4 gets none. Views with
                    // no layout position are left untouched.
                    int itemCount = state.getItemCount() - 1;
                    int itemPosition = parent.getChildLayoutPosition(view);
                    if (itemPosition == RecyclerView.NO_POSITION) {
                        return;
                    } else if (itemPosition != itemCount) {
                        outRect.bottom = space;
                    }
                }
            });
        }
        adapter = new MessageLikeListAdapter(getContext());
        adapter.setListener(new MessageLikeListAdapter.OnItemClickListener() {
            @Override
            public void ClickItem(String str_id, String act, String json) {
                // Act "4" opens the game page with statistics extras. "2" or "3" opens the content
                // page for a result. Any other act does nothing.
                if("4".equals(act)){
                    Intent intentxs = new Intent();
                    intentxs.putExtra("json",json);
                    intentxs.setClass(context, AppXsActivity.class);
                    intentxs.putExtra("isorigin", 0);
                    intentxs.putExtra("statisticsaction", 2);
                    intentxs.putExtra("statisticsad", "0");
                    intentxs.putExtra("statisticschannel", "游戏");
                    startActivity(intentxs);
                    ((Activity)context).overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("message_page","点赞跳转游戏");
                }else if("2".equals(act) || "3".equals(act)){
                    Intent intentapp = new Intent(getContext(), AppContentActivity.class);
                    intentapp.putExtra("json",json);
                    intentapp.putExtra("type",act);
                    // Request code 101 pairs with the 201 check in onActivityResult, which reloads
                    // the list after the content page reports a change.
                    startActivityForResult(intentapp,101);
                    ((Activity)context).overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                }
            }

            @Override
            public void ClickUser(String uid) {
                Intent intentuser = new Intent(getContext(), OtherPersonalHomepageActivity.class);
                intentuser.putExtra("arg_id",uid);
                startActivity(intentuser);
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("message_page","点赞跳转他人主页");
            }
        });
        binding.brvLikeList.setAdapter(adapter);
        binding.brvLikeList.setOnLoadMoreListener(new ByRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more does nothing until a first page has filled the adapter, so page 2 is
                // never asked for on an empty list.
                if(adapter.getItemCount()<=0){
                    return;
                }
                // The page is raised before the request; if the reply fails, loadMoreFail lowers
                // it so the same page is asked for next time.
                s_page++;
                getLikeMessageList();
            }
        }, 10);
        getLikeMessageList();
    }

    private void getLikeMessageList() {
        // Without user info or a token, no request is sent and the list stays as it is.
        if(DataHelper.getInstance().getUserinfo() == null || DataHelper.getInstance().getUserinfo().getToken() == null){
            return;
        }
        NetThread thread = new NetThread(myHandler);
        thread.SetParamByMessageLikeList(1000,DataHelper.getInstance().getUserinfo().getToken(),s_page);
        thread.start();
    }

    private void parseJson(String strjson) {
        // A null or empty reply counts as a failed load.
        if(strjson == null || "".equals(strjson)){
            loadMoreFail();
            return;
        }
        // Only code 200 is parsed into list data; any other code goes to loadMoreFail.
        int code = GsonCodeUtil.getInstance().parseCode(strjson);
        if(code == 200){
            MessageLikeListData messageLikeListData = new Gson().fromJson(strjson, MessageLikeListData.class);
            if(messageLikeListData == null || messageLikeListData.getData()==null){
                loadMoreFail();
                return;
            }
            // For later pages, an empty result ends load-more and a non-empty one is appended.
            // Both return before the visibility changes below.
            if(s_page > 1 ){
                if(messageLikeListData.getData().size() == 0){
                    binding.brvLikeList.loadMoreEnd();
                    return;
                }else{
                    adapter.addData(messageLikeListData.getData());
                    if(binding.brvLikeList !=null){
                        binding.brvLikeList.loadMoreComplete();
                    }
                    return;
                }
            }else{
                // An empty first page shows the empty view and hides the list. The adapter keeps
                // whatever data it held before.
                if(messageLikeListData.getData().size() == 0){
                    binding.llEmpty.setVisibility(View.VISIBLE);
                    binding.brvLikeList.setVisibility(View.GONE);
                    return;
                }
            }
            // A non-empty first page replaces the adapter data. It also undoes an empty view left
            // over from an earlier empty load.
            binding.llEmpty.setVisibility(View.GONE);
            binding.brvLikeList.setVisibility(View.VISIBLE);
            adapter.setNewData(messageLikeListData.getData());
        }else{
            loadMoreFail();
        }
    }

    /**
     * Rolls the page back so a retry asks for the same page. For example, a failed page 3 leaves
     * s_page at 2, and the next load-more asks for 3 again. Page 1 is not lowered.
     */
    private void loadMoreFail(){
        if(s_page > 1){
            s_page--;
        }
        if(binding.brvLikeList !=null){
            binding.brvLikeList.loadMoreFail();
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
        // Only a 201 result from request 101 reloads from page 1; other results are ignored.
        if(requestCode==101 && resultCode==201){
            s_page = 1;
            getLikeMessageList();
        }
    }
}
