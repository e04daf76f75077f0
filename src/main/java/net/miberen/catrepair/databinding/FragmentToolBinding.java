/*
 * Binds the fragment_tool layout: a ConstraintLayout root containing an ImageView, a RecyclerView,
 * a RelativeLayout and a TextView found by id. inflate delegates to bind, which reuses the root as
 * clAll and looks up the other four. It fails with a NullPointerException on the first one
 * missing, and only a complete set reaches the private constructor.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class FragmentToolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root itself, not a separately found child, so it equals getRoot.
   */
  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final ImageView left;

  @NonNull
  public final RecyclerView rvTool;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvTitle;

  private FragmentToolBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAll, @NonNull ImageView left, @NonNull RecyclerView rvTool,
      @NonNull RelativeLayout title, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clAll = clAll;
    this.left = left;
    this.rvTool = rvTool;
    this.title = title;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps the returned view the layout
    // root. A null parent with attachToParent true throws from addView.
    View root = inflater.inflate(R.layout.fragment_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The cast comes before any id is assigned, which Java's definite-assignment rule allows
      // because id is set before every break. A wrong root type throws ClassCastException here
      // rather than the missing-view error.
      ConstraintLayout clAll = (ConstraintLayout) rootView;

      id = R.id.left;
      ImageView left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.rv_tool;
      RecyclerView rvTool = rootView.findViewById(id);
      if (rvTool == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentToolBinding((ConstraintLayout) rootView, clAll, left, rvTool, title,
          tvTitle);
    }
    // getResourceName yields the package:type/entry form of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
