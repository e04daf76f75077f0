/*
 * Gives typed access to the views of the activity_strangermessage layout. inflate builds the view
 * tree and hands it to bind, which finds six child views by id and stores them, with the root, in
 * final fields. bind checks the ids in a fixed order and throws a NullPointerException naming the
 * first one it cannot find, so an instance exists only when every view was found. getRoot returns
 * the root passed to bind.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.R;

public final class ActivityStrangermessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ByRecyclerView brvMessageList;

  @NonNull
  public final ConstraintLayout clMsglist;

  @NonNull
  public final ImageView left;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConsecutiveScrollerLayout scrollerLayout;

  @NonNull
  public final RelativeLayout title;

  /**
   * Private, so bind is the only way to get an instance, and only after all six lookups succeeded.
   */
  private ActivityStrangermessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ByRecyclerView brvMessageList, @NonNull ConstraintLayout clMsglist,
      @NonNull ImageView left, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ConsecutiveScrollerLayout scrollerLayout, @NonNull RelativeLayout title) {
    this.rootView = rootView;
    this.brvMessageList = brvMessageList;
    this.clMsglist = clMsglist;
    this.left = left;
    this.refreshLayout = refreshLayout;
    this.scrollerLayout = scrollerLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStrangermessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStrangermessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params and the call returns
    // the new root rather than the parent; addView below attaches it when requested, before bind
    // runs.
    View root = inflater.inflate(R.layout.activity_strangermessage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStrangermessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.brv_messageList;
      // findViewById searches rootView and all its descendants, so a matching id anywhere in the
      // tree satisfies the lookup.
      ByRecyclerView brvMessageList = (ByRecyclerView) rootView.findViewById(id);
      if (brvMessageList == null) {
        break missingId;
      }

      id = R.id.cl_msglist;
      ConstraintLayout clMsglist = (ConstraintLayout) rootView.findViewById(id);
      if (clMsglist == null) {
        break missingId;
      }

      id = R.id.left;
      ImageView left = (ImageView) rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollerLayout;
      ConsecutiveScrollerLayout scrollerLayout =
          (ConsecutiveScrollerLayout) rootView.findViewById(id);
      if (scrollerLayout == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = (RelativeLayout) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ActivityStrangermessageBinding((ConstraintLayout) rootView, brvMessageList,
          clMsglist, left, refreshLayout, scrollerLayout, title);
    }
    // id still holds the id of the lookup that failed; getResourceName turns it into the
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
