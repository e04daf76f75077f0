/*
 * Displays the user's wearable medals from a list of UserMedalData, each row showing the medal's
 * cover image and name, and hands the tapped medal to a ClickListener. The caller supplies the
 * list through setUserMedalDTOList and the listener through setClickListener.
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

import net.miberen.catrepair.data.badge.UserMedalData;
import net.miberen.catrepair.databinding.AdapterBadgewearableBinding;

public class BadgeWearableAdapter extends RecyclerView.Adapter<BadgeWearableAdapter.ViewHolder> {
    private Context context;
    private List<UserMedalData> userMedalDTOList = new ArrayList<>();
    private ClickListener clickListener;

    public BadgeWearableAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterBadgewearableBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Every row loads getCover(), with no choice between owned and unowned images.
        Glide.with(context).load(userMedalDTOList.get(position).getCover()).into(holder.binding.ivImg);
        holder.binding.tvName.setText(userMedalDTOList.get(position).getName());
        // The listener is invoked without a null check, so setClickListener must be called before
        // any tap. The medal is read again by the bound position when tapped.
        holder.itemView.setOnClickListener(v -> {
            clickListener.clickItem(userMedalDTOList.get(position));
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return userMedalDTOList == null ? 0 : userMedalDTOList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        AdapterBadgewearableBinding binding;

        public ViewHolder(AdapterBadgewearableBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Only swaps the reference, so the caller must call a notify method afterwards for
     * RecyclerView to redraw.
     */
    public void setUserMedalDTOList(List<UserMedalData> userMedalDTOList) {
        this.userMedalDTOList = userMedalDTOList;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void clickItem(UserMedalData medal);
    }
}
