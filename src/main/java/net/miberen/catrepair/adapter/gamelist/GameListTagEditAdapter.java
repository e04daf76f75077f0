/*
 * Shows each GameListGameData.OdayDTO.TagDTO as one text label, taken from getTname(), in the same
 * tag layout as the other tag adapters. setVxstags replaces the list reference without notifying,
 * so set it before attaching the adapter or refresh afterwards.
 */
package net.miberen.catrepair.adapter.gamelist;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.data.gamelist.GameListGameData;
import net.miberen.catrepair.databinding.AdapterGamelistTagBinding;

public class GameListTagEditAdapter extends RecyclerView.Adapter<GameListTagEditAdapter.ViewHolder> {

    /**
     * Starts empty so the count is zero until a list is set.
     */
    private List<GameListGameData.OdayDTO.TagDTO> vxstags=new ArrayList<>();

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        AdapterGamelistTagBinding binding=AdapterGamelistTagBinding.inflate(LayoutInflater.from(parent.getContext()), parent,false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.tvName.setText(vxstags.get(position).getTname());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never reached with it.
        return vxstags==null?0:vxstags.size();
    }

    public void setVxstags(List<GameListGameData.OdayDTO.TagDTO> vxstags) {
        this.vxstags = vxstags;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private AdapterGamelistTagBinding binding;
        public ViewHolder(AdapterGamelistTagBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
        }
    }
}
