/*
 * Gives calling code typed references to the views of the adapter_order layout, so they can be
 * reached without repeated lookups. An instance comes either from inflate, which inflates the
 * layout and then hands its root to bind, or from bind given a root that is already inflated. bind
 * looks up every required view by ID in a fixed order and only then calls the private constructor.
 * A binding that is returned therefore never holds a null field, and a missing view ends in an
 * exception instead.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.CornerImageView;

public final class AdapterOrderBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which narrows the return type to
   * ConstraintLayout for callers.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CornerImageView civImg;

  @NonNull
  public final ConstraintLayout clCancel;

  @NonNull
  public final ConstraintLayout clClose;

  @NonNull
  public final ConstraintLayout clPayMsg;

  @NonNull
  public final ConstraintLayout clSucceed;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvDiscountsStr;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGamePrice;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderStaus;

  @NonNull
  public final TextView tvPayNum;

  @NonNull
  public final TextView tvPayTitle;

  /**
   * Private, so bind is the only way to build an instance; it just stores references that bind has
   * already checked for null.
   */
  private AdapterOrderBinding(@NonNull ConstraintLayout rootView, @NonNull CornerImageView civImg,
      @NonNull ConstraintLayout clCancel, @NonNull ConstraintLayout clClose,
      @NonNull ConstraintLayout clPayMsg, @NonNull ConstraintLayout clSucceed,
      @NonNull TextView tvCancel, @NonNull TextView tvDelete, @NonNull TextView tvDetail,
      @NonNull TextView tvDiscountsStr, @NonNull TextView tvGameName, @NonNull TextView tvGamePrice,
      @NonNull TextView tvGetCode, @NonNull TextView tvNum, @NonNull TextView tvOrderNum,
      @NonNull TextView tvOrderStaus, @NonNull TextView tvPayNum, @NonNull TextView tvPayTitle) {
    this.rootView = rootView;
    this.civImg = civImg;
    this.clCancel = clCancel;
    this.clClose = clClose;
    this.clPayMsg = clPayMsg;
    this.clSucceed = clSucceed;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvDetail = tvDetail;
    this.tvDiscountsStr = tvDiscountsStr;
    this.tvGameName = tvGameName;
    this.tvGamePrice = tvGamePrice;
    this.tvGetCode = tvGetCode;
    this.tvNum = tvNum;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderStaus = tvOrderStaus;
    this.tvPayNum = tvPayNum;
    this.tvPayTitle = tvPayTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build layout params for the root;
    // attaching is always false here and is done separately below, so the root is added at most
    // once. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.adapter_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static AdapterOrderBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its ID left in id.
    int id;
    // Each step stores its ID in id before searching, so after a break id names exactly the view
    // that was not found. Because the checks run in this order, a layout lacking both civ_img and
    // tv_payTitle reports civ_img.
    missingId: {
      id = R.id.civ_img;
      CornerImageView civImg = rootView.findViewById(id);
      if (civImg == null) {
        break missingId;
      }

      id = R.id.cl_cancel;
      ConstraintLayout clCancel = rootView.findViewById(id);
      if (clCancel == null) {
        break missingId;
      }

      id = R.id.cl_close;
      ConstraintLayout clClose = rootView.findViewById(id);
      if (clClose == null) {
        break missingId;
      }

      id = R.id.cl_payMsg;
      ConstraintLayout clPayMsg = rootView.findViewById(id);
      if (clPayMsg == null) {
        break missingId;
      }

      id = R.id.cl_succeed;
      ConstraintLayout clSucceed = rootView.findViewById(id);
      if (clSucceed == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_discountsStr;
      TextView tvDiscountsStr = rootView.findViewById(id);
      if (tvDiscountsStr == null) {
        break missingId;
      }

      id = R.id.tv_gameName;
      TextView tvGameName = rootView.findViewById(id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_gamePrice;
      TextView tvGamePrice = rootView.findViewById(id);
      if (tvGamePrice == null) {
        break missingId;
      }

      id = R.id.tv_getCode;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_orderNum;
      TextView tvOrderNum = rootView.findViewById(id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_orderStaus;
      TextView tvOrderStaus = rootView.findViewById(id);
      if (tvOrderStaus == null) {
        break missingId;
      }

      id = R.id.tv_payNum;
      TextView tvPayNum = rootView.findViewById(id);
      if (tvPayNum == null) {
        break missingId;
      }

      id = R.id.tv_payTitle;
      TextView tvPayTitle = rootView.findViewById(id);
      if (tvPayTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException rather than the missing-view error.
      return new AdapterOrderBinding((ConstraintLayout) rootView, civImg, clCancel, clClose,
          clPayMsg, clSucceed, tvCancel, tvDelete, tvDetail, tvDiscountsStr, tvGameName,
          tvGamePrice, tvGetCode, tvNum, tvOrderNum, tvOrderStaus, tvPayNum, tvPayTitle);
    }
    // Reached only through a break; the numeric ID is turned into its resource name, of the form
    // package:id/name, so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
