/*
 * Binds the user's own replies, each a MessageMyCommentData.DataDTO, into rows whose item view
 * holds two alternative layouts. onBaseBindView chooses the layout from the hfuid field. With no
 * hfuid, the reply is shown against a thread, with the thread's text and a label picked by
 * threadtype. Otherwise it is shown as a reply to another user's comment, with that user's name
 * and comment text. Every tap, whether on the row, a name, an avatar or a delete icon, is
 * forwarded to the OnItemClickListener from setListener and is also reported to
 * ThinkingDataAutoTrackHelper. Avatars load through SetRoundHeadIcon using the constructor's
 * Context.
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
import net.miberen.catrepair.data.message.MessageMyCommentData;
import net.miberen.catrepair.view.CornerImageView;
import net.miberen.catrepair.view.GlideRoundTransform;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class MessageMyCommentsAdapter extends BaseByRecyclerViewAdapter<MessageMyCommentData.DataDTO, BaseByViewHolder<MessageMyCommentData.DataDTO>> {

    private Context context;

    public MessageMyCommentsAdapter(Context context) {
        this.context = context;
        Width = UIUtil.getScreenWidth(context)*79/375;
        singleWidth = UIUtil.getScreenWidth(context)*79*3/750;
    }

    /**
     * ClickItem receives the thread type and id of a row, ClickUser takes no arguments, and
     * deleteItem receives the bound position and the item.
     */
    public interface OnItemClickListener {
        void ClickItem(String threadType, String threadId);
        void ClickUser();
        void deleteItem(int index,MessageMyCommentData.DataDTO item);
        void login();
    }

    private OnItemClickListener listener;
    private int Width;
    private int singleWidth;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public BaseByViewHolder<MessageMyCommentData.DataDTO> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.adapter_messagemycommentlist);
    }


    private class ViewHolder extends BaseByViewHolder<MessageMyCommentData.DataDTO> {

        ViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        /**
         * Called on every bind of a recycled holder. Each branch sets both containers and both
         * dividers, so a row never shows the layout left over from its previous item. Views are
         * looked up again on each call.
         */
        @Override
        protected void onBaseBindView(BaseByViewHolder<MessageMyCommentData.DataDTO> holder, MessageMyCommentData.DataDTO data, int position) {

            ArrayList<ImageView> imageViews = new ArrayList<>();
            ConstraintLayout clComment = holder.getView(R.id.cl_comment);
            CornerImageView civHeader = holder.getView(R.id.civ_header);
            TextView tvTitle = holder.getView(R.id.tv_title);
            TextView tvAction = holder.getView(R.id.tv_action);
            TextView tvTime = holder.getView(R.id.tv_time);

            TextView tvReplyMsg = holder.getView(R.id.tv_replyMsg);
            TextView tvMyContent = holder.getView(R.id.tv_myContent);
            TextView tvMy = holder.getView(R.id.tv_my);

            TextView tvFans = holder.getView(R.id.tv_fans);

            View viewLine = holder.getView(R.id.view_line);

            ConstraintLayout clDynamic = holder.getView(R.id.cl_dynamic);
            CornerImageView civHeaderDynamic = holder.getView(R.id.civ_header_dynamic);
            TextView tvTitleDynamic = holder.getView(R.id.tv_title_dynamic);
            TextView tvActionDynamic = holder.getView(R.id.tv_action_dynamic);
            TextView tvTimeDynamic = holder.getView(R.id.tv_time_dynamic);

            TextView tvReplyMsgDynamic = holder.getView(R.id.tv_replyMsg_dynamic);

            TextView tvMyContentDynamic = holder.getView(R.id.tv_myContent_dynamic);
            TextView tvMyDynamic = holder.getView(R.id.tv_my_dynamic);


            ImageView ivLikeDynamic = holder.getView(R.id.iv_like_dynamic);

            ConstraintLayout clReplyAndLikeDynamic = holder.getView(R.id.cl_replyAndLike_dynamic);
            ConstraintLayout clReplyDynamic = holder.getView(R.id.cl_reply_dynamic);
            ConstraintLayout clLikeDynamic = holder.getView(R.id.cl_like_dynamic);



            CornerImageView civImg = holder.getView(R.id.civ_img);
            View viewLineDynamic = holder.getView(R.id.view_line_dynamic);

            ImageView ivDelete = holder.getView(R.id.iv_delete);
            ImageView ivDeleteDynamic = holder.getView(R.id.iv_delete_dyanmic);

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

            // An hfuid that is null, empty or "0" picks the thread layout. Any other value, even
            // one made only of spaces, picks the comment layout.
            if(data.getHfuid() == null || "".equals(data.getHfuid()) || "0".equals(data.getHfuid())){
                clComment.setVisibility(View.GONE);
                clDynamic.setVisibility(View.VISIBLE);

                SetRoundHeadIcon(data.getAvatar(),civHeaderDynamic);
                tvTitleDynamic.setText(data.getNickname());
                tvTimeDynamic.setText(data.getAddDate());

                tvReplyMsgDynamic.setText(data.getContent());

                // Hides the comment container's divider so only the visible container's divider
                // can appear.
                viewLine.setVisibility(View.GONE);
                // Only the last row drops its divider. With 3 items, position 2 hides it, while
                // positions 0 and 1 show it.
                if(position == getItemCount() - 1){
                    viewLineDynamic.setVisibility(View.GONE);
                }else{
                    viewLineDynamic.setVisibility(View.VISIBLE);
                }

                // threadtype "1" gives the post (动态) label and "2" the article (文章) label. Any
                // other value, null included, gives an empty label. equals is called on the
                // literals, so a null threadtype does not throw.
                tvActionDynamic.setText(  "1".equals(data.getThreadtype())? "您回复了动态":"2".equals(data.getThreadtype())? "您回复了文章":"");

                tvMyContentDynamic.setText(data.getThreadcon());
                // Clears tvMyDynamic so no name prefix from an earlier bind appears before the
                // thread text.
                tvMyDynamic.setText("");

            }else{
                clComment.setVisibility(View.VISIBLE);
                clDynamic.setVisibility(View.GONE);


                SetRoundHeadIcon(data.getAvatar(),civHeader);
                tvTitle.setText(data.getNickname());
                tvTime.setText(data.getAddDate());

                tvReplyMsg.setText(data.getContent());

                viewLineDynamic.setVisibility(View.GONE);
                if(position == getItemCount() - 1){
                    viewLine.setVisibility(View.GONE);
                }else{
                    viewLine.setVisibility(View.VISIBLE);
                }

                // String concatenation turns a null hfuname into "null" here and in tvMy. For
                // example, hfuname "abc" gives "您回复了abc的评论" and "abc:".
                tvAction.setText( "您回复了" + data.getHfuname() + "的评论");

                tvMy.setText( data.getHfuname() + ":");

                tvMyContent.setText(data.getHfcon());
            }


            // A row tap sends the thread type and id whichever layout is shown, so the listener
            // can open the thread in both cases.
            holder.itemView.setOnClickListener(v -> {
                if(listener != null){
                    listener.ClickItem(data.getThreadtype(),data.getThreadid());
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });

            // The name and avatar handlers in both layouts call ClickUser. A tap on one of them is
            // consumed by that view, so the row's ClickItem does not also fire.
            tvTitle.setOnClickListener(v -> {
                if(listener != null){
                    listener.ClickUser();
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });

            tvTitleDynamic.setOnClickListener(v -> {
                if(listener != null){
                    listener.ClickUser();
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });

            civHeader.setOnClickListener(v -> {
                if(listener != null){
                    listener.ClickUser();
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });

            civHeaderDynamic.setOnClickListener(v -> {
                if(listener != null){
                    listener.ClickUser();
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });

            // Both delete icons pass the position captured at this bind together with the item
            // itself; removing it from the list is left to the listener.
            ivDelete.setOnClickListener(v -> {
                if(listener != null){
                    listener.deleteItem(position,data);
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });

            ivDeleteDynamic.setOnClickListener(v -> {
                if(listener != null){
                    listener.deleteItem(position,data);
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

    private void SetRoundHeadIcon(String url,ImageView view){
        // Loads url into view cropped to a circle, replacing any earlier request for the same
        // view.
        Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(view);
    }
}
