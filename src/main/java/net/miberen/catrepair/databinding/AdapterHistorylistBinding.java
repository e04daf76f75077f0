/*
 * Holds direct references to the views of the adapter_historylist layout: a ConstraintLayout root
 * containing a RecyclerView and a TextView. Callers can inflate the layout through either inflate
 * method, or pass an already inflated view to bind. Both paths end in bind, which looks up each
 * child by ID and builds the holder only when every child is found.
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

public final class AdapterHistorylistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvHistoryItem;

  @NonNull
  public final TextView tvDate;

  private AdapterHistorylistBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvHistoryItem, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.rvHistoryItem = rvHistoryItem;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHistorylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHistorylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can take layout parameters from it, but the view is not
    // attached here. Attaching happens only through the explicit addView below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_historylist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHistorylistBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.rv_historyItem;
      RecyclerView rvHistoryItem = rootView.findViewById(id);
      if (rvHistoryItem == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // The cast requires the view passed in to be a ConstraintLayout itself. Any other root type
      // fails with ClassCastException rather than the NullPointerException below.
      return new AdapterHistorylistBinding((ConstraintLayout) rootView, rvHistoryItem, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
