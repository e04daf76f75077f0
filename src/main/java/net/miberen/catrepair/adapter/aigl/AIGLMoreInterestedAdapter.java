/*
 * Shows a list of plain strings, one per row, and reports taps on a row's llItem view to an
 * optional ClickListener with the row index and text. The list comes from setList, and the adapter
 * never notifies itself, so callers must refresh it after replacing the list. Each tap is also
 * passed to the analytics helper.
 */
package net.miberen.catrepair.adapter.aigl;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.databinding.AdapterAiglMoreintesestedBinding;

public class AIGLMoreInterestedAdapter extends RecyclerView.Adapter<AIGLMoreInterestedAdapter.ViewHolder> {

    /**
     * Empty by default so the adapter can be attached before setList is called.
     */
    private List<String> list = new ArrayList<>();
    private ClickListener clickListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterAiglMoreintesestedBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.tvMsg.setText(list.get(position));
        // Only llItem is clickable, not the whole item view; the listener gets the position
        // captured at bind time together with its string.
        holder.binding.llItem.setOnClickListener(v -> {
            if(clickListener != null){
                clickListener.clickItem(position, list.get(position));
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields 0 rows.
        return list == null ? 0 : list.size();
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Stores the caller's list as it is and does not notify.
     */
    public void setList(List<String> list) {
        this.list = list;
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        private AdapterAiglMoreintesestedBinding binding;
        public ViewHolder(AdapterAiglMoreintesestedBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface ClickListener{
        void clickItem(int position, String msg);
    }
}
