/*
 * Gives typed access to the views of the layout_topic_item_list layout. inflate produces the view
 * tree and always routes its root through bind. bind reuses the root as clTopicItem, then requires
 * iv_topicImage and tv_topicName to be present. The first absent id stops the binding with a
 * NullPointerException that carries the id's resource name.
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

public final class LayoutTopicItemListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Aliases the root view; no separate child with this role is searched for.
   */
  @NonNull
  public final ConstraintLayout clTopicItem;

  @NonNull
  public final ImageView ivTopicImage;

  @NonNull
  public final TextView tvTopicName;

  private LayoutTopicItemListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopicItem, @NonNull ImageView ivTopicImage,
      @NonNull TextView tvTopicName) {
    this.rootView = rootView;
    this.clTopicItem = clTopicItem;
    this.ivTopicImage = ivTopicImage;
    this.tvTopicName = tvTopicName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopicItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopicItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching, so root is the layout's top view; parent only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.layout_topic_item_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopicItemListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root of the wrong type throws ClassCastException here, ahead of both lookups, so that
      // error can hide a missing child id.
      ConstraintLayout clTopicItem = (ConstraintLayout) rootView;

      id = R.id.iv_topicImage;
      ImageView ivTopicImage = rootView.findViewById(id);
      if (ivTopicImage == null) {
        break missingId;
      }

      id = R.id.tv_topicName;
      // If both ivTopicImage and tvTopicName are absent, only iv_topicImage is reported, because
      // the first null breaks out immediately.
      TextView tvTopicName = rootView.findViewById(id);
      if (tvTopicName == null) {
        break missingId;
      }

      return new LayoutTopicItemListBinding((ConstraintLayout) rootView, clTopicItem, ivTopicImage,
          tvTopicName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
