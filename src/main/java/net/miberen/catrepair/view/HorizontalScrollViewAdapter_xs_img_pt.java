/*
 * Binds a list of image resource ids to item views for a horizontal strip, loading each id into
 * the row's image with Glide. A caller reads getCount and then calls getView for each position.
 * getView inflates fragment_xs_img_pt_item only for a new view and reuses the ViewHolder tagged on
 * a view that is passed back in.
 */
package net.miberen.catrepair.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import net.miberen.catrepair.R;

public class HorizontalScrollViewAdapter_xs_img_pt{
    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<Integer> mDatas = new ArrayList<Integer>();


    public HorizontalScrollViewAdapter_xs_img_pt(Context context, ArrayList<Integer> datas)
    {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        // Copies the ids into the adapter's own list, so later edits to the caller's list do not
        // show here; a null list throws NullPointerException at addAll.
        mDatas.addAll(datas);
        if (datas == null)
        {
            ArrayList<Integer> imgids = new ArrayList<Integer>();
        }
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
        // The position itself is the id, so an item's id changes whenever items before it are
        // added or removed.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        int size = getCount();
        // With no data no view is built and null is returned, whatever convertView holds.
        if(size < 1)
            return null;
        ViewHolder viewHolder = null;
        if (convertView == null)
        {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.fragment_xs_img_pt_item,
                    parent, false);
            viewHolder.mImg = (ImageView) convertView
                    .findViewById(R.id.id_index_gallery_item_image);
            convertView.setTag(viewHolder);
        } else
        {
            // A reused view already carries its holder as a tag from the branch above, so
            // findViewById runs once per inflated view.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Glide.with(mContext).load(mDatas.get(position)).into(viewHolder.mImg);

        return convertView;
    }

    private class ViewHolder
    {
        ImageView mImg;
    }

}
