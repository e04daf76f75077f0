/*
 * Shows a list of numbers as choices for a maximum count, one per row, and passes the tapped
 * number to a ClickListener.
 */
package net.miberen.catrepair.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.databinding.AdapterVotemaxselectBinding;

public class VoteMaxSelectAdapter extends RecyclerView.Adapter<VoteMaxSelectAdapter.ViewHolder> {
    private List<Integer> maxList = new ArrayList<>();
    private ClickListener clickListener;

    public VoteMaxSelectAdapter() {
    }

    @NonNull
    @Override
    public VoteMaxSelectAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterVotemaxselectBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VoteMaxSelectAdapter.ViewHolder holder, int position) {
        // The element is an Integer, so String.valueOf takes its Object overload: 5 shows as "5"
        // and a null element shows as "null".
        holder.binding.tvMaxNum.setText("" + String.valueOf(maxList.get(position)));
        holder.itemView.setOnClickListener(view -> {
           if(clickListener!=null){
               // Passes the boxed Integer as it is; no default is applied if the listener is
               // missing.
               clickListener.ClickItem(maxList.get(position));
           }
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public int getItemCount() {
        // setMaxList may store null, which counts as an empty list.
        return maxList == null ? 0 : maxList.size();
    }


    /**
     * Keeps the caller's list by reference; the caller must notify the adapter after setting it.
     */
    public void setMaxList(List<Integer> list) {
        maxList = list;
    }


    public void setClickListener(VoteMaxSelectAdapter.ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private AdapterVotemaxselectBinding binding;

        public ViewHolder(AdapterVotemaxselectBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface ClickListener {
        void ClickItem(Integer maxNum);
    }
}
