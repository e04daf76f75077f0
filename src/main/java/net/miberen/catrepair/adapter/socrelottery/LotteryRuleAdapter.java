/*
 * Displays rule texts as a numbered list. setRules copies the given strings in and redraws every
 * row. Each row shows its one-based index, padded to two digits, next to the rule text.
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
 * 抽奖规则列表
 */
public class LotteryRuleAdapter extends RecyclerView.Adapter<LotteryRuleAdapter.RuleViewHolder> {

    private final List<String> rules = new ArrayList<>();

    /**
     * Clears first, so passing null empties the list. Elements are copied, so the caller's list
     * can change afterwards without affecting the rows.
     */
    public void setRules(List<String> list) {
        rules.clear();
        if (list != null) {
            rules.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RuleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_lottery_rule, parent, false);
        return new RuleViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RuleViewHolder holder, int position) {
        // Example: the first rule is labelled "01" and the twelfth "12".
        holder.tvRuleIndex.setText(String.format("%02d", position + 1));
        holder.tvRuleContent.setText(rules.get(position));
    }

    @Override
    public int getItemCount() {
        return rules.size();
    }

    static class RuleViewHolder extends RecyclerView.ViewHolder {
        final TextView tvRuleIndex;
        final TextView tvRuleContent;

        RuleViewHolder(@NonNull View itemView) {
            super(itemView);
            tvRuleIndex = itemView.findViewById(R.id.tv_ruleIndex);
            tvRuleContent = itemView.findViewById(R.id.tv_ruleContent);
        }
    }
}
