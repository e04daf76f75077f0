/*
 * Holds typed references to the 79 views of the activity_steampersonalinfo layout, so callers can
 * reach them without doing their own lookups. The inflate overloads expand the layout, optionally
 * add its root to a parent, and pass that root to bind. bind looks up each view by id under the
 * root and calls the private constructor only after every lookup succeeds; the constructor stores
 * the views in final public fields. If any id finds nothing, bind throws a NullPointerException
 * naming that id and builds no binding, so every field of a returned instance refers to a real
 * view. getRoot returns the RelativeLayout that bind was given.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.CornerImageView;

/**
 * A view binding class for the layout file {@code activity_steampersonalinfo.xml}.
 */
@SuppressWarnings("all")
public final class ActivitySteampersonalinfoBinding implements ViewBinding {
  /**
   * Holds the view handed to bind, cast to RelativeLayout. It is not looked up by id, so it is the
   * one field that bind never null-checks, and getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under R.id.chart_price. Field names follow the ids with underscores dropped and the next
   * letter capitalised, so chart_price becomes chartPrice.
   */
  @NonNull
  public final LineChart chartPrice;

  /**
   * A BarChart, unlike chartPrice, which is a LineChart. Both come from the
   * com.github.mikephil.charting library, and nothing in this class gives either chart data or
   * styling.
   */
  @NonNull
  public final BarChart chartTime;

  /**
   * All thirteen cl fields are ConstraintLayout. Like every field here they are final and set
   * once, so a binding cannot be pointed at a new hierarchy; call bind again on the new root
   * instead.
   */
  @NonNull
  public final ConstraintLayout clAccount;

  @NonNull
  public final ConstraintLayout clAchieve;

  @NonNull
  public final ConstraintLayout clFriends;

  @NonNull
  public final ConstraintLayout clGameMsg;

  @NonNull
  public final ConstraintLayout clGameNum;

  /**
   * Bound to R.id.cl_gameNum_innear. Both underscores drop out, which gives clGameNumInnear; the
   * id's spelling is otherwise kept as it stands.
   */
  @NonNull
  public final ConstraintLayout clGameNumInnear;

  @NonNull
  public final ConstraintLayout clMyAchieveAll;

  @NonNull
  public final ConstraintLayout clMyGames;

  @NonNull
  public final ConstraintLayout clMyWishs;

  @NonNull
  public final ConstraintLayout clTime;

  @NonNull
  public final ConstraintLayout clTimeInnear;

  @NonNull
  public final ConstraintLayout clValue;

  @NonNull
  public final ConstraintLayout clValueInnear;

  @NonNull
  public final FrameLayout frameImg;

  @NonNull
  public final ImageView imageBg;

  @NonNull
  public final ImageView imageSetting;

  /**
   * CornerImageView is a class of this app. bind assigns the view at R.id.imageView to this type,
   * so the layout must hold that class or a subclass there, or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final CornerImageView imageView;

  @NonNull
  public final CornerImageView imageView2;

  @NonNull
  public final ImageView imgFrame;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivLeft2;

  @NonNull
  public final ImageView ivRefresh;

  /**
   * Declared as a TextView despite the iv prefix, because bind reads R.id.iv_threepoint into a
   * TextView. Treat it as text, and keep the widget at that id a TextView.
   */
  @NonNull
  public final TextView ivThreepoint;

  @NonNull
  public final ImageView ivThreepoint2;

  @NonNull
  public final LinearLayout layoutCollect;

  @NonNull
  public final RelativeLayout layoutMsg;

  @NonNull
  public final RelativeLayout layoutSetting;

  @NonNull
  public final LinearLayout layoutUsername;

  /**
   * Container from the ConsecutiveScrollerLayout library, found under R.id.line_scroll. The
   * binding only stores it and changes none of its behaviour.
   */
  @NonNull
  public final ConsecutiveScrollerLayout lineScroll;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout lyTitle;

  @NonNull
  public final ImageView nocommentImg;

  @NonNull
  public final TextView nocommentText;

  /**
   * rvAcieve through rvSteamFriends are all RecyclerViews. Nothing in this class gives them a
   * layout manager or adapter, so callers must supply both before any rows appear.
   */
  @NonNull
  public final RecyclerView rvAcieve;

  @NonNull
  public final RecyclerView rvMxFriends;

  @NonNull
  public final RecyclerView rvMyGame;

  @NonNull
  public final RecyclerView rvMyWishs;

  @NonNull
  public final RecyclerView rvSteamFriends;

  @NonNull
  public final LinearLayout scanScan;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvFriendsMore;

  @NonNull
  public final TextView tvFriendsSymbol;

  @NonNull
  public final TextView tvGameAll;

  @NonNull
  public final TextView tvGameMore;

  @NonNull
  public final TextView tvGameMoreSymbol;

  @NonNull
  public final TextView tvGameMsg;

  @NonNull
  public final TextView tvGameNum;

  @NonNull
  public final TextView tvGameNumTitle;

  @NonNull
  public final TextView tvGamePrice;

  @NonNull
  public final TextView tvGameTime;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvMxTitle;

  @NonNull
  public final TextView tvMyAchieve;

  @NonNull
  public final TextView tvMyFriends;

  @NonNull
  public final TextView tvMyGameTitle;

  @NonNull
  public final TextView tvMyWishs;

  @NonNull
  public final TextView tvMyWishsMore;

  @NonNull
  public final TextView tvMyWishsNum;

  @NonNull
  public final TextView tvMyWishsSymbol;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvSteamTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeSymbol;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvValueSymbol;

  @NonNull
  public final TextView tvValueTitle;

  @NonNull
  public final ImageView userImg;

  @NonNull
  public final RelativeLayout userImginfo;

  /**
   * userName is a RelativeLayout at R.id.user_name, while username is a TextView at R.id.username.
   * The two names differ only in case and an underscore, but the types differ, so using the wrong
   * one fails to compile wherever a TextView method is called.
   */
  @NonNull
  public final RelativeLayout userName;

  @NonNull
  public final ImageView userTaskIcon;

  @NonNull
  public final TextView userTaskMsg;

  @NonNull
  public final TextView username;

  /**
   * viewLine, viewLine1 and viewLine2 are plain View, so any widget class at their ids matches,
   * and only a missing view can make their lookup fail.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has succeeded. Many parameters share a type, so swapping two of them in the call at the
   * end of bind, for example tvTime and tvTimeSymbol, still compiles but binds each field to the
   * other view. The argument order in that call must match this parameter list exactly.
   */
  private ActivitySteampersonalinfoBinding(@NonNull RelativeLayout rootView,
      @NonNull LineChart chartPrice, @NonNull BarChart chartTime,
      @NonNull ConstraintLayout clAccount, @NonNull ConstraintLayout clAchieve,
      @NonNull ConstraintLayout clFriends, @NonNull ConstraintLayout clGameMsg,
      @NonNull ConstraintLayout clGameNum, @NonNull ConstraintLayout clGameNumInnear,
      @NonNull ConstraintLayout clMyAchieveAll, @NonNull ConstraintLayout clMyGames,
      @NonNull ConstraintLayout clMyWishs, @NonNull ConstraintLayout clTime,
      @NonNull ConstraintLayout clTimeInnear, @NonNull ConstraintLayout clValue,
      @NonNull ConstraintLayout clValueInnear, @NonNull FrameLayout frameImg,
      @NonNull ImageView imageBg, @NonNull ImageView imageSetting,
      @NonNull CornerImageView imageView, @NonNull CornerImageView imageView2,
      @NonNull ImageView imgFrame, @NonNull ImageView ivLeft, @NonNull ImageView ivLeft2,
      @NonNull ImageView ivRefresh, @NonNull TextView ivThreepoint,
      @NonNull ImageView ivThreepoint2, @NonNull LinearLayout layoutCollect,
      @NonNull RelativeLayout layoutMsg, @NonNull RelativeLayout layoutSetting,
      @NonNull LinearLayout layoutUsername, @NonNull ConsecutiveScrollerLayout lineScroll,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout lyTitle,
      @NonNull ImageView nocommentImg, @NonNull TextView nocommentText,
      @NonNull RecyclerView rvAcieve, @NonNull RecyclerView rvMxFriends,
      @NonNull RecyclerView rvMyGame, @NonNull RecyclerView rvMyWishs,
      @NonNull RecyclerView rvSteamFriends, @NonNull LinearLayout scanScan,
      @NonNull ImageView setting, @NonNull TextView time, @NonNull TextView tvFriendsMore,
      @NonNull TextView tvFriendsSymbol, @NonNull TextView tvGameAll,
      @NonNull TextView tvGameMore, @NonNull TextView tvGameMoreSymbol,
      @NonNull TextView tvGameMsg, @NonNull TextView tvGameNum,
      @NonNull TextView tvGameNumTitle, @NonNull TextView tvGamePrice,
      @NonNull TextView tvGameTime, @NonNull TextView tvGrade, @NonNull TextView tvMxTitle,
      @NonNull TextView tvMyAchieve, @NonNull TextView tvMyFriends,
      @NonNull TextView tvMyGameTitle, @NonNull TextView tvMyWishs,
      @NonNull TextView tvMyWishsMore, @NonNull TextView tvMyWishsNum,
      @NonNull TextView tvMyWishsSymbol, @NonNull TextView tvOnline,
      @NonNull TextView tvSteamTitle, @NonNull TextView tvTime, @NonNull TextView tvTimeSymbol,
      @NonNull TextView tvTimeTitle, @NonNull TextView tvValue, @NonNull TextView tvValueSymbol,
      @NonNull TextView tvValueTitle, @NonNull ImageView userImg,
      @NonNull RelativeLayout userImginfo, @NonNull RelativeLayout userName,
      @NonNull ImageView userTaskIcon, @NonNull TextView userTaskMsg,
      @NonNull TextView username, @NonNull View viewLine, @NonNull View viewLine1,
      @NonNull View viewLine2) {
    // Plain stores with no checks. The @NonNull promises on the fields rest on bind having
    // rejected every null before this constructor runs.
    this.rootView = rootView;
    this.chartPrice = chartPrice;
    this.chartTime = chartTime;
    this.clAccount = clAccount;
    this.clAchieve = clAchieve;
    this.clFriends = clFriends;
    this.clGameMsg = clGameMsg;
    this.clGameNum = clGameNum;
    this.clGameNumInnear = clGameNumInnear;
    this.clMyAchieveAll = clMyAchieveAll;
    this.clMyGames = clMyGames;
    this.clMyWishs = clMyWishs;
    this.clTime = clTime;
    this.clTimeInnear = clTimeInnear;
    this.clValue = clValue;
    this.clValueInnear = clValueInnear;
    this.frameImg = frameImg;
    this.imageBg = imageBg;
    this.imageSetting = imageSetting;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imgFrame = imgFrame;
    this.ivLeft = ivLeft;
    this.ivLeft2 = ivLeft2;
    this.ivRefresh = ivRefresh;
    this.ivThreepoint = ivThreepoint;
    this.ivThreepoint2 = ivThreepoint2;
    this.layoutCollect = layoutCollect;
    this.layoutMsg = layoutMsg;
    this.layoutSetting = layoutSetting;
    this.layoutUsername = layoutUsername;
    this.lineScroll = lineScroll;
    this.llEmpty = llEmpty;
    this.lyTitle = lyTitle;
    this.nocommentImg = nocommentImg;
    this.nocommentText = nocommentText;
    this.rvAcieve = rvAcieve;
    this.rvMxFriends = rvMxFriends;
    this.rvMyGame = rvMyGame;
    this.rvMyWishs = rvMyWishs;
    this.rvSteamFriends = rvSteamFriends;
    this.scanScan = scanScan;
    this.setting = setting;
    this.time = time;
    this.tvFriendsMore = tvFriendsMore;
    this.tvFriendsSymbol = tvFriendsSymbol;
    this.tvGameAll = tvGameAll;
    this.tvGameMore = tvGameMore;
    this.tvGameMoreSymbol = tvGameMoreSymbol;
    this.tvGameMsg = tvGameMsg;
    this.tvGameNum = tvGameNum;
    this.tvGameNumTitle = tvGameNumTitle;
    this.tvGamePrice = tvGamePrice;
    this.tvGameTime = tvGameTime;
    this.tvGrade = tvGrade;
    this.tvMxTitle = tvMxTitle;
    this.tvMyAchieve = tvMyAchieve;
    this.tvMyFriends = tvMyFriends;
    this.tvMyGameTitle = tvMyGameTitle;
    this.tvMyWishs = tvMyWishs;
    this.tvMyWishsMore = tvMyWishsMore;
    this.tvMyWishsNum = tvMyWishsNum;
    this.tvMyWishsSymbol = tvMyWishsSymbol;
    this.tvOnline = tvOnline;
    this.tvSteamTitle = tvSteamTitle;
    this.tvTime = tvTime;
    this.tvTimeSymbol = tvTimeSymbol;
    this.tvTimeTitle = tvTimeTitle;
    this.tvValue = tvValue;
    this.tvValueSymbol = tvValueSymbol;
    this.tvValueTitle = tvValueTitle;
    this.userImg = userImg;
    this.userImginfo = userImginfo;
    this.userName = userName;
    this.userTaskIcon = userTaskIcon;
    this.userTaskMsg = userTaskMsg;
    this.username = username;
    this.viewLine = viewLine;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout, the type that bind cast the
   * root to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. With a null parent the inflater has
   * nothing to build layout params from, so layout_ attributes on the layout's root element are
   * not applied until the caller adds the root to a container.
   */
  @NonNull
  public static ActivitySteampersonalinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent needs a non-null parent. parent.addView is called without a
   * guard, so a null parent then throws NullPointerException after the layout has already been
   * inflated. With a parent and false, the parent only supplies layout params and the root stays
   * detached.
   */
  @NonNull
  public static ActivitySteampersonalinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true. Inflating with
    // attach true would make the inflater return the parent rather than the layout's own root, and
    // bind needs the RelativeLayout root. A non-null parent still lets the inflater apply the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_steampersonalinfo, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind then throws for a missing view, the root
      // stays inside the parent.
      parent.addView(root);
    }
    // bind may throw NullPointerException here. Neither inflate overload catches it, so it reaches
    // the caller.
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere, provided it is a RelativeLayout that contains all 79
   * ids. findViewById searches only rootView and its descendants, and if an id occurs more than
   * once, whichever view findViewById returns is the one bound.
   */
  @NonNull
  public static ActivitySteampersonalinfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labelled block ends in a return, so control reaches the code after it only through a
    // break. Lookups run in a fixed order and stop at the first miss. If chart_price exists but
    // chart_time does not, the break at the second check leaves id equal to R.id.chart_time, later
    // views are never looked up, and only that view is reported even when several are absent.
    missingId: {
      id = R.id.chart_price;
      // findViewById is generic, so the result is cast to the variable's type on assignment. A
      // view of the wrong class at this id throws ClassCastException here, instead of breaking to
      // the missing-view report.
      LineChart chartPrice = rootView.findViewById(id);
      if (chartPrice == null) {
        break missingId;
      }

      id = R.id.chart_time;
      BarChart chartTime = rootView.findViewById(id);
      if (chartTime == null) {
        break missingId;
      }

      id = R.id.cl_account;
      ConstraintLayout clAccount = rootView.findViewById(id);
      if (clAccount == null) {
        break missingId;
      }

      id = R.id.cl_achieve;
      ConstraintLayout clAchieve = rootView.findViewById(id);
      if (clAchieve == null) {
        break missingId;
      }

      id = R.id.cl_friends;
      ConstraintLayout clFriends = rootView.findViewById(id);
      if (clFriends == null) {
        break missingId;
      }

      id = R.id.cl_gameMsg;
      ConstraintLayout clGameMsg = rootView.findViewById(id);
      if (clGameMsg == null) {
        break missingId;
      }

      id = R.id.cl_gameNum;
      ConstraintLayout clGameNum = rootView.findViewById(id);
      if (clGameNum == null) {
        break missingId;
      }

      id = R.id.cl_gameNum_innear;
      ConstraintLayout clGameNumInnear = rootView.findViewById(id);
      if (clGameNumInnear == null) {
        break missingId;
      }

      id = R.id.cl_myAchieveAll;
      ConstraintLayout clMyAchieveAll = rootView.findViewById(id);
      if (clMyAchieveAll == null) {
        break missingId;
      }

      id = R.id.cl_myGames;
      ConstraintLayout clMyGames = rootView.findViewById(id);
      if (clMyGames == null) {
        break missingId;
      }

      id = R.id.cl_myWishs;
      ConstraintLayout clMyWishs = rootView.findViewById(id);
      if (clMyWishs == null) {
        break missingId;
      }

      id = R.id.cl_time;
      ConstraintLayout clTime = rootView.findViewById(id);
      if (clTime == null) {
        break missingId;
      }

      id = R.id.cl_time_innear;
      ConstraintLayout clTimeInnear = rootView.findViewById(id);
      if (clTimeInnear == null) {
        break missingId;
      }

      id = R.id.cl_value;
      ConstraintLayout clValue = rootView.findViewById(id);
      if (clValue == null) {
        break missingId;
      }

      id = R.id.cl_value_innear;
      ConstraintLayout clValueInnear = rootView.findViewById(id);
      if (clValueInnear == null) {
        break missingId;
      }

      id = R.id.frame_img;
      FrameLayout frameImg = rootView.findViewById(id);
      if (frameImg == null) {
        break missingId;
      }

      id = R.id.image_bg;
      ImageView imageBg = rootView.findViewById(id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.image_setting;
      ImageView imageSetting = rootView.findViewById(id);
      if (imageSetting == null) {
        break missingId;
      }

      // The ids imageView and imageView2 have no underscores, so their fields keep the id spelling
      // unchanged.
      id = R.id.imageView;
      CornerImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      CornerImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.img_frame;
      ImageView imgFrame = rootView.findViewById(id);
      if (imgFrame == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_left2;
      ImageView ivLeft2 = rootView.findViewById(id);
      if (ivLeft2 == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      // A TextView is expected at iv_threepoint, while iv_threepoint2 below expects an ImageView.
      // Each assignment checks its own type, so changing one widget's class in the layout does not
      // affect the other.
      id = R.id.iv_threepoint;
      TextView ivThreepoint = rootView.findViewById(id);
      if (ivThreepoint == null) {
        break missingId;
      }

      id = R.id.iv_threepoint2;
      ImageView ivThreepoint2 = rootView.findViewById(id);
      if (ivThreepoint2 == null) {
        break missingId;
      }

      id = R.id.layout_collect;
      LinearLayout layoutCollect = rootView.findViewById(id);
      if (layoutCollect == null) {
        break missingId;
      }

      id = R.id.layout_msg;
      RelativeLayout layoutMsg = rootView.findViewById(id);
      if (layoutMsg == null) {
        break missingId;
      }

      id = R.id.layout_setting;
      RelativeLayout layoutSetting = rootView.findViewById(id);
      if (layoutSetting == null) {
        break missingId;
      }

      id = R.id.layout_username;
      LinearLayout layoutUsername = rootView.findViewById(id);
      if (layoutUsername == null) {
        break missingId;
      }

      id = R.id.line_scroll;
      ConsecutiveScrollerLayout lineScroll = rootView.findViewById(id);
      if (lineScroll == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ly_title;
      LinearLayout lyTitle = rootView.findViewById(id);
      if (lyTitle == null) {
        break missingId;
      }

      id = R.id.nocomment_img;
      ImageView nocommentImg = rootView.findViewById(id);
      if (nocommentImg == null) {
        break missingId;
      }

      id = R.id.nocomment_text;
      TextView nocommentText = rootView.findViewById(id);
      if (nocommentText == null) {
        break missingId;
      }

      id = R.id.rv_acieve;
      RecyclerView rvAcieve = rootView.findViewById(id);
      if (rvAcieve == null) {
        break missingId;
      }

      id = R.id.rv_mxFriends;
      RecyclerView rvMxFriends = rootView.findViewById(id);
      if (rvMxFriends == null) {
        break missingId;
      }

      id = R.id.rv_myGame;
      RecyclerView rvMyGame = rootView.findViewById(id);
      if (rvMyGame == null) {
        break missingId;
      }

      id = R.id.rv_myWishs;
      RecyclerView rvMyWishs = rootView.findViewById(id);
      if (rvMyWishs == null) {
        break missingId;
      }

      id = R.id.rv_steamFriends;
      RecyclerView rvSteamFriends = rootView.findViewById(id);
      if (rvSteamFriends == null) {
        break missingId;
      }

      id = R.id.scan_scan;
      LinearLayout scanScan = rootView.findViewById(id);
      if (scanScan == null) {
        break missingId;
      }

      // R.id.setting, R.id.image_setting and R.id.layout_setting are three separate ids, bound to
      // setting, imageSetting and layoutSetting.
      id = R.id.setting;
      ImageView setting = rootView.findViewById(id);
      if (setting == null) {
        break missingId;
      }

      // R.id.time here and R.id.tv_time further down name two separate views, and both must be
      // present for bind to succeed.
      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_friendsMore;
      TextView tvFriendsMore = rootView.findViewById(id);
      if (tvFriendsMore == null) {
        break missingId;
      }

      id = R.id.tv_friendsSymbol;
      TextView tvFriendsSymbol = rootView.findViewById(id);
      if (tvFriendsSymbol == null) {
        break missingId;
      }

      id = R.id.tv_gameAll;
      TextView tvGameAll = rootView.findViewById(id);
      if (tvGameAll == null) {
        break missingId;
      }

      id = R.id.tv_gameMore;
      TextView tvGameMore = rootView.findViewById(id);
      if (tvGameMore == null) {
        break missingId;
      }

      id = R.id.tv_gameMoreSymbol;
      TextView tvGameMoreSymbol = rootView.findViewById(id);
      if (tvGameMoreSymbol == null) {
        break missingId;
      }

      id = R.id.tv_gameMsg;
      TextView tvGameMsg = rootView.findViewById(id);
      if (tvGameMsg == null) {
        break missingId;
      }

      id = R.id.tv_gameNum;
      TextView tvGameNum = rootView.findViewById(id);
      if (tvGameNum == null) {
        break missingId;
      }

      id = R.id.tv_gameNumTitle;
      TextView tvGameNumTitle = rootView.findViewById(id);
      if (tvGameNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_gamePrice;
      TextView tvGamePrice = rootView.findViewById(id);
      if (tvGamePrice == null) {
        break missingId;
      }

      id = R.id.tv_gameTime;
      TextView tvGameTime = rootView.findViewById(id);
      if (tvGameTime == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = rootView.findViewById(id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_mxTitle;
      TextView tvMxTitle = rootView.findViewById(id);
      if (tvMxTitle == null) {
        break missingId;
      }

      id = R.id.tv_myAchieve;
      TextView tvMyAchieve = rootView.findViewById(id);
      if (tvMyAchieve == null) {
        break missingId;
      }

      id = R.id.tv_myFriends;
      TextView tvMyFriends = rootView.findViewById(id);
      if (tvMyFriends == null) {
        break missingId;
      }

      id = R.id.tv_myGameTitle;
      TextView tvMyGameTitle = rootView.findViewById(id);
      if (tvMyGameTitle == null) {
        break missingId;
      }

      id = R.id.tv_myWishs;
      TextView tvMyWishs = rootView.findViewById(id);
      if (tvMyWishs == null) {
        break missingId;
      }

      id = R.id.tv_myWishsMore;
      TextView tvMyWishsMore = rootView.findViewById(id);
      if (tvMyWishsMore == null) {
        break missingId;
      }

      id = R.id.tv_myWishsNum;
      TextView tvMyWishsNum = rootView.findViewById(id);
      if (tvMyWishsNum == null) {
        break missingId;
      }

      id = R.id.tv_myWishsSymbol;
      TextView tvMyWishsSymbol = rootView.findViewById(id);
      if (tvMyWishsSymbol == null) {
        break missingId;
      }

      id = R.id.tv_online;
      TextView tvOnline = rootView.findViewById(id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tv_steamTitle;
      TextView tvSteamTitle = rootView.findViewById(id);
      if (tvSteamTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_timeSymbol;
      TextView tvTimeSymbol = rootView.findViewById(id);
      if (tvTimeSymbol == null) {
        break missingId;
      }

      id = R.id.tv_timeTitle;
      TextView tvTimeTitle = rootView.findViewById(id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv_valueSymbol;
      TextView tvValueSymbol = rootView.findViewById(id);
      if (tvValueSymbol == null) {
        break missingId;
      }

      id = R.id.tv_valueTitle;
      TextView tvValueTitle = rootView.findViewById(id);
      if (tvValueTitle == null) {
        break missingId;
      }

      id = R.id.user_img;
      ImageView userImg = rootView.findViewById(id);
      if (userImg == null) {
        break missingId;
      }

      id = R.id.user_imginfo;
      RelativeLayout userImginfo = rootView.findViewById(id);
      if (userImginfo == null) {
        break missingId;
      }

      // R.id.user_name must be a RelativeLayout, whereas R.id.username further down must be a
      // TextView. Giving either id to the other's widget class throws ClassCastException.
      id = R.id.user_name;
      RelativeLayout userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_task_icon;
      ImageView userTaskIcon = rootView.findViewById(id);
      if (userTaskIcon == null) {
        break missingId;
      }

      id = R.id.user_task_msg;
      TextView userTaskMsg = rootView.findViewById(id);
      if (userTaskMsg == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      // View is the broadest type, so for this lookup and the two line views after it any widget
      // class matches.
      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = rootView.findViewById(id);
      if (viewLine1 == null) {
        break missingId;
      }

      // The last lookup. Getting past it means all 79 views were found.
      id = R.id.view_line2;
      View viewLine2 = rootView.findViewById(id);
      if (viewLine2 == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only now, after every lookup. A layout that lacks a
      // view therefore reports the missing id even if its root is also of another class, while a
      // root of another class with all ids present throws ClassCastException here.
      return new ActivitySteampersonalinfoBinding((RelativeLayout) rootView, chartPrice, chartTime,
          clAccount, clAchieve, clFriends, clGameMsg, clGameNum, clGameNumInnear, clMyAchieveAll,
          clMyGames, clMyWishs, clTime, clTimeInnear, clValue, clValueInnear, frameImg, imageBg,
          imageSetting, imageView, imageView2, imgFrame, ivLeft, ivLeft2, ivRefresh, ivThreepoint,
          ivThreepoint2, layoutCollect, layoutMsg, layoutSetting, layoutUsername, lineScroll,
          llEmpty, lyTitle, nocommentImg, nocommentText, rvAcieve, rvMxFriends, rvMyGame, rvMyWishs,
          rvSteamFriends, scanScan, setting, time, tvFriendsMore, tvFriendsSymbol, tvGameAll,
          tvGameMore, tvGameMoreSymbol, tvGameMsg, tvGameNum, tvGameNumTitle, tvGamePrice,
          tvGameTime, tvGrade, tvMxTitle, tvMyAchieve, tvMyFriends, tvMyGameTitle, tvMyWishs,
          tvMyWishsMore, tvMyWishsNum, tvMyWishsSymbol, tvOnline, tvSteamTitle, tvTime,
          tvTimeSymbol, tvTimeTitle, tvValue, tvValueSymbol, tvValueTitle, userImg, userImginfo,
          userName, userTaskIcon, userTaskMsg, username, viewLine, viewLine1, viewLine2);
    }
    // Turns the numeric id into its full resource name, such as
    // "net.miberen.catrepair:id/chart_price", so the exception names the absent view. The id always
    // comes from R, so it resolves against the app's own resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException whose message ends in the full resource name.
    // For example, the message is "Missing required view with ID:
    // net.miberen.catrepair:id/chart_time" when the break at chart_time was taken.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
