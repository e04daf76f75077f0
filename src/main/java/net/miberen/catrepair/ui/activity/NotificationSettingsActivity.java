/*
 * Shows two switches: one for system notification permission and one for the stored
 * ad-personalisation flag. Each onResume reads the current permission, redraws the first switch,
 * resumes or stops JPush and, when notifications are on, reports status "1" to the server on a
 * NetThread. The reply comes back to myHandler, which parses it and shows a toast. The second
 * switch starts from DataHelper's flag, flips on each tap and writes the new value back. bCheck is
 * shared between onResume and the first switch's click listener.
 */
package net.miberen.catrepair.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cn.jpush.android.api.JPushInterface;
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import com.google.gson.Gson;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.ResultData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.ActivityNotificationsettingBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.tool.NotificationUtil;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.NetUtil;

public class NotificationSettingsActivity extends AppCompatActivity {
    private ActivityNotificationsettingBinding binding;
    /**
     * Holds whether notifications were enabled at the last onResume; the clOpen listener reads it
     * to decide whether to log an analytics event.
     */
    private boolean bCheck = true;
    /**
     * Local copy of the stored ad flag, loaded in initView, inverted on each tap and written back
     * through UpdateAdClose.
     */
    private boolean adclose = false;
    private DataHelper datahelper;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Hands the launching intent to ThinkingData push tracking; onNewIntent does the same for
        // later intents.
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);

        NetUtil.setWindowStatusBarColor(NotificationSettingsActivity.this, R.color.transparent);
        binding = ActivityNotificationsettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView(){
        binding.left.setOnClickListener((v)->{
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        // datahelper must be assigned here because onResume, which runs after onCreate, calls it
        // on every resume.
        datahelper = DataHelper.getInstance(getApplicationContext());
        adclose = datahelper.isAdclose();
        datahelper.getUserinfo().getSendmsg();
        binding.clOpen.setOnClickListener((v)->{
            // Both branches open the system notification settings; only when notifications are
            // already on is the analytics event also sent. Returning from settings runs onResume,
            // which redraws the switch.
            if(bCheck){
                NotificationUtil.gotoNotificationSetting(this);
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("home_page", "打开消息推送");
            }else{
                NotificationUtil.gotoNotificationSetting(this);
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.setReply.setOnClickListener((v)->{
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.setLike.setOnClickListener((v)->{
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.setAttention.setOnClickListener((v)->{
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Sets the switch's initial look from the stored flag; the click branches below repeat the
        // same three view updates, so all three places must change together.
        if(adclose){
            binding.clIndividuation.setBackgroundResource(R.drawable.bg_checkbox_open);
            binding.civOpenIndividuation.setVisibility(View.VISIBLE);
            binding.civCloseIndividuation.setVisibility(View.GONE);
        }else{
            binding.clIndividuation.setBackgroundResource(R.drawable.bg_checkbox_close);
            binding.civOpenIndividuation.setVisibility(View.GONE);
            binding.civCloseIndividuation.setVisibility(View.VISIBLE);
        }
        // A tap inverts adclose, redraws the switch and then persists it. For example, stored true
        // becomes false, updateData gets "0", the close drawable and icon are shown, and
        // UpdateAdClose(false) is written.
        binding.clIndividuation.setOnClickListener((v)->{
            if(adclose){
                adclose = false;
                updateData("0");
                binding.clIndividuation.setBackgroundResource(R.drawable.bg_checkbox_close);
                binding.civOpenIndividuation.setVisibility(View.GONE);
                binding.civCloseIndividuation.setVisibility(View.VISIBLE);
            }else{
                adclose = true;
                updateData("1");
                binding.clIndividuation.setBackgroundResource(R.drawable.bg_checkbox_open);
                binding.civOpenIndividuation.setVisibility(View.VISIBLE);
                binding.civCloseIndividuation.setVisibility(View.GONE);
            }
            datahelper.UpdateAdClose(adclose);
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void updateData(String adclose) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from system settings, so the switch always
        // matches the current permission.
        if (datahelper.isNotificationEnabled(getApplicationContext())){
            bCheck = true;
            binding.clOpen.setBackgroundResource(R.drawable.bg_checkbox_open);
            binding.civOpen.setVisibility(View.VISIBLE);
            binding.civClose.setVisibility(View.GONE);
            // JPush is resumed or stopped to follow the permission.
            JPushInterface.resumePush(getApplicationContext());
            String mStatus = "1";
            // Only the enabled branch reports to the server; the disabled branch sends nothing.
            saveInfo(mStatus);
        }else{
            bCheck = false;
            binding.clOpen.setBackgroundResource(R.drawable.bg_checkbox_close);
            binding.civOpen.setVisibility(View.GONE);
            binding.civClose.setVisibility(View.VISIBLE);
            JPushInterface.stopPush(getApplicationContext());
        }
    }

    private void saveInfo(String mStatus) {
        // Skips the request when the stored token is empty.
        if(!DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
            NetThread statusThread = new NetThread(myHandler);
            // Code 18 is the value myHandler's case 18 handles. mStatus goes in the ninth argument
            // and the other fields are empty strings.
            statusThread.SetMyInfo(18,
                    DataHelper.getInstance().getUserinfo().getToken(),
                    "", "",
                    "", "","",
                    "", mStatus, "");
            statusThread.start();
        }
    }

    /**
     * Created while the activity is constructed on the main thread, so messages from the network
     * thread are handled there.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Drops replies that arrive after the activity is finishing or destroyed, so views are
            // not touched once they are gone.
            if (isFinishing() || isDestroyed()) {
                return;
            }
            switch(msg.what){
                case 0:
                    msg.getData().getString("json");
                    break;
                case 18:
                    parseSaveJson(msg.getData().getString("json"));
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Returns with no feedback on null, empty or invalid JSON. The server's data text is shown
     * only when the code is 200 and data is non-null.
     */
    private void parseSaveJson(String json) {
        if(json==null||json.equals("")){
            return;
        }
        if(!GsonCodeUtil.getInstance().isJSONValid(json)){
            return;
        }
        Gson gson = new Gson();
        ResultData config = gson.fromJson(json, ResultData.class);
        if(config==null){
        }else{
            if(config.getData() != null && config.getCode() == 200){
                GlobalToast.showToast(config.getData());
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Forwards intents delivered to an existing instance to push tracking, matching the call
        // in onCreate.
        TAPushTrackHelper.onNewIntent(this, intent);
    }
}
