/*
 * Callback pair that marks when scrolling of a wheel starts and when it finishes.
 */
package net.miberen.catrepair.ui.dialog.wheelview;

public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
