/*
 * Binds activity_modifieditem: a ConstraintLayout root holding an ImageView left, a RecyclerView
 * rv_lit and a RelativeLayout title. Both inflate overloads end in bind. bind looks the three
 * views up in field order, then either builds the binding or throws with the first ID it could not
 * find.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class ActivityModifieditemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView left;

  @NonNull
  public final RecyclerView rvLit;

  /**
   * Here the title ID names a RelativeLayout. In ActivityMallOrderlistBinding the same ID is a
   * TextView, so code must not assume one view class for that ID across layouts.
   */
  @NonNull
  public final RelativeLayout title;

  private ActivityModifieditemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView left,
      @NonNull RecyclerView rvLit, @NonNull RelativeLayout title) {
    this.rootView = rootView;
    this.left = left;
    this.rvLit = rvLit;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifieditemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifieditemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below, so the view handed to bind
    // is the layout's own root.
    View root = inflater.inflate(R.layout.activity_modifieditem, parent, false);
    // A non-null parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifieditemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block with id set to the missing view's ID, which skips
    // the constructor.
    missingId: {
      id = R.id.left;
      ImageView left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.rv_lit;
      RecyclerView rvLit = rootView.findViewById(id);
      if (rvLit == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityModifieditemBinding((ConstraintLayout) rootView, left, rvLit, title);
    }
    // getResourceName turns the int ID into a readable name, such as package:id/rv_lit, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
