/*
 * Shows a paged three-column grid of game lists sorted by "hot" or "new", fetched on a background
 * NetThread that reports back through myHandler by message code. Changing tabs resets the page and
 * reloads, and the load-more listener moves to the next page. Replies with code 2 pass through
 * getJson and initData, which replace the list on page 1 and append on later pages. Liking a card
 * stores its position and action, then sends a request whose code-17 reply updates that card's
 * flag. Results from the login, create and edit screens decide whether to reload from the network
 * or re-filter the cached allList.
 */
package net.miberen.catrepair.ui.activity.gamelist;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.gamelist.GameListAdapter;
import net.miberen.catrepair.data.gamelist.GameListListData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.ActivityGamelistBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.ui.activity.AppLoginActivity;
import net.miberen.catrepair.util.NetUtil;
import net.miberen.catrepair.util.TabLayoutUtil;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class GameListActivity extends AppCompatActivity {
    private ActivityGamelistBinding binding;
    /**
     * Sort key sent with every list request; onSelected switches it between "hot" and "new".
     */
    private String orderType="hot";
    /**
     * One-based page number; it is reset to 1 on tab change so initData replaces the list instead
     * of appending.
     */
    private int page=1;
    /**
     * position and actionStr are shared between PraiseClick and RetSendComment; only the latest
     * like is remembered, so a reply always applies to the most recently tapped card.
     */
    private int position=0;
    private String actionStr="";
    private GameListAdapter gameListAdapter;
    private TabLayoutUtil tabUtil;
    /**
     * Every item received so far, before the onlymyself filter; it is used to rebuild the adapter
     * after returning from the edit screen.
     */
    private List<GameListListData.DataDTO> allList = new ArrayList<>();
    /**
     * A value of 2 from the intent opens the second tab; any other value opens the first.
     */
    private int selectType = 1;


    /**
     * Created while the activity is constructed on the main thread, so NetThread results are
     * handled on the UI thread.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Replies that arrive after the screen closes are dropped so no views are touched.
            if (isFinishing() || isDestroyed()) {
                return;
            }
            Bundle bundle;
            switch (msg.what) {
                case 0:
                    msg.getData().getString("json");
                    break;
                // Code 2 matches the list request in loadData; code 17 matches the like request in
                // NetSendDing.
                case 2:
                    bundle = msg.getData();
                    String jsonStr = bundle.getString("json");
                    getJson(jsonStr);
                    break;
                case 17:
                    jsonStr = msg.getData().getString("json");
                    RetSendComment(jsonStr);
                    break;
            }
            super.handleMessage(msg);
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The push tracker receives the launch intent before the activity is set up.
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);
        NetUtil.setWindowStatusBarColor(this, R.color.transparent);
        binding = ActivityGamelistBinding.inflate(getLayoutInflater());
        // Read before initView, because initView picks the starting tab from it.
        selectType = getIntent().getIntExtra("selectType", 1);
        setContentView(binding.getRoot());
        initView();
        loadData();
    }

    private void initView() {
        binding.left.setOnClickListener(view -> {
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });


        // These labels are compared verbatim in onSelected, so any change must be made in both
        // places.
        binding.tab.addTab(binding.tab.newTab().setText("最热"));
        binding.tab.addTab(binding.tab.newTab().setText("最新"));


        // For example, selectType 2 gives index 1 ("最新"), and selectType 1 gives index 0 ("最热").
        int selectTab = 0;
        if(selectType == 2){
            selectTab = 1;
        }

        tabUtil = TabLayoutUtil.build(binding.tab, Color.TRANSPARENT);
        tabUtil.setTextSizes(16, 14);
        //启用改变样式支持
        tabUtil.enableChangeStyle();
        //设置监听
        tabUtil.setOnSelectedListener(new TabLayoutUtil.OnSelectedListener() {
            @Override
            public void onSelected(String text) {
                if(text.equals("最新")){
                    orderType = "new";
                    page = 1;
                    //设置页面统计信息
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("gamelist","最新");
                }else if(text.equals("最热")) {
                    orderType = "hot";
                    page = 1;
                    //设置页面统计信息
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("gamelist","最热");
                }
                loadData();
            }


        });
        tabUtil.setSelectTab(selectTab);

        binding.tvRecommed.setOnClickListener(view -> {
            // Without a token the login screen opens with request 100; onActivityResult reloads
            // once a token exists.
            if (DataHelper.getInstance().getUserinfo() == null || DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                startActivityForResult(new Intent(this, AppLoginActivity.class),100);
                ThinkingDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }

            // Request 101; the create screen returning result code 100 triggers a reload from page
            // 1.
            startActivityForResult(new Intent(this, CreateGameListActivity.class),101);
            //设置页面统计信息
            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("gamelist","创建游戏单");
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });

        // The column count of 3 must match the modulo in the item decoration below.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        binding.brvList.setItemViewCacheSize(20);
        binding.brvList.setDrawingCacheEnabled(true);
        binding.brvList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        binding.brvList.setLayoutManager(gridLayoutManager);
        // Prevents stacking a second spacing decoration if this setup runs again on the same list.
        if (binding.brvList.getItemDecorationCount() == 0) {
            binding.brvList.addItemDecoration(new RecyclerView.ItemDecoration() {
                final int space = UIUtil.dip2px(GameListActivity.this, 13);

                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

                    // column of this item in the 3-column grid
                    int pos = Math.max(parent.getChildAdapterPosition(view), 0) % 3;
                    // Splits the gap so every column loses the same width. With space 39px, column
                    // 0 gets left 0 and right 26, column 1 gets 13 and 13, and column 2 gets 26
                    // and 0. Each pair of neighbours then sits 39px apart.
                    outRect.left = space * pos / 3;
                    outRect.right = space - space * (pos + 1) / 3;
                    outRect.bottom = space;
                }
            });

        }
        gameListAdapter = new GameListAdapter(this, new ArrayList<>());
        gameListAdapter.setListener(new GameListAdapter.OnItemClickListener() {
            @Override
            public void PraiseClick(int position, String id, String action, String type) {
                // Logged-out users are sent to login; otherwise the tapped position and action are
                // saved for RetSendComment before the request goes out.
                if (DataHelper.getInstance().getUserinfo().getToken() == null || DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                    Intent intent = new Intent(GameListActivity.this, AppLoginActivity.class);
                    startActivityForResult(intent,100);
                } else {
                    GameListActivity.this.position = position;
                    actionStr = action;
                    NetSendDing(id, action);
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("gamelist","点赞");
                }
            }

            @Override
            public void clickItem(int position, GameListListData.DataDTO data) {
                // Request 102; on return, updateGameList reapplies collect-list statuses without a
                // network call.
                if(data != null){
                    Intent intent = new Intent(GameListActivity.this, GameListEditActivity.class);
                    intent.putExtra("id", data.getId());
                    startActivityForResult(intent,102);
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("gamelist","进入游戏单",data.getGlname());
                }
            }
        });
        binding.brvList.setAdapter(gameListAdapter);
        binding.brvList.setOnLoadMoreListener(new ByRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // An empty list never triggers load-more, so page is not advanced past data that
                // was never shown.
                if (gameListAdapter.getItemCount() <= 0) return;
                page++;
                loadData();
            }
        });
    }

    /**
     * Uses orderType and page as they are at call time, with reply code 2 routed to getJson.
     */
    private void loadData() {
        NetThread th = new NetThread(myHandler);
        th.SetGameList(2, orderType, page, "", DataHelper.getInstance().getUserinfo().getToken());
        th.start();
    }

    public void getJson(String jsonStr) {
        // Null or empty replies are ignored. Parse errors are swallowed, which leaves the list and
        // load-more state unchanged.
        if (jsonStr == null || "".equals(jsonStr)) {
            return;
        }

        try {
            Gson g = new Gson();
            GameListListData data = g.fromJson(jsonStr, GameListListData.class);
            initData(data);
        } catch (Exception ignored) {
        }

    }


    /**
     * The adapter receives only the filtered items while allList keeps every item, so adapter
     * positions can differ from allList indices. A non-200 code only shows the server message.
     */
    private void initData(GameListListData data) {
        if (data == null) {
            loadMoreFail();
        } else {
            if (data.getCode() == 200) {
                if (page == 1) {
                    if (data.getData() == null || data.getData().size() == 0) {
                        binding.brvList.setVisibility(View.GONE);
                        binding.llEmpty.setVisibility(View.VISIBLE);
                    } else {
                        binding.brvList.setVisibility(View.VISIBLE);
                        binding.llEmpty.setVisibility(View.GONE);
                        allList.clear();
                        allList.addAll(data.getData());
                        gameListAdapter.setNewData(setNewGameList(data.getData()));
                    }
                } else if (page > 1) {
                    binding.brvList.setVisibility(View.VISIBLE);
                    binding.llEmpty.setVisibility(View.GONE);
                    if (data.getData() == null || data.getData().size() == 0) {
                        // An empty later page marks loading complete and then signals that no more
                        // pages exist.
                        binding.brvList.loadMoreComplete();
                        binding.brvList.loadMoreEnd();
                    } else {
                        allList.addAll(data.getData());
                        gameListAdapter.addData(setNewGameList(data.getData()));
                        binding.brvList.loadMoreComplete();
                    }
                }
            } else {
                GlobalToast.showToastShort(data.getMsg());
            }
        }
    }

    /**
     * Steps page back so the next load-more retries the same page. For example, a failure on page
     * 3 sets page to 2, and the next onLoadMore requests 3 again.
     */
    private void loadMoreFail() {
        if (page > 0) {
            page--;
        }
        if (binding.brvList != null) {
            binding.brvList.loadMoreFail();
        }
    }

    /**
     * The reply comes back through myHandler as code 17 and is handled by RetSendComment.
     */
    private void NetSendDing(String id, String action) {
        NetThread th = new NetThread(myHandler);
        th.SetPostParamByFeedearnCommentOper(17, DataHelper.getInstance().getUserinfo().getToken(), "6", id, action, "");
        th.start();
    }

    /**
     * On code 200, the toast shows the data field, and the stored card is marked liked for
     * "positive" or unliked for "del". Otherwise, the toast shows msg.
     */
    private void RetSendComment(String jsonStr) {
        String s;
        try {
            JSONObject obj = new JSONObject(jsonStr);
            int res = obj.getInt("code");
            if (res == 200) {
                s = obj.getString("data");
                // Bounds check against the adapter, because the list may have been replaced since
                // the tap.
                if (gameListAdapter != null && position < gameListAdapter.getItemCount()) {
                    if ("positive".equals(actionStr)) {
                        gameListAdapter.getData().get(position).setIszan(true);
                    } else if ("del".equals(actionStr)) {
                        gameListAdapter.getData().get(position).setIszan(false);
                    }

                }
            } else {
                s = obj.getString("msg");
            }

            GlobalToast.showToastShort(s);

        } catch (JSONException e) {

            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * For each collect-list entry, every allList item with a matching id takes that entry's status
     * as its onlymyself value. This costs collect size times list size comparisons.
     */
    private void updateGameList() {
        if (DataHelper.getInstance().getUserinfo() == null || DataHelper.getInstance().getUserinfo().getCollectList() == null)
            return;
        for (int i = 0; i < DataHelper.getInstance().getUserinfo().getCollectList().size(); i++) {
            if (allList == null) return;
            for (int j = 0; j < allList.size(); j++) {
                if (allList.get(j).getId().equals(DataHelper.getInstance().getUserinfo().getCollectList().get(i).getEntityid())) {
                    allList.get(j).setOnlymyself(DataHelper.getInstance().getUserinfo().getCollectList().get(i).getStatus());
                }
            }
        }
    }

    /**
     * Keeps only items whose onlymyself is exactly "0", and returns an empty list for null. For
     * example, statuses "0","1","0" keep two items.
     */
    private List<GameListListData.DataDTO> setNewGameList(List<GameListListData.DataDTO> list) {
        List<GameListListData.DataDTO> newList = new ArrayList<>();
        if (list == null) return newList;
        for (int i = 0; i < list.size(); i++) {
            if ("0".equals(list.get(i).getOnlymyself())) {
                newList.add(list.get(i));
            }
        }
        return newList;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 came from login; the list reloads only if a token is now present.
        if(requestCode == 100){
            if (DataHelper.getInstance().getUserinfo().getToken() != null && !DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                loadData();
            }
        }else{
            if (requestCode == 101) {
                if(resultCode == 100){
                    page = 1;
                    loadData();
                }
            }else {
                // Request codes other than 100, 101 and 102 are ignored.
                if (requestCode != 102) return;
                if (gameListAdapter != null) {
                    updateGameList();
                    // Items whose onlymyself is no longer "0" after updateGameList drop out of the
                    // grid.
                    gameListAdapter.setNewData(setNewGameList(allList));
                }
            }
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The push tracker receives intents delivered to an already running instance.
        TAPushTrackHelper.onNewIntent(this, intent);
    }
}
