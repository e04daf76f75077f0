/*
 * Shows the chosen topics as a removable list that holds at most five entries and uses the id to
 * spot duplicates. addTopic appends to the end and notifies an insertion. Tapping a row calls
 * removeTopic with the row's current adapter position; removeTopic first tells the registered
 * listener, then drops the entry and notifies the removal. The getAllTopic methods join ids,
 * titles or types with commas, and canAddTopic and getRemainingCount compare the same list size
 * against the cap. The list passed to setList is kept by reference, so adds and removes here also
 * change the caller's list.
 */
package net.miberen.catrepair.adapter.sendmsg;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.data.TopicInfoData;
import net.miberen.catrepair.databinding.AdapterSendtopiclistBinding;

public class SendTopicListAdapter extends RecyclerView.Adapter<SendTopicListAdapter.ViewHolder> {
    /**
     * Never null after setList, which puts an empty list in place of null, so later size checks
     * can rely on it.
     */
    private List<TopicInfoData> list = new ArrayList<>();
    
    // 添加话题最大数量限制（最多可以添加5个话题）
    private static final int MAX_TOPIC_COUNT = 5;
    
    private RemoveTopicListener listener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterSendtopiclistBinding binding = AdapterSendtopiclistBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TopicInfoData model = list.get(position);
        // A null model or title leaves the text view as it was and sets nothing.
        if (model != null && model.getTitle() != null){
            holder.binding.tvTopicName.setText(model.getTitle());
        }
        holder.itemView.setOnClickListener(v -> {
            // 列表移除后位置会变化，取当前实际位置
            int index = holder.getAdapterPosition();
            // A null model sends empty strings for id and type. removeTopic ignores an
            // out-of-range index, so a click on a holder with no position (-1) does nothing.
            removeTopic(model != null ? model.getId() : "", model != null ? model.getType() : "", index);
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int getItemCount() {
        if (list == null){
            return 0;
        }
        return list.size();
    }

    /**
     * No notify call here, so the caller must refresh the adapter after swapping the list.
     */
    public void setList(List<TopicInfoData> list) {
        this.list = list != null ? list : new ArrayList<>();
    }

    public List<TopicInfoData> getList() {
        return list;
    }

    // 添加话题到列表
    public void addTopic(TopicInfoData model) {
        if (model == null) {
            return;
        }
        
        // 检查是否已存在相同话题
        if (findExistingIndex(model) != -1) {
            return;
        }
        
        // 检查是否超过最大数量
        if (list.size() >= MAX_TOPIC_COUNT) {
            return;
        }
        
        // 添加到列表末尾
        list.add(model);
        notifyItemInserted(list.size() - 1);
    }
    
    // 查找已存在的话题索引
    private int findExistingIndex(TopicInfoData model) {
        // Returns -1 for "not found", and also whenever the incoming id is null.
        if (list == null || model == null || model.getId() == null) {
            return -1;
        }
        
        for (int i = 0; i < list.size(); i++) {
            TopicInfoData existingModel = list.get(i);
            if (existingModel != null && existingModel.getId() != null && 
                existingModel.getId().equals(model.getId())) {
                return i;
            }
        }
        
        return -1;
    }

    public interface RemoveTopicListener{
        public void removeTopic(String id, String type, int index);
    }

    /**
     * The listener runs before the entry is removed, so it still sees the list holding the entry
     * at index.
     */
    public void removeTopic(String id, String type, int index){
        if (index < 0 || index >= list.size()) {
            return;
        }
        
        if (listener != null) {
            listener.removeTopic(id, type, index);
        }
        
        list.remove(index);
        notifyItemRemoved(index);
    }

    public void setListener(RemoveTopicListener listener) {
        this.listener = listener;
    }
    
    // 检查是否可以继续添加话题
    public boolean canAddTopic() {
        return list.size() < MAX_TOPIC_COUNT;
    }
    
    // 获取剩余可添加话题数量
    public int getRemainingCount() {
        // Can go negative when setList supplies more than five items, since setList does not apply
        // the cap.
        return MAX_TOPIC_COUNT - list.size();
    }
    
    // 获取所有话题ID，用逗号分隔
    public String getAllTopicIds() {
        if (list == null || list.isEmpty()) {
            return "";
        }
        
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            TopicInfoData topic = list.get(i);
            if (topic != null && topic.getId() != null) {
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(topic.getId());
            }
        }
        
        return builder.toString();
    }
    
    // 获取所有话题标题，用逗号分隔
    public String getAllTopicNames() {
        if (list == null || list.isEmpty()) {
            return "";
        }
        
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            TopicInfoData topic = list.get(i);
            if (topic != null && topic.getTitle() != null) {
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(topic.getTitle());
            }
        }
        
        return builder.toString();
    }
    
    // 获取所有话题类型，用逗号分隔
    public String getAllTopicTypes() {
        if (list == null || list.isEmpty()) {
            return "";
        }
        
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            TopicInfoData topic = list.get(i);
            if (topic != null && topic.getType() != null) {
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(topic.getType());
            }
        }
        
        return builder.toString();
    }
    
    // 检查是否有众测话题
    public boolean hasZhongceTopic() {
        if (list == null || list.isEmpty()) {
            return false;
        }
        
        for (TopicInfoData topic : list) {
            if (topic != null && "7".equals(topic.getType())) {
                return true;
            }
        }
        
        return false;
    }
    
    // 获取众测话题数量
    public int getZhongceTopicCount() {
        if (list == null || list.isEmpty()) {
            return 0;
        }
        
        int count = 0;
        for (TopicInfoData topic : list) {
            if (topic != null && "7".equals(topic.getType())) {
                count++;
            }
        }
        
        return count;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private AdapterSendtopiclistBinding binding;

        public ViewHolder(AdapterSendtopiclistBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
