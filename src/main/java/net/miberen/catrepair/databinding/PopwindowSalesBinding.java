/*
 * Binds the popwindow_sales layout: a LinearLayout root with one ImageView and three
 * RecyclerViews, all required. inflate creates the tree and bind resolves the four ids in order,
 * building the binding only when none is missing and otherwise throwing a NullPointerException
 * that names the first missing id. The RecyclerViews are handed over as found; no adapter or
 * layout manager is set on them here.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class PopwindowSalesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeDir;

  @NonNull
  public final RecyclerView pcRecyvlerview;

  @NonNull
  public final RecyclerView phoneRecyvlerview;

  @NonNull
  public final RecyclerView zjRecyvlerview;

  private PopwindowSalesBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeDir,
      @NonNull RecyclerView pcRecyvlerview, @NonNull RecyclerView phoneRecyvlerview,
      @NonNull RecyclerView zjRecyvlerview) {
    this.rootView = rootView;
    this.closeDir = closeDir;
    this.pcRecyvlerview = pcRecyvlerview;
    this.phoneRecyvlerview = phoneRecyvlerview;
    this.zjRecyvlerview = zjRecyvlerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams; attaching happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.popwindow_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowSalesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is stored before each lookup so that a break leaves it on the view that failed.
      id = R.id.close_dir;
      ImageView closeDir = rootView.findViewById(id);
      if (closeDir == null) {
        break missingId;
      }

      // findViewById is generic, so a view with this id but of another class fails with
      // ClassCastException at this assignment rather than reaching the null check.
      id = R.id.pc_recyvlerview;
      RecyclerView pcRecyvlerview = rootView.findViewById(id);
      if (pcRecyvlerview == null) {
        break missingId;
      }

      id = R.id.phone_recyvlerview;
      RecyclerView phoneRecyvlerview = rootView.findViewById(id);
      if (phoneRecyvlerview == null) {
        break missingId;
      }

      id = R.id.zj_recyvlerview;
      RecyclerView zjRecyvlerview = rootView.findViewById(id);
      if (zjRecyvlerview == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded.
      return new PopwindowSalesBinding((LinearLayout) rootView, closeDir, pcRecyvlerview,
          phoneRecyvlerview, zjRecyvlerview);
    }
    // Turns the failing id into its resource name so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
