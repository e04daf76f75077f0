/*
 * Binds the activity_oldcatandmaster layout, whose left image, TabLayout and ViewPager are looked
 * up by bind and stored as final fields. inflate delegates to bind after inflating, and bind
 * throws NullPointerException naming the first of the three IDs it cannot find.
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

public final class ActivityOldcatandmasterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView left;

  /**
   * Holds only the view reference; pairing the tabs with viewPager is left to the caller, for
   * example through TabLayout.setupWithViewPager.
   */
  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ViewPager viewPager;

  private ActivityOldcatandmasterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView left,
      @NonNull TabLayout tab, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.left = left;
    this.tab = tab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOldcatandmasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOldcatandmasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the layout root, never the parent.
    View root = inflater.inflate(R.layout.activity_oldcatandmaster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOldcatandmasterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order left, tab, viewPager, and that order decides which ID the error
    // names.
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

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // All three children exist at this point; the root is cast to ConstraintLayout without a
      // check.
      return new ActivityOldcatandmasterBinding((ConstraintLayout) rootView, left, tab, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
