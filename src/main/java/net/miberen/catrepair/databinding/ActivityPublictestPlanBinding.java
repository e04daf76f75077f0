/*
 * Holds typed references to the eight child views of the activity_publictest_plan layout plus its
 * ConstraintLayout root. Creation runs one way: an inflate overload inflates the layout, adds it
 * to a parent if asked, then calls bind. bind checks each id in field order and reaches the
 * private constructor only when all are present. The fields are final, so they keep the views
 * found at bind time and are never looked up again.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.CornerImageView;
import net.miberen.catrepair.view.ProjectionConstraintLayout;

public final class ActivityPublictestPlanBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CornerImageView civImg;

    @NonNull
    public final EditText etPlanMsg;

    @NonNull
    public final ImageView ivImgbg;

    @NonNull
    public final ImageView left;

    @NonNull
    public final ProjectionConstraintLayout pclMsg;

    /**
     * A ConstraintLayout found by the title id; bind casts rootView separately, so the two are one
     * object only if the root itself carries that id, since findViewById also tests the view it is
     * called on.
     */
    @NonNull
    public final ConstraintLayout title;

    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private and reached only from bind, which passes the found views in declaration order.
     */
    private ActivityPublictestPlanBinding(@NonNull ConstraintLayout rootView,
            @NonNull CornerImageView civImg, @NonNull EditText etPlanMsg,
            @NonNull ImageView ivImgbg, @NonNull ImageView left,
            @NonNull ProjectionConstraintLayout pclMsg, @NonNull ConstraintLayout title,
            @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.civImg = civImg;
        this.etPlanMsg = etPlanMsg;
        this.ivImgbg = ivImgbg;
        this.left = left;
        this.pclMsg = pclMsg;
        this.title = title;
        this.tvSubmit = tvSubmit;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPublictestPlanBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attaching, so the returned root has no container
        // layout params until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPublictestPlanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root for bind; attaching is done
        // by the addView below, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_publictest_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPublictestPlanBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.civ_img;
            // CornerImageView and ProjectionConstraintLayout come from net.miberen.catrepair.view.
            // The layout must use these exact classes or the assignment throws ClassCastException.
            CornerImageView civImg = rootView.findViewById(id);
            if (civImg == null) {
                break missingId;
            }

            // Example: with civ_img present and et_planMsg missing, the break leaves while id
            // equals R.id.et_planMsg, and the message names that entry.
            id = R.id.et_planMsg;
            EditText etPlanMsg = rootView.findViewById(id);
            if (etPlanMsg == null) {
                break missingId;
            }

            id = R.id.iv_imgbg;
            ImageView ivImgbg = rootView.findViewById(id);
            if (ivImgbg == null) {
                break missingId;
            }

            id = R.id.left;
            ImageView left = rootView.findViewById(id);
            if (left == null) {
                break missingId;
            }

            id = R.id.pcl_msg;
            ProjectionConstraintLayout pclMsg = rootView.findViewById(id);
            if (pclMsg == null) {
                break missingId;
            }

            id = R.id.title;
            ConstraintLayout title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            TextView tvSubmit = rootView.findViewById(id);
            if (tvSubmit == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast only after all eight lookups succeed, so a non-ConstraintLayout
            // root throws ClassCastException at this point.
            return new ActivityPublictestPlanBinding((ConstraintLayout) rootView, civImg, etPlanMsg,
                    ivImgbg, left, pclMsg, title, tvSubmit, tvTitle);
        }
        // Resolves the failing id to its package:type/entry name; bind never returns null, so
        // callers see this exception instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
