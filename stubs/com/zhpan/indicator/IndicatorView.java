/* Stand-in for zhpan's IndicatorView (com.zhpan.indicator, not served): draws one mark a page in a
   row, the current page's mark wider and in the checked colour. Pages change without animation in
   every slide mode. */
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorView extends View {

    private static final int STYLE_CIRCLE = 0;
    private static final int STYLE_DASH = 2;

    private int indicatorStyle = STYLE_CIRCLE;
    private int normalColor = 0xffcccccc;
    private int checkedColor = 0xff666666;
    private float normalSlideWidth;
    private float checkedSlideWidth;
    private float sliderHeight;
    private float sliderGap;
    private int pageSize;
    private int currentPosition;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        normalSlideWidth = 8 * density;
        checkedSlideWidth = 8 * density;
        sliderHeight = 8 * density;
        sliderGap = 8 * density;
    }

    /** 0 circle, 2 dash, 4 rounded rectangle */
    public void setIndicatorStyle(int indicatorStyle) {
        this.indicatorStyle = indicatorStyle;
    }

    /**
     * The library's IndicatorView animates the move from page to page according to the slide mode.
     * This stub ignores the mode and only redraws the marks.
     */
    public void setSlideMode(int slideMode) {
        // 翻页时不做动画：各种模式都一样
    }

    public void setSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
    }

    public void setNormalSlideWidth(float normalSlideWidth) {
        this.normalSlideWidth = normalSlideWidth;
    }

    public void setCheckedSlideWidth(float checkedSlideWidth) {
        this.checkedSlideWidth = checkedSlideWidth;
    }

    public void setSliderHeight(float sliderHeight) {
        this.sliderHeight = sliderHeight;
    }

    public void setSliderGap(float sliderGap) {
        this.sliderGap = sliderGap;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        invalidate();
    }

    public void notifyDataChanged() {
        requestLayout();
        invalidate();
    }

    private float markHeight() {
        return indicatorStyle == STYLE_CIRCLE ? Math.max(normalSlideWidth, checkedSlideWidth) : sliderHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = pageSize <= 0 ? 0 : (pageSize - 1) * (normalSlideWidth + sliderGap) + checkedSlideWidth;
        setMeasuredDimension(resolveSize((int) Math.ceil(width) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) Math.ceil(markHeight()) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pageSize <= 1) {
            return;
        }
        float x = getPaddingLeft();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < pageSize; i++) {
            boolean checked = i == currentPosition;
            float width = checked ? checkedSlideWidth : normalSlideWidth;
            paint.setColor(checked ? checkedColor : normalColor);
            if (indicatorStyle == STYLE_CIRCLE) {
                canvas.drawCircle(x + width / 2, centerY, width / 2, paint);
            } else {
                rect.set(x, centerY - sliderHeight / 2, x + width, centerY + sliderHeight / 2);
                float radius = indicatorStyle == STYLE_DASH ? 0 : sliderHeight / 2;
                canvas.drawRoundRect(rect, radius, radius, paint);
            }
            x += width + sliderGap;
        }
    }
}
