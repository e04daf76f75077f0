/*
 * Binds the popupwindow_sort layout, a LinearLayout root with four required TextViews, to final
 * fields. inflate creates the tree and passes its root to bind, which resolves the four ids in
 * order and builds the binding only if none is missing; otherwise it throws a NullPointerException
 * naming the first absent id.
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

public final class PopupwindowSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPickHot;

  @NonNull
  public final TextView tvPickPositive;

  @NonNull
  public final TextView tvPickReverse;

  private PopupwindowSortBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvPickHot, @NonNull TextView tvPickPositive,
      @NonNull TextView tvPickReverse) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvPickHot = tvPickHot;
    this.tvPickPositive = tvPickPositive;
    this.tvPickReverse = tvPickReverse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams; the view is attached afterwards, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popupwindow_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowSortBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it names the failing view; for example,
      // a missing tv_pick_positive leaves id equal to R.id.tv_pick_positive after two lookups
      // passed.
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_pick_hot;
      TextView tvPickHot = rootView.findViewById(id);
      if (tvPickHot == null) {
        break missingId;
      }

      id = R.id.tv_pick_positive;
      TextView tvPickPositive = rootView.findViewById(id);
      if (tvPickPositive == null) {
        break missingId;
      }

      id = R.id.tv_pick_reverse;
      TextView tvPickReverse = rootView.findViewById(id);
      if (tvPickReverse == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; a root that is not a LinearLayout
      // fails with ClassCastException.
      return new PopupwindowSortBinding((LinearLayout) rootView, tvCancel, tvPickHot,
          tvPickPositive, tvPickReverse);
    }
    // Converts the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
