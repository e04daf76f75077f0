/*
 * Holds typed references to the views of the activity_notificationsetting layout, which has
 * open/close image pairs, container layouts and several RelativeLayout rows. Callers obtain an
 * instance from one of the inflate overloads, which inflate the layout and delegate to bind, or by
 * calling bind on a root inflated elsewhere. bind checks fifteen child IDs one after another and
 * throws on the first missing one, so a built instance never holds a null view. The root view is
 * cast to ConstraintLayout and is kept only for getRoot.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.CornerImageView;

public final class ActivityNotificationsettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four CornerImageView fields use a class from the app's own view package, so the layout
   * must declare these IDs with that exact class or bind fails with ClassCastException.
   */
  @NonNull
  public final CornerImageView civClose;

  @NonNull
  public final CornerImageView civCloseIndividuation;

  @NonNull
  public final CornerImageView civOpen;

  @NonNull
  public final CornerImageView civOpenIndividuation;

  @NonNull
  public final ConstraintLayout clIndividuation;

  @NonNull
  public final ConstraintLayout clOpen;

  @NonNull
  public final ImageView left;

  @NonNull
  public final LinearLayout llMsg;

  @NonNull
  public final LinearLayout llSetNotify;

  @NonNull
  public final RelativeLayout setAttention;

  @NonNull
  public final RelativeLayout setIndividuation;

  @NonNull
  public final RelativeLayout setLike;

  @NonNull
  public final RelativeLayout setNotify;

  @NonNull
  public final RelativeLayout setReply;

  @NonNull
  public final RelativeLayout title;

  /**
   * Private: instances come only from bind, which guarantees that every argument has been found;
   * argument order must match the field order in the return statement of bind.
   */
  private ActivityNotificationsettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CornerImageView civClose, @NonNull CornerImageView civCloseIndividuation,
      @NonNull CornerImageView civOpen, @NonNull CornerImageView civOpenIndividuation,
      @NonNull ConstraintLayout clIndividuation, @NonNull ConstraintLayout clOpen,
      @NonNull ImageView left, @NonNull LinearLayout llMsg, @NonNull LinearLayout llSetNotify,
      @NonNull RelativeLayout setAttention, @NonNull RelativeLayout setIndividuation,
      @NonNull RelativeLayout setLike, @NonNull RelativeLayout setNotify,
      @NonNull RelativeLayout setReply, @NonNull RelativeLayout title) {
    this.rootView = rootView;
    this.civClose = civClose;
    this.civCloseIndividuation = civCloseIndividuation;
    this.civOpen = civOpen;
    this.civOpenIndividuation = civOpenIndividuation;
    this.clIndividuation = clIndividuation;
    this.clOpen = clOpen;
    this.left = left;
    this.llMsg = llMsg;
    this.llSetNotify = llSetNotify;
    this.setAttention = setAttention;
    this.setIndividuation = setIndividuation;
    this.setLike = setLike;
    this.setNotify = setNotify;
    this.setReply = setReply;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that leaves the view unattached and without parent LayoutParams; the caller
    // is expected to pass getRoot() to something like setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so inflate returns the layout's own
    // root rather than the parent; that root is what bind needs.
    View root = inflater.inflate(R.layout.activity_notificationsetting, parent, false);
    if (attachToParent) {
      // Requires a non-null parent in this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsettingBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below follows the same pattern: store the ID in id, look it up, and break on
    // null so the error message can name the exact ID that failed.
    missingId: {
      id = R.id.civ_close;
      // findViewById searches the whole subtree of rootView, so these views may be nested at any
      // depth, and only the first match for an ID is returned.
      CornerImageView civClose = rootView.findViewById(id);
      if (civClose == null) {
        break missingId;
      }

      id = R.id.civ_close_individuation;
      CornerImageView civCloseIndividuation = rootView.findViewById(id);
      if (civCloseIndividuation == null) {
        break missingId;
      }

      id = R.id.civ_open;
      CornerImageView civOpen = rootView.findViewById(id);
      if (civOpen == null) {
        break missingId;
      }

      id = R.id.civ_open_individuation;
      CornerImageView civOpenIndividuation = rootView.findViewById(id);
      if (civOpenIndividuation == null) {
        break missingId;
      }

      id = R.id.cl_individuation;
      ConstraintLayout clIndividuation = rootView.findViewById(id);
      if (clIndividuation == null) {
        break missingId;
      }

      id = R.id.cl_open;
      ConstraintLayout clOpen = rootView.findViewById(id);
      if (clOpen == null) {
        break missingId;
      }

      // The IDs left and title are shared with other layouts in this package; each binding
      // resolves them only inside its own rootView.
      id = R.id.left;
      ImageView left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.ll_msg;
      LinearLayout llMsg = rootView.findViewById(id);
      if (llMsg == null) {
        break missingId;
      }

      id = R.id.ll_setNotify;
      LinearLayout llSetNotify = rootView.findViewById(id);
      if (llSetNotify == null) {
        break missingId;
      }

      id = R.id.set_attention;
      RelativeLayout setAttention = rootView.findViewById(id);
      if (setAttention == null) {
        break missingId;
      }

      id = R.id.set_individuation;
      RelativeLayout setIndividuation = rootView.findViewById(id);
      if (setIndividuation == null) {
        break missingId;
      }

      id = R.id.set_like;
      RelativeLayout setLike = rootView.findViewById(id);
      if (setLike == null) {
        break missingId;
      }

      id = R.id.set_notify;
      RelativeLayout setNotify = rootView.findViewById(id);
      if (setNotify == null) {
        break missingId;
      }

      id = R.id.set_reply;
      RelativeLayout setReply = rootView.findViewById(id);
      if (setReply == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the root cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new ActivityNotificationsettingBinding((ConstraintLayout) rootView, civClose,
          civCloseIndividuation, civOpen, civOpenIndividuation, clIndividuation, clOpen, left, llMsg,
          llSetNotify, setAttention, setIndividuation, setLike, setNotify, setReply, title);
    }
    // Reports the first missing ID in lookup order, so when civ_close and title are both absent,
    // only civ_close is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
