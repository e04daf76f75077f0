/*
 * A FrameLayout that keeps a gesture inside itself: on touch-down it stops its parent from
 * intercepting the gesture, and it consumes every move event without passing it to its children.
 * Taps and releases still reach the children, so clicks work but drags and swipes inside it are
 * swallowed.
 */
package net.miberen.catrepair.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SlideDisableFrameLayout extends FrameLayout {
    public SlideDisableFrameLayout(@NonNull Context context) {
        super(context);
    }

    public SlideDisableFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideDisableFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SlideDisableFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action){
            case MotionEvent.ACTION_DOWN:
                // tell the parent to not intercept the touch event.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Returning true without calling super consumes moves before any child sees them.
                return true;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
