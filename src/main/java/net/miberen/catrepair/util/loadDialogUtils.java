/*
 * Builds a loading Dialog in the MyDialog style from a layout binding and shows it at once. Both
 * create methods return the Dialog so the caller can later pass it to closeDialog.
 */
package net.miberen.catrepair.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;

import net.miberen.catrepair.R;
import net.miberen.catrepair.databinding.DialogLoadingAiglBinding;
import net.miberen.catrepair.databinding.DialogLoadingBinding;

/**
 * 加载中对话框：创建后立即显示，用 closeDialog 关闭
 */
public class loadDialogUtils {

    /**
     * 转圈加提示文字
     */
    public static Dialog createLoadingDialog(Context context, String msg) {
        DialogLoadingBinding binding = DialogLoadingBinding.inflate(LayoutInflater.from(context));
        binding.tipTextView.setText(msg);
        return show(context, binding.getRoot());
    }

    /**
     * AI 样式：动图加提示文字
     */
    public static Dialog createLoadingDialogAI(Context context, String msg) {
        DialogLoadingAiglBinding binding = DialogLoadingAiglBinding.inflate(LayoutInflater.from(context));
        binding.tipTextView.setText(msg);
        // Glide is tied to the application context, so the gif load is not bound to this context's
        // lifecycle.
        Glide.with(context.getApplicationContext()).asGif().load(R.mipmap.iv_ai_loading).into(binding.ivLoading);
        return show(context, binding.getRoot());
    }

    public static void closeDialog(Dialog dialog) {
        // Checking isShowing leaves alone a dialog that show() skipped or that is already closed;
        // dismiss errors, such as a window that has gone, are swallowed.
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception ignored) {
            }
        }
    }

    private static Dialog show(Context context, View view) {
        Dialog dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(view);
        // 返回键可取消，点外面不取消
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        // 界面已关闭时不再显示
        if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
            try {
                dialog.show();
            } catch (Exception ignored) {
            }
        }
        // Returned even when not shown; closeDialog then sees it is not showing and does nothing.
        return dialog;
    }
}
