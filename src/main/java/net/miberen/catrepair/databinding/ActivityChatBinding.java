/*
 * Wraps the chat screen's view tree and gives typed access to its message list, pull-to-refresh
 * container, input field, send text, picture and confirm images and title bar. Callers either
 * inflate the layout through inflate or pass an existing tree to bind, and both routes end in
 * bind. Bind resolves all ten required ids in a fixed order and stops at the first one that is
 * absent, so callers never receive a partly filled binding. Once built, each field refers to the
 * same view for as long as the binding lives.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.R;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ByRecyclerView brvChatList;

  @NonNull
  public final ConstraintLayout clSenMsg;

  @NonNull
  public final ImageView imageOk;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView left;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final EditText tvInput;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitle;

  private ActivityChatBinding(@NonNull LinearLayout rootView,
      @NonNull ByRecyclerView brvChatList, @NonNull ConstraintLayout clSenMsg,
      @NonNull ImageView imageOk, @NonNull ImageView ivPic, @NonNull ImageView left,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout title,
      @NonNull EditText tvInput, @NonNull TextView tvSend, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.brvChatList = brvChatList;
    this.clSenMsg = clSenMsg;
    this.imageOk = imageOk;
    this.ivPic = ivPic;
    this.left = left;
    this.refreshLayout = refreshLayout;
    this.title = title;
    this.tvInput = tvInput;
    this.tvSend = tvSend;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is detached and its own layout parameters are not derived from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself, so the later addView is the only place
    // the root joins parent. That call requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.brv_chatList;
      // Each lookup's result type is inferred from the variable, so a view with this id but of
      // another class fails with ClassCastException rather than being reported as missing.
      ByRecyclerView brvChatList = rootView.findViewById(id);
      if (brvChatList == null) {
        break missingId;
      }

      id = R.id.cl_senMsg;
      ConstraintLayout clSenMsg = rootView.findViewById(id);
      if (clSenMsg == null) {
        break missingId;
      }

      id = R.id.image_ok;
      ImageView imageOk = rootView.findViewById(id);
      if (imageOk == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.left;
      ImageView left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      // This id is written in camelCase, unlike most of the others, and must match the layout
      // exactly or the lookup returns null.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_input;
      EditText tvInput = rootView.findViewById(id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast fails after all ten lookups if the layout's root
      // has any other type.
      return new ActivityChatBinding((LinearLayout) rootView, brvChatList, clSenMsg, imageOk, ivPic,
          left, refreshLayout, title, tvInput, tvSend, tvTitle);
    }
    // Turns the failing numeric id into its full resource name, for example one ending in
    // id/tv_send when only the send text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
