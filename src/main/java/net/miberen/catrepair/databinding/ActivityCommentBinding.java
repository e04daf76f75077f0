/*
 * Wraps the comment screen's view tree and exposes its nineteen required views, among them a text
 * input, a seek bar, a recycler list, a wrapping layout, several text labels and a divider view.
 * Both inflate methods create the tree and hand it to bind. Bind resolves every id in a fixed
 * order before the private constructor stores the views in final fields, and stops with a
 * NullPointerException naming the first missing id. No binding is created unless every required
 * view is found and the root is a ConstraintLayout. A maintainer adding a view to the layout must
 * add a field, a constructor parameter, a lookup and an argument in matching places.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.LineWrapLayout;

public final class ActivityCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPlat;

  @NonNull
  public final EditText content;

  @NonNull
  public final TextView gameScore;

  @NonNull
  public final TextView gameScoreName;

  @NonNull
  public final LinearLayout layoutWanandplayed;

  @NonNull
  public final ImageView left;

  @NonNull
  public final LineWrapLayout lwlPlat;

  @NonNull
  public final RecyclerView rvPlat;

  @NonNull
  public final TextView textPlat;

  @NonNull
  public final TextView textSend;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textWaned;

  @NonNull
  public final TextView textWaning;

  @NonNull
  public final TextView textWanun;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView userScore;

  @NonNull
  public final AppCompatSeekBar userScoreValue;

  @NonNull
  public final View viewLine;

  /**
   * The parameter order must match the argument order in bind exactly. Several parameters share
   * the type TextView, so swapping two of them still compiles but wires the wrong views to the
   * fields.
   */
  private ActivityCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPlat, @NonNull EditText content, @NonNull TextView gameScore,
      @NonNull TextView gameScoreName, @NonNull LinearLayout layoutWanandplayed,
      @NonNull ImageView left, @NonNull LineWrapLayout lwlPlat, @NonNull RecyclerView rvPlat,
      @NonNull TextView textPlat, @NonNull TextView textSend, @NonNull TextView textStatus,
      @NonNull TextView textWaned, @NonNull TextView textWaning, @NonNull TextView textWanun,
      @NonNull RelativeLayout title, @NonNull TextView userScore,
      @NonNull AppCompatSeekBar userScoreValue, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clPlat = clPlat;
    this.content = content;
    this.gameScore = gameScore;
    this.gameScoreName = gameScoreName;
    this.layoutWanandplayed = layoutWanandplayed;
    this.left = left;
    this.lwlPlat = lwlPlat;
    this.rvPlat = rvPlat;
    this.textPlat = textPlat;
    this.textSend = textSend;
    this.textStatus = textStatus;
    this.textWaned = textWaned;
    this.textWaning = textWaning;
    this.textWanun = textWanun;
    this.title = title;
    this.userScore = userScore;
    this.userScoreValue = userScoreValue;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and gets no container-specific
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here while keeping attach false lets the inflater build layout parameters.
    // Actual attachment happens only through addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups stop at the first null result, so when several views are absent only the earliest
      // in this order, starting with cl_plat, appears in the error.
      id = R.id.cl_plat;
      ConstraintLayout clPlat = rootView.findViewById(id);
      if (clPlat == null) {
        break missingId;
      }

      id = R.id.content;
      EditText content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.game_score;
      TextView gameScore = rootView.findViewById(id);
      if (gameScore == null) {
        break missingId;
      }

      id = R.id.game_score_name;
      TextView gameScoreName = rootView.findViewById(id);
      if (gameScoreName == null) {
        break missingId;
      }

      id = R.id.layout_wanandplayed;
      LinearLayout layoutWanandplayed = rootView.findViewById(id);
      if (layoutWanandplayed == null) {
        break missingId;
      }

      id = R.id.left;
      ImageView left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.lwl_plat;
      // Each result is cast to the declared type of its variable, so a view that exists under this
      // id but is not that class throws ClassCastException instead of the missing-view error.
      LineWrapLayout lwlPlat = rootView.findViewById(id);
      if (lwlPlat == null) {
        break missingId;
      }

      id = R.id.rv_plat;
      RecyclerView rvPlat = rootView.findViewById(id);
      if (rvPlat == null) {
        break missingId;
      }

      id = R.id.text_plat;
      TextView textPlat = rootView.findViewById(id);
      if (textPlat == null) {
        break missingId;
      }

      id = R.id.text_send;
      TextView textSend = rootView.findViewById(id);
      if (textSend == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = rootView.findViewById(id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.text_waned;
      TextView textWaned = rootView.findViewById(id);
      if (textWaned == null) {
        break missingId;
      }

      id = R.id.text_waning;
      TextView textWaning = rootView.findViewById(id);
      if (textWaning == null) {
        break missingId;
      }

      id = R.id.text_wanun;
      TextView textWanun = rootView.findViewById(id);
      if (textWanun == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_score;
      TextView userScore = rootView.findViewById(id);
      if (userScore == null) {
        break missingId;
      }

      id = R.id.user_score_value;
      AppCompatSeekBar userScoreValue = rootView.findViewById(id);
      if (userScoreValue == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Typed as plain View, so any widget class under this id is accepted and only its absence is
      // an error.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // All nineteen lookups must succeed first, and then the root itself must be a
      // ConstraintLayout or the cast throws.
      return new ActivityCommentBinding((ConstraintLayout) rootView, clPlat, content, gameScore,
          gameScoreName, layoutWanandplayed, left, lwlPlat, rvPlat, textPlat, textSend, textStatus,
          textWaned, textWaning, textWanun, title, userScore, userScoreValue, viewLine);
    }
    // getResourceName maps the id back to its package:id/entry name, so a missing seek bar is
    // reported with a message ending in id/user_score_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
