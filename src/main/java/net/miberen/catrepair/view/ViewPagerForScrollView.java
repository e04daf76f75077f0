/*
 * A ViewPager that sizes itself to its tallest page and reacts to mostly vertical drags. onMeasure
 * measures every child with unlimited height and then forces that maximum as an exact height.
 * onInterceptTouchEvent records where each gesture starts and, on a move longer than the slop that
 * is more vertical than horizontal, intercepts it and feeds it to the pager's own onTouchEvent.
 */
package net.miberen.catrepair.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 自定义重新获取 ViewPager的高度,用于在ViewPager嵌套ScrollView时候出现的高度显示不正常现象
 */
public class ViewPagerForScrollView extends ViewPager {


    private int height = 0;
    private float mLastDownX = 0;
    private float mLastDownY = 0;
    /**
     * Slop in raw pixels, not scaled by screen density.
     */
    private int mTouchSlop = 4;
    private String TAG="mzl";
    private boolean scrollble=false;

    public ViewPagerForScrollView(Context context) {
        super(context);
    }

    public ViewPagerForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Masking drops the pointer index bits so multi-touch down and up events match the plain
        // action codes.
        int action = ev.getAction() & MotionEvent.ACTION_MASK;// 0x000000ff;
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                float eventX = ev.getRawX(), eventY = ev.getRawY();
                float xDiff = Math.abs(eventX - mLastDownX);
                float yDiff = Math.abs(eventY - mLastDownY);
                // Straight-line distance from the down point; e.g. 3px right and 5px down gives
                // about 5.83, which is over 4 and more vertical, so the move is intercepted.
                double xyDiff=Math.sqrt(xDiff * xDiff + yDiff * yDiff);
                if (xyDiff>mTouchSlop && yDiff>xDiff) {

                    // Returns whatever onTouchEvent returns; true means the gesture is taken from
                    // the children.
                    return this.onTouchEvent(ev);
                } else {
                    return super.onInterceptTouchEvent(ev);
                }
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used, so the measurement is not affected if the pager
                // moves during the gesture.
                mLastDownX = ev.getRawX();
                mLastDownY=ev.getRawY();
                return super.onInterceptTouchEvent(ev);
            case MotionEvent.ACTION_UP:
                return super.onInterceptTouchEvent(ev);
            default:
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }

    /**
     * 获取当前界面的View高度,都是从0开始的
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxHeight = 0;
        for(int i=0;i<getChildCount();i++){
            View view = getChildAt(i);
            // Children are measured with UNSPECIFIED height so each reports its natural height,
            // not one capped by the parent.
            view.measure(widthMeasureSpec,MeasureSpec.makeMeasureSpec(0,MeasureSpec.UNSPECIFIED));
            int h = view.getMeasuredHeight();
            if(h>maxHeight){
                maxHeight=h;
            }
        }
        // Forcing EXACTLY with the tallest child means a ScrollView parent sees the real content
        // height instead of zero.
        heightMeasureSpec=MeasureSpec.makeMeasureSpec(maxHeight,MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    //设置ViewPager是否可以滚动
    public boolean isScrollble() {
        return scrollble;
    }

    public void setScrollble(boolean scrollble) {
        this.scrollble = scrollble;
    }

}
