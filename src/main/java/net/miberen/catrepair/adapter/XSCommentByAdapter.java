/*
 * Renders comment rows for a list of XSCommentInnerData through the BaseByRecyclerViewAdapter base
 * class. onCreateViewHolder inflates adapter_xscomment into a SquareViewHolder, and its
 * onBaseBindView fills the avatar, name, grade badge, text, time, reply and ding counts, and the
 * star rating. Like state lives in the shared DataHelper user-info singleton under type 3, keyed
 * by comment id. Binding reads that state to choose the cai icon, and a ding tap reads and flips
 * it. User actions leave the adapter through the optional OnItemClickListener as a post to open, a
 * ding change to report, or a login request when no token is stored. Most click handlers also
 * record the click with the ThinkingData tracker.
 */
package net.miberen.catrepair.adapter;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import me.jingbin.library.adapter.BaseByRecyclerViewAdapter;
import me.jingbin.library.adapter.BaseByViewHolder;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.XSCommentInnerData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.tool.NumberParseUtil;
import net.miberen.catrepair.util.UtilURL;
import net.miberen.catrepair.view.GlideRoundTransform;
import net.miberen.catrepair.view.OnDoubleClickListener;

public class XSCommentByAdapter extends BaseByRecyclerViewAdapter<XSCommentInnerData, BaseByViewHolder<XSCommentInnerData>> {

    /**
     * Optional: every call site checks it for null, so with no listener set a tap only updates
     * local views, the stored like state and tracking.
     */
    private OnItemClickListener listener;
    /**
     * Used for Glide loads and for resolving the drawables and colors applied during binding and
     * clicks.
     */
    private final Context context;
    public XSCommentByAdapter(Context context, List<XSCommentInnerData> list) {
        super(list);
        this.context = context;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * viewType is ignored; every row uses the adapter_xscomment layout.
     */
    @Override
    public BaseByViewHolder<XSCommentInnerData> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SquareViewHolder(parent, R.layout.adapter_xscomment);
    }

    public void onViewRecycled(SquareViewHolder holder) {
        super.onViewRecycled(holder);
    }

    private void SetType(String theme_name, TextView special_type) {
        special_type.setText(theme_name);
    }

    /**
     * Unlike SetPicParams, this sets no placeholder, error image, priority or cache strategy; it
     * applies only a circle crop.
     */
    private void SetRoundHeadIcon(String data, ImageView imageView) {
        Glide.with(context)
                .load(data)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imageView);
    }

    /**
     * Loads with the shared error icon as both placeholder and error image, high priority, no
     * crossfade, no disk cache, and a GlideRoundTransform built with the value 10.
     */
    private void SetPicParams(String data, ImageView imageView, FrameLayout layout) {
        GlideRoundTransform roundTransform = new GlideRoundTransform(context, 10);
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_error)
                .priority(Priority.HIGH)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(roundTransform)
                .error(R.mipmap.ic_error);
        Glide.with(context)
                .load(data)
                .apply(options)
                .into(imageView);
    }

    private class SquareViewHolder extends BaseByViewHolder<XSCommentInnerData> {

        SquareViewHolder(ViewGroup parent, int layoutResId) {
            super(parent, layoutResId);
        }

        /**
         * The final data and position are captured by the click handlers set below, so a tap
         * reports the row as it was at its most recent bind.
         */
        @Override
        protected void onBaseBindView(BaseByViewHolder<XSCommentInnerData> baseViewHolder, final XSCommentInnerData data, final int position) {
            ImageView head_icon = baseViewHolder.getView(R.id.head_icon);
            TextView nickname = baseViewHolder.getView(R.id.nickname);
            TextView article_title = baseViewHolder.getView(R.id.article_title);
            TextView article_describe = baseViewHolder.getView(R.id.article_describe);
            TextView last_post = baseViewHolder.getView(R.id.last_post);
            TextView comment_count = baseViewHolder.getView(R.id.comment_count);
            LinearLayout layout = baseViewHolder.getView(R.id.adapter);
            TextView textPf = baseViewHolder.getView(R.id.text_pf);
            TextView textDing = baseViewHolder.getView(R.id.text_ding);
            TextView textCai = baseViewHolder.getView(R.id.text_cai);
            TextView textShare = baseViewHolder.getView(R.id.text_share);
            ImageView imageOk = baseViewHolder.getView(R.id.image_ok);
            LinearLayout layoutDc = baseViewHolder.getView(R.id.layout_dc);
            FrameLayout ivMyimageLine = baseViewHolder.getView(R.id.iv_myimage_line);
            ImageView ivMyimageStarG = baseViewHolder.getView(R.id.iv_myimage_star_g);
            ImageView ivMyimageStarO = baseViewHolder.getView(R.id.iv_myimage_star_o);
            TextView tvUserGrade = baseViewHolder.getView(R.id.tv_userGrade);

            // Opens the post with the comment's id and num plus the bind-time position; the click
            // is tracked whether or not a listener is set.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null)
                        listener.OpenPost(data.getId(), data.getNum(), position);
                    ThinkingDataAutoTrackHelper.trackViewOnClick(view, "");
                }
            });
            SetRoundHeadIcon(data.getAvatar(), head_icon);
            head_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ThinkingDataAutoTrackHelper.trackViewOnClick(view, "");
                }
            });
            nickname.setText(data.getUname());
            nickname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ThinkingDataAutoTrackHelper.trackViewOnClick(view, "");
                }
            });
            // A null or empty grade hides the badge. Any other value is shown after a Lv. prefix
            // and styled by setGradeShow, so non-numeric text is still shown and, through the
            // default of 0, gets the lowest band's style.
            if(null==data.getGrade() || "".equals(data.getGrade())) {
                tvUserGrade.setVisibility(View.GONE);
            }else {
                tvUserGrade.setVisibility(View.VISIBLE);
                tvUserGrade.setText("Lv."+data.getGrade());
                setGradeShow(data.getGrade(),tvUserGrade);
            }
            article_title.setText(data.getContent());
            // addtime goes through UtilURL.getShortInterval, and a fixed suffix label is appended.
            last_post.setText(UtilURL.getShortInterval(data.getAddtime()) + "发布");
            comment_count.setText(data.getReplies());
            // Sets the count text that the ding handler later parses and changes in place.
            textDing.setText("" + data.getDing());
            // The cai icon follows the stored like status of type 3 for this comment, the same key
            // the ding handler toggles, so a ding tap changes this icon only after the row is
            // bound again.
            if (DataHelper.getInstance().getUserinfo().isFindLikeStatus(3,data.getId())) {
                Drawable drawable = context.getResources().getDrawable(R.mipmap.new_square_cai1);
                textCai.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                textCai.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ThinkingDataAutoTrackHelper.trackViewOnClick(view, "");
                    }
                });
            } else {
                Drawable drawable = context.getResources().getDrawable(R.mipmap.new_square_cai2);
                textCai.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                textCai.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ThinkingDataAutoTrackHelper.trackViewOnClick(view, "");
                    }
                });
            }
            textShare.setOnClickListener(new OnDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // Sharing a comment has no action.
                }
            });
            // At bind time the ding icon follows the count, not the stored like status: any count
            // other than empty or "0" shows ding1, otherwise ding2.
            if (!data.getDing().isEmpty()&&!data.getDing().equals("0")) {
                Drawable drawable = context.getResources().getDrawable(R.mipmap.new_square_ding1);
                textDing.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            } else {
                Drawable drawable = context.getResources().getDrawable(R.mipmap.new_square_ding2);
                textDing.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
            textDing.setOnClickListener(v -> {
                // Without a token, the tap asks the listener to log in and returns before any
                // icon, count or stored status changes.
                if (DataHelper.getInstance().getUserinfo().getToken() == null || DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                    if (listener != null)
                        listener.Login();
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The direction of the toggle depends on the stored status for type 3, not on the
                // icon drawn at bind.
                if (DataHelper.getInstance().getUserinfo().isFindLikeStatus(3,data.getId())) {
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.new_square_ding2);
                    textDing.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    DataHelper.getInstance().getUserinfo().RemoveLikeStatus(3,data.getId());
                    // The new count comes from the text on screen, parsed with 0 passed as the
                    // default. The check below keeps it from going negative: "4" becomes "3", but
                    // "0" stays "0".
                    int num = NumberParseUtil.parseInt(textDing.getText().toString(), 0);
                    if (num > 0) {
                        num -= 1;
                        textDing.setText("" + num);
                    }
                    // The listener gets tag 2 with "del" here and "positive" in the add branch.
                    // data.getDing() is not changed, so a later bind shows the data's count again.
                    if (listener != null)
                        listener.PraiseClick(2, data.getId(), "del");
                } else {
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.new_square_ding1);
                    textDing.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    DataHelper.getInstance().getUserinfo().AddLikeStatus(3,data.getId());
                    // Uses the same parse as the removal branch: "4" becomes "5", and text that
                    // fails to parse counts as 0 and becomes "1".
                    int num = NumberParseUtil.parseInt(textDing.getText().toString(), 0);
                    num++;
                    textDing.setText("" + num);
                    if (listener != null)
                        listener.PraiseClick(2, data.getId(), "positive");
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
            // A star value of exactly "0" hides the rating line and the score; any other value
            // shows both.
            if (!data.getStar().equals("0")) {
                ClipDrawable clipDrawable = (ClipDrawable) ivMyimageStarO.getDrawable();
                // The int cast applies before the multiplication, so the fraction is dropped:
                // "3.5" gives 3 × 1000 = 3000, which a ClipDrawable (full at level 10000) draws as
                // 30% of the image. The star_o view's drawable must be a ClipDrawable, or the cast
                // throws.
                clipDrawable.setLevel((int) NumberParseUtil.parseFloat(data.getStar(), 0) * 1000);
                textPf.setText("" + data.getStar());
                ivMyimageLine.setVisibility(View.VISIBLE);
                textPf.setVisibility(View.VISIBLE);
            } else {
                ivMyimageLine.setVisibility(View.GONE);
                textPf.setVisibility(View.GONE);
            }

        }
    }

    class clickdata {
        public int begin;
        public int end;
    }

    /**
     * Maps a numeric grade to a text color and badge background in bands of three up to 21, then
     * 22 to 25; values above 25 reuse the 22 to 25 style. The bands do not overlap and together
     * cover every int, so exactly one branch runs; for example, "14" gets the fifteen style. The
     * catch swallows any failure without reporting it.
     */
    private void setGradeShow(String grade, TextView tvUserGrade) {
        try{
            int gradeSource = NumberParseUtil.parseInt(grade,0);
            if (gradeSource <= 3)
            {
                tvUserGrade.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_white));
                tvUserGrade.setBackgroundResource(R.drawable.bg_grade_three);
            }
            if (gradeSource > 3 && gradeSource <= 6)
            {
                tvUserGrade.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_white));
                tvUserGrade.setBackgroundResource(R.drawable.bg_grade_six);
            }
            if (gradeSource > 6 && gradeSource <= 9)
            {
                tvUserGrade.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_white));
                tvUserGrade.setBackgroundResource(R.drawable.bg_grade_nine);
            }
            if (gradeSource > 9 && gradeSource <= 12)
            {
                tvUserGrade.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_twelve));
                tvUserGrade.setBackgroundResource(R.drawable.bg_grade_twelve);
            }
            if (gradeSource > 12 && gradeSource <= 15)
            {
                tvUserGrade.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_fifteen));
                tvUserGrade.setBackgroundResource(R.drawable.bg_grade_fifteen);
            }
            if (gradeSource > 15 && gradeSource <= 18)
            {
                tvUserGrade.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_eighteen));
                tvUserGrade.setBackgroundResource(R.drawable.bg_grade_eightteen);
            }
            if (gradeSource > 18 && gradeSource <= 21)
            {
                tvUserGrade.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_twentyone));
                tvUserGrade.setBackgroundResource(R.drawable.bg_grade_twentyone);
            }
            if (gradeSource > 21 && gradeSource <= 25)
            {
                tvUserGrade.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_twentyfive));
                tvUserGrade.setBackgroundResource(R.drawable.bg_grade_twentyfive);
            }
            if (gradeSource > 25)
            {
                tvUserGrade.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_twentyfive));
                tvUserGrade.setBackgroundResource(R.drawable.bg_grade_twentyfive);
            }
        }catch (Exception e)
        {

        }
    }

    /**
     * This adapter calls only OpenPost, PraiseClick and Login, but any implementation must still
     * provide every method.
     */
    public interface OnItemClickListener {
        void OpenInfocenter(String id, String leader, String title, String content);

        /**
         * Called with the comment id, the comment's num field as password, and the bind-time row
         * position.
         */
        void OpenPost(String id, String password, int position);

        /**
         * From this adapter, tag is always 2 and state is "positive" when adding a ding or "del"
         * when removing one.
         */
        void PraiseClick(int tag, String id, String state);

        void OpenZone(String id, String password, String title, String content);

        void SharePost(String url, String title, String description);

        void Login();
    }
}
