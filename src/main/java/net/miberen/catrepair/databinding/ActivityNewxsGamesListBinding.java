/*
 * Binds activity_newxs_games_list: a RelativeLayout root with nine descendants, including the
 * app's own ScrollViewNestedRecyclerView and a ByRecyclerView. Both inflate overloads end in bind.
 * bind resolves the views in field order, and each lookup is checked before the next. bind either
 * returns a binding with every field non-null or throws an exception naming the first ID not
 * found.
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

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.ScrollViewNestedRecyclerView;

public final class ActivityNewxsGamesListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clScreen;

  @NonNull
  public final ImageView left;

  /**
   * This holds the app's own ScrollViewNestedRecyclerView. The lookup only requires the view with
   * ID mycustomscroll to be of that class; otherwise the assignment throws ClassCastException.
   */
  @NonNull
  public final ScrollViewNestedRecyclerView mycustomscroll;

  @NonNull
  public final TextView ranklist;

  @NonNull
  public final LinearLayout snrLinelayout;

  @NonNull
  public final ByRecyclerView snrRecyclerView;

  @NonNull
  public final TextView textTitle;

  /**
   * title and the root are both RelativeLayouts but different objects: the root is the view passed
   * to bind, and title is the descendant found by the ID title.
   */
  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvScreen;

  private ActivityNewxsGamesListBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clScreen, @NonNull ImageView left,
      @NonNull ScrollViewNestedRecyclerView mycustomscroll, @NonNull TextView ranklist,
      @NonNull LinearLayout snrLinelayout, @NonNull ByRecyclerView snrRecyclerView,
      @NonNull TextView textTitle, @NonNull RelativeLayout title, @NonNull TextView tvScreen) {
    this.rootView = rootView;
    this.clScreen = clScreen;
    this.left = left;
    this.mycustomscroll = mycustomscroll;
    this.ranklist = ranklist;
    this.snrLinelayout = snrLinelayout;
    this.snrRecyclerView = snrRecyclerView;
    this.textTitle = textTitle;
    this.title = title;
    this.tvScreen = tvScreen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewxsGamesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewxsGamesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. The view is attached separately, so bind
    // works on the layout root instead of the parent.
    View root = inflater.inflate(R.layout.activity_newxs_games_list, parent, false);
    // attachToParent true requires a non-null parent; a null one throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewxsGamesListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // The labeled block lets every lookup share one error path. A null result breaks out with id
    // holding that view's ID, so the constructor never runs with a missing view.
    missingId: {
      id = R.id.cl_screen;
      ConstraintLayout clScreen = rootView.findViewById(id);
      if (clScreen == null) {
        break missingId;
      }

      id = R.id.left;
      ImageView left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.mycustomscroll;
      ScrollViewNestedRecyclerView mycustomscroll = rootView.findViewById(id);
      if (mycustomscroll == null) {
        break missingId;
      }

      id = R.id.ranklist;
      TextView ranklist = rootView.findViewById(id);
      if (ranklist == null) {
        break missingId;
      }

      id = R.id.snr_linelayout;
      LinearLayout snrLinelayout = rootView.findViewById(id);
      if (snrLinelayout == null) {
        break missingId;
      }

      // The field is named snrRecyclerView, but the ID it is looked up by is snr_recycler_view.
      id = R.id.snr_recycler_view;
      ByRecyclerView snrRecyclerView = rootView.findViewById(id);
      if (snrRecyclerView == null) {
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

      id = R.id.tv_screen;
      TextView tvScreen = rootView.findViewById(id);
      if (tvScreen == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; any other root class throws
      // ClassCastException.
      return new ActivityNewxsGamesListBinding((RelativeLayout) rootView, clScreen, left,
          mycustomscroll, ranklist, snrLinelayout, snrRecyclerView, textTitle, title, tvScreen);
    }
    // getResourceName gives the full name, such as package:id/tv_screen, so the message names the
    // first view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
