/* Stand-in for MPAndroidChart 3.0.x (not served): the base of the line and bar chart Views. It works out the
 * axis ranges from the data, draws the axes with their labels (through the app's formatters), lets the subclass
 * draw the data sets into the content area, and selects the entry nearest to a tap, drawing the marker there and
 * telling the listener. There is no zoom or drag: those switches, the legend and the description are plain flags. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    protected T mData;
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis();
    protected final YAxis mAxisRight = new YAxis();
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnChartValueSelectedListener mSelectionListener;
    private IMarker mMarker;
    private Highlight mHighlight;
    private boolean mTouchEnabled = true;
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mPinchZoom = false;
    private boolean mDrawBorders = false;
    /**
     * The grid background starts on in this stub. In MPAndroidChart's line and bar charts it
     * starts off until setDrawGridBackground(true) is called.
     */
    private boolean mDrawGridBackground = true;
    private float mDownX;
    private float mDownY;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Draws the data sets into the content area; x and y go through {@link #pixelX} and {@link #pixelY}. */
    protected abstract void drawData(Canvas canvas);

    /** Draws the selection of an entry (before the marker). */
    protected abstract void drawHighlight(Canvas canvas, Entry e, Highlight h);

    /** The extra x room the data needs on each side (e.g. half a bar). */
    protected float getXPadding() {
        return 0f;
    }

    public void setData(T data) {
        mData = data;
        mHighlight = null;
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    /** Keeps a selection only while its data set still has an entry at its x. */
    public void notifyDataSetChanged() {
        if (mHighlight != null && findEntry(mHighlight) == null) {
            mHighlight = null;
        }
        invalidate();
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        mSelectionListener = l;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public Highlight getHighlighted() {
        return mHighlight;
    }

    protected float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private boolean hasData() {
        return mData != null && mData.getEntryCount() > 0;
    }

    /** Works out the axis ranges (app-set limits stay) and the content area inside the labels. */
    private void calculate() {
        float pad = getXPadding();
        mXAxis.calculate(mData.getXMin() - pad, mData.getXMax() + pad);
        mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
        mAxisRight.calculate(mData.getYMin(), mData.getYMax());

        // each side: the room its labels need, at least 15dp
        float offset = dp(5f);
        float minOffset = dp(15f);
        float leftRoom = mAxisLeft.isEnabled() ? maxLabelWidth(mAxisLeft) + 2 * offset : 0f;
        float rightRoom = mAxisRight.isEnabled() ? maxLabelWidth(mAxisRight) + 2 * offset : 0f;
        float topRoom = 0f;
        float bottomRoom = 0f;
        if (mXAxis.isEnabled()) {
            setTextStyle(mXAxis);
            float textHeight = mPaint.descent() - mPaint.ascent() + 2 * offset;
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                bottomRoom = textHeight;
            } else {
                topRoom = textHeight;
            }
        }
        float left = getPaddingLeft() + Math.max(minOffset, leftRoom);
        float right = getWidth() - getPaddingRight() - Math.max(minOffset, rightRoom);
        float top = getPaddingTop() + Math.max(minOffset, topRoom);
        float bottom = getHeight() - getPaddingBottom() - Math.max(minOffset, bottomRoom);
        mViewPortHandler.setContentRect(left, top, Math.max(left, right), Math.max(top, bottom));
    }

    private void setTextStyle(AxisBase axis) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setPathEffect(null);
        mPaint.setTextSize(dp(axis.getTextSize()));
        mPaint.setColor(axis.getTextColor());
    }

    private float maxLabelWidth(AxisBase axis) {
        setTextStyle(axis);
        float max = 0f;
        float[] values = axisValues(axis);
        for (float v : values) {
            max = Math.max(max, mPaint.measureText(label(axis, v, values)));
        }
        return max;
    }

    /** The label values: evenly spread when forced, else at a rounded step no finer than the granularity. */
    protected static float[] axisValues(AxisBase axis) {
        float min = axis.getAxisMinimum();
        float max = axis.getAxisMaximum();
        int count = axis.getLabelCount();
        double range = max - min;
        if (range <= 0 || Double.isInfinite(range) || Double.isNaN(range)) {
            return new float[]{min};
        }
        if (axis.isForceLabelsEnabled()) {
            float[] values = new float[count];
            for (int i = 0; i < count; i++) {
                values[i] = (float) (min + range * i / (count - 1));
            }
            return values;
        }
        double raw = range / count;
        if (raw < axis.getGranularity()) raw = axis.getGranularity();
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double step = magnitude * 10;
        double[] steps = {1, 2, 5, 10};
        for (double s : steps) {
            if (s * magnitude >= raw - 1e-9) {
                step = s * magnitude;
                break;
            }
        }
        List<Float> list = new ArrayList<>();
        double first = Math.ceil(min / step - 1e-6) * step;
        for (double v = first; v <= max + step * 1e-6; v += step) {
            list.add((float) v);
        }
        float[] values = new float[list.size()];
        for (int i = 0; i < values.length; i++) values[i] = list.get(i);
        return values;
    }

    private static String label(AxisBase axis, float value, float[] values) {
        IAxisValueFormatter f = axis.getValueFormatter();
        if (value == 0f) value = 0f; // no "-0"
        if (f != null) return f.getFormattedValue(value, axis);
        float step = values.length > 1 ? Math.abs(values[1] - values[0]) : 1f;
        int digits = step >= 1f || step == 0f ? 0 : (int) Math.ceil(-Math.log10(step));
        StringBuilder pattern = new StringBuilder("###,###,###,##0");
        if (digits > 0) {
            pattern.append('.');
            for (int i = 0; i < digits; i++) pattern.append('0');
        }
        return new DecimalFormat(pattern.toString()).format(value);
    }

    private static boolean inRange(AxisBase axis, float v) {
        float eps = (axis.getAxisMaximum() - axis.getAxisMinimum()) * 1e-4f;
        return v >= axis.getAxisMinimum() - eps && v <= axis.getAxisMaximum() + eps;
    }

    /** The pixel x of an x value. */
    protected float pixelX(float x) {
        RectF c = mViewPortHandler.getContentRect();
        float range = mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum();
        return c.left + (x - mXAxis.getAxisMinimum()) / range * c.width();
    }

    /** The pixel y of a y value (the data is drawn on the left axis' range). */
    protected float pixelY(float y) {
        return pixelY(mAxisLeft, y);
    }

    private float pixelY(YAxis axis, float y) {
        RectF c = mViewPortHandler.getContentRect();
        float range = axis.getAxisMaximum() - axis.getAxisMinimum();
        return c.bottom - (y - axis.getAxisMinimum()) / range * c.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data this stub draws nothing at all. MPAndroidChart draws its no-data text when
        // no data has been set.
        if (!hasData()) return;
        calculate();
        RectF c = mViewPortHandler.getContentRect();
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(c, mPaint);
        }
        drawXAxis(canvas, c);
        drawYAxis(canvas, c, mAxisLeft, true);
        drawYAxis(canvas, c, mAxisRight, false);
        if (mDrawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(1f));
            mPaint.setColor(Color.BLACK);
            canvas.drawRect(c, mPaint);
        }

        int saveId = canvas.save();
        canvas.clipRect(c);
        drawData(canvas);
        Entry e = mHighlight == null ? null : findEntry(mHighlight);
        if (e != null) drawHighlight(canvas, e, mHighlight);
        canvas.restoreToCount(saveId);

        if (e != null && mMarker != null) {
            mMarker.refreshContent(e, mHighlight);
            mMarker.draw(canvas, pixelX(e.getX()), pixelY(e.getY()));
        }
    }

    private void drawXAxis(Canvas canvas, RectF c) {
        if (!mXAxis.isEnabled()) return;
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float lineY = bottom ? c.bottom : c.top;
        float[] values = axisValues(mXAxis);
        for (float v : values) {
            if (!inRange(mXAxis, v)) continue;
            float x = pixelX(v);
            if (mXAxis.isDrawGridLinesEnabled()) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(dp(1f));
                mPaint.setColor(mXAxis.getGridColor());
                canvas.drawLine(x, c.top, x, c.bottom, mPaint);
            }
            setTextStyle(mXAxis);
            mPaint.setTextAlign(Paint.Align.CENTER);
            float baseline = bottom ? lineY + dp(5f) - mPaint.ascent() : lineY - dp(5f) - mPaint.descent();
            canvas.drawText(label(mXAxis, v, values), x, baseline, mPaint);
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(1f));
            mPaint.setColor(mXAxis.getAxisLineColor());
            canvas.drawLine(c.left, lineY, c.right, lineY, mPaint);
        }
    }

    private void drawYAxis(Canvas canvas, RectF c, YAxis axis, boolean left) {
        if (!axis.isEnabled()) return;
        float lineX = left ? c.left : c.right;
        float[] values = axisValues(axis);
        for (float v : values) {
            if (!inRange(axis, v)) continue;
            float y = pixelY(axis, v);
            if (axis.isDrawGridLinesEnabled()) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(dp(1f));
                mPaint.setColor(axis.getGridColor());
                canvas.drawLine(c.left, y, c.right, y, mPaint);
            }
            setTextStyle(axis);
            mPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float x = left ? lineX - dp(5f) : lineX + dp(5f);
            canvas.drawText(label(axis, v, values), x, y - (mPaint.ascent() + mPaint.descent()) / 2f, mPaint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(1f));
            mPaint.setColor(axis.getAxisLineColor());
            canvas.drawLine(lineX, c.top, lineX, c.bottom, mPaint);
        }
    }

    /** The entry of the highlighted data set at the highlight's x, or null. */
    protected Entry findEntry(Highlight h) {
        if (mData == null) return null;
        IDataSet<? extends Entry> set = mData.getDataSetByIndex(h.getDataSetIndex());
        if (set == null) return null;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() == h.getX()) return e;
        }
        return null;
    }

    /** The entry nearest to a touch point: the closest x first, then the closest y. */
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (!hasData()) return null;
        calculate();
        Highlight best = null;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float dx = Math.abs(pixelX(e.getX()) - x);
                float dy = Math.abs(pixelY(e.getY()) - y);
                if (dx < bestDx || (dx == bestDx && dy < bestDy)) {
                    bestDx = dx;
                    bestDy = dy;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return best;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - mDownX) <= slop && Math.abs(event.getY() - mDownY) <= slop) {
                    performClick();
                    selectAt(event.getX(), event.getY());
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** A tap selects the nearest entry; tapping the selected one again, or nothing, clears the selection. */
    private void selectAt(float x, float y) {
        Highlight h = getHighlightByTouchPoint(x, y);
        if (h == null || h.equalTo(mHighlight)) {
            mHighlight = null;
            if (mSelectionListener != null) mSelectionListener.onNothingSelected();
        } else {
            mHighlight = h;
            if (mSelectionListener != null) mSelectionListener.onValueSelected(findEntry(h), h);
        }
        invalidate();
    }
}
