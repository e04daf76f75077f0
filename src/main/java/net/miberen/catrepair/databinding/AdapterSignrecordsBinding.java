/*
 * Binds the adapter_signrecords layout's ConstraintLayout root and four TextViews to typed fields.
 * inflate produces the tree, and bind resolves tv_code, tv_copy, tv_name and tv_time in that
 * order. It returns a holder only when all four exist and otherwise throws with the first missing
 * id.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class AdapterSignrecordsBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView tvCode;

    public final TextView tvCopy;

    public final TextView tvName;

    public final TextView tvTime;

    private AdapterSignrecordsBinding(ConstraintLayout rootView, TextView tvCode, TextView tvCopy,
            TextView tvName, TextView tvTime) {
        this.rootView = rootView;
        this.tvCode = tvCode;
        this.tvCopy = tvCopy;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterSignrecordsBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached, so callers must attach getRoot themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterSignrecordsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done separately so that bind always receives the inflated root itself
        // rather than the parent. If attachToParent is true, parent must be non-null for the
        // addView call.
        View root = inflater.inflate(R.layout.adapter_signrecords, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterSignrecordsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Only absence is checked here. A view with the right id but a different type fails at its
        // assignment with a ClassCastException and never reaches the missing-id message.
        missingId: {
            id = R.id.tv_code;
            TextView tvCode = rootView.findViewById(id);
            if (tvCode == null) {
                break missingId;
            }

            id = R.id.tv_copy;
            TextView tvCopy = rootView.findViewById(id);
            if (tvCopy == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // The root cast needs the layout's top element to be a ConstraintLayout, and the four
            // TextViews follow the constructor's parameter order.
            return new AdapterSignrecordsBinding((ConstraintLayout) rootView, tvCode, tvCopy,
                    tvName, tvTime);
        }
        // Reached only through a break. For example, if only tv_time is missing, the three earlier
        // lookups succeed and the message names tv_time's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
