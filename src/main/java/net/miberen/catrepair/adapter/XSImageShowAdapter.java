/*
 * Backs a grid of image cells. Each Item's imageUrl is loaded with Glide into a CornerImageView,
 * and each cell is sized square from the GridLayoutManager passed in. A tap reports the position,
 * item, TAG_IMAGESHOW and holder to the base adapter's item-click callback.
 */
package net.miberen.catrepair.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xrecyclerview.RecyclerAdapter;
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.CornerImageView;

public class XSImageShowAdapter extends RecyclerAdapter<XSImageShowAdapter.Item, XSImageShowAdapter.ViewHolder> {

    /**
     * Tag passed with each click so the receiving callback can tell this adapter's image taps
     * apart from other tags it handles.
     */
    public static final int TAG_IMAGESHOW = 1;

    private Context context;

    /**
     * Its width and span count are read on every bind rather than stored, so each bind uses the
     * grid's width at that moment.
     */
    private GridLayoutManager mGridLayoutManager;


    public XSImageShowAdapter(Context context, GridLayoutManager mGridLayoutManager) {
        super(context);
        this.context = context;
        this.mGridLayoutManager = mGridLayoutManager;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_xs_imageshow, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Square cell: height equals the span width minus padding and margins
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // Example: a grid 1080 px wide with 3 spans gives 360; a left padding of 6 and a left
        // margin of 4 subtract 12 and 8, so the height is 340. The cast relies on the item's
        // params being MarginLayoutParams, which RecyclerView's own LayoutParams are; the params
        // object is changed in place.
        params.height = mGridLayoutManager.getWidth() / mGridLayoutManager.getSpanCount() - holder.itemView.getPaddingLeft() * 2 - ((ViewGroup.MarginLayoutParams) params).leftMargin * 2;

        Item item = data.get(position);
        Glide.with(holder.civ_show).load(item.imageUrl).into(holder.civ_show);
        // The listener captures the position and item from this bind, and click tracking runs
        // after the callback.
        holder.itemView.setOnClickListener(view -> {
            getRecItemClick().onItemClick(position, item, TAG_IMAGESHOW, holder);
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });

    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private CornerImageView civ_show;

        public ViewHolder(View view) {
            super(view);
            civ_show = view.findViewById(R.id.civ_show);
        }
    }

    /**
     * One grid entry: the binding reads imageUrl, and the whole object is handed to the click
     * callback.
     */
    public static class Item {

        private String imageUrl;
        private boolean isChoosed;

        private boolean isVideo;
        private String videoAddress;

        private int videotype;

        public Item(String imageUrl, boolean isChoosed, boolean isVideo, String videoAddress, int videotype) {

            this.imageUrl = imageUrl;
            this.isChoosed = isChoosed;
            this.isVideo = isVideo;
            this.videoAddress = videoAddress;
            this.videotype = videotype;
        }
    }
}
