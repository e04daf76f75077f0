/*
 * Binds the views of the activity_aboutus layout to typed public fields so callers reach them
 * without their own lookups. Both inflate overloads inflate the layout and pass the resulting root
 * to bind. bind looks up nine required ids in a fixed order and calls the private constructor only
 * once every lookup has succeeded. If an id is not found, bind stops at that id and throws rather
 * than returning a partly filled object, so every field of a returned instance is non-null.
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
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

/**
 * The constructor is private, so bind is the only way to create an instance.
 */
public final class ActivityAboutusBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; unlike the other views it is the object bind was given, not
     * something looked up by id.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout ciBody;

    /**
     * Despite its iv prefix this field is a RelativeLayout, looked up under R.id.iv_line_ver.
     */
    @NonNull
    public final RelativeLayout ivLineVer;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ImageView left;

    @NonNull
    public final TextView ranklist;

    @NonNull
    public final RelativeLayout title;

    @NonNull
    public final TextView tvAppName;

    @NonNull
    public final TextView tvUserSex;

    @NonNull
    public final TextView tvVerNum;

    private ActivityAboutusBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout ciBody,
            @NonNull RelativeLayout ivLineVer, @NonNull ImageView ivLogo, @NonNull ImageView left,
            @NonNull TextView ranklist, @NonNull RelativeLayout title, @NonNull TextView tvAppName,
            @NonNull TextView tvUserSex, @NonNull TextView tvVerNum) {
        this.rootView = rootView;
        this.ciBody = ciBody;
        this.ivLineVer = ivLineVer;
        this.ivLogo = ivLogo;
        this.left = left;
        this.ranklist = ranklist;
        this.title = title;
        this.tvAppName = tvAppName;
        this.tvUserSex = tvUserSex;
        this.tvVerNum = tvVerNum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToParent false, the inflated root has no parent and is left
        // detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when a parent is given, because with true the inflater would
        // return the parent rather than the layout root and bind would search the wrong view; the
        // parent is still used to build layout params.
        View root = inflater.inflate(R.layout.activity_aboutus, parent, false);
        if (attachToParent) {
            // When attachToParent is true the caller must supply a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutusBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // The order of the checks decides the message: if both iv_logo and title are absent,
            // the exception names iv_logo because it is checked first.
            id = R.id.ci_body;
            // findViewById searches rootView itself as well as its descendants, so a matching id
            // on the root also counts.
            ConstraintLayout ciBody = rootView.findViewById(id);
            if (ciBody == null) {
                break missingId;
            }

            id = R.id.iv_line_ver;
            RelativeLayout ivLineVer = rootView.findViewById(id);
            if (ivLineVer == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = rootView.findViewById(id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.left;
            ImageView left = rootView.findViewById(id);
            if (left == null) {
                break missingId;
            }

            id = R.id.ranklist;
            TextView ranklist = rootView.findViewById(id);
            if (ranklist == null) {
                break missingId;
            }

            id = R.id.title;
            RelativeLayout title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_appName;
            TextView tvAppName = rootView.findViewById(id);
            if (tvAppName == null) {
                break missingId;
            }

            id = R.id.tv_user_sex;
            TextView tvUserSex = rootView.findViewById(id);
            if (tvUserSex == null) {
                break missingId;
            }

            id = R.id.tv_verNum;
            TextView tvVerNum = rootView.findViewById(id);
            if (tvVerNum == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed; the cast throws ClassCastException if
            // the layout root is not a ConstraintLayout.
            return new ActivityAboutusBinding((ConstraintLayout) rootView, ciBody, ivLineVer, ivLogo, left, ranklist,
                    title, tvAppName, tvUserSex, tvVerNum);
        }
        // This yields the full resource name, such as "net.miberen.catrepair:id/tv_verNum", so the
        // message names the id rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
