/*
 * Binds SteamGameInfoData items into rows inflated from adapter_steaminfo_mygames. The
 * BaseByRecyclerViewAdapter base class holds the items and hands each one, with its position, to
 * ViewHolder.onBaseBindView. That method looks up the row's views by id and fills in the cover,
 * the title, two play-time figures, an achievement count and a mod tag. A tap on the row sends the
 * game's Odayid and name to the optional OnItemClickListener and is then tracked. Images go
 * through SetPicParams, which uses Glide with a rounded transform.
 */
package net.miberen.catrepair.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import me.jingbin.library.adapter.BaseByRecyclerViewAdapter;
import me.jingbin.library.adapter.BaseByViewHolder;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.steaminfo.SteamGameInfoData;
import net.miberen.catrepair.view.CornerImageView;
import net.miberen.catrepair.view.GlideRoundTransform;

public class SteamInfoGamesAdapter extends BaseByRecyclerViewAdapter<SteamGameInfoData, BaseByViewHolder<SteamGameInfoData>> {

    private Context context;

    public SteamInfoGamesAdapter(Context context) {
        this.context = context;
    }

    /**
     * The listener may stay null; the click handler checks it before each call.
     */
    private OnItemClickListener listener;

    public interface OnItemClickListener{
        void clickItem(String id, String name);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public BaseByViewHolder<SteamGameInfoData> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(parent,R.layout.adapter_steaminfo_mygames);
    }

    private class ViewHolder extends BaseByViewHolder<SteamGameInfoData> {

        ViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        protected void onBaseBindView(BaseByViewHolder<SteamGameInfoData> holder, SteamGameInfoData data, int position) {
            // Each view is looked up by id and cast. This relies on adapter_steaminfo_mygames
            // declaring these ids with matching view types, and a wrong type fails here with a
            // ClassCastException.
            CornerImageView imageView = (CornerImageView) holder.getView(R.id.civ_img);
            TextView title = (TextView) holder.getView(R.id.tv_title);
            TextView alltime = (TextView) holder.getView(R.id.tv_allTime);
            TextView twotime = (TextView) holder.getView(R.id.tv_recently);
            TextView ach = (TextView) holder.getView(R.id.tv_achieve);
            ConstraintLayout mod = (ConstraintLayout) holder.getView(R.id.cl_tab);

            SetPicParams(data.getImgLogoUrl(),imageView);
            title.setText(data.getName());
            // The number is written with an "h" suffix, for example 12 becomes "12h".
            alltime.setText(data.getPlaytimeForever()+"h");
            twotime.setText(data.getPlaytime2weeks()+"h");

            // Uses one of two count pairs. For example, completenum 3 with sumnum 10 shows "3/10",
            // while completenum 0 with achievedcomplete 5 and achievednum 20 falls back to "5/20".
            if (data.getCompletenum()>0){
                ach.setText(data.getCompletenum()+"/"+data.getSumnum());
            }else {
                ach.setText(data.getAchievedcomplete()+"/"+data.getAchievednum());
            }


            // Both branches set the visibility because holders are recycled. Otherwise a tag made
            // visible for one game would stay visible on a later game whose ismod is 0. Any value
            // other than 0 shows the tag.
            if (data.getIsmod() == 0){
                mod.setVisibility(View.GONE);
            }else {
                mod.setVisibility(View.VISIBLE);
            }

            // The handler captures this bind's data object, so a click always reports the game
            // that was last bound to the row.
            holder.itemView.setOnClickListener(v -> {
                if (listener != null){
                    listener.clickItem(data.getOdayid(),data.getName());
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * Uses the same Glide settings as the other adapters: ic_error as placeholder and error image,
     * high priority, no animation, disk cache off, and a GlideRoundTransform built from the
     * context and 10.
     */
    private void SetPicParams(String pic,ImageView view){
        GlideRoundTransform roundTransform = new GlideRoundTransform(context,10);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.ic_error);
        options.priority(Priority.HIGH);
        options.dontAnimate();
        options.diskCacheStrategy(DiskCacheStrategy.NONE);
        options.transform(roundTransform);
        options.error(R.mipmap.ic_error);
        Glide.with(context).load(pic).apply(options).into(view);
    }

    /**
     * Loads with only a CircleCrop transform, so no placeholder, error image or cache settings are
     * applied. Glide's defaults stay in effect.
     */
    private void SetRoundHeadIcon(String pic,ImageView view){
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop());
        Glide.with(context).load(pic).apply(requestOptions).into(view);
    }
}
