/*
 * Binds the adapter_searchgamelist layout's CornerImageView, ProjectionConstraintLayout and
 * TextView to final fields on a ConstraintLayout root. Each inflate overload passes its root to
 * bind, which resolves civ_img, pl_all and tv_gameName in order. It throws a NullPointerException
 * carrying the resource name of the first id absent.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.CornerImageView;
import net.miberen.catrepair.view.ProjectionConstraintLayout;

public final class AdapterSearchgamelistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CornerImageView civImg;

  /**
   * Found by id under the root rather than being the root. Its type is ProjectionConstraintLayout,
   * so the view under pl_all must be of that class.
   */
  @NonNull
  public final ProjectionConstraintLayout plAll;

  @NonNull
  public final TextView tvGameName;

  private AdapterSearchgamelistBinding(@NonNull ConstraintLayout rootView,
      @NonNull CornerImageView civImg, @NonNull ProjectionConstraintLayout plAll,
      @NonNull TextView tvGameName) {
    this.rootView = rootView;
    this.civImg = civImg;
    this.plAll = plAll;
    this.tvGameName = tvGameName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSearchgamelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSearchgamelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_searchgamelist, parent, false);
    // attachToParent with a null parent throws here, so callers asking to attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSearchgamelistBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.civ_img;
      CornerImageView civImg = rootView.findViewById(id);
      if (civImg == null) {
        break missingId;
      }

      id = R.id.pl_all;
      // The assignment casts the found view to ProjectionConstraintLayout, so a plain
      // ConstraintLayout with this id throws ClassCastException, not the missing-view error.
      ProjectionConstraintLayout plAll = rootView.findViewById(id);
      if (plAll == null) {
        break missingId;
      }

      id = R.id.tv_gameName;
      TextView tvGameName = rootView.findViewById(id);
      if (tvGameName == null) {
        break missingId;
      }

      // Runs only after all three lookups succeeded; the root cast still needs a ConstraintLayout
      // root.
      return new AdapterSearchgamelistBinding((ConstraintLayout) rootView, civImg, plAll,
          tvGameName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
