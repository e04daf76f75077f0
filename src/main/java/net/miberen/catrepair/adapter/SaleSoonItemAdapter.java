/*
 * Shows one row per upcoming-sale game: a cover image, the name, a sale-date title, a class name,
 * a score with its first character enlarged, a fixed row of platform icons and a collect toggle.
 * Rows come from the list passed to setList. Taps on the row or on the collect icon go to the
 * ClickListener set by setClickListener, which must be set before the user taps. The collect state
 * shown starts from the item's own flag and is then overridden by the user's collect records held
 * in DataHelper, so a change there shows only after the row is bound again.
 */
package net.miberen.catrepair.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.CollectData;
import net.miberen.catrepair.data.SaleSoonInnerData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.AdapterSalessoonItemBinding;
import net.miberen.catrepair.util.UIUtil;
import net.miberen.catrepair.view.GlideRoundTransform;

public class SaleSoonItemAdapter extends RecyclerView.Adapter<SaleSoonItemAdapter.ViewHolder>{
    /**
     * Set through setClickListener; both click handlers in onBindViewHolder call it directly.
     */
    private ClickListener clickListener;
    private Context context;
    /**
     * Replaced as a whole by setList. getItemCount treats null as empty, while onBindViewHolder
     * reads the list by position.
     */
    List<SaleSoonInnerData> list = new ArrayList<>();

    public SaleSoonItemAdapter(Context context){
        this.context = context;
    }

    @NonNull
    @Override
    public SaleSoonItemAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterSalessoonItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull SaleSoonItemAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Loads the cover through SetPicParams with rounded corners, using the error icon as the
        // placeholder.
        SetPicParams(list.get(position).getOdayimg(),holder.binding.civImg);
        holder.binding.tvName.setText(list.get(position).getOdayname());
        String saletit = list.get(position).getSaledatetit();
        holder.binding.tvSaleTime.setText(saletit);
        holder.binding.tvClassName.setText(list.get(position).getClassname());
        String score = list.get(position).getOdaypf();
        // Only a non-empty score is styled, so the span range 0..1 always fits inside the string.
        // An empty or null score clears any text left by a recycled row.
        if(score != null && !"".equals(list.get(position).getOdaypf())){
            // For a score of "8.5", the "8" is drawn at 1.5 times the text size and ".5" at normal
            // size.
            SpannableString spannableString = new SpannableString(list.get(position).getOdaypf());
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.5f);
            spannableString.setSpan(sizeSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.binding.tvScore.setText(spannableString);
        }else{
            holder.binding.tvScore.setText("");
        }
        // Both scroll directions are turned off, so the platform strip lays out its icons in one
        // fixed row and never scrolls by itself.
        LinearLayoutManager layoutManager  = new LinearLayoutManager(context){
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.binding.rvPlat.setLayoutManager(layoutManager);
        // A new platform adapter is built on every bind and swapped in by setAdapter below.
        SaleSoonPlatAdapter adapter = new SaleSoonPlatAdapter(context);
        adapter.setPlatList(list.get(position).getYxpt());
        // Views are recycled, so the decoration is added only on the first bind. Adding it on
        // every bind would stack the offsets and widen the gaps each time.
        if(holder.binding.rvPlat.getItemDecorationCount() == 0){
            holder.binding.rvPlat.addItemDecoration(new RecyclerView.ItemDecoration() {
                final int space = UIUtil.dip2px(context,9);
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // Index of the last icon. Every icon except that one gets a 9dp right gap;
                    // with three icons, gaps appear after the first two only.
                    int count = state.getItemCount() - 1;
                    int itemPosition = parent.getChildLayoutPosition(view);
                    // A view that is being removed or not yet laid out has no position, so it
                    // keeps zero offsets.
                    if (itemPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    if (itemPosition != count) {
                        outRect.right = space;
                    }
                }
            });
        }
        holder.binding.rvPlat.setAdapter(adapter);
        // Starts from the flag carried by the item itself.
        boolean collected = list.get(position).isCollect();
        if(collected){
            holder.binding.ivCollect.setImageResource(R.mipmap.newxs_set_a);
        }else{
            holder.binding.ivCollect.setImageResource(R.mipmap.newxs_set);
        }
        // The user's collect records override that flag. Each record of type "1" whose entity id
        // equals this item's id sets the state from its status, where "1" means collected, and
        // with several matches the last one wins. If there is no user info or no collect list, the
        // item's own flag stays.
        if(DataHelper.getInstance().getUserinfo() != null && DataHelper.getInstance().getUserinfo().getCollectList() != null){
            for(int i=0;i<DataHelper.getInstance().getUserinfo().getCollectList().size();i++){
                CollectData data = DataHelper.getInstance().getUserinfo().getCollectList().get(i);
                if(data.getType().equals("1")){
                    if(data.getEntityid().equals(list.get(position).getOdayid())){
                        collected = data.getStatus().equals("1");
                        if(collected){
                            holder.binding.ivCollect.setImageResource(R.mipmap.newxs_set_a);
                        }else{
                            holder.binding.ivCollect.setImageResource(R.mipmap.newxs_set);
                        }
                    }
                }
            }
        }
        // Captured for the click handler, which requests the opposite state: "0" to uncollect when
        // collected, "1" otherwise.
        final boolean isCollected = collected;
        holder.binding.ivCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String isFavour = "1";
                if(isCollected){
                    isFavour = "0";
                }
                // position is the value captured at bind time, so the listener gets the index the
                // row had when it was last bound.
                clickListener.clickCollect(list.get(position).getOdayid(),isFavour,position,list.get(position).getOdayname());
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.clickItem(list.get(position).getOdayid(), list.get(position).getOdayname());
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Hides the divider under the last row only.
        if(position == list.size()-1){
            holder.binding.viewLine.setVisibility(View.GONE);
        }else{
            holder.binding.viewLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Keeps the view binding so that binds reach child views without looking them up.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        AdapterSalessoonItemBinding binding;

        public ViewHolder(@NonNull AdapterSalessoonItemBinding b) {
            super(b.getRoot());
            this.binding = b;
        }
    }

    /**
     * Uses rounded corners of 10 through GlideRoundTransform, high priority, no disk cache and no
     * animation. The error icon serves as both the placeholder and the failure image.
     */
    private void SetPicParams(String icon, ImageView image){
        GlideRoundTransform roundTransform = new GlideRoundTransform(context, 10);
        RequestOptions mRequestOptions = new RequestOptions()
                .placeholder(R.mipmap.ic_error)
                .priority(Priority.HIGH)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(roundTransform)
                .error(R.mipmap.ic_error);
        Glide.with(context).load(icon)
                .apply(mRequestOptions).into(image);
    }

    /**
     * Keeps the caller's list by reference and does not notify the adapter; callers must call a
     * notify method after replacing it.
     */
    public void setList(List<SaleSoonInnerData> list) {
        this.list = list;
    }

    public void setClickListener(ClickListener clickListener){
        this.clickListener = clickListener;
    }

    /**
     * clickCollect receives the item id, the requested state "1" or "0", the row position and the
     * item name.
     */
    public interface ClickListener{
        void clickItem(String oid,String oname);
        void clickCollect(String oid,String isFavour,int pos,String oname);
    }
}
