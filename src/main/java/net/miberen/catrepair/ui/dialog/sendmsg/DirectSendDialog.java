/*
 * Builds a confirmation dialog with a message, up to two buttons and a close icon. Builder
 * collects the texts and listeners through chained setters. create() then inflates the layout,
 * sizes the window to 80% of the screen width, fills in the message and wires each button through
 * bindButton. The setters must run before create(), which reads the fields once, so later builder
 * changes never reach a dialog already made. Every click is reported to the tracking helper after
 * its own action has run.
 */
package net.miberen.catrepair.ui.dialog.sendmsg;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import net.miberen.catrepair.R;
import net.miberen.catrepair.databinding.DialogDirectsendBinding;

/**
 * Asked before publishing a post without a topic: the negative button adds a topic, the positive
 * one publishes as it is. Built through Builder.
 */
public class DirectSendDialog extends Dialog {

    // 屏幕宽高比例
    private static final float SCALE_WIDTH = 0.8f;

    /**
     * themeResId is the style the dialog is drawn with; create() always passes R.style.MyDialog.
     */
    public DirectSendDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;
        private String message;
        private String positiveButtonText;
        private String negativeButtonText;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        /**
         * A null listener is allowed; the matching button then just dismisses the dialog.
         */
        private DialogInterface.OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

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
         * Each call makes a fresh dialog and layout, so one builder can produce several dialogs
         * with the same texts.
         */
        public DirectSendDialog create() {
            final DirectSendDialog dialog = new DirectSendDialog(context, R.style.MyDialog);
            DialogDirectsendBinding binding = DialogDirectsendBinding.inflate(LayoutInflater.from(context));
            dialog.setContentView(binding.getRoot());
            Window window = dialog.getWindow();
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            WindowManager.LayoutParams params = window.getAttributes();
            // Width is 80% of the screen in pixels with the fraction dropped: on a 1080-pixel-wide
            // screen, 1080 * 0.8 gives 864.
            params.width = (int) (dm.widthPixels * SCALE_WIDTH);
            window.setAttributes(params);

            // A null message leaves the layout's own text in place.
            if (message != null) {
                binding.message.setText(message);
            }
            // Each button carries its own DialogInterface constant, so one shared listener can
            // tell which button was tapped.
            bindButton(dialog, binding.positiveButton, positiveButtonText, positiveButtonClickListener, DialogInterface.BUTTON_POSITIVE);
            bindButton(dialog, binding.negativeButton, negativeButtonText, negativeButtonClickListener, DialogInterface.BUTTON_NEGATIVE);
            binding.imgClose.setOnClickListener(v -> {
                dialog.dismiss();
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
            return dialog;
        }

        /**
         * The buttons are layouts: the label goes into their first TextView, or into a new one
         * when they hold none.
         */
        private void bindButton(final Dialog dialog, LinearLayout button, String text,
                                final DialogInterface.OnClickListener listener, final int which) {
            // A button with no text is hidden entirely, so calling only one of the two setters
            // gives a one-button dialog.
            if (text == null) {
                button.setVisibility(View.GONE);
                return;
            }
            TextView label = null;
            // The loop stops at the first TextView child, and any later TextViews keep their
            // layout text.
            for (int i = 0; i < button.getChildCount() && label == null; i++) {
                if (button.getChildAt(i) instanceof TextView) {
                    label = (TextView) button.getChildAt(i);
                }
            }
            if (label == null) {
                label = new TextView(context);
                label.setGravity(Gravity.CENTER);
                button.addView(label, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            label.setText(text);
            // With a listener, closing the dialog is left to it; without one, the tap only closes
            // the dialog.
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(dialog, which);
                } else {
                    dialog.dismiss();
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }
}
