/*
 * Lists game play statuses (ClockInGameStatusData), each with a status icon and a name, and
 * forwards a tapped item to an optional ClickListener before reporting the tap to
 * ThinkingDataAutoTrackHelper. The list and the listener are supplied by the caller, and nothing
 * here keeps track of a selected item.
 */
package net.miberen.catrepair.adapter.clockin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.clockin.ClockInGameStatusData;
import net.miberen.catrepair.databinding.AdapterClockinStatusBinding;

public class ClockInStatusAdapter extends RecyclerView.Adapter<ClockInStatusAdapter.ViewHolder>{

    /**
     * Package-private, unlike the other fields, so classes in the same package can read or replace
     * the list directly.
     */
    List<ClockInGameStatusData> list = new ArrayList<>();

    private ClickListener clickListener;

    @NonNull
    @Override
    public ClockInStatusAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterClockinStatusBinding binding = AdapterClockinStatusBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Status is an int code: 1 to 4 select the iv_clockin_status_finish, _playing, _all and
        // _abandon icons in that order, and any other code leaves the icon unchanged.
        if(list.get(position).getStatus()==1){
            holder.binding.ivStatus.setImageResource(R.mipmap.iv_clockin_status_finish);
        }else if(list.get(position).getStatus()==2){
            holder.binding.ivStatus.setImageResource(R.mipmap.iv_clockin_status_playing);
        }else if(list.get(position).getStatus()==3){
            holder.binding.ivStatus.setImageResource(R.mipmap.iv_clockin_status_all);
        }else if(list.get(position).getStatus()==4){
            holder.binding.ivStatus.setImageResource(R.mipmap.iv_clockin_status_abandon);
        }
        // The name is set on every bind regardless of the status code.
        holder.binding.tvTitle.setText(list.get(position).getName());

        holder.itemView.setOnClickListener(view -> {
            if(clickListener!=null){
                // The whole item is passed back, so the receiver can read both its status code and
                // its name.
                clickListener.clickItem(list.get(position));
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private AdapterClockinStatusBinding binding;

        public ViewHolder(@NonNull AdapterClockinStatusBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener{
        void clickItem(ClockInGameStatusData data);
    }

    /**
     * Stores the caller's reference and sends no change notification.
     */
    public void setList(List<ClockInGameStatusData> list) {
        this.list = list;
    }
}
