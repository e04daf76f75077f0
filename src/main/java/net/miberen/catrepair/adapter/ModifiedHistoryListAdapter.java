/*
 * Shows ModlistData history rows, each as a line that joins a formatted date with the version,
 * plus a count line built from getNum. Whole-row taps go to an optional ClickListener. The list
 * enters only through setList, which keeps the caller's reference and leaves notification to the
 * caller.
 */
package net.miberen.catrepair.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.miberen.catrepair.data.modified.ModlistData;
import net.miberen.catrepair.databinding.AdapterModifiedHistorylistBinding;
import net.miberen.catrepair.tool.NumberParseUtil;

public class ModifiedHistoryListAdapter extends RecyclerView.Adapter<ModifiedHistoryListAdapter.ViewHolder> {
    private List<ModlistData> list = new ArrayList<>();
    private ClickListener clickListener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterModifiedHistorylistBinding binding = AdapterModifiedHistorylistBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Stays empty when uptime is missing, so the name becomes a single space followed by the
        // version: version "1.2" shows " 1.2".
        String time = "";
        if (list.get(position).getUptime() != null && !"".equals(list.get(position).getUptime())) {
            // Uptime holds seconds, and the factor of 1000 gives the milliseconds Date expects:
            // "5" becomes 5000.
            long timeStr = NumberParseUtil.parseLong(list.get(position).getUptime(), 0) * 1000L;
            Date date = new Date(timeStr);
            // Formats in the device's default time zone with a new formatter on each bind.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINESE);
            time = simpleDateFormat.format(date);
        }
        String name = time + " " + list.get(position).getVersion();
        holder.binding.tvName.setText(name);
        // The count from getNum is placed directly before the fixed suffix text.
        holder.binding.tvSupportNum.setText(list.get(position).getNum() + "项可修改");

        // The listener reads list.get at the position captured during this bind, and the tap
        // always goes to the analytics helper afterwards.
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.ClickItem(list.get(position));
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int getItemCount() {
        // A null list from setList counts as empty.
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private AdapterModifiedHistorylistBinding binding;

        public ViewHolder(AdapterModifiedHistorylistBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Keeps the given reference without copying or notifying the adapter.
     */
    public void setList(List<ModlistData> list) {
        this.list = list;
    }

    /**
     * Single callback; if it is never set, taps are only tracked.
     */
    public interface ClickListener {
        public void ClickItem(ModlistData data);

    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
