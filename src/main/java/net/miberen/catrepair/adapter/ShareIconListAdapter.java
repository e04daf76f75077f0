/*
 * Shows a list of share targets. Each row uses the view-bound AdapterShareiconlist layout and
 * holds a title and an optional drawable icon. The list is handed in through setList. A tap on a
 * row passes that row's ShareIconData and position to the listener from setClickListener, then
 * records the click for analytics.
 */
package net.miberen.catrepair.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.data.ShareIconData;
import net.miberen.catrepair.databinding.AdapterShareiconlistBinding;

public class ShareIconListAdapter extends RecyclerView.Adapter<ShareIconListAdapter.ViewHolder> {

    private ClickListener clickListener;
    /**
     * The list starts empty, so getItemCount returns 0 before setList is called. setList stores
     * the caller's list reference directly and does not copy it.
     */
    private List<ShareIconData> list = new ArrayList<>();

    public ShareIconListAdapter() {
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterShareiconlistBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.tvTitle.setText(list.get(position).getTitle());
        // A pic of 0 skips setImageResource, leaving the ImageView showing whatever it currently
        // holds.
        if(list.get(position).getPic()!=0){
            holder.binding.ivImg.setImageResource(list.get(position).getPic());
        }



        holder.itemView.setOnClickListener(view -> {
            if (clickListener != null) {
                // The position is the value captured when this row was bound. The item itself is
                // looked up in the list at click time.
                clickListener.clickItem(list.get(position),position);
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });

    }

    @Override
    public int getItemCount() {
        // setList accepts null, in which case the adapter reports no rows.
        if (list == null) {
            return 0;
        } else return list.size();
    }


    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private AdapterShareiconlistBinding binding;

        public ViewHolder(AdapterShareiconlistBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface ClickListener {
        void clickItem(ShareIconData data,int position);
    }

    /**
     * This only swaps the reference. The caller must notify the adapter, for example with
     * notifyDataSetChanged, before RecyclerView redraws.
     */
    public void setList(List<ShareIconData> list) {
        this.list = list;
    }
}
