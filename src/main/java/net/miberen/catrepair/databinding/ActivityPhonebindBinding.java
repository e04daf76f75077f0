/*
 * Holds the ten child views of the activity_phonebind layout, rooted in a ConstraintLayout, as
 * public final fields. Both inflate methods create the view tree and pass it to bind, and bind can
 * also be called on a tree built elsewhere. bind checks each id in turn and constructs the binding
 * only when none is missing; otherwise it throws a NullPointerException naming the first absent
 * id.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class ActivityPhonebindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPhoneNum;

  @NonNull
  public final ConstraintLayout clReadyPhone;

  @NonNull
  public final EditText edInputPhoneNum;

  @NonNull
  public final ImageView left;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvInputPhoneTitle;

  @NonNull
  public final TextView tvReadyPhoneNum;

  @NonNull
  public final TextView tvReadyTitle;

  @NonNull
  public final TextView tvSendNewCode;

  @NonNull
  public final TextView tvSendReadyCode;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private ActivityPhonebindBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPhoneNum, @NonNull ConstraintLayout clReadyPhone,
      @NonNull EditText edInputPhoneNum, @NonNull ImageView left, @NonNull RelativeLayout title,
      @NonNull TextView tvInputPhoneTitle, @NonNull TextView tvReadyPhoneNum,
      @NonNull TextView tvReadyTitle, @NonNull TextView tvSendNewCode,
      @NonNull TextView tvSendReadyCode) {
    this.rootView = rootView;
    this.clPhoneNum = clPhoneNum;
    this.clReadyPhone = clReadyPhone;
    this.edInputPhoneNum = edInputPhoneNum;
    this.left = left;
    this.title = title;
    this.tvInputPhoneTitle = tvInputPhoneTitle;
    this.tvReadyPhoneNum = tvReadyPhoneNum;
    this.tvReadyTitle = tvReadyTitle;
    this.tvSendNewCode = tvSendNewCode;
    this.tvSendReadyCode = tvSendReadyCode;
  }

  /**
   * Returns the root as ConstraintLayout, the class bind casts it to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhonebindBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no attachment and no parent-derived layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhonebindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root. When attaching is asked
    // for, addView below does it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_phonebind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a ConstraintLayout root containing all ten ids. Another root class fails with
   * ClassCastException at the final cast, not with the missing-view exception.
   */
  @NonNull
  public static ActivityPhonebindBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters only for which id gets reported: if both cl_readyPhone and tv_sendNewCode are
    // missing, the message names cl_readyPhone because it is checked first.
    missingId: {
      id = R.id.cl_phoneNum;
      ConstraintLayout clPhoneNum = rootView.findViewById(id);
      if (clPhoneNum == null) {
        break missingId;
      }

      id = R.id.cl_readyPhone;
      ConstraintLayout clReadyPhone = rootView.findViewById(id);
      if (clReadyPhone == null) {
        break missingId;
      }

      id = R.id.ed_inputPhoneNum;
      EditText edInputPhoneNum = rootView.findViewById(id);
      if (edInputPhoneNum == null) {
        break missingId;
      }

      id = R.id.left;
      ImageView left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_inputPhoneTitle;
      TextView tvInputPhoneTitle = rootView.findViewById(id);
      if (tvInputPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_readyPhoneNum;
      TextView tvReadyPhoneNum = rootView.findViewById(id);
      if (tvReadyPhoneNum == null) {
        break missingId;
      }

      id = R.id.tv_readyTitle;
      TextView tvReadyTitle = rootView.findViewById(id);
      if (tvReadyTitle == null) {
        break missingId;
      }

      id = R.id.tv_sendNewCode;
      TextView tvSendNewCode = rootView.findViewById(id);
      if (tvSendNewCode == null) {
        break missingId;
      }

      id = R.id.tv_sendReadyCode;
      TextView tvSendReadyCode = rootView.findViewById(id);
      if (tvSendReadyCode == null) {
        break missingId;
      }

      // All ten lookups succeeded, so every field of the new binding is non-null.
      return new ActivityPhonebindBinding((ConstraintLayout) rootView, clPhoneNum, clReadyPhone,
          edInputPhoneNum, left, title, tvInputPhoneTitle, tvReadyPhoneNum, tvReadyTitle,
          tvSendNewCode, tvSendReadyCode);
    }
    // Uses the id left by the failed lookup, giving a name such as net.miberen.catrepair:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
