/*
 * Fills each on-sale game row with its title, cover image, discount badge, current price and
 * struck-through old price, plus a coupon marker and lowest-price labels, and handles taps on the
 * row and its buy button. onCreateViewHolder builds the inner ViewHolder, and its onBaseBindView
 * looks up the views by id and applies the record's fields. Usable image sources are loaded
 * through SetPicParams. Callers register a ClickListener with setClickListener. Both taps go to
 * that listener only when one is set, and each tap is also passed to the analytics helper.
 */
package net.miberen.catrepair.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import me.jingbin.library.adapter.BaseByRecyclerViewAdapter;
import me.jingbin.library.adapter.BaseByViewHolder;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.games.OnSaleData;
import net.miberen.catrepair.view.CornerImageView;

public class GameOnSaleListAdapter extends BaseByRecyclerViewAdapter<OnSaleData, BaseByViewHolder<OnSaleData>> {
    /**
     * Used for every Glide request and to resolve the price colors. It is set only in the
     * constructor.
     */
    private Context context;

    private ClickListener clickListener;

    public GameOnSaleListAdapter(Context context) {
        this.context = context;
    }



    @Override
    public BaseByViewHolder<OnSaleData> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The second ViewHolder argument is the layout resource id that BaseByViewHolder inflates,
        // even though the parameter is named viewType.
        return new ViewHolder(parent, R.layout.adapter_game_onsale);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private class ViewHolder extends BaseByViewHolder<OnSaleData> {

        ViewHolder(ViewGroup parent, int viewType) {
            super(parent, viewType);
        }

        @Override
        protected void onBaseBindView(BaseByViewHolder<OnSaleData> holder, OnSaleData onSaleData, int position) {
            CornerImageView civImg = holder.getView(R.id.civ_img);
            TextView tvTitle = holder.getView(R.id.tv_title);
            TextView tvDiscount = holder.getView(R.id.tv_discount);
            TextView tvPrice = holder.getView(R.id.tv_price);
            TextView tvOldPrice = holder.getView(R.id.tv_oldPrice);
            TextView tvAfterCoupon = holder.getView(R.id.tv_after_coupon);
            TextView tvFlag = holder.getView(R.id.tv_flag);
            TextView tvLowest = holder.getView(R.id.tv_lowest);
            TextView tvNewLowest = holder.getView(R.id.tv_newLowest);
            TextView tvBuy = holder.getView(R.id.tv_buy);

            tvTitle.setText(onSaleData.getName());
            // A null source and that exact URL string both show the error image. Any other source
            // is trimmed before loading, so surrounding whitespace does not change the request.
            if (onSaleData.getImgSrc() == null) {
                Glide.with(context)
                        .load(R.mipmap.ic_error_rectangle)
                        .into(civImg);
            } else if ("https://img.example/oday/nopic.gif".equals(onSaleData.getImgSrc())) {
                Glide.with(context)
                        .load(R.mipmap.ic_error_rectangle)
                        .into(civImg);
            } else {
                SetPicParams(onSaleData.getImgSrc().trim(), civImg);
            }

            // Rows are recycled, so the else branch has to set VISIBLE again after an earlier bind
            // may have hidden the badge. Null and "" both count as no discount.
            if (onSaleData.getZk() == null || "".equals(onSaleData.getZk())) {
                tvDiscount.setVisibility(View.GONE);
            } else {
                tvDiscount.setVisibility(View.VISIBLE);
                tvDiscount.setText(onSaleData.getZk());
            }
            tvPrice.setText("¥" + onSaleData.getPrice());
            // The old price uses the same null-or-empty rule as the discount. When present it gets
            // the ¥ prefix and a strike-through.
            if(onSaleData.getOldPrice() == null || "".equals(onSaleData.getOldPrice())) {
                tvOldPrice.setVisibility(View.GONE);
            }else {
                tvOldPrice.setVisibility(View.VISIBLE);
                tvOldPrice.setText("¥" + onSaleData.getOldPrice());
                tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //贯穿
            }
            // Only the value 1 shows the after-coupon label and uses the order-price color. Every
            // other value hides the label and uses the normal on-sale price color.
            if(onSaleData.getIscoupon() == 1) {
                tvAfterCoupon.setVisibility(View.VISIBLE);
                tvPrice.setTextColor(context.getResources().getColor(R.color.dn_color_order_price));
            }else {
                tvAfterCoupon.setVisibility(View.GONE);
                tvPrice.setTextColor(context.getResources().getColor(R.color.dn_color_onsale_priceColor));
            }

            // A newlowest value of 1 wins over the lowest string and shows only the new-lowest
            // label. Otherwise an empty or null lowest hides both labels and makes tvFlag
            // INVISIBLE, which keeps its space. A non-empty lowest shows only the lowest label.
            if(onSaleData.getNewlowest() == 1) {
                tvLowest.setVisibility(View.GONE);
                tvNewLowest.setVisibility(View.VISIBLE);
            }else {
                if (onSaleData.getLowest() == null || "".equals(onSaleData.getLowest())) {
                    tvFlag.setVisibility(View.INVISIBLE);
                    tvLowest.setVisibility(View.GONE);
                    tvNewLowest.setVisibility(View.GONE);
                }else {
                    tvNewLowest.setVisibility(View.GONE);
                    tvLowest.setVisibility(View.VISIBLE);
                }
            }


            // Both listeners are set again on every bind, so they capture the record being bound
            // now. A tap is tracked even when no ClickListener is set.
            tvBuy.setOnClickListener(v -> {
                if(clickListener != null) {
                    clickListener.clickBuy(onSaleData);
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });

            holder.itemView.setOnClickListener(v -> {
                if(clickListener != null) {
                    clickListener.clickItem(onSaleData);
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * Placeholder and error use the same image. The load runs at high priority with no fade.
     * DiskCacheStrategy.NONE keeps these images out of Glide's disk cache.
     */
    private void SetPicParams(String url, CornerImageView imageView)
    {
        //glide 实例化
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.ic_error_rectangle)
                .priority(Priority.HIGH)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.mipmap.ic_error_rectangle);
        Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * Row and buy-button callbacks; each receives the record of the tapped row.
     */
    public interface ClickListener {
        void clickItem(OnSaleData onSaleData);
        void clickBuy(OnSaleData onSaleData);
    }
}
