/*
 * Adds no behavior to FitSystemWindowFrameLayout: all three constructors pass their arguments
 * straight to it, so how insets reach the children is decided in that class.
 */
package net.miberen.catrepair.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Fragment container of the post screen; hands the window insets to every child, as
 * FitSystemWindowFrameLayout does.
 */
public class WindowInsetsFrameLayout extends FitSystemWindowFrameLayout {
    public WindowInsetsFrameLayout(@NonNull Context context) {
        super(context);
    }

    public WindowInsetsFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WindowInsetsFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
