/*
 * Binds NewXSPaiHangData rows into RecyclerView items, each showing a cover image, title,
 * description, score, sale date, screenshot strip, tag strip and an MZBannerView carousel, and
 * forwards clicks to an OnBannerItemClickListener. XsGamesViewHolder fills every view in
 * onBaseBindView, and Glide loads the images with its disk cache turned off. The buy button first
 * opens an agreement popup if DataHelper has no saved agreement, then sends users without a login
 * token to AppLoginActivity. The collect icon starts from bean.collect, which is then overwritten
 * by any matching entry in the user's collect list held by DataHelper.
 */
package net.miberen.catrepair.custombanner;

import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.stx.xhb.xbanner.OnDoubleClickListener;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.lang.reflect.Field;
import java.util.List;

import me.jingbin.library.adapter.BaseByRecyclerViewAdapter;
import me.jingbin.library.adapter.BaseByViewHolder;

import net.miberen.catrepair.App;
import net.miberen.catrepair.ApplicationUtil;
import net.miberen.catrepair.R;
import net.miberen.catrepair.data.CollectData;
import net.miberen.catrepair.data.NewXSPaiHangData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.ui.activity.AppLoginActivity;
import net.miberen.catrepair.ui.dialog.CustomPermissionDialog;
import net.miberen.catrepair.util.UtilURL;
import net.miberen.catrepair.view.AwardTextView;
import net.miberen.catrepair.view.CornerImageView;
import net.miberen.catrepair.view.HorizontalScrollViewAdapter_newxs_childtag;
import net.miberen.catrepair.view.HorizontalScrollViewAdapter_xs_pt;
import net.miberen.catrepair.view.MyHorizontalScrollView_xs_childtag;
import net.miberen.catrepair.view.MyHorizontalScrollView_xs_pt;
import net.miberen.catrepair.view.Private_popWindow;
import net.miberen.catrepair.view.WrapLinearLayout;

/**
 * Row data and item count come from the base adapter; this class only supplies the single holder
 * type and the helper loaders.
 */
public class GamesFindAdapter extends BaseByRecyclerViewAdapter<NewXSPaiHangData, BaseByViewHolder<NewXSPaiHangData>> {
    /**
     * Used to build award views, load images with Glide, build dialogs and the popup, show toasts
     * and start the login activity.
     */
    private Context context;
    /**
     * May stay null; every call site checks it before calling, so clicks do nothing until it is
     * set.
     */
    private  OnBannerItemClickListener onBannerItemClickListener;
    /**
     * onItemClick and onChildTagItemClick receive the adapter position captured at bind time;
     * clickCollect also receives the bean and the requested collect type string.
     */
    public interface OnBannerItemClickListener {
        void onItemClick(int position);
        void clickCollect(NewXSPaiHangData bean,String type, int position);
        void onChildItemClick(int pos);
        void onChildTagItemClick(int pos,int cpos);
    }
    public void setOnBannerItemClickListener(OnBannerItemClickListener onBannerItemClickListener) {
        this.onBannerItemClickListener = onBannerItemClickListener;
    }
    /**
     * Holds one row of adapter_gamesfind; all binding work happens in onBaseBindView.
     */
    private class XsGamesViewHolder extends BaseByViewHolder<NewXSPaiHangData> {

        XsGamesViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        protected void onBaseBindView(BaseByViewHolder<NewXSPaiHangData> holder, final NewXSPaiHangData bean, final int position) {
            RelativeLayout mLayout = holder.getView(R.id.layout);
            CornerImageView mImage = holder.getView(R.id.id_image);
            TextView mTitle = holder.getView(R.id.text_title);
            TextView mSaleTime = holder.getView(R.id.text_saletime_value);
            TextView mDesc = holder.getView(R.id.text_desc);
            TextView mBuy = holder.getView(R.id.buy_buy);
            TextView mPF = holder.getView(R.id.text_pf);
            WrapLinearLayout mWrapLinearLayout = holder.getView(R.id.wll_awards);
            TextView mGoods = holder.getView(R.id.text_title_hprc);
            TextView mHits = holder.getView(R.id.text_title_jqrm);
            ImageView mCollectImage =  holder.getView(R.id.img_set);
            View mViewSp = holder.getView(R.id.view_sp);
            MyHorizontalScrollView_xs_pt ptHorizontalScrollView = holder.getView(R.id.pt_horizontalScrollView);
            MyHorizontalScrollView_xs_childtag myHorizontalScrollViewChildTag = holder.getView(R.id.tag_horizontalScrollView);
            ConstraintLayout mClTop = holder.getView(R.id.cl_banner);
            MZBannerView mTop = holder.getView(R.id.bv_top);
            if (bean.awards != null && bean.awards.size() > 0) {
                mWrapLinearLayout.setVisibility(View.VISIBLE);
                for (int j = 0; j < bean.awards.size(); j++) {
                    AwardTextView mView = new AwardTextView(context);
                    mView.setName(bean.awards.get(j));
                    mView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    mWrapLinearLayout.addView(mView);
                }
            } else {
                mWrapLinearLayout.setVisibility(View.GONE);
            }

            if (bean.awards != null && bean.awards.size() > 0) {
                mWrapLinearLayout.setVisibility(View.GONE);
            } else {
                mWrapLinearLayout.setVisibility(View.GONE);
            }
            // Only the last row hides its separator view; getItemCount comes from the base
            // adapter's data list.
            if (position == getItemCount() -1 ) {
                mViewSp.setVisibility(View.GONE);
            } else {
                mViewSp.setVisibility(View.VISIBLE);
            }

            if(bean.img != null && !"".equals(mImage)) {
                // A null image URL falls back to the error mipmap loaded directly by Glide.
                SetPicParams(bean.img,mImage);
            }else {
                Glide.with(context).load(R.mipmap.ic_error).into(mImage);
            }

            mPF.setText(bean.pf);
            mTitle.setText(bean.title);
            // A null or empty description hides the view; otherwise the text is parsed as HTML, so
            // markup tags in desc are rendered, not shown.
            if (bean.desc == null || bean.desc.isEmpty()) {
                mDesc.setVisibility(View.GONE);
            } else {
                mDesc.setVisibility(View.VISIBLE);
                mDesc.setText(Html.fromHtml(bean.desc));
            }
            mSaleTime.setText(bean.saledate);
            // hits and goods must be non-null here, since isEmpty is called directly; an empty
            // string hides the matching label.
            if (bean.hits.isEmpty()) {
                mHits.setVisibility(View.GONE);
            } else {
                mHits.setVisibility(View.VISIBLE);
                mHits.setText(bean.hits);
            }
            if (bean.goods.isEmpty()) {
                mGoods.setVisibility(View.GONE);
            } else {
                mGoods.setVisibility(View.VISIBLE);
                mGoods.setText(bean.goods);
            }
            // vImgs and vxstags must also be non-null; an empty list hides the strip rather than
            // giving it an empty adapter.
            if (bean.vImgs.size() > 0) {
                ptHorizontalScrollView.initDatas(new HorizontalScrollViewAdapter_xs_pt(context, bean.vImgs));
                ptHorizontalScrollView.setVisibility(View.VISIBLE);
            } else {
                ptHorizontalScrollView.setVisibility(View.GONE);
            }
            // A non-empty vPics list gets the indicator icons and the page click handler before
            // its pages are set.
            if (bean.vPics.size() > 0) {
                /**设置指示器*/
                mTop.setIndicatorRes(R.mipmap.xs_indicator,R.mipmap.xs_indicator_sel);
                initBanner(mTop, bean.vPics,"幻灯",position);
                mTop.setPages(bean.vPics, () -> new ViewPagerHolder(false));
            }else if (bean.vPics.size() == 0) {
                // An empty vPics list gets a resource URI for the placeholder image appended to
                // it. The bean's own list changes, so on the next bind it has size 1 and takes the
                // first branch with the placeholder as its only page.
                String url_default = getMipmapToUri(context, R.mipmap.ic_error_rectangle);
                bean.vPics.add(url_default);
                mTop.setPages(bean.vPics, () -> new ViewPagerHolder(false));
            }
            // The buy button is shown only when fhyxurl is non-empty and DataHelper says the app
            // is not under examination; both must hold at bind time.
            if(!bean.fhyxurl.isEmpty() && !DataHelper.getInstance().isUnderExamination(context)){
                mBuy.setVisibility(View.VISIBLE);
                mBuy.setOnClickListener(new OnDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // The examination state is checked again at click time, so a change after
                        // binding stops the click here.
                        if(DataHelper.getInstance().isUnderExamination(context)){
                            return;
                        }
                        // Without a saved agreement the popup decides the flow; with one, the else
                        // branch goes straight to the login or token check.
                        boolean protocol = DataHelper.getInstance().getProtocol();
                        if(!protocol) {
                            Private_popWindow.OnItemClickListener  listener = new Private_popWindow.OnItemClickListener() {
                                @Override
                                public void OnClick(int pos) {
                                    // Choice 0 only shows the permission dialog when the channel
                                    // metadata matches the fixed value, and saves nothing, so the
                                    // popup appears again on the next click.
                                    if(pos == 0){
                                            if("qihoo".equals(UtilURL.getAppMetaData(context.getApplicationContext(), "UMENG_CHANNEL"))){
                                                CustomPermissionDialog.Builder builder = new CustomPermissionDialog.Builder(context);
                                                builder.setMessage("需要开启读取位置信息权限，以提供推送信息");
                                                builder.setTitle("申请授权");
                                                builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                        ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                                                    }
                                                });
                                                builder.setNegativeButton("关闭",
                                                        (dialog, which) -> {
                                                            dialog.dismiss();
                                                            ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                                                        });
                                                builder.create().show();
                                            }

                                    }else {
                                        // Any other choice shows the same channel-dependent
                                        // dialog, then saves the agreement, starts the app's
                                        // third-party setup and continues into the buy flow.
                                        if("qihoo".equals(UtilURL.getAppMetaData(context.getApplicationContext(), "UMENG_CHANNEL"))){
                                            CustomPermissionDialog.Builder builder = new CustomPermissionDialog.Builder(context);
                                            builder.setMessage("需要开启读取位置信息权限，以提供推送信息");
                                            builder.setTitle("申请授权");
                                            builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                                                }
                                            });
                                            builder.setNegativeButton("关闭",
                                                    (dialog, which) -> {
                                                        dialog.dismiss();
                                                        ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                                                    });
                                            builder.create().show();
                                        }
                                        DataHelper.getInstance().saveProtocol(true);
                                        // ApplicationUtil may return null, in which case initThird
                                        // is skipped but the agreement stays saved.
                                        App app = ApplicationUtil.getUILApplication(context);
                                        if (app != null) {
                                            app.initThird();
                                        }
                                        if (bean != null && bean.fhyxurl != null && !bean.fhyxurl.isEmpty()) {
                                            // getUserinfo() and its token must be non-null here;
                                            // an empty token opens AppLoginActivity with the extra
                                            // next=show.
                                            if (DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                                                Intent intent = new Intent();
                                                intent.putExtra("next", "show");
                                                intent.setClass(context, AppLoginActivity.class);
                                                context.startActivity(intent);
                                            } else {
                                                if(DataHelper.getInstance().isUnderExamination(context)){
                                                    return;
                                                }
                                                DataHelper.getInstance().getUserinfo().getUid();
                                            }
                                        } else {
                                            Toast.makeText(context, "暂无该商品", Toast.LENGTH_SHORT).show();
                                        }

                                    }
                                }
                            };
                            // The popup is built at once but shown 30 ms later through the
                            // button's handler, anchored below mBuy.
                            Private_popWindow private_popWindow = new Private_popWindow(listener,context);
                            mBuy.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    private_popWindow.showAsDropDown(mBuy);
                                }
                            },30);

                        }else {
                            // Same buy flow as after agreeing in the popup: an empty token opens
                            // the login screen, and a missing fhyxurl shows a short toast.
                            if (bean != null && bean.fhyxurl != null && !bean.fhyxurl.isEmpty()) {
                                if (DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                                    Intent intent = new Intent();
                                    intent.putExtra("next", "show");
                                    intent.setClass(context, AppLoginActivity.class);
                                    context.startActivity(intent);
                                } else {
                                    if(DataHelper.getInstance().isUnderExamination(context)){
                                        return;
                                    }
                                    DataHelper.getInstance().getUserinfo().getUid();
                                }
                            } else {
                                Toast.makeText(context, "暂无该商品", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
            }else {
                mBuy.setVisibility(View.GONE);
            }

            if (bean.collect) {
                mCollectImage.setImageResource(R.mipmap.newxs_set_a);
            } else {
                mCollectImage.setImageResource(R.mipmap.newxs_set);
            }

            // The user's collect list overrides bean.collect. Entries with type "1" and an
            // entityid equal to bean.id set collect to true when status is "1" and to false for
            // any other non-null status; a null status changes nothing. If several entries match,
            // the last one wins, e.g. statuses "1" then "0" leave the icon uncollected.
            if (DataHelper.getInstance().getUserinfo() != null) {
                if (DataHelper.getInstance().getUserinfo().getCollectList() != null) {
                    for (int j = 0; j < DataHelper.getInstance().getUserinfo().getCollectList().size(); j++) {
                        CollectData data = DataHelper.getInstance().getUserinfo().getCollectList().get(j);
                        // getType() and getEntityid() must be non-null, since equals is called on
                        // them.
                        if (data.getType().equals("1") && data.getEntityid().equals(bean.id)) {
                            if (data.getStatus() != null) {
                                if (data.getStatus().equals("1")) {
                                    bean.collect = true;
                                    mCollectImage.setImageResource(R.mipmap.newxs_set_a);
                                } else {
                                    bean.collect = false;
                                    mCollectImage.setImageResource(R.mipmap.newxs_set);
                                }
                            }
                        }
                    }
                }
            }

            if (bean.vxstags.size() > 0) {
                myHorizontalScrollViewChildTag.initDatas(new HorizontalScrollViewAdapter_newxs_childtag(context, bean.vxstags));
                // A tag click reports both the row position and the tag index within that row.
                myHorizontalScrollViewChildTag.setOnItemClickListener((view, cposition) -> {
                    if (onBannerItemClickListener != null)
                        onBannerItemClickListener.onChildTagItemClick(position,cposition);
                });
                myHorizontalScrollViewChildTag.setVisibility(View.VISIBLE);
            } else {
                myHorizontalScrollViewChildTag.setVisibility(View.GONE);
            }

            // Tapping anywhere on the row layout reports the row position, the same callback the
            // banner pages use.
            mLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onBannerItemClickListener != null)
                        onBannerItemClickListener.onItemClick(position);
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                }
            });
            mCollectImage.setOnClickListener(v -> {
                if (onBannerItemClickListener != null)
                    onBannerItemClickListener.clickCollect(bean,bean.collect ? "0" : "1", position);
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });

        }
    }

    /**
     * Starts with the base adapter's empty data; rows are expected to be supplied through the base
     * adapter later.
     */
    public GamesFindAdapter(Context context) {
        super();
        this.context =context;
    }

    /**
     * The list is handed to the base adapter, which becomes the source of getItemCount and the
     * beans bound.
     */
    public GamesFindAdapter(Context context, List<NewXSPaiHangData> beanList) {
        super(beanList);
        this.context =context;
    }


    /**
     * viewType is ignored; every row uses the same holder and layout.
     */
    @Override
    public BaseByViewHolder<NewXSPaiHangData> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new XsGamesViewHolder(parent, R.layout.adapter_gamesfind);
    }

    /**
     * Page holder for MZBannerView. createView inflates the page and keeps its image view, and
     * onBind loads into that view, so onBind relies on createView having run first on the same
     * holder.
     */
    private final static class ViewPagerHolder implements MZViewHolder<String> {
        private CornerImageView imageView;
        private CornerImageView ivShadow;
        private TextView tvTitle;
        private boolean showTitle;

        private ViewPagerHolder(boolean isShowTitle) {
            showTitle = isShowTitle;
        }

        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View view = View.inflate(context, R.layout.normal_banner_item, null);
            imageView = view.findViewById(R.id.normal_banner_image);
            return view;
        }

        /**
         * data may be a web URL or the android.resource URI built by getMipmapToUri; either way
         * the rectangle placeholder shows while loading and on failure.
         */
        @Override
        public void onBind(Context context, int position, String data) {
            // 数据绑定
            RequestOptions options = new RequestOptions()
                    // show loading picture in loading
                    .placeholder(R.mipmap.ic_error_rectangle)
                    .priority(Priority.HIGH)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .error(R.mipmap.ic_error_rectangle);
            Glide.with(context).load(data).apply(options).into(imageView);
        }
    }
    /**
     * Page clicks report the row position pos, not the banner page index, so every page of one row
     * triggers the same onItemClick.
     */
    private <T extends String> void initBanner(MZBannerView bannerView, List<T> list, String name, final int pos) {
        // 添加banner页面点击事件
        bannerView.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                if(onBannerItemClickListener!=null)
                    onBannerItemClickListener.onItemClick(pos);
            }
        });

        // If the field lookup throws NoSuchFieldException, the stack trace is printed and binding
        // carries on.
        try {
            Field f = MZBannerView.class.getDeclaredField("mIsAutoPlay");
            f.setAccessible(false);
        }catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

    }
    private String getMipmapToUri(Context context, int mipmapId) {
        Resources r = context.getResources();
        String path = ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                + r.getResourcePackageName(mipmapId) + "/"
                + r.getResourceTypeName(mipmapId) + "/"
                + r.getResourceEntryName(mipmapId);
        return Uri.parse(path).toString();
    }
    /**
     * Loads the row's cover image at high priority without Glide's disk cache, showing the error
     * mipmap while loading and on failure.
     */
    private void SetPicParams(String url,ImageView mImage) {
        RequestOptions options = new RequestOptions()
                // show loading picture in loading
                .placeholder(R.mipmap.ic_error)
                .priority(Priority.HIGH)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.mipmap.ic_error);
        Glide.with(context).load(url).apply(options).into(mImage);
    }
}
