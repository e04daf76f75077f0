/*
 * Base for bottom dialog fragments. onCreate applies a no-title MyDialog style, and onCreateView
 * inflates or reuses the root view and runs the subclass hooks in order. onStart resizes and
 * places the window once it exists.
 */
package net.miberen.catrepair.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import net.miberen.catrepair.R;

/**
 * Base of the bottom dialog fragments. It inflates getLayoutResId() once and hands the view to
 * initView(), then calls attachView(). The window is full width, at the bottom of the screen.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Kept across onCreateView, so a dialog shown again reuses its views and initView runs on the
     * same view once more.
     */
    protected View mRootView;

    protected abstract int getLayoutResId();

    protected abstract void initView(View view);

    protected abstract void attachView();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(getLayoutResId(), container, false);
        } else if (mRootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        initView(mRootView);
        // Runs after initView, so the subclass has finished setting up the view before attachView.
        attachView();
        return mRootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // onStart can run without a dialog, for example when showsDialog is false; then nothing is
        // changed.
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        // 底部弹出，宽度铺满
        Window window = dialog.getWindow();
        // A transparent window background leaves only the layout's own background visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        params.windowAnimations = R.style.DialogAnimBottom;
        window.setAttributes(params);
    }
}
