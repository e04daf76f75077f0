/*
 * Asks whether to save a draft, in a dialog 80% as wide as the screen. The close and cancel views
 * both call the listener's cancel, while the confirm view calls sure. Every one of the three
 * closes the dialog, even without a listener. setListener should be called before a tap for the
 * choice to be reported.
 */
package net.miberen.catrepair.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import net.miberen.catrepair.databinding.DialogSavedraftBinding;

public class SaveDraftDialog extends Dialog {
    private static final float SCALE_WIDTH = 0.8f;
    private static final float SCALE_HEIGHT = 0.35f;
    private Context context;
    private DialogSavedraftBinding binding;
    private ClickListener listener;
    public SaveDraftDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent window background lets the layout's own background define the visible
        // shape.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        binding = DialogSavedraftBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        // Runs after setContentView so the width applies to the window holding the inflated
        // layout.
        setDialogSize(context);
        binding.ivClose.setOnClickListener(v -> {
            if(null != listener) {
                listener.cancel();
            }
            dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.tvCancel.setOnClickListener(v -> {
            if(null != listener) {
                listener.cancel();
            }
            dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.tvSure.setOnClickListener(v -> {
            if(null != listener) {
                listener.sure();
            }
            dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    /**
     * Only the width is changed, truncated to an int: for example, 1080 px × 0.8 gives 864 px. The
     * height keeps its existing layout value.
     */
    private void setDialogSize(Context context) {
        Window window=getWindow();
//调整dialog背景大小
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        WindowManager.LayoutParams p=window.getAttributes();
        p.width= (int) (screenWidth*SCALE_WIDTH);
        window.setAttributes(p);
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    public interface ClickListener {
        void sure();
        void cancel();
    }
}
