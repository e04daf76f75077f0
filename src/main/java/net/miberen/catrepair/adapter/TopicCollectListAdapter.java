/*
 * Lists topics by title only, using the adapter_topicrecommend row layout. The library base
 * adapter holds the TopicData items and calls onBaseBindView for each row. Tapping a row passes
 * the topic's id to the listener set with setListener, if any, and reports the click to
 * ThinkingData.
 */
package net.miberen.catrepair.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import me.jingbin.library.adapter.BaseByRecyclerViewAdapter;
import me.jingbin.library.adapter.BaseByViewHolder;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.likeandcollect.TopicData;

public class TopicCollectListAdapter extends BaseByRecyclerViewAdapter<TopicData, BaseByViewHolder<TopicData>> {

    private Context context;

    /**
     * Null until setListener is called; until then, clicks are only reported to analytics.
     */
    private TopicCollectListAdapter.ClickListener listener;

    public TopicCollectListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public BaseByViewHolder<TopicData> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TopicCollectListAdapter.ViewHolder(parent, R.layout.adapter_topicrecommend);
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    public interface ClickListener {
        void clickItem(String id);
    }

    private class ViewHolder extends BaseByViewHolder<TopicData> {
        ViewHolder(ViewGroup parent, int layoutID) {
            super(parent, layoutID);
        }

        @Override
        protected void onBaseBindView(BaseByViewHolder<TopicData> holder, TopicData data, int position) {
            TextView tv_title = holder.getView(R.id.tv_title);

            tv_title.setText(data.getTitle());
            // The click handler is replaced on every bind, so the row reports the id of the topic
            // it currently shows.
            holder.itemView.setOnClickListener(view -> {
                if (listener != null)
                    listener.clickItem(data.getId());
                ThinkingDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
    }
}
