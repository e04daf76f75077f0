/*
 * Adds no behavior of its own: both constructors only call NestedScrollView's, so all nested
 * scrolling comes from the base class, and any change to it needs an override here.
 */
package net.miberen.catrepair.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * The outer page scroll view around nested RecyclerViews. As a NestedScrollView it takes the
 * scroll the inner lists hand on, so the whole page scrolls as one.
 */
public class ScrollViewNestedRecyclerView extends NestedScrollView {

    public ScrollViewNestedRecyclerView(Context context) {
        super(context);
    }

    public ScrollViewNestedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
