/*
 * Binds chat conversations, each a MessageData, into list rows showing a round avatar, the name,
 * the latest message, an unread badge and a date. Taps on the avatar or the row go to the
 * OnItemClickListener given through setListener, with the chat id passed as a String.
 * getcShortDateToString turns the latest message's timestamp in seconds into a year-month-day
 * string for the time view.
 */
package net.miberen.catrepair.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import me.jingbin.library.adapter.BaseByRecyclerViewAdapter;
import me.jingbin.library.adapter.BaseByViewHolder;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.message.MessageData;
import net.miberen.catrepair.tool.NumberParseUtil;
import net.miberen.catrepair.view.CornerImageView;
import net.miberen.catrepair.view.GlideRoundTransform;

public class MessageListAdapter extends BaseByRecyclerViewAdapter<MessageData, BaseByViewHolder<MessageData>> {

    private Context context;

    public MessageListAdapter(Context context) {
        this.context = context;
    }

    public interface OnItemClickListener {
        void clickItem(String chatId);
        void clickUser(String chatId);
    }

    private OnItemClickListener listener;


    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public BaseByViewHolder<MessageData> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.adapter_messagelist);
    }


    private class ViewHolder extends BaseByViewHolder<MessageData> {

        ViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        protected void onBaseBindView(BaseByViewHolder<MessageData> holder, final MessageData data, final int position) {

            CornerImageView civHeader = holder.getView(R.id.civ_header);
            TextView tvUserName = holder.getView(R.id.tv_userName);
            TextView tvMessage = holder.getView(R.id.tv_message);
            TextView tvTime = holder.getView(R.id.tv_time);
            View viewLine = holder.getView(R.id.view_line);

            ConstraintLayout clAll = holder.getView(R.id.cl_all);

            TextView numBar = holder.getView(R.id.bar_num);

            SetRoundHeadIcon(data.getChaticon(),civHeader);

            civHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Skips clickUser when the chat id is "strange"; the tracking call below still
                    // runs. Calling equals on the literal means a null chat id does not throw.
                    if(!"strange".equals(data.getChatid())) {
                        if (listener != null) {
                            // Appending "" turns the chat id into a String; if getChatid() returns
                            // null, the listener receives the text "null".
                            listener.clickUser(data.getChatid() + "");
                        }
                    }
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                }
            });

            // A count of 0 hides the badge. Any other value, negatives included, is shown as its
            // decimal text.
            if(data.getUnread() == 0){
                numBar.setVisibility(View.GONE);
            }else{
                numBar.setText(data.getUnread() +"");
                numBar.setVisibility(View.VISIBLE);
            }

            tvUserName.setText(data.getChatwho());
            tvMessage.setText(data.getLatestmes().getMes());


            // When the time is null or empty, tvTime is not touched, so a recycled row keeps the
            // date of the item it showed before.
            if(data.getLatestmes().getAddtime() != null && !"".equals(data.getLatestmes().getAddtime()))
                tvTime.setText(getcShortDateToString(data.getLatestmes().getAddtime()));

            // INVISIBLE keeps the divider's space on the last row, where GONE in the other
            // adapters removes it.
            if(position == getItemCount() - 1){
                viewLine.setVisibility(View.INVISIBLE);
            }else{
                viewLine.setVisibility(View.VISIBLE);
            }

            clAll.setOnClickListener(v -> {

                if(listener != null){
                    listener.clickItem(data.getChatid() + "");
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    // Formats a Unix timestamp in seconds as a Chinese-style date
    public String getcShortDateToString(String str)
    {
        // If this yields 0, the result is the epoch day.
        long timestamp = NumberParseUtil.parseLong(str, 0L);
        // Converts seconds to the milliseconds Date expects. For example, "86400" becomes 86400000
        // ms, one day after the epoch.
        timestamp = timestamp * 1000;
        Date date = new Date(timestamp);
        // A new formatter is built on each call and uses the device's default time zone, so the
        // same timestamp can show a different day in different zones.
        SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy年MM月dd日", Locale.CHINESE);
        return sdf.format(date);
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
