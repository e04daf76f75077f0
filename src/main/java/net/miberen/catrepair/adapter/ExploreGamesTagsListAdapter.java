/*
 * Lists every tag in its list by name and passes the tapped TagData to the ClickListener, if one
 * is set. Unlike ExploreGamesTagAddAdapter, it puts no cap on the number of rows.
 */
package net.miberen.catrepair.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.data.TagData;
import net.miberen.catrepair.databinding.AdapterExploregamesTaglistBinding;

public class ExploreGamesTagsListAdapter extends RecyclerView.Adapter<ExploreGamesTagsListAdapter.ViewHolder> {

    /**
     * setList can replace this with null, which getItemCount reports as zero rows.
     */
    private List<TagData> list = new ArrayList<>();
    private ClickListener listener;

    @NonNull
    @Override
    public ExploreGamesTagsListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterExploregamesTaglistBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ExploreGamesTagsListAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.binding.tvTagName.setText(list.get(position).getTname());
        // Each tap is reported to ThinkingData whether or not a listener is set.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null)
                listener.ClickTag(list.get(position));
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 :list.size();
    }

    /**
     * Swaps the reference without notifying the RecyclerView, so the caller must refresh it.
     */
    public void setList(List<TagData> list) {
        this.list = list;
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private AdapterExploregamesTaglistBinding binding;
        public ViewHolder(@NonNull AdapterExploregamesTaglistBinding viewBinding) {
            super(viewBinding.getRoot());
            this.binding = viewBinding;
        }
    }

    public interface ClickListener{
        void ClickTag(TagData data);
    }
}
