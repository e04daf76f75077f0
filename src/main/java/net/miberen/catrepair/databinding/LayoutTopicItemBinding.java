/*
 * Exposes the layout_topic_item layout through typed fields. inflate builds the layout, and bind
 * fills the fields by checking iv_topicImage and then tv_topicName. bind throws with the resource
 * name of the first one that is missing. The root view also serves as clTopicItem, so that field
 * and getRoot return the same object.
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

public final class LayoutTopicItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root by cast rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout clTopicItem;

  @NonNull
  public final ImageView ivTopicImage;

  @NonNull
  public final TextView tvTopicName;

  private LayoutTopicItemBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only provides layout params; attaching happens through addView,
    // which fails on a null parent.
    View root = inflater.inflate(R.layout.layout_topic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopicItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is used as-is without findViewById, so its id is never checked; a root that is
      // not a ConstraintLayout fails here with ClassCastException before any missing-id check.
      ConstraintLayout clTopicItem = (ConstraintLayout) rootView;

      id = R.id.iv_topicImage;
      ImageView ivTopicImage = rootView.findViewById(id);
      if (ivTopicImage == null) {
        break missingId;
      }

      id = R.id.tv_topicName;
      TextView tvTopicName = rootView.findViewById(id);
      if (tvTopicName == null) {
        break missingId;
      }

      return new LayoutTopicItemBinding((ConstraintLayout) rootView, clTopicItem, ivTopicImage,
          tvTopicName);
    }
    // id is always one of the two looked-up ids here, since the cast above cannot break out of the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
