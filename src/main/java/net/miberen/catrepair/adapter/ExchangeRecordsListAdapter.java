/*
 * Binds exchange records to rows that show the title, the time and the points spent, and passes
 * button and row taps to an optional ClickListener. setList only swaps the reference, so the
 * caller refreshes the adapter afterwards.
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

import net.miberen.catrepair.data.exchange.ExchangeRecordData;
import net.miberen.catrepair.databinding.AdapterExchangeRecordslistBinding;

public class ExchangeRecordsListAdapter  extends RecyclerView.Adapter<ExchangeRecordsListAdapter.ViewHolder> {

    /**
     * Rows are read by position from this list; setList may replace it with null, which
     * getItemCount treats as empty.
     */
    private List<ExchangeRecordData> list = new ArrayList<>();
    private AdapterExchangeRecordslistBinding binding;
    private ClickListener clickListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterExchangeRecordslistBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ExchangeRecordsListAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.binding.tvTitle.setText(list.get(position).getTitle());
        holder.binding.tvTime.setText(list.get(position).getTime());
        // The deduction label is the prize appended to the points prefix, so a prize of 50 shows
        // 积分-50.
        holder.binding.tvReduce.setText("积分-" + list.get(position).getPrize());
        // The exchange button hands the whole record to clickUse. Without a listener the callback
        // is skipped, but the tap is still tracked.
        holder.binding.tvExchange.setOnClickListener(v -> {
            if (clickListener != null){
                clickListener.clickUse(list.get(position));
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        // A row tap carries no record, only a clickItem signal.
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null){
                clickListener.clickItem();
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setList(List<ExchangeRecordData> list) {
        this.list = list;
    }


    class ViewHolder extends RecyclerView.ViewHolder{

        private AdapterExchangeRecordslistBinding binding;
        public ViewHolder(@NonNull AdapterExchangeRecordslistBinding viewBinding) {
            super(viewBinding.getRoot());
            this.binding = viewBinding;
        }
    }

    /**
     * clickUse receives the record bound to the tapped row; clickItem takes no arguments.
     */
    public interface ClickListener{
        void clickUse(ExchangeRecordData data);
        void clickItem();
    }
    public void setClickListener(ClickListener clickListener){
        this.clickListener = clickListener;
    }
}
