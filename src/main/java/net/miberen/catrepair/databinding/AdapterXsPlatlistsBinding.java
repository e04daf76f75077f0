/*
 * Holds a ConstraintLayout row and the ImageView inside it, looked up by id. Instances come only
 * from bind, reached directly or through either inflate method, so ivPlat is set once and is never
 * null.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class AdapterXsPlatlistsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivPlat;

    private AdapterXsPlatlistsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPlat) {
        this.rootView = rootView;
        this.ivPlat = ivPlat;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterXsPlatlistsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater has nothing to build layout params from, so the root's own
        // layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterXsPlatlistsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_xs_platlists, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterXsPlatlistsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.iv_plat;
            // findViewById checks the root itself and then its descendants; a view with this id
            // but of another class throws ClassCastException at this assignment rather than
            // reaching the null check.
            ImageView ivPlat = rootView.findViewById(id);
            if (ivPlat == null) {
                break missingId;
            }

            return new AdapterXsPlatlistsBinding((ConstraintLayout) rootView, ivPlat);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
