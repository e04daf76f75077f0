/*
 * Base for horizontal rows of adapter-made views. getContainer finds or creates the one
 * LinearLayout the scroll view holds, and fill rebuilds its children from a count and an item-view
 * function, then scrolls back to the start.
 */
package net.miberen.catrepair.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.function.BiFunction;

/**
 * What the MyHorizontalScrollView_* rows share: a row without a scroll bar whose item views, made by
 * the row's adapter, sit side by side in one horizontal LinearLayout.
 */
abstract class AdapterRowScrollView extends HorizontalScrollView {

    /**
     * Cached on first use so later fills reuse the same container.
     */
    private LinearLayout mContainer;

    AdapterRowScrollView(Context context) {
        super(context);
        setHorizontalScrollBarEnabled(false);
    }

    AdapterRowScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
    }

    /**
     * The row's items sit in a horizontal LinearLayout: the layout's own child if it gives one,
     * else one made here.
     */
    LinearLayout getContainer() {
        if (mContainer == null) {
            // A LinearLayout given as the first child in XML is reused. Otherwise a new horizontal
            // one is added; it wraps its content so it can grow wider than the view and scroll.
            if (getChildCount() > 0 && getChildAt(0) instanceof LinearLayout) {
                mContainer = (LinearLayout) getChildAt(0);
            } else {
                mContainer = new LinearLayout(getContext());
                mContainer.setOrientation(LinearLayout.HORIZONTAL);
                addView(mContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        return mContainer;
    }

    /**
     * Replaces the row with one item view per adapter entry (the adapter's getView for a position
     * and the container), each tapped through the listener if one is given, and scrolls back to the
     * start; a recycled row can be given a new adapter this way.
     */
    void fill(int count, BiFunction<Integer, ViewGroup, View> itemView, View.OnClickListener listener) {
        LinearLayout container = getContainer();
        container.removeAllViews();
        for (int i = 0; i < count; i++) {
            View view = itemView.apply(i, container);
            if (listener != null) {
                // Every item shares the one listener, so the listener must tell items apart by the
                // clicked view.
                view.setOnClickListener(listener);
            }
            container.addView(view);
        }
        // Without this a new adapter would show at the old scroll offset.
        scrollTo(0, 0);
    }
}
