/*
 * Binds XSPaiHangData entries into rows inflated from fragment_xs_rm_item, showing a Glide image,
 * the title, and qidai after a fixed label, with the pf view hidden. The holder finds its views
 * once, onBindViewHolder fills them for the entry at the bound position, and the image tap passes
 * that entry's index to the optional banner listener before the click is recorded with the
 * ThinkingData tracker.
 */
package net.miberen.catrepair.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.XSPaiHangData;

public class WebBannerAdapter_xs_rm extends RecyclerView.Adapter<WebBannerAdapter_xs_rm.MzViewHolder> {
    private Context context;

    private List<XSPaiHangData> urlList;

    private int mScreenWidth = 0;

    /**
     * Checked for null only when a tap happens, so it can be set or changed at any time after
     * construction.
     */
    private BannerLayout.OnBannerItemClickListener onBannerItemClickListener;

    public WebBannerAdapter_xs_rm(Context context, List<XSPaiHangData> urlList, int mScreenWidth) {
        this.context = context;
        this.urlList = urlList;
        this.mScreenWidth = mScreenWidth;
    }

    public void setOnBannerItemClickListener(BannerLayout.OnBannerItemClickListener onBannerItemClickListener) {
        this.onBannerItemClickListener = onBannerItemClickListener;
    }

    @Override
    public MzViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MzViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_xs_rm_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MzViewHolder holder, int position) {
        // Stops the modulo below from dividing by zero. getItemCount returns 0 for a null or empty
        // list, so RecyclerView should not bind in that state.
        if (urlList == null || urlList.isEmpty()) {
            return;
        }
        // The position is already below the list size, so it passes through unchanged; for
        // example, position 1 of 3 is index 1.
        final int index = position % urlList.size();
        SetPicParams(urlList.get(index).img, holder.mImg);
        // Every bind sets the pf view to GONE and nothing here makes it visible again, so recycled
        // holders keep it hidden.
        holder.mTextPF.setVisibility(View.GONE);
        holder.mText.setText(urlList.get(index).title);
        // Prepends a fixed label to qidai; for example, "1200" is shown after the label as 1200.
        holder.mTimeText.setText("热度：" + urlList.get(index).qidai);

        // Replaced on each bind so the captured index always refers to the entry the holder
        // currently shows.
        holder.mImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != onBannerItemClickListener) {
                    onBannerItemClickListener.onItemClick(index);
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(view, "");
            }
        });
    }


    @Override
    public int getItemCount() {
        if (urlList != null)
            return urlList.size();
        return 0;
    }

    class MzViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        TextView mText;
        TextView mTimeText, mTextPF;
        

        /**
         * fragment_xs_rm_item must contain all four ids, including text_pf even though it is
         * hidden, or the matching field is null and binding throws.
         */
        MzViewHolder(View itemView) {
            super(itemView);
            mImg = (ImageView) itemView.findViewById(R.id.id_index_gallery_item_image);
            mText = (TextView) itemView.findViewById(R.id.id_index_gallery_item_text);
            mTimeText = (TextView) itemView.findViewById(R.id.id_index_gallery_item_time);
            mTextPF = (TextView) itemView.findViewById(R.id.text_pf);
        }
    }


    /**
     * The same icon serves as placeholder and error image. No disk caching is used, so a load not
     * found in memory is fetched from the address again.
     */
    private void SetPicParams(String text_adress, ImageView image) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_error)
                .priority(Priority.HIGH)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.mipmap.ic_error);
        Glide.with(context)
                .load(text_adress)
                .apply(options)
                .into(image);
    }


}
