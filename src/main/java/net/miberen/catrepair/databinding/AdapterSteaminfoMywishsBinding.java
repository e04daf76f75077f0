/*
 * Connects the adapter_steaminfo_mywishs layout to typed fields: a ConstraintLayout root plus one
 * CornerImageView, two ConstraintLayouts and seven TextViews. Both inflate methods build the view
 * tree through LayoutInflater and hand its root to bind. bind finds each child by ID in a fixed
 * order and creates the binding only when all ten exist. Callers then read the public fields and
 * place getRoot in their container.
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

public final class AdapterSteaminfoMywishsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CornerImageView civImg;

  @NonNull
  public final ConstraintLayout clEvaluate;

  @NonNull
  public final ConstraintLayout clTab;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvEvaluate;

  @NonNull
  public final TextView tvEvaluateNum;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTag;

  /**
   * Private, so instances come only from bind, and only after all ten lookups have succeeded.
   */
  private AdapterSteaminfoMywishsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CornerImageView civImg, @NonNull ConstraintLayout clEvaluate,
      @NonNull ConstraintLayout clTab, @NonNull TextView tvDiscount, @NonNull TextView tvEvaluate,
      @NonNull TextView tvEvaluateNum, @NonNull TextView tvGameName, @NonNull TextView tvOldPrice,
      @NonNull TextView tvPrice, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.civImg = civImg;
    this.clEvaluate = clEvaluate;
    this.clTab = clTab;
    this.tvDiscount = tvDiscount;
    this.tvEvaluate = tvEvaluate;
    this.tvEvaluateNum = tvEvaluateNum;
    this.tvGameName = tvGameName;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSteaminfoMywishsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSteaminfoMywishsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params for the root.
    // attachToRoot stays false because true would make the inflater return the parent, not the
    // layout root that bind needs. When attachToParent is true the parent must be non-null, as
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.adapter_steaminfo_mywishs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSteaminfoMywishsBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried, so a break names the exact absent view: if the first six lookups
    // succeed and tv_gameName is missing, the message carries that name.
    missingId: {
      id = R.id.civ_img;
      CornerImageView civImg = rootView.findViewById(id);
      if (civImg == null) {
        break missingId;
      }

      id = R.id.cl_evaluate;
      ConstraintLayout clEvaluate = rootView.findViewById(id);
      if (clEvaluate == null) {
        break missingId;
      }

      id = R.id.cl_tab;
      ConstraintLayout clTab = rootView.findViewById(id);
      if (clTab == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_evaluate;
      TextView tvEvaluate = rootView.findViewById(id);
      if (tvEvaluate == null) {
        break missingId;
      }

      id = R.id.tv_evaluateNum;
      TextView tvEvaluateNum = rootView.findViewById(id);
      if (tvEvaluateNum == null) {
        break missingId;
      }

      id = R.id.tv_gameName;
      TextView tvGameName = rootView.findViewById(id);
      if (tvGameName == null) {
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

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      return new AdapterSteaminfoMywishsBinding((ConstraintLayout) rootView, civImg, clEvaluate,
          clTab, tvDiscount, tvEvaluate, tvEvaluateNum, tvGameName, tvOldPrice, tvPrice, tvTag);
    }
    // Reached only through a break; getResourceName turns the int ID into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
