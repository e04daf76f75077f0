/*
 * Binds the dialog_sign_award layout's nine child views to final fields, including one
 * CornerImageView and one ProjectionConstraintLayout from the app's view package. inflate builds
 * the tree without attaching it, adds it to the parent by hand if asked, and passes the root to
 * bind. bind resolves each id in order and creates an instance only when all nine are present. The
 * root must be a ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.CornerImageView;
import net.miberen.catrepair.view.ProjectionConstraintLayout;

public final class DialogSignAwardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as CornerImageView, so a plain ImageView under civ_img would fail the implicit cast
   * in bind.
   */
  @NonNull
  public final CornerImageView civImg;

  @NonNull
  public final ConstraintLayout clCode;

  @NonNull
  public final ConstraintLayout consLayout;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ProjectionConstraintLayout pclImg;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCopyCode;

  @NonNull
  public final TextView tvCoreTitle;

  @NonNull
  public final TextView tvGameName;

  /**
   * Private, so only bind creates instances, and only after every view has been found.
   */
  private DialogSignAwardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CornerImageView civImg, @NonNull ConstraintLayout clCode,
      @NonNull ConstraintLayout consLayout, @NonNull ImageView imgClose,
      @NonNull ProjectionConstraintLayout pclImg, @NonNull TextView tvCode,
      @NonNull TextView tvCopyCode, @NonNull TextView tvCoreTitle, @NonNull TextView tvGameName) {
    this.rootView = rootView;
    this.civImg = civImg;
    this.clCode = clCode;
    this.consLayout = consLayout;
    this.imgClose = imgClose;
    this.pclImg = pclImg;
    this.tvCode = tvCode;
    this.tvCopyCode = tvCopyCode;
    this.tvCoreTitle = tvCoreTitle;
    this.tvGameName = tvGameName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignAwardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_width and layout_height attributes get no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root instead of the parent. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.dialog_sign_award, parent, false);
    // A true flag needs a non-null parent, which receives addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignAwardBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // A break jumps to the error code with id holding the lookup that failed.
    missingId: {
      id = R.id.civ_img;
      CornerImageView civImg = rootView.findViewById(id);
      if (civImg == null) {
        break missingId;
      }

      id = R.id.cl_code;
      ConstraintLayout clCode = rootView.findViewById(id);
      if (clCode == null) {
        break missingId;
      }

      // If consLayout and tv_code are both absent, the error names consLayout, because it is
      // looked up first.
      id = R.id.consLayout;
      ConstraintLayout consLayout = rootView.findViewById(id);
      if (consLayout == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.pcl_img;
      ProjectionConstraintLayout pclImg = rootView.findViewById(id);
      if (pclImg == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_copyCode;
      TextView tvCopyCode = rootView.findViewById(id);
      if (tvCopyCode == null) {
        break missingId;
      }

      id = R.id.tv_coreTitle;
      TextView tvCoreTitle = rootView.findViewById(id);
      if (tvCoreTitle == null) {
        break missingId;
      }

      id = R.id.tv_gameName;
      TextView tvGameName = rootView.findViewById(id);
      if (tvGameName == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a ConstraintLayout, and
      // only after all children were found.
      return new DialogSignAwardBinding((ConstraintLayout) rootView, civImg, clCode, consLayout,
          imgClose, pclImg, tvCode, tvCopyCode, tvCoreTitle, tvGameName);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
