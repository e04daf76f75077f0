/*
 * Binds the popupwindow_innear_report layout, whose LinearLayout root must contain six TextViews
 * with the ids checked in bind. inflate creates the tree and hands its root to bind, which looks
 * up each id in a fixed order and constructs the binding only when all six are present. The first
 * absent id ends the lookups and is named in a NullPointerException.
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

public final class PopupwindowInnearReportBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the layout's top element to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to tv_cancel2, a different id from the tv_cancel that PopupwindowInnearBinding and
   * PopupwindowSortBinding look up.
   */
  @NonNull
  public final TextView tvCancel2;

  @NonNull
  public final TextView tvPickDygj;

  @NonNull
  public final TextView tvPickOther;

  @NonNull
  public final TextView tvPickSqyh;

  @NonNull
  public final TextView tvPickSrmm;

  @NonNull
  public final TextView tvPickYxzp;

  private PopupwindowInnearReportBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel2, @NonNull TextView tvPickDygj, @NonNull TextView tvPickOther,
      @NonNull TextView tvPickSqyh, @NonNull TextView tvPickSrmm, @NonNull TextView tvPickYxzp) {
    this.rootView = rootView;
    this.tvCancel2 = tvCancel2;
    this.tvPickDygj = tvPickDygj;
    this.tvPickOther = tvPickOther;
    this.tvPickSqyh = tvPickSqyh;
    this.tvPickSrmm = tvPickSrmm;
    this.tvPickYxzp = tvPickYxzp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowInnearReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowInnearReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams; attachToParent true requires a non-null parent for the
    // addView call.
    View root = inflater.inflate(R.layout.popupwindow_innear_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowInnearReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup; if tv_pick_sqyh is missing, the three lookups before
      // it passed and id holds R.id.tv_pick_sqyh when the block is left.
      id = R.id.tv_cancel2;
      TextView tvCancel2 = rootView.findViewById(id);
      if (tvCancel2 == null) {
        break missingId;
      }

      id = R.id.tv_pick_dygj;
      TextView tvPickDygj = rootView.findViewById(id);
      if (tvPickDygj == null) {
        break missingId;
      }

      id = R.id.tv_pick_other;
      TextView tvPickOther = rootView.findViewById(id);
      if (tvPickOther == null) {
        break missingId;
      }

      id = R.id.tv_pick_sqyh;
      TextView tvPickSqyh = rootView.findViewById(id);
      if (tvPickSqyh == null) {
        break missingId;
      }

      id = R.id.tv_pick_srmm;
      TextView tvPickSrmm = rootView.findViewById(id);
      if (tvPickSrmm == null) {
        break missingId;
      }

      id = R.id.tv_pick_yxzp;
      TextView tvPickYxzp = rootView.findViewById(id);
      if (tvPickYxzp == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new PopupwindowInnearReportBinding((LinearLayout) rootView, tvCancel2, tvPickDygj,
          tvPickOther, tvPickSqyh, tvPickSrmm, tvPickYxzp);
    }
    // Turns the failing id into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
