/*
 * Binds the home_fragment_child_pager_focus layout, whose root is a FrameLayout, to typed view
 * fields. inflate builds the tree and passes its root to bind, which looks up six required
 * children by ID and gives them to the private constructor. flAll is not looked up but taken from
 * the root itself. An absent ID ends in a NullPointerException that names it, and a root of any
 * other type fails the FrameLayout cast.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.R;

public final class HomeFragmentChildPagerFocusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clEmpty;

  /**
   * This is the same object as rootView, because bind casts the root rather than searching for it.
   */
  @NonNull
  public final FrameLayout flAll;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivSendMsgNew;

  @NonNull
  public final ByRecyclerView recy;

  @NonNull
  public final TextView textSend;

  @NonNull
  public final TextView tvMsg;

  /**
   * This constructor is reachable only from bind, after every lookup has been null-checked. It
   * only stores references.
   */
  private HomeFragmentChildPagerFocusBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clEmpty, @NonNull FrameLayout flAll, @NonNull ImageView ivEmpty,
      @NonNull ImageView ivSendMsgNew, @NonNull ByRecyclerView recy, @NonNull TextView textSend,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.clEmpty = clEmpty;
    this.flAll = flAll;
    this.ivEmpty = ivEmpty;
    this.ivSendMsgNew = ivSendMsgNew;
    this.recy = recy;
    this.textSend = textSend;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentChildPagerFocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentChildPagerFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout's own root, not the parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.home_fragment_child_pager_focus, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentChildPagerFocusBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      // For example, if recy is absent, cl_empty, iv_empty and iv_sendMsgNew have been found, id
      // holds R.id.recy, and the message names recy.
      id = R.id.cl_empty;
      ConstraintLayout clEmpty = rootView.findViewById(id);
      if (clEmpty == null) {
        break missingId;
      }

      FrameLayout flAll = (FrameLayout) rootView;

      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_sendMsgNew;
      ImageView ivSendMsgNew = rootView.findViewById(id);
      if (ivSendMsgNew == null) {
        break missingId;
      }

      id = R.id.recy;
      ByRecyclerView recy = rootView.findViewById(id);
      if (recy == null) {
        break missingId;
      }

      id = R.id.text_send;
      TextView textSend = rootView.findViewById(id);
      if (textSend == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      return new HomeFragmentChildPagerFocusBinding((FrameLayout) rootView, clEmpty, flAll, ivEmpty,
          ivSendMsgNew, recy, textSend, tvMsg);
    }
    // Converts the failing numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
