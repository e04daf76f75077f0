/*
 * Lists a game's sale platforms as selectable chips. Each XSSaledate's pt text goes into tvName,
 * styled as selected or not from its isSelect flag, and a tap hands the item and its position to
 * the ClickItemListener. The adapter never changes isSelect itself. A selection change has to be
 * made on the items, which are reachable through getSaledateList, and followed by a refresh for
 * the styles to change.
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
import net.miberen.catrepair.data.XSOdayData;
import net.miberen.catrepair.databinding.ItemXsgameEvaluatePlatOptionBinding;

public class CommentPtAdapter extends RecyclerView.Adapter<CommentPtAdapter.ViewHolder> {
    private List<XSOdayData.XSSaledate> saledateList = new ArrayList<>();
    private Context context;

    public CommentPtAdapter(Context context){
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,  int viewType) {
        return new ViewHolder(
                ItemXsgameEvaluatePlatOptionBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                        false
                )
        );
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.binding.tvName.setText(saledateList.get(position).getPt());
        // Selected chips get btn_dialog_codesend with white text; the others get bg_wan_radius_999
        // with dn_color_list_title text. Both branches set background and color, so a reused chip
        // never keeps the other style.
        if(saledateList.get(position).isSelect()){
            holder.binding.tvName.setBackgroundResource(R.drawable.btn_dialog_codesend);
            holder.binding.tvName.setTextColor(context.getResources().getColor(R.color.dn_color_white));
        }else{
            holder.binding.tvName.setBackgroundResource(R.drawable.bg_wan_radius_999);
            holder.binding.tvName.setTextColor(context.getResources().getColor(R.color.dn_color_list_title));
        }

        holder.binding.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(clickItemListener!=null){
                    // Passes the item object itself, so the receiver can read or change its fields
                    // directly.
                    clickItemListener.clickItem(saledateList.get(position),position);
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public int getItemCount() {
        if(saledateList == null ) return 0;
        return saledateList.size();
    }

    /**
     * Returns the adapter's own list reference, not a copy, so item changes show on the next bind.
     */
    public List<XSOdayData.XSSaledate> getSaledateList() {
        return saledateList;
    }

    /**
     * Replaces the reference without notifying RecyclerView. Null is allowed and counts as zero
     * items.
     */
    public void setSaledateList(List<XSOdayData.XSSaledate> saledateList){
        this.saledateList = saledateList;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemXsgameEvaluatePlatOptionBinding binding;
        public ViewHolder( ItemXsgameEvaluatePlatOptionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private ClickItemListener clickItemListener;

    public void setClickItemListener(ClickItemListener clickItemListener) {
        this.clickItemListener = clickItemListener;
    }

    public interface ClickItemListener{
        /**
         * Gets the tapped item together with its adapter position.
         */
        void clickItem(XSOdayData.XSSaledate item,int pox);
    }
}
