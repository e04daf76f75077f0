/*
 * Binds the fragment_gamelist layout. inflate builds the view tree and bind resolves six children
 * by id before wrapping them, with the root ConstraintLayout, in an instance. The children are a
 * ByRecyclerView, a LinearLayout, an ImageView, a SmartRefreshLayout and two TextViews. If an id
 * is absent, bind throws NullPointerException naming the first missing one, checked in the order
 * brv_gameList, ll_empty, nocomment_img, nocomment_text, refreshLayout, tv_gameNum.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.R;

public final class FragmentGamelistBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * ByRecyclerView and SmartRefreshLayout come from third-party libraries. The classes used in
     * the layout at brv_gameList and refreshLayout must be these or subclasses, because bind casts
     * each lookup to the field type.
     */
    @NonNull
    public final ByRecyclerView brvGameList;

    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final ImageView nocommentImg;

    @NonNull
    public final TextView nocommentText;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView tvGameNum;

    /**
     * Keeps the references unchecked. bind is the only caller and passes views it has already
     * found to be non-null.
     */
    private FragmentGamelistBinding(@NonNull ConstraintLayout rootView, @NonNull ByRecyclerView brvGameList,
            @NonNull LinearLayout llEmpty, @NonNull ImageView nocommentImg, @NonNull TextView nocommentText,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvGameNum) {
        this.rootView = rootView;
        this.brvGameList = brvGameList;
        this.llEmpty = llEmpty;
        this.nocommentImg = nocommentImg;
        this.nocommentText = nocommentText;
        this.refreshLayout = refreshLayout;
        this.tvGameNum = tvGameNum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGamelistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGamelistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root, not parent. A true
        // attachToParent still needs a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.fragment_gamelist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGamelistBinding bind(@NonNull View rootView) {
        int id;
        // Each id is recorded before its lookup. Failing any check leaves the block with id
        // pointing at the view that was not found.
        missingId: {
            id = R.id.brv_gameList;
            ByRecyclerView brvGameList = rootView.findViewById(R.id.brv_gameList);
            if (brvGameList != null) {
                id = R.id.ll_empty;
                LinearLayout llEmpty = rootView.findViewById(R.id.ll_empty);
                if (llEmpty != null) {
                    id = R.id.nocomment_img;
                    ImageView nocommentImg = rootView.findViewById(R.id.nocomment_img);
                    if (nocommentImg != null) {
                        id = R.id.nocomment_text;
                        TextView nocommentText = rootView.findViewById(R.id.nocomment_text);
                        if (nocommentText != null) {
                            id = R.id.refreshLayout;
                            SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
                            if (refreshLayout != null) {
                                id = R.id.tv_gameNum;
                                TextView tvGameNum = rootView.findViewById(R.id.tv_gameNum);
                                if (tvGameNum != null) {
                                    // The root is cast only after all six lookups pass. A root
                                    // that is not a ConstraintLayout throws ClassCastException
                                    // here.
                                    return new FragmentGamelistBinding((ConstraintLayout) rootView, brvGameList, llEmpty, nocommentImg, nocommentText, refreshLayout, tvGameNum);
                                }
                            }
                        }
                    }
                }
            }
        }
        // ll_empty, nocomment_img and nocomment_text are also looked up by other bindings.
        // findViewById searches only this rootView's subtree, so each binding gets the views of
        // its own layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
