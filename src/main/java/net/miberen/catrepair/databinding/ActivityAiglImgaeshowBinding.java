/*
 * Binds the activity_aigl_imgaeshow layout to typed final fields covering image views, several
 * layout containers, a RecyclerView and text views. inflate creates the view tree and hands its
 * root to bind. bind resolves thirteen children by id, one after another, and returns the binding
 * only when all are present; otherwise it throws, naming the first missing id. Callers then read
 * the public fields directly and use getRoot to place the layout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class ActivityAiglImgaeshowBinding implements ViewBinding {
    /**
     * The view passed to bind, returned unchanged by getRoot, so the root is never looked up
     * again.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clShareBottom;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ImageView ivShareShade;

    @NonNull
    public final ImageView left;

    @NonNull
    public final LinearLayout llCustom;

    @NonNull
    public final LinearLayout llDownload;

    /**
     * rlDownload and llDownload are separate ids of different layout types; each lookup checks
     * only its own id.
     */
    @NonNull
    public final RelativeLayout rlDownload;

    /**
     * Typed as ImageView: findViewById is generic, so the assignment in bind casts the found view
     * and throws ClassCastException if rl_operation is some other kind of view.
     */
    @NonNull
    public final ImageView rlOperation;

    @NonNull
    public final RecyclerView rvSharelist;

    @NonNull
    public final ConstraintLayout title;

    @NonNull
    public final TextView tvDownload;

    @NonNull
    public final TextView tvShareTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private; bind is the only caller and passes views it has already checked for null.
     */
    private ActivityAiglImgaeshowBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clShareBottom, @NonNull ImageView ivImage,
            @NonNull ImageView ivShareShade, @NonNull ImageView left,
            @NonNull LinearLayout llCustom, @NonNull LinearLayout llDownload,
            @NonNull RelativeLayout rlDownload, @NonNull ImageView rlOperation,
            @NonNull RecyclerView rvSharelist, @NonNull ConstraintLayout title,
            @NonNull TextView tvDownload, @NonNull TextView tvShareTitle,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clShareBottom = clShareBottom;
        this.ivImage = ivImage;
        this.ivShareShade = ivShareShade;
        this.left = left;
        this.llCustom = llCustom;
        this.llDownload = llDownload;
        this.rlDownload = rlDownload;
        this.rlOperation = rlOperation;
        this.rvSharelist = rvSharelist;
        this.title = title;
        this.tvDownload = tvDownload;
        this.tvShareTitle = tvShareTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): there is no parent for layout parameters and nothing
     * is attached.
     */
    @NonNull
    public static ActivityAiglImgaeshowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAiglImgaeshowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always false, because asking the inflater to attach would make it return parent, not the
        // inflated root that bind needs.
        View root = inflater.inflate(R.layout.activity_aigl_imgaeshow, parent, false);
        if (attachToParent) {
            // Attaching happens only after inflation, so a true flag with a null parent throws
            // here rather than in the inflater.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAiglImgaeshowBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // When an id is missing, the break skips the constructor, so no partly filled binding ever
        // exists; for example, a layout lacking iv_image fails right after the cl_shareBottom
        // check passes.
        missingId: {
            id = R.id.cl_shareBottom;
            ConstraintLayout clShareBottom = rootView.findViewById(id);
            if (clShareBottom == null) {
                break missingId;
            }

            id = R.id.iv_image;
            ImageView ivImage = rootView.findViewById(id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.iv_shareShade;
            ImageView ivShareShade = rootView.findViewById(id);
            if (ivShareShade == null) {
                break missingId;
            }

            id = R.id.left;
            ImageView left = rootView.findViewById(id);
            if (left == null) {
                break missingId;
            }

            id = R.id.ll_custom;
            LinearLayout llCustom = rootView.findViewById(id);
            if (llCustom == null) {
                break missingId;
            }

            id = R.id.ll_download;
            LinearLayout llDownload = rootView.findViewById(id);
            if (llDownload == null) {
                break missingId;
            }

            id = R.id.rl_download;
            RelativeLayout rlDownload = rootView.findViewById(id);
            if (rlDownload == null) {
                break missingId;
            }

            id = R.id.rl_operation;
            ImageView rlOperation = rootView.findViewById(id);
            if (rlOperation == null) {
                break missingId;
            }

            id = R.id.rv_sharelist;
            RecyclerView rvSharelist = rootView.findViewById(id);
            if (rvSharelist == null) {
                break missingId;
            }

            id = R.id.title;
            ConstraintLayout title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_download;
            TextView tvDownload = rootView.findViewById(id);
            if (tvDownload == null) {
                break missingId;
            }

            id = R.id.tv_shareTitle;
            TextView tvShareTitle = rootView.findViewById(id);
            if (tvShareTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Every local here has passed its null check; the root cast still needs rootView to be
            // a ConstraintLayout.
            return new ActivityAiglImgaeshowBinding((ConstraintLayout) rootView, clShareBottom,
                    ivImage, ivShareShade, left, llCustom, llDownload, rlDownload, rlOperation,
                    rvSharelist, title, tvDownload, tvShareTitle, tvTitle);
        }
        // Resolves the id recorded before the break into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Uses NullPointerException for a missing view, so callers that catch it see the name,
        // such as package:id/tv_title, in the message text.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
