/*
 * Binds one layout to an object exposing its ConstraintLayout root and fourteen child views,
 * including two androidx RecyclerView lists and three LinearLayout containers. inflate creates the
 * view tree and passes it to bind, and bind can also be called directly on a tree inflated
 * elsewhere. Either a complete instance comes back or an exception names the first id that was not
 * found, so callers never hold a partly filled binding.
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

import net.miberen.catrepair.R;

/**
 * Every public field references a view inside the tree returned by getRoot; each is assigned once
 * and cannot be reassigned.
 */
public final class ActivitySteaminfoFriendsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFriends;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final ImageView nocommentImg;

  @NonNull
  public final TextView nocommentText;

  @NonNull
  public final RecyclerView rvMxFriends;

  @NonNull
  public final RecyclerView rvSteamFriends;

  @NonNull
  public final TextView tvMxTitle;

  @NonNull
  public final TextView tvSteamTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  private ActivitySteaminfoFriendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFriends, @NonNull ConstraintLayout clTitle,
      @NonNull ImageView ivLeft, @NonNull LinearLayout llEmpty, @NonNull LinearLayout llLeft,
      @NonNull LinearLayout llRight, @NonNull ImageView nocommentImg,
      @NonNull TextView nocommentText, @NonNull RecyclerView rvMxFriends,
      @NonNull RecyclerView rvSteamFriends, @NonNull TextView tvMxTitle,
      @NonNull TextView tvSteamTitle, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clFriends = clFriends;
    this.clTitle = clTitle;
    this.ivLeft = ivLeft;
    this.llEmpty = llEmpty;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.nocommentImg = nocommentImg;
    this.nocommentText = nocommentText;
    this.rvMxFriends = rvMxFriends;
    this.rvSteamFriends = rvSteamFriends;
    this.tvMxTitle = tvMxTitle;
    this.tvSteamTitle = tvSteamTitle;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySteaminfoFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySteaminfoFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the real parent but false keeps the returned view as the layout's own root,
    // which bind expects, while still giving it layout parameters from parent.
    View root = inflater.inflate(R.layout.activity_steaminfo_friends, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySteaminfoFriendsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.cl_friends;
      // The cast implied by assigning to ConstraintLayout means a view of another class under
      // cl_friends throws ClassCastException instead of being reported as missing.
      ConstraintLayout clFriends = rootView.findViewById(id);
      if (clFriends == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = rootView.findViewById(id);
      if (clTitle == null) {
        break missingId;
      }

      // Ids such as iv_left and tv_title appear in other layouts too, but findViewById searches
      // only within rootView, so matches come from this tree alone.
      id = R.id.iv_left;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = rootView.findViewById(id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = rootView.findViewById(id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.nocomment_img;
      ImageView nocommentImg = rootView.findViewById(id);
      if (nocommentImg == null) {
        break missingId;
      }

      id = R.id.nocomment_text;
      TextView nocommentText = rootView.findViewById(id);
      if (nocommentText == null) {
        break missingId;
      }

      id = R.id.rv_mxFriends;
      // rv_mxFriends and rv_steamFriends are separate lookups; if both are absent, only
      // rv_mxFriends is named because it is checked first.
      RecyclerView rvMxFriends = rootView.findViewById(id);
      if (rvMxFriends == null) {
        break missingId;
      }

      id = R.id.rv_steamFriends;
      RecyclerView rvSteamFriends = rootView.findViewById(id);
      if (rvSteamFriends == null) {
        break missingId;
      }

      id = R.id.tv_mxTitle;
      TextView tvMxTitle = rootView.findViewById(id);
      if (tvMxTitle == null) {
        break missingId;
      }

      id = R.id.tv_steamTitle;
      TextView tvSteamTitle = rootView.findViewById(id);
      if (tvSteamTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Declared as plain View, so this check only requires some view with id view_line to exist.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Built only after all fourteen lookups succeed; the cast fails with ClassCastException if
      // the layout's top element is not a ConstraintLayout.
      return new ActivitySteaminfoFriendsBinding((ConstraintLayout) rootView, clFriends, clTitle,
          ivLeft, llEmpty, llLeft, llRight, nocommentImg, nocommentText, rvMxFriends, rvSteamFriends,
          tvMxTitle, tvSteamTitle, tvTitle, viewLine);
    }
    // For a missing tv_title, id equals R.id.tv_title here, and the message is the prefix followed
    // by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
