/*
 * Binds the adapter_fanslist item layout to an image, three TextViews and a child held only as a
 * plain View. inflate produces the view tree and forwards its root to bind, which searches the
 * five IDs in field order and constructs the binding only after all are found. The first missing
 * ID ends the search with an exception carrying its resource name, so a returned instance has
 * every field set.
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

public final class AdapterFanslistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CornerImageView civFans;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvUserGrade;

  @NonNull
  public final TextView tvUserName;

  /**
   * Typed as plain View, so callers get only View methods unless they cast; any view type carrying
   * R.id.view satisfies the lookup.
   */
  @NonNull
  public final View view;

  private AdapterFanslistBinding(@NonNull ConstraintLayout rootView,
      @NonNull CornerImageView civFans, @NonNull TextView tvAttention,
      @NonNull TextView tvUserGrade, @NonNull TextView tvUserName, @NonNull View view) {
    this.rootView = rootView;
    this.civFans = civFans;
    this.tvAttention = tvAttention;
    this.tvUserGrade = tvUserGrade;
    this.tvUserName = tvUserName;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFanslistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFanslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the returned root as the item itself while
    // letting parent shape its layout params.
    View root = inflater.inflate(R.layout.adapter_fanslist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFanslistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.civ_fans;
      CornerImageView civFans = rootView.findViewById(id);
      if (civFans == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      TextView tvAttention = rootView.findViewById(id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_userGrade;
      TextView tvUserGrade = rootView.findViewById(id);
      if (tvUserGrade == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Because the target type is View, this assignment cannot fail on type; the lookup fails
      // only if no view has this ID.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new AdapterFanslistBinding((ConstraintLayout) rootView, civFans, tvAttention,
          tvUserGrade, tvUserName, view);
    }
    // Reached only after a break, so id is the ID whose lookup just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
