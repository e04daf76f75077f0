/*
 * Wraps the adapter_voteshow_img layout, a ConstraintLayout root with a CornerImageView, two
 * TextViews and a plain View. Both inflate methods end in bind, which looks up all four children
 * by ID and passes them to the private constructor. If any child is absent, a NullPointerException
 * names the first missing ID.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.CornerImageView;

public final class AdapterVoteshowImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CornerImageView civImg;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvVoteNum;

  /**
   * Typed as plain View, so whatever view class sits under view_border satisfies the lookup; only
   * its absence fails.
   */
  @NonNull
  public final View viewBorder;

  private AdapterVoteshowImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull CornerImageView civImg, @NonNull TextView tvMsg, @NonNull TextView tvVoteNum,
      @NonNull View viewBorder) {
    this.rootView = rootView;
    this.civImg = civImg;
    this.tvMsg = tvMsg;
    this.tvVoteNum = tvVoteNum;
    this.viewBorder = viewBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVoteshowImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVoteshowImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout's own root for bind; a non-null parent only gives that root its
    // layout params.
    View root = inflater.inflate(R.layout.adapter_voteshow_img, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVoteshowImgBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception.
    int id;
    // Order is civ_img, tv_msg, tv_voteNum, view_border. If tv_voteNum is missing, id stays at
    // R.id.tv_voteNum and view_border is not searched.
    missingId: {
      id = R.id.civ_img;
      CornerImageView civImg = rootView.findViewById(id);
      if (civImg == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_voteNum;
      TextView tvVoteNum = rootView.findViewById(id);
      if (tvVoteNum == null) {
        break missingId;
      }

      id = R.id.view_border;
      View viewBorder = rootView.findViewById(id);
      if (viewBorder == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new AdapterVoteshowImgBinding((ConstraintLayout) rootView, civImg, tvMsg, tvVoteNum,
          viewBorder);
    }
    // Converts the ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
