/*
 * Binds the activity_salesoon_inner layout: its ConstraintLayout root plus an ImageView, a
 * MagicIndicator, a RelativeLayout and a ViewPager, kept in final fields. inflate builds the tree
 * and hands the root to bind. bind resolves the four IDs in order and either constructs the
 * binding or throws NullPointerException naming the first ID not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import net.miberen.catrepair.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivitySalesoonInnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView left;

  @NonNull
  public final MagicIndicator magicIndicatorBk;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so instances come only from bind, which calls it once all four views are found.
   */
  private ActivitySalesoonInnerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView left,
      @NonNull MagicIndicator magicIndicatorBk, @NonNull RelativeLayout title,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.left = left;
    this.magicIndicatorBk = magicIndicatorBk;
    this.title = title;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySalesoonInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalesoonInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root, as bind requires; the
    // parent, if any, only informs layout parameters.
    View root = inflater.inflate(R.layout.activity_salesoon_inner, parent, false);
    // Requires a non-null parent; addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySalesoonInnerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // A missing magic_indicator_bk, for instance, breaks out on the second lookup, and title and
    // viewpager are not checked.
    missingId: {
      id = R.id.left;
      ImageView left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.magic_indicator_bk;
      MagicIndicator magicIndicatorBk = rootView.findViewById(id);
      if (magicIndicatorBk == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes last, so a root of another class throws
      // ClassCastException only after all lookups pass.
      return new ActivitySalesoonInnerBinding((ConstraintLayout) rootView, left, magicIndicatorBk,
          title, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
