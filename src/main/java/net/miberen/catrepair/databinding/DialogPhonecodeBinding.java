/*
 * Inflates or wraps dialog_phonecode, whose ConstraintLayout root holds an inner ConstraintLayout,
 * an EditText, a close image and six TextViews. These nine children are exposed as public final
 * fields. Both inflate overloads end in bind, which resolves the nine ids one after another. The
 * first that returns null aborts with a NullPointerException naming its resource. A returned
 * instance therefore holds nine non-null views plus the root.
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

public final class DialogPhonecodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clCodeNum;

    @NonNull
    public final EditText edInputCode;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView phoneNum;

    @NonNull
    public final TextView tvCodeTitle;

    @NonNull
    public final TextView tvCodeType;

    @NonNull
    public final TextView tvSend;

    @NonNull
    public final TextView tvSure;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind calls this, once every one of the nine lookups has produced a view.
     */
    private DialogPhonecodeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clCodeNum, @NonNull EditText edInputCode,
            @NonNull ImageView ivClose, @NonNull TextView phoneNum, @NonNull TextView tvCodeTitle,
            @NonNull TextView tvCodeType, @NonNull TextView tvSend, @NonNull TextView tvSure,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clCodeNum = clCodeNum;
        this.edInputCode = edInputCode;
        this.ivClose = ivClose;
        this.phoneNum = phoneNum;
        this.tvCodeTitle = tvCodeTitle;
        this.tvCodeType = tvCodeType;
        this.tvSend = tvSend;
        this.tvSure = tvSure;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPhonecodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root is created unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPhonecodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view the layout's own
        // ConstraintLayout, which bind casts; true would return parent. A true attachToParent then
        // requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.dialog_phonecode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPhonecodeBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Order matters only for error reporting: if cl_codeNum and tv_sure are both absent,
            // the message names cl_codeNum.
            id = R.id.cl_codeNum;
            ConstraintLayout clCodeNum = rootView.findViewById(id);
            if (clCodeNum == null) {
                break missingId;
            }

            id = R.id.ed_inputCode;
            EditText edInputCode = rootView.findViewById(id);
            if (edInputCode == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.phoneNum;
            TextView phoneNum = rootView.findViewById(id);
            if (phoneNum == null) {
                break missingId;
            }

            id = R.id.tv_codeTitle;
            TextView tvCodeTitle = rootView.findViewById(id);
            if (tvCodeTitle == null) {
                break missingId;
            }

            id = R.id.tv_codeType;
            TextView tvCodeType = rootView.findViewById(id);
            if (tvCodeType == null) {
                break missingId;
            }

            id = R.id.tv_send;
            TextView tvSend = rootView.findViewById(id);
            if (tvSend == null) {
                break missingId;
            }

            id = R.id.tv_sure;
            TextView tvSure = rootView.findViewById(id);
            if (tvSure == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a ConstraintLayout, even with all nine
            // children present.
            return new DialogPhonecodeBinding((ConstraintLayout) rootView, clCodeNum, edInputCode,
                    ivClose, phoneNum, tvCodeTitle, tvCodeType, tvSend, tvSure, tvTitle);
        }
        // Reached only by a break, so id is the one that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
