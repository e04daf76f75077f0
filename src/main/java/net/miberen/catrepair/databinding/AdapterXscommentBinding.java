/*
 * Binds the comment row layout, whose root is a ProjectionConstraintLayout, to eighteen typed
 * child views. The inflate methods inflate the layout and pass the root to bind. bind looks each
 * child up by id in alphabetical id order and either returns a fully filled holder or throws, so
 * no field is ever null and no half-built instance exists. Fields are final and public for direct
 * use by callers, while the root stays private behind getRoot.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.ProjectionConstraintLayout;

public final class AdapterXscommentBinding implements ViewBinding {
    /**
     * Typed as ProjectionConstraintLayout, so bind accepts only a view of that class as the root.
     */
    @NonNull
    private final ProjectionConstraintLayout rootView;

    @NonNull
    public final LinearLayout adapter;

    @NonNull
    public final TextView articleTitle;

    @NonNull
    public final TextView commentCount;

    @NonNull
    public final ImageView headIcon;

    @NonNull
    public final ImageView imageOk;

    /**
     * Held as a FrameLayout, not an ImageView, and looked up with that type in bind.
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
    public final LinearLayout layoutDc;

    @NonNull
    public final LinearLayout llNickname;

    @NonNull
    public final TextView nickname;

    @NonNull
    public final TextView textCai;

    @NonNull
    public final TextView textDing;

    @NonNull
    public final TextView textIswan;

    @NonNull
    public final TextView textPf;

    @NonNull
    public final TextView textShare;

    @NonNull
    public final TextView tvUserGrade;

    /**
     * Private: the only caller is bind, after every one of the eighteen lookups has returned a
     * view.
     */
    private AdapterXscommentBinding(@NonNull ProjectionConstraintLayout rootView,
            @NonNull LinearLayout adapter, @NonNull TextView articleTitle,
            @NonNull TextView commentCount, @NonNull ImageView headIcon, @NonNull ImageView imageOk,
            @NonNull FrameLayout ivMyimageLine, @NonNull ImageView ivMyimageStarG,
            @NonNull ImageView ivMyimageStarO, @NonNull TextView lastPost,
            @NonNull LinearLayout layoutDc, @NonNull LinearLayout llNickname,
            @NonNull TextView nickname, @NonNull TextView textCai, @NonNull TextView textDing,
            @NonNull TextView textIswan, @NonNull TextView textPf, @NonNull TextView textShare,
            @NonNull TextView tvUserGrade) {
        this.rootView = rootView;
        this.adapter = adapter;
        this.articleTitle = articleTitle;
        this.commentCount = commentCount;
        this.headIcon = headIcon;
        this.imageOk = imageOk;
        this.ivMyimageLine = ivMyimageLine;
        this.ivMyimageStarG = ivMyimageStarG;
        this.ivMyimageStarO = ivMyimageStarO;
        this.lastPost = lastPost;
        this.layoutDc = layoutDc;
        this.llNickname = llNickname;
        this.nickname = nickname;
        this.textCai = textCai;
        this.textDing = textDing;
        this.textIswan = textIswan;
        this.textPf = textPf;
        this.textShare = textShare;
        this.tvUserGrade = tvUserGrade;
    }

    /**
     * Returns the exact root that was bound, under the narrower ProjectionConstraintLayout type,
     * so callers need no cast.
     */
    @Override
    @NonNull
    public ProjectionConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterXscommentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout_ attributes are not turned into layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterXscommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. Otherwise it would return the parent instead
        // of the inflated row, and bind must receive the layout's own root. The parent, when
        // given, still supplies layout params.
        View root = inflater.inflate(R.layout.adapter_xscomment, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterXscommentBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // id is reassigned before every lookup, never after, which is what lets each break
            // carry the right id out of the block.
            id = R.id.adapter;
            // A view carrying this id but of another class fails with ClassCastException here
            // instead of reaching the null check.
            LinearLayout adapter = rootView.findViewById(id);
            if (adapter == null) {
                break missingId;
            }

            id = R.id.article_title;
            TextView articleTitle = rootView.findViewById(id);
            if (articleTitle == null) {
                break missingId;
            }

            id = R.id.comment_count;
            TextView commentCount = rootView.findViewById(id);
            if (commentCount == null) {
                break missingId;
            }

            id = R.id.head_icon;
            ImageView headIcon = rootView.findViewById(id);
            if (headIcon == null) {
                break missingId;
            }

            id = R.id.image_ok;
            ImageView imageOk = rootView.findViewById(id);
            if (imageOk == null) {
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
            // For example, if last_post and nickname are both absent, the break happens here with
            // id == R.id.last_post, and nickname is never searched.
            if (lastPost == null) {
                break missingId;
            }

            id = R.id.layout_dc;
            LinearLayout layoutDc = rootView.findViewById(id);
            if (layoutDc == null) {
                break missingId;
            }

            id = R.id.ll_nickname;
            LinearLayout llNickname = rootView.findViewById(id);
            if (llNickname == null) {
                break missingId;
            }

            id = R.id.nickname;
            TextView nickname = rootView.findViewById(id);
            if (nickname == null) {
                break missingId;
            }

            id = R.id.text_cai;
            TextView textCai = rootView.findViewById(id);
            if (textCai == null) {
                break missingId;
            }

            id = R.id.text_ding;
            TextView textDing = rootView.findViewById(id);
            if (textDing == null) {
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

            id = R.id.text_share;
            TextView textShare = rootView.findViewById(id);
            if (textShare == null) {
                break missingId;
            }

            // Last lookup; on success every local passed below is non-null.
            id = R.id.tv_userGrade;
            TextView tvUserGrade = rootView.findViewById(id);
            if (tvUserGrade == null) {
                break missingId;
            }

            // Reached only when all eighteen views exist. The cast fails with ClassCastException
            // if the root is not a ProjectionConstraintLayout.
            return new AdapterXscommentBinding((ProjectionConstraintLayout) rootView, adapter,
                    articleTitle, commentCount, headIcon, imageOk, ivMyimageLine, ivMyimageStarG,
                    ivMyimageStarO, lastPost, layoutDc, llNickname, nickname, textCai, textDing,
                    textIswan, textPf, textShare, tvUserGrade);
        }
        // getResourceName gives the full package:type/entry name of the absent id, and the failure
        // is raised as a NullPointerException carrying it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
