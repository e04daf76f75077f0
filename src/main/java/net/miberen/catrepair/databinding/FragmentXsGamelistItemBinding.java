/*
 * Holds direct references to the views of the fragment_xs_gamelist_item layout: twenty-three
 * public view fields, twenty-two of them found by id. Either inflate overload ends in the
 * three-argument inflate, which inflates the layout and passes its root to bind. bind looks up
 * every child by id and calls the private constructor only when all of them were found. The root
 * RelativeLayout is held twice, as the private rootView returned by getRoot and as the public
 * layout field. All fields are final and set once, so a binding never changes which views it
 * points to.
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

import com.zhouwei.mzbanner.MZBannerView;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.CornerImageView;
import net.miberen.catrepair.view.MyHorizontalScrollView_xs_childtag;
import net.miberen.catrepair.view.MyHorizontalScrollView_xs_pt;

public final class FragmentXsGamelistItemBinding implements ViewBinding {
    /**
     * Same object as the public layout field; bind casts the given root to RelativeLayout, so a
     * layout whose top element is another class fails with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Found under bv_top; the assignment in bind casts whatever view has that id to MZBannerView,
     * so a view of another class there throws ClassCastException instead of being reported as
     * missing.
     */
    @NonNull
    public final MZBannerView bvTop;

    @NonNull
    public final ConstraintLayout clScore;

    @NonNull
    public final CornerImageView idImage;

    @NonNull
    public final ImageView imgSet;

    /**
     * Not looked up by id: bind assigns the root view itself here, so this field and getRoot()
     * return the same object.
     */
    @NonNull
    public final RelativeLayout layout;

    @NonNull
    public final RelativeLayout layoutBuy;

    @NonNull
    public final RelativeLayout layoutTime;

    @NonNull
    public final LinearLayout plGallery;

    @NonNull
    public final MyHorizontalScrollView_xs_pt ptHorizontalScrollView;

    @NonNull
    public final MyHorizontalScrollView_xs_childtag tagHorizontalScrollView;

    @NonNull
    public final TextView textDesc;

    @NonNull
    public final TextView textPf;

    @NonNull
    public final TextView textSaletime;

    @NonNull
    public final TextView textSaletimeValue;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView textTitleHprc;

    @NonNull
    public final TextView textTitleJqrm;

    @NonNull
    public final TextView tvMxTitle;

    @NonNull
    public final TextView tvScoreOne;

    @NonNull
    public final TextView tvScoreTwo;

    /**
     * Typed as plain View, so any view class under view_sp passes bind; only an absent id fails.
     */
    @NonNull
    public final View viewSp;

    @NonNull
    public final View viewTime;

    @NonNull
    public final LinearLayout zkGallery;

    /**
     * Private, so instances come only from bind after every argument has passed its null check; it
     * stores references and does not touch the views.
     */
    private FragmentXsGamelistItemBinding(@NonNull RelativeLayout rootView, @NonNull MZBannerView bvTop,
            @NonNull ConstraintLayout clScore, @NonNull CornerImageView idImage, @NonNull ImageView imgSet,
            @NonNull RelativeLayout layout, @NonNull RelativeLayout layoutBuy, @NonNull RelativeLayout layoutTime,
            @NonNull LinearLayout plGallery, @NonNull MyHorizontalScrollView_xs_pt ptHorizontalScrollView,
            @NonNull MyHorizontalScrollView_xs_childtag tagHorizontalScrollView, @NonNull TextView textDesc,
            @NonNull TextView textPf, @NonNull TextView textSaletime, @NonNull TextView textSaletimeValue,
            @NonNull TextView textTitle, @NonNull TextView textTitleHprc, @NonNull TextView textTitleJqrm,
            @NonNull TextView tvMxTitle, @NonNull TextView tvScoreOne, @NonNull TextView tvScoreTwo,
            @NonNull View viewSp, @NonNull View viewTime, @NonNull LinearLayout zkGallery) {
        this.rootView = rootView;
        this.bvTop = bvTop;
        this.clScore = clScore;
        this.idImage = idImage;
        this.imgSet = imgSet;
        this.layout = layout;
        this.layoutBuy = layoutBuy;
        this.layoutTime = layoutTime;
        this.plGallery = plGallery;
        this.ptHorizontalScrollView = ptHorizontalScrollView;
        this.tagHorizontalScrollView = tagHorizontalScrollView;
        this.textDesc = textDesc;
        this.textPf = textPf;
        this.textSaletime = textSaletime;
        this.textSaletimeValue = textSaletimeValue;
        this.textTitle = textTitle;
        this.textTitleHprc = textTitleHprc;
        this.textTitleJqrm = textTitleJqrm;
        this.tvMxTitle = tvMxTitle;
        this.tvScoreOne = tvScoreOne;
        this.tvScoreTwo = tvScoreTwo;
        this.viewSp = viewSp;
        this.viewTime = viewTime;
        this.zkGallery = zkGallery;
    }

    /**
     * Returns the root that was inflated or passed to bind; the RelativeLayout return type narrows
     * ViewBinding's View so callers need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentXsGamelistItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and is attached
        // nowhere; since attachToParent is false, the null parent is never dereferenced.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentXsGamelistItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so LayoutInflater returns the layout's own root rather
        // than the parent; the parent, when given, only supplies layout params, and attaching is
        // done below by hand.
        View root = inflater.inflate(R.layout.fragment_xs_gamelist_item, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; with a null parent this
            // line throws NullPointerException before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order and stop at the first miss, so when several ids are absent only
     * the earliest one is named; if both cl_score and text_pf are missing, the message names
     * cl_score.
     */
    @NonNull
    public static FragmentXsGamelistItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported after the block.
        int id;
        // A break from this block skips the return and falls to the throw, with id still holding
        // the id that failed.
        missingId: {
            id = R.id.bv_top;
            // findViewById searches rootView and its descendants and yields null when nothing
            // matches, which is the only case that takes the break.
            MZBannerView bvTop = rootView.findViewById(id);
            if (bvTop == null) {
                break missingId;
            }

            id = R.id.cl_score;
            ConstraintLayout clScore = rootView.findViewById(id);
            if (clScore == null) {
                break missingId;
            }

            id = R.id.id_image;
            CornerImageView idImage = rootView.findViewById(id);
            if (idImage == null) {
                break missingId;
            }

            id = R.id.img_set;
            ImageView imgSet = rootView.findViewById(id);
            if (imgSet == null) {
                break missingId;
            }

            // The root needs no lookup or null check; this cast runs before the remaining lookups,
            // so a root that is not a RelativeLayout fails here with ClassCastException even if
            // later ids are also missing.
            RelativeLayout layout = (RelativeLayout) rootView;

            id = R.id.layout_buy;
            RelativeLayout layoutBuy = rootView.findViewById(id);
            if (layoutBuy == null) {
                break missingId;
            }

            id = R.id.layout_time;
            RelativeLayout layoutTime = rootView.findViewById(id);
            if (layoutTime == null) {
                break missingId;
            }

            id = R.id.pl_gallery;
            LinearLayout plGallery = rootView.findViewById(id);
            if (plGallery == null) {
                break missingId;
            }

            id = R.id.pt_horizontalScrollView;
            MyHorizontalScrollView_xs_pt ptHorizontalScrollView = rootView.findViewById(id);
            if (ptHorizontalScrollView == null) {
                break missingId;
            }

            id = R.id.tag_horizontalScrollView;
            MyHorizontalScrollView_xs_childtag tagHorizontalScrollView = rootView.findViewById(id);
            if (tagHorizontalScrollView == null) {
                break missingId;
            }

            id = R.id.text_desc;
            TextView textDesc = rootView.findViewById(id);
            if (textDesc == null) {
                break missingId;
            }

            id = R.id.text_pf;
            TextView textPf = rootView.findViewById(id);
            if (textPf == null) {
                break missingId;
            }

            id = R.id.text_saletime;
            TextView textSaletime = rootView.findViewById(id);
            if (textSaletime == null) {
                break missingId;
            }

            id = R.id.text_saletime_value;
            TextView textSaletimeValue = rootView.findViewById(id);
            if (textSaletimeValue == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = rootView.findViewById(id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.text_title_hprc;
            TextView textTitleHprc = rootView.findViewById(id);
            if (textTitleHprc == null) {
                break missingId;
            }

            id = R.id.text_title_jqrm;
            TextView textTitleJqrm = rootView.findViewById(id);
            if (textTitleJqrm == null) {
                break missingId;
            }

            id = R.id.tv_mxTitle;
            TextView tvMxTitle = rootView.findViewById(id);
            if (tvMxTitle == null) {
                break missingId;
            }

            id = R.id.tv_scoreOne;
            TextView tvScoreOne = rootView.findViewById(id);
            if (tvScoreOne == null) {
                break missingId;
            }

            id = R.id.tv_scoreTwo;
            TextView tvScoreTwo = rootView.findViewById(id);
            if (tvScoreTwo == null) {
                break missingId;
            }

            id = R.id.view_sp;
            View viewSp = rootView.findViewById(id);
            if (viewSp == null) {
                break missingId;
            }

            id = R.id.view_time;
            View viewTime = rootView.findViewById(id);
            if (viewTime == null) {
                break missingId;
            }

            id = R.id.zk_gallery;
            LinearLayout zkGallery = rootView.findViewById(id);
            if (zkGallery == null) {
                break missingId;
            }

            // The root is cast again and passed alongside layout, so the binding's rootView and
            // layout fields refer to one object.
            return new FragmentXsGamelistItemBinding((RelativeLayout) rootView, bvTop, clScore, idImage, imgSet,
                    layout, layoutBuy, layoutTime, plGallery, ptHorizontalScrollView, tagHorizontalScrollView,
                    textDesc, textPf, textSaletime, textSaletimeValue, textTitle, textTitleHprc, textTitleJqrm,
                    tvMxTitle, tvScoreOne, tvScoreTwo, viewSp, viewTime, zkGallery);
        }
        // getResourceName returns the package:type/entry form, so a missing view_time yields a
        // message ending in id/view_time.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means every field of a returned binding is non-null,
        // matching the @NonNull annotations.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
