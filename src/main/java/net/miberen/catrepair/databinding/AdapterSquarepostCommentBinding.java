/*
 * Holds typed references to the views of the adapter_squarepost_comment layout, so callers can
 * reach them without repeated id lookups. An instance comes either from inflate, which builds the
 * view tree and hands it to bind, or from bind called directly on a tree that already exists. bind
 * looks up each required id in a fixed order. It then either builds the object with every
 * reference filled, or throws naming the first id it could not find. Beyond these final references
 * the object keeps no state and shares none with other code.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.CornerImageView;
import net.miberen.catrepair.view.MyHorizontalScrollView_xs_tag;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the top view
 * through getRoot.
 */
public final class AdapterSquarepostCommentBinding implements ViewBinding {
  /**
   * The top view of the layout, returned by getRoot; llAll points at this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is the view found under its matching id in bind, set once in the
   * constructor and never reassigned.
   */
  @NonNull
  public final LinearLayout adapter;

  @NonNull
  public final TextView articleMsg;

  @NonNull
  public final CornerImageView civGameImg;

  @NonNull
  public final ConstraintLayout clGameMsg;

  @NonNull
  public final ConstraintLayout clScore;

  @NonNull
  public final View cutView;

  @NonNull
  public final ImageView headIcon;

  @NonNull
  public final ImageView imageOk;

  @NonNull
  public final FrameLayout ivMyimageLine;

  @NonNull
  public final ImageView ivMyimageStarG;

  @NonNull
  public final ImageView ivMyimageStarO;

  @NonNull
  public final TextView lastPost;

  /**
   * Not found by id: bind fills it with the root view itself, so it and getRoot always refer to
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llNickname;

  @NonNull
  public final MyHorizontalScrollView_xs_tag myviewTag;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final LinearLayout tagGallery;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreOne;

  @NonNull
  public final TextView tvScoreTwo;

  @NonNull
  public final TextView tvUserGrade;

  @NonNull
  public final TextView tvWantPlay;

  private AdapterSquarepostCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adapter, @NonNull TextView articleMsg,
      @NonNull CornerImageView civGameImg, @NonNull ConstraintLayout clGameMsg,
      @NonNull ConstraintLayout clScore, @NonNull View cutView, @NonNull ImageView headIcon,
      @NonNull ImageView imageOk, @NonNull FrameLayout ivMyimageLine,
      @NonNull ImageView ivMyimageStarG, @NonNull ImageView ivMyimageStarO,
      @NonNull TextView lastPost, @NonNull LinearLayout llAll, @NonNull LinearLayout llNickname,
      @NonNull MyHorizontalScrollView_xs_tag myviewTag, @NonNull TextView nickname,
      @NonNull LinearLayout tagGallery, @NonNull TextView tvGameName, @NonNull TextView tvScore,
      @NonNull TextView tvScoreOne, @NonNull TextView tvScoreTwo, @NonNull TextView tvUserGrade,
      @NonNull TextView tvWantPlay) {
    this.rootView = rootView;
    this.adapter = adapter;
    this.articleMsg = articleMsg;
    this.civGameImg = civGameImg;
    this.clGameMsg = clGameMsg;
    this.clScore = clScore;
    this.cutView = cutView;
    this.headIcon = headIcon;
    this.imageOk = imageOk;
    this.ivMyimageLine = ivMyimageLine;
    this.ivMyimageStarG = ivMyimageStarG;
    this.ivMyimageStarO = ivMyimageStarO;
    this.lastPost = lastPost;
    this.llAll = llAll;
    this.llNickname = llNickname;
    this.myviewTag = myviewTag;
    this.nickname = nickname;
    this.tagGallery = tagGallery;
    this.tvGameName = tvGameName;
    this.tvScore = tvScore;
    this.tvScoreOne = tvScoreOne;
    this.tvScoreTwo = tvScoreTwo;
    this.tvUserGrade = tvUserGrade;
    this.tvWantPlay = tvWantPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater ignores the root element's layout_ attributes, so its size
   * settings take no effect until the view is given layout params elsewhere.
   */
  @NonNull
  public static AdapterSquarepostCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSquarepostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot so the inflater returns the layout's own root rather
    // than the parent; a non-null parent still lets it turn the root's layout_ attributes into
    // layout params. Adding to the parent is then done by hand.
    View root = inflater.inflate(R.layout.adapter_squarepost_comment, parent, false);
    // A true flag needs a non-null parent, otherwise addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants, so this works on a tree from inflate
   * or on one inflated elsewhere, as long as its root is a LinearLayout.
   */
  @NonNull
  public static AdapterSquarepostCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the view that failed; if
      // article_msg is absent, id still holds R.id.article_msg when control reaches the throw.
      id = R.id.adapter;
      LinearLayout adapter = rootView.findViewById(R.id.adapter);
      if (adapter == null) {
        break missingId;
      }

      id = R.id.article_msg;
      TextView articleMsg = rootView.findViewById(R.id.article_msg);
      if (articleMsg == null) {
        break missingId;
      }

      id = R.id.civ_gameImg;
      CornerImageView civGameImg = rootView.findViewById(R.id.civ_gameImg);
      if (civGameImg == null) {
        break missingId;
      }

      id = R.id.cl_gameMsg;
      ConstraintLayout clGameMsg = rootView.findViewById(R.id.cl_gameMsg);
      if (clGameMsg == null) {
        break missingId;
      }

      id = R.id.cl_score;
      ConstraintLayout clScore = rootView.findViewById(R.id.cl_score);
      if (clScore == null) {
        break missingId;
      }

      id = R.id.cut_view;
      View cutView = rootView.findViewById(R.id.cut_view);
      if (cutView == null) {
        break missingId;
      }

      id = R.id.head_icon;
      ImageView headIcon = rootView.findViewById(R.id.head_icon);
      if (headIcon == null) {
        break missingId;
      }

      id = R.id.image_ok;
      ImageView imageOk = rootView.findViewById(R.id.image_ok);
      if (imageOk == null) {
        break missingId;
      }

      id = R.id.iv_myimage_line;
      FrameLayout ivMyimageLine = rootView.findViewById(R.id.iv_myimage_line);
      if (ivMyimageLine == null) {
        break missingId;
      }

      id = R.id.iv_myimage_star_g;
      ImageView ivMyimageStarG = rootView.findViewById(R.id.iv_myimage_star_g);
      if (ivMyimageStarG == null) {
        break missingId;
      }

      id = R.id.iv_myimage_star_o;
      ImageView ivMyimageStarO = rootView.findViewById(R.id.iv_myimage_star_o);
      if (ivMyimageStarO == null) {
        break missingId;
      }

      id = R.id.last_post;
      TextView lastPost = rootView.findViewById(R.id.last_post);
      if (lastPost == null) {
        break missingId;
      }

      // The root is cast in the middle of the lookups, so a root that is not a LinearLayout throws
      // ClassCastException, but only after adapter through last_post were all found. id is left
      // unchanged because this step cannot fail by a missing view.
      LinearLayout llAll = (LinearLayout) rootView;

      id = R.id.ll_nickname;
      LinearLayout llNickname = rootView.findViewById(R.id.ll_nickname);
      if (llNickname == null) {
        break missingId;
      }

      id = R.id.myview_tag;
      MyHorizontalScrollView_xs_tag myviewTag = rootView.findViewById(R.id.myview_tag);
      if (myviewTag == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = rootView.findViewById(R.id.nickname);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.tag_gallery;
      LinearLayout tagGallery = rootView.findViewById(R.id.tag_gallery);
      if (tagGallery == null) {
        break missingId;
      }

      id = R.id.tv_gameName;
      TextView tvGameName = rootView.findViewById(R.id.tv_gameName);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(R.id.tv_score);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_scoreOne;
      TextView tvScoreOne = rootView.findViewById(R.id.tv_scoreOne);
      if (tvScoreOne == null) {
        break missingId;
      }

      id = R.id.tv_scoreTwo;
      TextView tvScoreTwo = rootView.findViewById(R.id.tv_scoreTwo);
      if (tvScoreTwo == null) {
        break missingId;
      }

      id = R.id.tv_userGrade;
      TextView tvUserGrade = rootView.findViewById(R.id.tv_userGrade);
      if (tvUserGrade == null) {
        break missingId;
      }

      id = R.id.tv_wantPlay;
      TextView tvWantPlay = rootView.findViewById(R.id.tv_wantPlay);
      if (tvWantPlay == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; returning here means the code after the block runs
      // only after a break.
      return new AdapterSquarepostCommentBinding((LinearLayout) rootView, adapter, articleMsg,
          civGameImg, clGameMsg, clScore, cutView, headIcon, imageOk, ivMyimageLine, ivMyimageStarG,
          ivMyimageStarO, lastPost, llAll, llNickname, myviewTag, nickname, tagGallery, tvGameName,
          tvScore, tvScoreOne, tvScoreTwo, tvUserGrade, tvWantPlay);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException although nothing was dereferenced; code that catches by
    // type must catch this one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
