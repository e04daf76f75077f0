/*
 * Shows game search results for a keyword in a paged five-column grid and opens a game when one is
 * tapped. onCreateView reads the keyword and open type, and initView sets up the grid, load-more
 * and adapter before requesting page 1. NetThread replies come to myHandler as what 1000 and go to
 * parseJson, which fills or extends the adapter. s_page is raised by load-more, lowered by
 * loadMoreFail and reset by changeKeyword.
 */
package net.miberen.catrepair.ui.fragment.activityfragment.search;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.renlaria.fragmentation.SupportFragment;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.SearchGameAllListAdapter;
import net.miberen.catrepair.data.search.SearchAllListData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.FragmentSearchgameBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalStatistics;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.ui.activity.AppXsActivity;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.UIUtil;

public class SearchGameFragment extends SupportFragment {

    private static final String ARG_KEYWORD = "arg_keyword";
    private static final String ARG_OPENTYPE = "arg_opentype";
    private FragmentSearchgameBinding binding;
    private SearchGameAllListAdapter adapter;
    /**
     * Page sent with each request; value 1 makes parseJson replace the grid data instead of
     * appending.
     */
    private int s_page=1;//浏览页码
    private String keyword="";//关键字
    private String openType="1";
    public static SearchGameFragment newInstance() {

        Bundle args = new Bundle();

        SearchGameFragment fragment = new SearchGameFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSearchgameBinding.inflate(inflater,container,false);
        keyword = getArguments().getString(ARG_KEYWORD);
        openType = getArguments().getString(ARG_OPENTYPE);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        // Five columns; the spacing below still skips only the single last position, not the whole
        // last row.
        GridLayoutManager grilManager = new GridLayoutManager(getContext(), 5);
        if (binding.brvGameList.getItemDecorationCount() == 0) {
            binding.brvGameList.addItemDecoration(new RecyclerView.ItemDecoration() {
                final int space = UIUtil.dip2px(context, 10);
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // With 12 items, maxP is 11, so only position 11 lacks the 10dp bottom gap.
                    int maxP = state.getItemCount() - 1;
                    int pos = parent.getChildLayoutPosition(view);
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    //除了最后一条，都加底部间距
                    if ((pos != maxP)) {
                        outRect.bottom = space;
                    }
                }
            });
        }
        binding.brvGameList.setOnLoadMoreListener(true, 2, new ByRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // No further pages are requested while the grid is empty.
                if (adapter.getItemCount() <= 0) {
                    return;
                }
                s_page++;
                getGameList();
            }
        });
        binding.brvGameList.setLayoutManager(grilManager);
        adapter=new SearchGameAllListAdapter(getContext());
        adapter.setListener(new SearchGameAllListAdapter.OnItemClickListener() {
            @Override
            public void clickItem(String json, String gameid) {
                Intent intent=new Intent();
                intent.putExtra("json",json);
                intent.setClass(context,AppXsActivity.class);
                intent.putExtra("isorigin",0);
                intent.putExtra("statisticsaction",2);
                intent.putExtra("statisticsad","0");
                intent.putExtra("statisticschannel","游戏");
                intent.putExtra("statisticstab",gameid);
                startActivity(intent);
                ((Activity)context).overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("search","搜索跳转游戏",gameid);
                // Open type "2" reports the game channel; any other value reports the home
                // channel.
                if("2".equals(openType)){
                    GlobalStatistics.SendStatisticsInfo(2,"游戏","游戏",gameid,"0",0);
                }else{
                    GlobalStatistics.SendStatisticsInfo(2,"首页","游戏",gameid,"0",0);
                }
            }
        });
        binding.brvGameList.setAdapter(adapter);
        getGameList();
    }

    Handler myHandler =new Handler(){
        // Ignores replies that arrive once the host activity is gone or finishing.
        public void handleMessage(Message msg){
            if (getActivity() == null || getActivity().isFinishing()
                    || getActivity().isDestroyed()) {
                return;
            }
            switch(msg.what){

                case 1000:
                    String json = msg.getData().getString("json");
                    parseJson(json);
                    break;
                // The payload is read and discarded.
                case 0:
                    msg.getData().getString("json");
                    break;

            }
            super.handleMessage(msg);
        }
    };
    private void parseJson(String json) {
        if(json==null||"".equals(json)){
            loadMoreFail();
            return;
        }
        if(GsonCodeUtil.getInstance().parseCode(json)!=200){
            loadMoreFail();
            return;
        }
        // Any exception while parsing or updating views is treated as a failed load.
        try{
            SearchAllListData s=new Gson().fromJson(json, SearchAllListData.class);
            if(s==null||s.getData()==null){
                return;
            }
            // Page 1 always replaces the data, even with zero items, so an earlier keyword's
            // results do not remain.
            if(s_page==1){
                if(s.getData().getGameInfo().size()==0){
                    binding.llEmpty.setVisibility(View.VISIBLE);
                    binding.brvGameList.setVisibility(View.GONE);
                }else{
                    binding.llEmpty.setVisibility(View.GONE);
                    binding.brvGameList.setVisibility(View.VISIBLE);
                }
                adapter.setNewData(s.getData().getGameInfo());
                // A page with fewer than 10 games is taken as the last page: 7 results end
                // load-more, while 10 keep it enabled.
                if(s.getData().getGameInfo().size()<10){
                    if(binding.brvGameList!=null){
                        binding.brvGameList.loadMoreEnd();
                    }
                }
            }else{
                // The grid is made visible again in case an empty page 1 had hidden it.
                if(binding.brvGameList!=null){
                    binding.brvGameList.loadMoreComplete();
                    binding.llEmpty.setVisibility(View.GONE);
                    binding.brvGameList.setVisibility(View.VISIBLE);
                }
                adapter.addData(s.getData().getGameInfo());
                if(s.getData().getGameInfo().size()<10){
                    if(binding.brvGameList!=null){
                        binding.brvGameList.loadMoreEnd();
                    }
                }
            }
        }catch (Exception e){
            loadMoreFail();
        }
    }


    private void getGameList() {
        NetThread t = new NetThread(myHandler);
        // Search type "2" selects games; the reply is tagged 1000 for myHandler.
        t.SetParamByAllSearch(1000, s_page, DataHelper.getInstance().getUserinfo().getToken(),"2",keyword);
        t.start();
    }

    //刷新关键字
    public void changeKeyword(String keyword){
        // Reset before the request so that the reply replaces the grid instead of being appended.
        s_page=1;
        this.keyword=keyword;
        getGameList();
        if(adapter!=null&&adapter.getItemCount()>0){
            binding.brvGameList.scrollToPosition(0);
        }
    }

    /**
     * Rolls back the page counter and marks the list's load-more as failed for later pages.
     */
    private void loadMoreFail(){
        // On page 1 nothing changes here, so a failed first request leaves the grid as it was.
        if(s_page>1){
            s_page--;
            binding.brvGameList.loadMoreFail();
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
