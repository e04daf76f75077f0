/*
 * The dialog inflates its layout in onCreate and sets the window to a transparent background at
 * SCALE_WIDTH of the display width. Close, cancel and confirm each call the listener, if one is
 * set, then dismiss, then record the click for analytics. The handlers read the listener field
 * when clicked, so setListener works before or after the dialog is shown.
 */
package net.miberen.catrepair.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import net.miberen.catrepair.databinding.DialogDeletedraftBinding;

/**
 * Asks before a draft is deleted. Each button notifies the listener, if set, before dismissing.
 */
public class DeleteDraftDialog extends Dialog {
    /**
     * Fraction of the display width the dialog window takes.
     */
    private static final float SCALE_WIDTH = 0.8f;
    private Context context;
    private DialogDeletedraftBinding binding;
    private ClickListener listener;

    public DeleteDraftDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window's own background is made transparent, so only the layout's background is
        // seen.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        binding = DialogDeletedraftBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        Window window = getWindow();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        // For example, a display 1080 px wide gives a window 864 px wide.
        p.width = (int) (dm.widthPixels * SCALE_WIDTH);
        // The width is applied after setContentView, on the window's current attributes.
        window.setAttributes(p);

        // Close and cancel behave the same way, both reporting cancel().
        binding.ivClose.setOnClickListener(v -> {
            if (null != listener) {
                listener.cancel();
            }
            dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.tvCancel.setOnClickListener(v -> {
            if (null != listener) {
                listener.cancel();
            }
            dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        // sure() runs before dismiss, so the listener sees the dialog still showing.
        binding.tvSure.setOnClickListener(v -> {
            if (null != listener) {
                listener.sure();
            }
            dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    public interface ClickListener {
        void sure();

        void cancel();
    }
}
