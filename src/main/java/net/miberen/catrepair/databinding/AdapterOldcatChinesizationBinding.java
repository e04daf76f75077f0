/*
 * Binds the adapter_oldcat_chinesization layout: a ConstraintLayout root holding a
 * CornerImageView, two inner ConstraintLayouts, an ImageView, a RecyclerView and six TextViews.
 * inflate builds the tree and passes its root to bind. bind resolves eleven ids in order and
 * returns a binding only when each one is found; otherwise it throws a NullPointerException naming
 * the first missing id. Callers reach the root through getRoot and the children through public
 * final fields, which are set once in the private constructor.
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

public final class AdapterOldcatChinesizationBinding implements ViewBinding {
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
  public final TextView versionTitle;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so none of the eleven
   * child fields can hold null.
   */
  private AdapterOldcatChinesizationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CornerImageView civImg, @NonNull ConstraintLayout clSupportVersion,
      @NonNull ConstraintLayout clUpdateTime, @NonNull ImageView ivCollect,
      @NonNull RecyclerView rvTag, @NonNull TextView timeTitle, @NonNull TextView tvEName,
      @NonNull TextView tvSupportVersion, @NonNull TextView tvTitle, @NonNull TextView tvUpdateTime,
      @NonNull TextView versionTitle) {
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
    this.versionTitle = versionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOldcatChinesizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOldcatChinesizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. The root joins it solely
    // through the addView below, and only if attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_oldcat_chinesization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOldcatChinesizationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.civ_img;
      CornerImageView civImg = (CornerImageView) rootView.findViewById(id);
      if (civImg == null) {
        break missingId;
      }

      id = R.id.cl_supportVersion;
      ConstraintLayout clSupportVersion = (ConstraintLayout) rootView.findViewById(id);
      if (clSupportVersion == null) {
        break missingId;
      }

      id = R.id.cl_updateTime;
      ConstraintLayout clUpdateTime = (ConstraintLayout) rootView.findViewById(id);
      if (clUpdateTime == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = (ImageView) rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.rv_tag;
      // bind checks only that rv_tag exists and is a RecyclerView. It sets no adapter or layout
      // manager on it.
      RecyclerView rvTag = (RecyclerView) rootView.findViewById(id);
      if (rvTag == null) {
        break missingId;
      }

      // The ids mix camel case, such as timeTitle and versionTitle, with underscores, such as
      // tv_updateTime. Each lookup uses the exact resource name, so renaming an id in the layout
      // also means renaming it here.
      id = R.id.timeTitle;
      TextView timeTitle = (TextView) rootView.findViewById(id);
      if (timeTitle == null) {
        break missingId;
      }

      id = R.id.tv_eName;
      TextView tvEName = (TextView) rootView.findViewById(id);
      if (tvEName == null) {
        break missingId;
      }

      id = R.id.tv_supportVersion;
      TextView tvSupportVersion = (TextView) rootView.findViewById(id);
      if (tvSupportVersion == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_updateTime;
      TextView tvUpdateTime = (TextView) rootView.findViewById(id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = R.id.versionTitle;
      TextView versionTitle = (TextView) rootView.findViewById(id);
      if (versionTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor. Six of the arguments are TextViews, so
      // swapping two of them, such as tvTitle and tvEName, would compile and silently show text in
      // the wrong view.
      return new AdapterOldcatChinesizationBinding((ConstraintLayout) rootView, civImg,
          clSupportVersion, clUpdateTime, ivCollect, rvTag, timeTitle, tvEName, tvSupportVersion,
          tvTitle, tvUpdateTime, versionTitle);
    }
    // id names the first lookup that failed. For example, if iv_collect and versionTitle are both
    // absent, only iv_collect appears in the message, because bind stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
