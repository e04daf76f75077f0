/*
 * Shows saved drafts as rows with a text line, an optional cover image and the save time, all read
 * from DraftData. Each row offers two actions through the ClickListener. The delete icon sends the
 * draft's unique key, and tapping the row sends the key together with the whole DraftData for
 * editing. Covers load with Glide through SetPicParams, and the list comes from setList, held by
 * reference.
 */
package net.miberen.catrepair.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.drafts.DraftData;
import net.miberen.catrepair.databinding.AdapterDraftslistBinding;

public class DraftsListAdapter extends RecyclerView.Adapter<DraftsListAdapter.ViewHolder> {

    List<DraftData> list= new ArrayList<>();

    private Context context;

    public DraftsListAdapter(Context context){
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,  int viewType) {
        return new ViewHolder(
                AdapterDraftslistBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                        false
                )
        );
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // The text line prefers the title and falls back to the content when the title is null or
        // empty. A draft with title "" and content "Hello" shows "Hello".
        if(list.get(position).getTitle()!=null&&!"".equals(list.get(position).getTitle())){
            holder.binding.tvMsg.setText(list.get(position).getTitle());
        }else{
            holder.binding.tvMsg.setText(list.get(position).getContent());
        }

        // A null or empty topimg hides the image view. The else branch matters because rows are
        // reused and would otherwise keep another draft's cover visible.
        if(list.get(position).getTopimg()!=null&&!"".equals(list.get(position).getTopimg())){
            holder.binding.ivImage.setVisibility(View.VISIBLE);
            SetPicParams(list.get(position).getTopimg(),holder.binding.ivImage);
        }else{
            holder.binding.ivImage.setVisibility(View.GONE);
        }

        // addtime is shown as stored, with no formatting.
        holder.binding.tvTime.setText(list.get(position).getAddtime());

        //删除草稿
        holder.binding.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(clickListener!=null){
                    // Deletion is keyed by getUniqueKey, not by position. This adapter does not
                    // remove the row itself, so the list change and refresh happen after the
                    // callback.
                    clickListener.clickDelete(list.get(position).getUniqueKey());
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        //点击编辑草稿
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(clickListener!=null){
                    // Passes both the key and the full DraftData of the tapped row.
                    clickListener.clickItem(list.get(position).getUniqueKey(),list.get(position));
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
     * Swaps the reference only, so the caller must refresh the adapter. A null list is shown as
     * empty.
     */
    public void setList(List<DraftData> list){
        this.list = list;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private AdapterDraftslistBinding binding;
        public ViewHolder(AdapterDraftslistBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private ClickListener clickListener;

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener{
        /**
         * Both callbacks name the key parameter pos, but it carries the draft's unique key, not a
         * list position.
         */
        void clickDelete(String pos);
        void clickItem(String pos, DraftData item);
    }

    //设置图片显示
    private void SetPicParams(String url, ImageView iv_head_icon){
        // ic_error serves as both the placeholder and the error image. The load runs at high
        // priority with no animation, and no disk caching is used, so a cover not held in memory
        // is loaded again on each bind.
        RequestOptions options=new RequestOptions()
                .placeholder(R.mipmap.ic_error)
                .priority(Priority.HIGH)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.mipmap.ic_error);
        Glide.with(context)
                .load(url).apply(options)
                .into(iv_head_icon);
    }
}
