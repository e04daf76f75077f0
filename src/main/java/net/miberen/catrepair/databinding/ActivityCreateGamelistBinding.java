/*
 * Wraps an inflated activity_create_gamelist layout so callers reach its sixteen child views
 * through typed final fields instead of repeated lookups. Both inflate overloads inflate the
 * layout and pass its root to bind. bind looks up each required ID under that root and stops at
 * the first one that is absent; when all are found, it builds the instance through the private
 * constructor. The references are set once and never reassigned, so a binding stays tied to the
 * one view tree it was made from.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.CornerImageView;

/** Binding wrapper for create-gamelist layout. */
public final class ActivityCreateGamelistBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, typed as ConstraintLayout because bind casts the
     * root it receives to that type.
     */
    @NonNull private final ConstraintLayout rootView;

    /**
     * Each public field holds the view that bind found for the matching ID, and none can be null
     * once the object exists, because bind throws before construction if any lookup misses.
     */
    @NonNull public final EditText etMsg;
    @NonNull public final EditText etTitle;
    @NonNull public final FrameLayout flUploadingProgress;
    @NonNull public final FrameLayout image;
    @NonNull public final ImageView left;
    @NonNull public final ProgressBar pbUploading;
    @NonNull public final ImageView removeImg;
    @NonNull public final RelativeLayout rlImg;
    @NonNull public final CornerImageView showFinish;
    @NonNull public final CornerImageView showImg;
    @NonNull public final RelativeLayout title;
    @NonNull public final TextView tvSure;
    @NonNull public final TextView tvTitle;
    @NonNull public final TextView tvUpImg;
    @NonNull public final TextView tvUploadFailed;
    @NonNull public final View viewLine;

    /**
     * Private, so the only way to get an instance is through bind, which has already checked every
     * argument.
     */
    private ActivityCreateGamelistBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull EditText etMsg,
            @NonNull EditText etTitle,
            @NonNull FrameLayout flUploadingProgress,
            @NonNull FrameLayout image,
            @NonNull ImageView left,
            @NonNull ProgressBar pbUploading,
            @NonNull ImageView removeImg,
            @NonNull RelativeLayout rlImg,
            @NonNull CornerImageView showFinish,
            @NonNull CornerImageView showImg,
            @NonNull RelativeLayout title,
            @NonNull TextView tvSure,
            @NonNull TextView tvTitle,
            @NonNull TextView tvUpImg,
            @NonNull TextView tvUploadFailed,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.etMsg = etMsg;
        this.etTitle = etTitle;
        this.flUploadingProgress = flUploadingProgress;
        this.image = image;
        this.left = left;
        this.pbUploading = pbUploading;
        this.removeImg = removeImg;
        this.rlImg = rlImg;
        this.showFinish = showFinish;
        this.showImg = showImg;
        this.title = title;
        this.tvSure = tvSure;
        this.tvTitle = tvTitle;
        this.tvUpImg = tvUpImg;
        this.tvUploadFailed = tvUploadFailed;
        this.viewLine = viewLine;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreateGamelistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateGamelistBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent so the inflater can build layout parameters for the root, but always with
        // attach set to false; attaching is done by hand below, so bind still receives the
        // layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.activity_create_gamelist, parent, false);
        // When attachToParent is true, parent must be non-null, or addView is called on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreateGamelistBinding bind(@NonNull View rootView) {
        // Assigned before each lookup so that, after a break, it still holds the ID of the view
        // that was missing.
        int id;
        // Labeled block: any failed lookup breaks out past the return to the error code below, so
        // reaching the return means all sixteen views were found.
        missingId:
        {
            // Lookups run in this fixed order, so when several IDs are missing only the earliest
            // in the sequence is reported; if both et_msg and tv_sure are absent, only et_msg is
            // named.
            id = R.id.et_msg;
            EditText etMsg = rootView.findViewById(id);
            if (etMsg == null) break missingId;

            id = R.id.et_title;
            EditText etTitle = rootView.findViewById(id);
            if (etTitle == null) break missingId;

            id = R.id.fl_uploading_progress;
            FrameLayout flUploadingProgress = rootView.findViewById(id);
            if (flUploadingProgress == null) break missingId;

            id = R.id.image;
            FrameLayout image = rootView.findViewById(id);
            if (image == null) break missingId;

            id = R.id.left;
            ImageView left = rootView.findViewById(id);
            if (left == null) break missingId;

            id = R.id.pb_uploading;
            ProgressBar pbUploading = rootView.findViewById(id);
            if (pbUploading == null) break missingId;

            id = R.id.remove_img;
            ImageView removeImg = rootView.findViewById(id);
            if (removeImg == null) break missingId;

            id = R.id.rl_img;
            RelativeLayout rlImg = rootView.findViewById(id);
            if (rlImg == null) break missingId;

            id = R.id.show_finish;
            CornerImageView showFinish = rootView.findViewById(id);
            if (showFinish == null) break missingId;

            id = R.id.show_img;
            CornerImageView showImg = rootView.findViewById(id);
            if (showImg == null) break missingId;

            id = R.id.title;
            RelativeLayout title = rootView.findViewById(id);
            if (title == null) break missingId;

            id = R.id.tv_sure;
            TextView tvSure = rootView.findViewById(id);
            if (tvSure == null) break missingId;

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) break missingId;

            id = R.id.tv_upImg;
            TextView tvUpImg = rootView.findViewById(id);
            if (tvUpImg == null) break missingId;

            id = R.id.tv_upload_failed;
            TextView tvUploadFailed = rootView.findViewById(id);
            if (tvUploadFailed == null) break missingId;

            id = R.id.view_line;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) break missingId;

            // This cast throws ClassCastException if the root passed in is not a ConstraintLayout,
            // even when every ID was found.
            return new ActivityCreateGamelistBinding(
                (ConstraintLayout) rootView,
                etMsg,
                etTitle,
                flUploadingProgress,
                image,
                left,
                pbUploading,
                removeImg,
                rlImg,
                showFinish,
                showImg,
                title,
                tvSure,
                tvTitle,
                tvUpImg,
                tvUploadFailed,
                viewLine);
        }
        // Turns the numeric ID into its resource name, so a missing tv_sure is reported by that
        // name rather than as an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
