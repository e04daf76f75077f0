/*
 * Wraps an item layout that has no required children: inflate creates the view, and bind only
 * checks it for null and casts it to ConstraintLayout. The binding exists to carry that typed
 * root, reached through getRoot().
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

/**
 * Binding for adapter_achievemeda_llist. One medal; no child views are bound.
 */
public final class AdapterAchievemedaLlistBinding implements ViewBinding {
  /**
   * The only field, since the layout has no bound children; getRoot() returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private AdapterAchievemedaLlistBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAchievemedaLlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAchievemedaLlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false so the item root itself is returned; passing a parent still gives the root that
    // parent's layout params.
    View root = inflater.inflate(R.layout.adapter_achievemeda_llist, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAchievemedaLlistBinding bind(@NonNull View rootView) {
    // Nothing is looked up, so a null root is caught here rather than passing the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup runs before the cast, so a root of another type throws ClassCastException here.
    return new AdapterAchievemedaLlistBinding((ConstraintLayout) rootView);
  }
}
