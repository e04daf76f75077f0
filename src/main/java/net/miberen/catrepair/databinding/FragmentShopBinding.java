/*
 * Binds the fragment_shop layout: a LinearLayout root holding two FrameLayout containers,
 * fl_content_container and fl_list_container. inflate builds the tree and hands it to bind. bind
 * checks both containers by id and throws a NullPointerException naming the first missing one
 * before any instance is made.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class FragmentShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContentContainer;

  @NonNull
  public final FrameLayout flListContainer;

  private FragmentShopBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContentContainer, @NonNull FrameLayout flListContainer) {
    this.rootView = rootView;
    this.flContentContainer = flContentContainer;
    this.flListContainer = flListContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its id.
    int id;
    // Every break jumps past the return to the throw, with id naming the container that was not
    // found.
    missingId: {
      id = R.id.fl_content_container;
      FrameLayout flContentContainer = rootView.findViewById(id);
      if (flContentContainer == null) {
        break missingId;
      }

      id = R.id.fl_list_container;
      FrameLayout flListContainer = rootView.findViewById(id);
      if (flListContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so any other root type throws
      // ClassCastException.
      return new FragmentShopBinding((LinearLayout) rootView, flContentContainer, flListContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
