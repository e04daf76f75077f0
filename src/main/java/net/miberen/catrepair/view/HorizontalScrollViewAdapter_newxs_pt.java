/*
 * Builds the platform filter's item views from a list of NewXSTag and draws each as selected or
 * not from its isSelected flag. Views come from fragment_newxs_tag_item, with the TextView kept in
 * a ViewHolder on the view's tag, so getView can rebind an existing view in place. The row view
 * calls it this way after a tap to show a new selection. Because the caller's list is held rather
 * than copied, isSelected must be flipped on that same list.
 */
package net.miberen.catrepair.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.NewXSTag;

/**
 * Shows the platform row of the game finder: one name per NewXSTag. The selected platform gets a
 * black background with white text, the others gray with the list title color.
 */
public class HorizontalScrollViewAdapter_newxs_pt {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Holds the caller's list itself, so a changed isSelected shows on the next getView.
     */
    private ArrayList<NewXSTag> mDatas;

    public HorizontalScrollViewAdapter_newxs_pt(Context context, ArrayList<NewXSTag> datas) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        // A null list becomes an empty one, so getCount returns 0 instead of failing.
        mDatas = datas != null ? datas : new ArrayList<NewXSTag>();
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
            viewHolder = (ViewHolder) convertView.getTag();
        }
        NewXSTag tag = mDatas.get(position);
        viewHolder.mText.setText(tag.name);
        // Both branches set the background and the text color, so a rebound view never keeps the
        // look of its earlier selection state.
        if (tag.isSelected) {
            viewHolder.mText.setBackgroundResource(R.drawable.btn_newtag_filter_black);
            viewHolder.mText.setTextColor(Color.parseColor("#ffffff"));
        } else {
            viewHolder.mText.setBackgroundResource(R.drawable.btn_newtag_filter_gray);
            viewHolder.mText.setTextColor(mContext.getResources().getColor(R.color.dn_color_list_title));
        }
        return convertView;
    }

    private class ViewHolder {
        TextView mText;
    }
}
