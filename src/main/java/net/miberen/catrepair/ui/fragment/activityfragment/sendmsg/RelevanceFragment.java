/*
 * Shows a paged list of the signed-in user's games and returns the tapped game to the hosting
 * activity as its result. onCreateView reads openType and builds the list, and only openType 0
 * fetches data, both at start and on each load-more. Each fetch runs a NetThread that posts what
 * 1000 with the JSON to myHandler, which passes it to parseJson. s_page is shared by the load-more
 * listener, parseJson and loadMoreFail: it rises before a request and falls back when a later page
 * fails. An empty first page shows the empty view and asks the RelevanceGameActivity host to
 * switch its pager.
 */
package net.miberen.catrepair.ui.fragment.activityfragment.sendmsg;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.FragmentTrackHelper;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.adapter.sendmsg.RelevanceGameAdapter;
import net.miberen.catrepair.data.SquareGameData;
import net.miberen.catrepair.data.games.GameListData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.FragmentRelevanceBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.ui.activity.sendmsg.RelevanceGameActivity;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.UIUtil;

public class RelevanceFragment extends Fragment {
    /**
     * Argument key under which newInstance stores openType and onCreateView reads it back.
     */
    private static final String ARG_OPENTYPE="arg_type";
    private FragmentRelevanceBinding binding;
    private RelevanceGameAdapter adapter;
    /**
     * Page number sent with each request, starting at 1; page 1 replaces the adapter contents and
     * higher pages append to them.
     */
    private int s_page=1;
    /**
     * Fixed type value passed with every game-list request.
     */
    private String type="1";
    /**
     * Only 0 starts network loading here; with any other value the list is filled only through
     * setGameData.
     */
    private int openType=0;
    public static RelevanceFragment newInstance(int openType) {
        Bundle args = new Bundle();
        RelevanceFragment fragment=new RelevanceFragment();
        args.putInt(ARG_OPENTYPE,openType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRelevanceBinding.inflate(inflater, container, false);
        // Read before initView, because initView decides from openType whether to make the first
        // request.
        openType = getArguments().getInt(ARG_OPENTYPE);
        initView();
        return binding.getRoot();
    }

    private void initView(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.rvList.setLayoutManager(layoutManager);
        // Adds the spacing decoration only when none is attached, so the bottom gaps are not
        // stacked.
        if (binding.rvList.getItemDecorationCount() == 0) {
            binding.rvList.addItemDecoration(new RecyclerView.ItemDecoration() {
                // 11dp gap below every item, converted to pixels once when the decoration is
                // created.
                final int space = UIUtil.dip2px(getContext(), 11);
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    outRect.bottom = space;
                }
            });
        }
        binding.rvList.setItemViewCacheSize(20);
        binding.rvList.setDrawingCacheEnabled(true);
        binding.rvList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        binding.rvList.setLayoutManager(layoutManager);
        adapter=new RelevanceGameAdapter(getContext());
        // Hands the tapped game back with result code 101, with tid under "id" and the second
        // value under "name", then closes the activity; a null tid is ignored.
        adapter.setListener(new RelevanceGameAdapter.OnItemClickListener() {
            @Override
            public void ClickItem(String tid,String pic) {
                if(tid!=null&&getActivity()!=null){
                    Intent intent=new Intent();
                    intent.putExtra("id",tid);
                    intent.putExtra("name",pic);
                    getActivity().setResult(101,intent);
                    getActivity().finish();
                }
            }
        });
        binding.rvList.setAdapter(adapter);
        //加载更多
        binding.rvList.setOnLoadMoreListener(new ByRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // No load-more while the list is empty, so s_page stays at its value until a first
                // page exists.
                if (adapter.getItemCount() <= 0) {
                    return;
                }
                // The page is advanced before the request; loadMoreFail steps it back if the
                // response fails, so the same page is asked for again.
                s_page++;
                if(openType==0){
                    getGameList();
                }

            }
        }, 10);
        if(openType==0){
            getGameList();
        }
    }
    //获取我的游戏列表
    private void getGameList() {
        // Without a signed-in user holding a token, no request is sent and the list stays as it
        // is.
        if(DataHelper.getInstance().getUserinfo()==null|| DataHelper.getInstance().getUserinfo().getToken()==null)return;
        NetThread netThread=new NetThread(myHandler);
        // Request code 1000 is the what value myHandler matches to route the reply to parseJson.
        netThread.SetParamByMyGames(1000, DataHelper.getInstance().getUserinfo().getToken(), s_page, type);
        netThread.start();
    }

    /**
     * Replaces the adapter contents directly, bypassing paging; s_page is not changed.
     */
    public void setGameData(ArrayList<SquareGameData> gameData) {
        adapter.setNewData(gameData);
    }
    /**
     * Built with the no-argument constructor, so it handles messages on the looper of the thread
     * that constructs the fragment.
     */
    Handler myHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Drops replies once the host activity is closing or destroyed, so no views are
            // touched after teardown.
            if(getActivity()==null||getActivity().isFinishing()||getActivity().isDestroyed())return;
            switch (msg.what) {
                case 1000:
                    Bundle d2 = msg.getData();
                    String alljson=d2.getString("json");
                    parseJson(alljson);
                    break;

                case 0:{
                    Bundle d0 = msg.getData();
                    String res=d0.getString("json");

                    break;
                }
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Empty input and any code other than 200 go to loadMoreFail. On 200, each item's odayid,
     * odayname and odayimg are copied into a SquareGameData before the list is shown.
     */
    private void parseJson(String last_json){
        if(last_json==null||"".equals(last_json)){
            loadMoreFail();
            return;
        }
        int code = GsonCodeUtil.getInstance().parseCode(last_json);
        if (code == 200) {
            GameListData gameListData = new Gson().fromJson(last_json, GameListData.class);
            if (gameListData == null||gameListData.getData()==null) {
                // A missing payload on the first page means the user has no games: show the empty
                // view and ask the host to move its pager.
                if (s_page == 1) {
                    binding.llEmpty.setVisibility(View.VISIBLE);
                    binding.rvList.setVisibility(View.GONE);
                    setHomePage();
                }else{
                    loadMoreFail();
                }
            }else{
                List<SquareGameData> gamedata = new ArrayList<>();
                for (int i=0;i<gameListData.getData().getData().size();i++){
                    SquareGameData data = new SquareGameData();
                    data.id = gameListData.getData().getData().get(i).getOdayid();
                    data.name = gameListData.getData().getData().get(i).getOdayname();
                    data.img = gameListData.getData().getData().get(i).getOdayimg();
                    gamedata.add(data);
                }
                // Later pages append. For example, if page 3 returns an empty array, nothing is
                // added, loading is marked complete, and then loadMoreEnd stops further load-more
                // calls.
                if(s_page>1){
                    adapter.addData(gamedata);
                    if(binding.rvList!=null){
                        binding.rvList.loadMoreComplete();
                    }
                    if(gameListData.getData().getData().size()==0){
                        binding.rvList.loadMoreEnd();
                    }
                }else{
                    // First page: an empty array is treated like a missing payload; otherwise the
                    // adapter contents are replaced.
                    if(gameListData.getData().getData().size()==0){
                        binding.llEmpty.setVisibility(View.VISIBLE);
                        binding.rvList.setVisibility(View.GONE);
                        setHomePage();
                    }else{
                        binding.llEmpty.setVisibility(View.GONE);
                        binding.rvList.setVisibility(View.VISIBLE);
                        adapter.setNewData(gamedata);
                    }
                }

            }
        }else{
            loadMoreFail();
        }
    }
    /**
     * Example: if page 3 fails, s_page drops back to 2, so the next load-more asks for page 3
     * again. Page 1 is never lowered.
     */
    private void loadMoreFail(){
        if (s_page > 1) {
            s_page--;
        }
        if(binding.rvList!=null){
            binding.rvList.loadMoreFail();
        }
    }
    /**
     * Casts the host to RelevanceGameActivity, so this fragment expects to live inside that
     * activity.
     */
    public void  setHomePage(){
        if (getActivity() != null) {
            RelevanceGameActivity activity=(RelevanceGameActivity) getActivity();
            if(activity!=null){
                activity.setHomeViewPager();
            }
        }
    }

    /**
     * These lifecycle overrides call super and then only forward the event to the analytics
     * FragmentTrackHelper.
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
