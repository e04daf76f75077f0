/*
 * Binds the dialog_sign_olduser layout's eight child views to final fields. inflate creates the
 * tree unattached, optionally adds it to the parent, and passes it to bind. bind looks up each id
 * in a fixed order and builds the instance only when all are found. The root must be a
 * ConstraintLayout. Some fields have types that differ from those their prefixes suggest, and bind
 * enforces the declared type.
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

public final class DialogSignOlduserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBody;

  @NonNull
  public final ImageView imgClose;

  /**
   * Declared as ConstraintLayout, so the view under iv_bg must be one, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout ivBg;

  @NonNull
  public final ImageView ivDecor;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvGameMsg;

  @NonNull
  public final TextView tvSign;

  /**
   * Declared as ImageView, so bind needs an ImageView under tv_signDay and would reject a TextView
   * there.
   */
  @NonNull
  public final ImageView tvSignDay;

  /**
   * Private; it only stores references that bind has already checked for null.
   */
  private DialogSignOlduserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBody, @NonNull ImageView imgClose, @NonNull ConstraintLayout ivBg,
      @NonNull ImageView ivDecor, @NonNull ImageView ivImg, @NonNull TextView tvGameMsg,
      @NonNull TextView tvSign, @NonNull ImageView tvSignDay) {
    this.rootView = rootView;
    this.clBody = clBody;
    this.imgClose = imgClose;
    this.ivBg = ivBg;
    this.ivDecor = ivDecor;
    this.ivImg = ivImg;
    this.tvGameMsg = tvGameMsg;
    this.tvSign = tvSign;
    this.tvSignDay = tvSignDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignOlduserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ size attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignOlduserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root; attaching happens separately.
    View root = inflater.inflate(R.layout.dialog_sign_olduser, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignOlduserBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out here, leaving id set to the missing view's id.
    missingId: {
      id = R.id.cl_body;
      ConstraintLayout clBody = rootView.findViewById(id);
      if (clBody == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      // A view with this id but another class throws ClassCastException at this assignment, not
      // the missing-view error.
      ConstraintLayout ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_decor;
      ImageView ivDecor = rootView.findViewById(id);
      if (ivDecor == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_gameMsg;
      TextView tvGameMsg = rootView.findViewById(id);
      if (tvGameMsg == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_signDay;
      ImageView tvSignDay = rootView.findViewById(id);
      if (tvSignDay == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eight lookups have succeeded.
      return new DialogSignOlduserBinding((ConstraintLayout) rootView, clBody, imgClose, ivBg,
          ivDecor, ivImg, tvGameMsg, tvSign, tvSignDay);
    }
    // Turns the failed id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
