/*
 * Binds the my_custom_banner_home layout to typed fields. inflate creates the view tree, and bind
 * looks up image and then text. The RelativeLayout root doubles as lyMain. A missing image or text
 * ends bind with a NullPointerException that carries that view's resource name, so the holder
 * never exists with a null field.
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

public final class MyCustomBannerHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CornerImageView image;

  /**
   * Aliases rootView; bind obtains it from the root by cast rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout lyMain;

  @NonNull
  public final TextView text;

  private MyCustomBannerHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull CornerImageView image, @NonNull RelativeLayout lyMain, @NonNull TextView text) {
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
  public static MyCustomBannerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCustomBannerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only influences layout params here; the view is not attached yet.
    View root = inflater.inflate(R.layout.my_custom_banner_home, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent; with attachToParent true and no parent this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCustomBannerHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      CornerImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise ClassCastException follows a successful image
      // lookup and precedes the text check.
      RelativeLayout lyMain = (RelativeLayout) rootView;

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new MyCustomBannerHomeBinding((RelativeLayout) rootView, image, lyMain, text);
    }
    // Example: if text is missing, image and the root cast succeed, id holds R.id.text, and the
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
