/*
 * Binds the views of the fragment_badge layout to typed, non-null fields. inflate builds the
 * layout and passes its top view to bind, which looks up twenty-four children by id in a fixed
 * order. The binding is built only when every lookup succeeds; the first missing id ends the chain
 * and is named in a NullPointerException. The top view must be a RelativeLayout, because bind
 * casts to it and getRoot returns that type. Several field types come from outside the platform:
 * RecyclerView and ConstraintLayout from AndroidX, ConsecutiveScrollerLayout from a library, and
 * CornerImageView from the app. Each lookup casts its result to the declared type.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.CornerImageView;

/**
 * The constructor is private, so bind is the only place that creates instances, and it does so
 * only after every view has been found.
 */
public final class FragmentBadgeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameImg;

  @NonNull
  public final ImageView imageBg;

  /**
   * Declared as the app's CornerImageView; the layout must use that class for the imageView id, or
   * the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final CornerImageView imageView;

  @NonNull
  public final CornerImageView imageView2;

  @NonNull
  public final ImageView imgFrame;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBack2;

  @NonNull
  public final LinearLayout layoutCollect;

  @NonNull
  public final LinearLayout layoutUsername;

  @NonNull
  public final ConstraintLayout layoutWearBadge;

  @NonNull
  public final ConsecutiveScrollerLayout lineScroll;

  @NonNull
  public final LinearLayout lyTitle;

  @NonNull
  public final RecyclerView rvAllBadge;

  @NonNull
  public final RecyclerView rvWearable;

  @NonNull
  public final TextView tvAllBadgeMore;

  @NonNull
  public final TextView tvAllBadgeTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWearableMore;

  @NonNull
  public final TextView userCollect;

  @NonNull
  public final TextView userFocus;

  @NonNull
  public final ImageView userImg;

  @NonNull
  public final RelativeLayout userImginfo;

  /**
   * userName is a RelativeLayout bound to user_name, while username below is a TextView bound to
   * username; the two differ only by case, so take care not to confuse them when editing.
   */
  @NonNull
  public final RelativeLayout userName;

  @NonNull
  public final TextView username;

  /**
   * Stores views that bind has already checked for null and does no checks of its own.
   */
  private FragmentBadgeBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout frameImg,
      @NonNull ImageView imageBg, @NonNull CornerImageView imageView,
      @NonNull CornerImageView imageView2, @NonNull ImageView imgFrame, @NonNull ImageView ivBack,
      @NonNull ImageView ivBack2, @NonNull LinearLayout layoutCollect,
      @NonNull LinearLayout layoutUsername, @NonNull ConstraintLayout layoutWearBadge,
      @NonNull ConsecutiveScrollerLayout lineScroll, @NonNull LinearLayout lyTitle,
      @NonNull RecyclerView rvAllBadge, @NonNull RecyclerView rvWearable,
      @NonNull TextView tvAllBadgeMore, @NonNull TextView tvAllBadgeTitle,
      @NonNull TextView tvTitle, @NonNull TextView tvWearableMore, @NonNull TextView userCollect,
      @NonNull TextView userFocus, @NonNull ImageView userImg, @NonNull RelativeLayout userImginfo,
      @NonNull RelativeLayout userName, @NonNull TextView username) {
    this.rootView = rootView;
    this.frameImg = frameImg;
    this.imageBg = imageBg;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imgFrame = imgFrame;
    this.ivBack = ivBack;
    this.ivBack2 = ivBack2;
    this.layoutCollect = layoutCollect;
    this.layoutUsername = layoutUsername;
    this.layoutWearBadge = layoutWearBadge;
    this.lineScroll = lineScroll;
    this.lyTitle = lyTitle;
    this.rvAllBadge = rvAllBadge;
    this.rvWearable = rvWearable;
    this.tvAllBadgeMore = tvAllBadgeMore;
    this.tvAllBadgeTitle = tvAllBadgeTitle;
    this.tvTitle = tvTitle;
    this.tvWearableMore = tvWearableMore;
    this.userCollect = userCollect;
    this.userFocus = userFocus;
    this.userImg = userImg;
    this.userImginfo = userImginfo;
    this.userName = userName;
    this.username = username;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own top view, which bind
    // needs, rather than the parent.
    View root = inflater.inflate(R.layout.fragment_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBadgeBinding bind(@NonNull View rootView) {
    // Looks up every required view; breaks out with the id of the first one that is missing.
    int id;
    // Code after this block runs only when a lookup breaks out of it; a complete run returns from
    // inside.
    missingId: {
      // Lookups run in the order written; for example, with frame_img present and image_bg absent,
      // the break leaves id equal to R.id.image_bg, and that is the only id reported.
      id = R.id.frame_img;
      FrameLayout frameImg = rootView.findViewById(id);
      if (frameImg == null) {
        break missingId;
      }

      id = R.id.image_bg;
      ImageView imageBg = rootView.findViewById(id);
      if (imageBg == null) {
        break missingId;
      }

      // Ids keep their mixed-case spelling from the layout, such as imageView and rv_allBadge, and
      // each constant must match the layout exactly, or the lookup returns null.
      id = R.id.imageView;
      CornerImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      CornerImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.img_frame;
      ImageView imgFrame = rootView.findViewById(id);
      if (imgFrame == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_back2;
      ImageView ivBack2 = rootView.findViewById(id);
      if (ivBack2 == null) {
        break missingId;
      }

      id = R.id.layout_collect;
      LinearLayout layoutCollect = rootView.findViewById(id);
      if (layoutCollect == null) {
        break missingId;
      }

      id = R.id.layout_username;
      LinearLayout layoutUsername = rootView.findViewById(id);
      if (layoutUsername == null) {
        break missingId;
      }

      id = R.id.layout_wear_badge;
      ConstraintLayout layoutWearBadge = rootView.findViewById(id);
      if (layoutWearBadge == null) {
        break missingId;
      }

      id = R.id.line_scroll;
      // The assignment casts to ConsecutiveScrollerLayout, so a view of another class under
      // line_scroll throws a ClassCastException rather than reaching the null check.
      ConsecutiveScrollerLayout lineScroll = rootView.findViewById(id);
      if (lineScroll == null) {
        break missingId;
      }

      id = R.id.ly_title;
      LinearLayout lyTitle = rootView.findViewById(id);
      if (lyTitle == null) {
        break missingId;
      }

      id = R.id.rv_allBadge;
      RecyclerView rvAllBadge = rootView.findViewById(id);
      if (rvAllBadge == null) {
        break missingId;
      }

      id = R.id.rv_wearable;
      RecyclerView rvWearable = rootView.findViewById(id);
      if (rvWearable == null) {
        break missingId;
      }

      id = R.id.tv_allBadgeMore;
      TextView tvAllBadgeMore = rootView.findViewById(id);
      if (tvAllBadgeMore == null) {
        break missingId;
      }

      id = R.id.tv_allBadgeTitle;
      TextView tvAllBadgeTitle = rootView.findViewById(id);
      if (tvAllBadgeTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wearableMore;
      TextView tvWearableMore = rootView.findViewById(id);
      if (tvWearableMore == null) {
        break missingId;
      }

      id = R.id.user_collect;
      TextView userCollect = rootView.findViewById(id);
      if (userCollect == null) {
        break missingId;
      }

      id = R.id.user_focus;
      TextView userFocus = rootView.findViewById(id);
      if (userFocus == null) {
        break missingId;
      }

      id = R.id.user_img;
      ImageView userImg = rootView.findViewById(id);
      if (userImg == null) {
        break missingId;
      }

      id = R.id.user_imginfo;
      RelativeLayout userImginfo = rootView.findViewById(id);
      if (userImginfo == null) {
        break missingId;
      }

      id = R.id.user_name;
      RelativeLayout userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded. The cast fails with a
      // ClassCastException if the top view is not a RelativeLayout, and the arguments must stay in
      // the constructor's parameter order.
      return new FragmentBadgeBinding((RelativeLayout) rootView, frameImg, imageBg, imageView,
          imageView2, imgFrame, ivBack, ivBack2, layoutCollect, layoutUsername, layoutWearBadge,
          lineScroll, lyTitle, rvAllBadge, rvWearable, tvAllBadgeMore, tvAllBadgeTitle, tvTitle,
          tvWearableMore, userCollect, userFocus, userImg, userImginfo, userName, username);
    }
    // id holds the constant of the failed lookup, giving a name like
    // net.miberen.catrepair:id/frame_img.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a binding is never returned with a missing view, so callers can use
    // every field without a null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
