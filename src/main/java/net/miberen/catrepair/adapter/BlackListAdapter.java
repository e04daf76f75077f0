/*
 * Lists blocked users, each row showing a rounded avatar, the user name and a button labelled
 * "取消", with a divider under every row but the last. The BaseByRecyclerViewAdapter base class
 * holds the row data and drives binding, while this class supplies the layout and the bind logic
 * in its inner ViewHolder. Taps on the button and on the whole row are reported with the user's id
 * to an optional OnItemClickListener, then tracked by the analytics helper.
 */
package net.miberen.catrepair.adapter;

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

import java.util.ArrayList;
import java.util.List;

import me.jingbin.library.adapter.BaseByRecyclerViewAdapter;
import me.jingbin.library.adapter.BaseByViewHolder;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.blacklist.BlackListData;
import net.miberen.catrepair.view.CornerImageView;
import net.miberen.catrepair.view.GlideRoundTransform;

public class BlackListAdapter extends BaseByRecyclerViewAdapter<BlackListData.DataDTO, BaseByViewHolder<BlackListData.DataDTO>> {
    private Context context;
    private OnItemClickListener listener;
    private List<BlackListData.DataDTO> list = new ArrayList<>();

    public BlackListAdapter(Context context) {
        this.context = context;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public BaseByViewHolder<BlackListData.DataDTO> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the adapter_blacklist layout whatever the viewType.
        return new ViewHolder(parent, R.layout.adapter_blacklist);
    }



    /**
     * Loads the avatar with ic_error as both placeholder and error image, high priority and no
     * animation. With DiskCacheStrategy.NONE nothing is written to disk, so the image is fetched
     * again whenever the memory cache misses. The image is shaped by a GlideRoundTransform built
     * with 10.
     */
    private void SetPicParams(String url, ImageView imageView){
        GlideRoundTransform glideRoundTransform =  new GlideRoundTransform(context,10);
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_error)
                .priority(Priority.HIGH)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(glideRoundTransform)
                .error(R.mipmap.ic_error);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * Head-icon loader that crops the image to a circle with Glide's CircleCrop, with no
     * placeholder or error image.
     */
    private void  SetRoundHeadIcon(String url , ImageView image){
        //加载圆形头像
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
        Glide.with(context).load(url).apply(options).into(image);
    }

    private class ViewHolder extends BaseByViewHolder<BlackListData.DataDTO> {

        ViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        protected void onBaseBindView(BaseByViewHolder<BlackListData.DataDTO> holder, BlackListData.DataDTO item, int position) {
            CornerImageView civimg = holder.getView(R.id.civ_img);
            TextView titlename = holder.getView(R.id.tv_name);
            TextView tv_attention = holder.getView(R.id.tv_attention);
            View line = holder.getView(R.id.view_line);
            SetPicParams(item.getUicon(),civimg);
            titlename.setText(item.getUname());

            // The button reports the row position, the user id and the fixed string "0" as the
            // like argument of PraiseClick.
            tv_attention.setOnClickListener(v -> {
                if (listener != null) {
                    listener.PraiseClick(position, item.getUid(),"0");
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
            tv_attention.setText("取消");
            // Only the last row hides its divider, where position equals getItemCount() - 1; with
            // 5 rows that is position 4.
            if(position == getItemCount() -1){
                line.setVisibility(View.GONE);
            }

            // A tap elsewhere on the row passes only the user id to ClickItem.
            holder.itemView.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.ClickItem(item.getUid());
                    }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * Callbacks for the two tap targets; each is skipped when no listener has been set.
     */
    public interface OnItemClickListener {
        void ClickItem(String id);
        void PraiseClick(int position, String aid, String like);
    }
}
