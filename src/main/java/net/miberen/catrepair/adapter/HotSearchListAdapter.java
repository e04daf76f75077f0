/*
 * Shows a ranked list of hot searches: each row shows its 1-based rank in a color chosen by
 * position, followed by the entry's title. Tapping a row sends that entry's id and title to the
 * listener set through setListener.
 */
package net.miberen.catrepair.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.search.SearchRecommentListData;
import net.miberen.catrepair.databinding.AdapterHotsearchlistBinding;

public class HotSearchListAdapter extends RecyclerView.Adapter<HotSearchListAdapter.ViewHolder> {
    /**
     * Starts empty, so the adapter shows zero rows until setList supplies data.
     */
    private List<SearchRecommentListData.DataDTO.OdayDTO> list =  new ArrayList<>();
    private Context context;
    private ClickListener listener;

    public HotSearchListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public HotSearchListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        AdapterHotsearchlistBinding binding = AdapterHotsearchlistBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new HotSearchListAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull HotSearchListAdapter.ViewHolder viewHolder, int i) {
        // Rank colors run by position: row 0 gets the first color, row 1 the second, and every
        // later row shares the third.
        if(i == 0){
            viewHolder.binding.tvNum.setTextColor(context.getResources().getColor(R.color.dn_color_search_num_first));
        }else if(i == 1){
            viewHolder.binding.tvNum.setTextColor(context.getResources().getColor(R.color.dn_color_search_num_second));
        }else{
            viewHolder.binding.tvNum.setTextColor(context.getResources().getColor(R.color.dn_color_search_num_three));
        }
        // The rank shown is the position plus one with a trailing dot, e.g. position 0 shows "1."
        // and position 4 shows "5.".
        viewHolder.binding.tvNum.setText( (i+1) +".");
        viewHolder.binding.tvTitle.setText(list.get(i).getTitle());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setListener must have been called before any row is tapped, because the listener
                // is used here without a null check; the id and title sent belong to the position
                // captured at bind time.
                listener.clickItem(list.get(i).getId(), list.get(i).getTitle());
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private AdapterHotsearchlistBinding binding;
        public ViewHolder(@NonNull AdapterHotsearchlistBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }

    /**
     * The reference is stored without notifying, so the caller refreshes the adapter after
     * replacing the list.
     */
    public void setList(List<SearchRecommentListData.DataDTO.OdayDTO> list){
        this.list = list;
    }

    /**
     * Holds a single listener, and each new call replaces the previous one.
     */
    public void setListener(ClickListener listener){
        this.listener = listener;
    }

    public interface ClickListener{
        void clickItem(String topid, String topicName);
    }
}
