/*
 * Exposes the rounded image, the nested RecyclerView and the title of the
 * adapter_catrepair_toollist layout as final fields. Callers get an instance only through inflate
 * or bind. bind requires civ_img, rv_tool and tv_title to exist under the root and stops at the
 * first one missing.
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
import net.miberen.catrepair.view.CornerImageView;

public final class AdapterCatrepairToollistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CornerImageView civImg;

  /**
   * Only the RecyclerView reference is held here; this class sets no layout manager or adapter on
   * it.
   */
  @NonNull
  public final RecyclerView rvTool;

  @NonNull
  public final TextView tvTitle;

  private AdapterCatrepairToollistBinding(@NonNull ConstraintLayout rootView,
      @NonNull CornerImageView civImg, @NonNull RecyclerView rvTool, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.civImg = civImg;
    this.rvTool = rvTool;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCatrepairToollistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCatrepairToollistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_catrepair_toollist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCatrepairToollistBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    // If civ_img and rv_tool are found but tv_title is not, id ends as R.id.tv_title and the
    // thrown message names that entry, not the earlier ones.
    missingId: {
      id = R.id.civ_img;
      CornerImageView civImg = rootView.findViewById(id);
      if (civImg == null) {
        break missingId;
      }

      id = R.id.rv_tool;
      RecyclerView rvTool = rootView.findViewById(id);
      if (rvTool == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdapterCatrepairToollistBinding((ConstraintLayout) rootView, civImg, rvTool,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the full resource name, so it ends in the entry of
    // the missing id, such as id/tv_title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
