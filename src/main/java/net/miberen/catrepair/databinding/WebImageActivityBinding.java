/*
 * Holds typed references to the views of the web_image_activity layout, whose root is a
 * RelativeLayout. Either inflate overload builds the view tree and hands it to bind, which looks
 * up left, saveimage, text_page and web_image_viewpager in that order and passes them to the
 * private constructor. A caller may also call bind directly on a root that is already inflated.
 * The fields are final and set once, so a binding always reflects the tree it was built from.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;
import net.miberen.catrepair.gestureimage.MyViewPager;

public final class WebImageActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView left;

  @NonNull
  public final Button saveimage;

  @NonNull
  public final TextView textPage;

  @NonNull
  public final MyViewPager webImageViewpager;

  private WebImageActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView left,
      @NonNull Button saveimage, @NonNull TextView textPage,
      @NonNull MyViewPager webImageViewpager) {
    this.rootView = rootView;
    this.left = left;
    this.saveimage = saveimage;
    this.textPage = textPage;
    this.webImageViewpager = webImageViewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebImageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebImageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root, and
    // attaching is left to the next step. When attachToParent is true the parent must be non-null,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.web_image_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebImageActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be named.
    int id;
    missingId: {
      id = R.id.left;
      ImageView left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.saveimage;
      Button saveimage = rootView.findViewById(id);
      if (saveimage == null) {
        break missingId;
      }

      id = R.id.text_page;
      TextView textPage = rootView.findViewById(id);
      if (textPage == null) {
        break missingId;
      }

      id = R.id.web_image_viewpager;
      MyViewPager webImageViewpager = rootView.findViewById(id);
      if (webImageViewpager == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout, and any other root type throws
      // ClassCastException here.
      return new WebImageActivityBinding((RelativeLayout) rootView, left, saveimage, textPage,
          webImageViewpager);
    }
    // id still holds the lookup that failed. For example, if saveimage is absent the message names
    // saveimage, even when text_page is absent too, because the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
