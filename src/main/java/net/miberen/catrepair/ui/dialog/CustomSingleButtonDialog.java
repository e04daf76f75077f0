/*
 * Shows a one-button notice dialog with a title, a message and a button label on a transparent
 * background, 80% of the screen width wide. onCreate inflates the layout, sizes the window, makes
 * the close icon dismiss, then initView fills in the text and wires the button to the optional
 * ClickDiaogIntface listener. Each click is also passed to the ThinkingData click tracker.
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

import net.miberen.catrepair.databinding.DialogSinglebuttonLayoutBinding;

public class CustomSingleButtonDialog extends Dialog {
    private String title;
    private String msg;
    private String btnMsg;
    private DialogSinglebuttonLayoutBinding binding;
    private Context context;

    // 屏幕宽高比例
    private static final float SCALE_WIDTH = 0.8f;

    public CustomSingleButtonDialog(Context context) {
        super(context);
        this.context = context;
    }

    public CustomSingleButtonDialog(Context context, String title, String msg, String btnMsg) {
        super(context);
        this.context = context;
        this.title = title;
        this.msg = msg;
        this.btnMsg = btnMsg;
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        //设置dialog背景透明
        window.setBackgroundDrawableResource(android.R.color.transparent);
        binding = DialogSinglebuttonLayoutBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        // 设置对话框宽度
        setDialogSize(context);
        // The close icon only dismisses and tells the listener nothing, since the interface has no
        // cancel callback.
        binding.imgClose.setOnClickListener(v -> {
            dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        initView();
    }

    private void initView() {
        binding.title.setText(title);
        binding.message.setText(msg);
        binding.positiveButton.setText(btnMsg);
        // Unlike the close icon, the button does not dismiss, so the dialog stays open unless the
        // listener's clickSure closes it.
        binding.positiveButton.setOnClickListener(v -> {
            if (clickDiaogIntface != null) {
                clickDiaogIntface.clickSure();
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
        // 864 px dialog. Only the width is set.
        window.setAttributes(params);
    }

    private ClickDiaogIntface clickDiaogIntface;

    public void setClickDiaogIntface(ClickDiaogIntface clickDiaogIntface) {
        this.clickDiaogIntface = clickDiaogIntface;
    }


    public interface ClickDiaogIntface {
        void clickSure();

    }


}
