/*
 * Holds typed references to the views of the buy_now_a layout, so callers reach them through
 * fields instead of repeated id lookups. Either inflate overload inflates that layout and passes
 * the root to bind. bind searches the tree for each of the thirty required ids in a fixed order
 * and stops at the first absent one with a NullPointerException naming it. Only when all thirty
 * are found does bind call the private constructor, so every public field of a returned instance
 * refers to a real view. The instance holds no other state, and getRoot gives back the inflated
 * RelativeLayout for adding to a window or container.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.CornerImageView;

public final class BuyNowABinding implements ViewBinding {
  /**
   * The layout's root view, kept private and exposed only through getRoot; bind casts it to
   * RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout allChoiceLayout;

  @NonNull
  public final RelativeLayout bottomBuy;

  /**
   * Typed as the project's own CornerImageView rather than a platform class, so bind's lookup for
   * civ_img must find a view of that class.
   */
  @NonNull
  public final CornerImageView civImg;

  @NonNull
  public final ConstraintLayout clAliPay;

  @NonNull
  public final ConstraintLayout clWxPay;

  @NonNull
  public final ImageView ivAliPay;

  @NonNull
  public final ImageView ivAliimage;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivWxPay;

  @NonNull
  public final ImageView ivWximage;

  @NonNull
  public final ImageView left;

  @NonNull
  public final ScrollView lineScroll;

  @NonNull
  public final TextView lvGoodsNum;

  @NonNull
  public final RelativeLayout lvTextgg;

  @NonNull
  public final RelativeLayout rlCoupon;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textgg;

  @NonNull
  public final TextView textggurl;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvAlipayName;

  @NonNull
  public final TextView tvBuyOk;

  @NonNull
  public final TextView tvBuyTotal;

  @NonNull
  public final TextView tvBuyTotalInfo;

  @NonNull
  public final TextView tvBuyTotalInfo2;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGameNum;

  @NonNull
  public final TextView tvGamePrice;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvWxName;

  /**
   * Only bind calls this, and only after all thirty lookups have succeeded, so each argument is
   * already known to be non-null. The constructor stores the arguments and checks nothing itself.
   */
  private BuyNowABinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout allChoiceLayout,
      @NonNull RelativeLayout bottomBuy, @NonNull CornerImageView civImg,
      @NonNull ConstraintLayout clAliPay, @NonNull ConstraintLayout clWxPay,
      @NonNull ImageView ivAliPay, @NonNull ImageView ivAliimage, @NonNull ImageView ivArrow,
      @NonNull ImageView ivWxPay, @NonNull ImageView ivWximage, @NonNull ImageView left,
      @NonNull ScrollView lineScroll, @NonNull TextView lvGoodsNum,
      @NonNull RelativeLayout lvTextgg, @NonNull RelativeLayout rlCoupon,
      @NonNull TextView textView1, @NonNull TextView textgg, @NonNull TextView textggurl,
      @NonNull RelativeLayout title, @NonNull TextView tvAlipayName, @NonNull TextView tvBuyOk,
      @NonNull TextView tvBuyTotal, @NonNull TextView tvBuyTotalInfo,
      @NonNull TextView tvBuyTotalInfo2, @NonNull TextView tvCouponPrice,
      @NonNull TextView tvGameName, @NonNull TextView tvGameNum, @NonNull TextView tvGamePrice,
      @NonNull TextView tvSymbol, @NonNull TextView tvWxName) {
    this.rootView = rootView;
    this.allChoiceLayout = allChoiceLayout;
    this.bottomBuy = bottomBuy;
    this.civImg = civImg;
    this.clAliPay = clAliPay;
    this.clWxPay = clWxPay;
    this.ivAliPay = ivAliPay;
    this.ivAliimage = ivAliimage;
    this.ivArrow = ivArrow;
    this.ivWxPay = ivWxPay;
    this.ivWximage = ivWximage;
    this.left = left;
    this.lineScroll = lineScroll;
    this.lvGoodsNum = lvGoodsNum;
    this.lvTextgg = lvTextgg;
    this.rlCoupon = rlCoupon;
    this.textView1 = textView1;
    this.textgg = textgg;
    this.textggurl = textggurl;
    this.title = title;
    this.tvAlipayName = tvAlipayName;
    this.tvBuyOk = tvBuyOk;
    this.tvBuyTotal = tvBuyTotal;
    this.tvBuyTotalInfo = tvBuyTotalInfo;
    this.tvBuyTotalInfo2 = tvBuyTotalInfo2;
    this.tvCouponPrice = tvCouponPrice;
    this.tvGameName = tvGameName;
    this.tvGameNum = tvGameNum;
    this.tvGamePrice = tvGamePrice;
    this.tvSymbol = tvSymbol;
    this.tvWxName = tvWxName;
  }

  /**
   * Returns the same RelativeLayout that was given to bind on every call; each public field points
   * to a view within its tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, so the root comes back detached and gets no layout
   * parameters from any parent.
   */
  @NonNull
  public static BuyNowABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyNowABinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when attaching, so LayoutInflater returns the layout's own root
    // rather than the parent, while a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.buy_now_a, parent, false);
    // When this is true, parent must be non-null because the root is added to it here; adding
    // after inflation keeps the binding pointed at the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that holds these ids, not only one from inflate, such as a root
   * inflated elsewhere. findViewById searches rootView and its descendants for each id. Lookups
   * run in declaration order, so when several ids are absent the error names only the earliest: if
   * both civ_img and tv_wxName are missing, the message cites civ_img.
   */
  @NonNull
  public static BuyNowABinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one not found breaks out with its id.
    int id;
    // Leaving this labelled block by break skips the return and falls through to the error lines,
    // with id still holding the id whose lookup just failed.
    missingId: {
      // id is overwritten before each lookup so that, at any break, it names the view being
      // searched for rather than one already found.
      id = R.id.all_choice_layout;
      LinearLayout allChoiceLayout = rootView.findViewById(R.id.all_choice_layout);
      if (allChoiceLayout == null) {
        break missingId;
      }

      id = R.id.bottom_buy;
      RelativeLayout bottomBuy = rootView.findViewById(R.id.bottom_buy);
      if (bottomBuy == null) {
        break missingId;
      }

      id = R.id.civ_img;
      // findViewById's return type is inferred from this variable, so a view with this id of
      // another class makes the assignment throw ClassCastException instead of taking the null
      // path.
      CornerImageView civImg = rootView.findViewById(R.id.civ_img);
      if (civImg == null) {
        break missingId;
      }

      id = R.id.cl_aliPay;
      ConstraintLayout clAliPay = rootView.findViewById(R.id.cl_aliPay);
      if (clAliPay == null) {
        break missingId;
      }

      id = R.id.cl_wxPay;
      ConstraintLayout clWxPay = rootView.findViewById(R.id.cl_wxPay);
      if (clWxPay == null) {
        break missingId;
      }

      id = R.id.iv_aliPay;
      ImageView ivAliPay = rootView.findViewById(R.id.iv_aliPay);
      if (ivAliPay == null) {
        break missingId;
      }

      id = R.id.iv_aliimage;
      ImageView ivAliimage = rootView.findViewById(R.id.iv_aliimage);
      if (ivAliimage == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(R.id.iv_arrow);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_wxPay;
      ImageView ivWxPay = rootView.findViewById(R.id.iv_wxPay);
      if (ivWxPay == null) {
        break missingId;
      }

      id = R.id.iv_wximage;
      ImageView ivWximage = rootView.findViewById(R.id.iv_wximage);
      if (ivWximage == null) {
        break missingId;
      }

      id = R.id.left;
      ImageView left = rootView.findViewById(R.id.left);
      if (left == null) {
        break missingId;
      }

      id = R.id.line_scroll;
      ScrollView lineScroll = rootView.findViewById(R.id.line_scroll);
      if (lineScroll == null) {
        break missingId;
      }

      id = R.id.lv_goods_num;
      TextView lvGoodsNum = rootView.findViewById(R.id.lv_goods_num);
      if (lvGoodsNum == null) {
        break missingId;
      }

      id = R.id.lv_textgg;
      RelativeLayout lvTextgg = rootView.findViewById(R.id.lv_textgg);
      if (lvTextgg == null) {
        break missingId;
      }

      id = R.id.rl_coupon;
      RelativeLayout rlCoupon = rootView.findViewById(R.id.rl_coupon);
      if (rlCoupon == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(R.id.textView1);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textgg;
      TextView textgg = rootView.findViewById(R.id.textgg);
      if (textgg == null) {
        break missingId;
      }

      id = R.id.textggurl;
      TextView textggurl = rootView.findViewById(R.id.textggurl);
      if (textggurl == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_alipayName;
      TextView tvAlipayName = rootView.findViewById(R.id.tv_alipayName);
      if (tvAlipayName == null) {
        break missingId;
      }

      id = R.id.tv_buy_ok;
      TextView tvBuyOk = rootView.findViewById(R.id.tv_buy_ok);
      if (tvBuyOk == null) {
        break missingId;
      }

      id = R.id.tv_buy_total;
      TextView tvBuyTotal = rootView.findViewById(R.id.tv_buy_total);
      if (tvBuyTotal == null) {
        break missingId;
      }

      id = R.id.tv_buy_total_info;
      TextView tvBuyTotalInfo = rootView.findViewById(R.id.tv_buy_total_info);
      if (tvBuyTotalInfo == null) {
        break missingId;
      }

      id = R.id.tv_buy_total_info2;
      TextView tvBuyTotalInfo2 = rootView.findViewById(R.id.tv_buy_total_info2);
      if (tvBuyTotalInfo2 == null) {
        break missingId;
      }

      id = R.id.tv_couponPrice;
      TextView tvCouponPrice = rootView.findViewById(R.id.tv_couponPrice);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_gameName;
      TextView tvGameName = rootView.findViewById(R.id.tv_gameName);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_gameNum;
      TextView tvGameNum = rootView.findViewById(R.id.tv_gameNum);
      if (tvGameNum == null) {
        break missingId;
      }

      id = R.id.tv_gamePrice;
      TextView tvGamePrice = rootView.findViewById(R.id.tv_gamePrice);
      if (tvGamePrice == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      TextView tvSymbol = rootView.findViewById(R.id.tv_symbol);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tv_wxName;
      TextView tvWxName = rootView.findViewById(R.id.tv_wxName);
      if (tvWxName == null) {
        break missingId;
      }

      // The root itself is never looked up by id, so it cannot cause the missing-view error; if it
      // is not a RelativeLayout, this cast throws ClassCastException.
      return new BuyNowABinding((RelativeLayout) rootView, allChoiceLayout, bottomBuy, civImg,
          clAliPay, clWxPay, ivAliPay, ivAliimage, ivArrow, ivWxPay, ivWximage, left, lineScroll,
          lvGoodsNum, lvTextgg, rlCoupon, textView1, textgg, textggurl, title, tvAlipayName,
          tvBuyOk, tvBuyTotal, tvBuyTotalInfo, tvBuyTotalInfo2, tvCouponPrice, tvGameName, tvGameNum,
          tvGamePrice, tvSymbol, tvWxName);
    }
    // getResourceName yields the full "package:type/entry" form of the id; for example, a missing
    // tv_buy_ok gives a name ending in "id/tv_buy_ok".
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as a NullPointerException with that name appended, and no partly
    // filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
