/*
 * Binds the adapter_mall_order layout, whose root is a ProjectionConstraintLayout, to ten final
 * fields. They cover six TextViews, a CornerImageView, a RelativeLayout, a plain View and the root
 * itself. Both inflate overloads build the view tree and hand it to bind. bind looks up nine
 * children by ID in a fixed order, takes layoutOrders directly from the root, and constructs the
 * holder only when every lookup succeeds. Unlike the other holders here, getRoot returns
 * ProjectionConstraintLayout.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.CornerImageView;
import net.miberen.catrepair.view.ProjectionConstraintLayout;

public final class AdapterMallOrderBinding implements ViewBinding {
  /**
   * This is the same object as layoutOrders; bind sets both from the view passed to it.
   */
  @NonNull
  private final ProjectionConstraintLayout rootView;

  @NonNull
  public final TextView ivGoodCoins;

  @NonNull
  public final CornerImageView ivGoodImg;

  @NonNull
  public final TextView ivGoodName;

  @NonNull
  public final RelativeLayout layout;

  /**
   * Refers to the root view itself, not to a child found by ID.
   */
  @NonNull
  public final ProjectionConstraintLayout layoutOrders;

  @NonNull
  public final TextView orderNo;

  /**
   * Typed as plain View, so a view of any class with ID order_view satisfies the lookup.
   */
  @NonNull
  public final View orderView;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvUse;

  private AdapterMallOrderBinding(@NonNull ProjectionConstraintLayout rootView,
      @NonNull TextView ivGoodCoins, @NonNull CornerImageView ivGoodImg,
      @NonNull TextView ivGoodName, @NonNull RelativeLayout layout,
      @NonNull ProjectionConstraintLayout layoutOrders, @NonNull TextView orderNo,
      @NonNull View orderView, @NonNull TextView tvCode, @NonNull TextView tvNum,
      @NonNull TextView tvUse) {
    this.rootView = rootView;
    this.ivGoodCoins = ivGoodCoins;
    this.ivGoodImg = ivGoodImg;
    this.ivGoodName = ivGoodName;
    this.layout = layout;
    this.layoutOrders = layoutOrders;
    this.orderNo = orderNo;
    this.orderView = orderView;
    this.tvCode = tvCode;
    this.tvNum = tvNum;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public ProjectionConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMallOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMallOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call so the view handed to bind is always the root,
    // which bind casts to ProjectionConstraintLayout.
    View root = inflater.inflate(R.layout.adapter_mall_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMallOrderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_good_coins;
      TextView ivGoodCoins = rootView.findViewById(id);
      if (ivGoodCoins == null) {
        break missingId;
      }

      id = R.id.iv_good_img;
      CornerImageView ivGoodImg = rootView.findViewById(id);
      if (ivGoodImg == null) {
        break missingId;
      }

      id = R.id.iv_good_name;
      TextView ivGoodName = rootView.findViewById(id);
      if (ivGoodName == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      // There is no lookup or null check here: the root is reused as layoutOrders. The cast fails
      // with ClassCastException if the root is any other class. id still holds R.id.layout at this
      // point, but no break can happen before it is reassigned.
      ProjectionConstraintLayout layoutOrders = (ProjectionConstraintLayout) rootView;

      id = R.id.order_no;
      TextView orderNo = rootView.findViewById(id);
      if (orderNo == null) {
        break missingId;
      }

      id = R.id.order_view;
      View orderView = rootView.findViewById(id);
      if (orderView == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_use;
      TextView tvUse = rootView.findViewById(id);
      if (tvUse == null) {
        break missingId;
      }

      // This is reached only after all nine lookups succeed. For example, a missing tv_use would
      // already have broken out with id set to tv_use, so a partly built holder is never returned.
      return new AdapterMallOrderBinding((ProjectionConstraintLayout) rootView, ivGoodCoins,
          ivGoodImg, ivGoodName, layout, layoutOrders, orderNo, orderView, tvCode, tvNum, tvUse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
