/*
 * Reads the scanned code and user name from the extras, then waits for confirm or cancel. Confirm
 * sends the code, the current user's token and the action "login" through a NetThread that is
 * given myHandler. The reply arrives on the main looper as a message with what QR_LOGIN and the
 * JSON under "json". parseLogin then either closes the page or shows the message and enables
 * confirm again.
 */
package net.miberen.catrepair.camera;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import org.json.JSONObject;

import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.ActivityCaptureResultBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalToast;

/**
 * 扫码登录确认页：extras code 为扫到的二维码内容，name 为当前用户名。
 * 确认后把二维码交给 /qr-code 登录电脑端，取消则直接关闭。
 */
public class CaptureResultActivity extends AppCompatActivity {

    /**
     * Tags the request and is matched against msg.what when the reply arrives.
     */
    private static final int QR_LOGIN = 1;

    private ActivityCaptureResultBinding binding;
    private String code;

    /**
     * Bound to the main looper, so parseLogin can touch views even though the request runs on
     * another thread.
     */
    private final Handler myHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // A reply that arrives after the page has closed is dropped, with no toast and no view
            // changes.
            if (isFinishing() || isDestroyed()) {
                return;
            }
            if (msg.what == QR_LOGIN) {
                parseLogin(msg.getData().getString("json"));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCaptureResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        code = getIntent().getStringExtra("code");
        String name = getIntent().getStringExtra("name");
        binding.userName.setText(name == null ? "" : name);
        binding.popOk.setText("确认登录");
        binding.cancelLogin.setText("取消登录");

        binding.left.setOnClickListener(v -> {
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.cancelLogin.setOnClickListener(v -> {
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.popOk.setOnClickListener(v -> {
            confirmLogin();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void confirmLogin() {
        // An empty or missing code stops here with a toast and sends no request.
        if (TextUtils.isEmpty(code)) {
            GlobalToast.showToastShort("二维码无效");
            return;
        }
        // Blocks a second request while one is pending; parseLogin enables the button again on
        // every reply.
        binding.popOk.setClickable(false);
        NetThread thread = new NetThread(myHandler);
        thread.SetCodeScanLogin(QR_LOGIN, DataHelper.getInstance().getUserinfo().getToken(), "login", code);
        thread.start();
    }

    /**
     * code 200 为登录成功并关闭本页，其余显示 msg，可再次确认
     */
    private void parseLogin(String json) {
        binding.popOk.setClickable(true);
        try {
            JSONObject object = new JSONObject(json);
            // A missing code reads as 0 and counts as failure; any exception while parsing,
            // including null json, shows the generic failure toast.
            if (object.optInt("code") == 200) {
                GlobalToast.showToastShort("登录成功");
                finish();
            } else {
                String msg = object.optString("msg");
                GlobalToast.showToastShort(TextUtils.isEmpty(msg) ? "登录失败" : msg);
            }
        } catch (Exception e) {
            GlobalToast.showToastShort("登录失败");
        }
    }
}
