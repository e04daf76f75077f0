/*
 * Binds the seven child views of the adapter_chatlist layout: two CornerImageViews, four TextViews
 * and a plain View. bind resolves them in a fixed order and throws at the first missing one, so a
 * holder exists only when all seven are present. inflate is a convenience that builds the tree and
 * then calls bind.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.CornerImageView;

public final class AdapterChatlistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All fields are public and final: callers may change the views' content but cannot swap in
   * different views after bind.
   */
  @NonNull
  public final CornerImageView civMy;

  @NonNull
  public final CornerImageView civOther;

  @NonNull
  public final TextView tvMyMsg;

  @NonNull
  public final TextView tvOtherMsg;

  @NonNull
  public final TextView tvOtherName;

  @NonNull
  public final TextView tvTime;

  /**
   * Declared as View, so only generic View methods are available on it without a cast.
   */
  @NonNull
  public final View viewImgLine;

  private AdapterChatlistBinding(@NonNull ConstraintLayout rootView,
      @NonNull CornerImageView civMy, @NonNull CornerImageView civOther,
      @NonNull TextView tvMyMsg, @NonNull TextView tvOtherMsg, @NonNull TextView tvOtherName,
      @NonNull TextView tvTime, @NonNull View viewImgLine) {
    this.rootView = rootView;
    this.civMy = civMy;
    this.civOther = civOther;
    this.tvMyMsg = tvMyMsg;
    this.tvOtherMsg = tvOtherMsg;
    this.tvOtherName = tvOtherName;
    this.tvTime = tvTime;
    this.viewImgLine = viewImgLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChatlistBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut that inflates with no parent and does not attach, for callers that add the root
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterChatlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_chatlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChatlistBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    // The seven lookups run in sequence. A missing tv_time, for instance, is reported only after
    // civ_my through tv_otherName are all found, and view_imgLine is never checked in that case.
    missingId: {
      id = R.id.civ_my;
      CornerImageView civMy = rootView.findViewById(id);
      if (civMy == null) {
        break missingId;
      }

      id = R.id.civ_other;
      CornerImageView civOther = rootView.findViewById(id);
      if (civOther == null) {
        break missingId;
      }

      id = R.id.tv_myMsg;
      TextView tvMyMsg = rootView.findViewById(id);
      if (tvMyMsg == null) {
        break missingId;
      }

      id = R.id.tv_otherMsg;
      TextView tvOtherMsg = rootView.findViewById(id);
      if (tvOtherMsg == null) {
        break missingId;
      }

      id = R.id.tv_otherName;
      TextView tvOtherName = rootView.findViewById(id);
      if (tvOtherName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_imgLine;
      View viewImgLine = rootView.findViewById(id);
      if (viewImgLine == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a wrong root type shows up as a
      // ClassCastException rather than the missing-view message.
      return new AdapterChatlistBinding((ConstraintLayout) rootView, civMy, civOther, tvMyMsg,
          tvOtherMsg, tvOtherName, tvTime, viewImgLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
