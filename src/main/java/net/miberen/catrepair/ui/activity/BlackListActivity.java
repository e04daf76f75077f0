/*
 * Lists the user's blacklist and lets each row trigger an operation or open that user's homepage.
 * onCreate builds the list and requests it. Each NetThread reply comes back to myHandler by
 * message code: 1000 goes to parseJson, which replaces the adapter's rows, and 17 goes to
 * RetSendComment, which toasts the result and, on success, requests the list again. s_page is the
 * page counter moved by load-more and loadMoreFail.
 */
package net.miberen.catrepair.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import com.google.gson.Gson;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.BlackListAdapter;
import net.miberen.catrepair.data.blacklist.BlackListData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.ActivityBlacklistBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.NetUtil;
import net.miberen.catrepair.util.UIUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class BlackListActivity extends AppCompatActivity {
    private ActivityBlacklistBinding binding;
    /**
     * Starts at 1, goes up by one on each load-more, and loadMoreFail never takes it below 1.
     */
    private int s_page=1;
    private BlackListAdapter adapter;
    /**
     * Row position and action of the last row button press, stored before its request is sent.
     */
    private int postion;
    private String action;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);
        NetUtil.setWindowStatusBarColor(this,R.color.transparent);
        binding= ActivityBlacklistBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        getBlackList();
    }

    private void initView(){
        binding.left.setOnClickListener(view -> {
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });

        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // Keeps up to 20 off-screen rows bound, so scrolling back does not rebind them.
        binding.brvBlackList.setItemViewCacheSize(20);
        binding.brvBlackList.setDrawingCacheEnabled(true);
        binding.brvBlackList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        binding.brvBlackList.setLayoutManager(layoutManager);
        // The count check keeps a second spacing decoration from being added if this setup runs
        // again.
        if (binding.brvBlackList.getItemDecorationCount() == 0) {
            binding.brvBlackList.addItemDecoration(new RecyclerView.ItemDecoration() {
                // Converted from 12dp to pixels once, when the decoration is created.
                final int space = UIUtil.dip2px(BlackListActivity.this, 12);
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // For example, with 5 items itemCount is 4, so positions 0 to 3 get a 12dp
                    // bottom gap and the last row gets none.
                    int itemCount = state.getItemCount()-1;
                    int position = parent.getChildLayoutPosition(view);
                    // A view that is leaving the layout has no position and gets no offset.
                    if(position==RecyclerView.NO_POSITION){
                        return;
                    }
                    if (position != itemCount) {
                        outRect.bottom = space;
                    }
                }
            });
        }
        adapter=new BlackListAdapter(this);
        adapter.setListener(new BlackListAdapter.OnItemClickListener() {
            @Override
            public void PraiseClick(int position, String id, String action) {
                postion=position;
                BlackListActivity.this.action=action;
                NetSendCollect(id,BlackListActivity.this.action);
            }

            @Override
            public void ClickItem(String uid) {
                Intent intent=new Intent(BlackListActivity.this, OtherPersonalHomepageActivity.class);
                // Passes the row's uid under "arg_id", the key the homepage screen is opened with
                // here.
                intent.putExtra("arg_id",uid);
                startActivity(intent);
            }
        });
        binding.brvBlackList.setAdapter(adapter);
        binding.brvBlackList.setOnLoadMoreListener(new ByRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more is ignored while the list is empty, so the page number does not rise
                // before any data has loaded.
                if(adapter.getItemCount()<=0) return;
                s_page++;
                getBlackList();
            }
        }, 10L);
    }

    private void getBlackList(){
        // Without a logged-in token no request is made and the list stays as it is.
        if(DataHelper.getInstance().getUserinfo()==null||DataHelper.getInstance().getUserinfo().getToken()==null){
            return;
        }
        NetThread netThread=new NetThread(myHandler);
        netThread.SetBlackList(1000,DataHelper.getInstance().getUserinfo().getToken());
        netThread.start();
    }
    private void NetSendCollect(String id,String action){
        NetThread netThread=new NetThread(myHandler);
        // Message code 17 routes the reply to RetSendComment; the "10" and empty-string arguments
        // are passed unchanged.
        netThread.SetPostParamByUserCollectOper(17, DataHelper.getInstance().getUserinfo().getToken(),"10", id,action,"");
        netThread.start();
    }
    private void RetSendComment(String ret){
        // shows the server's message and reloads the list on success
        try {
            // A reply that is not JSON, or lacks code, data or msg, throws before the toast, so
            // nothing is shown.
            JSONObject json = new JSONObject(ret);
            int code = json.getInt("code");
            String showMsg = "";
            if (code == 200) {
                showMsg = json.getString("data");
                getBlackList();
            }else {
                showMsg = json.getString("msg");
            }
            Toast toast = Toast.makeText(this, showMsg, Toast.LENGTH_SHORT);
            toast.show();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void loadMoreFail() {
        // Reverses the load-more increment, for example from 3 back to 2; page 1 stays at 1.
        if (s_page > 1){
            s_page--;
        }
        if (binding.brvBlackList != null) {
            binding.brvBlackList.loadMoreFail();
        }
    }

    private void parseJson(String ret){
        if(ret==null|| "".equals(ret)) return;
        // Non-200 replies are dropped, leaving the current rows and the empty view as they are.
        int code = GsonCodeUtil.getInstance().parseCode(ret);
        if(code!=200){
            return;
        }
        Gson gson=new Gson();
        BlackListData data=gson.fromJson(ret,BlackListData.class);
        if(data!=null&&data.getData()!=null){
            // An empty list hides the RecyclerView and shows llEmpty instead.
            if(data.getData().size()==0){
                binding.llEmpty.setVisibility(View.VISIBLE);
                binding.brvBlackList.setVisibility(View.GONE);
            }else {
                binding.llEmpty.setVisibility(View.GONE);
                binding.brvBlackList.setVisibility(View.VISIBLE);
            }
            // setNewData replaces all rows rather than appending them. loadMoreEnd then ends the
            // load-more state after every successful reply.
            adapter.setNewData(data.getData());
            binding.brvBlackList.loadMoreEnd();
        }
    }

    /**
     * Runs on the main thread that built the activity, so the parse methods can update views
     * directly.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Replies arriving after the screen has started closing are ignored.
            if (isFinishing() || isDestroyed()) return;
            switch (msg.what) {
                case 0x00:
                    String ret2 = msg.getData().getString("json");
                    break;
                case 17:
                    String ret5 = msg.getData().getString("json");
                    RetSendComment(ret5);
                    break;
                case 1000:
                    String ret=msg.getData().getString("json");
                    parseJson(ret);
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        TAPushTrackHelper.onNewIntent(this,intent);
    }
}
