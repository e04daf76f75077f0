/*
 * Lists sale dates together with their platforms. There is one row per entry of the list passed to
 * setList, and each row shows the entry's date text and platform text. Rows are bound directly
 * from the list by position.
 */
package net.miberen.catrepair.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.data.XSOdayData;
import net.miberen.catrepair.databinding.AdapterSaletimelistBinding;

public class SaleTimeListAdapter extends RecyclerView.Adapter<SaleTimeListAdapter.ViewHolder> {
    private List<XSOdayData.XSSaledate> list = new ArrayList<>();
    private Context context;

    public SaleTimeListAdapter(Context context){
        this.context = context;
    }

    @NonNull
    @Override
    public SaleTimeListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterSaletimelistBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull SaleTimeListAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.binding.tvTime.setText(list.get(position).getSaledate());
        holder.binding.tvPlat.setText(list.get(position).getPt());
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Keeps the reference and does not notify the adapter. Callers must either notify afterwards
     * or call this before attaching the adapter. A null list shows no rows.
     */
    public void setList(List<XSOdayData.XSSaledate> list) {
        this.list = list;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private AdapterSaletimelistBinding binding;
        public ViewHolder(@NonNull AdapterSaletimelistBinding b) {
            super(b.getRoot());
            this.binding = b;
        }
    }
}
