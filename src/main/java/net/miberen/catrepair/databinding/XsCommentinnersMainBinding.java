/*
 * Holds typed references to the views of the xs_commentinners_main layout, whose root is a
 * LinearLayout. bind looks up fl_second_container, iv_back and iv_threepoint in that order. When
 * all are present, it wraps them with the root in a binding whose fields never change. The first
 * absent ID ends the lookups and is reported in a NullPointerException. Both inflate overloads
 * finish by calling bind on the newly inflated root.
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

public final class XsCommentinnersMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flSecondContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivThreepoint;

  private XsCommentinnersMainBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flSecondContainer, @NonNull ImageView ivBack,
      @NonNull ImageView ivThreepoint) {
    this.rootView = rootView;
    this.flSecondContainer = flSecondContainer;
    this.ivBack = ivBack;
    this.ivThreepoint = ivThreepoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsCommentinnersMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root is neither attached nor
    // given layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsCommentinnersMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xs_commentinners_main, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. A null parent at this point throws a
      // NullPointerException, because the earlier inflate call accepted null without complaint.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsCommentinnersMainBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be named.
    int id;
    missingId: {
      id = R.id.fl_second_container;
      FrameLayout flSecondContainer = rootView.findViewById(id);
      if (flSecondContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_threepoint;
      ImageView ivThreepoint = rootView.findViewById(id);
      if (ivThreepoint == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast to succeed, or ClassCastException
      // is thrown.
      return new XsCommentinnersMainBinding((LinearLayout) rootView, flSecondContainer, ivBack,
          ivThreepoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
