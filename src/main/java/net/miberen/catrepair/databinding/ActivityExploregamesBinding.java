/*
 * Holds typed, non-null references to the views of the activity_exploregames layout, so callers
 * can reach each view without repeated lookups. A caller either inflates the layout through one of
 * the two inflate overloads or passes an already-inflated tree to bind. Both routes end in bind,
 * which looks up each required id under the root and hands the results to the private constructor.
 * The root must be a ConstraintLayout, and it is reused as clAll rather than searched for. If any
 * id has no view, bind stops at that id and throws, so any binding it returns has every field set.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorentzos.flingswipe.SwipeFlingAdapterView;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.ProjectionConstraintLayout;
import net.center.blurview.ShapeBlurView;

public final class ActivityExploregamesBinding implements ViewBinding {
  /**
   * The layout's root view, returned by getRoot; bind passes the same object as clAll, so these
   * two fields always refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This view is looked up first, so if it is absent it is reported before any other missing id.
   */
  @NonNull
  public final ShapeBlurView blurview;

  /**
   * Not looked up by id: bind fills this field by casting the root itself.
   */
  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final ConstraintLayout clBtn;

  @NonNull
  public final ConstraintLayout clGameImg;

  @NonNull
  public final ConstraintLayout clGameMsg;

  @NonNull
  public final ConstraintLayout clPlayed;

  @NonNull
  public final ConstraintLayout clScore;

  @NonNull
  public final ConstraintLayout clScoreIGN;

  @NonNull
  public final ConstraintLayout clScoreMX;

  @NonNull
  public final ConstraintLayout clScoreSteam;

  @NonNull
  public final ConstraintLayout clSkip;

  @NonNull
  public final ConstraintLayout clTags;

  @NonNull
  public final ConstraintLayout clTime;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout clWantPlay;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivPlayedLogo;

  @NonNull
  public final ImageView ivWantLogo;

  /**
   * These three fields have the custom ProjectionConstraintLayout type, so the layout must declare
   * these ids with that class for bind's typed lookup to succeed.
   */
  @NonNull
  public final ProjectionConstraintLayout pclScoreIGN;

  @NonNull
  public final ProjectionConstraintLayout pclScoreMX;

  @NonNull
  public final ProjectionConstraintLayout pclScoreSteam;

  @NonNull
  public final RecyclerView rvTagAddlist;

  @NonNull
  public final RecyclerView rvTagNamelist;

  /**
   * Typed as the flingswipe library's SwipeFlingAdapterView, so the element under swipe_view must
   * be that class.
   */
  @NonNull
  public final SwipeFlingAdapterView swipeView;

  @NonNull
  public final TextView tvEname;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvMxscoreOne;

  @NonNull
  public final TextView tvMxscoreTwo;

  @NonNull
  public final TextView tvMxtitle;

  @NonNull
  public final TextView tvScoreIGN;

  @NonNull
  public final TextView tvScoreIGNNot;

  @NonNull
  public final TextView tvSteamScore;

  @NonNull
  public final TextView tvSteamScoreNot;

  @NonNull
  public final TextView tvSteamScoreSign;

  @NonNull
  public final TextView tvSteamTitle;

  @NonNull
  public final TextView tvTagName;

  @NonNull
  public final TextView tvTagsTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance; it does no checks of its own and relies
   * on bind having rejected every null lookup.
   */
  private ActivityExploregamesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeBlurView blurview, @NonNull ConstraintLayout clAll,
      @NonNull ConstraintLayout clBtn, @NonNull ConstraintLayout clGameImg,
      @NonNull ConstraintLayout clGameMsg, @NonNull ConstraintLayout clPlayed,
      @NonNull ConstraintLayout clScore, @NonNull ConstraintLayout clScoreIGN,
      @NonNull ConstraintLayout clScoreMX, @NonNull ConstraintLayout clScoreSteam,
      @NonNull ConstraintLayout clSkip, @NonNull ConstraintLayout clTags,
      @NonNull ConstraintLayout clTime, @NonNull ConstraintLayout clTitle,
      @NonNull ConstraintLayout clWantPlay, @NonNull ImageView imgBg, @NonNull ImageView ivLeft,
      @NonNull ImageView ivPlayedLogo, @NonNull ImageView ivWantLogo,
      @NonNull ProjectionConstraintLayout pclScoreIGN,
      @NonNull ProjectionConstraintLayout pclScoreMX,
      @NonNull ProjectionConstraintLayout pclScoreSteam, @NonNull RecyclerView rvTagAddlist,
      @NonNull RecyclerView rvTagNamelist, @NonNull SwipeFlingAdapterView swipeView,
      @NonNull TextView tvEname, @NonNull TextView tvGameName, @NonNull TextView tvMxscoreOne,
      @NonNull TextView tvMxscoreTwo, @NonNull TextView tvMxtitle, @NonNull TextView tvScoreIGN,
      @NonNull TextView tvScoreIGNNot, @NonNull TextView tvSteamScore,
      @NonNull TextView tvSteamScoreNot, @NonNull TextView tvSteamScoreSign,
      @NonNull TextView tvSteamTitle, @NonNull TextView tvTagName, @NonNull TextView tvTagsTitle,
      @NonNull TextView tvTime, @NonNull TextView tvTimeTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.blurview = blurview;
    this.clAll = clAll;
    this.clBtn = clBtn;
    this.clGameImg = clGameImg;
    this.clGameMsg = clGameMsg;
    this.clPlayed = clPlayed;
    this.clScore = clScore;
    this.clScoreIGN = clScoreIGN;
    this.clScoreMX = clScoreMX;
    this.clScoreSteam = clScoreSteam;
    this.clSkip = clSkip;
    this.clTags = clTags;
    this.clTime = clTime;
    this.clTitle = clTitle;
    this.clWantPlay = clWantPlay;
    this.imgBg = imgBg;
    this.ivLeft = ivLeft;
    this.ivPlayedLogo = ivPlayedLogo;
    this.ivWantLogo = ivWantLogo;
    this.pclScoreIGN = pclScoreIGN;
    this.pclScoreMX = pclScoreMX;
    this.pclScoreSteam = pclScoreSteam;
    this.rvTagAddlist = rvTagAddlist;
    this.rvTagNamelist = rvTagNamelist;
    this.swipeView = swipeView;
    this.tvEname = tvEname;
    this.tvGameName = tvGameName;
    this.tvMxscoreOne = tvMxscoreOne;
    this.tvMxscoreTwo = tvMxscoreTwo;
    this.tvMxtitle = tvMxtitle;
    this.tvScoreIGN = tvScoreIGN;
    this.tvScoreIGNNot = tvScoreIGNNot;
    this.tvSteamScore = tvSteamScore;
    this.tvSteamScoreNot = tvSteamScoreNot;
    this.tvSteamScoreSign = tvSteamScoreSign;
    this.tvSteamTitle = tvSteamTitle;
    this.tvTagName = tvTagName;
    this.tvTagsTitle = tvTagsTitle;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root fixed at construction, narrowed to ConstraintLayout because bind has already
   * cast it to that type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExploregamesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has nothing to resolve the root's layout_ attributes
    // against, and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExploregamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachment off, even when attachToParent is true, because
    // LayoutInflater returns the parent rather than the new view when it attaches; passing parent
    // still lets layout params for that parent type be generated.
    View root = inflater.inflate(R.layout.activity_exploregames, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads finish here, so freshly inflated views go through the same missing-id
    // checks as views bound later.
    return bind(root);
  }

  @NonNull
  public static ActivityExploregamesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // Before each lookup, id is set to the id being searched, so after a break it still holds the
    // one that failed. For example, if blurview is found but cl_btn is absent, control leaves at
    // the cl_btn check with id equal to R.id.cl_btn.
    missingId: {
      id = R.id.blurview;
      // findViewById infers its return type from the variable, so a view that exists under this id
      // but has another class fails with ClassCastException here rather than taking the missing-id
      // path.
      ShapeBlurView blurview = rootView.findViewById(id);
      if (blurview == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the layout root is not a ConstraintLayout; it
      // needs no null check because rootView is the non-null argument itself.
      ConstraintLayout clAll = (ConstraintLayout) rootView;

      id = R.id.cl_btn;
      ConstraintLayout clBtn = rootView.findViewById(id);
      if (clBtn == null) {
        break missingId;
      }

      id = R.id.cl_gameImg;
      ConstraintLayout clGameImg = rootView.findViewById(id);
      if (clGameImg == null) {
        break missingId;
      }

      id = R.id.cl_gameMsg;
      ConstraintLayout clGameMsg = rootView.findViewById(id);
      if (clGameMsg == null) {
        break missingId;
      }

      id = R.id.cl_played;
      ConstraintLayout clPlayed = rootView.findViewById(id);
      if (clPlayed == null) {
        break missingId;
      }

      id = R.id.cl_score;
      ConstraintLayout clScore = rootView.findViewById(id);
      if (clScore == null) {
        break missingId;
      }

      id = R.id.cl_scoreIGN;
      ConstraintLayout clScoreIGN = rootView.findViewById(id);
      if (clScoreIGN == null) {
        break missingId;
      }

      id = R.id.cl_scoreMX;
      ConstraintLayout clScoreMX = rootView.findViewById(id);
      if (clScoreMX == null) {
        break missingId;
      }

      id = R.id.cl_scoreSteam;
      ConstraintLayout clScoreSteam = rootView.findViewById(id);
      if (clScoreSteam == null) {
        break missingId;
      }

      id = R.id.cl_skip;
      ConstraintLayout clSkip = rootView.findViewById(id);
      if (clSkip == null) {
        break missingId;
      }

      id = R.id.cl_tags;
      ConstraintLayout clTags = rootView.findViewById(id);
      if (clTags == null) {
        break missingId;
      }

      id = R.id.cl_time;
      ConstraintLayout clTime = rootView.findViewById(id);
      if (clTime == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = rootView.findViewById(id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.cl_wantPlay;
      ConstraintLayout clWantPlay = rootView.findViewById(id);
      if (clWantPlay == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_playedLogo;
      ImageView ivPlayedLogo = rootView.findViewById(id);
      if (ivPlayedLogo == null) {
        break missingId;
      }

      id = R.id.iv_wantLogo;
      ImageView ivWantLogo = rootView.findViewById(id);
      if (ivWantLogo == null) {
        break missingId;
      }

      id = R.id.pcl_scoreIGN;
      ProjectionConstraintLayout pclScoreIGN = rootView.findViewById(id);
      if (pclScoreIGN == null) {
        break missingId;
      }

      id = R.id.pcl_scoreMX;
      ProjectionConstraintLayout pclScoreMX = rootView.findViewById(id);
      if (pclScoreMX == null) {
        break missingId;
      }

      id = R.id.pcl_scoreSteam;
      ProjectionConstraintLayout pclScoreSteam = rootView.findViewById(id);
      if (pclScoreSteam == null) {
        break missingId;
      }

      id = R.id.rv_tagAddlist;
      RecyclerView rvTagAddlist = rootView.findViewById(id);
      if (rvTagAddlist == null) {
        break missingId;
      }

      id = R.id.rv_tagNamelist;
      RecyclerView rvTagNamelist = rootView.findViewById(id);
      if (rvTagNamelist == null) {
        break missingId;
      }

      id = R.id.swipe_view;
      SwipeFlingAdapterView swipeView = rootView.findViewById(id);
      if (swipeView == null) {
        break missingId;
      }

      id = R.id.tv_ename;
      TextView tvEname = rootView.findViewById(id);
      if (tvEname == null) {
        break missingId;
      }

      id = R.id.tv_gameName;
      TextView tvGameName = rootView.findViewById(id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_mxscoreOne;
      TextView tvMxscoreOne = rootView.findViewById(id);
      if (tvMxscoreOne == null) {
        break missingId;
      }

      id = R.id.tv_mxscoreTwo;
      TextView tvMxscoreTwo = rootView.findViewById(id);
      if (tvMxscoreTwo == null) {
        break missingId;
      }

      id = R.id.tv_mxtitle;
      TextView tvMxtitle = rootView.findViewById(id);
      if (tvMxtitle == null) {
        break missingId;
      }

      id = R.id.tv_scoreIGN;
      TextView tvScoreIGN = rootView.findViewById(id);
      if (tvScoreIGN == null) {
        break missingId;
      }

      id = R.id.tv_scoreIGNNot;
      TextView tvScoreIGNNot = rootView.findViewById(id);
      if (tvScoreIGNNot == null) {
        break missingId;
      }

      id = R.id.tv_steamScore;
      TextView tvSteamScore = rootView.findViewById(id);
      if (tvSteamScore == null) {
        break missingId;
      }

      id = R.id.tv_steamScoreNot;
      TextView tvSteamScoreNot = rootView.findViewById(id);
      if (tvSteamScoreNot == null) {
        break missingId;
      }

      id = R.id.tv_steamScoreSign;
      TextView tvSteamScoreSign = rootView.findViewById(id);
      if (tvSteamScoreSign == null) {
        break missingId;
      }

      id = R.id.tv_steamTitle;
      TextView tvSteamTitle = rootView.findViewById(id);
      if (tvSteamTitle == null) {
        break missingId;
      }

      id = R.id.tv_tagName;
      TextView tvTagName = rootView.findViewById(id);
      if (tvTagName == null) {
        break missingId;
      }

      id = R.id.tv_tagsTitle;
      TextView tvTagsTitle = rootView.findViewById(id);
      if (tvTagsTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_timeTitle;
      TextView tvTimeTitle = rootView.findViewById(id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      // The lookups run in a fixed sequence, so when several ids are missing, only the first one
      // in this sequence is reported.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null; rootView is cast a second time and
      // passed both as the root and, through clAll, as a child field.
      return new ActivityExploregamesBinding((ConstraintLayout) rootView, blurview, clAll, clBtn,
          clGameImg, clGameMsg, clPlayed, clScore, clScoreIGN, clScoreMX, clScoreSteam, clSkip,
          clTags, clTime, clTitle, clWantPlay, imgBg, ivLeft, ivPlayedLogo, ivWantLogo, pclScoreIGN,
          pclScoreMX, pclScoreSteam, rvTagAddlist, rvTagNamelist, swipeView, tvEname, tvGameName,
          tvMxscoreOne, tvMxscoreTwo, tvMxtitle, tvScoreIGN, tvScoreIGNNot, tvSteamScore,
          tvSteamScoreNot, tvSteamScoreSign, tvSteamTitle, tvTagName, tvTagsTitle, tvTime,
          tvTimeTitle, tvTitle);
    }
    // getResourceName turns the int id into its readable package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never receive a binding with unset
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
