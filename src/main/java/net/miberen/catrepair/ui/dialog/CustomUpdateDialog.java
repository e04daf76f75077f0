/*
 * Builds the update prompt from DialogUpdateLayoutBinding, themed with MyDialog. Builder collects
 * a title, a message, the single update button and the forced flag. It keeps the dialog it last
 * created, so a later setFocuseUpdate call still changes that dialog through applyFocuse. Button
 * wiring and the 80% width come from CustomDialog's bindButton and setDialogSize. Unlike the other
 * prompts, this one wires no close icon.
 */
package net.miberen.catrepair.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;


import net.miberen.catrepair.R;
import net.miberen.catrepair.databinding.DialogUpdateLayoutBinding;

/**
 * App update prompt: the version name as title, the update notes as message and the update
 * button, built through Builder. A forced update cannot be cancelled.
 */
public class CustomUpdateDialog extends Dialog {

    // 屏幕宽高比例
    private static final float SCALE_WIDTH = 0.8f;

    public CustomUpdateDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private String negativeButtonText;
        private DialogInterface.OnClickListener negativeButtonClickListener;
        /**
         * False by default, so a dialog created without a setFocuseUpdate call can be cancelled.
         */
        private boolean focuseUpdate = false;
        private DialogInterface.OnCancelListener cancelListener;
        /**
         * Holds the dialog from the last create() call and stays null until create() runs. A
         * second create() replaces it, so later setFocuseUpdate calls reach only the newest
         * dialog.
         */
        private CustomUpdateDialog dialog;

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
         * The update button. The listener gets the dialog and BUTTON_NEGATIVE and dismisses it
         * itself.
         */
        public Builder setNegativeButton(String negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Forced update (focuse true): back and outside taps no longer close the dialog. Otherwise
         * it can be cancelled, and the listener (may be null) hears of it. Also applies to a dialog
         * already created.
         */
        public Builder setFocuseUpdate(DialogInterface.OnCancelListener listener, boolean focuse) {
            this.cancelListener = listener;
            this.focuseUpdate = focuse;
            // Before create() the values are only stored, and create() applies them through
            // applyFocuse.
            if (dialog != null) {
                applyFocuse(dialog);
            }
            return this;
        }

        public CustomUpdateDialog create() {
            dialog = new CustomUpdateDialog(context, R.style.MyDialog);
            DialogUpdateLayoutBinding binding = DialogUpdateLayoutBinding.inflate(LayoutInflater.from(context));
            dialog.setContentView(binding.getRoot());
            CustomDialog.setDialogSize(dialog, context, SCALE_WIDTH);

            // Unlike the other prompts, the title view is never hidden; a null title just leaves
            // the layout's text.
            if (title != null) {
                binding.title.setText(title);
            }
            if (message != null) {
                binding.message.setText(message);
            }
            // Only the update button is offered.
            binding.positiveButton.setVisibility(View.GONE);
            // With null text this button is hidden as well. A forced dialog then has no view in
            // its layout that closes it.
            CustomDialog.bindButton(dialog, binding.negativeButton, negativeButtonText, negativeButtonClickListener,
                    DialogInterface.BUTTON_NEGATIVE);
            applyFocuse(dialog);
            return dialog;
        }

        private void applyFocuse(CustomUpdateDialog dialog) {
            // Both flags are the inverse of focuseUpdate: true gives setCancelable(false) and
            // setCanceledOnTouchOutside(false).
            dialog.setCancelable(!focuseUpdate);
            dialog.setCanceledOnTouchOutside(!focuseUpdate);
            // A forced dialog drops any cancel listener set earlier. Switching the flag back to
            // false needs the listener passed again, which setFocuseUpdate does.
            dialog.setOnCancelListener(focuseUpdate ? null : cancelListener);
        }
    }
}
