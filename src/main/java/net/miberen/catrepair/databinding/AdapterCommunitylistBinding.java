/*
 * Holds typed, non-null references to the views of the adapter_communitylist layout so callers can
 * reach them without repeated lookups. Either inflate overload creates the layout and passes the
 * new root to bind. bind finds each of the 49 child views by id, stops at the first one that is
 * absent and throws a NullPointerException naming it. Otherwise it hands all of them, with the
 * root, to the private constructor. The resulting object only stores these references and has no
 * state that changes later, and getRoot returns the root for callers that need the view itself.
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

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.CornerImageView;
import net.miberen.catrepair.view.FlowLayout;
import net.miberen.catrepair.view.ProjectionConstraintLayout;
import net.miberen.catrepair.view.TagTextView;
import net.miberen.catrepair.view.publictest.CircleProgressView;

/**
 * All public fields are final and assigned once in the constructor, so a binding keeps pointing at
 * the same view objects for its whole life; new content has to be written into those views, since
 * the references cannot be replaced.
 */
public final class AdapterCommunitylistBinding implements ViewBinding {
  /**
   * This is the layout's top view; the cast in bind means it must be a ConstraintLayout, and
   * getRoot is the only way it leaves the class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * articleTitle and tvMsg use the app's TagTextView; findViewById casts to the declared local
   * type, so bind fails with ClassCastException if the layout puts a different view type under
   * either id.
   */
  @NonNull
  public final TagTextView articleTitle;

  @NonNull
  public final CornerImageView civClockIn;

  @NonNull
  public final CornerImageView civFirst;

  @NonNull
  public final CornerImageView civPublicTest;

  @NonNull
  public final CornerImageView civSecond;

  @NonNull
  public final CornerImageView civSimple;

  @NonNull
  public final CornerImageView civThree;

  @NonNull
  public final ConstraintLayout clClickInGame;

  @NonNull
  public final ConstraintLayout clClockInTag;

  @NonNull
  public final ConstraintLayout clGameLabel;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clImageNum;

  @NonNull
  public final ConstraintLayout clLabel;

  @NonNull
  public final ConstraintLayout clPublicTestScore;

  @NonNull
  public final ConstraintLayout clPublicTestScoreMsg;

  @NonNull
  public final ConstraintLayout clShowImg;

  @NonNull
  public final ConstraintLayout clTag;

  @NonNull
  public final ConstraintLayout clThreeImage;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final FlowLayout flTopicContainer;

  @NonNull
  public final ImageView headIcon;

  @NonNull
  public final ImageView imageOk;

  @NonNull
  public final ImageView ivClockInTag;

  @NonNull
  public final ImageView ivGameImage;

  /**
   * The field name and the id R.id.iv_iamgeNum it is read from are spelled alike, so renaming the
   * id in the layout requires the same change in bind.
   */
  @NonNull
  public final ImageView ivIamgeNum;

  @NonNull
  public final LinearLayout layoutDc;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ProjectionConstraintLayout plImg;

  @NonNull
  public final CircleProgressView pvPublicTest;

  @NonNull
  public final RelativeLayout rlOperation;

  @NonNull
  public final TextView textCai;

  @NonNull
  public final TextView textDing;

  @NonNull
  public final TextView textShare;

  @NonNull
  public final TextView tvClockInGameName;

  @NonNull
  public final TextView tvClockInGameStatus;

  @NonNull
  public final TextView tvClockInTag;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvImageNum;

  @NonNull
  public final TagTextView tvMsg;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final TextView tvPublicTestMsg;

  @NonNull
  public final TextView tvPublicTestScoreNum;

  @NonNull
  public final TextView tvPublicTestScorePoint;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  /**
   * This is typed only as View, so just the View API is available on it without a cast.
   */
  @NonNull
  public final View viewClockInLine;

  @NonNull
  public final View viewImg;

  @NonNull
  public final View viewLine;

  /**
   * It is declared as ImageView whatever its name says; bind reads R.id.view_triangle into an
   * ImageView variable, so the layout must place an ImageView (or subclass) there.
   */
  @NonNull
  public final ImageView viewTriangle;

  /**
   * The constructor is private and called only from bind, after every argument has been checked
   * against null, which is what backs the NonNull marks on the fields. The argument order must
   * match the call in bind exactly, since many neighbouring parameters share a type and a swap
   * would still compile.
   */
  private AdapterCommunitylistBinding(@NonNull ConstraintLayout rootView,
      @NonNull TagTextView articleTitle, @NonNull CornerImageView civClockIn,
      @NonNull CornerImageView civFirst, @NonNull CornerImageView civPublicTest,
      @NonNull CornerImageView civSecond, @NonNull CornerImageView civSimple,
      @NonNull CornerImageView civThree, @NonNull ConstraintLayout clClickInGame,
      @NonNull ConstraintLayout clClockInTag, @NonNull ConstraintLayout clGameLabel,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clImageNum,
      @NonNull ConstraintLayout clLabel, @NonNull ConstraintLayout clPublicTestScore,
      @NonNull ConstraintLayout clPublicTestScoreMsg, @NonNull ConstraintLayout clShowImg,
      @NonNull ConstraintLayout clTag, @NonNull ConstraintLayout clThreeImage,
      @NonNull TextView commentCount, @NonNull FlowLayout flTopicContainer,
      @NonNull ImageView headIcon, @NonNull ImageView imageOk, @NonNull ImageView ivClockInTag,
      @NonNull ImageView ivGameImage, @NonNull ImageView ivIamgeNum,
      @NonNull LinearLayout layoutDc, @NonNull TextView nickname,
      @NonNull ProjectionConstraintLayout plImg, @NonNull CircleProgressView pvPublicTest,
      @NonNull RelativeLayout rlOperation, @NonNull TextView textCai, @NonNull TextView textDing,
      @NonNull TextView textShare, @NonNull TextView tvClockInGameName,
      @NonNull TextView tvClockInGameStatus, @NonNull TextView tvClockInTag,
      @NonNull TextView tvGameName, @NonNull TextView tvImageNum, @NonNull TagTextView tvMsg,
      @NonNull TextView tvPlayTime, @NonNull TextView tvPublicTestMsg,
      @NonNull TextView tvPublicTestScoreNum, @NonNull TextView tvPublicTestScorePoint,
      @NonNull TextView tvTag, @NonNull TextView tvTime, @NonNull View viewClockInLine,
      @NonNull View viewImg, @NonNull View viewLine, @NonNull ImageView viewTriangle) {
    // These are plain assignments with no copying or extra lookups, so the fields alias the views
    // inside the inflated tree.
    this.rootView = rootView;
    this.articleTitle = articleTitle;
    this.civClockIn = civClockIn;
    this.civFirst = civFirst;
    this.civPublicTest = civPublicTest;
    this.civSecond = civSecond;
    this.civSimple = civSimple;
    this.civThree = civThree;
    this.clClickInGame = clClickInGame;
    this.clClockInTag = clClockInTag;
    this.clGameLabel = clGameLabel;
    this.clHeader = clHeader;
    this.clImageNum = clImageNum;
    this.clLabel = clLabel;
    this.clPublicTestScore = clPublicTestScore;
    this.clPublicTestScoreMsg = clPublicTestScoreMsg;
    this.clShowImg = clShowImg;
    this.clTag = clTag;
    this.clThreeImage = clThreeImage;
    this.commentCount = commentCount;
    this.flTopicContainer = flTopicContainer;
    this.headIcon = headIcon;
    this.imageOk = imageOk;
    this.ivClockInTag = ivClockInTag;
    this.ivGameImage = ivGameImage;
    this.ivIamgeNum = ivIamgeNum;
    this.layoutDc = layoutDc;
    this.nickname = nickname;
    this.plImg = plImg;
    this.pvPublicTest = pvPublicTest;
    this.rlOperation = rlOperation;
    this.textCai = textCai;
    this.textDing = textDing;
    this.textShare = textShare;
    this.tvClockInGameName = tvClockInGameName;
    this.tvClockInGameStatus = tvClockInGameStatus;
    this.tvClockInTag = tvClockInTag;
    this.tvGameName = tvGameName;
    this.tvImageNum = tvImageNum;
    this.tvMsg = tvMsg;
    this.tvPlayTime = tvPlayTime;
    this.tvPublicTestMsg = tvPublicTestMsg;
    this.tvPublicTestScoreNum = tvPublicTestScoreNum;
    this.tvPublicTestScorePoint = tvPublicTestScorePoint;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.viewClockInLine = viewClockInLine;
    this.viewImg = viewImg;
    this.viewLine = viewLine;
    this.viewTriangle = viewTriangle;
  }

  /**
   * Satisfies ViewBinding by returning the same root that bind was given, narrowed to
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build layout params for the root, so its layout_width and
   * layout_height attributes are not applied until some container assigns params.
   */
  @NonNull
  public static AdapterCommunitylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used to build matching layout params for the root, and attaching is done separately
   * by hand.
   */
  @NonNull
  public static AdapterCommunitylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true here would make inflate return parent instead of the layout root, and bind
    // would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.adapter_communitylist, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child still throws after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any already-inflated view, not only one from inflate, as long as the view itself is a
   * ConstraintLayout and its hierarchy holds all 49 ids with the expected types. Lookups go
   * through findViewById on rootView, so a matching id on rootView or anywhere below it counts,
   * and if an id repeats the first match found is used.
   */
  @NonNull
  public static AdapterCommunitylistBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing id is reported below.
    int id;
    // In this labeled block each failed lookup breaks out with id still set to the view it could
    // not find, which skips the return. Leaving the block is therefore the failure path.
    missingId: {
      // Each step writes id before searching so the value is current at any break. For example, if
      // article_title and civ_clockIn are found but civ_first is not, the break leaves id equal to
      // R.id.civ_first and the message names civ_first.
      id = R.id.article_title;
      TagTextView articleTitle = rootView.findViewById(id);
      if (articleTitle == null) {
        break missingId;
      }

      id = R.id.civ_clockIn;
      CornerImageView civClockIn = rootView.findViewById(id);
      if (civClockIn == null) {
        break missingId;
      }

      id = R.id.civ_first;
      CornerImageView civFirst = rootView.findViewById(id);
      if (civFirst == null) {
        break missingId;
      }

      id = R.id.civ_publicTest;
      CornerImageView civPublicTest = rootView.findViewById(id);
      if (civPublicTest == null) {
        break missingId;
      }

      id = R.id.civ_second;
      CornerImageView civSecond = rootView.findViewById(id);
      if (civSecond == null) {
        break missingId;
      }

      id = R.id.civ_simple;
      CornerImageView civSimple = rootView.findViewById(id);
      if (civSimple == null) {
        break missingId;
      }

      id = R.id.civ_three;
      CornerImageView civThree = rootView.findViewById(id);
      if (civThree == null) {
        break missingId;
      }

      id = R.id.cl_clickInGame;
      ConstraintLayout clClickInGame = rootView.findViewById(id);
      if (clClickInGame == null) {
        break missingId;
      }

      id = R.id.cl_clockInTag;
      ConstraintLayout clClockInTag = rootView.findViewById(id);
      if (clClockInTag == null) {
        break missingId;
      }

      id = R.id.cl_gameLabel;
      ConstraintLayout clGameLabel = rootView.findViewById(id);
      if (clGameLabel == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = rootView.findViewById(id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_imageNum;
      ConstraintLayout clImageNum = rootView.findViewById(id);
      if (clImageNum == null) {
        break missingId;
      }

      id = R.id.cl_label;
      ConstraintLayout clLabel = rootView.findViewById(id);
      if (clLabel == null) {
        break missingId;
      }

      id = R.id.cl_publicTestScore;
      ConstraintLayout clPublicTestScore = rootView.findViewById(id);
      if (clPublicTestScore == null) {
        break missingId;
      }

      id = R.id.cl_publicTest_scoreMsg;
      ConstraintLayout clPublicTestScoreMsg = rootView.findViewById(id);
      if (clPublicTestScoreMsg == null) {
        break missingId;
      }

      id = R.id.cl_showImg;
      ConstraintLayout clShowImg = rootView.findViewById(id);
      if (clShowImg == null) {
        break missingId;
      }

      id = R.id.cl_tag;
      ConstraintLayout clTag = rootView.findViewById(id);
      if (clTag == null) {
        break missingId;
      }

      id = R.id.cl_threeImage;
      ConstraintLayout clThreeImage = rootView.findViewById(id);
      if (clThreeImage == null) {
        break missingId;
      }

      id = R.id.comment_count;
      TextView commentCount = rootView.findViewById(id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.fl_topicContainer;
      FlowLayout flTopicContainer = rootView.findViewById(id);
      if (flTopicContainer == null) {
        break missingId;
      }

      id = R.id.head_icon;
      ImageView headIcon = rootView.findViewById(id);
      if (headIcon == null) {
        break missingId;
      }

      id = R.id.image_ok;
      ImageView imageOk = rootView.findViewById(id);
      if (imageOk == null) {
        break missingId;
      }

      id = R.id.iv_clockInTag;
      ImageView ivClockInTag = rootView.findViewById(id);
      if (ivClockInTag == null) {
        break missingId;
      }

      id = R.id.iv_gameImage;
      ImageView ivGameImage = rootView.findViewById(id);
      if (ivGameImage == null) {
        break missingId;
      }

      id = R.id.iv_iamgeNum;
      ImageView ivIamgeNum = rootView.findViewById(id);
      if (ivIamgeNum == null) {
        break missingId;
      }

      id = R.id.layout_dc;
      LinearLayout layoutDc = rootView.findViewById(id);
      if (layoutDc == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.pl_img;
      ProjectionConstraintLayout plImg = rootView.findViewById(id);
      if (plImg == null) {
        break missingId;
      }

      id = R.id.pv_publicTest;
      CircleProgressView pvPublicTest = rootView.findViewById(id);
      if (pvPublicTest == null) {
        break missingId;
      }

      id = R.id.rl_operation;
      RelativeLayout rlOperation = rootView.findViewById(id);
      if (rlOperation == null) {
        break missingId;
      }

      id = R.id.text_cai;
      TextView textCai = rootView.findViewById(id);
      if (textCai == null) {
        break missingId;
      }

      id = R.id.text_ding;
      TextView textDing = rootView.findViewById(id);
      if (textDing == null) {
        break missingId;
      }

      id = R.id.text_share;
      TextView textShare = rootView.findViewById(id);
      if (textShare == null) {
        break missingId;
      }

      id = R.id.tv_clockIn_gameName;
      TextView tvClockInGameName = rootView.findViewById(id);
      if (tvClockInGameName == null) {
        break missingId;
      }

      id = R.id.tv_clockIn_gameStatus;
      TextView tvClockInGameStatus = rootView.findViewById(id);
      if (tvClockInGameStatus == null) {
        break missingId;
      }

      id = R.id.tv_clockInTag;
      TextView tvClockInTag = rootView.findViewById(id);
      if (tvClockInTag == null) {
        break missingId;
      }

      id = R.id.tv_gameName;
      TextView tvGameName = rootView.findViewById(id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_imageNum;
      TextView tvImageNum = rootView.findViewById(id);
      if (tvImageNum == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TagTextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_playTime;
      TextView tvPlayTime = rootView.findViewById(id);
      if (tvPlayTime == null) {
        break missingId;
      }

      id = R.id.tv_publicTestMsg;
      TextView tvPublicTestMsg = rootView.findViewById(id);
      if (tvPublicTestMsg == null) {
        break missingId;
      }

      id = R.id.tv_publicTest_scoreNum;
      TextView tvPublicTestScoreNum = rootView.findViewById(id);
      if (tvPublicTestScoreNum == null) {
        break missingId;
      }

      id = R.id.tv_publicTest_scorePoint;
      TextView tvPublicTestScorePoint = rootView.findViewById(id);
      if (tvPublicTestScorePoint == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Like view_img and view_line, this is read as a plain View, so any view type in the layout
      // satisfies the lookup.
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

      // This is the last lookup; only after it succeeds does control reach the constructor call.
      id = R.id.view_triangle;
      ImageView viewTriangle = rootView.findViewById(id);
      if (viewTriangle == null) {
        break missingId;
      }

      // The cast is checked only at runtime: a root that is not a ConstraintLayout fails here with
      // ClassCastException, after all child lookups have passed.
      return new AdapterCommunitylistBinding((ConstraintLayout) rootView, articleTitle, civClockIn,
          civFirst, civPublicTest, civSecond, civSimple, civThree, clClickInGame, clClockInTag,
          clGameLabel, clHeader, clImageNum, clLabel, clPublicTestScore, clPublicTestScoreMsg,
          clShowImg, clTag, clThreeImage, commentCount, flTopicContainer, headIcon, imageOk,
          ivClockInTag, ivGameImage, ivIamgeNum, layoutDc, nickname, plImg, pvPublicTest,
          rlOperation, textCai, textDing, textShare, tvClockInGameName, tvClockInGameStatus,
          tvClockInTag, tvGameName, tvImageNum, tvMsg, tvPlayTime, tvPublicTestMsg,
          tvPublicTestScoreNum, tvPublicTestScorePoint, tvTag, tvTime, viewClockInLine, viewImg,
          viewLine, viewTriangle);
    }
    // Reached only through a break. getResourceName turns the int id into a readable name of the
    // form package:id/entry, for example ending in id/civ_first for the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the NonNull return of bind and of both inflate
    // overloads true, and callers see the failure at bind time instead of at first field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
