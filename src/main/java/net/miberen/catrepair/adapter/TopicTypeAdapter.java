/*
 * Shows topic types as chips, styling each one as selected or unselected from its isSelect flag,
 * and reports a tap with the item and its position. Selection is never changed here: the listener
 * has to update the flags and then refresh the adapter so the new styling is drawn. The context
 * passed at construction is kept to resolve colour resources during binding.
 */
package net.miberen.catrepair.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.topic.TopicTypeData;
import net.miberen.catrepair.databinding.AdapterTopictypeBinding;

public class TopicTypeAdapter extends RecyclerView.Adapter<TopicTypeAdapter.ViewHolder> {
    /**
     * Used only to look up colours while binding; it is held for the adapter's whole lifetime.
     */
    private Context context;
    private List<TopicTypeData> topicTypeDataList = new ArrayList<>();
    private ClickListener clickListener;

    public TopicTypeAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public TopicTypeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterTopictypeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TopicTypeAdapter.ViewHolder holder, int position) {
        holder.binding.tvName.setText(topicTypeDataList.get(position).getTypename());
        // Both branches set the background and the text colour, so a recycled row never keeps the
        // styling of the item it showed before.
        if(topicTypeDataList.get(position).isSelect()){
            holder.binding.clAll.setBackgroundResource(R.drawable.btn_sendmsg);
            holder.binding.tvName.setTextColor(context.getResources().getColor(R.color.white));
        }else{
            holder.binding.clAll.setBackgroundResource(R.drawable.bg_topictype);
            holder.binding.tvName.setTextColor(context.getResources().getColor(R.color.dn_color_search_history));
        }

        // Without a listener a tap is still tracked but nothing else happens.
        holder.itemView.setOnClickListener(view -> {
           if(clickListener!=null){
               clickListener.clickItem(topicTypeDataList.get(position),position);
           }
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public int getItemCount() {
        // setTopicTypeDataList may store null, which counts as an empty list here.
        return topicTypeDataList == null ? 0 : topicTypeDataList.size();
    }

    /**
     * Stores the caller's list by reference; the caller must notify the adapter after calling
     * this.
     */
    public void setTopicTypeDataList(List<TopicTypeData> list) {
        topicTypeDataList = list;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private AdapterTopictypeBinding binding;

        public ViewHolder(AdapterTopictypeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface ClickListener {
        void clickItem(TopicTypeData topicType,int position);
    }
}
