/*
 * Displays record messages as a numbered list. setRecords replaces the whole contents and redraws
 * every row. Each row shows its one-based position, padded to two digits, beside the message text.
 */
package net.miberen.catrepair.adapter.socrelottery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.R;

/**
 * 中签记录列表
 */
public class LotteryRecordAdapter extends RecyclerView.Adapter<LotteryRecordAdapter.RecordViewHolder> {

    public static class RecordItem {
        public final String msgStr;
        public RecordItem(String msgStr) {
            this.msgStr = msgStr;
        }
    }

    /**
     * Owned by the adapter: setRecords copies the elements in, so later changes to the caller's
     * list do not show until setRecords is called again.
     */
    private final List<RecordItem> records = new ArrayList<>();

    public void setRecords(List<RecordItem> list) {
        records.clear();
        // A null argument simply leaves the list empty.
        if (list != null) records.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_lottery_record, parent, false);
        return new RecordViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecordViewHolder holder, int position) {
        RecordItem item = records.get(position);
        // Position 0 shows "01" and position 9 shows "10"; past 99 the number just widens to three
        // digits.
        holder.tvIndex.setText(String.format("%02d", position + 1));
        holder.tvIndexContent.setText(item.msgStr);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    static class RecordViewHolder extends RecyclerView.ViewHolder {
        final TextView tvIndex;
        final TextView tvIndexContent;

        RecordViewHolder(@NonNull View itemView) {
            super(itemView);
            tvIndex = itemView.findViewById(R.id.tv_index);
            tvIndexContent = itemView.findViewById(R.id.tv_indexContent);
        }
    }
}
