/* Stand-in for MPAndroidChart 3.0.x (not served): a data set of a bar chart. */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

/**
 * Declares nothing of its own, where MPAndroidChart's IBarDataSet declares bar settings such as
 * isStacked().
 */
public interface IBarDataSet extends IDataSet<BarEntry> {
}
