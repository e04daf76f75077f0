/*
 * Shows a ranked list of hot-search threads: each row gets a rank number and a title. A tap passes
 * the thread id to the ClickListener set through setListener and records the click with
 * ThinkingData. The first two ranks get their own colours and all later ranks share a third.
 * setList replaces the list without notifying, so the caller must refresh the adapter.
 */
package net.miberen.catrepair.adapter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.search.SearchRecommentListData;
import net.miberen.catrepair.databinding.AdapterHotsearchlistBinding;

public class HotSearchArtListAdapter extends RecyclerView.Adapter<HotSearchArtListAdapter.ViewHolder> {

    private List<SearchRecommentListData.DataDTO.ThreadDTO> list=new ArrayList<>();
    private Context context;

    public HotSearchArtListAdapter(Context context) {
        this.context=context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterHotsearchlistBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HotSearchArtListAdapter.ViewHolder holder, int position) {
        // The colour is set on every bind, including the fallback branch, so a recycled row that
        // showed rank 1 or 2 does not keep that colour at a lower rank.
        if(position==0){
            holder.binding.tvNum.setTextColor(context.getResources().getColor(R.color.dn_color_search_num_first));
        }else if(position==1){
            holder.binding.tvNum.setTextColor(context.getResources().getColor(R.color.dn_color_search_num_second));
        }else{
            holder.binding.tvNum.setTextColor(context.getResources().getColor(R.color.dn_color_search_num_three));
        }

        // Evaluated left to right, the int sum is formed before string concatenation, so position
        // 2 shows "3." rather than "21.".
        holder.binding.tvNum.setText(position+1+".");
        holder.binding.tvTitle.setText(list.get(position).getTitle());
        holder.itemView.setOnClickListener(view -> {
            listener.clickItem(list.get(position).getId());
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    public void setList(List<SearchRecommentListData.DataDTO.ThreadDTO> list) {
        this.list = list;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private AdapterHotsearchlistBinding binding;

        public ViewHolder(@NonNull AdapterHotsearchlistBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface ClickListener {
        void clickItem(String id);
    }

    private ClickListener listener;

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }
}
