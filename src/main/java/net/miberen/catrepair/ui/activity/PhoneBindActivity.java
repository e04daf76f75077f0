/*
 * Screen for entering a phone number and a verification code. A watcher on the phone field enables
 * the send button only while PhoneVerifyUtil accepts the number; pressing that button checks the
 * length again and shows LoginCodeDialog. A separate send-code button starts a one-minute
 * countdown and opens the same dialog, whose entered code goes to checkoutCode. Any countdown
 * still running is cancelled in onDestroy.
 */
package net.miberen.catrepair.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import net.miberen.catrepair.R;
import net.miberen.catrepair.databinding.ActivityPhonebindBinding;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.ui.dialog.LoginCodeDialog;
import net.miberen.catrepair.util.MXCountDownTimerUtils;
import net.miberen.catrepair.util.NetUtil;
import net.miberen.catrepair.util.PhoneVerifyUtil;

public class PhoneBindActivity extends AppCompatActivity {

    /**
     * Holds the most recently started countdown; each press creates a new one, and onDestroy
     * cancels only this latest one.
     */
    private MXCountDownTimerUtils countDownTimer;//倒计时

    private ActivityPhonebindBinding binding;

    int type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);

        NetUtil.setWindowStatusBarColor(this, R.color.transparent);

        binding=ActivityPhonebindBinding.inflate(getLayoutInflater());
        View view=binding.getRoot();
        setContentView(view);

        initView();
    }

    private void initView(){
        binding.left.setOnClickListener(v -> {
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.tvSendReadyCode.setOnClickListener(v -> {//点击获取验证码时
            // The timer is given tvSendReadyCode and runs for 60 000 ms in 1000 ms steps, which is
            // 60 ticks.
            countDownTimer = new MXCountDownTimerUtils(PhoneBindActivity.this, binding.tvSendReadyCode, 60 * 1000, 1000);
            countDownTimer.start();
            LoginCodeDialog loginCodeDialog = new LoginCodeDialog(PhoneBindActivity.this);
            loginCodeDialog.setListener(new LoginCodeDialog.LoginCodeListener() {
                @Override
                public void jumpLogin(String codeNum) {
                    // The code typed into the dialog is passed on to checkoutCode.
                    checkoutCode(codeNum);
                }

                @Override
                public void retryCode() {
                }
            });
            // Not cancelable, so back presses and outside taps do not close the dialog.
            loginCodeDialog.setCancelable(false);
            loginCodeDialog.show();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.edInputPhoneNum.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,//文本改变前触发
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,//正在输入时触发
                                      int count) {
                if (s == null) {
                    return;
                }
                // Checked again on every edit: the button turns blue and clickable when the number
                // passes PhoneVerifyUtil, and gray and unclickable otherwise.
                if (PhoneVerifyUtil.getInstance().verifyPhoneNum(s.toString())) {
                    binding.tvSendNewCode.setBackgroundResource(R.drawable.btn_login_blue);
                    binding.tvSendNewCode.setClickable(true);
                } else {
                    binding.tvSendNewCode.setClickable(false);
                    binding.tvSendNewCode.setBackgroundResource(R.drawable.btn_login_gray);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {//文本改变后触发

            }
        });
        binding.tvSendNewCode.setOnClickListener(v -> {
            // A second check by length only: exactly 11 characters opens the code dialog and hides
            // the keyboard, and any other length shows a format-error toast.
            if (binding.edInputPhoneNum.getText().length() == 11) {
                LoginCodeDialog loginCodeDialog = new LoginCodeDialog(PhoneBindActivity.this);
                loginCodeDialog.setListener(new LoginCodeDialog.LoginCodeListener() {
                    @Override
                    public void jumpLogin(String codeNum) {
                    }

                    @Override
                    public void retryCode() {

                    }
                });
                loginCodeDialog.setCancelable(false);
                loginCodeDialog.show();
                closeKeyboard();
            } else {
                GlobalToast.showToastShort("手机号码格式错误");
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void closeKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Uses the decor view's window token, so the keyboard is hidden whichever field has focus.
        inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so it does not keep ticking against the view of a closed
        // screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
    private void checkoutCode(String code){

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        TAPushTrackHelper.onNewIntent(this, intent);
    }
}
