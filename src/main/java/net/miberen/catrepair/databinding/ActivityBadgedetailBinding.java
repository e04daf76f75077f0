/*
 * Binds the activity_badgedetail layout: a ConstraintLayout root holding an image, a back image, a
 * title bar and three TextViews. inflate builds the tree and passes it to bind, which checks all
 * six children before building the object. A missing child becomes a NullPointerException that
 * names its resource id.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class ActivityBadgedetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView left;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWear;

  /**
   * Stores already-checked views. The argument order must match the order bind passes them in.
   */
  private ActivityBadgedetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImg,
      @NonNull ImageView left, @NonNull RelativeLayout title, @NonNull TextView tvMsg,
      @NonNull TextView tvTitle, @NonNull TextView tvWear) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.left = left;
    this.title = title;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
    this.tvWear = tvWear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBadgedetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Supplying parent without attaching lets the inflater build matching layout params.
   * attachToParent then adds the view explicitly and needs a non-null parent.
   */
  @NonNull
  public static ActivityBadgedetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_badgedetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBadgedetailBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so breaking out of this block hands the failing id to the
    // shared throw below.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.left;
      ImageView left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // tv_msg, tv_title and tv_wear are all TextViews, so only their ids tell them apart;
      // swapping ids in the layout would not be caught here.
      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wear;
      TextView tvWear = rootView.findViewById(id);
      if (tvWear == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast throws ClassCastException if the top
      // view is not a ConstraintLayout.
      return new ActivityBadgedetailBinding((ConstraintLayout) rootView, ivImg, left, title, tvMsg,
          tvTitle, tvWear);
    }
    // Example: if tv_wear alone is absent, the last break leaves id equal to R.id.tv_wear, and
    // that name is what the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
