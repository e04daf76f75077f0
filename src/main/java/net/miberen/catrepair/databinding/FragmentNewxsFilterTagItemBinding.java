/*
 * Wraps the fragment_newxs_filter_tag_item layout, whose RelativeLayout root holds one required
 * TextView. The inflate overloads feed bind, which finds that TextView by id and either wraps root
 * and view in a new instance or throws naming the absent id.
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

public final class FragmentNewxsFilterTagItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed TextView whatever its name; bind looks it up under R.id.id_index_gallery_item_image.
   */
  @NonNull
  public final TextView idIndexGalleryItemImage;

  private FragmentNewxsFilterTagItemBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentNewxsFilterTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewxsFilterTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives the root parent's layout params but keeps it
    // detached until the optional addView. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_newxs_filter_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewxsFilterTagItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.id_index_gallery_item_image;
      TextView idIndexGalleryItemImage = rootView.findViewById(id);
      if (idIndexGalleryItemImage == null) {
        break missingId;
      }

      // The cast happens only after the lookup succeeds, so a root that is not a RelativeLayout
      // throws ClassCastException here rather than the missing-view error.
      return new FragmentNewxsFilterTagItemBinding((RelativeLayout) rootView,
          idIndexGalleryItemImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
