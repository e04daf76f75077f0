/*
 * Each time the dialog starts, it resets its window width to SCALE_WIDTH of the screen width. It
 * also sets a soft input mode that resizes the window for the keyboard and asks for the keyboard
 * to be shown.
 */
package net.miberen.catrepair.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

/**
 * The dialog behind GameListRecommendDailog.Builder: a centered input box, 85% of the screen wide,
 * that moves up with the soft keyboard.
 */
public class GameRecommendDailog extends Dialog {
    private static final float SCALE_WIDTH = 0.85f;

    public GameRecommendDailog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        // For example, 0.85 × 1080 = 918 px; the int cast drops any fraction.
        params.width = (int) (dm.widthPixels * SCALE_WIDTH);
        window.setAttributes(params);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }
}
