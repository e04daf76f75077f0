/*
 * Holds the root RelativeLayout of fragment_xs_hprc_item and four of its children, found by id.
 * Either inflate overload inflates the layout and passes its root to bind. bind looks up the four
 * ids in order and builds the binding only when all are present; otherwise it throws with the name
 * of the first missing id. The Rm binding in this package looks up the same four ids from a
 * different layout.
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

public final class FragmentXsHprcItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as CornerImageView, the app's own class, so the view under
   * id_index_gallery_item_image must be that class or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final CornerImageView idIndexGalleryItemImage;

  @NonNull
  public final TextView idIndexGalleryItemText;

  @NonNull
  public final TextView idIndexGalleryItemTime;

  @NonNull
  public final TextView textPf;

  private FragmentXsHprcItemBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentXsHprcItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXsHprcItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching below, not in inflate, keeps the returned
    // view the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_xs_hprc_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXsHprcItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // Ids are tried image, text, time, then text_pf; a layout missing both time and text_pf
    // reports only time.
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

      // The root is cast to RelativeLayout only after all four lookups succeed.
      return new FragmentXsHprcItemBinding((RelativeLayout) rootView, idIndexGalleryItemImage,
          idIndexGalleryItemText, idIndexGalleryItemTime, textPf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
