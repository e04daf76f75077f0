/*
 * Binds activity_mycoupon: a ConstraintLayout root holding an ImageView left, a RecyclerView
 * rv_list and a RelativeLayout title. Both inflate overloads end in bind. bind resolves the views
 * in field order and returns a fully populated binding, or throws naming the first ID it could not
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

public final class ActivityMycouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView left;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RelativeLayout title;

  private ActivityMycouponBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView left,
      @NonNull RecyclerView rvList, @NonNull RelativeLayout title) {
    this.rootView = rootView;
    this.left = left;
    this.rvList = rvList;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMycouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMycouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching is done separately so that bind
    // receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_mycoupon, parent, false);
    // This path requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMycouponBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Each null lookup breaks out of this block, leaving id on the missing view so the throw below
    // can name it.
    missingId: {
      id = R.id.left;
      ImageView left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a root of any other class makes this cast throw
      // ClassCastException.
      return new ActivityMycouponBinding((ConstraintLayout) rootView, left, rvList, title);
    }
    // getResourceName also throws if id is not a known resource, so an unresolvable ID surfaces as
    // that exception instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
