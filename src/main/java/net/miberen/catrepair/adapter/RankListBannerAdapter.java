/*
 * Binds ranking cards for a banner carousel. Each card shows one ranked list of up to three games
 * with names and thumbnails, plus a header chosen by the item's type. Type 1 shows the sales
 * header and trend icons picked from each game's pmc level, and type 2 shows the online-player
 * header and current player counts. The first game's image is also sampled with Palette to colour
 * the card's two background views. Data arrives through setUrlList or addUrlList, and a tap
 * reports the item index to a BannerLayout.OnBannerItemClickListener before ThinkingData tracks
 * it.
 */
package net.miberen.catrepair.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.ranklist.SteamSellData;
import net.miberen.catrepair.data.ranklist.SteamSellListData;
import net.miberen.catrepair.databinding.AdapterRanklistBannerBinding;

public class RankListBannerAdapter extends RecyclerView.Adapter<RankListBannerAdapter.MzViewHolder> {
    private List<SteamSellListData> urlList = new ArrayList<>();
    private BannerLayout.OnBannerItemClickListener onBannerItemClickListener;
    private Context context;


    public RankListBannerAdapter(Context context) {
        this.context = context;
    }

    public void setOnBannerItemClickListener(BannerLayout.OnBannerItemClickListener onBannerItemClickListener) {
        this.onBannerItemClickListener = onBannerItemClickListener;
    }

    @NonNull
    @Override
    public MzViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MzViewHolder(AdapterRanklistBannerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder( final MzViewHolder holder, int position) {
        int pos;

        // Returning early on a null or empty list also keeps the modulo below from dividing by
        // zero.
        if (urlList == null || urlList.isEmpty()) {
            return;
        }
        // pos wraps position into the list range. Because getItemCount equals the list size,
        // position is already in range here and pos equals position.
        pos = position % (urlList.size());

        // Type sets the header text, shows either the trend containers or the description lines,
        // and allows two-line titles for type 1 or one-line titles for type 2. Any other type
        // leaves these views as the recycled holder last had them.
        if(urlList.get(position).getType() == 1)
        {
            holder.binding.textTitle.setText("STEAM销量排行榜");
            holder.binding.clTrend.setVisibility(View.VISIBLE);
            holder.binding.clTrend2.setVisibility(View.VISIBLE);
            holder.binding.clTrend3.setVisibility(View.VISIBLE);
            holder.binding.tvDesc.setVisibility(View.GONE);
            holder.binding.tvDesc2.setVisibility(View.GONE);
            holder.binding.tvDesc3.setVisibility(View.GONE);
            holder.binding.gametitle1.setMaxLines(2);
            holder.binding.gametitle2.setMaxLines(2);
            holder.binding.gametitle3.setMaxLines(2);
        }
        else if(urlList.get(position).getType() == 2){
            holder.binding.textTitle.setText("STEAM在线人数榜");
            holder.binding.clTrend.setVisibility(View.GONE);
            holder.binding.clTrend2.setVisibility(View.GONE);
            holder.binding.clTrend3.setVisibility(View.GONE);
            holder.binding.tvDesc.setVisibility(View.VISIBLE);
            holder.binding.tvDesc2.setVisibility(View.VISIBLE);
            holder.binding.tvDesc3.setVisibility(View.VISIBLE);
            holder.binding.gametitle1.setMaxLines(1);
            holder.binding.gametitle2.setMaxLines(1);
            holder.binding.gametitle3.setMaxLines(1);
        }

        if(urlList.get(pos).getTop3().size()>0) {
            // Only the first game's picture drives the card colours. It is loaded as a Bitmap so
            // Palette can sample it, separately from the thumbnail load further down.
            Glide.with(context).asBitmap().load(urlList.get(pos).getTop3().get(0).getImg()).into(new SimpleTarget<Bitmap>(){
                @Override
                public void onResourceReady (Bitmap resource, Transition<? super Bitmap> transition) {
                    RoundedBitmapDrawable circularBitmapDrawable =
                            RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                    holder.binding.img.setImageDrawable(circularBitmapDrawable);

                    // Palette generation runs asynchronously; the listener writes both background
                    // views of this holder when it finishes.
                    Palette.from(resource).generate(new Palette.PaletteAsyncListener() {
                        @Override
                        public void onGenerated(@Nullable Palette palette) {
                            Palette.Swatch vibrantSwatch = palette.getVibrantSwatch();
                            Palette.Swatch darkVibrantSwatch = palette.getDarkVibrantSwatch();
                            Palette.Swatch lightVibrantSwatch = palette.getLightVibrantSwatch();
                            Palette.Swatch mutedSwatch = palette.getMutedSwatch();
                            Palette.Swatch darkMutedSwatch = palette.getDarkMutedSwatch();
                            Palette.Swatch lightMutedSwatch = palette.getLightMutedSwatch();
                            int color;
                            // Swatches are tried in the order dark muted, dark vibrant, muted,
                            // then vibrant, with black as the last fallback.
                            if (darkMutedSwatch != null) {
                                color = darkMutedSwatch.getRgb();
                            } else if (darkVibrantSwatch != null) {
                                color = darkVibrantSwatch.getRgb();
                            } else if (mutedSwatch != null) {
                                color = mutedSwatch.getRgb();
                            } else if (vibrantSwatch != null) {
                                color = vibrantSwatch.getRgb();
                            } else {
                                color = 0x000000;
                            }
                            // toHexString drops leading zeros and shows alpha only when it is
                            // nonzero. For example, 0xff336699 gives ff336699, which is trimmed to
                            // 336699, while the black fallback 0 gives "0".
                            String stringColor = Integer.toHexString(color);
                            if(stringColor.length() == 8){
                                stringColor = stringColor.substring(2);
                            }
                            // pad to six hex digits so the colour strings stay parseable
                            while(stringColor.length() < 6){
                                stringColor = "0" + stringColor;
                            }

                            // The same RGB at alpha cf, e7 and ff gives a top-to-bottom gradient
                            // that grows more opaque.
                            int[] colors = {Color.parseColor("#cf"+stringColor), Color.parseColor("#e7"+stringColor), Color.parseColor("#ff"+stringColor)}; //分别为开始颜色，中间夜色，结束颜色
                            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);//创建drawable
                            // Radii come in pairs for top-left, top-right, bottom-right and
                            // bottom-left, so only the top corners are rounded by 10px. viewBg2
                            // does the same on the bottom corners.
                            gradientDrawable.setCornerRadii(new float[]{10,10,10,10,0,0,0,0});
                            gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                            holder.binding.viewBg1.setBackground(gradientDrawable);

                            GradientDrawable gradientDrawable2= new GradientDrawable();
                            // A solid fill in the full swatch colour matches the opaque end of the
                            // gradient above it.
                            gradientDrawable2.setColor(color);
                            gradientDrawable2.setCornerRadii(new float[]{0,0,0,0,10,10,10,10});
                            gradientDrawable2.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                            holder.binding.viewBg2.setBackground(gradientDrawable2);
                        }
                    });
                }
            });
        }

        // Each slot is filled only when top3 has that many entries; otherwise it keeps whatever
        // text and image the recycled holder showed last.
        if(urlList.get(pos).getTop3().size()>0) {
            holder.binding.gametitle1.setText(urlList.get(pos).getTop3().get(0).getCname());
            SetPicParams(urlList.get(pos).getTop3().get(0).getImg(), holder.binding.gameimg1);
        }
        if(urlList.get(pos).getTop3().size()>1) {
            holder.binding.gametitle2.setText(urlList.get(pos).getTop3().get(1).getCname());
            SetPicParams(urlList.get(pos).getTop3().get(1).getImg(), holder.binding.gameimg2);
        }
        if(urlList.get(pos).getTop3().size()>2) {
            holder.binding.gametitle3.setText(urlList.get(pos).getTop3().get(2).getCname());
            SetPicParams(urlList.get(pos).getTop3().get(2).getImg(), holder.binding.gameimg3);
        }

        // Any type other than 1 takes the online-count branch, including types that set no header
        // above.
        if(urlList.get(position).getType() == 1)
        {
            //设置类型图标
            if(urlList.get(pos).getTop3().size()>0) {
                setImageView(holder.binding.ivTrend,urlList.get(pos).getTop3().get(0).getPmc());
            }
            if(urlList.get(pos).getTop3().size()>1) {
                setImageView(holder.binding.ivTrend2,urlList.get(pos).getTop3().get(1).getPmc());
            }
            if(urlList.get(pos).getTop3().size()>2) {
                setImageView(holder.binding.ivTrend3,urlList.get(pos).getTop3().get(2).getPmc());
            }
        }else{
            //设置在线人数
            if(urlList.get(pos).getTop3().size()>0) {
                holder.binding.tvDesc.setText("当前在线人数："+urlList.get(pos).getTop3().get(0).getNum());
            }
            if(urlList.get(pos).getTop3().size()>1) {
                holder.binding.tvDesc2.setText("当前在线人数："+urlList.get(pos).getTop3().get(1).getNum());
            }
            if(urlList.get(pos).getTop3().size()>2) {
                holder.binding.tvDesc3.setText("当前在线人数："+urlList.get(pos).getTop3().get(2).getNum());
            }
        }

        // The index is copied into a final local so the lambda can capture it; the listener
        // receives the wrapped index.
        final int finalPos = pos;
        holder.itemView.setOnClickListener(v -> {
            if (onBannerItemClickListener != null) {
                onBannerItemClickListener.onItemClick(finalPos);
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int getItemCount() {
        return urlList != null ? urlList.size() : 0;
    }

    class MzViewHolder extends RecyclerView.ViewHolder {
        private AdapterRanklistBannerBinding binding;

        MzViewHolder(AdapterRanklistBannerBinding b) {
            super(b.getRoot());
            binding = b;
        }
    }

    public List<SteamSellListData> getUrlList() {
        return urlList;
    }

    /**
     * Empties the previously held list object in place before adopting the new reference, so any
     * other holder of the old list sees it cleared. No notify is issued.
     */
    public void setUrlList(List<SteamSellListData> urlList) {
        if (this.urlList != null) {
            this.urlList.clear();
        }
        this.urlList = urlList;
    }

    /**
     * Appends into whichever list is current, which after setUrlList is the caller's own object.
     */
    public void addUrlList(List<SteamSellListData> urlList) {
        this.urlList.addAll(urlList);
    }

    /**
     * Maps pmc levels "1", "2" and "3" to icons z1–z3, and any other string to z4. Every branch
     * also makes the view visible.
     */
    private void setImageView(ImageView imageView, String level) {
        switch (level)
        {
            case "1":
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.mipmap.z1);
                break;
            case "2":
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.mipmap.z2);
                break;
            case "3":
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.mipmap.z3);
                break;
            default:
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.mipmap.z4);
                break;

        }
    }

    /**
     * Thumbnail loader: ic_error serves as both placeholder and error image. Disk caching is off,
     * so unless Glide's memory cache holds the image, each bind fetches it again.
     */
    private void SetPicParams(String url, final ImageView imageView){

        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.ic_error)
                .priority(Priority.HIGH)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.mipmap.ic_error);

        Glide.with(context).load(url).apply(requestOptions).into(imageView);

    }
}
