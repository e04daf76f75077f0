/*
 * Holds typed references to the views of the adapter_modifiedlist layout: a ConstraintLayout root,
 * an inner ConstraintLayout, a RecyclerView, a TextView and a plain View. Callers get an instance
 * either from inflate, which builds the layout and hands its root to bind, or from bind on a view
 * that is already inflated. bind looks up each child by id and throws if any is absent, so every
 * public field is non-null on a returned binding.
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

public final class AdapterModifiedlistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clList;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  private AdapterModifiedlistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clList, @NonNull RecyclerView rvList, @NonNull TextView tvTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.clList = clList;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterModifiedlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterModifiedlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the parent supply layout parameters for the root. Attaching is done
    // only by the explicit addView below, so the attachToParent flag alone decides it.
    View root = inflater.inflate(R.layout.adapter_modifiedlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterModifiedlistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_list;
      ConstraintLayout clList = (ConstraintLayout) rootView.findViewById(id);
      if (clList == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so a layout whose top element is not a
      // ConstraintLayout fails here with ClassCastException, even after all four children were
      // found.
      return new AdapterModifiedlistBinding((ConstraintLayout) rootView, clList, rvList, tvTitle,
          viewLine);
    }
    // id still holds the last id tried. For example, if both rv_list and view_line are absent, the
    // message names rv_list, the earlier one in check order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
