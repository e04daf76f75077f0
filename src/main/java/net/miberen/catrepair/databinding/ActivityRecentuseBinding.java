/*
 * Binds the activity_recentuse layout, whose root also serves as the clAll field, to typed fields
 * for that root and four children found by id. The inflate overloads inflate the layout, attach it
 * when asked, and call bind. bind casts the root first, then checks left, rv_list, title and
 * tv_title, building the binding only if all four exist.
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

public final class ActivityRecentuseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Always the same object as rootView, because bind takes it from the root cast rather than
     * from a lookup.
     */
    @NonNull
    public final ConstraintLayout clAll;

    @NonNull
    public final ImageView left;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final RelativeLayout title;

    @NonNull
    public final TextView tvTitle;

    private ActivityRecentuseBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clAll, @NonNull ImageView left, @NonNull RecyclerView rvList,
            @NonNull RelativeLayout title, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clAll = clAll;
        this.left = left;
        this.rvList = rvList;
        this.title = title;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRecentuseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecentuseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_recentuse, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRecentuseBinding bind(@NonNull View rootView) {
        // The root layout itself is the clAll view.
        ConstraintLayout clAll = (ConstraintLayout) rootView;

        // Because the cast above precedes every lookup, a root of another class throws
        // ClassCastException before any id is checked.
        int id;
        // Each failed lookup breaks out of this block to the shared throw, with id holding the id
        // that was missing; for example a missing rv_list leaves id equal to R.id.rv_list.
        missingId: {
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

            id = R.id.title;
            RelativeLayout title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // clAll and the cast rootView are passed as two arguments but are one object.
            return new ActivityRecentuseBinding((ConstraintLayout) rootView, clAll, left, rvList,
                    title, tvTitle);
        }
        // Names the missing id in package:type/entry form; bind never returns null, so callers see
        // this exception instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
