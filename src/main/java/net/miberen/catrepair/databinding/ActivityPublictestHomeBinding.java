/*
 * Exposes four views of the activity_publictest_home layout, including a TabLayout and a
 * ViewPager, through final fields. inflate produces the layout root and passes it to bind. bind
 * looks up each view by ID and, if any is absent, throws with the first missing ID's name.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import net.miberen.catrepair.R;

public final class ActivityPublictestHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView left;

  @NonNull
  public final TabLayout tab;

  /**
   * In this layout title is a ConstraintLayout, so a view with R.id.title of another type would
   * throw ClassCastException in bind.
   */
  @NonNull
  public final ConstraintLayout title;

  /**
   * Found and stored only; this binding does not connect tab and viewPager, which is left to the
   * caller.
   */
  @NonNull
  public final ViewPager viewPager;

  private ActivityPublictestHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView left,
      @NonNull TabLayout tab, @NonNull ConstraintLayout title, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.left = left;
    this.tab = tab;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublictestHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublictestHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is done separately so bind always receives the layout root; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_publictest_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublictestHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so its ID can be reported.
    int id;
    // A null result from any of the four lookups jumps to the throw with id naming that view; for
    // instance, a tree without tab stops right after left is found.
    missingId: {
      id = R.id.left;
      ImageView left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.title;
      ConstraintLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityPublictestHomeBinding((ConstraintLayout) rootView, left, tab, title,
          viewPager);
    }
    // Resolves the failing ID's resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
