/*
 * Binds each comment row of a RecyclerView: avatar, nickname, grade badge, HTML content with emoji
 * and inline images, a picture grid, nested replies and a like toggle. onBaseBindView builds the
 * content string and measures it to decide whether the date and IP fit on the same line. It then
 * passes the string to getClickableSpan. That method parses the HTML with GlideImageGetter, whose
 * URLDrawable placeholders are filled once Glide finishes, copies emoji ImageSpans from
 * SmileyParser over it, and applies size, colour, bold and FixedLineHeightSpan styling. User
 * actions go out through OnItemClickListener, and like state is read from and written to the
 * shared DataHelper user info.
 */
package net.miberen.catrepair.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.LineHeightSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import java.util.List;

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
import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * Each bind creates fresh child adapters for the picture grid and the reply list, so nothing from
 * a previous item's children carries over to a recycled row.
 */
public class CommentByAdapter extends BaseByRecyclerViewAdapter<CommentData, BaseByViewHolder<CommentData>> {

    /**
     * May be null; every callback in this class checks it before calling, so actions are silently
     * dropped until setListener is called.
     */
    private OnItemClickListener listener;
    private final Context context;
    /**
     * When non-empty, replies that carry a replied-to name get the "回复 name : " prefix in
     * onBaseBindView; when empty, content is shown as is.
     */
    private String parentName = "";
    /**
     * Derived from screen width in the constructor; singleWidth is always 1.5 times this value
     * before truncation.
     */
    private int Width;
    private int singleWidth;
    /** HTML 中图片宽高都不超过该值时按 emoji 高度等比缩放，否则按其标注尺寸（dp）显示 */
    private static final int EMOJI_IMG_MAX_DP = 48;
    /** emoji 图标显示高度（dp） */
    private static final int EMOJI_IMG_SIZE_DP = 30;

    /**
     * The adapter calls HFComment with 1 for a tap on the comment itself and 2 for a tap on one of
     * its replies. It calls PraiseClick with the like count after the toggle, and calls login when
     * a like is attempted without a token.
     */
    public interface OnItemClickListener {
        void HFComment(int postion, CommentData commentData,CommentData commentDataInner);
        void LongClick(int postion, CommentData commentData,CommentData commentDataInner);
        void PraiseClick(int postion, String id, String operation,String comment,int x,int y,int dingNumber);
        void OpenZone(String username, String parentUserid, String aid, String orderName);
        void OpenInfocenter(String ikey, String name, String avatar, String fuid);
        void SharePost(String title, String description, String avatar);
        void OpenPost(String aid, String device, int gamestatus);
        void clickUser(String namestring);
        void login();
    }

    class clickdata{
        public int begin = 0;
        public int end = 0;
    }

    /**
     * Widths scale with the screen: on a 1080 px screen Width = 1080*79/375 = 227 and singleWidth
     * = 1080*79*3/750 = 341, both truncated by integer division.
     */
    public CommentByAdapter(Context context, List<CommentData> data,String parentName) {
        super(data);
        this.context = context;
        this.parentName = parentName;
        Width = UIUtil.getScreenWidth(context)*79/375;
        singleWidth =  (UIUtil.getScreenWidth(context)*79*3)/750;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public BaseByViewHolder<CommentData> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        return new SquareViewHolder(parent, R.layout.adapter_comment);
    }

    public void onViewRecycled(@NonNull SquareViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * Html 图片加载：先返回占位 URLDrawable，Glide 加载完成后替换为实际图片并刷新 TextView；
     * 显示尺寸按 parseImageSizes 解析出的宽高计算，未标注宽高时使用 EMOJI_IMG_SIZE_DP。
     */
    private class GlideImageGetter implements Html.ImageGetter {
        private final TextView textView;
        /**
         * Maps an img src to its declared {width, height} in dp, as produced by parseImageSizes; a
         * src missing from the map gets the default square size.
         */
        private final java.util.Map<String, int[]> imageSizeMap;

        GlideImageGetter(TextView textView, java.util.Map<String, int[]> imageSizeMap) {
            this.textView = textView;
            this.imageSizeMap = imageSizeMap;
        }

        /**
         * Returns a placeholder right away so Html.fromHtml can finish synchronously, and sizes it
         * now so the line layout already reserves the final space before the bitmap arrives.
         */
        @Override
        public Drawable getDrawable(String source) {
            final URLDrawable urlDrawable = new URLDrawable(textView);
            // The font's ascent-to-descent height is only a fallback; it is replaced by the 30 dp
            // emoji size whenever dip2px gives a positive value.
            Paint.FontMetricsInt fm = textView.getPaint().getFontMetricsInt();
            int defaultSize = fm.descent - fm.ascent;
            int sizePxDefault = UIUtil.dip2px(context, EMOJI_IMG_SIZE_DP);
            if (sizePxDefault > 0) {
                defaultSize = sizePxDefault;
            }
            int[] imageSize = imageSizeMap.get(source);
            int width;
            int height;
            // Three cases: no declared size gives a defaultSize square; both sides at most 48 dp
            // keeps height at defaultSize and scales width; anything larger is shown at its
            // declared dp converted to px.
            if (imageSize != null && imageSize.length >= 2) {
                if (imageSize[0] <= EMOJI_IMG_MAX_DP && imageSize[1] <= EMOJI_IMG_MAX_DP) {
                    // 小图：高度固定为 emoji 尺寸，宽度等比缩放
                    int scaledWidth;
                    // Example at defaultSize 90 px: a 40x20 image gets width 40*90/20 = 180 and
                    // height 90; a zero height falls back to a 90 px wide square instead of
                    // dividing by zero.
                    if (imageSize[1] > 0) {
                        scaledWidth = (int) ((float) (imageSize[0] * defaultSize) / imageSize[1]);
                    } else {
                        scaledWidth = defaultSize;
                    }
                    height = defaultSize;
                    width = scaledWidth <= 0 ? defaultSize : scaledWidth;
                } else {
                    // Large images ignore defaultSize entirely, so a 200x150 declaration becomes
                    // dip2px(200) by dip2px(150) pixels.
                    width = UIUtil.dip2px(context, imageSize[0]);
                    height = UIUtil.dip2px(context, imageSize[1]);
                }
            } else {
                width = defaultSize;
                height = defaultSize;
            }
            // Bounds must be set on the placeholder before it is returned, because the span
            // measures the drawable at layout time and an empty bounds rect would reserve no
            // width.
            urlDrawable.setBounds(0, 0, width, height);
            final int targetWidth = width;
            final int targetHeight = height;

            // The bitmap's own pixel size does not decide the drawn size; both drawables are given
            // targetWidth by targetHeight bounds when it arrives.
            Glide.with(context)
                    .asBitmap()
                    .load(source)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            BitmapDrawable drawable = new BitmapDrawable(context.getResources(), resource);
                            drawable.setBounds(0, 0, targetWidth, targetHeight);
                            urlDrawable.setBounds(0, 0, targetWidth, targetHeight);
                            urlDrawable.drawable = drawable;
                            // Re-setting the same text forces the TextView to lay out and redraw
                            // its spans, so the placeholder now draws the loaded bitmap.
                            textView.setText(textView.getText());
                        }
                    });
            return urlDrawable;
        }
    }

    /** ImageGetter 占位 Drawable，图片加载完成后绘制实际图片 */
    private static class URLDrawable extends BitmapDrawable {
        /**
         * Stays null until Glide delivers the bitmap; until then draw paints nothing and only the
         * reserved space shows.
         */
        private Drawable drawable;
        private TextView textView;

        URLDrawable(TextView textView) {
            this.textView = textView;
        }

        /**
         * Shifts the image vertically by half of how much its height exceeds the font's
         * ascent-to-descent height, to centre it against the surrounding text.
         */
        @Override
        public void draw(Canvas canvas) {
            if (drawable != null && textView != null) {
                Paint.FontMetrics fm = textView.getPaint().getFontMetrics();
                // Example: bounds height 90, ascent -39, descent 11 gives w = 90 - 39 - 11 = 40,
                // so the image is drawn 20 px lower; a drawable shorter than the font gives a
                // negative shift, moving it up.
                float w = getBounds().height() + fm.ascent - fm.descent;
                float transY = (w / 2);
                canvas.save();
                canvas.translate(0, transY);
                drawable.draw(canvas);
                canvas.restore();
            } else if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }

    /**
     * Each bind rebuilds listeners and child adapters for the row it is given, so all per-item
     * state comes from dataone rather than from the holder.
     */
    private class SquareViewHolder extends BaseByViewHolder<CommentData> {
        SquareViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        /**
         * position is the adapter position captured at bind time and is what PraiseClick reports
         * for the top-level like.
         */
        @Override
        protected void onBaseBindView(@NonNull BaseByViewHolder<CommentData> helper, CommentData dataone, final int position) {


            List<ImageView> ImageViewList = new ArrayList<ImageView>();
            final ImageView head_icon = helper.getView(R.id.head_icon);
            final TextView nickname = helper.getView(R.id.nickname);
            final TextView article_title = helper.getView(R.id.article_title);
            final LinearLayout adapter = helper.getView(R.id.adapter);
            final TextView text_author =  helper.getView(R.id.text_author);
            final TextView tv_userGrade =  helper.getView(R.id.tv_userGrade);
            final ImageView iv_shenping = helper.getView(R.id.iv_shenping);
            final TextView text_ding = helper.getView(R.id.text_ding);
            final ByRecyclerView comment_inner_recy = helper.getView(R.id.comment_inner_recy);
            final LinearLayout ly_image = itemView.findViewById(R.id.ly_image);
            final LinearLayout line_one = itemView.findViewById(R.id.line_1);
            final LinearLayout line_two = itemView.findViewById(R.id.line_2);
            final LinearLayout line_three = itemView.findViewById(R.id.line_3);

            ImageViewList.add((ImageView) itemView.findViewById(R.id.img1));
            ImageViewList.add((ImageView) itemView.findViewById(R.id.img2));
            ImageViewList.add((ImageView) itemView.findViewById(R.id.img3));
            ImageViewList.add((ImageView) itemView.findViewById(R.id.img4));
            ImageViewList.add((ImageView) itemView.findViewById(R.id.img5));
            ImageViewList.add((ImageView) itemView.findViewById(R.id.img6));
            ImageViewList.add((ImageView) itemView.findViewById(R.id.img7));
            ImageViewList.add((ImageView) itemView.findViewById(R.id.img8));
            ImageViewList.add((ImageView) itemView.findViewById(R.id.img9));

            RecyclerView rcl_pic = helper.getView(R.id.rcl_pic);
            View cutView = helper.getView(R.id.cut_view);

            // Only the first row hides the separator view; other rows keep whatever visibility the
            // layout or an earlier bind left.
            if(position == 0){
                cutView.setVisibility(View.GONE);
            }
            if(dataone.isShenping()){
                iv_shenping.setVisibility(View.VISIBLE);
            }
            else{
                iv_shenping.setVisibility(View.GONE);
            }
            // A tap anywhere on the row container is reported as a reply to the top-level comment,
            // with no inner reply.
            adapter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.HFComment(1,dataone,null);
                    }
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                }
            });
            // Returning true consumes the long press, so the ordinary click listener does not also
            // fire.
            adapter.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) {
                        listener.LongClick(1,dataone,null);
                    }
                    return true;
                }
            });



            // A null list and an empty list both hide the picture area; an empty list still
            // creates an empty adapter.
            if(dataone.getPicList() != null){

                if(dataone.getPicList().size() == 0){
                    ly_image.setVisibility(View.GONE);
                } else {
                    ly_image.setVisibility(View.VISIBLE);
                }

                // Joins all URLs with commas for the full-screen viewer, e.g. ["a","b","c"]
                // becomes "a,b,c"; a single URL has no comma.
                String urls = "";
                for (int index = 0; index < dataone.getPicList().size(); index++){
                    if(index == 0){
                        urls = dataone.getPicList().get(index);
                    }
                    else{
                        urls = urls + "," + dataone.getPicList().get(index);
                    }
                }

                // A three-column grid, so nine pictures fill three rows.
                rcl_pic.setLayoutManager(new GridLayoutManager(context,3));
                CommentPicByAdapter commentPicByAdapter = new CommentPicByAdapter(context);
                commentPicByAdapter.setList(dataone.getPicList());
                String finalUrls = urls;
                commentPicByAdapter.setClickListener(new CommentPicByAdapter.ClickListener() {
                    @Override
                    public void clickItem(int position, String data) {
                            // 点击评论区图片，打开全屏查看图片页
                            Intent intent = new Intent();
                            // The viewer receives the whole comma-joined list plus the index of
                            // the tapped picture, so it can open on that picture and page through
                            // the others.
                            intent.putExtra("image_urls",finalUrls );
                            intent.putExtra("position",position );
                            intent.putExtra("image_type",false );
                            intent.setClass(context , ShowWebImageActivity.class);
                            context.startActivity(intent);
                    }
                    }
                );

                rcl_pic.setAdapter(commentPicByAdapter);
            } else {
                ly_image.setVisibility(View.GONE);
            }

            // Null and empty reply lists both hide the nested list; otherwise the parent comment's
            // nickname is passed in as the child adapter's parentName.
            if(dataone.getDataRepliesLists() == null || dataone.getDataRepliesLists().size() == 0) {
                comment_inner_recy.setVisibility(View.GONE);
            }
            else{
                comment_inner_recy.setVisibility(View.VISIBLE);
                CommentInnearByAdapter comment_adpter = new CommentInnearByAdapter(context,dataone.getDataRepliesLists(),dataone.getNickname());
                comment_adpter.setListener(new CommentInnearByAdapter.OnItemClickListener() {
                    @Override
                    public void HFComment(int postion, CommentData commentData,CommentData commentDataInner) {
                        if (listener != null) {
                            listener.HFComment(2, dataone, commentData);
                        }
                    }

                    @Override
                    public void OpenZone(String username, String uid, String extcredits, String num) {

                    }

                    @Override
                    public void OpenInfocenter(String ikey, String uid, String uuid, String num) {

                    }

                    @Override
                    public void SharePost(String title, String description, String url) {

                    }

                    @Override
                    public void OpenPost(String aid, String device, int gamestatus) {

                    }

                    // The inner adapter does not send a count, so the count is looked up from its
                    // data at postion and parsed with 0 as the fallback. postion here is the index
                    // inside the reply list, not the outer row.
                    @Override
                    public void PraiseClick(int postion, String rid, String operation,String comment,int x,int y) {
                        int ding = 0;
                        // Any failure, such as an index outside the reply list, leaves the count
                        // at 0 instead of aborting the callback.
                        try{
                            CommentData commentData = comment_adpter.getData().get(postion);
                            ding = NumberParseUtil.parseInt(commentData.getDing(), 0);
                        }catch (Exception exception){
                            ding = 0;
                        }
                        if (listener != null) {
                            listener.PraiseClick(postion, rid, operation, comment,x, y, ding);
                        }
                    }

                    @Override
                    public void LongClick(int postion, CommentData commentData,CommentData commentDataInner) {
                        if (listener != null) {
                            listener.LongClick(postion,commentData,commentDataInner);
                        }
                    }

                    @Override
                    public void clickUser(String uid) {
                        if (listener != null) {
                            listener.clickUser(uid);
                        }
                    }

                    @Override
                    public void login() {
                        if(listener != null){
                            listener.login();
                        }
                    }
                });

                // With scrolling off in both directions the reply list lays out all its items at
                // full height inside the row and leaves scroll gestures to the outer list.
                LinearLayoutManager t = new LinearLayoutManager(context) {
                    @Override
                    public boolean canScrollVertically() {
                        //禁用垂直滑动
                        return false;
                    }

                    @Override
                    public boolean canScrollHorizontally() {
                        //禁用横向滑动
                        return false;
                    }
                };
                t.setOrientation(LinearLayoutManager.VERTICAL);

                comment_adpter.setHasStableIds(true);
                // Keeps up to 20 off-screen reply views attached to this child RecyclerView before
                // they go to the shared recycled pool.
                comment_inner_recy.setItemViewCacheSize(20);
                comment_inner_recy.setDrawingCacheEnabled(true);
                comment_inner_recy.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                comment_inner_recy.setLayoutManager(t);
                comment_inner_recy.setAdapter(comment_adpter);
            }

            SetRoundHeadIcon(dataone.getAvatar(),head_icon);
            head_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.clickUser(dataone.getUid());
                    }
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                }
            });
            nickname.setText(dataone.getNickname());
            nickname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.clickUser(dataone.getUid());
                    }
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                }
            });
            // A null or empty grade hides the badge; otherwise the text is "Lv." followed by the
            // raw grade, and setGradeShow picks its colours.
            if (dataone.getGrade() == null || "".equals(dataone.getGrade())) {
                tv_userGrade.setVisibility(View.GONE);
            } else {
                tv_userGrade.setVisibility(View.VISIBLE);
                tv_userGrade.setText("Lv." + dataone.getGrade());
                setGradeShow(dataone.getGrade(), tv_userGrade);
            }
            // The prefix is added only when this adapter has a parentName and the item names the
            // user it replies to. getClickableSpan later bolds the name by assuming the three
            // characters "回复 " come before it.
            String news_text = dataone.getContent();
            if(parentName != null && !"".equals(parentName)
                    && dataone.getHfuname() != null && !"".equals(dataone.getHfuname())) {
                news_text = "回复 "+dataone.getHfuname()+" : " + dataone.getContent();
            }
            // The date and IP tail; its start offset is later found from the plain-text length of
            // news_text so it can be styled separately.
            String end_text = "  " + dataone.getAddDate() + "    " + dataone.getIp_address();

            // The usable text width is the screen width minus 77 dp; e.g. 1080 - 231 = 849 px at
            // 3x density.
            int controlWidth = UIUtil.getScreenWidth(context) - UIUtil.dip2px(context,77);
            // Tags are stripped and entities decoded so that only visible characters are measured;
            // images and markup contribute no width.
            String textTmp = Html.fromHtml(news_text.replaceAll("<[^>]+>",""), Html.FROM_HTML_MODE_COMPACT).toString();
            Paint paint = new Paint();
            float textSize = 14;
            // Content is measured at 14 sp and the tail at 10 sp, the sizes it is shown at, so the
            // fit test matches what is drawn.
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, context.getResources().getDisplayMetrics()));
            float contentWidth = paint.measureText(textTmp);

            float endTextSize = 10;
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, endTextSize, context.getResources().getDisplayMetrics()));
            float endTextWidth = paint.measureText(end_text);

            // Fits means the whole content plus tail is no wider than one line. Example: 600 + 300
            // = 900 > 849 moves the tail onto a new line, and any content already wider than one
            // line always does.
            String textEnd = contentWidth + endTextWidth <= controlWidth ? (news_text+end_text) : (news_text + "  \n  " + dataone.getAddDate() + "    " + dataone.getIp_address());
            // The gray colour is applied only to the date and IP tail; news_text marks where that
            // tail begins.
            article_title.setText(getClickableSpan(article_title,textEnd, Color.parseColor("#9f9f9f"), news_text, dataone.getHfuname(), controlWidth));
            if(dataone.isAuthor() == false){
                text_author.setVisibility(View.GONE);
            }
            else {
                text_author.setVisibility(View.VISIBLE);
            }

            text_ding.setText(dataone.getDing());
            // Like state for comments is kept under key 2 in the user info, the same key the click
            // handler uses to add and remove it, so the icon follows the user's local toggles.
            if(DataHelper.getInstance().getUserinfo().isFindLikeStatus(2,dataone.getId())){
                text_ding.setCompoundDrawablesWithIntrinsicBounds(null,context.getResources().getDrawable(R.mipmap.new_square_ding1),null,null);
            }
            else{
                text_ding.setCompoundDrawablesWithIntrinsicBounds(null,context.getResources().getDrawable(R.mipmap.new_square_ding2),null,null);
            }
            text_ding.setOnClickListener(v -> {
                // A null or empty token means no logged-in user; the like is not toggled and the
                // listener is asked to start login instead.
                if(DataHelper.getInstance().getUserinfo().getToken() != null && !"".equals(DataHelper.getInstance().getUserinfo().getToken())){
                    int[] location = new int[2];
                    v.getLocationOnScreen(location);
                    // x is the horizontal centre of the like view and y is one view-height above
                    // its top; e.g. a 80x60 view at (500, 1200) gives (540, 1140).
                    int x = location[0] + v.getWidth() / 2;
                    int y = location[1] - v.getHeight();
                    // Already liked means this tap removes the like: icon and stored state are
                    // reverted first, then the listener gets "del".
                    if(DataHelper.getInstance().getUserinfo().isFindLikeStatus(2,dataone.getId())){
                        text_ding.setCompoundDrawablesWithIntrinsicBounds(null,context.getResources().getDrawable(R.mipmap.new_square_ding2),null,null);
                        DataHelper.getInstance().getUserinfo().RemoveLikeStatus(2,dataone.getId());
                        // The count is read back from the TextView's own text and the new value is
                        // written only there. It never goes below zero, and unparsable text counts
                        // as 0.
                        int ding = NumberParseUtil.parseInt(text_ding.getText().toString(), 0);
                        if(ding > 0){
                            ding = ding - 1;
                            text_ding.setText("" + ding);
                        }

                        if (listener != null) {
                            listener.PraiseClick(position,dataone.getId(),"del",dataone.getContent(),x,y,ding);
                        }
                    }
                    else{
                        //点赞//
                        text_ding.setCompoundDrawablesWithIntrinsicBounds(null,context.getResources().getDrawable(R.mipmap.new_square_ding1),null,null);
                        DataHelper.getInstance().getUserinfo().AddLikeStatus(2,dataone.getId());
                        // Adding a like increments the displayed count, e.g. "12" becomes "13",
                        // and reports it with operation "positive".
                        int ding = NumberParseUtil.parseInt(text_ding.getText().toString(), 0) + 1;
                        text_ding.setText("" + ding);

                        if (listener != null) {
                            listener.PraiseClick(position,dataone.getId(),"positive",dataone.getContent(),x,y,ding);
                        }
                    }
                }
                else{
                    if(listener != null){
                        listener.login();
                    }
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });

        }
    }

    /**
     * Sets the given text directly with no formatting.
     */
    private void SetType(String replyText, TextView comment_type) {
        comment_type.setText(replyText);
    }

    /**
     * 圆形头像（CircleCrop）
     */
    private void SetRoundHeadIcon(String imagepath, ImageView imageView){
        // Loads into the view at its own size and crops the result to a circle.
        Glide.with(context)
                .load(imagepath)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imageView);
    }

    /**
     * Loads with 10-radius rounded corners; ic_error is shown while loading and on failure, and
     * both source and transformed images go to the disk cache.
     */
    private void SetPicParams(String replyText, ImageView iv_pic, FrameLayout layout){
        GlideRoundTransform roundTransform = new GlideRoundTransform(context , 10 );
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_error)// 加载中或错误图片的占位
                .priority(Priority.HIGH)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(roundTransform)// 设置 Transformation
                .error(R.mipmap.ic_error);
        Glide.with(context)
                .load(replyText)
                .apply(options)
                .into(iv_pic);
    }

    /**
     * Maps the grade onto nine bands: up to 3, 4-6, 7-9, 10-12, 13-15, 16-18, 19-21, 22-25 and
     * above 25, with the last two sharing one style. Each band sets both text colour and
     * background.
     */
    private void setGradeShow(String grade, TextView tv_userGrade) {
        try{
            // Unparsable input parses to 0 and therefore gets the lowest band, as do negative
            // grades; e.g. "14" lands in the 13-15 band.
            int gradeInt = NumberParseUtil.parseInt(grade, 0);
            if(gradeInt <= 3){
                tv_userGrade.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_white));
                tv_userGrade.setBackgroundResource(R.drawable.bg_grade_three);
            }
            if(gradeInt > 3 && gradeInt <= 6){
                tv_userGrade.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_white));
                tv_userGrade.setBackgroundResource(R.drawable.bg_grade_six);
            }
            if(gradeInt > 6&& gradeInt <= 9){
                tv_userGrade.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_white));
                tv_userGrade.setBackgroundResource(R.drawable.bg_grade_nine);
            }
            if(gradeInt > 9&& gradeInt <= 12){
                tv_userGrade.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_twelve));
                tv_userGrade.setBackgroundResource(R.drawable.bg_grade_twelve);
            }
            if(gradeInt > 12&& gradeInt <= 15){
                tv_userGrade.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_fifteen));
                tv_userGrade.setBackgroundResource(R.drawable.bg_grade_fifteen);
            }
            if(gradeInt > 15&& gradeInt <= 18){
                tv_userGrade.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_eighteen));
                tv_userGrade.setBackgroundResource(R.drawable.bg_grade_eightteen);
            }
            if(gradeInt > 18&& gradeInt <= 21){
                tv_userGrade.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_twentyone));
                tv_userGrade.setBackgroundResource(R.drawable.bg_grade_twentyone);
            }
            if(gradeInt > 21&& gradeInt <= 25){
                tv_userGrade.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_twentyfive));
                tv_userGrade.setBackgroundResource(R.drawable.bg_grade_twentyfive);
            }
            if(gradeInt > 25){
                tv_userGrade.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_twentyfive));
                tv_userGrade.setBackgroundResource(R.drawable.bg_grade_twentyfive);
            }
        }catch(Exception e){}
    }

    /**
     * Builds the final text in stages on one SpannableString: HTML with Glide images, emoji
     * ImageSpans copied on top and resized, the tail styled, and a fixed line height added. The
     * returned object carries every span.
     */
    private SpannableString getClickableSpan(TextView textView, String fulltext, int color, String prefixHtml, String hfuname, int viewWidth) {
        // Sizes are read from the raw HTML before parsing, since fromHtml drops the width and
        // height attributes.
        final java.util.Map<String, int[]> imageSizeMap = parseImageSizes(fulltext);
        GlideImageGetter imageGetter = new GlideImageGetter(textView, imageSizeMap);
        // Newlines become br tags because HTML parsing would otherwise collapse them, including
        // the line break that separates content from the date.
        Spanned sp = fromHtmlCompat(fulltext.replace ("\n", "<br />"), imageGetter);
        // In the plain text each img is a single placeholder character, so offsets in this string
        // line up with offsets in sp and emoji spans can be copied across by index.
        String plainText = sp.toString();
        Paint.FontMetricsInt fm = textView.getPaint().getFontMetricsInt();
        int fontLineHeight = fm.descent - fm.ascent;
        float textSizePx = textView.getTextSize();
        // sizePx is the target height for every emoji and small inline image; the font line height
        // is used only if the dp conversion yields zero or less.
        int sizePx = UIUtil.dip2px(context, EMOJI_IMG_SIZE_DP);
        if (sizePx <= 0) {
            sizePx = fontLineHeight;
        }

        CharSequence emojiSpanned = "";
        if (SmileyParser.getInstance() != null) {
            // The scale passed to the smiley parser is the emoji size over the text size; e.g. 90
            // px over 42 px gives about 2.14, and a zero text size falls back to 1.
            float density = (textSizePx > 0) ? ((float) sizePx / textSizePx) : 1f;
            emojiSpanned = SmileyParser.getInstance().addSmileySpans(textView, plainText, density);
        }
        // Only the ImageSpans are taken from the smiley result; all other text and spans come from
        // the HTML parse.
        SpannableString emojiOp = new SpannableString(sp);
        if (emojiSpanned instanceof Spanned && !"".equals(emojiSpanned)) {
            Spanned esp = (Spanned) emojiSpanned;
            // Start, end and flags are reused unchanged, which relies on plainText and sp having
            // identical offsets.
            for (ImageSpan span : esp.getSpans(0, esp.length(), ImageSpan.class)) {
                emojiOp.setSpan(span, esp.getSpanStart(span), esp.getSpanEnd(span), esp.getSpanFlags(span));
            }
        }
        // Every ImageSpan whose drawable is not a Glide placeholder, meaning the emoji spans just
        // copied in, is resized to height sizePx while keeping its aspect ratio.
        if (fontLineHeight > 0) {
            ImageSpan[] existingSpans = emojiOp.getSpans(0, emojiOp.length(), ImageSpan.class);
            for (ImageSpan span : existingSpans) {
                Drawable d = span.getDrawable();
                if (d != null && !(d instanceof URLDrawable)) {
                    final int w = d.getIntrinsicWidth();
                    final int h = d.getIntrinsicHeight();
                    // 高度固定为 emoji 尺寸，宽度等比缩放
                    int newW;
                    if (h > 0) {
                        // Example with sizePx 90: a 64x64 drawable becomes 90x90 and a 128x64 one
                        // becomes 180x90; zero height or zero computed width falls back to a 90 px
                        // square.
                        newW = (int) (w * ((float) sizePx / h));
                    } else {
                        newW = sizePx;
                    }
                    if (newW <= 0) newW = sizePx;
                    d.setBounds(0, 0, newW, sizePx);
                }
            }
        }

        // The plain-text length of the content alone is the offset where the date and IP tail
        // begins in the full text.
        String nickname = fromHtmlCompat(prefixHtml.replace ("\n", "<br />"), imageGetter).toString();
        int startPos = 0, endPos = 0;
        if (hfuname != null && !"".equals(hfuname)) {
            // The bold range starts after the three characters of "回复 " and covers exactly the
            // replied-to name; with no name, endPos stays 0 and nothing is bolded.
            startPos = 3;
            endPos = startPos + hfuname.length();
        }

        Spannable sps = emojiOp;
        int textLen = sps.length();
        // Everything from the end of the content to the end of the text is the tail, shown at 10
        // dip; the length check keeps the span inside the string.
        if (nickname.length() <= textLen)
            sps.setSpan(new AbsoluteSizeSpan(10, true), nickname.length(), textLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置字体大小 true表示前面的字体大小单位为dip

        if (endPos != 0) {
            StyleSpan bss = new StyleSpan(android.graphics.Typeface.BOLD);
            if (startPos <= endPos)
                sps.setSpan(bss, startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Same range as the size span, so only the tail turns gray.
        if (nickname.length() <= textLen)
            sps.setSpan(new ForegroundColorSpan(color), nickname.length(), textLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 在 emojiOp 基础上只贴行高，保留 emoji 图标
        float emojiScale = (fontLineHeight > 0) ? ((float) sizePx / fontLineHeight) : 1f;
        // The font metrics are scaled so the line fits the emoji. Example: ascent -39, descent 11,
        // top -44, bottom 12 and sizePx 90 give scale 1.8, top -79, ascent -70, bottom 21, and
        // descent -70 + 90 = 20.
        int newTop = (int) (fm.top * emojiScale);
        int newAscent = (int) (fm.ascent * emojiScale);
        int newBottom = (int) (fm.bottom * emojiScale);
        // resultOp is the same object as emojiOp, so the line-height span ends up on the string
        // that is returned.
        Spannable resultOp = emojiOp;
        resultOp.setSpan(new FixedLineHeightSpan(newTop, newAscent, newAscent + sizePx, newBottom, textLen), 0, resultOp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return emojiOp;
    }

    /** API 24+ 使用 FROM_HTML_MODE_COMPACT，否则用 fromHtml(String, ImageGetter, Html.TagHandler) */
    private Spanned fromHtmlCompat(String html, Html.ImageGetter imageGetter) {
        // On API 24 and later, compact mode separates block elements with single newlines; older
        // versions use the legacy parser.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT, imageGetter, null);
        } else {
            return Html.fromHtml(html, imageGetter, null);
        }
    }


    /**
     * Same API split as fromHtmlCompat, but without an image getter and returning only the plain
     * text.
     */
    private String fromHtmlToString(String html) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT).toString();
        } else {
            return Html.fromHtml(html).toString();
        }
    }

    /** 固定行高 Span：为包含 emoji 的行提供统一行高；原行高超过目标行高 1.5 倍时不调整 */
    private static class FixedLineHeightSpan implements LineHeightSpan {
        /**
         * Replacement metrics in px, built by getClickableSpan so that descent minus ascent equals
         * the emoji size.
         */
        private final int top, ascent, descent, bottom;
        /**
         * Lines that start at or after this offset keep their natural metrics.
         */
        private final int contentEnd;
        FixedLineHeightSpan(int top, int ascent, int descent, int bottom, int contentEnd) {
            this.top = top;
            this.ascent = ascent;
            this.descent = descent;
            this.bottom = bottom;
            this.contentEnd = contentEnd;
        }
        /**
         * Called by the layout for every line the span covers; it overwrites the line's metrics in
         * place, so short text lines are expanded to the emoji line height.
         */
        @Override
        public void chooseHeight(CharSequence text, int start, int end, int spacing, int ascentUnused, Paint.FontMetricsInt fm) {
            if (fm == null) return;
            // A null metrics object or a line past the covered content is left untouched.
            if (start >= contentEnd) return;
            int lineHeight = fm.descent - fm.ascent;
            int targetHeight = descent - ascent; // EMOJI_IMG_SIZE_DP 的 px
            // A line taller than 1.5 times the target keeps its own height; e.g. target 90 gives a
            // 135 px limit, so a line holding a 200 px image is not squeezed.
            if (lineHeight > targetHeight + (targetHeight >> 1)) return; // 过大图行不调整行高
            fm.top = top;
            fm.ascent = ascent;
            fm.descent = descent;
            fm.bottom = bottom;
        }
    }

    /** 从评论 HTML 中解析 img 的 width/height，key 为 src；宽高都不超过 EMOJI_IMG_MAX_DP 时按 emoji 高度等比缩放，否则按此尺寸（dp）显示 */
    private static java.util.Map<String, int[]> parseImageSizes(String fulltext) {
        // A LinkedHashMap keeps first-seen order; a repeated src keeps its first position but
        // takes the size from its last match.
        java.util.Map<String, int[]> map = new java.util.LinkedHashMap<>();
        // Null or empty input yields an empty map, so every image gets the default square size.
        if (fulltext == null || fulltext.isEmpty()) return map;
        // Matches only tags whose double-quoted src, width and height appear in that order; other
        // orders, single quotes or missing attributes leave the image out of the map.
        java.util.regex.Pattern p = java.util.regex.Pattern.compile(
                "<img[^>]*src\\s*=\\s*\"([^\"]+)\"[^>]*width\\s*=\\s*\"(\\d+)\"[^>]*height\\s*=\\s*\"(\\d+)\"[^>]*/?>",
                java.util.regex.Pattern.CASE_INSENSITIVE);
        java.util.regex.Matcher m = p.matcher(fulltext);
        while (m.find()) {
            // Groups 2 and 3 are pure digit runs, so parseInt only fails on values too large for
            // an int, and then throws.
            map.put(m.group(1), new int[]{ Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)) });
        }
        return map;
    }

}
