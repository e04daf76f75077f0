/*
 * Shows SquareTopicData items as rows whose title is the item's copyname. Each row's clTopicall
 * container is made clickable through the base ClickableRecyclerViewAdapter, which is handed the
 * position and the item. Items are read with that base class's getItem.
 */
package net.miberen.catrepair.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import net.miberen.catrepair.data.SquareTopicData;
import net.miberen.catrepair.databinding.AdapterTopicrecommendBinding;
import net.miberen.catrepair.view.customadapter.ClickableRecyclerViewAdapter;

public class AdapterSquare_AllTopics extends ClickableRecyclerViewAdapter<SquareTopicData,AdapterSquare_AllTopics.TextHolder> {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Holds only the most recently inflated binding. Rows are bound through each holder's own
     * binding, so this field is simply overwritten on every onCreateViewHolder.
     */
    private AdapterTopicrecommendBinding binding;

    public AdapterSquare_AllTopics(Context context) {
        this.context=context;
        inflater= LayoutInflater.from(context);
    }

    public TextHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = AdapterTopicrecommendBinding.inflate(inflater,parent,false);
        return new TextHolder(binding);
    }

    public void onBindViewHolder(TextHolder holder, final int position) {
        SquareTopicData name = getItem(position);


        // copyname is shown as plain text; no HTML parsing or keyword highlighting is applied
        // here.
        holder.binding.tvTitle.setText(name.copyname);

        enableClickOnView(position, holder.binding.clTopicall, getItem(position));
    }

    public class TextHolder extends RecyclerView.ViewHolder {
        private AdapterTopicrecommendBinding binding;
        public TextHolder(@NonNull  AdapterTopicrecommendBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
