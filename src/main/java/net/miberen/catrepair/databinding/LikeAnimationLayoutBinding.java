/*
 * Holds the four image views of the like_animation_layout layout under a FrameLayout root. inflate
 * creates the tree, and bind resolves bg1, bg2, like and ripple in that order. bind returns the
 * holder only when all four are found. On the first missing view it throws a NullPointerException
 * whose message names that view's resource, so a layout change that drops or renames an id
 * surfaces at bind time.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class LikeAnimationLayoutBinding implements ViewBinding {
  /**
   * The layout's top view, returned unchanged by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bg1;

  @NonNull
  public final ImageView bg2;

  @NonNull
  public final ImageView like;

  @NonNull
  public final ImageView ripple;

  private LikeAnimationLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView bg1,
      @NonNull ImageView bg2, @NonNull ImageView like, @NonNull ImageView ripple) {
    this.rootView = rootView;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.like = like;
    this.ripple = ripple;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LikeAnimationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LikeAnimationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is this layout's root, not the parent; the parent
    // only contributes layout params.
    View root = inflater.inflate(R.layout.like_animation_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LikeAnimationLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg1;
      // findViewById takes its type from the variable, so a view with this id that is not an
      // ImageView throws ClassCastException rather than taking the missing-id path.
      ImageView bg1 = rootView.findViewById(id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.bg2;
      ImageView bg2 = rootView.findViewById(id);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.like;
      ImageView like = rootView.findViewById(id);
      if (like == null) {
        break missingId;
      }

      id = R.id.ripple;
      ImageView ripple = rootView.findViewById(id);
      if (ripple == null) {
        break missingId;
      }

      // Casting the root to FrameLayout happens last, after every child id was confirmed.
      return new LikeAnimationLayoutBinding((FrameLayout) rootView, bg1, bg2, like, ripple);
    }
    // Example: with bg1 and bg2 present but like absent, id is R.id.like at the break and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
