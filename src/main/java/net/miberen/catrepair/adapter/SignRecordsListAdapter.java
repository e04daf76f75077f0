/*
 * Lists the user's sign-in award records. Each row is bound through AdapterSignrecordsBinding and
 * shows the record time, the prize name and a code line. Tapping a row's copy text hands that
 * record's prize code to the listener from setClickListener and records the click for analytics.
 * The rows come from setList.
 */
package net.miberen.catrepair.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.data.grade.SignAwardRecordsData;
import net.miberen.catrepair.databinding.AdapterSignrecordsBinding;

public class SignRecordsListAdapter  extends RecyclerView.Adapter<SignRecordsListAdapter.ViewHolder>{

    private ClickListener clickListener;
    private List<SignAwardRecordsData.DataDTO> list=new ArrayList<>();

    public SignRecordsListAdapter() {
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterSignrecordsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.tvTime.setText(list.get(position).getMtime());
        holder.binding.tvName.setText(list.get(position).getMname());
        // The code label is a fixed prefix followed by the raw mprize value. clickCopy, further
        // down, receives the mprize value alone, without the prefix.
        holder.binding.tvCode.setText("激活码："+list.get(position).getMprize());

        // Only the copy text is clickable. The row itself gets no listener.
        holder.binding.tvCopy.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.clickCopy(list.get(position).getMprize());
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });

    }

    @Override
    public int getItemCount() {
        // A null list from setList yields no rows.
        if (list==null){
            return 0;
        }else return list.size();
    }

    /**
     * Stores the given list reference without notifying the adapter, so callers must notify it
     * after calling this.
     */
    public void setList(List<SignAwardRecordsData.DataDTO> list) {
        this.list = list;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private AdapterSignrecordsBinding binding;

        public ViewHolder(AdapterSignrecordsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface ClickListener {
        void clickCopy(String code);
    }

}
