/*
 * Binds the views of the fragment_catrepairhope layout to typed final fields so callers can reach
 * them without repeated lookups. Both inflate methods end in bind, and bind can also take a root
 * inflated elsewhere. bind builds the holder only after every required view is found; otherwise it
 * throws before any instance exists, so a holder never carries a null field.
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

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.R;

public final class FragmentCatrepairhopeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ByRecyclerView brvList;

    /**
     * Same object as rootView: bind casts the root itself instead of looking up an id, so no null
     * check guards it.
     */
    @NonNull
    public final ConstraintLayout clAll;

    @NonNull
    public final ImageView left;

    @NonNull
    public final RelativeLayout title;

    @NonNull
    public final TextView tvTitle;

    private FragmentCatrepairhopeBinding(@NonNull ConstraintLayout rootView, @NonNull ByRecyclerView brvList,
            @NonNull ConstraintLayout clAll, @NonNull ImageView left, @NonNull RelativeLayout title,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.brvList = brvList;
        this.clAll = clAll;
        this.left = left;
        this.title = title;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCatrepairhopeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCatrepairhopeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, so attachment stays under this method's
        // control while parent, when given, still supplies layout params. Passing attachToParent
        // true with a null parent ends in NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_catrepairhope, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCatrepairhopeBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup stores its id before the null check, so a break leaves id naming the first
        // missing view. With tv_title absent, for example, the three earlier checks pass and the
        // throw below reports R.id.tv_title.
        missingId: {
            id = R.id.brv_list;
            ByRecyclerView brvList = (ByRecyclerView) rootView.findViewById(id);
            if (brvList == null) {
                break missingId;
            }

            // This cast runs only after brv_list is found, so a root that is not a
            // ConstraintLayout throws ClassCastException here rather than at the start.
            ConstraintLayout clAll = (ConstraintLayout) rootView;

            id = R.id.left;
            ImageView left = (ImageView) rootView.findViewById(id);
            if (left == null) {
                break missingId;
            }

            id = R.id.title;
            RelativeLayout title = (RelativeLayout) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new FragmentCatrepairhopeBinding((ConstraintLayout) rootView, brvList, clAll, left, title,
                    tvTitle);
        }
        // getResourceName turns the int id into its package:type/entry name, which makes the
        // message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
