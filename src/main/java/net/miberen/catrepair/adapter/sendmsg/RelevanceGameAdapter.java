/*
 * Lists games in rows, each showing a rounded image loaded with Glide and the game name; the
 * BaseByRecyclerViewAdapter library calls onBaseBindView for each row. A row tap hands the game's
 * id and name to the OnItemClickListener set through setListener, if one is set, and records the
 * click with ThinkingData.
 */
package net.miberen.catrepair.adapter.sendmsg;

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
import net.miberen.catrepair.data.SquareGameData;
import net.miberen.catrepair.view.CornerImageView;
import net.miberen.catrepair.view.GlideRoundTransform;

public class RelevanceGameAdapter extends BaseByRecyclerViewAdapter<SquareGameData,BaseByViewHolder<SquareGameData>> {

    private Context context;

    public RelevanceGameAdapter(Context context){
        this.context=context;
    }

    @Override
    public BaseByViewHolder<SquareGameData> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent,R.layout.adapter_relecancegame);
    }





    /**
     * A non-static inner class, so the bind code can reach the adapter's context, SetPicParams and
     * listener.
     */
    private class ViewHolder extends BaseByViewHolder<SquareGameData> {

        ViewHolder(ViewGroup parent,int layoutId){
            super(parent,layoutId);
        }

        @Override
        protected void onBaseBindView(BaseByViewHolder<SquareGameData> holder, SquareGameData bean, int position) {
            CornerImageView imageView = holder.getView(R.id.civ_img);
            TextView titleView=holder.getView(R.id.tv_title);

            SetPicParams(bean.img,imageView);
            titleView.setText(bean.name);

            holder.itemView.setOnClickListener(view -> {
                // The listener is read at tap time, so a listener set after binding still receives
                // clicks.
                if(listener!=null){
                    listener.ClickItem(bean.id,bean.name);
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
    }

    /**
     * Builds fresh options for each load: ic_error serves as both placeholder and error image, and
     * the request runs at high priority without animation. Results are not written to the disk
     * cache, and GlideRoundTransform is applied with 10 as its argument.
     */
    private void SetPicParams(String url, ImageView view) {
        GlideRoundTransform glideRoundTransform = new GlideRoundTransform(context, 10);
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.ic_error).
                priority(Priority.HIGH).dontAnimate().
                diskCacheStrategy(DiskCacheStrategy.NONE).transform(glideRoundTransform);
        options.error(R.mipmap.ic_error);
        Glide.with(context).load(url).apply(options).into(view);
    }

    private void SetRoundHeadIcon(String url,ImageView imageView){
        Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
    }

    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void ClickItem(String id,String name);
    }

    public void setListener(OnItemClickListener listener){
        this.listener=listener;
    }
}
