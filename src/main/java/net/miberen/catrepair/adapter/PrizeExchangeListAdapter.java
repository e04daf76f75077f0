/*
 * Feeds a RecyclerView with prize-exchange commodities: each row shows an image loaded by Glide
 * into a NinePatchUtils target, a title, a coin price and a remaining-stock count. The owner
 * supplies the list through setList and can empty it with clearData; neither method notifies the
 * RecyclerView, so the owner must request a redraw afterwards. Taps go to an optional
 * ClickListener with the bound commodity and are then reported to ThinkingData. A private loader
 * can also size an ImageView from the screen width and the picture's aspect ratio.
 */
package net.miberen.catrepair.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.exchange.ExchangeCommodityData;
import net.miberen.catrepair.databinding.AdapterPrizeexchangelistBinding;
import net.miberen.catrepair.tool.NinePatchUtils;
import net.miberen.catrepair.util.UIUtil;

public class PrizeExchangeListAdapter extends RecyclerView.Adapter<PrizeExchangeListAdapter.ViewHolder> {
    private List<ExchangeCommodityData> list = new ArrayList<>();
    private Context context;
    /**
     * Height-to-width ratio above which SetPicParams picks the taller SCALE height instead of a
     * square.
     */
    private final double STANDARD_SCALE = 1.1;
    private final float SCALE = 1.5f;
    private ClickListener clickListener;

    public PrizeExchangeListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterPrizeexchangelistBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The image goes through a NinePatchUtils target built with the ic_error drawable and a
        // 1.5 factor, not straight into the ImageView.
        Glide.with(holder.itemView)
                .load(list.get(position).getCimg())
                .into(NinePatchUtils.buildGlideTarget(holder.binding.ivImg, R.mipmap.ic_error, 1.5f));
        holder.binding.tvTitle.setText(list.get(position).getTitle());
        holder.binding.tvCoin.setText(list.get(position).getPrize()+"");
        // Stock left is total minus sales; for example, a total of 100 with 30 sales shows 库存：70.
        // A total of 0 hides the field instead of showing a count.
        int inventory = list.get(position).getTotal() - list.get(position).getSales();
        if(list.get(position).getTotal()==0)
        {
            holder.binding.tvInventory.setVisibility(View.GONE);
        }
        else
        {
            holder.binding.tvInventory.setVisibility(View.VISIBLE);
            holder.binding.tvInventory.setText("库存："+inventory);
        }
        // The lambda captures the bind-time position, so a tap reads whatever item sits at that
        // index in list when it happens.
        holder.itemView.setOnClickListener(v -> {
            if(null != clickListener){
                clickListener.clickItem(list.get(position));
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (list == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, because setList stores whatever reference it is given.
        return list == null ? 0 : list.size();
    }

    /**
     * Keeps the caller's list object itself, so later changes the caller makes to it show up here.
     */
    public void setList(List<ExchangeCommodityData> list) {
        this.list = list;
    }

    public void clearData() {
        if (list != null) {
            list.clear();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private AdapterPrizeexchangelistBinding binding;

        public ViewHolder(AdapterPrizeexchangelistBinding b) {
            super(b.getRoot());
            binding = b;
        }
    }

    private void SetPicParams(String url, final ImageView imageView){

        RequestOptions requestOptions = new RequestOptions()
                .priority(Priority.HIGH)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.ic_error);

        Glide.with(context).load(url).apply(requestOptions).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                int intrinsicWidth = resource.getIntrinsicWidth();
                int intrinsicHeight = resource.getIntrinsicHeight();
                ViewGroup.LayoutParams params = imageView.getLayoutParams();

                //获取屏幕尺寸
                DisplayMetrics dm = new DisplayMetrics();
                ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
                // Target width is the screen width minus 44dp, halved.
                int width = (dm.widthPixels - UIUtil.dip2px(context,44)) / 2;
                int height;
                // The division runs in int before the cast, so the ratio is a whole number. A
                // picture 200 wide and 300 high with width 500 gives 300*500/200=750, then
                // 750/500=1. A picture 300 wide and 200 high gives 333/500=0.
                double scale = (float) (intrinsicHeight*width / intrinsicWidth / width);

                // Since the ratio is a whole number, only a value of 2 or more exceeds 1.1 and
                // gets 1.5 times the width; anything else stays square.
                if(scale > STANDARD_SCALE){
                    height = (int) (width * SCALE);
                }else {
                    height = width;
                }

                Random r = new Random();
                // f lies in [1.0, 2.0), so each load stretches the height by a random amount; for
                // example, a 500px square with f=1.4 becomes 700px tall.
                float f = 1.0f + r.nextFloat() * 1.0f;
                height = (int)(height*f);

                params.height = height;

                imageView.setImageDrawable(resource);
                imageView.setLayoutParams(params);

            }
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable); }
        }
        );

    }

    public interface ClickListener {
        void clickItem(ExchangeCommodityData commodity);
    }

    public void setClickListener(ClickListener l) {
        clickListener = l;
    }
}
