/*
 * Adds double-tap detection to the X5 WebView without taking touches away from the page. Each
 * constructor builds a GestureDetector. Every touch event passes through it before normal
 * dispatch, and a detected double tap sends its coordinates to the listener set by
 * setOnDoubleClickListener.
 */
package net.miberen.catrepair.view.X5WebView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.tencent.smtt.sdk.WebView;

/**
 * X5 内核的 WebView，多了双击回调（点赞用）：onDoubleClick 收到双击点在本 View 内的坐标。
 */
public class X5WebView extends WebView {
    private OnDoubleClickListener onDoubleClickListener;
    private GestureDetector gestureDetector;

    public X5WebView(Context context) {
        super(context);
        init(context);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (onDoubleClickListener != null) {
                    onDoubleClickListener.onDoubleClick(e.getX(), e.getY());
                }
                // Returns false, so the double tap is reported as not consumed; the touch still
                // goes on to the page either way, because dispatchTouchEvent ignores the
                // detector's result.
                return false;
            }
        });
    }

    public void setOnDoubleClickListener(OnDoubleClickListener listener) {
        this.onDoubleClickListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 只旁听手势，事件照常交给网页
        gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    public interface OnDoubleClickListener {
        void onDoubleClick(float x, float y);
    }
}
