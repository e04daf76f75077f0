/*
 * Shows a vertical list of topic titles inside a topic row of the recommendation feed and reports
 * a tapped topic's id and title through TopicListener. The list and the listener are set before
 * the adapter is attached, as RecommentListAdapter does, and neither setter refreshes the list.
 */
package net.miberen.catrepair.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.data.RecommentListData;
import net.miberen.catrepair.databinding.AdapterRecommentTopicBinding;

public class RecommentTopicAdapter extends RecyclerView.Adapter<RecommentTopicAdapter.ViewHolder> {
    List<RecommentListData.DataDTO.TopicDTO> topicDTOList = new ArrayList<>();
    private TopicListener topicListener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterRecommentTopicBinding adapterRecommentTopicBinding = AdapterRecommentTopicBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(adapterRecommentTopicBinding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.binding.tvTitle.setText(topicDTOList.get(position).getTitle());
        holder.itemView.setOnClickListener(v -> {
            // The position is captured at bind time. The listener is called without a null check,
            // so setTopicListener must come before any tap.
            topicListener.clickTopic(topicDTOList.get(position).getId(),topicDTOList.get(position).getTitle());
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        if (topicDTOList == null) {
            return 0;
        }
        return topicDTOList.size();
    }

    /**
     * Keeps the caller's list reference and sends no notify, so it must be set before the adapter
     * is attached or be followed by a refresh.
     */
    public void setTopicDTOList(List<RecommentListData.DataDTO.TopicDTO> topicDTOList) {
        this.topicDTOList = topicDTOList;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        AdapterRecommentTopicBinding binding;

        public ViewHolder(AdapterRecommentTopicBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }

    public interface TopicListener{
        void clickTopic(int id,String name);
    }

    public void setTopicListener(TopicListener topicListener) {
        this.topicListener = topicListener;
    }
}
