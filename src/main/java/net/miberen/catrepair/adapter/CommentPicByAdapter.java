/*
 * Shows comment pictures from a list of image URL strings. onCreateViewHolder inflates
 * AdapterCommentPicBinding, and onBindViewHolder loads the URL at that position into ivImg with
 * Glide. A tap sends the position and URL to the registered ClickListener and then to click
 * tracking.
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

import net.miberen.catrepair.databinding.AdapterCommentPicBinding;

public class CommentPicByAdapter extends RecyclerView.Adapter<CommentPicByAdapter.ViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 before setList is called. setList can swap in another
     * list, including null, which getItemCount treats as empty.
     */
    List<String> list= new ArrayList<>();

    private Context context;

    public CommentPicByAdapter(Context context){
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,  int viewType) {
        return new ViewHolder(
                AdapterCommentPicBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                        false
                )
        );
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        Glide.with(context).
                load(list.get(position)).
                into(holder.binding.ivImg);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional; with none set, the tap is still tracked but nothing
                // else happens.
                if(clickListener!=null){
                    clickListener.clickItem(position,list.get(position));
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

    }

    @Override
    public int getItemCount() {
        if(list == null ) return 0;
        return list.size();
    }

    /**
     * Only the reference changes and RecyclerView is not notified here, so the caller refreshes
     * the adapter after setting a new list.
     */
    public void setList(List<String> list){
        this.list = list;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private AdapterCommentPicBinding binding;
        public ViewHolder( AdapterCommentPicBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private ClickListener clickListener;

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Receives the tapped position and the URL at that position, e.g. 2 and list.get(2).
     */
    public interface ClickListener{
        void clickItem(int pos,String item);
    }
}
