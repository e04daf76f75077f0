/*
 * Binds fragment_xs_img_pt_item, a RelativeLayout root with one ImageView found under
 * id_index_gallery_item_image. Both inflate overloads end in bind, which needs no labeled block
 * because a single lookup can throw at once.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class FragmentXsImgPtItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a plain ImageView, whereas the Hprc and Rm bindings read the same id as a
   * CornerImageView.
   */
  @NonNull
  public final ImageView idIndexGalleryItemImage;

  private FragmentXsImgPtItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView idIndexGalleryItemImage) {
    this.rootView = rootView;
    this.idIndexGalleryItemImage = idIndexGalleryItemImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXsImgPtItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXsImgPtItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attachment happens below so bind gets the
    // layout root.
    View root = inflater.inflate(R.layout.fragment_xs_img_pt_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXsImgPtItemBinding bind(@NonNull View rootView) {
    int id = R.id.id_index_gallery_item_image;
    ImageView idIndexGalleryItemImage = rootView.findViewById(id);
    if (idIndexGalleryItemImage == null) {
      // The message names the resource in package:type/entry form, ending in
      // id/id_index_gallery_item_image.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new FragmentXsImgPtItemBinding((RelativeLayout) rootView, idIndexGalleryItemImage);
  }
}
