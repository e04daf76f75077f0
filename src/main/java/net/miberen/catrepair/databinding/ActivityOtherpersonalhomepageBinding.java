/*
 * Binds the activity_otherpersonalhomepage layout, whose root is a single FrameLayout that serves
 * both as the root and as flContainer. No child lookups happen, so bind only rejects a null root
 * or one that is not a FrameLayout.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import net.miberen.catrepair.R;

public final class ActivityOtherpersonalhomepageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  private ActivityOtherpersonalhomepageBinding(@NonNull FrameLayout rootView,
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
  public static ActivityOtherpersonalhomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherpersonalhomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_otherpersonalhomepage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherpersonalhomepageBinding bind(@NonNull View rootView) {
    // With no child IDs to look up there is no missing-view path; a null root is reported here,
    // with "rootView" as the message.
    Objects.requireNonNull(rootView, "rootView");

    // flContainer is the root itself, not a child; it and getRoot() return the same object.
    FrameLayout flContainer = (FrameLayout) rootView;

    return new ActivityOtherpersonalhomepageBinding((FrameLayout) rootView, flContainer);
  }
}
