/*
 * Binds the adapter_exploregame item layout: the root ConstraintLayout doubles as the clAll field,
 * and only two child views, civ_img and pl_all, are looked up by ID. inflate builds the tree and
 * forwards its root to bind. bind either returns a binding with every field set or throws, naming
 * the first ID it could not find.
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
import net.miberen.catrepair.view.ProjectionConstraintLayout;

public final class AdapterExploregameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CornerImageView civImg;

  /**
   * The same object as rootView, so getRoot() and clAll refer to one view.
   */
  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final ProjectionConstraintLayout plAll;

  private AdapterExploregameBinding(@NonNull ConstraintLayout rootView,
      @NonNull CornerImageView civImg, @NonNull ConstraintLayout clAll,
      @NonNull ProjectionConstraintLayout plAll) {
    this.rootView = rootView;
    this.civImg = civImg;
    this.clAll = clAll;
    this.plAll = plAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterExploregameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterExploregameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned root is the item rather than the
    // parent.
    View root = inflater.inflate(R.layout.adapter_exploregame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterExploregameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.civ_img;
      CornerImageView civImg = rootView.findViewById(id);
      if (civImg == null) {
        break missingId;
      }

      // The root layout itself is the cl_all view
      ConstraintLayout clAll = (ConstraintLayout) rootView;

      // Since clAll needs no lookup, it has no missing-ID check; a missing-ID failure can come
      // only from civ_img or pl_all, and a root that is not a ConstraintLayout fails at the cast
      // above instead.
      id = R.id.pl_all;
      ProjectionConstraintLayout plAll = rootView.findViewById(id);
      if (plAll == null) {
        break missingId;
      }

      return new AdapterExploregameBinding((ConstraintLayout) rootView, civImg, clAll, plAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
