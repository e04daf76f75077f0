/*
 * Subclasses supply getItemText, and getItemsCount comes from WheelViewAdapter. getItem builds or
 * reuses a row, fills its text and picks the text size by comparing the index with the currentItem
 * given at construction. That index never changes here, so a later change of selection only shows
 * when the host resizes the views from getTestViews. Registered observers are kept in a plain
 * list.
 */
package net.miberen.catrepair.ui.dialog.wheelview;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the wheel adapters that show one text per item. Each item view is inflated from the
 * item layout and its text goes into the text view named by setItemTextResource (or the item
 * view itself when that id is 0 and the view is a TextView). The item at currentItem gets
 * maxsize text and the others minsize; getTestViews hands out every text view made, so the host
 * can resize them when the selection moves.
 */
public abstract class AbstractWheelTextAdapter1 implements WheelViewAdapter {

    protected Context context;
    protected LayoutInflater inflater;
    protected int itemResourceId;
    protected int itemTextResourceId;

    /**
     * Fixed at construction; only rows filled for this index get maxsize.
     */
    private final int currentItem;
    private final int maxsize;
    private final int minsize;
    /**
     * Grows by one for each newly inflated row and is never trimmed, so it keeps every text view
     * made, including rows that are later reused.
     */
    private final ArrayList<View> testViews = new ArrayList<View>();
    private final List<DataSetObserver> datasetObservers = new ArrayList<DataSetObserver>();

    protected AbstractWheelTextAdapter1(Context context, int itemResource, int itemTextResource,
                                        int currentItem, int maxsize, int minsize) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
        this.currentItem = currentItem;
        this.maxsize = maxsize;
        this.minsize = minsize;
    }

    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    /**
     * The text views of all item views made so far, in the order they were made.
     */
    public ArrayList<View> getTestViews() {
        return testViews;
    }

    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // An index out of range returns null, and WheelView skips such rows.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        // Only rows inflated here are added to testViews, so a reused view is never listed twice.
        boolean created = convertView == null;
        if (created) {
            convertView = inflater.inflate(itemResourceId, parent, false);
        }
        TextView textView = getTextView(convertView);
        if (textView != null) {
            textView.setText(getItemText(index));
            // A plain number passed to setTextSize is in sp: with maxsize 18 and minsize 14, the
            // current item shows at 18sp and the rest at 14sp.
            textView.setTextSize(index == currentItem ? maxsize : minsize);
            if (created) {
                testViews.add(textView);
            }
        }
        return convertView;
    }

    /**
     * A blank row of the item layout.
     */
    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(itemResourceId, parent, false);
        }
        TextView textView = getTextView(convertView);
        if (textView != null) {
            // Clears the text so a reused row shows no old label; its text size stays as last set.
            textView.setText("");
        }
        return convertView;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        datasetObservers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        datasetObservers.remove(observer);
    }

    private TextView getTextView(View view) {
        // An id of 0 means the item layout itself is the text view; if it is not a TextView, no
        // text is set.
        if (itemTextResourceId == 0) {
            return view instanceof TextView ? (TextView) view : null;
        }
        // findViewById returns null when the id is missing, and getItem then returns the row
        // unfilled.
        return (TextView) view.findViewById(itemTextResourceId);
    }
}
