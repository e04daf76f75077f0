/*
 * Shows recommended topics as rows with a title and an optional corner tag chosen from each item's
 * tips code, and hands taps on a row to a ClickListener. The caller supplies the rows through
 * setDataList and must refresh the adapter itself, because no notify call is made here. The type
 * field is only stored and returned for callers; binding never reads it.
 */
package net.miberen.catrepair.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.topic.TopicRecommendData;
import net.miberen.catrepair.databinding.AdapterTopicrecommendBinding;

public class TopicRecommendAdapter extends RecyclerView.Adapter<TopicRecommendAdapter.ViewHolder> {
    /**
     * Starts empty so getItemCount returns 0 before any data is set; setDataList replaces this
     * reference rather than copying into it.
     */
    private List<TopicRecommendData> dataList = new ArrayList<>();
    private ClickListener clickListener;
    /**
     * Held only for callers through getType and setType; its meaning is set outside this adapter.
     */
    private String type;

    public TopicRecommendAdapter() {
    }

    @NonNull
    @Override
    public TopicRecommendAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TopicRecommendAdapter.ViewHolder(AdapterTopicrecommendBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TopicRecommendAdapter.ViewHolder holder, int position) {
        holder.binding.tvTitle.setText(dataList.get(position).getTitle());
        // Tips is compared as a string with the literal first, so a null tips value throws nothing
        // and simply matches no branch. Codes "1", "2" and "3" each set a matching triangle image,
        // label background and label text and then show the tag. A null value or any other code
        // leaves the tag views untouched in this bind.
        if("0".equals(dataList.get(position).getTips())){
            holder.binding.clTag.setVisibility(View.GONE);
        } else if("1".equals(dataList.get(position).getTips())){
            holder.binding.viewTriangle.setImageResource(R.drawable.triangle_topic_hot);
            holder.binding.tvTag.setBackgroundResource(R.drawable.bg_topiclabel_hot);
            holder.binding.tvTag.setText("HOT");
            holder.binding.clTag.setVisibility(View.VISIBLE);
        } else if("2".equals(dataList.get(position).getTips())){
            holder.binding.viewTriangle.setImageResource(R.drawable.triangle_topic_act);
            holder.binding.tvTag.setBackgroundResource(R.drawable.bg_topiclabel_act);
            holder.binding.tvTag.setText("活动");
            holder.binding.clTag.setVisibility(View.VISIBLE);
        } else if("3".equals(dataList.get(position).getTips())){
            holder.binding.viewTriangle.setImageResource(R.drawable.triangle_topic_prize);
            holder.binding.tvTag.setBackgroundResource(R.drawable.bg_topiclabel_prize);
            holder.binding.tvTag.setText("抽奖");
            holder.binding.clTag.setVisibility(View.VISIBLE);
        }  else if("4".equals(dataList.get(position).getTips())){
            holder.binding.tvTag.setText("投票");
            holder.binding.clTag.setVisibility(View.GONE);
        }
        // The listener gets the item's id, title and own topic type, as the picker's search rows do. There
        // is no null check here, so a listener must be set before any row can be tapped.
        holder.itemView.setOnClickListener(view -> {
            clickListener.ClickItem(dataList.get(position).getId(),dataList.get(position).getTitle(),dataList.get(position).getType());
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });

    }

    @Override
    public int getItemCount() {
        // setDataList can store null, so the count falls back to 0 instead of throwing.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Keeps the caller's list itself, so later changes to that list appear after the caller
     * notifies the adapter.
     */
    public void setDataList(List<TopicRecommendData> list) {
        dataList = list;
    }


    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Holds the generated binding so onBindViewHolder can reach the row's views without looking
     * them up.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private AdapterTopicrecommendBinding binding;

        public ViewHolder(AdapterTopicrecommendBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Click callback for a recommended topic. The type argument is the topic's own type and may be
     * null.
     */
    public interface ClickListener {
        void ClickItem(String id,String title,String type);
    }
}
