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
     * Lays the rows out in spanCount columns, each row in the column it was first placed in.
     */
    public FixTypeXRecyclerView verticalStaggeredLayoutManager(int spanCount) {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
        // 不让条目在列之间跳动
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        setLayoutManager(layoutManager);
        return this;
    }
}
