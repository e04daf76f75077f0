/*
 * Holds typed references to the views of the adapter_messagelikelist layout: image views, rows of
 * LinearLayouts, text views, plain dividers and nested ConstraintLayouts. The inflate overloads
 * inflate that layout and always hand the root to bind; callers that already hold an inflated root
 * call bind themselves. bind looks up every child by ID in a fixed order and stops at the first
 * one it cannot find, throwing a NullPointerException with that ID's resource name. When every
 * lookup succeeds, the private constructor stores the views in final fields, and getRoot returns
 * the root that bind was given.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.CornerImageView;

public final class AdapterMessagelikelistBinding implements ViewBinding {

  public final CornerImageView civHeader;

  /**
   * Each field ending in Dynamic is bound to a different ID, ending in _dynamic, from its
   * counterpart without the suffix. Because the IDs differ, the two fields always refer to
   * separate views.
   */
  public final CornerImageView civHeaderDynamic;

  public final CornerImageView civImg;

  public final ConstraintLayout clComment;

  public final ConstraintLayout clContent;

  public final ConstraintLayout clContentDynamic;

  public final ConstraintLayout clDynamic;

  /**
   * img1 through img9 map one to one to R.id.img1 through R.id.img9, and bind looks them up in
   * that numeric order.
   */
  public final ImageView img1;

  public final ImageView img2;

  public final ImageView img3;

  public final ImageView img4;

  public final ImageView img5;

  public final ImageView img6;

  public final ImageView img7;

  public final ImageView img8;

  public final ImageView img9;

  /**
   * line1, line2 and line3 map to R.id.line_1, line_2 and line_3; the field names drop the
   * underscore that the IDs contain.
   */
  public final LinearLayout line1;

  public final LinearLayout line2;

  public final LinearLayout line3;

  public final LinearLayout lyImage;

  public final TextView tvAction;

  public final TextView tvActionDynamic;

  public final TextView tvFans;

  public final TextView tvFansDynamic;

  public final TextView tvMy;

  /**
   * Maps to R.id.tv_myContent, while tvMyDynamic maps to tv_my_dynamic and tvMyContentDynamic to
   * tv_myContent_dynamic; the field names do not follow one pattern for the ID's case and
   * underscores.
   */
  public final TextView tvMyContent;

  public final TextView tvMyContentDynamic;

  public final TextView tvMyDynamic;

  public final TextView tvTime;

  public final TextView tvTimeDynamic;

  public final TextView tvTitle;

  public final TextView tvTitleDynamic;

  /**
   * Typed as plain View, so only View methods are available on it without a cast; the same holds
   * for viewLineDynamic.
   */
  public final View viewLine;

  public final View viewLineDynamic;

  /**
   * The root that bind received, cast to ConstraintLayout; a root of another type fails that cast
   * with a ClassCastException, and only after all child lookups have passed.
   */
  private final ConstraintLayout rootView;

  /**
   * Private, so the only way to create an instance is bind, which passes nothing here until every
   * view has been found.
   */
  private AdapterMessagelikelistBinding(@NonNull ConstraintLayout rootView,
      @NonNull CornerImageView civHeader, @NonNull CornerImageView civHeaderDynamic,
      @NonNull CornerImageView civImg, @NonNull ConstraintLayout clComment,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clContentDynamic,
      @NonNull ConstraintLayout clDynamic, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull ImageView img3, @NonNull ImageView img4, @NonNull ImageView img5,
      @NonNull ImageView img6, @NonNull ImageView img7, @NonNull ImageView img8,
      @NonNull ImageView img9, @NonNull LinearLayout line1, @NonNull LinearLayout line2,
      @NonNull LinearLayout line3, @NonNull LinearLayout lyImage, @NonNull TextView tvAction,
      @NonNull TextView tvActionDynamic, @NonNull TextView tvFans, @NonNull TextView tvFansDynamic,
      @NonNull TextView tvMy, @NonNull TextView tvMyContent, @NonNull TextView tvMyContentDynamic,
      @NonNull TextView tvMyDynamic, @NonNull TextView tvTime, @NonNull TextView tvTimeDynamic,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleDynamic, @NonNull View viewLine,
      @NonNull View viewLineDynamic) {
    this.rootView = rootView;
    this.civHeader = civHeader;
    this.civHeaderDynamic = civHeaderDynamic;
    this.civImg = civImg;
    this.clComment = clComment;
    this.clContent = clContent;
    this.clContentDynamic = clContentDynamic;
    this.clDynamic = clDynamic;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.img6 = img6;
    this.img7 = img7;
    this.img8 = img8;
    this.img9 = img9;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.lyImage = lyImage;
    this.tvAction = tvAction;
    this.tvActionDynamic = tvActionDynamic;
    this.tvFans = tvFans;
    this.tvFansDynamic = tvFansDynamic;
    this.tvMy = tvMy;
    this.tvMyContent = tvMyContent;
    this.tvMyContentDynamic = tvMyContentDynamic;
    this.tvMyDynamic = tvMyDynamic;
    this.tvTime = tvTime;
    this.tvTimeDynamic = tvTimeDynamic;
    this.tvTitle = tvTitle;
    this.tvTitleDynamic = tvTitleDynamic;
    this.viewLine = viewLine;
    this.viewLineDynamic = viewLineDynamic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMessagelikelistBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMessagelikelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, so the call returns the layout's own root,
    // while a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.adapter_messagelikelist, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMessagelikelistBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A failed lookup breaks out of this labeled block with id holding the ID that was just tried,
    // and the code after the block reports it. The order below decides which ID is named when
    // several are missing: if both img3 and tv_time are absent, img3 is checked first and is
    // reported.
    missingId: {
      id = R.id.civ_header;
      CornerImageView civHeader = rootView.findViewById(id);
      if (civHeader == null) {
        break missingId;
      }

      id = R.id.civ_header_dynamic;
      CornerImageView civHeaderDynamic = rootView.findViewById(id);
      if (civHeaderDynamic == null) {
        break missingId;
      }

      id = R.id.civ_img;
      CornerImageView civImg = rootView.findViewById(id);
      if (civImg == null) {
        break missingId;
      }

      id = R.id.cl_comment;
      ConstraintLayout clComment = rootView.findViewById(id);
      if (clComment == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_content_dynamic;
      ConstraintLayout clContentDynamic = rootView.findViewById(id);
      if (clContentDynamic == null) {
        break missingId;
      }

      id = R.id.cl_dynamic;
      ConstraintLayout clDynamic = rootView.findViewById(id);
      if (clDynamic == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = rootView.findViewById(id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView img4 = rootView.findViewById(id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.img5;
      ImageView img5 = rootView.findViewById(id);
      if (img5 == null) {
        break missingId;
      }

      id = R.id.img6;
      ImageView img6 = rootView.findViewById(id);
      if (img6 == null) {
        break missingId;
      }

      id = R.id.img7;
      ImageView img7 = rootView.findViewById(id);
      if (img7 == null) {
        break missingId;
      }

      id = R.id.img8;
      ImageView img8 = rootView.findViewById(id);
      if (img8 == null) {
        break missingId;
      }

      id = R.id.img9;
      ImageView img9 = rootView.findViewById(id);
      if (img9 == null) {
        break missingId;
      }

      // These IDs contain an underscore before the digit, unlike the image IDs above.
      id = R.id.line_1;
      LinearLayout line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      LinearLayout line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line_3;
      LinearLayout line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.ly_image;
      LinearLayout lyImage = rootView.findViewById(id);
      if (lyImage == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_action_dynamic;
      TextView tvActionDynamic = rootView.findViewById(id);
      if (tvActionDynamic == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView tvFans = rootView.findViewById(id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_fans_dynamic;
      TextView tvFansDynamic = rootView.findViewById(id);
      if (tvFansDynamic == null) {
        break missingId;
      }

      id = R.id.tv_my;
      TextView tvMy = rootView.findViewById(id);
      if (tvMy == null) {
        break missingId;
      }

      id = R.id.tv_myContent;
      TextView tvMyContent = rootView.findViewById(id);
      if (tvMyContent == null) {
        break missingId;
      }

      id = R.id.tv_myContent_dynamic;
      TextView tvMyContentDynamic = rootView.findViewById(id);
      if (tvMyContentDynamic == null) {
        break missingId;
      }

      id = R.id.tv_my_dynamic;
      TextView tvMyDynamic = rootView.findViewById(id);
      if (tvMyDynamic == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_dynamic;
      TextView tvTimeDynamic = rootView.findViewById(id);
      if (tvTimeDynamic == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_dynamic;
      TextView tvTitleDynamic = rootView.findViewById(id);
      if (tvTitleDynamic == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // This is the last lookup; only after it succeeds can control reach the constructor call.
      id = R.id.view_line_dynamic;
      View viewLineDynamic = rootView.findViewById(id);
      if (viewLineDynamic == null) {
        break missingId;
      }

      // Here every local holds a found view, so the new binding has no null fields.
      return new AdapterMessagelikelistBinding((ConstraintLayout) rootView, civHeader,
          civHeaderDynamic, civImg, clComment, clContent, clContentDynamic, clDynamic, img1, img2,
          img3, img4, img5, img6, img7, img8, img9, line1, line2, line3, lyImage, tvAction,
          tvActionDynamic, tvFans, tvFansDynamic, tvMy, tvMyContent, tvMyContentDynamic,
          tvMyDynamic, tvTime, tvTimeDynamic, tvTitle, tvTitleDynamic, viewLine, viewLineDynamic);
    }
    // getResourceName returns the full package:type/entry name; for example, when cl_dynamic is
    // missing, the name ends in id/cl_dynamic.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding fails as a whole rather than returning an instance with null fields, so any
    // layout change that removes one of these IDs surfaces here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
