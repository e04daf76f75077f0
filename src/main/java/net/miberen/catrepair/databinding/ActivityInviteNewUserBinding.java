/*
 * Ties the invite layout's views to typed final fields: inflate creates the view tree and hands it
 * to bind, which finds each required child by id and builds the binding only when all are present.
 * Every field is fixed in the private constructor, so a binding never changes after bind returns,
 * and getRoot() gives the tree to attach or show.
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
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

/**
 * Binding for activity_invite_new_user. Invite page. clAll is the root itself.
 */
public final class ActivityInviteNewUserBinding implements ViewBinding {
  /**
   * The view bind received, exposed through getRoot(); it is the same object as clAll.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final ConstraintLayout clQQ;

  @NonNull
  public final ConstraintLayout clSina;

  @NonNull
  public final ConstraintLayout clWechat;

  @NonNull
  public final EditText edInputCode;

  @NonNull
  public final ImageView left;

  @NonNull
  public final TextView tvCodeSure;

  @NonNull
  public final TextView tvCopyCode;

  @NonNull
  public final TextView tvGetInvteBadge;

  @NonNull
  public final TextView tvInvitCode;

  @NonNull
  public final TextView tvInvitedNum;

  private ActivityInviteNewUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAll, @NonNull ConstraintLayout clQQ,
      @NonNull ConstraintLayout clSina, @NonNull ConstraintLayout clWechat,
      @NonNull EditText edInputCode, @NonNull ImageView left, @NonNull TextView tvCodeSure,
      @NonNull TextView tvCopyCode, @NonNull TextView tvGetInvteBadge,
      @NonNull TextView tvInvitCode, @NonNull TextView tvInvitedNum) {
    this.rootView = rootView;
    this.clAll = clAll;
    this.clQQ = clQQ;
    this.clSina = clSina;
    this.clWechat = clWechat;
    this.edInputCode = edInputCode;
    this.left = left;
    this.tvCodeSure = tvCodeSure;
    this.tvCopyCode = tvCopyCode;
    this.tvGetInvteBadge = tvGetInvteBadge;
    this.tvInvitCode = tvInvitCode;
    this.tvInvitedNum = tvInvitedNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent the root gets no layout params from one
   * and is returned detached.
   */
  @NonNull
  public static ActivityInviteNewUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteNewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the new root instead of the parent, which bind needs; the
    // parent is still passed so layout params come from it, and attaching happens through addView
    // below.
    View root = inflater.inflate(R.layout.activity_invite_new_user, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a root already inflated from activity_invite_new_user; the root must be a
   * ConstraintLayout or the casts throw ClassCastException.
   */
  @NonNull
  public static ActivityInviteNewUserBinding bind(@NonNull View rootView) {
    // id holds the id of the latest lookup, so a break names the first view that is missing.
    int id;
    // A break leaves the labeled block and falls through to the throw, so the return inside is
    // reached only when every lookup found its view.
    missingId: {
      // clAll is the root itself.
      ConstraintLayout clAll = (ConstraintLayout) rootView;

      // Lookups run in field order, and the first null breaks out; if both cl_sina and cl_wechat
      // are absent, only cl_sina is reported.
      id = R.id.cl_QQ;
      ConstraintLayout clQQ = rootView.findViewById(id);
      if (clQQ == null) {
        break missingId;
      }

      id = R.id.cl_sina;
      ConstraintLayout clSina = rootView.findViewById(id);
      if (clSina == null) {
        break missingId;
      }

      id = R.id.cl_wechat;
      ConstraintLayout clWechat = rootView.findViewById(id);
      if (clWechat == null) {
        break missingId;
      }

      id = R.id.ed_inputCode;
      EditText edInputCode = rootView.findViewById(id);
      if (edInputCode == null) {
        break missingId;
      }

      id = R.id.left;
      ImageView left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.tv_code_sure;
      TextView tvCodeSure = rootView.findViewById(id);
      if (tvCodeSure == null) {
        break missingId;
      }

      id = R.id.tv_copyCode;
      TextView tvCopyCode = rootView.findViewById(id);
      if (tvCopyCode == null) {
        break missingId;
      }

      id = R.id.tv_get_invte_badge;
      TextView tvGetInvteBadge = rootView.findViewById(id);
      if (tvGetInvteBadge == null) {
        break missingId;
      }

      id = R.id.tv_invit_code;
      TextView tvInvitCode = rootView.findViewById(id);
      if (tvInvitCode == null) {
        break missingId;
      }

      id = R.id.tv_invited_num;
      TextView tvInvitedNum = rootView.findViewById(id);
      if (tvInvitedNum == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as clAll.
      return new ActivityInviteNewUserBinding((ConstraintLayout) rootView, clAll, clQQ, clSina,
          clWechat, edInputCode, left, tvCodeSure, tvCopyCode, tvGetInvteBadge, tvInvitCode,
          tvInvitedNum);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message names the
    // view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here at bind time rather than later, when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
