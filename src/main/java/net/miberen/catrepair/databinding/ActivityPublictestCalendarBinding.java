/*
 * Gives typed access to six views of the activity_publictest_calendar layout, among them a
 * ConsecutiveScrollerLayout and a Space. Both inflate overloads funnel into bind, which finds each
 * view by ID and either constructs the binding or throws, naming the first absent ID.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.ProjectionConstraintLayout;

public final class ActivityPublictestCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView left;

  @NonNull
  public final ConsecutiveScrollerLayout lineScroll;

  @NonNull
  public final Space marginSpacer;

  @NonNull
  public final ProjectionConstraintLayout pclBody;

  @NonNull
  public final RelativeLayout tvLeft;

  /**
   * Only bind calls this, after each of the six lookups has returned a non-null view.
   */
  private ActivityPublictestCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBg, @NonNull ImageView left,
      @NonNull ConsecutiveScrollerLayout lineScroll, @NonNull Space marginSpacer,
      @NonNull ProjectionConstraintLayout pclBody, @NonNull RelativeLayout tvLeft) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.left = left;
    this.lineScroll = lineScroll;
    this.marginSpacer = marginSpacer;
    this.pclBody = pclBody;
    this.tvLeft = tvLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublictestCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the inflated root is neither attached nor given layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublictestCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand keeps root as the layout's own top view,
    // which bind needs; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_publictest_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublictestCalendarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so its ID can be reported.
    int id;
    // Any null lookup jumps past the return to the throw below, leaving id set to the absent
    // view's ID; for example, a tree lacking only line_scroll stops at the third lookup.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.left;
      ImageView left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.line_scroll;
      ConsecutiveScrollerLayout lineScroll = rootView.findViewById(id);
      if (lineScroll == null) {
        break missingId;
      }

      id = R.id.marginSpacer;
      Space marginSpacer = rootView.findViewById(id);
      if (marginSpacer == null) {
        break missingId;
      }

      id = R.id.pcl_body;
      ProjectionConstraintLayout pclBody = rootView.findViewById(id);
      if (pclBody == null) {
        break missingId;
      }

      id = R.id.tv_left;
      RelativeLayout tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityPublictestCalendarBinding((ConstraintLayout) rootView, ivBg, left,
          lineScroll, marginSpacer, pclBody, tvLeft);
    }
    // getResourceName yields a readable name for the message; an ID unknown to these resources
    // would make it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
