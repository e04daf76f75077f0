/*
 * Binds the public-test detail layout, which has forty-one required views, to typed final fields.
 * inflate creates the tree and hands it to bind, which looks up forty of them by id in field order
 * and takes clAll from the root itself. If any lookup returns null, no binding is built and a
 * NullPointerException names that id. The private constructor only stores the views, so users read
 * them as fields after bind and the binding itself holds no state beyond these references.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.CornerImageView;
import net.miberen.catrepair.view.ProjectionConstraintLayout;

/**
 * Binding for activity_publictest_detail. Public-test detail page. clAll is the root itself; svAll
 * holds everything that goes into the share picture.
 */
public final class ActivityPublictestDetailBinding implements ViewBinding {
  /**
   * Same object as clAll; getRoot() returns it, and bind casts it to ConstraintLayout when
   * constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ByRecyclerView from the me.jingbin library, not the plain RecyclerView of rvNameList,
   * so the view with id brv_shape_rev must be that class or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ByRecyclerView brvShapeRev;

  /**
   * CornerImageView, like ProjectionConstraintLayout for plBody, comes from this app's view
   * package, and bind requires the views with these ids to be instances of those classes.
   */
  @NonNull
  public final CornerImageView civImg;

  @NonNull
  public final CornerImageView civTimebg;

  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final ConstraintLayout clEndtime;

  @NonNull
  public final ConstraintLayout clNameList;

  @NonNull
  public final ConstraintLayout clSharpReview;

  @NonNull
  public final ImageView ivEndTimeBg;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageView ivShareImg;

  @NonNull
  public final ImageView ivThreepoint;

  @NonNull
  public final ImageView left;

  @NonNull
  public final LinearLayout llEnd;

  @NonNull
  public final LinearLayout llQuestion;

  @NonNull
  public final ProjectionConstraintLayout plBody;

  @NonNull
  public final RecyclerView rvNameList;

  /**
   * As a ScrollView it can host only one direct child, so anything added to this area goes inside
   * that child.
   */
  @NonNull
  public final ScrollView svAll;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvEndTime;

  /**
   * The eight fields from tvEndTimeDay1 to tvEndTimeSecond2 are distinct views, each looked up and
   * checked on its own, so all eight ids must exist in the layout.
   */
  @NonNull
  public final TextView tvEndTimeDay1;

  @NonNull
  public final TextView tvEndTimeDay2;

  @NonNull
  public final TextView tvEndTimeHour1;

  @NonNull
  public final TextView tvEndTimeHour2;

  @NonNull
  public final TextView tvEndTimeMin1;

  @NonNull
  public final TextView tvEndTimeMin2;

  @NonNull
  public final TextView tvEndTimeSecond1;

  @NonNull
  public final TextView tvEndTimeSecond2;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvReadyNum;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvShareEndTime;

  @NonNull
  public final TextView tvShareGiftNum;

  @NonNull
  public final TextView tvShareImgTitle;

  @NonNull
  public final TextView tvShareStartTime;

  @NonNull
  public final TextView tvSharpReviewNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind; it stores its 42 arguments unchanged. Many
   * neighbouring parameters share a type, so swapping two in the call from bind would still
   * compile yet bind the wrong views.
   */
  private ActivityPublictestDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ByRecyclerView brvShapeRev, @NonNull CornerImageView civImg,
      @NonNull CornerImageView civTimebg, @NonNull ConstraintLayout clAll,
      @NonNull ConstraintLayout clEndtime, @NonNull ConstraintLayout clNameList,
      @NonNull ConstraintLayout clSharpReview, @NonNull ImageView ivEndTimeBg,
      @NonNull ImageView ivQrcode, @NonNull ImageView ivShareImg, @NonNull ImageView ivThreepoint,
      @NonNull ImageView left, @NonNull LinearLayout llEnd, @NonNull LinearLayout llQuestion,
      @NonNull ProjectionConstraintLayout plBody, @NonNull RecyclerView rvNameList,
      @NonNull ScrollView svAll, @NonNull TextView tvBtn, @NonNull TextView tvEnd,
      @NonNull TextView tvEndTime, @NonNull TextView tvEndTimeDay1, @NonNull TextView tvEndTimeDay2,
      @NonNull TextView tvEndTimeHour1, @NonNull TextView tvEndTimeHour2,
      @NonNull TextView tvEndTimeMin1, @NonNull TextView tvEndTimeMin2,
      @NonNull TextView tvEndTimeSecond1, @NonNull TextView tvEndTimeSecond2,
      @NonNull TextView tvGameName, @NonNull TextView tvLevel, @NonNull TextView tvNum,
      @NonNull TextView tvProductName, @NonNull TextView tvReadyNum, @NonNull TextView tvScore,
      @NonNull TextView tvShareEndTime, @NonNull TextView tvShareGiftNum,
      @NonNull TextView tvShareImgTitle, @NonNull TextView tvShareStartTime,
      @NonNull TextView tvSharpReviewNum, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.brvShapeRev = brvShapeRev;
    this.civImg = civImg;
    this.civTimebg = civTimebg;
    this.clAll = clAll;
    this.clEndtime = clEndtime;
    this.clNameList = clNameList;
    this.clSharpReview = clSharpReview;
    this.ivEndTimeBg = ivEndTimeBg;
    this.ivQrcode = ivQrcode;
    this.ivShareImg = ivShareImg;
    this.ivThreepoint = ivThreepoint;
    this.left = left;
    this.llEnd = llEnd;
    this.llQuestion = llQuestion;
    this.plBody = plBody;
    this.rvNameList = rvNameList;
    this.svAll = svAll;
    this.tvBtn = tvBtn;
    this.tvEnd = tvEnd;
    this.tvEndTime = tvEndTime;
    this.tvEndTimeDay1 = tvEndTimeDay1;
    this.tvEndTimeDay2 = tvEndTimeDay2;
    this.tvEndTimeHour1 = tvEndTimeHour1;
    this.tvEndTimeHour2 = tvEndTimeHour2;
    this.tvEndTimeMin1 = tvEndTimeMin1;
    this.tvEndTimeMin2 = tvEndTimeMin2;
    this.tvEndTimeSecond1 = tvEndTimeSecond1;
    this.tvEndTimeSecond2 = tvEndTimeSecond2;
    this.tvGameName = tvGameName;
    this.tvLevel = tvLevel;
    this.tvNum = tvNum;
    this.tvProductName = tvProductName;
    this.tvReadyNum = tvReadyNum;
    this.tvScore = tvScore;
    this.tvShareEndTime = tvShareEndTime;
    this.tvShareGiftNum = tvShareGiftNum;
    this.tvShareImgTitle = tvShareImgTitle;
    this.tvShareStartTime = tvShareStartTime;
    this.tvSharpReviewNum = tvSharpReviewNum;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is returned detached, with no layout params
   * from a parent.
   */
  @NonNull
  public static ActivityPublictestDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublictestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the new root rather than the parent, which bind needs;
    // attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_publictest_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs 40 lookups in field order, and the first null ends the labeled block without checking
   * later ids, so a layout missing several views reports only one per run.
   */
  @NonNull
  public static ActivityPublictestDetailBinding bind(@NonNull View rootView) {
    // id holds the id of the latest lookup, so a break names the first view that is missing.
    int id;
    missingId: {
      // findViewById searches rootView and all of its descendants, so these views may sit at any
      // depth, including inside svAll.
      id = R.id.brv_shape_rev;
      ByRecyclerView brvShapeRev = rootView.findViewById(id);
      if (brvShapeRev == null) {
        break missingId;
      }

      id = R.id.civ_img;
      CornerImageView civImg = rootView.findViewById(id);
      if (civImg == null) {
        break missingId;
      }

      id = R.id.civ_timebg;
      CornerImageView civTimebg = rootView.findViewById(id);
      if (civTimebg == null) {
        break missingId;
      }

      // clAll is the root itself.
      ConstraintLayout clAll = (ConstraintLayout) rootView;

      // clAll above needs no lookup and sets no id, so the next id checked is cl_endtime; if the
      // root is not a ConstraintLayout, that cast throws ClassCastException before any later
      // lookup.
      id = R.id.cl_endtime;
      ConstraintLayout clEndtime = rootView.findViewById(id);
      if (clEndtime == null) {
        break missingId;
      }

      id = R.id.cl_name_list;
      ConstraintLayout clNameList = rootView.findViewById(id);
      if (clNameList == null) {
        break missingId;
      }

      id = R.id.cl_sharp_review;
      ConstraintLayout clSharpReview = rootView.findViewById(id);
      if (clSharpReview == null) {
        break missingId;
      }

      id = R.id.iv_end_time_bg;
      ImageView ivEndTimeBg = rootView.findViewById(id);
      if (ivEndTimeBg == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = rootView.findViewById(id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.iv_share_img;
      ImageView ivShareImg = rootView.findViewById(id);
      if (ivShareImg == null) {
        break missingId;
      }

      id = R.id.iv_threepoint;
      ImageView ivThreepoint = rootView.findViewById(id);
      if (ivThreepoint == null) {
        break missingId;
      }

      id = R.id.left;
      ImageView left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.ll_end;
      LinearLayout llEnd = rootView.findViewById(id);
      if (llEnd == null) {
        break missingId;
      }

      id = R.id.ll_question;
      LinearLayout llQuestion = rootView.findViewById(id);
      if (llQuestion == null) {
        break missingId;
      }

      // The result is assigned to ProjectionConstraintLayout, so if pl_body names a view of
      // another class the assignment throws ClassCastException instead of reaching the
      // missing-view error.
      id = R.id.pl_body;
      ProjectionConstraintLayout plBody = rootView.findViewById(id);
      if (plBody == null) {
        break missingId;
      }

      // A plain androidx RecyclerView, unlike brvShapeRev, so any RecyclerView subclass under
      // rv_name_list also passes.
      id = R.id.rv_name_list;
      RecyclerView rvNameList = rootView.findViewById(id);
      if (rvNameList == null) {
        break missingId;
      }

      id = R.id.sv_all;
      ScrollView svAll = rootView.findViewById(id);
      if (svAll == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = rootView.findViewById(id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = rootView.findViewById(id);
      if (tvEnd == null) {
        break missingId;
      }

      // tv_endTime and the tv_end_time_ ids are spelled differently and are separate views;
      // tvEndTime is bound from tv_endTime only.
      id = R.id.tv_endTime;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time_day1;
      TextView tvEndTimeDay1 = rootView.findViewById(id);
      if (tvEndTimeDay1 == null) {
        break missingId;
      }

      id = R.id.tv_end_time_day2;
      TextView tvEndTimeDay2 = rootView.findViewById(id);
      if (tvEndTimeDay2 == null) {
        break missingId;
      }

      id = R.id.tv_end_time_hour1;
      TextView tvEndTimeHour1 = rootView.findViewById(id);
      if (tvEndTimeHour1 == null) {
        break missingId;
      }

      id = R.id.tv_end_time_hour2;
      TextView tvEndTimeHour2 = rootView.findViewById(id);
      if (tvEndTimeHour2 == null) {
        break missingId;
      }

      id = R.id.tv_end_time_min1;
      TextView tvEndTimeMin1 = rootView.findViewById(id);
      if (tvEndTimeMin1 == null) {
        break missingId;
      }

      id = R.id.tv_end_time_min2;
      TextView tvEndTimeMin2 = rootView.findViewById(id);
      if (tvEndTimeMin2 == null) {
        break missingId;
      }

      id = R.id.tv_end_time_second1;
      TextView tvEndTimeSecond1 = rootView.findViewById(id);
      if (tvEndTimeSecond1 == null) {
        break missingId;
      }

      id = R.id.tv_end_time_second2;
      TextView tvEndTimeSecond2 = rootView.findViewById(id);
      if (tvEndTimeSecond2 == null) {
        break missingId;
      }

      id = R.id.tv_gameName;
      TextView tvGameName = rootView.findViewById(id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_ready_num;
      TextView tvReadyNum = rootView.findViewById(id);
      if (tvReadyNum == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_share_end_time;
      TextView tvShareEndTime = rootView.findViewById(id);
      if (tvShareEndTime == null) {
        break missingId;
      }

      id = R.id.tv_share_gift_num;
      TextView tvShareGiftNum = rootView.findViewById(id);
      if (tvShareGiftNum == null) {
        break missingId;
      }

      id = R.id.tv_shareImg_title;
      TextView tvShareImgTitle = rootView.findViewById(id);
      if (tvShareImgTitle == null) {
        break missingId;
      }

      id = R.id.tv_share_start_time;
      TextView tvShareStartTime = rootView.findViewById(id);
      if (tvShareStartTime == null) {
        break missingId;
      }

      id = R.id.tv_sharp_review_num;
      TextView tvSharpReviewNum = rootView.findViewById(id);
      if (tvSharpReviewNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor order exactly, and the root appears twice, as rootView
      // and as clAll.
      return new ActivityPublictestDetailBinding((ConstraintLayout) rootView, brvShapeRev, civImg,
          civTimebg, clAll, clEndtime, clNameList, clSharpReview, ivEndTimeBg, ivQrcode, ivShareImg,
          ivThreepoint, left, llEnd, llQuestion, plBody, rvNameList, svAll, tvBtn, tvEnd, tvEndTime,
          tvEndTimeDay1, tvEndTimeDay2, tvEndTimeHour1, tvEndTimeHour2, tvEndTimeMin1,
          tvEndTimeMin2, tvEndTimeSecond1, tvEndTimeSecond2, tvGameName, tvLevel, tvNum,
          tvProductName, tvReadyNum, tvScore, tvShareEndTime, tvShareGiftNum, tvShareImgTitle,
          tvShareStartTime, tvSharpReviewNum, tvTime, tvTitle);
    }
    // id still holds the last id tried, for example R.id.tv_title when only that last view is
    // absent, and getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here at bind time rather than later, when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
