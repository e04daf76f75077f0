/*
 * Binds video entries into rows that show a thumbnail, a date and a title. The chosen entry is
 * highlighted with a red play icon, a visible red border and a bold title prefixed by a
 * rounded-border label. Item is a plain record with public fields, and the caller sets isChoosed
 * on it. The adapter reads items from the data list inherited from RecyclerAdapter. A tap on the
 * thumbnail, play icon or title of an entry that is not chosen goes to the inherited item-click
 * callback with TAG_VIDEOPLAY and the holder.
 */
package net.miberen.catrepair.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xrecyclerview.RecyclerAdapter;

import com.bumptech.glide.Glide;
import com.stx.xhb.xbanner.OnDoubleClickListener;

import net.miberen.catrepair.R;
import net.miberen.catrepair.util.UIUtil;
import net.miberen.catrepair.view.CornerImageView;
import net.miberen.catrepair.view.RoundXSVideoColorSpan;

public class XS_ImageVideo_Item_Adapter
        extends RecyclerAdapter<XS_ImageVideo_Item_Adapter.Item, XS_ImageVideo_Item_Adapter.ViewHolder> {


    /**
     * Action tag passed to the item-click callback to mark the tap as a playback request; it is
     * the only tag this adapter sends.
     */
    public static final int TAG_VIDEOPLAY=1;

    private Context context;

    public XS_ImageVideo_Item_Adapter(Context _context) {
        super(_context);
        this.context=_context;
    }

    @Override
    public XS_ImageVideo_Item_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent,  int viewType) {
        return new XS_ImageVideo_Item_Adapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_xs_videoshow, parent, false));
    }

    @Override
    public void onBindViewHolder(final XS_ImageVideo_Item_Adapter.ViewHolder holder, final int position) {
        // The item is read once and captured by all three click listeners below, so they act on
        // the same object the row was bound with.
        final Item item=data.get(position);

        Glide.with(context).load(item.imageUrl).into(holder.civ_video);
        // Both branches set the icon, border, typeface and text, because a recycled holder keeps
        // whatever the previous item set.
        if(item.isChoosed){
            holder.iv_video_play.setBackgroundResource(R.mipmap.icon_xs_videoplay_red);
            holder.view_redBorder.setVisibility(View.VISIBLE);
            holder.tv_desc.setTypeface(null, Typeface.BOLD);
            // The leading space separates the label from the title: showDescStr prepends the
            // four-character label, so title "Ep 2" becomes the label followed by " Ep 2", and the
            // span covers only the label.
            showDescStr(" "+item.title,true,holder.tv_desc);
        }else {
            holder.iv_video_play.setBackgroundResource(R.mipmap.icon_xs_videoplay_little);
            holder.view_redBorder.setVisibility(View.GONE);
            holder.tv_desc.setTypeface(null, Typeface.NORMAL);
            holder.tv_desc.setText(item.title);
        }


        holder.tv_date.setText(item.addtime);
        holder.civ_video.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // A chosen item ignores taps, so the callback fires only for entries not already
                // chosen.
                if(! item.isChoosed){
                    getRecItemClick().onItemClick(position,item,XS_ImageVideo_Item_Adapter.TAG_VIDEOPLAY,holder);
                }

            }
        });
        holder.iv_video_play.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if(! item.isChoosed){
                    getRecItemClick().onItemClick(position,item,XS_ImageVideo_Item_Adapter.TAG_VIDEOPLAY,holder);
                }
            }
        });
        holder.tv_desc.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if(! item.isChoosed){
                    getRecItemClick().onItemClick(position,item,XS_ImageVideo_Item_Adapter.TAG_VIDEOPLAY,holder);
                }

            }
        });

    }

    /**
     * With isPLaying false, desc is set as plain text. With isPLaying true, the four-character
     * label is prepended and only those characters get a RoundXSVideoColorSpan.
     */
    public void showDescStr(String desc,boolean isPLaying,TextView desTV) {

        if(isPLaying) {
            String num = "正在播放";
            String str = num + desc;
            SpannableString spannableString = new SpannableString(str);

            // The border and the background use the same color resource.
            int borderColor = context.getResources().getColor(R.color.tv_color_62e);
            // 把“正在播放”四字设置为带圆角边框的样式
            int bgColor =  context.getResources().getColor(R.color.tv_color_62e);
            // The 10 dp value is converted to pixels by UIUtil before it is passed to the span as
            // its width argument.
            int width= UIUtil.dip2px(context,10);
            RoundXSVideoColorSpan roundColorSpan = new RoundXSVideoColorSpan(2, borderColor, bgColor, 3, width);
            // SPAN_INCLUSIVE_EXCLUSIVE covers indices 0 up to num.length(), which is 4, so the
            // title after the label stays unstyled.
            spannableString.setSpan(roundColorSpan, 0, num.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            desTV.setText(spannableString);
            // LinkMovementMethod lets the TextView pass touches on to clickable spans inside its
            // text.
            desTV.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            desTV.setText(desc);
        }

    }

    /**
     * Looks up the row's child views once per inflated layout, so binding does not search the view
     * hierarchy on each call.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
            civ_video=view.findViewById(R.id.civ_video);
            iv_video_play=view.findViewById(R.id.iv_video_play);
            tv_desc=view.findViewById(R.id.tv_desc);
            tv_date=view.findViewById(R.id.tv_date);
            view_redBorder=view.findViewById(R.id.view_redBorder);
        }
        public CornerImageView civ_video;

        public ImageView iv_video_play;

        public TextView tv_desc;

        public TextView tv_date;

        private View view_redBorder;

    }

    /**
     * All fields are public and mutable; isChoosed decides whether onBindViewHolder draws the
     * highlighted or the plain state.
     */
    public static class Item {
        public String imageUrl;

        public boolean isChoosed;

        public boolean isVideo;

        public String videoAddress;

        public int videotype;

        public String addtime;

        public String title;

        public Item(String _imageUrl,boolean _isChoosed,boolean _isVideo,String _videoAddress,int _videotype,String _addtime,String _title){
            imageUrl=_imageUrl;
            isChoosed=_isChoosed;
            isVideo=_isVideo;
            videoAddress=_videoAddress;
            videotype=_videotype;
            addtime=_addtime;
            title=_title;
        }
    }
}
