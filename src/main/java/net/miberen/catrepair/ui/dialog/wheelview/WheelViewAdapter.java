/*
 * View-based data source for a wheel that builds item views, optionally reusing a convertView, and
 * supplies empty-slot views. It also lets observers register for data-set changes.
 */
package net.miberen.catrepair.ui.dialog.wheelview;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {
    View getItem(int index, View convertView, ViewGroup parent);

    int getItemsCount();

    View getEmptyItem(View convertView, ViewGroup parent);

    void registerDataSetObserver(DataSetObserver observer);

    void unregisterDataSetObserver(DataSetObserver observer);
}
