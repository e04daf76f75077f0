/*
 * Binds the fragment_likemessage layout. bind finds seven children under the root: a
 * ByRecyclerView, two ImageViews, a LinearLayout, a TextView, a SmartRefreshLayout and a
 * RelativeLayout. The order is brv_likeList, left, ll_empty, nocomment_img, nocomment_text,
 * refreshLayout, title, and the first one missing stops the chain with a NullPointerException
 * naming it. When all are present, an instance holding them and the root ConstraintLayout is
 * returned.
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
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.R;

public final class FragmentLikemessageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ByRecyclerView brvLikeList;

    /**
     * Found under the id left. It must be an ImageView or a subclass, or the assignment in bind
     * throws ClassCastException.
     */
    @NonNull
    public final ImageView left;

    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final ImageView nocommentImg;

    @NonNull
    public final TextView nocommentText;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Typed as RelativeLayout, so the view at the id title must be that class. It is the last view
     * bind checks.
     */
    @NonNull
    public final RelativeLayout title;

    /**
     * Stores the eight references as passed. Non-null values are guaranteed only by bind, which
     * alone calls this constructor.
     */
    private FragmentLikemessageBinding(@NonNull ConstraintLayout rootView, @NonNull ByRecyclerView brvLikeList,
            @NonNull ImageView left, @NonNull LinearLayout llEmpty, @NonNull ImageView nocommentImg,
            @NonNull TextView nocommentText, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RelativeLayout title) {
        this.rootView = rootView;
        this.brvLikeList = brvLikeList;
        this.left = left;
        this.llEmpty = llEmpty;
        this.nocommentImg = nocommentImg;
        this.nocommentText = nocommentText;
        this.refreshLayout = refreshLayout;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLikemessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLikemessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so bind receives the layout root. The optional attach below
        // requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_likemessage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLikemessageBinding bind(@NonNull View rootView) {
        int id;
        // Before each lookup, id is set to the view about to be sought. A failed check exits the
        // block with that id still set.
        missingId: {
            id = R.id.brv_likeList;
            ByRecyclerView brvLikeList = rootView.findViewById(R.id.brv_likeList);
            if (brvLikeList != null) {
                id = R.id.left;
                ImageView left = rootView.findViewById(R.id.left);
                if (left != null) {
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
                                    // title is checked last. If both left and title are absent,
                                    // only left is reported, because its check fails first.
                                    id = R.id.title;
                                    RelativeLayout title = rootView.findViewById(R.id.title);
                                    if (title != null) {
                                        // Reached only with all seven views found. The root is
                                        // cast to ConstraintLayout here, so a root of another
                                        // class throws ClassCastException.
                                        return new FragmentLikemessageBinding((ConstraintLayout) rootView, brvLikeList, left, llEmpty, nocommentImg, nocommentText, refreshLayout, title);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Builds the message from the resource name of the first missing id, for example one
        // ending in id/refreshLayout when the first five lookups succeed and that one returns
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
