/*
 * Binds the myorder layout's five views: left, pager, show_layout, tab and title, under a
 * RelativeLayout root. inflate creates the tree and routes its root through bind. bind checks the
 * ids in that order and stops at the first that is absent. That failure throws a
 * NullPointerException carrying the resource name, so a successful bind guarantees every field is
 * set.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import net.miberen.catrepair.R;

public final class MyorderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView left;

  /**
   * A ViewPager found by id anywhere under the root; its adapter and any link to tab are left to
   * the caller.
   */
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RelativeLayout showLayout;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final RelativeLayout title;

  private MyorderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView left,
      @NonNull ViewPager pager, @NonNull RelativeLayout showLayout, @NonNull TabLayout tab,
      @NonNull RelativeLayout title) {
    this.rootView = rootView;
    this.left = left;
    this.pager = pager;
    this.showLayout = showLayout;
    this.tab = tab;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyorderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so the root is this layout's own view; the parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.myorder, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyorderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.left;
      ImageView left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.show_layout;
      RelativeLayout showLayout = rootView.findViewById(id);
      if (showLayout == null) {
        break missingId;
      }

      id = R.id.tab;
      // findViewById infers its type from the variable, so a view with id tab that is not a
      // TabLayout throws ClassCastException here rather than taking the missing-id path.
      TabLayout tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The RelativeLayout cast on the root runs only after all five lookups succeed.
      return new MyorderBinding((RelativeLayout) rootView, left, pager, showLayout, tab, title);
    }
    // Example: if pager is missing, left succeeds, id is R.id.pager at the break, and the message
    // names that id, not a later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
