/*
 * Wraps the catrepair_fragment layout, whose root is itself the FrameLayout exposed as
 * flSecondContainer, so the binding needs no child lookups. inflate inflates the layout and passes
 * the root to bind, which only checks for null and casts.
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

public final class CatrepairFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flSecondContainer;

  private CatrepairFragmentBinding(@NonNull FrameLayout rootView,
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
  public static CatrepairFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatrepairFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.catrepair_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatrepairFragmentBinding bind(@NonNull View rootView) {
    // With no children to find, the only failure bind reports itself is a null root, named
    // "rootView" in the exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container field and the private root are the same object; a root that is not a
    // FrameLayout fails here with ClassCastException.
    FrameLayout flSecondContainer = (FrameLayout) rootView;

    return new CatrepairFragmentBinding((FrameLayout) rootView, flSecondContainer);
  }
}
