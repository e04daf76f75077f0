/*
 * Binds a list of strings to text item views for a horizontal strip of tags. A caller reads
 * getCount and calls getView for each position. getView inflates fragment_xs_tag_item for a new
 * view and otherwise reuses the tagged ViewHolder, then writes the string into its text view.
 */
package net.miberen.catrepair.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.R;

public class HorizontalScrollViewAdapter_xs_tag{
    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<String> mDatas = new ArrayList<String>();


    public HorizontalScrollViewAdapter_xs_tag(Context context, List<String> datas)
    {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        // The strings are copied into this adapter's list, so later changes to the caller's list
        // are not seen; a null list throws NullPointerException.
        mDatas.addAll(datas);
        if (datas == null)
        {
            ArrayList<String> imgids = new ArrayList<String>();
        }
    }

    /**
     * Leaves context and inflater null and the list empty, so getCount is 0 and getView returns
     * null before the inflater is ever used.
     */
    public HorizontalScrollViewAdapter_xs_tag(Context context) {

    }

    public int getCount()
    {
        return mDatas.size();
    }

    public Object getItem(int position)
    {
        return mDatas.get(position);
    }

    public long getItemId(int position)
    {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        int size = getCount();
        // No data means no view: null is returned.
        if(size < 1)
            return null;
        ViewHolder viewHolder = null;
        if (convertView == null)
        {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.fragment_xs_tag_item,
                    parent, false);
            viewHolder.mImg = (TextView) convertView
                    .findViewById(R.id.id_index_gallery_item_image);
            convertView.setTag(viewHolder);
        } else
        {
            // Reuses the holder stored as the tag on first inflation.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.mImg.setText(mDatas.get(position));

        return convertView;
    }

    private class ViewHolder
    {
        TextView mImg;
    }

}
