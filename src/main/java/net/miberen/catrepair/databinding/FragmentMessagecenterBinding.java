/*
 * Gives typed access to the fragment_messagecenter layout: its ConstraintLayout root plus 23
 * children found by id, including a ByRecyclerView, a SmartRefreshLayout and a
 * ConsecutiveScrollerLayout. Callers go through an inflate overload or pass an already inflated
 * root to bind, and every path ends in bind. bind resolves each child once in a fixed order,
 * throws on the first absent one, and otherwise hands all references to the private constructor.
 * The object keeps no state but these final references, so the lookups are paid once per inflated
 * layout instead of on every access.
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

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.R;

public final class FragmentMessagecenterBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; it is the same object as clAll.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ByRecyclerView brvMessageList;

  /**
   * Not looked up by id: bind casts the root itself into this field.
   */
  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final ConstraintLayout clAttention;

  @NonNull
  public final ConstraintLayout clLike;

  @NonNull
  public final ConstraintLayout clMsglist;

  @NonNull
  public final ConstraintLayout clReply;

  @NonNull
  public final ConstraintLayout clType;

  @NonNull
  public final ImageView ivAttention;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivReply;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConsecutiveScrollerLayout scrollerLayout;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvAttentionNum;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvReplyNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so whatever widget carries this id satisfies bind; viewLine2 works the
   * same way.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  /**
   * Only bind calls this private constructor, and only after every lookup returned non-null, so
   * each field is set and never null.
   */
  private FragmentMessagecenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ByRecyclerView brvMessageList, @NonNull ConstraintLayout clAll,
      @NonNull ConstraintLayout clAttention, @NonNull ConstraintLayout clLike,
      @NonNull ConstraintLayout clMsglist, @NonNull ConstraintLayout clReply,
      @NonNull ConstraintLayout clType, @NonNull ImageView ivAttention, @NonNull ImageView ivBack,
      @NonNull ImageView ivIcon, @NonNull ImageView ivLike, @NonNull ImageView ivReply,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ConsecutiveScrollerLayout scrollerLayout,
      @NonNull RelativeLayout title, @NonNull TextView tvAttention,
      @NonNull TextView tvAttentionNum, @NonNull TextView tvLike, @NonNull TextView tvLikeNum,
      @NonNull TextView tvReply, @NonNull TextView tvReplyNum, @NonNull TextView tvTitle,
      @NonNull View viewLine1, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.brvMessageList = brvMessageList;
    this.clAll = clAll;
    this.clAttention = clAttention;
    this.clLike = clLike;
    this.clMsglist = clMsglist;
    this.clReply = clReply;
    this.clType = clType;
    this.ivAttention = ivAttention;
    this.ivBack = ivBack;
    this.ivIcon = ivIcon;
    this.ivLike = ivLike;
    this.ivReply = ivReply;
    this.refreshLayout = refreshLayout;
    this.scrollerLayout = scrollerLayout;
    this.title = title;
    this.tvAttention = tvAttention;
    this.tvAttentionNum = tvAttentionNum;
    this.tvLike = tvLike;
    this.tvLikeNum = tvLikeNum;
    this.tvReply = tvReply;
    this.tvReplyNum = tvReplyNum;
    this.tvTitle = tvTitle;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessagecenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessagecenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent build the root's layout params without attaching it.
    // Attaching is left to addView so that bind always receives the inflated root, not parent; a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_messagecenter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessagecenterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    // Lookups run in this fixed order, so when several views are absent only the earliest in the
    // sequence is reported.
    missingId: {
      id = R.id.brv_messageList;
      // The generic findViewById casts to the declared type at assignment, so a view with this id
      // of another class throws ClassCastException rather than reaching the null check.
      ByRecyclerView brvMessageList = rootView.findViewById(id);
      if (brvMessageList == null) {
        break missingId;
      }

      // The cast follows the first lookup, so a missing message list is reported before a root of
      // the wrong type raises ClassCastException.
      ConstraintLayout clAll = (ConstraintLayout) rootView;

      id = R.id.cl_attention;
      ConstraintLayout clAttention = rootView.findViewById(id);
      if (clAttention == null) {
        break missingId;
      }

      id = R.id.cl_like;
      ConstraintLayout clLike = rootView.findViewById(id);
      if (clLike == null) {
        break missingId;
      }

      id = R.id.cl_msglist;
      ConstraintLayout clMsglist = rootView.findViewById(id);
      if (clMsglist == null) {
        break missingId;
      }

      id = R.id.cl_reply;
      ConstraintLayout clReply = rootView.findViewById(id);
      if (clReply == null) {
        break missingId;
      }

      id = R.id.cl_type;
      ConstraintLayout clType = rootView.findViewById(id);
      if (clType == null) {
        break missingId;
      }

      id = R.id.iv_attention;
      ImageView ivAttention = rootView.findViewById(id);
      if (ivAttention == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_reply;
      ImageView ivReply = rootView.findViewById(id);
      if (ivReply == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollerLayout;
      ConsecutiveScrollerLayout scrollerLayout = rootView.findViewById(id);
      if (scrollerLayout == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      TextView tvAttention = rootView.findViewById(id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_attentionNum;
      TextView tvAttentionNum = rootView.findViewById(id);
      if (tvAttentionNum == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_likeNum;
      TextView tvLikeNum = rootView.findViewById(id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = rootView.findViewById(id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_replyNum;
      TextView tvReplyNum = rootView.findViewById(id);
      if (tvReplyNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = rootView.findViewById(id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = rootView.findViewById(id);
      if (viewLine2 == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many share a type, so swapping
      // two such as clLike and clReply would still compile but wire the wrong views.
      return new FragmentMessagecenterBinding((ConstraintLayout) rootView, brvMessageList, clAll,
          clAttention, clLike, clMsglist, clReply, clType, ivAttention, ivBack, ivIcon, ivLike,
          ivReply, refreshLayout, scrollerLayout, title, tvAttention, tvAttentionNum, tvLike,
          tvLikeNum, tvReply, tvReplyNum, tvTitle, viewLine1, viewLine2);
    }
    // For example, if every view up to iv_back is present but iv_icon is absent, id still holds
    // R.id.iv_icon. getResourceName turns it into a package:type/entry string for the message, and
    // the remaining views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
