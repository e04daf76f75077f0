/*
 * Holds typed references to the views of the adapter_messagelist layout. inflate creates the
 * layout and passes its root to bind, which finds each child by ID and stores the results through
 * the private constructor. The root is also exposed as clAll, so that field and getRoot return the
 * same object. If a required child is missing, bind throws a NullPointerException that names the
 * missing ID.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.CornerImageView;

public final class AdapterMessagelistBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView barNum;

  @NonNull
  public final CornerImageView civHeader;

  /**
   * Not looked up by ID: bind fills it with the root view itself.
   */
  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final ImageView ivTimeLogo;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View viewLine;

  private AdapterMessagelistBinding(@NonNull ConstraintLayout rootView, @NonNull TextView barNum,
      @NonNull CornerImageView civHeader, @NonNull ConstraintLayout clAll,
      @NonNull ImageView ivTimeLogo, @NonNull TextView tvMessage, @NonNull TextView tvTime,
      @NonNull TextView tvUserName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.barNum = barNum;
    this.civHeader = civHeader;
    this.clAll = clAll;
    this.ivTimeLogo = ivTimeLogo;
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMessagelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only while attachToParent is false, because addView is called on
   * parent when it is true.
   */
  @NonNull
  public static AdapterMessagelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, so bind receives the layout's own root;
    // attaching, when asked for, happens in the next step.
    View root = inflater.inflate(R.layout.adapter_messagelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMessagelistBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A failed lookup breaks out of this block with id still holding the ID just tried, and the
    // code after the block reports that ID.
    missingId: {
      id = R.id.bar_num;
      TextView barNum = rootView.findViewById(id);
      if (barNum == null) {
        break missingId;
      }

      id = R.id.civ_header;
      CornerImageView civHeader = rootView.findViewById(id);
      if (civHeader == null) {
        break missingId;
      }

      // No null check is needed here, and id is not updated. The cast runs before the later
      // lookups, so a root that is not a ConstraintLayout throws ClassCastException even when
      // tv_message or another later view is also absent.
      ConstraintLayout clAll = (ConstraintLayout) rootView;

      id = R.id.iv_timeLogo;
      ImageView ivTimeLogo = rootView.findViewById(id);
      if (ivTimeLogo == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as clAll, so both fields refer to one object.
      return new AdapterMessagelistBinding((ConstraintLayout) rootView, barNum, civHeader, clAll,
          ivTimeLogo, tvMessage, tvTime, tvUserName, viewLine);
    }
    // The reported name is in package:type/entry form; for example, when tv_userName is missing,
    // it ends in id/tv_userName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
