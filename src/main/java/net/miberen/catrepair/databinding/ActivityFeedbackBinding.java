/*
 * Holds typed references to the views of the activity_feedback layout. The inflate overloads
 * inflate without attaching, optionally add the root to the parent, and hand it to bind. bind
 * looks up each required id and throws, naming the first id that has no view. The root must be a
 * ConstraintLayout.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMsg;

  @NonNull
  public final ConstraintLayout clQq;

  @NonNull
  public final EditText edQqNum;

  @NonNull
  public final EditText edReasonMsg;

  @NonNull
  public final ImageView left;

  @NonNull
  public final RecyclerView rlvPic;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvQqtitle;

  @NonNull
  public final TextView tvSure;

  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMsg, @NonNull ConstraintLayout clQq, @NonNull EditText edQqNum,
      @NonNull EditText edReasonMsg, @NonNull ImageView left, @NonNull RecyclerView rlvPic,
      @NonNull RelativeLayout title, @NonNull TextView tvQqtitle, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.clMsg = clMsg;
    this.clQq = clQq;
    this.edQqNum = edQqNum;
    this.edReasonMsg = edReasonMsg;
    this.left = left;
    this.rlvPic = rlvPic;
    this.title = title;
    this.tvQqtitle = tvQqtitle;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView so that bind receives the inflated root rather than the
    // parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // id is updated before each lookup, so a break leaves it naming the view that was not found.
    // For example, a layout without ed_qqNum fails with that id even though cl_msg and cl_qq were
    // found.
    missingId: {
      id = R.id.cl_msg;
      ConstraintLayout clMsg = rootView.findViewById(id);
      if (clMsg == null) {
        break missingId;
      }

      id = R.id.cl_qq;
      ConstraintLayout clQq = rootView.findViewById(id);
      if (clQq == null) {
        break missingId;
      }

      id = R.id.ed_qqNum;
      EditText edQqNum = rootView.findViewById(id);
      if (edQqNum == null) {
        break missingId;
      }

      id = R.id.ed_reasonMsg;
      EditText edReasonMsg = rootView.findViewById(id);
      if (edReasonMsg == null) {
        break missingId;
      }

      id = R.id.left;
      ImageView left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.rlv_pic;
      RecyclerView rlvPic = rootView.findViewById(id);
      if (rlvPic == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_qqtitle;
      TextView tvQqtitle = rootView.findViewById(id);
      if (tvQqtitle == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, which throws ClassCastException if the layout
      // root has another class.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, clMsg, clQq, edQqNum,
          edReasonMsg, left, rlvPic, title, tvQqtitle, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name from getResourceName rather than the raw int id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
