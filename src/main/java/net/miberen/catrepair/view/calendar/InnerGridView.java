/*
 * A GridView that measures itself at the full height of its content and swallows move events, so
 * it can sit inside a scrolling parent without scrolling on its own.
 */
package net.miberen.catrepair.view.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

public class InnerGridView extends GridView {

    public InnerGridView(Context context) {
        super(context);
    }

    public InnerGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InnerGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 以最大高度测量，使所有条目完整显示
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 3, View.MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 3 fits in the size bits of a MeasureSpec, whose top two bits hold
        // the mode; AT_MOST lets GridView take the height of all its rows.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true consumes MOVE events without passing them to GridView, so it never
        // scrolls; down and up events still reach super, so item clicks keep working.
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            //屏蔽自身的滑动事件
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
