/*
 * Binds ModjianweiDetalData entries as plain rows of an option name and a key-position text, and
 * ModifiedListAdapter creates one instance for each group's nested list. The key-position text
 * comes from the shared ModOpreateBtnUtil instance, which maps each entry's quick-button value to
 * a message.
 */
package net.miberen.catrepair.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.data.modified.ModjianweiDetalData;
import net.miberen.catrepair.databinding.AdapterModifieditemBinding;
import net.miberen.catrepair.util.ModOpreateBtnUtil;

public class ModifieditemAdapter extends RecyclerView.Adapter<ModifieditemAdapter.ViewHolder> {
    private List<ModjianweiDetalData> list = new ArrayList<>();

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterModifieditemBinding binding = AdapterModifieditemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.binding.tvTitle.setText(list.get(position).getOptionName());
        // The lookup runs on every bind, and the returned text is displayed as given.
        String msg = ModOpreateBtnUtil.getInstance().getBtnMsg(list.get(position).getOptionQuickBtn());
        holder.binding.tvKeyposition.setText(msg);
    }

    @Override
    public int getItemCount() {
        // A null list from setList is treated as empty.
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private AdapterModifieditemBinding binding;

        public ViewHolder(AdapterModifieditemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Holds the caller's list without copying; ModifiedListAdapter calls this before attaching the
     * adapter, so that path needs no notify.
     */
    public void setList(List<ModjianweiDetalData> list) {
        this.list = list;
    }



}
