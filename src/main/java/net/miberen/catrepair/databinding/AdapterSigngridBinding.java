/*
 * Binds the adapter_signgrid layout to nineteen typed view fields under a ConstraintLayout root:
 * one CornerImageView, four ConstraintLayout containers, six ImageViews and eight TextViews.
 * inflate creates the tree from the layout resource and passes it to bind. bind checks each id in
 * declaration order, then either builds the holder through the private constructor or throws,
 * naming the first id it could not find. Every field is final and set once, so a holder always
 * refers to the views of the single tree it was bound to.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.CornerImageView;

public final class AdapterSigngridBinding implements ViewBinding {
    /**
     * Kept apart from the public fields and exposed only through getRoot. It is the same view bind
     * received, cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * Typed as CornerImageView, so the view with id civ_img must be that class or a subclass. Any
     * other type fails with a ClassCastException at its assignment in bind.
     */
    public final CornerImageView civImg;

    /**
     * The four ConstraintLayout containers below are looked up right after civ_img and before any
     * ImageView, matching the order in which bind checks them.
     */
    public final ConstraintLayout clAward;

    public final ConstraintLayout clNotGet;

    public final ConstraintLayout clReady;

    public final ConstraintLayout clReplen;

    public final ImageView ivGameImg;

    public final ImageView ivPcoinToday;

    public final ImageView ivReplenLogo;

    public final ImageView ivSignReady;

    public final ImageView ivSignReadySign;

    public final ImageView ivSignReplen;

    public final TextView tvDayNumAward;

    public final TextView tvDayNumReady;

    public final TextView tvDayNumReplen;

    public final TextView tvDayNumToday;

    public final TextView tvGameName;

    public final TextView tvScoreReady;

    public final TextView tvScoreReplen;

    public final TextView tvScoreToday;

    /**
     * Private, and takes all nineteen views in the same order bind finds them. Adding a view means
     * extending this parameter list, the fields and the lookup chain together.
     */
    private AdapterSigngridBinding(ConstraintLayout rootView, CornerImageView civImg,
            ConstraintLayout clAward, ConstraintLayout clNotGet, ConstraintLayout clReady,
            ConstraintLayout clReplen, ImageView ivGameImg, ImageView ivPcoinToday,
            ImageView ivReplenLogo, ImageView ivSignReady, ImageView ivSignReadySign,
            ImageView ivSignReplen, TextView tvDayNumAward, TextView tvDayNumReady,
            TextView tvDayNumReplen, TextView tvDayNumToday, TextView tvGameName,
            TextView tvScoreReady, TextView tvScoreReplen, TextView tvScoreToday) {
        this.rootView = rootView;
        this.civImg = civImg;
        this.clAward = clAward;
        this.clNotGet = clNotGet;
        this.clReady = clReady;
        this.clReplen = clReplen;
        this.ivGameImg = ivGameImg;
        this.ivPcoinToday = ivPcoinToday;
        this.ivReplenLogo = ivReplenLogo;
        this.ivSignReady = ivSignReady;
        this.ivSignReadySign = ivSignReadySign;
        this.ivSignReplen = ivSignReplen;
        this.tvDayNumAward = tvDayNumAward;
        this.tvDayNumReady = tvDayNumReady;
        this.tvDayNumReplen = tvDayNumReplen;
        this.tvDayNumToday = tvDayNumToday;
        this.tvGameName = tvGameName;
        this.tvScoreReady = tvScoreReady;
        this.tvScoreReplen = tvScoreReplen;
        this.tvScoreToday = tvScoreToday;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterSigngridBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the returned root stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterSigngridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here. attachToParent is honoured by addView on the next line, and
        // parent must then be non-null or addView throws.
        View root = inflater.inflate(R.layout.adapter_signgrid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterSigngridBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // There are nineteen lookups, and each sets id before searching. The block exits early on
        // the first null, and only a full pass reaches the return. For example, if every view is
        // present except cl_ready, the chain stops after three successes and id holds
        // R.id.cl_ready.
        missingId: {
            id = R.id.civ_img;
            CornerImageView civImg = rootView.findViewById(id);
            if (civImg == null) {
                break missingId;
            }

            id = R.id.cl_award;
            ConstraintLayout clAward = rootView.findViewById(id);
            if (clAward == null) {
                break missingId;
            }

            id = R.id.cl_notGet;
            ConstraintLayout clNotGet = rootView.findViewById(id);
            if (clNotGet == null) {
                break missingId;
            }

            id = R.id.cl_ready;
            ConstraintLayout clReady = rootView.findViewById(id);
            if (clReady == null) {
                break missingId;
            }

            id = R.id.cl_replen;
            ConstraintLayout clReplen = rootView.findViewById(id);
            if (clReplen == null) {
                break missingId;
            }

            id = R.id.iv_gameImg;
            ImageView ivGameImg = rootView.findViewById(id);
            if (ivGameImg == null) {
                break missingId;
            }

            id = R.id.iv_pcoinToday;
            ImageView ivPcoinToday = rootView.findViewById(id);
            if (ivPcoinToday == null) {
                break missingId;
            }

            id = R.id.iv_replenLogo;
            ImageView ivReplenLogo = rootView.findViewById(id);
            if (ivReplenLogo == null) {
                break missingId;
            }

            id = R.id.iv_signReady;
            ImageView ivSignReady = rootView.findViewById(id);
            if (ivSignReady == null) {
                break missingId;
            }

            // iv_signReady_sign is a separate id from iv_signReady above, and both must be
            // present.
            id = R.id.iv_signReady_sign;
            ImageView ivSignReadySign = rootView.findViewById(id);
            if (ivSignReadySign == null) {
                break missingId;
            }

            id = R.id.iv_signReplen;
            ImageView ivSignReplen = rootView.findViewById(id);
            if (ivSignReplen == null) {
                break missingId;
            }

            id = R.id.tv_dayNum_award;
            TextView tvDayNumAward = rootView.findViewById(id);
            if (tvDayNumAward == null) {
                break missingId;
            }

            id = R.id.tv_dayNum_ready;
            TextView tvDayNumReady = rootView.findViewById(id);
            if (tvDayNumReady == null) {
                break missingId;
            }

            id = R.id.tv_dayNum_replen;
            TextView tvDayNumReplen = rootView.findViewById(id);
            if (tvDayNumReplen == null) {
                break missingId;
            }

            id = R.id.tv_dayNum_today;
            TextView tvDayNumToday = rootView.findViewById(id);
            if (tvDayNumToday == null) {
                break missingId;
            }

            id = R.id.tv_gameName;
            TextView tvGameName = rootView.findViewById(id);
            if (tvGameName == null) {
                break missingId;
            }

            id = R.id.tv_score_ready;
            TextView tvScoreReady = rootView.findViewById(id);
            if (tvScoreReady == null) {
                break missingId;
            }

            id = R.id.tv_score_replen;
            TextView tvScoreReplen = rootView.findViewById(id);
            if (tvScoreReplen == null) {
                break missingId;
            }

            id = R.id.tv_score_today;
            TextView tvScoreToday = rootView.findViewById(id);
            if (tvScoreToday == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order. Many share a type, so
            // swapping two would still compile and would bind the wrong views without any error.
            return new AdapterSigngridBinding((ConstraintLayout) rootView, civImg, clAward,
                    clNotGet, clReady, clReplen, ivGameImg, ivPcoinToday, ivReplenLogo, ivSignReady,
                    ivSignReadySign, ivSignReplen, tvDayNumAward, tvDayNumReady, tvDayNumReplen,
                    tvDayNumToday, tvGameName, tvScoreReady, tvScoreReplen, tvScoreToday);
        }
        // Only a break lands here, with id naming the first absent view. getResourceName gives its
        // full resource name, so the NullPointerException message identifies that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
