/*
 * Drives a resend button with a CountDownTimer. On each tick the TextView is made unclickable and
 * shows the remaining whole seconds plus the timeend suffix, in the disabled colour and
 * background. onFinish restores showText, clickability and the enabled colour and background. The
 * public fields can be changed before start() to restyle the button.
 */
package net.miberen.catrepair.util;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

import net.miberen.catrepair.R;

public class MXCountDownTimerUtils extends CountDownTimer {
    private TextView mTextView;

    public String showText = "重新发送验证码";
    public int sourceBKColor = R.drawable.btn_dialog_codesend;
    public int sourceDisBKColor = R.drawable.btn_login_code_dis;
    public String textColor = "#ffffff";
    public String textDisColor = "#a0a0a0";

    public String timepre = "";
    public String timeend = "重新发送";

    public MXCountDownTimerUtils(Context context, TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
        // These assignments override the field initializers, so other texts must be set afterwards
        // through setShowMsg or the fields.
        showText = "重新发送";
        timeend = "重新发送";
    }

    public void setShowMsg(String showText, String timeend) {
        this.showText = showText;
        this.timeend = timeend;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        // Integer division truncates, so 59999 ms remaining shows as 59.
        mTextView.setText(millisUntilFinished / 1000 + "秒后" + timeend);
        mTextView.setTextColor(Color.parseColor(textDisColor)); // 禁用状态下的颜色
        mTextView.setBackgroundResource(sourceDisBKColor); // 禁用状态下背景
    }

    @Override
    public void onFinish() {
        mTextView.setText(showText);
        mTextView.setClickable(true);
        mTextView.setTextColor(Color.parseColor(textColor)); // 可用状态下的颜色
        mTextView.setBackgroundResource(sourceBKColor); // 可用状态下背景
    }
}
