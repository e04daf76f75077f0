/*
 * Replaces the usual inset dispatch, in which a view group can stop once insets are consumed, with
 * one that hands every child its own copy. A hierarchy listener asks for a new inset pass whenever
 * a child is added, so a fragment view attached later also receives insets.
 */
package net.miberen.catrepair.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Fragment container. Every child (one fragment view each, shown or hidden) gets the full window
 * insets, not only the first one, and a child added later asks for them again.
 */
public class FitSystemWindowFrameLayout extends FrameLayout {
    public FitSystemWindowFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public FitSystemWindowFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FitSystemWindowFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                // A new child has not yet received insets, so a fresh pass is requested.
                requestApplyInsets();
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
    }

    @Override
    public WindowInsets dispatchApplyWindowInsets(WindowInsets insets) {
        for (int i = 0; i < getChildCount(); i++) {
            // Each child gets a separate copy, so one child consuming insets cannot take them from
            // its siblings.
            getChildAt(i).dispatchApplyWindowInsets(new WindowInsets(insets));
        }
        // Returns the insets as received, whatever the children did with their copies.
        return insets;
    }
}
