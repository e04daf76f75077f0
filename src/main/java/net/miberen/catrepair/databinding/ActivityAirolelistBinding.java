/*
 * Maps the activity_airolelist layout onto seventeen typed public fields, among them two
 * CornerImageViews, a RecyclerView and two plain Views, for use by screen code. inflate creates
 * the view tree and always finishes in bind. bind looks up each child by id in a set order and
 * stops at the first one that is absent, reporting it by resource name. Otherwise it wraps the
 * ConstraintLayout root together with all the children it found. The binding holds no other state,
 * and getRoot returns the root it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.CornerImageView;

public final class ActivityAirolelistBinding implements ViewBinding {
    /**
     * Private, so callers reach the root only through getRoot, which returns this instance on
     * every call.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CornerImageView civImg;

    @NonNull
    public final ConstraintLayout clShade;

    @NonNull
    public final ConstraintLayout clShadeItem;

    @NonNull
    public final FrameLayout frameImg;

    /**
     * Typed as CornerImageView, so the lookup in bind casts the view under the imageView id and
     * throws ClassCastException if that view is of any other type.
     */
    @NonNull
    public final CornerImageView imageView;

    @NonNull
    public final ImageView imgFrame;

    @NonNull
    public final ImageView left;

    @NonNull
    public final LinearLayout llPinned;

    @NonNull
    public final LinearLayout llShadeItem;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final ConstraintLayout title;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvHeadTitle;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPinned;

    /**
     * Typed as plain View, so the lookup for view_bg accepts any view type; only its presence is
     * checked.
     */
    @NonNull
    public final View viewBg;

    @NonNull
    public final View viewLine;

    /**
     * Only bind calls this, after all seventeen lookups succeed, so no field is ever null.
     */
    private ActivityAirolelistBinding(@NonNull ConstraintLayout rootView,
            @NonNull CornerImageView civImg, @NonNull ConstraintLayout clShade,
            @NonNull ConstraintLayout clShadeItem, @NonNull FrameLayout frameImg,
            @NonNull CornerImageView imageView, @NonNull ImageView imgFrame,
            @NonNull ImageView left, @NonNull LinearLayout llPinned,
            @NonNull LinearLayout llShadeItem, @NonNull RecyclerView rvList,
            @NonNull ConstraintLayout title, @NonNull TextView tvDesc,
            @NonNull TextView tvHeadTitle, @NonNull TextView tvName, @NonNull TextView tvPinned,
            @NonNull View viewBg, @NonNull View viewLine) {
        this.rootView = rootView;
        this.civImg = civImg;
        this.clShade = clShade;
        this.clShadeItem = clShadeItem;
        this.frameImg = frameImg;
        this.imageView = imageView;
        this.imgFrame = imgFrame;
        this.left = left;
        this.llPinned = llPinned;
        this.llShadeItem = llShadeItem;
        this.rvList = rvList;
        this.title = title;
        this.tvDesc = tvDesc;
        this.tvHeadTitle = tvHeadTitle;
        this.tvName = tvName;
        this.tvPinned = tvPinned;
        this.viewBg = viewBg;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Parentless variant: the root's layout attributes are not resolved against a container, and
     * the caller must attach the view.
     */
    @NonNull
    public static ActivityAirolelistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAirolelistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflated root as the return value; passing parent still lets the
        // inflater create layout parameters that match that container.
        View root = inflater.inflate(R.layout.activity_airolelist, parent, false);
        if (attachToParent) {
            // Needs a non-null parent here; with attachToParent false, parent may be null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAirolelistBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // Checks follow a fixed sequence, so with both frame_img and view_line absent the error
        // names frame_img, the earlier of the two.
        missingId: {
            id = R.id.civ_img;
            CornerImageView civImg = rootView.findViewById(id);
            if (civImg == null) {
                break missingId;
            }

            id = R.id.cl_shade;
            ConstraintLayout clShade = rootView.findViewById(id);
            if (clShade == null) {
                break missingId;
            }

            id = R.id.cl_shadeItem;
            ConstraintLayout clShadeItem = rootView.findViewById(id);
            if (clShadeItem == null) {
                break missingId;
            }

            id = R.id.frame_img;
            FrameLayout frameImg = rootView.findViewById(id);
            if (frameImg == null) {
                break missingId;
            }

            id = R.id.imageView;
            CornerImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.img_frame;
            ImageView imgFrame = rootView.findViewById(id);
            if (imgFrame == null) {
                break missingId;
            }

            id = R.id.left;
            ImageView left = rootView.findViewById(id);
            if (left == null) {
                break missingId;
            }

            id = R.id.ll_pinned;
            LinearLayout llPinned = rootView.findViewById(id);
            if (llPinned == null) {
                break missingId;
            }

            id = R.id.ll_shadeItem;
            LinearLayout llShadeItem = rootView.findViewById(id);
            if (llShadeItem == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = rootView.findViewById(id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.title;
            ConstraintLayout title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_headTitle;
            TextView tvHeadTitle = rootView.findViewById(id);
            if (tvHeadTitle == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_pinned;
            TextView tvPinned = rootView.findViewById(id);
            if (tvPinned == null) {
                break missingId;
            }

            // Both plain View lookups come last, so a missing view_bg is only reported when every
            // earlier id was found.
            id = R.id.view_bg;
            View viewBg = rootView.findViewById(id);
            if (viewBg == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            // The cast assumes rootView is a ConstraintLayout; the lookups above do not check the
            // root's own type.
            return new ActivityAirolelistBinding((ConstraintLayout) rootView, civImg, clShade,
                    clShadeItem, frameImg, imageView, imgFrame, left, llPinned, llShadeItem, rvList,
                    title, tvDesc, tvHeadTitle, tvName, tvPinned, viewBg, viewLine);
        }
        // Converts the int held in id into a name like package:id/view_line, so the message
        // identifies the layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails fast with the name in the message instead of returning a binding with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
