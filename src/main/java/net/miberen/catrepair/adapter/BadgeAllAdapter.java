/*
 * Displays medals from a list of MedalListData, one row each with a name and an image, and passes
 * the tapped medal to a ClickListener. The caller supplies the list through setMedalList and the
 * listener through setClickListener. The image shown depends on whether the user owns the medal.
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

import net.miberen.catrepair.data.badge.MedalListData;
import net.miberen.catrepair.databinding.AdapterBadgeallBinding;

public class BadgeAllAdapter extends RecyclerView.Adapter<BadgeAllAdapter.ViewHolder> {
    private Context context;
    private List<MedalListData> medalList = new ArrayList<>();
    private ClickListener clickListener;

    public BadgeAllAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterBadgeallBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // An owned medal (isIshave true) shows getImg() and any other shows getCover(); the chosen
        // URL is then handed to Glide.
        String url = "";
        if (medalList.get(position).isIshave()) {
            url = medalList.get(position).getImg();
        } else {
            url = medalList.get(position).getCover();
        }
        Glide.with(context).load(url).into(holder.binding.ivImg);
        holder.binding.tvName.setText(medalList.get(position).getName());
        // clickListener is called without a null check, so setClickListener must run before any
        // row can be tapped. The medal is looked up again by the bound position when the tap
        // happens.
        holder.itemView.setOnClickListener(v -> {
            clickListener.clickItem(medalList.get(position));
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int getItemCount() {
        // A null list, which setMedalList(null) would leave, counts as zero rows.
        return medalList == null ? 0 : medalList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        AdapterBadgeallBinding binding;

        public ViewHolder(AdapterBadgeallBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Replaces the list reference without notifying RecyclerView, so the caller must call a notify
     * method afterwards for the rows to change.
     */
    public void setMedalList(List<MedalListData> medalList) {
        this.medalList = medalList;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void clickItem(MedalListData medal);
    }
}
