/*
 * Inflates or wraps dialog_normal_layout_new and exposes the same seven child ids, with the same
 * view types, as DialogNormalLayoutBinding, under a FrameLayout root. Both inflate overloads hand
 * the inflated root to bind. bind resolves the children one id at a time and stops at the first
 * missing one, throwing a NullPointerException named after it. A returned instance always has
 * every field non-null; a caller can switch layouts by picking this class or the other one.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class DialogNormalLayoutNewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final EditText editNumber;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final TextView message;

    @NonNull
    public final Button negativeButton;

    @NonNull
    public final Button positiveButton;

    @NonNull
    public final TextView title;

    /**
     * Reached only from bind after all seven lookups succeed.
     */
    private DialogNormalLayoutNewBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout content, @NonNull EditText editNumber,
            @NonNull ImageView imgClose, @NonNull TextView message, @NonNull Button negativeButton,
            @NonNull Button positiveButton, @NonNull TextView title) {
        this.rootView = rootView;
        this.content = content;
        this.editNumber = editNumber;
        this.imgClose = imgClose;
        this.message = message;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNormalLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNormalLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so that root is the inflated FrameLayout rather than the
        // parent. Attaching is then done with addView, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_normal_layout_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNormalLayoutNewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Checks proceed content, edit_number, img_close, message, negativeButton,
            // positiveButton, title. If several are absent, only the earliest in that order is
            // reported.
            id = R.id.content;
            LinearLayout content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.edit_number;
            EditText editNumber = rootView.findViewById(id);
            if (editNumber == null) {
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

            id = R.id.negativeButton;
            Button negativeButton = rootView.findViewById(id);
            if (negativeButton == null) {
                break missingId;
            }

            id = R.id.positiveButton;
            Button positiveButton = rootView.findViewById(id);
            if (positiveButton == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a FrameLayout.
            return new DialogNormalLayoutNewBinding((FrameLayout) rootView, content, editNumber,
                    imgClose, message, negativeButton, positiveButton, title);
        }
        // id holds the lookup that failed, because each step assigns id before searching.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
