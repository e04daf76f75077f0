/*
 * Turns the adapter_messagereplylist layout into an object of typed view references. inflate
 * expands the layout, attaches it to a parent when asked, and passes the root to bind. bind finds
 * each required child by id and either builds the holder or throws, naming the first id it could
 * not find. The constructor is private, so every instance comes out of bind after the same
 * lookups, and its fields are final. Many views come in pairs, one plain and one with a Dynamic
 * suffix, and bind requires both members of every pair.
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

public final class AdapterMessagereplylistBinding implements ViewBinding {
  /**
   * The view bind was called with, cast to ConstraintLayout; getRoot returns this same object, not
   * a wrapper or a copy.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three CornerImageView fields rely on findViewById's generic return type. The assignment in
   * bind casts to CornerImageView, so if a view with this id is of another class, bind throws
   * ClassCastException there rather than reporting the id as missing.
   */
  @NonNull
  public final CornerImageView civHeader;

  /**
   * Each field ending in Dynamic pairs with a field of the same stem, such as ivLike and
   * ivLikeDynamic, and is bound to the id with a _dynamic suffix. bind treats both halves as
   * required, so removing either view from the layout makes bind throw.
   */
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
  public final ConstraintLayout clLike;

  @NonNull
  public final ConstraintLayout clLikeDynamic;

  @NonNull
  public final ConstraintLayout clReply;

  @NonNull
  public final ConstraintLayout clReplyAndLike;

  @NonNull
  public final ConstraintLayout clReplyAndLikeDynamic;

  @NonNull
  public final ConstraintLayout clReplyDynamic;

  /**
   * img1 to img9 are bound to the ids img1 to img9 and must all be present. A layout with fewer of
   * these image views fails in bind at the first one that is absent.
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
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivLikeDynamic;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivMsgDynamic;

  /**
   * line1 to line3 come from the ids line_1 to line_3. Field names drop the underscores of their
   * ids in the same way that tv_myContent becomes tvMyContent.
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

  /**
   * Typed as plain View, so a view of any class with the id view_line is accepted, and no cast can
   * fail for this field.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineDynamic;

  private AdapterMessagereplylistBinding(@NonNull ConstraintLayout rootView,
      @NonNull CornerImageView civHeader, @NonNull CornerImageView civHeaderDynamic,
      @NonNull CornerImageView civImg, @NonNull ConstraintLayout clComment,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clContentDynamic,
      @NonNull ConstraintLayout clDynamic, @NonNull ConstraintLayout clLike,
      @NonNull ConstraintLayout clLikeDynamic, @NonNull ConstraintLayout clReply,
      @NonNull ConstraintLayout clReplyAndLike, @NonNull ConstraintLayout clReplyAndLikeDynamic,
      @NonNull ConstraintLayout clReplyDynamic, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull ImageView img3, @NonNull ImageView img4, @NonNull ImageView img5,
      @NonNull ImageView img6, @NonNull ImageView img7, @NonNull ImageView img8,
      @NonNull ImageView img9, @NonNull ImageView ivDelete, @NonNull ImageView ivLike,
      @NonNull ImageView ivLikeDynamic, @NonNull ImageView ivMsg, @NonNull ImageView ivMsgDynamic,
      @NonNull LinearLayout line1, @NonNull LinearLayout line2, @NonNull LinearLayout line3,
      @NonNull LinearLayout lyImage, @NonNull TextView tvAction, @NonNull TextView tvActionDynamic,
      @NonNull TextView tvFans, @NonNull TextView tvFansDynamic, @NonNull TextView tvMy,
      @NonNull TextView tvMyContent, @NonNull TextView tvMyContentDynamic, @NonNull TextView tvMyDynamic,
      @NonNull TextView tvReplyMsg, @NonNull TextView tvReplyMsgDynamic, @NonNull TextView tvTime,
      @NonNull TextView tvTimeDynamic, @NonNull TextView tvTitle, @NonNull TextView tvTitleDynamic,
      @NonNull View viewLine, @NonNull View viewLineDynamic) {
    this.rootView = rootView;
    this.civHeader = civHeader;
    this.civHeaderDynamic = civHeaderDynamic;
    this.civImg = civImg;
    this.clComment = clComment;
    this.clContent = clContent;
    this.clContentDynamic = clContentDynamic;
    this.clDynamic = clDynamic;
    this.clLike = clLike;
    this.clLikeDynamic = clLikeDynamic;
    this.clReply = clReply;
    this.clReplyAndLike = clReplyAndLike;
    this.clReplyAndLikeDynamic = clReplyAndLikeDynamic;
    this.clReplyDynamic = clReplyDynamic;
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
    this.ivLike = ivLike;
    this.ivLikeDynamic = ivLikeDynamic;
    this.ivMsg = ivMsg;
    this.ivMsgDynamic = ivMsgDynamic;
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

  /**
   * Returns the root given to bind. For callers of inflate, that is the freshly inflated
   * ConstraintLayout, which is already inside the parent if attachToParent was true.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams built from its XML layout_
   * attributes, and the caller must attach the view itself.
   */
  @NonNull
  public static AdapterMessagereplylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true and a null
   * parent, parent.addView throws NullPointerException.
   */
  @NonNull
  public static AdapterMessagereplylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies LayoutParams for the
    // root. The explicit addView below is the single attach path.
    View root = inflater.inflate(R.layout.adapter_messagereplylist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if an id is missing, the exception is thrown with
    // the root already inside parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids, not only one made by inflate.
   * findViewById searches rootView itself and its descendants and takes the first match for each
   * id.
   */
  @NonNull
  public static AdapterMessagereplylistBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Checks run in this fixed order and stop at the first failure. If a layout lacked both img3
      // and tv_title, img3 is tried first and is the only id named in the exception; tv_title is
      // reported only once img3 is restored.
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

      id = R.id.cl_like;
      ConstraintLayout clLike = rootView.findViewById(id);
      if (clLike == null) {
        break missingId;
      }

      id = R.id.cl_like_dynamic;
      ConstraintLayout clLikeDynamic = rootView.findViewById(id);
      if (clLikeDynamic == null) {
        break missingId;
      }

      id = R.id.cl_reply;
      ConstraintLayout clReply = rootView.findViewById(id);
      if (clReply == null) {
        break missingId;
      }

      id = R.id.cl_replyAndLike;
      ConstraintLayout clReplyAndLike = rootView.findViewById(id);
      if (clReplyAndLike == null) {
        break missingId;
      }

      id = R.id.cl_replyAndLike_dynamic;
      ConstraintLayout clReplyAndLikeDynamic = rootView.findViewById(id);
      if (clReplyAndLikeDynamic == null) {
        break missingId;
      }

      id = R.id.cl_reply_dynamic;
      ConstraintLayout clReplyDynamic = rootView.findViewById(id);
      if (clReplyDynamic == null) {
        break missingId;
      }

      // Reaching here means all thirteen earlier lookups, for the corner images and constraint
      // layouts, succeeded. id is overwritten before each lookup, so it always holds the one being
      // tried.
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

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_like_dynamic;
      ImageView ivLikeDynamic = rootView.findViewById(id);
      if (ivLikeDynamic == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      ImageView ivMsg = rootView.findViewById(id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.iv_msg_dynamic;
      ImageView ivMsgDynamic = rootView.findViewById(id);
      if (ivMsgDynamic == null) {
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

      id = R.id.tv_replyMsg;
      TextView tvReplyMsg = rootView.findViewById(id);
      if (tvReplyMsg == null) {
        break missingId;
      }

      id = R.id.tv_replyMsg_dynamic;
      TextView tvReplyMsgDynamic = rootView.findViewById(id);
      if (tvReplyMsgDynamic == null) {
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

      // viewLine and viewLineDynamic are the last two lookups. Because both are typed View, a view
      // of the wrong class cannot throw here; only a missing id can fail.
      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line_dynamic;
      View viewLineDynamic = rootView.findViewById(id);
      if (viewLineDynamic == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The cast of rootView to ConstraintLayout
      // comes last, so a root of another class throws ClassCastException even though every child
      // was present.
      return new AdapterMessagereplylistBinding((ConstraintLayout) rootView, civHeader,
          civHeaderDynamic, civImg, clComment, clContent, clContentDynamic, clDynamic, clLike,
          clLikeDynamic, clReply, clReplyAndLike, clReplyAndLikeDynamic, clReplyDynamic, img1, img2,
          img3, img4, img5, img6, img7, img8, img9, ivDelete, ivLike, ivLikeDynamic, ivMsg,
          ivMsgDynamic, line1, line2, line3, lyImage, tvAction, tvActionDynamic, tvFans,
          tvFansDynamic, tvMy, tvMyContent, tvMyContentDynamic, tvMyDynamic, tvReplyMsg,
          tvReplyMsgDynamic, tvTime, tvTimeDynamic, tvTitle, tvTitleDynamic, viewLine,
          viewLineDynamic);
    }
    // Reached only through a break, so id still holds the view that was not found. getResourceName
    // gives the full name, such as net.miberen.catrepair:id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException, so a caller that wants to
    // recover from a layout lacking an id must catch it explicitly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
