/*
 * Shows a scrolling row of a game's platform icons. initDatas asks the adapter for one view per
 * entry, always with null as the view to reuse, and passes null where the tap listener goes, so
 * the row reports no taps.
 */
package net.miberen.catrepair.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A game row's platform icons, fed by HorizontalScrollViewAdapter_xs_pt.
 */
public class MyHorizontalScrollView_xs_pt extends AdapterRowScrollView {

    public MyHorizontalScrollView_xs_pt(Context context) {
        super(context);
    }

    public MyHorizontalScrollView_xs_pt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Replaces the row with one item view per adapter entry and scrolls back to the start. */
    public void initDatas(HorizontalScrollViewAdapter_xs_pt adapter) {
        fill(adapter.getCount(), (i, container) -> adapter.getView(i, null, container), null);
    }
}
