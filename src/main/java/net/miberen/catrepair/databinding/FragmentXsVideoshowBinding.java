/*
 * Binds the fragment_xs_videoshow layout to typed references: inflate builds the view tree from
 * the resource and hands its root to bind, which finds eight child views by id and stores them
 * with the root in final fields. Callers inflate or bind once, then read the public fields or
 * getRoot; the object keeps no other state. If a required child is absent, bind throws before any
 * instance exists.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import net.miberen.catrepair.R;

public final class FragmentXsVideoshowBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; bind casts the passed view to ConstraintLayout, so a root of
     * another type fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout baseview;

    @NonNull
    public final StandardGSYVideoPlayer detailPlayer;

    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final ImageView nocommentImg;

    @NonNull
    public final TextView nocommentText;

    @NonNull
    public final XRecyclerView rlvVideoList;

    @NonNull
    public final RelativeLayout videoBg;

    @NonNull
    public final WebView webView;

    private FragmentXsVideoshowBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout baseview,
            @NonNull StandardGSYVideoPlayer detailPlayer, @NonNull LinearLayout llEmpty,
            @NonNull ImageView nocommentImg, @NonNull TextView nocommentText, @NonNull XRecyclerView rlvVideoList,
            @NonNull RelativeLayout videoBg, @NonNull WebView webView) {
        this.rootView = rootView;
        this.baseview = baseview;
        this.detailPlayer = detailPlayer;
        this.llEmpty = llEmpty;
        this.nocommentImg = nocommentImg;
        this.nocommentText = nocommentText;
        this.rlvVideoList = rlvVideoList;
        this.videoBg = videoBg;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentXsVideoshowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentXsVideoshowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is never asked to attach, so it returns the layout's own root; passing
        // parent still lets it build layout params for the root from the container. Because
        // attaching is done by hand, attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_xs_videoshow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentXsVideoshowBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it holds the first missing view's id.
        // Example: if baseview and detail_player are found but ll_empty is not, the break leaves
        // id equal to R.id.ll_empty and the five later lookups never run.
        missingId: {
            id = R.id.baseview;
            FrameLayout baseview = rootView.findViewById(id);
            if (baseview == null) {
                break missingId;
            }

            id = R.id.detail_player;
            StandardGSYVideoPlayer detailPlayer = rootView.findViewById(id);
            if (detailPlayer == null) {
                break missingId;
            }

            id = R.id.ll_empty;
            LinearLayout llEmpty = rootView.findViewById(id);
            if (llEmpty == null) {
                break missingId;
            }

            id = R.id.nocomment_img;
            ImageView nocommentImg = rootView.findViewById(id);
            if (nocommentImg == null) {
                break missingId;
            }

            id = R.id.nocomment_text;
            TextView nocommentText = rootView.findViewById(id);
            if (nocommentText == null) {
                break missingId;
            }

            id = R.id.rlv_video_list;
            XRecyclerView rlvVideoList = rootView.findViewById(id);
            if (rlvVideoList == null) {
                break missingId;
            }

            id = R.id.video_bg;
            RelativeLayout videoBg = rootView.findViewById(id);
            if (videoBg == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // Runs only when all eight lookups returned non-null views.
            return new FragmentXsVideoshowBinding((ConstraintLayout) rootView, baseview, detailPlayer, llEmpty,
                    nocommentImg, nocommentText, rlvVideoList, videoBg, webView);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message;
        // no partial binding is ever returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
