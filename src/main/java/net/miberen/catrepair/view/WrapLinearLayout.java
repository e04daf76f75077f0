/*
 * A LinearLayout that wraps its children into rows like flowing text, with 4dp gaps between items
 * and between rows, and shows at most three rows. onMeasure counts rows from the children's widths
 * and margins and sizes the height from the first child's height, and onLayout repeats the same
 * line-breaking to place each child. Both methods must break lines the same way, or the children
 * placed would not fit the measured height.
 */
package net.miberen.catrepair.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.util.UIUtil;

public class WrapLinearLayout extends LinearLayout {

    public WrapLinearLayout(Context context) {
        super(context);
        // Every constructor converts the same 4dp gap to pixels for this screen density.
        widthGap=UIUtil.dip2px(context,4);
        heightGap=UIUtil.dip2px(context,4);
    }

    public WrapLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        widthGap=UIUtil.dip2px(context,4);
        heightGap=UIUtil.dip2px(context,4);
    }

    public WrapLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        widthGap=UIUtil.dip2px(context,4);
        heightGap=UIUtil.dip2px(context,4);
    }


    /**
     * These initializers run before the constructor bodies, so the dp values set there are not
     * overwritten.
     */
    private int widthGap=0;
    private int heightGap=0;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        // With an EXACTLY height the given size is kept; only wrap-content or unspecified height
        // is computed from rows.
        int height = heightSpecSize;

        //如果当前View没有ChildView
        if (getChildCount() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        } else if (heightSpecMode == MeasureSpec.AT_MOST || heightSpecMode == MeasureSpec.UNSPECIFIED) {

            //高度为包裹内容时
            int row = 1;
            int lineWidth = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View childView = getChildAt(i);
                if (childView.getVisibility() == View.GONE) {
                    continue;
                }
                // The cast requires the children to carry LinearLayout.LayoutParams.
                LayoutParams lp = (LayoutParams) childView.getLayoutParams();
                measureChild(childView, widthMeasureSpec, heightMeasureSpec);
                //如果可用宽度不够
                if (lineWidth + lp.leftMargin + lp.rightMargin + childView.getMeasuredWidth() > widthSpecSize) {
                    //切到下一行
                    row++;
                    lineWidth = lp.leftMargin + lp.rightMargin + (childView.getMeasuredWidth() + widthGap);
                } else {
                    //累计可用宽度
                    lineWidth +=lp.leftMargin + lp.rightMargin + childView.getMeasuredWidth() + widthGap;
                }
            }
            //根据行数计算总高度
            LayoutParams childLp = (LayoutParams) getChildAt(0).getLayoutParams();
            // Caps measured rows at three, matching the three rows onLayout places.
            row = Math.min(row, 3);
            // All rows take the first child's height; e.g. height 40, no margins, gap 8 and 3 rows
            // gives 40*3+8*2=136.
            height = (childLp.topMargin + childLp.bottomMargin + getChildAt(0).getMeasuredHeight()) * row + (heightGap) * (row - 1);
        }

        // Width is always the spec size, even when the width spec is AT_MOST or UNSPECIFIED.
        setMeasuredDimension(widthSpecSize, height);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        //没有子View时交给父类处理
        if (getChildCount() == 0) {
            super.onLayout(changed, l, t, r, b);
        } else {
            // Holds the child index that starts each row; row 0 always starts at index 0.
            List<Integer> lineTopIndex = new ArrayList<>();
            lineTopIndex.add(0);
            int lineWidth = 0;
            //遍历所有子View，算出每行Top View的index
            for (int i = 0; i < getChildCount(); i++) {
                View childView = getChildAt(i);
                LayoutParams childLp = (LayoutParams) childView.getLayoutParams();
                // Uses the width measured in onMeasure; gaps are added after each child, so the
                // trailing gap is not counted in the fit check.
                if (lineWidth + childLp.leftMargin + childLp.rightMargin + childView.getMeasuredWidth() > getMeasuredWidth()) {
                    //记录新一行第一个View的index
                    lineTopIndex.add(i);
                    lineWidth = childLp.leftMargin + childLp.rightMargin + (childView.getMeasuredWidth() + widthGap);
                } else {
                    lineWidth += childLp.leftMargin + childLp.rightMargin + childView.getMeasuredWidth() + widthGap;
                }
                //最多摆放三行，超出的不再布局
                int lineNum = lineTopIndex.size() - 1; //需要这样计算绝对行数，从0开始
                // Once a child falls into a fourth row the loop stops, so it and every later child
                // keep their previous layout.
                if (lineNum > 2) {
                    break;
                }

                //开始摆放对应ChildView
                //////////////////////////////////////////
                // 1. 先得到当前的行窗口的起始index
                // 2. 累加本行前面各View的宽度得到 childLeft
                // 3. 用childLeft 和 childTop 改变整个子View 的布局位置(layout)
                //////////////////////////////////////////
                int row = lineTopIndex.get(lineNum);
                int childLeft = 0;
                // Sums widths, margins and gaps of the earlier children in this row to find the
                // left edge.
                for (int j = row; j < i; j++) {
                    int childWidth = getChildAt(j).getMeasuredWidth() + ((LayoutParams)getChildAt(j).getLayoutParams()).leftMargin + ((LayoutParams)getChildAt(j).getLayoutParams()).rightMargin + widthGap;
                    childLeft += childWidth;
                }
                //childLeft 已经到当前的childView左边 -> 再加上当前childView的 左margin
                //top = 行号 * (行高 + topMargin + bottomMargin) + 行号 * heightGap + topMargin
                childLeft += childLp.leftMargin;
                // Row tops use the first child's height; e.g. row 1, height 40, gap 8, no margins
                // gives top 0+40+8=48.
                int childTop = childLp.topMargin + (lineNum) * (getChildAt(0).getMeasuredHeight() + childLp.topMargin + childLp.bottomMargin) + lineNum * heightGap;
                childView.layout(childLeft, childTop, childLeft + childView.getMeasuredWidth(), childTop + childView.getMeasuredHeight());
            }
        }
    }
}
