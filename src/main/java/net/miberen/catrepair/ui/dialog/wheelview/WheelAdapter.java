/*
 * Text data source for a wheel: the item count, the item strings by index and a maximum length.
 */
package net.miberen.catrepair.ui.dialog.wheelview;

public interface WheelAdapter {
    int getMaximumLength();

    int getItemsCount();

    String getItem(int index);
}
