/*
 * Holds typed references to the views of the web_image_item layout, whose root is a FrameLayout.
 * Inflating goes through bind, which finds image, imagegif and loading in that order and throws a
 * NullPointerException naming the first absent one. Otherwise all three are stored in final fields
 * beside the root.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;
import net.miberen.catrepair.gestureimage.GestureImageView;

public final class WebImageItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GestureImageView image;

  @NonNull
  public final ImageView imagegif;

  @NonNull
  public final ProgressBar loading;

  private WebImageItemBinding(@NonNull FrameLayout rootView, @NonNull GestureImageView image,
      @NonNull ImageView imagegif, @NonNull ProgressBar loading) {
    this.rootView = rootView;
    this.image = image;
    this.imagegif = imagegif;
    this.loading = loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to derive the root's layout parameters from, so
    // whoever adds the root to a container later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The parent, if any, is used only for layout parameters, and the
    // root is attached below only on request; that needs a non-null parent.
    View root = inflater.inflate(R.layout.web_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebImageItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be named.
    int id;
    missingId: {
      id = R.id.image;
      GestureImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imagegif;
      ImageView imagegif = rootView.findViewById(id);
      if (imagegif == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with another root type fails with
      // ClassCastException.
      return new WebImageItemBinding((FrameLayout) rootView, image, imagegif, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
