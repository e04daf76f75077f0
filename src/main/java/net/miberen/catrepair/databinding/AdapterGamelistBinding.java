/*
 * Binds the root and ten child views of the adapter_gamelist layout, including two RecyclerViews,
 * into final fields. Either inflate overload produces the view and passes it to bind, which finds
 * the children by id in a fixed order. bind throws a NullPointerException naming the first missing
 * one, and only builds the binding when all are present. The binding only locates the two lists;
 * it configures nothing on them.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.CornerImageView;

public final class AdapterGamelistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CornerImageView civImg;

  @NonNull
  public final ConstraintLayout clUpdateTime;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivLabel;

  /**
   * Only looked up here. No adapter or layout manager is set, so the caller must attach both
   * before this list shows any items.
   */
  @NonNull
  public final RecyclerView rvPlat;

  /**
   * Like rvPlat, this list must get its adapter and layout manager from the caller.
   */
  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final TextView tvEName;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdateTime;

  /**
   * Private; reachable only from bind, so every argument has already been checked for null.
   */
  private AdapterGamelistBinding(@NonNull ConstraintLayout rootView,
      @NonNull CornerImageView civImg, @NonNull ConstraintLayout clUpdateTime,
      @NonNull ImageView ivCollect, @NonNull ImageView ivLabel, @NonNull RecyclerView rvPlat,
      @NonNull RecyclerView rvTag, @NonNull TextView tvEName, @NonNull TextView tvTimeTitle,
      @NonNull TextView tvTitle, @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.civImg = civImg;
    this.clUpdateTime = clUpdateTime;
    this.ivCollect = ivCollect;
    this.ivLabel = ivLabel;
    this.rvPlat = rvPlat;
    this.rvTag = rvTag;
    this.tvEName = tvEName;
    this.tvTimeTitle = tvTimeTitle;
    this.tvTitle = tvTitle;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGamelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGamelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only provides layout parameters. A manual addView
    // follows, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_gamelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGamelistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.civ_img;
      CornerImageView civImg = rootView.findViewById(id);
      if (civImg == null) {
        break missingId;
      }

      id = R.id.cl_updateTime;
      ConstraintLayout clUpdateTime = rootView.findViewById(id);
      if (clUpdateTime == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_label;
      ImageView ivLabel = rootView.findViewById(id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.rv_plat;
      RecyclerView rvPlat = rootView.findViewById(id);
      if (rvPlat == null) {
        break missingId;
      }

      id = R.id.rv_tag;
      RecyclerView rvTag = rootView.findViewById(id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.tv_eName;
      TextView tvEName = rootView.findViewById(id);
      if (tvEName == null) {
        break missingId;
      }

      id = R.id.tv_timeTitle;
      TextView tvTimeTitle = rootView.findViewById(id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_updateTime;
      TextView tvUpdateTime = rootView.findViewById(id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // The root cast is checked only here. A root of another class passes every lookup and then
      // throws ClassCastException instead of the missing-view message.
      return new AdapterGamelistBinding((ConstraintLayout) rootView, civImg, clUpdateTime, ivCollect,
          ivLabel, rvPlat, rvTag, tvEName, tvTimeTitle, tvTitle, tvUpdateTime);
    }
    // Reached only through a break out of the labeled block. It converts the saved id into its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
