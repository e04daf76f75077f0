/*
 * Shows the locally saved browsing history grouped by day and opens the matching detail screen
 * when an entry is tapped. getHistoryList reads LocalHistorySaveUtil, groups the entries into
 * LocaHistoryListData by the label from UtilURL.handleDateByHistory, and hands the groups to
 * HistoryListAdapter. It runs on create, after the clear dialog is confirmed, and whenever a
 * screen opened with request code 1 returns. The handler and parseJson process a paged result
 * under message code 1000 and roll s_page back on failure.
 */
package net.miberen.catrepair.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.HistoryListAdapter;
import net.miberen.catrepair.data.localhistory.LocaHistoryListData;
import net.miberen.catrepair.data.localhistory.LocalHistory;
import net.miberen.catrepair.databinding.ActivityHistoryBinding;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.ui.dialog.CustomDialog;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.LocalHistorySaveUtil;
import net.miberen.catrepair.util.NetUtil;
import net.miberen.catrepair.util.UIUtil;
import net.miberen.catrepair.util.UtilURL;

public class HistoryActivity extends AppCompatActivity {
    ActivityHistoryBinding binding;
    /**
     * Page counter touched only by parseJson, which steps it back on failure but never below 1.
     */
    private int s_page = 1;
    private HistoryListAdapter adapter;


    /**
     * Drops messages once the activity is finishing or destroyed. Code 1000 carries a JSON body
     * under "json" for parseJson, while code 0 only reads its payload.
     */
    Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (isFinishing()||isDestroyed()){
                return;
            }
            int MsgType = msg.what;
            String Json = "";
            switch (MsgType) {
                case 0:
                    Bundle b = msg.getData();
                    Json = b.getString("json");
                    break;
                case 1000:
                    Bundle TopicList = msg.getData();
                    String topicListJson = TopicList.getString("json");
                    parseJson(topicListJson);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);
        NetUtil.setWindowStatusBarColor(HistoryActivity.this, R.color.transparent);
        binding = ActivityHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        // initView must run first so the adapter exists; getHistoryList only pushes data when the
        // adapter is non-null.
        getHistoryList();
    }

    private void initView() {
        binding.left.setOnClickListener((View v) -> {
            finish();

            ThinkingDataAutoTrackHelper.trackViewOnClick(v);

        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

        // The guard keeps the spacing decoration from being added twice to the same list.
        if (binding.bryHistory.getItemDecorationCount() == 0) {
            binding.bryHistory.addItemDecoration(new RecyclerView.ItemDecoration() {
                // 12 dp converted to pixels once for this decoration.
                private final int space = UIUtil.dip2px(HistoryActivity.this, 12);

                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // Every item except the last gets the bottom gap. With 5 items, itemCount is
                    // 4, so positions 0 to 3 get the space and position 4 does not. Views with no
                    // layout position yet get no offset.
                    int itemCount = state.getItemCount() - 1;
                    int childAdapterPosition = parent.getChildLayoutPosition(view);
                    if (childAdapterPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    if (childAdapterPosition != itemCount) {
                        outRect.bottom = space;
                    }
                }
            });
        }
        //设置缓存数量
        binding.bryHistory.setItemViewCacheSize(20);
        //开启绘图缓存
        binding.bryHistory.setDrawingCacheEnabled(true);
        binding.bryHistory.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        binding.bryHistory.setLayoutManager(linearLayoutManager);
        adapter = new HistoryListAdapter(this);
        adapter.setClickListener(new HistoryListAdapter.ClickListener() {
            @Override
            public void clickClassify(String classify) {

            }

            // Routes on item.getType(). Every branch starts its screen with request code 1, so
            // onActivityResult reloads the list on return, and each plays the same slide
            // animation. Type strings other than "1" to "4" open nothing.
            @Override
            public void clickItem(LocalHistory item) {
                Intent intent;
                switch (item.getType()) {
                    case "2"://游戏
                        intent = new Intent();
                        intent.putExtra("json", item.getId());
                        intent.setClass(HistoryActivity.this, AppXsActivity.class);
                        //信息流数据相关参数
                        intent.putExtra("isorigin", 0);
                        intent.putExtra("statisticsaction", 2);
                        intent.putExtra("statisticsad", "0");
                        intent.putExtra("statisticschannel", "游戏");
                        intent.putExtra("statisticstab", item.getTitle());
                        startActivityForResult(intent, 1);
                        HistoryActivity.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("home_page", "历史记录跳转游戏详情");
                        break;
                    case "1"://动态
                        intent = new Intent();
                        intent.putExtra("json", item.getId());
                        intent.putExtra("type", item.getTypeContent());
                        intent.setClass(HistoryActivity.this, AppContentActivity.class);
                        startActivityForResult(intent, 1);
                        HistoryActivity.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                        // getTypeContent() is both forwarded as the "type" extra and used to
                        // choose the analytics label: "1" and "2" each send an event, and any
                        // other value sends none.
                        if ("1".equals(item.getTypeContent())) {
                            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("home_page", "历史记录跳转动态");
                        } else if ("2".equals(item.getTypeContent())) {
                            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("home_page", "历史记录跳转文章");
                        }

                        break;
                    case "3"://话题
                        // Topics receive the id under "arg_id", not "json".
                        intent = new Intent(HistoryActivity.this, TopicInnerActivity.class);
                        intent.putExtra("arg_id", item.getId());
                        startActivityForResult(intent, 1);
                        HistoryActivity.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("home_page", "历史记录跳转话题");
                        break;
                    case "4"://点评
                        intent = new Intent();
                        intent.putExtra("json", item.getId());
                        intent.setClass(HistoryActivity.this, AppXsCommentInnerActivity.class);
                        startActivityForResult(intent, 1);
                        HistoryActivity.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("home_page", "历史记录跳转游戏点评");
                        break;
                }
            }
        });
        binding.bryHistory.setAdapter(adapter);

        binding.ivClear.setOnClickListener((View v) -> {
            CustomDialog.Builder builder = new CustomDialog.Builder(HistoryActivity.this);
            builder.setMessage("确定清空浏览历史吗？");
            builder.setTitle("提示");
            // Confirming clears the stored history and reloads at once, which switches the screen
            // to the empty view.
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    LocalHistorySaveUtil.getInstance().clearHistory(HistoryActivity.this);
                    getHistoryList();

                    ThinkingDataAutoTrackHelper.trackDialog(dialog, which);

                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                    ThinkingDataAutoTrackHelper.trackDialog(dialog, which);

                }
            });
            builder.create().show();

            ThinkingDataAutoTrackHelper.trackViewOnClick(v);

        });
    }

    /**
     * Rebuilds the day groups from scratch on every call. Entries keep their stored order: each
     * joins the first group whose date label equals its own, or starts a new group at the end. For
     * example, labels A, B, A give groups A[1st, 3rd] and B[2nd], so group order follows first
     * appearance. A null or empty list shows llEmpty and hides the list.
     */
    private void getHistoryList() {
        List<LocaHistoryListData> homeListData = new ArrayList<LocaHistoryListData>();
        List<LocalHistory> list = LocalHistorySaveUtil.getInstance().getLocalHistory(this);
        if (null == list || list.size() == 0) {
            binding.llEmpty.setVisibility(View.VISIBLE);
            binding.bryHistory.setVisibility(View.GONE);
        } else {
            binding.llEmpty.setVisibility(View.GONE);
            binding.bryHistory.setVisibility(View.VISIBLE);
            LocaHistoryListData listData = new LocaHistoryListData();
            //按日期分组
            for (int i = 0; i < list.size(); i++) {
                String tempDate = UtilURL.handleDateByHistory(list.get(i).getTime());
                boolean isAdd = false;
                int isNumber = 0;
                // The first entry always opens a group. Later entries scan the existing groups one
                // by one, so the cost grows with entries times groups.
                if (i != 0) {

                    for (int j = 0; j < homeListData.size(); j++) {
                        String timeTemp = homeListData.get(j).getDate();
                        if (tempDate.equals(timeTemp)) {
                            isAdd = true;
                            isNumber = j;
                            break;
                        }
                    }
                    if (isAdd) {//已有该日期分组
                        homeListData.get(isNumber).getHistoryList().add(list.get(i));
                    } else {//新建日期分组
                        listData = new LocaHistoryListData();
                        List<LocalHistory> temp = new ArrayList<>();
                        temp.add(list.get(i));
                        listData.setDate(tempDate);
                        listData.setHistoryList(temp);
                        homeListData.add(listData);
                    }
                } else {//第一条直接新建分组
                    listData = new LocaHistoryListData();
                    List<LocalHistory> temp = new ArrayList<>();
                    temp.add(list.get(i));
                    listData.setDate(tempDate);
                    listData.setHistoryList(temp);
                    homeListData.add(listData);
                }
            }
        }
        // The empty case also reaches here, so the adapter receives an empty list and drops any
        // earlier groups.
        if (adapter != null)
            adapter.setNewData(homeListData);
    }

    /**
     * Only failure is acted on. An empty body, or a code other than 200, steps s_page back (not
     * below 1) and marks the load-more as failed. A 200 body changes nothing here.
     */
    private void parseJson(String Json) {

        if (Json == null || "".equals(Json)) {
            if (s_page > 1) {
                s_page--;
            }
            if (binding.bryHistory != null)
                binding.bryHistory.loadMoreFail();
            return;
        }

        int code = GsonCodeUtil.getInstance().parseCode(Json);
        if (code != 200) {
            if (s_page > 1) {
                s_page--;
            }
            if (binding.bryHistory != null)
                binding.bryHistory.loadMoreFail();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every navigation in clickItem uses request code 1, so returning from any detail screen
        // reloads the history.
        if (requestCode == 1){
            getHistoryList();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        TAPushTrackHelper.onNewIntent(this, intent);
    }
}
