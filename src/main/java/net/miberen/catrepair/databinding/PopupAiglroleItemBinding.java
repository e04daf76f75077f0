/*
 * Binds popup_aiglrole_item, a ConstraintLayout root holding a FrameLayout, a CornerImageView, an
 * ImageView, a LinearLayout, two TextViews and two plain Views. inflate creates the tree and hands
 * it to bind. bind takes the root itself as clAll and then resolves the remaining eight children
 * by id, throwing a NullPointerException that names the first missing id. Because clAll and
 * getRoot are the same view, layout changes made through either one apply to the whole item.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.CornerImageView;

public final class PopupAiglroleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clAll is the root view, not a child looked up by id.
   */
  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final FrameLayout frameImg;

  @NonNull
  public final CornerImageView imageView;

  @NonNull
  public final ImageView imgFrame;

  @NonNull
  public final LinearLayout llPinned;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  /**
   * viewBg and viewLine are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewLine;

  private PopupAiglroleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAll, @NonNull FrameLayout frameImg,
      @NonNull CornerImageView imageView, @NonNull ImageView imgFrame,
      @NonNull LinearLayout llPinned, @NonNull TextView tvDesc, @NonNull TextView tvName,
      @NonNull View viewBg, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clAll = clAll;
    this.frameImg = frameImg;
    this.imageView = imageView;
    this.imgFrame = imgFrame;
    this.llPinned = llPinned;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.viewBg = viewBg;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAiglroleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; placing getRoot in a container is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAiglroleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does so and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.popup_aiglrole_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAiglroleItemBinding bind(@NonNull View rootView) {
    // Stays unassigned until the first findViewById, which is fine because the cast that precedes
    // it never breaks out of the block.
    int id;
    missingId: {
      // Taken from rootView by cast instead of findViewById, so it can never trigger the
      // missing-id path; a root that is not a ConstraintLayout throws ClassCastException here,
      // before any lookup.
      final ConstraintLayout clAll = (ConstraintLayout) rootView;

      id = R.id.frame_img;
      final FrameLayout frameImg = rootView.findViewById(id);
      if (frameImg == null) {
        break missingId;
      }

      id = R.id.imageView;
      final CornerImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img_frame;
      final ImageView imgFrame = rootView.findViewById(id);
      if (imgFrame == null) {
        break missingId;
      }

      id = R.id.ll_pinned;
      final LinearLayout llPinned = rootView.findViewById(id);
      if (llPinned == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      final TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      final TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_bg;
      final View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_line;
      final View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once already cast as clAll.
      return new PopupAiglroleItemBinding((ConstraintLayout) rootView, clAll, frameImg, imageView,
          imgFrame, llPinned, tvDesc, tvName, viewBg, viewLine);
    }
    // Reports the resource name of the lookup that returned null.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
