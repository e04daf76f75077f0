/*
 * Inflates or wraps dialog_normal_layout, a FrameLayout holding a content container, an EditText,
 * a close image, two Buttons and two TextViews, all exposed as public final fields. The inflate
 * overloads differ only in whether a parent is supplied. Both delegate to bind, which resolves the
 * seven ids in order. The first id that cannot be found becomes a NullPointerException carrying
 * its resource name, so any instance that is returned has all seven views set.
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

public final class DialogNormalLayoutBinding implements ViewBinding {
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
     * Private so that the only way to build an instance is through bind's checked lookups.
     */
    private DialogNormalLayoutBinding(@NonNull FrameLayout rootView,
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
    public static DialogNormalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the inflated FrameLayout is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNormalLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding afterwards keeps root as the layout's own
        // FrameLayout. With attachToRoot true, LayoutInflater would return parent instead. A true
        // attachToParent requires parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_normal_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNormalLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // findViewById also matches rootView itself, not just its descendants. The lookup
            // order decides which id is reported: with content and title both missing, the message
            // names content.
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

            // The cast throws ClassCastException when bind is handed a view that is not a
            // FrameLayout.
            return new DialogNormalLayoutBinding((FrameLayout) rootView, content, editNumber,
                    imgClose, message, negativeButton, positiveButton, title);
        }
        // Only a break reaches here, leaving id as the failed lookup; getResourceName turns it
        // into a readable package:type/name string.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
