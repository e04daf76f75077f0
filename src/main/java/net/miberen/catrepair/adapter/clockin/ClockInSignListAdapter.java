/*
 * Top level of a nested calendar: each row is a year (ClockInSignYearData) showing its title and a
 * horizontal RecyclerView of months built by ClockInSignListInnearAdapter. Data flows downward,
 * since each year's month list is handed to a fresh inner adapter through setList at bind time.
 * Taps flow upward, from the day grid through the month adapter to this adapter, which adds the
 * row's year string and passes both to its own ClickListener.
 */
package net.miberen.catrepair.adapter.clockin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.data.clockin.ClockInSignMonthData;
import net.miberen.catrepair.data.clockin.ClockInSignYearData;
import net.miberen.catrepair.databinding.AdapterClockinSignlistBinding;

public class ClockInSignListAdapter extends RecyclerView.Adapter<ClockInSignListAdapter.ViewHolder>{

    private List<ClockInSignYearData> list = new ArrayList<>();
    private Context context;

    private ClickListener clickListener;

    public ClockInSignListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ClockInSignListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterClockinSignlistBinding binding = AdapterClockinSignlistBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ClockInSignListAdapter.ViewHolder holder, int position) {
        holder.binding.tvTitle.setText(list.get(position).getYear());
        // A fresh horizontal layout manager and inner adapter are created on every bind, replacing
        // whatever a recycled holder showed for an earlier year.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        holder.binding.rvList.setLayoutManager(manager);
        ClockInSignListInnearAdapter adapter = new ClockInSignListInnearAdapter(context);
        adapter.setClickListener(new ClockInSignListInnearAdapter.ClickListener() {
            @Override
            public void clickItem(ClockInSignMonthData data) {
                // The listener is looked up when the tap happens, so one set after binding still
                // receives it; without a listener the tap is dropped.
                if(clickListener!=null){
                    clickListener.clickItem(data,list.get(position).getYear());
                }
            }
        });
        // The inner adapter gets the year's month list before it is attached, because setList
        // itself sends no change notification.
        adapter.setList(list.get(position).getList());
        holder.binding.rvList.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private AdapterClockinSignlistBinding binding;

        public ViewHolder(@NonNull AdapterClockinSignlistBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener{
        /**
         * year is the same string shown in the row title, so receivers get the text the user sees
         * next to the tapped month.
         */
        void clickItem(ClockInSignMonthData data, String year);
    }

    public void setList(List<ClockInSignYearData> list) {
        this.list = list;
    }
}
