/*
 * Shows a list of achievement icons, one image per SteamMyachieveData entry, using a view-binding
 * row. The caller supplies the data through setList and the optional click callback through
 * setClickListener. Each bind loads the entry's logo URL into civImg through SetPicParams, which
 * uses Glide with a rounded-corner transform. A tap on the image passes that entry to the listener
 * and then reports the click to ThinkingData.
 */
package net.miberen.catrepair.adapter;

import android.content.Context;
import android.view.LayoutInflater;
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
import net.miberen.catrepair.data.steaminfo.SteamMyachieveData;
import net.miberen.catrepair.databinding.AdapterSteaminfoAchieveBinding;
import net.miberen.catrepair.view.GlideRoundTransform;

public class SteamInfoAchieveAdapter extends RecyclerView.Adapter<SteamInfoAchieveAdapter.ViewHolder>{

    /**
     * setList replaces this whole reference and does not notify RecyclerView, so the caller must
     * call a notify method afterwards for new items to appear. setList can also set it to null,
     * which getItemCount allows for.
     */
    private List<SteamMyachieveData> list = new ArrayList<>();
    private Context context;

    private ClickListener clickListener;

    public SteamInfoAchieveAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        AdapterSteaminfoAchieveBinding binding = AdapterSteaminfoAchieveBinding.inflate(
                LayoutInflater.from(viewGroup.getContext()),viewGroup,false
        );
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {

        // civImg is the only view bound here. A rebind of a recycled holder starts a new Glide
        // load into the same ImageView, and that load replaces any earlier request for it.
        SetPicParams(list.get(i).getImgLogoUrl(), viewHolder.binding.civImg);

        // The lambda captures the bind-time position i, so a click reads index i of whichever list
        // is current when the tap happens.
        viewHolder.binding.civImg.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.clickItem(list.get(i));
            }
            // The click is tracked whether or not a listener is set.
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports 0 rows, so onBindViewHolder is never reached with a null list.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        private AdapterSteaminfoAchieveBinding binding;

        public ViewHolder(AdapterSteaminfoAchieveBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * The options are rebuilt on every call: ic_error as both placeholder and error image, high
     * priority, no crossfade, and no disk cache, so each load goes back to the source. The rounded
     * corners come from GlideRoundTransform, built from the context and 10.
     */
    private void SetPicParams(String pic,ImageView view){
        GlideRoundTransform roundTransform = new GlideRoundTransform(context,10);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.ic_error);
        options.priority(Priority.HIGH);
        options.dontAnimate();
        options.diskCacheStrategy(DiskCacheStrategy.NONE);
        options.transform(roundTransform);
        options.error(R.mipmap.ic_error);
        Glide.with(context).load(pic).apply(options).into(view);
    }

    public void setList(List<SteamMyachieveData> list) {
        this.list = list;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener{
        void clickItem(SteamMyachieveData data);
    }
}
