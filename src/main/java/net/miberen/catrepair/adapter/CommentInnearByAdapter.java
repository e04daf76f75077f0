/*
 * Binds a list of comments into RecyclerView rows: each row shows a round avatar, nickname,
 * badges, a three-column picture grid, a like counter and one rich content line. The content line
 * is built from HTML, smiley image spans, an optional reply prefix and a small grey date/IP tail.
 * When a comment carries replies, the row hosts a new instance of this same adapter, with the
 * comment's nickname as parentName, and that inner adapter's callbacks are relayed up through the
 * outer listener. Inline <img> tags are sized from width/height attributes parsed out of the HTML
 * and shown through a placeholder drawable until Glide delivers the bitmap, after which the
 * TextView's text is re-set so it redraws. Like state is read from and written to the user info
 * held by the DataHelper singleton before the listener is told.
 */
package net.miberen.catrepair.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.LineHeightSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.jingbin.library.ByRecyclerView;
import me.jingbin.library.adapter.BaseByRecyclerViewAdapter;
import me.jingbin.library.adapter.BaseByViewHolder;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.CommentData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.emoji.SmileyParser;
import net.miberen.catrepair.tool.NumberParseUtil;
import net.miberen.catrepair.ui.activity.ShowWebImageActivity;
import net.miberen.catrepair.view.GlideRoundTransform;
import net.miberen.catrepair.view.TagTextView;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class CommentInnearByAdapter extends BaseByRecyclerViewAdapter<CommentData, BaseByViewHolder<CommentData>> {
    /**
     * Used for Glide requests, resource lookups, dp conversion and starting the image viewer
     * activity.
     */
    private final Context context;
    /**
     * Only a non-empty value lets onBaseBindView add the reply prefix; nested adapters receive the
     * parent comment's nickname here.
     */
    private String parentName= "";
    private int singleWidth;
    private int Width;
    /**
     * May be null; the click lambdas read this field when tapped rather than when bound, so a
     * listener set after binding still takes effect, and while it is null taps only reach the
     * analytics call.
     */
    private OnItemClickListener listener;

    /**
     * Callbacks raised by rows: reply on tap, LongClick on long press, clickUser from avatar or
     * nickname, PraiseClick on a like toggle and login when no token is stored. The nested relay
     * leaves OpenZone, OpenPost, SharePost and OpenInfocenter empty.
     */
    public interface OnItemClickListener {
        void OpenZone(String uid, String name, String img, String ip); //进入用户动态
        void clickUser(String uid); //进入用户信息
        void OpenPost(String postid, String tid, int type); //进入文章
        void SharePost(String postid, String tid, String type); //分享文章
        void OpenInfocenter(String postid, String tid, String type, String type1); //进入攻略
        void PraiseClick(int position, String source_id, String type, String content, int center_x, int center_y); //点赞
        void HFComment(int type, CommentData data, CommentData data1); //回复评论
        void login(); //登录
        void LongClick(int count, CommentData data, CommentData data1); //长按删除
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The list goes straight to the base adapter. Width is screen width × 79 / 375, e.g. 1080 px
     * gives 85320 / 375 = 227 after integer division. singleWidth is screen × 79 × 3 / 750, giving
     * 341 for 1080 px.
     */
    public CommentInnearByAdapter(Context context, List<CommentData> list, String name) {
        super(list);
        this.context = context;
        parentName = name;
        Width=UIUtil.getScreenWidth(context) *79/375;
        singleWidth=UIUtil.getScreenWidth(context) *  79 * 3/750;
    }

    /**
     * Every row uses the same layout whatever viewType is, so the layout resource id is what the
     * holder receives as its second argument.
     */
    @Override
    public BaseByViewHolder<CommentData>  onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SquareViewHolder(parent, R.layout.adapter_comment_innear);
    }

    public void onViewRecycled(@NonNull SquareViewHolder holder) {
        super.onViewRecycled(holder);
    }
    /**
     * Does all binding in onBaseBindView, looking its views up again on each bind.
     */
    private class SquareViewHolder extends BaseByViewHolder<CommentData> {

        SquareViewHolder(ViewGroup parent, int viewType) {
            super(parent, viewType);
        }

        /**
         * Rebinds every view of a reused row from one CommentData. Each visibility branch sets
         * both states, so nothing from the comment previously bound to this holder lingers. The
         * listeners created here capture this bind's data and position.
         */
        @Override
        protected void onBaseBindView(BaseByViewHolder<CommentData> holder, CommentData data, final int position) {
            List<ImageView> nineImageList = new ArrayList<>();
            ImageView headIcon = holder.getView(R.id.head_icon);
            TextView nickname =holder.getView(R.id.nickname);
            TagTextView articleTitle =  holder.getView(R.id.article_title);
            LinearLayout adapter =  holder.getView(R.id.adapter);
            TextView author =  holder.getView(R.id.text_author);
            TextView userGrade =  holder.getView(R.id.tv_userGrade);
            ImageView iv_shenping =  holder.getView(R.id.iv_shenping);
            TextView comment_ding =  holder.getView(R.id.text_ding);
            ByRecyclerView comment_inner_recy = holder.getView(R.id.comment_inner_recy);
            LinearLayout ly_image =  itemView.findViewById(R.id.ly_image);
            LinearLayout nine_img_layout1 = itemView.findViewById(R.id.line_1);
            LinearLayout nine_img_layout2 = itemView.findViewById(R.id.line_2);
            LinearLayout nine_img_layout3 = itemView.findViewById(R.id.line_3);
            nineImageList.add((ImageView)itemView.findViewById(R.id.img1));
            nineImageList.add((ImageView)itemView.findViewById(R.id.img2));
            nineImageList.add((ImageView)itemView.findViewById(R.id.img3));
            nineImageList.add((ImageView)itemView.findViewById(R.id.img4));
            nineImageList.add((ImageView)itemView.findViewById(R.id.img5));
            nineImageList.add((ImageView)itemView.findViewById(R.id.img6));
            nineImageList.add((ImageView)itemView.findViewById(R.id.img7));
            nineImageList.add((ImageView)itemView.findViewById(R.id.img8));
            nineImageList.add((ImageView)itemView.findViewById(R.id.img9));
            RecyclerView rclPic =  holder.getView(R.id.rcl_pic);
            View cut_view = holder.getView(R.id.cut_view);
            // The divider is hidden only on the first row, so separators appear between comments
            // and not above the first one.
            if(position==0){
                cut_view.setVisibility(View.GONE);
            } else {
                cut_view.setVisibility(View.VISIBLE);
            }

            if(data.isShenping()) {
                iv_shenping.setVisibility(View.VISIBLE);
            } else {
                iv_shenping.setVisibility(View.GONE);
            }

            // A row tap asks to reply to this comment: type 1, the comment itself, and no parent.
            adapter.setOnClickListener(view -> {
                if(listener!=null){
                    listener.HFComment(1,data,null);
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(view,"");
            });
            // Returning true consumes the long press, so the tap listener does not also fire when
            // the finger lifts.
            adapter.setOnLongClickListener(view -> {
                if (listener!=null) {
                    listener.LongClick(1, data, null);
                }
                return true;
            });

            // A null or empty picture list hides the picture area. An empty list still gets a grid
            // adapter, just with no items.
            if(data.getPicList()!=null) {
                if (data.getPicList().size() == 0) {
                    ly_image.setVisibility(View.GONE);
                } else {
                    ly_image.setVisibility(View.VISIBLE);
                }
                // 拼接图片地址，逗号分隔
                String imgUrls = "";
                // Joins the URLs with commas, e.g. ["a.jpg", "b.jpg"] gives "a.jpg,b.jpg". The
                // first entry is assigned rather than appended, so the string has no leading
                // comma.
                for (int j = 0; j < data.getPicList().size(); j++) {
                    if (j == 0) {
                        imgUrls = data.getPicList().get(j);
                    } else {
                        imgUrls = imgUrls + "," + data.getPicList().get(j);
                    }
                }
                // The anonymous listener below can only capture an effectively final variable,
                // hence this copy of the joined string.
                String finalImgUrl = imgUrls;
                rclPic.setLayoutManager(new GridLayoutManager(context, 3));
                CommentPicByAdapter byAdapter = new CommentPicByAdapter(context);
                byAdapter.setList(data.getPicList());
                byAdapter.setClickListener(new CommentPicByAdapter.ClickListener() {
                    @Override
                    public void clickItem(int position, String url) {
                        Intent intent = new Intent();
                        intent.putExtra("image_urls", finalImgUrl);
                        intent.putExtra("position", position);
                        intent.putExtra("image_type", false);
                        intent.setClass(context, ShowWebImageActivity.class);
                        context.startActivity(intent);
                    }
                });
                rclPic.setAdapter(byAdapter);
            }else {
                ly_image.setVisibility(View.GONE);
            }

            // A fresh nested adapter is created on every bind, so a recycled row never keeps the
            // previous comment's replies.
            if(data.getDataRepliesLists()!=null) {
                comment_inner_recy.setVisibility(View.VISIBLE);
                //评论详情
                CommentInnearByAdapter adapterHomePager = new CommentInnearByAdapter(context, data.getDataRepliesLists(), data.getNickname());
                adapterHomePager.setListener(new OnItemClickListener() {
                    @Override
                    public void OpenZone(String uid, String name, String img, String ip) {

                    }

                    @Override
                    public void OpenPost(String postid, String tid, int type) {

                    }

                    @Override
                    public void SharePost(String postid, String tid, String type) {

                    }

                    @Override
                    public void OpenInfocenter(String postid, String tid, String type, String type1) {

                    }

                    // A like inside the thread keeps the inner row's position and coordinates when
                    // relayed.
                    @Override
                    public void PraiseClick(int position, String source_id, String type, String content, int center_x, int center_y) {
                        if(listener!=null){
                            listener.PraiseClick(position,source_id,type,content,center_x,center_y);
                        }
                    }

                    @Override
                    public void HFComment(int count, CommentData parent, CommentData data1) {
                        if(listener!=null){
                            listener.HFComment(2,data,parent);
                        }
                    }

                    // Long presses pass through untouched, so the receiver gets the reply itself
                    // with count 1 and no second comment.
                    @Override
                    public void LongClick(int count, CommentData parent, CommentData data1) {
                        if(listener!=null){
                            listener.LongClick(count,parent,data1);
                        }
                    }

                    @Override
                    public void clickUser(String uid) {
                        if(listener!=null){
                            listener.clickUser(uid);
                        }
                    }

                    @Override
                    public void login() {
                        if(listener!=null){
                            listener.login();
                        }
                    }
                });
                // Both scroll directions are disabled, so the inner list lays out all its rows and
                // the outer list does all the scrolling.
                LinearLayoutManager layoutManager = new LinearLayoutManager(context){
                    @Override
                    public boolean canScrollHorizontally() {
                        return false;
                    }

                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                // Stable ids are switched on, up to 20 off-screen reply views are kept, and the
                // drawing cache is enabled, all before the adapter is attached.
                adapterHomePager.setHasStableIds(true);
                comment_inner_recy.setItemViewCacheSize(20);
                comment_inner_recy.setDrawingCacheEnabled(true);
                comment_inner_recy.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                comment_inner_recy.setLayoutManager(layoutManager);
                comment_inner_recy.setAdapter(adapterHomePager);
            }else
                comment_inner_recy.setVisibility(View.GONE);
            SetRoundHeadIcon(data.getAvatar(), headIcon);
            // Avatar and nickname taps both report the comment's uid through clickUser.
            headIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener!=null){
                        listener.clickUser(data.getUid());
                    }
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v,"");
                }
            });
            nickname.setText(data.getNickname());
            nickname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener!=null){
                        listener.clickUser(data.getUid());
                    }
                    ThinkingDataAutoTrackHelper.trackViewOnClick(view,"");
                }
            });
           // Builds the raw text for the rich line. When this adapter has a parentName and the
           // comment has an hfuname, the text is prefixed, e.g. hfuname "Amy" and content "hi"
           // give " 回复 Amy : hi". Date and IP are then appended after four spaces each;
           // getClickabeSpanNew expects those runs to collapse to single spaces after HTML
           // parsing.
           String Content=data.getContent();

            //回复
            if (parentName != null && !"".equals(parentName) && data.getHfuname() != null && !"".equals(data.getHfuname())) {
                Content=" 回复 "+data.getHfuname()+" : "+ data.getContent();
            }

            boolean isAuthor=data.isAuthor();
            Content = Content + "    " + data.getAddDate() + "    " + data.getIp_address();
            // The date and IP are also passed separately so the span builder can find the tail of
            // the parsed text by length.
            articleTitle.setText(getClickabeSpanNew(articleTitle,Content, data.getAddDate(), data.getIp_address(), data.getHfuname(), data.getNickname(),isAuthor));

            if(!data.isAuthor()) {
                author.setVisibility(View.GONE);
            }else {
                author.setVisibility(View.VISIBLE);
            }
            // The count is shown as CommentData stores it; the click handler below later parses
            // this displayed text back into a number.
            comment_ding.setText(data.getDing());
            // The icon comes from the locally stored like state (kind 2 plus the comment id), not
            // from a field on CommentData.
            if (DataHelper.getInstance().getUserinfo().isFindLikeStatus(2, data.getId())) {
                Drawable drawable1 = context.getResources().getDrawable(R.mipmap. new_square_ding1);
                comment_ding.setCompoundDrawablesWithIntrinsicBounds(null, drawable1, null, null);
            } else {
                Drawable drawable1 = context.getResources().getDrawable(R.mipmap.new_square_ding2);
                comment_ding.setCompoundDrawablesWithIntrinsicBounds(null, drawable1, null, null);
            }
            // Liking needs a non-empty stored token; without one the tap only asks the listener to
            // log in.
            comment_ding.setOnClickListener(v -> {
                if (DataHelper.getInstance().getUserinfo().getToken() != null
                        && !DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                    int [] location = new int[2];
                    // 获取控件在屏幕上的坐标
                    v.getLocationOnScreen(location);
                    // The anchor is the view's horizontal centre, one view height above its top.
                    // For example, screen position (100, 500) and size 60×40 give (130, 460),
                    // which is passed to PraiseClick.
                    int xx = location[0] +(v.getWidth()/2);
                    int yy = location[1] -v.getHeight();
                    Log.e("msg","点赞赞 "+v.getWidth()+"  x "+xx +"  y "+yy);
                    // Toggles in this order: icon, stored like state and displayed count change
                    // first, then the listener receives "del" or "positive" with the same id.
                    if (DataHelper.getInstance().getUserinfo().isFindLikeStatus(2, data.getId())) {
                        Drawable drawable1 = context.getResources().getDrawable(R.mipmap.new_square_ding2);
                        comment_ding.setCompoundDrawablesWithIntrinsicBounds(null, drawable1, null, null);
                        DataHelper.getInstance().getUserinfo().RemoveLikeStatus(2, data.getId());
                        // The displayed count is parsed with 0 as the fallback. Unliking only
                        // decrements when the result is above 0, so the shown number never goes
                        // negative.
                        int ding = NumberParseUtil.parseInt(comment_ding.getText().toString(), 0);
                        if (ding > 0) {
                            ding = ding - 1;
                            comment_ding.setText(ding + "");
                        }
                        if(listener!=null){
                            listener.PraiseClick(position, data.getId(), "del", data.getContent(),xx,yy);
                        }
                    } else {
                        Drawable drawable1 = context.getResources().getDrawable(R.mipmap.new_square_ding1);
                        comment_ding.setCompoundDrawablesWithIntrinsicBounds(null, drawable1, null, null);
                        DataHelper.getInstance().getUserinfo().AddLikeStatus(2, data.getId());
                        // Liking always adds one to the parsed count, e.g. "4" becomes "5".
                        int ding = NumberParseUtil.parseInt(comment_ding.getText().toString(), 0);
                        ding = ding + 1;
                        comment_ding.setText(ding + "");
                        if(listener!=null){
                            listener.PraiseClick(position, data.getId(), "positive", data.getContent(),xx,yy);
                        }
                    }
                } else {
                    if(listener!=null){
                        listener.login();
                    }
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * Parses the content as HTML, with newlines turned into <br />, then copies smiley ImageSpans
     * onto it and styles a bold nick range plus a small coloured tail.
     */
    private SpannableString getClickableSpan(TextView textView,String parent_content, int color,String date, String nick) {
        CharSequence texts = "";
        GlideImageGetter imgGetter = new GlideImageGetter(textView, parseImageSizes(parent_content));
        Spanned spanned=fromHtmlCompat(parent_content.replace("\n", "<br />"), imgGetter);
        String html = spanned.toString();
        if (SmileyParser.getInstance() != null) {
            texts = SmileyParser.getInstance().addSmileySpans(textView, html);
        }
        SpannableString spannable = new SpannableString(spanned);
        // The smiley output is derived from the same plain text as spanned, so its span offsets
        // are valid positions in spannable.
        if (texts instanceof Spanned && !"".equals(texts)) { // is emoji
            Object[] spans = ((Spanned) texts).getSpans(0, ((Spanned) texts).length(), ImageSpan.class);
            for (Object span : spans) {
                spannable.setSpan(span, ((Spanned) texts).getSpanStart(span), ((Spanned) texts).getSpanEnd(span), ((Spanned) texts).getSpanFlags(span));
            }
        }
        // The tail start is the parsed length of date counted from the beginning of the text. For
        // a three-character date, everything from index 3 to the end gets 10dp text and the given
        // colour.
        int dateTextLength = fromHtmlCompat(date.replace("\n", "<br />"), imgGetter).length();
        // The bold range runs from 3 to nick length + 3, e.g. "Tom" gives 3 to 6. A null or empty
        // nick leaves nickEnd at 0, so no bold span is set.
        int nickStart = 3;
        int nickEnd = 0;
        if (nick != null && !"".equals(nick)) {
            nickEnd = nick.length() + 3;
        } else {
            nickStart = 0;
        }
        int spanEnd = spannable.length();
        if (dateTextLength <= spanEnd) {
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(10, true);
            spannable.setSpan(sizeSpan, dateTextLength, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (nickEnd != 0) {
            StyleSpan oneSizeSpan = new StyleSpan(Typeface.BOLD);
            if (nickStart <= nickEnd) {
                spannable.setSpan(oneSizeSpan, nickStart, nickEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        if (dateTextLength <= spanEnd) {
            spannable.setSpan(new ForegroundColorSpan(color), dateTextLength, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * Builds the displayed content line in this order: parse HTML with inline images, copy smiley
     * spans, resize smiley drawables to a fixed emoji size, style the reply range and the date/IP
     * tail, then set a fixed line height over the whole text. The fixed height keeps enlarged
     * emoji from stretching lines unevenly.
     */
    private SpannableString getClickabeSpanNew(TagTextView textView,String parent_content,String date, String ip,  String hfname, String uname, boolean isAuthor) {
        CharSequence texts = "";
        // ascent is negative, so for example ascent −40 and descent 10 give a line height of 50.
        // That value is the fallback emoji size when the dp conversion yields 0 or less.
        android.graphics.Paint.FontMetricsInt fm = textView.getPaint().getFontMetricsInt();
        int lineHeight = fm.descent - fm.ascent;
        // 表情图固定像素高度（dp 30）
        final int fixedMinSizePx = net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, EMOJI_IMG_SIZE_DP);
        // 固定像素有效时作为表情绘制尺寸，否则使用行高
        int targetEmojiSize = fixedMinSizePx > 0 ? fixedMinSizePx : lineHeight;
        // Sizes read from the <img> attributes let the getter reserve each image's final space
        // before the bitmap arrives.
        GlideImageGetter imgGetter = new GlideImageGetter(textView, parseImageSizes(parent_content));
        Spanned spanned=fromHtmlCompat(parent_content.replace("\n", "<br />"), imgGetter);
        String html = spanned.toString();
        if (SmileyParser.getInstance() != null) {
            texts = SmileyParser.getInstance().addSmileySpans(textView, html);
        }
        SpannableString spannable = new SpannableString(spanned);
        // Smiley ImageSpans are copied with their original start, end and flags. Only ImageSpan
        // instances are taken from the smiley output.
        if (texts instanceof Spanned && !"".equals(texts)) {
            Object[] spans = ((Spanned) texts).getSpans(0, ((Spanned) texts).length(), ImageSpan.class);
            for (Object span : spans) {
                spannable.setSpan(span, ((Spanned) texts).getSpanStart(span), ((Spanned) texts).getSpanEnd(span), ((Spanned) texts).getSpanFlags(span));
            }
        }
        // 统一表情与表情包图片像素高宽：按指定 dp 缩放到目标像素，避免随字体缩放
        if (lineHeight > 0) {
            // Each smiley drawable's height is set to the target and its width scaled by aspect
            // ratio. For example, 64×48 intrinsic with a 90 px target gives 64 × 90 / 48 = 120 ×
            // 90. A missing or non-positive height falls back to a square.
            ImageSpan[] spanArr = spannable.getSpans(0, spannable.length(), ImageSpan.class);
            for (ImageSpan span : spanArr) {
                Drawable d = span.getDrawable();
                // URLDrawables were already sized by GlideImageGetter from the HTML attributes, so
                // they are left alone here.
                if (d == null || d instanceof URLDrawable) continue;
                int origH = d.getIntrinsicHeight();
                int origW = d.getIntrinsicWidth();
                int targetH = targetEmojiSize;
                int targetW = origH > 0
                        ? (int) (origW * ((float) targetEmojiSize / origH))
                        : targetEmojiSize;
                if (targetW <= 0) targetW = targetEmojiSize;
                d.setBounds(0, 0, targetW, targetH);
            }
        }
        // This second smiley pass runs on the same plain text, and its return value is not kept.
        if (SmileyParser.getInstance() != null) {
            SmileyParser.getInstance().addSmileySpans(textView, html);
        }
        int hfuname_start=0,hfuname_end = 0;
        if(hfname!=null&&!"".equals(hfname))
            hfuname_end=hfname.length()+4;

        // The range is 0 to hfname length + 4, the length of the prefix literal, e.g. 7 for "Amy".
        // It is styled 14dp, grey and normal weight. With no hfname the range is empty at 0.
        if(hfuname_start>=0)
        {
            spannable.setSpan(new AbsoluteSizeSpan(14, true), hfuname_start, hfuname_end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#8b8b8b")), hfuname_start, hfuname_end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        if (hfuname_end!= 0) {
            StyleSpan oneSizeSpan = new StyleSpan(Typeface.NORMAL);
            if(hfuname_start >= 0)
                spannable.setSpan(oneSizeSpan, hfuname_start, hfuname_end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // 日期与 IP 位于末尾，HTML 解析后中间的空格合并为一个
        int dateLength = 0;
        // The date's length plus one for the collapsed space before the IP, then the IP's length,
        // are counted back from the end. For example, a 3-character date and 2-character IP in "…
        // X 3天前 广东" put spanStart 6 characters before the end, on the date's first character.
        if(date!=null){
            dateLength=date.length()+1;
        }
        int spanStart= spannable.length()-dateLength;
        if(ip!=null){
            spanStart=spanStart-ip.length();
        }

        // This tail is drawn at 10dp in a lighter grey than the reply range.
        if(spanStart<spannable.length()){
            //字号取小
            spannable.setSpan(new AbsoluteSizeSpan(10, true), spanStart, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#9f9f9f")), spanStart , spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        final int finalTargetEmojiSize = targetEmojiSize;
        // The font metrics are scaled so the line is as tall as an emoji. For example, line height
        // 50 with ascent −40 and a 90 px target gives scale 1.8, ascent −72 and descent −72 + 90 =
        // 18.
        float scale = (lineHeight > 0) ? finalTargetEmojiSize / (float) lineHeight : 1f;
        int scaledTop = (int) (fm.top * scale);
        int scaledAscent = (int) (fm.ascent * scale);
        int scaledBottom = (int) (fm.bottom * scale);
        // The span covers the whole text, and its contentEnd is the same length, so every line of
        // this content is considered for the fixed height.
        spannable.setSpan(
                new FixedLineHeightSpan(
                        scaledTop,
                        scaledAscent,
                        scaledAscent + finalTargetEmojiSize,
                        scaledBottom,
                        spannable.length()
                ),
                0,
                spannable.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        return spannable;

    }

    /**
     * Returns only the plain text of the HTML, without images or styling. From API 24 compact mode
     * is used; older versions use the legacy call.
     */
    private String fromHtmlToString(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 使用 Html.fromHtml 解析后转为字符串
            return Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT).toString();
        } else {
            // 在旧版本上使用旧方法进行转换
            return Html.fromHtml(html).toString();
        }
    }

    private void SetType(String info, TextView textView) {
        textView.setText(info);
    }

    /**
     * Loads the avatar through Glide with a circle crop; the request is tied to the adapter's
     * context.
     */
    private void SetRoundHeadIcon(String Url, ImageView imageView) {
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
        Glide.with(context)
                .load(Url)
                .apply(options)
                .into(imageView);
    }

    /**
     * Loads a picture with corners rounded by GlideRoundTransform at radius 10, high priority and
     * no fade. ic_error is shown both while loading and on failure. DiskCacheStrategy.ALL caches
     * both the source and the transformed result.
     */
    private void SetPicParams(String Url, ImageView imageView, FrameLayout ll) {
        GlideRoundTransform roundTransformations = new GlideRoundTransform(context, 10);

        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.ic_error)
                .priority(Priority.HIGH)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(roundTransformations)
                .error(R.mipmap.ic_error);
        Glide.with(context)
                .load(Url)
                .apply(options)
                .into(imageView);

    }

    class clickdata {
        public int begin;
        public int end;
    }

    //设置等级颜色
    @SuppressLint("ResourceAsColor")
    private void setGradeShow(String grade, TextView textView) {
        // Picks colours and background by grade band: ≤3, 4–6, 7–9, 10–12, 13–15, 16–18, 19–21 and
        // above 21. The last two checks apply the same style. The bands do not overlap, so exactly
        // one branch runs, e.g. "14" falls in 13–15. Text that does not parse uses the fallback 0
        // and gets the lowest band.
        try {
            int Grade = NumberParseUtil.parseInt(grade, 0);
            if (Grade <= 3) {
                textView.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_white));
                textView.setBackgroundResource(R.drawable.bg_grade_three);
            }
            if (Grade > 3 && Grade <= 6) {
                textView.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_white));
                textView.setBackgroundResource(R.drawable.bg_grade_six);
            }
            if (Grade > 6 && Grade <= 9) {
                textView.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_white));
                textView.setBackgroundResource(R.drawable.bg_grade_nine);
            }
            if (Grade > 9 && Grade <= 12) {
                textView.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_twelve));
                textView.setBackgroundResource(R.drawable.bg_grade_twelve);
            }
            if (Grade > 12 && Grade <= 15) {
                textView.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_fifteen));
                textView.setBackgroundResource(R.drawable.bg_grade_fifteen);
            }
            if (Grade > 15 && Grade <= 18) {
                textView.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_eighteen));
                textView.setBackgroundResource(R.drawable.bg_grade_eightteen);
            }
            if (Grade > 18 && Grade <= 21) {
                textView.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_twentyone));
                textView.setBackgroundResource(R.drawable.bg_grade_twentyone);
            }
            if (Grade > 21 && Grade <= 25) {
                textView.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_twentyfive));
                textView.setBackgroundResource(R.drawable.bg_grade_twentyfive);
            }
            if (Grade > 25) {
                textView.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_twentyfive));
                textView.setBackgroundResource(R.drawable.bg_grade_twentyfive);
            }
        }catch(Exception e){

        }

    }

    /**
     * Both branches pass the image getter and no tag handler. API 24 and later use compact mode,
     * so block elements are separated by single line breaks.
     */
    private Spanned fromHtmlCompat(String htmlText, Html.ImageGetter imgGetter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(htmlText, Html.FROM_HTML_MODE_COMPACT, imgGetter, null);
        } else {
            return Html.fromHtml(htmlText, imgGetter, null);
        }
    }

    // Glide回调
    private class GlideImageGetter implements Html.ImageGetter {
        /**
         * Supplies the paint for the fallback size and is the view whose text is re-set once a
         * bitmap arrives.
         */
        private final TextView textView;
        /**
         * Keyed by the exact src string found by parseImageSizes. A src missing from the map gets
         * the square emoji size.
         */
        private final Map<String, int[]> imageSizeMap;

        GlideImageGetter(TextView t, Map<String, int[]> sizeMap) {
            textView = t;
            imageSizeMap = sizeMap;
        }

        /**
         * Called by the HTML parser for each <img>. Returns a placeholder URLDrawable at once and
         * starts an asynchronous Glide load that fills it in later.
         */
        @Override
        public Drawable getDrawable(String source) {
            URLDrawable urlDrawable = new URLDrawable(textView);
            android.graphics.Paint.FontMetricsInt fm = textView.getPaint().getFontMetricsInt();
            int lineHeight = fm.descent - fm.ascent;
            // 固定 dp 尺寸，与评论行内表情图保持一致（30dp）
            final int fixedMinSizePx = UIUtil.dip2px(context, EMOJI_IMG_SIZE_DP);
            int targetSize = fixedMinSizePx > 0 ? fixedMinSizePx : lineHeight;
            int targetH = targetSize;
            int targetW = targetSize;

            int[] imgSize = imageSizeMap.get(source);
            if (imgSize != null && imgSize.length >= 2) {
                int srcW = imgSize[0];
                int srcH = imgSize[1];
                // Attribute values are compared with 48 as given. Larger images treat their width
                // and height as dp, e.g. 200×100 at density 3 becomes 600×300 px. Otherwise the
                // image is sized like an emoji.
                if (srcW > EMOJI_IMG_MAX_DP || srcH > EMOJI_IMG_MAX_DP) {
                    // 大于 48dp：按 dp 渲染对应像素尺寸，正常展示
                    targetW = UIUtil.dip2px(context, srcW);
                    targetH = UIUtil.dip2px(context, srcH);
                } else {
                    // 小于等于 48dp：与评论行内表情图统一尺寸（固定 dp），与 getClickabeSpanNew 一致
                    targetH = targetSize;
                    // Emoji-sized images keep their aspect ratio at the target height, e.g. 40×32
                    // with a 90 px target gives 40 × 90 / 32 = 112 after truncation.
                    targetW = (srcH > 0) ? (int) ((float) (srcW * targetSize) / srcH) : targetSize;
                    if (targetW <= 0) targetW = targetSize;
                }
            }
            // Bounds are set before returning, so the text reserves the final space while the
            // bitmap is still loading.
            urlDrawable.setBounds(0, 0, targetW, targetH);

            final int finalW = targetW, finalH = targetH;
            Glide.with(context)
                    .asBitmap()
                    .load(source)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                            BitmapDrawable bd = new BitmapDrawable(context.getResources(), resource);
                            bd.setBounds(0, 0, finalW, finalH);
                            urlDrawable.setBounds(0, 0, finalW, finalH);
                            urlDrawable.drawable = bd;
                            // Setting the same text again makes the TextView lay out and redraw,
                            // so the newly assigned bitmap becomes visible.
                            textView.setText(textView.getText());
                        }
                    });

            return urlDrawable;
        }
    }

    /**
     * Holds a drawable that starts empty and draws nothing until the getter assigns a loaded
     * bitmap to it.
     */
    private static class URLDrawable extends BitmapDrawable {
        private Drawable drawable;
        private TextView textView;

        URLDrawable(TextView t) {
            textView = t;
        }
        @Override
        public void draw(Canvas canvas) {
            // The image is shifted down by (height + ascent − descent) / 2 to sit relative to the
            // text line. For example, height 90, ascent −40 and descent 10 give an offset of 20.
            if (drawable != null && textView != null) {
                // 获取文本行的度量值
                Paint.FontMetrics metrics = textView.getPaint().getFontMetrics();
                // 图片高度
                int height = getBounds().height();
                // 计算绘制的垂直偏移量
                float offsetY = (height + metrics.ascent - metrics.descent) / 2;
                // 保存当前的Canvas状态
                canvas.save();
                // 将Canvas平移到正确的位置
                canvas.translate(0, offsetY);
                // 绘制图片
                drawable.draw(canvas);
                // 恢复Canvas的状态
                canvas.restore();
            }else if (drawable != null) {
                // 如果 textView 为空，直接绘制（不进行对齐处理）
                drawable.draw(canvas);
            }
        }
    }

    // 为内容行设置固定行高，使行内表情图与文字对齐
    private static class FixedLineHeightSpan implements LineHeightSpan {
        /**
         * These four values replace the font metrics of each qualifying line, as computed in
         * getClickabeSpanNew.
         */
        private final int top;
        private final int ascent;
        private final int descent;
        private final int bottom;
        private final int contentEnd; // exclusive

        FixedLineHeightSpan(int top, int ascent, int descent, int bottom, int contentEnd) {
            this.top = top;
            this.ascent = ascent;
            this.descent = descent;
            this.bottom = bottom;
            this.contentEnd = contentEnd;
        }

        /**
         * Leaves the metrics untouched when fm is null or the line starts at or past contentEnd.
         */
        @Override
        public void chooseHeight(CharSequence text, int start, int end,
                                 int spanstartv, int v, Paint.FontMetricsInt fm) {
            if (fm == null) return;

            if (start >= contentEnd) {
                return;
            }

            // The fixed height is skipped when the font height exceeds one and a half times the
            // fixed height. For example, a fixed height of 90 gives a limit of 90 + 45 = 135.
            int fontH = fm.descent - fm.ascent;
            int lineH = descent - ascent;

            // 仅当 fontH 不超过 lineH*1.5 时才使用固定行高
            if (fontH > lineH + (lineH >> 1)) {
                return;
            }

            fm.top = top;
            fm.ascent = ascent;
            fm.descent = descent;
            fm.bottom = bottom;
        }
    }

    // 表情与表情包在评论中的显示尺寸（dp），以及按表情处理的最大 dp 上限
    private static final int EMOJI_IMG_SIZE_DP = 30;
    /**
     * Upper bound for the raw width and height attributes of an image still sized as an emoji;
     * above it, GlideImageGetter renders the attribute size in dp.
     */
    private static final int EMOJI_IMG_MAX_DP = 48;

    // 读取 HTML 里的 <img> 宽高预设
    private static Map<String, int[]> parseImageSizes(String html) {
        // Null or empty HTML returns an empty map. The LinkedHashMap keeps the order in which each
        // src was first seen.
        Map<String, int[]> map = new LinkedHashMap<>();
        if (html == null || html.isEmpty()) return map;
        // src 后依次为 width、height
        Pattern p = Pattern.compile("<img[^>]*src\\s*=\\s*\"([^\"]+)\"[^>]*width\\s*=\\s*\"(\\d+)\"[^>]*height\\s*=\\s*\"(\\d+)\"[^>]*/?>", Pattern.CASE_INSENSITIVE);
        // A tag matches only with double-quoted src, width and height appearing in that order
        // inside one tag, case-insensitively. Tags with a different attribute order or missing
        // attributes are not recorded.
        Matcher m = p.matcher(html);
        while (m.find()) {
            String src = m.group(1);
            // A digit run too long for int makes Integer.parseInt throw NumberFormatException, and
            // nothing in this method catches it.
            int width = Integer.parseInt(m.group(2));
            int height = Integer.parseInt(m.group(3));
            // A src that appears several times keeps the size from its last matching tag.
            map.put(src, new int[]{width, height});
        }
        return map;
    }
}
