/*
 * itemsLayout holds only the rows near currentItem, starting at firstItem, and is moved by a
 * translation rather than scrolled. rebuildItems refills it whenever the current item changes.
 * updateItemsPosition then shifts it so the current row sits in the middle, plus scrollingOffset.
 * A drag goes through the GestureDetector into doScroll, while a fling and the final settle run
 * through the Scroller, stepped by scrollStep on animation frames. onMeasure sets itemHeight from
 * the view's height, and touch and scrolling do nothing until it is positive.
 */
package net.miberen.catrepair.ui.dialog.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Scroller;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel picker. visibleItems rows show at once, each a row of the view's height split
 * evenly, with the current item in the middle row. Dragging or flinging turns the wheel; when it
 * stops, it settles with the nearest item in the middle. Every change of the current item, by
 * hand or by setCurrentItem, goes to the OnWheelChangedListeners; each drag or fling, from touch
 * to rest, is bracketed by the OnWheelScrollListeners. The wheel stops at its first and last
 * item.
 */
public class WheelView extends ViewGroup {

    /**
     * Milliseconds for the settle back to the middle row.
     */
    private static final int SETTLE_DURATION = 200;
    /** shadow colours, from opaque toward clear */
    private static final int[] SHADOWS_COLORS = new int[]{0xFF111111, 0x00AAAAAA, 0x00AAAAAA};

    private WheelViewAdapter viewAdapter;
    /**
     * Adapter index, kept within 0 to count - 1 whenever there are items.
     */
    private int currentItem = 0;
    /**
     * Rows shown at once: with 5, two rows sit above the middle row and two below.
     */
    private int visibleItems = 5;
    /**
     * Pixel height of one row, 0 until the first measure.
     */
    private int itemHeight = 0;

    /** the rows around the current item; its first row shows item firstItem */
    private final LinearLayout itemsLayout;
    private int firstItem;
    /** item views taken out of itemsLayout, handed back to the adapter for reuse */
    private final List<View> recycledViews = new ArrayList<View>();
    /** how far the rows are moved from the rest position, downward positive */
    private int scrollingOffset;

    private Drawable centerDrawable;
    private boolean drawShadows = true;
    private GradientDrawable topShadow;
    private GradientDrawable bottomShadow;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();

    private final GestureDetector gestureDetector;
    private final Scroller scroller;
    /**
     * Scroller position at the previous frame; each frame moves the rows by the difference.
     */
    private int lastScrollY;
    /**
     * True from ACTION_DOWN until UP or CANCEL; the settle waits while it is set.
     */
    private boolean touching;
    /**
     * True from the first drag or fling until the settle ends, so each gesture fires exactly one
     * start and one finish.
     */
    private boolean isScrollingPerformed;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        addView(itemsLayout);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event lets the detector go on to report the scroll and the
                // fling.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                startScrolling();
                // distanceY is the old position minus the new one, so it is negated: a finger
                // moving 30 pixels down gives +30, moving the rows down.
                doScroll((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                startScrolling();
                // The fling starts at 0 and lastScrollY is reset to match, so the first frame's
                // delta is the distance moved since the release.
                lastScrollY = 0;
                // The y bounds are wide enough to act as no limit; doScroll stops the wheel at its
                // ends instead.
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                ViewCompat.postOnAnimation(WheelView.this, scrollStep);
                return true;
            }
        });
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        // 旧适配器的条目不给新适配器复用
        itemsLayout.removeAllViews();
        recycledViews.clear();
        int count = viewAdapter != null ? viewAdapter.getItemsCount() : 0;
        // Clamps the old index to the new items: with no items, count - 1 is -1, the min gives -1
        // and the max brings it back to 0.
        currentItem = Math.max(0, Math.min(currentItem, count - 1));
        scrollingOffset = 0;
        rebuildItems();
    }

    public void setVisibleItems(int count) {
        // Values below 1 become 1, so the row count in onMeasure is always positive.
        visibleItems = Math.max(1, count);
        rebuildItems();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Moves the wheel to index, kept inside the items, and tells the changing listeners when the
     * item changes.
     */
    public void setCurrentItem(int index) {
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        // Stops any fling or settle so it cannot carry the wheel away from the chosen item.
        scroller.forceFinished(true);
        scrollingOffset = 0;
        index = Math.max(0, Math.min(index, viewAdapter.getItemsCount() - 1));
        if (index != currentItem) {
            changeItem(index);
        } else {
            // Same item: only the offset reset still has to be shown.
            updateItemsPosition();
        }
    }

    public void setWheelBackground(int resource) {
        setBackgroundResource(resource);
    }

    /**
     * The drawable drawn over the middle row.
     */
    public void setWheelForeground(int resource) {
        centerDrawable = ContextCompat.getDrawable(getContext(), resource);
        invalidate();
    }

    public void setDrawShadows(boolean drawShadows) {
        this.drawShadows = drawShadows;
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private void changeItem(int index) {
        int old = currentItem;
        currentItem = index;
        rebuildItems();
        // Loops over a copy, so a listener that adds listeners during the call does not break the
        // loop.
        for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(changingListeners)) {
            listener.onChanged(this, old, index);
        }
    }

    /**
     * Fills itemsLayout with the visible rows plus one on each side, reusing the item views it held.
     */
    private void rebuildItems() {
        for (int i = itemsLayout.getChildCount() - 1; i >= 0; i--) {
            recycledViews.add(itemsLayout.getChildAt(i));
        }
        itemsLayout.removeAllViews();
        int count = viewAdapter != null ? viewAdapter.getItemsCount() : 0;
        // One extra row on each side keeps rows ready while dragging: with visibleItems 5, half is
        // 3, so for current item 10 rows 7 to 13 are built.
        int half = visibleItems / 2 + 1;
        firstItem = Math.max(0, currentItem - half);
        int last = Math.min(count - 1, currentItem + half);
        for (int i = firstItem; i <= last; i++) {
            // The most recently added spare view, if any, is offered to the adapter as
            // convertView.
            View cached = recycledViews.isEmpty() ? null : recycledViews.remove(recycledViews.size() - 1);
            View view = viewAdapter.getItem(i, cached, itemsLayout);
            if (view == null) {
                continue;
            }
            // A reused view may still have a parent, and Android refuses to add a view that
            // already has one.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // Before the first measure itemHeight is 0, so rows take their natural height until
            // onMeasure fixes them.
            itemsLayout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    itemHeight > 0 ? itemHeight : LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // When the width is bounded, rows are given the full width to fill.
        int childWidthSpec = widthMode == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        // 条目自然高度
        int rowHeight = 0;
        int rowWidth = 0;
        for (int i = 0; i < itemsLayout.getChildCount(); i++) {
            View child = itemsLayout.getChildAt(i);
            // Rows are measured with no height limit to find their natural heights; the tallest
            // sets the row height.
            child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            rowWidth = Math.max(rowWidth, child.getMeasuredWidth());
        }
        if (widthMode != MeasureSpec.EXACTLY) {
            width = widthMode == MeasureSpec.AT_MOST ? Math.min(rowWidth, width) : rowWidth;
        }
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode == MeasureSpec.UNSPECIFIED) {
            // Unbounded height: rows of 40 pixels with 5 visible items give 200 pixels.
            height = rowHeight * visibleItems;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(rowHeight * visibleItems, height);
        }
        // Splits the height evenly: 212 pixels over 5 rows gives 42 each, and the 2 leftover
        // pixels are shared out by the centring.
        itemHeight = visibleItems > 0 ? height / visibleItems : height;
        for (int i = 0; i < itemsLayout.getChildCount(); i++) {
            // All rows get the same height, so a row's top inside itemsLayout is its position
            // times itemHeight.
            itemsLayout.getChildAt(i).getLayoutParams().height = itemHeight;
        }
        // itemsLayout is measured at its full natural height, which can be taller than this view;
        // the part outside is clipped.
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Laid out at the top; its vertical place comes only from the translation.
        itemsLayout.layout(0, 0, r - l, itemsLayout.getMeasuredHeight());
        updateItemsPosition();
    }

    /** puts item currentItem's row in the middle, moved by scrollingOffset */
    private void updateItemsPosition() {
        // Top of the middle row: for a height of 210 and itemHeight 42, (210 - 42) / 2 is 84.
        int centerTop = (getHeight() - itemHeight) / 2;
        // The current row sits (currentItem - firstItem) rows into itemsLayout, so this shift
        // brings it to centerTop. For currentItem 10, firstItem 7 and itemHeight 42, that is 84 -
        // 126 = -42, plus scrollingOffset.
        itemsLayout.setTranslationY(centerTop + (firstItem - currentItem) * itemHeight + scrollingOffset);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children draw first, so the centre drawable and the shadows land on top of the rows.
        super.dispatchDraw(canvas);
        if (itemHeight <= 0) {
            return;
        }
        int centerTop = (getHeight() - itemHeight) / 2;
        if (centerDrawable != null) {
            centerDrawable.setBounds(0, centerTop, getWidth(), centerTop + itemHeight);
            centerDrawable.draw(canvas);
        }
        if (drawShadows) {
            if (topShadow == null) {
                topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, SHADOWS_COLORS);
                bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, SHADOWS_COLORS);
            }
            // Each shadow covers one row's height at its edge of the view.
            topShadow.setBounds(0, 0, getWidth(), itemHeight);
            topShadow.draw(canvas);
            bottomShadow.setBounds(0, getHeight() - itemHeight, getWidth(), getHeight());
            bottomShadow.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without items or a measured row height, the wheel leaves touch to the default handling.
        if (!isEnabled() || viewAdapter == null || viewAdapter.getItemsCount() == 0 || itemHeight <= 0) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touching = true;
            scroller.forceFinished(true);
            if (getParent() != null) {
                // Stops parents such as scroll views from taking over the drag once it starts.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        gestureDetector.onTouchEvent(event);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
            // If this release started no fling, a settle is posted to centre the nearest item.
            if (scroller.isFinished()) {
                ViewCompat.postOnAnimation(this, scrollStep);
            }
        }
        return true;
    }

    private void startScrolling() {
        // Only the first call of a gesture notifies, since onScroll fires many times per drag.
        if (!isScrollingPerformed) {
            isScrollingPerformed = true;
            for (OnWheelScrollListener listener : new ArrayList<OnWheelScrollListener>(scrollingListeners)) {
                listener.onScrollingStarted(this);
            }
        }
    }

    /**
     * Moves the rows by delta pixels; the item nearest the middle becomes current. Returns false
     * when the wheel's first or last item stopped the move.
     */
    private boolean doScroll(int delta) {
        int count = viewAdapter.getItemsCount();
        scrollingOffset += delta;
        // Rounded count of rows moved: an offset of 25 with itemHeight 42 gives round(0.595) = 1,
        // so the item above becomes current.
        int shift = Math.round((float) scrollingOffset / itemHeight);
        int index = currentItem - shift;
        boolean free = true;
        if (index < 0) {
            index = 0;
        } else if (index > count - 1) {
            index = count - 1;
        }
        // Rebases the offset on the new item: with current 10, offset 25 and index 9, 25 - 42
        // gives -17, so the rows sit 17 pixels above rest for item 9.
        int offset = scrollingOffset - (currentItem - index) * itemHeight;
        // Past the first item going down, or the last going up, the offset is dropped so the wheel
        // cannot move beyond its ends.
        if ((index == 0 && offset > 0) || (index == count - 1 && offset < 0)) {
            offset = 0;
            free = false;
        }
        scrollingOffset = offset;
        if (index != currentItem) {
            changeItem(index);
        }
        updateItemsPosition();
        return free;
    }

    /** runs a fling or settle frame by frame, then settles on the middle item and finishes */
    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            if (viewAdapter == null || viewAdapter.getItemsCount() == 0 || itemHeight <= 0) {
                return;
            }
            // computeScrollOffset returns false once the fling or settle is done, and the code
            // falls through to the settle checks.
            if (scroller.computeScrollOffset()) {
                int y = scroller.getCurrY();
                int delta = y - lastScrollY;
                lastScrollY = y;
                // Reaching an end stops the fling at once.
                if (delta != 0 && !doScroll(delta)) {
                    scroller.forceFinished(true);
                }
                if (!scroller.isFinished()) {
                    ViewCompat.postOnAnimation(WheelView.this, this);
                    return;
                }
            }
            // No settle while the finger is down; the release posts this step again.
            if (touching || !isScrollingPerformed) {
                return;
            }
            if (scrollingOffset != 0) {
                lastScrollY = 0;
                // Scrolls the leftover offset back to 0: an offset of -17 gives a move of +17
                // pixels over SETTLE_DURATION.
                scroller.startScroll(0, 0, 0, -scrollingOffset, SETTLE_DURATION);
                ViewCompat.postOnAnimation(WheelView.this, this);
                return;
            }
            // Rest reached: ends the gesture, so the next drag fires onScrollingStarted again.
            isScrollingPerformed = false;
            for (OnWheelScrollListener listener : new ArrayList<OnWheelScrollListener>(scrollingListeners)) {
                listener.onScrollingFinished(WheelView.this);
            }
        }
    };
}
