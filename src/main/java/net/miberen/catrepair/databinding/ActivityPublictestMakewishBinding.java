/*
 * Collects the views of the activity_publictest_makewish layout into one object with a final,
 * typed field per view, so callers reach them without their own id lookups. Either inflate
 * overload builds the view tree and passes its root to bind, while bind alone serves a tree
 * inflated elsewhere. Every path ends in the private constructor, which bind calls only after all
 * sixteen child views are found. A layout missing any required id makes bind throw rather than
 * return a partial binding, and the fields stay tied to the tree they were found in.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.ProjectionConstraintLayout;

public final class ActivityPublictestMakewishBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; bind fills it by casting the view it was given, so
     * the layout's top element must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etEvaluate;

    @NonNull
    public final EditText etReason;

    @NonNull
    public final EditText etTextName;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView left;

    /**
     * Typed as the library's ConsecutiveScrollerLayout, so the element under line_scroll must be
     * that class or a subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ConsecutiveScrollerLayout lineScroll;

    @NonNull
    public final Space marginSpacer;

    @NonNull
    public final ProjectionConstraintLayout pclBody;

    @NonNull
    public final TextView tvEvaluateTitle;

    /**
     * Typed RelativeLayout rather than TextView, matching the element under tv_left; code that
     * needs text methods on it will not compile.
     */
    @NonNull
    public final RelativeLayout tvLeft;

    @NonNull
    public final TextView tvReasonTitle;

    @NonNull
    public final TextView tvSend;

    @NonNull
    public final TextView tvTextName;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitleMsg;

    /**
     * Declared as plain View, so any element class under view_line passes bind.
     */
    @NonNull
    public final View viewLine;

    /**
     * Private, so bind is the only way to obtain an instance; it stores each argument unchanged.
     */
    private ActivityPublictestMakewishBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText etEvaluate, @NonNull EditText etReason, @NonNull EditText etTextName,
            @NonNull ImageView ivBg, @NonNull ImageView left,
            @NonNull ConsecutiveScrollerLayout lineScroll, @NonNull Space marginSpacer,
            @NonNull ProjectionConstraintLayout pclBody, @NonNull TextView tvEvaluateTitle,
            @NonNull RelativeLayout tvLeft, @NonNull TextView tvReasonTitle,
            @NonNull TextView tvSend, @NonNull TextView tvTextName, @NonNull TextView tvTitle,
            @NonNull TextView tvTitleMsg, @NonNull View viewLine) {
        this.rootView = rootView;
        this.etEvaluate = etEvaluate;
        this.etReason = etReason;
        this.etTextName = etTextName;
        this.ivBg = ivBg;
        this.left = left;
        this.lineScroll = lineScroll;
        this.marginSpacer = marginSpacer;
        this.pclBody = pclBody;
        this.tvEvaluateTitle = tvEvaluateTitle;
        this.tvLeft = tvLeft;
        this.tvReasonTitle = tvReasonTitle;
        this.tvSend = tvSend;
        this.tvTextName = tvTextName;
        this.tvTitle = tvTitle;
        this.tvTitleMsg = tvTitleMsg;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPublictestMakewishBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root carries no container layout params until the
        // caller places getRoot() somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPublictestMakewishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's own root, which bind needs; a true
        // attachToParent then adds it explicitly and requires a non-null parent for that addView
        // call.
        View root = inflater.inflate(R.layout.activity_publictest_makewish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so on a missing id the exception is thrown with the root
        // already inside parent.
        return bind(root);
    }

    @NonNull
    public static ActivityPublictestMakewishBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its id.
        int id;
        // The labelled block lets each failed lookup leave through one break to the shared throw,
        // with id still holding the id that failed; the String named missingId below does not
        // clash, as labels and variables live in separate namespaces.
        missingId: {
            // Example: with et_evaluate present and et_reason absent, the break fires while id
            // equals R.id.et_reason, so the message names et_reason even if later ids are also
            // missing.
            id = R.id.et_evaluate;
            EditText etEvaluate = rootView.findViewById(id);
            if (etEvaluate == null) {
                break missingId;
            }

            id = R.id.et_reason;
            EditText etReason = rootView.findViewById(id);
            if (etReason == null) {
                break missingId;
            }

            id = R.id.et_textName;
            EditText etTextName = rootView.findViewById(id);
            if (etTextName == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.left;
            ImageView left = rootView.findViewById(id);
            if (left == null) {
                break missingId;
            }

            id = R.id.line_scroll;
            ConsecutiveScrollerLayout lineScroll = rootView.findViewById(id);
            if (lineScroll == null) {
                break missingId;
            }

            id = R.id.marginSpacer;
            Space marginSpacer = rootView.findViewById(id);
            if (marginSpacer == null) {
                break missingId;
            }

            id = R.id.pcl_body;
            ProjectionConstraintLayout pclBody = rootView.findViewById(id);
            if (pclBody == null) {
                break missingId;
            }

            id = R.id.tv_evaluateTitle;
            TextView tvEvaluateTitle = rootView.findViewById(id);
            if (tvEvaluateTitle == null) {
                break missingId;
            }

            id = R.id.tv_left;
            RelativeLayout tvLeft = rootView.findViewById(id);
            if (tvLeft == null) {
                break missingId;
            }

            id = R.id.tv_reasonTitle;
            TextView tvReasonTitle = rootView.findViewById(id);
            if (tvReasonTitle == null) {
                break missingId;
            }

            id = R.id.tv_send;
            TextView tvSend = rootView.findViewById(id);
            if (tvSend == null) {
                break missingId;
            }

            id = R.id.tv_textName;
            TextView tvTextName = rootView.findViewById(id);
            if (tvTextName == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_titleMsg;
            TextView tvTitleMsg = rootView.findViewById(id);
            if (tvTitleMsg == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            // The root cast happens only here, after every lookup, so a root of another class
            // passes all id checks and then throws ClassCastException.
            return new ActivityPublictestMakewishBinding((ConstraintLayout) rootView, etEvaluate,
                    etReason, etTextName, ivBg, left, lineScroll, marginSpacer, pclBody,
                    tvEvaluateTitle, tvLeft, tvReasonTitle, tvSend, tvTextName, tvTitle, tvTitleMsg,
                    viewLine);
        }
        // getResourceName yields the package:type/entry form of the id, which points to the absent
        // layout element.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
