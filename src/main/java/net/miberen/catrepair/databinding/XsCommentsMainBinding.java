/*
 * Holds typed references to the views of the xs_comments_main layout: a LinearLayout root, the
 * fl_second_container FrameLayout and the iv_back ImageView. Inflation always goes through bind,
 * which checks the two IDs in that order and throws a NullPointerException naming the first one it
 * cannot find.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class XsCommentsMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flSecondContainer;

  @NonNull
  public final ImageView ivBack;

  private XsCommentsMainBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flSecondContainer, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.flSecondContainer = flSecondContainer;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsCommentsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsCommentsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here. Attachment, when requested, happens in the
    // next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.xs_comments_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsCommentsMainBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be named.
    int id;
    missingId: {
      id = R.id.fl_second_container;
      FrameLayout flSecondContainer = rootView.findViewById(id);
      if (flSecondContainer == null) {
        break missingId;
      }

      // This is reached only after fl_second_container was found, so if both views are absent the
      // message names fl_second_container.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a LinearLayout.
      return new XsCommentsMainBinding((LinearLayout) rootView, flSecondContainer, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
