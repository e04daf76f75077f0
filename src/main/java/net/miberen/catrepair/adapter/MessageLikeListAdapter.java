/*
 * Binds a list of like notifications, each a MessageLikeData, into rows whose item view holds two
 * alternative layouts, of which only one is shown per row. onBaseBindView picks the layout from
 * the item's type string. It then fills the round avatar, name, time, short title and follower
 * badge, sets the dividers, and wires click handlers that forward to the single
 * OnItemClickListener given through setListener. Avatars load through SetRoundHeadIcon with the
 * Context passed to the constructor. The listener may be set at any time, since each handler reads
 * the field when it fires, not when the row is bound.
 */
package net.miberen.catrepair.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import me.jingbin.library.adapter.BaseByRecyclerViewAdapter;
import me.jingbin.library.adapter.BaseByViewHolder;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.message.MessageLikeData;
import net.miberen.catrepair.view.CornerImageView;
import net.miberen.catrepair.view.GlideRoundTransform;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class MessageLikeListAdapter extends BaseByRecyclerViewAdapter<MessageLikeData, BaseByViewHolder<MessageLikeData>> {

    /**
     * Used for the Glide loads; Glide.with(context) ties each avatar request to this context's
     * lifecycle.
     */
    private Context context;

    public MessageLikeListAdapter(Context context) {
        this.context = context;
        Width = UIUtil.getScreenWidth(context)*79/375;
        singleWidth = UIUtil.getScreenWidth(context)*79*3/750;
    }

    /**
     * Callbacks the host screen implements. ClickItem receives the row's uid, type and entity id.
     * ClickUser receives only the uid, for taps on a name or an avatar.
     */
    public interface OnItemClickListener {
        void ClickItem(String uid,String type,String id);
        void ClickUser(String uid);
    }

    private OnItemClickListener listener;
    private int Width;
    private int singleWidth;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public BaseByViewHolder<MessageLikeData> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.adapter_messagelikelist);
    }


    private class ViewHolder extends BaseByViewHolder<MessageLikeData> {

        ViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        /**
         * Runs on every bind of a recycled holder, so each branch sets the visibility of both
         * containers and both dividers explicitly. Without that, a row could keep the layout of
         * the item it showed before. The views are looked up again on each call.
         */
        @Override
        protected void onBaseBindView(BaseByViewHolder<MessageLikeData> holder, MessageLikeData data, int position) {

            ArrayList<ImageView> imageViews = new ArrayList<>();
            ConstraintLayout clComment = holder.getView(R.id.cl_comment);
            CornerImageView civHeader = holder.getView(R.id.civ_header);
            TextView tvTitle = holder.getView(R.id.tv_title);
            TextView tvAction = holder.getView(R.id.tv_action);
            TextView tvTime = holder.getView(R.id.tv_time);

            TextView tvMyContent = holder.getView(R.id.tv_myContent);

            TextView tvFans = holder.getView(R.id.tv_fans);

            View viewLine = holder.getView(R.id.view_line);

            ConstraintLayout clDynamic = holder.getView(R.id.cl_dynamic);
            CornerImageView civHeaderDynamic = holder.getView(R.id.civ_header_dynamic);
            TextView tvTitleDynamic = holder.getView(R.id.tv_title_dynamic);
            TextView tvActionDynamic = holder.getView(R.id.tv_action_dynamic);
            TextView tvTimeDynamic = holder.getView(R.id.tv_time_dynamic);


            TextView tvMyContentDynamic = holder.getView(R.id.tv_myContent_dynamic);


            TextView tvFansDynamic = holder.getView(R.id.tv_fans_dynamic);

            CornerImageView civImg = holder.getView(R.id.civ_img);
            View viewLineDynamic = holder.getView(R.id.view_line_dynamic);

            LinearLayout lyImage = itemView.findViewById(R.id.ly_image);
            LinearLayout line_1 = itemView.findViewById(R.id.line_1);
            LinearLayout line_2 = itemView.findViewById(R.id.line_2);
            LinearLayout line_3 = itemView.findViewById(R.id.line_3);

            imageViews.add(itemView.findViewById(R.id.img1));
            imageViews.add(itemView.findViewById(R.id.img2));
            imageViews.add(itemView.findViewById(R.id.img3));
            imageViews.add(itemView.findViewById(R.id.img4));
            imageViews.add(itemView.findViewById(R.id.img5));
            imageViews.add(itemView.findViewById(R.id.img6));
            imageViews.add(itemView.findViewById(R.id.img7));
            imageViews.add(itemView.findViewById(R.id.img8));
            imageViews.add(itemView.findViewById(R.id.img9));

            // equals is called on getType(), so a null type throws NullPointerException. Type "2"
            // shows the dynamic container, while "3" and "4" share the comment container. For any
            // other type no branch runs, and the texts and visibilities left by the holder's
            // previous item remain.
            if(data.getType().equals("2")){
                clComment.setVisibility(View.GONE);
                clDynamic.setVisibility(View.VISIBLE);

                SetRoundHeadIcon(data.getUicon(),civHeaderDynamic);
                tvTitleDynamic.setText(data.getUname());
                tvTimeDynamic.setText(data.getTime());


                tvMyContentDynamic.setText(data.getShortTitle());

                // The badge is shown only when isIsfollowmy() is true. GONE rather than INVISIBLE
                // lets the row close up the badge's space.
                if(data.isIsfollowmy()){
                    tvFansDynamic.setVisibility(View.VISIBLE);
                }else{
                    tvFansDynamic.setVisibility(View.GONE);
                }

                // Hides the comment container's divider so that only the visible container's
                // divider can appear.
                viewLine.setVisibility(View.GONE);
                // The last row has no divider. With 10 items, position 9 equals getItemCount() - 1
                // and hides it, while positions 0 to 8 show it.
                if(position == getItemCount() - 1){
                    viewLineDynamic.setVisibility(View.GONE);
                }else{
                    viewLineDynamic.setVisibility(View.VISIBLE);
                }
            }else if (data.getType().equals("3")) {
                clComment.setVisibility(View.VISIBLE);
                clDynamic.setVisibility(View.GONE);

                SetRoundHeadIcon(data.getUicon(),civHeader);
                tvTitle.setText(data.getUname());
                tvTime.setText(data.getTime());


                tvMyContent.setText(data.getShortTitle());

                if(data.isIsfollowmy()){
                    tvFans.setVisibility(View.VISIBLE);
                }else{
                    tvFans.setVisibility(View.GONE);
                }

                viewLineDynamic.setVisibility(View.GONE);
                if(position == getItemCount() - 1){
                    viewLine.setVisibility(View.GONE);
                }else{
                    viewLine.setVisibility(View.VISIBLE);
                }
            } else if (data.getType().equals("4")) {
                clComment.setVisibility(View.VISIBLE);
                clDynamic.setVisibility(View.GONE);

                SetRoundHeadIcon(data.getUicon(),civHeader);
                tvTitle.setText(data.getUname());
                tvTime.setText(data.getTime());


                tvMyContent.setText(data.getShortTitle());

                if(data.isIsfollowmy()){
                    tvFans.setVisibility(View.VISIBLE);
                }else{
                    tvFans.setVisibility(View.GONE);
                }

                viewLineDynamic.setVisibility(View.GONE);
                if(position == getItemCount() - 1){
                    viewLine.setVisibility(View.GONE);
                }else{
                    viewLine.setVisibility(View.VISIBLE);
                }
            }


            // Handlers are set again on each bind so the lambdas capture the current data;
            // otherwise a recycled view would report its old item. The tracking call runs even
            // when no listener is set.
            holder.itemView.setOnClickListener(v -> {
                if(listener != null){
                    listener.ClickItem(data.getUid(),data.getType(),data.getEntityId());
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });

            // The name and avatar views of both layouts all call ClickUser with the same uid. A
            // tap on one of them is consumed by that view, so the row's ClickItem does not also
            // fire.
            tvTitle.setOnClickListener(v -> {
                if(listener != null){
                    listener.ClickUser(data.getUid());
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });

            tvTitleDynamic.setOnClickListener(v -> {
                if(listener != null){
                    listener.ClickUser(data.getUid());
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });

            civHeader.setOnClickListener(v -> {
                if(listener != null){
                    listener.ClickUser(data.getUid());
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });

            civHeaderDynamic.setOnClickListener(v -> {
                if(listener != null){
                    listener.ClickUser(data.getUid());
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    private void SetPicParams(String url, ImageView view){

        GlideRoundTransform roundTransform = new GlideRoundTransform(context, 10);

        RequestOptions options  = new RequestOptions()
                .placeholder(R.mipmap.ic_error)
                .priority(Priority.HIGH)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(roundTransform)
                .error(R.mipmap.ic_error);

        Glide.with(context).load(url).apply(options).into(view);
    }

    /**
     * Loads url into view cropped to a circle. Glide keeps one request per target view, so a new
     * load into a recycled view replaces the earlier one.
     */
    private void SetRoundHeadIcon(String url,ImageView view){
        Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(view);
    }
}
