/*
 * Shows the user's collected topics as a paged list, fetched with the same like-and-collect
 * request as LikeListFragment but with list type "3". onCreateView builds the list and then asks
 * for page 1. Each answer comes back through myHandler as message 1000 to parseJson, which fills
 * or extends the adapter. s_page is the paging cursor: refresh resets it to 1, load-more raises
 * it, and a failed page lowers it again.
 */
package net.miberen.catrepair.ui.fragment.activityfragment.likeandcollect;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.FragmentTrackHelper;

import com.google.gson.Gson;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.adapter.TopicCollectListAdapter;
import net.miberen.catrepair.data.likeandcollect.LikeAndCollectListData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.FragmentTopicBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.ui.activity.TopicInnerActivity;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.UIUtil;

public class TopicFragment extends Fragment {

    private FragmentTopicBinding binding;
    private int s_page=1;
    private TopicCollectListAdapter adapter;
    /**
     * List type sent with every request, selecting the topic list.
     */
    private String type="3";
    public TopicFragment() {
        // Required empty public constructor
    }

    public static TopicFragment newInstance() {
        TopicFragment fragment = new TopicFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding=FragmentTopicBinding.inflate(inflater, container, false);
        initView();
        // Runs after initView, so the adapter exists before the answer reaches parseJson.
        getTopicList();
        return binding.getRoot();
    }

    private void initView(){
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.brvTopicList.setItemViewCacheSize(20);
        binding.brvTopicList.setDrawingCacheEnabled(true);
        binding.brvTopicList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        binding.brvTopicList.setLayoutManager(linearLayoutManager);
        // The spacing decoration is added only when the list has none, so there is never more than
        // one.
        if(binding.brvTopicList.getItemDecorationCount()==0) {
            binding.brvTopicList.addItemDecoration(new RecyclerView.ItemDecoration() {
                // Gap below each item: 10 dp, converted to pixels once for this decoration.
                final int space= UIUtil.dip2px(getContext(),10.0);

                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // Each item except the last gets the bottom gap, and a view without a layout
                    // position (-1) gets none. For example, with 5 items, positions 0 to 3 get the
                    // gap and position 4 does not.
                    int lastPosition=state.getItemCount()-1;
                    int currentPosition=parent.getChildLayoutPosition(view);
                    if(currentPosition==-1){
                        return;
                    }
                    if(currentPosition!=lastPosition) {
                        outRect.bottom = space;
                    }
                }
            });
        }

        binding.brvTopicList.setOnRefreshListener(new ByRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh starts over at page 1 so the rows are replaced rather than appended.
                s_page=1;
                getTopicList();
            }
        });

        adapter=new TopicCollectListAdapter(getContext());
        adapter.setListener(new TopicCollectListAdapter.ClickListener() {
            @Override
            public void clickItem(String result) {
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("home_page","赞和收藏跳转话题",result);
                Intent intent = new Intent(getContext(), TopicInnerActivity.class);
                intent.putExtra("arg_id", result);
                startActivity(intent);
            }
        });
        binding.brvTopicList.setAdapter(adapter);
        binding.brvTopicList.setOnLoadMoreListener(new ByRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // An empty list never asks for a second page. s_page is raised before the request,
                // and loadMoreFail lowers it again if that page fails.
                if(adapter.getItemCount()<=0) return;
                s_page++;
                getTopicList();
            }
        },10);
    }

    /**
     * Handles NetThread results on the main thread and drops them once the host activity is
     * finishing or destroyed; only code 1000, a list page, is acted on.
     */
    Handler myHandler = new Handler(){
        public void handleMessage(Message msg) {
            if(getActivity()!=null&&!getActivity().isFinishing()&&!getActivity().isDestroyed()) {
                String json;
                switch (msg.what) {
                    case 0:
                        json = msg.getData().getString("json");
                        break;
                    case 1000:
                        json = msg.getData().getString("json");
                        parseJson(json);
                        break;
                }
                super.handleMessage(msg);
            }
        }
    };

    private void getTopicList(){
        NetThread nt = new NetThread(myHandler);
        nt.SetParamByLikeAndCollect(1000, DataHelper.getInstance().getUserinfo().getToken(),s_page,type);
        nt.start();
    }

    /**
     * Page 1 replaces the rows, or shows the empty view when no topics come back; a later page
     * appends, or ends paging when it is empty. Fewer than 10 topics on page 1 also ends paging,
     * so 7 topics means page 2 is never asked for. Null or empty JSON, a non-200 code or a null
     * result go to loadMoreFail.
     */
    private void parseJson(String json){
        if(json==null||"".equals(json)){
            loadMoreFail();
            return;
        }
        int code= GsonCodeUtil.getInstance().parseCode(json);
        if(code==200){
            LikeAndCollectListData data=new Gson().fromJson(json,LikeAndCollectListData.class);
            if(data!=null){
                if (s_page > 1) {
                    if (data.getData().getTopicList().size() == 0) {
                        binding.brvTopicList.loadMoreEnd();
                    } else {
                        adapter.addData(data.getData().getTopicList());
                        if (binding.brvTopicList != null) {
                            binding.brvTopicList.loadMoreComplete();
                        }
                    }
                }else{
                    if (data.getData().getTopicList().size() == 0) {
                        binding.llEmpty.setVisibility(View.VISIBLE);
                        binding.brvTopicList.setVisibility(View.GONE);
                    }else {
                        binding.llEmpty.setVisibility(View.GONE);
                        binding.brvTopicList.setVisibility(View.VISIBLE);
                        adapter.setNewData(data.getData().getTopicList());
                        if (data.getData().getTopicList().size() < 10) {
                            binding.brvTopicList.loadMoreEnd();
                        }
                    }
                }
            }else{
                loadMoreFail();
            }
        }else{
            loadMoreFail();
        }
    }
    /**
     * Rolls s_page back by one after a failed later page so the retry asks for that page again;
     * page 1 stays 1. For example, a failed page 2 returns s_page to 1, and the next load-more
     * asks for 2 again.
     */
    private void loadMoreFail(){
        if (s_page > 1) {
            s_page--;
        }
        if (binding.brvTopicList != null) {
            binding.brvTopicList.loadMoreFail();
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
     * Lifecycle and visibility changes are passed to the analytics fragment tracker.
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
