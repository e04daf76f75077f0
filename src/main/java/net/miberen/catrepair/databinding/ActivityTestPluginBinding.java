/*
 * Binds the activity_test_plugin layout, which exposes no child views, so the binding holds only
 * the root, cast to LinearLayout. inflate builds the tree, optionally attaches it to the parent
 * and calls bind.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class ActivityTestPluginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityTestPluginBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestPluginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestPluginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; attaching is left to addView below.
    View root = inflater.inflate(R.layout.activity_test_plugin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestPluginBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so this check is what turns a null root into a
    // NullPointerException instead of a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityTestPluginBinding((LinearLayout) rootView);
  }
}
