/*
 * Shows tag strings with the fragment_xs_tag_item_white layout, reusing the parent's holder
 * pattern. The parent's empty constructor leaves the parent's own list empty. This class keeps its
 * own context, inflater and list under the same names, which hide the parent's, and overrides
 * every public method to read these. A caller reads getCount and calls getView per position; new
 * views are inflated and given a tagged holder, and reused views return theirs.
 */
package net.miberen.catrepair.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import net.miberen.catrepair.R;

public class HorizontalScrollViewAdapter_xs_tag_white extends HorizontalScrollViewAdapter_xs_tag {
    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<String> mDatas = new ArrayList<String>();


    public HorizontalScrollViewAdapter_xs_tag_white(Context context, ArrayList<String> datas)
    {
        // Calls the parent's context-only constructor so the parent does no inflation or copying
        // of its own.
        super(context);
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        // Copies the strings into this class's list; a null list throws NullPointerException at
        // addAll.
        mDatas.addAll(datas);
        if (datas == null)
        {
            ArrayList<String> imgids = new ArrayList<String>();
        }
    }

    @Override
    public int getCount()
    {
        // Counts this class's list, not the parent's, which stays empty.
        return mDatas.size();
    }

    @Override
    public Object getItem(int position)
    {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        int size = getCount();
        // Returns null when there is nothing to show.
        if(size < 1)
            return null;
        ViewHolder viewHolder = null;
        if (convertView == null)
        {
            viewHolder = new ViewHolder();
            // Only the layout differs from the parent's getView; the view id looked up below is
            // the same.
            convertView = mInflater.inflate(R.layout.fragment_xs_tag_item_white,
                    parent, false);
            viewHolder.mImg = (TextView) convertView
                    .findViewById(R.id.id_index_gallery_item_image);
            convertView.setTag(viewHolder);
        } else
        {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.mImg.setText(mDatas.get(position));

        return convertView;
    }

    /**
     * A separate holder type from the parent's private one, so tags set here are read back only by
     * this class.
     */
    private class ViewHolder
    {
        TextView mImg;
    }

}
