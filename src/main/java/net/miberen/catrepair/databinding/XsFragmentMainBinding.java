/*
 * Binds the xs_fragment_main layout, whose root FrameLayout is itself the fl_second_container
 * view. No lookup by ID takes place, so bind can fail only on a null root or one of the wrong
 * type.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class XsFragmentMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flSecondContainer;

  private XsFragmentMainBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flSecondContainer) {
    this.rootView = rootView;
    this.flSecondContainer = flSecondContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xs_fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsFragmentMainBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not checked at runtime, and casting null would succeed. This
    // explicit check makes a null root fail here with the message "rootView" instead of producing
    // a binding that holds nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as the root, so both fields of the binding point to it.
    FrameLayout flSecondContainer = (FrameLayout) rootView;

    return new XsFragmentMainBinding((FrameLayout) rootView, flSecondContainer);
  }
}
