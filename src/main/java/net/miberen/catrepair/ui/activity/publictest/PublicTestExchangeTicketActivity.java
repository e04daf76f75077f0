/*
 * Shows the user's coin balance, ticket count, a task list and the rules text, and fills all of
 * these from two requests started in onCreate. Both requests run on NetThread and report back
 * through myHandler. A reply with what 1001 carries grade and mission data for parseJson, and what
 * 20 carries the rule list for getJson; because the threads run independently, the two replies may
 * arrive in either order. Server tasks are listed ahead of seven fixed local tasks, and tapping a
 * task routes on its gourl tag through jumpToActivity. Returning from any screen started with
 * request code 100 reloads the grade data, so the balances reflect what was done there.
 */
package net.miberen.catrepair.ui.activity.publictest;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.MainActivity;
import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.publictest.PublicTestExchangeTaskAdapter;
import net.miberen.catrepair.data.exchange.ExchangeCommodityData;
import net.miberen.catrepair.data.grade.GradeResultData;
import net.miberen.catrepair.data.grade.MissionData;
import net.miberen.catrepair.data.publictest.PublicTestRuleData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.ActivityPublictestExchangeticketBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.ui.activity.InviteNewUsersActvitiy;
import net.miberen.catrepair.ui.activity.NotificationSettingsActivity;
import net.miberen.catrepair.ui.activity.PersonalSettingActivity;
import net.miberen.catrepair.ui.activity.SendMsgNewActivity;
import net.miberen.catrepair.ui.activity.gamelist.CreateGameListActivity;
import net.miberen.catrepair.ui.activity.integralmall.AppMallDetailActivity;
import net.miberen.catrepair.util.NetUtil;
import net.miberen.catrepair.util.UIUtil;
import net.miberen.catrepair.view.OnDoubleClickListener;

public class PublicTestExchangeTicketActivity extends AppCompatActivity {
    private ActivityPublictestExchangeticketBinding binding;
    /**
     * Created in initView before either request starts, so the success path in initBaseData always
     * finds an adapter to fill.
     */
    private PublicTestExchangeTaskAdapter taskAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);
        NetUtil.setWindowStatusBarColor(this, R.color.transparent);
        binding = ActivityPublictestExchangeticketBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        // Both requests start only after initView has set up the views and the adapter that their
        // replies write to.
        getBaseData();
        loadRuleData();
    }



    private void initView() {
        binding.left.setOnClickListener(view -> {
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.rvTaskList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvTaskList.setNestedScrollingEnabled(false);
        // The spacing decoration is added only when none is attached, so running initView again
        // would not stack extra offsets.
        if (binding.rvTaskList.getItemDecorationCount() == 0) {
            binding.rvTaskList.addItemDecoration(new RecyclerView.ItemDecoration() {
                final int space = UIUtil.dip2px(PublicTestExchangeTicketActivity.this, 8f);
                final int bottom = UIUtil.dip2px(PublicTestExchangeTicketActivity.this, 13f);
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // Gives 8dp below every task and 13dp below the last one. With 10 items,
                    // positions 0 to 8 get 8dp and position 9 gets 13dp.
                    int lastPosition = state.getItemCount() - 1;
                    int position = parent.getChildLayoutPosition(view);
                    // -1 is RecyclerView's NO_POSITION, returned for a view without a layout
                    // position; such a view keeps zero offsets.
                    if (position == -1) {
                        return;
                    }
                    if (position == lastPosition) {
                        outRect.bottom = bottom;
                    } else {
                        outRect.bottom = space;
                    }
                }
            });
        }
        taskAdapter = new PublicTestExchangeTaskAdapter(this);
        taskAdapter.setType(1);
        taskAdapter.setClickListener(new PublicTestExchangeTaskAdapter.ClickListener() {
            @Override
            public void clickTask(MissionData data) {
                // The task's gourl tag picks the destination; a tag with no case in jumpToActivity
                // does nothing.
                jumpToActivity(data.getGourl());
            }
        });
        binding.rvTaskList.setAdapter(taskAdapter);
    }

    private void loadRuleData() {
        NetThread netThread = new NetThread(myHandler);
        // 20 is the what code that myHandler routes to getJson.
        netThread.SetPublicTestRule(20);
        netThread.start();
    }
    private void getJson(String json) {
        if (json == null || "".equals(json)) {
            return;
        }
        try {
            Gson gson = new Gson();
            // Expects a JSON array and shows only its first rule; an empty list or bad JSON leaves
            // the default texts. Html.fromHtml turns the rule body's markup into styled text.
            List<PublicTestRuleData> list = gson.fromJson(json, new TypeToken<List<PublicTestRuleData>>() {
            }.getType());
            if (list != null && list.size() > 0) {
                PublicTestRuleData data = list.get(0);
                binding.tvExplain.setText(Html.fromHtml(data.getTestruler()));
                binding.tvExplainTitle.setText(data.getName());
            }
        } catch (Exception ignored) {

        }
    }


    private void getBaseData() {
        NetThread netThread = new NetThread(myHandler);
        // 1001 routes the reply to parseJson. onActivityResult also calls this method to refresh
        // the balances.
        netThread.SetParamGradeBaseMsg(1001, DataHelper.getInstance().getUserinfo().getToken());
        netThread.start();
    }

    Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Replies that arrive after the screen is finishing or destroyed are dropped, so no
            // view of a dead activity is updated.
            if (isFinishing() || isDestroyed()) {
                return;
            }
            switch (msg.what) {
                case 0: {
                    String strResult = msg.getData().getString("json");
                    break;
                }
                case 1001: {
                    Bundle b = msg.getData();
                    String strResult = b.getString("json");
                    parseJson(strResult);
                    break;
                }
                case 20: {
                    Bundle b = msg.getData();
                    String strResult = b.getString("json");
                    getJson(strResult);
                    break;
                }
            }
            super.handleMessage(msg);
        }
    };

    private void parseJson(String json) {
        if (json == null || "".equals(json)) {
            return;
        }
        try {
            // Malformed JSON, a code other than 200, or an exception while filling the views all
            // leave the screen as it was, without a message.
            GradeResultData bean = new Gson().fromJson(json, GradeResultData.class);
            if (bean != null) {
                if (bean.getCode() == 200) {
                    initBaseData(bean);
                }
            }
        } catch (Exception ignored) {
        }

    }

    private void initBaseData(final GradeResultData data) {
        if (data.getData() == null) {
            return;
        }
        // The numbers are shown by string concatenation, so 1250 coins appear as "1250".
        binding.tvScore.setText("" + data.getData().getBaseinfo().getCoins());
        binding.tvTicketNum.setText("" + data.getData().getBaseinfo().getBzqnum());
        // The listener is replaced on every refresh and captures the latest reply, so the ticket
        // id it sends is always the most recent one.
        binding.clTicket.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Bundle b = new Bundle();
                // The commodity passed on is built here, not taken from the reply; "coins" takes
                // its getPrize value and "id" comes from the base info.
                ExchangeCommodityData gameData = new ExchangeCommodityData();
                b.putSerializable("data", gameData);
                b.putInt("coins", gameData.getPrize());
                b.putString("id", data.getData().getBaseinfo().getBzqid());
                Intent intent = new Intent(PublicTestExchangeTicketActivity.this, AppMallDetailActivity.class);
                intent.putExtras(b);
                // Request code 100 makes onActivityResult reload the balances when the detail
                // screen returns.
                startActivityForResult(intent, 100);
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("catreviews", "跳转必中券");
            }
        });
        // Without mission data the ticket card still works, but the task list keeps its earlier
        // contents.
        if (data.getData().getMission() == null || data.getData().getMission().getCommon() == null) {
            return;
        }
        List<MissionData> task = data.getData().getMission().getCommon();
        List<MissionData> localTask = localMission();
        // Appends the local tasks after the server tasks in the parsed list itself. With 5 server
        // tasks there are 12 rows, and the fixed seven sit at positions 5 to 11. Each reply is
        // parsed into a new list, so a refresh does not add the local tasks twice.
        task.addAll(localTask);
        taskAdapter.setList(task);
        taskAdapter.notifyDataSetChanged();
    }

    /**
     * Builds seven fixed tasks with prizes 300, 1, 3, 1, 3, 1 and 1, each with zero num and
     * experience. Their gourl tags are "index", "oday" or "gamelist", so jumpToActivity can route
     * them like server tasks.
     */
    private List<MissionData> localMission() {
        List<MissionData> data = new ArrayList<>();
        MissionData temp = new MissionData();
        temp.setTitle("评论被选为神评");
        temp.setPrize(300);
        temp.setNum(0);
        temp.setExperience(0);
        temp.setGourl("index");
        MissionData temp2 = new MissionData();
        temp2.setTitle("动态或文章被人点赞");
        temp2.setPrize(1);
        temp2.setNum(0);
        temp2.setExperience(0);
        temp2.setGourl("index");
        MissionData temp3 = new MissionData();
        temp3.setTitle("动态或文章被人评论");
        temp3.setPrize(3);
        temp3.setNum(0);
        temp3.setExperience(0);
        temp3.setGourl("index");
        MissionData temp4 = new MissionData();
        temp4.setTitle("游戏评价被人点赞");
        temp4.setPrize(1);
        temp4.setNum(0);
        temp4.setExperience(0);
        temp4.setGourl("oday");
        MissionData temp5 = new MissionData();
        temp5.setTitle("游戏评价被人评论");
        temp5.setPrize(3);
        temp5.setNum(0);
        temp5.setExperience(0);
        temp5.setGourl("oday");
        MissionData temp6 = new MissionData();
        temp6.setTitle("发布的投票有人参与");
        temp6.setPrize(1);
        temp6.setNum(0);
        temp6.setExperience(0);
        temp6.setGourl("index");
        MissionData temp7 = new MissionData();
        temp7.setTitle("游戏单被点赞");
        temp7.setPrize(1);
        temp7.setNum(0);
        temp7.setExperience(0);
        temp7.setGourl("gamelist");
        data.add(temp);
        data.add(temp2);
        data.add(temp3);
        data.add(temp4);
        data.add(temp5);
        data.add(temp6);
        data.add(temp7);
        return data;
    }

    /**
     * The main-screen cases restart MainActivity with turngroup, plus turnSecond for group 0, and
     * then finish this screen. The other cases open their screen for result with code 100, so the
     * balances refresh when it returns. An unmatched tag does nothing, and a null tag throws in
     * the string switch.
     */
    private void jumpToActivity(String tag) {
        Intent intent;
        switch (tag) {
            case "oday": {
                intent = new Intent(this, MainActivity.class);
                intent.putExtra("turngroup", 1);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
                break;
            }
            case "mine": {
                // 去我的
                intent = new Intent(this, MainActivity.class);
                intent.putExtra("turngroup", 4);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
                break;
            }
            case "square": {
                intent = new Intent(this, MainActivity.class);
                intent.putExtra("turngroup", 0);
                intent.putExtra("turnSecond", 2);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
                break;
            }
            case "feed": {
                intent = new Intent(this, MainActivity.class);
                intent.putExtra("turngroup", 0);
                intent.putExtra("turnSecond", 3);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
                break;
            }
            case "index": {
                intent = new Intent(this, MainActivity.class);
                intent.putExtra("turngroup", 0);
                intent.putExtra("turnSecond", 1);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
                break;
            }
            case "myinfo": {
                intent = new Intent(this, PersonalSettingActivity.class);
                startActivityForResult(intent, 100);
                break;
            }
            case "friend": {
                intent = new Intent(this, InviteNewUsersActvitiy.class);
                startActivityForResult(intent, 100);
                break;
            }
            case "gamelist": {
                intent = new Intent(this, CreateGameListActivity.class);
                intent.putExtra("taskJump", true);
                startActivityForResult(intent, 100);
                break;
            }
            case "thread": {
                intent = new Intent();
                intent.setClass(this, SendMsgNewActivity.class);
                startActivityForResult(intent, 100);
                break;
            }
            case "msgopen": {
                intent = new Intent(this, NotificationSettingsActivity.class);
                startActivityForResult(intent, 100);
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 triggers a reload, whatever result code the child screen returned.
        if (requestCode == 100) {
            // 刷新数据
            getBaseData();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passes re-delivered intents to the push-tracking helper, as onCreate does for the first
        // intent.
        TAPushTrackHelper.onNewIntent(this, intent);
    }
}
