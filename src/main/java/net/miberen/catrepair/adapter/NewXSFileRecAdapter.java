/*
 * Adapts Item objects, held by the xrecyclerview RecyclerAdapter base as its data field, into rows
 * built from new_xs_view_item_data. Each row shows a title and a Glide-loaded image. A tap on the
 * line_ad container goes to the base class's item-click callback with TAG_CLICK, then to the
 * analytics helper.
 */
package net.miberen.catrepair.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xrecyclerview.RecyclerAdapter;
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;

import net.miberen.catrepair.R;

public class NewXSFileRecAdapter extends RecyclerAdapter<NewXSFileRecAdapter.Item, NewXSFileRecAdapter.ViewHolder> {

    /**
     * Used for Glide loads; the same context is also handed to the base constructor.
     */
    Context mContext;

    /**
     * The only tag this adapter passes to onItemClick.
     */
    public static final int TAG_CLICK = 0;

    /**
     * Holds the title text and the image address that bind reads directly.
     */
    public static class Item {
        private String tvtitle;
        private String tvimg;

        public Item(String tvtitle, String tvimg, String elite) {
            this.tvtitle = tvtitle;
            this.tvimg = tvimg;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The constructor looks up line_ad, textView and imageView from the inflated layout.
         */
        public LinearLayout line_ad = null;
        public TextView textView = null;
        public ImageView imageView = null;
        public ImageView img_star_o = null;
        public TextView textViewadnum = null;

        public ViewHolder(final View view) {
            super(view);
            line_ad = (LinearLayout) view.findViewById(R.id.line_ad);
            textView = (TextView) view.findViewById(R.id.title);
            imageView = (ImageView) view.findViewById(R.id.list_view_item_imageview);

        }
    }

    public NewXSFileRecAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_xs_view_item_data, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Item and position are final so the anonymous listener can use them; the listener reports
        // the position from this bind.
        final Item item = data.get(position);

        holder.textView.setText(item.tvtitle);
        Glide.with(mContext).load(item.tvimg).into(holder.imageView);
        holder.line_ad.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Forwards only when a click callback is registered on the base adapter, passing
                // the position, the item, TAG_CLICK and the holder.
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, item, TAG_CLICK, holder);
                }
                // Hands the view to the analytics helper with an empty second argument, whether or
                // not a callback ran.
                ThinkingDataAutoTrackHelper.trackViewOnClick(view,"");
            }
        });
    }
}
