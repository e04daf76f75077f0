/*
 * A ViewPager whose swiping can be switched off. While paging is disabled, both touch hooks return
 * false, so the pager neither intercepts nor handles gestures. Otherwise it takes over moves that
 * are more horizontal than vertical.
 */
package net.miberen.catrepair.view.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

//自定义ViewPager，可禁止翻页
public class CustomViewPager extends ViewPager {
    private float mLastX;
    private float mLastY;
    private boolean isPagingEnabled = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!isPagingEnabled) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = x;
                mLastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // mLastX and mLastY are set only on ACTION_DOWN, so dx and dy measure the total
                // travel since touch-down. A touch at (100,100) that moves to (130,110) gives 30 >
                // 10, so the pager takes the gesture.
                float dx = x - mLastX;
                float dy = y - mLastY;
                // 判断是否是水平方向的滑动
                if (Math.abs(dx) > Math.abs(dy)) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isPagingEnabled) {
            return false;
        }
        return super.onTouchEvent(event);
    }

    public void setPagingEnabled(boolean enabled) {
        isPagingEnabled = enabled;
    }
}
