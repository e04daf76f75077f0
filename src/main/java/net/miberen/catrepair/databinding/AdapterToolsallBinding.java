/*
 * Connects the adapter_toolsall layout, a ConstraintLayout root with a CornerImageView, a
 * RecyclerView and a TextView, to typed fields; inflate builds the tree, and bind looks up those
 * three children by ID and throws if any is absent.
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

public final class AdapterToolsallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CornerImageView civImg;

  /**
   * Only located here; nothing in this binding sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvTool;

  @NonNull
  public final TextView tvTitle;

  private AdapterToolsallBinding(@NonNull ConstraintLayout rootView,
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
  public static AdapterToolsallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterToolsallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root matching layout params, and attachToRoot false
    // keeps the root rather than the parent as the result. attachToParent true then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_toolsall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterToolsallBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it on the missing view, for example
    // rv_tool when civ_img exists but rv_tool does not.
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

      return new AdapterToolsallBinding((ConstraintLayout) rootView, civImg, rvTool, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
