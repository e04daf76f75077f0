/*
 * Formats chart axis values as amounts after a "¥" sign, with digit grouping and two decimals.
 */
package net.miberen.catrepair.view.customchart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

public class MyAxisValueFormatter implements IAxisValueFormatter {
    private final DecimalFormat mFormat;

    public MyAxisValueFormatter() {
        // Example: 1234567.5 is formatted as "¥1,234,567.50".
        mFormat = new DecimalFormat("###,###,###,##0.00");
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return "¥" + mFormat.format(value);
    }
}
