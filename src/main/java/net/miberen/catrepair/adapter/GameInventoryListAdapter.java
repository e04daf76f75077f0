/*
 * Binds inventory entries into RecyclerView rows. Each row shows up to three images, a title from
 * getName and a description from getMxztdescribe. A tapped row's whole InventorylListData goes to
 * the ClickListener. The list is supplied with setList and read again at tap time, at the position
 * captured during binding.
 */
package net.miberen.catrepair.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.data.ranklist.InventorylListData;
import net.miberen.catrepair.databinding.AdapterGame30listBinding;

public class GameInventoryListAdapter extends RecyclerView.Adapter<GameInventoryListAdapter.ViewHolder>{
    private List<InventorylListData> list=new ArrayList<>();
    private Context context;
    private ClickListener clickListener;
    public GameInventoryListAdapter(Context context){
        this.context=context;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each holder owns one inflated AdapterGame30listBinding; attachToParent is false because
        // RecyclerView adds the row itself.
        return new ViewHolder(AdapterGame30listBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull GameInventoryListAdapter.ViewHolder holder, int position) {
        // Each image loads only for a non-null, non-empty URL. Otherwise the ImageView is
        // cleared.
        if(list.get(position).getMxztimg1()!=null&&(!"".equals(list.get(position).getMxztimg1()))){
            Glide.with(context).load(list.get(position).getMxztimg1()).into(holder.binding.civOne);
        } else {
            // Clearing matters because holders are recycled. Without it, an empty slot would keep
            // the picture from the row previously bound to this holder.
            Glide.with(context).clear(holder.binding.civOne);
        }
        if(list.get(position).getMxztimg2()!=null&&(!"".equals(list.get(position).getMxztimg2()))){
            Glide.with(context).load(list.get(position).getMxztimg2()).into(holder.binding.civTwo);
        } else {
            Glide.with(context).clear(holder.binding.civTwo);
        }
        if(list.get(position).getMxztimg3()!=null&&(!"".equals(list.get(position).getMxztimg3()))){
            Glide.with(context).load(list.get(position).getMxztimg3()).into(holder.binding.civThree);
        } else {
            Glide.with(context).clear(holder.binding.civThree);
        }
        holder.binding.tvTitle.setText(list.get(position).getName());
        holder.binding.tvNum.setText(list.get(position).getMxztdescribe());
        // The click handler is recreated on each bind. With no listener set, a tap only records
        // the analytics event.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickListener!=null){
                    clickListener.clickItem(list.get(position));
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 when setList was given null, instead of throwing.
        return list==null?0:list.size();
    }
    class ViewHolder extends RecyclerView.ViewHolder{
        private AdapterGame30listBinding binding;
        public ViewHolder(AdapterGame30listBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
        }
    }
    public interface ClickListener{
        void clickItem(InventorylListData data);
    }
    public void setClickListener(ClickListener listener){
        this.clickListener=listener;
    }
    /**
     * Replaces the list by reference without notifying, so the caller refreshes the RecyclerView
     * afterwards.
     */
    public void setList(List<InventorylListData> list){
        this.list=list;
    }
}
