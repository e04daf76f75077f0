/*
 * Shows at most the first three tags of its list as chips; tapping one reports the TagData and its
 * position to the ClickListener so the owner can act on it, for example by deleting it.
 * getItemCount caps the count at three and onBindViewHolder ignores higher positions, so extra
 * tags stay in the list but are never shown. After changing the list, the caller notifies the
 * adapter.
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
import net.miberen.catrepair.databinding.AdapterExploregamesTagaddBinding;

public class ExploreGamesTagAddAdapter extends RecyclerView.Adapter<ExploreGamesTagAddAdapter.ViewHolder> {

    private List<TagData> list = new ArrayList<>();
    private ClickListener listener;

    @NonNull
    @Override
    public ExploreGamesTagAddAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterExploregamesTagaddBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ExploreGamesTagAddAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Only positions 0 to 2 get a name and click handler, and getItemCount counts no more
        // than three items.
        if (position > 2) return;
        holder.binding.tvTagName.setText(list.get(position).getTname());
        // Without a listener a tap is only tracked; no callback runs.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null)
                listener.ClickDeleteTag(list.get(position),position);
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int getItemCount() {
        // Five tags give three rows, two tags give two, and a null list gives none.
        return list == null ? 0 : Math.min(list.size(), 3);
    }

    /**
     * Stores the reference without notifying the RecyclerView.
     */
    public void setList(List<TagData> list) {
        this.list = list;
    }

    /**
     * Returns the full backing list, including any tags past the third that are not displayed.
     */
    public List<TagData> getList(){ return this.list;}

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private AdapterExploregamesTagaddBinding binding;
        public ViewHolder(@NonNull AdapterExploregamesTagaddBinding viewBinding) {
            super(viewBinding.getRoot());
            this.binding = viewBinding;
        }
    }

    public interface ClickListener{
        void ClickDeleteTag(TagData data,int position);
    }
}
