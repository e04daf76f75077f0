/*
 * Shows wishlist entries from SteamMywishData, using a view-binding row. Each bind loads the
 * capsule image and sets the name, the final price, the review text, the review percentage and a
 * mod tag. When a discount is present it also shows the discount and the crossed-out initial
 * price. The caller sets the data with setList and must notify the adapter itself. A row tap
 * passes the whole entry to the optional ClickListener and is then tracked.
 */
package net.miberen.catrepair.adapter;

import android.content.Context;
import android.graphics.Paint;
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
import net.miberen.catrepair.data.steaminfo.SteamMywishData;
import net.miberen.catrepair.databinding.AdapterSteaminfoMywishsBinding;
import net.miberen.catrepair.view.GlideRoundTransform;

public class SteamInfoMyWishsListAdapter extends RecyclerView.Adapter<SteamInfoMyWishsListAdapter.ViewHolder>{

    /**
     * setList replaces this list without notifying the adapter. A null list gives zero rows.
     */
    private List<SteamMywishData> list = new ArrayList<>();
    private Context context;
    private ClickListener listener;

    public SteamInfoMyWishsListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        AdapterSteaminfoMywishsBinding binding = AdapterSteaminfoMywishsBinding.inflate(
                LayoutInflater.from(viewGroup.getContext())
                ,viewGroup,false
        );
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        SetPicParams(list.get(i).getCapsule(),viewHolder.binding.civImg);
        viewHolder.binding.tvGameName.setText(list.get(i).getName());
        // The text is set straight from getFinalX, so the price is shown exactly as the data
        // object gives it.
        viewHolder.binding.tvPrice.setText(list.get(i).getFinalX());

        // A null or empty discount hides both the discount and the old price. Both views are
        // hidden or shown together in each branch, so a recycled row never keeps the previous
        // entry's discount.
        if (list.get(i).getDiscountPercent() == null || "".equals(list.get(i).getDiscountPercent())){
            viewHolder.binding.tvDiscount.setVisibility(View.GONE);
            viewHolder.binding.tvOldPrice.setVisibility(View.GONE);
        }else{
            viewHolder.binding.tvDiscount.setVisibility(View.VISIBLE);
            viewHolder.binding.tvDiscount.setText(list.get(i).getDiscountPercent());

            viewHolder.binding.tvOldPrice.setVisibility(View.VISIBLE);
            viewHolder.binding.tvOldPrice.setText(list.get(i).getInitial());
            // setFlags replaces the paint's whole flag set with strike-through alone, so the old
            // price is drawn crossed out. The flag stays on this recycled view's paint, but it
            // only shows while tvOldPrice is visible.
            viewHolder.binding.tvOldPrice.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG);
        }

        // The review text and percentage are set on every bind, without null checks.
        viewHolder.binding.tvEvaluate.setText(list.get(i).getReviewDesc());
        viewHolder.binding.tvEvaluateNum.setText(list.get(i).getReviewsPercent());

        // Any ismod other than 0 shows the mod tag. Both cases are handled because rows are
        // recycled.
        if (list.get(i).getIsmod() == 0){
            viewHolder.binding.clTab.setVisibility(View.GONE);
        }else {
            viewHolder.binding.clTab.setVisibility(View.VISIBLE);
        }

        // The captured position i decides which entry of the current list reaches the listener.
        viewHolder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.clickItem(list.get(i));
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        private AdapterSteaminfoMywishsBinding binding;

        public ViewHolder(AdapterSteaminfoMywishsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * The loader uses ic_error_rectangle as placeholder and error image. The load runs at high
     * priority with no animation or disk cache, through a GlideRoundTransform built from the
     * context and 10.
     */
    private void SetPicParams(String pic,ImageView view){
        GlideRoundTransform roundTransform = new GlideRoundTransform(context,10);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.ic_error_rectangle);
        options.priority(Priority.HIGH);
        options.dontAnimate();
        options.diskCacheStrategy(DiskCacheStrategy.NONE);
        options.transform(roundTransform);
        options.error(R.mipmap.ic_error_rectangle);
        Glide.with(context).load(pic).apply(options).into(view);
    }

    public void setList(List<SteamMywishData> list) {
        this.list = list;
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }


    public interface ClickListener{
        void clickItem(SteamMywishData data);
    }
}
