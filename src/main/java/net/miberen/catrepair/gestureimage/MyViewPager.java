/*
 * Subclasses ViewPager only to wrap its two touch entry points. Each call goes straight to
 * ViewPager, and any IllegalArgumentException it throws turns into an unhandled event.
 */
package net.miberen.catrepair.gestureimage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The viewer's pager. A GestureImageView page that is zoomed pans first (ViewPager asks the
 * page's canScrollHorizontally); the pager turns pages only at the image's edge. Pinch gestures
 * can hand ViewPager a pointer it has lost track of, which it answers with an
 * IllegalArgumentException: such an event is dropped instead of crashing the viewer.
 */
public class MyViewPager extends ViewPager {

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false means the pager does not intercept this event, so it stays with the
            // child page.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // The event is reported as unhandled, and the next one is again passed to ViewPager as
            // normal.
            return false;
        }
    }
}
