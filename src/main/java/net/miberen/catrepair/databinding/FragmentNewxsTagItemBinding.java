/*
 * Wraps the fragment_newxs_tag_item layout: a RelativeLayout root with one required TextView.
 * Every inflate path ends in bind, which either returns a holder of both references or throws
 * NullPointerException naming the absent id.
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

public final class FragmentNewxsTagItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A TextView found under R.id.id_index_gallery_item_image; the field name does not reflect its
   * type.
   */
  @NonNull
  public final TextView idIndexGalleryItemImage;

  private FragmentNewxsTagItemBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentNewxsTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewxsTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here. The root joins parent through addView
    // only if attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_newxs_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewxsTagItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.id_index_gallery_item_image;
      TextView idIndexGalleryItemImage = rootView.findViewById(id);
      if (idIndexGalleryItemImage == null) {
        break missingId;
      }

      // Reached only after the TextView lookup succeeds, so a root that is not a RelativeLayout
      // fails with ClassCastException at this cast.
      return new FragmentNewxsTagItemBinding((RelativeLayout) rootView, idIndexGalleryItemImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
