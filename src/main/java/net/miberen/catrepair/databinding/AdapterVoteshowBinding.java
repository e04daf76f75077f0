/*
 * Wraps the adapter_voteshow layout, a ConstraintLayout root with seven children: a
 * CornerImageView, two ImageViews, a LinearLayout, a ProgressBar and two TextViews. inflate
 * creates the tree and passes it to bind, which finds each child by ID before the private
 * constructor stores them. The fields are final and non-null once a binding exists, and they
 * always refer to the tree that bind was given.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.CornerImageView;

public final class AdapterVoteshowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CornerImageView civImg;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivStatusSelect;

  @NonNull
  public final LinearLayout llImg;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvPrecentNum;

  /**
   * Only stores references; bind has already made sure that none is null.
   */
  private AdapterVoteshowBinding(@NonNull ConstraintLayout rootView,
      @NonNull CornerImageView civImg, @NonNull ImageView ivStatus,
      @NonNull ImageView ivStatusSelect, @NonNull LinearLayout llImg, @NonNull ProgressBar progress,
      @NonNull TextView tvMsg, @NonNull TextView tvPrecentNum) {
    this.rootView = rootView;
    this.civImg = civImg;
    this.ivStatus = ivStatus;
    this.ivStatusSelect = ivStatusSelect;
    this.llImg = llImg;
    this.progress = progress;
    this.tvMsg = tvMsg;
    this.tvPrecentNum = tvPrecentNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVoteshowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVoteshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root. The parent, if given,
    // supplies layout params only, and attaching happens separately below.
    View root = inflater.inflate(R.layout.adapter_voteshow, parent, false);
    // A null parent with attachToParent true throws at addView; pass a parent whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVoteshowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception.
    int id;
    // Searched in the order civ_img, iv_status, iv_statusSelect, ll_img, progress, tv_msg,
    // tv_precentNum. For example, if ll_img is absent, three lookups succeed and the exception
    // names ll_img, while progress and the two TextViews are never looked up.
    missingId: {
      id = R.id.civ_img;
      CornerImageView civImg = rootView.findViewById(id);
      if (civImg == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.iv_statusSelect;
      ImageView ivStatusSelect = rootView.findViewById(id);
      if (ivStatusSelect == null) {
        break missingId;
      }

      id = R.id.ll_img;
      LinearLayout llImg = rootView.findViewById(id);
      if (llImg == null) {
        break missingId;
      }

      id = R.id.progress;
      // The view found under progress must be a ProgressBar, or the assignment throws
      // ClassCastException rather than taking the missing-view path.
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_precentNum;
      TextView tvPrecentNum = rootView.findViewById(id);
      if (tvPrecentNum == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new AdapterVoteshowBinding((ConstraintLayout) rootView, civImg, ivStatus,
          ivStatusSelect, llImg, progress, tvMsg, tvPrecentNum);
    }
    // The message carries the package:type/entry name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
