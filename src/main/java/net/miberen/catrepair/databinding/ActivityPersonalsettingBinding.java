/*
 * Wraps the views of the activity_personalsetting layout in one object whose public final fields
 * each point at a child view under a RelativeLayout root. Callers either inflate the layout
 * through one of the two inflate methods, which both end in bind, or pass an existing view tree to
 * bind directly. bind looks up each required id in a fixed order and builds the object only when
 * all 31 are present; otherwise it throws a NullPointerException naming the first missing id.
 * Nothing reassigns the fields after construction, so a binding stays tied to the one view tree it
 * was built from.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.CornerImageView;

public final class ActivityPersonalsettingBinding implements ViewBinding {
  /**
   * The view passed to bind and returned by getRoot; it is typed RelativeLayout because bind casts
   * the root to that class before construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clBirthday;

  @NonNull
  public final ConstraintLayout clBody;

  @NonNull
  public final ConstraintLayout clGender;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clIntroduction;

  @NonNull
  public final ConstraintLayout clName;

  @NonNull
  public final RelativeLayout clTop;

  @NonNull
  public final TextView etIntro;

  @NonNull
  public final EditText etName;

  @NonNull
  public final FrameLayout frameImg;

  @NonNull
  public final ImageView imageBg;

  @NonNull
  public final CornerImageView imageView;

  @NonNull
  public final ImageView imgFrame;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ImageView imgRight2;

  @NonNull
  public final ImageView imgRight3;

  @NonNull
  public final ImageView imgRight4;

  @NonNull
  public final ImageView imgRight5;

  @NonNull
  public final ImageView left;

  @NonNull
  public final ConsecutiveScrollerLayout lineScroll;

  @NonNull
  public final ConstraintLayout llMedalWall;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvEditHeader;

  @NonNull
  public final TextView tvIntroTitle;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final RelativeLayout userImginfo;

  @NonNull
  public final TextView userinfoModify;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  private ActivityPersonalsettingBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clBirthday, @NonNull ConstraintLayout clBody,
      @NonNull ConstraintLayout clGender, @NonNull ConstraintLayout clHeader,
      @NonNull ConstraintLayout clIntroduction, @NonNull ConstraintLayout clName,
      @NonNull RelativeLayout clTop, @NonNull TextView etIntro, @NonNull EditText etName,
      @NonNull FrameLayout frameImg, @NonNull ImageView imageBg, @NonNull CornerImageView imageView,
      @NonNull ImageView imgFrame, @NonNull ImageView imgRight, @NonNull ImageView imgRight2,
      @NonNull ImageView imgRight3, @NonNull ImageView imgRight4, @NonNull ImageView imgRight5,
      @NonNull ImageView left, @NonNull ConsecutiveScrollerLayout lineScroll,
      @NonNull ConstraintLayout llMedalWall, @NonNull TextView tvBirthday,
      @NonNull TextView tvChange, @NonNull TextView tvEditHeader, @NonNull TextView tvIntroTitle,
      @NonNull TextView tvSex, @NonNull RelativeLayout userImginfo,
      @NonNull TextView userinfoModify, @NonNull View viewLine, @NonNull View viewLine2,
      @NonNull View viewLine3) {
    this.rootView = rootView;
    this.clBirthday = clBirthday;
    this.clBody = clBody;
    this.clGender = clGender;
    this.clHeader = clHeader;
    this.clIntroduction = clIntroduction;
    this.clName = clName;
    this.clTop = clTop;
    this.etIntro = etIntro;
    this.etName = etName;
    this.frameImg = frameImg;
    this.imageBg = imageBg;
    this.imageView = imageView;
    this.imgFrame = imgFrame;
    this.imgRight = imgRight;
    this.imgRight2 = imgRight2;
    this.imgRight3 = imgRight3;
    this.imgRight4 = imgRight4;
    this.imgRight5 = imgRight5;
    this.left = left;
    this.lineScroll = lineScroll;
    this.llMedalWall = llMedalWall;
    this.tvBirthday = tvBirthday;
    this.tvChange = tvChange;
    this.tvEditHeader = tvEditHeader;
    this.tvIntroTitle = tvIntroTitle;
    this.tvSex = tvSex;
    this.userImginfo = userImginfo;
    this.userinfoModify = userinfoModify;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
  }

  /**
   * Returns the same root that was given to bind, already narrowed to RelativeLayout, so callers
   * get the layout's own type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater builds no layout params for the root, so layout_ attributes on
   * the root element are not applied.
   */
  @NonNull
  public static ActivityPersonalsettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalsettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when attachToParent is true, because inflating with
    // attach true would return the parent instead of the layout root. The parent is used here only
    // so the inflater can create matching layout params; the attach itself happens below through
    // addView.
    View root = inflater.inflate(R.layout.activity_personalsetting, parent, false);
    // Requires a non-null parent when attachToParent is true: addView is called on parent without
    // a check, so null with true throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if a required id is missing, the root is already in the
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any view tree, inflated here or elsewhere, as long as its root is a RelativeLayout
   * containing every id below. A root of another class fails with ClassCastException at the
   * constructor call, not with the missing-view message.
   */
  @NonNull
  public static ActivityPersonalsettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before calling findViewById, so a break leaves id naming exactly the
    // view that was not found. Only one id is reported: if cl_gender and tv_sex were both absent,
    // the message names cl_gender, and tv_sex shows up only after that is fixed.
    missingId: {
      id = R.id.cl_birthday;
      // findViewById searches rootView and its descendants. The generic result is cast to the
      // declared type on assignment, so a view with the right id but the wrong class throws
      // ClassCastException here instead of taking the null branch.
      ConstraintLayout clBirthday = rootView.findViewById(id);
      if (clBirthday == null) {
        break missingId;
      }

      id = R.id.cl_body;
      ConstraintLayout clBody = rootView.findViewById(id);
      if (clBody == null) {
        break missingId;
      }

      id = R.id.cl_gender;
      ConstraintLayout clGender = rootView.findViewById(id);
      if (clGender == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = rootView.findViewById(id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_introduction;
      ConstraintLayout clIntroduction = rootView.findViewById(id);
      if (clIntroduction == null) {
        break missingId;
      }

      id = R.id.cl_name;
      ConstraintLayout clName = rootView.findViewById(id);
      if (clName == null) {
        break missingId;
      }

      id = R.id.cl_top;
      RelativeLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.et_intro;
      TextView etIntro = rootView.findViewById(id);
      if (etIntro == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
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

      id = R.id.imageView;
      // Bound as CornerImageView, so the layout element with this id must be that class or a
      // subclass.
      CornerImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img_frame;
      ImageView imgFrame = rootView.findViewById(id);
      if (imgFrame == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = rootView.findViewById(id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.img_right2;
      ImageView imgRight2 = rootView.findViewById(id);
      if (imgRight2 == null) {
        break missingId;
      }

      id = R.id.img_right3;
      ImageView imgRight3 = rootView.findViewById(id);
      if (imgRight3 == null) {
        break missingId;
      }

      id = R.id.img_right4;
      ImageView imgRight4 = rootView.findViewById(id);
      if (imgRight4 == null) {
        break missingId;
      }

      id = R.id.img_right5;
      ImageView imgRight5 = rootView.findViewById(id);
      if (imgRight5 == null) {
        break missingId;
      }

      id = R.id.left;
      ImageView left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.line_scroll;
      ConsecutiveScrollerLayout lineScroll = rootView.findViewById(id);
      if (lineScroll == null) {
        break missingId;
      }

      id = R.id.ll_medalWall;
      ConstraintLayout llMedalWall = rootView.findViewById(id);
      if (llMedalWall == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = rootView.findViewById(id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = rootView.findViewById(id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_editHeader;
      TextView tvEditHeader = rootView.findViewById(id);
      if (tvEditHeader == null) {
        break missingId;
      }

      id = R.id.tv_introTitle;
      TextView tvIntroTitle = rootView.findViewById(id);
      if (tvIntroTitle == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.user_imginfo;
      RelativeLayout userImginfo = rootView.findViewById(id);
      if (userImginfo == null) {
        break missingId;
      }

      id = R.id.userinfo_modify;
      TextView userinfoModify = rootView.findViewById(id);
      if (userinfoModify == null) {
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

      id = R.id.view_line3;
      View viewLine3 = rootView.findViewById(id);
      if (viewLine3 == null) {
        break missingId;
      }

      // Reached only when all 31 lookups returned non-null; the cast of rootView is the one place
      // the root's class is checked.
      return new ActivityPersonalsettingBinding((RelativeLayout) rootView, clBirthday, clBody,
          clGender, clHeader, clIntroduction, clName, clTop, etIntro, etName, frameImg, imageBg,
          imageView, imgFrame, imgRight, imgRight2, imgRight3, imgRight4, imgRight5, left,
          lineScroll, llMedalWall, tvBirthday, tvChange, tvEditHeader, tvIntroTitle, tvSex,
          userImginfo, userinfoModify, viewLine, viewLine2, viewLine3);
    }
    // id still holds the failing lookup because it is declared outside the block. getResourceName
    // turns it into a name of the form package:id/entry, for example
    // net.miberen.catrepair:id/cl_body.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the resource name, for example Missing required view
    // with ID: net.miberen.catrepair:id/et_name when et_name is absent. The exception type is
    // NullPointerException whatever kind of view was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
