/*
 * Shows one square per ClockInSignDateData, choosing a signed or an unsigned drawable from isSign,
 * and forwards a tap on any square to an optional ClickListener before reporting it to
 * ThinkingDataAutoTrackHelper. ClockInSignListInnearAdapter creates one of these for each month
 * and lays the squares out in a grid with seven rows.
 */
package net.miberen.catrepair.adapter.clockin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.clockin.ClockInSignDateData;
import net.miberen.catrepair.databinding.AdapterClockinSignitemBinding;

public class ClockInSignItemAdapter extends RecyclerView.Adapter<ClockInSignItemAdapter.ViewHolder> {

    /**
     * Starts empty so that getItemCount is 0 before setList is called.
     */
    private List<ClockInSignDateData> list = new ArrayList<>();

    private ClickListener clickListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterClockinSignitemBinding binding = AdapterClockinSignitemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // An image is set in both branches, so a recycled holder never keeps the sign state of the
        // day it showed before.
        if(list.get(position).isSign()){
            holder.binding.ivImg.setImageResource(R.drawable.bg_clockin_signready);
        }else{
            holder.binding.ivImg.setImageResource(R.drawable.bg_clockin_signnot);
        }

        holder.itemView.setOnClickListener(view -> {
            if(clickListener!=null){
                // The listener is checked at tap time; ClockInSignListInnearAdapter sets one
                // before attaching this adapter.
                clickListener.clickItem(list.get(position));
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public int getItemCount() {
        // A null list passed to setList counts as zero squares.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private AdapterClockinSignitemBinding binding;

        public ViewHolder(@NonNull AdapterClockinSignitemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener{
        void clickItem(ClockInSignDateData data);
    }

    /**
     * Stores the caller's reference and sends no change notification, so it is meant to be called
     * before the adapter is attached.
     */
    public void setList(List<ClockInSignDateData> list) {
        this.list = list;
    }
}
