/*
 * Holds typed references to the views of the webviewsteam layout under a RelativeLayout root.
 * These are a left ImageView, two LinearLayouts, a loadinggif ImageView, a text_error TextView, a
 * title RelativeLayout, a title_name TextView, a title_share ImageView and a WebView. Both inflate
 * overloads pass the new tree to bind, which runs nine lookups in a fixed order and builds the
 * binding only when every one returns a view. A failed lookup stops the chain at once, so later
 * views are never looked up and the exception names only the earliest missing ID.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class WebviewsteamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView left;

  @NonNull
  public final LinearLayout lineBindinfo;

  @NonNull
  public final LinearLayout lineList;

  @NonNull
  public final ImageView loadinggif;

  @NonNull
  public final TextView textError;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final ImageView titleShare;

  @NonNull
  public final WebView webView;

  /**
   * The parameter order must match the order in which bind passes the found views. Several
   * parameters share a type (three ImageViews, two LinearLayouts, two TextViews), so swapping them
   * would still compile but would wire the wrong views to the fields.
   */
  private WebviewsteamBinding(@NonNull RelativeLayout rootView, @NonNull ImageView left,
      @NonNull LinearLayout lineBindinfo, @NonNull LinearLayout lineList,
      @NonNull ImageView loadinggif, @NonNull TextView textError, @NonNull RelativeLayout title,
      @NonNull TextView titleName, @NonNull ImageView titleShare, @NonNull WebView webView) {
    this.rootView = rootView;
    this.left = left;
    this.lineBindinfo = lineBindinfo;
    this.lineList = lineList;
    this.loadinggif = loadinggif;
    this.textError = textError;
    this.title = title;
    this.titleName = titleName;
    this.titleShare = titleShare;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewsteamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewsteamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated with attach set to false even when attaching is requested. That way
    // bind receives the layout's own root rather than the parent, which inflate returns when it
    // attaches.
    View root = inflater.inflate(R.layout.webviewsteam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewsteamBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be named.
    int id;
    missingId: {
      id = R.id.left;
      ImageView left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.line_bindinfo;
      LinearLayout lineBindinfo = rootView.findViewById(id);
      if (lineBindinfo == null) {
        break missingId;
      }

      id = R.id.line_list;
      LinearLayout lineList = rootView.findViewById(id);
      if (lineList == null) {
        break missingId;
      }

      id = R.id.loadinggif;
      ImageView loadinggif = rootView.findViewById(id);
      if (loadinggif == null) {
        break missingId;
      }

      id = R.id.text_error;
      TextView textError = rootView.findViewById(id);
      if (textError == null) {
        break missingId;
      }

      // title_name and title_share are looked up from the root rather than from title, so they are
      // found wherever they sit under the root.
      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = rootView.findViewById(id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.title_share;
      ImageView titleShare = rootView.findViewById(id);
      if (titleShare == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new WebviewsteamBinding((RelativeLayout) rootView, left, lineBindinfo, lineList,
          loadinggif, textError, title, titleName, titleShare, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
