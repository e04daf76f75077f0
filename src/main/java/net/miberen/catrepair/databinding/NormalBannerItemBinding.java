/*
 * Binds the normal_banner_item layout. Under a RelativeLayout root it holds two CornerImageView
 * instances, iv_shadow and normal_banner_image, plus the tv_title text view. inflate builds the
 * tree and passes the root to bind. bind checks the three ids in that order and builds the holder
 * only when all exist. Otherwise it throws a NullPointerException naming the first missing id.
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

public final class NormalBannerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id like normalBannerImage; both are required and must be CornerImageView or the
   * lookup's cast fails.
   */
  @NonNull
  public final CornerImageView ivShadow;

  @NonNull
  public final CornerImageView normalBannerImage;

  @NonNull
  public final TextView tvTitle;

  private NormalBannerItemBinding(@NonNull RelativeLayout rootView,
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
  public static NormalBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the banner item itself, with the parent only used for its
    // layout params.
    View root = inflater.inflate(R.layout.normal_banner_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalBannerItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the return to the error path below, carrying the id set just
    // before it.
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

      // The root is cast to RelativeLayout only once all three lookups succeed; another root type
      // throws ClassCastException.
      return new NormalBannerItemBinding((RelativeLayout) rootView, ivShadow, normalBannerImage,
          tvTitle);
    }
    // Example: if only tv_title is missing, the two image lookups pass, id is R.id.tv_title at the
    // break, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
