/*
 * Holds typed references to the views of the activity_search layout, so callers can reach them
 * without repeated lookups. Callers either inflate that layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated root straight to bind. bind looks
 * up each required child by ID in a fixed order and builds an instance only once every lookup has
 * succeeded. The first child not found ends the lookups and is reported by its resource name in a
 * NullPointerException. Every field is final, so the references never change after construction,
 * and getRoot hands back the top-level ConstraintLayout.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.MyFlowLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; every public field
 * except clAll is filled in bind from the view with the matching ID.
 */
public final class ActivitySearchBinding implements ViewBinding {
    /**
     * The top-level view the layout was inflated or bound from; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the same object as rootView, because bind casts the root into it instead of
     * looking it up, so it can never trigger the missing-ID error.
     */
    @NonNull
    public final ConstraintLayout clAll;

    @NonNull
    public final LinearLayout clHot;

    @NonNull
    public final ConstraintLayout clSearchAdv;

    @NonNull
    public final LinearLayout clSearchHistory;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageView imgHisDelete;

    @NonNull
    public final ImageView ivDeleteSearch;

    @NonNull
    public final ImageView ivSearchAdv;

    @NonNull
    public final RelativeLayout layoutHis;

    @NonNull
    public final RelativeLayout layoutHisContent;

    @NonNull
    public final ImageView left;

    @NonNull
    public final LinearLayout lineColumn;

    @NonNull
    public final MyFlowLayout lvHistory;

    @NonNull
    public final LinearLayout lySearch;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final NestedScrollView nslView;

    @NonNull
    public final LinearLayout refreshView;

    @NonNull
    public final RecyclerView rvAssociatedWord;

    @NonNull
    public final RecyclerView rvHotGame;

    @NonNull
    public final RecyclerView rvHotList;

    @NonNull
    public final TextView textHis;

    @NonNull
    public final TextView tvHotGame;

    @NonNull
    public final TextView tvHotTitle;

    @NonNull
    public final TextView tvSearch;

    @NonNull
    public final TextView tvSearchAdv;

    @NonNull
    public final ViewPager viewpager;

    /**
     * Private so that instances come only from bind, which has already checked that every argument
     * is non-null; the constructor itself only stores references and does no checks.
     */
    private ActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clAll,
            @NonNull LinearLayout clHot, @NonNull ConstraintLayout clSearchAdv,
            @NonNull LinearLayout clSearchHistory, @NonNull EditText etSearch, @NonNull ImageView imgHisDelete,
            @NonNull ImageView ivDeleteSearch, @NonNull ImageView ivSearchAdv, @NonNull RelativeLayout layoutHis,
            @NonNull RelativeLayout layoutHisContent, @NonNull ImageView left, @NonNull LinearLayout lineColumn,
            @NonNull MyFlowLayout lvHistory, @NonNull LinearLayout lySearch, @NonNull MagicIndicator magicIndicator,
            @NonNull NestedScrollView nslView, @NonNull LinearLayout refreshView,
            @NonNull RecyclerView rvAssociatedWord, @NonNull RecyclerView rvHotGame, @NonNull RecyclerView rvHotList,
            @NonNull TextView textHis, @NonNull TextView tvHotGame, @NonNull TextView tvHotTitle,
            @NonNull TextView tvSearch, @NonNull TextView tvSearchAdv, @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.clAll = clAll;
        this.clHot = clHot;
        this.clSearchAdv = clSearchAdv;
        this.clSearchHistory = clSearchHistory;
        this.etSearch = etSearch;
        this.imgHisDelete = imgHisDelete;
        this.ivDeleteSearch = ivDeleteSearch;
        this.ivSearchAdv = ivSearchAdv;
        this.layoutHis = layoutHis;
        this.layoutHisContent = layoutHisContent;
        this.left = left;
        this.lineColumn = lineColumn;
        this.lvHistory = lvHistory;
        this.lySearch = lySearch;
        this.magicIndicator = magicIndicator;
        this.nslView = nslView;
        this.refreshView = refreshView;
        this.rvAssociatedWord = rvAssociatedWord;
        this.rvHotGame = rvHotGame;
        this.rvHotList = rvHotList;
        this.textHis = textHis;
        this.tvHotGame = tvHotGame;
        this.tvHotTitle = tvHotTitle;
        this.tvSearch = tvSearch;
        this.tvSearchAdv = tvSearchAdv;
        this.viewpager = viewpager;
    }

    /**
     * Returns the narrower ConstraintLayout type as a covariant override of the View return in
     * ViewBinding, so callers can use layout-specific methods without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the root gets no LayoutParams from a
        // container and the caller must place it, for example with setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false and attaches by hand afterwards, so the returned
        // root is the inflated view itself rather than the parent, which is what bind needs; a
        // given parent still lets the inflater build matching LayoutParams for the root.
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so that after a break it names the view that was
        // not found.
        int id;
        // Labeled block: any failed lookup breaks out of it to the error code below, while the
        // successful path leaves through the return at its end.
        missingId: {
            // This cast throws ClassCastException when the root is not a ConstraintLayout, and
            // that failure is not covered by the missing-ID handling.
            ConstraintLayout clAll = (ConstraintLayout) rootView;
            id = R.id.cl_hot;
            // findViewById searches the root and all its descendants and returns null when no view
            // carries the ID; assigning to a declared type also casts, so a view of another class
            // with this ID fails with ClassCastException rather than breaking out.
            LinearLayout clHot = rootView.findViewById(R.id.cl_hot);
            if (clHot == null) {
                break missingId;
            }
            id = R.id.cl_searchAdv;
            ConstraintLayout clSearchAdv = rootView.findViewById(R.id.cl_searchAdv);
            if (clSearchAdv == null) {
                break missingId;
            }
            id = R.id.cl_searchHistory;
            LinearLayout clSearchHistory = rootView.findViewById(R.id.cl_searchHistory);
            if (clSearchHistory == null) {
                break missingId;
            }
            id = R.id.et_search;
            EditText etSearch = rootView.findViewById(R.id.et_search);
            if (etSearch == null) {
                break missingId;
            }
            id = R.id.img_his_delete;
            ImageView imgHisDelete = rootView.findViewById(R.id.img_his_delete);
            if (imgHisDelete == null) {
                break missingId;
            }
            id = R.id.iv_delete_search;
            ImageView ivDeleteSearch = rootView.findViewById(R.id.iv_delete_search);
            if (ivDeleteSearch == null) {
                break missingId;
            }
            id = R.id.iv_search_Adv;
            ImageView ivSearchAdv = rootView.findViewById(R.id.iv_search_Adv);
            if (ivSearchAdv == null) {
                break missingId;
            }
            id = R.id.layout_his;
            RelativeLayout layoutHis = rootView.findViewById(R.id.layout_his);
            if (layoutHis == null) {
                break missingId;
            }
            id = R.id.layout_his_content;
            RelativeLayout layoutHisContent = rootView.findViewById(R.id.layout_his_content);
            if (layoutHisContent == null) {
                break missingId;
            }
            id = R.id.left;
            ImageView left = rootView.findViewById(R.id.left);
            if (left == null) {
                break missingId;
            }
            id = R.id.line_column;
            LinearLayout lineColumn = rootView.findViewById(R.id.line_column);
            if (lineColumn == null) {
                break missingId;
            }
            id = R.id.lv_history;
            MyFlowLayout lvHistory = rootView.findViewById(R.id.lv_history);
            if (lvHistory == null) {
                break missingId;
            }
            id = R.id.ly_search;
            LinearLayout lySearch = rootView.findViewById(R.id.ly_search);
            if (lySearch == null) {
                break missingId;
            }
            id = R.id.magic_indicator;
            MagicIndicator magicIndicator = rootView.findViewById(R.id.magic_indicator);
            if (magicIndicator == null) {
                break missingId;
            }
            id = R.id.nsl_view;
            NestedScrollView nslView = rootView.findViewById(R.id.nsl_view);
            if (nslView == null) {
                break missingId;
            }
            id = R.id.refresh_view;
            LinearLayout refreshView = rootView.findViewById(R.id.refresh_view);
            if (refreshView == null) {
                break missingId;
            }
            id = R.id.rv_associatedWord;
            RecyclerView rvAssociatedWord = rootView.findViewById(R.id.rv_associatedWord);
            if (rvAssociatedWord == null) {
                break missingId;
            }
            id = R.id.rv_hotGame;
            RecyclerView rvHotGame = rootView.findViewById(R.id.rv_hotGame);
            if (rvHotGame == null) {
                break missingId;
            }
            id = R.id.rv_hotList;
            RecyclerView rvHotList = rootView.findViewById(R.id.rv_hotList);
            if (rvHotList == null) {
                break missingId;
            }
            id = R.id.text_his;
            TextView textHis = rootView.findViewById(R.id.text_his);
            if (textHis == null) {
                break missingId;
            }
            id = R.id.tv_hotGame;
            TextView tvHotGame = rootView.findViewById(R.id.tv_hotGame);
            if (tvHotGame == null) {
                break missingId;
            }
            id = R.id.tv_hotTitle;
            TextView tvHotTitle = rootView.findViewById(R.id.tv_hotTitle);
            if (tvHotTitle == null) {
                break missingId;
            }
            id = R.id.tv_search;
            TextView tvSearch = rootView.findViewById(R.id.tv_search);
            if (tvSearch == null) {
                break missingId;
            }
            id = R.id.tv_search_Adv;
            TextView tvSearchAdv = rootView.findViewById(R.id.tv_search_Adv);
            if (tvSearchAdv == null) {
                break missingId;
            }
            id = R.id.viewpager;
            ViewPager viewpager = rootView.findViewById(R.id.viewpager);
            if (viewpager == null) {
                break missingId;
            }

            // Reached only when all twenty-five lookups returned non-null; the root is passed
            // twice, once as rootView and once as clAll.
            return new ActivitySearchBinding((ConstraintLayout) rootView, clAll, clHot, clSearchAdv, clSearchHistory,
                    etSearch, imgHisDelete, ivDeleteSearch, ivSearchAdv, layoutHis, layoutHisContent, left,
                    lineColumn, lvHistory, lySearch, magicIndicator, nslView, refreshView, rvAssociatedWord,
                    rvHotGame, rvHotList, textHis, tvHotGame, tvHotTitle, tvSearch, tvSearchAdv, viewpager);
        }
        // Only the first missing ID is reported, since the lookups stop at the first null. For
        // example, if both et_search and viewpager were absent, id still holds R.id.et_search
        // here. getResourceName gives the full package:type/entry name and itself throws
        // Resources.NotFoundException if the ID cannot be resolved.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so a layout that lacks a required view surfaces at runtime in whoever called
        // bind or inflate, not as a declared error.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
