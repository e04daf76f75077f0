/* Stand-in for MPAndroidChart 3.0.x (not served): a bar chart. Each entry is a bar of the data's bar width
 * (in x units) centred on its x, from 0 (kept within the y range) to its value, with its value text above. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

public class BarChart extends Chart<BarData> {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected float getXPadding() {
        return mData.getBarWidth() / 2f;
    }

    private float baseY() {
        return pixelY(Math.max(mAxisLeft.getAxisMinimum(), Math.min(mAxisLeft.getAxisMaximum(), 0f)));
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = mData.getBarWidth() / 2f;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            BarDataSet set = (BarDataSet) mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float top = pixelY(e.getY());
                float base = baseY();
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getColor());
                canvas.drawRect(pixelX(e.getX() - half), Math.min(top, base), pixelX(e.getX() + half), Math.max(top, base), mPaint);
                if (set.isDrawValuesEnabled()) {
                    mPaint.setColor(set.getValueTextColor());
                    mPaint.setTextSize(dp(set.getValueTextSize()));
                    mPaint.setTextAlign(Paint.Align.CENTER);
                    IValueFormatter f = set.getValueFormatter();
                    String text = f != null ? f.getFormattedValue(e.getY(), e, s, mViewPortHandler) : String.valueOf(e.getY());
                    // Value text here always sits just above the bar's upper edge. MPAndroidChart
                    // by default draws the value of a negative bar below the bar instead.
                    canvas.drawText(text, pixelX(e.getX()), Math.min(top, base) - dp(3f), mPaint);
                }
            }
        }
    }

    @Override
    protected void drawHighlight(Canvas canvas, Entry e, Highlight h) {
        float half = mData.getBarWidth() / 2f;
        float top = pixelY(e.getY());
        float base = baseY();
        mPaint.setStyle(Paint.Style.FILL);
        // The highlight is always black at alpha 120 here. MPAndroidChart takes the highlight
        // colour and alpha from the data set, which default to those values.
        mPaint.setColor(Color.BLACK);
        mPaint.setAlpha(120);
        canvas.drawRect(pixelX(e.getX() - half), Math.min(top, base), pixelX(e.getX() + half), Math.max(top, base), mPaint);
        mPaint.setAlpha(255);
    }
}
