/*
 * mOffset is the only scroll state. Every layout or scroll detaches all views and lays out again
 * the window of indexes around it, so no view keeps its place between passes. Item size is
 * measured once per layout from item 0 and gives the interval, which is size plus space. When
 * infinite, indexes run past both ends and map to positions modulo the item count. Before the
 * first layout the size is 0, so the interval and positions are meaningless until onLayoutChildren
 * has run.
 */
package net.miberen.catrepair.custombanner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Lays the items out in one row (or column) like pages, the current one centered. Items away
 * from the center shrink toward minScale and turn by up to angle degrees; the nearer an item is
 * to the center, the later it is drawn, so it flies over its neighbours when itemSpace is
 * negative. Not infinite, the row stops at the first and last item; infinite, it repeats.
 * CenterScrollListener snaps the nearest item back to the center and reports the page to
 * onPageChangeListener.
 */
public class OverFlyingLayoutManager extends RecyclerView.LayoutManager {

    public interface OnPageChangeListener {
        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public OnPageChangeListener onPageChangeListener;

    private final float mMinScale;
    private final int mItemSpace;
    private final int mOrientation;
    private int mAngle;
    /**
     * Infinite by default.
     */
    private boolean mInfinite = true;

    /** how far the row has moved: item i is centered when this is i times the interval */
    private int mOffset;
    /**
     * Measured from item 0 in onLayoutChildren; 0 until the first layout.
     */
    private int mItemWidth;
    private int mItemHeight;

    public OverFlyingLayoutManager(Context context, float minScale, int itemSpace, int orientation) {
        mMinScale = minScale;
        mItemSpace = itemSpace;
        mOrientation = orientation;
    }

    /**
     * requestLayout runs onLayoutChildren again, which lays the items out with the new angle.
     */
    public void setAngle(int angle) {
        mAngle = angle;
        requestLayout();
    }

    /**
     * Turning infinite off also clamps mOffset into range on the next layout.
     */
    public void setInfinite(boolean infinite) {
        mInfinite = infinite;
        requestLayout();
    }

    public int getOrientation() {
        return mOrientation;
    }

    /**
     * The item nearest the center.
     */
    public int getCurrentPosition() {
        int count = getItemCount();
        if (count == 0) {
            return 0;
        }
        // For example, interval 300 and offset 450 give round(1.5) = 2. When infinite with 5
        // items, offset -300 gives index -1, and the double modulo turns it into 4 because Java's
        // % keeps the sign.
        int index = Math.round((float) mOffset / getInterval());
        if (mInfinite) {
            return ((index % count) + count) % count;
        }
        return Math.max(0, Math.min(index, count - 1));
    }

    /**
     * The distance to scroll by to center the nearest item.
     */
    public int getOffsetToCenter() {
        if (getItemCount() == 0) {
            return 0;
        }
        int interval = getInterval();
        // For example, interval 300 and offset 420 give 300 - 420 = -120 (scroll back); offset 480
        // gives 600 - 480 = 120.
        return Math.round((float) mOffset / interval) * interval - mOffset;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == RecyclerView.HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == RecyclerView.VERTICAL;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With no items, all views are removed and the offset restarts at 0.
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            mOffset = 0;
            return;
        }
        // Nothing is laid out in the pre-layout pass; layout happens only in the real pass.
        if (state.isPreLayout()) {
            return;
        }
        // 各项同样大小，按第一项量出
        View first = recycler.getViewForPosition(0);
        measureChildWithMargins(first, 0, 0);
        mItemWidth = getDecoratedMeasuredWidth(first);
        mItemHeight = getDecoratedMeasuredHeight(first);
        // Item 0 goes back to the recycler so layoutItems can take it again.
        recycler.recycleView(first);
        if (!mInfinite) {
            // Keeps the offset in range after items are removed. For example, offset 2700 at
            // interval 300 with 5 items left becomes 4 × 300 = 1200.
            mOffset = Math.max(0, Math.min(mOffset, (getItemCount() - 1) * getInterval()));
        }
        layoutItems(recycler);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler);
    }

    /**
     * Returns the distance actually moved. For example, in finite mode with 3 items, interval 300,
     * offset 550 and delta 100, the target is clamped to 600 and 50 is returned, which tells
     * RecyclerView the end was reached.
     */
    private int scrollBy(int delta, RecyclerView.Recycler recycler) {
        int count = getItemCount();
        if (count == 0 || delta == 0) {
            return 0;
        }
        int interval = getInterval();
        int target = mOffset + delta;
        if (!mInfinite) {
            target = Math.max(0, Math.min(target, (count - 1) * interval));
        }
        int consumed = target - mOffset;
        mOffset = target;
        // The full delta is always consumed when infinite; consumed was computed before the wrap,
        // so the wrap does not reduce the reported distance.
        if (mInfinite) {
            // 只留一圈以内的偏移，位置按取模算，不受影响
            mOffset %= count * interval;
        }
        layoutItems(recycler);
        return consumed;
    }

    private int getInterval() {
        int size = mOrientation == RecyclerView.HORIZONTAL ? mItemWidth : mItemHeight;
        // Negative itemSpace makes items overlap: width 400 with space -100 gives 300. The floor
        // of 1 keeps the divisions in this class from dividing by zero.
        return Math.max(1, size + mItemSpace);
    }

    private void layoutItems(RecyclerView.Recycler recycler) {
        // Every attached view goes to scrap; the views not taken back below are recycled at the
        // end.
        detachAndScrapAttachedViews(recycler);
        int count = getItemCount();
        int interval = getInterval();
        boolean horizontal = mOrientation == RecyclerView.HORIZONTAL;
        int space = horizontal ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom();
        int itemSize = horizontal ? mItemWidth : mItemHeight;
        // Half the visible space plus one item, so items partly showing at either edge are
        // included. For example, space 1080 and item 400 give reach 940; at offset 0 and interval
        // 300 this is indexes -4 to 4.
        int reach = space / 2 + itemSize;
        // Float division with floor rounds negatives down; integer division would round toward
        // zero and miss the leftmost item.
        int firstIndex = (int) Math.floor((float) (mOffset - reach) / interval);
        int lastIndex = (int) Math.ceil((float) (mOffset + reach) / interval);
        if (!mInfinite) {
            firstIndex = Math.max(firstIndex, 0);
            lastIndex = Math.min(lastIndex, count - 1);
        } else if (lastIndex - firstIndex + 1 > count) {
            // 一个位置只能有一个 View：项数少时只排一圈，中心项居中
            int center = Math.round((float) mOffset / interval);
            // For example, 4 items at offset 0 give center 0 and indexes -1 to 2, which map to
            // positions 3, 0, 1 and 2, one view each.
            firstIndex = center - (count - 1) / 2;
            lastIndex = firstIndex + count - 1;
        }
        List<Integer> indexes = new ArrayList<>();
        for (int i = firstIndex; i <= lastIndex; i++) {
            indexes.add(i);
        }
        // 离中心远的先加，中心项最后画在最上面
        final int offset = mOffset;
        final int step = interval;
        Collections.sort(indexes, new Comparator<Integer>() {
            @Override
            public int compare(Integer a, Integer b) {
                // Sorts by falling distance from the center; Collections.sort is stable, so two
                // items at equal distance keep their index order.
                return Math.abs(b * step - offset) - Math.abs(a * step - offset);
            }
        });
        for (int index : indexes) {
            int position = mInfinite ? ((index % count) + count) % count : index;
            // Reuses a scrapped view for this position when the recycler has one.
            View child = recycler.getViewForPosition(position);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int width = getDecoratedMeasuredWidth(child);
            int height = getDecoratedMeasuredHeight(child);
            // Pixel distance from the center; positive means after the current item.
            int distance = index * interval - mOffset;
            int left;
            int top;
            if (horizontal) {
                // The item is centered in the scrolling axis and then shifted by distance; on the
                // other axis it is simply centered.
                left = getPaddingLeft() + (space - width) / 2 + distance;
                top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - height) / 2;
            } else {
                left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - width) / 2;
                top = getPaddingTop() + (space - height) / 2 + distance;
            }
            layoutDecoratedWithMargins(child, left, top, left + width, top + height);
            // Capped at 1, so every item an interval or more away sits at minScale. For example,
            // minScale 0.8 with distance 150 at interval 300 gives fraction 0.5 and scale 0.9.
            float fraction = Math.min(1f, Math.abs(distance) / (float) interval);
            float scale = 1f - (1f - mMinScale) * fraction;
            child.setScaleX(scale);
            child.setScaleY(scale);
            // Items after the center get a negative angle and items before it a positive one; the
            // vertical case negates it again for rotationX.
            float rotation = mAngle * fraction * (distance > 0 ? -1 : 1);
            if (horizontal) {
                child.setRotationY(rotation);
            } else {
                child.setRotationX(-rotation);
            }
        }
        // Copied first because removing views changes the scrap list while it is being iterated.
        List<RecyclerView.ViewHolder> scrap = new ArrayList<>(recycler.getScrapList());
        for (RecyclerView.ViewHolder holder : scrap) {
            removeAndRecycleView(holder.itemView, recycler);
        }
    }
}
