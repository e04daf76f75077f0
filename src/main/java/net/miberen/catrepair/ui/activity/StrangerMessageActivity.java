/*
 * Shows a message list fetched with the stored user token, and routes a tap to either the
 * system-notification screen or a chat screen. initView sets up the list and ends by calling
 * getMsgList, which starts a NetThread with message code 1000. myHandler receives the reply on the
 * main thread, and parseJson fills the adapter. s_page is read here but never raised, so it stays
 * at 1 and each reply replaces the list instead of being appended.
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
import net.miberen.catrepair.adapter.MessageListAdapter;
import net.miberen.catrepair.data.message.MessageListData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.ActivityStrangermessageBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.NetUtil;
import net.miberen.catrepair.util.UIUtil;
import net.miberen.catrepair.view.customheader.ClassicsHeader;

public class StrangerMessageActivity extends AppCompatActivity {

    private ActivityStrangermessageBinding binding;
    private MessageListAdapter adapter;
    /**
     * Page counter used by parseJson and loadMoreFail. A value of 1 means replace the list;
     * anything higher means append.
     */
    private int s_page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);
        NetUtil.setWindowStatusBarColor(StrangerMessageActivity.this,R.color.transparent);
        binding = ActivityStrangermessageBinding.inflate(getLayoutInflater());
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

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshLayout.setHeaderHeight(60);

        binding.brvMessageList.setItemViewCacheSize(20);
        binding.brvMessageList.setDrawingCacheEnabled(true);
        binding.brvMessageList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        binding.brvMessageList.setLayoutManager(manager);

        adapter = new MessageListAdapter(this);
        adapter.setListener(new MessageListAdapter.OnItemClickListener() {
            @Override
            public void clickItem(String strJson) {
                // A value equal to "system" opens the notification screen. Any other value is
                // passed to ChatActivity as its "arg_id" extra.
                if ("system".equals(strJson)){
                    Intent intentSystem = new Intent(StrangerMessageActivity.this, SystemNotificationActivity.class);
                    startActivity(intentSystem);
                }else{
                    Intent intentChat = new Intent(StrangerMessageActivity.this, ChatActivity.class);
                    intentChat.putExtra("arg_id", strJson);
                    startActivity(intentChat);
                }
            }

            @Override
            public void clickUser(String json){
                "system".equals(json);
            }
        });

        // The check stops a second 12dp spacing decoration from being added to the same view.
        if (binding.brvMessageList.getItemDecorationCount() == 0) {
            binding.brvMessageList.addItemDecoration(new RecyclerView.ItemDecoration() {
                final int space = UIUtil.dip2px(StrangerMessageActivity.this,12);

                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // With 3 messages max is 2, so rows 0 and 1 get the 12dp bottom gap and the
                    // last row gets none.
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

        binding.brvMessageList.setAdapter(adapter);

        // The first request is sent at the end of setup, once the adapter is attached.
        getMsgList();
    }

    private void getMsgList(){

        // Without stored user info or a token no request is sent, and the list is left as it is.
        if (DataHelper.getInstance().getUserinfo() == null || DataHelper.getInstance().getUserinfo().getToken() == null){
            return;
        }

        NetThread t = new NetThread(myHandler);
        // The code 1000 here must match the case in myHandler. The token is sent together with a
        // fixed "1" argument.
        t.SetParamByMessageList(1000 , DataHelper.getInstance().getUserinfo().getToken() , "1");
        t.start();
    }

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
                case 1000:
                    String json = msg.getData().getString("json");
                    parseJson(json);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private void parseJson(String json) {
        // Empty, non-200 and data-less replies all go through loadMoreFail. At page 1 that only
        // reports the failure to the list.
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
        MessageListData ggd = gson.fromJson(json, MessageListData.class);

        if (ggd == null || ggd.getData() == null) {
            loadMoreFail();
            return;
        }

        if (s_page > 1) {
            adapter.addData(ggd.getData());
            if (binding.brvMessageList != null){
                binding.brvMessageList.loadMoreComplete();
            }
        } else {
            // The container is shown only when the first page has items. The adapter receives the
            // list in both cases.
            if (ggd.getData().size()>0){
                binding.clMsglist.setVisibility(View.VISIBLE);
            }else{
                binding.clMsglist.setVisibility(View.GONE);
            }

            adapter.setNewData(ggd.getData());
        }
    }

    private void loadMoreFail() {
        // This keeps s_page from falling below 1. A failed page 2 would go back to 1, so the same
        // page is tried again.
        if (s_page > 1){
            s_page--;
        }
        if (binding.brvMessageList != null){
            binding.brvMessageList.loadMoreFail();
        }
    }
}
