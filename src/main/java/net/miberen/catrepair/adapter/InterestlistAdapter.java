/*
 * Binds post entries (ThreadInfoData) into a RecyclerView list that uses one row layout, and sends
 * every user action to an OnItemClickListener supplied through setListener. onBaseBindView fills
 * each recycled row on every bind: the author header with avatar, name and level badge; the title;
 * HTML content with inline images; image thumbnails chosen by post type and image count; the game
 * label; topic chips or a clock-in card; time, reply count and like buttons. Like state for the
 * post and for its attached shenping entry is read from and written to the DataHelper user-info
 * singleton, and the displayed counts are changed locally. HTML content goes through
 * parseImageSizes and GlideImageGetter. The getter returns URLDrawable placeholders sized up
 * front, Glide fills them asynchronously, and the text is then set again so the images show.
 */
package net.miberen.catrepair.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.jingbin.library.adapter.BaseByRecyclerViewAdapter;
import me.jingbin.library.adapter.BaseByViewHolder;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.ThreadInfoData;
import net.miberen.catrepair.data.topic.TopicData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.tool.NumberParseUtil;
import net.miberen.catrepair.util.TopicUtils;
import net.miberen.catrepair.util.UIUtil;
import net.miberen.catrepair.util.UtilURL;
import net.miberen.catrepair.view.CornerImageView;
import net.miberen.catrepair.view.FlowLayout;
import net.miberen.catrepair.view.GlideRoundTransform;
import net.miberen.catrepair.view.OnDoubleClickListener;
import net.miberen.catrepair.view.ProjectionConstraintLayout;
import net.miberen.catrepair.view.TagTextView;
import net.miberen.catrepair.view.publictest.CircleProgressView;

/**
 * Each row is the same adapter_interestlist layout, and each bind shows, hides or resets every
 * conditional section so that a recycled row does not keep state from a previous item.
 */
public class InterestlistAdapter extends BaseByRecyclerViewAdapter<ThreadInfoData, BaseByViewHolder<ThreadInfoData>> {

    /**
     * Used for resources, dimension lookups, layout inflation and Glide requests, including from
     * the inner classes and click callbacks.
     */
    private Context context;

    /**
     * May stay null. Every call site checks it before use, so without a listener a click only
     * changes local UI and tracking.
     */
    private InterestlistAdapter.OnItemClickListener listener;

    /**
     * Callbacks raised by row clicks. The adapter does no navigation or networking of its own and
     * leaves that to the implementer.
     */
    public interface OnItemClickListener {
        void ClickUser(String uid);

        void clickGame(String gameId);

        void clickTopic(TopicData topicData);

        /**
         * The position is the index passed to onBaseBindView when the row was bound, captured by
         * the click handler.
         */
        void OpenPost(String id, String type, int position);

        /**
         * The adapter calls this with praise 2, source "3" for the post itself or "1" for the
         * shenping entry, the matching id, and opt "del" when removing a like or "positive" when
         * adding one.
         */
        void PraiseClick(int praise, String source, String item_id, String opt);

        void OpenInfocenter(String uid, String nickname, String avatar, String grade);

        void OpenZone(String uid, String nickname, String avatar, String grade);

        void SharePost(String id, String uid, String title);

        void clickShare(ThreadInfoData threadInfoData);

        /**
         * Requested when a like button is tapped while the stored user token is empty.
         */
        void login();
    }

    public InterestlistAdapter(Context context) {
        this.context = context;
    }

    /**
     * The click handlers read the field when a click happens, not at bind time, so a listener set
     * later also applies to rows that are already bound.
     */
    public void setListener(InterestlistAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
    

    @Override
    public BaseByViewHolder<ThreadInfoData> onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type argument is ignored, so every row is created from the same layout.
        return new ViewHolder(viewGroup, R.layout.adapter_interestlist);
    }

    /**
     * Holds no fields of its own. Views are looked up by id from the holder on each bind.
     */
    private class ViewHolder extends BaseByViewHolder<ThreadInfoData> {
        ViewHolder(ViewGroup parent,int layoutId){
            super(parent,layoutId);
        }
        /**
         * Runs for every bind of a recycled row. The visibility and text of each section is set on
         * each path, so the order of the sections does not matter, but a new section must set its
         * own state in both branches.
         */
        @Override
        protected void onBaseBindView(BaseByViewHolder<ThreadInfoData> holder, ThreadInfoData data, int i) {
            ImageView imageuser = holder.getView(R.id.head_icon);
            TextView textName = holder.getView(R.id.nickname);
            TextView tv_time = holder.getView(R.id.tv_time);
            ImageView image_ok = holder.getView(R.id.image_ok);
            TagTextView article_title = holder.getView(R.id.article_title);
            ImageView iv_gameImage = holder.getView(R.id.iv_gameImage);
            TextView tv_gameName = holder.getView(R.id.tv_gameName);
            ImageView iv_topicImage = holder.getView(R.id.iv_topicImage);
            TextView tv_topicName = holder.getView(R.id.tv_topicName);
            TagTextView tw_bottom = holder.getView(R.id.tv_msg);
            ConstraintLayout cl_showImg = holder.getView(R.id.cl_showImg);
            CornerImageView civ_simple = holder.getView(R.id.civ_simple);
            ConstraintLayout cl_threeImage = holder.getView(R.id.cl_threeImage);
            CornerImageView civ_first = holder.getView(R.id.civ_first);
            CornerImageView civ_second = holder.getView(R.id.civ_second);
            CornerImageView civ_three = holder.getView(R.id.civ_three);
            ConstraintLayout cl_imageNum = holder.getView(R.id.cl_imageNum);
            TextView tv_imageNum = holder.getView(R.id.tv_imageNum);
            LinearLayout layout_dc = holder.getView(R.id.layout_dc);
            TextView text_ding = holder.getView(R.id.text_ding);
            TextView text_cai = holder.getView(R.id.text_cai);
            TextView text_share = holder.getView(R.id.text_share);
            TextView comment_count = holder.getView(R.id.comment_count);
            ConstraintLayout cl_gameLabel = holder.getView(R.id.cl_gameLabel);
            TextView tv_userGrade = holder.getView(R.id.tv_userGrade);
            ConstraintLayout cl_clockInTag = holder.getView(R.id.cl_clockInTag);
            TextView tv_clockInTag = holder.getView(R.id.tv_clockInTag);
            ConstraintLayout cl_tag = holder.getView(R.id.cl_tag);
            ConstraintLayout cl_clickInGame = holder.getView(R.id.cl_clickInGame);
            ProjectionConstraintLayout pl_img = holder.getView(R.id.pl_img);
            View view_img = holder.getView(R.id.view_img);
            CornerImageView civ_clockIn = holder.getView(R.id.civ_clockIn);
            TextView tv_clockIn_gameStatus = holder.getView(R.id.tv_clockIn_gameStatus);
            TextView tv_clockIn_gameName = holder.getView(R.id.tv_clockIn_gameName);
            TextView tv_playTime = holder.getView(R.id.tv_playTime);
            ConstraintLayout cl_shenpin = holder.getView(R.id.cl_shenpin);
            TextView tv_shenpinMsg = holder.getView(R.id.tv_shenpinMsg);
            TextView text_ding_shenpin = holder.getView(R.id.text_ding_shenpin);
            ConstraintLayout cl_publicTestScore = holder.getView(R.id.cl_publicTestScore);
            CornerImageView civ_publicTest = holder.getView(R.id.civ_publicTest);
            ConstraintLayout cl_publicTest_scoreMsg = holder.getView(R.id.cl_publicTest_scoreMsg);
            TextView tv_publicTest_scoreNum = holder.getView(R.id.tv_publicTest_scoreNum);
            TextView tv_publicTest_scorePoint = holder.getView(R.id.tv_publicTest_scorePoint);
            TextView tv_publicTestMsg = holder.getView(R.id.tv_publicTestMsg);
            CircleProgressView pv_publicTest = holder.getView(R.id.pv_publicTest);
            FlowLayout fl_topicContainer = holder.getView(R.id.fl_topicContainer);
            View view_line = holder.getView(R.id.view_line);
            ConstraintLayout consLayout = holder.getView(R.id.consLayout);
            // The layout params are changed in place and set again only when a margin actually
            // differs. This avoids requesting a new layout on every bind.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) consLayout.getLayoutParams();
            int smallMargin = context.getResources().getDimensionPixelOffset(R.dimen.dp_7);
            // The first row gets no top gap and every other row gets dp_7. For example, position 0
            // gives top 0 and bottom dp_7, and position 3 gives dp_7 for both.
            int newTopMargin = (i == 0) ? 0 : smallMargin;
            if (layoutParams.topMargin != newTopMargin || layoutParams.bottomMargin != smallMargin) {
                layoutParams.topMargin = newTopMargin;
                layoutParams.bottomMargin = smallMargin;
                consLayout.setLayoutParams(layoutParams);
            }
            // A tap on the whole card opens the post with the id, type and bind position captured
            // here.
            consLayout.setOnClickListener(new OnDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (listener != null) {
                        listener.OpenPost(data.getId(),data.getType(),i);
                    }
                }
            });
            // The avatar is loaded with a circle crop (see SetRoundHeadIcon).
            SetRoundHeadIcon(data.getAvatar(), imageuser);
            imageuser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.ClickUser(data.getUid());
                    }
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                }
            });
            // The game label sends getOdayid() to clickGame, not the forum id or game name that
            // the label text comes from.
            cl_gameLabel.setOnClickListener(v -> {
                if (listener != null) {
                    listener.clickGame(data.getOdayid());
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });

            // A null nickname is replaced by an empty string so that a recycled row does not keep
            // the previous author's name.
            textName.setText(data.getNickname() != null ? data.getNickname() : "");
            textName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.ClickUser(data.getUid());
                    }
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                }
            });
            //身份标识
            if (data.getGrade() != null && !"".equals(data.getGrade())) {
                // A level badge appears only when a grade is present and anonymity is not "1".
                // Anonymous posts hide it even when a grade exists.
                if ("1".equals(data.getAnonymity())) {
                    tv_userGrade.setVisibility(View.GONE);
                } else {
                    tv_userGrade.setVisibility(View.VISIBLE);
                    tv_userGrade.setText("Lv." + data.getGrade());
                    // Sets the badge colour and background from the numeric grade range. The text
                    // prefix "Lv." is set just above.
                    setGradeShow(data.getGrade(), tv_userGrade);
                }
            } else {
                tv_userGrade.setVisibility(View.GONE);
            }

            //标题信息
            if (data.getTitle() != null && !data.getTitle().isEmpty()) {
                article_title.setVisibility(View.VISIBLE);
                article_title.setText(data.getTitle());
            } else {
                article_title.setVisibility(View.GONE);
            }
            //详情信息
            if (data.getContent() != null && !data.getContent().isEmpty()) {
                tw_bottom.setVisibility(View.VISIBLE);
                // When hasvote is 1, a tag is put before the content and drawn as an image span by
                // setContentAndTagWithHtml. Otherwise the content is converted on its own.
                if (data.getHasvote() == 1) {
                    List<String> tags = new ArrayList<>();
                    tags.add("投票");
                    setContentAndTagWithHtml(tw_bottom, data.getContent(), tags);
                } else {
                    Spanned spanned = getHtmlSpanned(tw_bottom, data.getContent());
                    tw_bottom.setText(spanned);
                }
            } else {
                tw_bottom.setVisibility(View.GONE);
            }
            //众测评分
            cl_publicTestScore.setVisibility(View.GONE);

            //帖子类型
            if ("1".equals(data.getType())) {
                // total comes from getTotal(), not from the size of the pics list. An entry
                // missing from pics loads as an empty URL.
                int total = 0;
                if (data.getTopimg() != null) {
                    total = data.getTopimg().getTotal();
                }
                cl_publicTestScore.setVisibility(View.GONE);
                // Example: total 5 takes the last branch, which shows the first three thumbnails
                // plus a count label reading "5张". Total 2 shows two thumbnails, and total 1 shows
                // one large image.
                if (total == 0) {//无图
                    cl_showImg.setVisibility(View.GONE);
                } else if (total == 1) { //单图
                    // For a single image, an empty or missing first URL hides the whole image area
                    // instead of showing an empty frame.
                    String url = "";
                    if (data.getTopimg() != null && data.getTopimg().getPics() != null && !data.getTopimg().getPics().isEmpty()) {
                        url = data.getTopimg().getPics().get(0);
                    }
                    if ("".equals(url)) {
                        cl_showImg.setVisibility(View.GONE);
                        civ_simple.setVisibility(View.GONE);
                        cl_threeImage.setVisibility(View.GONE);
                    } else {
                        cl_showImg.setVisibility(View.VISIBLE);
                        civ_simple.setVisibility(View.VISIBLE);
                        cl_threeImage.setVisibility(View.GONE);
                        // pictype 2 selects the rectangular placeholder and error image for the
                        // large single image.
                        SetPicParams(url, civ_simple, 2);
                    }
                } else if (total > 1) {  //多图
                    cl_showImg.setVisibility(View.VISIBLE);
                    civ_simple.setVisibility(View.GONE);
                    cl_threeImage.setVisibility(View.VISIBLE);
                    civ_first.setVisibility(View.VISIBLE);
                    civ_second.setVisibility(View.VISIBLE);
                    if (total == 2) {
                        // INVISIBLE keeps the third slot's space in the layout, unlike GONE, so
                        // two images take the same positions they would in a row of three.
                        civ_three.setVisibility(View.INVISIBLE);
                        cl_imageNum.setVisibility(View.GONE);
                        // picAt returns an empty string for an index past the end of pics, so a
                        // total larger than the list still loads each slot.
                        SetPicParams(picAt(data, 0), civ_first, 1);
                        SetPicParams(picAt(data, 1), civ_second, 1);
                    } else if (total == 3) {
                        civ_three.setVisibility(View.VISIBLE);
                        cl_imageNum.setVisibility(View.GONE);
                        SetPicParams(picAt(data, 0), civ_first, 1);
                        SetPicParams(picAt(data, 1), civ_second, 1);
                        SetPicParams(picAt(data, 2), civ_three, 1);
                    } else {
                        civ_three.setVisibility(View.VISIBLE);
                        cl_imageNum.setVisibility(View.VISIBLE);
                        SetPicParams(picAt(data, 0), civ_first, 1);
                        SetPicParams(picAt(data, 1), civ_second, 1);
                        SetPicParams(picAt(data, 2), civ_three, 1);
                        tv_imageNum.setText(total + "张");
                    }
                }
            } else if ("2".equals(data.getType())) {
                // Type "2" posts show at most one large image whatever the total, and may add the
                // score overlay when the topics qualify.
                int total = 0;
                if (data.getTopimg() != null) {
                    total = data.getTopimg().getTotal();
                }

                if (total == 0) {//无图
                    cl_showImg.setVisibility(View.GONE);
                    cl_publicTestScore.setVisibility(View.GONE);
                } else {  //单图
                    String url = "";
                    if (data.getTopimg() != null && data.getTopimg().getPics() != null && !data.getTopimg().getPics().isEmpty()) {
                        url = data.getTopimg().getPics().get(0);
                    }
                    if ("".equals(url)) {
                        cl_showImg.setVisibility(View.GONE);
                        civ_simple.setVisibility(View.GONE);
                        cl_threeImage.setVisibility(View.GONE);
                        cl_publicTestScore.setVisibility(View.GONE);
                    } else {
                        cl_showImg.setVisibility(View.VISIBLE);
                        civ_simple.setVisibility(View.VISIBLE);
                        cl_threeImage.setVisibility(View.GONE);
                        // url is non-empty only when pics had at least one element, so this get(0)
                        // reads the same entry that was checked.
                        SetPicParams(data.getTopimg().getPics().get(0), civ_simple, 2);
                        List<TopicData> topics = data.getTopic();
                        //是否显示/隐藏洲饭测评
                        boolean zhongceTopicVisibility = TopicUtils.hasZhongceTopic(topics);
                        if (zhongceTopicVisibility) {
                            cl_publicTestScore.setVisibility(View.VISIBLE);
                            tv_publicTest_scoreNum.setText(data.getCtscore() + "");
                            // The progress is the score times ten. For example, a score of 8 gives
                            // 80.
                            pv_publicTest.setProgress(data.getCtscore() * 10);
                            // The gradient colours and the stroke width of 7dp, converted to
                            // pixels, are applied on every bind that shows the overlay.
                            pv_publicTest.setGradientColors(Color.parseColor("#0062ff"), Color.parseColor("#00235c"));
                            pv_publicTest.setStrokeWidth(UIUtil.dip2px(context, 7));
                        } else {
                            cl_publicTestScore.setVisibility(View.GONE);
                        }
                    }
                }
            }

            //游戏信息
            if (data.getForumid() != null && !"".equals(data.getForumid()) && !"0".equals(data.getForumid())) {
                cl_gameLabel.setVisibility(View.VISIBLE);
                view_line.setVisibility(View.VISIBLE);
                tv_gameName.setText(data.getForumname());
            } else {
                if (data.getGname() != null && !"".equals(data.getGname())) {
                    cl_gameLabel.setVisibility(View.VISIBLE);
                    view_line.setVisibility(View.VISIBLE);
                    tv_gameName.setText(data.getGname());
                } else {
                    cl_gameLabel.setVisibility(View.GONE);
                    view_line.setVisibility(View.GONE);
                }
            }
            //话题信息
            if (data.getTopic() != null && !data.getTopic().isEmpty()) {
                // Clock-in topics replace the chip row with a tag showing the first topic's title
                // and a game card showing the game name, cover, play status and play time.
                if (TopicUtils.isClockInTopic(data.getTopic())) {
                    fl_topicContainer.setVisibility(View.GONE);
                    cl_clockInTag.setVisibility(View.VISIBLE);
                    cl_tag.setVisibility(View.VISIBLE);
                    // The outer check already ensures the list is non-empty. Here only a null
                    // first element is skipped.
                    if (data.getTopic().size() > 0 && data.getTopic().get(0) != null) {
                        TopicData topicData = data.getTopic().get(0);
                        tv_clockInTag.setText(topicData.getTitle());
                    }
                    cl_clickInGame.setVisibility(View.VISIBLE);
                    tv_clockIn_gameName.setText(data.getGname());
                    if (data.getGimg() != null && !"".equals(data.getGimg())) {
                        pl_img.setVisibility(View.VISIBLE);
                        // The game cover is loaded without options. Its frame and overlay view are
                        // hidden when gimg is missing.
                        Glide.with(context).load(data.getGimg()).into(civ_clockIn);
                        view_img.setVisibility(View.VISIBLE);
                    } else {
                        pl_img.setVisibility(View.GONE);
                        view_img.setVisibility(View.GONE);
                    }

                    // Play status "1" to "4" each map to a status label. Any other value sets no
                    // text.
                    if ("1".equals(data.getPlaystatus())) {
                        tv_clockIn_gameStatus.setText("正在玩");
                    } else if ("2".equals(data.getPlaystatus())) {
                        tv_clockIn_gameStatus.setText("已通关");
                    } else if ("3".equals(data.getPlaystatus())) {
                        tv_clockIn_gameStatus.setText("全成就");
                    } else if ("4".equals(data.getPlaystatus())) {
                        tv_clockIn_gameStatus.setText("已放弃");
                    }
                    // Play time is shown with an hours suffix. A null value shows an empty string.
                    tv_playTime.setText(data.getPlaytime() != null ? data.getPlaytime() + "小时" : "");
                } else {
                    // Existing chips are removed first, because a recycled row would otherwise add
                    // a new set after the old one on each bind.
                    fl_topicContainer.removeAllViews();
                    // Null topics are skipped, so the number of chips can be smaller than the
                    // topic list.
                    for (TopicData topicData : data.getTopic()) {
                        if (topicData == null) {
                            continue;
                        }
                        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_topic_item_list, fl_topicContainer, false);
                        ConstraintLayout cl_topicItem = itemView.findViewById(R.id.cl_topicItem);
                        TextView tv_itemTopicName = itemView.findViewById(R.id.tv_topicName);
                        tv_itemTopicName.setText(topicData.getTitle());
                        // The TopicData is stored as the view's tag so that the FlowLayout click
                        // handler below can recover it from the clicked view without keeping a
                        // separate list.
                        itemView.setTag(topicData);
                        fl_topicContainer.addView(cl_topicItem);
                    }
                    cl_clickInGame.setVisibility(View.GONE);
                    cl_clockInTag.setVisibility(View.GONE);
                    cl_tag.setVisibility(View.GONE);
                    fl_topicContainer.setVisibility(View.VISIBLE);
                    // A chip click is ignored when the view or context is null, the tag is not a
                    // TopicData, or the topic id is null or empty. Only valid topics reach
                    // clickTopic.
                    fl_topicContainer.setOnItemClickListener(new FlowLayout.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            if (view == null || context == null) {
                                return;
                            }
                            Object tag = view.getTag();
                            if (!(tag instanceof TopicData)) {
                                return;
                            }
                            TopicData topicData = (TopicData) tag;
                            if (topicData == null || topicData.getId() == null || "".equals(topicData.getId())) {
                                return;
                            }
                            if (listener != null) {
                                listener.clickTopic(topicData);
                            }
                        }
                    });

                }
            } else {
                // With no topics, the chip row and both clock-in views are hidden.
                fl_topicContainer.setVisibility(View.GONE);
                cl_clockInTag.setVisibility(View.GONE);
                cl_tag.setVisibility(View.GONE);
                cl_clickInGame.setVisibility(View.GONE);
            }

            // getShortInterval is called twice, once for the null test and once for the text. A
            // null result shows an empty string.
            tv_time.setText(UtilURL.getShortInterval(data.getCeil()) != null ? UtilURL.getShortInterval(data.getCeil()) : "");
            comment_count.setText(data.getReplies() != null ? data.getReplies() : "");
            // Without an evaluate object the like count shows 0.
            int likecount = (data.getEvaluate() != null ? data.getEvaluate().getPositive() : 0);
            text_ding.setText(likecount + "");

            text_share.setOnClickListener(new OnDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (listener != null) {
                        listener.clickShare(data);
                    }
                }
            });

            // Like state comes from the local store. Kind 1 is keyed by post id and kind 2 by
            // shenping entity id, and the filled or empty icon is chosen from it.
            if (DataHelper.getInstance().getUserinfo().isFindLikeStatus(1, data.getId())) {
                Drawable drawable = context.getResources().getDrawable(R.mipmap.new_square_ding1);
                text_ding.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            } else {
                Drawable drawable = context.getResources().getDrawable(R.mipmap.new_square_ding2);
                text_ding.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
            // A tap with a non-empty token toggles the like. It swaps the icon, updates the local
            // store, notifies the listener and changes the shown count at once, without waiting
            // for any server reply. With an empty token it only asks the listener to log in.
            text_ding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                        if (DataHelper.getInstance().getUserinfo().isFindLikeStatus(1, data.getId())) {
                            Drawable drawable = context.getResources().getDrawable(R.mipmap.new_square_ding2);
                            text_ding.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                            DataHelper.getInstance().getUserinfo().RemoveLikeStatus(1, data.getId());
                            if (listener != null) {
                                listener.PraiseClick(2, "3", data.getId(), "del");
                            }
                            try {
                                // The count is parsed from the text currently on screen, not from
                                // the model, so repeated taps build on the last shown value. For
                                // example, "12" becomes "11" when a like is removed, and a count
                                // of 0 is never decremented.
                                int value = NumberParseUtil.parseInt(text_ding.getText().toString(), 0);
                                if (value > 0) {
                                    text_ding.setText((value - 1) + "");
                                }
                            } catch (Exception e) {
                            }
                        } else {
                            Drawable drawable = context.getResources().getDrawable(R.mipmap.new_square_ding1);
                            text_ding.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                            DataHelper.getInstance().getUserinfo().AddLikeStatus(1, data.getId());
                            if (listener != null) {
                                listener.PraiseClick(2, "3", data.getId(), "positive");
                            }
                            try {
                                // NumberParseUtil.parseInt is passed 0 here as well. If that value
                                // comes back for unparsable text, adding a like shows "1".
                                int value = NumberParseUtil.parseInt(text_ding.getText().toString(), 0);
                                text_ding.setText((value + 1) + "");
                            } catch (Exception e) {
                            }
                        }
                    } else {
                        if (listener != null) {
                            listener.login();
                        }
                    }
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                }
            });

            // The shenping block appears when its text is non-empty. Its like button appears only
            // when shenpingzan is non-null, and it is keyed by that object's entity id.
            if (data.getShenping() != null && !"".equals(data.getShenping())) {
                cl_shenpin.setVisibility(View.VISIBLE);
                tv_shenpinMsg.setText(data.getShenping());
                if (data.getShenpingzan() != null) {
                    text_ding_shenpin.setVisibility(View.VISIBLE);
                    // The null test here repeats the enclosing check, so the count always comes
                    // from getEvaluate().
                    int zannum = (data.getShenpingzan() != null ? data.getShenpingzan().getEvaluate() : 0);
                    text_ding_shenpin.setText(zannum + "");

                    // Kind 2 keeps shenping likes apart from post likes, which use kind 1, in the
                    // same local store.
                    if (DataHelper.getInstance().getUserinfo().isFindLikeStatus(2, data.getShenpingzan().getEntityid())) {
                        Drawable drawable = context.getResources().getDrawable(R.mipmap.new_square_ding1);
                        text_ding_shenpin.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    } else {
                        Drawable drawable = context.getResources().getDrawable(R.mipmap.new_square_ding2);
                        text_ding_shenpin.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    }
                    // Same toggle flow as the post's like button, but with kind 2, the entity id
                    // and source "1" sent to PraiseClick.
                    text_ding_shenpin.setOnClickListener(v -> {
                        if (!DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                            if (DataHelper.getInstance().getUserinfo().isFindLikeStatus(2, data.getShenpingzan().getEntityid())) {
                                Drawable drawable = context.getResources().getDrawable(R.mipmap.new_square_ding2);
                                text_ding_shenpin.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                                DataHelper.getInstance().getUserinfo().RemoveLikeStatus(2, data.getShenpingzan().getEntityid());
                                if (listener != null) {
                                    listener.PraiseClick(2, "1", data.getShenpingzan().getEntityid(), "del");
                                }
                                int value = 0;
                                try {
                                    value = NumberParseUtil.parseInt(text_ding_shenpin.getText().toString(), 0);
                                    if (value > 0) {
                                        text_ding_shenpin.setText((value - 1) + "");
                                    }
                                } catch (Exception e) {
                                }
                            } else {
                                Drawable drawable = context.getResources().getDrawable(R.mipmap.new_square_ding1);
                                text_ding_shenpin.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                                DataHelper.getInstance().getUserinfo().AddLikeStatus(2, data.getShenpingzan().getEntityid());
                                if (listener != null) {
                                    listener.PraiseClick(2, "1", data.getShenpingzan().getEntityid(), "positive");
                                }
                                int value = 0;
                                try {
                                    value = NumberParseUtil.parseInt(text_ding_shenpin.getText().toString(), 0);
                                    text_ding_shenpin.setText((value + 1) + "");
                                } catch (Exception e) {
                                }
                            }
                        } else {
                            if (listener != null) {
                                listener.login();
                            }
                        }
                        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                    });
                } else {
                    text_ding_shenpin.setVisibility(View.GONE);
                }
            } else {
                cl_shenpin.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Requires getTopimg() to be non-null. Callers reach it only when total > 1, which can only be
     * read from a non-null topimg. A null pics list or an index past its end gives an empty
     * string.
     */
    private String picAt(ThreadInfoData data, int index) {
        List<String> pics = data.getTopimg().getPics();
        return pics != null && index < pics.size() ? pics.get(index) : "";
    }

    //加载圆角图片
    private void SetPicParams(String url, ImageView holder, int pictype) {

        // Both picture types use the same rounded-corner transform, built with 10, high priority,
        // no disk cache and no crossfade. Only the placeholder and error images differ.
        GlideRoundTransform roundTransform = new GlideRoundTransform(context, 10);
        RequestOptions options = new RequestOptions();
        // pictype 1 is used for grid thumbnails with the ic_error image. Any other value is used
        // for the large single image with ic_error_rectangle.
        if (pictype == 1) {
            options.placeholder(R.mipmap.ic_error).priority(Priority.HIGH)
                    .dontAnimate().diskCacheStrategy(DiskCacheStrategy.NONE).transform(roundTransform).error(R.mipmap.ic_error);
        } else {
            options.placeholder(R.mipmap.ic_error_rectangle).priority(Priority.HIGH)
                    .dontAnimate().diskCacheStrategy(DiskCacheStrategy.NONE).transform(roundTransform).error(R.mipmap.ic_error_rectangle);

        }
        Glide.with(context).load(url).apply(options).into(holder);
    }

    //加载圆形头像
    private void SetRoundHeadIcon(String url, ImageView Pic) {
        // The circle crop is applied as a bitmap transform, so avatars of any aspect ratio come
        // out round.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop());
        Glide.with(context).load(url).apply(requestOptions).into(Pic);
    }

    //用户等级的显示
    private void setGradeShow(String grade, TextView info_grade) {
        // Each range is a separate if, and the ranges do not overlap, so exactly one style
        // applies. The bands are ≤3, 4–6, 7–9, 10–12, 13–15, 16–18, 19–21 and 22–25, and anything
        // above 25 reuses the 22–25 style. For example, grade "14" gets the fifteen background. A
        // parsed value of 0 or less falls into the first band.
        try {
            int grade_value = NumberParseUtil.parseInt(grade, 0);
            if (grade_value <= 3) {
                info_grade.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_white));
                info_grade.setBackgroundResource(R.drawable.bg_grade_three);
            }
            if (grade_value > 3 && grade_value <= 6) {
                info_grade.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_white));
                info_grade.setBackgroundResource(R.drawable.bg_grade_six);
            }
            if (grade_value > 6 && grade_value <= 9) {
                info_grade.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_white));
                info_grade.setBackgroundResource(R.drawable.bg_grade_nine);
            }
            if (grade_value > 9 && grade_value <= 12) {
                info_grade.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_twelve));
                info_grade.setBackgroundResource(R.drawable.bg_grade_twelve);
            }
            if (grade_value > 12 && grade_value <= 15) {
                info_grade.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_fifteen));
                info_grade.setBackgroundResource(R.drawable.bg_grade_fifteen);
            }
            if (grade_value > 15 && grade_value <= 18) {
                info_grade.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_eighteen));
                info_grade.setBackgroundResource(R.drawable.bg_grade_eightteen);
            }
            if (grade_value > 18 && grade_value <= 21) {
                info_grade.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_twentyone));
                info_grade.setBackgroundResource(R.drawable.bg_grade_twentyone);
            }
            if (grade_value > 21 && grade_value <= 25) {
                info_grade.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_twentyfive));
                info_grade.setBackgroundResource(R.drawable.bg_grade_twentyfive);
            }
            if (grade_value > 25) {
                info_grade.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_twentyfive));
                info_grade.setBackgroundResource(R.drawable.bg_grade_twentyfive);
            }
        } catch (Exception e) {

        }
    }

    //转换html
    private Spanned getHtmlSpanned(TagTextView textView, String content) {
        // The caller checks that content is non-null and non-empty. Image sizes are read from the
        // raw HTML before conversion so the getter can size placeholders.
        Map<String, int[]> imageSizeMap = parseImageSizes(content);
        GlideImageGetter imageGetter = new GlideImageGetter(textView, imageSizeMap);
        // Html.fromHtml treats a raw newline as whitespace, so newlines become <br /> tags to keep
        // the content's line breaks.
        String htmlWithBr = content.replace("\n", "<br />");
        return fromHtmlCompat(htmlWithBr, imageGetter);
    }

    /**
     * 设置内容和标签并处理HTML
     */
    private void setContentAndTagWithHtml(TagTextView txtView, String content, List<String> tagList) {
        // Builds text made of the tag strings followed by the converted HTML text. Each tag's
        // characters are covered by an image of the view_tag layout, and the HTML's image spans
        // are moved forward by the total tag length.
        Map<String, int[]> imageSizeMap = parseImageSizes(content);
        GlideImageGetter imageGetter = new GlideImageGetter(txtView, imageSizeMap);
        String htmlWithBr = content.replace("\n", "<br />");
        Spanned spanned = fromHtmlCompat(htmlWithBr, imageGetter);

        // 2. 构建纯文本（拼接标签+所有文本，包括图片位置的占位符）
        StringBuffer contentBuffer = new StringBuffer();
        // 添加标签
        for (String tag : tagList) {
            contentBuffer.append(tag);
        }
        // 添加HTML转换后的文本（图片位置会被转换为空格或其他占位符）
        contentBuffer.append(spanned.toString());

        // 3. 创建SpannableString处理标签和图片
        SpannableString spannableString = new SpannableString(contentBuffer);

        // 4. 为标签添加ImageSpan
        for (int i = 0; i < tagList.size(); i++) {
            String tagStr = tagList.get(i);
            //创建并加载view_tag布局
            View tagView = LayoutInflater.from(context).inflate(R.layout.view_tag, null);
            TextView tvTag = tagView.findViewById(R.id.tv_tag);
            tvTag.setText(tagStr);

            // The inflated tag view has no parent. TagTextView.convertViewToBitmap turns it into a
            // bitmap so that it can be drawn as a single image span.
            Bitmap bitmap = TagTextView.convertViewToBitmap(tagView);
            Drawable drawable = new BitmapDrawable(bitmap);
            // The bounds use the inner tv_tag's width and height, read after the bitmap
            // conversion.
            drawable.setBounds(0, 0, tvTag.getWidth(), tvTag.getHeight());

            ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_CENTER);
            int startIndex = 0;
            //计算标签在最终文本中的位置
            for (int j = 0; j < i; j++) {
                startIndex += tagList.get(j).length();
            }
            int tagEnd = startIndex + tagStr.length();
            spannableString.setSpan(span, startIndex, tagEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        //为HTML中的图片添加正确的位置
        int htmlTextStartIndex = 0;
        // The converted HTML text starts right after all the tags. For example, one tag of length
        // 2 moves every HTML image span two characters to the right.
        for (String tag : tagList) {
            htmlTextStartIndex += tag.length();
        }
        //遍历spanned中的所有ImageSpan并重新设置位置
        if (spanned instanceof Spanned) {
            // Only ImageSpans are re-applied to the new text. These are the spans Html.fromHtml
            // built from the drawables returned by GlideImageGetter.
            ImageSpan[] imageSpans = spanned.getSpans(0, spanned.length(), ImageSpan.class);
            for (ImageSpan span : imageSpans) {
                int spanStart = spanned.getSpanStart(span);
                int spanEnd = spanned.getSpanEnd(span);

                // 重新设置在最终文本中的位置
                spannableString.setSpan(span,
                        htmlTextStartIndex + spanStart,
                        htmlTextStartIndex + spanEnd,
                        spanned.getSpanFlags(span));

            }
        }

        // 5. 设置到TagTextView
        txtView.setText(spannableString);
        // Vertical centring applies to the whole text, tag images included.
        txtView.setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * 兼容不同版本的HTML转换
     */
    private Spanned fromHtmlCompat(String html, Html.ImageGetter imageGetter) {
        // From API 24 the compact mode is passed explicitly. Older releases use the legacy
        // overload. No tag handler is given in either case.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT, imageGetter, null);
        } else {
            return Html.fromHtml(html, imageGetter, null);
        }
    }

    /**
     * Returns a map from image src to its declared width and height, in order of appearance. Empty
     * or null HTML gives an empty map.
     */
    private static Map<String, int[]> parseImageSizes(String html) {
        Map<String, int[]> imageSizeMap = new LinkedHashMap<>();
        if (html == null || html.isEmpty()) {
            return imageSizeMap;
        }
        // A tag matches only when src, width and height appear in that order, with double-quoted
        // values and only digits in the sizes. Tags that do not match get no entry, so the getter
        // uses its 30dp default for them.
        String regex = "<img[^>]*src\\s*=\\s*\"([^\"]+)\"[^>]*width\\s*=\\s*\"(\\d+)\"[^>]*height\\s*=\\s*\"(\\d+)\"[^>]*/?>";
        Pattern p = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(html);
        while (m.find()) {
            String src = m.group(1);
            int width = Integer.parseInt(m.group(2));
            int height = Integer.parseInt(m.group(3));
            // A repeated src keeps the size of its last occurrence. A digit run too large for an
            // int makes Integer.parseInt throw.
            imageSizeMap.put(src, new int[]{width, height});
        }
        return imageSizeMap;
    }

    /**
     * Html.fromHtml calls getDrawable once for each img it converts, synchronously. Each call
     * returns a placeholder at once and fills it when Glide delivers the bitmap.
     */
    private class GlideImageGetter implements Html.ImageGetter {

        private final TextView textView;
        private final Map<String, int[]> imageSizeMap;

        GlideImageGetter(TextView textView, Map<String, int[]> imageSizeMap) {
            this.textView = textView;
            this.imageSizeMap = imageSizeMap;
        }

        @Override
        public Drawable getDrawable(String source) {
            final URLDrawable urlDrawable = new URLDrawable(textView);
            int width;
            int height;
            int[] sizeArr = imageSizeMap.get(source);
            if (sizeArr != null) {
                // Declared sizes are treated as dp. For example, width="100" height="50" becomes
                // dip2px of 100 and 50, so line layout reserves the final size before the bitmap
                // arrives.
                width = UIUtil.dip2px(context, sizeArr[0]);
                height = UIUtil.dip2px(context, sizeArr[1]);
            } else {
                width = UIUtil.dip2px(context, 30);
                height = UIUtil.dip2px(context, 30);
            }
            final int targetWidth = width;
            final int targetHeight = height;
            // Bounds are set before returning so the text reserves the image's space on the first
            // layout.
            urlDrawable.setBounds(0, 0, targetWidth, targetHeight);
            Glide.with(context)
                    .asBitmap()
                    .load(source)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            BitmapDrawable drawable = new BitmapDrawable(context.getResources(), resource);
                            drawable.setBounds(0, 0, targetWidth, targetHeight);
                            // The loaded bitmap is stretched to the declared size, not its own
                            // size, so the space already reserved in the text stays correct.
                            urlDrawable.setBounds(0, 0, targetWidth, targetHeight);
                            urlDrawable.drawable = drawable;
                            // The span still refers to this same URLDrawable, so setting the text
                            // again makes the TextView lay out and draw again and pick up the
                            // now-filled drawable.
                            textView.setText(textView.getText()); // 核心：强制 TextView 重绘
                        }
                    });
            return urlDrawable;
        }
    }

    /**
     * Draws nothing until the inner drawable is assigned by the Glide callback. The outer bounds
     * keep the space reserved until then.
     */
    private static class URLDrawable extends BitmapDrawable {
        private Drawable drawable;
        private TextView textView;

        // 接收一个 TextView 引用
        URLDrawable(TextView textView) {
            this.textView = textView;
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (drawable != null && textView != null) {
                // 核心优化：计算文本中心位置，调整图片位置
                Paint.FontMetrics fontMetrics = textView.getPaint().getFontMetrics();
                // 计算图片垂直居中的偏移量：(图片高度 - 文本行高) / 2
                float imageVerticalOffset = (getBounds().height() + fontMetrics.ascent - fontMetrics.descent) / 2;

                // Example: bounds height 60, ascent -28 and descent 8 give (60 - 28 - 8) / 2 = 12,
                // so the image is drawn 12 pixels lower.
                canvas.save();
                // 将画布 y 轴平移一个偏移量，使其与文本中心对齐
                canvas.translate(0, imageVerticalOffset);
                // 绘制前景图片
                drawable.draw(canvas);
                // Restoring undoes the translation so that text drawn after the span is not
                // shifted.
                canvas.restore();
            } else if (drawable != null) {
                // 如果没有 TextView 引用，直接绘制
                drawable.draw(canvas);
            }
        }
    }
}
