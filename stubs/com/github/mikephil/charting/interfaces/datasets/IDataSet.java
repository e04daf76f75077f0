/* Stand-in for MPAndroidChart 3.0.x (not served): what a chart reads from any data set. */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/**
 * Declares six methods only, where MPAndroidChart's IDataSet declares many more, such as
 * getLabel() and isVisible().
 */
public interface IDataSet<T extends Entry> {

    int getEntryCount();

    T getEntryForIndex(int index);

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();
}
