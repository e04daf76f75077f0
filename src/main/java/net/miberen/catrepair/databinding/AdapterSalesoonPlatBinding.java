/*
 * Binds the R.layout.adapter_salesoon_plat tree, a ConstraintLayout root holding one required
 * ImageView, ivPlatImg. inflate passes the new tree to bind, which either wraps that view with the
 * root or throws a NullPointerException naming the missing id.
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

public final class AdapterSalesoonPlatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlatImg;

  private AdapterSalesoonPlatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPlatImg) {
    this.rootView = rootView;
    this.ivPlatImg = ivPlatImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSalesoonPlatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it after
   * inflation.
   */
  @NonNull
  public static AdapterSalesoonPlatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_salesoon_plat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSalesoonPlatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Here id is assigned only inside the failure branch; that still satisfies Java's
    // definite-assignment rule, because the only break is preceded by the assignment.
    missingId: {
      ImageView ivPlatImg = rootView.findViewById(R.id.iv_platImg);
      if (ivPlatImg == null) {
        id = R.id.iv_platImg;
        break missingId;
      }

      // The root is cast after the single lookup succeeds; a root of any other type throws
      // ClassCastException here.
      return new AdapterSalesoonPlatBinding((ConstraintLayout) rootView, ivPlatImg);
    }
    // Reached only when iv_platImg was not found, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
