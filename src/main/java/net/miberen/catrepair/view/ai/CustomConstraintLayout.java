/*
 * Lays out children as a normal ConstraintLayout, then moves each visible CheckBox child down by
 * half of its laid-out top.
 */
package net.miberen.catrepair.view.ai;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;

public class CustomConstraintLayout extends ConstraintLayout {

    public CustomConstraintLayout(Context context) {
        super(context);
    }

    public CustomConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomConstraintLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // 在布局完成后，自定义布局效果
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                // 将可见的 CheckBox 向下偏移其顶部位置的一半
                int offset = calculateOffset(child.getTop());
                if (child instanceof CheckBox){
                    // setTranslationY replaces rather than adds, so repeated layouts do not stack
                    // offsets. Example: a top of 80px draws the box at 120px without changing its
                    // layout position.
                    child.setTranslationY(offset);
                }
            }
        }
    }

    // 根据子视图的顶部位置计算偏移量，取其一半
    private int calculateOffset(int scroll) {
        // Integer division truncates, so a top of 75 gives 37.
        return scroll / 2;
    }
}
