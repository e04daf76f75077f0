/*
 * Binds a list of XSPaiHangData entries into RecyclerView rows inflated from fragment_zx_hot_item.
 * Each row shows an image fetched by Glide and three text fields copied directly from the entry's
 * pf, title and qidai. The holder looks up its four views once per inflated row, and
 * onBindViewHolder fills them for the entry at the bound position. Tapping the image sends that
 * entry's list index to the optional banner click listener, then records the click with the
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

public class WebBannerAdapter_xs_hot extends RecyclerView.Adapter<WebBannerAdapter_xs_hot.MzViewHolder> {
    private Context context;

    private List<XSPaiHangData> urlList;

    private int mScreenWidth = 0;

    /**
     * The field is read when a click happens, not at bind time, so a listener set after rows are
     * bound still gets their clicks; while it is null, taps are only tracked.
     */
    private BannerLayout.OnBannerItemClickListener onBannerItemClickListener;

    public WebBannerAdapter_xs_hot(Context context, List<XSPaiHangData> urlList, int mScreenWidth) {
        this.context = context;
        this.urlList = urlList;
        this.mScreenWidth = mScreenWidth;
    }

    public void setOnBannerItemClickListener(BannerLayout.OnBannerItemClickListener onBannerItemClickListener) {
        this.onBannerItemClickListener = onBannerItemClickListener;
    }

    @Override
    public MzViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MzViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_zx_hot_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MzViewHolder holder, int position) {
        // Protects the modulo below from a zero divisor. getItemCount reports 0 in the same cases,
        // so RecyclerView should not reach this point with such a list.
        if (urlList == null || urlList.isEmpty()) {
            return;
        }
        // Positions stay below getItemCount, which equals the list size, so the modulo returns the
        // position unchanged; for example, position 3 in a list of 5 gives index 3.
        final int index = position % urlList.size();
        SetPicParams(urlList.get(index).img, holder.mImg);
        holder.mTextPF.setText(urlList.get(index).pf);
        holder.mText.setText(urlList.get(index).title);
        holder.mTimeText.setText(urlList.get(index).qidai);

        // Every bind attaches a new listener, replacing the one from the holder's previous row, so
        // the captured index matches the entry currently shown.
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
         * findViewById returns null for an id that is absent from the inflated layout, so all four
         * ids must exist in fragment_zx_hot_item or binding fails with a NullPointerException.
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
     * The placeholder and the error image are the same icon, so a failed load looks the same as
     * one still in progress. DiskCacheStrategy.NONE keeps results out of Glide's disk cache, so a
     * load that misses the memory cache fetches from the address again.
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
