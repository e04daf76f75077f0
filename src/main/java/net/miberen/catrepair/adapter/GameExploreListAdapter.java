/*
 * Feeds an adapter view with explore cards. Each card shows the item's odayimg picture loaded
 * through Glide and reports a tap on its card layout to the ClickListener with the whole
 * ExploreData. Row views are reused through a ViewHolder stored in the view tag. The list can be
 * replaced with setData or changed with addAll, clear and remove.
 */
package net.miberen.catrepair.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.explore.ExploreData;
import net.miberen.catrepair.view.CornerImageView;

public class GameExploreListAdapter extends BaseAdapter {
    private List<ExploreData> data=new ArrayList<>();
    private Context context;
    private ClickListener clickListener;
    private int cardWidth;
    private int cardHeight;
    public GameExploreListAdapter(Context context){
        this.context=context;
    }

    @Override
    public int getCount() {
        return data==null?0:data.size();
    }

    @Override
    public ExploreData getItem(int position) {
        // Returns null only for an empty list; an index outside a non-empty list is passed
        // straight to List.get.
        if(data==null||data.size()==0){
            return null;
        }else {
            return data.get(position);
        }

    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated and its holder stored as the view tag only when no recycled view
        // is given. Otherwise the holder is read back from the tag, which avoids repeated
        // findViewById calls.
        if(convertView==null){
            convertView= LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_exploregame,parent,false);
            viewHolder=new ViewHolder();
            convertView.setTag(viewHolder);
            viewHolder.civ_img=convertView.findViewById(R.id.civ_img);
            viewHolder.cl_all=convertView.findViewById(R.id.cl_all);
        }else{
            viewHolder = (ViewHolder)convertView.getTag();
        }
        Glide.with(context).load(data.get(position).getOdayimg()).into(viewHolder.civ_img);
        // The listener is set again on every getView, so a reused card reports the item at its
        // current position.
        viewHolder.cl_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickListener!=null){
                    clickListener.clickItem(data.get(position));
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return convertView;
    }
    private static class ViewHolder{
        CornerImageView civ_img;
        ConstraintLayout cl_all;
    }
    public void addAll(Collection<ExploreData> items) {
        // Notifies only when the list was empty before the call; appending to a non-empty list
        // leaves the refresh to the caller.
        if (this.isEmpty()) {
            this.data.addAll(items);
            this.notifyDataSetChanged();
        } else {
            this.data.addAll(items);
        }
    }
    public void clear() {
        this.data.clear();
        this.notifyDataSetChanged();
    }
    @Override
    public boolean isEmpty() {
        return this.data.isEmpty();
    }
    public void remove(int position) {
        // Indices outside 0..size-1 are ignored. For example, remove(-1) or remove(size) changes
        // nothing and does not notify.
        if (position > -1 && position < this.data.size()) {
            this.data.remove(position);
            this.notifyDataSetChanged();
        }
    }
    /**
     * Swaps the list by reference without notifying.
     */
    public void setData(List<ExploreData> data) {
        this.data = data;
    }

    public List<ExploreData> getData() {
        return data;
    }
    public interface ClickListener {
        void clickItem(ExploreData exploreData);
    }
    public void setClickListener(ClickListener listener){
        this.clickListener=listener;
    }
}
