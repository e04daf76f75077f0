/*
 * Holds direct references to every view the adapter_interestlist layout needs, so code filling one
 * list item reaches them as fields instead of searching the view tree each time. The inflate
 * methods turn the layout into views and pass the new root to bind. bind looks up each required id
 * under that root in a fixed order. It then either builds the object through the private
 * constructor or throws with the name of the first id it could not find. Because bind is the only
 * caller of the constructor, each public field is set once, is final, and is never null once an
 * instance exists.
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
 * Implements ViewBinding by answering getRoot with the stored root; all other state is the final
 * view fields below, fixed at construction and shared with whoever holds the binding.
 */
public final class AdapterInterestlistBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received and cast,
   * so it is the outermost view of the item rather than an inner container such as consLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is filled from a lookup in bind that uses a local of the same declared type.
   * If the layout puts a different view class under that id, the assignment in bind fails with
   * ClassCastException instead of reaching the missing-view message.
   */
  @NonNull
  public final TagTextView articleTitle;

  @NonNull
  public final CornerImageView civClockIn;

  /**
   * civFirst, civSecond and civThree are three separate fields with no array or list behind them,
   * so code filling them has to address each by name.
   */
  @NonNull
  public final CornerImageView civFirst;

  @NonNull
  public final CornerImageView civGame;

  @NonNull
  public final CornerImageView civGamebg;

  @NonNull
  public final CornerImageView civPublicTest;

  @NonNull
  public final CornerImageView civSecond;

  @NonNull
  public final CornerImageView civSimple;

  @NonNull
  public final CornerImageView civThree;

  /**
   * This field and the fourteen after it are all ConstraintLayout, so the compiler cannot tell
   * them apart in the long positional constructor call; their order there must match the parameter
   * list exactly.
   */
  @NonNull
  public final ConstraintLayout clClickInGame;

  @NonNull
  public final ConstraintLayout clClockInTag;

  @NonNull
  public final ConstraintLayout clGameLabel;

  @NonNull
  public final ConstraintLayout clGamebottom;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clHeaderGame;

  @NonNull
  public final ConstraintLayout clImageNum;

  @NonNull
  public final ConstraintLayout clLabel;

  @NonNull
  public final ConstraintLayout clPublicTestScore;

  @NonNull
  public final ConstraintLayout clPublicTestScoreMsg;

  @NonNull
  public final ConstraintLayout clShenpin;

  @NonNull
  public final ConstraintLayout clShenpinBody;

  @NonNull
  public final ConstraintLayout clShowImg;

  @NonNull
  public final ConstraintLayout clTag;

  @NonNull
  public final ConstraintLayout clThreeImage;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final ConstraintLayout consLayout;

  @NonNull
  public final FlowLayout flTopicContainer;

  @NonNull
  public final ImageView headIcon;

  /**
   * headIconGame is a CornerImageView while headIcon above is a plain ImageView. Changing either
   * view's class in the layout means changing its field, its constructor parameter and its lookup
   * type in bind together.
   */
  @NonNull
  public final CornerImageView headIconGame;

  @NonNull
  public final ImageView imageOk;

  @NonNull
  public final ImageView ivClockInTag;

  @NonNull
  public final ImageView ivGameCollect;

  @NonNull
  public final ImageView ivGameImage;

  @NonNull
  public final ImageView ivGameZan;

  @NonNull
  public final ImageView ivIamgeNum;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivShenpinImg;

  @NonNull
  public final LinearLayout layoutDc;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView nicknameGame;

  /**
   * pclGamelist, pclNormal and plImg share one type, so swapping any two of them in the
   * constructor call would still compile yet wire the wrong containers.
   */
  @NonNull
  public final ProjectionConstraintLayout pclGamelist;

  @NonNull
  public final ProjectionConstraintLayout pclNormal;

  @NonNull
  public final ProjectionConstraintLayout plImg;

  @NonNull
  public final CircleProgressView pvPublicTest;

  @NonNull
  public final RelativeLayout rlOperation;

  /**
   * From here to tvUserGrade every field is a TextView except tvMsg, which, like articleTitle, is
   * a TagTextView.
   */
  @NonNull
  public final TextView textCai;

  @NonNull
  public final TextView textDing;

  @NonNull
  public final TextView textDingShenpin;

  @NonNull
  public final TextView textShare;

  @NonNull
  public final TextView tvClockInGameName;

  @NonNull
  public final TextView tvClockInGameStatus;

  @NonNull
  public final TextView tvClockInTag;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvGameCollectNum;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGameNameGame;

  @NonNull
  public final TextView tvGameZanNum;

  @NonNull
  public final TextView tvGamedesc;

  @NonNull
  public final TextView tvGametime;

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
  public final TextView tvShenpinMsg;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserGrade;

  /**
   * viewClockInLine, viewImg and viewLine are typed only as View, so callers get nothing beyond
   * View members for them. viewTriangle, despite its prefix, is declared as an ImageView.
   */
  @NonNull
  public final View viewClockInLine;

  @NonNull
  public final View viewImg;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ImageView viewTriangle;

  private AdapterInterestlistBinding(@NonNull ConstraintLayout rootView,
      @NonNull TagTextView articleTitle, @NonNull CornerImageView civClockIn,
      @NonNull CornerImageView civFirst, @NonNull CornerImageView civGame,
      @NonNull CornerImageView civGamebg, @NonNull CornerImageView civPublicTest,
      @NonNull CornerImageView civSecond, @NonNull CornerImageView civSimple,
      @NonNull CornerImageView civThree, @NonNull ConstraintLayout clClickInGame,
      @NonNull ConstraintLayout clClockInTag, @NonNull ConstraintLayout clGameLabel,
      @NonNull ConstraintLayout clGamebottom, @NonNull ConstraintLayout clHeader,
      @NonNull ConstraintLayout clHeaderGame, @NonNull ConstraintLayout clImageNum,
      @NonNull ConstraintLayout clLabel, @NonNull ConstraintLayout clPublicTestScore,
      @NonNull ConstraintLayout clPublicTestScoreMsg, @NonNull ConstraintLayout clShenpin,
      @NonNull ConstraintLayout clShenpinBody, @NonNull ConstraintLayout clShowImg,
      @NonNull ConstraintLayout clTag, @NonNull ConstraintLayout clThreeImage,
      @NonNull TextView commentCount, @NonNull ConstraintLayout consLayout,
      @NonNull FlowLayout flTopicContainer, @NonNull ImageView headIcon,
      @NonNull CornerImageView headIconGame, @NonNull ImageView imageOk,
      @NonNull ImageView ivClockInTag, @NonNull ImageView ivGameCollect,
      @NonNull ImageView ivGameImage, @NonNull ImageView ivGameZan, @NonNull ImageView ivIamgeNum,
      @NonNull ImageView ivShare, @NonNull ImageView ivShenpinImg, @NonNull LinearLayout layoutDc,
      @NonNull TextView nickname, @NonNull TextView nicknameGame,
      @NonNull ProjectionConstraintLayout pclGamelist,
      @NonNull ProjectionConstraintLayout pclNormal, @NonNull ProjectionConstraintLayout plImg,
      @NonNull CircleProgressView pvPublicTest, @NonNull RelativeLayout rlOperation,
      @NonNull TextView textCai, @NonNull TextView textDing, @NonNull TextView textDingShenpin,
      @NonNull TextView textShare, @NonNull TextView tvClockInGameName,
      @NonNull TextView tvClockInGameStatus, @NonNull TextView tvClockInTag,
      @NonNull TextView tvFollow, @NonNull TextView tvGameCollectNum,
      @NonNull TextView tvGameName, @NonNull TextView tvGameNameGame,
      @NonNull TextView tvGameZanNum, @NonNull TextView tvGamedesc, @NonNull TextView tvGametime,
      @NonNull TextView tvImageNum, @NonNull TagTextView tvMsg, @NonNull TextView tvPlayTime,
      @NonNull TextView tvPublicTestMsg, @NonNull TextView tvPublicTestScoreNum,
      @NonNull TextView tvPublicTestScorePoint, @NonNull TextView tvShenpinMsg,
      @NonNull TextView tvTag, @NonNull TextView tvTime, @NonNull TextView tvUserGrade,
      @NonNull View viewClockInLine, @NonNull View viewImg, @NonNull View viewLine,
      @NonNull ImageView viewTriangle) {
    // Assignments follow the parameter order one to one; each field just keeps the reference it
    // was given, with no further checks here.
    this.rootView = rootView;
    this.articleTitle = articleTitle;
    this.civClockIn = civClockIn;
    this.civFirst = civFirst;
    this.civGame = civGame;
    this.civGamebg = civGamebg;
    this.civPublicTest = civPublicTest;
    this.civSecond = civSecond;
    this.civSimple = civSimple;
    this.civThree = civThree;
    this.clClickInGame = clClickInGame;
    this.clClockInTag = clClockInTag;
    this.clGameLabel = clGameLabel;
    this.clGamebottom = clGamebottom;
    this.clHeader = clHeader;
    this.clHeaderGame = clHeaderGame;
    this.clImageNum = clImageNum;
    this.clLabel = clLabel;
    this.clPublicTestScore = clPublicTestScore;
    this.clPublicTestScoreMsg = clPublicTestScoreMsg;
    this.clShenpin = clShenpin;
    this.clShenpinBody = clShenpinBody;
    this.clShowImg = clShowImg;
    this.clTag = clTag;
    this.clThreeImage = clThreeImage;
    this.commentCount = commentCount;
    this.consLayout = consLayout;
    this.flTopicContainer = flTopicContainer;
    this.headIcon = headIcon;
    this.headIconGame = headIconGame;
    this.imageOk = imageOk;
    this.ivClockInTag = ivClockInTag;
    this.ivGameCollect = ivGameCollect;
    this.ivGameImage = ivGameImage;
    this.ivGameZan = ivGameZan;
    this.ivIamgeNum = ivIamgeNum;
    this.ivShare = ivShare;
    this.ivShenpinImg = ivShenpinImg;
    this.layoutDc = layoutDc;
    this.nickname = nickname;
    this.nicknameGame = nicknameGame;
    this.pclGamelist = pclGamelist;
    this.pclNormal = pclNormal;
    this.plImg = plImg;
    this.pvPublicTest = pvPublicTest;
    this.rlOperation = rlOperation;
    this.textCai = textCai;
    this.textDing = textDing;
    this.textDingShenpin = textDingShenpin;
    this.textShare = textShare;
    this.tvClockInGameName = tvClockInGameName;
    this.tvClockInGameStatus = tvClockInGameStatus;
    this.tvClockInTag = tvClockInTag;
    this.tvFollow = tvFollow;
    this.tvGameCollectNum = tvGameCollectNum;
    this.tvGameName = tvGameName;
    this.tvGameNameGame = tvGameNameGame;
    this.tvGameZanNum = tvGameZanNum;
    this.tvGamedesc = tvGamedesc;
    this.tvGametime = tvGametime;
    this.tvImageNum = tvImageNum;
    this.tvMsg = tvMsg;
    this.tvPlayTime = tvPlayTime;
    this.tvPublicTestMsg = tvPublicTestMsg;
    this.tvPublicTestScoreNum = tvPublicTestScoreNum;
    this.tvPublicTestScorePoint = tvPublicTestScorePoint;
    this.tvShenpinMsg = tvShenpinMsg;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.tvUserGrade = tvUserGrade;
    this.viewClockInLine = viewClockInLine;
    this.viewImg = viewImg;
    this.viewLine = viewLine;
    this.viewTriangle = viewTriangle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind was given, which for the inflate methods is the
    // freshly inflated layout root.
    return rootView;
  }

  @NonNull
  public static AdapterInterestlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The inflater then has no parent from which to
    // build layout params for the root, so the caller must attach the view itself and supply or
    // accept default params.
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent whenever attachToParent is true, because parent.addView is then
   * called on it directly. A null parent with false behaves like the one-argument form.
   */
  @NonNull
  public static AdapterInterestlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attaching because LayoutInflater returns the parent, not the
    // new view, when asked to attach, and bind must receive the layout's own root. Passing parent
    // still lets the inflater build layout params of the parent's kind from the root's layout
    // attributes.
    View root = inflater.inflate(R.layout.adapter_interestlist, parent, false);
    // Attaching only after inflation keeps the returned root as the new view. Once added, the view
    // has this parent, so it cannot be added to another one without first being removed.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing id surfaces here as the exception thrown by bind; with attachToParent true, the
    // view has already been added to parent by then.
    return bind(root);
  }

  @NonNull
  public static AdapterInterestlistBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The labelled block lets each failed lookup jump past the constructor call straight to the
    // error path. Views found so far are locals of the block and are dropped when it is left.
    missingId: {
      // id is set before each lookup so that, at any break, it names the view that was just found
      // missing. New lookups must keep this set, find, check order or the error message will
      // report the wrong id.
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
      // A null ends the search at once. For example, if the layout has no civ_first, the checks
      // for article_title and civ_clockIn pass, id holds the civ_first id when the break happens,
      // and later ids such as civ_game are never looked up.
      if (civFirst == null) {
        break missingId;
      }

      id = R.id.civ_game;
      CornerImageView civGame = rootView.findViewById(id);
      if (civGame == null) {
        break missingId;
      }

      id = R.id.civ_gamebg;
      CornerImageView civGamebg = rootView.findViewById(id);
      if (civGamebg == null) {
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

      id = R.id.cl_gamebottom;
      ConstraintLayout clGamebottom = rootView.findViewById(id);
      if (clGamebottom == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = rootView.findViewById(id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_header_game;
      ConstraintLayout clHeaderGame = rootView.findViewById(id);
      if (clHeaderGame == null) {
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

      id = R.id.cl_shenpin;
      ConstraintLayout clShenpin = rootView.findViewById(id);
      if (clShenpin == null) {
        break missingId;
      }

      id = R.id.cl_shenpinBody;
      ConstraintLayout clShenpinBody = rootView.findViewById(id);
      if (clShenpinBody == null) {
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

      // consLayout is found by id like every other view here. The root itself is never looked up;
      // it comes from the argument and is cast only in the final call.
      id = R.id.consLayout;
      ConstraintLayout consLayout = rootView.findViewById(id);
      if (consLayout == null) {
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

      id = R.id.head_icon_game;
      CornerImageView headIconGame = rootView.findViewById(id);
      if (headIconGame == null) {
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

      id = R.id.iv_gameCollect;
      ImageView ivGameCollect = rootView.findViewById(id);
      if (ivGameCollect == null) {
        break missingId;
      }

      id = R.id.iv_gameImage;
      ImageView ivGameImage = rootView.findViewById(id);
      if (ivGameImage == null) {
        break missingId;
      }

      id = R.id.iv_gameZan;
      ImageView ivGameZan = rootView.findViewById(id);
      if (ivGameZan == null) {
        break missingId;
      }

      id = R.id.iv_iamgeNum;
      ImageView ivIamgeNum = rootView.findViewById(id);
      if (ivIamgeNum == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_shenpinImg;
      ImageView ivShenpinImg = rootView.findViewById(id);
      if (ivShenpinImg == null) {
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

      id = R.id.nickname_game;
      TextView nicknameGame = rootView.findViewById(id);
      if (nicknameGame == null) {
        break missingId;
      }

      id = R.id.pcl_gamelist;
      ProjectionConstraintLayout pclGamelist = rootView.findViewById(id);
      if (pclGamelist == null) {
        break missingId;
      }

      id = R.id.pcl_normal;
      ProjectionConstraintLayout pclNormal = rootView.findViewById(id);
      if (pclNormal == null) {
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

      id = R.id.text_ding_shenpin;
      TextView textDingShenpin = rootView.findViewById(id);
      if (textDingShenpin == null) {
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

      id = R.id.tv_follow;
      TextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_gameCollectNum;
      TextView tvGameCollectNum = rootView.findViewById(id);
      if (tvGameCollectNum == null) {
        break missingId;
      }

      id = R.id.tv_gameName;
      TextView tvGameName = rootView.findViewById(id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_gameName_game;
      TextView tvGameNameGame = rootView.findViewById(id);
      if (tvGameNameGame == null) {
        break missingId;
      }

      id = R.id.tv_gameZanNum;
      TextView tvGameZanNum = rootView.findViewById(id);
      if (tvGameZanNum == null) {
        break missingId;
      }

      id = R.id.tv_gamedesc;
      TextView tvGamedesc = rootView.findViewById(id);
      if (tvGamedesc == null) {
        break missingId;
      }

      id = R.id.tv_gametime;
      TextView tvGametime = rootView.findViewById(id);
      if (tvGametime == null) {
        break missingId;
      }

      id = R.id.tv_imageNum;
      TextView tvImageNum = rootView.findViewById(id);
      if (tvImageNum == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      // tvMsg is taken as a TagTextView. If tv_msg in the layout is a different class, this
      // assignment throws ClassCastException instead of returning null, so the failure bypasses
      // the id-naming error below.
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

      id = R.id.tv_shenpinMsg;
      TextView tvShenpinMsg = rootView.findViewById(id);
      if (tvShenpinMsg == null) {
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

      id = R.id.tv_userGrade;
      TextView tvUserGrade = rootView.findViewById(id);
      if (tvUserGrade == null) {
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

      // This is the last lookup; passing it means every required view exists, so construction can
      // no longer fail because of a missing view.
      id = R.id.view_triangle;
      ImageView viewTriangle = rootView.findViewById(id);
      if (viewTriangle == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order. The cast of rootView happens
      // here, after every lookup, which is why a wrong root class is only reported when all ids
      // were present.
      return new AdapterInterestlistBinding((ConstraintLayout) rootView, articleTitle, civClockIn,
          civFirst, civGame, civGamebg, civPublicTest, civSecond, civSimple, civThree,
          clClickInGame, clClockInTag, clGameLabel, clGamebottom, clHeader, clHeaderGame,
          clImageNum, clLabel, clPublicTestScore, clPublicTestScoreMsg, clShenpin, clShenpinBody,
          clShowImg, clTag, clThreeImage, commentCount, consLayout, flTopicContainer, headIcon,
          headIconGame, imageOk, ivClockInTag, ivGameCollect, ivGameImage, ivGameZan, ivIamgeNum,
          ivShare, ivShenpinImg, layoutDc, nickname, nicknameGame, pclGamelist, pclNormal, plImg,
          pvPublicTest, rlOperation, textCai, textDing, textDingShenpin, textShare,
          tvClockInGameName, tvClockInGameStatus, tvClockInTag, tvFollow, tvGameCollectNum,
          tvGameName, tvGameNameGame, tvGameZanNum, tvGamedesc, tvGametime, tvImageNum, tvMsg,
          tvPlayTime, tvPublicTestMsg, tvPublicTestScoreNum, tvPublicTestScorePoint, tvShenpinMsg,
          tvTag, tvTime, tvUserGrade, viewClockInLine, viewImg, viewLine, viewTriangle);
    }
    // Reached only through a break, with id still naming the view that was not found.
    // getResourceName turns that number into its full resource name, so the message reads like the
    // layout id, for example one ending in id/civ_first, instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException whose message carries that name. Callers
    // see it from bind or from either inflate method, and no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
