/* Stand-in for MPAndroidChart 3.0.x (not served): the legend's settings, kept as plain flags (the stand-in draws no legend). */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    /**
     * These enums have one value each, while the library also has forms such as SQUARE and CIRCLE
     * and further orientations and alignments.
     */
    public enum LegendForm {
        LINE
    }

    public enum LegendOrientation {
        VERTICAL
    }

    public enum LegendHorizontalAlignment {
        CENTER
    }

    public enum LegendVerticalAlignment {
        TOP
    }

    /**
     * These stay null until they are set, while the library starts with defaults.
     */
    private LegendForm mForm;
    private float mFormSize = 8f;
    private boolean mDrawInside;
    private LegendOrientation mOrientation;
    private LegendHorizontalAlignment mHorizontalAlignment;
    private LegendVerticalAlignment mVerticalAlignment;

    public void setForm(LegendForm form) {
        mForm = form;
    }

    public LegendForm getForm() {
        return mForm;
    }

    public void setFormSize(float size) {
        mFormSize = size;
    }

    public float getFormSize() {
        return mFormSize;
    }

    public void setDrawInside(boolean drawInside) {
        mDrawInside = drawInside;
    }

    public boolean isDrawInsideEnabled() {
        return mDrawInside;
    }

    public void setOrientation(LegendOrientation orientation) {
        mOrientation = orientation;
    }

    public LegendOrientation getOrientation() {
        return mOrientation;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment value) {
        mHorizontalAlignment = value;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return mHorizontalAlignment;
    }

    public void setVerticalAlignment(LegendVerticalAlignment value) {
        mVerticalAlignment = value;
    }

    public LegendVerticalAlignment getVerticalAlignment() {
        return mVerticalAlignment;
    }
}
