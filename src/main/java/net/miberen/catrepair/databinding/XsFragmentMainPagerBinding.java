/*
 * Holds typed references to the views of the xs_fragment_main_pager layout, whose RelativeLayout
 * root also serves as the layoutAll field. bind looks up iv_back, tab, title, viewPager and
 * view_shade in order, takes layoutAll from the root itself, and throws a NullPointerException
 * naming the first ID that found nothing. Both inflate overloads inflate without attaching, add
 * the root to the parent if asked, then call bind.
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

public final class XsFragmentMainPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout layoutAll;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Typed as a plain View, so any view type carrying the view_shade ID satisfies the lookup.
   */
  @NonNull
  public final View viewShade;

  private XsFragmentMainPagerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout layoutAll, @NonNull TabLayout tab, @NonNull RelativeLayout title,
      @NonNull ViewPager viewPager, @NonNull View viewShade) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutAll = layoutAll;
    this.tab = tab;
    this.title = title;
    this.viewPager = viewPager;
    this.viewShade = viewShade;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsFragmentMainPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsFragmentMainPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters. With attachToParent true it must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.xs_fragment_main_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsFragmentMainPagerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be named.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // layoutAll is taken from the root without a lookup, so it can never be missing and id is
      // left unchanged. It is the same object as rootView.
      RelativeLayout layoutAll = (RelativeLayout) rootView;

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

      id = R.id.view_shade;
      View viewShade = rootView.findViewById(id);
      if (viewShade == null) {
        break missingId;
      }

      // rootView and layoutAll both receive the same RelativeLayout, and the cast throws
      // ClassCastException for any other root type.
      return new XsFragmentMainPagerBinding((RelativeLayout) rootView, ivBack, layoutAll, tab, title,
          viewPager, viewShade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
