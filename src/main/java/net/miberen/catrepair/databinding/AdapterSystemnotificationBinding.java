/*
 * Connects the adapter_systemnotification layout to typed fields: a ConstraintLayout root with two
 * CornerImageViews, three ConstraintLayouts and five TextViews. inflate builds the tree and
 * delegates to bind, which resolves the ten children by ID one after another and stops at the
 * first that is absent. A binding is created only when every lookup succeeds, so all public fields
 * are non-null.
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

public final class AdapterSystemnotificationBinding implements ViewBinding {
  /**
   * Layout root exposed through getRoot; bind casts the supplied view to ConstraintLayout, so any
   * other root type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CornerImageView civHeader;

  @NonNull
  public final CornerImageView civImg;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout consLayout;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeType;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind calls it only once all ten views have been found.
   */
  private AdapterSystemnotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CornerImageView civHeader, @NonNull CornerImageView civImg,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clTop,
      @NonNull ConstraintLayout consLayout, @NonNull TextView tvMsg, @NonNull TextView tvName,
      @NonNull TextView tvTime, @NonNull TextView tvTimeType, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.civHeader = civHeader;
    this.civImg = civImg;
    this.clHeader = clHeader;
    this.clTop = clTop;
    this.consLayout = consLayout;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTimeType = tvTimeType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSystemnotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSystemnotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive layout params for the root, and attachToRoot
    // false keeps the returned view as the layout root rather than the parent. When attachToParent
    // is true, parent must be non-null because addView is invoked on it.
    View root = inflater.inflate(R.layout.adapter_systemnotification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSystemnotificationBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID currently being looked up. After a break it still points at the missing
    // view, for example tv_TimeType if the first eight lookups succeed and that one returns null.
    missingId: {
      id = R.id.civ_header;
      CornerImageView civHeader = rootView.findViewById(id);
      if (civHeader == null) {
        break missingId;
      }

      id = R.id.civ_img;
      CornerImageView civImg = rootView.findViewById(id);
      if (civImg == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = rootView.findViewById(id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.consLayout;
      ConstraintLayout consLayout = rootView.findViewById(id);
      if (consLayout == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_TimeType;
      TextView tvTimeType = rootView.findViewById(id);
      if (tvTimeType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdapterSystemnotificationBinding((ConstraintLayout) rootView, civHeader, civImg,
          clHeader, clTop, consLayout, tvMsg, tvName, tvTime, tvTimeType, tvTitle);
    }
    // Only reached by a break; getResourceName converts the numeric ID into its package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
