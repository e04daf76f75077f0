/*
 * Labels are looked up on every call from the list reference held here, so changes made to that
 * same list show at the next formatting.
 */
package net.miberen.catrepair.view.customchart;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

/**
 * X 轴日期标签：x 值是日期列表的下标，isshow 为 0 的日期和越界的下标不显示文字。
 */
public class DayAxisValueFormatter implements IAxisValueFormatter {
    private final List<curveX> dates;

    /** chart 为所属图表，标签只取决于日期列表 */
    public DayAxisValueFormatter(LineChart chart, List<curveX> dates) {
        this.dates = dates;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // Math.round picks the nearest index: 2.4 gives 2, 2.5 gives 3, and -0.4 gives 0.
        int index = Math.round(value);
        if (dates == null || index < 0 || index >= dates.size()) {
            return "";
        }
        curveX x = dates.get(index);
        if (x == null || x.isshow == 0 || x.date == null) {
            return "";
        }
        return x.date;
    }
}
