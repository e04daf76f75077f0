/*
 * Renders a chat conversation on top of the BaseByRecyclerViewAdapter library. Each
 * ChatDetailsData row is laid out as either the local user's message or the other party's, chosen
 * by its who value. The other party's name, id and avatar URL come from setUserData, and the
 * other-side branch reads them at every bind. The local avatar comes from the DataHelper user
 * record. Avatar and name taps and message long presses go to the OnItemClickListener from
 * setListener. Timestamps are seconds since the epoch, formatted in the device's default time
 * zone.
 */
package net.miberen.catrepair.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.jingbin.library.adapter.BaseByRecyclerViewAdapter;
import me.jingbin.library.adapter.BaseByViewHolder;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.chat.ChatDetailsData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.tool.NumberParseUtil;
import net.miberen.catrepair.view.CornerImageView;
import net.miberen.catrepair.view.GlideRoundTransform;

public class ChatListAdapter extends BaseByRecyclerViewAdapter<ChatDetailsData, BaseByViewHolder<ChatDetailsData>> {

    private Context context;
    private OnItemClickListener listener;
    /**
     * These describe the chat partner. chatwho is shown as the name, chatid is handed to
     * ClickOther, and chaticon is the avatar URL.
     */
    private String chaticon, chatid, chatwho;


    public ChatListAdapter(Context mContext) {
        this.context = mContext;
    }

    public void setUserData(String chatwho, String chatid, String chaticon) {
        this.chaticon = chaticon;
        this.chatid = chatid;
        this.chatwho = chatwho;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public BaseByViewHolder<ChatDetailsData> onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row uses one layout that holds both sides. The bind hides whichever side the
        // message does not use.
        return new ChatListAdapter.ViewHolder(viewGroup, R.layout.adapter_chatlist);
    }

    private class ViewHolder extends BaseByViewHolder<ChatDetailsData> {

        public ViewHolder(ViewGroup parent, @LayoutRes int layoutId) {
            super(parent, layoutId);
        }


        @Override
        protected void onBaseBindView(BaseByViewHolder<ChatDetailsData> holder, @NonNull ChatDetailsData item, int position) {
            TextView tvTime = holder.getView(R.id.tv_time);
            View viewImgLine = holder.getView(R.id.view_imgLine);
            CornerImageView civMy = holder.getView(R.id.civ_my);
            TextView tvMyMsg = holder.getView(R.id.tv_myMsg);
            CornerImageView civOther = holder.getView(R.id.civ_other);
            TextView tvOtherName = holder.getView(R.id.tv_otherName);
            TextView tvOtherMsg = holder.getView(R.id.tv_otherMsg);

            // isShowTime decides whether this row gets the date header and divider line. Both are
            // reset to GONE otherwise, so recycled rows do not keep a stale header.
            if (item.isShowTime()) {
                tvTime.setVisibility(View.VISIBLE);
                viewImgLine.setVisibility(View.VISIBLE);
                // Shows the date part and the time part of the same addtime, joined by one space.
                tvTime.setText(getCurrentData(item.getAddtime()) + " " + getCurrentTime(item.getAddtime()));
            } else {
                tvTime.setVisibility(View.GONE);
                viewImgLine.setVisibility(View.GONE);
            }

            // Only the exact string "my" counts as the local user. Any other value is drawn as the
            // partner's message.
            if (item.getWho().equals("my")) {
                tvMyMsg.setVisibility(View.VISIBLE);
                tvOtherMsg.setVisibility(View.GONE);
                civMy.setVisibility(View.VISIBLE);
                civOther.setVisibility(View.GONE);

                // The local avatar loads only for a non-empty URL. Otherwise civMy keeps whatever
                // image it last showed.
                if (!DataHelper.getInstance().getUserinfo().getImg().isEmpty()) {
                    SetPicParams(DataHelper.getInstance().getUserinfo().getImg(), civMy);
                }

                tvMyMsg.setText("");
                tvMyMsg.setText(item.getMes());

                // The partner name line appears only on the other party's messages.
                tvOtherName.setVisibility(View.GONE);
            } else {
                tvMyMsg.setVisibility(View.GONE);
                tvOtherMsg.setVisibility(View.VISIBLE);
                civMy.setVisibility(View.GONE);
                civOther.setVisibility(View.VISIBLE);
                SetPicParams(chaticon, civOther);
                tvOtherMsg.setText(item.getMes());
                tvOtherName.setVisibility(View.VISIBLE);
                tvOtherName.setText(chatwho);
            }

            // Returning false leaves the long press unconsumed, so further default handling such
            // as a context menu can still run.
            tvMyMsg.setOnLongClickListener(v -> {
                if (listener != null) listener.ClickLong(item.getMes());
                return false;
            });

            tvOtherMsg.setOnLongClickListener(v -> {
                if (listener != null) listener.ClickLong(item.getMes());
                return false;
            });

            // The own avatar reports ClickOneself. The partner's avatar and name both report the
            // chatid stored by setUserData.
            civMy.setOnClickListener(v -> {
                listener.ClickOneself();
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });

            civOther.setOnClickListener(v -> {
                listener.ClickOther(chatid);
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });

            tvOtherName.setOnClickListener(v -> {
                listener.ClickOther(chatid);
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });

        }
    }

    /**
     * Returns null for a null or empty input. Otherwise it parses seconds, falling back to 0 on
     * bad input, and multiplies by 1000 for the millisecond Date constructor before formatting
     * year.month.day.
     */
    public String getCurrentData(String time) {
        if (time == null || "".equals(time)) return null;
        long timestamp = NumberParseUtil.parseLong(time, 0) * 1000;
        return new SimpleDateFormat("yyyy.MM.dd").format(new java.util.Date(timestamp));
    }

    /**
     * Uses the same seconds-to-milliseconds conversion and fallback as getCurrentData, formatted
     * as 24-hour hours and minutes.
     */
    public String getCurrentTime(String time) {
        if (time == null || "".equals(time)) return null;
        long timestamp = NumberParseUtil.parseLong(time, 0) * 1000;
        return new SimpleDateFormat("HH:mm").format(new java.util.Date(timestamp));
    }

    public interface OnItemClickListener {

        /**
         * ClickLong receives the pressed message text. ClickOther receives the partner id from
         * setUserData.
         */
        void ClickLong(String mes);

        void ClickOneself();

        void ClickOther(String chatid);

    }

    /**
     * Applies the GlideRoundTransform built with 10, with ic_error as both placeholder and error
     * image and the disk cache turned off.
     */
    private void SetPicParams(String url, ImageView imageView) {
        GlideRoundTransform transform = new GlideRoundTransform(context, 10);
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_error)
                .priority(Priority.HIGH)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(transform)
                .error(R.mipmap.ic_error);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    private void SetRoundHeadIcon(String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imageView);
    }
}
