/*
 * Gives typed access to sixteen child views of the adapter_chinesizationlist layout: four
 * ConstraintLayout groups, a tag RecyclerView, a CornerImageView, two ImageViews and eight
 * TextViews. inflate builds the tree and passes it to bind. bind resolves all sixteen in a fixed
 * order, throws at the first missing one, and otherwise builds one immutable holder.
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

public final class AdapterChinesizationlistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CornerImageView civImg;

  /**
   * These four containers are typed as ConstraintLayout, so a view of another type under one of
   * their ids fails at its lookup with ClassCastException.
   */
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
   * rvTag is only referenced here; this class sets no layout manager or adapter on it.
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
  public final TextView tvHanhua;

  @NonNull
  public final TextView tvMark;

  /**
   * Despite its tv prefix, this field is an ImageView, so TextView methods are not available on
   * it. The lookup for tv_set casts to ImageView, so the view under that id must be an ImageView
   * or a subclass.
   */
  @NonNull
  public final ImageView tvSet;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdateTime;

  /**
   * Private: its only caller is bind, after all sixteen lookups have succeeded.
   */
  private AdapterChinesizationlistBinding(@NonNull ConstraintLayout rootView,
      @NonNull CornerImageView civImg, @NonNull ConstraintLayout clCollect,
      @NonNull ConstraintLayout clExpectNum, @NonNull ConstraintLayout clMark,
      @NonNull ConstraintLayout clUpdateTime, @NonNull TextView expectTitle,
      @NonNull ImageView ivCollect, @NonNull RecyclerView rvTag, @NonNull TextView timeTitle,
      @NonNull TextView tvEName, @NonNull TextView tvExpectTime, @NonNull TextView tvHanhua,
      @NonNull TextView tvMark, @NonNull ImageView tvSet, @NonNull TextView tvTitle,
      @NonNull TextView tvUpdateTime) {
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
    this.tvHanhua = tvHanhua;
    this.tvMark = tvMark;
    this.tvSet = tvSet;
    this.tvTitle = tvTitle;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChinesizationlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container-based layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterChinesizationlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching is done by the explicit addView below.
    // A true attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.adapter_chinesizationlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChinesizationlistBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    // Each step sets id before searching. A layout lacking only tv_updateTime passes fifteen
    // checks and then reports that id, while one lacking both cl_mark and tv_mark reports only
    // cl_mark.
    missingId: {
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

      id = R.id.tv_hanhua;
      TextView tvHanhua = rootView.findViewById(id);
      if (tvHanhua == null) {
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

      id = R.id.tv_updateTime;
      TextView tvUpdateTime = rootView.findViewById(id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two of the same type, such as
      // tvTitle and tvUpdateTime, would still compile but would swap the fields.
      return new AdapterChinesizationlistBinding((ConstraintLayout) rootView, civImg, clCollect,
          clExpectNum, clMark, clUpdateTime, expectTitle, ivCollect, rvTag, timeTitle, tvEName,
          tvExpectTime, tvHanhua, tvMark, tvSet, tvTitle, tvUpdateTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
