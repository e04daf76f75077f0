/*
 * Gives typed, null-checked access to the views of the activity_aigl_chatdetail layout, so callers
 * need no repeated lookups. inflate builds the view tree from that layout and passes its root to
 * bind. bind looks up each required child by id in a fixed order. It either builds the binding or
 * throws, naming the first id it could not find. getRoot then hands back the ConstraintLayout that
 * bind received, and bind also works on a view that was inflated elsewhere if its root is a
 * ConstraintLayout.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.CornerImageView;

public final class ActivityAiglChatdetailBinding implements ViewBinding {
    /**
     * Root of the bound tree, kept private and exposed only through getRoot, so callers attach or
     * reuse the whole layout rather than one child.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CornerImageView civImg;

    @NonNull
    public final LinearLayout clClearChat;

    @NonNull
    public final ConstraintLayout clMsg;

    @NonNull
    public final LinearLayout clSetTop;

    @NonNull
    public final ImageView left;

    @NonNull
    public final ImageView rlOperation;

    @NonNull
    public final ConstraintLayout title;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSetTop;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances only come from bind, which has already checked every argument for null
     * before calling it.
     */
    private ActivityAiglChatdetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull CornerImageView civImg, @NonNull LinearLayout clClearChat,
            @NonNull ConstraintLayout clMsg, @NonNull LinearLayout clSetTop,
            @NonNull ImageView left, @NonNull ImageView rlOperation,
            @NonNull ConstraintLayout title, @NonNull TextView tvDesc, @NonNull TextView tvName,
            @NonNull TextView tvSetTop, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.civImg = civImg;
        this.clClearChat = clClearChat;
        this.clMsg = clMsg;
        this.clSetTop = clSetTop;
        this.left = left;
        this.rlOperation = rlOperation;
        this.title = title;
        this.tvDesc = tvDesc;
        this.tvName = tvName;
        this.tvSetTop = tvSetTop;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the XML root's layout attributes have no container to be
     * resolved against; the caller attaches getRoot() itself, for example through setContentView.
     */
    @NonNull
    public static ActivityAiglChatdetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAiglChatdetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater returns the new root instead of parent, while parent, if
        // given, still supplies layout parameters for it; attaching is done below only on request.
        View root = inflater.inflate(R.layout.activity_aigl_chatdetail, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAiglChatdetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // Checks run in a fixed order, so the reported id is the earliest missing one: if both
        // cl_msg and tv_name are absent, the error names cl_msg.
        missingId: {
            id = R.id.civ_img;
            CornerImageView civImg = rootView.findViewById(id);
            if (civImg == null) {
                break missingId;
            }

            id = R.id.cl_clearChat;
            LinearLayout clClearChat = rootView.findViewById(id);
            if (clClearChat == null) {
                break missingId;
            }

            id = R.id.cl_msg;
            ConstraintLayout clMsg = rootView.findViewById(id);
            if (clMsg == null) {
                break missingId;
            }

            id = R.id.cl_setTop;
            LinearLayout clSetTop = rootView.findViewById(id);
            if (clSetTop == null) {
                break missingId;
            }

            id = R.id.left;
            ImageView left = rootView.findViewById(id);
            if (left == null) {
                break missingId;
            }

            id = R.id.rl_operation;
            ImageView rlOperation = rootView.findViewById(id);
            if (rlOperation == null) {
                break missingId;
            }

            id = R.id.title;
            ConstraintLayout title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_setTop;
            TextView tvSetTop = rootView.findViewById(id);
            if (tvSetTop == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the passed view itself to be a ConstraintLayout; any other root
            // fails here with ClassCastException, after every lookup has succeeded.
            return new ActivityAiglChatdetailBinding((ConstraintLayout) rootView, civImg,
                    clClearChat, clMsg, clSetTop, left, rlOperation, title, tvDesc, tvName, tvSetTop,
                    tvTitle);
        }
        // Turns the int id into a readable name of the form package:id/entry for the message; this
        // local shares its name with the block label, which Java keeps in a separate namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
