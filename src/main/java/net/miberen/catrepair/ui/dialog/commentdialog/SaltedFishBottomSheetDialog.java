/*
 * Turns any content view into a bottom sheet inside a dialog. setContentView wraps the view in the
 * sheet container of SaltedfishDesignBottomSheetDialogBinding and attaches a BottomSheetBehavior
 * that starts expanded and skips the collapsed state. The cancelable and canceledOnTouchOutside
 * flags are kept in fields because wrapInBottomSheet and the outside-touch listener read them, and
 * setCancelable forwards its value to the behavior's hideable flag once the behavior exists. When
 * the behavior reports STATE_HIDDEN the dialog is cancelled.
 */
package net.miberen.catrepair.ui.dialog.commentdialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import net.miberen.catrepair.databinding.SaltedfishDesignBottomSheetDialogBinding;

/**
 * Bottom sheet for the comment, reply and AI input panels. The content sits in the sheet of
 * saltedfish_design_bottom_sheet_dialog and opens fully expanded, so an input field stays above
 * the keyboard. Dragging the sheet down or tapping outside cancels it while it is cancelable.
 */
public class SaltedFishBottomSheetDialog extends AppCompatDialog {
    private SaltedfishDesignBottomSheetDialogBinding binding;
    private BottomSheetBehavior<View> behavior;
    /**
     * Starts true, matching Dialog's default, and is kept here so the behavior and the outside-tap
     * listener can read it.
     */
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;

    /**
     * Only STATE_HIDDEN matters here. A drag can reach that state only while the behavior is
     * hideable, and hideable follows cancelable.
     */
    private final BottomSheetBehavior.BottomSheetCallback sheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                cancel();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };

    public SaltedFishBottomSheetDialog(Context context, int theme) {
        super(context, theme);
        // Must run in the constructor, because window features can only be requested before any
        // content is added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void setContentView(View view) {
        // Each call inflates a fresh wrapper and behavior, and replaces the binding and behavior
        // fields.
        super.setContentView(wrapInBottomSheet(view));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // 面板自己画背景，窗口铺满以便从底部弹出
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A sheet hidden by a drag opens again when the dialog is shown again.
        if (behavior != null && behavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        cancelable = flag;
        if (behavior != null) {
            // Before any content is set, behavior is null; the stored flag is applied later by
            // wrapInBottomSheet.
            behavior.setHideable(flag);
        }
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        // Allowing an outside tap to cancel also turns cancelable on, matching what Dialog does
        // with its own flag.
        if (cancel && !cancelable) {
            cancelable = true;
        }
        canceledOnTouchOutside = cancel;
    }

    private View wrapInBottomSheet(View view) {
        binding = SaltedfishDesignBottomSheetDialogBinding.inflate(getLayoutInflater());
        // BottomSheetBehavior.from needs the sheet to be a direct child of a CoordinatorLayout
        // whose layout params carry a BottomSheetBehavior; otherwise it throws.
        behavior = BottomSheetBehavior.from((View) binding.designBottomSheet);
        behavior.addBottomSheetCallback(sheetCallback);
        behavior.setHideable(cancelable);
        // With skipCollapsed set, a drag down from expanded goes straight to hidden instead of
        // stopping at the peek height.
        behavior.setSkipCollapsed(true);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // Clears whatever the layout placed in the sheet so the caller's view is its only child.
        binding.designBottomSheet.removeAllViews();
        binding.designBottomSheet.addView(view);
        binding.touchOutside.setOnClickListener(v -> {
            // isShowing stops a tap that lands while the dialog is closing from cancelling it a
            // second time.
            if (cancelable && canceledOnTouchOutside && isShowing()) {
                cancel();
            }
        });
        // Touches on the sheet itself do not reach touch_outside.
        binding.designBottomSheet.setOnTouchListener((v, event) -> true);
        return binding.getRoot();
    }
}
