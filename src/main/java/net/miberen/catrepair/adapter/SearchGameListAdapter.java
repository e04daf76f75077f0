/*
 * Shows search results as a list of games supplied through setGameInfo. Each row loads the game's
 * icon with rounded corners, shows its name, and sends a tap to the ClickListener as the game's id
 * and name. The list is held by reference, so changes show only after the caller notifies the
 * adapter. The listener must be set through setListener before any row is tapped.
 */
package net.miberen.catrepair.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.GameInfoData;
import net.miberen.catrepair.databinding.AdapterSearchgamelistBinding;
import net.miberen.catrepair.view.GlideRoundTransform;

public class SearchGameListAdapter extends RecyclerView.Adapter<SearchGameListAdapter.ViewHolder> {
    private Context context;
    private ClickListener listener;
    private List<GameInfoData> gameInfo = new ArrayList<>();

    public SearchGameListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterSearchgamelistBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The icon goes through SetPicParams, so it is cropped to rounded corners and shows the
        // error icon while it loads.
        SetPicParams(gameInfo.get(position).getIcon(), holder.binding.civImg);
        holder.binding.tvGameName.setText(gameInfo.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured at bind time, so the tap reports the game the row showed
                // when it was last bound.
                listener.clickItem(gameInfo.get(position).getOdayid(), gameInfo.get(position).getName());
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list passed to setGameInfo reads as empty here.
        return gameInfo == null ? 0 : gameInfo.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private AdapterSearchgamelistBinding binding;

        public ViewHolder(@NonNull AdapterSearchgamelistBinding b) {
            super(b.getRoot());
            this.binding = b;
        }
    }

    /**
     * Uses rounded corners of 10, high priority, no disk cache and no animation. The error icon
     * serves as both the placeholder and the failure image.
     */
    private void SetPicParams(String icon, ImageView image) {
        GlideRoundTransform roundTransform = new GlideRoundTransform(context, 10);
        RequestOptions mRequestOptions = new RequestOptions()
                .placeholder(R.mipmap.ic_error)
                .priority(Priority.HIGH)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(roundTransform)
                .error(R.mipmap.ic_error);
        Glide.with(context).load(icon)
                .apply(mRequestOptions).into(image);
    }

    /**
     * Loads the image cropped into a circle, with none of the placeholder, priority or cache
     * options used above.
     */
    private void SetRoundHeadIcon(String icon, ImageView image) {
        Glide.with(context).load(icon)
                .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(image);
    }

    /**
     * Stored by reference without notifying the adapter.
     */
    public void setGameInfo(List<GameInfoData> gameInfo) {
        this.gameInfo = gameInfo;
    }

    /**
     * Must be set before a row is tapped, because the row handler calls it directly.
     */
    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    public interface ClickListener {
        void clickItem(String oid, String oname);
    }
}
