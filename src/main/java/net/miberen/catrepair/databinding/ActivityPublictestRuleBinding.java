/*
 * Gives typed access to the activity_publictest_rule layout: its ConstraintLayout root and four
 * children, left, title, tv_rule and tv_title. The inflate overloads produce the tree and pass its
 * root to bind, which resolves all four ids before calling the private constructor. Any missing id
 * ends in an exception instead of a binding.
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

public final class ActivityPublictestRuleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView left;

    @NonNull
    public final ConstraintLayout title;

    /**
     * TextView under tv_rule; since bind rejects layouts without it, a built binding never holds
     * null here.
     */
    @NonNull
    public final TextView tvRule;

    @NonNull
    public final TextView tvTitle;

    private ActivityPublictestRuleBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView left, @NonNull ConstraintLayout title, @NonNull TextView tvRule,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.left = left;
        this.title = title;
        this.tvRule = tvRule;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPublictestRuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPublictestRuleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the layout root itself; attachToParent true
        // then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_publictest_rule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPublictestRuleBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            // If left and title are found but tv_rule is not, id is R.id.tv_rule at the break and
            // the message names it.
            id = R.id.left;
            ImageView left = rootView.findViewById(id);
            if (left == null) {
                break missingId;
            }

            id = R.id.title;
            ConstraintLayout title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_rule;
            TextView tvRule = rootView.findViewById(id);
            if (tvRule == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Cast after the lookups, so a root of another class throws ClassCastException here
            // even when every id exists.
            return new ActivityPublictestRuleBinding((ConstraintLayout) rootView, left, title,
                    tvRule, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
