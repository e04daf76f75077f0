/*
 * Produces one row per element of an Integer list, inflating the same bottom layout for each and
 * binding nothing to it.
 */
package net.miberen.catrepair.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.databinding.AdapterMygameShotbottomBinding;

public class MyGameShotBottomAdapter extends RecyclerView.Adapter<MyGameShotBottomAdapter.ViewHolder> {
    /**
     * Only the size of this list matters, because bind never reads its values.
     */
    private List<Integer> list = new ArrayList<>();
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterMygameShotbottomBinding binding = AdapterMygameShotbottomBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    /**
     * Binding is empty, so every row shows the layout exactly as it was inflated.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // A null list from setList yields zero rows.
        if (list == null)
            return 0;
        return list.size();
    }

    public void setList(List<Integer> list) {
        this.list = list;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private AdapterMygameShotbottomBinding binding;

        public ViewHolder(AdapterMygameShotbottomBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
