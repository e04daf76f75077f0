/*
 * Gives typed access to the twenty-four required child views of the adapter_comment layout and to
 * its ConstraintLayout root. Among them are nine ImageViews img1 to img9, three LinearLayouts
 * line1 to line3, a ByRecyclerView and a RecyclerView. Both inflate overloads create the tree from
 * R.layout.adapter_comment and route its root through bind. bind looks the IDs up one after
 * another in field order, exits the labeled block at the first null and reports that ID, so it
 * never returns a partly filled binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.R;

public final class AdapterCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.adapter. It is a LinearLayout inside the row, not the root and not a
   * RecyclerView adapter.
   */
  @NonNull
  public final LinearLayout adapter;

  @NonNull
  public final TextView articleTitle;

  /**
   * ByRecyclerView from the me.jingbin library, bound from R.id.comment_inner_recy. It is a
   * separate list from rclPic.
   */
  @NonNull
  public final ByRecyclerView commentInnerRecy;

  @NonNull
  public final View cutView;

  @NonNull
  public final ImageView headIcon;

  /**
   * img1 to img9 are each bound from the ID of the same name and all have type ImageView, so
   * nothing in the types stops them being confused with one another.
   */
  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView img5;

  @NonNull
  public final ImageView img6;

  @NonNull
  public final ImageView img7;

  @NonNull
  public final ImageView img8;

  @NonNull
  public final ImageView img9;

  @NonNull
  public final ImageView ivShenping;

  /**
   * line1 to line3 come from R.id.line_1 to R.id.line_3. The field names drop the underscore, so
   * search the layout for line_1, not line1.
   */
  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final LinearLayout line3;

  @NonNull
  public final LinearLayout lyImage;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final RecyclerView rclPic;

  @NonNull
  public final TextView textAuthor;

  @NonNull
  public final TextView textDing;

  @NonNull
  public final TextView tvUserGrade;

  private AdapterCommentBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout adapter,
      @NonNull TextView articleTitle, @NonNull ByRecyclerView commentInnerRecy,
      @NonNull View cutView, @NonNull ImageView headIcon, @NonNull ImageView img1,
      @NonNull ImageView img2, @NonNull ImageView img3, @NonNull ImageView img4,
      @NonNull ImageView img5, @NonNull ImageView img6, @NonNull ImageView img7,
      @NonNull ImageView img8, @NonNull ImageView img9, @NonNull ImageView ivShenping,
      @NonNull LinearLayout line1, @NonNull LinearLayout line2, @NonNull LinearLayout line3,
      @NonNull LinearLayout lyImage, @NonNull TextView nickname, @NonNull RecyclerView rclPic,
      @NonNull TextView textAuthor, @NonNull TextView textDing, @NonNull TextView tvUserGrade) {
    this.rootView = rootView;
    this.adapter = adapter;
    this.articleTitle = articleTitle;
    this.commentInnerRecy = commentInnerRecy;
    this.cutView = cutView;
    this.headIcon = headIcon;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.img6 = img6;
    this.img7 = img7;
    this.img8 = img8;
    this.img9 = img9;
    this.ivShenping = ivShenping;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.lyImage = lyImage;
    this.nickname = nickname;
    this.rclPic = rclPic;
    this.textAuthor = textAuthor;
    this.textDing = textDing;
    this.tvUserGrade = tvUserGrade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The root is added to parent by hand after
    // inflation, which needs a non-null parent, and bind always sees the layout root.
    View root = inflater.inflate(R.layout.adapter_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCommentBinding bind(@NonNull View rootView) {
    // The labeled block plus a single id variable let one throw site serve every lookup. Each step
    // writes its ID into id before searching, so the value left after a break always names the
    // lookup that failed.
    int id;
    missingId: {
      id = R.id.adapter;
      LinearLayout adapter = (LinearLayout) rootView.findViewById(id);
      if (adapter == null) {
        break missingId;
      }

      id = R.id.article_title;
      TextView articleTitle = (TextView) rootView.findViewById(id);
      if (articleTitle == null) {
        break missingId;
      }

      id = R.id.comment_inner_recy;
      // A view under comment_inner_recy that is not a ByRecyclerView or a subclass of it throws
      // ClassCastException here, rather than the missing-view exception.
      ByRecyclerView commentInnerRecy = (ByRecyclerView) rootView.findViewById(id);
      if (commentInnerRecy == null) {
        break missingId;
      }

      id = R.id.cut_view;
      // cut_view is held as a plain View with no cast, so only its absence can fail this step.
      View cutView = rootView.findViewById(id);
      if (cutView == null) {
        break missingId;
      }

      id = R.id.head_icon;
      ImageView headIcon = (ImageView) rootView.findViewById(id);
      if (headIcon == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = (ImageView) rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = (ImageView) rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = (ImageView) rootView.findViewById(id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView img4 = (ImageView) rootView.findViewById(id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.img5;
      ImageView img5 = (ImageView) rootView.findViewById(id);
      if (img5 == null) {
        break missingId;
      }

      id = R.id.img6;
      ImageView img6 = (ImageView) rootView.findViewById(id);
      if (img6 == null) {
        break missingId;
      }

      id = R.id.img7;
      ImageView img7 = (ImageView) rootView.findViewById(id);
      if (img7 == null) {
        break missingId;
      }

      id = R.id.img8;
      ImageView img8 = (ImageView) rootView.findViewById(id);
      if (img8 == null) {
        break missingId;
      }

      id = R.id.img9;
      ImageView img9 = (ImageView) rootView.findViewById(id);
      if (img9 == null) {
        break missingId;
      }

      // This ID uses the underscore form iv_shenping while the field is ivShenping. The same holds
      // for tv_userGrade and tvUserGrade below.
      id = R.id.iv_shenping;
      ImageView ivShenping = (ImageView) rootView.findViewById(id);
      if (ivShenping == null) {
        break missingId;
      }

      id = R.id.line_1;
      LinearLayout line1 = (LinearLayout) rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      LinearLayout line2 = (LinearLayout) rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line_3;
      LinearLayout line3 = (LinearLayout) rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.ly_image;
      LinearLayout lyImage = (LinearLayout) rootView.findViewById(id);
      if (lyImage == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = (TextView) rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.rcl_pic;
      RecyclerView rclPic = (RecyclerView) rootView.findViewById(id);
      if (rclPic == null) {
        break missingId;
      }

      id = R.id.text_author;
      TextView textAuthor = (TextView) rootView.findViewById(id);
      if (textAuthor == null) {
        break missingId;
      }

      id = R.id.text_ding;
      TextView textDing = (TextView) rootView.findViewById(id);
      if (textDing == null) {
        break missingId;
      }

      id = R.id.tv_userGrade;
      TextView tvUserGrade = (TextView) rootView.findViewById(id);
      if (tvUserGrade == null) {
        break missingId;
      }

      // The 25 arguments are matched by position. img1 to img9 and the other same-typed neighbours
      // would compile in any order, so a reordering here binds a field to the wrong view without
      // any error. The cast of rootView fails with ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new AdapterCommentBinding((ConstraintLayout) rootView, adapter, articleTitle,
          commentInnerRecy, cutView, headIcon, img1, img2, img3, img4, img5, img6, img7, img8, img9,
          ivShenping, line1, line2, line3, lyImage, nickname, rclPic, textAuthor, textDing,
          tvUserGrade);
    }
    // getResourceName yields package:type/name. For example, if tv_userGrade is the missing view,
    // the message ends with net.miberen.catrepair:id/tv_userGrade.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is reached only after every earlier lookup has succeeded. A layout lacking
    // several of these IDs reports just the first in lookup order; for example, adapter is
    // reported before tv_userGrade.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
