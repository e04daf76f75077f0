/*
 * Binds the activity_ranklist layout to a ConstraintLayout root and six typed children, among them
 * a MagicIndicator and a ViewPager. The inflate overloads inflate the layout, attach it when
 * asked, and call bind. bind looks up each id in field order and constructs the binding only after
 * all six are found; otherwise it throws with the name of the first absent id.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import net.miberen.catrepair.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityRanklistBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivLeft;

    /**
     * MagicIndicator from the net.lucode.hackware library; any other element class under
     * paihang_indicator makes the assignment in bind throw ClassCastException.
     */
    @NonNull
    public final MagicIndicator paihangIndicator;

    @NonNull
    public final RelativeLayout rlIndicator;

    /**
     * title is a RelativeLayout in this layout, so the element under the title id must be one or
     * bind fails on the assignment.
     */
    @NonNull
    public final RelativeLayout title;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ViewPager viewpager;

    /**
     * Private constructor; bind is the only caller and passes the six found views in declaration
     * order.
     */
    private ActivityRanklistBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLeft,
            @NonNull MagicIndicator paihangIndicator, @NonNull RelativeLayout rlIndicator,
            @NonNull RelativeLayout title, @NonNull TextView tvTitle,
            @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.ivLeft = ivLeft;
        this.paihangIndicator = paihangIndicator;
        this.rlIndicator = rlIndicator;
        this.title = title;
        this.tvTitle = tvTitle;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRanklistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRanklistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout root for bind; with attachToParent true, the
        // parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.activity_ranklist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRanklistBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            // Example: if iv_left and paihang_indicator exist but rl_indicator does not, the break
            // leaves with id set to R.id.rl_indicator, and title, tv_title and viewpager are never
            // looked up.
            id = R.id.iv_left;
            ImageView ivLeft = rootView.findViewById(id);
            if (ivLeft == null) {
                break missingId;
            }

            id = R.id.paihang_indicator;
            MagicIndicator paihangIndicator = rootView.findViewById(id);
            if (paihangIndicator == null) {
                break missingId;
            }

            id = R.id.rl_indicator;
            RelativeLayout rlIndicator = rootView.findViewById(id);
            if (rlIndicator == null) {
                break missingId;
            }

            id = R.id.title;
            RelativeLayout title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager viewpager = rootView.findViewById(id);
            if (viewpager == null) {
                break missingId;
            }

            return new ActivityRanklistBinding((ConstraintLayout) rootView, ivLeft,
                    paihangIndicator, rlIndicator, title, tvTitle, viewpager);
        }
        // Turns the failing id into its package:type/entry name for the message; bind therefore
        // never returns null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
