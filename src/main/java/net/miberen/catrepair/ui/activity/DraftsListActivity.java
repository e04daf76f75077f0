/*
 * Shows the signed-in user's saved drafts in a vertical list, loading them from the server on
 * creation and again after each successful delete. Each request runs on a NetThread that posts its
 * reply to myHandler with a what code: 1000 for the list and 1001 for a delete. The handler passes
 * the reply to parseJson or parseDelJson on the main thread. Tapping a draft opens
 * SendMsgNewActivity for that draft, and tapping delete first asks for confirmation in a dialog.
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

import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.DraftsListAdapter;
import net.miberen.catrepair.data.drafts.DeleteDraftData;
import net.miberen.catrepair.data.drafts.DraftData;
import net.miberen.catrepair.data.drafts.DraftsListData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.ActivityDraftsBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.NetUtil;
import net.miberen.catrepair.util.UIUtil;
import net.miberen.catrepair.view.DeleteDraftDialog;

/**
 * 草稿列表
 */
public class DraftsListActivity extends AppCompatActivity {
    private ActivityDraftsBinding binding;
    private DraftsListAdapter adapter;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Hands the launching intent to the push tracking helper before the normal creation steps
        // run.
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);
        NetUtil.setWindowStatusBarColor(this, R.color.transparent);
        binding = ActivityDraftsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The adapter is created here, so it already exists when a list reply reaches parseJson.
        initView();

        getDraftsList();
    }

    private void initView(){
        binding.ivLeft.setOnClickListener(v -> {
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        binding.rvDraftsList.setLayoutManager(new LinearLayoutManager(this));
        // Adding the spacing decoration only when none exists keeps the bottom gap at a single
        // 15dp per item, rather than stacking if the setup runs again.
        if (binding.rvDraftsList.getItemDecorationCount() == 0) {
            binding.rvDraftsList.addItemDecoration(new RecyclerView.ItemDecoration() {
                final int space = UIUtil.dip2px(DraftsListActivity.this, 15);

                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    outRect.bottom = space;
                }
            });
        }

        adapter = new DraftsListAdapter(this);
        adapter.setClickListener(new DraftsListAdapter.ClickListener() {
            @Override
            public void clickItem(String id, DraftData data) {
                Intent intent=new Intent(DraftsListActivity.this, SendMsgNewActivity.class);
                intent.putExtra("id", id);
                // The key spelling "drafrts" is used as it stands; renaming it changes which extra
                // the next screen receives.
                intent.putExtra("drafrts", "1");
                startActivity(intent);
                // Finishing means backing out of the editor does not return to this list.
                finish();
            }

            @Override
            public void clickDelete(String id) {
                DeleteDraftDialog dialog=new DeleteDraftDialog(DraftsListActivity.this);
                dialog.setListener(new DeleteDraftDialog.ClickListener() {
                    @Override
                    public void sure() {
                        delDraftsList(id);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                // Back and outside touches cannot close the dialog, so only its two buttons end
                // it; cancel does nothing and the list stays unchanged.
                dialog.setCancelable(false);
                dialog.show();
            }
        });
        binding.rvDraftsList.setAdapter(adapter);
    }


    /**
     * Replies arrive as messages whose data bundle holds the response text under "json", and the
     * what code picks the parser.
     */
    Handler myHandler=new Handler(){
        @SuppressLint({"HandlerLeak", "SetTextI18n"})
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Replies that arrive while the screen is closing are dropped, so no views are touched
            // on a finished activity.
            if(!isFinishing()&&!isDestroyed()) {
                switch (msg.what) {
                    case 0:
                        String json = msg.getData().getString("json");
                        break;
                    case 1000:
                        json = msg.getData().getString("json");
                        parseJson(json);
                        break;
                    case 1001:
                        json = msg.getData().getString("json");
                        parseDelJson(json);
                        break;
                }
                super.handleMessage(msg);
            }
        }
    };


    private void getDraftsList(){
        NetThread netThread=new NetThread(myHandler);
        // Request code 1000 routes the reply to parseJson. The token comes from the stored user
        // info, so a user must be logged in.
        netThread.getDraftsList(1000, DataHelper.getInstance().getUserinfo().getToken());
        netThread.start();
    }

    private void parseJson(String json){
        if (json != null && !"".equals(json)) {
            // Only the status code is read first; the full body is parsed into DraftsListData only
            // when the code is 200.
            int code= GsonCodeUtil.getInstance().parseCode(json);
            if (code== 200) {
                DraftsListData dataBeans = new Gson().fromJson(json, DraftsListData.class);
                // A 200 reply with null data leaves the views exactly as they were.
                if (dataBeans!=null && dataBeans.getData()!=null) {
                    binding.ivEmpty.setVisibility(View.GONE);
                    binding.tvEmpty.setVisibility(View.GONE);
                    binding.rvDraftsList.setVisibility(View.VISIBLE);
                    adapter.setList(dataBeans.getData());
                    adapter.notifyDataSetChanged();
                }
            }else {
                binding.rvDraftsList.setVisibility(View.GONE);
                binding.ivEmpty.setVisibility(View.VISIBLE);
                binding.tvEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    //删除
    private void delDraftsList(String id){
        NetThread netThread=new NetThread(myHandler);
        // Request code 1001 routes the reply to parseDelJson.
        netThread.deleteDraftsList(1001, DataHelper.getInstance().getUserinfo().getToken(), id);
        netThread.start();
    }

    private void parseDelJson(String json){
        if (json != null && !"".equals(json)) {
            DeleteDraftData draftData=new Gson().fromJson(json, DeleteDraftData.class);
            // The data field holds the text shown after a success. A reply with null data shows no
            // toast, even when the code is an error.
            if (draftData!=null && draftData.getData()!=null){
                if(draftData.getCode()==200){
                    GlobalToast.showToast(draftData.getData());
                    // After a success, a new 1000 request reloads the list, and parseJson replaces
                    // the adapter contents so the deleted draft disappears.
                    getDraftsList();
                }else {
                    GlobalToast.showToast(draftData.getMsg());
                }
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Passes the new intent to the push tracking helper as well.
        TAPushTrackHelper.onNewIntent(this, intent);
    }
}
