/*
 * Lists the user's own public-test applications, each with a cover, a title, a status badge, an
 * article button and a plan button. The item's status code decides which badge, button and shade
 * overlay show. Taps on the row or on either button go to one OnItemClickListener, which receives
 * the item and its bind position.
 */
package net.miberen.catrepair.adapter.publictest;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import me.jingbin.library.adapter.BaseByRecyclerViewAdapter;
import me.jingbin.library.adapter.BaseByViewHolder;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.publictest.PublicTestListMyData;
import net.miberen.catrepair.view.CornerImageView;
import net.miberen.catrepair.view.OnDoubleClickListener;

public class PublicTestMyListAdapter extends BaseByRecyclerViewAdapter<PublicTestListMyData.DataDTO, BaseByViewHolder<PublicTestListMyData.DataDTO>> {


    private String type="0";
    private OnItemClickListener listener;
    private Context context;

    public PublicTestMyListAdapter(Context context) {
        this.context = context;

    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public BaseByViewHolder<PublicTestListMyData.DataDTO> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.adapter_publictest_mylist);
    }
    /**
     * Disk caching is off, so images reload unless Glide's memory cache holds them. The same image
     * serves as placeholder and as error image.
     */
    private void SetPicParams(String imageUrl, android.widget.ImageView image){
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_error_rectangle)//占位图
                .priority(Priority.HIGH)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.mipmap.ic_error_rectangle);//加载失败图片

        Glide.with(context)
                .load(imageUrl)
                .apply(options)
                .into(image);
    }
    /**
     * ClickBtn is for the article button, shown at status 2. ClickBtnPlan is for the plan button,
     * shown at status 1. ClickItem is for the row. Each receives the position given at bind time.
     */
    public interface OnItemClickListener {
        void ClickBtn(PublicTestListMyData.DataDTO dataDTO, int position);
        void ClickItem(PublicTestListMyData.DataDTO dataDTO, int position);

        void ClickBtnPlan(PublicTestListMyData.DataDTO dataDTO, int position);
    }

    private class ViewHolder extends BaseByViewHolder<PublicTestListMyData.DataDTO> {



        ViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        protected void onBaseBindView(BaseByViewHolder<PublicTestListMyData.DataDTO> holder, PublicTestListMyData.DataDTO item, int position) {
            CornerImageView civ_image = (CornerImageView) holder.getView(R.id.civ_img);//封面
            CornerImageView civ_shade = (CornerImageView) holder.getView(R.id.civ_shade);//遮罩
            CornerImageView civ_shade_plan = (CornerImageView) holder.getView(R.id.civ_shade_plan);//计划遮罩
            TextView tv_title= (TextView) holder.getView(R.id.tv_title);//标题
            ImageView iv_state = (ImageView) holder.getView(R.id.iv_state);
            TextView tv_btn = (TextView) holder.getView(R.id.tv_btn);
            TextView tv_btnPlan = (TextView) holder.getView(R.id.tv_btnPlan);

            SetPicParams(item.getImg(),civ_image);
            tv_title.setText(item.getTitle());
            // Every branch sets all five toggled views, so a recycled row never keeps the previous
            // item's badge, buttons or overlays. Status 2 shows the success badge with the article
            // button and its shade, and 3 shows only the failure badge. Status 1 shows the
            // in-progress badge with the plan button and its shade, and any other value hides all
            // five.
            if(item.getStatus()==2){//申请成功
                iv_state.setVisibility(View.VISIBLE);
                iv_state.setImageResource(R.mipmap.iv_publictest_applysucceed);
                tv_btn.setVisibility(View.VISIBLE);
                tv_btn.setText("发文章");
                civ_shade.setVisibility(View.VISIBLE);
                tv_btnPlan.setVisibility(View.GONE);
                civ_shade_plan.setVisibility(View.GONE);
            }else if(item.getStatus()==3){
                iv_state.setVisibility(View.VISIBLE);
                iv_state.setImageResource(R.mipmap.iv_publictest_applyfailed);
                tv_btn.setVisibility(View.GONE);
                civ_shade.setVisibility(View.GONE);
                tv_btnPlan.setVisibility(View.GONE);
                civ_shade_plan.setVisibility(View.GONE);
            }else if(item.getStatus()==1){
                iv_state.setVisibility(View.VISIBLE);
                iv_state.setImageResource(R.mipmap.iv_publictest_applyin);
                tv_btnPlan.setVisibility(View.VISIBLE);
                tv_btnPlan.setText("填写计划");
                civ_shade_plan.setVisibility(View.VISIBLE);
                tv_btn.setVisibility(View.GONE);
                civ_shade.setVisibility(View.GONE);
            }else{
                iv_state.setVisibility(View.GONE);
                tv_btn.setVisibility(View.GONE);
                civ_shade.setVisibility(View.GONE);
                tv_btnPlan.setVisibility(View.GONE);
                civ_shade_plan.setVisibility(View.GONE);
            }

            // Listeners are attached on every bind, even when the button is hidden. A GONE view
            // gets no taps, so only the button visible for the current status can fire.
            tv_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener!=null){
                        listener.ClickBtn(item,position);
                    }
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // Goes through OnDoubleClickListener's onNoDoubleClick instead of a plain listener.
            // Unlike the other two handlers, it makes no ThinkingData tracking call.
            tv_btnPlan.setOnClickListener(new OnDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if(listener!=null){
                        listener.ClickBtnPlan(item,position);
                    }
                }
            });

            // Row taps go to ClickItem whatever the status, including rows that show no buttons.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener!=null){
                        listener.ClickItem(item,position);
                    }
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        }
    }

    /**
     * Loads the image with a circular crop and, unlike SetPicParams, no placeholder or error
     * image.
     */
    private void SetRoundHeadIcon(String imageUrl, ImageView image){
        Glide.with(context).load(imageUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(image);
    }

}
