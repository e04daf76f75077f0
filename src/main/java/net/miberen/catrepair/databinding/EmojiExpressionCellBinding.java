/*
 * Binds the emoji_expression_cell layout, a LinearLayout root with two children, to typed fields.
 * inflate builds the views, and bind resolves the children with IDs image and image_title,
 * returning a binding only when both are found.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class EmojiExpressionCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, matching the cast in bind, so the view with ID image must be a TextView in
   * the layout.
   */
  @NonNull
  public final TextView image;

  @NonNull
  public final ImageView imageTitle;

  private EmojiExpressionCellBinding(@NonNull LinearLayout rootView, @NonNull TextView image,
      @NonNull ImageView imageTitle) {
    this.rootView = rootView;
    this.image = image;
    this.imageTitle = imageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiExpressionCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiExpressionCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params at inflation. The root joins it only
    // through addView when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.emoji_expression_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiExpressionCellBinding bind(@NonNull View rootView) {
    // On the first missing required view, leave the block and report its resource name.
    int id;
    missingId: {
      id = R.id.image;
      TextView image = (TextView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_title;
      ImageView imageTitle = (ImageView) rootView.findViewById(id);
      if (imageTitle == null) {
        break missingId;
      }

      // Only reached once both lookups succeed, so neither field of the new binding is null.
      return new EmojiExpressionCellBinding((LinearLayout) rootView, image, imageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
