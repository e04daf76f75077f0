/*
 * Shows hot topics as a list of groups, one row per group, and each row draws its group through a
 * nested HomeHotTopicListSingleAdapter laid out vertically. Taps on topics in the inner list are
 * passed up to this adapter's ClickListener. A tap on the row container sends the group's first
 * topic to the same listener. The listener is looked up when a tap happens, so it can be set
 * before or after rows are bound.
 */
package net.miberen.catrepair.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.data.newrecomment.HotTopicData;
import net.miberen.catrepair.databinding.AdapterHomeHottopicSingleBinding;

public class HomeHotTopicSingleAdapter extends RecyclerView.Adapter<HomeHotTopicSingleAdapter.ViewHolder> {
    /**
     * Each element is one group of topics and fills one row; setList replaces the whole reference.
     */
    private List<List<HotTopicData>> list =  new ArrayList<>();
    private Context context;
    private ClickListener clickListener;

    public HomeHotTopicSingleAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public HomeHotTopicSingleAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        AdapterHomeHottopicSingleBinding binding = AdapterHomeHottopicSingleBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeHotTopicSingleAdapter.ViewHolder viewHolder, int i) {
        // A new layout manager and inner adapter are built on every bind, so a recycled holder
        // never keeps the previous group's adapter or its data.
        LinearLayoutManager linearLayoutManager =  new LinearLayoutManager(context);
        viewHolder.binding.rvTopicList.setLayoutManager(linearLayoutManager);
        HomeHotTopicListSingleAdapter homeHotTopicListSingleAdapter =  new HomeHotTopicListSingleAdapter(context);
        homeHotTopicListSingleAdapter.setClickListener(new HomeHotTopicListSingleAdapter.ClickListener() {
            @Override
            public void clickItem(HotTopicData hotTopicData) {
                // A null outer listener means topic taps inside the row are silently dropped.
                if(clickListener != null){
                    clickListener.clickItem(hotTopicData);
                }
            }
        });
        homeHotTopicListSingleAdapter.setList(list.get(i));
        viewHolder.binding.rvTopicList.setAdapter(homeHotTopicListSingleAdapter);
        viewHolder.binding.clTopiclist.setOnClickListener(v -> {
            // Only a non-empty group sends a topic, e.g. a group of three sends its element 0;
            // null or empty groups send nothing, but the tap is still tracked below.
            if(clickListener != null && list.get(i) != null && list.get(i).size() > 0){
                clickListener.clickItem(list.get(i).get(0));
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so nothing is bound.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        AdapterHomeHottopicSingleBinding binding;
        public ViewHolder(@NonNull AdapterHomeHottopicSingleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Stores the reference without notifying, so the rows on screen change only after the adapter
     * is told its data changed.
     */
    public void setList(List<List<HotTopicData>> list){
        this.list = list;
    }

    public void setClickListener(ClickListener clickListener){
        this.clickListener = clickListener;
    }

    public interface ClickListener{
        void clickItem(HotTopicData hotTopicData);
    }
}
