/*
 * Binds the three children of the adapter_saletimelist layout, an ImageView and two TextViews, to
 * final fields on a ConstraintLayout root. Both inflate overloads delegate to bind, which checks
 * iv_plat, tv_plat and tv_time in that order and throws naming the first one missing.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class AdapterSaletimelistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlat;

  @NonNull
  public final TextView tvPlat;

  @NonNull
  public final TextView tvTime;

  private AdapterSaletimelistBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPlat,
      @NonNull TextView tvPlat, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivPlat = ivPlat;
    this.tvPlat = tvPlat;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSaletimelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSaletimelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, the parent only supplies layout params here. Attaching is a separate step, so
    // the root itself is what gets passed to bind.
    View root = inflater.inflate(R.layout.adapter_saletimelist, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; the one-argument inflate never reaches this line because it
      // passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSaletimelistBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.iv_plat;
      ImageView ivPlat = rootView.findViewById(id);
      if (ivPlat == null) {
        break missingId;
      }

      id = R.id.tv_plat;
      TextView tvPlat = rootView.findViewById(id);
      if (tvPlat == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast only after all three lookups pass, so a non-ConstraintLayout root with
      // missing children reports the missing view first.
      return new AdapterSaletimelistBinding((ConstraintLayout) rootView, ivPlat, tvPlat, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
