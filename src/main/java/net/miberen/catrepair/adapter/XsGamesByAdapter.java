/*
 * Renders ranking entries of NewXSPaiHangData. Each row has a cover image, a score split at its
 * decimal point, a title, an optional HTML description, a sale date and optional goods text. Rows
 * also hold a horizontal image strip, an image banner and a horizontal strip of child tags.
 * XsGamesViewHolder does the binding, using the adapter's context and its single
 * OnBannerItemClickListener. Row taps and banner page taps both report the row position through
 * onItemClick; child-tag taps report the row and the tag index through onChildTagItemClick. Each
 * optional section has its visibility set on every bind, because holders are recycled.
 */
package net.miberen.catrepair.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.lang.reflect.Field;
import java.util.List;

import me.jingbin.library.adapter.BaseByRecyclerViewAdapter;
import me.jingbin.library.adapter.BaseByViewHolder;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.NewXSPaiHangData;
import net.miberen.catrepair.view.CornerImageView;
import net.miberen.catrepair.view.HorizontalScrollViewAdapter_newxs_childtag;
import net.miberen.catrepair.view.HorizontalScrollViewAdapter_xs_pt;
import net.miberen.catrepair.view.MyHorizontalScrollView_xs_childtag;
import net.miberen.catrepair.view.MyHorizontalScrollView_xs_pt;

public class XsGamesByAdapter extends BaseByRecyclerViewAdapter<NewXSPaiHangData, BaseByViewHolder<NewXSPaiHangData>> {

    /**
     * Used for the Glide loads and to build the strip adapters.
     */
    private Context context;

    public XsGamesByAdapter(Context _context, List<NewXSPaiHangData> _datas) {
        super(_datas);
        context=_context;
    }


    /**
     * One listener handles row, banner-page and child-tag taps; it may be null, and each call site
     * checks it before calling.
     */
    private OnBannerItemClickListener onBannerItemClickListener;

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        this.onBannerItemClickListener = listener;
    }

    @Override
    public BaseByViewHolder<NewXSPaiHangData> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type uses the same row layout.
        return new XsGamesViewHolder(parent,R.layout.fragment_xs_gamelist_item);
    }

    /**
     * The page-click lambda reports the outer row position captured here, not the page index
     * position1, so a banner page tap acts like a tap on the row.
     */
    private <T extends String> void initBanner(MZBannerView<T> banner, List<T> list, String title, final int position) {
        //banner点击事件
        banner.setBannerPageClickListener((view, position1) -> {
            if (onBannerItemClickListener != null) {
                onBannerItemClickListener.onItemClick(position);
            }
        });

        Field mAutoPlay = null;
        try {
            mAutoPlay = MZBannerView.class.getDeclaredField("mIsAutoPlay");
            mAutoPlay.setAccessible(false);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills one row's views from a NewXSPaiHangData entry and wires its taps to the adapter's
     * listener.
     */
    private class XsGamesViewHolder extends BaseByViewHolder<NewXSPaiHangData>  {


        XsGamesViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);

        }

        protected void onBaseBindView(BaseByViewHolder<NewXSPaiHangData> holder, NewXSPaiHangData beans, final int position) {

            RelativeLayout relativeLayout=holder.getView(R.id.layout);

            ImageView img = holder.getView(R.id.id_image);

            TextView title=holder.getView(R.id.text_title);
            TextView txt_saletime_value=holder.getView(R.id.text_saletime_value);

            TextView text_desc=holder.getView(R.id.text_desc);
            TextView tv_scoreOne=holder.getView(R.id.tv_scoreOne);
            TextView tv_scoreTwo=holder.getView(R.id.tv_scoreTwo);


            TextView text_title_hprc=holder.getView(R.id.text_title_hprc);
            TextView text_title_jqrm=holder.getView(R.id.text_title_jqrm);

            ImageView img_set=holder.getView(R.id.img_set);
            View viewsp=holder.getView(R.id.view_sp);


            MyHorizontalScrollView_xs_pt myHorizontalScrollView_xsList=holder.getView(R.id.pt_horizontalScrollView) ;

            MyHorizontalScrollView_xs_childtag  mychildtagHorScroll=holder.getView(R.id.tag_horizontalScrollView);

            MZBannerView bannerView=holder.getView(R.id.bv_top);

            // The divider shows under every row except the last; with 5 rows, only position 4
            // hides it.
            if(position != getItemCount() -1){
                viewsp.setVisibility(View.VISIBLE);
            }else{
                viewsp.setVisibility(View.GONE);
            }

            SetPicParams(beans.img,img);

            // pf is split on a literal dot (escaped, since a bare "." in a regex matches any
            // character). "8.5" gives ["8","5"], so the large text shows 8 and the small text
            // ".5". "9" gives one part and hides the small text. "8." also gives one part, because
            // split drops trailing empty strings. Any other part count leaves both views
            // unchanged.
            String[] strs=beans.pf.split("\\.");
            if(strs.length == 1){
                tv_scoreOne.setText(strs[0]);
                tv_scoreTwo.setVisibility(View.GONE);
            }else if(strs.length == 2){
                tv_scoreOne.setText(strs[0]);
                tv_scoreTwo.setVisibility(View.VISIBLE);
                tv_scoreTwo.setText("."+strs[1]);
            }

            title.setText(beans.title);
            // A null or empty desc hides the view; otherwise desc is parsed as HTML.
            if(beans.desc ==null||beans.desc.isEmpty()){
                text_desc.setVisibility(View.GONE);
            }else {
                text_desc.setVisibility(View.VISIBLE);
                text_desc.setText(Html.fromHtml(beans.desc));
            }
            txt_saletime_value.setText(beans.saledate);

            if(beans.goods.isEmpty()){
                text_title_hprc.setVisibility(View.GONE);
            } else {
                text_title_hprc.setVisibility(View.VISIBLE);
                text_title_hprc.setText(beans.goods);
            }

            // A new strip adapter is built on each bind, because the holder may come from a row
            // with different images.
            if(beans.vImgs.size()>0){
                myHorizontalScrollView_xsList.setVisibility(View.VISIBLE);
                HorizontalScrollViewAdapter_xs_pt mHorizontalScrollAdaper =new HorizontalScrollViewAdapter_xs_pt(context,beans.vImgs);
                myHorizontalScrollView_xsList.initDatas(mHorizontalScrollAdaper);
            }else{
                myHorizontalScrollView_xsList.setVisibility(View.GONE);
            }

            if(beans.vPics.size()>0){
                bannerView.setVisibility(View.VISIBLE);
                // Sets the indicator images for unselected and selected pages.
                bannerView.setIndicatorRes(R.mipmap.xs_indicator, R.mipmap.xs_indicator_sel);
                // 设置图片数据
                bannerView.setPages(beans.vPics,() -> new ViewPagerHolder(false));
                // Wires the banner's page taps to this row's position.
                initBanner(bannerView,beans.vPics,"幻灯",position);
            }else{
                bannerView.setVisibility(View.GONE);
            }

            if(beans.vxstags.size() >0 ){
                mychildtagHorScroll.setVisibility(View.VISIBLE);
                HorizontalScrollViewAdapter_newxs_childtag mAdapter=new HorizontalScrollViewAdapter_newxs_childtag(context,beans.vxstags);
                mychildtagHorScroll.initDatas(mAdapter);
                // pos is the tag's index inside the strip; it is passed along with the outer row
                // position.
                mychildtagHorScroll.setOnItemClickListener((view, pos) -> {
                    if (onBannerItemClickListener != null) {
                        onBannerItemClickListener.onChildTagItemClick(position,pos);
                    }
                });
            }else{
                mychildtagHorScroll.setVisibility(View.GONE);
            }

            // Set again on each bind, so the listener reports the position of the current binding.
            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onBannerItemClickListener != null) {
                        onBannerItemClickListener.onItemClick(position);
                    }
                    // Reports the tap to the ThinkingData helper after the listener has run.
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                }
            });


        }

    }
    /**
     * Draws one banner page. createView inflates the page layout and keeps its image view; onBind
     * then loads the page URL into that view. The image view is stored between the two calls, so
     * createView must run before onBind for the same holder.
     */
    private static final class ViewPagerHolder implements MZViewHolder<String> {
        private CornerImageView imageView;

        private CornerImageView ivShadow;

        private TextView tvTitle;
        private final boolean showTitle;


        private ViewPagerHolder(boolean showTitle) {
            this.showTitle=showTitle;
        }

        // 创建视图
        @Override
        public View createView(Context context) {
            View view = View.inflate(context, R.layout.normal_banner_item,null);
            imageView = view.findViewById(R.id.normal_banner_image);
            return view;

        }

        // 绑定数据
        @Override
        public void onBind(Context  context, int position, String data) {
            // Uses the same image as placeholder and on error, loads at high priority, skips the
            // transition animation and writes nothing to the disk cache.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.ic_error_rectangle)
                    .priority(Priority.HIGH)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .error(R.mipmap.ic_error_rectangle);
            Glide.with(context).load(data).apply(options).into(imageView);
        }
    }

    /**
     * Loads the row cover at high priority, with the same image as placeholder and on error.
     * DiskCacheStrategy.NONE skips only Glide's disk cache, so the memory cache still applies.
     */
    private void SetPicParams( String _url,ImageView img) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_error)
                .priority(Priority.HIGH)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.mipmap.ic_error);
        Glide.with(context).load(_url).apply(options).into(img);

    }

    /**
     * banner 监听
     */
    public interface OnBannerItemClickListener {

        /**
         * Receives the row position for a tap on the row or on any of its banner pages.
         */
        void onItemClick(int position);

        /**
         * Receives the row position and the index of the tapped tag within that row's strip.
         */
        void onChildTagItemClick(int parentposition,int position);

        void onChildItemClick(int position);
    }



}
