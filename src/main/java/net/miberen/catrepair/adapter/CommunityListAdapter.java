/*
 * Renders community feed threads into RecyclerView rows and forwards the user's taps to a
 * host-supplied callback. Each bind reads one ThreadInfoData and decides which parts of the row
 * layout are shown: images, score panel, game label, topics and clock-in card. It fills title and
 * content through an HTML pipeline that loads inline images with Glide, then wires click handlers.
 * HTML text flows through parseImageSizes, then GlideImageGetter, then fromHtmlCompat, and vote
 * posts also get tag bitmaps prepended as ImageSpans. Like state is read from and written to the
 * DataHelper user info, so the like icon follows the current user's stored status.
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
 * Adapter over ThreadInfoData rows; every row uses one layout, so the view type is ignored when
 * holders are created.
 */
public class CommunityListAdapter extends BaseByRecyclerViewAdapter<ThreadInfoData, BaseByViewHolder<ThreadInfoData>> {

    /**
     * Receives every row interaction and stays null until setListener is called; each use checks
     * for null, so taps before that only record analytics.
     */
    private OnItemClickListener listener;
    /**
     * Captured at construction and reused for Glide requests, layout inflation, resources and dp
     * conversion, so it must outlive the rows it binds.
     */
    private Context context;

    /**
     * Callbacks the host implements; the adapter only passes ids and strings and performs no
     * navigation, login or network work itself.
     */
    public interface OnItemClickListener {
        void ClickUser(String uid);
        void OpenPost(String bbsid,String recommended,int position);
        void OpenZone(String bbsname,String gname,String gimg,String gid);
        void OpenInfocenter(String infocenid,String title,String imgurl,String summary);
        void login();
        /**
         * From this adapter, type is always 2, and action is "del" when a like is removed or
         * "positive" when one is added.
         */
        void PraiseClick(int type,String bid, String action);
        void SharePost(String bid,String content,String link);
    }

    /**
     * Click handlers read this field at tap time, so replacing the listener also affects rows that
     * are already bound.
     */
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public CommunityListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public BaseByViewHolder<ThreadInfoData> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type gets the same row layout; the different row shapes come from visibility
        // toggles in the bind step, not from separate view types.
        return new ViewHolder(parent,R.layout.adapter_communitylist);
    }

    private class ViewHolder extends BaseByViewHolder<ThreadInfoData> {

        ViewHolder(@NonNull ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        /**
         * Rows are recycled, so the branches below set each block's visibility in both directions;
         * a view that a branch does not touch keeps whatever state the previously bound thread
         * left on it.
         */
        @Override
        protected void onBaseBindView(final BaseByViewHolder<ThreadInfoData> holder, final ThreadInfoData data, final int position) {
            ImageView headIcon = holder.getView(R.id.head_icon);
            TextView nickName = holder.getView(R.id.nickname);
            TextView tvTime = holder.getView(R.id.tv_time);
            ImageView imageOk = holder.getView(R.id.image_ok);
            TagTextView titleTv = holder.getView(R.id.article_title);
            ImageView iv_gameImage = holder.getView(R.id.iv_gameImage);
            TextView tv_gameName = holder.getView(R.id.tv_gameName);
            ImageView iv_topicImage = holder.getView(R.id.iv_topicImage);
            TextView tv_topicName = holder.getView(R.id.tv_topicName);
            TagTextView tv_msg = holder.getView(R.id.tv_msg);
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
            ConstraintLayout cl_clockInTag=holder.getView(R.id.cl_clockInTag) ;
            TextView tv_clockInTag =holder.getView(R.id.tv_clockInTag) ;
            ConstraintLayout cl_tag=holder.getView(R.id.cl_tag) ;
            ConstraintLayout cl_clickInGame=holder.getView(R.id.cl_clickInGame) ;
            ProjectionConstraintLayout pl_img=holder.getView(R.id.pl_img) ;
            View view_img=holder.getView(R.id.view_img) ;
            CornerImageView civ_clockIn=holder.getView(R.id.civ_clockIn) ;
            TextView tv_clockIn_gameStatus=holder.getView(R.id.tv_clockIn_gameStatus) ;
            TextView tv_clockIn_gameName=holder.getView(R.id.tv_clockIn_gameName) ;
            TextView tv_playTime=holder.getView(R.id.tv_playTime) ;
            ConstraintLayout cl_publicTestScore=holder.getView(R.id.cl_publicTestScore) ;
            CornerImageView civ_publicTest=holder.getView(R.id.civ_publicTest) ;
            ConstraintLayout cl_publicTest_scoreMsg=holder.getView(R.id.cl_publicTest_scoreMsg) ;
            TextView tv_publicTest_scoreNum=holder.getView(R.id.tv_publicTest_scoreNum) ;
            TextView tv_publicTest_scorePoint=holder.getView(R.id.tv_publicTest_scorePoint) ;
            TextView tv_publicTestMsg=holder.getView(R.id.tv_publicTestMsg) ;
            CircleProgressView pv_publicTest=holder.getView(R.id.pv_publicTest) ;
            FlowLayout fl_topicContainer = holder.getView(R.id.fl_topicContainer);
            View view_line = holder.getView(R.id.view_line);

            // Avatar and nickname both open the author's profile through ClickUser with the
            // thread's uid, and both report the click to analytics.
            SetRoundHeadIcon(data.getAvatar(),headIcon);
            headIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener!=null){
                        listener.ClickUser(data.getUid());
                    }
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v,"");
                }
            });

            // The game label only reports the click to analytics; it triggers no listener
            // callback.
            cl_gameLabel.setOnClickListener(v -> {
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });

            nickName.setText(data.getNickname());
            nickName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener!=null){
                        listener.ClickUser(data.getUid());
                    }
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v,"");
                }
            });
            // Title and content are parsed as HTML with inline images; a null or empty value hides
            // the view instead of leaving blank space.
            if(data.getTitle() == null || data.getTitle().isEmpty()){
                titleTv.setVisibility(View.GONE);
            }else{
                titleTv.setVisibility(View.VISIBLE);
                titleTv.setText(getHtmlSpanned(titleTv,data.getTitle()));
            }

            if(data.getContent() == null || data.getContent().isEmpty()){
                tv_msg.setVisibility(View.GONE);
            }else{
                tv_msg.setVisibility(View.VISIBLE);
                // Vote threads (hasvote == 1) get one tag word rendered as an image badge in front
                // of the content; other threads take the plain HTML path.
                if(data.getHasvote()==1){
                    List<String> list=new ArrayList<>();
                    list.add("投票");
                    setContentAndTagWithHtml(tv_msg,data.getContent(),list);
                }else{
                    tv_msg.setText(getHtmlSpanned(tv_msg,data.getContent()));
                }

            }

            // Type "1" lays out cover images by count. None hides the block, one uses the wide
            // single view, and two or three fill a grid. More than three fills three cells plus a
            // count badge: a total of 5 shows the first three pictures and badge text "5" followed
            // by the suffix.
            if ("1".equals(data.getType())){
                cl_publicTestScore.setVisibility(View.GONE);

                // The count comes from the total field, not from the size of the pics list, so
                // picAt guards against a list shorter than the total.
                int topimgNum = data.getTopimg()!=null ? data.getTopimg().getTotal() : 0;
                if(topimgNum==0){
                    cl_showImg.setVisibility(View.GONE);
                }else if(topimgNum==1){
                    // A total of 1 with a missing or empty pic list yields "", which hides the
                    // whole image block instead of loading an empty URL.
                    String topimg = data.getTopimg() != null&&data.getTopimg().getPics() != null && !data.getTopimg().getPics().isEmpty()? data.getTopimg().getPics().get(0) : "";
                    if("".equals(topimg)){
                        cl_showImg.setVisibility(View.GONE);
                        civ_simple.setVisibility(View.GONE);
                        cl_threeImage.setVisibility(View.GONE);
                    }else {
                        cl_showImg.setVisibility(View.VISIBLE);
                        civ_simple.setVisibility(View.VISIBLE);
                        cl_threeImage.setVisibility(View.GONE);
                        SetPicParams(topimg,civ_simple,2);
                    }
                }else if(topimgNum>1){
                    cl_showImg.setVisibility(View.VISIBLE);
                    civ_simple.setVisibility(View.GONE);
                    cl_threeImage.setVisibility(View.VISIBLE);

                    civ_first.setVisibility(View.VISIBLE);
                    civ_second.setVisibility(View.VISIBLE);
                    if(topimgNum==2){
                        // INVISIBLE keeps the third cell occupying its space in the grid, whereas
                        // GONE would remove it from layout.
                        civ_three.setVisibility(View.INVISIBLE);
                        cl_imageNum.setVisibility(View.GONE);
                        SetPicParams(picAt(data,0),civ_first,1);
                        SetPicParams(picAt(data,1),civ_second,1);
                    }else if(topimgNum==3){
                        civ_three.setVisibility(View.VISIBLE);
                        cl_imageNum.setVisibility(View.GONE);
                        SetPicParams(picAt(data,0),civ_first,1);
                        SetPicParams(picAt(data,1),civ_second,1);
                        SetPicParams(picAt(data,2),civ_three,1);
                    }else{
                        civ_three.setVisibility(View.VISIBLE);
                        cl_imageNum.setVisibility(View.VISIBLE);
                        SetPicParams(picAt(data,0),civ_first,1);
                        SetPicParams(picAt(data,1),civ_second,1);
                        SetPicParams(picAt(data,2),civ_three,1);
                        tv_imageNum.setText(String.valueOf(topimgNum) + "张");
                    }
                }
            }else if("2".equals(data.getType())){
                // Type "2" shows at most one cover image in the wide single view; the score panel
                // can only appear when that image is present.
                int topimgNum = data.getTopimg()!=null ? data.getTopimg().getTotal() : 0;
                if(topimgNum==0){
                    cl_showImg.setVisibility(View.GONE);
                    cl_publicTestScore.setVisibility(View.GONE);
                }else{
                    String topimg = data.getTopimg() != null&&data.getTopimg().getPics() != null && !data.getTopimg().getPics().isEmpty()? data.getTopimg().getPics().get(0) : "";
                    if("".equals(topimg)){
                        cl_showImg.setVisibility(View.GONE);
                        civ_simple.setVisibility(View.GONE);
                        cl_threeImage.setVisibility(View.GONE);
                        cl_publicTestScore.setVisibility(View.GONE);
                    }else {
                        cl_showImg.setVisibility(View.VISIBLE);
                        civ_simple.setVisibility(View.VISIBLE);
                        cl_threeImage.setVisibility(View.GONE);
                        SetPicParams(topimg,civ_simple,2);
                        // When TopicUtils.hasZhongceTopic accepts the thread's topics, a score
                        // ring is shown. The text is the raw ctscore and the progress is ctscore *
                        // 10, so a score of 8 sets progress 80. The gradient colours and the 7 dp
                        // stroke are reapplied on every bind.
                        if(TopicUtils.hasZhongceTopic(data.getTopic())){
                            cl_publicTestScore.setVisibility(View.VISIBLE);
                            tv_publicTest_scoreNum.setText(""+data.getCtscore());
                            pv_publicTest.setProgress(data.getCtscore()*10);
                            pv_publicTest.setGradientColors(Color.parseColor("#0062ff"),Color.parseColor("#00235c"));
                            pv_publicTest.setStrokeWidth(UIUtil.dip2px(CommunityListAdapter.this.context,7));
                        }else{
                            cl_publicTestScore.setVisibility(View.GONE);
                        }
                    }
                }
            }



            // Chooses the game label source. A forum id that is non-null, non-empty and not "0"
            // wins and shows forumname; otherwise a non-empty gname is shown; otherwise the label
            // and its divider line are hidden together.
            if(data.getForumid() != null && !"".equals(data.getForumid()) && !"0".equals(data.getForumid())){
                cl_gameLabel.setVisibility(View.VISIBLE);
                view_line.setVisibility(View.VISIBLE);
                tv_gameName.setText(data.getForumname());
            }else if(data.getGname() != null && !"".equals(data.getGname())){
                cl_gameLabel.setVisibility(View.VISIBLE);
                view_line.setVisibility(View.VISIBLE);
                tv_gameName.setText(data.getGname());
            }else{
                cl_gameLabel.setVisibility(View.GONE);
                view_line.setVisibility(View.GONE);
            }

            if(data.getTopic() != null && !data.getTopic().isEmpty()){
                // Clock-in threads replace the topic chips with a clock-in card. The first topic's
                // title becomes the tag, gname and gimg describe the game, and playstatus codes
                // "1" to "4" pick the status text.
                if (TopicUtils.isClockInTopic(data.getTopic())){
                    fl_topicContainer.setVisibility(View.GONE);
                    cl_clockInTag.setVisibility(View.VISIBLE);
                    cl_tag.setVisibility(View.VISIBLE);
                    // The extra check skips the tag text when the first topic entry is null.
                    if(data.getTopic().size()>0 && data.getTopic().get(0)!=null){
                        tv_clockInTag.setText(data.getTopic().get(0).getTitle());
                    }
                    cl_clickInGame.setVisibility(View.VISIBLE);
                    tv_clockIn_gameName.setText(data.getGname());
                    // The game image and its companion overlay view are shown or hidden together,
                    // depending on whether gimg is non-empty.
                    if(data.getGimg() != null && !"".equals(data.getGimg())){
                        pl_img.setVisibility(View.VISIBLE);
                        Glide.with(CommunityListAdapter.this.context).load(data.getGimg()).into(civ_clockIn);
                        view_img.setVisibility(View.VISIBLE);
                    }else{
                        pl_img.setVisibility(View.GONE);
                        view_img.setVisibility(View.GONE);
                    }
                    // Any playstatus other than "1" to "4" leaves the status TextView unchanged.
                    if("1".equals(data.getPlaystatus())){
                        tv_clockIn_gameStatus.setText("正在玩");
                    }else if("2".equals(data.getPlaystatus())){
                        tv_clockIn_gameStatus.setText("已通关");
                    }else if("3".equals(data.getPlaystatus())){
                        tv_clockIn_gameStatus.setText("全成就");
                    }else if("4".equals(data.getPlaystatus())){
                        tv_clockIn_gameStatus.setText("已放弃");
                    }
                    // Shows the raw playtime value followed by the hours suffix; string
                    // concatenation prints "null" if the value is null.
                    tv_playTime.setText(data.getPlaytime()+"小时");
                }else{
                    // Topic chips are rebuilt on each bind; clearing first keeps chips from a
                    // previous thread from accumulating in a recycled row.
                    fl_topicContainer.removeAllViews();
                    for (TopicData topicData : data.getTopic()) {
                        // Inflated with the container as parent but attachToRoot false, so it gets
                        // FlowLayout layout params while being added explicitly below.
                        View view = LayoutInflater.from(context).inflate(R.layout.layout_topic_item_list, fl_topicContainer, false);
                        ConstraintLayout cl_topicItem = view.findViewById(R.id.cl_topicItem);
                        TextView tv_itemTopicName = view.findViewById(R.id.tv_topicName);
                        tv_itemTopicName.setText(topicData.getTitle());
                        view.setTag(topicData);
                        fl_topicContainer.addView(cl_topicItem);
                    }
                    cl_clickInGame.setVisibility(View.GONE);
                    cl_clockInTag.setVisibility(View.GONE);
                    cl_tag.setVisibility(View.GONE);
                    fl_topicContainer.setVisibility(View.VISIBLE);
                }
            }else{
                fl_topicContainer.setVisibility(View.GONE);
                cl_clockInTag.setVisibility(View.GONE);
                cl_tag.setVisibility(View.GONE);
                cl_clickInGame.setVisibility(View.GONE);
            }

            // Missing time shows an empty string and a missing reply count shows "0"; the like
            // count falls back to 0 when evaluate is absent.
            tvTime.setText(data.getAddtime() != null ? data.getAddtime() : "");
            comment_count.setText(data.getReplies()!=null ? data.getReplies() : "0");
            String dingCount = (data.getEvaluate()!=null ? data.getEvaluate().getPositive() : 0) + "";
            TextView tv_text_ding = text_ding;
            tv_text_ding.setText(dingCount);
            // Share passes the id, the raw content and a share URL built from id and type; the tap
            // is handled in onNoDoubleClick of OnDoubleClickListener rather than in onClick.
            text_share.setOnClickListener(new OnDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (listener != null) {
                        listener.SharePost(data.getId(), data.getContent(), UtilURL.getContentShareUrl(data.getId(), data.getType()));
                    }
                }
            });
            // The icon chosen from the positive count is set first, but the like-status check
            // right after overwrites it in both branches, so the final icon reflects whether the
            // current user has liked this thread.
            if(data.getEvaluate()!=null && data.getEvaluate().getPositive()>0){
                Drawable thumbUp = CommunityListAdapter.this.context.getResources().getDrawable(R.mipmap.new_square_ding1);
                tv_text_ding.setCompoundDrawablesWithIntrinsicBounds(thumbUp, null, null, null);
            }else{
                Drawable thumbUp = CommunityListAdapter.this.context.getResources().getDrawable(R.mipmap.new_square_ding2);
                tv_text_ding.setCompoundDrawablesWithIntrinsicBounds(thumbUp, null, null, null);
            }
            if(DataHelper.getInstance().getUserinfo().isFindLikeStatus(1,data.getId())){
                Drawable thumbUp = CommunityListAdapter.this.context.getResources().getDrawable(R.mipmap.new_square_ding1);
                tv_text_ding.setCompoundDrawablesWithIntrinsicBounds(thumbUp, null, null, null);
            }else{
                Drawable thumbUp = CommunityListAdapter.this.context.getResources().getDrawable(R.mipmap.new_square_ding2);
                tv_text_ding.setCompoundDrawablesWithIntrinsicBounds(thumbUp, null, null, null);
            }
            // Liking requires a non-empty token; without one the host is asked to log in. With a
            // token, the tap flips the locally stored like status, swaps the icon and notifies the
            // host. It then adjusts the displayed count from the TextView's own text rather than
            // from data.
            tv_text_ding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
                        int countDing = 0;
                        if(DataHelper.getInstance().getUserinfo().isFindLikeStatus(1,data.getId())){
                            Drawable thumbUp = CommunityListAdapter.this.context.getResources().getDrawable(R.mipmap.new_square_ding2);
                            tv_text_ding.setCompoundDrawablesWithIntrinsicBounds(thumbUp, null, null, null);
                            DataHelper.getInstance().getUserinfo().RemoveLikeStatus(1,data.getId());
                            if(listener!=null){
                                listener.PraiseClick(2,data.getId(),"del");
                            }
                            // The count never goes below zero: "5" becomes "4", while "0" or
                            // unparsable text (parsed as 0) leaves the text unchanged.
                            String ding=tv_text_ding.getText().toString();
                            try{
                                countDing= NumberParseUtil.parseInt(ding,0);
                                if (countDing>0){
                                    countDing=countDing-1;
                                    tv_text_ding.setText(countDing+"");
                                }
                            }catch (NumberFormatException e){

                            }
                        }else{
                            Drawable thumbUp = CommunityListAdapter.this.context.getResources().getDrawable(R.mipmap.new_square_ding1);
                            tv_text_ding.setCompoundDrawablesWithIntrinsicBounds(thumbUp, null, null, null);
                            DataHelper.getInstance().getUserinfo().AddLikeStatus(1,data.getId());
                            if(listener!=null){
                                listener.PraiseClick(2,data.getId(),"positive");
                            }
                            String ding=tv_text_ding.getText().toString();
                            try{
                                // Counts up from the parsed text with 0 as the fallback, so "5"
                                // becomes "6" and unparsable text becomes "1". Only the view
                                // changes; data.getEvaluate() is not written, so a later bind
                                // shows the stored count again.
                                countDing=NumberParseUtil.parseInt(ding,0)+1;
                                tv_text_ding.setText(countDing+"");
                            }catch (NumberFormatException e){

                            }
                        }
                    }else{
                        if(listener!=null){
                            listener.login();
                        }
                    }
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v,"");
                }
            });

            // A tap anywhere else on the row opens the post with the thread id, its type string
            // and the position captured at bind time.
            holder.itemView.setOnClickListener(v -> {
                if(listener!=null){
                    listener.OpenPost(data.getId(),data.getType(),position);
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * The caller must ensure getTopimg() is non-null; the grid branch only calls this when total >
     * 1, which implies topimg was non-null. A null list or an out-of-range index returns "".
     */
    private String picAt(ThreadInfoData data, int index){
        List<String> pics = data.getTopimg().getPics();
        return pics != null && index < pics.size() ? pics.get(index) : "";
    }

    /**
     * picType 1 (grid cells) uses ic_error as placeholder and error image, and any other value
     * (the wide single image) uses ic_error_rectangle. Both skip the disk cache, load at high
     * priority with no animation, and apply a GlideRoundTransform built with 10.
     */
    private void SetPicParams(String mod, ImageView img, int picType){
        GlideRoundTransform glideRoundTransform=new GlideRoundTransform(context,10);
        RequestOptions options = new RequestOptions();
        if(picType==1){
            options.placeholder(R.mipmap.ic_error).priority(Priority.HIGH).dontAnimate().diskCacheStrategy(DiskCacheStrategy.NONE).transform(glideRoundTransform).error(R.mipmap.ic_error);
        }else{
            options.placeholder(R.mipmap.ic_error_rectangle).priority(Priority.HIGH).dontAnimate().diskCacheStrategy(DiskCacheStrategy.NONE).transform(glideRoundTransform).error(R.mipmap.ic_error_rectangle);
        }
        Glide.with(context).load(mod).apply(options).into(img);
    }

    /**
     * Loads the avatar with a circular crop; the URL is handed to Glide unchanged.
     */
    private void SetRoundHeadIcon(String mod, ImageView img){
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop());
            Glide.with(context).load(mod).apply(requestOptions).into(img);
    }

    /**
     * Image sizes are read from the original text, whose src values match the ones the getter
     * later receives. Newlines become <br /> before parsing, because HTML parsing would otherwise
     * collapse raw line breaks into spaces.
     */
    private Spanned getHtmlSpanned(TextView tv,String text){
        // 解析 image 尺寸
        Map<String, int[]> imageSizeMap = parseImageSizes(text);

        // 用 GlideImageGetter 封装带尺寸的加载
        GlideImageGetter glideImageGetter = new GlideImageGetter(tv, imageSizeMap);

        String textBr = text.replace("\n","<br />");
        // 解析 Html
        // 使用 fromHtml(String, int, ImageGetter, TagHandler)
        // 即使用 Html.FROM_HTML_MODE_COMPACT 忽略块级元素之间的强制换行
        return fromHtmlCompat(textBr, glideImageGetter);
    }

    /**
     * Builds text whose first characters are the tag words, each covered by an ImageSpan of a
     * rendered badge, followed by the parsed content. Example: a two-character tag gives a badge
     * spanning [0,2), and a content image at [10,11) moves to [12,13).
     */
    private void setContentAndTagWithHtml(TagTextView textView,String content, List<String> tagList){
        // 解析 image 尺寸
        Map<String, int[]> imageSizeMap = parseImageSizes(content);
        // 用 GlideImageGetter 封装带尺寸的加载
        GlideImageGetter glideImageGetter = new GlideImageGetter(textView, imageSizeMap);
        String textBr = content.replace("\n","<br />");
        // 解析 Html
        // 使用 fromHtml(String, int, ImageGetter, TagHandler)
        // 即使用 Html.FROM_HTML_MODE_COMPACT 忽略块级元素之间的强制换行
        Spanned spanned = fromHtmlCompat(textBr, glideImageGetter);

        StringBuffer tag = new StringBuffer();
        for(String tagStr : tagList){
            tag = tag.append(tagStr);
        }
        // Only the plain text of the parsed HTML is copied; of its spans, only the ImageSpans are
        // carried over below, so other HTML styling does not reach the final text.
        StringBuffer text = tag.append(spanned.toString());
        final SpannableString spannableString=new SpannableString(text);
        int tagTextLength=0;
        for(int i=0;i<tagList.size();i++){
            String info=tagList.get(i);
            //使用自定义布局生成bitmap
            View rootView = LayoutInflater.from(context).inflate(R.layout.view_tag, null);
            //这里是获取到自定义布局中的textview控件
            TextView tagTv = rootView.findViewById(R.id.tv_tag);
            tagTv.setText(info);
            //生成bitmap
            Bitmap bitmap = TagTextView.convertViewToBitmap(rootView);
            //将bitmap转换成Drawable
            Drawable mDrawable = new BitmapDrawable(bitmap);
            //在这里需要对Drawable的大小进行设置，如果不设置setBounds则图片不会显示
            mDrawable.setBounds(0, 0, tagTv.getWidth(), tagTv.getHeight());
            //这是Android自带的处理图片的类
            ImageSpan imageSpan = new ImageSpan(mDrawable, ImageSpan.ALIGN_CENTER);

            // Each tag starts after all earlier tags, so its offset is the sum of their lengths:
            // tags of length 2 and 3 get spans [0,2) and [2,5).
            int paddingLength=0;
            for(int j=0;j<i;j++){
                paddingLength=paddingLength+tagList.get(j).length();
            }
            spannableString.setSpan(imageSpan, paddingLength, paddingLength+info.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        for(String tagStr : tagList){
            tagTextLength+=tagStr.length();
        }
        // The content ImageSpans keep their flags and are the same span objects, so when
        // GlideImageGetter later fills their URLDrawable and re-sets the text, the new images
        // appear in this combined text too.
        if (spanned instanceof Spanned) {
            ImageSpan[] imageArray = spanned.getSpans(0,spanned.length(), ImageSpan.class);
            for (ImageSpan one : imageArray) {
                spannableString.setSpan(one, spanned.getSpanStart(one) + tagTextLength, spanned.getSpanEnd(one) + tagTextLength, spanned.getSpanFlags(one));
            }
        }
        textView.setText(spannableString);
        textView.setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * On API 24 and later, FROM_HTML_MODE_COMPACT is used, which separates block elements with
     * single line breaks; older releases use the legacy overload. Both pass no TagHandler, so
     * Html's default handling applies to tags it does not know.
     */
    private Spanned fromHtmlCompat(String html, Html.ImageGetter imageGetter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(
                    html,
                    Html.FROM_HTML_MODE_COMPACT,
                    imageGetter,
                    null
            );
        }
        return Html.fromHtml(html, imageGetter, null);
    }

    /**
     * Collects declared image sizes keyed by src, so the getter can size placeholders before
     * images load. A null or empty input gives an empty map. A repeated src keeps the last sizes,
     * and a digit run too large for int makes parseInt throw NumberFormatException.
     */
    private static Map<String, int[]> parseImageSizes(String html) {
        Map<String, int[]> map = new LinkedHashMap<>(); // 保持顺序
        if (html == null || html.isEmpty()) {
            return map;
        }
        // Matches only tags whose double-quoted attributes appear in the order src, width, height
        // with digit-only values; any other img tag is left out of the map and gets the default
        // size.
        String regex = "<img[^>]*src\\s*=\\s*\"([^\"]+)\"[^>]*width\\s*=\\s*\"(\\d+)\"[^>]*height\\s*=\\s*\"(\\d+)\"[^>]*/?>";
        Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(html);
        while (matcher.find()) {
            String src = matcher.group(1);
            int width = Integer.parseInt(matcher.group(2));
            int height = Integer.parseInt(matcher.group(3));
            map.put(src, new int[]{width, height});
        }
        return map;
    }

    /**
     * Html calls getDrawable synchronously for each img tag; this returns a sized placeholder at
     * once and fills it when Glide delivers the bitmap.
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

            int pxWidth, pxHeight;

            // Map sizes are treated as dp, so a declared width of 100 becomes 100 dp in pixels via
            // dip2px. Without a declared size, the placeholder is a 30 dp square.
            int[] size = imageSizeMap.get(source);
            if (size != null) {
                // 用 dp 转 px
                pxWidth = UIUtil.dip2px(CommunityListAdapter.this.context, (double) size[0]);
                pxHeight = UIUtil.dip2px(CommunityListAdapter.this.context, (double) size[1]);
            } else {
                pxWidth = UIUtil.dip2px(CommunityListAdapter.this.context,30);
                pxHeight = UIUtil.dip2px(CommunityListAdapter.this.context,30);
            }

            // Bounds must be set before returning, because the ImageSpan reserves its space from
            // them while the bitmap is still loading.
            urlDrawable.setBounds(0, 0, pxWidth, pxHeight);

            int finalPxWidth = pxWidth;
            int finalPxHeight = pxHeight;
            // Only onResourceReady is overridden, so if the load fails the placeholder stays empty
            // and its reserved box draws nothing.
            Glide.with(CommunityListAdapter.this.context)
                    .asBitmap()
                    .load(source)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            BitmapDrawable drawable = new BitmapDrawable(context.getResources(), resource);
                            drawable.setBounds(0, 0, finalPxWidth, finalPxHeight);
                            urlDrawable.setBounds(0, 0, finalPxWidth, finalPxHeight);
                            urlDrawable.drawable = drawable;
                            // Re-setting the same text makes the TextView lay out and redraw, and
                            // only then does the newly attached bitmap appear.
                            textView.setText(textView.getText());
                        }
                    });

            return urlDrawable;
        }
    }

    /**
     * Holder drawable: its bounds reserve space in the text, and the real drawable is attached
     * later by the Glide callback.
     */
    private static class URLDrawable extends BitmapDrawable {

        /**
         * Stays null until the image loads; draw paints nothing while it is null.
         */
        private Drawable drawable;
        /**
         * Its paint supplies the font metrics used to shift the image vertically.
         */
        private TextView textView;


        URLDrawable(TextView tv) {
            textView = tv;
        }

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                if (textView != null) {
                    // 文本竖直居中对齐
                    // FontMetrics表示字体的度量值
                    Paint.FontMetrics fontMetrics = textView.getPaint().getFontMetrics();
                    // ascent is negative and descent positive, so a 60 px box with ascent -28 and
                    // descent 7 shifts down by (60 - 28 - 7) / 2 = 12.5 px. Save and restore keep
                    // that translation from affecting the rest of the text drawing.
                    float middle = (getBounds().height() + fontMetrics.ascent - fontMetrics.descent) / 2;

                    canvas.save();
                    canvas.translate(0, middle);
                    drawable.draw(canvas);
                    canvas.restore();
                } else {
                    drawable.draw(canvas);
                }
            }
        }

    }
}
