/*
 * Shows discounted Steam games as a paged two-column grid and opens a detail screen when an entry
 * is tapped. onCreate sets up the list in initView, then readHomeData starts a NetThread that
 * reports back through myHandler. The handler passes the reply to getJson, which parses it with
 * Gson, and initData then either replaces the list or appends to it depending on page. The page
 * field is shared by the load-more callback, the handler and initData. It goes up before each
 * further request and comes back down when a later page returns nothing.
 */
package net.miberen.catrepair.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import com.google.gson.Gson;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.SteamDiscountsListAdapter;
import net.miberen.catrepair.data.games.SteamDiscountsData;
import net.miberen.catrepair.data.games.SteamDiscountsListData;
import net.miberen.catrepair.databinding.ActivitySteamdiscountsBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.NetUtil;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class SteamDisCountsActivity extends AppCompatActivity {
    private ActivitySteamdiscountsBinding binding;
    private SteamDiscountsListAdapter adapter;
    /**
     * One-based page of results to request next; page 1 replaces the adapter contents, any higher
     * page appends to them.
     */
    private int page = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Hands the launching intent to the push-tracking helper; onNewIntent does the same for
        // intents delivered later, so both entry paths are recorded.
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);
        NetUtil.setWindowStatusBarColor(this, R.color.transparent);
        binding = ActivitySteamdiscountsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initView must run before the first request, because the reply path writes into adapter
        // and binding.rvList, and initData silently skips the update while adapter is still null.
        initView();
        readHomeData();
    }
    private void initView() {
        binding.ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        adapter = new SteamDiscountsListAdapter(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this,2);
        binding.rvList.setLayoutManager(layoutManager);
        // The count check keeps a second decoration from being stacked on the list, which would
        // double every gap.
        if (binding.rvList.getItemDecorationCount() == 0) {
            binding.rvList.addItemDecoration(new RecyclerView.ItemDecoration() {
                final int space = UIUtil.dip2px(SteamDisCountsActivity.this,14);
                final int bottom = UIUtil.dip2px(SteamDisCountsActivity.this,15);
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    int position = parent.getChildAdapterPosition(view);
                    // Even positions are the left column and odd positions the right. With space =
                    // 42 px, the left item gets left 0 and right 21, and the right item gets left
                    // 21 and right 0, so the two halves add up to one full gap between the columns
                    // and none at the outer edges.
                    int column = position % 2;
                    outRect.left = space*column/2;
                    outRect.right = space-(column+1)*space/2;
                    // Positions 0 and 1 form the first row, so only rows after it get the vertical
                    // gap above them.
                    if(position>=2){
                        outRect.top = bottom;
                    }
                }
            });
        }
        binding.rvList.setItemViewCacheSize(20);
        binding.rvList.setDrawingCacheEnabled(true);
        binding.rvList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // Each load-more trigger advances page before fetching, so the request asks for the next
        // page; the handler steps it back if that page comes back empty.
        binding.rvList.setOnLoadMoreListener(true, 4, new ByRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                readHomeData();
            }
        },10);
        adapter.setClickListener(new SteamDiscountsListAdapter.ClickListener() {
            @Override
            public void clickItem(SteamDiscountsData appdata) {
                // The detail screen receives the entry's OdayId under the "json" key, plus fixed
                // statistics extras and the game id as the tab value.
                if(appdata!=null){
                    Intent intent=new Intent();
                    intent.putExtra("json",appdata.getOdayId());
                    intent.setClass(SteamDisCountsActivity.this, AppXsActivity.class);
                    intent.putExtra("isorigin",0);
                    intent.putExtra("statisticsaction", 2);
                    intent.putExtra("statisticsad", "0");
                    intent.putExtra("statisticschannel","游戏");
                    intent.putExtra("statisticstab",appdata.getGameId());
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                }
            }
        });
        binding.rvList.setAdapter(adapter);
    }

    public void readHomeData(){
        NetThread netThread = new NetThread(myHandler);
        // The 5 passed here is the message code the handler matches in its case 5 branch.
        netThread.SetSteamDiscountsList(5,page);
        netThread.start();
    }

    Handler myHandler= new Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {
            // Replies can arrive after the user has left the screen, so they are dropped once the
            // activity is finishing or destroyed, before any view is touched.
            if(isFinishing() || isDestroyed()){return;}
            switch (msg.what){
                case 5:
                    String json = msg.getData().getString("json");
                    if (json!=""){getJson(json);}
                    else if(page>1){
                        page--;
                        binding.rvList.loadMoreFail();
                    }
                    break;
                case 0:
                    // Code 0 carries an error text under the same "json" key, which is shown as a
                    // short toast.
                    String errorMsg = msg.getData().getString("json");
                    Toast.makeText(SteamDisCountsActivity.this,errorMsg,Toast.LENGTH_SHORT).show();
                    break;
            }
            super.handleMessage(msg);
        }
    };
    private void getJson(String json){
        if(json==null||"".equals(json)){
            return;
        }
        // Only a result code of 200 is parsed into list data; any other code leaves the list as it
        // is.
        int resultCode = GsonCodeUtil.getInstance().parseCode(json);
        switch (resultCode){
            case 200:
                SteamDiscountsListData jsonObject = new Gson().fromJson(json,SteamDiscountsListData.class);
                if (jsonObject!=null&&jsonObject.getData()!=null){
                    initData(jsonObject);
                }
                break;
        }
    }
    private void initData(SteamDiscountsListData jsonObject) {
        if(adapter!=null){
            // On page 1 the list is replaced. On later pages the items are appended and the footer
            // is reset. A short page ends paging: for example, 7 items on page 3 is fewer than 10,
            // so loadMoreEnd stops further requests.
            if(page==1){
                adapter.setNewData(jsonObject.getData());
            }else{
                adapter.addData(jsonObject.getData());
                if (binding.rvList != null) {
                    binding.rvList.loadMoreComplete();
                }
                int count = jsonObject.getData().size();
                if(count<10){
                    binding.rvList.loadMoreEnd();
                }
            }

        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        TAPushTrackHelper.onNewIntent(this,intent);
    }
}
