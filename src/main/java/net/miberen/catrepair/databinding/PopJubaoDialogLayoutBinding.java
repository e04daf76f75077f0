/*
 * Binds pop_jubao_dialog_layout, a LinearLayout root with five numbered TextViews and a cancel
 * TextView. A binding comes from inflate, which inflates the resource and calls bind, or from bind
 * on an existing view. The private constructor runs only after every lookup succeeds. bind checks
 * ids in order, dialog_comment_1 through dialog_comment_5 and then dialog_comment_cancel, and
 * throws a NullPointerException with the resource name of the first one missing.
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

public final class PopJubaoDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * dialogComment1 to dialogComment5 map one to one onto the ids dialog_comment_1 to
   * dialog_comment_5.
   */
  @NonNull
  public final TextView dialogComment1;

  @NonNull
  public final TextView dialogComment2;

  @NonNull
  public final TextView dialogComment3;

  @NonNull
  public final TextView dialogComment4;

  @NonNull
  public final TextView dialogComment5;

  @NonNull
  public final TextView dialogCommentCancel;

  private PopJubaoDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogComment1, @NonNull TextView dialogComment2,
      @NonNull TextView dialogComment3, @NonNull TextView dialogComment4,
      @NonNull TextView dialogComment5, @NonNull TextView dialogCommentCancel) {
    this.rootView = rootView;
    this.dialogComment1 = dialogComment1;
    this.dialogComment2 = dialogComment2;
    this.dialogComment3 = dialogComment3;
    this.dialogComment4 = dialogComment4;
    this.dialogComment5 = dialogComment5;
    this.dialogCommentCancel = dialogCommentCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopJubaoDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopJubaoDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attachment; a parent only contributes layout params, and
    // attachToParent then adds the root by hand, which fails on a null parent.
    View root = inflater.inflate(R.layout.pop_jubao_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopJubaoDialogLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved so the code after the labeled block can name it.
    int id;
    missingId: {
      id = R.id.dialog_comment_1;
      final TextView dialogComment1 = rootView.findViewById(id);
      if (dialogComment1 == null) {
        break missingId;
      }

      id = R.id.dialog_comment_2;
      final TextView dialogComment2 = rootView.findViewById(id);
      if (dialogComment2 == null) {
        break missingId;
      }

      id = R.id.dialog_comment_3;
      final TextView dialogComment3 = rootView.findViewById(id);
      if (dialogComment3 == null) {
        break missingId;
      }

      id = R.id.dialog_comment_4;
      final TextView dialogComment4 = rootView.findViewById(id);
      if (dialogComment4 == null) {
        break missingId;
      }

      id = R.id.dialog_comment_5;
      final TextView dialogComment5 = rootView.findViewById(id);
      if (dialogComment5 == null) {
        break missingId;
      }

      // Checked last, so a layout missing both a numbered view and the cancel view reports the
      // numbered one.
      id = R.id.dialog_comment_cancel;
      final TextView dialogCommentCancel = rootView.findViewById(id);
      if (dialogCommentCancel == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new PopJubaoDialogLayoutBinding((LinearLayout) rootView, dialogComment1, dialogComment2,
          dialogComment3, dialogComment4, dialogComment5, dialogCommentCancel);
    }
    // Reached only by a break, with id still set to the lookup that returned null.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
