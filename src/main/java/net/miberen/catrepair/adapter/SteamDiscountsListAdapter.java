/*
 * Shows discounted game offers in a RecyclerView built on the BaseByRecyclerViewAdapter base, one
 * adapter_steamdiscounts row per SteamDiscountsData. Binding sets the game name, loads the cover
 * through Glide and always sets the current price. The discount badge and the original price are
 * shown only when those strings are non-empty. A row tap passes the whole item to the listener
 * from setClickListener and then records the click for analytics.
 */
package net.miberen.catrepair.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import me.jingbin.library.adapter.BaseByRecyclerViewAdapter;
import me.jingbin.library.adapter.BaseByViewHolder;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.games.SteamDiscountsData;
import net.miberen.catrepair.view.CornerImageView;

public class SteamDiscountsListAdapter extends BaseByRecyclerViewAdapter<SteamDiscountsData, BaseByViewHolder<SteamDiscountsData>> {

    private ClickListener clickListener;
    /**
     * Used as the Glide request context for every cover load.
     */
    private Context context;

    public SteamDiscountsListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public BaseByViewHolder<SteamDiscountsData> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes the adapter_steamdiscounts layout id as the holder's second argument. The
        // viewType is ignored, so all rows share this layout.
        return new ViewHolder(parent, R.layout.adapter_steamdiscounts);
    }

    private class ViewHolder extends BaseByViewHolder<SteamDiscountsData> {
        ViewHolder(ViewGroup parent, int viewType) {
            super(parent, viewType);
        }

        @Override
        protected void onBaseBindView(BaseByViewHolder<SteamDiscountsData> holder, SteamDiscountsData info, int position) {
            CornerImageView Img = holder.getView(R.id.civ_img);
            TextView title = holder.getView(R.id.tv_title);
            ConstraintLayout cl_discounts = holder.getView(R.id.cl_discounts);
            TextView discount = holder.getView(R.id.tv_discount);
            TextView price = holder.getView(R.id.tv_price);
            TextView oldPrice = holder.getView(R.id.tv_oldPrice);
            title.setText(info.getGameName());

            // When the image source equals this fixed URL, the local rectangle error image is
            // loaded instead of the remote one. Any other source has surrounding whitespace
            // trimmed before it is loaded.
            if(info.getImgSrc().equals("https://img.example/oday/nopic.gif")){
                Glide.with(context).load(R.mipmap.ic_error_rectangle).into(Img);
            }else {
                SetPicParams(info.getImgSrc().trim(),Img);
            }
            // Both null and the empty string hide the whole discount container with GONE, so the
            // row collapses that space. A value such as "-50%" is shown as given.
            if (info.getDiscount()!=null && !"".equals(info.getDiscount())) {
                cl_discounts.setVisibility(View.VISIBLE);
                discount.setText(info.getDiscount());
            } else {
                cl_discounts.setVisibility(View.GONE);
            }
            price.setText(info.getPrice());

            // The original price is shown, with a strike-through, only when it is present.
            // Otherwise it is set to GONE, so a recycled row that had struck-through text simply
            // hides it.
            if (info.getLocalPrice()!=null && !"".equals(info.getLocalPrice())){
                oldPrice.setVisibility(View.VISIBLE);
                oldPrice.setText(info.getLocalPrice());
                /*给原价加一个删除线*/
                oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }else {
                oldPrice.setVisibility(View.GONE);
            }
            // The lambda captures the bound item, so a tap reports the data from this row's latest
            // binding.
            holder.itemView.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.clickItem(info);
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }


    /**
     * Loads with high priority, no disk caching and no animation. The rectangle error image is
     * shown both while the image loads and if the load fails.
     */
    private void SetPicParams(String img,CornerImageView imageView){
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_error_rectangle)
                .priority(Priority.HIGH)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.mipmap.ic_error_rectangle);
        Glide.with(context).load(img).apply(options).into(imageView);
    }

    /**
     * Receives the full tapped item rather than an id.
     */
    public interface ClickListener {
        void clickItem(SteamDiscountsData data);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
