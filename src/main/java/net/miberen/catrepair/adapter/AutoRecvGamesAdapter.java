/*
 * Shows a list of games, each row with a title, an image loaded from a URL and a selected or
 * unselected check mark taken from its Item. Rows come from the data list inherited from
 * RecyclerAdapter. A tap on the image or the title goes to the base class's item-click listener,
 * along with a tag telling which view was hit, and is then recorded by the analytics helper.
 */
package net.miberen.catrepair.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xrecyclerview.RecyclerAdapter;
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;

import net.miberen.catrepair.R;

public class AutoRecvGamesAdapter extends RecyclerAdapter<AutoRecvGamesAdapter.Item, AutoRecvGamesAdapter.ViewHolder> {
    /**
     * Tag values passed as the third argument of onItemClick: title taps report TAG_CLICK and
     * image taps report TAG_TCLICK.
     */
    public static final int TAG_CLICK = 0;
    public static final int TAG_HFCLICK = 1;
    public static final int TAG_TCLICK = 2;

    public AutoRecvGamesAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_autorecvgame, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final Item item = data.get(position);
        holder.tv_title.setText(item.tvtitle);
        Glide.with(context).load(item.tvimg).into(holder.tv_img);
        // Marks the holder as not recyclable, so RecyclerView will not reuse this holder for a
        // different position.
        holder.setIsRecyclable(false);
        // The check image depends only on ischeck: true shows autorecv_sel and false shows
        // autorecv_unsel.
        if(item.ischeck) {
            holder.tv_checkimg.setImageResource(R.mipmap.autorecv_sel);
        }else {
            holder.tv_checkimg.setImageResource(R.mipmap.autorecv_unsel);
        }
        holder.tv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional, and with none registered the tap is only tracked. The
                // position reported is the one captured when the row was bound.
                if(getRecItemClick() != null){
                    getRecItemClick().onItemClick(position, item, TAG_TCLICK, holder);
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(view,"");
            }
        });
        holder.tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(getRecItemClick() != null){
                    getRecItemClick().onItemClick(position, item, TAG_CLICK, holder);
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(view,"");
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        ImageView tv_img;
        ImageView tv_checkimg;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.title);
            tv_img = (ImageView)itemView.findViewById(R.id.game_img);
            tv_checkimg = (ImageView)itemView.findViewById(R.id.img_frame);
        }
    }

    /**
     * Row model whose private fields are set once in the constructor and read directly by the
     * enclosing adapter in onBindViewHolder.
     */
    public static class Item {
        private String tvtitle;
        private String tvimg;
        private boolean ischeck = false;
        public Item(String title, String img, boolean check){
            this.tvtitle = title;
            this.tvimg = img;
            this.ischeck = check;
        }
    }
}
