/*
 * Binds the views of the adapter_comment_innear layout to typed final fields so callers can reach
 * them without their own lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated root straight to bind. bind looks
 * up twenty-four views by id in a fixed order. Only if every one is found does it hand them to the
 * private constructor, together with the root cast to ConstraintLayout. The first lookup that
 * returns null stops the walk and raises a NullPointerException naming that id, so an instance
 * never holds a null view.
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
import net.miberen.catrepair.view.TagTextView;

/**
 * Each instance is tied to the single root it was bound from and holds nothing beyond these final
 * view references.
 */
public final class AdapterCommentInnearBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adapter;

  @NonNull
  public final TagTextView articleTitle;

  @NonNull
  public final ByRecyclerView commentInnerRecy;

  @NonNull
  public final View cutView;

  @NonNull
  public final ImageView headIcon;

  /**
   * img1 to img9 are nine separate ImageView fields, each looked up and null-checked on its own in
   * bind.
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

  /**
   * Private so instances come only from bind, which has already null-checked every argument; the
   * constructor stores them without checks of its own.
   */
  private AdapterCommentInnearBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adapter, @NonNull TagTextView articleTitle,
      @NonNull ByRecyclerView commentInnerRecy, @NonNull View cutView, @NonNull ImageView headIcon,
      @NonNull ImageView img1, @NonNull ImageView img2, @NonNull ImageView img3,
      @NonNull ImageView img4, @NonNull ImageView img5, @NonNull ImageView img6,
      @NonNull ImageView img7, @NonNull ImageView img8, @NonNull ImageView img9,
      @NonNull ImageView ivShenping, @NonNull LinearLayout line1, @NonNull LinearLayout line2,
      @NonNull LinearLayout line3, @NonNull LinearLayout lyImage, @NonNull TextView nickname,
      @NonNull RecyclerView rclPic, @NonNull TextView textAuthor, @NonNull TextView textDing,
      @NonNull TextView tvUserGrade) {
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
  public static AdapterCommentInnearBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCommentInnearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params from the
    // parent without adding the view yet; attaching is done by hand below.
    View root = inflater.inflate(R.layout.adapter_comment_innear, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so freshly inflated roots get the same checks as roots passed
    // in by callers.
    return bind(root);
  }

  @NonNull
  public static AdapterCommentInnearBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // id is reassigned before each lookup, in declaration order; if adapter is found but
      // article_title is not, id still holds R.id.article_title at the break, and that name goes
      // into the message.
      id = R.id.adapter;
      LinearLayout adapter = rootView.findViewById(id);
      if (adapter == null) {
        break missingId;
      }

      id = R.id.article_title;
      TagTextView articleTitle = rootView.findViewById(id);
      if (articleTitle == null) {
        break missingId;
      }

      id = R.id.comment_inner_recy;
      ByRecyclerView commentInnerRecy = rootView.findViewById(id);
      if (commentInnerRecy == null) {
        break missingId;
      }

      id = R.id.cut_view;
      View cutView = rootView.findViewById(id);
      if (cutView == null) {
        break missingId;
      }

      id = R.id.head_icon;
      ImageView headIcon = rootView.findViewById(id);
      if (headIcon == null) {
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

      id = R.id.iv_shenping;
      ImageView ivShenping = rootView.findViewById(id);
      if (ivShenping == null) {
        break missingId;
      }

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

      id = R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.rcl_pic;
      RecyclerView rclPic = rootView.findViewById(id);
      if (rclPic == null) {
        break missingId;
      }

      id = R.id.text_author;
      TextView textAuthor = rootView.findViewById(id);
      if (textAuthor == null) {
        break missingId;
      }

      id = R.id.text_ding;
      TextView textDing = rootView.findViewById(id);
      if (textDing == null) {
        break missingId;
      }

      // tv_userGrade is checked last, so it is reported missing only when every earlier view was
      // found.
      id = R.id.tv_userGrade;
      TextView tvUserGrade = rootView.findViewById(id);
      if (tvUserGrade == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeed; the root itself must be a
      // ConstraintLayout, or this cast throws a ClassCastException.
      return new AdapterCommentInnearBinding((ConstraintLayout) rootView, adapter, articleTitle,
          commentInnerRecy, cutView, headIcon, img1, img2, img3, img4, img5, img6, img7, img8, img9,
          ivShenping, line1, line2, line3, lyImage, nickname, rclPic, textAuthor, textDing,
          tvUserGrade);
    }
    // Reached only through a break, so id always holds the id that failed; getResourceName turns
    // that number into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
