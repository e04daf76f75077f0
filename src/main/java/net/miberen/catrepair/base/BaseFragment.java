package net.miberen.catrepair.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import cn.thinkingdata.analytics.aop.FragmentTrackHelper;

import com.google.android.material.snackbar.Snackbar;

import net.miberen.catrepair.R;

/**
 * Base fragment: the root view and binding are built on each view creation and dropped with the view.
 * initData runs on every view creation.
 */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {

    protected Context mContext;
    private View rootView;
    protected VB binding;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView runs each time a new view is built. After onDestroyView, binding is null until
        // the view is created again, so code using binding must check it for null.
        if (rootView == null) {
            binding = getViewBinding(inflater, container);
            rootView = binding.getRoot();
            initView();
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Like initView, this runs each time the view is created.
        initData();

        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding and the root view are both dropped and rebuilt on the next onCreateView.
        binding = null;
        rootView = null;
    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract VB getViewBinding(LayoutInflater inflater, ViewGroup container);

    /**
     * mContext is set in onAttach and is null before the first attach.
     */
    protected void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    protected void showCenterSnackbar(String message) {
        // Does nothing once the binding is gone, e.g. after onDestroyView.
        if (binding == null) {
            return;
        }
        Snackbar snackbar = Snackbar.make(binding.getRoot(), message, Snackbar.LENGTH_SHORT);
        View snackbarView = snackbar.getView();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackbarView.getLayoutParams();
        params.gravity = Gravity.CENTER;
        params.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        snackbarView.setLayoutParams(params);
        snackbarView.setBackgroundResource(R.drawable.bg_white_radius_8);

        TextView textView = snackbarView.findViewById(com.google.android.material.R.id.snackbar_text);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        textView.setTextColor(Color.WHITE);
        textView.setPadding(16, 0, 16, 0);
        textView.setMaxLines(1);
        snackbar.show();
    }

    /* TDAutoTrack 埋点方法 Start */
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Each of these lifecycle overrides calls the framework first, then forwards the event to
        // the tracking helper.
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
    /* TDAutoTrack 埋点方法 End */
}
