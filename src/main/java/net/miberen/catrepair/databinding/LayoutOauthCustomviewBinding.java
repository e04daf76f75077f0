/*
 * Wraps the layout_oauth_customview layout in typed view references. inflate builds the view tree
 * and passes its root to bind. bind looks up nine child views by id and either builds the holder
 * or throws, naming the first id it could not find. The constructor is private, so instances come
 * only from bind, either directly or through inflate. getRoot hands back the ConstraintLayout the
 * tree was bound from, so the caller can place it in a window or container.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class LayoutOauthCustomviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found anywhere under the root by id; like every public field here it is non-null, because bind
   * never reaches the constructor if a lookup returned null.
   */
  @NonNull
  public final ConstraintLayout clLoginByQQWeChat;

  @NonNull
  public final ConstraintLayout clOtherloginTitle;

  @NonNull
  public final ConstraintLayout clQq;

  @NonNull
  public final ConstraintLayout clWechat;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final TextView tvOtherLoginTitle;

  @NonNull
  public final TextView tvOtherPhone;

  @NonNull
  public final TextView tvWechat;

  private LayoutOauthCustomviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLoginByQQWeChat, @NonNull ConstraintLayout clOtherloginTitle,
      @NonNull ConstraintLayout clQq, @NonNull ConstraintLayout clWechat, @NonNull ImageView ivQq,
      @NonNull ImageView ivWechat, @NonNull TextView tvOtherLoginTitle,
      @NonNull TextView tvOtherPhone, @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.clLoginByQQWeChat = clLoginByQQWeChat;
    this.clOtherloginTitle = clOtherloginTitle;
    this.clQq = clQq;
    this.clWechat = clWechat;
    this.ivQq = ivQq;
    this.ivWechat = ivWechat;
    this.tvOtherLoginTitle = tvOtherLoginTitle;
    this.tvOtherPhone = tvOtherPhone;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOauthCustomviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOauthCustomviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent; the parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.layout_oauth_customview, parent, false);
    if (attachToParent) {
      // Attaching is done here instead of by the inflater, which requires a non-null parent
      // whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOauthCustomviewBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    // Every lookup breaks out of this block on null; only getting past all nine checks reaches the
    // return.
    missingId: {
      id = R.id.cl_loginByQQWeChat;
      ConstraintLayout clLoginByQQWeChat = rootView.findViewById(id);
      if (clLoginByQQWeChat == null) {
        break missingId;
      }

      id = R.id.cl_otherloginTitle;
      ConstraintLayout clOtherloginTitle = rootView.findViewById(id);
      if (clOtherloginTitle == null) {
        break missingId;
      }

      id = R.id.cl_qq;
      ConstraintLayout clQq = rootView.findViewById(id);
      if (clQq == null) {
        break missingId;
      }

      id = R.id.cl_wechat;
      ConstraintLayout clWechat = rootView.findViewById(id);
      if (clWechat == null) {
        break missingId;
      }

      id = R.id.iv_qq;
      ImageView ivQq = rootView.findViewById(id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = rootView.findViewById(id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.tv_otherLoginTitle;
      TextView tvOtherLoginTitle = rootView.findViewById(id);
      if (tvOtherLoginTitle == null) {
        break missingId;
      }

      id = R.id.tv_otherPhone;
      TextView tvOtherPhone = rootView.findViewById(id);
      if (tvOtherPhone == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = rootView.findViewById(id);
      if (tvWechat == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so a root that is not a ConstraintLayout
      // throws ClassCastException here, after all lookups have passed.
      return new LayoutOauthCustomviewBinding((ConstraintLayout) rootView, clLoginByQQWeChat,
          clOtherloginTitle, clQq, clWechat, ivQq, ivWechat, tvOtherLoginTitle, tvOtherPhone,
          tvWechat);
    }
    // Example: if iv_qq is absent, the first four lookups succeed, id holds R.id.iv_qq at the
    // break, and the message ends with its full resource name in package:id/iv_qq form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
