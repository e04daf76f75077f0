/*
 * Binds the comment_dialog_layout layout, holding a Button, an EditText and the project's
 * NormalReplyRelativaLayout inside a RelativeLayout root. inflate inflates the layout without
 * attaching it through the inflater, adds it to the parent only when asked, and passes the root to
 * bind. bind looks up the three ids in order and throws a NullPointerException naming the first
 * one it cannot find, so a returned binding never holds a null field.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;
import net.miberen.catrepair.emoji.NormalReplyRelativaLayout;

public final class CommentDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dialogCommentBt;

  @NonNull
  public final EditText dialogCommentEt;

  @NonNull
  public final NormalReplyRelativaLayout normalInput;

  private CommentDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button dialogCommentBt, @NonNull EditText dialogCommentEt,
      @NonNull NormalReplyRelativaLayout normalInput) {
    this.rootView = rootView;
    this.dialogCommentBt = dialogCommentBt;
    this.dialogCommentEt = dialogCommentEt;
    this.normalInput = normalInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root that bind expects; passing true
    // would return the parent instead.
    View root = inflater.inflate(R.layout.comment_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentDialogLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one not found breaks out with its id.
    int id;
    missingId: {
      id = R.id.dialog_comment_bt;
      Button dialogCommentBt = rootView.findViewById(R.id.dialog_comment_bt);
      if (dialogCommentBt == null) {
        break missingId;
      }

      id = R.id.dialog_comment_et;
      EditText dialogCommentEt = rootView.findViewById(R.id.dialog_comment_et);
      if (dialogCommentEt == null) {
        break missingId;
      }

      id = R.id.normal_input;
      // This variable fixes the NormalReplyRelativaLayout type, so a view with this id of another
      // class throws ClassCastException rather than breaking to the error.
      NormalReplyRelativaLayout normalInput = rootView.findViewById(R.id.normal_input);
      if (normalInput == null) {
        break missingId;
      }

      // rootView is cast, not looked up, so it never triggers the missing-view error; a root that
      // is not a RelativeLayout throws ClassCastException.
      return new CommentDialogLayoutBinding((RelativeLayout) rootView, dialogCommentBt,
          dialogCommentEt, normalInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
