/*
 * Shows a list of ClockInGameData items as rows, each with an image loaded through Glide and a
 * name, and reports row taps to an optional ClickListener. The caller supplies the data with
 * setList and the listener with setClickListener, and onBindViewHolder reads both when a row is
 * bound, so both should be set before the list is shown. Each tap goes to the listener first and
 * is then reported to ThinkingDataAutoTrackHelper.
 */
package net.miberen.catrepair.adapter.clockin;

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

import net.miberen.catrepair.data.clockin.ClockInGameData;
import net.miberen.catrepair.databinding.AdapterClockinGameBinding;

public class ClockInGameAdapter extends RecyclerView.Adapter<ClockInGameAdapter.ViewHolder>{

    /**
     * Starts empty, so getItemCount returns 0 until setList is called. setList stores the caller's
     * list reference rather than a copy of it.
     */
    private List<ClockInGameData> list = new ArrayList<>();
    private Context context;
    private ClickListener clickListener;

    public ClockInGameAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ClockInGameAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterClockinGameBinding binding = AdapterClockinGameBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ClockInGameAdapter.ViewHolder holder, int position) {
        // Glide ties the image load to the Context given to the constructor, not to the parent
        // view passed to onCreateViewHolder.
        Glide.with(context).load(list.get(position).getOdayimg()).into(holder.binding.civImg);
        holder.binding.tvGameName.setText(list.get(position).getOdayname());
        holder.itemView.setOnClickListener(view -> {
            // The listener is read when the tap happens, so a listener set after binding still
            // receives taps on rows that are already shown.
            if(clickListener!=null){
                clickListener.clickItem(list.get(position));
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public int getItemCount() {
        // A null list passed to setList is counted as zero rows instead of being dereferenced.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private AdapterClockinGameBinding binding;
        public ViewHolder(@NonNull AdapterClockinGameBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener{
        void clickItem(ClockInGameData data);
    }

    /**
     * Only replaces the reference; nothing here notifies RecyclerView, so the caller refreshes the
     * view after calling it.
     */
    public void setList(List<ClockInGameData> list) {
        this.list = list;
    }
}
