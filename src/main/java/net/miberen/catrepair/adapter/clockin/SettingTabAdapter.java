/*
 * Shows one tab per Integer code. Each row's layout holds six alternative sections (post, reply,
 * follow, clock-in, orders, fans), and the code picks one of them to show. Codes 1 to 6 map to
 * those sections in that order, and the tapped code is passed back unchanged to the optional
 * ClickListener before the tap is reported to ThinkingDataAutoTrackHelper. The caller decides
 * which tabs appear, and in what order, only through the list given to setList.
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

import net.miberen.catrepair.databinding.AdapterSettingtabBinding;

public class SettingTabAdapter extends RecyclerView.Adapter<SettingTabAdapter.ViewHolder>{

    /**
     * Holds codes rather than labels. The order of the list is the order of the tabs, and a
     * repeated code gives two identical tabs.
     */
    private List<Integer> list = new ArrayList<>();
    private ClickListener clickListener;

    @NonNull
    @Override
    public SettingTabAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterSettingtabBinding binding = AdapterSettingtabBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Switching on an Integer unboxes it, so a null entry throws NullPointerException here.
        switch (list.get(position)){
            // Each case sets all six sections explicitly, showing one and hiding the other five,
            // because a recycled holder may still show the section chosen by a previous code.
            case 1:
                holder.binding.layoutPost.setVisibility(View.VISIBLE);
                holder.binding.layoutReply.setVisibility(View.GONE);
                holder.binding.layoutFollow.setVisibility(View.GONE);
                holder.binding.layoutClockIn.setVisibility(View.GONE);
                holder.binding.layoutOrders.setVisibility(View.GONE);
                holder.binding.layoutFans.setVisibility(View.GONE);
                break;
            // Code 2 shows only the reply section.
            case 2:
                holder.binding.layoutPost.setVisibility(View.GONE);
                holder.binding.layoutReply.setVisibility(View.VISIBLE);
                holder.binding.layoutFollow.setVisibility(View.GONE);
                holder.binding.layoutClockIn.setVisibility(View.GONE);
                holder.binding.layoutOrders.setVisibility(View.GONE);
                holder.binding.layoutFans.setVisibility(View.GONE);
                break;
            // Code 3 shows only the follow section.
            case 3:
                holder.binding.layoutPost.setVisibility(View.GONE);
                holder.binding.layoutReply.setVisibility(View.GONE);
                holder.binding.layoutFollow.setVisibility(View.VISIBLE);
                holder.binding.layoutClockIn.setVisibility(View.GONE);
                holder.binding.layoutOrders.setVisibility(View.GONE);
                holder.binding.layoutFans.setVisibility(View.GONE);
                break;
            // Code 4 shows only the clock-in section.
            case 4:
                holder.binding.layoutPost.setVisibility(View.GONE);
                holder.binding.layoutReply.setVisibility(View.GONE);
                holder.binding.layoutFollow.setVisibility(View.GONE);
                holder.binding.layoutClockIn.setVisibility(View.VISIBLE);
                holder.binding.layoutOrders.setVisibility(View.GONE);
                holder.binding.layoutFans.setVisibility(View.GONE);
                break;
            // Code 5 shows only the orders section.
            case 5:
                holder.binding.layoutPost.setVisibility(View.GONE);
                holder.binding.layoutReply.setVisibility(View.GONE);
                holder.binding.layoutFollow.setVisibility(View.GONE);
                holder.binding.layoutClockIn.setVisibility(View.GONE);
                holder.binding.layoutOrders.setVisibility(View.VISIBLE);
                holder.binding.layoutFans.setVisibility(View.GONE);
                break;
            // Code 6 shows only the fans section.
            case 6:
                holder.binding.layoutPost.setVisibility(View.GONE);
                holder.binding.layoutReply.setVisibility(View.GONE);
                holder.binding.layoutFollow.setVisibility(View.GONE);
                holder.binding.layoutClockIn.setVisibility(View.GONE);
                holder.binding.layoutOrders.setVisibility(View.GONE);
                holder.binding.layoutFans.setVisibility(View.VISIBLE);
                break;
            // Codes outside 1 to 6 change no visibility, so such a row shows whatever the layout
            // defaults or the previous binding left visible.
            default:break;
        }
        holder.itemView.setOnClickListener(v->{
            if(clickListener!=null){
                // The Integer is unboxed to int for clickItem, so the listener receives the same
                // code that chose the section, e.g. 4 for the clock-in tab.
                clickListener.clickItem(list.get(position));
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero tabs.
        return list==null?0:list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        private AdapterSettingtabBinding binding;
        public ViewHolder(@NonNull AdapterSettingtabBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Stores the caller's reference without copying it or notifying RecyclerView, so later changes
     * to that list show up only after the caller refreshes the view.
     */
    public void setList(List<Integer> list) {
        this.list = list;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener{
        /**
         * data is the tab's code from 1 to 6, or whatever other value the list held.
         */
        void clickItem(int data);
    }
}
