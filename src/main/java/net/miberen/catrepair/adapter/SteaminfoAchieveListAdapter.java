/*
 * Binds rows of a Steam game list. Each row shows the game name, a completed/total counter and one
 * achievement's image, name, unlock time and description. The library base adapter holds the data
 * and calls ViewHolder.onBaseBindView for each row. That method fills the text views, formats the
 * unlock time through formatTimestamp and loads the image through SetPicParams. A row click passes
 * the game's appid to the listener, if one was set, and then reports the click to ThinkingData.
 */
package net.miberen.catrepair.adapter;

import android.content.Context;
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import me.jingbin.library.adapter.BaseByRecyclerViewAdapter;
import me.jingbin.library.adapter.BaseByViewHolder;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.steaminfo.SteamGameInfoData;
import net.miberen.catrepair.tool.NumberParseUtil;
import net.miberen.catrepair.view.CornerImageView;
import net.miberen.catrepair.view.GlideRoundTransform;

/**
 * 功能 Steam成就
 */
public class SteaminfoAchieveListAdapter extends BaseByRecyclerViewAdapter<SteamGameInfoData, BaseByViewHolder<SteamGameInfoData>> {
    /**
     * Scope for every Glide call in this adapter, both the image loads and the clear on rows
     * without an achievement.
     */
    private Context context;
    /**
     * Null until setListener is called; until then, row clicks are only reported to analytics.
     */
    private SteaminfoAchieveListAdapter.OnItemClickListener listener;

    public SteaminfoAchieveListAdapter(Context context) {
        this.context = context;
    }

    public void setListener(SteaminfoAchieveListAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public BaseByViewHolder<SteamGameInfoData> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.adapter_steaminfo_achievelist);

    }

    public interface OnItemClickListener {
        void itemClick(String appid);
    }


    private class ViewHolder extends BaseByViewHolder<SteamGameInfoData> {
        ViewHolder(ViewGroup parent, int layoutID) {
            super(parent, layoutID);
        }

        @Override
        protected void onBaseBindView(BaseByViewHolder<SteamGameInfoData> holder, SteamGameInfoData data, int position) {
            TextView tv_title = holder.getView(R.id.tv_title);
            TextView tv_finishNum = holder.getView(R.id.tv_finishNum);
            CornerImageView civ_img = holder.getView(R.id.civ_img);
            TextView tv_name = holder.getView(R.id.tv_name);
            TextView tv_time = holder.getView(R.id.tv_time);
            TextView tv_desc = holder.getView(R.id.tv_desc);


            tv_title.setText(data.getName());
            // For example, completenum 3 and sumnum 10 shows "3/10".
            tv_finishNum.setText(data.getCompletenum() + "/" + data.getSumnum());

            // With no achievement these four views are cleared, so a recycled row does not keep the
            // values it was last bound with.
            if (data.getAchieve() != null) {
                SetPicParams(data.getAchieve().getImgLogoUrl(), civ_img);
                tv_name.setText(data.getAchieve().getName());
                tv_time.setText(formatTimestamp(data.getAchieve().getUnlocktime()));
                tv_desc.setText(data.getAchieve().getDescription());
            } else {
                // Clearing cancels any Glide request still pending on this recycled view, so an
                // image meant for an earlier row cannot land here later.
                Glide.with(context).clear(civ_img);
                civ_img.setImageDrawable(null);
                tv_name.setText("");
                tv_time.setText("");
                tv_desc.setText("");
            }

            // The lambda captures this bind's data, so the appid sent is that of the row as last
            // bound.
            holder.itemView.setOnClickListener(view -> {
                if (listener != null)
                    listener.itemClick(data.getAppid());
                ThinkingDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
    }

    /**
     * Turns a unix time in seconds into "yyyy/MM/dd HH:mm" in the default locale and time zone.
     * "0" means not unlocked and yields an empty string. If anything in the conversion throws, the
     * raw input is shown instead.
     */
    private String formatTimestamp(String inputTime) {
        // 检查输入是否为 "0"，直接返回空字符串
        if (inputTime != null && "0".equals(inputTime)) {
            return ""; // 返回空字符串，表示没有解锁时间
        }
        try {
            // 将输入时间字符串转换为毫秒时间戳（假设是秒）
            long timestamp = NumberParseUtil.parseLong(inputTime,0L) * 1000L;
            // 设置时间格式
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());
            // 将毫秒时间戳转换为格式化的字符串
            return formatter.format(new Date(timestamp));
        } catch (Exception e) {
            // 处理可能的解析异常
            return inputTime; // 返回原始输入
        }
    }

    private void SetPicParams(String url, ImageView view) {

        // Rounds the corners with radius 10 once the fetched image is decoded.
        GlideRoundTransform roundTransform = new GlideRoundTransform(context, 10);
        // Disk caching is off, so an image not held in Glide's memory cache is fetched again from
        // its URL. The same error image serves as the placeholder while loading and as the result
        // on failure.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_error)
                .priority(Priority.HIGH)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(roundTransform)
                .error(R.mipmap.ic_error);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(view);


    }

    private void SetRoundHeadIcon(String url, ImageView view) {
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(view);
    }
}
