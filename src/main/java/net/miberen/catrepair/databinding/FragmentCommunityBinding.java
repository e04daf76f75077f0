/*
 * Binds the fragment_community layout: a ByRecyclerView, a SmartRefreshLayout, a LinearLayout and
 * an ImageView, and six TextViews. bind looks up these ten views by id in a fixed order and stops
 * at the first one missing, throwing with its resource name. Otherwise it hands all ten, with the
 * root, to the private constructor. No field aliases the root, so the root is reachable only
 * through getRoot(). Both inflate variants route through bind, so every instance has passed the
 * same checks.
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

public final class FragmentCommunityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ByRecyclerView brvCommunityList;

    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final ImageView nocommentImg;

    @NonNull
    public final TextView nocommentText;

    /**
     * Type comes from the SmartRefresh library; the cast in bind requires the view with id
     * refreshLayout to be that class or a subclass.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView textSend;

    @NonNull
    public final TextView tvDynamicTitle;

    @NonNull
    public final TextView tvScreenCom;

    @NonNull
    public final TextView tvScreenHot;

    @NonNull
    public final TextView tvScreenNew;

    private FragmentCommunityBinding(@NonNull ConstraintLayout rootView,
            @NonNull ByRecyclerView brvCommunityList, @NonNull LinearLayout llEmpty,
            @NonNull ImageView nocommentImg, @NonNull TextView nocommentText,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView textSend,
            @NonNull TextView tvDynamicTitle, @NonNull TextView tvScreenCom,
            @NonNull TextView tvScreenHot, @NonNull TextView tvScreenNew) {
        this.rootView = rootView;
        this.brvCommunityList = brvCommunityList;
        this.llEmpty = llEmpty;
        this.nocommentImg = nocommentImg;
        this.nocommentText = nocommentText;
        this.refreshLayout = refreshLayout;
        this.textSend = textSend;
        this.tvDynamicTitle = tvDynamicTitle;
        this.tvScreenCom = tvScreenCom;
        this.tvScreenHot = tvScreenHot;
        this.tvScreenNew = tvScreenNew;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached even when attaching is requested; addView then attaches, and needs
        // parent to be non-null in that case.
        View root = inflater.inflate(R.layout.fragment_community, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCommunityBinding bind(@NonNull View rootView) {
        int id;
        // id is rewritten before each lookup so that at the throw it names the view that was
        // missing. For example, if refreshLayout is absent, the first four views are found and the
        // fifth check breaks, so text_send through tv_screen_new are never looked up.
        missingId: {
            id = R.id.brv_communityList;
            ByRecyclerView brvCommunityList = (ByRecyclerView) rootView.findViewById(id);
            if (brvCommunityList == null) {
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

            id = R.id.refreshLayout;
            // A view with this id but of another type makes the cast throw ClassCastException
            // instead of taking the missing-id path.
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.text_send;
            TextView textSend = (TextView) rootView.findViewById(id);
            if (textSend == null) {
                break missingId;
            }

            id = R.id.tv_dynamicTitle;
            TextView tvDynamicTitle = (TextView) rootView.findViewById(id);
            if (tvDynamicTitle == null) {
                break missingId;
            }

            id = R.id.tv_screen_com;
            TextView tvScreenCom = (TextView) rootView.findViewById(id);
            if (tvScreenCom == null) {
                break missingId;
            }

            id = R.id.tv_screen_hot;
            TextView tvScreenHot = (TextView) rootView.findViewById(id);
            if (tvScreenHot == null) {
                break missingId;
            }

            // Last lookup; passing it means all ten view arguments are non-null before
            // construction.
            id = R.id.tv_screen_new;
            TextView tvScreenNew = (TextView) rootView.findViewById(id);
            if (tvScreenNew == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, after every lookup, so a wrong root
            // type surfaces only once all ids were found.
            return new FragmentCommunityBinding((ConstraintLayout) rootView, brvCommunityList,
                    llEmpty, nocommentImg, nocommentText, refreshLayout, textSend, tvDynamicTitle,
                    tvScreenCom, tvScreenHot, tvScreenNew);
        }
        // Only a break lands here; getResourceName turns the id into its package:type/entry name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
