/*
 * Gives typed access to the fifteen required child views of the adapter_clockin_gamesign layout
 * plus its ConstraintLayout root. Callers either inflate the layout, which routes the new root
 * through bind, or hand an existing view to bind directly. bind checks the IDs in a fixed order,
 * stops at the first one that is absent, and turns that ID into an exception message. On success
 * all sixteen references are final and non-null.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.CornerImageView;
import net.miberen.catrepair.view.ProjectionConstraintLayout;

public final class AdapterClockinGamesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CornerImageView civClockIn;

  /**
   * A ConstraintLayout child bound from R.id.cl_clickInGame, separate from rootView, which is the
   * outer ConstraintLayout returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout clClickInGame;

  @NonNull
  public final LinearLayout llClockInEvaluate;

  @NonNull
  public final ProjectionConstraintLayout plImg;

  @NonNull
  public final TextView tvClockInEvaluate;

  @NonNull
  public final TextView tvClockInGameName;

  @NonNull
  public final TextView tvClockInGameStatus;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBlank;

  @NonNull
  public final View viewCircle;

  @NonNull
  public final View viewClockInLine;

  @NonNull
  public final View viewImg;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  private AdapterClockinGamesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull CornerImageView civClockIn, @NonNull ConstraintLayout clClickInGame,
      @NonNull LinearLayout llClockInEvaluate, @NonNull ProjectionConstraintLayout plImg,
      @NonNull TextView tvClockInEvaluate, @NonNull TextView tvClockInGameName,
      @NonNull TextView tvClockInGameStatus, @NonNull TextView tvPlayTime,
      @NonNull TextView tvTitle, @NonNull View viewBlank, @NonNull View viewCircle,
      @NonNull View viewClockInLine, @NonNull View viewImg, @NonNull View viewLine,
      @NonNull View viewLine2) {
    this.rootView = rootView;
    this.civClockIn = civClockIn;
    this.clClickInGame = clClickInGame;
    this.llClockInEvaluate = llClockInEvaluate;
    this.plImg = plImg;
    this.tvClockInEvaluate = tvClockInEvaluate;
    this.tvClockInGameName = tvClockInGameName;
    this.tvClockInGameStatus = tvClockInGameStatus;
    this.tvPlayTime = tvPlayTime;
    this.tvTitle = tvTitle;
    this.viewBlank = viewBlank;
    this.viewCircle = viewCircle;
    this.viewClockInLine = viewClockInLine;
    this.viewImg = viewImg;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterClockinGamesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterClockinGamesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing itself, so bind always gets the layout root. The root is added
    // to parent only afterwards, which means attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.adapter_clockin_gamesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterClockinGamesignBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after any break, it still holds the ID
    // whose lookup returned null and can be turned into a name for the message.
    int id;
    // Lookups run in the order below and stop at the first miss. If both view_circle and
    // view_line2 were absent, only view_circle would be reported, since the break happens before
    // view_line2 is searched.
    missingId: {
      id = R.id.civ_clockIn;
      // findViewById searches rootView and all of its descendants. The cast throws
      // ClassCastException, not the NullPointerException below, if the view under this ID is of
      // another type.
      CornerImageView civClockIn = (CornerImageView) rootView.findViewById(id);
      if (civClockIn == null) {
        break missingId;
      }

      id = R.id.cl_clickInGame;
      ConstraintLayout clClickInGame = (ConstraintLayout) rootView.findViewById(id);
      if (clClickInGame == null) {
        break missingId;
      }

      id = R.id.ll_clockIn_evaluate;
      LinearLayout llClockInEvaluate = (LinearLayout) rootView.findViewById(id);
      if (llClockInEvaluate == null) {
        break missingId;
      }

      id = R.id.pl_img;
      ProjectionConstraintLayout plImg = (ProjectionConstraintLayout) rootView.findViewById(id);
      if (plImg == null) {
        break missingId;
      }

      id = R.id.tv_clockIn_evaluate;
      TextView tvClockInEvaluate = (TextView) rootView.findViewById(id);
      if (tvClockInEvaluate == null) {
        break missingId;
      }

      id = R.id.tv_clockIn_gameName;
      TextView tvClockInGameName = (TextView) rootView.findViewById(id);
      if (tvClockInGameName == null) {
        break missingId;
      }

      id = R.id.tv_clockIn_gameStatus;
      TextView tvClockInGameStatus = (TextView) rootView.findViewById(id);
      if (tvClockInGameStatus == null) {
        break missingId;
      }

      id = R.id.tv_playTime;
      TextView tvPlayTime = (TextView) rootView.findViewById(id);
      if (tvPlayTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ID here is viewBlank itself, so field and ID names match exactly. The plain View
      // lookups from here on need no cast and so fail only by being absent.
      id = R.id.viewBlank;
      View viewBlank = rootView.findViewById(id);
      if (viewBlank == null) {
        break missingId;
      }

      id = R.id.view_circle;
      View viewCircle = rootView.findViewById(id);
      if (viewCircle == null) {
        break missingId;
      }

      id = R.id.view_clockInLine;
      View viewClockInLine = rootView.findViewById(id);
      if (viewClockInLine == null) {
        break missingId;
      }

      id = R.id.view_img;
      View viewImg = rootView.findViewById(id);
      if (viewImg == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = rootView.findViewById(id);
      if (viewLine2 == null) {
        break missingId;
      }

      // Arguments are passed by position, and many share a type with a neighbour. Swapping, say,
      // tvPlayTime and tvTitle would still compile but bind each field to the other's view. The
      // root cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new AdapterClockinGamesignBinding((ConstraintLayout) rootView, civClockIn,
          clClickInGame, llClockInEvaluate, plImg, tvClockInEvaluate, tvClockInGameName,
          tvClockInGameStatus, tvPlayTime, tvTitle, viewBlank, viewCircle, viewClockInLine, viewImg,
          viewLine, viewLine2);
    }
    // getResourceName turns the numeric ID back into its resource name, so when viewBlank is the
    // missing view the message ends with id/viewBlank.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
