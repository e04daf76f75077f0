/*
 * Binds the inner comment row layout, rooted in a ProjectionConstraintLayout, to twenty-six typed
 * child views. Either inflate method inflates the layout and hands its root to bind. bind looks
 * every child up by id in alphabetical id order and builds the holder only when all are found, so
 * each public final field is non-null for the life of the instance. It uses the same id names as
 * AdapterXscommentBinding for most views, but it requires no text_share. It adds iv_cai, iv_ding,
 * ll_cai, ll_dian, ll_pointScore, rl_thridPoint, text_plat, tv_playTime and tv_pointScore.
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
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.ProjectionConstraintLayout;

public final class AdapterXscommentInnearBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; bind requires the root to be a ProjectionConstraintLayout.
   */
  @NonNull
  private final ProjectionConstraintLayout rootView;

  @NonNull
  public final LinearLayout adapter;

  @NonNull
  public final TextView articleTitle;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final ImageView headIcon;

  @NonNull
  public final ImageView imageOk;

  @NonNull
  public final ImageView ivCai;

  @NonNull
  public final ImageView ivDing;

  /**
   * Typed as FrameLayout; bind looks it up with that type, so a view of a different class under
   * iv_myimage_line fails there.
   */
  @NonNull
  public final FrameLayout ivMyimageLine;

  @NonNull
  public final ImageView ivMyimageStarG;

  @NonNull
  public final ImageView ivMyimageStarO;

  @NonNull
  public final TextView lastPost;

  @NonNull
  public final LinearLayout layoutDc;

  @NonNull
  public final LinearLayout llCai;

  @NonNull
  public final LinearLayout llDian;

  @NonNull
  public final LinearLayout llNickname;

  @NonNull
  public final LinearLayout llPointScore;

  @NonNull
  public final TextView nickname;

  /**
   * Typed as RelativeLayout, the only field of that class here.
   */
  @NonNull
  public final RelativeLayout rlThridPoint;

  @NonNull
  public final TextView textCai;

  @NonNull
  public final TextView textDing;

  @NonNull
  public final TextView textIswan;

  @NonNull
  public final TextView textPf;

  @NonNull
  public final TextView textPlat;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final TextView tvPointScore;

  @NonNull
  public final TextView tvUserGrade;

  /**
   * Private, so an instance exists only after bind has found all twenty-six views; the argument
   * order matches the lookup order in bind.
   */
  private AdapterXscommentInnearBinding(@NonNull ProjectionConstraintLayout rootView,
      @NonNull LinearLayout adapter, @NonNull TextView articleTitle,
      @NonNull TextView commentCount, @NonNull ImageView headIcon, @NonNull ImageView imageOk,
      @NonNull ImageView ivCai, @NonNull ImageView ivDing, @NonNull FrameLayout ivMyimageLine,
      @NonNull ImageView ivMyimageStarG, @NonNull ImageView ivMyimageStarO,
      @NonNull TextView lastPost, @NonNull LinearLayout layoutDc, @NonNull LinearLayout llCai,
      @NonNull LinearLayout llDian, @NonNull LinearLayout llNickname,
      @NonNull LinearLayout llPointScore, @NonNull TextView nickname,
      @NonNull RelativeLayout rlThridPoint, @NonNull TextView textCai, @NonNull TextView textDing,
      @NonNull TextView textIswan, @NonNull TextView textPf, @NonNull TextView textPlat,
      @NonNull TextView tvPlayTime, @NonNull TextView tvPointScore, @NonNull TextView tvUserGrade) {
    // Each field is assigned exactly once here and, being final, cannot be swapped for another
    // view later. Rebinding needs a new instance from bind.
    this.rootView = rootView;
    this.adapter = adapter;
    this.articleTitle = articleTitle;
    this.commentCount = commentCount;
    this.headIcon = headIcon;
    this.imageOk = imageOk;
    this.ivCai = ivCai;
    this.ivDing = ivDing;
    this.ivMyimageLine = ivMyimageLine;
    this.ivMyimageStarG = ivMyimageStarG;
    this.ivMyimageStarO = ivMyimageStarO;
    this.lastPost = lastPost;
    this.layoutDc = layoutDc;
    this.llCai = llCai;
    this.llDian = llDian;
    this.llNickname = llNickname;
    this.llPointScore = llPointScore;
    this.nickname = nickname;
    this.rlThridPoint = rlThridPoint;
    this.textCai = textCai;
    this.textDing = textDing;
    this.textIswan = textIswan;
    this.textPf = textPf;
    this.textPlat = textPlat;
    this.tvPlayTime = tvPlayTime;
    this.tvPointScore = tvPointScore;
    this.tvUserGrade = tvUserGrade;
  }

  /**
   * Returns the bound root under its concrete type, so callers need no cast.
   */
  @Override
  @NonNull
  public ProjectionConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterXscommentInnearBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterXscommentInnearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, which would then return the parent instead of the
    // inflated row. Passing parent still lets the inflater build layout params from the root's
    // layout_ attributes.
    View root = inflater.inflate(R.layout.adapter_xscomment_innear, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterXscommentInnearBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Every lookup first writes its id into id. A break therefore leaves the id of the view just
      // searched, and nothing after it is looked up.
      id = R.id.adapter;
      // findViewById tests the root itself and then its descendants. A match of the wrong class
      // throws ClassCastException on assignment, before the null check.
      LinearLayout adapter = rootView.findViewById(id);
      if (adapter == null) {
        break missingId;
      }

      id = R.id.article_title;
      TextView articleTitle = rootView.findViewById(id);
      if (articleTitle == null) {
        break missingId;
      }

      id = R.id.comment_count;
      TextView commentCount = rootView.findViewById(id);
      if (commentCount == null) {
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

      id = R.id.iv_cai;
      ImageView ivCai = rootView.findViewById(id);
      if (ivCai == null) {
        break missingId;
      }

      id = R.id.iv_ding;
      ImageView ivDing = rootView.findViewById(id);
      if (ivDing == null) {
        break missingId;
      }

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

      id = R.id.iv_myimage_star_o;
      ImageView ivMyimageStarO = rootView.findViewById(id);
      if (ivMyimageStarO == null) {
        break missingId;
      }

      id = R.id.last_post;
      TextView lastPost = rootView.findViewById(id);
      if (lastPost == null) {
        break missingId;
      }

      id = R.id.layout_dc;
      LinearLayout layoutDc = rootView.findViewById(id);
      if (layoutDc == null) {
        break missingId;
      }

      id = R.id.ll_cai;
      LinearLayout llCai = rootView.findViewById(id);
      // For example, if ll_cai, ll_dian and tv_playTime are all absent, the block stops at this
      // step with id == R.id.ll_cai, and the error names only that one.
      if (llCai == null) {
        break missingId;
      }

      id = R.id.ll_dian;
      LinearLayout llDian = rootView.findViewById(id);
      if (llDian == null) {
        break missingId;
      }

      id = R.id.ll_nickname;
      LinearLayout llNickname = rootView.findViewById(id);
      if (llNickname == null) {
        break missingId;
      }

      id = R.id.ll_pointScore;
      LinearLayout llPointScore = rootView.findViewById(id);
      if (llPointScore == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.rl_thridPoint;
      RelativeLayout rlThridPoint = rootView.findViewById(id);
      if (rlThridPoint == null) {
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

      id = R.id.text_iswan;
      TextView textIswan = rootView.findViewById(id);
      if (textIswan == null) {
        break missingId;
      }

      id = R.id.text_pf;
      TextView textPf = rootView.findViewById(id);
      if (textPf == null) {
        break missingId;
      }

      id = R.id.text_plat;
      TextView textPlat = rootView.findViewById(id);
      if (textPlat == null) {
        break missingId;
      }

      id = R.id.tv_playTime;
      TextView tvPlayTime = rootView.findViewById(id);
      if (tvPlayTime == null) {
        break missingId;
      }

      id = R.id.tv_pointScore;
      TextView tvPointScore = rootView.findViewById(id);
      if (tvPointScore == null) {
        break missingId;
      }

      // tv_userGrade is the alphabetically last id, so reaching this lookup means every other view
      // was found.
      id = R.id.tv_userGrade;
      TextView tvUserGrade = rootView.findViewById(id);
      if (tvUserGrade == null) {
        break missingId;
      }

      // Reached only with all twenty-six views found. The cast throws ClassCastException when the
      // root is not a ProjectionConstraintLayout.
      return new AdapterXscommentInnearBinding((ProjectionConstraintLayout) rootView, adapter,
          articleTitle, commentCount, headIcon, imageOk, ivCai, ivDing, ivMyimageLine,
          ivMyimageStarG, ivMyimageStarO, lastPost, layoutDc, llCai, llDian, llNickname,
          llPointScore, nickname, rlThridPoint, textCai, textDing, textIswan, textPf, textPlat,
          tvPlayTime, tvPointScore, tvUserGrade);
    }
    // Turns the stored id into its full package:type/entry name, and the absence is reported as a
    // NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
