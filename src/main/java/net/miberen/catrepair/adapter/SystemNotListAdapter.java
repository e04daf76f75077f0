/*
 * Binds rows of a system-notification list, each showing a title and announcement text. When the
 * message carries a username, the row shows an avatar header with the name and the time beside it.
 * Otherwise the header is hidden and the time moves to the separate tv_TimeType view. A top image
 * is shown only when its URL is non-empty, and both images go through SetPicParams. A row click
 * passes the whole MessageSystemData to the listener, if one was set, and the click is reported to
 * ThinkingData.
 */
package net.miberen.catrepair.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import me.jingbin.library.adapter.BaseByRecyclerViewAdapter;
import me.jingbin.library.adapter.BaseByViewHolder;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.message.MessageSystemData;
import net.miberen.catrepair.view.CornerImageView;
import net.miberen.catrepair.view.GlideRoundTransform;

/**
 * 功能 系统通知列表
 */
public class SystemNotListAdapter extends BaseByRecyclerViewAdapter<MessageSystemData, BaseByViewHolder<MessageSystemData>> {

    /**
     * Scope for the Glide requests made in SetPicParams.
     */
    private Context context;
    /**
     * Null until setListener is called; until then, row clicks only reach analytics.
     */
    private SystemNotListAdapter.OnItemClickListener listener;

    public SystemNotListAdapter(Context context) {
        this.context = context;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public BaseByViewHolder<MessageSystemData> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SystemNotListAdapter.ViewHolder(parent, R.layout.adapter_systemnotification);
    }


    /**
     * ClickItem receives the tapped message itself rather than an id.
     */
    public interface OnItemClickListener {
        void ClickItem(MessageSystemData bean);

        void ClickUser(String id);
    }


    private class ViewHolder extends BaseByViewHolder<MessageSystemData> {
        ViewHolder(ViewGroup parent, int layoutID) {
            super(parent, layoutID);
        }

        @Override
        protected void onBaseBindView(BaseByViewHolder<MessageSystemData> holder, MessageSystemData data, int position) {
            ConstraintLayout cl_header = holder.getView(R.id.cl_header);
            CornerImageView civ_header = holder.getView(R.id.civ_header);
            TextView tv_name = holder.getView(R.id.tv_name);
            TextView tv_time = holder.getView(R.id.tv_time);
            TextView tv_TimeType = holder.getView(R.id.tv_TimeType);
            TextView tv_title = holder.getView(R.id.tv_title);
            TextView tv_msg = holder.getView(R.id.tv_msg);
            CornerImageView civ_img = holder.getView(R.id.civ_img);

            //根据是否有用户名来显示不同的时间布局
            if(data.getUsername()!=null&&!"".equals(data.getUsername())){
                cl_header.setVisibility(View.VISIBLE);
                tv_name.setVisibility(View.VISIBLE);
                tv_time.setVisibility(View.VISIBLE);
                tv_TimeType.setVisibility(View.GONE);
                tv_name.setText(data.getUsername());
                // The avatar goes through the same rounded-rectangle loader as the top image, not
                // a circle crop.
                SetPicParams(data.getAvatar(), civ_header);
            }else{
                cl_header.setVisibility(View.GONE);
                tv_name.setVisibility(View.GONE);
                tv_time.setVisibility(View.GONE);
                tv_TimeType.setVisibility(View.VISIBLE);
                tv_TimeType.setText(data.getTime());
            }
            tv_title.setText(data.getName());
            tv_msg.setText(data.getAnnouncement());
            // Set in both cases; without a username this view is hidden and the time shows in
            // tv_TimeType instead.
            tv_time.setText(data.getTime());

            //构建顶部图片
            if (data.getTopimg() != null&&!"".equals(data.getTopimg())) {
                civ_img.setVisibility(View.VISIBLE);
                SetPicParams(data.getTopimg(), civ_img);
            } else {
                civ_img.setVisibility(View.GONE);
            }

            holder.itemView.setOnClickListener(view -> {
                if (listener != null) {
                    listener.ClickItem(data);
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
    }

    private void SetPicParams(String url, ImageView view) {

        // Corner radius 10, with the rectangular error image as both placeholder and failure
        // image, and no disk cache.
        GlideRoundTransform roundTransform = new GlideRoundTransform(context, 10);
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_error_rectangle)
                .priority(Priority.HIGH)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(roundTransform)
                .error(R.mipmap.ic_error_rectangle);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(view);


    }

    private void SetRoundHeadIcon(String url, ImageView view) {
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(view);
    }
}
