/*
 * Sizes its window to part of the screen width on a transparent background and shows the stored
 * user's phone number above the code input. Every click handler reports the click to ThinkingData
 * auto-tracking after its own work, and the close icon dismisses directly. All other outcomes go
 * through the ClickListener given to setListener; without one, taps do nothing beyond the
 * countdown and the empty-code toast.
 */
package net.miberen.catrepair.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.DialogPhonecodeBinding;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.util.MXCountDownTimerUtils;

/**
 * Asks for the SMS code sent to the logged-in user's phone before an account action. 发送 asks the
 * listener for a code (retryCode) and starts a 60 s countdown; 确定 hands the typed code to
 * destroy(code). The listener closes the dialog.
 */
public class PhoneCodeDialog extends Dialog {
    private static final float SCALE_WIDTH = 0.85f;
    private Context context;
    private DialogPhonecodeBinding binding;
    private ClickListener listener;
    private MXCountDownTimerUtils countDownTimer;

    public PhoneCodeDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent window background, so only the inflated layout's own shape shows.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        binding = DialogPhonecodeBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        Window window = getWindow();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        // For example, a 1080 px wide screen gives a 918 px wide dialog; the cast drops any
        // fraction.
        params.width = (int) (dm.widthPixels * SCALE_WIDTH);
        window.setAttributes(params);

        binding.phoneNum.setText(DataHelper.getInstance().getUserinfo().getPhone());
        binding.ivClose.setOnClickListener(v -> {
            dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.tvSend.setOnClickListener(v -> {
            if (listener != null) {
                listener.retryCode();
            }
            // Runs 60000 ms in steps of 1000 ms and acts on tvSend; the field keeps the latest
            // timer so onDetachedFromWindow can cancel it.
            countDownTimer = new MXCountDownTimerUtils(context, binding.tvSend, 60000, 1000);
            countDownTimer.start();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.tvSure.setOnClickListener(v -> {
            String code = binding.edInputCode.getText().toString().trim();
            // The code is trimmed first, so input made only of spaces counts as empty and never
            // reaches the listener.
            if ("".equals(code)) {
                GlobalToast.showToastShort("请输入验证码");
            } else if (listener != null) {
                listener.destroy(code);
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The countdown stops with the window, so it no longer ticks against tvSend.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    public interface ClickListener {
        void destroy(String code);

        void retryCode();
    }
}
