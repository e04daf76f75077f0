/*
 * Wraps the adapter_mygame_shotbottom layout, binding a CornerImageView, an inner ConstraintLayout
 * and an ImageView under a ConstraintLayout root. inflate creates the view tree and passes its
 * root to bind, which resolves the three ids in turn. The binding is built only if all three are
 * present; otherwise bind throws, so the public fields are never null on a returned instance.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.CornerImageView;

public final class AdapterMygameShotbottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CornerImageView civImg;

  @NonNull
  public final ConstraintLayout clImg;

  @NonNull
  public final ImageView ivImgBtom;

  private AdapterMygameShotbottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull CornerImageView civImg, @NonNull ConstraintLayout clImg,
      @NonNull ImageView ivImgBtom) {
    this.rootView = rootView;
    this.civImg = civImg;
    this.clImg = clImg;
    this.ivImgBtom = ivImgBtom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMygameShotbottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMygameShotbottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given here only for layout parameters. Adding the root to it happens in the
    // next step, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_mygame_shotbottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMygameShotbottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.civ_img;
      CornerImageView civImg = (CornerImageView) rootView.findViewById(id);
      if (civImg == null) {
        break missingId;
      }

      // Lookups run in field order. If cl_img and iv_imgBtom are both absent, the block is left at
      // cl_img, so the exception names cl_img.
      id = R.id.cl_img;
      ConstraintLayout clImg = (ConstraintLayout) rootView.findViewById(id);
      if (clImg == null) {
        break missingId;
      }

      id = R.id.iv_imgBtom;
      ImageView ivImgBtom = (ImageView) rootView.findViewById(id);
      if (ivImgBtom == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException rather than
      // the missing-view exception.
      return new AdapterMygameShotbottomBinding((ConstraintLayout) rootView, civImg, clImg,
          ivImgBtom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
