/*
 * Binds the fragment_zx_hot_item layout: a RelativeLayout root holding a CornerImageView and three
 * TextViews, each looked up by id in bind and kept in public final fields. inflate creates the
 * tree from the resource and delegates to bind, so both entry points apply the same checks. The
 * result is either a binding with all four children or a NullPointerException naming the first one
 * missing.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.CornerImageView;

public final class FragmentZxHotItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * findViewById is generic and returns this without an explicit cast, so the view at
     * id_index_gallery_item_image must be a CornerImageView or subclass, or the assignment in bind
     * throws ClassCastException at runtime.
     */
    @NonNull
    public final CornerImageView idIndexGalleryItemImage;

    @NonNull
    public final TextView idIndexGalleryItemText;

    @NonNull
    public final TextView idIndexGalleryItemTime;

    @NonNull
    public final TextView textPf;

    private FragmentZxHotItemBinding(@NonNull RelativeLayout rootView,
            @NonNull CornerImageView idIndexGalleryItemImage, @NonNull TextView idIndexGalleryItemText,
            @NonNull TextView idIndexGalleryItemTime, @NonNull TextView textPf) {
        this.rootView = rootView;
        this.idIndexGalleryItemImage = idIndexGalleryItemImage;
        this.idIndexGalleryItemText = idIndexGalleryItemText;
        this.idIndexGalleryItemTime = idIndexGalleryItemTime;
        this.textPf = textPf;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentZxHotItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentZxHotItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_zx_hot_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentZxHotItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order image, text, time, text_pf; if both time and text_pf are
        // missing, the message names only id_index_gallery_item_time because the break happens
        // there.
        missingId: {
            id = R.id.id_index_gallery_item_image;
            CornerImageView idIndexGalleryItemImage = rootView.findViewById(id);
            if (idIndexGalleryItemImage == null) {
                break missingId;
            }

            id = R.id.id_index_gallery_item_text;
            TextView idIndexGalleryItemText = rootView.findViewById(id);
            if (idIndexGalleryItemText == null) {
                break missingId;
            }

            id = R.id.id_index_gallery_item_time;
            TextView idIndexGalleryItemTime = rootView.findViewById(id);
            if (idIndexGalleryItemTime == null) {
                break missingId;
            }

            id = R.id.text_pf;
            TextView textPf = rootView.findViewById(id);
            if (textPf == null) {
                break missingId;
            }

            // The root cast is the last step, so a missing child is reported before a root of the
            // wrong type would be.
            return new FragmentZxHotItemBinding((RelativeLayout) rootView, idIndexGalleryItemImage,
                    idIndexGalleryItemText, idIndexGalleryItemTime, textPf);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
