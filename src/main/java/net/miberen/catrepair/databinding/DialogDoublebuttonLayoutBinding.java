/*
 * Holds direct references to the six child views of the dialog_doublebutton_layout tree so callers
 * can reach them without repeated lookups. Both inflate overloads build the tree and pass its root
 * to bind, which searches for each child by id in a fixed order and returns a binding only if
 * every one is found; otherwise it throws a NullPointerException naming the first absent id.
 * Fields are final and set once by the private constructor, and bind is the only caller of that
 * constructor.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class DialogDoublebuttonLayoutBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout only after all lookups succeed, so a root of
   * another type passes the checks and then fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView positiveButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCancel;

  private DialogDoublebuttonLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout content, @NonNull ImageView imgClose, @NonNull TextView message,
      @NonNull TextView positiveButton, @NonNull TextView title, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.content = content;
    this.imgClose = imgClose;
    this.message = message;
    this.positiveButton = positiveButton;
    this.title = title;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDoublebuttonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDoublebuttonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand below, so parent only lends layout parameters; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_doublebutton_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDoublebuttonLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    // For example, if img_close is absent, id still holds R.id.img_close at the break, and
    // message, positiveButton, title and tv_cancel are never searched.
    missingId: {
      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      TextView positiveButton = rootView.findViewById(id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      return new DialogDoublebuttonLayoutBinding((ConstraintLayout) rootView, content, imgClose,
          message, positiveButton, title, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
