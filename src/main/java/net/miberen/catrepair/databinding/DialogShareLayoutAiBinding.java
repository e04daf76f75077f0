/*
 * Binds the dialog_share_layout_ai layout, exposing an llCustom container, a RecyclerView and a
 * title text view. inflate builds the tree from that layout and bind resolves the three ids in
 * turn, returning a holder only when all are found under a ConstraintLayout root.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class DialogShareLayoutAiBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llCustom;

    /**
     * Only the RecyclerView reference is held; adapter and layout manager setup is left to whoever
     * uses the binding.
     */
    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvTitle;

    private DialogShareLayoutAiBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llCustom,
            @NonNull RecyclerView rvList, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.llCustom = llCustom;
        this.rvList = rvList;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShareLayoutAiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShareLayoutAiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With a parent, inflation uses it for layout params only; the explicit addView attaches
        // when asked, and requires parent to be non-null in that case.
        View root = inflater.inflate(R.layout.dialog_share_layout_ai, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShareLayoutAiBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is reported in the exception below.
        int id;
        missingId: {
            // Checked in field order: if rv_list were missing, ll_custom is found first, id
            // becomes R.id.rv_list, and tv_title is never searched.
            id = R.id.ll_custom;
            LinearLayout llCustom = rootView.findViewById(id);
            if (llCustom == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = rootView.findViewById(id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The ConstraintLayout cast happens after the lookups, so a root of another type
            // throws ClassCastException rather than the missing-view exception.
            return new DialogShareLayoutAiBinding((ConstraintLayout) rootView, llCustom, rvList, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
