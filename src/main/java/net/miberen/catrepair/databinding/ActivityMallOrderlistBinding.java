/*
 * Wraps the inflated activity_mall_orderlist layout by holding its ConstraintLayout root and eight
 * child views found by ID, so callers use typed fields instead of repeated lookups. Both inflate
 * overloads end in bind, which is the only path to the private constructor. bind either returns a
 * binding whose fields are all non-null or throws, so callers never need to null-check a field.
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

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.miberen.catrepair.R;

public final class ActivityMallOrderlistBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the view it is given to
   * ConstraintLayout, so a layout root of any other class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView left;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final XRecyclerView msgRecycler;

  @NonNull
  public final ImageView nocommentImg;

  @NonNull
  public final TextView nocommentText;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rvTop;

  @NonNull
  public final TextView title;

  private ActivityMallOrderlistBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView left,
      @NonNull LinearLayout llEmpty, @NonNull XRecyclerView msgRecycler,
      @NonNull ImageView nocommentImg, @NonNull TextView nocommentText,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rvTop,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.left = left;
    this.llEmpty = llEmpty;
    this.msgRecycler = msgRecycler;
    this.nocommentImg = nocommentImg;
    this.nocommentText = nocommentText;
    this.refreshLayout = refreshLayout;
    this.rvTop = rvTop;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMallOrderlistBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params for the root, so the
    // caller sets them when it adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMallOrderlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the addView below, because attaching during inflation would return the parent, and
    // bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_mall_orderlist, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMallOrderlistBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block to the throw below, with id still holding the ID
    // that was not found. Lookups run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.left;
      ImageView left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.msg_recycler;
      XRecyclerView msgRecycler = rootView.findViewById(id);
      if (msgRecycler == null) {
        break missingId;
      }

      id = R.id.nocomment_img;
      ImageView nocommentImg = rootView.findViewById(id);
      if (nocommentImg == null) {
        break missingId;
      }

      id = R.id.nocomment_text;
      TextView nocommentText = rootView.findViewById(id);
      if (nocommentText == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_top;
      RelativeLayout rvTop = rootView.findViewById(id);
      if (rvTop == null) {
        break missingId;
      }

      // In this layout, title must resolve to a TextView. If the ID names a view of another class,
      // the assignment throws ClassCastException instead of reaching the missing-view path.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ActivityMallOrderlistBinding((ConstraintLayout) rootView, left, llEmpty,
          msgRecycler, nocommentImg, nocommentText, refreshLayout, rvTop, title);
    }
    // getResourceName turns the int ID into a full name of the form package:id/title for the
    // message. It throws if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
