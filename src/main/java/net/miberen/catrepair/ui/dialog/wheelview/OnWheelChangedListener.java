/*
 * Callback that receives a wheel together with its old and new values.
 */
package net.miberen.catrepair.ui.dialog.wheelview;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
