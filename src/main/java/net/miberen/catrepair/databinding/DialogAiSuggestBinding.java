/*
 * Wraps the dialog_ai_suggest layout in a holder with seven typed views: a nested
 * ConstraintLayout, an EditText, a RecyclerView and four TextViews, below a ConstraintLayout root.
 * inflate turns the layout resource into views and forwards the root to bind. bind fetches each id
 * in turn and builds the holder only if none is missing. A missing view aborts with a
 * NullPointerException carrying the resource name of the first id not found.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class DialogAiSuggestBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clCheckbox;

    @NonNull
    public final EditText edInput;

    @NonNull
    public final RecyclerView recyType;

    @NonNull
    public final TextView tvAiTitle;

    @NonNull
    public final TextView tvAnswer;

    @NonNull
    public final TextView tvSend;

    @NonNull
    public final TextView tvTitle;

    private DialogAiSuggestBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clCheckbox, @NonNull EditText edInput,
            @NonNull RecyclerView recyType, @NonNull TextView tvAiTitle,
            @NonNull TextView tvAnswer, @NonNull TextView tvSend, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clCheckbox = clCheckbox;
        this.edInput = edInput;
        this.recyType = recyType;
        this.tvAiTitle = tvAiTitle;
        this.tvAnswer = tvAnswer;
        this.tvSend = tvSend;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAiSuggestBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, leaving the caller to add the returned root
        // wherever it is needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAiSuggestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns this layout's root rather than parent, and
        // that root is the view bind must receive.
        View root = inflater.inflate(R.layout.dialog_ai_suggest, parent, false);
        // This is the manual attach step; callers passing true must also pass a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAiSuggestBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be named in the error.
        int id;
        missingId: {
            // Order matters for error reporting: cl_checkbox is tried first, so a layout missing
            // both it and tv_send reports cl_checkbox.
            id = R.id.cl_checkbox;
            ConstraintLayout clCheckbox = rootView.findViewById(id);
            if (clCheckbox == null) {
                break missingId;
            }

            id = R.id.ed_input;
            EditText edInput = rootView.findViewById(id);
            if (edInput == null) {
                break missingId;
            }

            id = R.id.recy_type;
            RecyclerView recyType = rootView.findViewById(id);
            if (recyType == null) {
                break missingId;
            }

            id = R.id.tv_aiTitle;
            TextView tvAiTitle = rootView.findViewById(id);
            if (tvAiTitle == null) {
                break missingId;
            }

            id = R.id.tv_answer;
            TextView tvAnswer = rootView.findViewById(id);
            if (tvAnswer == null) {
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

            // Reached only after all seven lookups return non-null views; the cast requires the
            // root to be a ConstraintLayout.
            return new DialogAiSuggestBinding((ConstraintLayout) rootView, clCheckbox, edInput,
                    recyType, tvAiTitle, tvAnswer, tvSend, tvTitle);
        }
        // id still holds the value whose lookup failed, which getResourceName maps to its resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
