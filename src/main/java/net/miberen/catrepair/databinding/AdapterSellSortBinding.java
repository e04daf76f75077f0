/*
 * Binds the adapter_sell_sort layout, rooted in a FrameLayout rather than a ConstraintLayout, to
 * twelve typed child fields. These are TextViews, three plain ImageViews, a CornerImageView, a
 * RelativeLayout, a LinearLayout and a bare View. Every path goes through bind, which looks up the
 * twelve ids in field order and constructs the binding only if all are present; otherwise it
 * throws with the resource name of the first absent id.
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
import net.miberen.catrepair.view.CornerImageView;

public final class AdapterSellSortBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so getRoot returns a FrameLayout and bind's final cast requires the
   * layout root to be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout bgLeft;

  @NonNull
  public final TextView gameNameFir;

  @NonNull
  public final TextView gameNameSec;

  @NonNull
  public final TextView gameNameThr;

  /**
   * Declared only as View, so any view class under img_cover satisfies the lookup, and callers get
   * no subtype-specific methods through this field.
   */
  @NonNull
  public final View imgCover;

  @NonNull
  public final CornerImageView imgPictrue;

  @NonNull
  public final ImageView ivNormal;

  @NonNull
  public final ImageView ivNormal2;

  @NonNull
  public final ImageView ivNormal3;

  @NonNull
  public final TextView publicNum;

  @NonNull
  public final LinearLayout sellItem;

  @NonNull
  public final TextView year;

  private AdapterSellSortBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout bgLeft,
      @NonNull TextView gameNameFir, @NonNull TextView gameNameSec, @NonNull TextView gameNameThr,
      @NonNull View imgCover, @NonNull CornerImageView imgPictrue, @NonNull ImageView ivNormal,
      @NonNull ImageView ivNormal2, @NonNull ImageView ivNormal3, @NonNull TextView publicNum,
      @NonNull LinearLayout sellItem, @NonNull TextView year) {
    this.rootView = rootView;
    this.bgLeft = bgLeft;
    this.gameNameFir = gameNameFir;
    this.gameNameSec = gameNameSec;
    this.gameNameThr = gameNameThr;
    this.imgCover = imgCover;
    this.imgPictrue = imgPictrue;
    this.ivNormal = ivNormal;
    this.ivNormal2 = ivNormal2;
    this.ivNormal3 = ivNormal3;
    this.publicNum = publicNum;
    this.sellItem = sellItem;
    this.year = year;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSellSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the root gets no parent layout params and is left unattached for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSellSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the root is returned rather than the
    // parent. Adding it to the parent happens only in the branch below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.adapter_sell_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSellSortBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.bg_left;
      // The lookup order, bg_left first and year last, decides which id the exception names when
      // several are absent.
      RelativeLayout bgLeft = rootView.findViewById(id);
      if (bgLeft == null) {
        break missingId;
      }

      id = R.id.game_name_fir;
      TextView gameNameFir = rootView.findViewById(id);
      if (gameNameFir == null) {
        break missingId;
      }

      id = R.id.game_name_sec;
      TextView gameNameSec = rootView.findViewById(id);
      if (gameNameSec == null) {
        break missingId;
      }

      id = R.id.game_name_thr;
      TextView gameNameThr = rootView.findViewById(id);
      if (gameNameThr == null) {
        break missingId;
      }

      id = R.id.img_cover;
      View imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_pictrue;
      CornerImageView imgPictrue = rootView.findViewById(id);
      if (imgPictrue == null) {
        break missingId;
      }

      id = R.id.iv_normal;
      // ivNormal, ivNormal2 and ivNormal3 share the ImageView type and are matched purely by id,
      // so swapping ids in the layout swaps which field points at which view.
      ImageView ivNormal = rootView.findViewById(id);
      if (ivNormal == null) {
        break missingId;
      }

      id = R.id.iv_normal2;
      ImageView ivNormal2 = rootView.findViewById(id);
      if (ivNormal2 == null) {
        break missingId;
      }

      id = R.id.iv_normal3;
      ImageView ivNormal3 = rootView.findViewById(id);
      if (ivNormal3 == null) {
        break missingId;
      }

      id = R.id.public_num;
      TextView publicNum = rootView.findViewById(id);
      if (publicNum == null) {
        break missingId;
      }

      id = R.id.sell_item;
      LinearLayout sellItem = rootView.findViewById(id);
      if (sellItem == null) {
        break missingId;
      }

      id = R.id.year;
      TextView year = rootView.findViewById(id);
      if (year == null) {
        break missingId;
      }

      // The constructor takes twelve children plus the root by position. Many neighbours share
      // TextView or ImageView, so a reordered argument would still compile.
      return new AdapterSellSortBinding((FrameLayout) rootView, bgLeft, gameNameFir, gameNameSec,
          gameNameThr, imgCover, imgPictrue, ivNormal, ivNormal2, ivNormal3, publicNum, sellItem,
          year);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through the label break; the success path has already returned from inside the
    // block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
