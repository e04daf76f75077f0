/*
 * Maps the views of the adapter_gamesfind layout, whose root is a RelativeLayout, onto twenty-four
 * typed final fields. The inflate overloads read the layout and pass its root to bind. bind looks
 * up twenty-three children by id in a fixed order, stops at the first absent one, and takes the
 * remaining field, layout, straight from the root. The private constructor only stores these
 * references, so instances come from bind, and getRoot and layout both return the root view.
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

import com.zhouwei.mzbanner.MZBannerView;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.CornerImageView;
import net.miberen.catrepair.view.MyHorizontalScrollView_xs_childtag;
import net.miberen.catrepair.view.MyHorizontalScrollView_xs_pt;
import net.miberen.catrepair.view.ProjectionConstraintLayout;
import net.miberen.catrepair.view.WrapLinearLayout;

public final class AdapterGamesfindBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buyBuy;

  /**
   * A banner widget from the com.zhouwei.mzbanner library; bind only requires a view of this class
   * under bv_top.
   */
  @NonNull
  public final MZBannerView bvTop;

  @NonNull
  public final ConstraintLayout clBanner;

  @NonNull
  public final CornerImageView idImage;

  @NonNull
  public final ImageView imgSet;

  /**
   * This field is not looked up by id. bind sets it to the root cast to RelativeLayout, so it can
   * never be reported missing.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final RelativeLayout layoutBuy;

  @NonNull
  public final RelativeLayout layoutTime;

  @NonNull
  public final ProjectionConstraintLayout pclBanner;

  @NonNull
  public final ProjectionConstraintLayout pclImg;

  @NonNull
  public final LinearLayout plGallery;

  /**
   * The two scroll views are of different custom classes. A view under pt_horizontalScrollView or
   * tag_horizontalScrollView of another class makes bind throw ClassCastException rather than
   * report a missing id.
   */
  @NonNull
  public final MyHorizontalScrollView_xs_pt ptHorizontalScrollView;

  @NonNull
  public final MyHorizontalScrollView_xs_childtag tagHorizontalScrollView;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textPf;

  @NonNull
  public final TextView textSaletime;

  @NonNull
  public final TextView textSaletimeValue;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTitleHprc;

  @NonNull
  public final TextView textTitleJqrm;

  @NonNull
  public final View viewSp;

  @NonNull
  public final View viewTime;

  @NonNull
  public final WrapLinearLayout wllAwards;

  @NonNull
  public final LinearLayout zkGallery;

  /**
   * The argument order must match the call in bind exactly. Several neighbours share a type, such
   * as the seven consecutive TextViews from textDesc to textTitleJqrm, so a misordered argument
   * still compiles.
   */
  private AdapterGamesfindBinding(@NonNull RelativeLayout rootView, @NonNull TextView buyBuy,
      @NonNull MZBannerView bvTop, @NonNull ConstraintLayout clBanner,
      @NonNull CornerImageView idImage, @NonNull ImageView imgSet, @NonNull RelativeLayout layout,
      @NonNull RelativeLayout layoutBuy, @NonNull RelativeLayout layoutTime,
      @NonNull ProjectionConstraintLayout pclBanner, @NonNull ProjectionConstraintLayout pclImg,
      @NonNull LinearLayout plGallery, @NonNull MyHorizontalScrollView_xs_pt ptHorizontalScrollView,
      @NonNull MyHorizontalScrollView_xs_childtag tagHorizontalScrollView,
      @NonNull TextView textDesc, @NonNull TextView textPf, @NonNull TextView textSaletime,
      @NonNull TextView textSaletimeValue, @NonNull TextView textTitle,
      @NonNull TextView textTitleHprc, @NonNull TextView textTitleJqrm, @NonNull View viewSp,
      @NonNull View viewTime, @NonNull WrapLinearLayout wllAwards, @NonNull LinearLayout zkGallery) {
    this.rootView = rootView;
    this.buyBuy = buyBuy;
    this.bvTop = bvTop;
    this.clBanner = clBanner;
    this.idImage = idImage;
    this.imgSet = imgSet;
    this.layout = layout;
    this.layoutBuy = layoutBuy;
    this.layoutTime = layoutTime;
    this.pclBanner = pclBanner;
    this.pclImg = pclImg;
    this.plGallery = plGallery;
    this.ptHorizontalScrollView = ptHorizontalScrollView;
    this.tagHorizontalScrollView = tagHorizontalScrollView;
    this.textDesc = textDesc;
    this.textPf = textPf;
    this.textSaletime = textSaletime;
    this.textSaletimeValue = textSaletimeValue;
    this.textTitle = textTitle;
    this.textTitleHprc = textTitleHprc;
    this.textTitleJqrm = textTitleJqrm;
    this.viewSp = viewSp;
    this.viewTime = viewTime;
    this.wllAwards = wllAwards;
    this.zkGallery = zkGallery;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGamesfindBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved and the view is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGamesfindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; the parent only guides layout params, and attaching happens below if
    // requested.
    View root = inflater.inflate(R.layout.adapter_gamesfind, parent, false);
    if (attachToParent) {
      // This throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGamesfindBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The block ends in a return, so the error code after it is reached only by a break from a
    // failed lookup.
    missingId: {
      id = R.id.buy_buy;
      // Lookups also match the root itself. A view with this id but another class throws
      // ClassCastException at the assignment instead of taking the missing-id path.
      TextView buyBuy = rootView.findViewById(id);
      if (buyBuy == null) {
        break missingId;
      }

      id = R.id.bv_top;
      MZBannerView bvTop = rootView.findViewById(id);
      if (bvTop == null) {
        break missingId;
      }

      id = R.id.cl_banner;
      ConstraintLayout clBanner = rootView.findViewById(id);
      if (clBanner == null) {
        break missingId;
      }

      id = R.id.id_image;
      CornerImageView idImage = rootView.findViewById(id);
      if (idImage == null) {
        break missingId;
      }

      id = R.id.img_set;
      ImageView imgSet = rootView.findViewById(id);
      if (imgSet == null) {
        break missingId;
      }

      // This step cannot break out, so id is not set. The cast throws ClassCastException before
      // any later lookup if the root is not a RelativeLayout.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.layout_buy;
      RelativeLayout layoutBuy = rootView.findViewById(id);
      if (layoutBuy == null) {
        break missingId;
      }

      id = R.id.layout_time;
      RelativeLayout layoutTime = rootView.findViewById(id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.pcl_banner;
      ProjectionConstraintLayout pclBanner = rootView.findViewById(id);
      if (pclBanner == null) {
        break missingId;
      }

      id = R.id.pcl_img;
      ProjectionConstraintLayout pclImg = rootView.findViewById(id);
      if (pclImg == null) {
        break missingId;
      }

      id = R.id.pl_gallery;
      LinearLayout plGallery = rootView.findViewById(id);
      if (plGallery == null) {
        break missingId;
      }

      id = R.id.pt_horizontalScrollView;
      MyHorizontalScrollView_xs_pt ptHorizontalScrollView = rootView.findViewById(id);
      if (ptHorizontalScrollView == null) {
        break missingId;
      }

      id = R.id.tag_horizontalScrollView;
      MyHorizontalScrollView_xs_childtag tagHorizontalScrollView = rootView.findViewById(id);
      if (tagHorizontalScrollView == null) {
        break missingId;
      }

      id = R.id.text_desc;
      TextView textDesc = rootView.findViewById(id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.text_pf;
      TextView textPf = rootView.findViewById(id);
      if (textPf == null) {
        break missingId;
      }

      id = R.id.text_saletime;
      TextView textSaletime = rootView.findViewById(id);
      if (textSaletime == null) {
        break missingId;
      }

      id = R.id.text_saletime_value;
      TextView textSaletimeValue = rootView.findViewById(id);
      if (textSaletimeValue == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_title_hprc;
      TextView textTitleHprc = rootView.findViewById(id);
      if (textTitleHprc == null) {
        break missingId;
      }

      id = R.id.text_title_jqrm;
      TextView textTitleJqrm = rootView.findViewById(id);
      if (textTitleJqrm == null) {
        break missingId;
      }

      id = R.id.view_sp;
      View viewSp = rootView.findViewById(id);
      if (viewSp == null) {
        break missingId;
      }

      id = R.id.view_time;
      View viewTime = rootView.findViewById(id);
      if (viewTime == null) {
        break missingId;
      }

      id = R.id.wll_awards;
      WrapLinearLayout wllAwards = rootView.findViewById(id);
      if (wllAwards == null) {
        break missingId;
      }

      id = R.id.zk_gallery;
      LinearLayout zkGallery = rootView.findViewById(id);
      if (zkGallery == null) {
        break missingId;
      }

      // The root is cast again here; it already passed the same cast when layout was set.
      return new AdapterGamesfindBinding((RelativeLayout) rootView, buyBuy, bvTop, clBanner,
          idImage, imgSet, layout, layoutBuy, layoutTime, pclBanner, pclImg, plGallery,
          ptHorizontalScrollView, tagHorizontalScrollView, textDesc, textPf, textSaletime,
          textSaletimeValue, textTitle, textTitleHprc, textTitleJqrm, viewSp, viewTime, wllAwards,
          zkGallery);
    }
    // id holds the first missing id in lookup order; if view_sp and zk_gallery are both absent,
    // view_sp is named and zk_gallery is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns the full package:type/entry form, so the message names the exact id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
