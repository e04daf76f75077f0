/*
 * Binds the children of the adapter_salesoonlist layout to typed final fields. Both inflate
 * overloads inflate the layout and hand the root to bind. Bind finds the five required child views
 * by id and builds the instance through the private constructor, so a layout lacking any of them
 * fails at once instead of when a field is first used.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class AdapterSalesoonlistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMonth;

  @NonNull
  public final RecyclerView rvSaleItem;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewSircle;

  private AdapterSalesoonlistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMonth, @NonNull RecyclerView rvSaleItem,
      @NonNull TextView tvMonth, @NonNull View viewLine, @NonNull View viewSircle) {
    this.rootView = rootView;
    this.clMonth = clMonth;
    this.rvSaleItem = rvSaleItem;
    this.tvMonth = tvMonth;
    this.viewLine = viewLine;
    this.viewSircle = viewSircle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSalesoonlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSalesoonlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params and the inflated root,
    // not the parent, is returned; attaching is done below by hand.
    View root = inflater.inflate(R.layout.adapter_salesoonlist, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSalesoonlistBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.cl_month;
      // Lookups run in field order, so if several views are missing the error names the first, for
      // example cl_month ahead of rv_saleItem.
      ConstraintLayout clMonth = rootView.findViewById(id);
      if (clMonth == null) {
        break missingId;
      }

      id = R.id.rv_saleItem;
      RecyclerView rvSaleItem = rootView.findViewById(id);
      if (rvSaleItem == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_sircle;
      View viewSircle = rootView.findViewById(id);
      if (viewSircle == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; another root type throws
      // ClassCastException here even though every child was found.
      return new AdapterSalesoonlistBinding((ConstraintLayout) rootView, clMonth, rvSaleItem,
          tvMonth, viewLine, viewSircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
