/*
 * Binds comment_dialog_layout_emo, which uses the same dialog_comment_bt and dialog_comment_et ids
 * as comment_dialog_layout but holds an EmojiRelativaLayout under emojiView instead. The inflate
 * overloads produce a root that is either detached or added to a parent, and pass it to bind,
 * which finds the three children in order. The first absent id ends the search with a
 * NullPointerException naming it, so no binding exists with a null field.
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
import net.miberen.catrepair.emoji.EmojiRelativaLayout;

public final class CommentDialogLayoutEmoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dialogCommentBt;

  @NonNull
  public final EditText dialogCommentEt;

  @NonNull
  public final EmojiRelativaLayout emojiView;

  private CommentDialogLayoutEmoBinding(@NonNull RelativeLayout rootView,
      @NonNull Button dialogCommentBt, @NonNull EditText dialogCommentEt,
      @NonNull EmojiRelativaLayout emojiView) {
    this.rootView = rootView;
    this.dialogCommentBt = dialogCommentBt;
    this.dialogCommentEt = dialogCommentEt;
    this.emojiView = emojiView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentDialogLayoutEmoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentDialogLayoutEmoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, because doing so would make it return the parent when bind
    // needs the inflated root. Any requested attachment is the addView below, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.comment_dialog_layout_emo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentDialogLayoutEmoBinding bind(@NonNull View rootView) {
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

      // The id is set before the lookup so that, if the emoji view is absent, the error names
      // emojiView and not the EditText found just before.
      id = R.id.emojiView;
      EmojiRelativaLayout emojiView = rootView.findViewById(R.id.emojiView);
      if (emojiView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout without a lookup; any other root type throws
      // ClassCastException.
      return new CommentDialogLayoutEmoBinding((RelativeLayout) rootView, dialogCommentBt,
          dialogCommentEt, emojiView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
