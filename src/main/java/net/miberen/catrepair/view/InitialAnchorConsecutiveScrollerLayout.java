/*
 * Makes the consecutive scroller show the child with the configured id at the top of the first
 * screen while the anchor is enabled. Each layout pass scrolls to that child's top. Each draw then
 * shifts the content up by any gap left between the child's top and the scroll offset, which
 * covers the case where the scroll could not reach it. Callers set the view id, enable the anchor,
 * and call completeInitialAnchor when normal scrolling should resume. The anchor applies only when
 * the target is a direct child.
 */
package net.miberen.catrepair.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

/**
 * Keeps the first screen anchored on a target child until
 * {@link #completeInitialAnchor()} is called.
 */
public class InitialAnchorConsecutiveScrollerLayout extends ConsecutiveScrollerLayout {
    /**
     * -1 means no anchor, and onLayout and draw then behave as in the base class.
     */
    private int initialAnchorViewId = -1;
    private boolean initialAnchorEnabled;

    public InitialAnchorConsecutiveScrollerLayout(Context context) {
        super(context);
    }

    public InitialAnchorConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InitialAnchorConsecutiveScrollerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setInitialAnchorViewId(int viewId) {
        initialAnchorViewId = viewId;
    }

    public void setInitialAnchorEnabled(boolean enabled) {
        initialAnchorEnabled = enabled;
        if (enabled) {
            // The new layout pass lets onLayout apply the anchor scroll at once.
            requestLayout();
        }
        invalidate();
    }

    public void completeInitialAnchor() {
        // Only the flag changes, so the current scroll position is kept; the redraw drops any
        // draw-time shift.
        initialAnchorEnabled = false;
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!initialAnchorEnabled || initialAnchorViewId == -1) {
            return;
        }
        View target = findViewById(initialAnchorViewId);
        // Descendants nested in another child are ignored, because their getTop is not measured in
        // this layout's coordinates.
        if (target == null || target.getParent() != this) {
            return;
        }
        // Clamped at 0 so that a child with a negative top never asks for a negative scroll.
        int targetScroll = Math.max(0, target.getTop());
        scrollTo(0, targetScroll);
    }

    @Override
    public void draw(Canvas canvas) {
        if (!initialAnchorEnabled || initialAnchorViewId == -1) {
            super.draw(canvas);
            return;
        }
        View target = findViewById(initialAnchorViewId);
        if (target == null || target.getParent() != this) {
            super.draw(canvas);
            return;
        }
        // Example: target top 900 and scroll stopped at 700 give an offset of 200. The canvas is
        // translated up 200, so the target lands at the top.
        int visibleOffset = Math.max(0, target.getTop() - getScrollY());
        if (visibleOffset == 0) {
            super.draw(canvas);
            return;
        }
        int saveCount = canvas.save();
        // Clips to this view's visible area before shifting, so the shifted content does not draw
        // outside it.
        canvas.clipRect(getScrollX(), getScrollY(), getScrollX() + getWidth(), getScrollY() + getHeight());
        canvas.translate(0, -visibleOffset);
        super.draw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
