/*
 * Binds each NewXSPaiHangData entry to a card row in a RecyclerView, showing a cover image, title,
 * rating, sale date, an optional HTML description, award chips, an image strip, a paged picture
 * banner, sub-tags, a buy button and a collect icon. Most optional sections are shown when their
 * data is non-empty and hidden otherwise, so a recycled row does not keep the previous item's
 * content. Taps on the row, banner pages, tags and collect icon go to one
 * OnBannerItemClickListener, set by the host through setOnBannerItemClickListener. The buy button
 * runs its own flow instead, checking DataHelper's review and protocol flags and the user's token
 * before opening the login screen.
 */
package net.miberen.catrepair.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.stx.xhb.xbanner.OnDoubleClickListener;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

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
import net.miberen.catrepair.util.UIUtil;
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
 * Uses a single view type; all binding work happens in XsGamesViewHolder.onBaseBindView.
 */
public class NewXSGamesPDListAdapter extends BaseByRecyclerViewAdapter<NewXSPaiHangData, BaseByViewHolder<NewXSPaiHangData>> {

    /**
     * Used for Glide loads, creating award chips, building dialogs and popups, and starting
     * activities, so it should be a context that can show windows, such as an Activity.
     */
    private Context context;

    public NewXSGamesPDListAdapter(Context mContext, List<NewXSPaiHangData> dataList) {
        super(dataList);
        this.context = mContext;
    }

    /**
     * viewType is ignored, so every row inflates adapter_newxs_games_pd.
     */
    @Override
    public BaseByViewHolder<NewXSPaiHangData> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new XsGamesViewHolder(parent, R.layout.adapter_newxs_games_pd);
    }

    private class XsGamesViewHolder extends BaseByViewHolder<NewXSPaiHangData> {


        XsGamesViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);

        }

        /**
         * Runs on every bind of a recycled holder, which is why each section sets its visibility
         * in both branches. The click lambdas capture this position, so a callback reports the
         * position the row had when it was bound.
         */
        @Override
        protected void onBaseBindView(final BaseByViewHolder<NewXSPaiHangData> holder, final NewXSPaiHangData data, final int position) {
            RelativeLayout layout = holder.getView(R.id.layout);
            CornerImageView image = holder.getView(R.id.id_image);
            TextView text_title = holder.getView(R.id.text_title);
            TextView text_saletime = holder.getView(R.id.text_saletime_value);
            TextView text_desc = holder.getView(R.id.text_desc);
            TextView buy = holder.getView(R.id.buy_buy);
            TextView text_pf = holder.getView(R.id.text_pf);
            TextView text_goods = holder.getView(R.id.text_title_hprc);
            TextView text_hprm = holder.getView(R.id.text_title_jqrm);

            ImageView imgCollect = holder.getView(R.id.img_set);

            View view_sp = holder.getView(R.id.view_sp);

            MyHorizontalScrollView_xs_pt pt_HorizontalScrollView = holder.getView(R.id.pt_horizontalScrollView);

            MyHorizontalScrollView_xs_childtag childtag_HorizontalScrollView = holder.getView(R.id.tag_horizontalScrollView);

            MZBannerView mMZBanner = holder.getView(R.id.bv_top);
            final WrapLinearLayout wrapLinearLayout = holder.getView(R.id.wll_awards);
            // The old chips are removed first because the holder is reused; without that, a row
            // that had 2 awards and is rebound with 3 would show 5 chips. One AwardTextView is
            // added per award string, with wrap_content size, and WrapLinearLayout lays them out.
            if (data.awards != null && data.awards.size() > 0) {
                wrapLinearLayout.setVisibility(View.VISIBLE);
                wrapLinearLayout.removeAllViews();//进行清空，防止有剩余
                for (int i = 0; i < data.awards.size(); i++) {
                    AwardTextView textView = new AwardTextView(context);
                    textView.setName(data.awards.get(i));
                    textView.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    wrapLinearLayout.addView(textView);
                }
            } else {
                wrapLinearLayout.setVisibility(View.GONE);
            }

            if(data.awards != null && data.awards.size()>0){
                wrapLinearLayout.setVisibility(View.VISIBLE);
            }else{
                wrapLinearLayout.setVisibility(View.GONE);
            }

            // The separator shows under every row but the last. With 5 items, positions 0 to 3
            // show it and position 4 hides it, using getItemCount() at bind time.
            if (position != getItemCount() - 1) {
                view_sp.setVisibility(View.VISIBLE);
            } else {
                view_sp.setVisibility(View.GONE);//最后一个设为不可见
            }


            Glide.with(context).load(data.img).into(image);
            text_pf.setText(data.pf);
            text_title.setText(data.title);

            // The description is parsed as HTML; a null or empty value hides the view.
            if (data.desc == null || data.desc.isEmpty()) {
                text_desc.setVisibility(View.GONE);
            } else {
                text_desc.setVisibility(View.VISIBLE);
                text_desc.setText(Html.fromHtml(data.desc));
            }

            text_saletime.setText(data.saledate);

            // Unlike desc, hits and goods have no null check here, so these fields must be
            // non-null when bound.
            if (data.hits.isEmpty()) {
                text_hprm.setVisibility(View.GONE);
            } else {
                text_hprm.setVisibility(View.VISIBLE);
                text_hprm.setText(data.hits);
            }

            if (data.goods.isEmpty()) {
                text_goods.setVisibility(View.GONE);
            } else {
                text_goods.setVisibility(View.VISIBLE);
                text_goods.setText(data.goods);
            }

            // A new strip adapter is built on each bind and handed to initDatas; vImgs must be
            // non-null.
            if (data.vImgs.size() > 0) {
                pt_HorizontalScrollView.setVisibility(View.VISIBLE);
                HorizontalScrollViewAdapter_xs_pt mAdapter = new HorizontalScrollViewAdapter_xs_pt(context, data.vImgs);
                pt_HorizontalScrollView.initDatas(mAdapter);
            } else {
                pt_HorizontalScrollView.setVisibility(View.GONE);
            }

            // Banner pages are built by ViewPagerHolder with titles off. The indicator gets an 8
            // dp bottom padding, converted to pixels for the screen density, and initBanner then
            // wires page clicks.
            if (data.vPics.size() > 0) {
                mMZBanner.setVisibility(View.VISIBLE);
                mMZBanner.setIndicatorRes(R.mipmap.xs_indicator, R.mipmap.xs_indicator_sel);
                mMZBanner.setPages(data.vPics, new MZHolderCreator<ViewPagerHolder>() {
                    @Override
                    public ViewPagerHolder createViewHolder() {
                        return new ViewPagerHolder(false);
                    }
                });
                mMZBanner.setIndicatorPadding(0, 0, 0, UIUtil.dip2px(context, 8));

                // The banner click reports the row position, not the tapped page index.
                initBanner(mMZBanner, data.vPics, "幻灯", position);

            } else {
                mMZBanner.setVisibility(View.GONE);
            }

            // The button shows only for a non-empty fhyxurl while the app is not under
            // examination. The flag is read again inside the click handler, since it can change
            // after binding.
            if ((!data.fhyxurl.isEmpty()) && (!DataHelper.getInstance().isUnderExamination(context))) {
                buy.setVisibility(View.VISIBLE);
                buy.setOnClickListener(new OnDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View view) {
                        if (DataHelper.getInstance().isUnderExamination(context)) {
                            return;
                        }

                        // Before the protocol is accepted, a Private_popWindow is shown instead of
                        // buying. The lambda's position parameter is the chosen option index and
                        // shadows the row position.
                        if (!DataHelper.getInstance().getProtocol()) {
                            Private_popWindow.OnItemClickListener itemClickListener = position -> {
                                switch (position) {
                                    // Option 0 at most shows the permission dialog; the protocol
                                    // is not saved and the purchase step is not run.
                                    case 0:
                                        // The channel comes from the UMENG_CHANNEL manifest
                                        // meta-data, and the permission notice is shown only for
                                        // one specific channel value. Both buttons just dismiss
                                        // the dialog and record the tap.
                                        String channel = UtilURL.getAppMetaData(context.getApplicationContext(), "UMENG_CHANNEL");
                                        if ("qihoo".equals(channel)) {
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
                                            builder.setNegativeButton("关闭", (dialog, which) -> {
                                                dialog.dismiss();
                                                ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                                            });
                                            builder.create().show();
                                        }
                                        break;
                                    // Any other option index accepts the protocol, starts
                                    // third-party SDK setup through App.initThird when the App is
                                    // available, then runs the same purchase step as the
                                    // accepted-protocol branch.
                                    default:
                                        String channels = UtilURL.getAppMetaData(context.getApplicationContext(), "UMENG_CHANNEL");
                                        if ("qihoo".equals(channels)) {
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
                                            builder.setNegativeButton("关闭", (dialog, which) -> {
                                                dialog.dismiss();
                                                ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                                            });
                                            builder.create().show();
                                        }

                                        // The flag is saved first, so the next tap skips the popup
                                        // and goes straight to the else branch below.
                                        DataHelper.getInstance().saveProtocol(true);
                                        App app = ApplicationUtil.getUILApplication(context);
                                        if (app != null)
                                            app.initThird();

                                        if (data.fhyxurl != null && !data.fhyxurl.isEmpty()) {
                                            // An empty token means no logged-in user, so the login
                                            // screen opens with next=show. Otherwise the review
                                            // flag is checked once more before the uid is read.
                                            if (DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                                                Intent intent = new Intent();
                                                intent.putExtra("next", "show");
                                                intent.setClass(context, AppLoginActivity.class);
                                                context.startActivity(intent);
                                            } else {
                                                if (DataHelper.getInstance().isUnderExamination(context)) {
                                                    return;
                                                }
                                                DataHelper.getInstance().getUserinfo().getUid();
                                            }

                                        } else {
                                            Toast.makeText(context, "暂无该商品", Toast.LENGTH_SHORT).show();
                                        }
                                        break;

                                }
                            };
                            Private_popWindow private_popWindow = new Private_popWindow(itemClickListener, context);
                            // The popup is anchored below the button and posted to run 30 ms later
                            // on the button's message queue.
                            buy.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    private_popWindow.showAsDropDown(buy);
                                }
                            }, 30);


                        } else {

                            // Same purchase step as in the popup callback: login if there is no
                            // token, otherwise the uid lookup. An empty url shows a toast.
                            if (data.fhyxurl != null && !data.fhyxurl.isEmpty()) {
                                if (DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                                    Intent intent = new Intent();
                                    intent.putExtra("next", "show");
                                    intent.setClass(context, AppLoginActivity.class);
                                    context.startActivity(intent);
                                } else {
                                    if (DataHelper.getInstance().isUnderExamination(context)) {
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
            } else {
                buy.setVisibility(View.GONE);
            }

            //设置tag,没有时隐藏
            if (data.vxstags.size() > 0) {
                // Tag taps report both the row position and the tapped tag index through
                // onChildTagItemClick.
                childtag_HorizontalScrollView.setVisibility(View.VISIBLE);
                HorizontalScrollViewAdapter_newxs_childtag pdAdapter = new HorizontalScrollViewAdapter_newxs_childtag(context, data.vxstags);
                childtag_HorizontalScrollView.initDatas(pdAdapter);
                childtag_HorizontalScrollView.setOnItemClickListener((view, childPosition) -> {
                    if (onBannerItemClickListener != null) {
                        onBannerItemClickListener.onChildTagItemClick(position, childPosition);
                    }
                });
            } else {
                childtag_HorizontalScrollView.setVisibility(View.GONE);
            }

            // The icon starts from the item's own collect flag; the loop below may then override
            // it from the user's collect list.
            if (data.collect) {
                //设置选中的图片
                imgCollect.setImageResource(R.mipmap.newxs_set_a);
            } else {
                //设置默认的图片
                imgCollect.setImageResource(R.mipmap.newxs_set);
            }
            //更新收藏按钮状态
            if (DataHelper.getInstance().getUserinfo() != null && DataHelper.getInstance().getUserinfo().getCollectList() != null) {
                // Only entries of type "1" whose entityid equals data.id and whose status is
                // non-null count, and the last such entry wins. Status "1" shows the selected
                // image, and any other status the default. getType and getEntityid must be
                // non-null, since equals is called on them.
                for (int i = 0; i < DataHelper.getInstance().getUserinfo().getCollectList().size(); i++) {
                    CollectData collectData = DataHelper.getInstance().getUserinfo().getCollectList().get(i);
                    if (collectData.getType().equals("1") && collectData.getEntityid().equals(data.id) && collectData.getStatus() != null) {
                        if (collectData.getStatus().equals("1")) {
                            //设置选中的图片
                            imgCollect.setImageResource(R.mipmap.newxs_set_a);
                        } else {
                            //设置默认的图片
                            imgCollect.setImageResource(R.mipmap.newxs_set);
                        }
                    }

                }
            }

            // A tap anywhere on the row reports its bound position, then records the click for
            // analytics.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onBannerItemClickListener != null) {
                        onBannerItemClickListener.onItemClick(position);
                    }
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                }
            });

            // The status sent is the toggle of data.collect: "0" when the item is collected, "1"
            // when it is not. The icon is not changed here, so the listener has to update
            // data.collect and refresh the row.
            imgCollect.setOnClickListener(v -> {
                if (onBannerItemClickListener != null) {
                    onBannerItemClickListener.clickCollect(data, data.collect ? "0" : "1", position);
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * Can be set after rows are bound, because every click handler reads the field when the tap
     * happens; with null, taps are ignored apart from analytics tracking.
     */
    public void setOnBannerItemClickListener(OnBannerItemClickListener onBannerItemClickListener) {
        this.onBannerItemClickListener = onBannerItemClickListener;
    }

    private OnBannerItemClickListener onBannerItemClickListener;

    /**
     * Position arguments are adapter positions captured at bind time. In onChildTagItemClick, ppos
     * is the row and cpos is the tag index within it.
     */
    public interface OnBannerItemClickListener {
        void onItemClick(int position);

        void clickCollect(NewXSPaiHangData data, String status, int position);

        void onChildItemClick(int position);

        void onChildTagItemClick(int ppos, int cpos);
    }

    /**
     * Sets the banner's page click to report the row position. It then looks up a declared field
     * by name through reflection; a NoSuchFieldException is caught and printed, so binding
     * continues if the field is missing.
     */
    private <T extends String> void initBanner(MZBannerView<? extends String> banner, List<T> list, String title, int position) {

        banner.setBannerPageClickListener((view, pageIndex) -> {
            if (onBannerItemClickListener != null) {
                onBannerItemClickListener.onItemClick(position);
            }
        });
        try {
            MZBannerView.class.getDeclaredField("mIsAutoPlay").setAccessible(false);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    /**
     * MZBannerView calls createView to inflate each page and onBind to fill it. onBind depends on
     * the imageView found in createView, so that call must come first for each holder.
     */
    private static final class ViewPagerHolder implements MZViewHolder<String> {
        private CornerImageView imageView;
        private CornerImageView ivShadow;
        private TextView tvTitle;
        private final boolean showTitle;

        private ViewPagerHolder(boolean showTitle) {
            this.showTitle = showTitle;
        }

        @Override
        public View createView(Context context) {
            View view = View.inflate(context, R.layout.normal_banner_item_pd, null);
            imageView = view.findViewById(R.id.normal_banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, String data) {
            // data is the page's image URL, loaded by Glide.
            Glide.with(context).load(data).into(imageView);
        }
    }

}
