/*
 * Binds the popup_aireply_dialog layout to typed, non-null fields. inflate builds the view tree
 * and hands its root to bind, which looks up each required child by id and passes them all to the
 * private constructor. Callers get an instance only through inflate or bind, then reach the
 * widgets through the public final fields and the root ConstraintLayout through getRoot. Lookups
 * run in a fixed order and stop at the first missing view, so a layout lacking any of the thirteen
 * ids yields a NullPointerException naming that id instead of a partly filled binding.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class PopupAireplyDialogBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the cast in bind requires the layout's top element to be a
   * ConstraintLayout or a subclass of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDislike;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final LinearLayout llDislikeRight;

  @NonNull
  public final LinearLayout llGetText;

  @NonNull
  public final LinearLayout llLikeLeft;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llSuggest;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final View viewLine5;

  /**
   * Private, so every instance comes from bind after each view has passed its null check; the
   * fields are final and never reassigned afterwards.
   */
  private PopupAireplyDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDislike,
      @NonNull ImageView ivLike, @NonNull LinearLayout llCopy,
      @NonNull LinearLayout llDislikeRight, @NonNull LinearLayout llGetText,
      @NonNull LinearLayout llLikeLeft, @NonNull LinearLayout llShare,
      @NonNull LinearLayout llSuggest, @NonNull View viewLine, @NonNull View viewLine2,
      @NonNull View viewLine3, @NonNull View viewLine4, @NonNull View viewLine5) {
    this.rootView = rootView;
    this.ivDislike = ivDislike;
    this.ivLike = ivLike;
    this.llCopy = llCopy;
    this.llDislikeRight = llDislikeRight;
    this.llGetText = llGetText;
    this.llLikeLeft = llLikeLeft;
    this.llShare = llShare;
    this.llSuggest = llSuggest;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewLine5 = viewLine5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams generated from a parent container
   * and is returned unattached.
   */
  @NonNull
  public static PopupAireplyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAireplyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build LayoutParams
    // suited to parent without adding the view; with true it would return parent instead of the
    // layout's root, and bind would then search from the wrong view.
    View root = inflater.inflate(R.layout.popup_aireply_dialog, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAireplyDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so after a break id still holds the id that
      // failed; for example, if ll_copy is absent, the two ImageView lookups have passed, id
      // equals R.id.ll_copy and the message below names it.
      id = R.id.iv_dislike;
      ImageView ivDislike = rootView.findViewById(id);
      if (ivDislike == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ll_copy;
      LinearLayout llCopy = rootView.findViewById(id);
      if (llCopy == null) {
        break missingId;
      }

      id = R.id.ll_dislikeRight;
      LinearLayout llDislikeRight = rootView.findViewById(id);
      if (llDislikeRight == null) {
        break missingId;
      }

      id = R.id.ll_getText;
      LinearLayout llGetText = rootView.findViewById(id);
      if (llGetText == null) {
        break missingId;
      }

      id = R.id.ll_likeLeft;
      LinearLayout llLikeLeft = rootView.findViewById(id);
      if (llLikeLeft == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_suggest;
      LinearLayout llSuggest = rootView.findViewById(id);
      if (llSuggest == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = rootView.findViewById(id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line3;
      View viewLine3 = rootView.findViewById(id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.view_line4;
      View viewLine4 = rootView.findViewById(id);
      if (viewLine4 == null) {
        break missingId;
      }

      id = R.id.view_line5;
      View viewLine5 = rootView.findViewById(id);
      if (viewLine5 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; a root that is not a
      // ConstraintLayout fails here with ClassCastException after every lookup has already run.
      return new PopupAireplyDialogBinding((ConstraintLayout) rootView, ivDislike, ivLike, llCopy,
          llDislikeRight, llGetText, llLikeLeft, llShare, llSuggest, viewLine, viewLine2, viewLine3,
          viewLine4, viewLine5);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the message
    // shows the layout id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
