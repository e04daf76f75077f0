/*
 * Binds rows of a ticket list from a view binding and gives each row's tvGet view a click handler
 * that only reports the click to ThinkingData's auto-track helper. getItemCount returns 0, so the
 * RecyclerView never asks this adapter to create or bind a row.
 */
package net.miberen.catrepair.adapter.publictest;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import net.miberen.catrepair.databinding.AdapterPublictestTicketlistBinding;

public class PublicTestTicketListAdapter extends RecyclerView.Adapter<PublicTestTicketListAdapter.ViewHolder> {

    private ClickListener clickListener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterPublictestTicketlistBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A new handler is created on every bind and replaces the previous one on the reused view.
        holder.binding.tvGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ThinkingDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }



    @Override
    public int getItemCount() {
        return 0;
    }

    /**
     * Keeps the inflated binding so onBindViewHolder can reach tvGet without findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private AdapterPublictestTicketlistBinding binding;

        public ViewHolder(@NonNull AdapterPublictestTicketlistBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
        }
    }

    public void setClickListener(ClickListener clickListener){
        this.clickListener=clickListener;
    }

    public interface ClickListener{
        void clickUse(String id,int position);
    }
}
