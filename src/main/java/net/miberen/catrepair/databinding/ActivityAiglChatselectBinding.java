/*
 * Collects typed references to the views of the activity_aigl_chatselect layout, including two
 * RecyclerViews and a bottom ConstraintLayout, so screen code can reach them without its own
 * lookups. The inflate overloads create the tree and delegate to bind. bind resolves each child id
 * in turn and either returns a binding or throws with the first missing id's name. Views are found
 * once, at bind time, and the fields stay pointed at those instances.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.CornerImageView;

public final class ActivityAiglChatselectBinding implements ViewBinding {
    /**
     * Holds the view bind was given, cast to ConstraintLayout; getRoot returns this same instance
     * on each call.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CornerImageView civSharebg;

    @NonNull
    public final ConstraintLayout clBottom;

    @NonNull
    public final ImageView left;

    /**
     * rvList and rvShare are looked up under different ids, so each refers to its own RecyclerView
     * even though they share a type.
     */
    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final RecyclerView rvShare;

    @NonNull
    public final ConstraintLayout title;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvHeadTitle;

    @NonNull
    public final TextView tvShareTitle;

    /**
     * Reachable only from bind, so every field is known to be non-null when set.
     */
    private ActivityAiglChatselectBinding(@NonNull ConstraintLayout rootView,
            @NonNull CornerImageView civSharebg, @NonNull ConstraintLayout clBottom,
            @NonNull ImageView left, @NonNull RecyclerView rvList, @NonNull RecyclerView rvShare,
            @NonNull ConstraintLayout title, @NonNull TextView tvCancel,
            @NonNull TextView tvHeadTitle, @NonNull TextView tvShareTitle) {
        this.rootView = rootView;
        this.civSharebg = civSharebg;
        this.clBottom = clBottom;
        this.left = left;
        this.rvList = rvList;
        this.rvShare = rvShare;
        this.title = title;
        this.tvCancel = tvCancel;
        this.tvHeadTitle = tvHeadTitle;
        this.tvShareTitle = tvShareTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating without a parent and without attaching.
     */
    @NonNull
    public static ActivityAiglChatselectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAiglChatselectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value as the new root; with true the inflater would return parent
        // instead, and bind would search and cast the wrong view.
        View root = inflater.inflate(R.layout.activity_aigl_chatselect, parent, false);
        if (attachToParent) {
            // parent must be non-null on this branch; the nullable annotation only holds when
            // attachToParent is false.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAiglChatselectBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // Each lookup also matches rootView itself if it carries the id, since findViewById checks
        // the view before its descendants.
        missingId: {
            id = R.id.civ_sharebg;
            CornerImageView civSharebg = rootView.findViewById(id);
            if (civSharebg == null) {
                break missingId;
            }

            id = R.id.cl_bottom;
            ConstraintLayout clBottom = rootView.findViewById(id);
            if (clBottom == null) {
                break missingId;
            }

            id = R.id.left;
            ImageView left = rootView.findViewById(id);
            if (left == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = rootView.findViewById(id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.rv_share;
            RecyclerView rvShare = rootView.findViewById(id);
            if (rvShare == null) {
                break missingId;
            }

            id = R.id.title;
            ConstraintLayout title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_headTitle;
            TextView tvHeadTitle = rootView.findViewById(id);
            if (tvHeadTitle == null) {
                break missingId;
            }

            id = R.id.tv_shareTitle;
            TextView tvShareTitle = rootView.findViewById(id);
            if (tvShareTitle == null) {
                break missingId;
            }

            // Reached only once all nine lookups have returned non-null views.
            return new ActivityAiglChatselectBinding((ConstraintLayout) rootView, civSharebg,
                    clBottom, left, rvList, rvShare, title, tvCancel, tvHeadTitle, tvShareTitle);
        }
        // getResourceName gives a name such as package:id/tv_cancel, so the message points at the
        // layout id rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
