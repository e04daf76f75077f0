/*
 * Gives typed, final access to the views of the activity_imagevideo_show layout, which include a
 * ViewPager, a MagicIndicator and a FrameLayout. inflate inflates the layout, optionally adds it
 * to a parent, and hands the root to bind. bind checks six children by ID in a fixed order and
 * takes the root itself as clAll, throwing on the first missing view. getRoot returns the root
 * ConstraintLayout, which clAll also refers to.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import net.miberen.catrepair.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityImagevideoShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allTitle;

  @NonNull
  public final ImageView back;

  /**
   * Refers to the same object as rootView; bind assigns the cast root to it rather than looking it
   * up by ID.
   */
  @NonNull
  public final ConstraintLayout clAll;

  /**
   * A MagicIndicator from the net.lucode.hackware library, found by the magic_indicator ID.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final FrameLayout videoFullView;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private so that instances come only from bind, after every view has been checked.
   */
  private ActivityImagevideoShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allTitle, @NonNull ImageView back, @NonNull ConstraintLayout clAll,
      @NonNull MagicIndicator magicIndicator, @NonNull RelativeLayout title,
      @NonNull FrameLayout videoFullView, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.allTitle = allTitle;
    this.back = back;
    this.clAll = clAll;
    this.magicIndicator = magicIndicator;
    this.title = title;
    this.videoFullView = videoFullView;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagevideoShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagevideoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params; attaching is left to
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_imagevideo_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagevideoShowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each findViewById, so a break out of this labeled block leaves id holding
    // the first ID, in this order, that was not found.
    missingId: {
      id = R.id.all_title;
      TextView allTitle = rootView.findViewById(id);
      if (allTitle == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      // The root cast comes after the all_title and back lookups, so if either is missing, that is
      // reported before any ClassCastException from a root that is not a ConstraintLayout.
      ConstraintLayout clAll = (ConstraintLayout) rootView;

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

      id = R.id.video_fullView;
      FrameLayout videoFullView = rootView.findViewById(id);
      if (videoFullView == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the same root object is passed as both
      // rootView and clAll.
      return new ActivityImagevideoShowBinding((ConstraintLayout) rootView, allTitle, back, clAll,
          magicIndicator, title, videoFullView, viewpager);
    }
    // getResourceName maps the numeric ID to its package:type/entry name, so the exception message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
