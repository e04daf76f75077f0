/*
 * Binds the my_custom_banner layout. inflate builds it and bind resolves the image and text views
 * by id. bind reuses the RelativeLayout root as lyMain. If image or text is missing, bind throws a
 * NullPointerException naming that id; lyMain and getRoot refer to the same view.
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

public final class MyCustomBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CornerImageView image;

  /**
   * Same object as rootView, taken from the root by cast instead of by id.
   */
  @NonNull
  public final RelativeLayout lyMain;

  @NonNull
  public final TextView text;

  private MyCustomBannerBinding(@NonNull RelativeLayout rootView, @NonNull CornerImageView image,
      @NonNull RelativeLayout lyMain, @NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.lyMain = lyMain;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCustomBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCustomBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the banner root; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.my_custom_banner, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCustomBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      CornerImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // The cast sits between two lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only after image was found, and before text is checked.
      RelativeLayout lyMain = (RelativeLayout) rootView;

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new MyCustomBannerBinding((RelativeLayout) rootView, image, lyMain, text);
    }
    // id still names the last lookup attempted; the cast above never changes it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
