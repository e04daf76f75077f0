/*
 * Binds the dialogfragment_saletime layout, a RelativeLayout root holding an ImageView with ID
 * left and a RecyclerView with ID rv_list, to typed fields. inflate creates the views and bind
 * resolves the two children, building the binding only when both exist.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class DialogfragmentSaletimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView left;

  @NonNull
  public final RecyclerView rvList;

  private DialogfragmentSaletimeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView left,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.left = left;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogfragmentSaletimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogfragmentSaletimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached. When attachToParent is true, the next step adds the root to parent,
    // which must then be non-null.
    View root = inflater.inflate(R.layout.dialogfragment_saletime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogfragmentSaletimeBinding bind(@NonNull View rootView) {
    // On the first missing required view, leave the block and report its resource name.
    int id;
    missingId: {
      // If left is missing, rv_list is never looked up and the exception names left. If only
      // rv_list is missing, it names rv_list.
      id = R.id.left;
      ImageView left = (ImageView) rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // The root cast here fails with ClassCastException if bind is given a view that is not a
      // RelativeLayout.
      return new DialogfragmentSaletimeBinding((RelativeLayout) rootView, left, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
