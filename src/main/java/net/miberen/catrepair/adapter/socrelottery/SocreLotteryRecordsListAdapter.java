/*
 * Shows record rows with a time, a name and content text. For rows whose grade is 1, a copy button
 * passes the content text to the registered ClickListener; other rows hide the button. setList
 * stores the caller's list by reference and does not notify, so the caller must refresh the
 * adapter after setting data.
 */
package net.miberen.catrepair.adapter.socrelottery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.data.scorelottery.ScorelotteryData;
import net.miberen.catrepair.databinding.AdapterSignrecordsBinding;

public class SocreLotteryRecordsListAdapter extends RecyclerView.Adapter<SocreLotteryRecordsListAdapter.ViewHolder> {
    /**
     * Can become null through setList. getItemCount then returns 0, so onBindViewHolder is never
     * reached with a null list.
     */
    private List<ScorelotteryData.DataDTO> list = new ArrayList<>();

    private ClickListener clickListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterSignrecordsBinding binding = AdapterSignrecordsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.tvTime.setText(list.get(position).getPtime());
        holder.binding.tvName.setText(list.get(position).getPname());
        holder.binding.tvCode.setText(list.get(position).getPcon());
        // Any grade other than 1 hides the button. The else branch is needed because holders are
        // reused: a holder first bound to a grade-1 row would otherwise keep showing the button.
        if (list.get(position).getGrade() == 1) {
            holder.binding.tvCopy.setVisibility(View.VISIBLE);
            // The handler looks up the row by the position captured at bind time, and it is
            // replaced on each rebind of a grade-1 row.
            holder.binding.tvCopy.setOnClickListener(v -> {
                // With no listener set, a tap is only tracked and nothing is copied.
                if (clickListener != null){
                    clickListener.clickCopy(list.get(position).getPcon());
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
        }else {
            holder.binding.tvCopy.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        if (list == null){
            return 0;
        }else {
            return list.size();
        }
    }

    public void setList(List<ScorelotteryData.DataDTO> list) {
        this.list = list;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener{
        public void clickCopy(String text);
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private AdapterSignrecordsBinding binding;

        public ViewHolder(AdapterSignrecordsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
