/*
 * Holds typed references to the eight named views of the dialog_ai_awaken layout: two nested
 * ConstraintLayouts, four ImageViews and two TextViews, under a ConstraintLayout root. inflate
 * produces the view tree and hands its root to bind. bind resolves each id in a fixed order and
 * either constructs the holder with all of them or throws, naming the first id not found. All
 * fields are final, so a binding stays tied to the view tree it was built from.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class DialogAiAwakenBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clAllbg;

    @NonNull
    public final ConstraintLayout clStop;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ImageView ivPackup;

    @NonNull
    public final ImageView ivStop;

    @NonNull
    public final ImageView ivVoice;

    @NonNull
    public final TextView tvMsg;

    @NonNull
    public final TextView tvStop;

    private DialogAiAwakenBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clAllbg, @NonNull ConstraintLayout clStop,
            @NonNull ImageView ivImage, @NonNull ImageView ivPackup, @NonNull ImageView ivStop,
            @NonNull ImageView ivVoice, @NonNull TextView tvMsg, @NonNull TextView tvStop) {
        this.rootView = rootView;
        this.clAllbg = clAllbg;
        this.clStop = clStop;
        this.ivImage = ivImage;
        this.ivPackup = ivPackup;
        this.ivStop = ivStop;
        this.ivVoice = ivVoice;
        this.tvMsg = tvMsg;
        this.tvStop = tvStop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAiAwakenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAiAwakenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the call returns this layout's root, not parent; parent only
        // provides layout params. A true attachToParent then adds the view and needs parent to be
        // non-null.
        View root = inflater.inflate(R.layout.dialog_ai_awaken, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAiAwakenBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be named in the error.
        int id;
        missingId: {
            // Lookups run in this order; if, for example, both cl_stop and tv_msg are absent,
            // cl_stop is reached first and is the id reported.
            id = R.id.cl_allbg;
            ConstraintLayout clAllbg = rootView.findViewById(id);
            if (clAllbg == null) {
                break missingId;
            }

            id = R.id.cl_stop;
            ConstraintLayout clStop = rootView.findViewById(id);
            if (clStop == null) {
                break missingId;
            }

            id = R.id.iv_image;
            ImageView ivImage = rootView.findViewById(id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.iv_packup;
            ImageView ivPackup = rootView.findViewById(id);
            if (ivPackup == null) {
                break missingId;
            }

            id = R.id.iv_stop;
            ImageView ivStop = rootView.findViewById(id);
            if (ivStop == null) {
                break missingId;
            }

            id = R.id.iv_voice;
            ImageView ivVoice = rootView.findViewById(id);
            if (ivVoice == null) {
                break missingId;
            }

            id = R.id.tv_msg;
            TextView tvMsg = rootView.findViewById(id);
            if (tvMsg == null) {
                break missingId;
            }

            id = R.id.tv_stop;
            TextView tvStop = rootView.findViewById(id);
            if (tvStop == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new DialogAiAwakenBinding((ConstraintLayout) rootView, clAllbg, clStop, ivImage,
                    ivPackup, ivStop, ivVoice, tvMsg, tvStop);
        }
        // id holds the last id tried, the one whose lookup returned null; getResourceName yields
        // its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
