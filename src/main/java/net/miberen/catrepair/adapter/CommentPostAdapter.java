/*
 * Binds CommentList entries into rows of the adapter_squarepost_comment layout. Each row shows a
 * commenter's round avatar, nickname, level badge, relative time, text, star rating and play
 * status, plus, when present, a card for the linked game with its image, name, split score and up
 * to five tags. The jingbin BaseByRecyclerViewAdapter holds the data list given to the constructor
 * and creates a SquareViewHolder per row, whose onBaseBindView fills every view and wires the
 * clicks. Taps on the row body and on the game card go out through the OnItemClickListener set
 * with setListener, and every click is also passed to ThinkingDataAutoTrackHelper.
 */
package net.miberen.catrepair.adapter;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.library.adapter.BaseByRecyclerViewAdapter;
import me.jingbin.library.adapter.BaseByViewHolder;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.CommentList;
import net.miberen.catrepair.data.TagData;
import net.miberen.catrepair.tool.NumberParseUtil;
import net.miberen.catrepair.util.UtilURL;
import net.miberen.catrepair.view.CornerImageView;
import net.miberen.catrepair.view.HorizontalScrollViewAdapter_xs_tag;
import net.miberen.catrepair.view.MyHorizontalScrollView_xs_tag;

public class CommentPostAdapter extends BaseByRecyclerViewAdapter<CommentList, BaseByViewHolder<CommentList>> {
    /**
     * Used for every Glide request, resource lookup and tag adapter made by this adapter.
     */
    private final Context context;
    /**
     * Null until setListener is called; click handlers check it before calling out.
     */
    private OnItemClickListener listener;

    /**
     * Of these callbacks, the binding code here calls OpenPost when the row body is tapped and
     * ClickGame when the game card is tapped.
     */
    public interface OnItemClickListener {
        void OpenInfocenter(String MainUid,String head_icon,String nickname,String last_post);
        void OpenPost(String ThisUid,String last_post,int i);
        void OpenZone(String ThisUid,String head_icon,String nickname,String last_post);
        void ClickGame(String postId, String title);
        void SharePost(String posturl, String Type, String posttitle);
        void WantPlay(String pos);
        void PraiseClick(int position,String uid,String pid);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public CommentPostAdapter(Context context, List<CommentList> mDataList) {
        super(mDataList);
        this.context = context;
    }
    @Override
    public BaseByViewHolder<CommentList> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every viewType gets the same holder and layout, so the list has a single row style.
        return new SquareViewHolder(parent, R.layout.adapter_squarepost_comment);
    }


    private class SquareViewHolder extends BaseByViewHolder<CommentList> {

        SquareViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        /**
         * Runs for each row shown. Views are looked up by id each time, and every listener is
         * re-created so it captures this row's data and position.
         */
        @Override
        protected void onBaseBindView(BaseByViewHolder<CommentList> viewHolder, final CommentList data, int position) {
            final ImageView ivHeadIcon = viewHolder.getView(R.id.head_icon);
            final TextView tvNickname = viewHolder.getView(R.id.nickname);
            final TextView tvLastPost = viewHolder.getView(R.id.last_post);
            final View cutView = viewHolder.getView(R.id.cut_view);

            final ImageView ivMyImageStarO = viewHolder.getView(R.id.iv_myimage_star_o);
            final ImageView ivMyImageStarG = viewHolder.getView(R.id.iv_myimage_star_g);
            final TextView tvUserGrade = viewHolder.getView(R.id.tv_userGrade);
            final LinearLayout llAll = viewHolder.getView(R.id.ll_all);
            final TextView tvScore = viewHolder.getView(R.id.tv_score);
            final TextView tvWantPlay = viewHolder.getView(R.id.tv_wantPlay);
            final TextView articleMsg = viewHolder.getView(R.id.article_msg);
            final CornerImageView civGameImg = viewHolder.getView(R.id.civ_gameImg);
            final TextView tvGameName = viewHolder.getView(R.id.tv_gameName);
            final MyHorizontalScrollView_xs_tag myViewTag = viewHolder.getView(R.id.myview_tag);
            final LinearLayout tagArea = viewHolder.getView(R.id.tag_gallery);
            final TextView tvScoreOne = viewHolder.getView(R.id.tv_scoreOne);
            final TextView tvScoreTwo = viewHolder.getView(R.id.tv_scoreTwo);
            final ConstraintLayout clGameMsg = viewHolder.getView(R.id.cl_gameMsg);

            // The first row hides its divider view so the list does not open with a separator.
            if(position==0)
            {
                cutView.setVisibility(View.GONE);
            }

            //评论内容
            llAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // OpenPost receives the comment id, its content and this row's adapter
                        // position.
                        listener.OpenPost(data.getComment().getId(),data.getComment().getContent(),position);
                    }
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            //头像
            SetRoundHeadIcon(data.getComment().getAvatar(), ivHeadIcon);
            // Avatar and nickname taps are only tracked; they never reach the listener.
            ivHeadIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                }
            });
            //昵称
            tvNickname.setText(data.getComment().getUname());
            tvNickname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                }
            });


            //等级
            if(data.getComment().getGrade()!=null&&!"".equals(data.getComment().getGrade())){
                // A non-empty grade shows the badge, e.g. "14" gives "Lv.14", which is then
                // colored by setGradeShow. A null or "" grade hides the badge.
                tvUserGrade.setVisibility(View.VISIBLE);
                tvUserGrade.setText("Lv."+data.getComment().getGrade());
                setGradeShow(data.getComment().getGrade(),tvUserGrade);
            }
            else
            {
                tvUserGrade.setVisibility(View.GONE);
            }

            //时间
            if(data.getComment().getAddtime()!=null&&!"".equals(data.getComment().getAddtime())){
                // UtilURL.getShortInterval turns the comment's add time into the shown text. A
                // null or empty time leaves the text view unchanged.
                tvLastPost.setText(UtilURL.getShortInterval(data.getComment().getAddtime()));
            }

            //文字内容
            articleMsg.setText(data.getComment().getContent());


            if(data.getComment()!=null){
                //评论评分
                if((data.getComment().getStar()!=null&&!(data.getComment().getStar().equals("0")))){
                    // The star image holds a ClipDrawable whose level, from 0 to 10000, sets how
                    // much of it is drawn. Each whole star adds 1000 and the int cast drops the
                    // fraction, so "3.5" becomes 3 and sets level 3000, while tvScore still shows
                    // "3.5".
                    ClipDrawable clipDrawable = (ClipDrawable) ivMyImageStarO.getDrawable();
                    float starValue =  NumberParseUtil.parseFloat(data.getComment().getStar(),0);
                    int starLevel = (int)starValue;
                    clipDrawable.setLevel(starLevel*1000);
                    tvScore.setText(data.getComment().getStar());
                    tvScore.setVisibility(View.VISIBLE);
                }
                else
                {
                    ((ClipDrawable) ivMyImageStarO.getDrawable()).setLevel(0);
                    // A null or "0" star resets the clip to level 0 and hides the score text.
                    tvScore.setVisibility(View.GONE);
                }
            }


            //是否想玩
            if("0".equals(data.getComment().getIswan())){
                // Iswan is compared through "0".equals(...), so a null value falls through to the
                // last branch. "0", "1" and "2" show 想玩, 在玩 and 玩过, and any other value hides the
                // label.
                tvWantPlay.setVisibility(View.VISIBLE);
                tvWantPlay.setText("想玩");
            }
            else if("1".equals(data.getComment().getIswan())){
                tvWantPlay.setVisibility(View.VISIBLE);
                tvWantPlay.setText("在玩");
            }else if("2".equals(data.getComment().getIswan())){
                tvWantPlay.setVisibility(View.VISIBLE);
                tvWantPlay.setText("玩过");
            }else{
                tvWantPlay.setVisibility(View.GONE);
            }
            //我要玩-点击事件
            tvWantPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommentPostAdapter.OnItemClickListener unused = listener;
                    // A tap on the play-status label goes to analytics only; no listener callback
                    // runs.
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            //游戏点击事件
            if(data.getOday()!=null){
                // The game card is shown only when the comment carries game data (getOday
                // non-null); otherwise the else branch hides it.
                clGameMsg.setVisibility(View.VISIBLE);
                clGameMsg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // The game id becomes a String by concatenation with "", so ClickGame
                            // gets, e.g., "123" along with the game name.
                            listener.ClickGame(data.getOday().getId() + "",data.getOday().getName());
                        }
                        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

            if(data.getOday().getImg()!=null){
                // SetPicParams shows ic_error while the game image loads or if it fails.
                SetPicParams(data.getOday().getImg(),civGameImg);//游戏图片
            }
            tvGameName.setText(data.getOday().getName());

            // The overall score is split at the dot so the integer and fractional parts use
            // separate views. "8.6" gives "8" and ".6", while "9" gives "9" and hides the second
            // view. A string with two or more dots matches neither branch, so both views keep what
            // they showed before.
            String [] score =data.getOday().getZhpf().split("\\.");
                if (score.length == 1) {
                    tvScoreOne.setText(score[0]);
                    tvScoreTwo.setVisibility(View.GONE);
                } else if (score.length == 2) {
                    tvScoreOne.setText(score[0]);
                    tvScoreTwo.setVisibility(View.VISIBLE);
                    tvScoreTwo.setText("."+score[1]);
                }
                // Tags are rebuilt from the game's tag list on every bind; a null list leaves the
                // tag strip as it was.
                initTagData(data.getOday().getTag(), myViewTag);
            }else
            {
                clGameMsg.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Collects the names of at most the first five tags (indexes 0 to 4) and hands them, wrapped
     * in HorizontalScrollViewAdapter_xs_tag, to the scroll view's initDatas. With seven tags, only
     * the first five names are shown. An empty list still calls initDatas, with no names.
     */
    private void initTagData(List<TagData> nav_tagList, MyHorizontalScrollView_xs_tag myview_tag) {
        if(nav_tagList==null){
            return;
        }
        ArrayList<String> tagGalleryListText = new ArrayList<>();
//  标签
        for (int i = 0; i < nav_tagList.size(); i++) {

            if(i<=4){
                tagGalleryListText.add(nav_tagList.get(i).getTname());

            }

        }
        myview_tag.initDatas(new HorizontalScrollViewAdapter_xs_tag(context, tagGalleryListText));
    }

    //评论类型
    private void SetType(String type, TextView tv_type){
        // A null type clears the text instead of leaving what the view showed before.
        if(type!= null){
            tv_type.setText(type);
        }
        else{
            tv_type.setText("");
        }
    }

    //头像
    private void SetRoundHeadIcon(String url, ImageView iv_head_icon){
        // CircleCrop is applied as the bitmap transform, so avatars are drawn round whatever their
        // source shape.
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
        Glide.with(context)
                .load(url).apply(options)
                .into(iv_head_icon);
    }

    //设置图片显示
    private void SetPicParams(String url, ImageView iv_head_icon){
        // ic_error serves as both the placeholder and the error image. The load runs at high
        // priority with no animation, and DiskCacheStrategy.NONE stores nothing on disk, so any
        // load that misses the memory cache fetches the image again.
        RequestOptions options=new RequestOptions()
                .placeholder(R.mipmap.ic_error)
                .priority(Priority.HIGH)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.mipmap.ic_error);
        Glide.with(context)
                .load(url).apply(options)
                .into(iv_head_icon);
    }

    /**
     * Maps a level string to a text color and a background in bands of three. Up to 3, 4–6 and 7–9
     * all use white text, each with its own background. 10–12, 13–15, 16–18 and 19–21 each have
     * their own pair, and 22 and above share the twentyfive pair. The tests do not overlap, so
     * exactly one runs for any level: "14" matches only the 13–15 test.
     */
    private void setGradeShow(String userGrade,TextView textView){
        // Any exception from parsing or resource lookup is caught and dropped, leaving the view's
        // earlier style in place.
        try{
            int level=NumberParseUtil.parseInt(userGrade, 0);
            // A level of 0 or below also lands in this first band.
            if (level <= 3) {
                textView.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_white));
                textView.setBackgroundResource(R.drawable.bg_grade_three);
            }
            if (level > 3 && level <= 6) {
                textView.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_white));
                textView.setBackgroundResource(R.drawable.bg_grade_six);
            }
            if (level > 6 && level <= 9) {
                textView.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_white));
                textView.setBackgroundResource(R.drawable.bg_grade_nine);
            }
            if (level > 9 && level <= 12) {
                textView.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_twelve));
                textView.setBackgroundResource(R.drawable.bg_grade_twelve);
            }
            if (level > 12 && level <= 15) {
                textView.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_fifteen));
                textView.setBackgroundResource(R.drawable.bg_grade_fifteen);
            }
            if (level > 15 && level <= 18) {
                textView.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_eighteen));
                textView.setBackgroundResource(R.drawable.bg_grade_eightteen);
            }
            if (level > 18 && level <= 21) {
                textView.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_twentyone));
                textView.setBackgroundResource(R.drawable.bg_grade_twentyone);
            }
            if (level > 21 && level <= 25) {
                textView.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_twentyfive));
                textView.setBackgroundResource(R.drawable.bg_grade_twentyfive);
            }
            if (level > 25) {
                textView.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_twentyfive));
                textView.setBackgroundResource(R.drawable.bg_grade_twentyfive);
            }

        }catch(Exception e){

        }
    }

    class clickdata{
        public int begin;
        public int end;
    }
}
