/*
 * Shows a list of comment tags, one text row per tag displaying its name, through view binding.
 */
package net.miberen.catrepair.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.data.XSCommentInnerDataDTO;
import net.miberen.catrepair.databinding.AdapterXsPfTaglistBinding;

public class XsPfTagListAdapter extends RecyclerView.Adapter<XsPfTagListAdapter.ViewHolder> {

    /**
     * Replaced wholesale by setList. A null list is reported as zero items.
     */
    List<XSCommentInnerDataDTO.XSDataDTO.OdayInnerData.Tag> list = new ArrayList<>();

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterXsPfTaglistBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * Swaps the reference only and does not notify, so the caller must refresh the view.
     */
    public void setList(List<XSCommentInnerDataDTO.XSDataDTO.OdayInnerData.Tag> list){
        this.list = list;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Each row shows only the tag's name.
        holder.binding.tvTag.setText(list.get(position).getTname());

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private AdapterXsPfTaglistBinding binding;
        public ViewHolder(AdapterXsPfTaglistBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
