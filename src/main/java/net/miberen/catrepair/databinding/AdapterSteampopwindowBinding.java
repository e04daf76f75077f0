/*
 * Connects the adapter_steampopwindow layout, a LinearLayout root with one ImageView and five
 * TextViews, to typed fields. inflate creates the tree and passes its root to bind, which looks up
 * the six children in order. It returns a binding only if every one is present and throws
 * otherwise. Callers fill the views through the fields and show the popup through getRoot.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class AdapterSteampopwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLoading;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView textLoading;

  @NonNull
  public final TextView textOk;

  @NonNull
  public final TextView textReturn;

  @NonNull
  public final TextView textTitle;

  /**
   * Private: bind is the only path in, and it calls this only after all six views were found.
   */
  private AdapterSteampopwindowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgLoading, @NonNull TextView textInfo, @NonNull TextView textLoading,
      @NonNull TextView textOk, @NonNull TextView textReturn, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imgLoading = imgLoading;
    this.textInfo = textInfo;
    this.textLoading = textLoading;
    this.textOk = textOk;
    this.textReturn = textReturn;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSteampopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSteampopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root that parent's layout params, while attachToRoot
    // false makes the inflater return the layout root itself. Attaching is then done by hand,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_steampopwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSteampopwindowBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the value set before a break is still in scope for the
    // error below.
    int id;
    // Lookups stop at the first miss. The message then carries that view's full resource name,
    // such as "net.miberen.catrepair:id/img_loading" when img_loading is absent.
    missingId: {
      id = R.id.img_loading;
      ImageView imgLoading = rootView.findViewById(id);
      if (imgLoading == null) {
        break missingId;
      }

      id = R.id.text_info;
      TextView textInfo = rootView.findViewById(id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.text_loading;
      TextView textLoading = rootView.findViewById(id);
      if (textLoading == null) {
        break missingId;
      }

      id = R.id.text_ok;
      TextView textOk = rootView.findViewById(id);
      if (textOk == null) {
        break missingId;
      }

      id = R.id.text_return;
      TextView textReturn = rootView.findViewById(id);
      if (textReturn == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views.
      return new AdapterSteampopwindowBinding((LinearLayout) rootView, imgLoading, textInfo,
          textLoading, textOk, textReturn, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
