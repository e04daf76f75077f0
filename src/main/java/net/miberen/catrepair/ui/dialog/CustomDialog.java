/*
 * Builds the standard modal prompt. Builder collects a title, a message and two optional buttons
 * with their listeners, and create() inflates DialogNormalLayoutBinding into a CustomDialog themed
 * with MyDialog, then sizes it and wires each view. The package-level static helpers bindButton
 * and setDialogSize are also called by CustomNewDialog, CustomPermissionDialog and
 * CustomUpdateDialog, so changing them changes every one of those prompts. Builder setters may be
 * called in any order before create(); calling them later does not affect a dialog that already
 * exists.
 */
package net.miberen.catrepair.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import net.miberen.catrepair.R;
import net.miberen.catrepair.databinding.DialogNormalLayoutBinding;

/**
 * Centered prompt with a title, a message and up to two buttons, built through Builder. The
 * message may hold simple HTML such as "<br />".
 */
public class CustomDialog extends Dialog {

    // 屏幕宽高比例
    private static final float SCALE_WIDTH = 0.8f;

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Holds values until create(). Each setter returns the same Builder, and a field that was
     * never set stays null. create() treats a null title or button text as hidden, and a null
     * message as leaving the layout's own text.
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
         * A button whose text was never set is hidden, as are an empty title and the unused
         * input field.
         */
        public CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(context, R.style.MyDialog);
            DialogNormalLayoutBinding binding = DialogNormalLayoutBinding.inflate(LayoutInflater.from(context));
            dialog.setContentView(binding.getRoot());
            // With SCALE_WIDTH at 0.8, a screen 1080 px wide gives a dialog 864 px wide. The
            // layout decides the height.
            setDialogSize(dialog, context, SCALE_WIDTH);
            binding.editNumber.setVisibility(View.GONE);
            // The title is hidden when it is null or empty. The message is skipped only when it is
            // null, so an empty message still clears the layout's default text.
            if (title == null || title.isEmpty()) {
                binding.title.setVisibility(View.GONE);
            } else {
                binding.title.setText(title);
            }
            if (message != null) {
                // HTML parsing collapses plain newlines into spaces, so line breaks must be
                // written as markup.
                binding.message.setText(Html.fromHtml(message));
            }
            // Both buttons are bound the same way and differ only in which, so one shared listener
            // can tell BUTTON_POSITIVE from BUTTON_NEGATIVE.
            bindButton(dialog, binding.positiveButton, positiveButtonText, positiveButtonClickListener, DialogInterface.BUTTON_POSITIVE);
            bindButton(dialog, binding.negativeButton, negativeButtonText, negativeButtonClickListener, DialogInterface.BUTTON_NEGATIVE);
            // The close icon always dismisses directly, so neither button listener hears of a
            // close made through it.
            binding.imgClose.setOnClickListener(v -> {
                dialog.dismiss();
                // trackViewOnClick reports the tapped view to the ThinkingData analytics SDK. Each
                // click handler in these prompts ends with this call.
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
            return dialog;
        }
    }

    /**
     * Shows the button with this text, or hides it when no text was set. A tap hands the dialog and
     * which to the listener, which dismisses the dialog itself; with no listener the tap just dismisses.
     */
    static void bindButton(final Dialog dialog, Button button, String text,
                           final DialogInterface.OnClickListener listener, final int which) {
        // Only null hides the button; an empty string still shows a button with no label.
        if (text == null) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setText(text);
        button.setOnClickListener(v -> {
            // When a listener is given, the dialog stays open unless the listener calls dismiss.
            // This lets the listener keep the prompt up, for example while it works.
            if (listener != null) {
                listener.onClick(dialog, which);
            } else {
                dialog.dismiss();
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * The width is this share of the screen width in pixels.
     */
    static void setDialogSize(Dialog dialog, Context context, float scale) {
        // The attributes are read, edited and written back because changes to the params object
        // take effect only through setAttributes.
        Window window = dialog.getWindow();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        // The int cast truncates, for example 0.8 × 1081 = 864.8 becomes 864. The screen width
        // comes from the context's resources.
        params.width = (int) (dm.widthPixels * scale);
        window.setAttributes(params);
    }
}
