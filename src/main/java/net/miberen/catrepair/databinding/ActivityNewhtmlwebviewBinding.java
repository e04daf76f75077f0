/*
 * Binds activity_newhtmlwebview: a LinearLayout root with eight descendants, among them a WebView
 * and a nested ConstraintLayout. Both inflate overloads end in bind. bind finds each view in field
 * order and either returns a binding with all fields set or throws naming the first missing ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class ActivityNewhtmlwebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageOk;

  @NonNull
  public final ImageView left;

  @NonNull
  public final TextView ranklist;

  @NonNull
  public final RelativeLayout rlOperation;

  /**
   * title is a RelativeLayout, while tvTitle is a separate TextView with its own ID. The two are
   * distinct views.
   */
  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvTitle;

  /**
   * web and webView are different views: web is a ConstraintLayout found by the ID web, and
   * webView is the WebView found by the ID webView.
   */
  @NonNull
  public final ConstraintLayout web;

  @NonNull
  public final WebView webView;

  private ActivityNewhtmlwebviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageOk, @NonNull ImageView left, @NonNull TextView ranklist,
      @NonNull RelativeLayout rlOperation, @NonNull RelativeLayout title,
      @NonNull TextView tvTitle, @NonNull ConstraintLayout web, @NonNull WebView webView) {
    this.rootView = rootView;
    this.imageOk = imageOk;
    this.left = left;
    this.ranklist = ranklist;
    this.rlOperation = rlOperation;
    this.title = title;
    this.tvTitle = tvTitle;
    this.web = web;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewhtmlwebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewhtmlwebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from the parent. The view is attached below so that bind is given
    // the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_newhtmlwebview, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewhtmlwebviewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // On any null lookup the block is left early, with id naming the missing view for the message
    // built after it.
    missingId: {
      id = R.id.image_ok;
      ImageView imageOk = rootView.findViewById(id);
      if (imageOk == null) {
        break missingId;
      }

      id = R.id.left;
      ImageView left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.ranklist;
      TextView ranklist = rootView.findViewById(id);
      if (ranklist == null) {
        break missingId;
      }

      id = R.id.rl_operation;
      RelativeLayout rlOperation = rootView.findViewById(id);
      if (rlOperation == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web;
      ConstraintLayout web = rootView.findViewById(id);
      if (web == null) {
        break missingId;
      }

      // If the view with this ID is not a WebView, the assignment throws ClassCastException
      // instead of reporting a missing view.
      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Unlike most bindings here, this one casts the root to LinearLayout; a root of any other
      // class throws ClassCastException.
      return new ActivityNewhtmlwebviewBinding((LinearLayout) rootView, imageOk, left, ranklist,
          rlOperation, title, tvTitle, web, webView);
    }
    // getResourceName converts the int ID into a name such as package:id/webView. It throws if the
    // ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
