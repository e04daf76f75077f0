/*
 * Shows a paged list of system notifications, and opens a user's home page when the user in an
 * entry is tapped. getSystemNotList starts a NetThread for the current s_page with message code
 * 1000. myHandler receives the reply on the main thread, and parseJson replaces the list for page
 * 1 or appends to it for later pages. Pull-to-refresh resets s_page to 1 and load-more raises it,
 * so both paths share one page counter and one reply handler. No token is sent with these
 * requests.
 */
package net.miberen.catrepair.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import com.google.gson.Gson;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.SystemNotListAdapter;
import net.miberen.catrepair.data.message.MessageSystemData;
import net.miberen.catrepair.data.message.MessageSystemListData;
import net.miberen.catrepair.databinding.ActivitySystemnotificationBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.NetUtil;
import net.miberen.catrepair.view.customheader.ClassicsHeader;

public class SystemNotificationActivity extends AppCompatActivity {

    private ActivitySystemnotificationBinding binding;
    private SystemNotListAdapter adapter;
    private int s_page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);
        NetUtil.setWindowStatusBarColor(SystemNotificationActivity.this,R.color.transparent);
        binding = ActivitySystemnotificationBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        initView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        TAPushTrackHelper.onNewIntent(this, intent);
    }

    private void initView(){
        binding.left.setOnClickListener(v -> {
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Going back to page 1 makes the reply replace the list. The refresh animation is closed
        // straight away, not when the reply arrives.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            s_page = 1;
            getSystemNotList();
            binding.refreshLayout.finishRefresh();
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshLayout.setHeaderHeight(60);

        binding.brvSystemNotList.setItemViewCacheSize(20);
        binding.brvSystemNotList.setDrawingCacheEnabled(true);
        binding.brvSystemNotList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        binding.brvSystemNotList.setLayoutManager(manager);

        // Taps on an item do nothing; only a tap on a user opens another screen.
        adapter = new SystemNotListAdapter(this);
        adapter.setListener(new SystemNotListAdapter.OnItemClickListener() {
            @Override
            public void ClickItem(MessageSystemData msData) {
            }

            @Override
            public void ClickUser(String userID){
                Intent intentPerson = new Intent(SystemNotificationActivity.this, OtherPersonalHomepageActivity.class);
                // The user id is passed to the home-page screen as "arg_id".
                intentPerson.putExtra("arg_id", userID);
                startActivity(intentPerson);
            }
        });

        binding.brvSystemNotList.setAdapter(adapter);

        binding.brvSystemNotList.setOnLoadMoreListener(new ByRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // No paging happens while the list is empty, which also stops page 2 from being
                // requested before page 1 has loaded.
                if (adapter.getItemCount() <= 0) {
                    return;
                }

                // The page is raised before the request. On failure, loadMoreFail steps it back,
                // so the same page is retried.
                s_page++;
                getSystemNotList();

            }
        }, 10);

        // The first page is requested once the adapter and listeners are in place.
        getSystemNotList();

    }

    private void getSystemNotList(){
        NetThread t = new NetThread(myHandler);
        t.SetParamBySystemNot(1000 , s_page );
        t.start();
    }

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
                case 1000:
                    String json = msg.getData().getString("json");
                    parseJson(json);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private void parseJson(String json) {
        if (json == null || "".equals(json)) {
            loadMoreFail();
            return;
        }

        int code = GsonCodeUtil.getInstance().parseCode(json);
        if (code != 200) {
            loadMoreFail();
            return;
        }

        Gson gson = new Gson();
        MessageSystemListData ggd = gson.fromJson(json, MessageSystemListData.class);

        // Unlike the empty and non-200 cases, a missing data list returns without changing the
        // load-more state.
        if (ggd == null || ggd.getData() == null ) {
            return;
        }

        if (s_page > 1) {
            // Items are appended and load-more is marked complete before the empty check. An empty
            // page 3, for example, adds nothing and then ends load-more.
            adapter.addData(ggd.getData());
            if (binding.brvSystemNotList != null){
                binding.brvSystemNotList.loadMoreComplete();
            }
            if (ggd.getData().size() == 0){
                binding.brvSystemNotList.loadMoreEnd();
                return;
            }
        } else {
            adapter.setNewData(ggd.getData());
        }
    }

    private void loadMoreFail() {
        // s_page stays at 1 or above. A failed page 2 drops back to 1.
        if (s_page > 1){
            s_page--;
        }
        if (binding.brvSystemNotList != null){
            binding.brvSystemNotList.loadMoreFail();
        }

    }

}
