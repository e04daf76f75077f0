/*
 * Binds the dialog_game_detail_select_goods_new layout: its root is a LinearLayout, and
 * twenty-four views found by id, from containers and a coupon list to many text views, are kept as
 * public final fields. The inflate overloads create the tree and delegate to bind, which checks
 * every id in a fixed order and builds the binding with all of them or throws a
 * NullPointerException naming the first id it could not find. Nothing is cached or shared between
 * instances; each bind call searches the tree again.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.CornerImageView;

public final class DialogGameDetailSelectGoodsNewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout only after all twenty-four
   * lookups succeed, so a root of another type fails late with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBody;

  @NonNull
  public final ConstraintLayout clButton;

  @NonNull
  public final ConstraintLayout clHeader;

  /**
   * Typed as plain View, so any widget carrying the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivClose;

  /**
   * Looked up as CornerImageView; if the view with iv_image has another type, the assignment in
   * bind throws a ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final CornerImageView ivImage;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final LinearLayout llOptions;

  @NonNull
  public final RecyclerView rvCouponList;

  /**
   * Held as NestedScrollView, so the view carrying sv_options must be that class or a subclass, or
   * the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final NestedScrollView svOptions;

  @NonNull
  public final TextView tvAddToCarts;

  @NonNull
  public final TextView tvAfterCoupon;

  @NonNull
  public final TextView tvBuyNow;

  @NonNull
  public final TextView tvCarts;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCouponTips;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLowest;

  @NonNull
  public final TextView tvNewLowest;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSelected;

  /**
   * Arguments are positional and thirteen of them are TextView, so reordering them here or in the
   * call at the end of bind still compiles but wires text views to the wrong fields; the two
   * orders must match.
   */
  private DialogGameDetailSelectGoodsNewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBody, @NonNull ConstraintLayout clButton,
      @NonNull ConstraintLayout clHeader, @NonNull View divider, @NonNull ImageView ivClose,
      @NonNull CornerImageView ivImage, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llCoupon, @NonNull LinearLayout llOptions,
      @NonNull RecyclerView rvCouponList, @NonNull NestedScrollView svOptions,
      @NonNull TextView tvAddToCarts, @NonNull TextView tvAfterCoupon, @NonNull TextView tvBuyNow,
      @NonNull TextView tvCarts, @NonNull TextView tvConfirm, @NonNull TextView tvCouponTips,
      @NonNull TextView tvDiscount, @NonNull TextView tvInfo, @NonNull TextView tvLowest,
      @NonNull TextView tvNewLowest, @NonNull TextView tvOldPrice, @NonNull TextView tvPrice,
      @NonNull TextView tvSelected) {
    this.rootView = rootView;
    this.clBody = clBody;
    this.clButton = clButton;
    this.clHeader = clHeader;
    this.divider = divider;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.llBottom = llBottom;
    this.llCoupon = llCoupon;
    this.llOptions = llOptions;
    this.rvCouponList = rvCouponList;
    this.svOptions = svOptions;
    this.tvAddToCarts = tvAddToCarts;
    this.tvAfterCoupon = tvAfterCoupon;
    this.tvBuyNow = tvBuyNow;
    this.tvCarts = tvCarts;
    this.tvConfirm = tvConfirm;
    this.tvCouponTips = tvCouponTips;
    this.tvDiscount = tvDiscount;
    this.tvInfo = tvInfo;
    this.tvLowest = tvLowest;
    this.tvNewLowest = tvNewLowest;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvSelected = tvSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameDetailSelectGoodsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated with no container layout parameters
    // and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameDetailSelectGoodsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only shapes layout parameters, and the
    // manual addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_game_detail_select_goods_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind rescans the freshly inflated tree, and the result's getRoot is the same object as root.
    return bind(root);
  }

  @NonNull
  public static DialogGameDetailSelectGoodsNewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    // Lookups follow field order, cl_body first and tv_selected last; id is reassigned before each
    // search so that after a break it names the view that failed.
    missingId: {
      id = R.id.cl_body;
      ConstraintLayout clBody = rootView.findViewById(id);
      if (clBody == null) {
        break missingId;
      }

      id = R.id.cl_button;
      ConstraintLayout clButton = rootView.findViewById(id);
      if (clButton == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = rootView.findViewById(id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_image;
      CornerImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_coupon;
      LinearLayout llCoupon = rootView.findViewById(id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.ll_options;
      LinearLayout llOptions = rootView.findViewById(id);
      if (llOptions == null) {
        break missingId;
      }

      // Example: with every earlier view present but rv_couponList absent, id is
      // R.id.rv_couponList at the break and the fourteen later ids from sv_options through
      // tv_selected are never searched.
      id = R.id.rv_couponList;
      RecyclerView rvCouponList = rootView.findViewById(id);
      if (rvCouponList == null) {
        break missingId;
      }

      id = R.id.sv_options;
      NestedScrollView svOptions = rootView.findViewById(id);
      if (svOptions == null) {
        break missingId;
      }

      id = R.id.tv_add_to_carts;
      TextView tvAddToCarts = rootView.findViewById(id);
      if (tvAddToCarts == null) {
        break missingId;
      }

      id = R.id.tv_after_coupon;
      TextView tvAfterCoupon = rootView.findViewById(id);
      if (tvAfterCoupon == null) {
        break missingId;
      }

      id = R.id.tv_buy_now;
      TextView tvBuyNow = rootView.findViewById(id);
      if (tvBuyNow == null) {
        break missingId;
      }

      id = R.id.tv_carts;
      TextView tvCarts = rootView.findViewById(id);
      if (tvCarts == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_coupon_tips;
      TextView tvCouponTips = rootView.findViewById(id);
      if (tvCouponTips == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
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

      id = R.id.tv_old_price;
      TextView tvOldPrice = rootView.findViewById(id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_selected;
      TextView tvSelected = rootView.findViewById(id);
      if (tvSelected == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned non-null, which is what makes the
      // NonNull annotations on the fields hold.
      return new DialogGameDetailSelectGoodsNewBinding((LinearLayout) rootView, clBody, clButton,
          clHeader, divider, ivClose, ivImage, llBottom, llCoupon, llOptions, rvCouponList,
          svOptions, tvAddToCarts, tvAfterCoupon, tvBuyNow, tvCarts, tvConfirm, tvCouponTips,
          tvDiscount, tvInfo, tvLowest, tvNewLowest, tvOldPrice, tvPrice, tvSelected);
    }
    // The thrown message ends with the full resource name in package:type/entry form, for example
    // net.miberen.catrepair:id/rv_couponList in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
