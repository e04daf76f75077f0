/*
 * Builds a permission prompt from DialogPermissionLayoutBinding, themed with MyDialog. Builder
 * collects a title, a message and two button labels with their listeners, and create() returns the
 * dialog for the caller to show. Width and button behaviour come from CustomDialog.setDialogSize
 * and CustomDialog.bindButton, so a button with null text is hidden and a null listener just
 * dismisses.
 */
package net.miberen.catrepair.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import net.miberen.catrepair.R;
import net.miberen.catrepair.databinding.DialogPermissionLayoutBinding;

/**
 * Explains a permission before it is asked for: title, message, a continue and a close button,
 * built through Builder. The continue listener makes the request.
 */
public class CustomPermissionDialog extends Dialog {

    // 屏幕宽高比例
    private static final float SCALE_WIDTH = 0.8f;

    public CustomPermissionDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Unlike the other prompt builders, this layout has no number field, so create() has nothing
     * extra to hide.
     */
    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private String positiveButtonText;
        private String negativeButtonText;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * The listener gets the dialog and BUTTON_POSITIVE; it dismisses the dialog itself. A null
         * listener makes the button just dismiss.
         */
        public Builder setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * A button whose text was never set is hidden, as is an empty title.
         */
        public CustomPermissionDialog create() {
            final CustomPermissionDialog dialog = new CustomPermissionDialog(context, R.style.MyDialog);
            DialogPermissionLayoutBinding binding = DialogPermissionLayoutBinding.inflate(LayoutInflater.from(context));
            dialog.setContentView(binding.getRoot());
            // The width is 80% of the screen in pixels, for example 1152 px on a screen 1440 px
            // wide.
            CustomDialog.setDialogSize(dialog, context, SCALE_WIDTH);
            // A null or empty title hides the title view. The message is set only when it is
            // non-null, so null leaves whatever text the layout holds.
            if (title == null || title.isEmpty()) {
                binding.title.setVisibility(View.GONE);
            } else {
                binding.title.setText(title);
            }
            if (message != null) {
                binding.message.setText(message);
            }
            // If neither button text was set, both buttons are hidden. The dialog can then be left
            // only through the close icon or by cancelling it, since it stays cancelable by
            // default.
            CustomDialog.bindButton(dialog, binding.positiveButton, positiveButtonText, positiveButtonClickListener, DialogInterface.BUTTON_POSITIVE);
            CustomDialog.bindButton(dialog, binding.negativeButton, negativeButtonText, negativeButtonClickListener, DialogInterface.BUTTON_NEGATIVE);
            // The close icon calls neither listener, so a caller cannot learn from these listeners
            // that the request was skipped.
            binding.imgClose.setOnClickListener(v -> {
                dialog.dismiss();
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
            return dialog;
        }
    }
}
