/*
 * Binds the dialog_ai_input layout: its ConstraintLayout root, which doubles as clLayout, plus an
 * EditText, two ImageViews and a TextView. inflate creates the views and forwards them to bind.
 * bind finds the four children by id and throws, naming the first one absent; the holder is built
 * only when all four are present.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class DialogAiInputBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clLayout;

    @NonNull
    public final EditText edInput;

    @NonNull
    public final ImageView ivInputLogo;

    @NonNull
    public final ImageView ivMicrophone;

    @NonNull
    public final TextView tvSend;

    private DialogAiInputBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clLayout, @NonNull EditText edInput,
            @NonNull ImageView ivInputLogo, @NonNull ImageView ivMicrophone,
            @NonNull TextView tvSend) {
        this.rootView = rootView;
        this.clLayout = clLayout;
        this.edInput = edInput;
        this.ivInputLogo = ivInputLogo;
        this.ivMicrophone = ivMicrophone;
        this.tvSend = tvSend;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAiInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAiInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root that bind expects; attaching,
        // when requested, happens on the next lines and needs parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_ai_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAiInputBinding bind(@NonNull View rootView) {
        // clLayout is not looked up: the root is cast and reused, so a root of another type throws
        // ClassCastException before any child lookup.
        ConstraintLayout rootView2 = (ConstraintLayout) rootView;
        int id;
        missingId: {
            // findViewById searches the root and its descendants; the first missing id in the
            // order ed_input, iv_inputLogo, iv_microphone, tv_send is the one reported.
            id = R.id.ed_input;
            EditText edInput = rootView.findViewById(id);
            if (edInput == null) {
                break missingId;
            }

            id = R.id.iv_inputLogo;
            ImageView ivInputLogo = rootView.findViewById(id);
            if (ivInputLogo == null) {
                break missingId;
            }

            id = R.id.iv_microphone;
            ImageView ivMicrophone = rootView.findViewById(id);
            if (ivMicrophone == null) {
                break missingId;
            }

            id = R.id.tv_send;
            TextView tvSend = rootView.findViewById(id);
            if (tvSend == null) {
                break missingId;
            }

            // rootView is passed twice: once as the root and once, through rootView2, as clLayout.
            return new DialogAiInputBinding((ConstraintLayout) rootView, rootView2, edInput,
                    ivInputLogo, ivMicrophone, tvSend);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
