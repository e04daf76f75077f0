/*
 * Shows a row of filter tags from a NewXSTag list, drawing selected tags black with white text and
 * the others gray, and passes the tapped tag's index to a listener. The list is given at
 * construction and held by reference, so changes to its selection flags appear once the caller
 * refreshes the adapter.
 */
package net.miberen.catrepair.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import java.util.List;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.NewXSTag;

public class WebBannerAdapter_xs_filter extends RecyclerView.Adapter<WebBannerAdapter_xs_filter.MzViewHolder> {

    private Context context;
    private List<NewXSTag> urlList;
    private OnBannerItemClickListener onBannerItemClickListener;
    public WebBannerAdapter_xs_filter(Context context, List<NewXSTag> urlList) {
        this.context = context;
        this.urlList = urlList;
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener bannerItemClickListener){
        onBannerItemClickListener=bannerItemClickListener;
    }

    @Override
    public MzViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MzViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_newxs_filter_tag_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MzViewHolder holder, int position) {

        // A null or empty list binds nothing, which also keeps the modulo below from dividing by
        // zero.
        if (urlList != null && !urlList.isEmpty()) {
            // getItemCount equals the list size, so the modulo returns the position unchanged; for
            // example, size 4 and position 2 give 2.
            int newpos = position % urlList.size();

            holder.mText.setText(urlList.get(newpos).name);
            // A float argument to setTextSize is taken in sp, so every tag uses 11sp text whatever
            // the layout sets.
            holder.mText.setTextSize(11);
            if(urlList.get(newpos).isSelected){
                holder.mText.setBackgroundResource(R.drawable.btn_newtag_filter_black);
                holder.mText.setTextColor(Color.parseColor("#ffffff"));
            }else{
                holder.mText.setBackgroundResource(R.drawable.btn_newtag_filter_gray);
                holder.mText.setTextColor(context.getResources().getColor(R.color.dn_color_list_title));
            }

            // Copied into a final local so the anonymous listener can capture it.
            final int index = newpos;
            holder.mText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onBannerItemClickListener != null) {
                        onBannerItemClickListener.onItemClick(index);
                    }
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        if (urlList != null) {
            return urlList.size();
        }
        return 0;
    }

    class MzViewHolder extends RecyclerView.ViewHolder {
        TextView mText;
        MzViewHolder(View itemView) {
            super(itemView);
            // The view with this id is cast to TextView, so the layout must hold a TextView under
            // it or the cast throws a ClassCastException.
            mText = (TextView) itemView.findViewById(R.id.id_index_gallery_item_image);
        }
    }
    public interface OnBannerItemClickListener {

        void onItemClick(int position);

    }
}
