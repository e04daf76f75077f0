/*
 * Gives typed, final access to the views of the activity_general layout. inflate inflates the
 * layout, optionally adds it to a parent, and passes the root to bind. bind finds seven children
 * by ID in a fixed order and throws on the first missing one, so every field of a returned binding
 * is non-null. getRoot returns the root ConstraintLayout.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class ActivityGeneralBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ImageView left;

  @NonNull
  public final TextView ranklist;

  @NonNull
  public final RelativeLayout rlClearData;

  @NonNull
  public final TextView rowTitle;

  /**
   * Typed as RelativeLayout, while rowTitle is the TextView field; casting this field to TextView
   * would fail.
   */
  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvCacheNum;

  /**
   * Private so that instances come only from bind, after every view has been checked.
   */
  private ActivityGeneralBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgRight,
      @NonNull ImageView left, @NonNull TextView ranklist, @NonNull RelativeLayout rlClearData,
      @NonNull TextView rowTitle, @NonNull RelativeLayout title, @NonNull TextView tvCacheNum) {
    this.rootView = rootView;
    this.imgRight = imgRight;
    this.left = left;
    this.ranklist = ranklist;
    this.rlClearData = rlClearData;
    this.rowTitle = rowTitle;
    this.title = title;
    this.tvCacheNum = tvCacheNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params for the root; attaching
    // is left to addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeneralBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each findViewById, so breaking out of this labeled block leaves id holding
    // the first ID, in this order, that was not found.
    missingId: {
      // No field aliases the root here, so the first step is already a lookup.
      id = R.id.img_right;
      ImageView imgRight = rootView.findViewById(id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.left;
      ImageView left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.ranklist;
      TextView ranklist = rootView.findViewById(id);
      if (ranklist == null) {
        break missingId;
      }

      id = R.id.rl_clearData;
      RelativeLayout rlClearData = rootView.findViewById(id);
      if (rlClearData == null) {
        break missingId;
      }

      id = R.id.row_title;
      TextView rowTitle = rootView.findViewById(id);
      if (rowTitle == null) {
        break missingId;
      }

      id = R.id.title;
      // The result is cast on assignment, so a view of another type with the title ID throws
      // ClassCastException instead of taking the missing-ID path.
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_cacheNum;
      TextView tvCacheNum = rootView.findViewById(id);
      if (tvCacheNum == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout passes all seven
      // lookups and only then throws ClassCastException.
      return new ActivityGeneralBinding((ConstraintLayout) rootView, imgRight, left, ranklist,
          rlClearData, rowTitle, title, tvCacheNum);
    }
    // getResourceName maps the numeric ID to its package:type/entry name, so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
