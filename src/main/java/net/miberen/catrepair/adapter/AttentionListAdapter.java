/*
 * Shows followed users in adapter_attentionlist rows through the BaseByRecyclerViewAdapter
 * library. Each row gets a rounded avatar loaded with Glide, the user name, a follow toggle button
 * and a divider. A tap on the button goes to OnItemClickListener.PraiseClick with the position,
 * the user id and the requested status. A tap elsewhere on the row goes to ClickItem with the user
 * id. Both kinds of tap are also reported to ThinkingData.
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
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import me.jingbin.library.adapter.BaseByRecyclerViewAdapter;
import me.jingbin.library.adapter.BaseByViewHolder;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.addention.AttentionData;
import net.miberen.catrepair.view.CornerImageView;
import net.miberen.catrepair.view.GlideRoundTransform;

public class AttentionListAdapter  extends BaseByRecyclerViewAdapter<AttentionData, BaseByViewHolder<AttentionData>> {

    private Context context;
    /**
     * Null until setListener is called; taps before then are only tracked.
     */
    private OnItemClickListener listener;

    public AttentionListAdapter(Context context)
    {

        this.context=context;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener{
        public void ClickItem(String uid);
        /**
         * status is the follow state the tap asks for: "0" when the user is currently followed,
         * "1" when not.
         */
        public void PraiseClick(int postion,String uid,String status);
    }

    @NonNull
    @Override
    public BaseByViewHolder<AttentionData> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent,R.layout.adapter_attentionlist);
    }

    private class ViewHolder extends BaseByViewHolder<AttentionData> {
        ViewHolder(@NonNull ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        protected void onBaseBindView(BaseByViewHolder<AttentionData> holder, AttentionData item, final int position) {
          // The cast requires the civ_img view in adapter_attentionlist to be a CornerImageView.
          CornerImageView Icon= (CornerImageView) holder.getView(R.id.civ_img);
          TextView Name=holder.getView(R.id.tv_name);
          TextView Attention=holder.getView(R.id.tv_attention);
          View Line=holder.getView(R.id.view_line);

          SetPicParams(item.getUicon(),Icon);
          Name.setText(item.getUname());

          Attention.setOnClickListener(v -> {
              if(listener!=null)
              {
                  // Sends the state opposite to isIsfollow. The button text is not changed here,
                  // so it changes only when the item is updated and the row is bound again.
                  listener.PraiseClick(position,item.getUid(),item.isIsfollow()?"0":"1");
              }

              ThinkingDataAutoTrackHelper.trackViewOnClick(v);
          });

          // The button reads unfollow while the user is followed and follow otherwise, matching
          // the status PraiseClick will request.
          if(item.isIsfollow())
          {
              Attention.setText("取关");
          }else
          {
              Attention.setText("关注");
          }

          // Hides the divider only under the last row. With 5 items, position 4 has no line and
          // positions 0 to 3 show it.
          if(position==getItemCount()-1)
          {
              Line.setVisibility(View.GONE);
          }else
          {
              Line.setVisibility(View.VISIBLE);
          }

            // The listener is read at tap time, so setListener can be called after the rows are
            // bound.
            holder.itemView.setOnClickListener(v -> {
                if(listener!=null)
                {
                    listener.ClickItem(item.getUid());
                }

                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });

        }
    }

    private void SetPicParams(String uri, ImageView imageView)
    {
        // Rounds the corners with a radius of 10 using GlideRoundTransform. DiskCacheStrategy.NONE
        // makes every load skip the disk cache, and ic_error serves as both the placeholder and
        // the error image.
        GlideRoundTransform roundTransform=new GlideRoundTransform(context,10);
        RequestOptions myOptions = new RequestOptions()
                .placeholder(R.mipmap.ic_error)
                .priority(Priority.HIGH)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(roundTransform)
                .error(R.mipmap.ic_error);
        Glide.with(context).
                load(uri).apply(myOptions).into(imageView);
    }

    /**
     * Loads the image cropped to a circle, with no placeholder, error image or cache settings.
     */
    private void SetRoundHeadIcon(String uri, ImageView imageView)
    {
        Glide.with(context)
                .load(uri)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imageView);
    }


}
