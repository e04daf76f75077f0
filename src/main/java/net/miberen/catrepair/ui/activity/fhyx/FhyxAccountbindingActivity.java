/*
 * Binds an account by phone number and SMS code: the phone field is filled from stored user info,
 * and the login button is enabled only while the code field holds non-blank text. Sending a code
 * and logging in each start a NetThread that reports back to myHandler with what 121 or 12 and the
 * reply under "json". The handler passes that reply to getCodeJsonData or getLoginJsonData. An
 * accepted code request starts a 60-second countdown that blocks further sends through isCounting.
 * A login reply with status 1 stores the returned token on the user info, sets result code 100 and
 * finishes.
 */
package net.miberen.catrepair.ui.activity.fhyx;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import com.google.gson.Gson;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.fhyx.FhyxCodeData;
import net.miberen.catrepair.data.fhyx.FhyxLoginResultData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.ActivityFhyxaccountbindingBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.util.NetUtil;

public class FhyxAccountbindingActivity extends AppCompatActivity {
    private ActivityFhyxaccountbindingBinding binding;
    private CountDownTimer countDownTimer;
    /**
     * Set by startCountdown and cleared only in the timer's onFinish; while true, taps on the
     * send-code view return at once.
     */
    private boolean isCounting = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);
        NetUtil.setWindowStatusBarColor(this, R.color.transparent);
        binding = ActivityFhyxaccountbindingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        binding.left.setOnClickListener((View v) -> {
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        // 验证码输入框的文本变化监听器
        binding.edCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-evaluated on every edit so the login button's enabled state and look follow
                // the current code text.
                checkLoginButtonState();
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });

        // 发送验证码
        binding.tvInputNum.setOnClickListener((View v) -> {
            sendVerificationCode();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        // 登录
        binding.tvLogin.setOnClickListener((View v) -> {
            handleLogin();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        //设置手机号
        if(DataHelper.getInstance().getUserinfo()!=null) {
            binding.tvInputPhoneNum.setText(DataHelper.getInstance().getUserinfo().getPhone());
        }

        // 初始检查登录按钮状态
        checkLoginButtonState();
    }

    /**
     * Enabled only when the code has non-whitespace text: "  " trims to empty and disables the
     * button, while " 12 " enables it. The same flag picks the text colour and background.
     */
    private void checkLoginButtonState() {
        // 检查验证码输入框是否为空
        boolean codeNotEmpty = !binding.edCode.getText().toString().trim().isEmpty();

        // 当验证码不为空时，登录按钮才可用
        boolean isEnabled = codeNotEmpty;

        binding.tvLogin.setEnabled(isEnabled);

        // 根据可用状态更改按钮外观
        if (isEnabled) {
            binding.tvLogin.setTextColor(getResources().getColor(R.color.white));
            binding.tvLogin.setBackgroundResource(R.drawable.bg_binding_comfirm_sure);
        } else {
            binding.tvLogin.setTextColor(getResources().getColor(R.color.dn_color_binding_confirm));
            binding.tvLogin.setBackgroundResource(R.drawable.bg_binding_comfirm);
        }
    }

    private void handleLogin() {
        // Returns without a request while the button is disabled, which matches the blank-code
        // state set by checkLoginButtonState.
        if (!binding.tvLogin.isEnabled()) {
            return;
        }

        String phone = binding.tvInputPhoneNum.getText().toString();
        String code = binding.edCode.getText().toString().trim();

        if (phone.isEmpty()) {
            GlobalToast.showToast("请输入手机号码");
            return;
        }

        if (code.isEmpty()) {
            GlobalToast.showToast("请输入验证码");
            return;
        }
        //隐藏键盘
        hideKeyboard();

        // 调用登录接口
        NetThread netthread = new NetThread(myHandler);
        netthread.getFhyxLogin(12, phone, code,DataHelper.getInstance().getUserinfo().getToken());
        netthread.start();
    }
    /**
     * Acts only on a parsed reply with code 200 and a non-null data object. Any message in it is
     * toasted, and status 1 saves the inner token when the inner data is present, sets result 100
     * and closes the screen. Other statuses leave the screen open, and empty or unparsable replies
     * are ignored without feedback.
     */
    private void getLoginJsonData(String json) {
        if(json==null||json.isEmpty()){
            return;
        }
        try{
            FhyxLoginResultData data=new Gson().fromJson(json,FhyxLoginResultData.class);
            if(data!=null&&data.getCode()==200&&data.getData()!=null){
                if(data.getData().getMsg()!=null&&!data.getData().getMsg().isEmpty()){
                    GlobalToast.showToastSafe(data.getData().getMsg());
                }
                if(data.getData().getStatus()==1){
                    if(data.getData().getData()!=null){
                        DataHelper.getInstance().getUserinfo().setFhyxToken(data.getData().getData().getToken());
                    }
                    setResult(100);
                    finish();
                }
            }
        }catch (Exception e){
        }
    }
    private void sendVerificationCode() {
        if (isCounting) {
            return; // 正在倒计时，不允许再次发送
        }

        hideKeyboard();

        String phone = binding.tvInputPhoneNum.getText().toString();
        if (phone.isEmpty()) {
            GlobalToast.showToast("请输入手机号码");
            return;
        }

        // 调用获取验证码接口
        NetThread netthread = new NetThread(myHandler);
        netthread.getPhoneCode(121, phone,DataHelper.getInstance().getUserinfo().getToken());
        netthread.start();

    }
    /**
     * An empty reply or a parse failure shows the generic error toast. With code 200 and data
     * present, status 1 starts the countdown, and any non-empty message is shown whatever the
     * status, so a refused request can still explain itself.
     */
    private void getCodeJsonData(String json) {
        if (json == null || json.isEmpty()) {
            GlobalToast.showToast("出错啦 请稍后再试！");
        } else {
            try {
                FhyxCodeData data = new Gson().fromJson(json, FhyxCodeData.class);
                if (data != null && data.getCode() == 200 && data.getData() != null) {
                    if(data.getData().getStatus()==1){
                        startCountdown();
                    }
                    if(data.getData().getMsg()!=null&&!data.getData().getMsg().isEmpty()){
                        GlobalToast.showToast(data.getData().getMsg());
                    }
                }

            } catch (Exception e) {
                GlobalToast.showToast("出错啦 请稍后再试！");
            }
        }
    }
    /**
     * Cancels any running timer first so only one countdown writes to the send view. The timer
     * runs 60000 ms in 1000 ms steps, and each tick shows whole seconds left by integer division,
     * e.g. 45300 ms remaining displays "45s".
     */
    private void startCountdown() {
        isCounting = true;

        // 取消之前的计时器
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // 创建新的计时器
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 更新文本：显示剩余秒数
                binding.tvInputNum.setText((millisUntilFinished / 1000) + "s");
                binding.tvInputNum.setTextColor(getResources().getColor(R.color.dn_color_80));
            }

            @Override
            public void onFinish() {
                // 倒计时结束
                isCounting = false;
                // Sending becomes possible again only from here.
                binding.tvInputNum.setText("重新获取");
                binding.tvInputNum.setTextColor(getResources().getColor(R.color.dn_color_80));
            }
        }.start();
    }
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // With no focused view there is no window token to pass, so the keyboard is left as is.
        if (imm != null && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 清理计时器资源
        if (countDownTimer != null) {
            // Cancelling stops further ticks from writing to the views of a destroyed screen.
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * creates the activity. Replies that arrive after the screen is finishing or destroyed are
     * dropped before any parsing or UI work.
     */
    Handler myHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(isDestroyed()||isFinishing()){
                return;
            }
            String json;
            switch (msg.what){
                case 12:
                    json=msg.getData().getString("json");
                    getLoginJsonData(json);
                    Log.e("msg", "登录 THREAD_LOGON");
                    break;
                case 121:
                    json=msg.getData().getString("json");
                    getCodeJsonData(json);
                    Log.e("msg", "验证码 THREAD_CODE "+ json);
                    break;
                case 0:
                    json=msg.getData().getString("json");
                    break;
            }
            super.handleMessage(msg);
        }
    } ;
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        TAPushTrackHelper.onNewIntent(this, intent);
    }
}
