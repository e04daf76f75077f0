/*
 * Shows a paged list of games fetched with the stored user token, and opens a detail screen when
 * an entry is tapped. onCreate builds the views, and getSteamGames then starts a NetThread. The
 * handler expects a reply with what equal to STEAMGAMES that carries a "json" string, and passes
 * it to getJson. getJson replaces the list for page 1 and appends to it for later pages. The
 * load-more listener raises s_page before each further request, and loadMoreFail steps it back
 * when a page fails.
 */
package net.miberen.catrepair.ui.activity;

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
import net.miberen.catrepair.adapter.SteamInfoGamesAdapter;
import net.miberen.catrepair.data.steaminfo.SteamGameListData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.ActivitySteaminfoMygameslistBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.NetUtil;
import net.miberen.catrepair.util.UIUtil;

public class SteamInfoMyGamesActivity extends AppCompatActivity {

    private ActivitySteaminfoMygameslistBinding binding;
    private SteamInfoGamesAdapter gamesAdapter;
    /**
     * One-based page number sent with each request. Page 1 means the reply replaces the list; any
     * higher page means the results are appended.
     */
    private int s_page = 1;
    /**
     * Message code given to NetThread and matched in myHandler to pick out the game-list reply.
     */
    private final static int STEAMGAMES = 100;

    /**
     * Total shown in the header. It comes from the launching intent's "num" extra (0 if absent),
     * not from counting the loaded items.
     */
    private int allNum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);

        NetUtil.setWindowStatusBarColor(SteamInfoMyGamesActivity.this, R.color.transparent);
        binding = ActivitySteaminfoMygameslistBinding.inflate(getLayoutInflater());
        // Read before initView, which writes allNum into the header text.
        allNum = getIntent().getIntExtra("num",0);
        View view = binding.getRoot();
        setContentView(view);

        initView();
        // Page 1 is requested only after the adapter and listeners exist, so the reply has a list
        // to fill.
        getSteamGames();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        TAPushTrackHelper.onNewIntent(this, intent);
    }

    private void initView(){

        binding.ivLeft.setOnClickListener(v -> {
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        binding.brvMyGame.setItemViewCacheSize(20);
        binding.brvMyGame.setDrawingCacheEnabled(true);
        binding.brvMyGame.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        binding.brvMyGame.setLayoutManager(manager);

        // The check keeps a second spacing decoration from being stacked on the same view if this
        // setup runs again.
        if (binding.brvMyGame.getItemDecorationCount() == 0) {
            binding.brvMyGame.addItemDecoration(new RecyclerView.ItemDecoration() {
                final int space = UIUtil.dip2px(SteamInfoMyGamesActivity.this,11);

                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // Index of the last item. With 5 items max is 4, so positions 0 to 3 get the
                    // 11dp bottom gap and the last item gets none.
                    int max = state.getItemCount() - 1;

                    int position = parent.getChildLayoutPosition(view);
                    // A view without a layout position gets no offset.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    boolean isLast = position == max;
                    if (!isLast) {
                        outRect.bottom = space;
                    }
                }
            });
        }

        gamesAdapter = new SteamInfoGamesAdapter(this);
        gamesAdapter.setListener(new SteamInfoGamesAdapter.OnItemClickListener(){

            @Override
            public void clickItem(String aid , String name) {
                // Entries without an id cannot be opened, so a tap on them does nothing.
                if (aid == null || "".equals(aid)){
                    return;
                }

                Intent intentAppgDetails = new Intent();
                // The item id is sent as the "json" extra. The other extras are statistics fields,
                // with the item name as the tab.
                intentAppgDetails.putExtra("json", aid);

                intentAppgDetails.setClass(SteamInfoMyGamesActivity.this, AppXsActivity.class);
                intentAppgDetails.putExtra("isorigin", 0);
                intentAppgDetails.putExtra("statisticsaction",2);
                intentAppgDetails.putExtra("statisticsad","0");
                intentAppgDetails.putExtra("statisticschannel", "游戏");
                intentAppgDetails.putExtra("statisticstab", name);
                startActivity(intentAppgDetails);

                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        binding.brvMyGame.setAdapter(gamesAdapter);

        binding.brvMyGame.setOnLoadMoreListener(true, 7, new ByRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Paging is skipped while the list is empty, so page 2 is not requested before
                // page 1 has filled the list.
                if (gamesAdapter.getItemCount() <= 0) {
                    return;
                }

                // The page is raised before the request. If the request fails, loadMoreFail steps
                // it back, so the next scroll retries the same page.
                s_page++;
                getSteamGames();
            }
        });

        binding.tvGameAll.setText("游戏（" + allNum + "款）");
    }

    /**
     * This is created during field initialisation on the main thread, so the no-argument Handler
     * is tied to the main looper and handleMessage can update views.
     */
    Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Replies that arrive after the screen starts closing are dropped.
            if (isFinishing() || isDestroyed()){
                return;
            }
            switch (msg.what) {
                case 0:
                    String strResult = msg.getData().getString("json");
                    break;
                case STEAMGAMES:
                    String json = msg.getData().getString("json");
                    getJson(json);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private void getSteamGames(){

        //获取token
        String Token = DataHelper.getInstance().getUserinfo().getToken();
        // Without a token no request is sent, and the list stays as it is.
        if (Token.isEmpty())
            return;

        NetThread t = new NetThread(myHandler);
        t.getSteamGamesInfo(STEAMGAMES, DataHelper.getInstance().getUserinfo().getToken() , s_page);
        t.start();
    }

    private void getJson(String json){
        if (isFinishing() || isDestroyed()){
            return;
        }

        // An empty reply counts as a failed load. On page 3, for example, s_page goes back to 2.
        if (json == null || "".equals(json)) {
            loadMoreFail();
            return;
        }

        int code = GsonCodeUtil.getInstance().parseCode(json);
        // On a later page, a non-200 code ends load-more without stepping s_page back. On page 1
        // the same code is reported as a failure instead.
        if (code != 200) {
            if (s_page > 1){
                binding.brvMyGame.loadMoreEnd();
            }else {
                loadMoreFail();
            }
            return;
        }

        Gson gson = new Gson();
        SteamGameListData ggd = gson.fromJson(json, SteamGameListData.class);
        if (ggd == null || ggd.getData() == null) {
            return;
        }

        if (s_page > 1) {
            // An empty later page means the end of the list has been reached.
            if (ggd.getData().size() == 0){
                binding.brvMyGame.loadMoreEnd();
            }else {
                gamesAdapter.addData(ggd.getData());

                if (binding.brvMyGame != null){
                    binding.brvMyGame.loadMoreComplete();
                }
            }
        } else {

            // An empty first page swaps the list container for the empty-state view.
            if (ggd.getData().size() == 0){
                binding.llEmpty.setVisibility(View.VISIBLE);
                binding.clMyGames.setVisibility(View.GONE);
            }else {
                binding.llEmpty.setVisibility(View.GONE);
                binding.clMyGames.setVisibility(View.VISIBLE);
                gamesAdapter.setNewData(ggd.getData());
            }
        }
    }

    private void loadMoreFail() {
        // Only pages above 1 are stepped back, so s_page never drops below 1.
        if (s_page > 1){
            s_page--;
        }
        if (binding.brvMyGame != null){
            binding.brvMyGame.loadMoreFail();
        }
    }
}
