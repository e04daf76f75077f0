/*
 * Maps the fragment_content_commentlist layout onto 29 typed view fields plus the root. These
 * include a ScrollView, a ByRecyclerView, a LikeAnimationView, a CornerImageView and many
 * TextViews, ImageViews and LinearLayouts. bind walks 28 id lookups in a fixed order; at the first
 * null it leaves the labelled block and throws with that id's resource name, and only if all
 * succeed does it call the private constructor. The inflate pair inflates the layout, optionally
 * attaches it and hands the root to bind, so every path to an instance passes the same checks.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.CornerImageView;
import net.miberen.catrepair.view.LikeAnimationView;

public final class FragmentContentCommentlistBinding implements ViewBinding {
    /**
     * The inflated root; getRoot() returns it, and clAll refers to the same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Never looked up by id: bind fills it by casting the root, so it is identical to rootView.
     */
    @NonNull
    public final ConstraintLayout clAll;

    @NonNull
    public final ConstraintLayout clShareimgBtnlogo;

    @NonNull
    public final TextView comment;

    @NonNull
    public final TextView commentNum;

    @NonNull
    public final TextView dyAuthorShare;

    /**
     * Project view type; the cast in bind requires the view with id dy_column_image_share to be a
     * CornerImageView or a subclass.
     */
    @NonNull
    public final CornerImageView dyColumnImageShare;

    @NonNull
    public final LinearLayout dyDetailShare;

    @NonNull
    public final TextView dyTimeShare;

    @NonNull
    public final TextView edit;

    @NonNull
    public final ImageView ivLine;

    @NonNull
    public final ImageView ivQrcode;

    @NonNull
    public final ImageView ivShareImgImg;

    @NonNull
    public final ImageView ivShenping;

    /**
     * Project view type, filled by casting the view with id lav_like; any other class there throws
     * ClassCastException in bind.
     */
    @NonNull
    public final LikeAnimationView lavLike;

    @NonNull
    public final LinearLayout llImgMsg;

    @NonNull
    public final LinearLayout llNum;

    @NonNull
    public final LinearLayout llSort;

    @NonNull
    public final ImageView nocommentImg;

    @NonNull
    public final LinearLayout nocommentLayout;

    @NonNull
    public final TextView nocommentText;

    /**
     * Bound from snr_recycler_view; bind throws before construction if that id is absent, so this
     * is never null on a built holder.
     */
    @NonNull
    public final ByRecyclerView snrRecyclerView;

    @NonNull
    public final ScrollView svAll;

    @NonNull
    public final TextView tvQrCodeTitle;

    @NonNull
    public final TextView tvShareImg;

    @NonNull
    public final TextView tvShareImgMsg;

    @NonNull
    public final TextView tvShareImgTitle;

    @NonNull
    public final TextView tvSortName;

    /**
     * Kept as a plain View, so bind checks only that the id exists, not what class the view is.
     */
    @NonNull
    public final View viewShareImgLine;

    @NonNull
    public final ConstraintLayout webbottom;

    /**
     * Only bind calls this, after every argument has been checked for null, which is why all
     * parameters can be marked non-null.
     */
    private FragmentContentCommentlistBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clAll, @NonNull ConstraintLayout clShareimgBtnlogo,
            @NonNull TextView comment, @NonNull TextView commentNum,
            @NonNull TextView dyAuthorShare, @NonNull CornerImageView dyColumnImageShare,
            @NonNull LinearLayout dyDetailShare, @NonNull TextView dyTimeShare,
            @NonNull TextView edit, @NonNull ImageView ivLine, @NonNull ImageView ivQrcode,
            @NonNull ImageView ivShareImgImg, @NonNull ImageView ivShenping,
            @NonNull LikeAnimationView lavLike, @NonNull LinearLayout llImgMsg,
            @NonNull LinearLayout llNum, @NonNull LinearLayout llSort,
            @NonNull ImageView nocommentImg, @NonNull LinearLayout nocommentLayout,
            @NonNull TextView nocommentText, @NonNull ByRecyclerView snrRecyclerView,
            @NonNull ScrollView svAll, @NonNull TextView tvQrCodeTitle,
            @NonNull TextView tvShareImg, @NonNull TextView tvShareImgMsg,
            @NonNull TextView tvShareImgTitle, @NonNull TextView tvSortName,
            @NonNull View viewShareImgLine, @NonNull ConstraintLayout webbottom) {
        this.rootView = rootView;
        this.clAll = clAll;
        this.clShareimgBtnlogo = clShareimgBtnlogo;
        this.comment = comment;
        this.commentNum = commentNum;
        this.dyAuthorShare = dyAuthorShare;
        this.dyColumnImageShare = dyColumnImageShare;
        this.dyDetailShare = dyDetailShare;
        this.dyTimeShare = dyTimeShare;
        this.edit = edit;
        this.ivLine = ivLine;
        this.ivQrcode = ivQrcode;
        this.ivShareImgImg = ivShareImgImg;
        this.ivShenping = ivShenping;
        this.lavLike = lavLike;
        this.llImgMsg = llImgMsg;
        this.llNum = llNum;
        this.llSort = llSort;
        this.nocommentImg = nocommentImg;
        this.nocommentLayout = nocommentLayout;
        this.nocommentText = nocommentText;
        this.snrRecyclerView = snrRecyclerView;
        this.svAll = svAll;
        this.tvQrCodeTitle = tvQrCodeTitle;
        this.tvShareImg = tvShareImg;
        this.tvShareImgMsg = tvShareImgMsg;
        this.tvShareImgTitle = tvShareImgTitle;
        this.tvSortName = tvSortName;
        this.viewShareImgLine = viewShareImgLine;
        this.webbottom = webbottom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentContentCommentlistBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attach disabled, leaving the root detached and without
        // container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentContentCommentlistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; the explicit addView below does it, so
        // attachToParent true with a null parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.fragment_content_commentlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentContentCommentlistBinding bind(@NonNull View rootView) {
        int id;
        // The block is a single exit for failures: each lookup writes its id first, so a break
        // leaves id at the missing view and the later checks never run. Java's definite-assignment
        // rule for id holds because every break follows a write.
        missingId: {
            // Cast first, before any lookup, so a root of the wrong type fails with
            // ClassCastException before any missing child can be reported.
            ConstraintLayout clAll = (ConstraintLayout) rootView;

            id = R.id.cl_shareimg_btnlogo;
            // findViewById searches the root and all its descendants, so views nested inside
            // sv_all or other containers are found here as well.
            ConstraintLayout clShareimgBtnlogo = (ConstraintLayout) rootView.findViewById(id);
            if (clShareimgBtnlogo == null) {
                break missingId;
            }

            id = R.id.comment;
            TextView comment = (TextView) rootView.findViewById(id);
            if (comment == null) {
                break missingId;
            }

            id = R.id.comment_num;
            TextView commentNum = (TextView) rootView.findViewById(id);
            if (commentNum == null) {
                break missingId;
            }

            id = R.id.dy_author_share;
            TextView dyAuthorShare = (TextView) rootView.findViewById(id);
            if (dyAuthorShare == null) {
                break missingId;
            }

            id = R.id.dy_column_image_share;
            CornerImageView dyColumnImageShare = (CornerImageView) rootView.findViewById(id);
            if (dyColumnImageShare == null) {
                break missingId;
            }

            id = R.id.dy_detail_share;
            LinearLayout dyDetailShare = (LinearLayout) rootView.findViewById(id);
            if (dyDetailShare == null) {
                break missingId;
            }

            id = R.id.dy_time_share;
            TextView dyTimeShare = (TextView) rootView.findViewById(id);
            if (dyTimeShare == null) {
                break missingId;
            }

            // Order decides which missing id is reported: with both edit and webbottom absent, the
            // throw names edit because it is checked first.
            id = R.id.edit;
            TextView edit = (TextView) rootView.findViewById(id);
            if (edit == null) {
                break missingId;
            }

            id = R.id.iv_line;
            ImageView ivLine = (ImageView) rootView.findViewById(id);
            if (ivLine == null) {
                break missingId;
            }

            id = R.id.iv_qrcode;
            ImageView ivQrcode = (ImageView) rootView.findViewById(id);
            if (ivQrcode == null) {
                break missingId;
            }

            id = R.id.iv_shareImg_img;
            ImageView ivShareImgImg = (ImageView) rootView.findViewById(id);
            if (ivShareImgImg == null) {
                break missingId;
            }

            id = R.id.iv_shenping;
            ImageView ivShenping = (ImageView) rootView.findViewById(id);
            if (ivShenping == null) {
                break missingId;
            }

            id = R.id.lav_like;
            LikeAnimationView lavLike = (LikeAnimationView) rootView.findViewById(id);
            if (lavLike == null) {
                break missingId;
            }

            id = R.id.ll_imgMsg;
            LinearLayout llImgMsg = (LinearLayout) rootView.findViewById(id);
            if (llImgMsg == null) {
                break missingId;
            }

            id = R.id.ll_num;
            LinearLayout llNum = (LinearLayout) rootView.findViewById(id);
            if (llNum == null) {
                break missingId;
            }

            id = R.id.ll_sort;
            LinearLayout llSort = (LinearLayout) rootView.findViewById(id);
            if (llSort == null) {
                break missingId;
            }

            id = R.id.nocomment_img;
            ImageView nocommentImg = (ImageView) rootView.findViewById(id);
            if (nocommentImg == null) {
                break missingId;
            }

            id = R.id.nocomment_layout;
            LinearLayout nocommentLayout = (LinearLayout) rootView.findViewById(id);
            if (nocommentLayout == null) {
                break missingId;
            }

            id = R.id.nocomment_text;
            TextView nocommentText = (TextView) rootView.findViewById(id);
            if (nocommentText == null) {
                break missingId;
            }

            id = R.id.snr_recycler_view;
            // Bound as a ByRecyclerView from the jingbin library, so the view at snr_recycler_view
            // must be that class or a subclass.
            ByRecyclerView snrRecyclerView = (ByRecyclerView) rootView.findViewById(id);
            if (snrRecyclerView == null) {
                break missingId;
            }

            id = R.id.sv_all;
            ScrollView svAll = (ScrollView) rootView.findViewById(id);
            if (svAll == null) {
                break missingId;
            }

            id = R.id.tv_qrCodeTitle;
            TextView tvQrCodeTitle = (TextView) rootView.findViewById(id);
            if (tvQrCodeTitle == null) {
                break missingId;
            }

            id = R.id.tv_shareImg;
            TextView tvShareImg = (TextView) rootView.findViewById(id);
            if (tvShareImg == null) {
                break missingId;
            }

            id = R.id.tv_shareImg_msg;
            TextView tvShareImgMsg = (TextView) rootView.findViewById(id);
            if (tvShareImgMsg == null) {
                break missingId;
            }

            id = R.id.tv_shareImg_title;
            TextView tvShareImgTitle = (TextView) rootView.findViewById(id);
            if (tvShareImgTitle == null) {
                break missingId;
            }

            id = R.id.tv_sortName;
            TextView tvSortName = (TextView) rootView.findViewById(id);
            if (tvSortName == null) {
                break missingId;
            }

            id = R.id.view_shareImgLine;
            // No cast here, which matches the View field type.
            View viewShareImgLine = rootView.findViewById(id);
            if (viewShareImgLine == null) {
                break missingId;
            }

            id = R.id.webbottom;
            // Last of 28 checks; reaching the return means every field will be non-null.
            ConstraintLayout webbottom = (ConstraintLayout) rootView.findViewById(id);
            if (webbottom == null) {
                break missingId;
            }

            // rootView is cast again for the first argument; the same object already passed the
            // cast into clAll, so this cast cannot fail.
            return new FragmentContentCommentlistBinding((ConstraintLayout) rootView, clAll,
                    clShareimgBtnlogo, comment, commentNum, dyAuthorShare, dyColumnImageShare,
                    dyDetailShare, dyTimeShare, edit, ivLine, ivQrcode, ivShareImgImg, ivShenping,
                    lavLike, llImgMsg, llNum, llSort, nocommentImg, nocommentLayout, nocommentText,
                    snrRecyclerView, svAll, tvQrCodeTitle, tvShareImg, tvShareImgMsg, tvShareImgTitle,
                    tvSortName, viewShareImgLine, webbottom);
        }
        // Reached only by a break; getResourceName renders the id in package:type/entry form, for
        // example ending in id/webbottom when only the last check fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
