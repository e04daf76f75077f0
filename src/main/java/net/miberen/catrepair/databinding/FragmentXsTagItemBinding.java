/*
 * Binds fragment_xs_tag_item, a RelativeLayout root holding one TextView under
 * id_index_gallery_item_image. Both inflate overloads reach bind, which throws
 * NullPointerException naming that id when the view is absent.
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

public final class FragmentXsTagItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field shares the id that the ImgPt and Pt bindings read as an ImageView, yet it is a
   * TextView, so the layout must put a TextView under it.
   */
  @NonNull
  public final TextView idIndexGalleryItemImage;

  private FragmentXsTagItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView idIndexGalleryItemImage) {
    this.rootView = rootView;
    this.idIndexGalleryItemImage = idIndexGalleryItemImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXsTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXsTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root, which is what bind casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_xs_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXsTagItemBinding bind(@NonNull View rootView) {
    int id = R.id.id_index_gallery_item_image;
    TextView idIndexGalleryItemImage = rootView.findViewById(id);
    if (idIndexGalleryItemImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root cast runs only after the lookup, so a missing child is reported before a wrong root
    // type.
    return new FragmentXsTagItemBinding((RelativeLayout) rootView, idIndexGalleryItemImage);
  }
}
