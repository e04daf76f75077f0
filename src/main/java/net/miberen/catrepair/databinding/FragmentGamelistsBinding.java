/*
 * Binds the fragment_gamelists layout. bind finds a ByRecyclerView, a LinearLayout, an ImageView
 * and a TextView under the given root, and reuses the root itself as clAll, so four of the five
 * view fields come from lookups. The first id not found is reported through a NullPointerException
 * carrying its resource name. Otherwise bind returns an instance holding the root and the five
 * views.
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

public final class FragmentGamelistsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ByRecyclerView brvList;

    /**
     * Holds the same object as rootView, so clAll and getRoot() refer to one view.
     */
    @NonNull
    public final ConstraintLayout clAll;

    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final ImageView nocommentImg;

    @NonNull
    public final TextView nocommentText;

    private FragmentGamelistsBinding(@NonNull ConstraintLayout rootView, @NonNull ByRecyclerView brvList,
            @NonNull ConstraintLayout clAll, @NonNull LinearLayout llEmpty, @NonNull ImageView nocommentImg,
            @NonNull TextView nocommentText) {
        this.rootView = rootView;
        this.brvList = brvList;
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
    public static FragmentGamelistsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGamelistsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so that bind receives the layout root rather than parent. If
        // attaching is asked for, it happens through addView, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_gamelists, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGamelistsBinding bind(@NonNull View rootView) {
        int id;
        // The label marks the block that control falls out of when a lookup returns null. The id
        // assigned last is then the one reported.
        missingId: {
            id = R.id.brv_list;
            ByRecyclerView brvList = rootView.findViewById(R.id.brv_list);
            if (brvList != null) {
                // clAll is the root cast rather than looked up, so no id is recorded for it. This
                // cast runs right after brv_list is found, so a root that is not a
                // ConstraintLayout throws ClassCastException before ll_empty and the later ids are
                // checked.
                ConstraintLayout clAll = (ConstraintLayout) rootView;
                id = R.id.ll_empty;
                LinearLayout llEmpty = rootView.findViewById(R.id.ll_empty);
                if (llEmpty != null) {
                    id = R.id.nocomment_img;
                    ImageView nocommentImg = rootView.findViewById(R.id.nocomment_img);
                    if (nocommentImg != null) {
                        id = R.id.nocomment_text;
                        TextView nocommentText = rootView.findViewById(R.id.nocomment_text);
                        if (nocommentText != null) {
                            // Casts rootView again. It already passed the cast above, so this one
                            // cannot fail.
                            return new FragmentGamelistsBinding((ConstraintLayout) rootView, brvList, clAll, llEmpty, nocommentImg, nocommentText);
                        }
                    }
                }
            }
        }
        // Reached only when brv_list, ll_empty, nocomment_img or nocomment_text is absent. id
        // holds the first of these that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
