/*
 * Binds the layout_aigl_chathead layout, a ConstraintLayout root, to eleven typed view fields. The
 * inflate overloads inflate the layout and pass its root to bind. bind looks up ten child views by
 * ID in a fixed order and takes clHeader as the root itself. It returns the binding only if all
 * ten lookups succeed; otherwise it throws with the resource name of the first ID not found.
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

public final class LayoutAiglChatheadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CornerImageView civHeader;

  @NonNull
  public final ConstraintLayout clChat;

  /**
   * Same object as the private root, so clHeader and getRoot return one view; bind never looks it
   * up by ID.
   */
  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ImageView ivThreepoint;

  @NonNull
  public final ImageView left;

  @NonNull
  public final ImageView leftShare;

  @NonNull
  public final ConstraintLayout titleShare;

  @NonNull
  public final TextView tvCancelShare;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHeadTitleShare;

  @NonNull
  public final TextView tvName;

  private LayoutAiglChatheadBinding(@NonNull ConstraintLayout rootView,
      @NonNull CornerImageView civHeader, @NonNull ConstraintLayout clChat,
      @NonNull ConstraintLayout clHeader, @NonNull ImageView ivThreepoint, @NonNull ImageView left,
      @NonNull ImageView leftShare, @NonNull ConstraintLayout titleShare,
      @NonNull TextView tvCancelShare, @NonNull TextView tvDesc,
      @NonNull TextView tvHeadTitleShare, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.civHeader = civHeader;
    this.clChat = clChat;
    this.clHeader = clHeader;
    this.ivThreepoint = ivThreepoint;
    this.left = left;
    this.leftShare = leftShare;
    this.titleShare = titleShare;
    this.tvCancelShare = tvCancelShare;
    this.tvDesc = tvDesc;
    this.tvHeadTitleShare = tvHeadTitleShare;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiglChatheadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiglChatheadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can derive layout params, but attachment is done by
    // addView below. Passing true with a null parent therefore throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_aigl_chathead, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiglChatheadBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before calling findViewById, which searches the root and its
    // descendants. A null result breaks out with id still naming that view, so only the first
    // missing ID of the ten appears in the message.
    missingId: {
      id = R.id.civ_header;
      CornerImageView civHeader = (CornerImageView) rootView.findViewById(id);
      if (civHeader == null) {
        break missingId;
      }

      id = R.id.cl_chat;
      ConstraintLayout clChat = (ConstraintLayout) rootView.findViewById(id);
      if (clChat == null) {
        break missingId;
      }

      // clHeader sits between lookups but uses no ID, so it leaves id unchanged and cannot trigger
      // the missing-view path.
      ConstraintLayout clHeader = (ConstraintLayout) rootView;

      id = R.id.iv_threepoint;
      ImageView ivThreepoint = (ImageView) rootView.findViewById(id);
      if (ivThreepoint == null) {
        break missingId;
      }

      id = R.id.left;
      ImageView left = (ImageView) rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.left_share;
      ImageView leftShare = (ImageView) rootView.findViewById(id);
      if (leftShare == null) {
        break missingId;
      }

      id = R.id.title_share;
      ConstraintLayout titleShare = (ConstraintLayout) rootView.findViewById(id);
      if (titleShare == null) {
        break missingId;
      }

      id = R.id.tv_cancel_share;
      TextView tvCancelShare = (TextView) rootView.findViewById(id);
      if (tvCancelShare == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_headTitle_share;
      TextView tvHeadTitleShare = (TextView) rootView.findViewById(id);
      if (tvHeadTitleShare == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new LayoutAiglChatheadBinding((ConstraintLayout) rootView, civHeader, clChat, clHeader,
          ivThreepoint, left, leftShare, titleShare, tvCancelShare, tvDesc, tvHeadTitleShare,
          tvName);
    }
    // getResourceName returns the ID's full package:type/entry name and throws
    // Resources.NotFoundException if these resources do not know the ID. The label and this local
    // share a name, which Java allows because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
