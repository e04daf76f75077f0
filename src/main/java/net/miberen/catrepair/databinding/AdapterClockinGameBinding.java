/*
 * Wraps one inflated adapter_clockin_game view tree in an object with typed fields for its
 * ConstraintLayout root and its two required children. Both inflate overloads build the tree from
 * the layout and pass its root to bind, which looks each child up by ID and either returns the
 * filled binding or throws, naming the first ID it could not find.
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

public final class AdapterClockinGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CornerImageView civImg;

  @NonNull
  public final TextView tvGameName;

  private AdapterClockinGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull CornerImageView civImg, @NonNull TextView tvGameName) {
    this.rootView = rootView;
    this.civImg = civImg;
    this.tvGameName = tvGameName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterClockinGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterClockinGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand afterwards, so bind always receives the
    // layout's own root rather than the parent. Passing parent still lets the root's layout_
    // attributes be turned into LayoutParams for it. When attachToParent is true, parent must not
    // be null, or addView fails.
    View root = inflater.inflate(R.layout.adapter_clockin_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterClockinGameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.civ_img;
      CornerImageView civImg = (CornerImageView) rootView.findViewById(id);
      if (civImg == null) {
        break missingId;
      }

      id = R.id.tv_gameName;
      TextView tvGameName = (TextView) rootView.findViewById(id);
      if (tvGameName == null) {
        break missingId;
      }

      return new AdapterClockinGameBinding((ConstraintLayout) rootView, civImg, tvGameName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
