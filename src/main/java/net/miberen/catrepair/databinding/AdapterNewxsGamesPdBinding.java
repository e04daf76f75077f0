/*
 * Binds the adapter_newxs_games_pd layout: a RelativeLayout root containing a banner view, image
 * views, nested relative and projection layouts, two custom horizontal scroll views, a wrapping
 * linear layout, two plain linear layouts and several text views. inflate creates the tree and
 * passes its root to bind. bind looks up twenty-two children by id in a fixed order and stops at
 * the first absent one with a NullPointerException naming it. The layout field is not looked up at
 * all: it is the root cast to RelativeLayout. An instance therefore exists only when every child
 * was found and the root has that type.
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
import androidx.viewbinding.ViewBinding;

import com.zhouwei.mzbanner.MZBannerView;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.CornerImageView;
import net.miberen.catrepair.view.MyHorizontalScrollView_xs_childtag;
import net.miberen.catrepair.view.MyHorizontalScrollView_xs_pt;
import net.miberen.catrepair.view.ProjectionConstraintLayout;
import net.miberen.catrepair.view.WrapLinearLayout;

public final class AdapterNewxsGamesPdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buyBuy;

  @NonNull
  public final MZBannerView bvTop;

  @NonNull
  public final CornerImageView idImage;

  @NonNull
  public final ImageView imgSet;

  /**
   * Always the same object as the root, filled by casting rootView in bind rather than by an id
   * lookup. Changes made through layout and through getRoot() affect the same view.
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
   * Private, so bind is the only way to build an instance. The root arrives twice: once as
   * rootView and once as layout.
   */
  private AdapterNewxsGamesPdBinding(@NonNull RelativeLayout rootView, @NonNull TextView buyBuy,
      @NonNull MZBannerView bvTop, @NonNull CornerImageView idImage, @NonNull ImageView imgSet,
      @NonNull RelativeLayout layout, @NonNull RelativeLayout layoutBuy,
      @NonNull RelativeLayout layoutTime, @NonNull ProjectionConstraintLayout pclBanner,
      @NonNull ProjectionConstraintLayout pclImg, @NonNull LinearLayout plGallery,
      @NonNull MyHorizontalScrollView_xs_pt ptHorizontalScrollView,
      @NonNull MyHorizontalScrollView_xs_childtag tagHorizontalScrollView,
      @NonNull TextView textDesc, @NonNull TextView textPf, @NonNull TextView textSaletime,
      @NonNull TextView textSaletimeValue, @NonNull TextView textTitle,
      @NonNull TextView textTitleHprc, @NonNull TextView textTitleJqrm, @NonNull View viewSp,
      @NonNull View viewTime, @NonNull WrapLinearLayout wllAwards, @NonNull LinearLayout zkGallery) {
    this.rootView = rootView;
    this.buyBuy = buyBuy;
    this.bvTop = bvTop;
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
  public static AdapterNewxsGamesPdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout parameters are not generated for any container, and
    // the root stays detached until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNewxsGamesPdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root while still using the parent, if any, to
    // create layout parameters. Attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.adapter_newxs_games_pd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNewxsGamesPdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buy_buy;
      // findViewById searches the root and its whole subtree. If an id is used more than once in
      // the layout, the first match found is bound.
      TextView buyBuy = (TextView) rootView.findViewById(id);
      if (buyBuy == null) {
        break missingId;
      }

      id = R.id.bv_top;
      // Each cast checks only the class of whatever view carries the id. A view of another type
      // under bv_top throws ClassCastException instead of reaching the missing-view exception.
      MZBannerView bvTop = (MZBannerView) rootView.findViewById(id);
      if (bvTop == null) {
        break missingId;
      }

      id = R.id.id_image;
      CornerImageView idImage = (CornerImageView) rootView.findViewById(id);
      if (idImage == null) {
        break missingId;
      }

      id = R.id.img_set;
      ImageView imgSet = (ImageView) rootView.findViewById(id);
      if (imgSet == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root is already non-null. A root of another
      // type fails this cast before any later lookup runs, so ids such as layout_buy are never
      // reached.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.layout_buy;
      RelativeLayout layoutBuy = (RelativeLayout) rootView.findViewById(id);
      if (layoutBuy == null) {
        break missingId;
      }

      id = R.id.layout_time;
      RelativeLayout layoutTime = (RelativeLayout) rootView.findViewById(id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.pcl_banner;
      ProjectionConstraintLayout pclBanner = (ProjectionConstraintLayout) rootView.findViewById(id);
      if (pclBanner == null) {
        break missingId;
      }

      id = R.id.pcl_img;
      ProjectionConstraintLayout pclImg = (ProjectionConstraintLayout) rootView.findViewById(id);
      if (pclImg == null) {
        break missingId;
      }

      id = R.id.pl_gallery;
      LinearLayout plGallery = (LinearLayout) rootView.findViewById(id);
      if (plGallery == null) {
        break missingId;
      }

      id = R.id.pt_horizontalScrollView;
      // The custom scroll view classes are cast the same way as the platform views. The layout
      // must declare exactly these classes, or a subclass of them, under these ids.
      MyHorizontalScrollView_xs_pt ptHorizontalScrollView = (MyHorizontalScrollView_xs_pt) rootView.findViewById(id);
      if (ptHorizontalScrollView == null) {
        break missingId;
      }

      id = R.id.tag_horizontalScrollView;
      MyHorizontalScrollView_xs_childtag tagHorizontalScrollView = (MyHorizontalScrollView_xs_childtag) rootView.findViewById(id);
      if (tagHorizontalScrollView == null) {
        break missingId;
      }

      id = R.id.text_desc;
      TextView textDesc = (TextView) rootView.findViewById(id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.text_pf;
      TextView textPf = (TextView) rootView.findViewById(id);
      if (textPf == null) {
        break missingId;
      }

      id = R.id.text_saletime;
      TextView textSaletime = (TextView) rootView.findViewById(id);
      if (textSaletime == null) {
        break missingId;
      }

      id = R.id.text_saletime_value;
      TextView textSaletimeValue = (TextView) rootView.findViewById(id);
      if (textSaletimeValue == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = (TextView) rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_title_hprc;
      TextView textTitleHprc = (TextView) rootView.findViewById(id);
      if (textTitleHprc == null) {
        break missingId;
      }

      id = R.id.text_title_jqrm;
      TextView textTitleJqrm = (TextView) rootView.findViewById(id);
      if (textTitleJqrm == null) {
        break missingId;
      }

      id = R.id.view_sp;
      // viewSp and viewTime are kept as plain View, so a view of any class is accepted under these
      // ids and only its absence is checked.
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
      WrapLinearLayout wllAwards = (WrapLinearLayout) rootView.findViewById(id);
      if (wllAwards == null) {
        break missingId;
      }

      id = R.id.zk_gallery;
      LinearLayout zkGallery = (LinearLayout) rootView.findViewById(id);
      if (zkGallery == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. Because many of them share the
      // TextView or RelativeLayout type, a swapped pair would still compile but would bind the
      // wrong views to the fields.
      return new AdapterNewxsGamesPdBinding((RelativeLayout) rootView, buyBuy, bvTop, idImage,
          imgSet, layout, layoutBuy, layoutTime, pclBanner, pclImg, plGallery,
          ptHorizontalScrollView, tagHorizontalScrollView, textDesc, textPf, textSaletime,
          textSaletimeValue, textTitle, textTitleHprc, textTitleJqrm, viewSp, viewTime, wllAwards,
          zkGallery);
    }
    // id holds the lookup that failed. For example, if text_pf is missing, the message names
    // text_pf even when later ids such as zk_gallery are also absent, because those were never
    // tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
