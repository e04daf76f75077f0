/*
 * Gives typed access to the views of an activity layout with a RelativeLayout root: an ImageView
 * back, a loading layout and logo, a title layout, a MagicIndicator and a ViewPager. The inflate
 * overloads create the tree and call bind. bind finds the six children by ID in field order and
 * builds the holder, or throws and names the first absent ID. The root is kept only in rootView
 * and returned by getRoot.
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

import net.miberen.catrepair.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public final class SquareNewXsActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout loadinglayout;

  @NonNull
  public final ImageView loadinglogo;

  /**
   * Its type comes from the MagicIndicator library, so the layout must declare that class under
   * magic_indicator, or the cast on assignment fails.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * A RelativeLayout found by the ID title, separate from the root.
   */
  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final ViewPager viewpager;

  private SquareNewXsActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull RelativeLayout loadinglayout, @NonNull ImageView loadinglogo,
      @NonNull MagicIndicator magicIndicator, @NonNull RelativeLayout title,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.back = back;
    this.loadinglayout = loadinglayout;
    this.loadinglogo = loadinglogo;
    this.magicIndicator = magicIndicator;
    this.title = title;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SquareNewXsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquareNewXsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is always the layout root and bind can
    // cast it.
    View root = inflater.inflate(R.layout.square_new_xs_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquareNewXsActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run back, loadinglayout, loadinglogo, magic_indicator, title, viewpager. Each one
    // sets id first, so a break leaves the missing view's ID in id.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.loadinglayout;
      RelativeLayout loadinglayout = rootView.findViewById(id);
      if (loadinglayout == null) {
        break missingId;
      }

      id = R.id.loadinglogo;
      ImageView loadinglogo = rootView.findViewById(id);
      if (loadinglogo == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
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

      // The root is cast only after all six lookups succeed, so a wrong root type shows up as
      // ClassCastException and never as a missing-ID error.
      return new SquareNewXsActivityBinding((RelativeLayout) rootView, back, loadinglayout,
          loadinglogo, magicIndicator, title, viewpager);
    }
    // Turns the integer in id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
