/*
 * Binds a feed of ThreadInfoData posts into a RecyclerView, where every seventh row after the
 * first shows a topic list instead of a post card. Every row inflates the same layout, and the
 * holder switches between its normal and topic sections by visibility, using the view type fixed
 * when the holder is created. Post rows load a circular avatar and a cover image, sized either
 * from the post's stored dimensions or from the loaded drawable, and turn taps into
 * RecommentListener calls. Like state is read and written through DataHelper's user info, and all
 * topic rows share the one topicDTOList that setTopicDTOList replaces.
 */
package net.miberen.catrepair.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.library.adapter.BaseByRecyclerViewAdapter;
import me.jingbin.library.adapter.BaseByViewHolder;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.RecommentListData;
import net.miberen.catrepair.data.ThreadInfoData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.tool.NumberParseUtil;
import net.miberen.catrepair.util.UIUtil;
import net.miberen.catrepair.view.TagTextView;

public class RecommentListAdapter extends BaseByRecyclerViewAdapter<ThreadInfoData, BaseByViewHolder<ThreadInfoData>> {
    private Context context;
    /**
     * Shared by every topic row: each inner adapter receives this same reference when it is bound,
     * so topic rows bound before a later setTopicDTOList keep showing the old list until they are
     * bound again.
     */
    private List<RecommentListData.DataDTO.TopicDTO> topicDTOList = new ArrayList<>();
    /**
     * Set through setRecommentListener. The avatar, name and topic handlers call it without a null
     * check, so it must be set before those rows can be tapped.
     */
    private RecommentListener recommentListener;

    /**
     * View type codes that getItemViewType returns and that onCreateViewHolder passes on to the
     * holder constructor.
     */
    private interface ItemType {
        int EMPTY = 0;
        int NORMAL = 1;
        int TOPIC = 2;
    }

    public RecommentListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Every view type inflates the same layout, so the type is stored in the holder and binding
     * uses it to pick which section to show.
     */
    @Override
    public BaseByViewHolder<ThreadInfoData> onCreateViewHolder(ViewGroup parent, int viewType) {
        //item加载不同类型的布局
        return new ViewHolder(parent, R.layout.adapter_recommentlist,viewType);
    }

    /**
     * Rows 7, 14, 21 and so on are topic rows: 7 % 7 is 0 and 7 is not 0, so row 7 gets TOPIC. Row
     * 0 also has remainder 0 but is excluded, so it stays NORMAL like every other row.
     */
    @Override
    public int getItemViewType(int position) {
        if (position%7 == 0&&position!=0){
            return ItemType.TOPIC;
        }else{
            return ItemType.NORMAL;
        }
    }

    /**
     * A holder's type never changes after construction, because RecyclerView only reuses a holder
     * for rows of the same view type.
     */
    private class ViewHolder extends BaseByViewHolder<ThreadInfoData> {
        private int itemViewType = ItemType.NORMAL;

        ViewHolder(ViewGroup parent, int layoutId, int itemViewType) {
            super(parent, layoutId);
            this.itemViewType = itemViewType;
        }

        @Override
        protected void onBaseBindView(BaseByViewHolder<ThreadInfoData> holder, ThreadInfoData bean, int position) {
            ConstraintLayout clTypeNormal = holder.getView(R.id.cl_typeNormal);
            ImageView ivImg = holder.getView(R.id.iv_img);
            TagTextView tvTitle = holder.getView(R.id.tv_title);
            TextView tvName = holder.getView(R.id.tv_name);
            ImageView headIcon = holder.getView(R.id.head_icon);
            TextView tvDing = holder.getView(R.id.text_ding);
            TextView tvEssayLabel = holder.getView(R.id.tv_essayLabel);
            ImageView ivPlay = holder.getView(R.id.iv_play);
            ConstraintLayout clTypeTopic = holder.getView(R.id.cl_typeTopic);
            ImageView ivJumpAllTopic = holder.getView(R.id.iv_jumpAllTopic);
            RecyclerView rvTopic = holder.getView(R.id.rv_topic);
            ConstraintLayout clShenpin = holder.getView(R.id.cl_shenpin);
            TextView tvShenpinMsg = holder.getView(R.id.tv_shenpinMsg);

            // This runs before the type split, so the play icon follows the iframe URL on topic
            // rows too: it is shown only when the URL is non-null and non-empty.
            if (bean.getIframeurl() == null || "".equals(bean.getIframeurl())) {
                ivPlay.setVisibility(View.GONE);
            }else{
                ivPlay.setVisibility(View.VISIBLE);
            }

            // Post card: the normal section is shown and the topic section hidden, since the one
            // inflated layout carries both.
            if (itemViewType == ItemType.NORMAL) {
                clTypeNormal.setVisibility(View.VISIBLE);
                clTypeTopic.setVisibility(View.GONE);

                SetRoundHeadIcon(bean.getAvatar(), headIcon);
                headIcon.setOnClickListener(v -> {
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                });
                // Clears any tag left by an earlier SetPicParams load on this recycled view, so
                // that load's callback sees a different tag and drops its result instead of
                // overwriting this post's image. SetPicParams sets a fresh tag of its own when it
                // runs.
                ivImg.setTag(null);
                // The cover is shown only when the post reports at least one image and the first
                // URL is non-empty; otherwise the image view is hidden.
                if (bean.getTopimg().getTotal() > 0) {
                    if (bean.getTopimg().getPics().get(0) != null && !"".equals(bean.getTopimg().getPics().get(0))) {
                        ivImg.setVisibility(View.VISIBLE);
                        // Known dimensions with a non-zero width let SetPicParams2 size the view
                        // before loading; its height formula divides by that width. Otherwise
                        // SetPicParams sizes the view from the drawable once it has loaded.
                        if (bean.getTopimg().getSize() != null && bean.getTopimg().getSize().size() > 0 && bean.getTopimg().getSize().get(0).getWidth() != 0) {
                            SetPicParams2(bean.getTopimg().getPics().get(0), ivImg, bean.getTopimg().getSize().get(0).getWidth(), bean.getTopimg().getSize().get(0).getHeight());
                        } else {
                            SetPicParams(bean.getTopimg().getPics().get(0), ivImg);
                        }
                    } else {
                        ivImg.setVisibility(View.GONE);
                    }
                } else {
                    ivImg.setVisibility(View.GONE);
                }
                // The title text falls back to the content when the title is empty. A post with
                // hasvote 1 also gets one tag label, passed to TagTextView alongside the text.
                if (!bean.getTitle().isEmpty()) {
                    if (bean.getHasvote()==1){
                        List<String> list = new ArrayList<>();
                        list.add("投票");
                        tvTitle.setContentAndTag(bean.getTitle(),list);
                    }else{
                        tvTitle.setText(bean.getTitle());
                    }
                } else {
                    if (!bean.getContent().isEmpty()) {
                        if (bean.getHasvote()==1){
                            List<String> list = new ArrayList<>();
                            list.add("投票");
                            tvTitle.setContentAndTag(bean.getContent(),list);
                        }else{
                            tvTitle.setText(bean.getContent());
                        }
                    }
                }
                tvName.setText(bean.getUsername());
                // Type "2" posts show the essay label only when they have no video URL, and type
                // "1" posts hide it. Any other type leaves the label's visibility unchanged.
                if ("2".equals(bean.getType())){
                    if (bean.getIframeurl() != null && !"".equals(bean.getIframeurl())) {
                        tvEssayLabel.setVisibility(View.GONE);
                    }else{
                        tvEssayLabel.setVisibility(View.VISIBLE);
                    }
                }else if ("1".equals(bean.getType())){
                    tvEssayLabel.setVisibility(View.GONE);
                }
                // The like count starts from the server's positive count; the like handler below
                // then edits the displayed text directly.
                tvDing.setText(bean.getEvaluate().getPositive() + "");
                // The position is captured at bind time and handed to jumpDetail together with the
                // post id and type.
                clTypeNormal.setOnClickListener(v -> {
                    if (recommentListener!=null){
                        recommentListener.jumpDetail(bean.getId(),bean.getType(),position);
                    }
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                });

                // The icon reflects the locally stored like status for category 1 and this post
                // id, not the server count.
                if (DataHelper.getInstance().getUserinfo().isFindLikeStatus(1, bean.getId())) {
                    tvDing.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.new_square_ding1), null, null, null);
                } else {
                    tvDing.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.new_square_ding2), null, null, null);
                }
                // A non-empty token counts as logged in. Without one, the tap only asks the
                // listener to log in and nothing else changes.
                tvDing.setOnClickListener(v -> {
                    if (!DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                        if (DataHelper.getInstance().getUserinfo().isFindLikeStatus(1, bean.getId())) {//取消点赞
                            tvDing.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.new_square_ding2), null, null, null);
                            bean.setPositive(false);
                            if (recommentListener != null) {
                                recommentListener.clickZan(bean.getId(), "del");
                            }
                            DataHelper.getInstance().getUserinfo().RemoveLikeStatus(1, bean.getId());
                            // The count is re-read from the TextView rather than from the bean,
                            // with unparsable text treated as 0, and it never goes below 0: "12"
                            // becomes "11", while "0" stays "0".
                            int ding = NumberParseUtil.parseInt(tvDing.getText().toString(), 0);
                            if (ding > 0) {
                                ding--;
                                tvDing.setText(ding + "");
                            }
                        } else {
                            tvDing.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.new_square_ding1), null, null, null);
                            DataHelper.getInstance().getUserinfo().AddLikeStatus(1, bean.getId());
                            bean.setPositive(true);
                            if (recommentListener != null) {
                                recommentListener.clickZan(bean.getId(), "positive");
                            }
                            // The like path mirrors the unlike path: the local status is added,
                            // the listener gets "positive", and the shown count goes up by one,
                            // e.g. "12" becomes "13".
                            int ding = NumberParseUtil.parseInt(tvDing.getText().toString(), 0);
                            ding++;
                            tvDing.setText(ding + "");
                        }
                    } else {
                        if (recommentListener != null) {
                            recommentListener.login();
                        }
                    }
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                });
                // A View holds only one click listener, so this replaces the tracking-only one set
                // above. Avatar taps and name taps both report the uid and anonymity values.
                headIcon.setOnClickListener(v -> {
                    recommentListener.clickUserHead(bean.getUid(),bean.getAnonymity());
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                });
                tvName.setOnClickListener(v -> {
                    recommentListener.clickUserHead(bean.getUid(),bean.getAnonymity());
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                });
                // The review panel is hidden in both branches; its text is still filled in
                // whenever a value exists.
                if (bean.getShenping() != null && !"".equals(bean.getShenping())){
                    clShenpin.setVisibility(View.GONE);
                    tvShenpinMsg.setText(bean.getShenping());
                }else{
                    clShenpin.setVisibility(View.GONE);
                }
            } else if (itemViewType == 2) {
                clTypeNormal.setVisibility(View.GONE);
                clTypeTopic.setVisibility(View.VISIBLE);
                rvTopic.setLayoutManager(new LinearLayoutManager(context));
                RecommentTopicAdapter recommentTopicAdapter = new RecommentTopicAdapter();
                // Topic taps forward the topic's id and name to jumpTopicId.
                recommentTopicAdapter.setTopicListener(new RecommentTopicAdapter.TopicListener() {
                    @Override
                    public void clickTopic(int id, String name) {
                        recommentListener.jumpTopicId(id,name);
                    }
                });
                // Both the arrow and the whole topic section open the full topic list.
                ivJumpAllTopic.setOnClickListener(v -> {
                    recommentListener.jumpAllTopic();
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                });
                clTypeTopic.setOnClickListener(v -> {
                    recommentListener.jumpAllTopic();
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                });
                // Decorations pile up on a RecyclerView and this branch runs on every rebind, so
                // the spacing is added only once per inner list. It gives each topic an 11dp
                // bottom gap.
                if (rvTopic.getItemDecorationCount() == 0) {
                    rvTopic.addItemDecoration(new RecyclerView.ItemDecoration() {
                        final int space = UIUtil.dip2px(context, 11);

                        @Override
                        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                            outRect.bottom = space;
                        }
                    });
                }
                // The list is set before setAdapter, so the inner list's first layout already
                // counts its items.
                recommentTopicAdapter.setTopicDTOList(topicDTOList);
                rvTopic.setAdapter(recommentTopicAdapter);
            }
        }
    }

    /**
     * Sizes the cover from the loaded drawable. The width is half of (screen width minus 40dp),
     * the height keeps the drawable's aspect ratio, and the height is capped at a third of the
     * screen height.
     */
    private void SetPicParams(String url, final ImageView view) {
        RequestOptions options = new RequestOptions()
                .priority(Priority.HIGH)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.ic_error);
        // A fresh token is made per call. The callback compares it with the view's current tag, so
        // a result for a view that has since been rebound or given a new load is ignored.
        final Object loadTag = new Object();
        view.setTag(loadTag);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        if (view.getTag() != loadTag) {
                            return;
                        }

                        Drawable drawable = resource;
                        int drawableWidth = drawable.getIntrinsicWidth();
                        int drawableHeight = drawable.getIntrinsicHeight();
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        // The context must be an Activity here, because it is cast to reach the
                        // window manager; any other context throws ClassCastException.
                        DisplayMetrics dm = new DisplayMetrics();
                        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
                        int width = (dm.widthPixels - UIUtil.dip2px(context, 40)) / 2;//parentView的填充宽度
                        int height = drawableHeight * width / drawableWidth;//parentView的填充高度
                        // When the cap applies, only the height is set and the width keeps its
                        // previous value. For example, on a 1080x1920 screen with 40dp at 120px,
                        // the width is (1080-120)/2 = 480; a 400x1200 drawable then gives
                        // 1200*480/400 = 1440, which is above 640, so the height becomes 640.
                        if (height > dm.heightPixels / 3) {
                            layoutParams.height = dm.heightPixels / 3;
                        } else {
                            layoutParams.height = height;
                            layoutParams.width = width;
                        }
                        view.setImageDrawable(resource);
                        view.setLayoutParams(layoutParams);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                    }
                });
    }

    /**
     * Uses the same sizing as SetPicParams but from caller-supplied dimensions, so the layout is
     * set before the load and Glide loads straight into the view. The width must be non-zero
     * because it is the divisor.
     */
    private void SetPicParams2(String url, final ImageView view, int width, int height) {
        RequestOptions options = new RequestOptions()
                .priority(Priority.HIGH)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.ic_error);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        int parentViewPicWidth = (dm.widthPixels - UIUtil.dip2px(context, 40)) / 2;//parentView的填充宽度
        // For example, an 800x600 image with a 480px target width gives 600*480/800 = 360. That is
        // under the 640 cap of a 1920px-tall screen, so the view becomes 480x360; integer division
        // truncates any remainder.
        int parentViewPicHeight = height * parentViewPicWidth / width;//parentView的填充高度
        if (parentViewPicHeight > dm.heightPixels / 3) {
            layoutParams.height = dm.heightPixels / 3;
        } else {
            layoutParams.height = parentViewPicHeight;
            layoutParams.width = parentViewPicWidth;
        }
        view.setLayoutParams(layoutParams);
        Glide.with(context).load(url).into(view);
    }
    //加载圆形头像
    private void SetRoundHeadIcon(String url, final ImageView iv) {
        // CircleCrop is applied as a bitmap transform, so the avatar is cropped to a circle before
        // it is shown.
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(iv);
    }

    /*
    InSampleSize 按照一定比例大小显示图片，节约内存，是压缩图片最主要的办法，InSampleSize的最小值为1，
    即不压缩。
    */
    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {

        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        // Starts at 1, meaning no downscaling, and stays at 1 when the image already fits within
        // the requested size.
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            // 取实际宽高的一半
            final int heightRatio = (height / 2);
            final int widthRatio = (width / 2);
            // 选择宽和高中最小的比率作为inSampleSize的值，这样可以保证最终图片的宽和高
            // 一定都会大于等于目标的宽和高。
            while (heightRatio / inSampleSize >= reqHeight && widthRatio / inSampleSize >= reqWidth) {
                // Doubling keeps the value a power of two. For example, a 2000x1000 image with a
                // 200x100 request gives halves of 1000 and 500; the loop goes 1, 2, 4, 8 and stops
                // when 1000/8 = 125 falls below 200. It returns 8, and the decoded 250x125 bitmap
                // still covers the request.
                inSampleSize = inSampleSize * 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Decodes a resource in two passes. The first only fills outWidth and outHeight, which
     * calculateInSampleSize reads; the second decodes the pixels at the chosen sample size.
     */
    public Bitmap decodeSampledBitmapFromResource(Resources res, int resId, int reqWidth, int reqHeight) {

        // 首先解码图像的大小，不负责载入
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);

        // 计算inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        // 按计算好的比率，载入
        options.inJustDecodeBounds = false;

        return BitmapFactory.decodeResource(res, resId, options);
    }

    /**
     * Replaces the shared topic list without notifying the adapter; topic rows pick up the new
     * list when they are next bound.
     */
    public void setTopicDTOList(List<RecommentListData.DataDTO.TopicDTO> topicDTOList) {
        this.topicDTOList = topicDTOList;
    }

    /**
     * Callbacks for row taps. clickZan receives "positive" when a like is added and "del" when one
     * is removed, and jumpDetail gets the adapter position captured at bind time.
     */
    public interface RecommentListener{
        void jumpDetail(String id,String type,int position);
        void jumpTopicId(int id,String name);
        void jumpAllTopic();
        void clickZan(String id,String type);
        void login();
        void clickUserHead(String uid,String anonymity);
    }

    public RecommentListener getRecommentListener() {
        return recommentListener;
    }

    public void setRecommentListener(RecommentListener recommentListener) {
        this.recommentListener = recommentListener;
    }
}
