/*
 * Binds the view_horsview_pt layout under a RelativeLayout root and exposes two TextViews found by
 * ID. inflate builds the tree and hands the root to bind. bind checks both lookups before building
 * the binding and throws with the resource name of the first missing one.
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

public final class ViewHorsviewPtBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the view found under id_index_gallery_item_image, which must be a TextView. A view of
   * another class with that ID makes bind throw ClassCastException.
   */
  @NonNull
  public final TextView idIndexGalleryItemImage;

  @NonNull
  public final TextView tvSpecial;

  private ViewHorsviewPtBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView idIndexGalleryItemImage, @NonNull TextView tvSpecial) {
    this.rootView = rootView;
    this.idIndexGalleryItemImage = idIndexGalleryItemImage;
    this.tvSpecial = tvSpecial;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHorsviewPtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHorsviewPtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here. Attaching is done by addView
    // when attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.view_horsview_pt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHorsviewPtBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id_index_gallery_item_image is checked before tv_special. When both are missing, the
    // exception names id_index_gallery_item_image.
    missingId: {
      id = R.id.id_index_gallery_item_image;
      TextView idIndexGalleryItemImage = rootView.findViewById(id);
      if (idIndexGalleryItemImage == null) {
        break missingId;
      }

      id = R.id.tv_special;
      TextView tvSpecial = rootView.findViewById(id);
      if (tvSpecial == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. The two TextViews may be nested at any depth, since
      // findViewById searches the whole subtree rather than only direct children.
      return new ViewHorsviewPtBinding((RelativeLayout) rootView, idIndexGalleryItemImage,
          tvSpecial);
    }
    // id holds the ID that broke the block, and getResourceName expands it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
