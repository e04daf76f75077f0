/*
 * Gives typed access to the dialog_directsend layout, whose FrameLayout root contains a
 * RelativeLayout, an ImageView, a TextView and two LinearLayouts. Both inflate overloads inflate
 * the layout and hand the root to bind. bind resolves the five ids in order and either returns a
 * holder with all of them or throws a NullPointerException naming the first one missing.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class DialogDirectsendBinding implements ViewBinding {
    /**
     * getRoot returns this field typed as FrameLayout, the layout's root type.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RelativeLayout content;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final TextView message;

    @NonNull
    public final LinearLayout negativeButton;

    @NonNull
    public final LinearLayout positiveButton;

    private DialogDirectsendBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout content,
            @NonNull ImageView imgClose, @NonNull TextView message,
            @NonNull LinearLayout negativeButton, @NonNull LinearLayout positiveButton) {
        this.rootView = rootView;
        this.content = content;
        this.imgClose = imgClose;
        this.message = message;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDirectsendBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so nothing is attached and the root is built without layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDirectsendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the layout root, which bind needs; when
        // attachToParent is true, the root is added on the next line, so parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.dialog_directsend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDirectsendBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.content;
            RelativeLayout content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.img_close;
            ImageView imgClose = rootView.findViewById(id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = rootView.findViewById(id);
            if (message == null) {
                break missingId;
            }

            // negativeButton and positiveButton are LinearLayouts, so these ids must point at
            // LinearLayout views; a view of another type under either id makes the assignment fail
            // with ClassCastException.
            id = R.id.negativeButton;
            LinearLayout negativeButton = rootView.findViewById(id);
            if (negativeButton == null) {
                break missingId;
            }

            id = R.id.positiveButton;
            LinearLayout positiveButton = rootView.findViewById(id);
            if (positiveButton == null) {
                break missingId;
            }

            return new DialogDirectsendBinding((FrameLayout) rootView, content, imgClose, message,
                    negativeButton, positiveButton);
        }
        // Reached only through a break, with id set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
