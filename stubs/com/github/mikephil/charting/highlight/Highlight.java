/* Stand-in for MPAndroidChart 3.0.x (not served): a selected value, by its x, y and data set index. */
package com.github.mikephil.charting.highlight;

public class Highlight {

    /**
     * Keeps only x, y and the data set index, where MPAndroidChart's Highlight also keeps pixel
     * positions and a stack index.
     */
    private final float mX;
    private final float mY;
    private final int mDataSetIndex;

    public Highlight(float x, float y, int dataSetIndex) {
        mX = x;
        mY = y;
        mDataSetIndex = dataSetIndex;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public int getDataSetIndex() {
        return mDataSetIndex;
    }

    public boolean equalTo(Highlight h) {
        return h != null && h.mDataSetIndex == mDataSetIndex && h.mX == mX && h.mY == mY;
    }
}
