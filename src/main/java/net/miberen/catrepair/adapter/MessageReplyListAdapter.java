/*
 * Renders a RecyclerView list of reply messages and routes taps on each row to a caller-supplied
 * listener. Each row holds two alternative layouts, a comment layout and a dynamic layout, and the
 * item's type string decides which one is shown and filled. Comment and title text are parsed as
 * HTML. getHtmlSpanned first reads width and height from the img tags, then hands those sizes to
 * GlideImageGetter, which returns sized URLDrawable placeholders and fills them once Glide
 * delivers the bitmap. Like taps read the login token and the like state kept in DataHelper, flip
 * the icon and the local state, and only then report the change.
 */
package net.miberen.catrepair.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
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
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.jingbin.library.adapter.BaseByRecyclerViewAdapter;
import me.jingbin.library.adapter.BaseByViewHolder;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.message.MessageReplyData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.view.CornerImageView;
import net.miberen.catrepair.view.GlideRoundTransform;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class MessageReplyListAdapter extends BaseByRecyclerViewAdapter<MessageReplyData, BaseByViewHolder<MessageReplyData>> {

    /**
     * Width is 79/375 of the screen width and singleWidth is 1.5 times that, both in pixels with
     * integer division. On a 1080 px screen: 1080*79/375 = 227 (227.52 truncated) and
     * 1080*79*3/750 = 341.
     */
    private int Width, singleWidth;
    private Context context;
    /**
     * Null until setListener is called. Every handler checks for null, so without a listener taps
     * are only tracked.
     */
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void ClickUser(String Uid);

        void replyContent(MessageReplyData data);

        void login();

        /**
         * Type is 1 for likes on types 5 and 6 and 2 for likes on type 7; praisestatus is "del"
         * when a like is removed and "positive" when one is added.
         */
        void PraiseClick(int Type, String Id, String praisestatus);

        /**
         * Receives the poster uid, the item type string and the entity id of the tapped row.
         */
        void ClickItem(String uid, String type, String id);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public MessageReplyListAdapter(Context context) {
        this.context = context;
        Width = UIUtil.getScreenWidth(context) * 79 / 375;
        singleWidth = (UIUtil.getScreenWidth(context) * 79 * 3) / (375 * 2);
    }

    @Override
    public BaseByViewHolder<MessageReplyData> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses one layout that contains both the comment and the dynamic sub-layouts, so
        // viewType is not consulted.
        return new ViewHolder(parent, R.layout.adapter_messagereplylist);
    }

    private class ViewHolder extends BaseByViewHolder<MessageReplyData> {
        ViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        protected void onBaseBindView(BaseByViewHolder<MessageReplyData> holder, final MessageReplyData data, final int position) {
            ArrayList<ImageView> imageList = new ArrayList<>();
            //主评论
            ConstraintLayout cl_msgComment = holder.getView(R.id.cl_comment);
            CornerImageView civ_header = holder.getView(R.id.civ_header);
            TextView tv_title = holder.getView(R.id.tv_title);
            TextView tv_action = holder.getView(R.id.tv_action);
            TextView tv_time = holder.getView(R.id.tv_time);
            TextView tv_replyMsg = holder.getView(R.id.tv_replyMsg);
            TextView tv_myContent = holder.getView(R.id.tv_myContent);
            TextView tv_fans = holder.getView(R.id.tv_fans);
            ImageView iv_like = holder.getView(R.id.iv_like);
            ConstraintLayout cl_replyAndLike = holder.getView(R.id.cl_replyAndLike);
            ConstraintLayout cl_reply = holder.getView(R.id.cl_reply);
            ConstraintLayout cl_like = holder.getView(R.id.cl_like);
            View view_line = holder.getView(R.id.view_line);
            //动态
            ConstraintLayout cl_msgDynamic = holder.getView(R.id.cl_dynamic);
            CornerImageView civ_header_dynamic = holder.getView(R.id.civ_header_dynamic);
            TextView tv_title_dynamic = holder.getView(R.id.tv_title_dynamic);
            TextView tv_action_dynamic = holder.getView(R.id.tv_action_dynamic);
            TextView tv_time_dynamic = holder.getView(R.id.tv_time_dynamic);
            TextView tv_replyMsg_dynamic = holder.getView(R.id.tv_replyMsg_dynamic);
            TextView tv_myContent_dynamic = holder.getView(R.id.tv_myContent_dynamic);
            TextView tv_fans_dynamic = holder.getView(R.id.tv_fans_dynamic);
            ImageView iv_like_dynamic = holder.getView(R.id.iv_like_dynamic);
            ConstraintLayout cl_replyAndLike_dynamic = holder.getView(R.id.cl_replyAndLike_dynamic);
            ConstraintLayout cl_reply_dynamic = holder.getView(R.id.cl_reply_dynamic);
            ConstraintLayout cl_like_dynamic = holder.getView(R.id.cl_like_dynamic);
            CornerImageView civ_img = holder.getView(R.id.civ_img);
            View view_line_dynamic = holder.getView(R.id.view_line_dynamic);

            LinearLayout ly_img = (LinearLayout) itemView.findViewById(R.id.ly_image);
            LinearLayout line_1 = (LinearLayout) itemView.findViewById(R.id.line_1);
            LinearLayout line_2 = (LinearLayout) itemView.findViewById(R.id.line_2);
            LinearLayout line_3 = (LinearLayout) itemView.findViewById(R.id.line_3);
            ImageView img_1 = (ImageView) itemView.findViewById(R.id.img1);
            ImageView img_2 = (ImageView) itemView.findViewById(R.id.img2);
            ImageView img_3 = (ImageView) itemView.findViewById(R.id.img3);
            ImageView img_4 = (ImageView) itemView.findViewById(R.id.img4);
            ImageView img_5 = (ImageView) itemView.findViewById(R.id.img5);
            ImageView img_6 = (ImageView) itemView.findViewById(R.id.img6);
            ImageView img_7 = (ImageView) itemView.findViewById(R.id.img7);
            ImageView img_8 = (ImageView) itemView.findViewById(R.id.img8);
            ImageView img_9 = (ImageView) itemView.findViewById(R.id.img9);
            imageList.add(img_1);
            imageList.add(img_2);
            imageList.add(img_3);
            imageList.add(img_4);
            imageList.add(img_5);
            imageList.add(img_6);
            imageList.add(img_7);
            imageList.add(img_8);
            imageList.add(img_9);
            //判断当前item是动态还是评论
            if (data.getType().equals("5")) {
                cl_msgComment.setVisibility(View.GONE);
                cl_msgDynamic.setVisibility(View.VISIBLE);
                SetRoundHeadIcon(data.getUicon(), civ_header_dynamic);
                tv_title_dynamic.setText(data.getUname());
                tv_time_dynamic.setText(data.getTime());


                tv_replyMsg_dynamic.setText(getHtmlSpanned(tv_replyMsg_dynamic, data.getComment()));
                tv_myContent_dynamic.setText(getHtmlSpanned(tv_myContent_dynamic, data.getShortTitle()));


                if (data.isIsfollowmy()) {
                    tv_fans_dynamic.setVisibility(View.VISIBLE);
                } else {
                    tv_fans_dynamic.setVisibility(View.GONE);
                }
                // The divider of the hidden layout is turned off so the row shows at most one
                // separator.
                view_line.setVisibility(View.GONE);
                //判断是否显示分割线
                if (position == getItemCount() - 1) {
                    view_line_dynamic.setVisibility(View.GONE);
                } else {
                    view_line_dynamic.setVisibility(View.VISIBLE);
                }
            } else if (data.getType().equals("6")) {
                cl_msgComment.setVisibility(View.VISIBLE);
                cl_msgDynamic.setVisibility(View.GONE);
                SetRoundHeadIcon(data.getUicon(), civ_header);
                tv_title.setText(data.getUname());
                tv_time.setText(data.getTime());
                tv_replyMsg.setText(getHtmlSpanned(tv_replyMsg, data.getComment()));
                tv_myContent.setText(getHtmlSpanned(tv_myContent, data.getShortTitle()));
                if (data.isIsfollowmy()) {
                    tv_fans.setVisibility(View.VISIBLE);
                } else {
                    tv_fans.setVisibility(View.GONE);
                }
                view_line_dynamic.setVisibility(View.GONE);
                //判断是否显示分割线
                if (position == getItemCount() - 1) {
                    view_line.setVisibility(View.GONE);
                } else {
                    view_line.setVisibility(View.VISIBLE);
                }
            } else if (data.getType().equals("7")) {
                cl_msgComment.setVisibility(View.GONE);
                cl_msgDynamic.setVisibility(View.VISIBLE);
                SetRoundHeadIcon(data.getUicon(), civ_header_dynamic);
                tv_title_dynamic.setText(data.getUname());
                tv_time_dynamic.setText(data.getTime());
                tv_replyMsg_dynamic.setText(getHtmlSpanned(tv_replyMsg_dynamic, data.getComment()));
                tv_myContent_dynamic.setText(getHtmlSpanned(tv_myContent_dynamic, data.getShortTitle()));
                if (data.isIsfollowmy()) {
                    tv_fans_dynamic.setVisibility(View.VISIBLE);
                } else {
                    tv_fans_dynamic.setVisibility(View.GONE);
                }
                view_line.setVisibility(View.GONE);
                //判断是否显示分割线
                if (position == getItemCount() - 1) {
                    view_line_dynamic.setVisibility(View.GONE);
                } else {
                    view_line_dynamic.setVisibility(View.VISIBLE);
                }
            }

            // The whole row reports the entity id rather than selfId, which the like handlers use.
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.ClickItem(data.getUid(), data.getType(), data.getEntityId());
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
            // Both like icons come from the server flag isIslike. The click handlers below decide
            // using the local like state in DataHelper instead, so the two can disagree.
            if (data.isIslike()) {
                iv_like.setImageResource(R.mipmap.new_square_ding1);
                iv_like_dynamic.setImageResource(R.mipmap.new_square_ding1);
            } else {
                iv_like.setImageResource(R.mipmap.new_square_ding2);
                iv_like_dynamic.setImageResource(R.mipmap.new_square_ding2);
            }
            ImageView finalIv_like = iv_like;
            cl_like.setOnClickListener(v -> {
                // A null or empty token counts as logged out. In that case only login() is
                // requested, and neither the like state nor the icon changes.
                if (DataHelper.getInstance().getUserinfo().getToken() == null || DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                    if (listener != null) {
                        listener.login();
                    }
                } else {
                    // Comment-layout likes use local like category 2. The icon and the local state
                    // flip before PraiseClick is called, so the UI reflects the change without
                    // waiting for the listener.
                    if (DataHelper.getInstance().getUserinfo().isFindLikeStatus(2, data.getSelfId())) {

                        finalIv_like.setImageResource(R.mipmap.new_square_ding2);
                        DataHelper.getInstance().getUserinfo().RemoveLikeStatus(2, data.getSelfId());

                        if (listener != null) {
                            listener.PraiseClick(1, data.getSelfId(), "del");
                        }
                    } else {

                        finalIv_like.setImageResource(R.mipmap.new_square_ding1);
                        DataHelper.getInstance().getUserinfo().AddLikeStatus(2, data.getSelfId());

                        if (listener != null) {
                            listener.PraiseClick(1, data.getSelfId(), "positive");
                        }
                    }
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
            ImageView finalIv_like_dynamic = iv_like_dynamic;
            cl_like_dynamic.setOnClickListener(v -> {
                if (DataHelper.getInstance().getUserinfo().getToken() == null || DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                    if (listener != null) {
                        listener.login();
                    }
                } else {
                    // Type "5" uses local category 1 with PraiseClick type 1. Type "7" uses
                    // category 3 with PraiseClick type 2. For any other type, a logged-in tap does
                    // nothing except tracking.
                    if ("5".equals(data.getType())) {
                        if (DataHelper.getInstance().getUserinfo().isFindLikeStatus(1, data.getSelfId())) {

                            finalIv_like_dynamic.setImageResource(R.mipmap.new_square_ding2);
                            DataHelper.getInstance().getUserinfo().RemoveLikeStatus(1, data.getSelfId());

                            if (listener != null) {
                                listener.PraiseClick(1, data.getSelfId(), "del");
                            }
                        } else {
                            //如果不存在，则调用点赞接口
                            finalIv_like_dynamic.setImageResource(R.mipmap.new_square_ding1);
                            DataHelper.getInstance().getUserinfo().AddLikeStatus(1, data.getSelfId());

                            if (listener != null) {
                                listener.PraiseClick(1, data.getSelfId(), "positive");
                            }
                        }
                    } else if ("7".equals(data.getType())) {
                        if (DataHelper.getInstance().getUserinfo().isFindLikeStatus(3, data.getSelfId())) {

                            finalIv_like_dynamic.setImageResource(R.mipmap.new_square_ding2);
                            DataHelper.getInstance().getUserinfo().RemoveLikeStatus(3, data.getSelfId());

                            if (listener != null) {
                                listener.PraiseClick(2, data.getSelfId(), "del");
                            }
                        } else {
                            //如果不存在，则调用点赞接口
                            finalIv_like_dynamic.setImageResource(R.mipmap.new_square_ding1);
                            DataHelper.getInstance().getUserinfo().AddLikeStatus(3, data.getSelfId());

                            if (listener != null) {
                                listener.PraiseClick(2, data.getSelfId(), "positive");
                            }
                        }
                    }
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
            // Both reply areas hand the whole data object to the listener, so it can tell which
            // message is being answered.
            cl_reply.setOnClickListener(v -> {
                if (listener != null) {
                    listener.replyContent(data);
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
            cl_reply_dynamic.setOnClickListener(v -> {
                if (listener != null) {
                    listener.replyContent(data);
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
            // Tapping the name or the avatar in either layout opens the poster by uid.
            tv_title.setOnClickListener(v -> {
                if (listener != null) {
                    listener.ClickUser(data.getUid());
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
            tv_title_dynamic.setOnClickListener(v -> {
                if (listener != null) {
                    listener.ClickUser(data.getUid());
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
            civ_header.setOnClickListener(v -> {
                if (listener != null) {
                    listener.ClickUser(data.getUid());
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
            civ_header_dynamic.setOnClickListener(v -> {
                if (listener != null) {
                    listener.ClickUser(data.getUid());
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * Maps each img src to its declared {width, height}, in order of appearance. The pattern only
     * matches when src, width and height appear in that order with double-quoted values and
     * numeric sizes. For example, <img src="a.png" width="40" height="20"/> gives "a.png" -> [40,
     * 20]. Tags in another order are skipped, and their images fall back to 30 dp. A repeated src
     * keeps the last size. A digit run beyond the int range makes Integer.parseInt throw
     * NumberFormatException.
     */
    private static Map<String, int[]> parseImageSizes(String htmlText) {
        Map<String, int[]> imageSize = new LinkedHashMap<>();

        // Null or empty input yields an empty map, and every image then uses the fallback size.
        if (htmlText == null || htmlText.isEmpty()) {
            return imageSize;
        }

        // 正则表达式匹配 <img> 标签中的 src, width, height 属性
        String regex = "<img[^>]*src\\s*=\\s*\"([^\"]+)\"[^>]*width\\s*=\\s*\"(\\d+)\"[^>]*height\\s*=\\s*\"(\\d+)\"[^>]*/?>";
        Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(htmlText);

        while (matcher.find()) {
            String src = matcher.group(1);
            int width = Integer.parseInt(matcher.group(2));
            int height = Integer.parseInt(matcher.group(3));

            imageSize.put(src, new int[]{width, height});
        }

        return imageSize;
    }

    /**
     * 处理html兼容
     */
    private Spanned fromHtmlCompat(String source, Html.ImageGetter imgGetter) {
        // From API 24 the flag-based overload with FROM_HTML_MODE_COMPACT is used, and older
        // versions use the two-argument form. No tag handler is passed in either case, so unknown
        // tags are ignored by Html.
        Spanned result = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(source, Html.FROM_HTML_MODE_COMPACT, imgGetter, null);
        } else {
            result = Html.fromHtml(source, imgGetter, null);
        }
        return result;
    }


    /**
     * The sizes are parsed from the raw string before newlines are replaced. str must be non-null,
     * since replace is called on it directly.
     */
    private Spanned getHtmlSpanned(TextView tv, String str) {
        Map<String, int[]> imageSizes = parseImageSizes(str);
        Html.ImageGetter imgGetter = new GlideImageGetter(tv, imageSizes);
        Spanned spanned;
        // Html treats a raw newline as ordinary whitespace, so each one becomes a <br /> to keep
        // the line breaks.
        str = str.replace("\n", "<br />");
        spanned = fromHtmlCompat(str, imgGetter);

        return spanned;
    }

    /**
     * Called by Html.fromHtml once per img tag, synchronously, so it has to return a drawable
     * before the image has loaded.
     */
    private class GlideImageGetter implements Html.ImageGetter {
        private final TextView textView;
        private final Map<String, int[]> imageSizeMap;

        GlideImageGetter(TextView textView, Map<String, int[]> imageSizeMap) {
            super();
            this.textView = textView;
            this.imageSizeMap = imageSizeMap;
        }

        @Override
        public Drawable getDrawable(String url) {
            // The placeholder is what the span keeps. The loaded bitmap is later stored inside it
            // instead of replacing it.
            final URLDrawable urlDrawable = new URLDrawable(textView);

            int width, height;
            // Declared sizes are treated as dp and converted to pixels for this context. Images
            // with no parsed size get a 30 x 30 dp box.
            int[] size = imageSizeMap.get(url);
            if (size != null) {
                width = UIUtil.dip2px(context, size[0]);
                height = UIUtil.dip2px(context, size[1]);
            } else {
                width = UIUtil.dip2px(context, 30);
                height = UIUtil.dip2px(context, 30);
            }

            // Bounds are set before returning so the text layout reserves the image's space before
            // the bitmap arrives, and the line height does not jump later.
            urlDrawable.setBounds(0, 0, width, height);

            int finalWidth = width;
            int finalHeight = height;
            // The bitmap is loaded at its own size and then scaled to the given bounds when drawn.
            // The callback runs on the main thread, so it can touch the TextView.
            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            BitmapDrawable draw = new BitmapDrawable(context.getResources(), resource);
                            draw.setBounds(0, 0, finalWidth, finalHeight);
                            urlDrawable.setBounds(0, 0, finalWidth, finalHeight);
                            urlDrawable.drawable = draw;
                            // Setting the same text again forces a new layout and redraw, so the
                            // span draws the drawable that has just been filled in.
                            textView.setText(textView.getText());
                        }
                    });

            return urlDrawable;
        }
    }

    /**
     * Draws nothing until drawable is set, which makes it an empty placeholder of fixed size while
     * loading.
     */
    private static class URLDrawable extends BitmapDrawable {
        private Drawable drawable;
        private TextView textView;

        URLDrawable(TextView textView) {
            this.textView = textView;
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (drawable != null && textView != null) {
                Paint.FontMetrics fm = textView.getPaint().getFontMetrics();
                // ascent is negative, so ascent - descent is minus the font height, and y =
                // (bounds height - font height) / 2. With bounds 90, ascent -40 and descent 10:
                // (90 - 40 - 10) / 2 = 20 px down. An image shorter than the font gives a negative
                // y and moves up.
                float y = (getBounds().height() + fm.ascent - fm.descent) / 2;
                // save and restore keep the translation from shifting whatever the TextView draws
                // after this span.
                canvas.save();
                canvas.translate(0, y);
                drawable.draw(canvas);
                canvas.restore();
            } else if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }

    //图片圆角
    private void SetPicParams(String pUrl, ImageView imageView) {
        // Rounded corners with radius argument 10. Disk caching is disabled, ic_error serves as
        // both placeholder and error image, and dontAnimate skips the crossfade.
        final GlideRoundTransform glideRoundTransform = new GlideRoundTransform(context, 10);
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.ic_error).priority(Priority.HIGH).dontAnimate().diskCacheStrategy(DiskCacheStrategy.NONE).transform(glideRoundTransform).error(R.mipmap.ic_error);
        Glide.with(context).load(pUrl).apply(options).into(imageView);
    }

    //头像圆形
    private void SetRoundHeadIcon(String imgurl, ImageView imageView) {
        // Avatars are circle-cropped with default caching and no placeholder.
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
        Glide.with(context).load(imgurl).apply(options).into(imageView);
    }
}
