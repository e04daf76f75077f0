/*
 * Binds one layout to an object holding its ConstraintLayout root and nine child views, among them
 * an androidx RecyclerView and a LinearLayout. Callers use inflate to create the tree and bind it
 * in one step, or bind to wrap a tree that already exists. bind returns only when every id
 * resolves; otherwise it throws, naming the first one missing.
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
 * All references point into the single tree returned by getRoot and are fixed at construction.
 */
public final class ActivitySteaminfoMywishsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMyWishs;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final ImageView nocommentImg;

  @NonNull
  public final TextView nocommentText;

  @NonNull
  public final RecyclerView rvMyWishs;

  @NonNull
  public final TextView tvMyWishsNum;

  @NonNull
  public final TextView tvTitle;

  private ActivitySteaminfoMywishsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMyWishs, @NonNull ConstraintLayout clTitle,
      @NonNull ImageView ivLeft, @NonNull LinearLayout llEmpty, @NonNull ImageView nocommentImg,
      @NonNull TextView nocommentText, @NonNull RecyclerView rvMyWishs,
      @NonNull TextView tvMyWishsNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clMyWishs = clMyWishs;
    this.clTitle = clTitle;
    this.ivLeft = ivLeft;
    this.llEmpty = llEmpty;
    this.nocommentImg = nocommentImg;
    this.nocommentText = nocommentText;
    this.rvMyWishs = rvMyWishs;
    this.tvMyWishsNum = tvMyWishsNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySteaminfoMywishsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySteaminfoMywishsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root itself, which bind needs to search
    // and cast; parent only provides layout parameters and may be null.
    View root = inflater.inflate(R.layout.activity_steaminfo_mywishs, parent, false);
    // A null parent with attachToParent true ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySteaminfoMywishsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.cl_myWishs;
      // Assigning the lookup to ConstraintLayout casts it, so a different class under cl_myWishs
      // throws ClassCastException rather than breaking out.
      ConstraintLayout clMyWishs = rootView.findViewById(id);
      if (clMyWishs == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = rootView.findViewById(id);
      if (clTitle == null) {
        break missingId;
      }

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

      id = R.id.rv_myWishs;
      RecyclerView rvMyWishs = rootView.findViewById(id);
      if (rvMyWishs == null) {
        break missingId;
      }

      // Checked after rv_myWishs, so a layout lacking both reports rv_myWishs.
      id = R.id.tv_myWishsNum;
      TextView tvMyWishsNum = rootView.findViewById(id);
      if (tvMyWishsNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all nine views were found; the cast then requires the top element to be a
      // ConstraintLayout.
      return new ActivitySteaminfoMywishsBinding((ConstraintLayout) rootView, clMyWishs, clTitle,
          ivLeft, llEmpty, nocommentImg, nocommentText, rvMyWishs, tvMyWishsNum, tvTitle);
    }
    // id still holds the last id tried, the one that returned null, and its full resource name
    // ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
