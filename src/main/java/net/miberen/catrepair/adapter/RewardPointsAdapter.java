/*
 * Lists reward point options and marks the ones the user can afford. An option whose point value
 * exceeds currentPoint is drawn in the assist colour and never gets the selected background. A tap
 * reports the item to ClickListener, makes that item the only selected one and redraws every row.
 * The list and currentPoint are set from outside without a refresh, so they should be set before
 * display or followed by one.
 */
package net.miberen.catrepair.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.RewardPointsData;
import net.miberen.catrepair.databinding.AdapterRewardpointsBinding;
import net.miberen.catrepair.tool.NumberParseUtil;

public class RewardPointsAdapter extends RecyclerView.Adapter<RewardPointsAdapter.ViewHolder> {
    private List<RewardPointsData> list = new ArrayList<>();
    private Context context;
    private ClickListener clickListener;
    /**
     * Points the user holds. Items whose parsed point value exceeds this are treated as
     * unaffordable.
     */
    private int currentPoint = 0;

    public RewardPointsAdapter(Context context){
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterRewardpointsBinding adapterRewardpointsBinding = AdapterRewardpointsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(adapterRewardpointsBinding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //自定义点和当前点作比较
        if (list.get(position).getPoint() != null &&!"".equals(list.get(position).getPoint())){
            // Unparsable point text counts as 0, so such an item is affordable whenever
            // currentPoint is 0 or more. With currentPoint 50, for example, "100" gets the assist
            // colour and "30" gets the title colour.
            if (NumberParseUtil.parseInt(list.get(position).getPoint(),0)>currentPoint){
                holder.binding.tvTitle.setTextColor(context.getResources().getColor(R.color.dn_color_list_assist));
            }else{
                holder.binding.tvTitle.setTextColor(context.getResources().getColor(R.color.dn_color_list_title));
            }
        }

        // A selected affordable item gets the highlight background and hides its divider. A
        // selected unaffordable item loses the background but also hides the divider. A selected
        // item with no point value keeps its previous background and divider.
        if (list.get(position).isSelect()){
            if (list.get(position).getPoint() != null &&!"".equals(list.get(position).getPoint())){
                if (NumberParseUtil.parseInt(list.get(position).getPoint(),0)>currentPoint){
                    holder.binding.clBody.setBackgroundResource(0);
                }else{
                    holder.binding.clBody.setBackgroundResource(R.drawable.bg_rewardpoints_select);
                }
                holder.binding.viewLine.setVisibility(View.INVISIBLE);
            }
        }else{
            holder.binding.clBody.setBackgroundResource(0);
            holder.binding.viewLine.setVisibility(View.VISIBLE);
        }

        holder.binding.tvTitle.setText(list.get(position).getTitle());
        // The listener is called before the selection moves, and the loop then leaves exactly one
        // item selected. notifyDataSetChanged rebinds every row so that backgrounds and dividers
        // follow the new selection.
        holder.binding.clBody.setOnClickListener(v -> {
            if (clickListener != null){
                clickListener.clickItem(list.get(position));
            }
            for (int i =0;i<list.size();i++){
                if (position == i){
                    list.get(i).setSelect(true);
                }else{
                    list.get(i).setSelect(false);
                }
            }
            notifyDataSetChanged();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return list == null?0:list.size();
    }

    public void setList(List<RewardPointsData> list) {
        this.list = list;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private AdapterRewardpointsBinding binding;

        public ViewHolder(AdapterRewardpointsBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }
    public interface ClickListener {
        void clickItem(RewardPointsData rewardPointsData);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setCurrentPoint(int currentPoint) {
        this.currentPoint = currentPoint;
    }
}
