/*
 * Wraps one inflated instance of the contentinnerfragment layout so callers can reach its child
 * views through typed public fields instead of repeated lookups. Control enters through either
 * inflate overload, which builds the tree from R.layout.contentinnerfragment and may add it to a
 * parent, or directly through bind when a tree already exists; both paths end in bind. bind looks
 * up every required id under the root in a fixed order. It then either passes all the found views
 * to the private constructor or throws a NullPointerException naming the first id it could not
 * find. The resulting object holds only final references into that one tree, so it reads and
 * changes those same live views.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.stx.xhb.xbanner.XBanner;
import com.zhpan.indicator.IndicatorView;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.CornerImageView;
import net.miberen.catrepair.view.FlowLayout;
import net.miberen.catrepair.view.HeightNestedRecyclerView;
import net.miberen.catrepair.view.LikeAnimationView;
import net.miberen.catrepair.view.SlideDisableFrameLayout;

/**
 * Instances come only from bind, because the constructor is private and bind is its only caller.
 * Each instance refers to a single view tree and never switches to another, so binding a second
 * tree needs a second bind call.
 */
public final class ContentinnerfragmentBinding implements ViewBinding {

  /**
   * The root of the bound tree, returned by getRoot. bind passes the same object again as clAll,
   * so the two fields hold one RelativeLayout.
   */
  private final RelativeLayout rootView;

  /**
   * Every public field from here down is final and assigned once in the constructor. When built
   * through bind, each one is non-null and refers to a view inside the tree rooted at rootView.
   */
  public final TextView articleTitle;

  public final TextView barNum;

  public final FrameLayout baseview;

  public final CheckBox checkButton;

  public final CornerImageView civClockIn;

  public final CornerImageView civPointGameImg;

  public final CornerImageView civShopGameImg;

  /**
   * Never looked up by id: bind casts the root itself to RelativeLayout, so clAll and rootView are
   * the same object, and a change made through either field shows on the other.
   */
  public final RelativeLayout clAll;

  public final ConstraintLayout clClockIn;

  public final ConstraintLayout clClockInTag;

  public final ConstraintLayout clDing;

  public final ConstraintLayout clGameLabel;

  public final ConstraintLayout clLabel;

  public final ConstraintLayout clPinglun;

  public final ConstraintLayout clPointGame;

  public final ConstraintLayout clPublicTest;

  public final ConstraintLayout clScoreMX;

  public final ConstraintLayout clShareimgBtnlogo;

  public final ConstraintLayout clShopGame;

  public final ConstraintLayout clTag;

  /**
   * Declared as LinearLayout, unlike the ConstraintLayout fields above that share the cl prefix.
   * Constraint-specific calls therefore do not apply to it without a cast.
   */
  public final LinearLayout clVote;

  public final TextView comment;

  public final TextView commentNum;

  public final TextView dyAddtime;

  public final TextView dyAuthor;

  public final TextView dyAuthorShare;

  public final CornerImageView dyColumnImage;

  public final CornerImageView dyColumnImageShare;

  public final LinearLayout dyDetail;

  public final LinearLayout dyDetailShare;

  public final TextView dyTime;

  public final TextView dyTimeShare;

  public final TextView dyType;

  public final TextView edit;

  public final FlowLayout flTopicContainer;

  public final TextView headEdit;

  public final CornerImageView headImg;

  public final ImageView imgDing;

  public final ImageView imgPinglun;

  public final IndicatorView indicatorNaviBlock;

  public final ImageView ivClockInGameStatus;

  public final ImageView ivClockInTag;

  public final ImageView ivGameImage;

  public final ImageView ivLine;

  /**
   * A FrameLayout, although the neighbouring iv-prefixed fields are ImageViews. ImageView methods
   * such as setting a drawable are not available on it through this type.
   */
  public final FrameLayout ivMyimageLine;

  public final ImageView ivMyimageStarG;

  public final ImageView ivMyimageStarGGamescore;

  public final ImageView ivMyimageStarO;

  public final ImageView ivMyimageStarOGamescore;

  public final ImageView ivPointGameLogo;

  public final ImageView ivPointGamePlattag;

  public final ImageView ivPublicTestBg;

  public final ImageView ivPublicTestStart;

  public final ImageView ivPublicTestTitle;

  public final ImageView ivQrcode;

  public final ImageView ivShareImgImg;

  public final ImageView ivShenping;

  public final ImageView ivShopGamePlattag;

  public final LikeAnimationView lavLike;

  /**
   * Typed as the custom HeightNestedRecyclerView, so the layout must declare that class, or a
   * subclass of it, at layout_all for bind to succeed.
   */
  public final HeightNestedRecyclerView layoutAll;

  public final RelativeLayout layoutXbanner;

  public final LinearLayout llImgMsg;

  public final LinearLayout llPointScore;

  public final LinearLayout llSort;

  public final ImageView nocommentImg;

  public final LinearLayout nocommentLayout;

  public final TextView nocommentText;

  public final RelativeLayout rlXbannerIndicator;

  /**
   * A plain RecyclerView, while snrRecyclerView further down is a ByRecyclerView. Code that
   * handles one list cannot assume the other's class.
   */
  public final RecyclerView rvVoteList;

  public final LinearLayout snrLinelayout;

  public final ByRecyclerView snrRecyclerView;

  public final ScrollView svAll;

  public final CornerImageView titleImage;

  public final TextView tvClockInEvaluate;

  public final TextView tvClockInGameName;

  public final TextView tvClockInGameStatus;

  public final TextView tvClockInScoreTitle;

  public final TextView tvClockInStatusTitle;

  public final TextView tvClockInTag;

  public final TextView tvCollectNum;

  public final TextView tvDing;

  public final TextView tvGameName;

  public final TextView tvGamePF;

  public final TextView tvPinglunNum;

  public final TextView tvPlayTime;

  public final TextView tvPointGameBuy;

  public final TextView tvPointGameFlag;

  public final TextView tvPointGameName;

  public final TextView tvPointGameOldPrice;

  public final TextView tvPointGameScore;

  public final TextView tvPointScoreNum;

  public final TextView tvPublicTestNum;

  public final TextView tvPublicTestPoint;

  public final TextView tvQrCodeTitle;

  public final TextView tvShareImg;

  public final TextView tvShareImgMsg;

  public final TextView tvShareImgTitle;

  public final TextView tvShopGameAfterTicket;

  public final TextView tvShopGameBuy;

  public final TextView tvShopGameDiscout;

  public final TextView tvShopGameFlag;

  public final TextView tvShopGameName;

  public final TextView tvShopGameOldPrice;

  public final TextView tvSortName;

  public final TextView tvTag;

  public final TextView tvUserGrade2;

  public final TextView tvVoteEndTime;

  public final TextView tvVoteSend;

  public final TextView tvVoteTitle;

  /**
   * Typed as the custom SlideDisableFrameLayout, so bind fails with a cast error if video_fullView
   * is declared as any other class in the layout.
   */
  public final SlideDisableFrameLayout videoFullView;

  public final ImageView videoback;

  public final ImageView videobackFull;

  /**
   * The only WebView held by this binding. The field named webView is a FrameLayout, so
   * web-content calls belong on this field.
   */
  public final WebView videowebView;

  /**
   * Held as a plain View, like viewPublicTest, viewShareImgLine and viewVoteLine. Only View
   * methods are reachable on these four without a cast.
   */
  public final View viewLine;

  public final View viewPublicTest;

  public final View viewShareImgLine;

  /**
   * Unlike the other view-prefixed fields, which are plain Views, this one is an ImageView.
   */
  public final ImageView viewTriangle;

  public final View viewVoteLine;

  /**
   * A FrameLayout container, not a WebView, despite its name. videowebView is the field that holds
   * the WebView.
   */
  public final FrameLayout webView;

  public final ConstraintLayout webbottom;

  public final XBanner xbanner;

  /**
   * Stores each argument unchanged in the field of the same name and touches no view. Its
   * parameter order must match the argument list at the end of bind exactly: many neighbouring
   * parameters share a type, so a swapped pair would still compile yet bind the wrong views.
   */
  private ContentinnerfragmentBinding(RelativeLayout rootView, TextView articleTitle,
      TextView barNum, FrameLayout baseview, CheckBox checkButton, CornerImageView civClockIn,
      CornerImageView civPointGameImg, CornerImageView civShopGameImg, RelativeLayout clAll,
      ConstraintLayout clClockIn, ConstraintLayout clClockInTag, ConstraintLayout clDing,
      ConstraintLayout clGameLabel, ConstraintLayout clLabel, ConstraintLayout clPinglun,
      ConstraintLayout clPointGame, ConstraintLayout clPublicTest, ConstraintLayout clScoreMX,
      ConstraintLayout clShareimgBtnlogo, ConstraintLayout clShopGame, ConstraintLayout clTag,
      LinearLayout clVote, TextView comment, TextView commentNum, TextView dyAddtime,
      TextView dyAuthor, TextView dyAuthorShare, CornerImageView dyColumnImage,
      CornerImageView dyColumnImageShare, LinearLayout dyDetail, LinearLayout dyDetailShare,
      TextView dyTime, TextView dyTimeShare, TextView dyType, TextView edit,
      FlowLayout flTopicContainer, TextView headEdit, CornerImageView headImg, ImageView imgDing,
      ImageView imgPinglun, IndicatorView indicatorNaviBlock, ImageView ivClockInGameStatus,
      ImageView ivClockInTag, ImageView ivGameImage, ImageView ivLine, FrameLayout ivMyimageLine,
      ImageView ivMyimageStarG, ImageView ivMyimageStarGGamescore, ImageView ivMyimageStarO,
      ImageView ivMyimageStarOGamescore, ImageView ivPointGameLogo, ImageView ivPointGamePlattag,
      ImageView ivPublicTestBg, ImageView ivPublicTestStart, ImageView ivPublicTestTitle,
      ImageView ivQrcode, ImageView ivShareImgImg, ImageView ivShenping,
      ImageView ivShopGamePlattag, LikeAnimationView lavLike, HeightNestedRecyclerView layoutAll,
      RelativeLayout layoutXbanner, LinearLayout llImgMsg, LinearLayout llPointScore,
      LinearLayout llSort, ImageView nocommentImg, LinearLayout nocommentLayout,
      TextView nocommentText, RelativeLayout rlXbannerIndicator, RecyclerView rvVoteList,
      LinearLayout snrLinelayout, ByRecyclerView snrRecyclerView, ScrollView svAll,
      CornerImageView titleImage, TextView tvClockInEvaluate, TextView tvClockInGameName,
      TextView tvClockInGameStatus, TextView tvClockInScoreTitle, TextView tvClockInStatusTitle,
      TextView tvClockInTag, TextView tvCollectNum, TextView tvDing, TextView tvGameName,
      TextView tvGamePF, TextView tvPinglunNum, TextView tvPlayTime, TextView tvPointGameBuy,
      TextView tvPointGameFlag, TextView tvPointGameName, TextView tvPointGameOldPrice,
      TextView tvPointGameScore, TextView tvPointScoreNum, TextView tvPublicTestNum,
      TextView tvPublicTestPoint, TextView tvQrCodeTitle, TextView tvShareImg,
      TextView tvShareImgMsg, TextView tvShareImgTitle, TextView tvShopGameAfterTicket,
      TextView tvShopGameBuy, TextView tvShopGameDiscout, TextView tvShopGameFlag,
      TextView tvShopGameName, TextView tvShopGameOldPrice, TextView tvSortName, TextView tvTag,
      TextView tvUserGrade2, TextView tvVoteEndTime, TextView tvVoteSend, TextView tvVoteTitle,
      SlideDisableFrameLayout videoFullView, ImageView videoback, ImageView videobackFull,
      WebView videowebView, View viewLine, View viewPublicTest, View viewShareImgLine,
      ImageView viewTriangle, View viewVoteLine, FrameLayout webView, ConstraintLayout webbottom,
      XBanner xbanner) {
    // Plain assignments with no null checks. Non-null fields are guaranteed only because bind
    // rejects a missing view before it gets here.
    this.rootView = rootView;
    this.articleTitle = articleTitle;
    this.barNum = barNum;
    this.baseview = baseview;
    this.checkButton = checkButton;
    this.civClockIn = civClockIn;
    this.civPointGameImg = civPointGameImg;
    this.civShopGameImg = civShopGameImg;
    this.clAll = clAll;
    this.clClockIn = clClockIn;
    this.clClockInTag = clClockInTag;
    this.clDing = clDing;
    this.clGameLabel = clGameLabel;
    this.clLabel = clLabel;
    this.clPinglun = clPinglun;
    this.clPointGame = clPointGame;
    this.clPublicTest = clPublicTest;
    this.clScoreMX = clScoreMX;
    this.clShareimgBtnlogo = clShareimgBtnlogo;
    this.clShopGame = clShopGame;
    this.clTag = clTag;
    this.clVote = clVote;
    this.comment = comment;
    this.commentNum = commentNum;
    this.dyAddtime = dyAddtime;
    this.dyAuthor = dyAuthor;
    this.dyAuthorShare = dyAuthorShare;
    this.dyColumnImage = dyColumnImage;
    this.dyColumnImageShare = dyColumnImageShare;
    this.dyDetail = dyDetail;
    this.dyDetailShare = dyDetailShare;
    this.dyTime = dyTime;
    this.dyTimeShare = dyTimeShare;
    this.dyType = dyType;
    this.edit = edit;
    this.flTopicContainer = flTopicContainer;
    this.headEdit = headEdit;
    this.headImg = headImg;
    this.imgDing = imgDing;
    this.imgPinglun = imgPinglun;
    this.indicatorNaviBlock = indicatorNaviBlock;
    this.ivClockInGameStatus = ivClockInGameStatus;
    this.ivClockInTag = ivClockInTag;
    this.ivGameImage = ivGameImage;
    this.ivLine = ivLine;
    this.ivMyimageLine = ivMyimageLine;
    this.ivMyimageStarG = ivMyimageStarG;
    this.ivMyimageStarGGamescore = ivMyimageStarGGamescore;
    this.ivMyimageStarO = ivMyimageStarO;
    this.ivMyimageStarOGamescore = ivMyimageStarOGamescore;
    this.ivPointGameLogo = ivPointGameLogo;
    this.ivPointGamePlattag = ivPointGamePlattag;
    this.ivPublicTestBg = ivPublicTestBg;
    this.ivPublicTestStart = ivPublicTestStart;
    this.ivPublicTestTitle = ivPublicTestTitle;
    this.ivQrcode = ivQrcode;
    this.ivShareImgImg = ivShareImgImg;
    this.ivShenping = ivShenping;
    this.ivShopGamePlattag = ivShopGamePlattag;
    this.lavLike = lavLike;
    this.layoutAll = layoutAll;
    this.layoutXbanner = layoutXbanner;
    this.llImgMsg = llImgMsg;
    this.llPointScore = llPointScore;
    this.llSort = llSort;
    this.nocommentImg = nocommentImg;
    this.nocommentLayout = nocommentLayout;
    this.nocommentText = nocommentText;
    this.rlXbannerIndicator = rlXbannerIndicator;
    this.rvVoteList = rvVoteList;
    this.snrLinelayout = snrLinelayout;
    this.snrRecyclerView = snrRecyclerView;
    this.svAll = svAll;
    this.titleImage = titleImage;
    this.tvClockInEvaluate = tvClockInEvaluate;
    this.tvClockInGameName = tvClockInGameName;
    this.tvClockInGameStatus = tvClockInGameStatus;
    this.tvClockInScoreTitle = tvClockInScoreTitle;
    this.tvClockInStatusTitle = tvClockInStatusTitle;
    this.tvClockInTag = tvClockInTag;
    this.tvCollectNum = tvCollectNum;
    this.tvDing = tvDing;
    this.tvGameName = tvGameName;
    this.tvGamePF = tvGamePF;
    this.tvPinglunNum = tvPinglunNum;
    this.tvPlayTime = tvPlayTime;
    this.tvPointGameBuy = tvPointGameBuy;
    this.tvPointGameFlag = tvPointGameFlag;
    this.tvPointGameName = tvPointGameName;
    this.tvPointGameOldPrice = tvPointGameOldPrice;
    this.tvPointGameScore = tvPointGameScore;
    this.tvPointScoreNum = tvPointScoreNum;
    this.tvPublicTestNum = tvPublicTestNum;
    this.tvPublicTestPoint = tvPublicTestPoint;
    this.tvQrCodeTitle = tvQrCodeTitle;
    this.tvShareImg = tvShareImg;
    this.tvShareImgMsg = tvShareImgMsg;
    this.tvShareImgTitle = tvShareImgTitle;
    this.tvShopGameAfterTicket = tvShopGameAfterTicket;
    this.tvShopGameBuy = tvShopGameBuy;
    this.tvShopGameDiscout = tvShopGameDiscout;
    this.tvShopGameFlag = tvShopGameFlag;
    this.tvShopGameName = tvShopGameName;
    this.tvShopGameOldPrice = tvShopGameOldPrice;
    this.tvSortName = tvSortName;
    this.tvTag = tvTag;
    this.tvUserGrade2 = tvUserGrade2;
    this.tvVoteEndTime = tvVoteEndTime;
    this.tvVoteSend = tvVoteSend;
    this.tvVoteTitle = tvVoteTitle;
    this.videoFullView = videoFullView;
    this.videoback = videoback;
    this.videobackFull = videobackFull;
    this.videowebView = videowebView;
    this.viewLine = viewLine;
    this.viewPublicTest = viewPublicTest;
    this.viewShareImgLine = viewShareImgLine;
    this.viewTriangle = viewTriangle;
    this.viewVoteLine = viewVoteLine;
    this.webView = webView;
    this.webbottom = webbottom;
    this.xbanner = xbanner;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout. The value is the exact view that was
   * given to bind, also reachable as clAll.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root is never attached. Without
   * a parent, LayoutInflater has nothing to build LayoutParams from, so the root's layout_
   * attributes in the XML are dropped. The caller must add getRoot() to a hierarchy itself.
   */
  public static ContentinnerfragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. The parent is optional unless attachToParent is
   * true, and any bind failure surfaces from here as the same NullPointerException.
   */
  public static ContentinnerfragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent only supplies LayoutParams for the
    // root. Attaching is done separately below, because LayoutInflater returns the parent instead
    // of the inflated view when it attaches, and bind needs the inflated RelativeLayout.
    View root = inflater.inflate(R.layout.contentinnerfragment, parent, false);
    // With attachToParent true and a null parent, the addView call throws a NullPointerException
    // before bind ever runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a required view is missing, the exception is thrown while the
    // root is already a child of parent, and it is not removed.
    return bind(root);
  }

  /**
   * Accepts any view tree, whether it came from inflate or from elsewhere, and requires every
   * listed id to be present under it. A partial tree is rejected outright instead of being bound
   * with some null fields.
   */
  public static ContentinnerfragmentBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.article_title;
      // findViewById searches rootView and all its descendants. With duplicate ids, it returns the
      // first match in its traversal, and only that view gets bound. The result is cast to the
      // declared local type, so a view of another class at this id throws ClassCastException
      // instead of reaching the missing-id message.
      TextView articleTitle = rootView.findViewById(id);
      if (articleTitle == null) {
        break missingId;
      }

      // Worked case: if article_title is found but bar_num is absent, id is left as R.id.bar_num
      // and the block breaks. The error then names bar_num, never any later id, even if several
      // later ids are missing too.
      id = R.id.bar_num;
      TextView barNum = rootView.findViewById(id);
      if (barNum == null) {
        break missingId;
      }

      id = R.id.baseview;
      FrameLayout baseview = rootView.findViewById(id);
      if (baseview == null) {
        break missingId;
      }

      id = R.id.checkButton;
      CheckBox checkButton = rootView.findViewById(id);
      if (checkButton == null) {
        break missingId;
      }

      // A custom-class lookup like this CornerImageView succeeds only if the layout declares that
      // class, or a subclass of it, at civ_clockIn. Any other class fails the implicit cast.
      id = R.id.civ_clockIn;
      CornerImageView civClockIn = rootView.findViewById(id);
      if (civClockIn == null) {
        break missingId;
      }

      id = R.id.civ_pointGame_img;
      CornerImageView civPointGameImg = rootView.findViewById(id);
      if (civPointGameImg == null) {
        break missingId;
      }

      id = R.id.civ_shopGame_img;
      CornerImageView civShopGameImg = rootView.findViewById(id);
      if (civShopGameImg == null) {
        break missingId;
      }

      // No lookup happens here: the root itself is cast. A root that is not a RelativeLayout fails
      // with ClassCastException at this point, after the first seven lookups have passed and with
      // id still holding R.id.civ_shopGame_img, which that exception does not use.
      final RelativeLayout clAll = (RelativeLayout) rootView;

      id = R.id.cl_clockIn;
      ConstraintLayout clClockIn = rootView.findViewById(id);
      if (clClockIn == null) {
        break missingId;
      }

      id = R.id.cl_clockInTag;
      ConstraintLayout clClockInTag = rootView.findViewById(id);
      if (clClockInTag == null) {
        break missingId;
      }

      id = R.id.cl_ding;
      ConstraintLayout clDing = rootView.findViewById(id);
      if (clDing == null) {
        break missingId;
      }

      id = R.id.cl_gameLabel;
      ConstraintLayout clGameLabel = rootView.findViewById(id);
      if (clGameLabel == null) {
        break missingId;
      }

      id = R.id.cl_label;
      ConstraintLayout clLabel = rootView.findViewById(id);
      if (clLabel == null) {
        break missingId;
      }

      id = R.id.cl_pinglun;
      ConstraintLayout clPinglun = rootView.findViewById(id);
      if (clPinglun == null) {
        break missingId;
      }

      id = R.id.cl_pointGame;
      ConstraintLayout clPointGame = rootView.findViewById(id);
      if (clPointGame == null) {
        break missingId;
      }

      id = R.id.cl_publicTest;
      ConstraintLayout clPublicTest = rootView.findViewById(id);
      if (clPublicTest == null) {
        break missingId;
      }

      id = R.id.cl_scoreMX;
      ConstraintLayout clScoreMX = rootView.findViewById(id);
      if (clScoreMX == null) {
        break missingId;
      }

      id = R.id.cl_shareimg_btnlogo;
      ConstraintLayout clShareimgBtnlogo = rootView.findViewById(id);
      if (clShareimgBtnlogo == null) {
        break missingId;
      }

      id = R.id.cl_shopGame;
      ConstraintLayout clShopGame = rootView.findViewById(id);
      if (clShopGame == null) {
        break missingId;
      }

      id = R.id.cl_tag;
      ConstraintLayout clTag = rootView.findViewById(id);
      if (clTag == null) {
        break missingId;
      }

      // cl_vote is fetched as a LinearLayout. If the layout declared a ConstraintLayout at this
      // id, this assignment would throw ClassCastException, not the missing-view error.
      id = R.id.cl_vote;
      LinearLayout clVote = rootView.findViewById(id);
      if (clVote == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.comment_num;
      TextView commentNum = rootView.findViewById(id);
      if (commentNum == null) {
        break missingId;
      }

      id = R.id.dy_addtime;
      TextView dyAddtime = rootView.findViewById(id);
      if (dyAddtime == null) {
        break missingId;
      }

      id = R.id.dy_author;
      TextView dyAuthor = rootView.findViewById(id);
      if (dyAuthor == null) {
        break missingId;
      }

      // Each share variant, such as dy_author_share here, is checked separately from its plain
      // counterpart. Both ids must exist, and either one missing stops the bind.
      id = R.id.dy_author_share;
      TextView dyAuthorShare = rootView.findViewById(id);
      if (dyAuthorShare == null) {
        break missingId;
      }

      id = R.id.dy_column_image;
      CornerImageView dyColumnImage = rootView.findViewById(id);
      if (dyColumnImage == null) {
        break missingId;
      }

      id = R.id.dy_column_image_share;
      CornerImageView dyColumnImageShare = rootView.findViewById(id);
      if (dyColumnImageShare == null) {
        break missingId;
      }

      id = R.id.dy_detail;
      LinearLayout dyDetail = rootView.findViewById(id);
      if (dyDetail == null) {
        break missingId;
      }

      id = R.id.dy_detail_share;
      LinearLayout dyDetailShare = rootView.findViewById(id);
      if (dyDetailShare == null) {
        break missingId;
      }

      id = R.id.dy_time;
      TextView dyTime = rootView.findViewById(id);
      if (dyTime == null) {
        break missingId;
      }

      id = R.id.dy_time_share;
      TextView dyTimeShare = rootView.findViewById(id);
      if (dyTimeShare == null) {
        break missingId;
      }

      id = R.id.dy_type;
      TextView dyType = rootView.findViewById(id);
      if (dyType == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.fl_topicContainer;
      FlowLayout flTopicContainer = rootView.findViewById(id);
      if (flTopicContainer == null) {
        break missingId;
      }

      id = R.id.head_edit;
      TextView headEdit = rootView.findViewById(id);
      if (headEdit == null) {
        break missingId;
      }

      id = R.id.head_img;
      CornerImageView headImg = rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.img_ding;
      ImageView imgDing = rootView.findViewById(id);
      if (imgDing == null) {
        break missingId;
      }

      id = R.id.img_pinglun;
      ImageView imgPinglun = rootView.findViewById(id);
      if (imgPinglun == null) {
        break missingId;
      }

      // IndicatorView is a library type, so the layout must declare that class at
      // indicator_navi_block for the implicit cast to pass.
      id = R.id.indicator_navi_block;
      IndicatorView indicatorNaviBlock = rootView.findViewById(id);
      if (indicatorNaviBlock == null) {
        break missingId;
      }

      id = R.id.iv_clockIn_gameStatus;
      ImageView ivClockInGameStatus = rootView.findViewById(id);
      if (ivClockInGameStatus == null) {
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

      id = R.id.iv_line;
      ImageView ivLine = rootView.findViewById(id);
      if (ivLine == null) {
        break missingId;
      }

      // iv_myimage_line is read as a FrameLayout. The ImageView type that the neighbouring iv_ ids
      // use would not match it.
      id = R.id.iv_myimage_line;
      FrameLayout ivMyimageLine = rootView.findViewById(id);
      if (ivMyimageLine == null) {
        break missingId;
      }

      id = R.id.iv_myimage_star_g;
      ImageView ivMyimageStarG = rootView.findViewById(id);
      if (ivMyimageStarG == null) {
        break missingId;
      }

      id = R.id.iv_myimage_star_g_gamescore;
      ImageView ivMyimageStarGGamescore = rootView.findViewById(id);
      if (ivMyimageStarGGamescore == null) {
        break missingId;
      }

      id = R.id.iv_myimage_star_o;
      ImageView ivMyimageStarO = rootView.findViewById(id);
      if (ivMyimageStarO == null) {
        break missingId;
      }

      id = R.id.iv_myimage_star_o_gamescore;
      ImageView ivMyimageStarOGamescore = rootView.findViewById(id);
      if (ivMyimageStarOGamescore == null) {
        break missingId;
      }

      id = R.id.iv_pointGame_logo;
      ImageView ivPointGameLogo = rootView.findViewById(id);
      if (ivPointGameLogo == null) {
        break missingId;
      }

      id = R.id.iv_pointGame_plattag;
      ImageView ivPointGamePlattag = rootView.findViewById(id);
      if (ivPointGamePlattag == null) {
        break missingId;
      }

      id = R.id.iv_publicTestBg;
      ImageView ivPublicTestBg = rootView.findViewById(id);
      if (ivPublicTestBg == null) {
        break missingId;
      }

      id = R.id.iv_publicTestStart;
      ImageView ivPublicTestStart = rootView.findViewById(id);
      if (ivPublicTestStart == null) {
        break missingId;
      }

      id = R.id.iv_publicTestTitle;
      ImageView ivPublicTestTitle = rootView.findViewById(id);
      if (ivPublicTestTitle == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = rootView.findViewById(id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.iv_shareImg_img;
      ImageView ivShareImgImg = rootView.findViewById(id);
      if (ivShareImgImg == null) {
        break missingId;
      }

      id = R.id.iv_shenping;
      ImageView ivShenping = rootView.findViewById(id);
      if (ivShenping == null) {
        break missingId;
      }

      id = R.id.iv_shopGame_plattag;
      ImageView ivShopGamePlattag = rootView.findViewById(id);
      if (ivShopGamePlattag == null) {
        break missingId;
      }

      id = R.id.lav_like;
      LikeAnimationView lavLike = rootView.findViewById(id);
      if (lavLike == null) {
        break missingId;
      }

      // layout_all must be a HeightNestedRecyclerView or a subclass of it. A plain RecyclerView at
      // this id fails the cast.
      id = R.id.layout_all;
      HeightNestedRecyclerView layoutAll = rootView.findViewById(id);
      if (layoutAll == null) {
        break missingId;
      }

      id = R.id.layout_xbanner;
      RelativeLayout layoutXbanner = rootView.findViewById(id);
      if (layoutXbanner == null) {
        break missingId;
      }

      id = R.id.ll_imgMsg;
      LinearLayout llImgMsg = rootView.findViewById(id);
      if (llImgMsg == null) {
        break missingId;
      }

      id = R.id.ll_pointScore;
      LinearLayout llPointScore = rootView.findViewById(id);
      if (llPointScore == null) {
        break missingId;
      }

      id = R.id.ll_sort;
      LinearLayout llSort = rootView.findViewById(id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.nocomment_img;
      ImageView nocommentImg = rootView.findViewById(id);
      if (nocommentImg == null) {
        break missingId;
      }

      id = R.id.nocomment_layout;
      LinearLayout nocommentLayout = rootView.findViewById(id);
      if (nocommentLayout == null) {
        break missingId;
      }

      id = R.id.nocomment_text;
      TextView nocommentText = rootView.findViewById(id);
      if (nocommentText == null) {
        break missingId;
      }

      id = R.id.rl_xbanner_indicator;
      RelativeLayout rlXbannerIndicator = rootView.findViewById(id);
      if (rlXbannerIndicator == null) {
        break missingId;
      }

      id = R.id.rv_voteList;
      RecyclerView rvVoteList = rootView.findViewById(id);
      if (rvVoteList == null) {
        break missingId;
      }

      id = R.id.snr_linelayout;
      LinearLayout snrLinelayout = rootView.findViewById(id);
      if (snrLinelayout == null) {
        break missingId;
      }

      // snr_recycler_view must be a ByRecyclerView, whereas rv_voteList above only needs to be a
      // RecyclerView.
      id = R.id.snr_recycler_view;
      ByRecyclerView snrRecyclerView = rootView.findViewById(id);
      if (snrRecyclerView == null) {
        break missingId;
      }

      id = R.id.sv_all;
      ScrollView svAll = rootView.findViewById(id);
      if (svAll == null) {
        break missingId;
      }

      id = R.id.title_image;
      CornerImageView titleImage = rootView.findViewById(id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.tv_clockIn_evaluate;
      TextView tvClockInEvaluate = rootView.findViewById(id);
      if (tvClockInEvaluate == null) {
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

      id = R.id.tv_clockIn_scoreTitle;
      TextView tvClockInScoreTitle = rootView.findViewById(id);
      if (tvClockInScoreTitle == null) {
        break missingId;
      }

      id = R.id.tv_clockIn_statusTitle;
      TextView tvClockInStatusTitle = rootView.findViewById(id);
      if (tvClockInStatusTitle == null) {
        break missingId;
      }

      id = R.id.tv_clockInTag;
      TextView tvClockInTag = rootView.findViewById(id);
      if (tvClockInTag == null) {
        break missingId;
      }

      id = R.id.tv_collectNum;
      TextView tvCollectNum = rootView.findViewById(id);
      if (tvCollectNum == null) {
        break missingId;
      }

      id = R.id.tv_ding;
      TextView tvDing = rootView.findViewById(id);
      if (tvDing == null) {
        break missingId;
      }

      id = R.id.tv_gameName;
      TextView tvGameName = rootView.findViewById(id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_gamePF;
      TextView tvGamePF = rootView.findViewById(id);
      if (tvGamePF == null) {
        break missingId;
      }

      id = R.id.tv_pinglunNum;
      TextView tvPinglunNum = rootView.findViewById(id);
      if (tvPinglunNum == null) {
        break missingId;
      }

      id = R.id.tv_playTime;
      TextView tvPlayTime = rootView.findViewById(id);
      if (tvPlayTime == null) {
        break missingId;
      }

      id = R.id.tv_pointGame_buy;
      TextView tvPointGameBuy = rootView.findViewById(id);
      if (tvPointGameBuy == null) {
        break missingId;
      }

      id = R.id.tv_pointGame_flag;
      TextView tvPointGameFlag = rootView.findViewById(id);
      if (tvPointGameFlag == null) {
        break missingId;
      }

      id = R.id.tv_pointGame_name;
      TextView tvPointGameName = rootView.findViewById(id);
      if (tvPointGameName == null) {
        break missingId;
      }

      id = R.id.tv_pointGame_oldPrice;
      TextView tvPointGameOldPrice = rootView.findViewById(id);
      if (tvPointGameOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_pointGame_score;
      TextView tvPointGameScore = rootView.findViewById(id);
      if (tvPointGameScore == null) {
        break missingId;
      }

      id = R.id.tv_pointScoreNum;
      TextView tvPointScoreNum = rootView.findViewById(id);
      if (tvPointScoreNum == null) {
        break missingId;
      }

      id = R.id.tv_publicTestNum;
      TextView tvPublicTestNum = rootView.findViewById(id);
      if (tvPublicTestNum == null) {
        break missingId;
      }

      id = R.id.tv_publicTestPoint;
      TextView tvPublicTestPoint = rootView.findViewById(id);
      if (tvPublicTestPoint == null) {
        break missingId;
      }

      id = R.id.tv_qrCodeTitle;
      TextView tvQrCodeTitle = rootView.findViewById(id);
      if (tvQrCodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_shareImg;
      TextView tvShareImg = rootView.findViewById(id);
      if (tvShareImg == null) {
        break missingId;
      }

      id = R.id.tv_shareImg_msg;
      TextView tvShareImgMsg = rootView.findViewById(id);
      if (tvShareImgMsg == null) {
        break missingId;
      }

      id = R.id.tv_shareImg_title;
      TextView tvShareImgTitle = rootView.findViewById(id);
      if (tvShareImgTitle == null) {
        break missingId;
      }

      id = R.id.tv_shopGame_afterTicket;
      TextView tvShopGameAfterTicket = rootView.findViewById(id);
      if (tvShopGameAfterTicket == null) {
        break missingId;
      }

      id = R.id.tv_shopGame_buy;
      TextView tvShopGameBuy = rootView.findViewById(id);
      if (tvShopGameBuy == null) {
        break missingId;
      }

      id = R.id.tv_shopGame_discout;
      TextView tvShopGameDiscout = rootView.findViewById(id);
      if (tvShopGameDiscout == null) {
        break missingId;
      }

      id = R.id.tv_shopGame_flag;
      TextView tvShopGameFlag = rootView.findViewById(id);
      if (tvShopGameFlag == null) {
        break missingId;
      }

      id = R.id.tv_shopGame_name;
      TextView tvShopGameName = rootView.findViewById(id);
      if (tvShopGameName == null) {
        break missingId;
      }

      id = R.id.tv_shopGame_oldPrice;
      TextView tvShopGameOldPrice = rootView.findViewById(id);
      if (tvShopGameOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_sortName;
      TextView tvSortName = rootView.findViewById(id);
      if (tvSortName == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_userGrade2;
      TextView tvUserGrade2 = rootView.findViewById(id);
      if (tvUserGrade2 == null) {
        break missingId;
      }

      id = R.id.tv_voteEndTime;
      TextView tvVoteEndTime = rootView.findViewById(id);
      if (tvVoteEndTime == null) {
        break missingId;
      }

      id = R.id.tv_voteSend;
      TextView tvVoteSend = rootView.findViewById(id);
      if (tvVoteSend == null) {
        break missingId;
      }

      id = R.id.tv_voteTitle;
      TextView tvVoteTitle = rootView.findViewById(id);
      if (tvVoteTitle == null) {
        break missingId;
      }

      id = R.id.video_fullView;
      SlideDisableFrameLayout videoFullView = rootView.findViewById(id);
      if (videoFullView == null) {
        break missingId;
      }

      id = R.id.videoback;
      ImageView videoback = rootView.findViewById(id);
      if (videoback == null) {
        break missingId;
      }

      id = R.id.videoback_full;
      ImageView videobackFull = rootView.findViewById(id);
      if (videobackFull == null) {
        break missingId;
      }

      // video webView is fetched as a WebView. The later webView id is fetched as a FrameLayout,
      // so the two ids cannot be swapped in the layout.
      id = R.id.videowebView;
      WebView videowebView = rootView.findViewById(id);
      if (videowebView == null) {
        break missingId;
      }

      // A View local accepts a view of any class at this id. For view_line, and likewise
      // view_publicTest, view_shareImgLine and view_voteLine, only a missing view can fail the
      // lookup.
      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_publicTest;
      View viewPublicTest = rootView.findViewById(id);
      if (viewPublicTest == null) {
        break missingId;
      }

      id = R.id.view_shareImgLine;
      View viewShareImgLine = rootView.findViewById(id);
      if (viewShareImgLine == null) {
        break missingId;
      }

      // view_triangle must be an ImageView, stricter than the plain View type used for the other
      // view_ ids.
      id = R.id.view_triangle;
      ImageView viewTriangle = rootView.findViewById(id);
      if (viewTriangle == null) {
        break missingId;
      }

      id = R.id.view_voteLine;
      View viewVoteLine = rootView.findViewById(id);
      if (viewVoteLine == null) {
        break missingId;
      }

      id = R.id.webView;
      FrameLayout webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webbottom;
      ConstraintLayout webbottom = rootView.findViewById(id);
      if (webbottom == null) {
        break missingId;
      }

      // xbanner is the last id checked. Getting past this check means every required view was
      // found with a compatible class.
      id = R.id.xbanner;
      XBanner xbanner = rootView.findViewById(id);
      if (xbanner == null) {
        break missingId;
      }

      // Reached only after every check has passed. The root is cast to RelativeLayout a second
      // time, and the arguments follow the constructor's parameter list one for one. Adding or
      // removing a view therefore means editing the field, the parameter, the assignment, the
      // lookup and this call together.
      return new ContentinnerfragmentBinding((RelativeLayout) rootView, articleTitle, barNum,
          baseview, checkButton, civClockIn, civPointGameImg, civShopGameImg, clAll, clClockIn,
          clClockInTag, clDing, clGameLabel, clLabel, clPinglun, clPointGame, clPublicTest,
          clScoreMX, clShareimgBtnlogo, clShopGame, clTag, clVote, comment, commentNum, dyAddtime,
          dyAuthor, dyAuthorShare, dyColumnImage, dyColumnImageShare, dyDetail, dyDetailShare,
          dyTime, dyTimeShare, dyType, edit, flTopicContainer, headEdit, headImg, imgDing, imgPinglun,
          indicatorNaviBlock, ivClockInGameStatus, ivClockInTag, ivGameImage, ivLine, ivMyimageLine,
          ivMyimageStarG, ivMyimageStarGGamescore, ivMyimageStarO, ivMyimageStarOGamescore,
          ivPointGameLogo, ivPointGamePlattag, ivPublicTestBg, ivPublicTestStart, ivPublicTestTitle,
          ivQrcode, ivShareImgImg, ivShenping, ivShopGamePlattag, lavLike, layoutAll, layoutXbanner,
          llImgMsg, llPointScore, llSort, nocommentImg, nocommentLayout, nocommentText,
          rlXbannerIndicator, rvVoteList, snrLinelayout, snrRecyclerView, svAll, titleImage,
          tvClockInEvaluate, tvClockInGameName, tvClockInGameStatus, tvClockInScoreTitle,
          tvClockInStatusTitle, tvClockInTag, tvCollectNum, tvDing, tvGameName, tvGamePF, tvPinglunNum,
          tvPlayTime, tvPointGameBuy, tvPointGameFlag, tvPointGameName, tvPointGameOldPrice,
          tvPointGameScore, tvPointScoreNum, tvPublicTestNum, tvPublicTestPoint, tvQrCodeTitle,
          tvShareImg, tvShareImgMsg, tvShareImgTitle, tvShopGameAfterTicket, tvShopGameBuy,
          tvShopGameDiscout, tvShopGameFlag, tvShopGameName, tvShopGameOldPrice, tvSortName, tvTag,
          tvUserGrade2, tvVoteEndTime, tvVoteSend, tvVoteTitle, videoFullView, videoback,
          videobackFull, videowebView, viewLine, viewPublicTest, viewShareImgLine, viewTriangle,
          viewVoteLine, webView, webbottom, xbanner);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName turns the
    // numeric id into a package-qualified name of the form package:id/entry. With bar_num missing,
    // the message ends in id/bar_num.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and of either inflate overload are not forced to
    // catch it. No binding object is produced for a tree that fails any check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
