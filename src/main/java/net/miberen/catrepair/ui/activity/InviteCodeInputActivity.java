/*
 * Shows the invite-code entry screen, where both the skip text and the back icon simply close the
 * activity. Network results arrive through myHandler as Messages carrying a "json" string in their
 * data Bundle. A message with what equal to INPUTCODE is passed to getJson, which hands any
 * non-empty text to the shared code parser. getInviteCode starts a NetThread that reports back to
 * this handler, but only when the stored user token is non-empty.
 */
package net.miberen.catrepair.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.appcompat.app.AppCompatActivity;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import net.miberen.catrepair.R;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.ActivityInvitecodeinputBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.NetUtil;

/**
 * 邀请码填写页面
 * */
public class InviteCodeInputActivity extends AppCompatActivity {
    private ActivityInvitecodeinputBinding binding;
    /**
     * Message code the handler routes to getJson.
     */
    private static final int INPUTCODE = 100;

    /**
     * Created when the activity is constructed on the main thread, so its messages are handled on
     * the main looper.
     */
    Handler myHandler = new Handler()
    {
        public void handleMessage (Message msg)   {//必须要重写该方法
            // Drops results that arrive after the activity has started closing, so no view or
            // parser work runs on a dead screen.
            if (isFinishing()||isDestroyed()) { return; }
            switch(msg.what)
            {
                // What code 0 reads the JSON but does nothing with it.
                case 0: {
                    Bundle bundle = msg.getData();
                    String json = bundle.getString("json");
                    break;
                }
                case INPUTCODE: {
                    Bundle bundle = msg.getData();
                    String json = bundle.getString("json");
                    getJson(json);
                    break;
                }
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);
        NetUtil.setWindowStatusBarColor(this, R.color.transparent);
        binding=ActivityInvitecodeinputBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
    }
    private void initView() {
        binding.tvJumpe.setOnClickListener(v -> {
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.ivLeft.setOnClickListener(v -> {
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void getInviteCode() {
        // The network thread starts only for a user with a non-empty token; otherwise the call
        // does nothing.
        if(!DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
            new NetThread(myHandler).start();
        }

    }
    private void getJson(String json){
        if(!isFinishing()&&!isDestroyed()) {
            // Null or empty responses are ignored; any other text goes to GsonCodeUtil.parseCode.
            if (json == null || "".equals(json)) { return; }
            GsonCodeUtil.getInstance().parseCode(json);
            return;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        TAPushTrackHelper.onNewIntent(this, intent);
    }
}
