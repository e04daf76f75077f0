/*
 * Wraps the fragment_publictest_activity layout so callers reach its views through typed fields
 * instead of repeated lookups. Both inflate overloads end in bind, which looks up each required
 * child by ID once and fails on the first one it cannot find. If every child is found, bind builds
 * the holder. The clAll field and getRoot give back the same root object, because the root is cast
 * rather than searched for.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.ProjectionConstraintLayout;

public final class FragmentPublictestActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ByRecyclerView brvList;

  /**
   * Not a child lookup: bind fills this with the root view itself, so it is the very object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final LinearLayout llCalendar;

  @NonNull
  public final LinearLayout llMytest;

  @NonNull
  public final LinearLayout llSurname;

  @NonNull
  public final LinearLayout llWish;

  @NonNull
  public final ProjectionConstraintLayout pclHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentPublictestActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ByRecyclerView brvList, @NonNull ConstraintLayout clAll,
      @NonNull LinearLayout llCalendar, @NonNull LinearLayout llMytest,
      @NonNull LinearLayout llSurname, @NonNull LinearLayout llWish,
      @NonNull ProjectionConstraintLayout pclHeader, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.brvList = brvList;
    this.clAll = clAll;
    this.llCalendar = llCalendar;
    this.llMytest = llMytest;
    this.llSurname = llSurname;
    this.llWish = llWish;
    this.pclHeader = pclHeader;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPublictestActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublictestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, while false keeps the
    // view detached so the same bind path runs whether or not it is attached.
    View root = inflater.inflate(R.layout.fragment_publictest_activity, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException; the one-argument overload avoids this by passing null with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPublictestActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, which names its ID.
    int id;
    // id is reassigned before each lookup, so at a break it holds exactly the ID that failed. For
    // example, if brv_list and ll_calendar resolve but ll_mytest does not, the message names
    // ll_mytest and the later lookups never run.
    missingId: {
      id = R.id.brv_list;
      ByRecyclerView brvList = rootView.findViewById(id);
      if (brvList == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here rather than the
      // missing-view exception, and only after brv_list was found.
      ConstraintLayout clAll = (ConstraintLayout) rootView;

      id = R.id.ll_calendar;
      LinearLayout llCalendar = rootView.findViewById(id);
      if (llCalendar == null) {
        break missingId;
      }

      id = R.id.ll_mytest;
      LinearLayout llMytest = rootView.findViewById(id);
      if (llMytest == null) {
        break missingId;
      }

      id = R.id.ll_surname;
      LinearLayout llSurname = rootView.findViewById(id);
      if (llSurname == null) {
        break missingId;
      }

      id = R.id.ll_wish;
      LinearLayout llWish = rootView.findViewById(id);
      if (llWish == null) {
        break missingId;
      }

      id = R.id.pcl_header;
      ProjectionConstraintLayout pclHeader = rootView.findViewById(id);
      if (pclHeader == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentPublictestActivityBinding((ConstraintLayout) rootView, brvList, clAll,
          llCalendar, llMytest, llSurname, llWish, pclHeader, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
