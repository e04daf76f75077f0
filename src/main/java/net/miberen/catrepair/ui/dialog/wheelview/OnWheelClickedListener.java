/*
 * Callback that receives a wheel and the index of the clicked item.
 */
package net.miberen.catrepair.ui.dialog.wheelview;

public interface OnWheelClickedListener {
    void onItemClicked(WheelView wheel, int itemIndex);
}
