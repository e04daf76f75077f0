/*
 * Holds typed references to the views of the R.layout.xscommentfragment layout, whose root must be
 * a RelativeLayout. Callers either inflate the layout through one of the two inflate overloads or
 * pass an existing root to bind, and both paths end in bind. bind looks up 25 child views by id in
 * a fixed order and takes the root itself as rlAll. It throws with the resource name of the first
 * id it cannot find, and otherwise passes every view to the private constructor. After that, the
 * instance only exposes fixed fields, so each view is found once per binding rather than on each
 * use.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.ScrollLayout.ScrollLayout;
import net.miberen.catrepair.view.ScrollLayout.content.ContentScrollView;
import net.miberen.catrepair.view.ScrollViewNestedRecyclerView;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * bind refuses to build an instance while any looked-up view is missing, and every field is final,
 * so each public field can be used without a null check for the life of the instance.
 */
public final class XscommentfragmentBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot(); it is the same View that was passed to bind,
     * cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView comment;

    @NonNull
    public final ByRecyclerView commentHotRecycler2;

    @NonNull
    public final MagicIndicator commentIndicator2;

    @NonNull
    public final LinearLayout commentLine2;

    @NonNull
    public final LinearLayout discussLayout2;

    @NonNull
    public final TextView gameScore;

    @NonNull
    public final TextView gameScoreName;

    @NonNull
    public final LinearLayout layoutWanandplayed;

    /**
     * Despite the similar names, lineScroll is a ScrollViewNestedRecyclerView while lineScroll2
     * below is a ContentScrollView, so code cannot treat the two fields as one type.
     */
    @NonNull
    public final ScrollViewNestedRecyclerView lineScroll;

    @NonNull
    public final ContentScrollView lineScroll2;

    @NonNull
    public final ImageView nocommentImg;

    @NonNull
    public final ImageView nocommentImg2;

    @NonNull
    public final LinearLayout nocommentLayout;

    @NonNull
    public final LinearLayout nocommentLayout2;

    @NonNull
    public final TextView nocommentText;

    @NonNull
    public final TextView nocommentText2;

    @NonNull
    public final ImageView publicPost;

    /**
     * bind fills this from the root view itself rather than from a child lookup, so rlAll and
     * getRoot() refer to the same RelativeLayout object.
     */
    @NonNull
    public final RelativeLayout rlAll;

    @NonNull
    public final ScrollLayout scrollLayout;

    @NonNull
    public final LinearLayout snrLinelayout;

    @NonNull
    public final ByRecyclerView snrRecyclerView;

    @NonNull
    public final TextView textSxTime;

    @NonNull
    public final TextView textSxWan;

    @NonNull
    public final TextView userScore;

    @NonNull
    public final AppCompatSeekBar userScoreValue;

    @NonNull
    public final RelativeLayout viewToTop2;

    /**
     * Private, so bind is the only way to build an instance; each argument is copied into the
     * field of the same name. There are eight TextView parameters, so swapping two of them at the
     * call site in bind would still compile but would wire the wrong view to a field. The call
     * must follow this exact order.
     */
    private XscommentfragmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView comment,
            @NonNull ByRecyclerView commentHotRecycler2, @NonNull MagicIndicator commentIndicator2,
            @NonNull LinearLayout commentLine2, @NonNull LinearLayout discussLayout2,
            @NonNull TextView gameScore, @NonNull TextView gameScoreName,
            @NonNull LinearLayout layoutWanandplayed, @NonNull ScrollViewNestedRecyclerView lineScroll,
            @NonNull ContentScrollView lineScroll2, @NonNull ImageView nocommentImg,
            @NonNull ImageView nocommentImg2, @NonNull LinearLayout nocommentLayout,
            @NonNull LinearLayout nocommentLayout2, @NonNull TextView nocommentText,
            @NonNull TextView nocommentText2, @NonNull ImageView publicPost,
            @NonNull RelativeLayout rlAll, @NonNull ScrollLayout scrollLayout,
            @NonNull LinearLayout snrLinelayout, @NonNull ByRecyclerView snrRecyclerView,
            @NonNull TextView textSxTime, @NonNull TextView textSxWan, @NonNull TextView userScore,
            @NonNull AppCompatSeekBar userScoreValue, @NonNull RelativeLayout viewToTop2) {
        this.rootView = rootView;
        this.comment = comment;
        this.commentHotRecycler2 = commentHotRecycler2;
        this.commentIndicator2 = commentIndicator2;
        this.commentLine2 = commentLine2;
        this.discussLayout2 = discussLayout2;
        this.gameScore = gameScore;
        this.gameScoreName = gameScoreName;
        this.layoutWanandplayed = layoutWanandplayed;
        this.lineScroll = lineScroll;
        this.lineScroll2 = lineScroll2;
        this.nocommentImg = nocommentImg;
        this.nocommentImg2 = nocommentImg2;
        this.nocommentLayout = nocommentLayout;
        this.nocommentLayout2 = nocommentLayout2;
        this.nocommentText = nocommentText;
        this.nocommentText2 = nocommentText2;
        this.publicPost = publicPost;
        this.rlAll = rlAll;
        this.scrollLayout = scrollLayout;
        this.snrLinelayout = snrLinelayout;
        this.snrRecyclerView = snrRecyclerView;
        this.textSxTime = textSxTime;
        this.textSxWan = textSxWan;
        this.userScore = userScore;
        this.userScoreValue = userScoreValue;
        this.viewToTop2 = viewToTop2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Satisfies ViewBinding by returning the root given to bind; for both inflate overloads,
        // this is the freshly inflated layout root.
        return rootView;
    }

    @NonNull
    public static XscommentfragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the returned root is detached until the
        // caller adds it to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XscommentfragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while always using false lets LayoutInflater build layout params for the
        // root from parent while still returning the layout root. With true, inflate would return
        // parent instead, and bind would search the wrong tree.
        View root = inflater.inflate(R.layout.xscommentfragment, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly; the root is added as the parent's last child.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves each required child in a fixed order, and the first null jumps past the return to
     * the error path with id still holding the failing lookup. For example, if R.id.game_score is
     * absent, the five lookups before it succeed, id equals R.id.game_score, and the exception
     * names that entry. Only the first missing view is reported, even if several are absent.
     */
    @NonNull
    public static XscommentfragmentBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // A labeled block rather than a loop: break missingId skips every remaining lookup and the
        // return, landing directly on the two error lines after the block.
        missingId: {
            id = R.id.comment;
            // findViewById searches rootView and its descendants, so the lookup is scoped to this
            // inflated tree; a view with this id elsewhere on screen is never picked up.
            TextView comment = rootView.findViewById(id);
            if (comment == null) {
                break missingId;
            }

            id = R.id.comment_hot_recycler2;
            ByRecyclerView commentHotRecycler2 = rootView.findViewById(id);
            if (commentHotRecycler2 == null) {
                break missingId;
            }

            id = R.id.comment_indicator2;
            MagicIndicator commentIndicator2 = rootView.findViewById(id);
            if (commentIndicator2 == null) {
                break missingId;
            }

            id = R.id.comment_line2;
            LinearLayout commentLine2 = rootView.findViewById(id);
            if (commentLine2 == null) {
                break missingId;
            }

            id = R.id.discuss_layout2;
            LinearLayout discussLayout2 = rootView.findViewById(id);
            if (discussLayout2 == null) {
                break missingId;
            }

            id = R.id.game_score;
            TextView gameScore = rootView.findViewById(id);
            if (gameScore == null) {
                break missingId;
            }

            id = R.id.game_score_name;
            TextView gameScoreName = rootView.findViewById(id);
            if (gameScoreName == null) {
                break missingId;
            }

            id = R.id.layout_wanandplayed;
            LinearLayout layoutWanandplayed = rootView.findViewById(id);
            if (layoutWanandplayed == null) {
                break missingId;
            }

            id = R.id.line_scroll;
            ScrollViewNestedRecyclerView lineScroll = rootView.findViewById(id);
            if (lineScroll == null) {
                break missingId;
            }

            id = R.id.line_scroll2;
            ContentScrollView lineScroll2 = rootView.findViewById(id);
            if (lineScroll2 == null) {
                break missingId;
            }

            id = R.id.nocomment_img;
            ImageView nocommentImg = rootView.findViewById(id);
            if (nocommentImg == null) {
                break missingId;
            }

            id = R.id.nocomment_img2;
            ImageView nocommentImg2 = rootView.findViewById(id);
            if (nocommentImg2 == null) {
                break missingId;
            }

            id = R.id.nocomment_layout;
            LinearLayout nocommentLayout = rootView.findViewById(id);
            if (nocommentLayout == null) {
                break missingId;
            }

            id = R.id.nocomment_layout2;
            LinearLayout nocommentLayout2 = rootView.findViewById(id);
            if (nocommentLayout2 == null) {
                break missingId;
            }

            id = R.id.nocomment_text;
            TextView nocommentText = rootView.findViewById(id);
            if (nocommentText == null) {
                break missingId;
            }

            id = R.id.nocomment_text2;
            TextView nocommentText2 = rootView.findViewById(id);
            if (nocommentText2 == null) {
                break missingId;
            }

            id = R.id.public_post;
            ImageView publicPost = rootView.findViewById(id);
            if (publicPost == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so there is no null check here. A root that
            // is not a RelativeLayout throws ClassCastException at this line, after the 17 lookups
            // above and before the 8 below.
            RelativeLayout rlAll = (RelativeLayout) rootView;
            id = R.id.scroll_layout;
            ScrollLayout scrollLayout = rootView.findViewById(id);
            if (scrollLayout == null) {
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

            id = R.id.text_sx_time;
            TextView textSxTime = rootView.findViewById(id);
            if (textSxTime == null) {
                break missingId;
            }

            id = R.id.text_sx_wan;
            TextView textSxWan = rootView.findViewById(id);
            if (textSxWan == null) {
                break missingId;
            }

            id = R.id.user_score;
            TextView userScore = rootView.findViewById(id);
            if (userScore == null) {
                break missingId;
            }

            id = R.id.user_score_value;
            AppCompatSeekBar userScoreValue = rootView.findViewById(id);
            if (userScoreValue == null) {
                break missingId;
            }

            id = R.id.view_toTop2;
            RelativeLayout viewToTop2 = rootView.findViewById(id);
            if (viewToTop2 == null) {
                break missingId;
            }

            // Reached only when all 25 lookups returned non-null; the arguments must stay in the
            // constructor's parameter order.
            return new XscommentfragmentBinding((RelativeLayout) rootView, comment,
                commentHotRecycler2, commentIndicator2, commentLine2, discussLayout2, gameScore,
                gameScoreName, layoutWanandplayed, lineScroll, lineScroll2, nocommentImg,
                nocommentImg2, nocommentLayout, nocommentLayout2, nocommentText, nocommentText2,
                publicPost, rlAll, scrollLayout, snrLinelayout, snrRecyclerView, textSxTime,
                textSxWan, userScore, userScoreValue, viewToTop2);
        }
        // getResourceName turns the int id into its package:type/entry form so the message shows a
        // readable name instead of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals a required view that is absent; the caller never receives a partially filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
