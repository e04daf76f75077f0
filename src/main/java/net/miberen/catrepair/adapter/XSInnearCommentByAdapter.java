/*
 * Binds XSCommentInnerData items into comment rows showing avatar, name, level badge, text, post
 * time, like, dislike and reward counts, a star rating, play status, platform and play time. User
 * actions go to an optional OnItemClickListener set through setListener, and every call is skipped
 * while none is set. Like and dislike taps first need a non-empty token from DataHelper's user
 * info, otherwise listener.login() is called. They then flip the icon, update the per-post status
 * stored in that user info, notify the listener and adjust the counter text on screen, keeping the
 * two states mutually exclusive.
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
import android.widget.RelativeLayout;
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

public class XSInnearCommentByAdapter extends BaseByRecyclerViewAdapter<XSCommentInnerData, BaseByViewHolder<XSCommentInnerData>> {

    private final Context context;

    /**
     * Null until setListener is called; every use checks it, so taps before then do nothing beyond
     * click tracking.
     */
    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The list is handed to the base adapter as its backing data.
     */
    public XSInnearCommentByAdapter(Context context, List<XSCommentInnerData> list) {
        super(list);
        this.context = context;
    }

    @Override
    public BaseByViewHolder<XSCommentInnerData> onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored: every row inflates adapter_xscomment_innear.
        return new SquareViewHolder(parent, R.layout.adapter_xscomment_innear);
    }


    public void onViewRecycled(SquareViewHolder holder) {
        super.onViewRecycled(holder);
    }

    private class SquareViewHolder extends BaseByViewHolder<XSCommentInnerData> {
        SquareViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        protected void onBaseBindView(BaseByViewHolder<XSCommentInnerData> holder, XSCommentInnerData data, int position) {
            ImageView headImg = (ImageView) holder.getView(R.id.head_icon);
            TextView name = (TextView) holder.getView(R.id.nickname);
            TextView title = (TextView) holder.getView(R.id.article_title);
            TextView describe = (TextView) holder.getView(R.id.article_describe);
            TextView last_post = (TextView) holder.getView(R.id.last_post);
            TextView comment_count = (TextView) holder.getView(R.id.comment_count);
            LinearLayout adapter = (LinearLayout) holder.getView(R.id.adapter);

            TextView userGrade = (TextView) holder.getView(R.id.tv_userGrade);

            TextView tv_text_ding = (TextView) holder.getView(R.id.text_ding);
            TextView tv_text_cai = (TextView) holder.getView(R.id.text_cai);
            TextView tv_text_share = (TextView) holder.getView(R.id.text_share);
            ImageView iv_image_ok = (ImageView) holder.getView(R.id.image_ok);

            LinearLayout layout_dc = (LinearLayout) holder.getView(R.id.layout_dc);
            TextView tv_text_pf = (TextView) holder.getView(R.id.text_pf);

            FrameLayout fl_LineView = holder.getView(R.id.iv_myimage_line);
            ImageView iv_ViewGreen = holder.getView(R.id.iv_myimage_star_g);
            ImageView iv_ViewOrange = holder.getView(R.id.iv_myimage_star_o);

            TextView tv_userType = (TextView) holder.getView(R.id.text_iswan);

            ImageView iv_ding = holder.getView(R.id.iv_ding);
            ImageView iv_cai = holder.getView(R.id.iv_cai);

            TextView tv_pointScore = holder.getView(R.id.tv_pointScore);

            LinearLayout ll_pointScore = holder.getView(R.id.ll_pointScore);

            RelativeLayout rl_thridPoint = holder.getView(R.id.rl_thridPoint);

            LinearLayout ll_dian = holder.getView(R.id.ll_dian);
            LinearLayout ll_cai = holder.getView(R.id.ll_cai);

            TextView tv_plat = holder.getView(R.id.text_plat);
            TextView tv_playTime = holder.getView(R.id.tv_playTime);

            // Tapping anywhere on the row opens the post by id and num, along with the bind
            // position.
            adapter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.OpenPost(data.getId(), data.getNum(), position);
                    }
                    ThinkingDataAutoTrackHelper.trackViewOnClick(view, "");
                }
            });


            SetRoundHeadIcon(data.getAvatar(), headImg);
            // Avatar and nickname both open the author through ClickUser with the uid.
            headImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.ClickUser(data.getUid());
                    }
                    ThinkingDataAutoTrackHelper.trackViewOnClick(view, "");
                }
            });
            name.setText(data.getUname());
            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.ClickUser(data.getUid());
                    }
                    ThinkingDataAutoTrackHelper.trackViewOnClick(view, "");
                }
            });

            // A null or empty grade hides the badge; otherwise it reads "Lv." plus the grade and
            // gets its band colors from setGradeShow.
            if (data.getGrade() != null && !"".equals(data.getGrade())) {
                userGrade.setVisibility(View.VISIBLE);
                userGrade.setText("Lv." + data.getGrade());
                setGradeShow(data.getGrade(), userGrade);
            } else {
                userGrade.setVisibility(View.GONE);
            }
            title.setText(data.getContent());

            title.setText(data.getContent());
            // The relative interval from UtilURL.getShortInterval is followed by a fixed suffix.
            last_post.setText(UtilURL.getShortInterval(data.getAddtime()) + "发布");
            comment_count.setText(data.getReplies());
            // Counts are turned into strings by appending them to an empty string; the like and
            // dislike handlers later parse these texts back as the current totals.
            tv_text_ding.setText(data.getDing() + "");
            tv_text_cai.setText(data.getCai() + "");
            tv_pointScore.setText(data.getDashang() + "");
            // Sharing goes through OnDoubleClickListener's onNoDoubleClick and passes the whole
            // data item rather than separate fields.
            rl_thridPoint.setOnClickListener(new OnDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (listener != null) {
                        listener.clickShare(data);
                    }
                }
            });

            // Initial icons come from the locally stored status for this post id: key 3 holds the
            // like and key 4 the dislike; xs1 is the set icon and xs2 the unset one.
            if (DataHelper.getInstance().getUserinfo().isFindLikeStatus(3, data.getId())) {
                Drawable ding = context.getResources().getDrawable(R.mipmap.new_square_ding_xs1);
                iv_ding.setImageResource(R.mipmap.new_square_ding_xs1);
            } else {
                Drawable ding = context.getResources().getDrawable(R.mipmap.new_square_ding_xs2);
                iv_ding.setImageResource(R.mipmap.new_square_ding_xs2);
            }

            if (DataHelper.getInstance().getUserinfo().isFindLikeStatus(4, data.getId())) {
                iv_cai.setImageResource(R.mipmap.new_square_cai_xs1);
            } else {
                iv_cai.setImageResource(R.mipmap.new_square_cai_xs2);
            }
            // Like toggle. Example: the shown like count is "12" and the post is not liked, while
            // the dislike count is "5" and it is disliked. The icon becomes xs1, status 3 is
            // added, PraiseClick(2, id, "positive") fires and the text becomes "13". Then the
            // dislike is cleared: status 4 is removed, PraiseClick(4, id, "del") fires and the
            // dislike text becomes "4".
            ll_dian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Only a null or empty token counts as logged out; no icon, status or count
                    // changes in that case.
                    if (DataHelper.getInstance().getUserinfo().getToken() == null || "".equals(DataHelper.getInstance().getUserinfo().getToken())) {
                        if (listener != null) {
                            listener.login();
                        }
                    } else {
                        int tempNum;
                        // Already liked, so the like is undone; the listener type for a like is 2
                        // while the local status key is 3.
                        if (DataHelper.getInstance().getUserinfo().isFindLikeStatus(3, data.getId())) {
                            Drawable ding = context.getResources().getDrawable(R.mipmap.new_square_ding_xs2);
                            iv_ding.setImageResource(R.mipmap.new_square_ding_xs2);
                            DataHelper.getInstance().getUserinfo().RemoveLikeStatus(3, data.getId());
                            if (listener != null) {
                                listener.PraiseClick(2, data.getId(), "del");
                            }
                            // Unparseable text counts as 0, and the decrement is skipped at 0, so
                            // the shown count never drops below zero.
                            tempNum = NumberParseUtil.parseInt(tv_text_ding.getText().toString(), 0);
                            if (tempNum > 0) {
                                tv_text_ding.setText((tempNum - 1) + "");
                            }
                        } else {
                            Drawable ding = context.getResources().getDrawable(R.mipmap.new_square_ding_xs1);
                            iv_ding.setImageResource(R.mipmap.new_square_ding_xs1);
                            DataHelper.getInstance().getUserinfo().AddLikeStatus(3, data.getId());
                            if (listener != null) {
                                listener.PraiseClick(2, data.getId(), "positive");
                            }
                            tempNum = NumberParseUtil.parseInt(tv_text_ding.getText().toString(), 0);
                            // The count builds on whatever number is currently on screen, not on
                            // the value in data.
                            tv_text_ding.setText((tempNum + 1) + "");
                        }

                        // Liking clears an existing dislike
                        if (DataHelper.getInstance().getUserinfo().isFindLikeStatus(4, data.getId())) {
                            // This check runs after the like branch in either direction, so
                            // undoing a like also clears a stored dislike.
                            iv_cai.setImageResource(R.mipmap.new_square_cai_xs2);
                            DataHelper.getInstance().getUserinfo().RemoveLikeStatus(4, data.getId());
                            if (listener != null) {
                                listener.PraiseClick(4, data.getId(), "del");
                            }

                            tempNum = NumberParseUtil.parseInt(tv_text_cai.getText().toString(), 0);
                            if (tempNum > 0) {
                                tv_text_cai.setText((tempNum - 1) + "");
                            }
                        }
                    }
                    // Click tracking runs for every tap, including the logged-out path.
                    ThinkingDataAutoTrackHelper.trackViewOnClick(view, "");
                }
            });
            // Dislike toggle, the mirror of the like handler: it uses status key 4 and listener
            // type 4 for the dislike, then clears any stored like with key 3 and listener type 2.
            ll_cai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (DataHelper.getInstance().getUserinfo().getToken() == null || "".equals(DataHelper.getInstance().getUserinfo().getToken())) {
                        if (listener != null) {
                            listener.login();
                        }
                    } else {
                        int tempNum;
                        if (DataHelper.getInstance().getUserinfo().isFindLikeStatus(4, data.getId())) {
                            iv_cai.setImageResource(R.mipmap.new_square_cai_xs2);
                            DataHelper.getInstance().getUserinfo().RemoveLikeStatus(4, data.getId());
                            if (listener != null) {
                                listener.PraiseClick(4, data.getId(), "del");
                            }
                            tempNum = NumberParseUtil.parseInt(tv_text_cai.getText().toString(), 0);
                            if (tempNum > 0) {
                                tv_text_cai.setText((tempNum - 1) + "");
                            }
                        } else {
                            iv_cai.setImageResource(R.mipmap.new_square_cai_xs1);
                            DataHelper.getInstance().getUserinfo().AddLikeStatus(4, data.getId());
                            if (listener != null) {
                                listener.PraiseClick(4, data.getId(), "positive");
                            }
                            tempNum = NumberParseUtil.parseInt(tv_text_cai.getText().toString(), 0);
                            tv_text_cai.setText((tempNum + 1) + "");
                        }

                        // Disliking clears an existing like
                        if (DataHelper.getInstance().getUserinfo().isFindLikeStatus(3, data.getId())) {
                            // As in the like handler, this clearing step also runs after a dislike
                            // is undone.
                            Drawable ding = context.getResources().getDrawable(R.mipmap.new_square_ding_xs2);
                            iv_ding.setImageResource(R.mipmap.new_square_ding_xs2);
                            DataHelper.getInstance().getUserinfo().RemoveLikeStatus(3, data.getId());
                            if (listener != null) {
                                listener.PraiseClick(2, data.getId(), "del");
                            }
                            tempNum = NumberParseUtil.parseInt(tv_text_ding.getText().toString(), 0);
                            if (tempNum > 0) {
                                tv_text_ding.setText((tempNum - 1) + "");
                            }
                        }
                    }
                    ThinkingDataAutoTrackHelper.trackViewOnClick(view, "");
                }
            });

            // A null, empty or "0" rating hides both the star strip and the score text.
            if (data.getStar() != null && !data.getStar().isEmpty()) {
                if ("0".equals(data.getStar())) {
                    tv_text_pf.setText(data.getStar() + "");
                    fl_LineView.setVisibility(View.GONE);
                    tv_text_pf.setVisibility(View.GONE);
                } else {
                    // The orange star image must hold a ClipDrawable, whose level runs from 0 to
                    // 10000 and sets how much of it is drawn.
                    ClipDrawable drawable = (ClipDrawable) iv_ViewOrange.getDrawable();
                    try {
                        // The parsed float is cast to int before the multiplication, so "4" gives
                        // level 4000 and "3.5" gives 3000; text that fails to parse falls back to
                        // 0 and gives level 0.
                        drawable.setLevel((int) NumberParseUtil.parseFloat(data.getStar(), 0) * 1000);
                        tv_text_pf.setText(data.getStar() + "");
                        fl_LineView.setVisibility(View.VISIBLE);
                        tv_text_pf.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        fl_LineView.setVisibility(View.GONE);
                        tv_text_pf.setVisibility(View.GONE);
                    }
                }
            } else {
                fl_LineView.setVisibility(View.GONE);
                tv_text_pf.setVisibility(View.GONE);
            }

            // Only "1", "0" and "2" show a play-status label, each with its own text. Any other
            // value hides it, and that includes null, since equals is called on the literal.
            if ("1".equals(data.getIswan())) {
                tv_userType.setVisibility(View.VISIBLE);
                tv_userType.setText("在玩");
            } else if ("0".equals(data.getIswan())) {
                tv_userType.setVisibility(View.VISIBLE);
                tv_userType.setText("想玩");
            } else if ("2".equals(data.getIswan())) {
                tv_userType.setVisibility(View.VISIBLE);
                tv_userType.setText("玩过");
            } else {
                tv_userType.setVisibility(View.GONE);
            }

            // Platform text is shown as given when it is present.
            if (data.getPlaypt() != null && !"".equals(data.getPlaypt())) {
                tv_plat.setVisibility(View.VISIBLE);
                tv_plat.setText(data.getPlaypt());

            } else {
                tv_plat.setVisibility(View.GONE);
            }

            // Play time shows only when it parses to a positive number; text that fails to parse
            // falls back to 0 and is hidden. The label uses the raw string, not the parsed value.
            if (data.getPlaytime() != null && !"".equals(data.getPlaytime())) {
                try {
                    float ptime = NumberParseUtil.parseFloat(data.getPlaytime(), 0);
                    if (ptime > 0) {
                        tv_playTime.setVisibility(View.VISIBLE);
                        tv_playTime.setText("steam游戏时间" + data.getPlaytime());
                    } else {
                        tv_playTime.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    tv_playTime.setVisibility(View.GONE);
                }
            } else {
                tv_playTime.setVisibility(View.GONE);
            }

            // Tapping the reward points passes the whole item and its bind position.
            ll_pointScore.setOnClickListener(view -> {
                if (listener != null) {
                    listener.clickRewardPoint(data, position);
                }

                ThinkingDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
    }

    private void SetType(String typeName, TextView content) {
        content.setText(typeName);
    }

    /**
     * Glide circle-crops the avatar and loads it with the adapter's context.
     */
    private void SetRoundHeadIcon(String url, ImageView headIcon) {
        Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(headIcon);
    }

    /**
     * Loads an image with corners rounded by GlideRoundTransform at radius 10, with ic_error as
     * both placeholder and error image, high priority, no animation and no disk cache.
     */
    private void SetPicParams(String url, ImageView headIcon, final FrameLayout fl_heat) {

        GlideRoundTransform glideRoundTransform = new GlideRoundTransform(context, 10);
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_error)
                .priority(Priority.HIGH).dontAnimate().diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(glideRoundTransform)
                .error(R.mipmap.ic_error);
        Glide.with(context).load(url).apply(options).into(headIcon);
    }

    /**
     * Maps a level to a text color and badge background in bands: up to 3, 4 to 6, 7 to 9, 10 to
     * 12, 13 to 15, 16 to 18, 19 to 21, 22 to 25, and above 25 reusing the 22 to 25 style. For
     * example "14" falls in 13 to 15. Text that fails to parse counts as 0, so it takes the lowest
     * band along with zero and negative values. Exceptions are caught, so the badge keeps whatever
     * styling was applied before the failure.
     */
    private void setGradeShow(String gradeStr, TextView tv_userGrade) {
        try {
            int grade = NumberParseUtil.parseInt(gradeStr, 0);
            if (grade <= 3) {
                tv_userGrade.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_white));
                tv_userGrade.setBackgroundResource(R.drawable.bg_grade_three);
            }
            // Each band is tested separately rather than with else-if; since the ranges do not
            // overlap, only one applies.
            if (grade > 3 && grade <= 6) {
                tv_userGrade.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_white));
                tv_userGrade.setBackgroundResource(R.drawable.bg_grade_six);
            }
            if (grade > 6 && grade <= 9) {
                tv_userGrade.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_white));
                tv_userGrade.setBackgroundResource(R.drawable.bg_grade_nine);
            }

            if (grade > 9 && grade <= 12) {
                tv_userGrade.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_twelve));
                tv_userGrade.setBackgroundResource(R.drawable.bg_grade_twelve);
            }

            if (grade > 12 && grade <= 15) {
                tv_userGrade.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_fifteen));
                tv_userGrade.setBackgroundResource(R.drawable.bg_grade_fifteen);
            }

            if (grade > 15 && grade <= 18) {
                tv_userGrade.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_eighteen));
                tv_userGrade.setBackgroundResource(R.drawable.bg_grade_eightteen);
            }
            if (grade > 18 && grade <= 21) {
                tv_userGrade.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_twentyone));
                tv_userGrade.setBackgroundResource(R.drawable.bg_grade_twentyone);
            }

            if (grade > 21 && grade <= 25) {
                tv_userGrade.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_twentyfive));
                tv_userGrade.setBackgroundResource(R.drawable.bg_grade_twentyfive);
            }

            if (grade > 25) {
                tv_userGrade.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_twentyfive));
                tv_userGrade.setBackgroundResource(R.drawable.bg_grade_twentyfive);
            }

        } catch (Exception e) {

        }
    }

    /**
     * Callbacks for this adapter's rows. PraiseClick gets type 2 for a like or 4 for a dislike,
     * with action "positive" when setting and "del" when removing.
     */
    public interface OnItemClickListener {
        void OpenPost(String id, String num, int position);

        void clickShare(XSCommentInnerData data);

        void PraiseClick(int type, String id, String action);

        void OpenZone(String url, String title, String type, String latsDate);

        void ClickUser(String uid);

        void OpenInfocenter(String uid, String uname, String avator, String grade);

        void login();

        void clickRewardPoint(XSCommentInnerData item, int position);

        void clickArticle(XSCommentInnerData item, int position);

        void SharePost(String id, String title, String type);
    }

    class clickdata {
        public int begin;
        public int end;
    }
}
