/*
 * Gives typed access to the ConstraintLayout root and ten views of the activity_report layout.
 * Both inflate overloads build the tree and pass its root to bind. bind resolves the ten IDs in a
 * fixed order and builds the instance only if all are found; otherwise it throws
 * NullPointerException naming the first missing ID.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and assigned once, and bind constructs the object only after every
   * lookup returned non-null.
   */
  @NonNull
  public final ConstraintLayout clReason;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final EditText edReasonMsg;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RecyclerView rlvPic;

  @NonNull
  public final TextView tvReasonMsg;

  @NonNull
  public final TextView tvReasontitle;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  private ActivityReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clReason, @NonNull ConstraintLayout clTitle,
      @NonNull EditText edReasonMsg, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
      @NonNull RecyclerView rlvPic, @NonNull TextView tvReasonMsg, @NonNull TextView tvReasontitle,
      @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clReason = clReason;
    this.clTitle = clTitle;
    this.edReasonMsg = edReasonMsg;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.rlvPic = rlvPic;
    this.tvReasonMsg = tvReasonMsg;
    this.tvReasontitle = tvReasontitle;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the result is detached and gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false so that inflate hands bind the layout's own root; with true, LayoutInflater
    // would return the parent instead. Attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Order matters. With ed_reasonMsg and tv_sure both absent, the third lookup breaks out and
    // the ninth, tv_sure, is never looked up, so only ed_reasonMsg is named.
    missingId: {
      id = R.id.cl_reason;
      ConstraintLayout clReason = rootView.findViewById(id);
      if (clReason == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = rootView.findViewById(id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.ed_reasonMsg;
      // A view with this ID that is not an EditText throws ClassCastException here, since
      // findViewById casts to the variable's type.
      EditText edReasonMsg = rootView.findViewById(id);
      if (edReasonMsg == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.rlv_pic;
      RecyclerView rlvPic = rootView.findViewById(id);
      if (rlvPic == null) {
        break missingId;
      }

      id = R.id.tv_reasonMsg;
      TextView tvReasonMsg = rootView.findViewById(id);
      if (tvReasonMsg == null) {
        break missingId;
      }

      id = R.id.tv_reasontitle;
      TextView tvReasontitle = rootView.findViewById(id);
      if (tvReasontitle == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, only after all ten
      // lookups succeeded.
      return new ActivityReportBinding((ConstraintLayout) rootView, clReason, clTitle, edReasonMsg,
          ivLeft, ivRight, rlvPic, tvReasonMsg, tvReasontitle, tvSure, tvTitle);
    }
    // getResourceName gives the package:type/entry form of the failing ID, such as
    // net.miberen.catrepair:id/tv_sure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
