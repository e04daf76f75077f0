/*
 * Wraps the inflated phhotb_view_item_data layout in typed fields. inflate builds the view tree
 * from the layout resource, optionally adds it to a parent, and hands it to bind, which looks up
 * each required child by id and stores it in a public final field. bind stops at the first id it
 * cannot find and throws a NullPointerException naming it, so a binding object exists only when
 * every field is non-null. The root is a LinearLayout and also serves as lineAd, so getRoot and
 * lineAd return the same view.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.CornerImageView;
import net.miberen.catrepair.view.MyHorizontalScrollView_xs_pt;

public final class PhhotbViewItemDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desctext;

  @NonNull
  public final ImageView imagePh;

  @NonNull
  public final CornerImageView imageview;

  /**
   * lineAd is not a separate child: bind fills it with the root view itself, so changes made
   * through it affect the whole item.
   */
  @NonNull
  public final LinearLayout lineAd;

  @NonNull
  public final LinearLayout lineText;

  @NonNull
  public final TextView pfmax;

  @NonNull
  public final MyHorizontalScrollView_xs_pt ptHorizontalScrollView;

  @NonNull
  public final TextView qidaitext;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout zkGallery;

  private PhhotbViewItemDataBinding(@NonNull LinearLayout rootView, @NonNull TextView desctext,
      @NonNull ImageView imagePh, @NonNull CornerImageView imageview, @NonNull LinearLayout lineAd,
      @NonNull LinearLayout lineText, @NonNull TextView pfmax,
      @NonNull MyHorizontalScrollView_xs_pt ptHorizontalScrollView, @NonNull TextView qidaitext,
      @NonNull TextView title, @NonNull LinearLayout zkGallery) {
    this.rootView = rootView;
    this.desctext = desctext;
    this.imagePh = imagePh;
    this.imageview = imageview;
    this.lineAd = lineAd;
    this.lineText = lineText;
    this.pfmax = pfmax;
    this.ptHorizontalScrollView = ptHorizontalScrollView;
    this.qidaitext = qidaitext;
    this.title = title;
    this.zkGallery = zkGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until the caller
   * adds getRoot somewhere itself.
   */
  @NonNull
  public static PhhotbViewItemDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhhotbViewItemDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; a given parent only supplies layout params for the root.
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.phhotb_view_item_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhhotbViewItemDataBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so when the block is left by a break it names the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.desctext;
      final TextView desctext = rootView.findViewById(id);
      if (desctext == null) {
        break missingId;
      }

      id = R.id.image_ph;
      final ImageView imagePh = rootView.findViewById(id);
      if (imagePh == null) {
        break missingId;
      }

      id = R.id.imageview;
      final CornerImageView imageview = rootView.findViewById(id);
      if (imageview == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so it cannot take the missing-id path; a root
      // that is not a LinearLayout throws ClassCastException here instead.
      final LinearLayout lineAd = (LinearLayout) rootView;

      id = R.id.line_text;
      final LinearLayout lineText = rootView.findViewById(id);
      if (lineText == null) {
        break missingId;
      }

      id = R.id.pfmax;
      final TextView pfmax = rootView.findViewById(id);
      if (pfmax == null) {
        break missingId;
      }

      id = R.id.pt_horizontalScrollView;
      final MyHorizontalScrollView_xs_pt ptHorizontalScrollView = rootView.findViewById(id);
      if (ptHorizontalScrollView == null) {
        break missingId;
      }

      id = R.id.qidaitext;
      final TextView qidaitext = rootView.findViewById(id);
      if (qidaitext == null) {
        break missingId;
      }

      id = R.id.title;
      final TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.zk_gallery;
      final LinearLayout zkGallery = rootView.findViewById(id);
      if (zkGallery == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the first argument and lineAd are the same
      // object.
      return new PhhotbViewItemDataBinding((LinearLayout) rootView, desctext, imagePh, imageview,
          lineAd, lineText, pfmax, ptHorizontalScrollView, qidaitext, title, zkGallery);
    }
    // Turns the numeric id into its resource name in the package:type/entry form, so the message
    // tells which layout child is absent.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
