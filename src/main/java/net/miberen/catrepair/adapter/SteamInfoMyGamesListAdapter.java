/*
 * Shows the user's games from a list of SteamGameInfoData, using a view-binding row. Each bind
 * fills in a rounded cover image, the title, two play-time values with an "h" suffix, an
 * achieved/total count and a mod tag. The caller sets the data with setList and must notify the
 * adapter itself. A row tap passes the whole game object to the optional ClickListener and is then
 * tracked. Cover images fall back to ic_error_rectangle while they load and when a load fails.
 */
package net.miberen.catrepair.adapter;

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
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.steaminfo.SteamGameInfoData;
import net.miberen.catrepair.databinding.AdapterSteaminfoMygamesBinding;
import net.miberen.catrepair.view.GlideRoundTransform;

public class SteamInfoMyGamesListAdapter extends RecyclerView.Adapter<SteamInfoMyGamesListAdapter.ViewHolder> {

    /**
     * setList replaces this reference without notifying the adapter, and getItemCount treats null
     * as empty.
     */
    private List<SteamGameInfoData> list = new ArrayList<>();
    private Context context;
    private ClickListener listener;

    public SteamInfoMyGamesListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        AdapterSteaminfoMygamesBinding binding = AdapterSteaminfoMygamesBinding.inflate(
                LayoutInflater.from(viewGroup.getContext())
                ,viewGroup,false
        );
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        SetPicParams(list.get(i).getImgLogoUrl(), viewHolder.binding.civImg);
        viewHolder.binding.tvTitle.setText(list.get(i).getName());
        // Play times are shown with an "h" suffix, for example 3 and 0 become "3h" and "0h".
        viewHolder.binding.tvAllTime.setText(list.get(i).getPlaytimeForever()+"h");
        viewHolder.binding.tvRecently.setText(list.get(i).getPlaytime2weeks()+"h");
        // Always shows achievedcomplete over achievednum, for example 5 and 20 give "5/20". This
        // adapter does not use the completenum/sumnum pair.
        viewHolder.binding.tvAchieve.setText(list.get(i).getAchievedcomplete()+"/"+list.get(i).getAchievednum());

        // The lambda captures position i, so a click reads index i of the current list when it
        // fires.
        viewHolder.itemView.setOnClickListener(v -> {
            if (listener != null){
                listener.clickItem(list.get(i));
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The mod tag is set in both branches so that a recycled row does not keep the previous
        // game's state. Only ismod 0 hides it.
        if (list.get(i).getIsmod() == 0){
            viewHolder.binding.clTab.setVisibility(View.GONE);
        }else {
            viewHolder.binding.clTab.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        private AdapterSteaminfoMygamesBinding binding;

        public ViewHolder(AdapterSteaminfoMygamesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Matches the other adapters' loader but uses the rectangular ic_error_rectangle image as
     * placeholder and error image. The load runs at high priority, without animation or disk
     * cache, and uses a GlideRoundTransform built from the context and 10.
     */
    private void SetPicParams(String pic,ImageView view){
        GlideRoundTransform roundTransform = new GlideRoundTransform(context,10);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.ic_error_rectangle);
        options.priority(Priority.HIGH);
        options.dontAnimate();
        options.diskCacheStrategy(DiskCacheStrategy.NONE);
        options.transform(roundTransform);
        options.error(R.mipmap.ic_error_rectangle);
        Glide.with(context).load(pic).apply(options).into(view);
    }

    public void setList(List<SteamGameInfoData> list) {
        this.list = list;
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    public interface ClickListener{
        void clickItem(SteamGameInfoData game);
    }
}
