/*
 * Binds the dialog_exchangerecords layout, exposing its image view and list as fields. inflate
 * builds the tree and calls bind, which looks up left then rv_list by id and throws a
 * NullPointerException naming the first one not found; the root is cast to ConstraintLayout.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class DialogExchangerecordsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView left;

  @NonNull
  public final RecyclerView rvList;

  private DialogExchangerecordsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView left,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.left = left;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExchangerecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExchangerecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters here; attaching happens below and then
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_exchangerecords, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExchangerecordsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    // If left is missing, the block exits with id equal to R.id.left and rv_list is never looked
    // up, so only one missing view is reported per call.
    missingId: {
      id = R.id.left;
      ImageView left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      return new DialogExchangerecordsBinding((ConstraintLayout) rootView, left, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
