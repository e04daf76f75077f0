/*
 * Binds the views of the layout adapter_messagemycommentlist to typed final fields, so callers
 * look each view up once instead of calling findViewById for every use. Control runs from either
 * inflate overload into bind, which looks up each id in a fixed order and passes the results to
 * the private constructor. If any lookup returns null, bind throws a NullPointerException naming
 * that id, so a binding never exists with a missing view. The object keeps no state beyond these
 * references.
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

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * Every public field therefore holds a view that was found under its id in the same inflated tree.
 */
public final class AdapterMessagemycommentlistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CornerImageView civHeader;

  @NonNull
  public final CornerImageView civHeaderDynamic;

  @NonNull
  public final CornerImageView civImg;

  @NonNull
  public final ConstraintLayout clComment;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clContentDynamic;

  @NonNull
  public final ConstraintLayout clDynamic;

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
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDeleteDyanmic;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final LinearLayout line3;

  @NonNull
  public final LinearLayout lyImage;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvActionDynamic;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFansDynamic;

  @NonNull
  public final TextView tvMy;

  @NonNull
  public final TextView tvMyContent;

  @NonNull
  public final TextView tvMyContentDynamic;

  @NonNull
  public final TextView tvMyDynamic;

  @NonNull
  public final TextView tvReplyMsg;

  @NonNull
  public final TextView tvReplyMsgDynamic;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeDynamic;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDynamic;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineDynamic;

  /**
   * Every argument is positional, and many have the same type. If two TextView arguments are
   * swapped here or in the call at the end of bind, the code still compiles but the fields point
   * at the wrong views.
   */
  private AdapterMessagemycommentlistBinding(@NonNull ConstraintLayout rootView,
      @NonNull CornerImageView civHeader, @NonNull CornerImageView civHeaderDynamic,
      @NonNull CornerImageView civImg, @NonNull ConstraintLayout clComment,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clContentDynamic,
      @NonNull ConstraintLayout clDynamic, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull ImageView img3, @NonNull ImageView img4, @NonNull ImageView img5,
      @NonNull ImageView img6, @NonNull ImageView img7, @NonNull ImageView img8,
      @NonNull ImageView img9, @NonNull ImageView ivDelete, @NonNull ImageView ivDeleteDyanmic,
      @NonNull LinearLayout line1, @NonNull LinearLayout line2, @NonNull LinearLayout line3,
      @NonNull LinearLayout lyImage, @NonNull TextView tvAction, @NonNull TextView tvActionDynamic,
      @NonNull TextView tvFans, @NonNull TextView tvFansDynamic, @NonNull TextView tvMy,
      @NonNull TextView tvMyContent, @NonNull TextView tvMyContentDynamic,
      @NonNull TextView tvMyDynamic, @NonNull TextView tvReplyMsg,
      @NonNull TextView tvReplyMsgDynamic, @NonNull TextView tvTime, @NonNull TextView tvTimeDynamic,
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
    this.ivDelete = ivDelete;
    this.ivDeleteDyanmic = ivDeleteDyanmic;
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
    this.tvReplyMsg = tvReplyMsg;
    this.tvReplyMsgDynamic = tvReplyMsgDynamic;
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
    // This returns the layout's own root, not the parent passed to inflate, even when
    // attachToParent was true.
    return rootView;
  }

  @NonNull
  public static AdapterMessagemycommentlistBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build LayoutParams from, so the
    // root's layout_ attributes are not applied until some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMessagemycommentlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates with attachToRoot false. With true, LayoutInflater would return the
    // parent rather than the layout root, and the cast in bind would act on the wrong view.
    // Passing the parent still lets its type supply the root's LayoutParams.
    View root = inflater.inflate(R.layout.adapter_messagemycommentlist, parent, false);
    // If attachToParent is true while parent is null, the next line throws a NullPointerException.
    // When the view is used as a RecyclerView item, pass false, because RecyclerView attaches item
    // views itself.
    if (attachToParent) {
      parent.addView(root);
    }
    // If inflate was asked to attach, bind runs after the root has been added to the parent. The
    // lookups only search the root's own subtree, so attaching does not affect them.
    return bind(root);
  }

  @NonNull
  public static AdapterMessagemycommentlistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The block ends in a return, so control reaches the code after it only through a break. Each
    // break skips the remaining lookups and goes straight to the exception. Only the first missing
    // id in this order is reported. For example, if both civ_header and tv_time are absent, the
    // message names civ_header.
    missingId: {
      id = R.id.civ_header;
      // findViewById searches rootView and its descendants and returns the first match. If an id
      // appears twice in the layout, this field gets whichever view is found first. If the view
      // under that id has a different class, the cast throws ClassCastException instead of taking
      // the missing-view path.
      CornerImageView civHeader = (CornerImageView) rootView.findViewById(id);
      if (civHeader == null) {
        break missingId;
      }

      id = R.id.civ_header_dynamic;
      CornerImageView civHeaderDynamic = (CornerImageView) rootView.findViewById(id);
      if (civHeaderDynamic == null) {
        break missingId;
      }

      id = R.id.civ_img;
      CornerImageView civImg = (CornerImageView) rootView.findViewById(id);
      if (civImg == null) {
        break missingId;
      }

      id = R.id.cl_comment;
      ConstraintLayout clComment = (ConstraintLayout) rootView.findViewById(id);
      if (clComment == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = (ConstraintLayout) rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_content_dynamic;
      ConstraintLayout clContentDynamic = (ConstraintLayout) rootView.findViewById(id);
      if (clContentDynamic == null) {
        break missingId;
      }

      id = R.id.cl_dynamic;
      ConstraintLayout clDynamic = (ConstraintLayout) rootView.findViewById(id);
      if (clDynamic == null) {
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

      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_delete_dyanmic;
      ImageView ivDeleteDyanmic = (ImageView) rootView.findViewById(id);
      if (ivDeleteDyanmic == null) {
        break missingId;
      }

      // The three LinearLayout fields line1 to line3 and lyImage are checked in that order,
      // together with the nine img fields above them. A layout that drops any one of them fails
      // binding as a whole.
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

      id = R.id.tv_action;
      TextView tvAction = (TextView) rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_action_dynamic;
      TextView tvActionDynamic = (TextView) rootView.findViewById(id);
      if (tvActionDynamic == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView tvFans = (TextView) rootView.findViewById(id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_fans_dynamic;
      TextView tvFansDynamic = (TextView) rootView.findViewById(id);
      if (tvFansDynamic == null) {
        break missingId;
      }

      id = R.id.tv_my;
      TextView tvMy = (TextView) rootView.findViewById(id);
      if (tvMy == null) {
        break missingId;
      }

      id = R.id.tv_myContent;
      TextView tvMyContent = (TextView) rootView.findViewById(id);
      if (tvMyContent == null) {
        break missingId;
      }

      id = R.id.tv_myContent_dynamic;
      TextView tvMyContentDynamic = (TextView) rootView.findViewById(id);
      if (tvMyContentDynamic == null) {
        break missingId;
      }

      id = R.id.tv_my_dynamic;
      TextView tvMyDynamic = (TextView) rootView.findViewById(id);
      if (tvMyDynamic == null) {
        break missingId;
      }

      id = R.id.tv_replyMsg;
      TextView tvReplyMsg = (TextView) rootView.findViewById(id);
      if (tvReplyMsg == null) {
        break missingId;
      }

      id = R.id.tv_replyMsg_dynamic;
      TextView tvReplyMsgDynamic = (TextView) rootView.findViewById(id);
      if (tvReplyMsgDynamic == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_dynamic;
      TextView tvTimeDynamic = (TextView) rootView.findViewById(id);
      if (tvTimeDynamic == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_dynamic;
      TextView tvTitleDynamic = (TextView) rootView.findViewById(id);
      if (tvTitleDynamic == null) {
        break missingId;
      }

      id = R.id.view_line;
      // No cast here, so the only possible failure for this id is absence.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line_dynamic;
      View viewLineDynamic = rootView.findViewById(id);
      if (viewLineDynamic == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed. A layout whose root is not a
      // ConstraintLayout therefore fails here with ClassCastException, not with the missing-view
      // message.
      return new AdapterMessagemycommentlistBinding((ConstraintLayout) rootView, civHeader,
          civHeaderDynamic, civImg, clComment, clContent, clContentDynamic, clDynamic, img1, img2,
          img3, img4, img5, img6, img7, img8, img9, ivDelete, ivDeleteDyanmic, line1, line2, line3,
          lyImage, tvAction, tvActionDynamic, tvFans, tvFansDynamic, tvMy, tvMyContent,
          tvMyContentDynamic, tvMyDynamic, tvReplyMsg, tvReplyMsgDynamic, tvTime, tvTimeDynamic,
          tvTitle, tvTitleDynamic, viewLine, viewLineDynamic);
    }
    // id still holds the lookup that failed. getResourceName turns it into "package:type/entry",
    // so the message reads like "Missing required view with ID:
    // net.miberen.catrepair:id/civ_header".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown during bind, which runs inside inflate. A layout that lacks any
    // required id therefore fails on the first inflate call rather than later when a field is
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
