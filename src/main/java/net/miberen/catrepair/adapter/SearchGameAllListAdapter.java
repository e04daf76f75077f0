/*
 * Shows search results as game rows. Each row has an icon loaded through Glide with rounded
 * corners and the game's name. A tap on a row reports the game's id and name to the
 * OnItemClickListener. Rows are bound from the base adapter's data through onBaseBindView, using
 * the same image options as SearchGameListAdapter.
 */
package net.miberen.catrepair.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import me.jingbin.library.adapter.BaseByRecyclerViewAdapter;
import me.jingbin.library.adapter.BaseByViewHolder;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.GameInfoData;
import net.miberen.catrepair.view.CornerImageView;
import net.miberen.catrepair.view.GlideRoundTransform;

public class SearchGameAllListAdapter extends BaseByRecyclerViewAdapter<GameInfoData, BaseByViewHolder<GameInfoData>> {
    private Context context;
    /**
     * Optional; the row handler checks it for null before forwarding a tap.
     */
    private OnItemClickListener listener;

    public SearchGameAllListAdapter(Context context) {
        this.context = context;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public BaseByViewHolder<GameInfoData> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.adapter_searchgamelist);
    }

    private class ViewHolder extends BaseByViewHolder<GameInfoData> {

        ViewHolder(ViewGroup parent, int viewId) {
            super(parent, viewId);
        }

        @Override
        protected void onBaseBindView(BaseByViewHolder<GameInfoData> holder, GameInfoData data, int position) {
            CornerImageView civImg = holder.getView(R.id.civ_img);
            TextView tvName = holder.getView(R.id.tv_gameName);
            SetPicParams(data.getIcon(), civImg);
            tvName.setText(data.getName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.clickItem(data.getOdayid(), data.getName());
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // Passes the game's id and name to the listener when one is set, then records the tap
            // with the analytics helper. If the listener is null, the tap is still tracked.
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.clickItem(data.getOdayid(), data.getName());
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }


    /**
     * Uses rounded corners of 10, high priority, no disk cache and no animation. The error icon
     * serves as both the placeholder and the failure image.
     */
    private void SetPicParams(String icon, ImageView image) {
        GlideRoundTransform roundTransform = new GlideRoundTransform(context, 10);
        RequestOptions mRequestOptions = new RequestOptions()
                .placeholder(R.mipmap.ic_error)
                .priority(Priority.HIGH)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(roundTransform)
                .error(R.mipmap.ic_error);
        Glide.with(context).load(icon)
                .apply(mRequestOptions).into(image);
    }

    /**
     * oid is the game's id and oname is its display name.
     */
    public interface OnItemClickListener {
        void clickItem(String oid, String oname);
    }
}
