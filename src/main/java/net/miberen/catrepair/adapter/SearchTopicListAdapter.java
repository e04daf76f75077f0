/*
 * Shows topic search results in a RecyclerView built on the BaseByRecyclerViewAdapter base,
 * inflating adapter_topiclist for every row. Each row shows the topic title. A tap on the row
 * passes the topic's id and title to the listener registered through setListener, then records the
 * click with the ThinkingData analytics helper.
 */
package net.miberen.catrepair.adapter;

import android.content.Context;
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
import net.miberen.catrepair.data.TopicInfoData;
import net.miberen.catrepair.view.GlideRoundTransform;

public class SearchTopicListAdapter extends BaseByRecyclerViewAdapter<TopicInfoData, BaseByViewHolder<TopicInfoData>> {

    /**
     * This listener is optional. The click lambda reads this field when the tap happens, not when
     * the row is bound, so a listener set later still receives taps on rows already on screen.
     * While it is null, a tap is only recorded for analytics.
     */
    private OnItemClickListener listener;
    private Context context;

    public SearchTopicListAdapter(Context context) {
        this.context = context;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public BaseByViewHolder<TopicInfoData> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout resource id goes in as the ViewHolder's second argument, which hands it
        // straight to the BaseByViewHolder constructor. The viewType received here is not used, so
        // every row shares one layout.
        return new ViewHolder(parent, R.layout.adapter_topiclist);
    }

    private class ViewHolder extends BaseByViewHolder<TopicInfoData> {
        ViewHolder(ViewGroup parent, int viewType) {
            super(parent, viewType);
        }

        /**
         * Sets the title from the bound item and attaches a new click lambda that captures this
         * item. The new lambda replaces the one left by any earlier binding of the recycled view.
         */
        @Override
        protected void onBaseBindView(BaseByViewHolder<TopicInfoData> holder, TopicInfoData info, int position) {
            TextView title = holder.getView(R.id.tv_title);
            ImageView type = holder.getView(R.id.iv_type);
            title.setText(info.getTitle());
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.itemClick(info.getId(), info.getTitle());
                }
                // This runs after the listener check, so the click is recorded for analytics even
                // when no listener is set.
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * Receives the tapped topic's id and title, both read from the bound TopicInfoData.
     */
    public interface OnItemClickListener {
        void itemClick(String id, String Title);
    }
    private void SetPicParams(String img,ImageView imageView){
        GlideRoundTransform glideRoundTransform=new GlideRoundTransform(context,10);
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_error)
                .priority(Priority.HIGH)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(glideRoundTransform)
                .error(R.mipmap.ic_error);
        Glide.with(context).load(img).apply(options).into(imageView);
    }
    private void SetRoundHeadIcon(String img, ImageView civ_userHeader){
        Glide.with(context).load(img).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(civ_userHeader);
    }
}
