/*
 * Shows a two-button confirmation dialog with a title, a message and custom button labels on a
 * transparent background, sized to a fraction of the screen width. The text comes from the
 * five-argument constructor. onCreate inflates the layout, sizes the window, wires the close icon
 * and calls initView to fill in the text and wire both buttons. Every button first dismisses the
 * dialog, then reports to the optional ClickDiaogIntface listener, then passes the view to the
 * ThinkingData click tracker.
 */
package net.miberen.catrepair.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import net.miberen.catrepair.databinding.DialogDoublebuttonLayoutBinding;

public class CustomDoubleButtomDialog extends Dialog {
    private String title;
    private String msg;
    private String btnSure, btnCanel;
    private DialogDoublebuttonLayoutBinding binding;
    /**
     * Kept from the constructor because setDialogSize reads the display metrics through it.
     */
    private Context context;

    // 屏幕宽高比例
    private static final float SCALE_WIDTH = 0.8f;

    /**
     * With this constructor the text fields stay null, so the title, message and both button
     * labels show as empty text.
     */
    public CustomDoubleButtomDialog(Context context) {
        super(context);
        this.context = context;
    }

    public CustomDoubleButtomDialog(Context context, String title, String msg, String btnSure, String btnCanel) {
        super(context);
        this.context = context;
        this.title = title;
        this.msg = msg;
        this.btnSure = btnSure;
        this.btnCanel = btnCanel;
    }


    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        //设置dialog背景透明
        window.setBackgroundDrawableResource(android.R.color.transparent);
        binding = DialogDoublebuttonLayoutBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        // 设置对话框宽度
        setDialogSize(context);

        // The close icon counts as a cancel: it dismisses and calls clickCancel, the same as the
        // cancel button.
        binding.imgClose.setOnClickListener(v -> {
            dismiss();
            if (clickDiaogIntface != null) {
                clickDiaogIntface.clickCancel();
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        initView();
    }

    private void initView() {
        binding.title.setText(title);
        binding.message.setText(msg);

        binding.positiveButton.setText(btnSure);
        binding.tvCancel.setText(btnCanel);

        binding.positiveButton.setOnClickListener(v -> {
            dismiss();
            if (clickDiaogIntface != null) {
                clickDiaogIntface.clickSure();
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.tvCancel.setOnClickListener(v -> {
            dismiss();
            if (clickDiaogIntface != null) {
                clickDiaogIntface.clickCancel();
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


    private void setDialogSize(Context context) {
        Window window = this.getWindow();
        // 获得手机屏幕的信息：宽、高
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // 设置对话框的宽度
        WindowManager.LayoutParams params = window.getAttributes();
        // 设置为屏幕的0.8宽度，当然也可以自定义一个固定的数值，不过需要考虑屏幕的适配问题
        params.width = (int) (screenWidth * SCALE_WIDTH);
        // Width is the screen width times 0.8, cut to an int, so a 1080 px wide screen gives an
        // 864 px dialog. Only the width is changed here.
        window.setAttributes(params);
    }

    /**
     * Set through setClickDiaogIntface and may stay null; each click handler checks it before
     * calling, so clicks still dismiss without a listener.
     */
    private ClickDiaogIntface clickDiaogIntface;

    public void setClickDiaogIntface(ClickDiaogIntface clickDiaogIntface) {
        this.clickDiaogIntface = clickDiaogIntface;
    }


    public interface ClickDiaogIntface {
        void clickSure();

        void clickCancel();
    }


}
