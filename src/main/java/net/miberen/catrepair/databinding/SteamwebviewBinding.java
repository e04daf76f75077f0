/*
 * Gives typed access to a layout built around a WebView, with a RelativeLayout named title, two
 * TextViews and two LinearLayout sections under a RelativeLayout root. Both inflate methods create
 * the tree and hand it to bind. bind finds seven children by ID in field order and returns a
 * holder with final fields. The first ID that findViewById does not find is reported through a
 * NullPointerException, so no instance holds a null view.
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

public final class SteamwebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout allChoiceLayout;

  @NonNull
  public final ImageView left;

  @NonNull
  public final LinearLayout lineBindinfo;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final RelativeLayout title;

  /**
   * Matched by R.id.webView. The ID keeps its camel case, so the field name equals it.
   */
  @NonNull
  public final WebView webView;

  /**
   * Seven views of four types. LinearLayout, TextView and RelativeLayout each appear more than
   * once, so the argument order in bind must follow this list.
   */
  private SteamwebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout allChoiceLayout, @NonNull ImageView left,
      @NonNull LinearLayout lineBindinfo, @NonNull TextView textError,
      @NonNull TextView textTitle, @NonNull RelativeLayout title, @NonNull WebView webView) {
    this.rootView = rootView;
    this.allChoiceLayout = allChoiceLayout;
    this.left = left;
    this.lineBindinfo = lineBindinfo;
    this.textError = textError;
    this.textTitle = textTitle;
    this.title = title;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SteamwebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not built from a container, and the view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SteamwebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is the layout root; a non-null parent still
    // decides the LayoutParams type.
    View root = inflater.inflate(R.layout.steamwebview, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SteamwebviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first. A null result jumps past the return and leaves id at that
    // lookup's ID.
    missingId: {
      id = R.id.all_choice_layout;
      LinearLayout allChoiceLayout = rootView.findViewById(id);
      if (allChoiceLayout == null) {
        break missingId;
      }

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

      id = R.id.text_error;
      TextView textError = rootView.findViewById(id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The WebView is only found here; bind applies no settings or client to it.
      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root is not cast before this point, so a root that is not a RelativeLayout throws
      // ClassCastException only after every child was found.
      return new SteamwebviewBinding((RelativeLayout) rootView, allChoiceLayout, left, lineBindinfo,
          textError, textTitle, title, webView);
    }
    // Example: if line_bindinfo is absent, the block exits right after finding left, id holds
    // R.id.line_bindinfo, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
