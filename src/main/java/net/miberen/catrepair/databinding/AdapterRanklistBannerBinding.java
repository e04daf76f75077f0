/*
 * Binds the views of the adapter_ranklist_banner layout to typed final fields so callers can reach
 * them without their own lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated root straight to bind. Bind
 * resolves all 29 child ids in a fixed order and builds an instance only when every one is found.
 * The first absent id ends the search with a NullPointerException naming that id. Once built, the
 * binding's fields never change, so it stays tied to the one view tree it was made from.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.CornerImageView;

@SuppressWarnings("unused")
public final class AdapterRanklistBannerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a RelativeLayout so callers need
   * no cast; it comes from the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The numbered fields come in sets of three (clGameMsg, clTrend, gameimg, gametitle, ivTrend,
   * number, tvDesc), each found by three separate ids; viewBg1 and viewBg2 form a pair with no
   * third.
   */
  @NonNull
  public final ConstraintLayout clGameMsg;

  @NonNull
  public final ConstraintLayout clGameMsg2;

  @NonNull
  public final ConstraintLayout clGameMsg3;

  @NonNull
  public final ConstraintLayout clTrend;

  @NonNull
  public final ConstraintLayout clTrend2;

  @NonNull
  public final ConstraintLayout clTrend3;

  @NonNull
  public final CornerImageView gameimg1;

  @NonNull
  public final CornerImageView gameimg2;

  @NonNull
  public final CornerImageView gameimg3;

  @NonNull
  public final TextView gametitle1;

  @NonNull
  public final TextView gametitle2;

  @NonNull
  public final TextView gametitle3;

  @NonNull
  public final CornerImageView img;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ImageView ivTrend;

  @NonNull
  public final ImageView ivTrend2;

  @NonNull
  public final ImageView ivTrend3;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final RelativeLayout layoutPhb;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final TextView number1;

  @NonNull
  public final TextView number2;

  @NonNull
  public final TextView number3;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvDesc3;

  @NonNull
  public final CornerImageView viewBg1;

  @NonNull
  public final CornerImageView viewBg2;

  /**
   * Takes the already checked views in the same order bind finds them; a view added to the layout
   * needs a field, a parameter here, an assignment and a lookup in bind, with the argument order
   * in bind's constructor call matching this parameter list.
   */
  private AdapterRanklistBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clGameMsg, @NonNull ConstraintLayout clGameMsg2,
      @NonNull ConstraintLayout clGameMsg3, @NonNull ConstraintLayout clTrend,
      @NonNull ConstraintLayout clTrend2, @NonNull ConstraintLayout clTrend3,
      @NonNull CornerImageView gameimg1, @NonNull CornerImageView gameimg2,
      @NonNull CornerImageView gameimg3, @NonNull TextView gametitle1,
      @NonNull TextView gametitle2, @NonNull TextView gametitle3, @NonNull CornerImageView img,
      @NonNull ImageView imgRight, @NonNull ImageView ivTrend, @NonNull ImageView ivTrend2,
      @NonNull ImageView ivTrend3, @NonNull RelativeLayout layout,
      @NonNull RelativeLayout layoutPhb, @NonNull RelativeLayout layoutTitle,
      @NonNull TextView number1, @NonNull TextView number2, @NonNull TextView number3,
      @NonNull TextView textTitle, @NonNull TextView tvDesc, @NonNull TextView tvDesc2,
      @NonNull TextView tvDesc3, @NonNull CornerImageView viewBg1,
      @NonNull CornerImageView viewBg2) {
    this.rootView = rootView;
    this.clGameMsg = clGameMsg;
    this.clGameMsg2 = clGameMsg2;
    this.clGameMsg3 = clGameMsg3;
    this.clTrend = clTrend;
    this.clTrend2 = clTrend2;
    this.clTrend3 = clTrend3;
    this.gameimg1 = gameimg1;
    this.gameimg2 = gameimg2;
    this.gameimg3 = gameimg3;
    this.gametitle1 = gametitle1;
    this.gametitle2 = gametitle2;
    this.gametitle3 = gametitle3;
    this.img = img;
    this.imgRight = imgRight;
    this.ivTrend = ivTrend;
    this.ivTrend2 = ivTrend2;
    this.ivTrend3 = ivTrend3;
    this.layout = layout;
    this.layoutPhb = layoutPhb;
    this.layoutTitle = layoutTitle;
    this.number1 = number1;
    this.number2 = number2;
    this.number3 = number3;
    this.textTitle = textTitle;
    this.tvDesc = tvDesc;
    this.tvDesc2 = tvDesc2;
    this.tvDesc3 = tvDesc3;
    this.viewBg1 = viewBg1;
    this.viewBg2 = viewBg2;
  }

  /**
   * Returns the same root view object that bind received, not the parent it may have been attached
   * to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout attributes from the XML are not turned into layout
   * params, and the caller must add the root to a container itself.
   */
  @NonNull
  public static AdapterRanklistBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only while attachToParent is false, since attaching calls addView on
   * it.
   */
  @NonNull
  public static AdapterRanklistBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params that fit it, while the false flag
    // makes inflate return the inflated root itself rather than the parent, which is the view bind
    // expects.
    View root = inflater.inflate(R.layout.adapter_ranklist_banner, parent, false);
    if (attachToParent) {
      // Attached by hand after inflation so that root still refers to the layout's own root when
      // it reaches bind.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, including one a caller inflated itself;
   * findViewById searches rootView and all its descendants.
   */
  @NonNull
  public static AdapterRanklistBannerBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block stands in for a chain of nested ifs: each failed lookup breaks out past the
    // return to the throw below, with id still holding the id that was just tried.
    missingId: {
      id = R.id.cl_gameMsg;
      ConstraintLayout clGameMsg = rootView.findViewById(id);
      if (clGameMsg == null) {
        break missingId;
      }

      id = R.id.cl_gameMsg2;
      ConstraintLayout clGameMsg2 = rootView.findViewById(id);
      if (clGameMsg2 == null) {
        break missingId;
      }

      id = R.id.cl_gameMsg3;
      ConstraintLayout clGameMsg3 = rootView.findViewById(id);
      if (clGameMsg3 == null) {
        break missingId;
      }

      id = R.id.cl_trend;
      ConstraintLayout clTrend = rootView.findViewById(id);
      if (clTrend == null) {
        break missingId;
      }

      id = R.id.cl_trend2;
      ConstraintLayout clTrend2 = rootView.findViewById(id);
      if (clTrend2 == null) {
        break missingId;
      }

      id = R.id.cl_trend3;
      ConstraintLayout clTrend3 = rootView.findViewById(id);
      if (clTrend3 == null) {
        break missingId;
      }

      id = R.id.gameimg1;
      CornerImageView gameimg1 = rootView.findViewById(id);
      if (gameimg1 == null) {
        break missingId;
      }

      id = R.id.gameimg2;
      CornerImageView gameimg2 = rootView.findViewById(id);
      if (gameimg2 == null) {
        break missingId;
      }

      id = R.id.gameimg3;
      CornerImageView gameimg3 = rootView.findViewById(id);
      if (gameimg3 == null) {
        break missingId;
      }

      id = R.id.gametitle1;
      TextView gametitle1 = rootView.findViewById(id);
      if (gametitle1 == null) {
        break missingId;
      }

      id = R.id.gametitle2;
      TextView gametitle2 = rootView.findViewById(id);
      if (gametitle2 == null) {
        break missingId;
      }

      id = R.id.gametitle3;
      TextView gametitle3 = rootView.findViewById(id);
      if (gametitle3 == null) {
        break missingId;
      }

      id = R.id.img;
      CornerImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = rootView.findViewById(id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.iv_trend;
      ImageView ivTrend = rootView.findViewById(id);
      if (ivTrend == null) {
        break missingId;
      }

      id = R.id.iv_trend2;
      ImageView ivTrend2 = rootView.findViewById(id);
      if (ivTrend2 == null) {
        break missingId;
      }

      id = R.id.iv_trend3;
      ImageView ivTrend3 = rootView.findViewById(id);
      if (ivTrend3 == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout_phb;
      RelativeLayout layoutPhb = rootView.findViewById(id);
      if (layoutPhb == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.number1;
      TextView number1 = rootView.findViewById(id);
      if (number1 == null) {
        break missingId;
      }

      id = R.id.number2;
      TextView number2 = rootView.findViewById(id);
      if (number2 == null) {
        break missingId;
      }

      id = R.id.number3;
      TextView number3 = rootView.findViewById(id);
      if (number3 == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc2;
      TextView tvDesc2 = rootView.findViewById(id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_desc3;
      TextView tvDesc3 = rootView.findViewById(id);
      if (tvDesc3 == null) {
        break missingId;
      }

      id = R.id.view_bg1;
      CornerImageView viewBg1 = rootView.findViewById(id);
      if (viewBg1 == null) {
        break missingId;
      }

      id = R.id.view_bg2;
      CornerImageView viewBg2 = rootView.findViewById(id);
      if (viewBg2 == null) {
        break missingId;
      }

      // Reached only when all 29 lookups found a view; the cast requires the root itself to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new AdapterRanklistBannerBinding((RelativeLayout) rootView, clGameMsg, clGameMsg2,
          clGameMsg3, clTrend, clTrend2, clTrend3, gameimg1, gameimg2, gameimg3, gametitle1,
          gametitle2, gametitle3, img, imgRight, ivTrend, ivTrend2, ivTrend3, layout, layoutPhb,
          layoutTitle, number1, number2, number3, textTitle, tvDesc, tvDesc2, tvDesc3, viewBg1,
          viewBg2);
    }
    // Turns the failing id back into its resource name for the message. For example, if every view
    // but view_bg2 is present, all 28 earlier checks pass, id is left at R.id.view_bg2, and the
    // name returned ends in id/view_bg2.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a complete binding or an
    // exception, never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
