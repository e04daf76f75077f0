/*
 * Adds a chainable helper to XRecyclerView that installs a vertical StaggeredGridLayoutManager;
 * the two constructors only pass through to the parent.
 */
package net.miberen.catrepair.ui.activity.integralmall;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.droidlover.xrecyclerview.XRecyclerView;

/**
 * The points store's goods list: an XRecyclerView with a vertical staggered grid shortcut.
 */
public class FixTypeXRecyclerView extends XRecyclerView {

    public FixTypeXRecyclerView(Context context) {
        super(context);
    }

    public FixTypeXRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Lays the rows out in spanCount columns.
     */
    public FixTypeXRecyclerView verticalStaggeredLayoutManager(int spanCount) {
        // Items keep their own heights, so the columns fill unevenly. Returning this lets a call
        // such as verticalStaggeredLayoutManager(2) be chained with more setup on the same view.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
        setLayoutManager(layoutManager);
        return this;
    }
}
