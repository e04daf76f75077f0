/*
 * Gives typed access to the views of the activity_newxs_games_pd layout, so callers read fields
 * instead of repeating view lookups. Either inflate overload inflates the layout and hands its
 * root to bind, and bind can also be called directly on a view that is already inflated. bind
 * looks up each required child in a fixed order and stops at the first one that is absent, so any
 * instance it returns holds every view non-null. The root must be a ConstraintLayout, because bind
 * casts it without checking.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.R;

public final class ActivityNewxsGamesPdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ByRecyclerView brvList;

  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final ConstraintLayout clSort;

  @NonNull
  public final ImageView ivScreen;

  @NonNull
  public final ImageView left;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvPopularity;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvShowBig;

  @NonNull
  public final TextView tvTime;

  private ActivityNewxsGamesPdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ByRecyclerView brvList, @NonNull ConstraintLayout clAll,
      @NonNull ConstraintLayout clSort, @NonNull ImageView ivScreen, @NonNull ImageView left,
      @NonNull TextView textTitle, @NonNull RelativeLayout title, @NonNull TextView tvPopularity,
      @NonNull TextView tvScore, @NonNull TextView tvShowBig, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.brvList = brvList;
    this.clAll = clAll;
    this.clSort = clSort;
    this.ivScreen = ivScreen;
    this.left = left;
    this.textTitle = textTitle;
    this.title = title;
    this.tvPopularity = tvPopularity;
    this.tvScore = tvScore;
    this.tvShowBig = tvShowBig;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewxsGamesPdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_* attributes from XML get no parent
    // LayoutParams; use the three-argument form when the view will go into a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewxsGamesPdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so parent only supplies LayoutParams and attaching
    // is done explicitly below; when attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_newxs_games_pd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewxsGamesPdBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out with id still set to the failing ID, which the
    // code after the block reports.
    missingId: {
      id = R.id.brv_list;
      // findViewById infers the field type, so a view with this ID but another class throws
      // ClassCastException here, not the missing-view error.
      ByRecyclerView brvList = rootView.findViewById(id);
      if (brvList == null) {
        break missingId;
      }

      // Cast with no lookup, so a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      ConstraintLayout clAll = (ConstraintLayout) rootView;

      id = R.id.cl_sort;
      ConstraintLayout clSort = rootView.findViewById(id);
      if (clSort == null) {
        break missingId;
      }

      id = R.id.iv_screen;
      ImageView ivScreen = rootView.findViewById(id);
      if (ivScreen == null) {
        break missingId;
      }

      id = R.id.left;
      ImageView left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_popularity;
      TextView tvPopularity = rootView.findViewById(id);
      if (tvPopularity == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_showBig;
      TextView tvShowBig = rootView.findViewById(id);
      if (tvShowBig == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ActivityNewxsGamesPdBinding((ConstraintLayout) rootView, brvList, clAll, clSort,
          ivScreen, left, textTitle, title, tvPopularity, tvScore, tvShowBig, tvTime);
    }
    // Turns the numeric ID into its entry name, for example net.miberen.catrepair:id/tv_time when
    // tv_time is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
