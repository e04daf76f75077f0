/*
 * Binds OnSaleData entries to sale rows through the jingbin base adapter, whose holder looks views
 * up by id. Each row shows the game name and a cover image. It also shows a discount badge, the
 * current price prefixed with ¥ and, when present, the old price with a strike-through. Missing or
 * placeholder cover addresses fall back to a local rectangle error image. A row tap passes the
 * bound OnSaleData to the ClickListener.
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
import net.miberen.catrepair.data.games.OnSaleData;
import net.miberen.catrepair.view.CornerImageView;

public class OnSaleListAdapter extends BaseByRecyclerViewAdapter<OnSaleData, BaseByViewHolder<OnSaleData>> {

    private Context context;
    /**
     * Optional; clicks are ignored when it has not been set.
     */
    private ClickListener clickListener;

    public OnSaleListAdapter(Context context){
        this.context = context;
    }

    @Override
    public BaseByViewHolder<OnSaleData> onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row uses adapter_onsale, so the viewType argument is not consulted.
        return new OnSaleListAdapter.ViewHolder(viewGroup, R.layout.adapter_onsale);
    }

    private class ViewHolder extends BaseByViewHolder<OnSaleData> {

        ViewHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        protected void onBaseBindView(BaseByViewHolder<OnSaleData> holder, OnSaleData data, int position) {
            CornerImageView civ_img = (CornerImageView)holder.getView(R.id.civ_img);
            TextView tv_title = (TextView)holder.getView(R.id.tv_title);
            ConstraintLayout cl_discounts = (ConstraintLayout)holder.getView(R.id.cl_discounts);
            TextView tv_discount = (TextView)holder.getView(R.id.tv_discount);
            TextView tv_price = (TextView)holder.getView(R.id.tv_price);
            TextView tv_oldPrice = (TextView)holder.getView(R.id.tv_oldPrice);
            //游戏名字
            tv_title.setText(data.getName());
            //封面
            if ("https://img.catsite.example/oday/nopic.gif".equals(data.getImgSrc())) {
                // The fixed no-picture address and an empty or null address both load the local
                // rectangle error image directly instead of requesting the remote image.
                Glide.with(context)
                        .load(R.mipmap.ic_error_rectangle)
                        .into(civ_img);
            } else if(data.getImgSrc() == null || "".equals(data.getImgSrc())){
                Glide.with(context)
                        .load(R.mipmap.ic_error_rectangle)
                        .into(civ_img);
            }else {
                // Trims surrounding whitespace from the address before handing it to Glide.
                SetPicParams(data.getImgSrc().trim(), civ_img);
            }
            //折扣
            if(data.getZk() == null || "".equals(data.getZk())){
                // With no discount text, the whole badge container is hidden rather than showing
                // an empty badge.
                cl_discounts.setVisibility(View.GONE);
            }else{
                cl_discounts.setVisibility(View.VISIBLE);
                tv_discount.setText(data.getZk());
            }
            //当前价格
            tv_price.setText("¥" + data.getPrice());
            //旧价格
            if(data.getOldPrice() == null || "".equals(data.getOldPrice())){
                // The old-price view is hidden when the value is null or empty; otherwise it shows
                // "¥" plus the value.
                tv_oldPrice.setVisibility(View.GONE);
            }else{
                // setFlags replaces all of the paint's flags with the strike-through flag rather
                // than adding it to the existing ones.
                tv_oldPrice.setVisibility(View.VISIBLE);
                tv_oldPrice.setText("¥" + data.getOldPrice());
                //删除线
                tv_oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
            // The click hands the whole OnSaleData to the listener and is then recorded by the
            // ThinkingData click tracker.
            holder.itemView.setOnClickListener(view -> {
                if (clickListener != null) {
                    clickListener.clickItem(data);
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
    }

    public interface ClickListener{
        void clickItem(OnSaleData onSaleData);
    }

    public void setClickListener(ClickListener clickListener){
        this.clickListener = clickListener;
    }

    /**
     * Same Glide settings as the cover loads elsewhere (high priority, no animation, no disk
     * cache), but with the rectangle error image as placeholder and fallback.
     */
    private void SetPicParams(String picurl, CornerImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_error_rectangle)
                .priority(Priority.HIGH)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.mipmap.ic_error_rectangle);
        Glide.with(context)
                .load(picurl)
                .apply(options)
                .into(imageView);
    }
}
