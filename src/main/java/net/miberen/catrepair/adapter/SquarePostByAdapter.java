/*
 * Binds a list of feed posts into a RecyclerView, one row per post, with every row built from the
 * same adapter_squarepost layout by SquareViewHolder. For each post, onBaseBindView sets or clears
 * every section of the row: level badge, game label, clock-in or topic tags, title, HTML body,
 * image or video cover, score ring, and the like/share bar. HTML bodies go through parseImageSizes
 * and GlideImageGetter, which hand Html.fromHtml sized URLDrawable placeholders and fill them in
 * later when Glide finishes loading. The like button reads and changes the like state kept by
 * DataHelper's user info. User actions are passed to the OnItemClickListener set through
 * setListener, and each callback is skipped while no listener is set.
 */
package net.miberen.catrepair.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.jingbin.library.adapter.BaseByRecyclerViewAdapter;
import me.jingbin.library.adapter.BaseByViewHolder;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.DyNamicList;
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
 * Uses the base adapter's list of DyNamicList items; all per-row work happens in
 * SquareViewHolder.onBaseBindView and the private helpers below.
 */
public class SquarePostByAdapter extends BaseByRecyclerViewAdapter<DyNamicList, BaseByViewHolder<DyNamicList>> {

    /**
     * Used for Glide requests, layout inflation and resource lookups (colors, drawables, dp
     * conversion) by the holder and the helpers.
     */
    private final Context context;
    /**
     * Null until setListener is called; every click handler checks for null when the click
     * happens, so a listener set after binding still gets later clicks.
     */
    private OnItemClickListener listener;

    public SquarePostByAdapter(Context context, List<DyNamicList> lists) {
        super(lists);
        this.context = context;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public BaseByViewHolder<DyNamicList> onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same layout and holder type.
        return new SquareViewHolder(parent, R.layout.adapter_squarepost);
    }

    /**
     * Passes the holder straight to the base class and does no cleanup of its own.
     */
    public void onViewRecycled(SquareViewHolder holder) {
        super.onViewRecycled(holder);
    }


    private void SetType(String type,TextView type_top)
    {
        // Only sets the text; it does not change visibility or style.
        type_top.setText(type);
    }

    private void SetRoundHeadIcon(String Url, ImageView Headicon)
    {
        // Crops the avatar into a circle; DiskCacheStrategy.ALL lets Glide cache both the source
        // and the transformed image on disk.
        Glide.with(context).load(Url)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(Headicon);
    }

    /**
     * Returns the picture URL at index, or "" when the pics list is null or too short, e.g. with
     * two pics, index 2 gives "". It still reads getTopimg() without a check, so callers must only
     * use it after confirming topimg is non-null.
     */
    private String picAt(DyNamicList data, int index){
        List<String> pics = data.getTopimg().getPics();
        return pics != null && index < pics.size() ? pics.get(index) : "";
    }

    /**
     * Loads a post image with rounded corners of radius 10 passed to GlideRoundTransform. Type 1
     * uses the square placeholder/error image and any other value uses the rectangular one. Disk
     * caching is off, so each bind fetches again unless Glide's memory cache has the image.
     */
    private void SetPicParams(String url,ImageView img,int type)//1正方形 2长方形
    {
        int radius = 10;
        GlideRoundTransform glideRoundTransform = new GlideRoundTransform(context,radius);
        RequestOptions requestOptions = new RequestOptions();
        if(type==1)
        {
            requestOptions.placeholder(R.mipmap.ic_error)
                    .priority(Priority.HIGH)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transform(glideRoundTransform)
                    .error(R.mipmap.ic_error);
        }
        else
        {
            requestOptions.placeholder(R.mipmap.ic_error_rectangle)
                    .priority(Priority.HIGH)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transform(glideRoundTransform)
                    .error(R.mipmap.ic_error_rectangle);
        }
        Glide.with(context).load(url).apply(requestOptions).into(img);
    }

    /**
     * Picks a text color and background for the level badge by numeric band: up to 3, 4-6, 7-9,
     * 10-12, 13-15, 16-18, 19-21, 22-25, and above 25 (which reuses the 22-25 style). For example,
     * "7" gets bg_grade_nine. Text that does not parse becomes 0 and falls into the lowest band.
     * Because the bands do not overlap and cover every int, exactly one branch runs.
     */
    private void setGradeShow(String grade, TextView gradeview)
    {
        try {
            int gradeInt = NumberParseUtil.parseInt(grade, 0);

            if(gradeInt<=3)
            {
                gradeview.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_white));
                gradeview.setBackgroundResource(R.drawable.bg_grade_three);
            }
            if(gradeInt>3&&gradeInt<=6)
            {
                gradeview.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_white));
                gradeview.setBackgroundResource(R.drawable.bg_grade_six);
            }
            if(gradeInt>6&&gradeInt<=9)
            {
                gradeview.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_white));
                gradeview.setBackgroundResource(R.drawable.bg_grade_nine);
            }
            if(gradeInt>9&&gradeInt<=12)
            {
                gradeview.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_twelve));
                gradeview.setBackgroundResource(R.drawable.bg_grade_twelve);
            }
            if(gradeInt>12&&gradeInt<=15)
            {
                gradeview.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_fifteen));
                gradeview.setBackgroundResource(R.drawable.bg_grade_fifteen);
            }
            if(gradeInt>15&&gradeInt<=18)
            {
                gradeview.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_eighteen));
                gradeview.setBackgroundResource(R.drawable.bg_grade_eightteen);
            }
            if(gradeInt>18&&gradeInt<=21)
            {
                gradeview.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_twentyone));
                gradeview.setBackgroundResource(R.drawable.bg_grade_twentyone);
            }
            if(gradeInt>21&&gradeInt<=25)
            {
                gradeview.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_twentyfive));
                gradeview.setBackgroundResource(R.drawable.bg_grade_twentyfive);
            }
            if(gradeInt>25)
            {
                gradeview.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_twentyfive));
                gradeview.setBackgroundResource(R.drawable.bg_grade_twentyfive);
            }
        }
        catch (Exception ignored)
        {

        }
    }

    /**
     * Turns newlines into <br /> because Html.fromHtml treats a plain newline as whitespace. Image
     * sizes are collected from the original content first, so GlideImageGetter can size each img
     * placeholder.
     */
    private Spanned getHtmlSpanned(TagTextView describe, String content) {

        Map<String, int[]> imageSizeMap = parseImageSizes(content);

        GlideImageGetter imageGetter = new GlideImageGetter(describe, imageSizeMap);
        String content2 = content.replace("\n","<br />");
        return fromHtmlCompat(content2, imageGetter);
    }

    /**
     * Builds a body that starts with tag chips drawn as images, followed by the HTML content. The
     * text is rebuilt from contentSpan.toString(), so only the HTML's ImageSpans are copied over
     * afterwards; other styling from the HTML is not carried into the result. Example: with tags
     * ["投票"] (length 2), an HTML image span at 5..6 ends up at 7..8.
     */
    private void setContentAndTagWithHtml(TagTextView tvContent,String contentStr,List<String> tags)
    {
        Map<String, int[]> imageSizeMap = parseImageSizes(contentStr);
        GlideImageGetter imageGetter = new GlideImageGetter(tvContent, imageSizeMap);

        Spanned contentSpan= fromHtmlCompat(contentStr.replace("\n", "<br />"), imageGetter);

        // Each tag's own characters stand as placeholder text; the ImageSpans set below cover
        // exactly those characters.
        StringBuffer sb = new StringBuffer();
        for(String tag : tags){
            sb.append(tag);
        }
        sb.append(contentSpan.toString());
        SpannableString spannableString = new SpannableString(sb);

        for (int i = 0; i < tags.size(); i++) {
            String tag = tags.get(i);
            // Inflates a fresh view_tag for every tag and renders it to a bitmap, so the chip
            // shows as an inline image rather than as a live view.
            View tagBgView = LayoutInflater.from(context).inflate(R.layout.view_tag, null);
            TextView tvTagName = tagBgView.findViewById(R.id.tv_tag);
            tvTagName.setText(tag);
            Bitmap bitmap = TagTextView.convertViewToBitmap(tagBgView);
            Drawable drawableTag = new BitmapDrawable(bitmap);
            //一定要设置tag drawable的区域,一定要设置区域,否则可能不显示!
            drawableTag.setBounds(0, 0, tvTagName.getWidth(), tvTagName.getHeight());
            ImageSpan tagSpan = new ImageSpan(drawableTag, DynamicDrawableSpan.ALIGN_CENTER);
            //需要设置位置信息: 起始下标为前面所有tag的总长度
            int startIndex = 0;
            for(int j = 0;j < i;j++){
                startIndex += tags.get(j).length();
            }
            spannableString.setSpan(tagSpan, startIndex, startIndex + tag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        //2.转换后还需要处理下html原有的imageSpan
        //关键点:计算原有imageSpan的下标 , 在现有下标 + 前面 所有 tag的总文本长度即可
        int totalTagLength = 0;
        // Offset that the HTML image spans must be shifted by, since all tag text comes before the
        // content.
        for(String tag:tags)
            totalTagLength += tag.length();
        if(contentSpan instanceof Spanned){
            Spanned spanResult = contentSpan;
            // These spans hold the URLDrawables made by GlideImageGetter, so the images still load
            // into the new spannable.
            ImageSpan[] imageSpans = spanResult.getSpans(0, spanResult.length(), ImageSpan.class);
            for (ImageSpan imageSpan : imageSpans) {
                // Keeps each span's original flags and moves only its start and end.
                spannableString.setSpan(imageSpan, spanResult.getSpanStart(imageSpan) + totalTagLength, spanResult.getSpanEnd(imageSpan) + totalTagLength, spanResult.getSpanFlags(imageSpan)) ;
            }
        }

        tvContent.setText(spannableString);
        //代码设置一下居中
        tvContent.setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * From API 24 (N) the flags overload with FROM_HTML_MODE_COMPACT is used; older devices use
     * the overload without flags. No tag handler is passed, so tags Html does not support are
     * dropped.
     */
    private Spanned fromHtmlCompat(String html, Html.ImageGetter imageGetter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html,  Html.FROM_HTML_MODE_COMPACT, imageGetter, null);
        } else {
            return Html.fromHtml(html,  imageGetter, null);
        }
    }

    /**
     * Plain holder for a begin/end int pair.
     */
    class clickdata{
        public int begin;
        public int end;
    }

    /**
     * Holds no state of its own; every bind looks up its views again through getView.
     */
    private class SquareViewHolder extends BaseByViewHolder<DyNamicList> {

        SquareViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        protected void onBaseBindView(BaseByViewHolder<DyNamicList> holder, DyNamicList data, int position) {

            ImageView headicon = holder.getView(R.id.head_icon);
            CornerImageView civfirst = holder.getView(R.id.civ_first);
            CornerImageView civsecond = holder.getView(R.id.civ_second);
            CornerImageView civthree = holder.getView(R.id.civ_three);

            TextView nickname = holder.getView(R.id.nickname);

            TagTextView articletitle = holder.getView(R.id.article_title);
            TagTextView articledescribe = holder.getView(R.id.article_describe);
            TextView lastpost = holder.getView(R.id.last_post);
            TextView replies = holder.getView(R.id.comment_count);

            View cutview = holder.getView(R.id.cut_view);

            ConstraintLayout clshowimg = holder.getView(R.id.cl_showImg);
            ConstraintLayout clthreeimage = holder.getView(R.id.cl_threeImage);
            CornerImageView civsimple = holder.getView(R.id.civ_simple);
            ConstraintLayout climagenum = holder.getView(R.id.cl_imageNum);
            TextView tvimagenum = holder.getView(R.id.tv_imageNum);

            LinearLayout adapter = holder.getView(R.id.adapter);

            TextView text_ding = holder.getView(R.id.text_ding);
            TextView text_cai = holder.getView(R.id.text_cai);
            TextView text_share = holder.getView(R.id.text_share);
            ImageView image_ok = holder.getView(R.id.image_ok);
            LinearLayout layout_dc = holder.getView(R.id.layout_dc);

            TextView tvUserGrade = holder.getView(R.id.tv_userGrade);

            ConstraintLayout clGameLabel = holder.getView(R.id.cl_gameLabel);
            ImageView ivGameImage = holder.getView(R.id.iv_gameImage);
            TextView tvGameName = holder.getView(R.id.tv_gameName);

            ImageView ivTopicImage = holder.getView(R.id.iv_topicImage);
            TextView tvTopicName = holder.getView(R.id.tv_topicName);

            ConstraintLayout clClockInTag = holder.getView(R.id.cl_clockInTag);
            TextView tvClockInTag = holder.getView(R.id.tv_clockInTag);

            ConstraintLayout clTag = holder.getView(R.id.cl_tag);

            ConstraintLayout clClickInGame = holder.getView(R.id.cl_clickInGame);

            ProjectionConstraintLayout plImg = holder.getView(R.id.pl_img);
            View viewImg = holder.getView(R.id.view_img);
            CornerImageView civClockIn = holder.getView(R.id.civ_clockIn);
            TextView tvClockInGameStatus = holder.getView(R.id.tv_clockIn_gameStatus);
            TextView tvClockInGameName = holder.getView(R.id.tv_clockIn_gameName);
            TextView tvPlayTime = holder.getView(R.id.tv_playTime);

            ConstraintLayout clPingJi = holder.getView(R.id.cl_shenpin);
            TextView tvPingJiMsg = holder.getView(R.id.tv_shenpinMsg);
            ImageView ivPingJiZan = holder.getView(R.id.iv_shenpinZan);

            ConstraintLayout clPublicTest = holder.getView(R.id.cl_publicTestScore);
            CornerImageView civPublicTest = holder.getView(R.id.civ_publicTest);
            ConstraintLayout clPublicTestScoreMsg = holder.getView(R.id.cl_publicTest_scoreMsg);
            TextView tvPublicTestScoreNum = holder.getView(R.id.tv_publicTest_scoreNum);
            TextView tvScorePoint = holder.getView(R.id.tv_publicTest_scorePoint);
            TextView tvPublicTestMsg = holder.getView(R.id.tv_publicTestMsg);
            CircleProgressView pvPublicTest = holder.getView(R.id.pv_publicTest);

            FlowLayout flTopicContainer = holder.getView(R.id.fl_topicContainer);
            View viewLine = holder.getView(R.id.view_line);

            // The top divider is hidden only for the first row, so the list does not start with a
            // separator.
            if(position==0)
            {
                cutview.setVisibility(View.GONE);
            }
            else
            {
                cutview.setVisibility(View.VISIBLE);
            }

            // Tapping anywhere on the row opens the post with its id, type and adapter position.
            adapter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OpenPost(data.getId(),data.getType(),position);
                    }
                }
            });


            // Null or empty grade hides the badge; otherwise it shows "Lv." plus the raw grade
            // text and is styled by setGradeShow.
            if(data.getGrade()!=null && !"".equals(data.getGrade())){
                tvUserGrade.setVisibility(View.VISIBLE);
                tvUserGrade.setText("Lv."+data.getGrade());
                setGradeShow(data.getGrade(), tvUserGrade);
            }else{
                tvUserGrade.setVisibility(View.GONE);
            }

            // Forum id wins when present and not "0", showing the forum name; otherwise a
            // non-empty game name is shown; with neither, both the label and its separator line
            // are hidden.
            if(data.getForumid() != null && !"".equals(data.getForumid()) && !"0".equals(data.getForumid())){
                clGameLabel.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
                tvGameName.setText(data.getForumname() != null ? data.getForumname() : "");
            }else if(data.getGname() != null && !"".equals(data.getGname())){
                clGameLabel.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
                tvGameName.setText(data.getGname() != null ? data.getGname() : "");
            }else{
                clGameLabel.setVisibility(View.GONE);
                viewLine.setVisibility(View.GONE);
            }

            // A null or empty topic list hides the clock-in, tag and topic areas together.
            if(data.getTopic() != null && !data.getTopic().isEmpty()){
                // Clock-in posts show the first topic's title as a clock-in tag plus a game card,
                // and hide the ordinary topic chips.
                if(TopicUtils.isClockInTopic(data.getTopic())){
                    //打卡话题
                    //隐藏话题标签，展示打卡标签和游戏标签
                    clClockInTag.setVisibility(View.VISIBLE);
                    clTag.setVisibility(View.VISIBLE);
                    flTopicContainer.setVisibility(View.GONE);

                    if(data.getTopic().size() > 0 && data.getTopic().get(0)!=null)
                        tvClockInTag.setText(data.getTopic().get(0).getTitle());
                    clClickInGame.setVisibility(View.VISIBLE);

                    tvClockInGameName.setText(data.getGname() != null ? data.getGname() : "");

                    // The game image frame and its overlay view are shown only when a game image
                    // URL is present.
                    if(data.getGimg() != null && !"".equals(data.getGimg())){
                        plImg.setVisibility(View.VISIBLE);
                        Glide.with(context).load(data.getGimg()).into(civClockIn);
                        viewImg.setVisibility(View.VISIBLE);
                    }else{
                        plImg.setVisibility(View.GONE);
                        viewImg.setVisibility(View.GONE);
                    }

                    // Play status codes 1-4 map to "playing", "cleared", "all achievements" and
                    // "given up"; any other value sets no text, and the view keeps whatever it
                    // showed before.
                    if("1".equals(data.getPlaystatus())){
                        tvClockInGameStatus.setText("正在玩");
                    }else if("2".equals(data.getPlaystatus())){
                        tvClockInGameStatus.setText("已通关");
                    }else if("3".equals(data.getPlaystatus())){
                        tvClockInGameStatus.setText("全成就");
                    }else if("4".equals(data.getPlaystatus())){
                        tvClockInGameStatus.setText("已放弃");
                    }

                    // Play time is shown with the hours suffix, e.g. "12" becomes "12小时"; null
                    // gives an empty label.
                    tvPlayTime.setText(data.getPlaytime() != null ?  data.getPlaytime() + "小时" : "");
                }else{
                    //普通话题
                    //隐藏打卡标签和游戏标签，展示多个普通话题标签
                    flTopicContainer.removeAllViews();
                    // Chips are rebuilt from scratch on each bind; the removeAllViews call just
                    // above keeps a recycled row from gaining duplicates.
                    for(TopicData item:data.getTopic()){
                        // Inflated with attachToRoot false so the layout params come from the
                        // FlowLayout but the view is not added twice; the cl_topicItem view found
                        // inside it is what gets added.
                        View topicView = LayoutInflater.from(context).inflate(R.layout.layout_topic_item_list, flTopicContainer, false);
                        ConstraintLayout clTopicItem = topicView.findViewById(R.id.cl_topicItem);
                        TextView tvItemTopicName = topicView.findViewById(R.id.tv_topicName);

                        tvItemTopicName.setText(item.getTitle());
                        topicView.setTag(item);
                        flTopicContainer.addView(clTopicItem);
                    }

                    clClickInGame.setVisibility(View.GONE);
                    clClockInTag.setVisibility(View.GONE);
                    clTag.setVisibility(View.GONE);
                    flTopicContainer.setVisibility(View.VISIBLE);
                }
            }else{
                //隐藏打卡标签和游戏标签和话题标签
                flTopicContainer.setVisibility(View.GONE);
                clClockInTag.setVisibility(View.GONE);
                clTag.setVisibility(View.GONE);
                clClickInGame.setVisibility(View.GONE);
            }

            // getAvatar() must be non-null here. An empty avatar skips the load, so the ImageView
            // keeps its current image.
            if(!data.getAvatar().isEmpty())
            {
                SetRoundHeadIcon(data.getAvatar(),headicon);
            }

            // Setting even an empty listener makes the avatar clickable, so taps on it are
            // consumed and do not open the post.
            headicon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });


            nickname.setText(data.getNickname() !=null ? data.getNickname() : "");
            // Same as the avatar: the empty listener makes the name consume taps instead of
            // passing them to the row.
            nickname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });


            // Title is hidden when null or empty so it takes no space.
            if(data.getTitle()!=null && !data.getTitle().isEmpty())
            {
                articletitle.setVisibility(View.VISIBLE);
                articletitle.setText(data.getTitle());
            }
            else
            {
                articletitle.setVisibility(View.GONE);
            }

            if(data.getContent()!=null && !data.getContent().isEmpty()) {
                articledescribe.setVisibility(View.VISIBLE);
                // A post with hasvote == 1 gets a "投票" chip drawn before its body; other posts
                // render the HTML body as it is.
                if(data.getHasvote()==1){
                    List<String> list = new ArrayList<>();
                    list.add("投票");
                    setContentAndTagWithHtml(articledescribe,data.getContent(),list);
                }else{
                    articledescribe.setText(getHtmlSpanned(articledescribe, data.getContent()));
                }
            }
            else{
                articledescribe.setVisibility(View.GONE);
            }



            // Type "1" is a picture post: 0 pictures hides the area, 1 shows a single rectangle, 2
            // shows two squares, 3 shows three, and more shows three plus a count label, e.g.
            // total 5 gives "5张".
            if("1".equals(data.getType()))
            {
                clPublicTest.setVisibility(View.GONE);
                int photocount = 0;
                // A missing topimg counts as zero pictures, so later branches can rely on topimg
                // being non-null.
                if(data.getTopimg()!=null)
                {
                    photocount = data.getTopimg().getTotal();
                }


                if(photocount == 0)
                {
                    clshowimg.setVisibility(View.GONE);
                }
                else if(photocount == 1)
                {
                    // Reads the first entry directly, so a total of 1 requires a non-null pics
                    // list with at least one item; an empty URL hides the whole image area.
                    String onepic = data.getTopimg().getPics().get(0);
                    if("".equals(onepic))
                    {
                        clshowimg.setVisibility(View.GONE);
                        civsimple.setVisibility(View.GONE);
                        clthreeimage.setVisibility(View.GONE);
                    }
                    else
                    {
                        clshowimg.setVisibility(View.VISIBLE);
                        civsimple.setVisibility(View.VISIBLE);
                        clthreeimage.setVisibility(View.GONE);
                        SetPicParams(data.getTopimg().getPics().get(0),civsimple,2);
                    }

                }

                else if(photocount > 1)

                {
                    clshowimg.setVisibility(View.VISIBLE);
                    civsimple.setVisibility(View.GONE);
                    clthreeimage.setVisibility(View.VISIBLE);
                    civfirst.setVisibility(View.VISIBLE);
                    civsecond.setVisibility(View.VISIBLE);

                    if(photocount == 2)

                    {
                        // INVISIBLE rather than GONE keeps the third slot's space in the layout,
                        // so the two images stay in the same positions as in a three-image row.
                        civthree.setVisibility(View.INVISIBLE);
                        climagenum.setVisibility(View.GONE);

                        SetPicParams(picAt(data,0),civfirst,1);
                        SetPicParams(picAt(data,1),civsecond,1);
                    }

                    else if(photocount == 3)

                    {
                        civthree.setVisibility(View.VISIBLE);
                        climagenum.setVisibility(View.GONE);

                        SetPicParams(picAt(data,0),civfirst,1);
                        SetPicParams(picAt(data,1),civsecond,1);
                        SetPicParams(picAt(data,2),civthree,1);
                    }

                    else

                    {
                        civthree.setVisibility(View.VISIBLE);
                        climagenum.setVisibility(View.VISIBLE);

                        SetPicParams(picAt(data,0),civfirst,1);
                        SetPicParams(picAt(data,1),civsecond,1);
                        SetPicParams(picAt(data,2),civthree,1);

                        // The count label uses the reported total, not the number of URLs in pics.
                        tvimagenum.setText(photocount+"张");
                    }

                }
            }

            else if("2".equals(data.getType()))

            {
                // Type "2" is a video post: the first pics entry is the cover, and a missing or
                // empty cover hides the media area.
                int videocount = 0;

                if(data.getTopimg()!=null)
                {
                    videocount = data.getTopimg().getTotal();
                }

                if(videocount == 0)

                {
                    clshowimg.setVisibility(View.GONE);
                }

                else

                {

                    String allvideo = "";
                    // Unlike the picture branch, every level is checked here before reading the
                    // first entry.
                    if(data.getTopimg()!=null && data.getTopimg().getPics()!=null && !data.getTopimg().getPics().isEmpty()){
                        allvideo = data.getTopimg().getPics().get(0);
                    }
                    if("".equals(allvideo))
                    {
                        clshowimg.setVisibility(View.GONE);
                        civsimple.setVisibility(View.GONE);
                        clthreeimage.setVisibility(View.GONE);
                    }
                    else
                    {
                        clshowimg.setVisibility(View.VISIBLE);
                        civsimple.setVisibility(View.VISIBLE);
                        clthreeimage.setVisibility(View.GONE);
                        SetPicParams(allvideo,civsimple,2);

                        // The score ring shows only for posts that have the public-test topic. The
                        // progress is ctscore * 10, so a score of 8 sets 80.
                        if(TopicUtils.hasZhongceTopic(data.getTopic())){
                            clPublicTest.setVisibility(View.VISIBLE);
                            tvPublicTestScoreNum.setText(""+ data.getCtscore());

                            pvPublicTest.setProgress(data.getCtscore() * 10);
                            pvPublicTest.setGradientColors(Color.parseColor("#0062ff"), Color.parseColor("#00235c"));
                            // Stroke width is 7dp converted to pixels for this device's density.
                            pvPublicTest.setStrokeWidth(UIUtil.dip2px(context, 7));
                        }else{
                            clPublicTest.setVisibility(View.GONE);
                        }
                    }
                }

            }
            else
            {
                // Any other post type shows no media and no score ring.
                clshowimg.setVisibility(View.GONE);
                clPublicTest.setVisibility(View.GONE);
            }

            // Shows the time since the post's ceil value in short form, as produced by
            // UtilURL.getShortInterval.
            lastpost.setText(UtilURL.getShortInterval(data.getCeil()));
            replies.setText(data.getReplies() != null ? data.getReplies() : "0");
            // Shows the like count from evaluate, or 0 when evaluate is null.
            text_ding.setText(""+ (data.getEvaluate() !=null ? data.getEvaluate().getPositive() : 0));
            // Share passes the whole post and its type to the listener.
            text_share.setOnClickListener(new OnDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if(listener != null){
                        listener.shareMsg(data, data.getType());
                    }
                }
            });

            // Like kind 1 with the post id is looked up in the local user info to pick the filled
            // (ding1) or empty (ding2) icon.
            if(DataHelper.getInstance().getUserinfo().isFindLikeStatus(1,data.getId()))
            {
                Drawable topDrawable = context.getResources().getDrawable(R.mipmap.new_square_ding1);
                text_ding.setCompoundDrawablesWithIntrinsicBounds(topDrawable, null, null, null);
            }
            else
            {
                Drawable topDrawable = context.getResources().getDrawable(R.mipmap.new_square_ding2);
                text_ding.setCompoundDrawablesWithIntrinsicBounds(topDrawable, null, null, null);
            }

            // An empty token means no login: the tap only asks the listener to log in. Otherwise
            // the tap toggles the like. The icon, the local like state and the shown count all
            // change right away, before and regardless of what the listener's PraiseClick does.
            // Unliking sends "del" and lowers the count but never below 0; liking sends "positive"
            // and raises it, e.g. "12" becomes "13". The count is parsed back from the TextView,
            // and text that does not parse counts as 0.
            text_ding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {

                        if(DataHelper.getInstance().getUserinfo().isFindLikeStatus(1,data.getId()))
                        {
                            Drawable topDrawable = context.getResources().getDrawable(R.mipmap.new_square_ding2);
                            text_ding.setCompoundDrawablesWithIntrinsicBounds(topDrawable, null, null, null);
                            DataHelper.getInstance().getUserinfo().RemoveLikeStatus(1,data.getId());

                            if(listener !=null){
                                listener.PraiseClick(2, data.getId(), "del", data.getType());
                            }
                            String sInteger = text_ding.getText().toString();
                            int ding = 0;
                            try{
                                ding = NumberParseUtil.parseInt(sInteger, 0);

                                if (ding > 0) {
                                    ding--;
                                    text_ding.setText(""+ding);
                                }
                            }
                            catch (Exception ex){
                            }
                        }
                        else
                        {
                            Drawable topDrawable = context.getResources().getDrawable(R.mipmap.new_square_ding1);
                            text_ding.setCompoundDrawablesWithIntrinsicBounds(topDrawable, null, null, null);
                            DataHelper.getInstance().getUserinfo().AddLikeStatus(1,data.getId());

                            if (listener != null) {
                                listener.PraiseClick(2, data.getId(), "positive", data.getType());
                            }
                            try {
                                String sInteger = text_ding.getText().toString();
                                int ding = NumberParseUtil.parseInt(sInteger, 0);

                                ding++;
                                text_ding.setText(""+ding);
                            } catch (Exception ex) {

                            }
                        }
                    } else {
                        if (listener != null) {

                            listener.login();
                        }
                    }
                }
            });
        }

    }




    /**
     * Callbacks to the hosting screen; this adapter itself only calls PraiseClick, OpenPost, login
     * and shareMsg.
     */
    public interface OnItemClickListener {
        void PraiseClick(int item_id, String post_id, String method, String type);

        void SharePost(String title, String description, String desurl);

        void OpenInfocenter(String senduid, String sendname, String sendheadurl, String type);
        void OpenPost(String tid,String type,int index);//打开贴子，进入详情
        void OpenZone(String fid,String fname,String fdescription,String fintro);
        void login();
        void shareMsg(DyNamicList data, String type);
    }

    /**
     * Maps each img src to its width and height from the HTML attributes. The pattern only matches
     * double-quoted src, width and height in that order, so other orders get no entry and fall
     * back to the default size. A repeated URL keeps the last sizes found. Example: <img
     * src="a.png" width="120" height="80"/> gives a.png -> [120, 80]. Null or empty html returns
     * an empty map.
     */
    private static Map<String, int[]> parseImageSizes(String html) {
        Map<String, int[]> imageSizeMap = new LinkedHashMap<>();

        if (html == null || html.isEmpty()) {
            return imageSizeMap;
        }

        String regex = "<img[^>]*src\\s*=\\s*\"([^\"]+)\"[^>]*width\\s*=\\s*\"(\\d+)\"[^>]*height\\s*=\\s*\"(\\d+)\"[^>]*/?>";
        Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(html);

        while (matcher.find()) {
            String url = matcher.group(1);
            // A digit run too long for an int makes parseInt throw, and nothing here catches it.
            int width = Integer.parseInt(matcher.group(2));
            int height = Integer.parseInt(matcher.group(3));
            imageSizeMap.put(url, new int[]{width, height});
        }

        return imageSizeMap;
    }

    /**
     * Html.fromHtml calls getDrawable once per img tag, on the calling thread. It must return a
     * drawable at once, so this returns a sized placeholder and fills it in when Glide finishes.
     */
    private class GlideImageGetter implements Html.ImageGetter {
        private final TextView textView;
        private final Map<String, int[]> imageSizeMap;

        GlideImageGetter(TextView textView, Map<String, int[]> imageSizeMap) {
            this.textView = textView;
            this.imageSizeMap = imageSizeMap;
        }

        @Override
        public android.graphics.drawable.Drawable getDrawable(String source) {
            URLDrawable urlDrawable = new URLDrawable(textView);

            // 获取HTML中该图片的宽高（如果有）
            int[] size = imageSizeMap.get(source);
            int width, height;
            if (size != null) {
                // The HTML width and height are treated as dp and converted to pixels, so 120
                // becomes 240px on a 2x screen.
                width = UIUtil.dip2px(context, size[0]);
                height = UIUtil.dip2px(context, size[1]);
            } else {
                // 默认大小
                width = UIUtil.dip2px(context, 30);
                height = UIUtil.dip2px(context, 30);
            }


            // 设置占位大小
            urlDrawable.setBounds(0, 0, width, height);

            final int targetWidth = width;
            final int targetHeight = height;

            // The load runs asynchronously; until it ends the placeholder draws nothing because
            // its inner drawable is still null.
            Glide.with(context)
                    .asBitmap()
                    .load(source)
                    .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                            BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                            // The bitmap is stretched to the target size whatever its own aspect
                            // ratio is.
                            drawable.setBounds(0, 0, targetWidth, targetHeight);
                            urlDrawable.setBounds(0, 0, targetWidth, targetHeight);
                            urlDrawable.drawable = drawable;
                            // 强制重新绘制
                            textView.setText(textView.getText());
                        }
                    });

            return urlDrawable;
        }
    }

    /**
     * 自定义可更新的URLDrawable
     */
    private static class URLDrawable extends android.graphics.drawable.BitmapDrawable {
        /**
         * Null until the Glide load finishes; while it is null, draw paints nothing.
         */
        private android.graphics.drawable.Drawable drawable;
        private TextView textView;

        URLDrawable(TextView textView) {
            this.textView = textView;
        }

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                if (textView != null) {
                    android.graphics.Paint.FontMetrics fm = textView.getPaint().getFontMetrics();
                    float offset = (getBounds().height() + fm.ascent - fm.descent) / 2f;
                    canvas.save();
                    canvas.translate(0, offset);
                    drawable.draw(canvas);
                    canvas.restore();
                } else {
                    // Without a TextView there are no font metrics, so the image is drawn with no
                    // shift.
                    drawable.draw(canvas);
                }
            }
        }
    }

}
