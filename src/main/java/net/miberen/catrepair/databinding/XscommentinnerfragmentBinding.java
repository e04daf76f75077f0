/*
 * Gives typed, final access to the views of R.layout.xscommentinnerfragment, a layout rooted at a
 * RelativeLayout. Both inflate overloads create the view tree and hand its root to bind, and bind
 * may also be called on a root inflated elsewhere. bind resolves 39 children by id in a fixed
 * order and takes the root itself as rlAll. It throws a NullPointerException naming the first id
 * it cannot find, and otherwise passes all views to the private constructor. The finished instance
 * holds no other state and performs no further lookups, so fields stay pointed at the views found
 * at bind time.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.CornerImageView;
import net.miberen.catrepair.view.MyHorizontalScrollView_xs_tag;

/**
 * Construction only succeeds after every lookup is non-null, so each public field can be used
 * without null checks. The binding holds strong references to its views, so it keeps the whole
 * inflated tree reachable for as long as the binding itself is reachable.
 */
public final class XscommentinnerfragmentBinding implements ViewBinding {
    /**
     * The exact View passed to bind, cast to RelativeLayout; kept private and exposed through
     * getRoot().
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout adapter;

    @NonNull
    public final TextView articleTitle;

    @NonNull
    public final TextView barNum;

    @NonNull
    public final CheckBox checkButton;

    @NonNull
    public final ConstraintLayout clScore;

    @NonNull
    public final TextView comment;

    @NonNull
    public final TextView commentNum;

    @NonNull
    public final TextView edit;

    @NonNull
    public final CornerImageView gameImg;

    @NonNull
    public final TextView gameName;

    @NonNull
    public final TextView headEdit;

    @NonNull
    public final CornerImageView headIcon;

    @NonNull
    public final CornerImageView headImg;

    @NonNull
    public final ImageView imageOk;

    @NonNull
    public final ImageView imgDing;

    /**
     * Declared as a FrameLayout, not an ImageView, so ImageView calls such as setImageResource are
     * not available on it, even though the fields around it are ImageViews.
     */
    @NonNull
    public final FrameLayout ivMyimageLine;

    @NonNull
    public final ImageView ivMyimageStarG;

    @NonNull
    public final ImageView ivMyimageStarO;

    @NonNull
    public final TextView lastPost;

    @NonNull
    public final NestedScrollView layoutAll;

    @NonNull
    public final RelativeLayout layoutDc;

    /**
     * A ConsecutiveScrollerLayout here, whereas the lineScroll field of XscommentfragmentBinding
     * is a ScrollViewNestedRecyclerView; code shared between the two bindings cannot treat these
     * fields as one type.
     */
    @NonNull
    public final ConsecutiveScrollerLayout lineScroll;

    @NonNull
    public final MyHorizontalScrollView_xs_tag myviewTag;

    @NonNull
    public final TextView nickname;

    @NonNull
    public final ImageView nocommentImg;

    @NonNull
    public final LinearLayout nocommentLayout;

    @NonNull
    public final TextView nocommentText;

    @NonNull
    public final TextView pinglun;

    /**
     * Filled from the root view rather than from a lookup, so it is the same object that getRoot()
     * returns.
     */
    @NonNull
    public final RelativeLayout rlAll;

    /**
     * A plain RecyclerView, unlike snrRecyclerView below, which is declared as a ByRecyclerView;
     * calls made on each must fit its declared type.
     */
    @NonNull
    public final RecyclerView rvTg;

    @NonNull
    public final LinearLayout snrLinelayout;

    @NonNull
    public final ByRecyclerView snrRecyclerView;

    @NonNull
    public final LinearLayout tagGallery;

    @NonNull
    public final TextView textIswan;

    @NonNull
    public final TextView textPf;

    @NonNull
    public final TextView tvDing;

    @NonNull
    public final TextView tvScore;

    @NonNull
    public final TextView tvScoreDot;

    @NonNull
    public final TextView tvScoreSmall;

    @NonNull
    public final ConstraintLayout webbottom;

    /**
     * Only bind calls this, and each argument goes to the field of the same name. There are 17
     * TextView parameters and three CornerImageView parameters, so swapping two arguments of the
     * same type at the call site still compiles but binds the wrong view to a field. The call in
     * bind must follow this order exactly.
     */
    private XscommentinnerfragmentBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout adapter, @NonNull TextView articleTitle, @NonNull TextView barNum,
            @NonNull CheckBox checkButton, @NonNull ConstraintLayout clScore,
            @NonNull TextView comment, @NonNull TextView commentNum, @NonNull TextView edit,
            @NonNull CornerImageView gameImg, @NonNull TextView gameName,
            @NonNull TextView headEdit, @NonNull CornerImageView headIcon,
            @NonNull CornerImageView headImg, @NonNull ImageView imageOk, @NonNull ImageView imgDing,
            @NonNull FrameLayout ivMyimageLine, @NonNull ImageView ivMyimageStarG,
            @NonNull ImageView ivMyimageStarO, @NonNull TextView lastPost,
            @NonNull NestedScrollView layoutAll, @NonNull RelativeLayout layoutDc,
            @NonNull ConsecutiveScrollerLayout lineScroll,
            @NonNull MyHorizontalScrollView_xs_tag myviewTag, @NonNull TextView nickname,
            @NonNull ImageView nocommentImg, @NonNull LinearLayout nocommentLayout,
            @NonNull TextView nocommentText, @NonNull TextView pinglun, @NonNull RelativeLayout rlAll,
            @NonNull RecyclerView rvTg, @NonNull LinearLayout snrLinelayout,
            @NonNull ByRecyclerView snrRecyclerView, @NonNull LinearLayout tagGallery,
            @NonNull TextView textIswan, @NonNull TextView textPf, @NonNull TextView tvDing,
            @NonNull TextView tvScore, @NonNull TextView tvScoreDot,
            @NonNull TextView tvScoreSmall, @NonNull ConstraintLayout webbottom) {
        this.rootView = rootView;
        this.adapter = adapter;
        this.articleTitle = articleTitle;
        this.barNum = barNum;
        this.checkButton = checkButton;
        this.clScore = clScore;
        this.comment = comment;
        this.commentNum = commentNum;
        this.edit = edit;
        this.gameImg = gameImg;
        this.gameName = gameName;
        this.headEdit = headEdit;
        this.headIcon = headIcon;
        this.headImg = headImg;
        this.imageOk = imageOk;
        this.imgDing = imgDing;
        this.ivMyimageLine = ivMyimageLine;
        this.ivMyimageStarG = ivMyimageStarG;
        this.ivMyimageStarO = ivMyimageStarO;
        this.lastPost = lastPost;
        this.layoutAll = layoutAll;
        this.layoutDc = layoutDc;
        this.lineScroll = lineScroll;
        this.myviewTag = myviewTag;
        this.nickname = nickname;
        this.nocommentImg = nocommentImg;
        this.nocommentLayout = nocommentLayout;
        this.nocommentText = nocommentText;
        this.pinglun = pinglun;
        this.rlAll = rlAll;
        this.rvTg = rvTg;
        this.snrLinelayout = snrLinelayout;
        this.snrRecyclerView = snrRecyclerView;
        this.tagGallery = tagGallery;
        this.textIswan = textIswan;
        this.textPf = textPf;
        this.tvDing = tvDing;
        this.tvScore = tvScore;
        this.tvScoreDot = tvScoreDot;
        this.tvScoreSmall = tvScoreSmall;
        this.webbottom = webbottom;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Satisfies ViewBinding by returning the root that bind received; for the inflate
        // overloads, this is the newly inflated layout root.
        return rootView;
    }

    @NonNull
    public static XscommentinnerfragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the returned root is detached; it appears
        // on screen only once the caller adds it to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XscommentinnerfragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater. With true, inflate would return parent
        // rather than the layout root, and bind would then search and cast the wrong view. Passing
        // parent still lets the inflater build layout params for the root.
        View root = inflater.inflate(R.layout.xscommentinnerfragment, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it
        // directly. The root is attached only after inflation and before binding, so a failed bind
        // still leaves the root added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in a fixed order, and the first null jumps to the error path
     * with id still holding the failing lookup. For example, if R.id.edit is absent, the seven
     * lookups before it succeed, id equals R.id.edit, and the exception names that entry. Later
     * lookups are never attempted, so only one missing view is reported per call.
     */
    @NonNull
    public static XscommentinnerfragmentBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // A labeled block: break missingId skips every remaining lookup and the return statement,
        // landing directly on the two error lines after the block.
        missingId: {
            id = R.id.adapter;
            // findViewById searches rootView and its descendants only. Ids such as R.id.comment,
            // R.id.line_scroll and the nocomment ones, which XscommentfragmentBinding also looks
            // up, therefore resolve within this tree alone and cannot pick up views from the other
            // layout.
            LinearLayout adapter = rootView.findViewById(id);
            if (adapter == null) {
                break missingId;
            }

            id = R.id.article_title;
            TextView articleTitle = rootView.findViewById(id);
            if (articleTitle == null) {
                break missingId;
            }

            id = R.id.bar_num;
            TextView barNum = rootView.findViewById(id);
            if (barNum == null) {
                break missingId;
            }

            id = R.id.checkButton;
            CheckBox checkButton = rootView.findViewById(id);
            if (checkButton == null) {
                break missingId;
            }

            id = R.id.cl_score;
            ConstraintLayout clScore = rootView.findViewById(id);
            if (clScore == null) {
                break missingId;
            }

            id = R.id.comment;
            TextView comment = rootView.findViewById(id);
            if (comment == null) {
                break missingId;
            }

            id = R.id.comment_num;
            TextView commentNum = rootView.findViewById(id);
            if (commentNum == null) {
                break missingId;
            }

            id = R.id.edit;
            TextView edit = rootView.findViewById(id);
            if (edit == null) {
                break missingId;
            }

            id = R.id.game_img;
            CornerImageView gameImg = rootView.findViewById(id);
            if (gameImg == null) {
                break missingId;
            }

            id = R.id.game_name;
            TextView gameName = rootView.findViewById(id);
            if (gameName == null) {
                break missingId;
            }

            id = R.id.head_edit;
            TextView headEdit = rootView.findViewById(id);
            if (headEdit == null) {
                break missingId;
            }

            id = R.id.head_icon;
            CornerImageView headIcon = rootView.findViewById(id);
            if (headIcon == null) {
                break missingId;
            }

            id = R.id.head_img;
            CornerImageView headImg = rootView.findViewById(id);
            if (headImg == null) {
                break missingId;
            }

            id = R.id.image_ok;
            ImageView imageOk = rootView.findViewById(id);
            if (imageOk == null) {
                break missingId;
            }

            id = R.id.img_ding;
            ImageView imgDing = rootView.findViewById(id);
            if (imgDing == null) {
                break missingId;
            }

            id = R.id.iv_myimage_line;
            FrameLayout ivMyimageLine = rootView.findViewById(id);
            if (ivMyimageLine == null) {
                break missingId;
            }

            id = R.id.iv_myimage_star_g;
            ImageView ivMyimageStarG = rootView.findViewById(id);
            if (ivMyimageStarG == null) {
                break missingId;
            }

            id = R.id.iv_myimage_star_o;
            ImageView ivMyimageStarO = rootView.findViewById(id);
            if (ivMyimageStarO == null) {
                break missingId;
            }

            id = R.id.last_post;
            TextView lastPost = rootView.findViewById(id);
            if (lastPost == null) {
                break missingId;
            }

            id = R.id.layout_all;
            NestedScrollView layoutAll = rootView.findViewById(id);
            if (layoutAll == null) {
                break missingId;
            }

            id = R.id.layout_dc;
            RelativeLayout layoutDc = rootView.findViewById(id);
            if (layoutDc == null) {
                break missingId;
            }

            id = R.id.line_scroll;
            ConsecutiveScrollerLayout lineScroll = rootView.findViewById(id);
            if (lineScroll == null) {
                break missingId;
            }

            id = R.id.myview_tag;
            MyHorizontalScrollView_xs_tag myviewTag = rootView.findViewById(id);
            if (myviewTag == null) {
                break missingId;
            }

            id = R.id.nickname;
            TextView nickname = rootView.findViewById(id);
            if (nickname == null) {
                break missingId;
            }

            id = R.id.nocomment_img;
            ImageView nocommentImg = rootView.findViewById(id);
            if (nocommentImg == null) {
                break missingId;
            }

            id = R.id.nocomment_layout;
            LinearLayout nocommentLayout = rootView.findViewById(id);
            if (nocommentLayout == null) {
                break missingId;
            }

            id = R.id.nocomment_text;
            TextView nocommentText = rootView.findViewById(id);
            if (nocommentText == null) {
                break missingId;
            }

            id = R.id.pinglun;
            TextView pinglun = rootView.findViewById(id);
            if (pinglun == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so there is no null check. The 28 lookups
            // above always run first, so a missing view among them is reported before a wrong root
            // type is detected. A root that is not a RelativeLayout throws ClassCastException
            // here, and the 11 lookups below are never reached.
            RelativeLayout rlAll = (RelativeLayout) rootView;

            id = R.id.rv_tg;
            RecyclerView rvTg = rootView.findViewById(id);
            if (rvTg == null) {
                break missingId;
            }

            id = R.id.snr_linelayout;
            LinearLayout snrLinelayout = rootView.findViewById(id);
            if (snrLinelayout == null) {
                break missingId;
            }

            id = R.id.snr_recycler_view;
            ByRecyclerView snrRecyclerView = rootView.findViewById(id);
            if (snrRecyclerView == null) {
                break missingId;
            }

            id = R.id.tag_gallery;
            LinearLayout tagGallery = rootView.findViewById(id);
            if (tagGallery == null) {
                break missingId;
            }

            id = R.id.text_iswan;
            TextView textIswan = rootView.findViewById(id);
            if (textIswan == null) {
                break missingId;
            }

            id = R.id.text_pf;
            TextView textPf = rootView.findViewById(id);
            if (textPf == null) {
                break missingId;
            }

            id = R.id.tv_ding;
            TextView tvDing = rootView.findViewById(id);
            if (tvDing == null) {
                break missingId;
            }

            id = R.id.tv_score;
            TextView tvScore = rootView.findViewById(id);
            if (tvScore == null) {
                break missingId;
            }

            id = R.id.tv_score_dot;
            TextView tvScoreDot = rootView.findViewById(id);
            if (tvScoreDot == null) {
                break missingId;
            }

            id = R.id.tv_score_small;
            TextView tvScoreSmall = rootView.findViewById(id);
            if (tvScoreSmall == null) {
                break missingId;
            }

            id = R.id.webbottom;
            ConstraintLayout webbottom = rootView.findViewById(id);
            if (webbottom == null) {
                break missingId;
            }

            // Reached only when all 39 lookups returned non-null and the cast succeeded; the
            // argument order must match the constructor's parameter order.
            return new XscommentinnerfragmentBinding((RelativeLayout) rootView, adapter, articleTitle,
                barNum, checkButton, clScore, comment, commentNum, edit, gameImg, gameName, headEdit,
                headIcon, headImg, imageOk, imgDing, ivMyimageLine, ivMyimageStarG, ivMyimageStarO,
                lastPost, layoutAll, layoutDc, lineScroll, myviewTag, nickname, nocommentImg,
                nocommentLayout, nocommentText, pinglun, rlAll, rvTg, snrLinelayout, snrRecyclerView,
                tagGallery, textIswan, textPf, tvDing, tvScore, tvScoreDot, tvScoreSmall, webbottom);
        }
        // getResourceName converts the int id to its package:type/entry form, so the message names
        // the missing view instead of showing a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals the absent required view; the caller never receives a partially filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
