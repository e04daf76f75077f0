/*
 * Binds the new_xs_view_item_data layout. bind uses the LinearLayout root itself as lineAd, then
 * requires list_view_item_imageview and title under it. inflate creates the tree and delegates to
 * bind. The first missing child ends binding with a NullPointerException naming its resource id;
 * lineAd and getRoot are the same view.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.CornerImageView;

public final class NewXsViewItemDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view under another name; bind casts the root into it without any id lookup.
   */
  @NonNull
  public final LinearLayout lineAd;

  @NonNull
  public final CornerImageView listViewItemImageview;

  @NonNull
  public final TextView title;

  private NewXsViewItemDataBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lineAd,
      @NonNull CornerImageView listViewItemImageview, @NonNull TextView title) {
    this.rootView = rootView;
    this.lineAd = lineAd;
    this.listViewItemImageview = listViewItemImageview;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewXsViewItemDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewXsViewItemDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so root is this layout's top view; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.new_xs_view_item_data, parent, false);
    if (attachToParent) {
      // Fails on a null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewXsViewItemDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A non-LinearLayout root throws ClassCastException here, before any child is checked, which
      // takes precedence over a missing-id error.
      LinearLayout lineAd = (LinearLayout) rootView;

      id = R.id.list_view_item_imageview;
      CornerImageView listViewItemImageview = rootView.findViewById(id);
      if (listViewItemImageview == null) {
        break missingId;
      }

      id = R.id.title;
      // Typed as TextView by assignment, so a view with id title of another type throws
      // ClassCastException here.
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new NewXsViewItemDataBinding((LinearLayout) rootView, lineAd, listViewItemImageview,
          title);
    }
    // id is always one of the two looked-up ids here, since the root cast cannot break out of the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
