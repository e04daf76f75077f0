/*
 * Wraps a RelativeLayout root inflated from normal_banner_item_pd and holds references to its two
 * CornerImageView children and its TextView, found once by id; both inflate overloads end in bind,
 * the only path to the private constructor.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.CornerImageView;

public final class NormalBannerItemPdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CornerImageView ivShadow;

  @NonNull
  public final CornerImageView normalBannerImage;

  @NonNull
  public final TextView tvTitle;

  private NormalBannerItemPdBinding(@NonNull RelativeLayout rootView,
      @NonNull CornerImageView ivShadow, @NonNull CornerImageView normalBannerImage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivShadow = ivShadow;
    this.normalBannerImage = normalBannerImage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalBannerItemPdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalBannerItemPdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can resolve the root's layout params; attaching
    // waits for the next step, so bind always gets the inflated root and not the parent.
    View root = inflater.inflate(R.layout.normal_banner_item_pd, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalBannerItemPdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_shadow;
      CornerImageView ivShadow = rootView.findViewById(id);
      if (ivShadow == null) {
        break missingId;
      }

      id = R.id.normal_banner_image;
      CornerImageView normalBannerImage = rootView.findViewById(id);
      if (normalBannerImage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a RelativeLayout, or it throws
      // ClassCastException.
      return new NormalBannerItemPdBinding((RelativeLayout) rootView, ivShadow, normalBannerImage,
          tvTitle);
    }
    // If iv_shadow is found but normal_banner_image is not, id still holds
    // R.id.normal_banner_image, so that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
