/*
 * Shows a paged list of the user's Steam achievements under a summary header of completed, total,
 * progress and finished counts. Data is only fetched when the stored user token is non-empty.
 * getSteamAchieve starts a NetThread whose reply comes back through myHandler to getJson, and
 * initDta then fills the header once and either replaces the list or appends to it. s_page is
 * shared by the load-more callback, initDta and loadMoreFail: it is raised before each further
 * request and lowered again on failure, never going below 1.
 */
package net.miberen.catrepair.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import com.google.gson.Gson;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.SteaminfoAchieveListAdapter;
import net.miberen.catrepair.data.steaminfo.SteamAchieveListData;
import net.miberen.catrepair.data.steaminfo.SteamCollectData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.ActivitySteaminfoAchieveBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.NetUtil;
import net.miberen.catrepair.util.UIUtil;

public class SteamInfoAchieveActivity extends AppCompatActivity {
    private ActivitySteaminfoAchieveBinding binding;
    private SteaminfoAchieveListAdapter adapter;
    /**
     * One-based page number sent with each request; page 1 replaces the list and higher pages
     * append to it.
     */
    private int s_page = 1;
    /**
     * Starts true and is cleared after the first reply that has summary data, so later pages never
     * rewrite the header.
     */
    private boolean isFirstIn = true;

    /**
     * Request code given to NetThread and matched by the handler to recognise the achievement
     * reply.
     */
    private static final int STEAMACHIEVE = 100;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);
        NetUtil.setWindowStatusBarColor(this, R.color.transparent);
        binding = ActivitySteaminfoAchieveBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        getSteamAchieve();
    }

    private void initView() {
        binding.ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        adapter = new SteaminfoAchieveListAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        adapter.setListener(new SteaminfoAchieveListAdapter.OnItemClickListener() {
            @Override
            public void itemClick(String id) {

            }
        });
        if (binding.brvAchieve.getItemDecorationCount() == 0) {
            binding.brvAchieve.addItemDecoration(new RecyclerView.ItemDecoration() {
                final int space = UIUtil.dip2px(SteamInfoAchieveActivity.this,14);
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    int itemCount = state.getItemCount();
                    // spanCount is actually the last position. Every item except that one gets a
                    // bottom gap; with 5 items, positions 0 to 3 get space below them and position
                    // 4 gets none.
                    int spanCount = itemCount-1;
                    int childAdapterPosition = parent.getChildLayoutPosition(view);
                    if(childAdapterPosition==RecyclerView.NO_POSITION) return;
                    if(childAdapterPosition!=spanCount){
                        outRect.bottom = space;
                    }
                }
            });
        }
        binding.brvAchieve.setItemViewCacheSize(20);
        binding.brvAchieve.setDrawingCacheEnabled(true);
        binding.brvAchieve.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        binding.brvAchieve.setLayoutManager(layoutManager);
        binding.brvAchieve.setAdapter(adapter);
        binding.brvAchieve.setOnLoadMoreListener(true, 7, new ByRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more is ignored while the list is still empty, so page 2 is never requested
                // before page 1 has filled the adapter.
                if(adapter.getItemCount()<=0) return;
                s_page++;
                getSteamAchieve();
            }
        });
    }

    private void getSteamAchieve() {
        // Without a stored token no request is made, and the screen keeps its initial empty state.
        if(!DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
            NetThread netThread = new NetThread(myHandler);
            netThread.getSteamAchieve(STEAMACHIEVE,DataHelper.getInstance().getUserinfo().getToken(),s_page,"list","");
            netThread.start();
        }
    }
    @SuppressLint("HandlerLeak")
    Handler myHandler= new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Replies are discarded once the activity is finishing or destroyed, so no view is
            // updated after the screen is gone.
            if(isFinishing() || isDestroyed()){return;}
            switch (msg.what){
                case STEAMACHIEVE:
                    String json = msg.getData().getString("json");
                    getJson(json);
                    break;
                case 0:
                    String errorMsg = msg.getData().getString("json");
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private void getJson(String json) {
        if(isFinishing() || isDestroyed()){return;}
        if(json==null||"".equals(json)){
            // An empty reply on a later page rolls s_page back and marks the footer as failed, so
            // the next scroll retries that page.
            if (s_page>1) loadMoreFail();
            return;
        }
        int resultCode = GsonCodeUtil.getInstance().parseCode(json);
        switch (resultCode){
            case 200:
                SteamAchieveListData jsonObject = new Gson().fromJson(json, SteamAchieveListData.class);
                if (jsonObject!=null&&jsonObject.getData()!=null){
                    initDta(jsonObject);
                }
                break;
        }
    }

    private void initDta(SteamAchieveListData jsonObject) {
        if (jsonObject.getData().getCollect()!=null){
            SteamCollectData collect = jsonObject.getData().getCollect();
            // The header texts are built from the summary counts: completed and total are joined
            // as "completed/total", and progress is turned into a string by concatenation.
            if (isFirstIn){
                binding.tvAchieve.setText(collect.getCompletenum()+"/"+collect.getSumnum());
                binding.tvProgress.setText(collect.getCompleteprecent()+"");
                binding.tvFinishNum.setText(collect.getPerfect());
                isFirstIn = false;
            }
        }
        if (jsonObject.getData().getList()!=null){
            // On later pages an empty list ends paging without rolling s_page back, while a
            // non-empty list is appended and the footer reset.
            if (s_page>1){
                if(jsonObject.getData().getList().size()==0){
                    binding.brvAchieve.loadMoreEnd();
                }else {
                    adapter.addData(jsonObject.getData().getList());
                    if (binding.brvAchieve != null) {
                        binding.brvAchieve.loadMoreComplete();
                    }
                }
            }else {
                // An empty first page leaves the adapter untouched instead of clearing it.
                if (jsonObject.getData().getList().size()!=0){
                    adapter.setNewData(jsonObject.getData().getList());
                }
            }
        }else {
            // A reply with no list at all is treated as a failed load: the page is rolled back and
            // the footer is marked failed.
            loadMoreFail();
        }
    }
    private void loadMoreFail() {
        // The page is only decremented above 1, so a failure on the first page cannot push s_page
        // to 0.
        if (s_page > 1) {
            s_page--;
        }
        if (binding.brvAchieve != null) {
            binding.brvAchieve.loadMoreFail();
        }
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        TAPushTrackHelper.onNewIntent(this,intent);
    }
}
