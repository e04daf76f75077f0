/*
 * Binds the item_xsimage_adapter layout, a LinearLayout root holding another LinearLayout, two
 * ImageViews and a CornerImageView, to typed fields. The inflate overloads inflate the layout and
 * pass the root to bind. bind requires all four child IDs and throws, naming the first one absent.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.CornerImageView;

public final class ItemXsimageAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as the private root, so all and getRoot return one view.
   */
  @NonNull
  public final LinearLayout all;

  @NonNull
  public final LinearLayout imageBg;

  @NonNull
  public final ImageView imageChoose;

  @NonNull
  public final CornerImageView img;

  @NonNull
  public final ImageView playVideo;

  private ItemXsimageAdapterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout all,
      @NonNull LinearLayout imageBg, @NonNull ImageView imageChoose, @NonNull CornerImageView img,
      @NonNull ImageView playVideo) {
    this.rootView = rootView;
    this.all = all;
    this.imageBg = imageBg;
    this.imageChoose = imageChoose;
    this.img = img;
    this.playVideo = playVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemXsimageAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemXsimageAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the view is added by addView on the next
    // lines rather than by the inflater.
    View root = inflater.inflate(R.layout.item_xsimage_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXsimageAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // all is the root itself rather than a looked-up child, so it can never be missing and needs
      // no ID check.
      LinearLayout all = (LinearLayout) rootView;

      id = R.id.image_bg;
      LinearLayout imageBg = (LinearLayout) rootView.findViewById(id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.image_choose;
      ImageView imageChoose = (ImageView) rootView.findViewById(id);
      if (imageChoose == null) {
        break missingId;
      }

      id = R.id.img;
      CornerImageView img = (CornerImageView) rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.play_video;
      ImageView playVideo = (ImageView) rootView.findViewById(id);
      if (playVideo == null) {
        break missingId;
      }

      // All ID lookups succeeded by this point; the cast fails only if the root is not a
      // LinearLayout.
      return new ItemXsimageAdapterBinding((LinearLayout) rootView, all, imageBg, imageChoose, img,
          playVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
