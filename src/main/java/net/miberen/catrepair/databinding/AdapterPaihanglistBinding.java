/*
 * Binds the views of the adapter_paihanglist layout to typed fields so calling code can fill in a
 * list row without calling findViewById itself. inflate produces the view tree from the layout
 * resource and forwards its root to bind. bind searches for each required child in a fixed
 * sequence, and only when all of them are present does it construct the binding. A missing child
 * stops the process with an exception that names its ID.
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

public final class AdapterPaihanglistBinding implements ViewBinding {
  /**
   * Exposed through getRoot; every other field is a descendant of this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CornerImageView civImg;

  @NonNull
  public final ConstraintLayout clExpectNum;

  @NonNull
  public final ConstraintLayout clMark;

  @NonNull
  public final TextView expectTitle;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final TextView tvEName;

  @NonNull
  public final TextView tvExpectTime;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final ImageView tvSet;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only from bind, so every stored reference has already passed a null check.
   */
  private AdapterPaihanglistBinding(@NonNull ConstraintLayout rootView,
      @NonNull CornerImageView civImg, @NonNull ConstraintLayout clExpectNum,
      @NonNull ConstraintLayout clMark, @NonNull TextView expectTitle,
      @NonNull ImageView ivCollect, @NonNull RecyclerView rvTag, @NonNull TextView tvEName,
      @NonNull TextView tvExpectTime, @NonNull TextView tvMark, @NonNull ImageView tvSet,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.civImg = civImg;
    this.clExpectNum = clExpectNum;
    this.clMark = clMark;
    this.expectTitle = expectTitle;
    this.ivCollect = ivCollect;
    this.rvTag = rvTag;
    this.tvEName = tvEName;
    this.tvExpectTime = tvExpectTime;
    this.tvMark = tvMark;
    this.tvSet = tvSet;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPaihanglistBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root without layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPaihanglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when attachToParent is true; the root is added by hand next,
    // so it can never be attached twice. parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_paihanglist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPaihanglistBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its ID left in id.
    int id;
    // id is reassigned before every lookup, so the code after this block knows which view broke
    // the chain. Order matters for the message: with both cl_mark and tv_title missing, cl_mark is
    // reported.
    missingId: {
      id = R.id.civ_img;
      CornerImageView civImg = rootView.findViewById(id);
      if (civImg == null) {
        break missingId;
      }

      id = R.id.cl_expectNum;
      ConstraintLayout clExpectNum = rootView.findViewById(id);
      if (clExpectNum == null) {
        break missingId;
      }

      id = R.id.cl_mark;
      ConstraintLayout clMark = rootView.findViewById(id);
      if (clMark == null) {
        break missingId;
      }

      id = R.id.expectTitle;
      TextView expectTitle = rootView.findViewById(id);
      if (expectTitle == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.rv_tag;
      // The RecyclerView is only located here; giving it an adapter or layout manager is left to
      // the code using the binding.
      RecyclerView rvTag = rootView.findViewById(id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.tv_eName;
      TextView tvEName = rootView.findViewById(id);
      if (tvEName == null) {
        break missingId;
      }

      id = R.id.tv_expectTime;
      TextView tvExpectTime = rootView.findViewById(id);
      if (tvExpectTime == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      TextView tvMark = rootView.findViewById(id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tv_set;
      ImageView tvSet = rootView.findViewById(id);
      if (tvSet == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's root is a ConstraintLayout; another root type raises
      // ClassCastException here.
      return new AdapterPaihanglistBinding((ConstraintLayout) rootView, civImg, clExpectNum,
          clMark, expectTitle, ivCollect, rvTag, tvEName, tvExpectTime, tvMark, tvSet, tvTitle);
    }
    // Reached only when a lookup returned null; the ID is turned into its resource name so the
    // exception shows the view's name and not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
