/*
 * Connects the views of the item_xs_videoshow layout to typed fields. Both inflate overloads
 * inflate the layout and hand the root to bind, and callers may also call bind with a root they
 * inflated themselves. bind looks up the five child views by ID under the root and builds the
 * binding only if all are found; otherwise it throws, naming the first missing ID.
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

public final class ItemXsVideoshowBinding implements ViewBinding {
  /**
   * Returned by getRoot, whose return type is narrowed to ConstraintLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CornerImageView civVideo;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final View viewRedBorder;

  private ItemXsVideoshowBinding(@NonNull ConstraintLayout rootView,
      @NonNull CornerImageView civVideo, @NonNull ImageView ivVideoPlay, @NonNull TextView tvDate,
      @NonNull TextView tvDesc, @NonNull View viewRedBorder) {
    this.rootView = rootView;
    this.civVideo = civVideo;
    this.ivVideoPlay = ivVideoPlay;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.viewRedBorder = viewRedBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemXsVideoshowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemXsVideoshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root. Attaching is
    // done by addView below, so attachToParent true with a null parent throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.item_xs_videoshow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXsVideoshowBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the ID that was not found.
    // Because the lookups run in this order, the first missing one is the one reported.
    missingId: {
      id = R.id.civ_video;
      CornerImageView civVideo = (CornerImageView) rootView.findViewById(id);
      if (civVideo == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      ImageView ivVideoPlay = (ImageView) rootView.findViewById(id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.view_redBorder;
      View viewRedBorder = rootView.findViewById(id);
      if (viewRedBorder == null) {
        break missingId;
      }

      return new ItemXsVideoshowBinding((ConstraintLayout) rootView, civVideo, ivVideoPlay, tvDate,
          tvDesc, viewRedBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
