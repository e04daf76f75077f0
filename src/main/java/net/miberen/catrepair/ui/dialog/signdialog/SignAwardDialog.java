/*
 * Shows a gift code in a dialog 74.67% of the screen width, over a transparent window background.
 * onCreate reads the code from data once, shows it and wires the close icon. The copy tap passes
 * the code to the listener set through setClickListener. That listener is read at click time, so
 * it may be set before or after show.
 */
package net.miberen.catrepair.ui.dialog.signdialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import net.miberen.catrepair.data.grade.SignAwardData;
import net.miberen.catrepair.databinding.DialogSignAwardBinding;

/**
 * Shows the gift just claimed for signing in. Its text (the code) is shown, and 复制 hands it to
 * the ClickListener.
 */
public class SignAwardDialog extends Dialog {
    private static final float SCALE_WIDTH = 0.7467F;
    private Context context;
    private DialogSignAwardBinding binding;
    private SignAwardData data;
    /**
     * Null until setClickListener is called; until then a copy tap is only reported to the
     * tracking helper.
     */
    private ClickListener clickListener;

    public SignAwardDialog(Context context, SignAwardData data) {
        super(context);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the default window background so that only the layout's own drawing shows.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        binding = DialogSignAwardBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        Window window = getWindow();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams wl = window.getAttributes();
        // 0.7467 of a 1080-pixel screen is 806.4, stored as 806.
        wl.width = (int) (dm.widthPixels * SCALE_WIDTH);
        window.setAttributes(wl);

        // A null data object gives a null code: the text view shows nothing and the copy tap does
        // nothing.
        final String code = data != null ? data.getData() : null;
        binding.tvCode.setText(code);
        binding.imgClose.setOnClickListener(v -> {
            dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The listener copies the text and closes the dialog.
        binding.tvCopyCode.setOnClickListener(v -> {
            if (clickListener != null && code != null) {
                clickListener.clickCopy(code);
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void setClickListener(ClickListener listener) {
        this.clickListener = listener;
    }

    public interface ClickListener {
        void clickCopy(String text);
    }
}
