/*
 * Lists local history entries, showing each entry's title and type name through view binding. Row
 * taps go to the registered ClickListener and are also passed to the analytics helper. setList
 * only swaps the list reference and does not call notifyDataSetChanged.
 */
package net.miberen.catrepair.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.data.localhistory.LocalHistory;
import net.miberen.catrepair.databinding.AdapterHistorylistItemBinding;

public class HistoryItemAdapter extends RecyclerView.Adapter<HistoryItemAdapter.ViewHolder> {
    /**
     * Starts empty, so the count is 0 before setList. setList may also store null, and
     * getItemCount treats that as zero.
     */
    private List<LocalHistory> list =  new ArrayList<>();
    private ClickListener clickListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterHistorylistItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.tvTitle.setText(list.get(position).getTitle());
        holder.binding.tvClassify.setText(list.get(position).getTypeName());

        // The lambda passes the entry at the position given to this bind call.
        holder.itemView.setOnClickListener(view -> {
            if(clickListener != null) {
                clickListener.clickItem(list.get(position));
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        AdapterHistorylistItemBinding binding;

        public ViewHolder(AdapterHistorylistItemBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void setClickListener(ClickListener l) {
        clickListener = l;
    }

    /**
     * Stores the caller's list object itself, so later changes to it show up on the next bind.
     */
    public void setList(List<LocalHistory> list) {
        this.list = list;
    }

    /**
     * Callbacks for history entries; clickItem gets the tapped LocalHistory.
     */
    public interface ClickListener{
        void clickItem(LocalHistory localHistory);
        void clickClassify(String classify);
    }
}
