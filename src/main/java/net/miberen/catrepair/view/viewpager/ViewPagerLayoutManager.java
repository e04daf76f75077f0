/*
 * Adds paging to a linear list by tying a PagerSnapHelper to the RecyclerView's time in the
 * window: the helper is attached when the RecyclerView is attached and released when it leaves.
 */
package net.miberen.catrepair.view.viewpager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager that pages: a PagerSnapHelper settles each scroll on one whole page.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {

    private final PagerSnapHelper mPagerSnapHelper = new PagerSnapHelper();

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mPagerSnapHelper.attachToRecyclerView(view);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        // Passing null drops the helper's scroll and fling listeners and its hold on the
        // RecyclerView, so a later attach can set them up again.
        mPagerSnapHelper.attachToRecyclerView(null);
    }
}
