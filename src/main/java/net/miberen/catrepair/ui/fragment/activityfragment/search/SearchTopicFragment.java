/*
 * Shows a paged, vertically scrolling list of topic results for a search keyword and opens a topic
 * screen when a row is tapped. initView sets up the list and fires the first request. getTopicList
 * starts a NetThread that posts its reply to myHandler with what 1000, and parseJson then replaces
 * the list on page 1 or appends on later pages. The page counter s_page is shared by all of these:
 * load-more raises it before asking, changeKeyword resets it to 1, and loadMoreFail lowers it
 * again after a failed later page.
 */
package net.miberen.catrepair.ui.fragment.activityfragment.search;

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

import com.google.gson.Gson;
import com.renlaria.fragmentation.SupportFragment;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.adapter.SearchTopicListAdapter;
import net.miberen.catrepair.data.search.SearchAllListData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.FragmentSearchtopicBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalStatistics;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.ui.activity.TopicInnerActivity;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.UIUtil;

public class SearchTopicFragment extends SupportFragment {
    private FragmentSearchtopicBinding binding;
    /**
     * Bundle keys read back in onCreateView for the search keyword and the opening screen type.
     */
    private static final String ARG_KEYWORD = "arg_keyword";
    private static final String ARG_OPENTYPE = "arg_opentype";
    private SearchTopicListAdapter adapter;
    /**
     * One-based page of results. Any value above 1 makes parseJson append to the list instead of
     * replacing it.
     */
    private int s_page = 1;
    private String keyword = "";
    private String openType = "1";//1首页2游戏页面
    /**
     * The Bundle is left empty here, so onCreateView gets whatever a caller later stores under
     * ARG_KEYWORD and ARG_OPENTYPE.
     */
    public static SearchTopicFragment newInstance() {
        Bundle args = new Bundle();
        SearchTopicFragment fragment = new SearchTopicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSearchtopicBinding.inflate(inflater, container, false);
        // These values overwrite the field defaults, so the first request uses whatever the
        // arguments hold.
        keyword = getArguments().getString(ARG_KEYWORD);
        openType = getArguments().getString(ARG_OPENTYPE);
        initView();
        return binding.getRoot();
    }

    private void initView(){
        LinearLayoutManager layoutmanager = new LinearLayoutManager(getActivity());
        layoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.brvTopicList.setItemViewCacheSize(20);
        binding.brvTopicList.setDrawingCacheEnabled(true);
        binding.brvTopicList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        binding.brvTopicList.setLayoutManager(layoutmanager);
        // The decoration is added only when none exist, so running initView again on the same
        // RecyclerView does not stack the gaps.
        if (binding.brvTopicList.getItemDecorationCount() == 0) {
            binding.brvTopicList.addItemDecoration(new RecyclerView.ItemDecoration() {
                // Gap of 20 dp, converted to pixels once when the decoration is created.
                final int space = UIUtil.dip2px(context, 20);

                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // Every item except the last gets a bottom gap. With 5 items, positions 0 to 3
                    // get the space and position 4 gets none. A view with no layout position gets
                    // no offset at all.
                    int itemCount = state.getItemCount();
                    int itemPosition = parent.getChildLayoutPosition(view);
                    if (itemPosition == RecyclerView.NO_POSITION) return;
                    if (itemPosition != itemCount - 1) {
                        outRect.bottom = space;
                    }
                }
            });
        }
        adapter = new SearchTopicListAdapter(getContext());
        adapter.setListener(new SearchTopicListAdapter.OnItemClickListener() {
            @Override
            public void itemClick(String id, String name) {
                Intent intent = new Intent(getContext(), TopicInnerActivity.class);
                intent.putExtra("arg_id", id);
                startActivity(intent);
                // Analytics are sent after the topic screen starts. An openType of exactly "2"
                // labels the source as the game page, and any other value, null included, labels
                // it as the home page.
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("search", "搜索跳转话题", name);
                if("2".equals(openType)){
                    GlobalStatistics.SendStatisticsInfo(2, "游戏", "话题", name, "0", 0);
                }else{
                    GlobalStatistics.SendStatisticsInfo(2, "首页", "话题", name, "0", 0);
                }
            }
        });
        binding.brvTopicList.setAdapter(adapter);
        binding.brvTopicList.setOnLoadMoreListener(new ByRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // When the list is empty there is nothing to page past, so the page number is left
                // alone.
                if (adapter.getItemCount() <= 0) {
                    return;
                }
                // The page number is raised before the request. If that page fails, loadMoreFail
                // lowers it again so the next scroll retries the same page.
                s_page = s_page + 1;
                getTopicList();
            }
        }, 10);
        getTopicList();
    }
    private void getTopicList() {
        NetThread thread = new NetThread(myHandler);
        // The what-code 1000 routes the reply to the parseJson case in myHandler. The token comes
        // from the stored user info.
        thread.SetParamByAllSearch(1000, s_page, DataHelper.getInstance().getUserinfo().getToken(),"4",keyword);
        thread.start();
    }
    /**
     * Resetting to page 1 makes the reply replace the current list. The request is asynchronous,
     * so the scroll to the top happens before the new results arrive.
     */
    public void changeKeyword(String keyword){
        s_page = 1;
        this.keyword = keyword;
        getTopicList();
        if(adapter!=null) {
            if (adapter.getItemCount() > 0) {
                binding.brvTopicList.scrollToPosition(0);
            }
        }
    }
    /**
     * Replies are ignored while the host activity is missing, finishing or destroyed, so binding
     * is not touched after the screen goes away.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (getActivity() != null && !getActivity().isFinishing() && !(getActivity().isDestroyed())) {
                switch (msg.what) {
                    case 1000://取好数据
                        String AppListJson = msg.getData().getString("json");
                        parseJson(AppListJson);
                        break;
                    case 0:
                        break;
                }
                super.handleMessage(msg);
            }
        }
    };
    private void parseJson(String json) {
        // A null or empty reply is handled like a server error.
        if (json == null || "".equals(json)) {
            loadMoreFail();
            return;
        }
        GsonCodeUtil uCode = GsonCodeUtil.getInstance();
        int icode = uCode.parseCode(json);
        // Only code 200 from GsonCodeUtil counts as success. Any other code goes to loadMoreFail.
        if (icode == 200) {
            Gson gson = new Gson();
            SearchAllListData listJson = gson.fromJson(json, SearchAllListData.class);
            // A body without data returns without calling loadMoreComplete or loadMoreFail.
            if (listJson == null || listJson.getData() == null) {
                return;
            }
            if (s_page > 1) {
                // An empty later page means no more results, so paging is ended instead of
                // completed.
                if(listJson.getData().getTopicInfo().size()==0){
                    binding.brvTopicList.loadMoreEnd();
                }else {
                    adapter.addData(listJson.getData().getTopicInfo());
                    if (binding.brvTopicList != null) {
                        binding.brvTopicList.loadMoreComplete();
                    }
                }
            } else {
                // On page 1 an empty result shows the empty view. Visibility is reset in both
                // branches because an earlier keyword may have left either view hidden.
                if (listJson.getData().getTopicInfo().size()==0) {
                    binding.llEmpty.setVisibility(View.VISIBLE);
                    binding.brvTopicList.setVisibility(View.GONE);
                } else {
                    binding.llEmpty.setVisibility(View.GONE);
                    binding.brvTopicList.setVisibility(View.VISIBLE);
                    adapter.setNewData(listJson.getData().getTopicInfo());
                }
            }
        } else {
            loadMoreFail();
        }
    }

    /**
     * Page 1 is never lowered. For example, if page 3 fails, s_page drops back to 2 and the next
     * load-more asks for page 3 again.
     */
    private void loadMoreFail() {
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
}
