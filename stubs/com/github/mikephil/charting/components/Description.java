/* Stand-in for MPAndroidChart 3.0.x (not served): the chart's description; only its on/off flag is used. */
package com.github.mikephil.charting.components;

/**
 * It holds no text, unlike the library's Description.
 */
public class Description extends ComponentBase {
}
