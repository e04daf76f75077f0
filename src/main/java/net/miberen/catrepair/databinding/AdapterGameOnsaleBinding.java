/*
 * Holds final references to the root and the twelve child views of the adapter_game_onsale layout,
 * so a caller can fill one sale row without doing its own lookups. Both inflate overloads end in
 * bind, and a caller that already has an inflated root can call bind directly. bind finds every
 * child by id and stops with a NullPointerException at the first one it cannot find. It builds the
 * binding only after all twelve are found, so a returned instance never holds a null view.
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

public final class AdapterGameOnsaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CornerImageView civImg;

  @NonNull
  public final TextView tvAfterCoupon;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvEName;

  @NonNull
  public final TextView tvEndtime;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvLowest;

  @NonNull
  public final TextView tvNewLowest;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private AdapterGameOnsaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull CornerImageView civImg, @NonNull TextView tvAfterCoupon, @NonNull TextView tvBuy,
      @NonNull TextView tvDiscount, @NonNull TextView tvEName, @NonNull TextView tvEndtime,
      @NonNull TextView tvFlag, @NonNull TextView tvLowest, @NonNull TextView tvNewLowest,
      @NonNull TextView tvOldPrice, @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.civImg = civImg;
    this.tvAfterCoupon = tvAfterCoupon;
    this.tvBuy = tvBuy;
    this.tvDiscount = tvDiscount;
    this.tvEName = tvEName;
    this.tvEndtime = tvEndtime;
    this.tvFlag = tvFlag;
    this.tvLowest = tvLowest;
    this.tvNewLowest = tvNewLowest;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGameOnsaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGameOnsaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_game_onsale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGameOnsaleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.civ_img;
      CornerImageView civImg = rootView.findViewById(id);
      if (civImg == null) {
        break missingId;
      }

      id = R.id.tv_after_coupon;
      TextView tvAfterCoupon = rootView.findViewById(id);
      if (tvAfterCoupon == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = rootView.findViewById(id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_eName;
      TextView tvEName = rootView.findViewById(id);
      if (tvEName == null) {
        break missingId;
      }

      id = R.id.tv_endtime;
      TextView tvEndtime = rootView.findViewById(id);
      if (tvEndtime == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      TextView tvFlag = rootView.findViewById(id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_lowest;
      TextView tvLowest = rootView.findViewById(id);
      if (tvLowest == null) {
        break missingId;
      }

      id = R.id.tv_newLowest;
      TextView tvNewLowest = rootView.findViewById(id);
      if (tvNewLowest == null) {
        break missingId;
      }

      id = R.id.tv_oldPrice;
      TextView tvOldPrice = rootView.findViewById(id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast is checked only here. A root that is not a ConstraintLayout passes every lookup
      // and then fails with ClassCastException, not the missing-view message.
      return new AdapterGameOnsaleBinding((ConstraintLayout) rootView, civImg, tvAfterCoupon,
          tvBuy, tvDiscount, tvEName, tvEndtime, tvFlag, tvLowest, tvNewLowest, tvOldPrice,
          tvPrice, tvTitle);
    }
    // Reached only through a break. getResourceName turns the saved int id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
