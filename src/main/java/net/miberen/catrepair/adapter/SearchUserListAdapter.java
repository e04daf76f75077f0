/*
 * Shows user search results in a RecyclerView built on the BaseByRecyclerViewAdapter base, one
 * adapter_userlist row per UserInfoData. Binding fills in the avatar, cropped to a circle by
 * Glide, along with the name, the id with an "ID: " prefix and the signature. It also labels the
 * follow button from the item's isfollow flag. Taps on the follow button and on the row go to the
 * listener given through setListener, and each tap is then recorded for analytics.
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
import net.miberen.catrepair.data.UserInfoData;
import net.miberen.catrepair.view.CornerImageView;
import net.miberen.catrepair.view.GlideRoundTransform;

public class SearchUserListAdapter extends BaseByRecyclerViewAdapter<UserInfoData, BaseByViewHolder<UserInfoData>> {

    /**
     * The click lambdas read this field when the tap happens, so it can be set or replaced after
     * rows are shown. While it is null, taps are only recorded for analytics.
     */
    private OnItemClickListener listener;
    /**
     * Used as the Glide request context for the avatar loads in SetRoundHeadIcon.
     */
    private Context context;

    public SearchUserListAdapter(Context context) {
        this.context = context;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public BaseByViewHolder<UserInfoData> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes the adapter_userlist layout id as the holder's second argument. The viewType is
        // ignored, so all rows share this layout.
        return new ViewHolder(parent, R.layout.adapter_userlist);
    }

    private class ViewHolder extends BaseByViewHolder<UserInfoData> {
        ViewHolder(ViewGroup parent, int viewType) {
            super(parent, viewType);
        }

        @Override
        protected void onBaseBindView(BaseByViewHolder<UserInfoData> holder, UserInfoData info, int position) {
            CornerImageView head = holder.getView(R.id.civ_userHeader);
            TextView name = holder.getView(R.id.tv_userName);
            TextView id = holder.getView(R.id.tv_id);
            TextView desc = holder.getView(R.id.tv_desc);
            TextView attention = holder.getView(R.id.tv_attention);

            SetRoundHeadIcon(info.getUicon(), head);
            name.setText(info.getUsername());
            // For example, an id of 1024 displays as "ID: 1024".
            id.setText("ID: "+info.getId());
            desc.setText(info.getSignature());
            // The label reflects the flag only at bind time. The adapter never changes isfollow
            // itself, so the label changes only when the item is updated and the row is bound
            // again.
            if (info.isIsfollow()) {
                attention.setText("已关注");
            } else {
                attention.setText("关注");
            }

            attention.setOnClickListener(v -> {
                if (listener != null) {
                    // The type is "0" when the user is already followed and "1" otherwise, so
                    // isfollow true sends "0". The position bound to this row is sent along with
                    // it.
                    if (info.isIsfollow()) {
                        listener.collectUser(info.getId(), "0", position);
                    } else {
                        listener.collectUser(info.getId(), "1", position);
                    }
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
            // A tap anywhere else on the row sends only the user's id.
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.itemClick(info.getId());
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    public interface OnItemClickListener {
        void collectUser(String uid, String type, int pos);
        void itemClick(String id);
        void OpenPost(String pid, String title, int type);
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
    /**
     * Loads the URL through Glide with a CircleCrop transform into the given view. No placeholder
     * or error image is set for this request.
     */
    private void SetRoundHeadIcon(String img, ImageView civ_userHeader){
        Glide.with(context).load(img).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(civ_userHeader);
    }
}
