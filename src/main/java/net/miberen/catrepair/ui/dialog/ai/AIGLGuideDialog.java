/*
 * Provides a bottom-positioned Dialog that its Builder assembles. create inflates the popup
 * layout, applies the Dialog theme and returns the dialog without showing it. The caller's
 * DialogInterface.OnClickListener is the only callback. It receives the dialog and -1 both when
 * the image is tapped and when the dialog is dismissed.
 */
package net.miberen.catrepair.ui.dialog.ai;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import net.miberen.catrepair.R;

public class AIGLGuideDialog extends Dialog {
    public AIGLGuideDialog(Context context) {
        super(context);
    }

    public AIGLGuideDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;         //上下文对象
        private DialogInterface.OnClickListener clickListener;  //按钮点击监听
        private View contentView;

        //构造方法，传入并实例化上下文对象
        public Builder(Context context)
        {
            this.context = context;
        }

        public Builder setContentView(View contentView)
        {
            this.contentView = contentView;
            return this;
        }


        //设置点击事件
        public Builder setClickListener(DialogInterface.OnClickListener listener)
        {
            // The handlers read this field through the Builder when an event fires, so a listener
            // set after create still applies to that dialog.
            this.clickListener = listener;
            return this;
        }


        //创建自定义样式Dialog
        public AIGLGuideDialog create() {
            // 1.获取LayoutInflater对象
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // 2.创建自定义样式Dialog
            final AIGLGuideDialog dialog = new AIGLGuideDialog(context, R.style.Dialog);

            // 3.获取自定义Dialog布局中的控件
            View layout = inflater.inflate(R.layout.popup_aigl, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            ImageView iv_img = layout.findViewById(R.id.iv_img);
            iv_img.setOnClickListener(v -> {
                if (clickListener != null) {
                    // -1 is the value of DialogInterface.BUTTON_POSITIVE. The tap does not dismiss
                    // the dialog, so closing it is left to the listener.
                    clickListener.onClick(dialog,-1);
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });

            // 5.将布局设置给Dialog
            dialog.setContentView(layout);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (clickListener != null) {
                        // The dialog here is onDismiss's own parameter, which shadows the outer
                        // dialog variable; the button value is the same -1 as for the image tap.
                        clickListener.onClick(dialog,-1);
                    }
                }
            });
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Only gravity changes; width and height still come from the theme and layout.
            lp.gravity = Gravity.BOTTOM;  // 根据需要更改此属性以控制Dialog的位置
            dialogWindow.setAttributes(lp);

            // 6.返回自定义样式Dialog
            return dialog;
        }
    }
}
