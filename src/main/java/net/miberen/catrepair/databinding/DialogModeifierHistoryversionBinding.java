/*
 * Inflates or wraps the dialog_modeifier_historyversion layout, whose root is a RelativeLayout,
 * and exposes its ImageView and RecyclerView children as fields. Both inflate overloads pass
 * through bind, which finds the two ids in order. If either is missing, bind throws a
 * NullPointerException that names its resource, so a returned instance never holds null views.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class DialogModeifierHistoryversionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView left;

    @NonNull
    public final RecyclerView rvList;

    private DialogModeifierHistoryversionBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView left, @NonNull RecyclerView rvList) {
        this.rootView = rootView;
        this.left = left;
        this.rvList = rvList;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogModeifierHistoryversionBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogModeifierHistoryversionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root, not parent.
        // attachToParent true then adds it by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_modeifier_historyversion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogModeifierHistoryversionBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // If both left and rv_list are missing, only left is reported, since the search stops
            // at the first null.
            id = R.id.left;
            ImageView left = rootView.findViewById(id);
            if (left == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = rootView.findViewById(id);
            if (rvList == null) {
                break missingId;
            }

            // Fails with ClassCastException if rootView is not a RelativeLayout.
            return new DialogModeifierHistoryversionBinding((RelativeLayout) rootView, left, rvList);
        }
        // id here is the id whose lookup broke out of the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
