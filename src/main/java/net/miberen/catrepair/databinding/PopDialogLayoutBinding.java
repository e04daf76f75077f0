/*
 * Binds the pop_dialog_layout view tree, a LinearLayout root holding five TextViews, to typed
 * fields. inflate creates the tree from the layout resource and delegates to bind. bind resolves
 * each child by id in a fixed order and either returns a fully populated binding or throws a
 * NullPointerException naming the first absent id. Callers reach the views through the public
 * fields and the root through getRoot.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class PopDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogCommentCancel;

  @NonNull
  public final TextView dialogCommentCopy;

  @NonNull
  public final TextView dialogCommentHf;

  @NonNull
  public final TextView dialogCommentInfo;

  @NonNull
  public final TextView dialogCommentJubao;

  private PopDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogCommentCancel, @NonNull TextView dialogCommentCopy,
      @NonNull TextView dialogCommentHf, @NonNull TextView dialogCommentInfo,
      @NonNull TextView dialogCommentJubao) {
    this.rootView = rootView;
    this.dialogCommentCancel = dialogCommentCancel;
    this.dialogCommentCopy = dialogCommentCopy;
    this.dialogCommentHf = dialogCommentHf;
    this.dialogCommentInfo = dialogCommentInfo;
    this.dialogCommentJubao = dialogCommentJubao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment; the caller must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree; attaching happens through addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDialogLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup so the failure path below reports the id of whichever view was not
    // found.
    int id;
    missingId: {
      id = R.id.dialog_comment_cancel;
      final TextView dialogCommentCancel = rootView.findViewById(id);
      if (dialogCommentCancel == null) {
        break missingId;
      }

      // Lookups run in field order, so if both copy and hf are absent the message names
      // dialog_comment_copy.
      id = R.id.dialog_comment_copy;
      final TextView dialogCommentCopy = rootView.findViewById(id);
      if (dialogCommentCopy == null) {
        break missingId;
      }

      id = R.id.dialog_comment_hf;
      final TextView dialogCommentHf = rootView.findViewById(id);
      if (dialogCommentHf == null) {
        break missingId;
      }

      id = R.id.dialog_comment_info;
      final TextView dialogCommentInfo = rootView.findViewById(id);
      if (dialogCommentInfo == null) {
        break missingId;
      }

      id = R.id.dialog_comment_jubao;
      final TextView dialogCommentJubao = rootView.findViewById(id);
      if (dialogCommentJubao == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new PopDialogLayoutBinding((LinearLayout) rootView, dialogCommentCancel,
          dialogCommentCopy, dialogCommentHf, dialogCommentInfo, dialogCommentJubao);
    }
    // Builds the error text from the resource entry name rather than the raw integer id.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
