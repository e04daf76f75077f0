/*
 * Binds the fragment_searchall layout. It holds two ByRecyclerView lists, a plain RecyclerView, a
 * LinearLayout and a ScrollViewNestedRecyclerView under a ConstraintLayout root. The inflate
 * overloads produce the view, and bind resolves five child IDs in a fixed order. If any ID is
 * missing, bind throws; otherwise it builds the holder, with clAll set to the root itself.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.ScrollViewNestedRecyclerView;

public final class FragmentSearchallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ByRecyclerView brvUserList;

  /**
   * Aliases the root: clAll and getRoot return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final ScrollViewNestedRecyclerView lineScroll;

  /**
   * Typed as a plain RecyclerView, so callers get none of the ByRecyclerView members on this
   * field.
   */
  @NonNull
  public final RecyclerView rvGameList;

  @NonNull
  public final LinearLayout snrLinelayout;

  @NonNull
  public final ByRecyclerView snrRecyclerView;

  /**
   * Private; bind is the only caller and has already rejected any null view.
   */
  private FragmentSearchallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ByRecyclerView brvUserList, @NonNull ConstraintLayout clAll,
      @NonNull ScrollViewNestedRecyclerView lineScroll, @NonNull RecyclerView rvGameList,
      @NonNull LinearLayout snrLinelayout, @NonNull ByRecyclerView snrRecyclerView) {
    this.rootView = rootView;
    this.brvUserList = brvUserList;
    this.clAll = clAll;
    this.lineScroll = lineScroll;
    this.rvGameList = rvGameList;
    this.snrLinelayout = snrLinelayout;
    this.snrRecyclerView = snrRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching to it happens below, and only when
    // requested.
    View root = inflater.inflate(R.layout.fragment_searchall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchallBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, which names its ID.
    int id;
    // The lookup order is brv_userList, line_scroll, rv_gameList, snr_linelayout,
    // snr_recycler_view. If both line_scroll and snr_linelayout are missing, only line_scroll is
    // reported, because the first break ends the search.
    missingId: {
      id = R.id.brv_userList;
      ByRecyclerView brvUserList = rootView.findViewById(id);
      if (brvUserList == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, after brv_userList was found but
      // before the other lookups.
      ConstraintLayout clAll = (ConstraintLayout) rootView;

      id = R.id.line_scroll;
      ScrollViewNestedRecyclerView lineScroll = rootView.findViewById(id);
      if (lineScroll == null) {
        break missingId;
      }

      id = R.id.rv_gameList;
      RecyclerView rvGameList = rootView.findViewById(id);
      if (rvGameList == null) {
        break missingId;
      }

      id = R.id.snr_linelayout;
      LinearLayout snrLinelayout = rootView.findViewById(id);
      if (snrLinelayout == null) {
        break missingId;
      }

      id = R.id.snr_recycler_view;
      ByRecyclerView snrRecyclerView = rootView.findViewById(id);
      if (snrRecyclerView == null) {
        break missingId;
      }

      return new FragmentSearchallBinding((ConstraintLayout) rootView, brvUserList, clAll,
          lineScroll, rvGameList, snrLinelayout, snrRecyclerView);
    }
    // Only reached by a break; the failing ID becomes a resource name in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
