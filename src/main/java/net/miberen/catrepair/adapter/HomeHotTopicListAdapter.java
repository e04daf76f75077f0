/*
 * Renders topic rows with a title, an optional picture and a corner tag chosen by the topic's tips
 * code. Row taps go to the ClickListener and are also tracked. The list is set through setList,
 * starts empty, and null is allowed.
 */
package net.miberen.catrepair.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.newrecomment.HotTopicData;
import net.miberen.catrepair.databinding.AdapterHomeHottopicListBinding;

public class HomeHotTopicListAdapter extends RecyclerView.Adapter<HomeHotTopicListAdapter.ViewHolder> {

    private Context context;
    private List<HotTopicData> list = new ArrayList<>();
    private ClickListener clickListener;

    public HomeHotTopicListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterHomeHottopicListBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.tvTitle.setText(list.get(position).getName());
        // A Glide request is made only when pic is non-null and non-empty.
        if(list.get(position).getPic() != null && !"".equals(list.get(position).getPic()))
             Glide.with(context)
                .load(list.get(position).getPic())
                .into(holder.binding.ivImage);
        // Tag mapping by tips code: "0" hides the tag. "1", "2" and "3" each set the triangle
        // image, tag background and text, then show the tag. "4" sets the text but keeps the tag
        // hidden. Any other value, including null, leaves the tag views as the last bind left
        // them.
        if("0".equals(list.get(position).getTips())) {
            holder.binding.clTag.setVisibility(View.GONE);
        }else if("1".equals(list.get(position).getTips())) {
            holder.binding.viewTriangle.setImageResource(R.drawable.triangle_topic_hot);
            holder.binding.tvTag.setBackgroundResource(R.drawable.bg_topiclabel_hot);
            holder.binding.tvTag.setText("HOT");
            holder.binding.clTag.setVisibility(View.VISIBLE);
        }else if("2".equals(list.get(position).getTips())) {
            holder.binding.viewTriangle.setImageResource(R.drawable.triangle_topic_act);
            holder.binding.tvTag.setBackgroundResource(R.drawable.bg_topiclabel_act);
            holder.binding.tvTag.setText("活动");
            holder.binding.clTag.setVisibility(View.VISIBLE);
        }else if("3".equals(list.get(position).getTips())) {
            holder.binding.viewTriangle.setImageResource(R.drawable.triangle_topic_prize);
            holder.binding.tvTag.setBackgroundResource(R.drawable.bg_topiclabel_prize);
            holder.binding.tvTag.setText("抽奖");
            holder.binding.clTag.setVisibility(View.VISIBLE);
        }else if("4".equals(list.get(position).getTips())) {
            holder.binding.tvTag.setText("投票");
            holder.binding.clTag.setVisibility(View.GONE);
        }

        // The tap passes the topic at the bound position. The view is tracked even when no
        // listener is set.
        holder.itemView.setOnClickListener(view -> {
            if(clickListener != null) {
                clickListener.clickItem(list.get(position));
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public int getItemCount() {
        // Treats a null list, possible through setList, as empty.
        return list == null? 0 : list.size();
    }

    /**
     * Stores the caller's list itself; no change notification is sent.
     */
    public void setList(List<HotTopicData> list) {
        this.list = list;
    }

    public void setClickListener(ClickListener l) {
        clickListener = l;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        AdapterHomeHottopicListBinding binding;

        public ViewHolder(AdapterHomeHottopicListBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Callback for a tapped topic row.
     */
    public interface ClickListener{
        void clickItem(HotTopicData hotTopicData);
    }
}
