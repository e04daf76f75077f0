/*
 * Shows a scrolling strip of text tags. initDatas asks the adapter for one view per entry, always
 * with null as the view to reuse, and passes null where the tap listener goes, so the strip
 * reports no taps.
 */
package net.miberen.catrepair.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A strip of text tags, fed by HorizontalScrollViewAdapter_xs_tag or its white variant.
 */
public class MyHorizontalScrollView_xs_tag extends AdapterRowScrollView {

    public MyHorizontalScrollView_xs_tag(Context context) {
        super(context);
    }

    public MyHorizontalScrollView_xs_tag(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Replaces the row with one item view per adapter entry and scrolls back to the start. */
    public void initDatas(HorizontalScrollViewAdapter_xs_tag adapter) {
        fill(adapter.getCount(), (i, container) -> adapter.getView(i, null, container), null);
    }
}
