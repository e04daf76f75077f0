/*
 * Shows one image per ClockInGameData entry by loading the entry's odayimg address with Glide into
 * the row's image view; there are no click handlers, and data arrives through setList.
 */
package net.miberen.catrepair.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.data.clockin.ClockInGameData;
import net.miberen.catrepair.databinding.AdapterMygameShotBinding;

public class MyGameShotAdapter extends RecyclerView.Adapter<MyGameShotAdapter.ViewHolder> {
    /**
     * Glide requests made in onBindViewHolder are tied to this context's lifecycle.
     */
    private Context context;
    private List<ClockInGameData> list = new ArrayList<>();
    public MyGameShotAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterMygameShotBinding binding = AdapterMygameShotBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Uses Glide's default request; no placeholder, error image or cache option is set here.
        Glide.with(context).load(list.get(position).getOdayimg()).into(holder.binding.civImg);
    }

    @Override
    public int getItemCount() {
        // A null list from setList yields no rows.
        if(list==null)
            return 0;
        return list.size();
    }

    /**
     * Replaces the list reference without notifying; the caller must refresh the adapter.
     */
    public void setList(List<ClockInGameData> list) {
        this.list = list;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private AdapterMygameShotBinding binding;

        public ViewHolder(AdapterMygameShotBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


}
