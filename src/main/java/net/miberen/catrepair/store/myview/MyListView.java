/*
 * ListView that reports the full height of all its rows, so a surrounding scroll view lays out and
 * scrolls the whole list while the ListView itself never needs to scroll.
 */
package net.miberen.catrepair.store.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView placed inside a scroll view: it measures all its rows, so the outer scroll view
 * scrolls the whole list.
 */
public class MyListView extends ListView {

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with the largest size a spec holds makes ListView measure every row
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The width spec is passed on unchanged; shifting by two keeps the size clear of the top
        // two bits that store the mode.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
