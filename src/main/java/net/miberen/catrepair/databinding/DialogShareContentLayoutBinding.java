/*
 * Gives typed access to every required view of the dialog_share_content_layout: a CornerImageView
 * inside llImg, a row of share targets from shareFriends to shareWeobo, a large set of
 * LinearLayout action items such as llCollect, llDelete, llReport and llSaveImg, two text labels
 * and a divider view. inflate produces the tree and hands it to bind, which resolves twenty-nine
 * ids in the order the fields are declared and constructs the holder only once all are present;
 * the root itself must be a LinearLayout. Because every reference is final and set in the private
 * constructor, a binding cannot be partially filled or rewired after creation.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.CornerImageView;

public final class DialogShareContentLayoutBinding implements ViewBinding {
    /**
     * Root of the tree; bind casts the passed view to LinearLayout only after all twenty-nine
     * children are found.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A view type from the app's own view package; the result of findViewById is cast to it on
     * assignment, so the id must resolve to a CornerImageView or bind throws ClassCastException.
     */
    @NonNull
    public final CornerImageView ivImg;

    @NonNull
    public final LinearLayout llBlacklist;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llCollect;

    @NonNull
    public final LinearLayout llCpoyUrl;

    @NonNull
    public final LinearLayout llCpoyUrl2;

    @NonNull
    public final LinearLayout llCpoyUrlShare;

    @NonNull
    public final LinearLayout llDelete;

    @NonNull
    public final LinearLayout llDeleteComment;

    /**
     * The only RelativeLayout among the fields; changing this element's type in the layout
     * requires changing the field type too, or the lookup in bind fails on the cast.
     */
    @NonNull
    public final RelativeLayout llImg;

    @NonNull
    public final LinearLayout llNormal;

    @NonNull
    public final LinearLayout llOnlyCopy;

    @NonNull
    public final LinearLayout llOnlySavePic;

    @NonNull
    public final LinearLayout llOnlySavePicBody;

    @NonNull
    public final LinearLayout llPic;

    @NonNull
    public final LinearLayout llReport;

    @NonNull
    public final LinearLayout llSaveImg;

    @NonNull
    public final LinearLayout llSendToDynamic;

    @NonNull
    public final LinearLayout llShareEmpty;

    @NonNull
    public final LinearLayout llUrlShare;

    @NonNull
    public final LinearLayout shareFriends;

    @NonNull
    public final LinearLayout shareQq;

    @NonNull
    public final LinearLayout shareQqzone;

    @NonNull
    public final LinearLayout shareWeixin;

    @NonNull
    public final LinearLayout shareWeixinf;

    @NonNull
    public final LinearLayout shareWeobo;

    @NonNull
    public final TextView tvCollect;

    @NonNull
    public final TextView tvDelete;

    /**
     * Typed as plain View, so any widget placed under view_line satisfies the lookup; it is the
     * last id bind checks.
     */
    @NonNull
    public final View viewLine;

    /**
     * Private, so instances come only from bind, directly or through inflate, which ensures none
     * of the thirty arguments is null.
     */
    private DialogShareContentLayoutBinding(@NonNull LinearLayout rootView, @NonNull CornerImageView ivImg,
            @NonNull LinearLayout llBlacklist, @NonNull LinearLayout llBottom, @NonNull LinearLayout llCollect,
            @NonNull LinearLayout llCpoyUrl, @NonNull LinearLayout llCpoyUrl2, @NonNull LinearLayout llCpoyUrlShare,
            @NonNull LinearLayout llDelete, @NonNull LinearLayout llDeleteComment, @NonNull RelativeLayout llImg,
            @NonNull LinearLayout llNormal, @NonNull LinearLayout llOnlyCopy, @NonNull LinearLayout llOnlySavePic,
            @NonNull LinearLayout llOnlySavePicBody, @NonNull LinearLayout llPic, @NonNull LinearLayout llReport,
            @NonNull LinearLayout llSaveImg, @NonNull LinearLayout llSendToDynamic, @NonNull LinearLayout llShareEmpty,
            @NonNull LinearLayout llUrlShare, @NonNull LinearLayout shareFriends, @NonNull LinearLayout shareQq,
            @NonNull LinearLayout shareQqzone, @NonNull LinearLayout shareWeixin, @NonNull LinearLayout shareWeixinf,
            @NonNull LinearLayout shareWeobo, @NonNull TextView tvCollect, @NonNull TextView tvDelete,
            @NonNull View viewLine) {
        // Plain assignments with no checks; the non-null guarantee comes entirely from bind's
        // lookups.
        this.rootView = rootView;
        this.ivImg = ivImg;
        this.llBlacklist = llBlacklist;
        this.llBottom = llBottom;
        this.llCollect = llCollect;
        this.llCpoyUrl = llCpoyUrl;
        this.llCpoyUrl2 = llCpoyUrl2;
        this.llCpoyUrlShare = llCpoyUrlShare;
        this.llDelete = llDelete;
        this.llDeleteComment = llDeleteComment;
        this.llImg = llImg;
        this.llNormal = llNormal;
        this.llOnlyCopy = llOnlyCopy;
        this.llOnlySavePic = llOnlySavePic;
        this.llOnlySavePicBody = llOnlySavePicBody;
        this.llPic = llPic;
        this.llReport = llReport;
        this.llSaveImg = llSaveImg;
        this.llSendToDynamic = llSendToDynamic;
        this.llShareEmpty = llShareEmpty;
        this.llUrlShare = llUrlShare;
        this.shareFriends = shareFriends;
        this.shareQq = shareQq;
        this.shareQqzone = shareQqzone;
        this.shareWeixin = shareWeixin;
        this.shareWeixinf = shareWeixinf;
        this.shareWeobo = shareWeobo;
        this.tvCollect = tvCollect;
        this.tvDelete = tvDelete;
        this.viewLine = viewLine;
    }

    /**
     * Returns the LinearLayout root under which bind found every child field.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent: the root is inflated without container layout params and is
     * left unattached.
     */
    @NonNull
    public static DialogShareContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShareContentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params here; attaching is done by addView below, so
        // when attachToParent is true the parent must be non-null.
        View root = inflater.inflate(R.layout.dialog_share_content_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShareContentLayoutBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is reported in the exception below.
        int id;
        // Twenty-nine lookups follow the field order, and the first null stops the sequence; for
        // example, a layout with no ll_report resolves the fifteen ids before it, breaks with id
        // set to R.id.ll_report, and the later share and text views are never searched.
        missingId: {
            id = R.id.iv_img;
            CornerImageView ivImg = rootView.findViewById(id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.ll_blacklist;
            LinearLayout llBlacklist = rootView.findViewById(id);
            if (llBlacklist == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = rootView.findViewById(id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_collect;
            LinearLayout llCollect = rootView.findViewById(id);
            if (llCollect == null) {
                break missingId;
            }

            // Three separate ids with a shared stem follow; each must exist on its own, since
            // finding one says nothing about the others.
            id = R.id.ll_cpoyUrl;
            LinearLayout llCpoyUrl = rootView.findViewById(id);
            if (llCpoyUrl == null) {
                break missingId;
            }

            id = R.id.ll_cpoyUrl2;
            LinearLayout llCpoyUrl2 = rootView.findViewById(id);
            if (llCpoyUrl2 == null) {
                break missingId;
            }

            id = R.id.ll_cpoyUrlShare;
            LinearLayout llCpoyUrlShare = rootView.findViewById(id);
            if (llCpoyUrlShare == null) {
                break missingId;
            }

            id = R.id.ll_delete;
            LinearLayout llDelete = rootView.findViewById(id);
            if (llDelete == null) {
                break missingId;
            }

            id = R.id.ll_deleteComment;
            LinearLayout llDeleteComment = rootView.findViewById(id);
            if (llDeleteComment == null) {
                break missingId;
            }

            // ll_img is assigned to a RelativeLayout variable; if the layout defines a different
            // view type under this id, the implicit cast throws ClassCastException instead of
            // reaching the missing-view path.
            id = R.id.ll_img;
            RelativeLayout llImg = rootView.findViewById(id);
            if (llImg == null) {
                break missingId;
            }

            id = R.id.ll_normal;
            LinearLayout llNormal = rootView.findViewById(id);
            if (llNormal == null) {
                break missingId;
            }

            id = R.id.ll_onlyCopy;
            LinearLayout llOnlyCopy = rootView.findViewById(id);
            if (llOnlyCopy == null) {
                break missingId;
            }

            id = R.id.ll_onlySavePic;
            LinearLayout llOnlySavePic = rootView.findViewById(id);
            if (llOnlySavePic == null) {
                break missingId;
            }

            id = R.id.ll_onlySavePicBody;
            LinearLayout llOnlySavePicBody = rootView.findViewById(id);
            if (llOnlySavePicBody == null) {
                break missingId;
            }

            id = R.id.ll_pic;
            LinearLayout llPic = rootView.findViewById(id);
            if (llPic == null) {
                break missingId;
            }

            id = R.id.ll_report;
            LinearLayout llReport = rootView.findViewById(id);
            if (llReport == null) {
                break missingId;
            }

            id = R.id.ll_saveImg;
            LinearLayout llSaveImg = rootView.findViewById(id);
            if (llSaveImg == null) {
                break missingId;
            }

            id = R.id.ll_sendToDynamic;
            LinearLayout llSendToDynamic = rootView.findViewById(id);
            if (llSendToDynamic == null) {
                break missingId;
            }

            id = R.id.ll_shareEmpty;
            LinearLayout llShareEmpty = rootView.findViewById(id);
            if (llShareEmpty == null) {
                break missingId;
            }

            id = R.id.ll_urlShare;
            LinearLayout llUrlShare = rootView.findViewById(id);
            if (llUrlShare == null) {
                break missingId;
            }

            // The share_* targets are checked from here; each must still exist in the layout, so
            // hiding an option has to be done at runtime, for example through visibility, rather
            // than by removing the element.
            id = R.id.share_friends;
            LinearLayout shareFriends = rootView.findViewById(id);
            if (shareFriends == null) {
                break missingId;
            }

            id = R.id.share_qq;
            LinearLayout shareQq = rootView.findViewById(id);
            if (shareQq == null) {
                break missingId;
            }

            id = R.id.share_qqzone;
            LinearLayout shareQqzone = rootView.findViewById(id);
            if (shareQqzone == null) {
                break missingId;
            }

            id = R.id.share_weixin;
            LinearLayout shareWeixin = rootView.findViewById(id);
            if (shareWeixin == null) {
                break missingId;
            }

            id = R.id.share_weixinf;
            LinearLayout shareWeixinf = rootView.findViewById(id);
            if (shareWeixinf == null) {
                break missingId;
            }

            id = R.id.share_weobo;
            LinearLayout shareWeobo = rootView.findViewById(id);
            if (shareWeobo == null) {
                break missingId;
            }

            id = R.id.tv_collect;
            TextView tvCollect = rootView.findViewById(id);
            if (tvCollect == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = rootView.findViewById(id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.view_line;
            // Any View subtype matches here, so this lookup can fail only by absence, not by type.
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter list exactly; many parameters
            // share the LinearLayout type, so a swapped pair would still compile and bind the
            // wrong views.
            return new DialogShareContentLayoutBinding((LinearLayout) rootView, ivImg, llBlacklist, llBottom,
                    llCollect, llCpoyUrl, llCpoyUrl2, llCpoyUrlShare, llDelete, llDeleteComment, llImg, llNormal,
                    llOnlyCopy, llOnlySavePic, llOnlySavePicBody, llPic, llReport, llSaveImg, llSendToDynamic,
                    llShareEmpty, llUrlShare, shareFriends, shareQq, shareQqzone, shareWeixin, shareWeixinf,
                    shareWeobo, tvCollect, tvDelete, viewLine);
        }
        // Reached only through a break; id still holds the last id tried, which is the one that
        // was missing.
        String missingId = rootView.getResources().getResourceName(id);
        // The message joins the fixed prefix with the resource name, so a missing tv_delete yields
        // a message ending in id/tv_delete.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
