/*
 * Binds the custom_toast layout, a RelativeLayout root holding one TextView named text. inflate
 * creates the tree and passes it to bind. bind checks that the text view exists and returns a
 * holder in which customToastContainer and the root are the same RelativeLayout.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class CustomToastBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout customToastContainer;

    @NonNull
    public final TextView text;

    private CustomToastBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout customToastContainer, @NonNull TextView text) {
        this.rootView = rootView;
        this.customToastContainer = customToastContainer;
        this.text = text;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomToastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the returned view the layout's root rather than parent; parent only
        // supplies layout params until the optional add below.
        View root = inflater.inflate(R.layout.custom_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomToastBinding bind(@NonNull View rootView) {
        // The root is cast before any lookup, so a root of another type fails with
        // ClassCastException rather than the missing-view error; rootView2 later fills
        // customToastContainer.
        RelativeLayout rootView2 = (RelativeLayout) rootView;
        int id;
        missingId: {
            id = R.id.text;
            TextView text = rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            return new CustomToastBinding((RelativeLayout) rootView, rootView2, text);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
