/*
 * Holds typed references to the views of the webview_transparent layout: the RelativeLayout root,
 * the image_loading ImageView, the line_loading RelativeLayout and the webView WebView. bind
 * fetches them in that order and either returns a complete binding or throws a
 * NullPointerException naming the first ID that found nothing. Both inflate overloads end in bind.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class WebviewTransparentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageLoading;

  @NonNull
  public final RelativeLayout lineLoading;

  @NonNull
  public final WebView webView;

  private WebviewTransparentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageLoading, @NonNull RelativeLayout lineLoading,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.imageLoading = imageLoading;
    this.lineLoading = lineLoading;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.webview_transparent, parent, false);
    // Runs only after inflation with attach set to false, so the root is added exactly once. A
    // null parent with attachToParent true ends in a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewTransparentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be named.
    int id;
    missingId: {
      id = R.id.image_loading;
      ImageView imageLoading = rootView.findViewById(id);
      if (imageLoading == null) {
        break missingId;
      }

      id = R.id.line_loading;
      RelativeLayout lineLoading = rootView.findViewById(id);
      if (lineLoading == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants, so a WebView with this ID anywhere
      // below the root satisfies the lookup.
      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new WebviewTransparentBinding((RelativeLayout) rootView, imageLoading, lineLoading,
          webView);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
