/*
 * Replaces a run of text with a stroked rounded rectangle in bgColor and redraws the text inside
 * it in its own color and size. getSize measures the text with the layout's paint and adds twice
 * the radius. It stores the result in mSize, which draw then uses as the rectangle's width, so the
 * constructor's mSize is overwritten on the first measure. draw sets style, stroke, text size and
 * anti-aliasing on the shared paint, but restores only its color and stroke width.
 */
package net.miberen.catrepair.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class RoundXSVideoColorSpan extends ReplacementSpan {

    private int mSize;
    private int mRadius;
    private int bgColor;
    private int textColor;
    private int textSize;
    public RoundXSVideoColorSpan(int radius, int bgColor, int textColor,int mSize,int textSize) {
        mRadius = radius;
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.mSize = mSize;
        this.textSize = textSize;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Example: text measuring 60 px with radius 6 gives 72.
        mSize = (int) (paint.measureText(text, start, end) + mRadius * 2);
        return mSize;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int oldColor = paint.getColor();
        float stroke = paint.getStrokeWidth();
        paint.setColor(bgColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setAntiAlias(true);
        // The rectangle spans from the text's ascent to its descent around the baseline y, inset
        // 2.5 px at the left and top.
        RectF rectF = new RectF( x + 2.5f, y + 2.5f+paint.ascent(), mSize+x, y+paint.descent());
        canvas.drawRoundRect(rectF, mRadius, mRadius, paint);
        paint.setColor(textColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(stroke);
        paint.setTextSize(textSize);
        // The text starts eight radii right of the span's left edge.
        canvas.drawText(text, start, end, x + mRadius *8, y, paint);
        paint.setColor(oldColor);
    }
}
