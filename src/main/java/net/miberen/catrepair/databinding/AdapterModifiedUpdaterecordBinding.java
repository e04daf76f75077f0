/*
 * Wraps the adapter_modified_updaterecord layout. inflate expands it, attaches it to a parent when
 * asked, and passes the root to bind. bind looks up ten required children by id in a fixed order
 * and builds a holder of final fields, or throws naming the first id it could not find.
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

public final class AdapterModifiedUpdaterecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * civImg is typed as CornerImageView, so the assignment in bind throws ClassCastException if
   * civ_img resolves to a view of another class.
   */
  @NonNull
  public final CornerImageView civImg;

  @NonNull
  public final ConstraintLayout clSupportVersion;

  @NonNull
  public final ConstraintLayout clUpdateTime;

  /**
   * timeTitle and versionTitle are bound to ids of exactly the same spelling, with no tv_ prefix.
   * The tv fields instead drop the underscore of their ids, as tv_updateTime becomes tvUpdateTime.
   */
  @NonNull
  public final TextView timeTitle;

  @NonNull
  public final TextView tvChin;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSupportVersion;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final TextView versionTitle;

  private AdapterModifiedUpdaterecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull CornerImageView civImg, @NonNull ConstraintLayout clSupportVersion,
      @NonNull ConstraintLayout clUpdateTime, @NonNull TextView timeTitle, @NonNull TextView tvChin,
      @NonNull TextView tvEdit, @NonNull TextView tvName, @NonNull TextView tvSupportVersion,
      @NonNull TextView tvUpdateTime, @NonNull TextView versionTitle) {
    this.rootView = rootView;
    this.civImg = civImg;
    this.clSupportVersion = clSupportVersion;
    this.clUpdateTime = clUpdateTime;
    this.timeTitle = timeTitle;
    this.tvChin = tvChin;
    this.tvEdit = tvEdit;
    this.tvName = tvName;
    this.tvSupportVersion = tvSupportVersion;
    this.tvUpdateTime = tvUpdateTime;
    this.versionTitle = versionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterModifiedUpdaterecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterModifiedUpdaterecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the explicit addView below is the only attach. A null parent
    // with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.adapter_modified_updaterecord, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static AdapterModifiedUpdaterecordBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // The order of checks decides which id is reported. If cl_updateTime and tv_edit were both
      // missing, cl_updateTime is checked third and is the one named, while tv_edit, sixth, is
      // never reached.
      id = R.id.civ_img;
      CornerImageView civImg = rootView.findViewById(id);
      if (civImg == null) {
        break missingId;
      }

      id = R.id.cl_supportVersion;
      ConstraintLayout clSupportVersion = rootView.findViewById(id);
      if (clSupportVersion == null) {
        break missingId;
      }

      id = R.id.cl_updateTime;
      ConstraintLayout clUpdateTime = rootView.findViewById(id);
      if (clUpdateTime == null) {
        break missingId;
      }

      id = R.id.timeTitle;
      TextView timeTitle = rootView.findViewById(id);
      if (timeTitle == null) {
        break missingId;
      }

      id = R.id.tv_chin;
      TextView tvChin = rootView.findViewById(id);
      if (tvChin == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_supportVersion;
      TextView tvSupportVersion = rootView.findViewById(id);
      if (tvSupportVersion == null) {
        break missingId;
      }

      id = R.id.tv_updateTime;
      TextView tvUpdateTime = rootView.findViewById(id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = R.id.versionTitle;
      TextView versionTitle = rootView.findViewById(id);
      if (versionTitle == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // throws ClassCastException rather than the missing-view exception.
      return new AdapterModifiedUpdaterecordBinding((ConstraintLayout) rootView, civImg,
          clSupportVersion, clUpdateTime, timeTitle, tvChin, tvEdit, tvName, tvSupportVersion,
          tvUpdateTime, versionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
