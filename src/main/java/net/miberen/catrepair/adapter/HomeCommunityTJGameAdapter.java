/*
 * Lists game entries, each with a Glide-loaded image and a name, and forwards row taps to a
 * ClickListener and the analytics helper. The list and the listener are both supplied through
 * setters. The list starts null, so getItemCount reports 0 until setList is called.
 */
package net.miberen.catrepair.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;

import java.util.List;

import net.miberen.catrepair.data.HomeCommunityTJGameData;
import net.miberen.catrepair.databinding.AdapterHomecommunityTjgameBinding;

public class HomeCommunityTJGameAdapter extends RecyclerView.Adapter<HomeCommunityTJGameAdapter.ViewHolder> {
    private Context context;
    /**
     * Null until setList; getItemCount guards against null, but onBindViewHolder reads it
     * directly.
     */
    private List<HomeCommunityTJGameData> list;
    private ClickListener clickListener;

    public HomeCommunityTJGameAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterHomecommunityTjgameBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The request is made with the constructor's context, so Glide ties it to that context's
        // lifecycle.
        Glide.with(context)
                .load(list.get(position).getImg())
                .into(holder.binding.civImg);
        holder.binding.tvGameName.setText(list.get(position).getName());

        // The row tap passes the entry at the position bound here. It is tracked whether or not a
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
        return list == null ? 0 : list.size();
    }

    /**
     * Keeps the given reference and does not notify; callers refresh the adapter themselves.
     */
    public void setList(List<HomeCommunityTJGameData> list) {
        this.list = list;
    }

    public void setClickListener(ClickListener l) {
        clickListener = l;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private AdapterHomecommunityTjgameBinding binding;

        public ViewHolder(AdapterHomecommunityTjgameBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Callback for a tapped game entry.
     */
    public  interface ClickListener{
        void clickItem(HomeCommunityTJGameData item);
    }
}
