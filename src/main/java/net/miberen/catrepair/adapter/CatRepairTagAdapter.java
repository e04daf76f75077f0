/*
 * Shows a list of text tags and passes the tapped tag string to a TagListener. The caller sets the
 * strings through setTagList and the listener through setTagListener. No Context is kept because
 * the rows hold only text.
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

import net.miberen.catrepair.databinding.AdapterCatrepairTagBinding;

public class CatRepairTagAdapter extends RecyclerView.Adapter<CatRepairTagAdapter.ViewHolder> {
    private List<String> tagList = new ArrayList<>();
    private TagListener tagListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterCatrepairTagBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.tvTagName.setText(tagList.get(position));
        // setTagListener must be called before any tap, because clickTag is invoked without a null
        // check. The tag is read again by the bound position.
        holder.itemView.setOnClickListener(v -> {
            tagListener.clickTag(tagList.get(position));
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return tagList == null ? 0 : tagList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private AdapterCatrepairTagBinding binding;

        public ViewHolder(AdapterCatrepairTagBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Replaces the reference only, so a notify call is needed afterwards for the tags to redraw.
     */
    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }

    public void setTagListener(TagListener tagListener) {
        this.tagListener = tagListener;
    }

    public interface TagListener {
        void clickTag(String tag);
    }
}
