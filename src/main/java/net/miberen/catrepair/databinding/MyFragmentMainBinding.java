/*
 * Binds the my_fragment_main layout, whose FrameLayout root contains a single required
 * FrameLayout, fl_fourth_container_upper. inflate builds the tree and passes it to bind, which
 * looks up that container and builds the holder. If the container is missing, bind throws a
 * NullPointerException naming its id.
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

public final class MyFragmentMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Resolved by id under the root and non-null by construction, since bind throws when it is
   * missing.
   */
  @NonNull
  public final FrameLayout flFourthContainerUpper;

  private MyFragmentMainBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flFourthContainerUpper) {
    this.rootView = rootView;
    this.flFourthContainerUpper = flFourthContainerUpper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root, with the parent only
    // giving layout params.
    View root = inflater.inflate(R.layout.my_fragment_main, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFragmentMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_fourth_container_upper;
      FrameLayout flFourthContainerUpper = rootView.findViewById(id);
      if (flFourthContainerUpper == null) {
        break missingId;
      }

      // The root is cast to FrameLayout after the child was found; another root type throws
      // ClassCastException here.
      return new MyFragmentMainBinding((FrameLayout) rootView, flFourthContainerUpper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
