/*
 * Formats chart axis values compactly: values above 9999 are divided by 10000 and get "w", values
 * from 1000 to 9999 are divided by 1000 and get "k", and smaller values print as the raw float.
 */
package net.miberen.catrepair.view.customchart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

public class MyAxisPeopleValueFormatter implements IAxisValueFormatter {
    private final DecimalFormat mFormat;

    public MyAxisPeopleValueFormatter() {
        mFormat = new DecimalFormat("0.00");
    }


    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // Examples: 15000 gives "1.50w", 2500 gives "2.50k", and 800 gives "800.0".
        if(value>9999){
            return mFormat.format(value / 10000) + "w";
        }else if(value<10000&&value>999){
            return mFormat.format(value / 1000) + "k";
        }else{
            return value+"";
        }
    }


}
