/*
 * Binds comment_image_dialog_layout, a LinearLayout root holding a Button, an EditText and a
 * RecyclerView. inflate inflates the layout, adds it to a parent if asked, and hands it to bind.
 * bind looks up the three children in order and stops at the first absent id with a
 * NullPointerException naming it. The binding sets no adapter or layout manager on the
 * RecyclerView.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class CommentImageDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogCommentBt;

  @NonNull
  public final EditText dialogCommentEt;

  @NonNull
  public final RecyclerView recyclerviewImage;

  private CommentImageDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogCommentBt, @NonNull EditText dialogCommentEt,
      @NonNull RecyclerView recyclerviewImage) {
    this.rootView = rootView;
    this.dialogCommentBt = dialogCommentBt;
    this.dialogCommentEt = dialogCommentEt;
    this.recyclerviewImage = recyclerviewImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentImageDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back detached and without layout parameters from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentImageDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comment_image_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentImageDialogLayoutBinding bind(@NonNull View rootView) {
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

      id = R.id.recyclerview_image;
      // The RecyclerView lookup comes last, so it is reached only once both dialog views have been
      // found.
      RecyclerView recyclerviewImage = rootView.findViewById(R.id.recyclerview_image);
      if (recyclerviewImage == null) {
        break missingId;
      }

      return new CommentImageDialogLayoutBinding((LinearLayout) rootView, dialogCommentBt,
          dialogCommentEt, recyclerviewImage);
    }
    // id holds whichever lookup failed; for example, it is recyclerview_image when the button and
    // text field were found but the list was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
