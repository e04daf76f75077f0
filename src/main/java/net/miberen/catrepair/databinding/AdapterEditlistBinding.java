/*
 * Binds the adapter_editlist list-item layout to typed references to its root and fifteen child
 * views. inflate builds the view tree and hands its root to bind, which looks up each child by ID
 * and passes them, with the root, to the private constructor. A caller can also skip inflate and
 * call bind on a view already inflated from the same layout; both paths end in the same checks. If
 * any lookup fails, bind throws instead of returning a partly filled object, so every field of a
 * returned instance is non-null and, being final, fixed for its lifetime.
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

public final class AdapterEditlistBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CornerImageView civImg;

  @NonNull
  public final ConstraintLayout clCollect;

  @NonNull
  public final ConstraintLayout clExpectNum;

  @NonNull
  public final ConstraintLayout clMark;

  @NonNull
  public final ConstraintLayout clUpdateTime;

  @NonNull
  public final TextView expectTitle;

  @NonNull
  public final ImageView ivCollect;

  /**
   * Only the RecyclerView reference is bound here; this class sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final TextView timeTitle;

  @NonNull
  public final TextView tvEName;

  @NonNull
  public final TextView tvExpectTime;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final TextView tvXiugai;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private AdapterEditlistBinding(@NonNull ConstraintLayout rootView,
      @NonNull CornerImageView civImg, @NonNull ConstraintLayout clCollect,
      @NonNull ConstraintLayout clExpectNum, @NonNull ConstraintLayout clMark,
      @NonNull ConstraintLayout clUpdateTime, @NonNull TextView expectTitle,
      @NonNull ImageView ivCollect, @NonNull RecyclerView rvTag, @NonNull TextView timeTitle,
      @NonNull TextView tvEName, @NonNull TextView tvExpectTime, @NonNull TextView tvMark,
      @NonNull TextView tvTitle, @NonNull TextView tvUpdateTime, @NonNull TextView tvXiugai) {
    this.rootView = rootView;
    this.civImg = civImg;
    this.clCollect = clCollect;
    this.clExpectNum = clExpectNum;
    this.clMark = clMark;
    this.clUpdateTime = clUpdateTime;
    this.expectTitle = expectTitle;
    this.ivCollect = ivCollect;
    this.rvTag = rvTag;
    this.timeTitle = timeTitle;
    this.tvEName = tvEName;
    this.tvExpectTime = tvExpectTime;
    this.tvMark = tvMark;
    this.tvTitle = tvTitle;
    this.tvUpdateTime = tvUpdateTime;
    this.tvXiugai = tvXiugai;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterEditlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterEditlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attaching, so inflate returns the item's own root
    // instead of the parent, while a given parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.adapter_editlist, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on both paths, so a layout lacking an ID fails the same way whether or not it was
    // attached.
    return bind(root);
  }

  @NonNull
  public static AdapterEditlistBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can still read which ID was being
    // looked up when a break happened.
    int id;
    // Each failed lookup breaks out of this block; the return inside it runs only when all fifteen
    // lookups succeed.
    missingId: {
      // id is set before each findViewById, so after a break it holds the view just missed; for
      // example, if cl_mark is absent, id stays R.id.cl_mark and the later lookups never run.
      id = R.id.civ_img;
      CornerImageView civImg = rootView.findViewById(id);
      if (civImg == null) {
        break missingId;
      }

      id = R.id.cl_collect;
      ConstraintLayout clCollect = rootView.findViewById(id);
      if (clCollect == null) {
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

      id = R.id.cl_updateTime;
      ConstraintLayout clUpdateTime = rootView.findViewById(id);
      if (clUpdateTime == null) {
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

      id = R.id.tv_xiugai;
      TextView tvXiugai = rootView.findViewById(id);
      if (tvXiugai == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type raises a
      // ClassCastException here.
      return new AdapterEditlistBinding((ConstraintLayout) rootView, civImg, clCollect, clExpectNum,
          clMark, clUpdateTime, expectTitle, ivCollect, rvTag, timeTitle, tvEName, tvExpectTime,
          tvMark, tvTitle, tvUpdateTime, tvXiugai);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry form, such as one
    // ending in id/tv_xiugai, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The method never returns null; a layout that does not match these IDs always ends here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
