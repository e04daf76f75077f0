/*
 * Shows and toggles whether the signed-in user accepts private messages, and links to the block
 * list screen. onCreate fetches the profile on a NetThread, and the reply comes back through
 * myHandler with code 20. It is parsed there and sets the switch drawable and icons. Tapping the
 * switch updates the view at once and posts the opposite value with code 18. A successful save
 * toasts the server's text and fetches the profile again, which rebinds the switch to the fresh
 * value.
 */
package net.miberen.catrepair.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import com.google.gson.Gson;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.MyInfoData;
import net.miberen.catrepair.data.ResultData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.ActivityPrivatemessageSettingBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.NetUtil;

// 私信设置
public class PrivateMessageSettingsActivity extends AppCompatActivity {

    private ActivityPrivatemessageSettingBinding binding;

    private boolean adclose = true;

    private DataHelper datahelper;

    /**
     * Receives NetThread replies on the thread that created it, which is the main thread here,
     * keyed by the request code passed to each call: 20 is the profile fetch and 18 the save.
     * Replies that arrive after the screen is finishing or destroyed are dropped, so no views are
     * touched then.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (PrivateMessageSettingsActivity.this.isFinishing() || PrivateMessageSettingsActivity.this.isDestroyed()) {
                return;
            }
            String json;
            switch (msg.what) {
                case 0:
                    json = msg.getData().getString("json");
                    break;
                case 20:
                    json = msg.getData().getString("json");
                    parseInfoJson(json);
                    break;
                case 18:
                    json = msg.getData().getString("json");
                    parseSaveJson(json);
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);
        NetUtil.setWindowStatusBarColor(PrivateMessageSettingsActivity.this, R.color.transparent);
        binding = ActivityPrivatemessageSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        getMyInfo();

    }


    private void initView() {
        binding.left.setOnClickListener(view -> {
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.setBlackList.setOnClickListener(view -> {
            Intent intent = new Intent(this, BlackListActivity.class);
            startActivity(intent);
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * 获取个人信息
     */
    public void getMyInfo() {
        // Without a token no request is made, so the switch keeps its layout default and never
        // gets a click listener, because only initData sets one.
        if (DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
            return;
        }
        NetThread mythread = new NetThread(myHandler);
        mythread.getMyInfo(20, DataHelper.getInstance().getUserinfo().getToken());
        mythread.start();

    }

    /**
     * 解析获取个人信息接口
     */
    private void parseInfoJson(String json) {
        if (json == null || "".equals(json))
            return;

        int code = GsonCodeUtil.getInstance().parseCode(json);
        // Only replies with code 200 go on; the code is read from the raw JSON before the full
        // Gson parse.
        if (code != 200) return;

        Gson gson = new Gson();
        final MyInfoData myInfodata = gson.fromJson(json, MyInfoData.class);
        if (myInfodata == null || myInfodata.getData() == null)
            return;
        initData(myInfodata);
    }

    /**
     * 显示用户个人信息
     */
    private void initData(final MyInfoData data) {
        // A personal value of 1 means private messages are open; any other value is shown as
        // closed.
        if (data.getData().getPersonal() == 1) {
            binding.clOpen.setBackgroundResource(R.drawable.bg_checkbox_open);
            binding.civOpen.setVisibility(View.VISIBLE);
            binding.civClose.setVisibility(View.GONE);
        } else {
            binding.clOpen.setBackgroundResource(R.drawable.bg_checkbox_close);
            binding.civOpen.setVisibility(View.GONE);
            binding.civClose.setVisibility(View.VISIBLE);
        }
        // The listener reads the value from the fetched data, which a tap does not change, so the
        // direction of the next toggle updates only when a successful save triggers a new fetch
        // and initData installs a new listener. Example: with personal 1, a tap shows the closed
        // state and sends "2".
        binding.clOpen.setOnClickListener(view -> {
            if (data.getData().getPersonal() == 1) {
                binding.clOpen.setBackgroundResource(R.drawable.bg_checkbox_close);
                binding.civOpen.setVisibility(View.GONE);
                binding.civClose.setVisibility(View.VISIBLE);
                saveInfo("2");
            } else {
                binding.clOpen.setBackgroundResource(R.drawable.bg_checkbox_open);
                binding.civOpen.setVisibility(View.VISIBLE);
                binding.civClose.setVisibility(View.GONE);
                saveInfo("1");
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });

    }

    /**
     * 个人信息接口
     */
    private void saveInfo(String isopen) {
        if (DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
            return;
        }
        // Only isopen carries content in this request; every other profile field is sent as an
        // empty string.
        String nickname = "";
        String imgfile = "";
        String imgfile1 = "";
        String imgfile2 = "";
        String refer = "";

        NetThread mythread = new NetThread(myHandler);
        mythread.SetMyInfo(18, DataHelper.getInstance().getUserinfo().getToken(), (nickname), (imgfile), (imgfile1),
                (imgfile2), (refer), (isopen), "", "");
        mythread.start();
    }


    private void parseSaveJson(String json) {
        if (json == null || "".equals(json))
            return;
        // Invalid JSON is ignored before Gson parsing.
        if (!GsonCodeUtil.getInstance().isJSONValid(json)) {
            return;
        }
        Gson gson = new Gson();
        ResultData resultData = gson.fromJson(json, ResultData.class);
        // A reply with no data field shows no toast, even when its code is an error.
        if (resultData == null || resultData.getData() == null)
            return;
        if (resultData.getCode() == 200) {
            GlobalToast.showToast(resultData.getData());
            // Re-fetching refreshes the data object that the switch listener reads.
            getMyInfo();
        } else {
            GlobalToast.showToast(resultData.getMsg());
        }
    }

    /**
     * 数数onNewIntent埋点
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        TAPushTrackHelper.onNewIntent(this, intent);
    }
}
