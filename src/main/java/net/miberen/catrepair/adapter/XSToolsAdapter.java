/*
 * Shows tool entries in a RecyclerView, each row loading the entry's picture with Glide and
 * showing its name through a view binding. The whole list is swapped through setList. A row tap
 * passes that row's data to the optional ClickListener, then reports the tap to the ThinkingData
 * analytics helper.
 */
package net.miberen.catrepair.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import net.miberen.catrepair.data.XSToolsDetailData;
import net.miberen.catrepair.databinding.AdapterXstoolsBinding;

public class XSToolsAdapter extends RecyclerView.Adapter<XSToolsAdapter.ViewHolder> {

    private ArrayList<XSToolsDetailData> list=new ArrayList<>();
    private Context context;
    private XSToolsAdapter.ClickListener clickListener;

    public XSToolsAdapter(Context context){
        this.context=context;
    }
    @Override
    public XSToolsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new XSToolsAdapter.ViewHolder(AdapterXstoolsBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

    @Override
    public void onBindViewHolder(final XSToolsAdapter.ViewHolder holder, final int position) {
        Glide.with(context).load(list.get(position).getPic()).into(holder.binding.ivImg);
        holder.binding.tvName.setText(list.get(position).getName());
        // The item handed to the listener is looked up when the tap happens, using the position
        // captured when the row was bound.
        holder.itemView.setOnClickListener(v -> {
            if (this.clickListener!=null){
                this.clickListener.clickItem(list.get(position));
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int getItemCount() {
        // Guards against a null list, because setList stores whatever reference it is given.
        return list ==null ? 0 : list.size();
    }

    /**
     * Only swaps the reference; rows already on screen are not rebound by this call.
     */
    public void setList(ArrayList<XSToolsDetailData> list) {
        this.list = list;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private AdapterXstoolsBinding binding;
        public ViewHolder(AdapterXstoolsBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
        }


    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener{
        void clickItem(XSToolsDetailData item);
    }

}
