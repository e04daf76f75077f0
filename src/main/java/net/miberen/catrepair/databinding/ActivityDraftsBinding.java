/*
 * Wraps an inflated activity_drafts layout and exposes seven child views as typed final fields,
 * including a RecyclerView, a title bar and two empty-state views. The inflate overloads inflate
 * the layout and pass its root to bind. bind finds each ID in a fixed order and throws on the
 * first one missing; only when all seven are present does the private constructor run. The fields
 * are assigned once and never change.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

/** Binding wrapper for drafts layout. */
public final class ActivityDraftsBinding implements ViewBinding {
    /**
     * Exposed through getRoot and typed as ConstraintLayout because bind casts the root to that
     * type.
     */
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final ImageView imageOk;
    @NonNull public final ImageView ivEmpty;
    @NonNull public final ImageView ivLeft;
    @NonNull public final RecyclerView rvDraftsList;
    @NonNull public final RelativeLayout title;
    @NonNull public final TextView tvEmpty;
    @NonNull public final TextView tvTitle;

    /**
     * Only bind calls this, after every lookup has succeeded, so no field is ever null.
     */
    private ActivityDraftsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView imageOk,
            @NonNull ImageView ivEmpty,
            @NonNull ImageView ivLeft,
            @NonNull RecyclerView rvDraftsList,
            @NonNull RelativeLayout title,
            @NonNull TextView tvEmpty,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imageOk = imageOk;
        this.ivEmpty = ivEmpty;
        this.ivLeft = ivLeft;
        this.rvDraftsList = rvDraftsList;
        this.title = title;
        this.tvEmpty = tvEmpty;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDraftsBinding inflate(@NonNull LayoutInflater inflater) {
        // Form with no parent: no layout parameters come from a parent and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDraftsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here and addView is called by hand, so bind gets the layout root;
        // with attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_drafts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDraftsBinding bind(@NonNull View rootView) {
        // Holds the most recently tried ID, so the error below names the view that was absent.
        int id;
        missingId:
        {
            // The order matters only for reporting: if both image_ok and tv_empty are missing,
            // only image_ok is named.
            id = R.id.image_ok;
            ImageView imageOk = rootView.findViewById(id);
            if (imageOk == null) break missingId;

            id = R.id.iv_empty;
            ImageView ivEmpty = rootView.findViewById(id);
            if (ivEmpty == null) break missingId;

            id = R.id.iv_left;
            ImageView ivLeft = rootView.findViewById(id);
            if (ivLeft == null) break missingId;

            id = R.id.rv_draftsList;
            RecyclerView rvDraftsList = rootView.findViewById(id);
            if (rvDraftsList == null) break missingId;

            id = R.id.title;
            RelativeLayout title = rootView.findViewById(id);
            if (title == null) break missingId;

            id = R.id.tv_empty;
            TextView tvEmpty = rootView.findViewById(id);
            if (tvEmpty == null) break missingId;

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) break missingId;

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new ActivityDraftsBinding(
                (ConstraintLayout) rootView,
                imageOk,
                ivEmpty,
                ivLeft,
                rvDraftsList,
                title,
                tvEmpty,
                tvTitle);
        }
        // Reports the missing view by its resource name rather than its numeric ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
