/*
 * Supplies one text view per NewXSTag for a horizontal tag strip, binding each view to its tag's
 * name. The strip asks getCount for the size and getView for each position. Views are built from
 * fragment_newxs_tag_item and keep their TextView in a ViewHolder stored as the view's tag, so a
 * passed-in view is rebound rather than inflated again.
 */
package net.miberen.catrepair.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.NewXSTag;

/**
 * Shows a horizontal row of a game's tags, one text per NewXSTag name.
 */
public class HorizontalScrollViewAdapter_newxs_childtag {
    private LayoutInflater mInflater;
    /**
     * A list of this adapter's own, filled once in the constructor, so later adding to or removing
     * from the caller's list changes nothing here.
     */
    private ArrayList<NewXSTag> mDatas = new ArrayList<NewXSTag>();

    /**
     * Copies the given list; a null list gives no tags.
     */
    public HorizontalScrollViewAdapter_newxs_childtag(Context context, ArrayList<NewXSTag> datas) {
        mInflater = LayoutInflater.from(context);
        if (datas != null) {
            mDatas.addAll(datas);
        }
    }

    public int getCount() {
        return mDatas.size();
    }

    public Object getItem(int position) {
        return mDatas.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns null when the list is empty; position must be inside the list.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getCount() < 1)
            return null;
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.fragment_newxs_tag_item, parent, false);
            viewHolder.mText = (TextView) convertView.findViewById(R.id.id_index_gallery_item_image);
            convertView.setTag(viewHolder);
        } else {
            // A passed-in view must have come from this method, because its tag is read back as a
            // ViewHolder.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.mText.setText(mDatas.get(position).name);
        return convertView;
    }

    private class ViewHolder {
        TextView mText;
    }
}
