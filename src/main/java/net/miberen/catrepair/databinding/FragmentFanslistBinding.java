/*
 * Gives typed access to the fragment_fanslist layout: a ConstraintLayout at cl_body, a plain
 * RecyclerView, and a LinearLayout, an ImageView and a TextView. inflate produces the root and
 * passes it to bind. bind looks up the five views by id in order and either builds the holder or
 * throws, naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class FragmentFanslistBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Unlike clAll in the other holders of this package, this is found by id rather than taken
     * from the root, so it is a lookup that can fail the binding.
     */
    @NonNull
    public final ConstraintLayout clBody;

    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final ImageView nocommentImg;

    @NonNull
    public final TextView nocommentText;

    /**
     * A plain RecyclerView, unlike the ByRecyclerView lists elsewhere in this package, so the view
     * at rv_list may be any RecyclerView.
     */
    @NonNull
    public final RecyclerView rvList;

    private FragmentFanslistBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clBody, @NonNull LinearLayout llEmpty,
            @NonNull ImageView nocommentImg, @NonNull TextView nocommentText,
            @NonNull RecyclerView rvList) {
        this.rootView = rootView;
        this.clBody = clBody;
        this.llEmpty = llEmpty;
        this.nocommentImg = nocommentImg;
        this.nocommentText = nocommentText;
        this.rvList = rvList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFanslistBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFanslistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached; the addView below attaches when asked, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_fanslist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFanslistBinding bind(@NonNull View rootView) {
        int id;
        // Each id is written before its lookup, so a break leaves id at the first missing view. If
        // rv_list alone is absent, the four earlier checks pass and the message names rv_list.
        missingId: {
            id = R.id.cl_body;
            ConstraintLayout clBody = (ConstraintLayout) rootView.findViewById(id);
            if (clBody == null) {
                break missingId;
            }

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

            id = R.id.rv_list;
            RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
            if (rvList == null) {
                break missingId;
            }

            // The root is cast only here, after all five lookups, so a root that is not a
            // ConstraintLayout fails with ClassCastException at this point.
            return new FragmentFanslistBinding((ConstraintLayout) rootView, clBody, llEmpty,
                    nocommentImg, nocommentText, rvList);
        }
        // Only a break reaches this; the resource name replaces the raw integer id in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
