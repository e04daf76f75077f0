/*
 * Builds the price marker: the chart asks refreshContent to fill the two texts for the picked
 * Entry, then getOffset to place the box over the point.
 */
package net.miberen.catrepair.view.customchart;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;

import net.miberen.catrepair.R;

/**
 * 价格走势图上选中点的提示框：价格和日期（日期是 Entry 带的 data）。
 */
public class MyPriceMarkerView extends MarkerView {
    private final TextView tvContent;
    private final TextView tvDay;
    /**
     * Always two decimals: 7.5 shows as ¥7.50 and 12 as ¥12.00.
     */
    private final DecimalFormat format = new DecimalFormat("0.00");

    public MyPriceMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = findViewById(R.id.tvContent);
        tvDay = findViewById(R.id.tvDay);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        tvContent.setText("¥" + format.format(e.getY()));
        tvDay.setText(e.getData() != null ? e.getData().toString() : "");
        // Runs after the texts change because MarkerView's refreshContent measures and lays out
        // the marker with them.
        super.refreshContent(e, highlight);
    }

    /** 提示框放在选中点的正上方居中 */
    @Override
    public MPPointF getOffset() {
        // The negative offsets move the box left by half its width and up by its full height, so
        // its bottom center meets the point.
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
