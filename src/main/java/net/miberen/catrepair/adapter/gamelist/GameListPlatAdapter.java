/*
 * Shows a horizontal row of platform icons from a list of drawable resource ids, one per item.
 * GameListEditAdapter builds that list and hands it over with setvImgs.
 */
package net.miberen.catrepair.adapter.gamelist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.miberen.catrepair.databinding.AdapterGamelistPlatBinding;

public class GameListPlatAdapter extends RecyclerView.Adapter<GameListPlatAdapter.ViewHolder> {
    private Context context;
    /**
     * Each entry must be a valid drawable resource id, since binding passes it straight to
     * setImageResource; setvImgs replaces the whole list.
     */
    public ArrayList<Integer> vImgs=new ArrayList();
    public GameListPlatAdapter(Context context) {
        this.context=context;
    }

    @NonNull
    @Override
    public GameListPlatAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new GameListPlatAdapter.ViewHolder(AdapterGamelistPlatBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GameListPlatAdapter.ViewHolder holder, int position) {
        // position indexes vImgs directly, in the order the ids were added.
        holder.binding.ivImg.setImageResource(vImgs.get(position));

    }
    public void setvImgs( ArrayList<Integer> _vImgs){
        this.vImgs =_vImgs;
    };
    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return vImgs == null ? 0 : vImgs.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private AdapterGamelistPlatBinding binding;
        public ViewHolder(AdapterGamelistPlatBinding binding){
            super(binding.getRoot());
            this.binding=binding;
        }
    }
}
