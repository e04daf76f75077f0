/*
 * Wraps the adapter_onsale layout: a ConstraintLayout root holding a CornerImageView, an inner
 * ConstraintLayout and four TextViews. inflate creates the tree under an optional parent and
 * passes its root to bind. bind looks up the six children in order and either builds the binding
 * with all of them or throws a NullPointerException naming the first id it could not find.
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

public final class AdapterOnsaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CornerImageView civImg;

  @NonNull
  public final ConstraintLayout clDiscounts;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private AdapterOnsaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull CornerImageView civImg, @NonNull ConstraintLayout clDiscounts,
      @NonNull TextView tvDiscount, @NonNull TextView tvOldPrice, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.civImg = civImg;
    this.clDiscounts = clDiscounts;
    this.tvDiscount = tvDiscount;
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
  public static AdapterOnsaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOnsaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflation from attaching the root while still letting a given parent shape its
    // layout parameters. Attaching is left to the addView step.
    View root = inflater.inflate(R.layout.adapter_onsale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOnsaleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.civ_img;
      CornerImageView civImg = (CornerImageView) rootView.findViewById(id);
      if (civImg == null) {
        break missingId;
      }

      id = R.id.cl_discounts;
      ConstraintLayout clDiscounts = (ConstraintLayout) rootView.findViewById(id);
      if (clDiscounts == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = (TextView) rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      // The lookups use the exact resource names from the layout, including the camel-case
      // tv_oldPrice. Renaming the id there means changing it here as well.
      id = R.id.tv_oldPrice;
      TextView tvOldPrice = (TextView) rootView.findViewById(id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // tvDiscount, tvOldPrice, tvPrice and tvTitle are all TextViews passed in a row. Their order
      // must match the constructor, or the compiler will accept a swap and the wrong field will
      // point at each view.
      return new AdapterOnsaleBinding((ConstraintLayout) rootView, civImg, clDiscounts, tvDiscount,
          tvOldPrice, tvPrice, tvTitle);
    }
    // id stops at the failing lookup. For example, if tv_price and tv_title are both absent, the
    // message names tv_price, since tv_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
