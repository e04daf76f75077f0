/*
 * Gives typed access to the nine child views of the activity_privatemessage_setting layout under a
 * ConstraintLayout root. The inflate methods build the tree and hand it to bind. bind finds every
 * id and either returns a binding holding all of them or throws a NullPointerException for the
 * first id it cannot find. The fields are set once in the private constructor.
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

public final class ActivityPrivatemessageSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CornerImageView civClose;

  @NonNull
  public final CornerImageView civOpen;

  @NonNull
  public final ConstraintLayout clOpen;

  @NonNull
  public final ImageView left;

  @NonNull
  public final LinearLayout llSetNotify;

  @NonNull
  public final RelativeLayout setBlackList;

  @NonNull
  public final RelativeLayout setStranger;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final View viewLine;

  /**
   * Reachable only through bind, which checks every view for null first.
   */
  private ActivityPrivatemessageSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CornerImageView civClose, @NonNull CornerImageView civOpen,
      @NonNull ConstraintLayout clOpen, @NonNull ImageView left, @NonNull LinearLayout llSetNotify,
      @NonNull RelativeLayout setBlackList, @NonNull RelativeLayout setStranger,
      @NonNull RelativeLayout title, @NonNull View viewLine) {
    this.rootView = rootView;
    this.civClose = civClose;
    this.civOpen = civOpen;
    this.clOpen = clOpen;
    this.left = left;
    this.llSetNotify = llSetNotify;
    this.setBlackList = setBlackList;
    this.setStranger = setStranger;
    this.title = title;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivatemessageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivatemessageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so the layout root, not the parent, comes back. When
    // attachToParent is true, the root is added by addView, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_privatemessage_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent stays there.
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout; once all lookups pass, the cast at the end throws
   * ClassCastException for any other class.
   */
  @NonNull
  public static ActivityPrivatemessageSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // civ_close and civ_open are bound as CornerImageView, so the layout must use that class or
      // a subclass for both ids.
      id = R.id.civ_close;
      CornerImageView civClose = rootView.findViewById(id);
      if (civClose == null) {
        break missingId;
      }

      id = R.id.civ_open;
      CornerImageView civOpen = rootView.findViewById(id);
      if (civOpen == null) {
        break missingId;
      }

      id = R.id.cl_open;
      ConstraintLayout clOpen = rootView.findViewById(id);
      if (clOpen == null) {
        break missingId;
      }

      id = R.id.left;
      ImageView left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.ll_setNotify;
      LinearLayout llSetNotify = rootView.findViewById(id);
      if (llSetNotify == null) {
        break missingId;
      }

      id = R.id.set_blackList;
      RelativeLayout setBlackList = rootView.findViewById(id);
      if (setBlackList == null) {
        break missingId;
      }

      id = R.id.set_stranger;
      RelativeLayout setStranger = rootView.findViewById(id);
      if (setStranger == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all nine lookups, in order from civ_close to view_line, returned views.
      return new ActivityPrivatemessageSettingBinding((ConstraintLayout) rootView, civClose, civOpen,
          clOpen, left, llSetNotify, setBlackList, setStranger, title, viewLine);
    }
    // Gives a readable name for the failing id, for example net.miberen.catrepair:id/civ_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
