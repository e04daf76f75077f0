/*
 * Ties the activity_appcontent layout to typed view references so callers avoid repeated lookups.
 * inflate builds the view tree and hands its root to bind. bind finds each required child in a
 * fixed order and stops with a NullPointerException at the first one that is missing. Only after
 * every lookup succeeds does the private constructor store the views in final fields, so a
 * returned instance never holds a null view.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.CornerImageView;

/**
 * Holds one fixed set of views for a single inflated tree; create it only through inflate or bind,
 * because the constructor is private and does no checking of its own.
 */
public final class ActivityAppcontentBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot; it is the same object as clAll.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind passes the cast root in here, so clAll == getRoot() always holds.
   */
  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final ConstraintLayout consLayout;

  @NonNull
  public final TextView dyHAuthor;

  /**
   * Custom view type from this app, found by id like the standard widgets.
   */
  @NonNull
  public final CornerImageView dyHColumnImage;

  @NonNull
  public final LinearLayout dyHDetail;

  @NonNull
  public final TextView dyHTime;

  @NonNull
  public final TextView dyHType;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivThreepoint;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TextView tvUserGrade;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only stores its arguments; the argument order must match the field order bind uses when it
   * calls this constructor.
   */
  private ActivityAppcontentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAll, @NonNull ConstraintLayout consLayout,
      @NonNull TextView dyHAuthor, @NonNull CornerImageView dyHColumnImage,
      @NonNull LinearLayout dyHDetail, @NonNull TextView dyHTime, @NonNull TextView dyHType,
      @NonNull ImageView ivBack, @NonNull ImageView ivThreepoint, @NonNull TabLayout tab,
      @NonNull TextView tvUserGrade, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.clAll = clAll;
    this.consLayout = consLayout;
    this.dyHAuthor = dyHAuthor;
    this.dyHColumnImage = dyHColumnImage;
    this.dyHDetail = dyHDetail;
    this.dyHTime = dyHTime;
    this.dyHType = dyHType;
    this.ivBack = ivBack;
    this.ivThreepoint = ivThreepoint;
    this.tab = tab;
    this.tvUserGrade = tvUserGrade;
    this.viewPager = viewPager;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent, so the new tree has no layout params from a
   * container and is not attached anywhere.
   */
  @NonNull
  public static ActivityAppcontentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppcontentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to that container, while false
    // keeps the inflater from attaching the view itself.
    View root = inflater.inflate(R.layout.activity_appcontent, parent, false);
    // Attaching is a separate step here, so parent must not be null when attachToParent is true;
    // otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppcontentBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the layout's top view is not a ConstraintLayout, before any
    // child lookup runs.
    ConstraintLayout root = (ConstraintLayout) rootView;

    // findViewById searches rootView and all its descendants. The checks run in this order, so
    // with two ids missing, the first in this sequence is the one reported.
    ConstraintLayout consLayout = rootView.findViewById(R.id.consLayout);
    if (consLayout == null) {
      // getResourceName turns the numeric id back into its package:type/name form, so the
      // exception message names the missing view rather than a raw integer.
      String missingId = rootView.getResources().getResourceName(R.id.consLayout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView dyHAuthor = rootView.findViewById(R.id.dy_h_author);
    if (dyHAuthor == null) {
      String missingId = rootView.getResources().getResourceName(R.id.dy_h_author);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    CornerImageView dyHColumnImage = rootView.findViewById(R.id.dy_h_column_image);
    if (dyHColumnImage == null) {
      String missingId = rootView.getResources().getResourceName(R.id.dy_h_column_image);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    LinearLayout dyHDetail = rootView.findViewById(R.id.dy_h_detail);
    if (dyHDetail == null) {
      String missingId = rootView.getResources().getResourceName(R.id.dy_h_detail);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView dyHTime = rootView.findViewById(R.id.dy_h_time);
    if (dyHTime == null) {
      String missingId = rootView.getResources().getResourceName(R.id.dy_h_time);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView dyHType = rootView.findViewById(R.id.dy_h_type);
    if (dyHType == null) {
      String missingId = rootView.getResources().getResourceName(R.id.dy_h_type);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    ImageView ivBack = rootView.findViewById(R.id.iv_back);
    if (ivBack == null) {
      String missingId = rootView.getResources().getResourceName(R.id.iv_back);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    ImageView ivThreepoint = rootView.findViewById(R.id.iv_threepoint);
    if (ivThreepoint == null) {
      String missingId = rootView.getResources().getResourceName(R.id.iv_threepoint);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TabLayout tab = rootView.findViewById(R.id.tab);
    if (tab == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tab);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView tvUserGrade = rootView.findViewById(R.id.tv_userGrade);
    if (tvUserGrade == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_userGrade);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    ViewPager viewPager = rootView.findViewById(R.id.viewPager);
    if (viewPager == null) {
      String missingId = rootView.getResources().getResourceName(R.id.viewPager);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView is cast again for the private root field, and the already-cast root is passed as
    // clAll, so both fields point to one view.
    return new ActivityAppcontentBinding((ConstraintLayout) rootView, root, consLayout, dyHAuthor,
        dyHColumnImage, dyHDetail, dyHTime, dyHType, ivBack, ivThreepoint, tab, tvUserGrade,
        viewPager);
  }
}
