/*
 * Shows the dialog where a login verification code is entered, 85% of the screen width wide on a
 * transparent background. A countdown bound to the send view starts as soon as the dialog is
 * created. Pressing send asks the listener to resend the code and starts a fresh countdown. Once
 * the input holds six characters the code goes to the listener's jumpLogin, and the current
 * countdown is cancelled when the dialog leaves the window.
 */
package net.miberen.catrepair.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import net.miberen.catrepair.databinding.DialogLogincodeBinding;
import net.miberen.catrepair.util.MXCountDownTimerUtils;

public class LoginCodeDialog extends Dialog {

    private DialogLogincodeBinding binding;
    // 屏幕宽高比例
    private static final float SCALE_WIDTH = 0.85f;
    private static final float SCALE_HEIGHT = 0.35f;
    private Context context;
    private LoginCodeListener listener;
    /**
     * Holds only the most recently started timer, and that is the one onDetachedFromWindow
     * cancels.
     */
    private MXCountDownTimerUtils countDownTimer;

    public LoginCodeDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        //设置dialog背景透明
        window.setBackgroundDrawableResource(android.R.color.transparent);
        binding = DialogLogincodeBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        // 设置对话框宽度
        setDialogSize(context);
        // Started in onCreate, so the countdown runs from the moment the dialog is created,
        // without any tap on send.
        countDownTimer = new MXCountDownTimerUtils(context, binding.tvSend, 60000, 1000);
        countDownTimer.start();

        binding.ivClose.setOnClickListener(v -> {
            dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        binding.acivVerificodePhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //验证码 限定为6位
                if (s != null && s.length() == 6) {
                    // Fires whenever the text length becomes exactly six, so deleting from seven
                    // back to six characters, or replacing a digit, submits again. Shorter or
                    // longer input sends nothing.
                    String phoneCode = s.toString();
                    listener.jumpLogin(phoneCode);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The listener is asked to resend before the new countdown replaces the one held in
        // countDownTimer.
        binding.tvSend.setOnClickListener(v -> {
            if (listener != null) {
                listener.retryCode();
            }
            countDownTimer = new MXCountDownTimerUtils(context, binding.tvSend, 60000, 1000);
            countDownTimer.start();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void setDialogSize(Context context) {
        Window window = getWindow();
        // 获得手机屏幕的信息：宽、高
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // 设置对话框的宽度
        WindowManager.LayoutParams params = window.getAttributes();
        // 设置为屏幕的0.85宽度，当然也可以自定义一个固定的数值，不过需要考虑屏幕的适配问题
        params.width = (int) (screenWidth * SCALE_WIDTH);
        // Width is the screen width times 0.85, cut to an int, so a 1080 px wide screen gives a
        // 918 px dialog.
        window.setAttributes(params);
    }

    public void setListener(LoginCodeListener listener) {
        this.listener = listener;
    }

    public interface LoginCodeListener {

        void jumpLogin(String code);

        void retryCode();
    }
}
