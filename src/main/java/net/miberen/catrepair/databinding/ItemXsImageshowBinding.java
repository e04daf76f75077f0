/*
 * Binds the item_xs_imageshow layout, a ConstraintLayout root holding a single CornerImageView.
 * bind looks that view up by id and throws naming civ_show if it is absent; both inflate overloads
 * end in bind.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.CornerImageView;

public final class ItemXsImageshowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CornerImageView civShow;

  private ItemXsImageshowBinding(@NonNull ConstraintLayout rootView,
      @NonNull CornerImageView civShow) {
    this.rootView = rootView;
    this.civShow = civShow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemXsImageshowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemXsImageshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root, which bind casts to
    // ConstraintLayout; addView below requires a non-null parent when attaching.
    View root = inflater.inflate(R.layout.item_xs_imageshow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXsImageshowBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out and its id is reported.
    int id;
    missingId: {
      id = R.id.civ_show;
      // The found view is cast to CornerImageView on assignment, so a view of another type with
      // this id throws a ClassCastException instead of breaking out.
      CornerImageView civShow = rootView.findViewById(R.id.civ_show);
      if (civShow == null) {
        break missingId;
      }

      return new ItemXsImageshowBinding((ConstraintLayout) rootView, civShow);
    }
    // civ_show is the only view that can be missing, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
