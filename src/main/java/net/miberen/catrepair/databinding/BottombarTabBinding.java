/*
 * Binds the bottom bar tab layout, rooted in a ConstraintLayout, to six typed child views,
 * including a CornerImageView and a nested ConstraintLayout. Both inflate methods inflate the
 * layout and hand its root to bind. bind looks up each child in alphabetical id order and throws
 * at the first absent one, so a returned holder always has all six fields set.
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
import net.miberen.catrepair.view.CornerImageView;

public final class BottombarTabBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CornerImageView civHeader;

    /**
     * A ConstraintLayout found by cl_header. It is exposed publicly, while the root is reached
     * only through getRoot.
     */
    @NonNull
    public final ConstraintLayout clHeader;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView ivImgCircle;

    @NonNull
    public final ImageView ivSendMsg;

    @NonNull
    public final TextView name;

    /**
     * Private; bind calls it with the views in the same order it looked them up.
     */
    private BottombarTabBinding(@NonNull ConstraintLayout rootView,
            @NonNull CornerImageView civHeader, @NonNull ConstraintLayout clHeader,
            @NonNull ImageView image, @NonNull ImageView ivImgCircle, @NonNull ImageView ivSendMsg,
            @NonNull TextView name) {
        this.rootView = rootView;
        this.civHeader = civHeader;
        this.clHeader = clHeader;
        this.image = image;
        this.ivImgCircle = ivImgCircle;
        this.ivSendMsg = ivSendMsg;
        this.name = name;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottombarTabBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes yield no layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottombarTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done below rather than by the inflater, so root is the inflated tab and
        // not the parent. A true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.bottombar_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottombarTabBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.civ_header;
            // A view under civ_header that is not a CornerImageView throws ClassCastException
            // here, before the null check.
            CornerImageView civHeader = rootView.findViewById(id);
            if (civHeader == null) {
                break missingId;
            }

            id = R.id.cl_header;
            ConstraintLayout clHeader = rootView.findViewById(id);
            if (clHeader == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.iv_imgCircle;
            ImageView ivImgCircle = rootView.findViewById(id);
            if (ivImgCircle == null) {
                break missingId;
            }

            id = R.id.iv_sendMsg;
            ImageView ivSendMsg = rootView.findViewById(id);
            // If iv_sendMsg and name are both absent, the break happens here with id ==
            // R.id.iv_sendMsg, and the message names that id.
            if (ivSendMsg == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new BottombarTabBinding((ConstraintLayout) rootView, civHeader, clHeader, image,
                    ivImgCircle, ivSendMsg, name);
        }
        // getResourceName turns the id into its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
