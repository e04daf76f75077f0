/*
 * A full-screen, focusable popup over the guide layout. showStep makes exactly one of clLeft and
 * clRight visible. It opens on the left step; ivNextLeft switches to the right step, and
 * ivNextRight dismisses the popup.
 */
package net.miberen.catrepair.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import net.miberen.catrepair.databinding.PopupwindowExploregameGuideBinding;

/**
 * Full-screen guide over the explore-games cards, in two steps: first the left-swipe hint, then
 * the right-swipe hint. The next arrow of the last step closes it.
 */
public class ExploreGameGuideWindow extends PopupWindow {
    private PopupwindowExploregameGuideBinding binding;

    public ExploreGameGuideWindow(Context context) {
        super(context);
        binding = PopupwindowExploregameGuideBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // A transparent background, so only the guide layout's own content is seen.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Always starts on the first, left-swipe step.
        showStep(true);
        binding.ivNextLeft.setOnClickListener(v -> {
            showStep(false);
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.ivNextRight.setOnClickListener(v -> {
            dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * true shows clLeft and hides clRight; false shows the reverse.
     */
    private void showStep(boolean left) {
        binding.clLeft.setVisibility(left ? View.VISIBLE : View.GONE);
        binding.clRight.setVisibility(left ? View.GONE : View.VISIBLE);
    }
}
