/*
 * Binds the popupwindow_exploregame_guide layout to typed fields: inflate creates the tree and
 * bind resolves each required child before the private constructor stores them. Unlike the other
 * views, clAll is not looked up by id; it is the root itself, so clAll and getRoot() return the
 * same object. The remaining ten views are checked in a fixed order, and the first id found
 * missing is reported in a NullPointerException instead of a binding being produced.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class PopupwindowExploregameGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView, taken from the cast of the root in bind rather than from an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final ConstraintLayout clLeft;

  @NonNull
  public final ConstraintLayout clRight;

  @NonNull
  public final ImageView ivLeftHand;

  @NonNull
  public final ImageView ivLeftTriangle;

  @NonNull
  public final ImageView ivNextLeft;

  @NonNull
  public final ImageView ivNextRight;

  @NonNull
  public final ImageView ivRightHand;

  @NonNull
  public final ImageView ivRightTriangle;

  @NonNull
  public final ImageView tvLeft;

  @NonNull
  public final ImageView tvRight;

  private PopupwindowExploregameGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAll, @NonNull ConstraintLayout clLeft,
      @NonNull ConstraintLayout clRight, @NonNull ImageView ivLeftHand,
      @NonNull ImageView ivLeftTriangle, @NonNull ImageView ivNextLeft,
      @NonNull ImageView ivNextRight, @NonNull ImageView ivRightHand,
      @NonNull ImageView ivRightTriangle, @NonNull ImageView tvLeft, @NonNull ImageView tvRight) {
    this.rootView = rootView;
    this.clAll = clAll;
    this.clLeft = clLeft;
    this.clRight = clRight;
    this.ivLeftHand = ivLeftHand;
    this.ivLeftTriangle = ivLeftTriangle;
    this.ivNextLeft = ivNextLeft;
    this.ivNextRight = ivNextRight;
    this.ivRightHand = ivRightHand;
    this.ivRightTriangle = ivRightTriangle;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowExploregameGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowExploregameGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams; attaching is done by hand below so that bind always
    // receives the layout's own root, and it requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.popupwindow_exploregame_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowExploregameGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when every child exists; no id is stored for this step, so it can
      // never be the subject of the missing-view message.
      ConstraintLayout clAll = (ConstraintLayout) rootView;

      // From here each id is stored before its lookup so that a break leaves id on the view that
      // failed; for example, a layout without iv_next_right breaks after five earlier lookups
      // succeeded, with id equal to R.id.iv_next_right.
      id = R.id.cl_left;
      ConstraintLayout clLeft = rootView.findViewById(id);
      if (clLeft == null) {
        break missingId;
      }

      id = R.id.cl_right;
      ConstraintLayout clRight = rootView.findViewById(id);
      if (clRight == null) {
        break missingId;
      }

      id = R.id.iv_leftHand;
      ImageView ivLeftHand = rootView.findViewById(id);
      if (ivLeftHand == null) {
        break missingId;
      }

      id = R.id.iv_leftTriangle;
      ImageView ivLeftTriangle = rootView.findViewById(id);
      if (ivLeftTriangle == null) {
        break missingId;
      }

      id = R.id.iv_next_left;
      ImageView ivNextLeft = rootView.findViewById(id);
      if (ivNextLeft == null) {
        break missingId;
      }

      id = R.id.iv_next_right;
      ImageView ivNextRight = rootView.findViewById(id);
      if (ivNextRight == null) {
        break missingId;
      }

      id = R.id.iv_rightHand;
      ImageView ivRightHand = rootView.findViewById(id);
      if (ivRightHand == null) {
        break missingId;
      }

      id = R.id.iv_rightTriangle;
      ImageView ivRightTriangle = rootView.findViewById(id);
      if (ivRightTriangle == null) {
        break missingId;
      }

      id = R.id.tv_left;
      ImageView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      ImageView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      // rootView is cast again and passed both as rootView and as clAll, which is why the two
      // fields refer to one view.
      return new PopupwindowExploregameGuideBinding((ConstraintLayout) rootView, clAll, clLeft,
          clRight, ivLeftHand, ivLeftTriangle, ivNextLeft, ivNextRight, ivRightHand,
          ivRightTriangle, tvLeft, tvRight);
    }
    // Converts the failing id into its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
