/*
 * Binds activity_messagelikeandreply, whose root view is itself the FrameLayout exposed as
 * flContainer. bind therefore does no ID lookups and has no missing-view error path.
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

public final class ActivityMessagelikeandreplyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView, so getRoot and flContainer return one and the same
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout flContainer;

  private ActivityMessagelikeandreplyBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessagelikeandreplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessagelikeandreplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_messagelikeandreply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessagelikeandreplyBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at run time, so this check is what gives a null
    // argument a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than FrameLayout fails this cast with ClassCastException.
    FrameLayout flContainer = (FrameLayout) rootView;

    return new ActivityMessagelikeandreplyBinding((FrameLayout) rootView, flContainer);
  }
}
