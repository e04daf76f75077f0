/*
 * Wraps the adapter_aigl_moreintesested layout, whose root is a LinearLayout, and exposes two
 * child views found by id: an item container and a message TextView. Inflating routes through
 * bind, which finds both children or throws a NullPointerException naming the first one missing.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class AdapterAiglMoreintesestedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvMsg;

  private AdapterAiglMoreintesestedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItem, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAiglMoreintesestedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAiglMoreintesestedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attachToRoot argument is false even when attaching, and addView performs the attach.
    View root = inflater.inflate(R.layout.adapter_aigl_moreintesested, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAiglMoreintesestedBinding bind(@NonNull View rootView) {
    // The lookups run in order ll_item, then tv_msg. If both are absent, the error names ll_item
    // because the block exits at the first null.
    int id;
    missingId: {
      id = R.id.ll_item;
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      // Unlike most bindings here, the root is cast to LinearLayout, so the layout's top element
      // must be one.
      return new AdapterAiglMoreintesestedBinding((LinearLayout) rootView, llItem, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
