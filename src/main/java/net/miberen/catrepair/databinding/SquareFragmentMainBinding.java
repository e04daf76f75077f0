/*
 * Wraps a layout whose root is a FitSystemWindowFrameLayout and whose only exposed view is that
 * root, under the name flThirdContainer. inflate builds the tree and bind casts the root. No
 * children are looked up, so binding cannot fail on a missing ID.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.FitSystemWindowFrameLayout;

public final class SquareFragmentMainBinding implements ViewBinding {
  @NonNull
  private final FitSystemWindowFrameLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final FitSystemWindowFrameLayout flThirdContainer;

  private SquareFragmentMainBinding(@NonNull FitSystemWindowFrameLayout rootView,
      @NonNull FitSystemWindowFrameLayout flThirdContainer) {
    this.rootView = rootView;
    this.flThirdContainer = flThirdContainer;
  }

  @Override
  @NonNull
  public FitSystemWindowFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SquareFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquareFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.square_fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquareFragmentMainBinding bind(@NonNull View rootView) {
    // Casting null never throws, so without this check a null root would pass both casts silently
    // and give a holder whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FitSystemWindowFrameLayout flThirdContainer = (FitSystemWindowFrameLayout) rootView;

    return new SquareFragmentMainBinding((FitSystemWindowFrameLayout) rootView, flThirdContainer);
  }
}
