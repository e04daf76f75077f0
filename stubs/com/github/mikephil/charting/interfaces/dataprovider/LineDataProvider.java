/* Stand-in for MPAndroidChart 3.0.x (not served): the line chart as handed to a fill formatter. */
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.LineData;

/**
 * Offers getData() only; MPAndroidChart's LineDataProvider also has getLineData() and getAxis().
 */
public interface LineDataProvider {

    LineData getData();
}
