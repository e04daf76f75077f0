/*
 * Snaps a RecyclerView that uses OverFlyingLayoutManager so an item sits centred when scrolling
 * stops, and passes scroll states and page selection to the manager's page listener. When
 * scrolling goes idle off-centre, it smooth-scrolls by the remaining offset and sets a flag, so
 * the next idle state reports the selected page instead of snapping again.
 */
package net.miberen.catrepair.custombanner;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class CenterScrollListener extends RecyclerView.OnScrollListener {

    /**
     * True while a snap scroll started here is running; the idle state that ends it reports the
     * page without recomputing the offset.
     */
    private boolean mAutoSet = false;

    public CenterScrollListener() {
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The cast assumes the RecyclerView uses OverFlyingLayoutManager; any other layout manager
        // throws ClassCastException here.
        OverFlyingLayoutManager layoutManager = (OverFlyingLayoutManager) recyclerView.getLayoutManager();
        OverFlyingLayoutManager.OnPageChangeListener listener = layoutManager.onPageChangeListener;
        if (listener != null) {
            listener.onPageScrollStateChanged(newState);
        }
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (mAutoSet) {
                if (listener != null) {
                    listener.onPageSelected(layoutManager.getCurrentPosition());
                }
                mAutoSet = false;
            } else {
                // Example: an offset of 40 starts a 40-pixel smooth scroll and sets the flag, and
                // onPageSelected waits for the idle state that follows; an offset of 0 reports the
                // page at once.
                int dx = layoutManager.getOffsetToCenter();
                if (dx != 0) {
                    if (layoutManager.getOrientation() == RecyclerView.VERTICAL) {
                        recyclerView.smoothScrollBy(0, dx);
                    } else {
                        recyclerView.smoothScrollBy(dx, 0);
                    }
                    mAutoSet = true;
                } else {
                    if (listener != null) {
                        listener.onPageSelected(layoutManager.getCurrentPosition());
                    }
                    mAutoSet = false;
                }
            }
        } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
            // A new drag or fling cancels any pending snap, so the next idle state measures the
            // offset again.
            mAutoSet = false;
        }

    }


}
