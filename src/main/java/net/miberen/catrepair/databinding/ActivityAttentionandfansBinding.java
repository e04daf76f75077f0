/*
 * Binds the activity_attentionandfans layout: a top-level ConstraintLayout holding a back image, a
 * title bar, a TabLayout and a ViewPager. inflate creates the tree and passes it to bind. bind
 * checks all four required views before it builds the object and reports the first missing one by
 * resource name.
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

import com.google.android.material.tabs.TabLayout;

import net.miberen.catrepair.R;

public final class ActivityAttentionandfansBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final ViewPager viewPager;

  private ActivityAttentionandfansBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLeft, @NonNull TabLayout tab, @NonNull RelativeLayout title,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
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
  public static ActivityAttentionandfansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttentionandfansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_attentionandfans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttentionandfansBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces one throw per view with a single exit. id always holds the id
    // being looked up, so any break leaves the failing id in it.
    missingId: {
      id = R.id.iv_left;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        // Example: if iv_left and tab are found but title is not, the break happens while id
        // equals R.id.title, and that name is reported.
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root cast throws ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new ActivityAttentionandfansBinding((ConstraintLayout) rootView, ivLeft, tab, title,
          viewPager);
    }
    // Runs only after a break; normal completion returns inside the block, so this path always
    // ends in an exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
