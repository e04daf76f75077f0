/*
 * Inflates or wraps the dialog_logincode layout and hands back its root ConstraintLayout plus six
 * child views, found by id, as public final fields. Both inflate overloads end in bind. bind looks
 * each id up under the given root in a fixed order and, on the first null, throws a
 * NullPointerException naming that id's resource. A caller holding an instance can therefore use
 * every field without null checks. The private constructor means instances come only from bind.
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
import net.miberen.catrepair.view.AuthCodeInputView;

public final class DialogLogincodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AuthCodeInputView acivVerificodePhone;

    @NonNull
    public final ConstraintLayout clCodeNum;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvPhoneMsg;

    @NonNull
    public final TextView tvSend;

    @NonNull
    public final TextView tvTitle;

    /**
     * Called only from bind, after every lookup has returned non-null, so no argument arrives
     * null.
     */
    private DialogLogincodeBinding(@NonNull ConstraintLayout rootView,
            @NonNull AuthCodeInputView acivVerificodePhone, @NonNull ConstraintLayout clCodeNum,
            @NonNull ImageView ivClose, @NonNull TextView tvPhoneMsg, @NonNull TextView tvSend,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.acivVerificodePhone = acivVerificodePhone;
        this.clCodeNum = clCodeNum;
        this.ivClose = ivClose;
        this.tvPhoneMsg = tvPhoneMsg;
        this.tvSend = tvSend;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLogincodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is left unattached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLogincodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here because LayoutInflater would otherwise return the
        // parent rather than the layout's own root, which bind needs to cast. When attachToParent
        // is true, parent must be non-null for the addView call.
        View root = inflater.inflate(R.layout.dialog_logincode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLogincodeBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run in this order, so if both this id and tv_title are absent, the exception
            // names aciv_verificode_phone, the first one tried.
            id = R.id.aciv_verificode_phone;
            AuthCodeInputView acivVerificodePhone = rootView.findViewById(id);
            if (acivVerificodePhone == null) {
                break missingId;
            }

            id = R.id.cl_codeNum;
            ConstraintLayout clCodeNum = rootView.findViewById(id);
            if (clCodeNum == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_phoneMsg;
            TextView tvPhoneMsg = rootView.findViewById(id);
            if (tvPhoneMsg == null) {
                break missingId;
            }

            id = R.id.tv_send;
            TextView tvSend = rootView.findViewById(id);
            if (tvSend == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view given to bind is not a
            // ConstraintLayout, even when all six children were found.
            return new DialogLogincodeBinding((ConstraintLayout) rootView, acivVerificodePhone,
                    clCodeNum, ivClose, tvPhoneMsg, tvSend, tvTitle);
        }
        // Reached only through a break, so id still holds the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
