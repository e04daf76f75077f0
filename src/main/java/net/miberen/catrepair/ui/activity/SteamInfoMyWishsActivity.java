/*
 * Shows the wish list, fetched with the stored user token, as one list without paging, and opens a
 * detail screen when an entry is tapped. onCreate builds the views and calls getSteamWishs, which
 * starts a NetThread. The handler expects a reply with what equal to STEAMWISHS that carries a
 * "json" string, and passes it to getJson. getJson checks and parses the reply, and initData then
 * shows the container and gives the whole list to the adapter. Empty, non-200 or data-less replies
 * return without changing the screen.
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

import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.SteamInfoMyWishsListAdapter;
import net.miberen.catrepair.data.steaminfo.SteamMywishData;
import net.miberen.catrepair.data.steaminfo.SteamMywishsListData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.ActivitySteaminfoMywishsBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.NetUtil;
import net.miberen.catrepair.util.UIUtil;

public class SteamInfoMyWishsActivity extends AppCompatActivity {

    private ActivitySteaminfoMywishsBinding binding;
    private SteamInfoMyWishsListAdapter wishsListAdapter;
    /**
     * Message code given to NetThread and matched in myHandler to pick out the wish-list reply.
     */
    private final static int STEAMWISHS = 100;

    /**
     * Header total from the launching intent's "num" extra, 0 if absent. initData shows this
     * value, not the number of items received.
     */
    private int allNum = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);

        NetUtil.setWindowStatusBarColor(SteamInfoMyWishsActivity.this, R.color.transparent);
        binding = ActivitySteaminfoMywishsBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        allNum = getIntent().getIntExtra("num",0);

        initView();

        // Runs after initView, so the adapter is in place before any reply is handled.
        getSteamWishs();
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

        binding.rvMyWishs.setLayoutManager(manager);

        // The check stops a second 15dp spacing decoration from being stacked on the same view.
        if (binding.rvMyWishs.getItemDecorationCount() == 0) {
            binding.rvMyWishs.addItemDecoration(new RecyclerView.ItemDecoration() {
                final int space = UIUtil.dip2px(SteamInfoMyWishsActivity.this,15);

                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // With 4 items max is 3, so positions 0 to 2 get the bottom gap and the last
                    // item sits flush.
                    int max = state.getItemCount() - 1;

                    int position = parent.getChildLayoutPosition(view);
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

        wishsListAdapter = new SteamInfoMyWishsListAdapter(this);
        wishsListAdapter.setListener(new SteamInfoMyWishsListAdapter.ClickListener() {
            @Override
            public void clickItem(SteamMywishData data) {
                // Entries without an id cannot be opened, so the tap is ignored.
                if (data.getOdayid() == null || "".equals(data.getOdayid())){
                    return;
                }

                Intent intentAppgDetails = new Intent();
                // The item id is sent as the "json" extra. The other extras are statistics fields,
                // with the item name as the tab.
                intentAppgDetails.putExtra("json", data.getOdayid());

                intentAppgDetails.setClass(SteamInfoMyWishsActivity.this, AppXsActivity.class);
                intentAppgDetails.putExtra("isorigin", 0);
                intentAppgDetails.putExtra("statisticsaction",2);
                intentAppgDetails.putExtra("statisticsad","0");
                intentAppgDetails.putExtra("statisticschannel", "游戏");
                intentAppgDetails.putExtra("statisticstab", data.getName());

                startActivity(intentAppgDetails);

                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        binding.rvMyWishs.setAdapter(wishsListAdapter);
    }

    /**
     * This is built during field initialisation on the main thread, so it runs on the main looper
     * and can update views.
     */
    Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Replies that arrive after the screen starts closing are ignored.
            if (isFinishing() || isDestroyed()){
                return;
            }
            switch (msg.what) {
                case 0:
                    String strResult = msg.getData().getString("json");
                    break;
                case STEAMWISHS:
                    String json = msg.getData().getString("json");
                    getJson(json);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private void getSteamWishs(){

        //获取token
        String Token = DataHelper.getInstance().getUserinfo().getToken();
        // Without a token no request is made, and the list container keeps whatever visibility the
        // layout gives it.
        if (Token.isEmpty()){
            return;
        }

        NetThread t = new NetThread(myHandler);
        t.getSteamWishs(STEAMWISHS , DataHelper.getInstance().getUserinfo().getToken());
        t.start();
    }

    private void getJson(String json){
        if (isFinishing() || isDestroyed()){
            return;
        }

        // There is no paging state to reset here, so a failed reply simply returns.
        if (json == null || "".equals(json)){
            return;
        }

        int code = GsonCodeUtil.getInstance().parseCode(json);
        if (code != 200) {
            return;
        }

        Gson gson = new Gson();
        SteamMywishsListData data = gson.fromJson(json, SteamMywishsListData.class);
        // A reply with no data list is ignored, so initData is never given a null list.
        if (data == null || data.getData() == null){
            return;
        }
        initData(data);
    }


    /**
     * Called only from getJson with a non-null list. Each call replaces the whole list and makes
     * the container visible.
     */
    private void initData(SteamMywishsListData data){
        //-----------------加入收藏的列表数据-------------------
        binding.clMyWishs.setVisibility(View.VISIBLE);
        binding.tvMyWishsNum.setText("游戏（"+allNum+"）");
        wishsListAdapter.setList(data.getData());
        // Redraws every row after the list has been swapped.
        wishsListAdapter.notifyDataSetChanged();

        //-----------------加入收藏的列表数据end-------------------
    }
}
