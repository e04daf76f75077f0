/*
 * Binds the dialog_scorelottery_records layout: a title, a close image, a RecyclerView list and an
 * empty-state group made of llEmpty, nocommentImg and nocommentText. Inflation and direct binding
 * both end in bind, which resolves six ids in a fixed sequence and builds the holder only when
 * every one is found. The fields are final and assigned once, so a binding always refers to the
 * same tree it was built from; showing the list or the empty group is left to callers through
 * these references.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class DialogScorelotteryRecordsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgClose;

    /**
     * Found by searching the whole tree under the root, as with every field here, so how deeply a
     * view is nested in the layout does not matter to bind.
     */
    @NonNull
    public final RelativeLayout llEmpty;

    @NonNull
    public final ImageView nocommentImg;

    @NonNull
    public final TextView nocommentText;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView title;

    private DialogScorelotteryRecordsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgClose,
            @NonNull RelativeLayout llEmpty, @NonNull ImageView nocommentImg, @NonNull TextView nocommentText,
            @NonNull RecyclerView rvList, @NonNull TextView title) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.llEmpty = llEmpty;
        this.nocommentImg = nocommentImg;
        this.nocommentText = nocommentText;
        this.rvList = rvList;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogScorelotteryRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogScorelotteryRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent but not attaching lets the root take layout params sized for
        // parent; attachToParent set to true then adds it, and a null parent in that case fails at
        // addView.
        View root = inflater.inflate(R.layout.dialog_scorelottery_records, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogScorelotteryRecordsBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is reported in the exception below.
        int id;
        missingId: {
            // Six lookups in this order; a layout lacking rv_list passes the first four checks,
            // breaks with id set to R.id.rv_list, and never reaches title.
            id = R.id.img_close;
            ImageView imgClose = rootView.findViewById(id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.ll_empty;
            RelativeLayout llEmpty = rootView.findViewById(id);
            if (llEmpty == null) {
                break missingId;
            }

            id = R.id.nocomment_img;
            ImageView nocommentImg = rootView.findViewById(id);
            if (nocommentImg == null) {
                break missingId;
            }

            id = R.id.nocomment_text;
            TextView nocommentText = rootView.findViewById(id);
            if (nocommentText == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = rootView.findViewById(id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout; otherwise this cast throws
            // ClassCastException even though all six children were found.
            return new DialogScorelotteryRecordsBinding((ConstraintLayout) rootView, imgClose, llEmpty, nocommentImg,
                    nocommentText, rvList, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
