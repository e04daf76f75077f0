/*
 * Wraps the activity_badge layout, whose only bound view is its FrameLayout root, exposed both by
 * getRoot and by flContainer. inflate creates the tree and bind wraps it without any child
 * lookups.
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

public final class ActivityBadgeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root, typed as FrameLayout so callers can add child views to it directly.
   */
  @NonNull
  public final FrameLayout flContainer;

  private ActivityBadgeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBadgeBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only guard against a null rootView;
    // without it, the failure would surface later as a null cast result stored in the fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's top view is not a FrameLayout; the single cast
    // result fills both fields.
    FrameLayout flContainer = (FrameLayout) rootView;

    return new ActivityBadgeBinding((FrameLayout) rootView, flContainer);
  }
}
