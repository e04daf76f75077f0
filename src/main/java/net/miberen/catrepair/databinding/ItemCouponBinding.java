/*
 * Binds the item_coupon layout: a ConstraintLayout root with one ImageView and five TextViews.
 * Each inflate overload inflates the tree without attaching it at first and hands the root to
 * bind. bind finds the six children by id in a fixed order and either returns the holder or
 * throws, naming the first id not found.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class ItemCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSymbol;

  private ItemCouponBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAgree,
      @NonNull TextView tvEndTime, @NonNull TextView tvGet, @NonNull TextView tvMsg,
      @NonNull TextView tvPrice, @NonNull TextView tvSymbol) {
    this.rootView = rootView;
    this.ivAgree = ivAgree;
    this.tvEndTime = tvEndTime;
    this.tvGet = tvGet;
    this.tvMsg = tvMsg;
    this.tvPrice = tvPrice;
    this.tvSymbol = tvSymbol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_coupon, parent, false);
    if (attachToParent) {
      // Attaching is a separate step so that the view returned by inflate is the layout root;
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out and its id is reported.
    int id;
    missingId: {
      // The checks run in field order, and this order decides which id is reported when several
      // views are missing: with tv_get and tv_price both absent, tv_get is named.
      id = R.id.iv_agree;
      ImageView ivAgree = rootView.findViewById(R.id.iv_agree);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.tv_endTime;
      TextView tvEndTime = rootView.findViewById(R.id.tv_endTime);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_get;
      TextView tvGet = rootView.findViewById(R.id.tv_get);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(R.id.tv_msg);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      TextView tvSymbol = rootView.findViewById(R.id.tv_symbol);
      if (tvSymbol == null) {
        break missingId;
      }

      // All six lookups succeeded; the root must be a ConstraintLayout, or this cast throws.
      return new ItemCouponBinding((ConstraintLayout) rootView, ivAgree, tvEndTime, tvGet, tvMsg,
          tvPrice, tvSymbol);
    }
    // id still holds the value assigned just before the failed lookup, and getResourceName
    // converts it to its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
