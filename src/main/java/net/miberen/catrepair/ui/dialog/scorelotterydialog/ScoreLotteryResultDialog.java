/*
 * Builds its view in onCreate from DialogScoreLotteryresultBinding. The window gets a transparent
 * background and 80% of the screen width, the title shows the prizeName given to the constructor,
 * and tapping tvSure dismisses the dialog and reports the click.
 */
package net.miberen.catrepair.ui.dialog.scorelotterydialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import net.miberen.catrepair.databinding.DialogScoreLotteryresultBinding;

/**
 * Shows the prize the points lottery landed on. 确定 closes it.
 */
public class ScoreLotteryResultDialog extends Dialog {
    private static final float SCALE_WIDTH = 0.8f;
    private Context context;
    private DialogScoreLotteryresultBinding binding;
    /**
     * Read only in onCreate, so it must come through the constructor before the dialog is first
     * shown. A null value gives an empty title.
     */
    private String prizeName;

    public ScoreLotteryResultDialog(Context context, String prizeName) {
        super(context);
        this.context = context;
        this.prizeName = prizeName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent window background lets the layout's own shape show in place of the default
        // dialog frame.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        binding = DialogScoreLotteryresultBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        Window window = getWindow();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams wl = window.getAttributes();
        // For example, 0.8 × 1080 = 864 px; the height is left to the layout.
        wl.width = (int) (dm.widthPixels * SCALE_WIDTH);
        window.setAttributes(wl);

        binding.tvTitle.setText(prizeName);
        binding.tvSure.setOnClickListener(v -> {
            dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
