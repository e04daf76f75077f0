/*
 * Turns the dialog_sign_newuser layout into a holder of 60 views plus the root. There are 25
 * ConstraintLayout cells: four for each of days one to six, and one for day seven. There are also
 * 15 images and 20 texts. Both inflate overloads pass the inflated root to bind. bind looks up
 * every view by id in field-name order and then hands all of them, by position, to the private
 * constructor. bind stops at the first missing view and throws a NullPointerException that names
 * it, so an instance never has a null field. Nothing here sets visibility or text; choosing which
 * cell of a day shows is left to the code that holds the binding.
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
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

/**
 * Binding for dialog_sign_newuser. Seven-day sign-in dialog for new users. Each of days one to six
 * has four state cells (not signed, replenish, award, signed) stacked in one place; the dialog
 * shows one of them.
 */
public final class DialogSignNewuserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four day-five cells Award, NotSign, Ready and Replen are four separate views. The same
   * pattern of four repeats for days four, one, six, three and two below.
   */
  @NonNull
  public final ConstraintLayout dayFiveAward;

  @NonNull
  public final ConstraintLayout dayFiveNotSign;

  @NonNull
  public final ConstraintLayout dayFiveReady;

  @NonNull
  public final ConstraintLayout dayFiveReplen;

  @NonNull
  public final ConstraintLayout dayFourAward;

  @NonNull
  public final ConstraintLayout dayFourNotSign;

  @NonNull
  public final ConstraintLayout dayFourReady;

  @NonNull
  public final ConstraintLayout dayFourReplen;

  @NonNull
  public final ConstraintLayout dayOneAward;

  @NonNull
  public final ConstraintLayout dayOneNotSign;

  @NonNull
  public final ConstraintLayout dayOneReady;

  @NonNull
  public final ConstraintLayout dayOneReplen;

  /**
   * Day seven has a single cell instead of four, and it has no tvScore text. ivReplenSeven is the
   * only other field carrying a day-seven suffix.
   */
  @NonNull
  public final ConstraintLayout daySeven;

  @NonNull
  public final ConstraintLayout daySixAward;

  @NonNull
  public final ConstraintLayout daySixNotSign;

  @NonNull
  public final ConstraintLayout daySixReady;

  @NonNull
  public final ConstraintLayout daySixReplen;

  @NonNull
  public final ConstraintLayout dayThreeAward;

  @NonNull
  public final ConstraintLayout dayThreeNotSign;

  @NonNull
  public final ConstraintLayout dayThreeReady;

  @NonNull
  public final ConstraintLayout dayThreeReplen;

  @NonNull
  public final ConstraintLayout dayTwoAward;

  @NonNull
  public final ConstraintLayout dayTwoNotSign;

  @NonNull
  public final ConstraintLayout dayTwoReady;

  @NonNull
  public final ConstraintLayout dayTwoReplen;

  @NonNull
  public final ImageView imgClose;

  /**
   * ivGame has no day suffix, unlike ivGameOne to ivGameSix, which come one per day for days one
   * to six.
   */
  @NonNull
  public final ImageView ivGame;

  @NonNull
  public final ImageView ivGameFive;

  @NonNull
  public final ImageView ivGameFour;

  @NonNull
  public final ImageView ivGameOne;

  @NonNull
  public final ImageView ivGameSix;

  @NonNull
  public final ImageView ivGameThree;

  @NonNull
  public final ImageView ivGameTwo;

  /**
   * Replen images exist for all seven days, ivReplenOne to ivReplenSeven, while Replen cells exist
   * only for days one to six.
   */
  @NonNull
  public final ImageView ivReplenFive;

  @NonNull
  public final ImageView ivReplenFour;

  @NonNull
  public final ImageView ivReplenOne;

  @NonNull
  public final ImageView ivReplenSeven;

  @NonNull
  public final ImageView ivReplenSix;

  @NonNull
  public final ImageView ivReplenThree;

  @NonNull
  public final ImageView ivReplenTwo;

  @NonNull
  public final TextView tvGameImgs;

  /**
   * Days one to six each have three score texts, for the Award, NotSign and Ready cells. There is
   * none for the Replen cells, which makes 18 score texts in all.
   */
  @NonNull
  public final TextView tvScoreFiveAward;

  @NonNull
  public final TextView tvScoreFiveNotSign;

  @NonNull
  public final TextView tvScoreFiveReady;

  @NonNull
  public final TextView tvScoreFourAward;

  @NonNull
  public final TextView tvScoreFourNotSign;

  @NonNull
  public final TextView tvScoreFourReady;

  @NonNull
  public final TextView tvScoreOneAward;

  @NonNull
  public final TextView tvScoreOneNotSign;

  @NonNull
  public final TextView tvScoreOneReady;

  @NonNull
  public final TextView tvScoreSixAward;

  @NonNull
  public final TextView tvScoreSixNotSign;

  @NonNull
  public final TextView tvScoreSixReady;

  @NonNull
  public final TextView tvScoreThreeAward;

  @NonNull
  public final TextView tvScoreThreeNotSign;

  @NonNull
  public final TextView tvScoreThreeReady;

  @NonNull
  public final TextView tvScoreTwoAward;

  @NonNull
  public final TextView tvScoreTwoNotSign;

  @NonNull
  public final TextView tvScoreTwoReady;

  @NonNull
  public final TextView tvSign;

  /**
   * The 60 views arrive in field-name order. 25 of the parameters are ConstraintLayout, 15 are
   * ImageView and 20 are TextView, so swapping two of one type compiles but puts the wrong view in
   * a field. An example would be dayOneAward and dayOneReady.
   */
  private DialogSignNewuserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dayFiveAward, @NonNull ConstraintLayout dayFiveNotSign,
      @NonNull ConstraintLayout dayFiveReady, @NonNull ConstraintLayout dayFiveReplen,
      @NonNull ConstraintLayout dayFourAward, @NonNull ConstraintLayout dayFourNotSign,
      @NonNull ConstraintLayout dayFourReady, @NonNull ConstraintLayout dayFourReplen,
      @NonNull ConstraintLayout dayOneAward, @NonNull ConstraintLayout dayOneNotSign,
      @NonNull ConstraintLayout dayOneReady, @NonNull ConstraintLayout dayOneReplen,
      @NonNull ConstraintLayout daySeven, @NonNull ConstraintLayout daySixAward,
      @NonNull ConstraintLayout daySixNotSign, @NonNull ConstraintLayout daySixReady,
      @NonNull ConstraintLayout daySixReplen, @NonNull ConstraintLayout dayThreeAward,
      @NonNull ConstraintLayout dayThreeNotSign, @NonNull ConstraintLayout dayThreeReady,
      @NonNull ConstraintLayout dayThreeReplen, @NonNull ConstraintLayout dayTwoAward,
      @NonNull ConstraintLayout dayTwoNotSign, @NonNull ConstraintLayout dayTwoReady,
      @NonNull ConstraintLayout dayTwoReplen, @NonNull ImageView imgClose,
      @NonNull ImageView ivGame, @NonNull ImageView ivGameFive, @NonNull ImageView ivGameFour,
      @NonNull ImageView ivGameOne, @NonNull ImageView ivGameSix, @NonNull ImageView ivGameThree,
      @NonNull ImageView ivGameTwo, @NonNull ImageView ivReplenFive,
      @NonNull ImageView ivReplenFour, @NonNull ImageView ivReplenOne,
      @NonNull ImageView ivReplenSeven, @NonNull ImageView ivReplenSix,
      @NonNull ImageView ivReplenThree, @NonNull ImageView ivReplenTwo,
      @NonNull TextView tvGameImgs, @NonNull TextView tvScoreFiveAward,
      @NonNull TextView tvScoreFiveNotSign, @NonNull TextView tvScoreFiveReady,
      @NonNull TextView tvScoreFourAward, @NonNull TextView tvScoreFourNotSign,
      @NonNull TextView tvScoreFourReady, @NonNull TextView tvScoreOneAward,
      @NonNull TextView tvScoreOneNotSign, @NonNull TextView tvScoreOneReady,
      @NonNull TextView tvScoreSixAward, @NonNull TextView tvScoreSixNotSign,
      @NonNull TextView tvScoreSixReady, @NonNull TextView tvScoreThreeAward,
      @NonNull TextView tvScoreThreeNotSign, @NonNull TextView tvScoreThreeReady,
      @NonNull TextView tvScoreTwoAward, @NonNull TextView tvScoreTwoNotSign,
      @NonNull TextView tvScoreTwoReady, @NonNull TextView tvSign) {
    // The fields keep references to the live views inside rootView, so anything set through a
    // field shows at once in the dialog.
    this.rootView = rootView;
    this.dayFiveAward = dayFiveAward;
    this.dayFiveNotSign = dayFiveNotSign;
    this.dayFiveReady = dayFiveReady;
    this.dayFiveReplen = dayFiveReplen;
    this.dayFourAward = dayFourAward;
    this.dayFourNotSign = dayFourNotSign;
    this.dayFourReady = dayFourReady;
    this.dayFourReplen = dayFourReplen;
    this.dayOneAward = dayOneAward;
    this.dayOneNotSign = dayOneNotSign;
    this.dayOneReady = dayOneReady;
    this.dayOneReplen = dayOneReplen;
    this.daySeven = daySeven;
    this.daySixAward = daySixAward;
    this.daySixNotSign = daySixNotSign;
    this.daySixReady = daySixReady;
    this.daySixReplen = daySixReplen;
    this.dayThreeAward = dayThreeAward;
    this.dayThreeNotSign = dayThreeNotSign;
    this.dayThreeReady = dayThreeReady;
    this.dayThreeReplen = dayThreeReplen;
    this.dayTwoAward = dayTwoAward;
    this.dayTwoNotSign = dayTwoNotSign;
    this.dayTwoReady = dayTwoReady;
    this.dayTwoReplen = dayTwoReplen;
    this.imgClose = imgClose;
    this.ivGame = ivGame;
    this.ivGameFive = ivGameFive;
    this.ivGameFour = ivGameFour;
    this.ivGameOne = ivGameOne;
    this.ivGameSix = ivGameSix;
    this.ivGameThree = ivGameThree;
    this.ivGameTwo = ivGameTwo;
    this.ivReplenFive = ivReplenFive;
    this.ivReplenFour = ivReplenFour;
    this.ivReplenOne = ivReplenOne;
    this.ivReplenSeven = ivReplenSeven;
    this.ivReplenSix = ivReplenSix;
    this.ivReplenThree = ivReplenThree;
    this.ivReplenTwo = ivReplenTwo;
    this.tvGameImgs = tvGameImgs;
    this.tvScoreFiveAward = tvScoreFiveAward;
    this.tvScoreFiveNotSign = tvScoreFiveNotSign;
    this.tvScoreFiveReady = tvScoreFiveReady;
    this.tvScoreFourAward = tvScoreFourAward;
    this.tvScoreFourNotSign = tvScoreFourNotSign;
    this.tvScoreFourReady = tvScoreFourReady;
    this.tvScoreOneAward = tvScoreOneAward;
    this.tvScoreOneNotSign = tvScoreOneNotSign;
    this.tvScoreOneReady = tvScoreOneReady;
    this.tvScoreSixAward = tvScoreSixAward;
    this.tvScoreSixNotSign = tvScoreSixNotSign;
    this.tvScoreSixReady = tvScoreSixReady;
    this.tvScoreThreeAward = tvScoreThreeAward;
    this.tvScoreThreeNotSign = tvScoreThreeNotSign;
    this.tvScoreThreeReady = tvScoreThreeReady;
    this.tvScoreTwoAward = tvScoreTwoAward;
    this.tvScoreTwoNotSign = tvScoreTwoNotSign;
    this.tvScoreTwoReady = tvScoreTwoReady;
    this.tvSign = tvSign;
  }

  /**
   * Returns the ConstraintLayout type rather than ViewBinding's plain View, so callers get the
   * root's real type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignNewuserBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's own layout_ attributes without LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignNewuserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns the new root, which is then added by hand. parent must
    // be non-null when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_sign_newuser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignNewuserBinding bind(@NonNull View rootView) {
    // id holds the id of the latest lookup, so a break names the first view that is missing.
    int id;
    // Each failed lookup breaks out of this block, and the return inside runs only after all 60
    // lookups succeed. Falling past the block always means one view is missing.
    missingId: {
      // Lookups follow the alphabetical order of the field names, so the days go five, four, one,
      // seven, six, three, two, not one to seven. If both day_five_award and day_one_award are
      // missing, the message names day_five_award.
      id = R.id.day_five_award;
      ConstraintLayout dayFiveAward = rootView.findViewById(id);
      if (dayFiveAward == null) {
        break missingId;
      }

      // findViewById searches rootView and its descendants and returns the first match. If two
      // cells share an id, the one found first in the tree is bound and the other cannot be
      // reached through this class.
      id = R.id.day_five_not_sign;
      ConstraintLayout dayFiveNotSign = rootView.findViewById(id);
      if (dayFiveNotSign == null) {
        break missingId;
      }

      id = R.id.day_five_ready;
      ConstraintLayout dayFiveReady = rootView.findViewById(id);
      if (dayFiveReady == null) {
        break missingId;
      }

      id = R.id.day_five_replen;
      ConstraintLayout dayFiveReplen = rootView.findViewById(id);
      if (dayFiveReplen == null) {
        break missingId;
      }

      id = R.id.day_four_award;
      ConstraintLayout dayFourAward = rootView.findViewById(id);
      if (dayFourAward == null) {
        break missingId;
      }

      id = R.id.day_four_not_sign;
      ConstraintLayout dayFourNotSign = rootView.findViewById(id);
      if (dayFourNotSign == null) {
        break missingId;
      }

      id = R.id.day_four_ready;
      ConstraintLayout dayFourReady = rootView.findViewById(id);
      if (dayFourReady == null) {
        break missingId;
      }

      id = R.id.day_four_replen;
      ConstraintLayout dayFourReplen = rootView.findViewById(id);
      if (dayFourReplen == null) {
        break missingId;
      }

      // The day-one cells are looked up only after all eight day-five and day-four cells have
      // passed. A missing day-one cell is therefore reported only once those are all present.
      id = R.id.day_one_award;
      ConstraintLayout dayOneAward = rootView.findViewById(id);
      if (dayOneAward == null) {
        break missingId;
      }

      id = R.id.day_one_not_sign;
      ConstraintLayout dayOneNotSign = rootView.findViewById(id);
      if (dayOneNotSign == null) {
        break missingId;
      }

      id = R.id.day_one_ready;
      ConstraintLayout dayOneReady = rootView.findViewById(id);
      if (dayOneReady == null) {
        break missingId;
      }

      id = R.id.day_one_replen;
      ConstraintLayout dayOneReplen = rootView.findViewById(id);
      if (dayOneReplen == null) {
        break missingId;
      }

      // day_seven falls between day_one_replen and day_six_award in this order, because seven
      // sorts before six by name.
      id = R.id.day_seven;
      ConstraintLayout daySeven = rootView.findViewById(id);
      if (daySeven == null) {
        break missingId;
      }

      id = R.id.day_six_award;
      ConstraintLayout daySixAward = rootView.findViewById(id);
      if (daySixAward == null) {
        break missingId;
      }

      id = R.id.day_six_not_sign;
      ConstraintLayout daySixNotSign = rootView.findViewById(id);
      if (daySixNotSign == null) {
        break missingId;
      }

      id = R.id.day_six_ready;
      ConstraintLayout daySixReady = rootView.findViewById(id);
      if (daySixReady == null) {
        break missingId;
      }

      id = R.id.day_six_replen;
      ConstraintLayout daySixReplen = rootView.findViewById(id);
      if (daySixReplen == null) {
        break missingId;
      }

      // Every lookup has a hidden cast from findViewById's generic return type. A view with this
      // id that is not a ConstraintLayout throws ClassCastException here rather than
      // NullPointerException.
      id = R.id.day_three_award;
      ConstraintLayout dayThreeAward = rootView.findViewById(id);
      if (dayThreeAward == null) {
        break missingId;
      }

      id = R.id.day_three_not_sign;
      ConstraintLayout dayThreeNotSign = rootView.findViewById(id);
      if (dayThreeNotSign == null) {
        break missingId;
      }

      id = R.id.day_three_ready;
      ConstraintLayout dayThreeReady = rootView.findViewById(id);
      if (dayThreeReady == null) {
        break missingId;
      }

      id = R.id.day_three_replen;
      ConstraintLayout dayThreeReplen = rootView.findViewById(id);
      if (dayThreeReplen == null) {
        break missingId;
      }

      id = R.id.day_two_award;
      ConstraintLayout dayTwoAward = rootView.findViewById(id);
      if (dayTwoAward == null) {
        break missingId;
      }

      id = R.id.day_two_not_sign;
      ConstraintLayout dayTwoNotSign = rootView.findViewById(id);
      if (dayTwoNotSign == null) {
        break missingId;
      }

      id = R.id.day_two_ready;
      ConstraintLayout dayTwoReady = rootView.findViewById(id);
      if (dayTwoReady == null) {
        break missingId;
      }

      id = R.id.day_two_replen;
      ConstraintLayout dayTwoReplen = rootView.findViewById(id);
      if (dayTwoReplen == null) {
        break missingId;
      }

      // All 25 day cells must be found before any image is looked up. A missing img_close is
      // reported only when every cell is present.
      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      // iv_game comes before iv_game_five because the shorter name sorts first.
      id = R.id.iv_game;
      ImageView ivGame = rootView.findViewById(id);
      if (ivGame == null) {
        break missingId;
      }

      id = R.id.iv_game_five;
      ImageView ivGameFive = rootView.findViewById(id);
      if (ivGameFive == null) {
        break missingId;
      }

      id = R.id.iv_game_four;
      ImageView ivGameFour = rootView.findViewById(id);
      if (ivGameFour == null) {
        break missingId;
      }

      id = R.id.iv_game_one;
      ImageView ivGameOne = rootView.findViewById(id);
      if (ivGameOne == null) {
        break missingId;
      }

      id = R.id.iv_game_six;
      ImageView ivGameSix = rootView.findViewById(id);
      if (ivGameSix == null) {
        break missingId;
      }

      id = R.id.iv_game_three;
      ImageView ivGameThree = rootView.findViewById(id);
      if (ivGameThree == null) {
        break missingId;
      }

      id = R.id.iv_game_two;
      ImageView ivGameTwo = rootView.findViewById(id);
      if (ivGameTwo == null) {
        break missingId;
      }

      // The replen images also run in name order: five, four, one, seven, six, three, two.
      id = R.id.iv_replen_five;
      ImageView ivReplenFive = rootView.findViewById(id);
      if (ivReplenFive == null) {
        break missingId;
      }

      id = R.id.iv_replen_four;
      ImageView ivReplenFour = rootView.findViewById(id);
      if (ivReplenFour == null) {
        break missingId;
      }

      id = R.id.iv_replen_one;
      ImageView ivReplenOne = rootView.findViewById(id);
      if (ivReplenOne == null) {
        break missingId;
      }

      // iv_replen_seven is looked up between iv_replen_one and iv_replen_six. If both
      // iv_replen_seven and iv_replen_two are missing, the message names iv_replen_seven.
      id = R.id.iv_replen_seven;
      ImageView ivReplenSeven = rootView.findViewById(id);
      if (ivReplenSeven == null) {
        break missingId;
      }

      id = R.id.iv_replen_six;
      ImageView ivReplenSix = rootView.findViewById(id);
      if (ivReplenSix == null) {
        break missingId;
      }

      id = R.id.iv_replen_three;
      ImageView ivReplenThree = rootView.findViewById(id);
      if (ivReplenThree == null) {
        break missingId;
      }

      id = R.id.iv_replen_two;
      ImageView ivReplenTwo = rootView.findViewById(id);
      if (ivReplenTwo == null) {
        break missingId;
      }

      // tv_game_imgs sorts before every tv_score_ id, so it is the first text view checked.
      id = R.id.tv_game_imgs;
      TextView tvGameImgs = rootView.findViewById(id);
      if (tvGameImgs == null) {
        break missingId;
      }

      // The score texts follow the same day order as the cells, and within a day they go award,
      // not_sign, ready.
      id = R.id.tv_score_five_award;
      TextView tvScoreFiveAward = rootView.findViewById(id);
      if (tvScoreFiveAward == null) {
        break missingId;
      }

      id = R.id.tv_score_five_not_sign;
      TextView tvScoreFiveNotSign = rootView.findViewById(id);
      if (tvScoreFiveNotSign == null) {
        break missingId;
      }

      id = R.id.tv_score_five_ready;
      TextView tvScoreFiveReady = rootView.findViewById(id);
      if (tvScoreFiveReady == null) {
        break missingId;
      }

      id = R.id.tv_score_four_award;
      TextView tvScoreFourAward = rootView.findViewById(id);
      if (tvScoreFourAward == null) {
        break missingId;
      }

      id = R.id.tv_score_four_not_sign;
      TextView tvScoreFourNotSign = rootView.findViewById(id);
      if (tvScoreFourNotSign == null) {
        break missingId;
      }

      id = R.id.tv_score_four_ready;
      TextView tvScoreFourReady = rootView.findViewById(id);
      if (tvScoreFourReady == null) {
        break missingId;
      }

      id = R.id.tv_score_one_award;
      TextView tvScoreOneAward = rootView.findViewById(id);
      if (tvScoreOneAward == null) {
        break missingId;
      }

      id = R.id.tv_score_one_not_sign;
      TextView tvScoreOneNotSign = rootView.findViewById(id);
      if (tvScoreOneNotSign == null) {
        break missingId;
      }

      id = R.id.tv_score_one_ready;
      TextView tvScoreOneReady = rootView.findViewById(id);
      if (tvScoreOneReady == null) {
        break missingId;
      }

      // Within the day-six group the three score lookups follow the same award, not_sign, ready
      // order as every other day.
      id = R.id.tv_score_six_award;
      TextView tvScoreSixAward = rootView.findViewById(id);
      if (tvScoreSixAward == null) {
        break missingId;
      }

      id = R.id.tv_score_six_not_sign;
      TextView tvScoreSixNotSign = rootView.findViewById(id);
      if (tvScoreSixNotSign == null) {
        break missingId;
      }

      id = R.id.tv_score_six_ready;
      TextView tvScoreSixReady = rootView.findViewById(id);
      if (tvScoreSixReady == null) {
        break missingId;
      }

      id = R.id.tv_score_three_award;
      TextView tvScoreThreeAward = rootView.findViewById(id);
      if (tvScoreThreeAward == null) {
        break missingId;
      }

      id = R.id.tv_score_three_not_sign;
      TextView tvScoreThreeNotSign = rootView.findViewById(id);
      if (tvScoreThreeNotSign == null) {
        break missingId;
      }

      id = R.id.tv_score_three_ready;
      TextView tvScoreThreeReady = rootView.findViewById(id);
      if (tvScoreThreeReady == null) {
        break missingId;
      }

      id = R.id.tv_score_two_award;
      TextView tvScoreTwoAward = rootView.findViewById(id);
      if (tvScoreTwoAward == null) {
        break missingId;
      }

      id = R.id.tv_score_two_not_sign;
      TextView tvScoreTwoNotSign = rootView.findViewById(id);
      if (tvScoreTwoNotSign == null) {
        break missingId;
      }

      id = R.id.tv_score_two_ready;
      TextView tvScoreTwoReady = rootView.findViewById(id);
      if (tvScoreTwoReady == null) {
        break missingId;
      }

      // tv_sign is looked up last. If it is the only missing view, all 59 lookups before it
      // succeed and the message names tv_sign.
      id = R.id.tv_sign;
      TextView tvSign = rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout. Because it comes after every
      // lookup, a missing view is reported before a wrong root type.
      return new DialogSignNewuserBinding((ConstraintLayout) rootView, dayFiveAward, dayFiveNotSign,
          dayFiveReady, dayFiveReplen, dayFourAward, dayFourNotSign, dayFourReady, dayFourReplen,
          dayOneAward, dayOneNotSign, dayOneReady, dayOneReplen, daySeven, daySixAward,
          daySixNotSign, daySixReady, daySixReplen, dayThreeAward, dayThreeNotSign, dayThreeReady,
          dayThreeReplen, dayTwoAward, dayTwoNotSign, dayTwoReady, dayTwoReplen, imgClose, ivGame,
          ivGameFive, ivGameFour, ivGameOne, ivGameSix, ivGameThree, ivGameTwo, ivReplenFive,
          ivReplenFour, ivReplenOne, ivReplenSeven, ivReplenSix, ivReplenThree, ivReplenTwo,
          tvGameImgs, tvScoreFiveAward, tvScoreFiveNotSign, tvScoreFiveReady, tvScoreFourAward,
          tvScoreFourNotSign, tvScoreFourReady, tvScoreOneAward, tvScoreOneNotSign, tvScoreOneReady,
          tvScoreSixAward, tvScoreSixNotSign, tvScoreSixReady, tvScoreThreeAward,
          tvScoreThreeNotSign, tvScoreThreeReady, tvScoreTwoAward, tvScoreTwoNotSign,
          tvScoreTwoReady, tvSign);
    }
    // getResourceName turns the int id into a name of the form package:type/entry. If
    // day_two_ready were missing, the message would end in id/day_two_ready.
    String missingId = rootView.getResources().getResourceName(id);
    // Each throw names only the first missing view in lookup order. With three views gone, it
    // takes three runs and three fixes to see them all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
