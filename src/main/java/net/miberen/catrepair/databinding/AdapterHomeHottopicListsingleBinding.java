/*
 * Exposes the children of the adapter_home_hottopic_listsingle layout as final fields: a tag
 * ConstraintLayout, two ImageViews and two TextViews under a ConstraintLayout root. It uses the
 * same field set and lookup order as the list variant but inflates a different layout resource.
 * That layout must contain every looked-up ID with a matching view type for bind to succeed.
 * Inflation and direct binding both end in bind, which either returns a complete holder or throws.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class AdapterHomeHottopicListsingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTag;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView viewTriangle;

  private AdapterHomeHottopicListsingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTag, @NonNull ImageView ivImage, @NonNull TextView tvTag,
      @NonNull TextView tvTitle, @NonNull ImageView viewTriangle) {
    this.rootView = rootView;
    this.clTag = clTag;
    this.ivImage = ivImage;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.viewTriangle = viewTriangle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeHottopicListsingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeHottopicListsingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept separate from inflation so the view handed to bind is always the inflated
    // root, which bind requires to be a ConstraintLayout.
    View root = inflater.inflate(R.layout.adapter_home_hottopic_listsingle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeHottopicListsingleBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cl_tag;
      ConstraintLayout clTag = rootView.findViewById(id);
      if (clTag == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      // The type of the variable being assigned sets the type findViewById returns. A view with ID
      // tv_tag that is not a TextView therefore fails here with ClassCastException instead of the
      // missing-view exception.
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_triangle;
      ImageView viewTriangle = rootView.findViewById(id);
      if (viewTriangle == null) {
        break missingId;
      }

      // Reaching this return means every lookup succeeded. The root cast still fails if the
      // layout's top-level view is not a ConstraintLayout.
      return new AdapterHomeHottopicListsingleBinding((ConstraintLayout) rootView, clTag, ivImage,
          tvTag, tvTitle, viewTriangle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
