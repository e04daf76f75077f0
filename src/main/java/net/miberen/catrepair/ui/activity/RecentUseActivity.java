/*
 * Lists the games the user recently used, taken from a serializable list passed in the launching
 * intent. Each row can open the game's detail page, open a web tool page, or follow or unfollow
 * the game. Follow taps need a token; without one the user goes through the protocol popup and
 * then the login screen. A follow request stores the row position and requested status in fields
 * and posts through NetThread with code 1003. myHandler hands the reply to RetSendComment, which
 * flips the row's collect flag, records the change on the user info and redraws that row.
 * Analytics events are sent for opens, uses and follows.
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

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.App;
import net.miberen.catrepair.ApplicationUtil;
import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.ModRecentUseListAdapter;
import net.miberen.catrepair.data.CollectData;
import net.miberen.catrepair.data.RecentUseData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.ActivityRecentuseBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.util.NetUtil;
import net.miberen.catrepair.util.UIUtil;
import net.miberen.catrepair.view.Private_popWindow;

import org.json.JSONException;
import org.json.JSONObject;

// 最近使用
public class RecentUseActivity extends AppCompatActivity {

    private ActivityRecentuseBinding binding;
    /**
     * Intent extra key under which the caller passes the ArrayList of RecentUseData.
     */
    private static final String ARG_JSON = "arg_json";
    private ModRecentUseListAdapter recentUseAdapter;

    private List<RecentUseData> list = new ArrayList<>();

    /**
     * Row position of the pending follow request, read back when the reply arrives.
     */
    private int pos_recentUse = 0;
    /**
     * Requested follow status for that request: "0" unfollows and any other value follows.
     */
    private String action_recentUse = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);
        NetUtil.setWindowStatusBarColor(RecentUseActivity.this, R.color.transparent);

        // The extra may be absent, which leaves list null; initView then builds no list, adapter
        // or listeners.
        list = (ArrayList<RecentUseData>) getIntent().getSerializableExtra(ARG_JSON);
        binding = ActivityRecentuseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        binding.left.setOnClickListener(view -> {
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
        if (this.list != null) {
            // The decoration is added only when none exists, so the 11dp gap under each row is not
            // stacked if this runs again.
            if (binding.rvList.getItemDecorationCount() == 0) {
                binding.rvList.addItemDecoration(new RecyclerView.ItemDecoration() {

                    final int space = UIUtil.dip2px(RecentUseActivity.this, 11);

                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        outRect.bottom = space;
                    }

                });
            }
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            binding.rvList.setLayoutManager(linearLayoutManager);

            recentUseAdapter = new ModRecentUseListAdapter(RecentUseActivity.this);
            recentUseAdapter.setClickListener(new ModRecentUseListAdapter.ClickListener() {
                @Override
                public void clickItem(RecentUseData data) {
                    // 跳转游戏详情页
                    Intent intent = new Intent();
                    intent.putExtra("json", data.getOid());
                    intent.setClass(RecentUseActivity.this, AppXsActivity.class);
                    intent.putExtra("isorigin", 0);
                    intent.putExtra("statisticsaction", 2);
                    intent.putExtra("statisticsad", "0");
                    intent.putExtra("statisticschannel", "游戏");
                    intent.putExtra("statisticstab", data.getGame());
                    // Opened for result with request code 101; the game's oid goes in "json", with
                    // fixed statistics extras and the game name as the tab.
                    startActivityForResult(intent, 101);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("lmaoyx_page", "最近使用列表的游戏名", data.getGame());
                }

                @Override
                public void clickCollect(String action, String eventaction, int pos, RecentUseData data) {
                    // A null or empty token sends the user to login instead of posting.
                    if (DataHelper.getInstance().getUserinfo().getToken() == null || DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                        getProtocolLogin();
                        return;
                    }
                    // These are saved before posting because the reply handler receives only the
                    // JSON, not which row the request was for.
                    pos_recentUse = pos;
                    action_recentUse = eventaction;
                    // Category "1"; the adapter's action argument goes in the oid slot and
                    // eventaction goes in as the status.
                    NetSendCollect(1003, "1", action, eventaction);

                    if ("1".equals(eventaction)) {
                        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("lmaoyx_page", "最近使用关注的游戏名", data.getGame());
                    }


                }

                @Override
                public void clickUse(RecentUseData data) {
                    // 跳转网页
                    Intent intent = new Intent(RecentUseActivity.this, NewHtmlWebActivity.class);
                    intent.putExtra("redirecturl", "https://www.sample-site.example/tools/yixiuws/");
                    intent.putExtra("isredirect", 2);
                    startActivity(intent);


                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("lmaoyx_page", "最近使用的游戏名", data.getGame());
                }
            });
            recentUseAdapter.setList(list);
            binding.rvList.setAdapter(recentUseAdapter);
        }
    }

    //登录
    private void getProtocolLogin() {
        // Until the protocol has been accepted, a popup is shown first. Choosing any item other
        // than position 0 saves the acceptance, initialises the third-party SDKs through the App
        // instance when it is available, and opens login with request code 87. Position 0 does
        // nothing.
        if (!DataHelper.getInstance().getProtocol()) {
            Private_popWindow.OnItemClickListener onItemClickListener = (position) -> {
                if (position != 0) {
                    DataHelper.getInstance().saveProtocol(true);

                    // 初始化第三方SDK
                    App mApplication = ApplicationUtil.getUILApplication(RecentUseActivity.this);
                    if (mApplication != null) {
                        mApplication.initThird();
                    }

                    Intent intent = new Intent();
                    intent.setClass(RecentUseActivity.this, AppLoginActivity.class);
                    startActivityForResult(intent, 87);
                }
            };

            Private_popWindow changeSorting = new Private_popWindow(onItemClickListener, this);
            // The popup is anchored under clAll and shown 30 ms after being posted.
            binding.clAll.postDelayed(() -> changeSorting.showAsDropDown(binding.clAll), 30);

        } else {
            Intent intent = new Intent();
            intent.setClass(RecentUseActivity.this, AppLoginActivity.class);
            startActivityForResult(intent, 87);
        }
    }

    //收藏
    private void NetSendCollect(int msgWhat, String cateid, String oid, String status) {
        NetThread mythread = new NetThread(myHandler);
        mythread.SetPostParamByUserCollectOper(msgWhat, DataHelper.getInstance().getUserinfo().getToken(), (cateid),
                (oid), (status), "");
        mythread.start();
    }

    /**
     * Parses the reply with org.json: code 200 toasts the data text and any other code toasts the
     * msg text. Parse errors and other exceptions are printed and show no toast.
     */
    private void RetSendComment(String json, int operation) {
        String msg = "";
        try {

            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.getInt("code");
            if (code == 200) {
                CollectData data = new CollectData();
                data.setType("1");
                msg = jsonObject.getString("data");
                // Only the follow operation updates a row, and a missing adapter returns before
                // any toast. Example: pos 2 with eventaction "1" sets item 2's collect flag to
                // true, stores status "1" with the item's oid in CollectData, then redraws row 2.
                if (operation == 1003) {
                    //刷新收藏按钮
                    if (recentUseAdapter == null || recentUseAdapter.getList().size() < pos_recentUse)
                        return;
                    data.setEntityid(recentUseAdapter.getList().get(pos_recentUse).getOid());
                    if ("0".equals(action_recentUse)) {
                        recentUseAdapter.getList().get(pos_recentUse).setCollect(false);
                        data.setStatus("0");
                        // The same flag is also set through the activity's list field, indexed by
                        // the same position.
                        list.get(pos_recentUse).setCollect(false);
                    } else {
                        recentUseAdapter.getList().get(pos_recentUse).setCollect(true);
                        data.setStatus("1");
                        list.get(pos_recentUse).setCollect(true);
                    }
                    // Records the entity id and the new status, with type "1", on the cached user
                    // info.
                    DataHelper.getInstance().getUserinfo().setCollectData(data);
                    recentUseAdapter.notifyItemChanged(pos_recentUse);
                }

            } else {
                msg = jsonObject.getString("msg");
            }
            GlobalToast.showToastShort(msg);

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bound to the main thread's looper when the activity is constructed. Replies that arrive
     * after finishing or destruction are dropped, and only code 1003 is acted on.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (RecentUseActivity.this.isFinishing() || RecentUseActivity.this.isDestroyed()) {
                return;
            }
            String json;
            switch (msg.what) {
                case 0:
                    json = msg.getData().getString("json");
                    break;
                case 1003:
                    json = msg.getData().getString("json");
                    RetSendComment(json, 1003);
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * 数数onNewIntent埋点
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        TAPushTrackHelper.onNewIntent(this, intent);
    }
}
