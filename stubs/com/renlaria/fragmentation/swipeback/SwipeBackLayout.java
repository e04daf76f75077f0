/* Stand-in for the Fragmentation swipe-back module (renamed, not served): a FrameLayout that wraps an
 * activity's window content; the content follows a drag from the left edge and the activity
 * finishes when it is let go past a third of the width. No fling or settle animation. */
package com.renlaria.fragmentation.swipeback;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {

    /** Edge flag: drags start at the left edge. */
    private static final int EDGE_LEFT = 1;
    private static final int EDGE_SIZE_DP = 20;

    private final int edgeSize;
    private final int touchSlop;
    private int edgeOrientation = EDGE_LEFT;
    private Activity activity;
    private View content;
    private float downX;
    private boolean tracking;
    private boolean dragging;

    public SwipeBackLayout(Context context) {
        super(context);
        edgeSize = (int) (EDGE_SIZE_DP * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setEdgeOrientation(int orientation) {
        edgeOrientation = orientation;
    }

    void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        content = decor.getChildAt(0);
        decor.removeView(content);
        addView(content);
        decor.addView(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                // Only the left-edge bit starts a drag, so a right-edge orientation never tracks
                // here, unlike the library's SwipeBackLayout, which also takes drags from the
                // right edge.
                tracking = (edgeOrientation & EDGE_LEFT) != 0 && downX <= edgeSize;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                dragging = tracking && ev.getX() - downX > touchSlop;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!tracking || content == null) {
            return super.onTouchEvent(ev);
        }
        float dx = Math.max(0f, ev.getX() - downX);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (dx > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    content.setTranslationX(dx);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging && dx > getWidth() / 3f) {
                    activity.finish();
                } else {
                    content.setTranslationX(0f);
                }
                tracking = false;
                dragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                content.setTranslationX(0f);
                tracking = false;
                dragging = false;
                break;
            default:
                break;
        }
        return true;
    }
}
