/*
 * Binds the activity_blacklist layout: a ConstraintLayout root with a title bar and back image, a
 * ConsecutiveScrollerLayout, a ByRecyclerView list, and an empty-state group made of a
 * LinearLayout, an image and a text. inflate creates the tree and passes it to bind. bind requires
 * all eight children and reports the first missing one by resource name before building the
 * object.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.R;

/**
 * Fields are final and filled only by bind, so holding an instance guarantees every listed view
 * was present when it was built.
 */
public final class ActivityBlacklistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * List widget from the me.jingbin ByRecyclerView library, found by id like the standard views.
   */
  @NonNull
  public final ByRecyclerView brvBlackList;

  /**
   * Unlike ActivityAppcontentBinding, clAll here is a looked-up child by id, not the root itself.
   */
  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final ImageView left;

  /**
   * llEmpty, nocommentImg and nocommentText are bound separately, so callers can change the
   * container or each inner view on its own.
   */
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final ImageView nocommentImg;

  @NonNull
  public final TextView nocommentText;

  /**
   * Scroll container from the donkingliang consecutivescroller library; it is bound like any other
   * child, so a layout without it fails in bind.
   */
  @NonNull
  public final ConsecutiveScrollerLayout scrollerLayout;

  @NonNull
  public final RelativeLayout title;

  private ActivityBlacklistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ByRecyclerView brvBlackList, @NonNull ConstraintLayout clAll,
      @NonNull ImageView left, @NonNull LinearLayout llEmpty, @NonNull ImageView nocommentImg,
      @NonNull TextView nocommentText, @NonNull ConsecutiveScrollerLayout scrollerLayout,
      @NonNull RelativeLayout title) {
    this.rootView = rootView;
    this.brvBlackList = brvBlackList;
    this.clAll = clAll;
    this.left = left;
    this.llEmpty = llEmpty;
    this.nocommentImg = nocommentImg;
    this.nocommentText = nocommentText;
    this.scrollerLayout = scrollerLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlacklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlacklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching happens below through addView.
    View root = inflater.inflate(R.layout.activity_blacklist, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlacklistBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of id name, and id always holds the one being searched, so
    // a break carries the failing id out of the block.
    missingId: {
      id = R.id.brv_blackList;
      ByRecyclerView brvBlackList = rootView.findViewById(id);
      if (brvBlackList == null) {
        break missingId;
      }

      id = R.id.cl_all;
      ConstraintLayout clAll = rootView.findViewById(id);
      if (clAll == null) {
        break missingId;
      }

      id = R.id.left;
      ImageView left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.nocomment_img;
      ImageView nocommentImg = rootView.findViewById(id);
      if (nocommentImg == null) {
        break missingId;
      }

      id = R.id.nocomment_text;
      TextView nocommentText = rootView.findViewById(id);
      if (nocommentText == null) {
        break missingId;
      }

      id = R.id.scrollerLayout;
      ConsecutiveScrollerLayout scrollerLayout = rootView.findViewById(id);
      if (scrollerLayout == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root cast throws ClassCastException if
      // the top view is not a ConstraintLayout.
      return new ActivityBlacklistBinding((ConstraintLayout) rootView, brvBlackList, clAll, left,
          llEmpty, nocommentImg, nocommentText, scrollerLayout, title);
    }
    // Example: with cl_all missing, the break happens while id equals R.id.cl_all; getResourceName
    // turns that id into its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
