/*
 * Holds the views of the adapter_homecommunity_tjgame layout: a CornerImageView, a
 * ProjectionConstraintLayout and a TextView, all under a ConstraintLayout root. Inflation goes
 * through inflate, which delegates to bind. bind resolves each child by ID in turn and builds the
 * holder only when all three are present. The two custom view types are matched only by ID and by
 * the type of the variable they are assigned to.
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

public final class AdapterHomecommunityTjgameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CornerImageView civImg;

  @NonNull
  public final ProjectionConstraintLayout plImg;

  @NonNull
  public final TextView tvGameName;

  private AdapterHomecommunityTjgameBinding(@NonNull ConstraintLayout rootView,
      @NonNull CornerImageView civImg, @NonNull ProjectionConstraintLayout plImg,
      @NonNull TextView tvGameName) {
    this.rootView = rootView;
    this.civImg = civImg;
    this.plImg = plImg;
    this.tvGameName = tvGameName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomecommunityTjgameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomecommunityTjgameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets inflation use its layout parameters. The explicit addView afterwards
    // is what attaches the root when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_homecommunity_tjgame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomecommunityTjgameBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.civ_img;
      CornerImageView civImg = rootView.findViewById(id);
      if (civImg == null) {
        break missingId;
      }

      id = R.id.pl_img;
      // The result is assigned to a ProjectionConstraintLayout variable, so a pl_img view of any
      // other class fails with ClassCastException rather than reaching the null check.
      ProjectionConstraintLayout plImg = rootView.findViewById(id);
      if (plImg == null) {
        break missingId;
      }

      id = R.id.tv_gameName;
      TextView tvGameName = rootView.findViewById(id);
      if (tvGameName == null) {
        break missingId;
      }

      return new AdapterHomecommunityTjgameBinding((ConstraintLayout) rootView, civImg, plImg,
          tvGameName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
