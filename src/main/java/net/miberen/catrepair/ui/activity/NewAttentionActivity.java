/*
 * Shows the current user's attention list in a paged RecyclerView, with follow and unfollow
 * buttons on each row. Requests run on a NetThread, and their replies come back through myHandler,
 * keyed by message code: 1000 for list pages and 17 for follow operations. s_page holds the page
 * being requested: parseJson replaces the rows for page 1 or appends them for later pages, and
 * loadMoreFail rolls the counter back. A follow click stores its row position and operation in
 * fields, so that RetSendComment can update that row when the reply arrives.
 */
package net.miberen.catrepair.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import com.google.gson.Gson;

import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.AttentionListAdapter;
import net.miberen.catrepair.data.addention.AttentionListData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.ActivityNewattentionBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.NetUtil;
import net.miberen.catrepair.util.UIUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class NewAttentionActivity extends AppCompatActivity {

    private ActivityNewattentionBinding binding;
    private AttentionListAdapter adapter;

    /**
     * Operation code of the last follow request, read back in RetSendComment: "0" clears the row's
     * follow flag and "1" sets it.
     */
    private String action;
    /**
     * 1-based page number of the list request in flight; raised before each load-more request and
     * lowered again if it fails.
     */
    private int s_page = 1;
    /**
     * Adapter position of the row whose follow button was last clicked.
     */
    private int postion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Hands the launch intent to the push-tracking helper; onNewIntent does the same for
        // intents delivered later.
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);
        NetUtil.setWindowStatusBarColor(this, R.color.transparent);
        binding = ActivityNewattentionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        binding.left.setOnClickListener(view -> {
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.brvAttentionList.setItemViewCacheSize(20);
        binding.brvAttentionList.setDrawingCacheEnabled(true);
        binding.brvAttentionList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        binding.brvAttentionList.setLayoutManager(manager);
        // The guard keeps the spacing decoration from being added twice to the same RecyclerView,
        // which would double the gap.
        if (binding.brvAttentionList.getItemDecorationCount() == 0) {
            binding.brvAttentionList.addItemDecoration(new RecyclerView.ItemDecoration() {
                final int space = UIUtil.dip2px(NewAttentionActivity.this, 12.0);

                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // Index of the last item; e.g. with 5 items count is 4, so rows 0 to 3 get a
                    // 12dp bottom gap and row 4 gets none.
                    int count = state.getItemCount() - 1;
                    int position = parent.getChildLayoutPosition(view);
                    // Views being removed or not yet laid out report NO_POSITION and get no
                    // offset.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // no spacing below the last item
                    if (position != count) {
                        outRect.bottom = space;
                    }
                }
            });
        }

        adapter = new AttentionListAdapter(this);
        adapter.setListener(new AttentionListAdapter.OnItemClickListener() {
            @Override
            public void PraiseClick(int position, String uid, String operation) {
                // Kept in fields because the reply arrives later through myHandler with no link
                // back to this click.
                postion = position;
                action = operation;
                NetSendCollect(uid, action);
            }

            @Override
            public void ClickItem(String uid) {
                Intent intent = new Intent(NewAttentionActivity.this, OtherPersonalHomepageActivity.class);
                intent.putExtra("arg_id", uid);
                startActivity(intent);
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("message_page", "关注跳转他人主页");
            }
        });
        binding.brvAttentionList.setAdapter(adapter);
        binding.brvAttentionList.setOnLoadMoreListener(() -> {
            // Load-more runs only once the list has rows; the page advanced here is rolled back by
            // loadMoreFail if the request fails.
            if (adapter.getItemCount() <= 0) return;
            s_page++;
            getAttentionList();
        }, 10L);
        getAttentionList();
    }

    private void getAttentionList() {
        // With no logged-in user or no token, no request is sent and no reply follows.
        if (DataHelper.getInstance().getUserinfo() != null && DataHelper.getInstance().getUserinfo().getToken() != null) {
            NetThread _netthread = new NetThread(myHandler);
            // Message code 1000 tags the reply so that myHandler routes it to parseJson.
            _netthread.SetParamByAttentionList(1000, DataHelper.getInstance().getUserinfo().getToken(), s_page);
            _netthread.start();
        }
    }

    /**
     * Handles one list-page reply; empty input, a non-200 code and a missing data array all end in
     * loadMoreFail.
     */
    private void parseJson(String mPara) {
        if (mPara == null || "".equals(mPara)) {
            loadMoreFail();
            return;
        }
        int code = GsonCodeUtil.getInstance().parseCode(mPara);
        if (code == 200) {
            Gson gson = new Gson();
            AttentionListData dataObject = gson.fromJson(mPara, AttentionListData.class);
            if (dataObject != null && dataObject.getData() != null) {
                // Later pages append their rows, and an empty page marks the end of the list.
                if (s_page > 1) {
                    if (dataObject.getData().size() == 0) {
                        binding.brvAttentionList.loadMoreEnd();
                    } else {
                        adapter.addData(dataObject.getData());
                        if (binding.brvAttentionList != null)
                            binding.brvAttentionList.loadMoreComplete();
                    }

                } else {
                    // On the first page, an empty result swaps the list for the empty view;
                    // otherwise the list replaces any earlier rows.
                    if (dataObject.getData().size() == 0) {
                        binding.llEmpty.setVisibility(View.VISIBLE);
                        binding.brvAttentionList.setVisibility(View.GONE);
                    } else {
                        binding.llEmpty.setVisibility(View.GONE);
                        binding.brvAttentionList.setVisibility(View.VISIBLE);
                        adapter.setNewData(dataObject.getData());
                        // A first page shorter than 10 rows is taken as the whole list, so paging
                        // ends at once; e.g. 7 rows shows those 7 with no load-more.
                        if (dataObject.getData().size() < 10) binding.brvAttentionList.loadMoreEnd();
                    }
                }

            } else {
                loadMoreFail();
            }
        } else {
            loadMoreFail();
        }
    }

    /**
     * Also called when the first page fails; s_page then stays at 1, since the counter never drops
     * below it.
     */
    private void loadMoreFail() {
        // roll back the page that failed to load
        if (s_page > 1) s_page--;
        if (binding.brvAttentionList != null) binding.brvAttentionList.loadMoreFail();
    }

    private void NetSendCollect(String uid, String action) {
        NetThread _netthread = new NetThread(myHandler);
        // Code 17 tags the reply so that myHandler routes it to RetSendComment.
        _netthread.SetPostParamByUserCollectOper(17, DataHelper.getInstance().getUserinfo().getToken(), "6", uid, action, "");
        _netthread.start();
    }

    /**
     * Applies a follow-operation reply and toasts the data field on code 200 or the msg field
     * otherwise; a JSON error skips the toast.
     */
    private void RetSendComment(String result) {
        String str;
        String showStr = "";
        try {
            JSONObject object = new JSONObject(result);
            int status = object.getInt("code");
            if (status == 200) {
                str = object.getString("data");
                // The bound check skips the row update if the stored position no longer lies
                // inside the list.
                if (adapter != null && postion < adapter.getItemCount()) {
                    if ("0".equals(action)) {
                        adapter.getData().get(postion).setIsfollow(false);
                    } else if ("1".equals(action)) {
                        adapter.getData().get(postion).setIsfollow(true);
                        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("message_page", "消息中心被关注人", adapter.getData().get(postion).getUid());
                    }
                    // Redraws the whole list so the changed follow state shows.
                    adapter.notifyDataSetChanged();
                }
            } else {
                str = object.getString("msg");
            }
            showStr = str;
            Toast.makeText(NewAttentionActivity.this, showStr, Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Created with the activity, so it runs on the main thread's looper; each NetThread reply
     * carries its body in the message bundle's "json" string.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Replies that arrive while the activity is finishing or destroyed are dropped, so no
            // views of a closing screen are touched.
            if (isFinishing() || isDestroyed()) {
                return;
            }
            switch (msg.what) {
                case 0:
                    Bundle idata0 = msg.getData();
                    String str4 = idata0.getString("json");
                    break;
                case 1000:
                    Bundle data = msg.getData();
                    String str = data.getString("json");
                    parseJson(str);
                    break;
                case 17:
                    Bundle idata2 = msg.getData();
                    String str2 = idata2.getString("json");
                    RetSendComment(str2);
                    break;

            }
            super.handleMessage(msg);
        }
    };


    /**
     * Passes intents delivered to a running instance on to the push-tracking helper.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        TAPushTrackHelper.onNewIntent(this, intent);
    }
}
