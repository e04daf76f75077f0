/*
 * Binds the adapter_game30list item layout to three CornerImageViews, three
 * ProjectionConstraintLayouts and two TextViews. inflate builds the tree and hands its root to
 * bind. bind looks up the eight IDs in the order civ_one, civ_three, civ_two, pcl_one, pcl_two,
 * rcl_three, tv_num, tv_title, and builds the binding only when none is missing. When several are
 * absent, this lookup order, not the one-two-three numbering, decides which ID the error reports.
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
import net.miberen.catrepair.view.ProjectionConstraintLayout;

public final class AdapterGame30listBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CornerImageView civOne;

  @NonNull
  public final CornerImageView civThree;

  @NonNull
  public final CornerImageView civTwo;

  @NonNull
  public final ProjectionConstraintLayout pclOne;

  @NonNull
  public final ProjectionConstraintLayout pclTwo;

  /**
   * Typed ProjectionConstraintLayout like pclOne and pclTwo, although its ID is rcl_three; callers
   * reach it only by this field name.
   */
  @NonNull
  public final ProjectionConstraintLayout rclThree;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the lookup order in bind, with civThree before civTwo, so the arguments at
   * the call below must stay in this order.
   */
  private AdapterGame30listBinding(@NonNull ConstraintLayout rootView,
      @NonNull CornerImageView civOne, @NonNull CornerImageView civThree,
      @NonNull CornerImageView civTwo, @NonNull ProjectionConstraintLayout pclOne,
      @NonNull ProjectionConstraintLayout pclTwo, @NonNull ProjectionConstraintLayout rclThree,
      @NonNull TextView tvNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.civOne = civOne;
    this.civThree = civThree;
    this.civTwo = civTwo;
    this.pclOne = pclOne;
    this.pclTwo = pclTwo;
    this.rclThree = rclThree;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGame30listBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGame30listBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the returned root is always this item, never the parent.
    View root = inflater.inflate(R.layout.adapter_game30list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGame30listBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.civ_one;
      CornerImageView civOne = rootView.findViewById(id);
      if (civOne == null) {
        break missingId;
      }

      // Looked up before civ_two, so if both civ_two and civ_three are missing, the exception
      // names civ_three.
      id = R.id.civ_three;
      CornerImageView civThree = rootView.findViewById(id);
      if (civThree == null) {
        break missingId;
      }

      id = R.id.civ_two;
      CornerImageView civTwo = rootView.findViewById(id);
      if (civTwo == null) {
        break missingId;
      }

      id = R.id.pcl_one;
      ProjectionConstraintLayout pclOne = rootView.findViewById(id);
      if (pclOne == null) {
        break missingId;
      }

      id = R.id.pcl_two;
      ProjectionConstraintLayout pclTwo = rootView.findViewById(id);
      if (pclTwo == null) {
        break missingId;
      }

      // A view with this ID but of another type fails with a ClassCastException on assignment, not
      // with the missing-ID exception.
      id = R.id.rcl_three;
      ProjectionConstraintLayout rclThree = rootView.findViewById(id);
      if (rclThree == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root; all eight children are passed in the
      // constructor's parameter order.
      return new AdapterGame30listBinding((ConstraintLayout) rootView, civOne, civThree, civTwo,
          pclOne, pclTwo, rclThree, tvNum, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
