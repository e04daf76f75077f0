/*
 * Binds the image_adapter layout: a RelativeLayout holding an image area, two CornerImageViews, a
 * remove icon, a progress overlay with its ProgressBar, and a failure label. inflate produces the
 * tree, and bind resolves the seven child views by id. bind returns the holder only if every one
 * of them is present; otherwise it throws with the name of the first missing id.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.CornerImageView;

public final class ImageAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flUploadingProgress;

  @NonNull
  public final FrameLayout image;

  @NonNull
  public final ProgressBar pbUploading;

  @NonNull
  public final ImageView removeImg;

  @NonNull
  public final CornerImageView showFinish;

  @NonNull
  public final CornerImageView showImg;

  @NonNull
  public final TextView tvUploadFailed;

  private ImageAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flUploadingProgress, @NonNull FrameLayout image,
      @NonNull ProgressBar pbUploading, @NonNull ImageView removeImg,
      @NonNull CornerImageView showFinish, @NonNull CornerImageView showImg,
      @NonNull TextView tvUploadFailed) {
    this.rootView = rootView;
    this.flUploadingProgress = flUploadingProgress;
    this.image = image;
    this.pbUploading = pbUploading;
    this.removeImg = removeImg;
    this.showFinish = showFinish;
    this.showImg = showImg;
    this.tvUploadFailed = tvUploadFailed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned unattached even when a parent is given, so bind receives the
    // RelativeLayout and not the parent; attaching, if requested, follows as a separate step.
    View root = inflater.inflate(R.layout.image_adapter, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent is not allowed, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageAdapterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out and its id is reported.
    int id;
    missingId: {
      // The root is not one of the bound fields here, so all seven fields come from findViewById,
      // which searches the root and its descendants.
      id = R.id.fl_uploading_progress;
      FrameLayout flUploadingProgress = rootView.findViewById(R.id.fl_uploading_progress);
      if (flUploadingProgress == null) {
        break missingId;
      }

      id = R.id.image;
      FrameLayout image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.pb_uploading;
      ProgressBar pbUploading = rootView.findViewById(R.id.pb_uploading);
      if (pbUploading == null) {
        break missingId;
      }

      id = R.id.remove_img;
      ImageView removeImg = rootView.findViewById(R.id.remove_img);
      if (removeImg == null) {
        break missingId;
      }

      id = R.id.show_finish;
      // showFinish and showImg are both CornerImageView; a view with the matching id but another
      // type fails at this assignment with a ClassCastException.
      CornerImageView showFinish = rootView.findViewById(R.id.show_finish);
      if (showFinish == null) {
        break missingId;
      }

      id = R.id.show_img;
      CornerImageView showImg = rootView.findViewById(R.id.show_img);
      if (showImg == null) {
        break missingId;
      }

      id = R.id.tv_upload_failed;
      TextView tvUploadFailed = rootView.findViewById(R.id.tv_upload_failed);
      if (tvUploadFailed == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a layout whose root changes type fails at this
      // point even when all children were found.
      return new ImageAdapterBinding((RelativeLayout) rootView, flUploadingProgress, image,
          pbUploading, removeImg, showFinish, showImg, tvUploadFailed);
    }
    // The id left from the last attempted lookup is turned into its resource name; for example, a
    // missing remove_img is reported by that name rather than by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
