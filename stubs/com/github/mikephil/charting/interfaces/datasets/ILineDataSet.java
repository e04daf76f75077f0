/* Stand-in for MPAndroidChart 3.0.x (not served): a data set of a line chart. */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/**
 * Declares nothing of its own, where MPAndroidChart's ILineDataSet declares line settings such as
 * getMode().
 */
public interface ILineDataSet extends IDataSet<Entry> {
}
