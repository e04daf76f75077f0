/*
 * Binds the home_fragment_child_pager_catrepair layout: a ConstraintLayout root and twenty-nine
 * child views found by id. They are three ByRecyclerView lists, two plain RecyclerViews, a
 * SmartRefreshLayout, four ConstraintLayout sections, four LinearLayouts, four ImageViews and
 * eleven TextViews. inflate creates the tree and passes its root to bind, which checks each id in
 * turn and either returns a binding holding them all or throws for the first absent one. All
 * fields are final, so a binding never changes which views it refers to.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.R;

public final class HomeFragmentChildPagerCatrepairBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The three ByRecyclerView fields come first in lookup order, so a layout missing any of them
     * fails before the rest are searched.
     */
    @NonNull
    public final ByRecyclerView brvChinesization;

    @NonNull
    public final ByRecyclerView brvEdit;

    @NonNull
    public final ByRecyclerView brvToolList;

    /**
     * Four ConstraintLayout sections inside the ConstraintLayout root. These are distinct views
     * found by id, unlike the root, which is reached only through getRoot.
     */
    @NonNull
    public final ConstraintLayout clMessage;

    @NonNull
    public final ConstraintLayout clRecentUser;

    @NonNull
    public final ConstraintLayout clRecords;

    @NonNull
    public final ConstraintLayout clToolMore;

    /**
     * Typed as TextView, so code using this field gets only TextView methods without a cast. The
     * view at et_search must be a TextView or subclass, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final TextView etSearch;

    @NonNull
    public final ImageView imageMessage;

    @NonNull
    public final ImageView ivAd;

    @NonNull
    public final ImageView ivDeleteSearch;

    @NonNull
    public final ImageView ivImgCircle;

    /**
     * layoutHeader, llAll, searchLayout and searchLayoutInfo are four separate LinearLayouts; no
     * field in this class aliases the root.
     */
    @NonNull
    public final LinearLayout layoutHeader;

    @NonNull
    public final LinearLayout llAll;

    /**
     * Plain RecyclerViews, unlike the three ByRecyclerView lists above.
     */
    @NonNull
    public final RecyclerView rvRecentUse;

    @NonNull
    public final RecyclerView rvRecords;

    @NonNull
    public final LinearLayout searchLayout;

    @NonNull
    public final LinearLayout searchLayoutInfo;

    /**
     * Found by the id srl and, like every field except rootView, it must exist somewhere under the
     * root, at any depth.
     */
    @NonNull
    public final SmartRefreshLayout srl;

    @NonNull
    public final TextView tvChinesizationList;

    @NonNull
    public final TextView tvEditList;

    @NonNull
    public final TextView tvListMore;

    @NonNull
    public final TextView tvRecentUse;

    @NonNull
    public final TextView tvRecentUseMore;

    @NonNull
    public final TextView tvRecords;

    @NonNull
    public final TextView tvRecordsMore;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTool;

    @NonNull
    public final TextView tvToolMore;

    /**
     * Thirty parameters in the same order as the fields. Several share a type, so swapping two
     * TextView or ImageView arguments would still compile and bind the wrong views. A new field
     * must be added at matching positions here and in the call in bind.
     */
    private HomeFragmentChildPagerCatrepairBinding(@NonNull ConstraintLayout rootView,
            @NonNull ByRecyclerView brvChinesization, @NonNull ByRecyclerView brvEdit,
            @NonNull ByRecyclerView brvToolList, @NonNull ConstraintLayout clMessage,
            @NonNull ConstraintLayout clRecentUser, @NonNull ConstraintLayout clRecords,
            @NonNull ConstraintLayout clToolMore, @NonNull TextView etSearch, @NonNull ImageView imageMessage,
            @NonNull ImageView ivAd, @NonNull ImageView ivDeleteSearch, @NonNull ImageView ivImgCircle,
            @NonNull LinearLayout layoutHeader, @NonNull LinearLayout llAll, @NonNull RecyclerView rvRecentUse,
            @NonNull RecyclerView rvRecords, @NonNull LinearLayout searchLayout,
            @NonNull LinearLayout searchLayoutInfo, @NonNull SmartRefreshLayout srl,
            @NonNull TextView tvChinesizationList, @NonNull TextView tvEditList, @NonNull TextView tvListMore,
            @NonNull TextView tvRecentUse, @NonNull TextView tvRecentUseMore, @NonNull TextView tvRecords,
            @NonNull TextView tvRecordsMore, @NonNull TextView tvTitle, @NonNull TextView tvTool,
            @NonNull TextView tvToolMore) {
        this.rootView = rootView;
        this.brvChinesization = brvChinesization;
        this.brvEdit = brvEdit;
        this.brvToolList = brvToolList;
        this.clMessage = clMessage;
        this.clRecentUser = clRecentUser;
        this.clRecords = clRecords;
        this.clToolMore = clToolMore;
        this.etSearch = etSearch;
        this.imageMessage = imageMessage;
        this.ivAd = ivAd;
        this.ivDeleteSearch = ivDeleteSearch;
        this.ivImgCircle = ivImgCircle;
        this.layoutHeader = layoutHeader;
        this.llAll = llAll;
        this.rvRecentUse = rvRecentUse;
        this.rvRecords = rvRecords;
        this.searchLayout = searchLayout;
        this.searchLayoutInfo = searchLayoutInfo;
        this.srl = srl;
        this.tvChinesizationList = tvChinesizationList;
        this.tvEditList = tvEditList;
        this.tvListMore = tvListMore;
        this.tvRecentUse = tvRecentUse;
        this.tvRecentUseMore = tvRecentUseMore;
        this.tvRecords = tvRecords;
        this.tvRecordsMore = tvRecordsMore;
        this.tvTitle = tvTitle;
        this.tvTool = tvTool;
        this.tvToolMore = tvToolMore;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeFragmentChildPagerCatrepairBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeFragmentChildPagerCatrepairBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false whatever the flag says, so inflate returns the layout's own root,
        // which bind casts to ConstraintLayout; with true it would return parent instead.
        View root = inflater.inflate(R.layout.home_fragment_child_pager_catrepair, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeFragmentChildPagerCatrepairBinding bind(@NonNull View rootView) {
        int id;
        // Ids are checked in alphabetical order of their resource names, from brv_chinesization to
        // tv_toolMore, and id is reassigned before each lookup so the exception reports the first
        // gap. Example: if only iv_ad and tv_title are missing, the first nine checks pass, the
        // break happens at iv_ad, and tv_title is never examined.
        missingId: {
            id = R.id.brv_chinesization;
            ByRecyclerView brvChinesization = rootView.findViewById(id);
            if (brvChinesization == null) {
                break missingId;
            }

            id = R.id.brv_edit;
            ByRecyclerView brvEdit = rootView.findViewById(id);
            if (brvEdit == null) {
                break missingId;
            }

            // Resource ids mix underscores and camel case, as in brv_toolList; the field name
            // drops the underscore and capitalizes the following letter, giving brvToolList.
            id = R.id.brv_toolList;
            ByRecyclerView brvToolList = rootView.findViewById(id);
            if (brvToolList == null) {
                break missingId;
            }

            id = R.id.cl_message;
            ConstraintLayout clMessage = rootView.findViewById(id);
            if (clMessage == null) {
                break missingId;
            }

            id = R.id.cl_recentUser;
            ConstraintLayout clRecentUser = rootView.findViewById(id);
            if (clRecentUser == null) {
                break missingId;
            }

            id = R.id.cl_records;
            ConstraintLayout clRecords = rootView.findViewById(id);
            if (clRecords == null) {
                break missingId;
            }

            id = R.id.cl_toolMore;
            ConstraintLayout clToolMore = rootView.findViewById(id);
            if (clToolMore == null) {
                break missingId;
            }

            id = R.id.et_search;
            TextView etSearch = rootView.findViewById(id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.image_message;
            ImageView imageMessage = rootView.findViewById(id);
            if (imageMessage == null) {
                break missingId;
            }

            id = R.id.iv_ad;
            ImageView ivAd = rootView.findViewById(id);
            if (ivAd == null) {
                break missingId;
            }

            id = R.id.iv_delete_search;
            ImageView ivDeleteSearch = rootView.findViewById(id);
            if (ivDeleteSearch == null) {
                break missingId;
            }

            id = R.id.iv_imgCircle;
            ImageView ivImgCircle = rootView.findViewById(id);
            if (ivImgCircle == null) {
                break missingId;
            }

            id = R.id.layout_header;
            LinearLayout layoutHeader = rootView.findViewById(id);
            if (layoutHeader == null) {
                break missingId;
            }

            id = R.id.ll_all;
            LinearLayout llAll = rootView.findViewById(id);
            if (llAll == null) {
                break missingId;
            }

            id = R.id.rv_recentUse;
            RecyclerView rvRecentUse = rootView.findViewById(id);
            if (rvRecentUse == null) {
                break missingId;
            }

            id = R.id.rv_records;
            RecyclerView rvRecords = rootView.findViewById(id);
            if (rvRecords == null) {
                break missingId;
            }

            id = R.id.search_layout;
            LinearLayout searchLayout = rootView.findViewById(id);
            if (searchLayout == null) {
                break missingId;
            }

            id = R.id.search_layout_info;
            LinearLayout searchLayoutInfo = rootView.findViewById(id);
            if (searchLayoutInfo == null) {
                break missingId;
            }

            // Each findViewById is a fresh search from the root, so bind walks the tree
            // twenty-nine times; that cost is paid once per bind call.
            id = R.id.srl;
            SmartRefreshLayout srl = rootView.findViewById(id);
            if (srl == null) {
                break missingId;
            }

            id = R.id.tv_chinesizationList;
            TextView tvChinesizationList = rootView.findViewById(id);
            if (tvChinesizationList == null) {
                break missingId;
            }

            id = R.id.tv_editList;
            TextView tvEditList = rootView.findViewById(id);
            if (tvEditList == null) {
                break missingId;
            }

            id = R.id.tv_listMore;
            TextView tvListMore = rootView.findViewById(id);
            if (tvListMore == null) {
                break missingId;
            }

            id = R.id.tv_recentUse;
            TextView tvRecentUse = rootView.findViewById(id);
            if (tvRecentUse == null) {
                break missingId;
            }

            id = R.id.tv_recentUseMore;
            TextView tvRecentUseMore = rootView.findViewById(id);
            if (tvRecentUseMore == null) {
                break missingId;
            }

            id = R.id.tv_records;
            TextView tvRecords = rootView.findViewById(id);
            if (tvRecords == null) {
                break missingId;
            }

            id = R.id.tv_recordsMore;
            TextView tvRecordsMore = rootView.findViewById(id);
            if (tvRecordsMore == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_tool;
            TextView tvTool = rootView.findViewById(id);
            if (tvTool == null) {
                break missingId;
            }

            // tv_toolMore is the last check, so a failure here is the only case in which every
            // other view has already been found.
            id = R.id.tv_toolMore;
            TextView tvToolMore = rootView.findViewById(id);
            if (tvToolMore == null) {
                break missingId;
            }

            // Reached only after all twenty-nine lookups succeed; the root cast comes last, so a
            // missing child is reported before a wrong root type.
            return new HomeFragmentChildPagerCatrepairBinding((ConstraintLayout) rootView, brvChinesization, brvEdit,
                    brvToolList, clMessage, clRecentUser, clRecords, clToolMore, etSearch, imageMessage, ivAd,
                    ivDeleteSearch, ivImgCircle, layoutHeader, llAll, rvRecentUse, rvRecords, searchLayout,
                    searchLayoutInfo, srl, tvChinesizationList, tvEditList, tvListMore, tvRecentUse, tvRecentUseMore,
                    tvRecords, tvRecordsMore, tvTitle, tvTool, tvToolMore);
        }
        // The label missingId and this local variable share a name without conflict, because Java
        // keeps labels in a separate namespace; the message carries the resource name, not the
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
