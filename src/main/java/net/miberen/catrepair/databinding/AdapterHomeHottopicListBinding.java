/*
 * Gives typed access to the five child views of the adapter_home_hottopic_list layout: a
 * ConstraintLayout, two ImageViews and two TextViews under a ConstraintLayout root. Either inflate
 * method builds the view tree and forwards it to bind; bind can also be called directly on a view
 * inflated elsewhere. Every field is final and set once in the private constructor, so a holder
 * keeps pointing at the same view tree.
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

public final class AdapterHomeHottopicListBinding implements ViewBinding {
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

  private AdapterHomeHottopicListBinding(@NonNull ConstraintLayout rootView,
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
  public static AdapterHomeHottopicListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout parameters from a container. The caller has to
    // attach it, if at all, itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeHottopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_home_hottopic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeHottopicListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The five lookups run in the order cl_tag, iv_image, tv_tag, tv_title, view_triangle.
    // findViewById checks the root and all its descendants, so a match anywhere in the tree
    // satisfies a lookup.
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

      return new AdapterHomeHottopicListBinding((ConstraintLayout) rootView, clTag, ivImage, tvTag,
          tvTitle, viewTriangle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric ID back into its package:type/name form for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
