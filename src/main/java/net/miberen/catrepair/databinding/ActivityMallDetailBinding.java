/*
 * Binds the activity_mall_detail layout: inflate builds it, and bind resolves fourteen child views
 * by ID before the private constructor stores them with the root. Several fields use custom types
 * from net.miberen.catrepair.view: ProjectionConstraintLayout, CornerImageView and
 * ObservableScrollView. The layout must declare those classes, or subclasses, at the matching IDs.
 * A missing ID stops bind with an exception naming that resource, so the caller gets either a
 * fully populated binding or none.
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
import net.miberen.catrepair.view.ObservableScrollView;
import net.miberen.catrepair.view.ProjectionConstraintLayout;

public final class ActivityMallDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Though named frameLayout, this field is typed ProjectionConstraintLayout, matching the class
   * bind expects at R.id.frame_layout.
   */
  @NonNull
  public final ProjectionConstraintLayout frameLayout;

  /**
   * Despite the iv prefix, ivMallAction and the other ivMall fields are typed TextView except
   * ivMallImg, so callers use TextView methods on them.
   */
  @NonNull
  public final TextView ivMallAction;

  @NonNull
  public final TextView ivMallCoins;

  @NonNull
  public final TextView ivMallContent;

  /**
   * The only image field among the ivMall group, typed as the app's CornerImageView.
   */
  @NonNull
  public final CornerImageView ivMallImg;

  @NonNull
  public final TextView ivMallInfo;

  @NonNull
  public final TextView ivMallMycoins;

  @NonNull
  public final TextView ivMallNum;

  @NonNull
  public final TextView ivMallTitle;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final ImageView left;

  @NonNull
  public final RelativeLayout rvTop;

  /**
   * Typed ObservableScrollView, so callers get that class's own methods without casting.
   */
  @NonNull
  public final ObservableScrollView scrollView;

  @NonNull
  public final TextView title;

  /**
   * Private so that only bind creates instances after confirming every view is non-null. Eleven
   * parameters are TextView or RelativeLayout, so a reordered argument in bind would compile
   * unnoticed; keep both lists in the same order.
   */
  private ActivityMallDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProjectionConstraintLayout frameLayout, @NonNull TextView ivMallAction,
      @NonNull TextView ivMallCoins, @NonNull TextView ivMallContent,
      @NonNull CornerImageView ivMallImg, @NonNull TextView ivMallInfo,
      @NonNull TextView ivMallMycoins, @NonNull TextView ivMallNum, @NonNull TextView ivMallTitle,
      @NonNull RelativeLayout layoutBottom, @NonNull ImageView left,
      @NonNull RelativeLayout rvTop, @NonNull ObservableScrollView scrollView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.ivMallAction = ivMallAction;
    this.ivMallCoins = ivMallCoins;
    this.ivMallContent = ivMallContent;
    this.ivMallImg = ivMallImg;
    this.ivMallInfo = ivMallInfo;
    this.ivMallMycoins = ivMallMycoins;
    this.ivMallNum = ivMallNum;
    this.ivMallTitle = ivMallTitle;
    this.layoutBottom = layoutBottom;
    this.left = left;
    this.rvTop = rvTop;
    this.scrollView = scrollView;
    this.title = title;
  }

  /**
   * Returns the exact view bind received, narrowed to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMallDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMallDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false prevents the inflater from attaching, so root is the layout itself; attachment, if
    // requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mall_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere, as long as its subtree contains all fourteen IDs
   * with compatible view classes.
   */
  @NonNull
  public static ActivityMallDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call, while id keeps the
    // value that failed for the message.
    missingId: {
      id = R.id.frame_layout;
      ProjectionConstraintLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_mall_action;
      TextView ivMallAction = rootView.findViewById(id);
      if (ivMallAction == null) {
        break missingId;
      }

      id = R.id.iv_mall_coins;
      TextView ivMallCoins = rootView.findViewById(id);
      if (ivMallCoins == null) {
        break missingId;
      }

      id = R.id.iv_mall_content;
      TextView ivMallContent = rootView.findViewById(id);
      if (ivMallContent == null) {
        break missingId;
      }

      // A view at iv_mall_img that is not a CornerImageView throws ClassCastException on
      // assignment instead of breaking to the missing-view error.
      id = R.id.iv_mall_img;
      CornerImageView ivMallImg = rootView.findViewById(id);
      if (ivMallImg == null) {
        break missingId;
      }

      id = R.id.iv_mall_info;
      TextView ivMallInfo = rootView.findViewById(id);
      if (ivMallInfo == null) {
        break missingId;
      }

      id = R.id.iv_mall_mycoins;
      TextView ivMallMycoins = rootView.findViewById(id);
      if (ivMallMycoins == null) {
        break missingId;
      }

      id = R.id.iv_mall_num;
      TextView ivMallNum = rootView.findViewById(id);
      if (ivMallNum == null) {
        break missingId;
      }

      id = R.id.iv_mall_title;
      TextView ivMallTitle = rootView.findViewById(id);
      if (ivMallTitle == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      RelativeLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.left;
      ImageView left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.rv_top;
      RelativeLayout rvTop = rootView.findViewById(id);
      if (rvTop == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // The lookup order defines which ID is reported; for example, if scroll_view and title are
      // both absent, only scroll_view is named.
      ObservableScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all fourteen views were found; the root cast still requires the top
      // element to be a ConstraintLayout.
      return new ActivityMallDetailBinding((ConstraintLayout) rootView, frameLayout, ivMallAction,
          ivMallCoins, ivMallContent, ivMallImg, ivMallInfo, ivMallMycoins, ivMallNum, ivMallTitle,
          layoutBottom, left, rvTop, scrollView, title);
    }
    // Converts the failed numeric ID to its package:type/entry name, such as one ending in
    // id/iv_mall_num; an ID unknown to these resources raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull guarantee on the returned binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
