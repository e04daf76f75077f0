/* Stand-in for MPAndroidChart 3.0.x (not served): the x axis; its labels go above or below the chart. */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    /**
     * It lacks the library's BOTH_SIDED and inside positions.
     */
    public enum XAxisPosition {
        TOP, BOTTOM
    }

    private XAxisPosition mPosition = XAxisPosition.TOP;

    public void setPosition(XAxisPosition pos) {
        mPosition = pos;
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }
}
