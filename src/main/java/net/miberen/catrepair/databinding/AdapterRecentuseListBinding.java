/*
 * Binds the twelve child views of the adapter_recentuse_list layout, rooted in a ConstraintLayout,
 * to typed final fields. Both inflate methods hand the inflated root to bind. Bind checks each id
 * in field order, returning a binding only if all twelve are found and otherwise throwing a
 * NullPointerException with the name of the first id that failed.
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

/**
 * Several ids here (civ_img, iv_collect, rv_tag, tv_eName, tv_title) match ids bound by
 * AdapterRanklistBinding; each binding searches only under its own root, so the shared names do
 * not clash.
 */
@SuppressWarnings("unused")
public final class AdapterRecentuseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CornerImageView civImg;

  @NonNull
  public final ConstraintLayout clSupportVersion;

  @NonNull
  public final ConstraintLayout clUpdateTime;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final TextView timeTitle;

  @NonNull
  public final TextView tvEName;

  @NonNull
  public final TextView tvSupportVersion;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final TextView tvUse;

  @NonNull
  public final TextView versionTitle;

  /**
   * Private so that no instance can exist with an unchecked view; bind is the only caller.
   */
  private AdapterRecentuseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CornerImageView civImg, @NonNull ConstraintLayout clSupportVersion,
      @NonNull ConstraintLayout clUpdateTime, @NonNull ImageView ivCollect,
      @NonNull RecyclerView rvTag, @NonNull TextView timeTitle, @NonNull TextView tvEName,
      @NonNull TextView tvSupportVersion, @NonNull TextView tvTitle, @NonNull TextView tvUpdateTime,
      @NonNull TextView tvUse, @NonNull TextView versionTitle) {
    this.rootView = rootView;
    this.civImg = civImg;
    this.clSupportVersion = clSupportVersion;
    this.clUpdateTime = clUpdateTime;
    this.ivCollect = ivCollect;
    this.rvTag = rvTag;
    this.timeTitle = timeTitle;
    this.tvEName = tvEName;
    this.tvSupportVersion = tvSupportVersion;
    this.tvTitle = tvTitle;
    this.tvUpdateTime = tvUpdateTime;
    this.tvUse = tvUse;
    this.versionTitle = versionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRecentuseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRecentuseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout's own root, not the parent, which bind then
    // casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.adapter_recentuse_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRecentuseListBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of this block to the throw, leaving id set to the lookup that
    // failed.
    missingId: {
      id = R.id.civ_img;
      CornerImageView civImg = rootView.findViewById(id);
      if (civImg == null) {
        break missingId;
      }

      id = R.id.cl_supportVersion;
      ConstraintLayout clSupportVersion = rootView.findViewById(id);
      if (clSupportVersion == null) {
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

      id = R.id.rv_tag;
      RecyclerView rvTag = rootView.findViewById(id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.timeTitle;
      TextView timeTitle = rootView.findViewById(id);
      if (timeTitle == null) {
        break missingId;
      }

      id = R.id.tv_eName;
      TextView tvEName = rootView.findViewById(id);
      if (tvEName == null) {
        break missingId;
      }

      id = R.id.tv_supportVersion;
      TextView tvSupportVersion = rootView.findViewById(id);
      if (tvSupportVersion == null) {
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

      id = R.id.tv_use;
      TextView tvUse = rootView.findViewById(id);
      if (tvUse == null) {
        break missingId;
      }

      id = R.id.versionTitle;
      TextView versionTitle = rootView.findViewById(id);
      if (versionTitle == null) {
        break missingId;
      }

      // Runs only after all twelve lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new AdapterRecentuseListBinding((ConstraintLayout) rootView, civImg, clSupportVersion,
          clUpdateTime, ivCollect, rvTag, timeTitle, tvEName, tvSupportVersion, tvTitle,
          tvUpdateTime, tvUse, versionTitle);
    }
    // For example, with tv_use absent, the first ten lookups pass, id is left at R.id.tv_use, and
    // the message ends in id/tv_use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
