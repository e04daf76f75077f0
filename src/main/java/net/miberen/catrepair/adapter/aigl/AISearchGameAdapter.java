/*
 * Lists games found by the AI guide search, showing each AIGameData's cover and name and passing a
 * tapped item to an optional ClickListener. Covers load through Glide, with a default game image
 * when loading fails. setList stores the list by reference without notifying, so callers refresh
 * the adapter themselves.
 */
package net.miberen.catrepair.adapter.aigl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.ai.AIGameData;
import net.miberen.catrepair.databinding.AdapterAiSearchgameBinding;

/**
 * ai攻略-游戏搜索
 */
public class AISearchGameAdapter extends RecyclerView.Adapter<AISearchGameAdapter.ViewHolder> {

    /**
     * Context for the Glide requests.
     */
    private Context context;
    private List<AIGameData> list = new ArrayList<>();
    private ClickListener clickListener;

    public AISearchGameAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterAiSearchgameBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // If the cover fails to load, Glide shows the default game image instead.
        Glide.with(context)
                .load(list.get(position).getCoverImage())
                .error(R.mipmap.iv_ai_defaultgame)
                .into(holder.binding.civImg);

        holder.binding.tvGameName.setText(list.get(position).getName());

        // Captures the position of this bind and reads the item from the list only when the tap
        // happens, so the list must still hold that item at that index.
        holder.itemView.setOnClickListener(v -> {
            if(clickListener != null){
                clickListener.clickItem(list.get(position));
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows.
        return list == null ? 0 : list.size();
    }

    public void setList(List<AIGameData> list) {
        this.list = list;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        private AdapterAiSearchgameBinding binding;
        public ViewHolder(AdapterAiSearchgameBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Receives the tapped game object; analytics tracking runs whether or not a listener is set.
     */
    public interface ClickListener{
        void clickItem(AIGameData item);
    }
}
