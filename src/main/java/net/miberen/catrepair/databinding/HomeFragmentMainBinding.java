/*
 * Wraps the home_fragment_main layout, whose root is one FrameLayout. Both inflate overloads build
 * the view tree and pass it to bind, which null-checks and casts the root; bind can also wrap a
 * view that was inflated elsewhere.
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

public final class HomeFragmentMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flSecondContainer;

  private HomeFragmentMainBinding(@NonNull FrameLayout rootView,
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
  public static HomeFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, which bind needs, while a
    // non-null parent still supplies its layout parameters; attaching happens separately below.
    View root = inflater.inflate(R.layout.home_fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentMainBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed here: flSecondContainer is the root itself, so both fields hold
    // the same FrameLayout.
    FrameLayout flSecondContainer = (FrameLayout) rootView;

    return new HomeFragmentMainBinding((FrameLayout) rootView, flSecondContainer);
  }
}
