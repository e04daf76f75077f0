/*
 * Holds typed references into the fragment_collect layout: a ByRecyclerView, plus a LinearLayout,
 * an ImageView and a TextView found by id. Callers get an instance from inflate, which inflates
 * and then calls bind, or from bind directly on an existing root. Only bind reaches the private
 * constructor, and it does so once all four id lookups have returned a view.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.R;

public final class FragmentCollectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ByRecyclerView brvCollectList;

    /**
     * Not a child lookup: bind assigns the root cast to ConstraintLayout, so clAll and getRoot()
     * return the same view.
     */
    @NonNull
    public final ConstraintLayout clAll;

    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final ImageView nocommentImg;

    @NonNull
    public final TextView nocommentText;

    private FragmentCollectBinding(@NonNull ConstraintLayout rootView, @NonNull ByRecyclerView brvCollectList,
            @NonNull ConstraintLayout clAll, @NonNull LinearLayout llEmpty, @NonNull ImageView nocommentImg,
            @NonNull TextView nocommentText) {
        this.rootView = rootView;
        this.brvCollectList = brvCollectList;
        this.clAll = clAll;
        this.llEmpty = llEmpty;
        this.nocommentImg = nocommentImg;
        this.nocommentText = nocommentText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCollectBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root is built without container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches; attachment happens explicitly below, which requires a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_collect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCollectBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block gives every missing view a single exit, and id always holds the last
        // id tried. If ll_empty is absent, the checks stop there and nocomment_img and
        // nocomment_text are never searched.
        missingId: {
            id = R.id.brv_collectList;
            ByRecyclerView brvCollectList = (ByRecyclerView) rootView.findViewById(id);
            if (brvCollectList == null) {
                break missingId;
            }

            // The cast comes after the brv_collectList check, so a missing list is reported before
            // a wrong root type is noticed.
            ConstraintLayout clAll = (ConstraintLayout) rootView;

            id = R.id.ll_empty;
            LinearLayout llEmpty = (LinearLayout) rootView.findViewById(id);
            if (llEmpty == null) {
                break missingId;
            }

            id = R.id.nocomment_img;
            ImageView nocommentImg = (ImageView) rootView.findViewById(id);
            if (nocommentImg == null) {
                break missingId;
            }

            id = R.id.nocomment_text;
            TextView nocommentText = (TextView) rootView.findViewById(id);
            if (nocommentText == null) {
                break missingId;
            }

            return new FragmentCollectBinding((ConstraintLayout) rootView, brvCollectList, clAll, llEmpty,
                    nocommentImg, nocommentText);
        }
        // Reached only through a break; the exception carries the resource name of the failing id
        // rather than its raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
