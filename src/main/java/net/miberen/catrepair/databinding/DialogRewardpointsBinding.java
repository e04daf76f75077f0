/*
 * Inflates or wraps dialog_rewardpoints, a LinearLayout root holding an EditText, a close image, a
 * ConstraintLayout, a RecyclerView and two TextViews. These six children are exposed as public
 * final fields. Both inflate overloads route through bind, which resolves each id in a fixed order
 * and throws a NullPointerException naming the first missing one. Every returned instance has all
 * six fields non-null.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class DialogRewardpointsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ConstraintLayout llBottom;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvSend;

    @NonNull
    public final TextView tvTitle;

    /**
     * Invoked solely by bind after all lookups have succeeded.
     */
    private DialogRewardpointsBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
            @NonNull ImageView ivClose, @NonNull ConstraintLayout llBottom,
            @NonNull RecyclerView rvList, @NonNull TextView tvSend, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.etInput = etInput;
        this.ivClose = ivClose;
        this.llBottom = llBottom;
        this.rvList = rvList;
        this.tvSend = tvSend;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRewardpointsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, leaving the LinearLayout root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRewardpointsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the result as the layout root instead of parent. If
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.dialog_rewardpoints, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRewardpointsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // If et_input and tv_title are both missing, the message names et_input, because the
            // search stops at the first failure.
            id = R.id.et_input;
            EditText etInput = rootView.findViewById(id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            ConstraintLayout llBottom = rootView.findViewById(id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = rootView.findViewById(id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.tv_send;
            TextView tvSend = rootView.findViewById(id);
            if (tvSend == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // A rootView that is not a LinearLayout throws ClassCastException here.
            return new DialogRewardpointsBinding((LinearLayout) rootView, etInput, ivClose, llBottom,
                    rvList, tvSend, tvTitle);
        }
        // id holds the lookup that returned null, turned into its package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
