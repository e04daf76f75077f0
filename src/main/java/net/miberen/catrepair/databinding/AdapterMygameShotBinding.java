/*
 * Wraps the adapter_mygame_shot layout, whose ConstraintLayout root holds a single CornerImageView
 * that bind finds by civ_img. inflate builds the layout under an optional parent and passes it to
 * bind. bind returns a binding only when that view exists; otherwise it throws a
 * NullPointerException naming the id.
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

public final class AdapterMygameShotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CornerImageView civImg;

  private AdapterMygameShotBinding(@NonNull ConstraintLayout rootView,
      @NonNull CornerImageView civImg) {
    this.rootView = rootView;
    this.civImg = civImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMygameShotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMygameShotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_mygame_shot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMygameShotBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.civ_img;
      CornerImageView civImg = (CornerImageView) rootView.findViewById(id);
      if (civImg == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout. If it is not, this cast throws even though
      // civ_img was found.
      return new AdapterMygameShotBinding((ConstraintLayout) rootView, civImg);
    }
    // With only one lookup, id can only be civ_img here. getResourceName turns it into the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
