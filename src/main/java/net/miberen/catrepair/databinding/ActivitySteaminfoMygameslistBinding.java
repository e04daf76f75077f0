/*
 * Binds one layout to an object holding its ConstraintLayout root and nine child views, one of
 * them a ByRecyclerView list. inflate builds the tree from the layout and hands it to bind. bind
 * resolves each id in turn and either returns a fully populated instance or throws, naming the
 * first absent id.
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

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.R;

public final class ActivitySteaminfoMygameslistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ByRecyclerView brvMyGame;

  @NonNull
  public final ConstraintLayout clMyGames;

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
  public final TextView tvGameAll;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance passes through bind and holds only non-null views.
   */
  private ActivitySteaminfoMygameslistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ByRecyclerView brvMyGame, @NonNull ConstraintLayout clMyGames,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView ivLeft, @NonNull LinearLayout llEmpty,
      @NonNull ImageView nocommentImg, @NonNull TextView nocommentText, @NonNull TextView tvGameAll,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.brvMyGame = brvMyGame;
    this.clMyGames = clMyGames;
    this.clTitle = clTitle;
    this.ivLeft = ivLeft;
    this.llEmpty = llEmpty;
    this.nocommentImg = nocommentImg;
    this.nocommentText = nocommentText;
    this.tvGameAll = tvGameAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySteaminfoMygameslistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySteaminfoMygameslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the layout's own root, not parent, so bind receives
    // the view it searches and casts.
    View root = inflater.inflate(R.layout.activity_steaminfo_mygameslist, parent, false);
    // parent must not be null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySteaminfoMygameslistBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.brv_myGame;
      // The result is cast to ByRecyclerView on assignment; a view of another class with this id
      // throws ClassCastException and is never reported as missing.
      ByRecyclerView brvMyGame = rootView.findViewById(id);
      if (brvMyGame == null) {
        break missingId;
      }

      id = R.id.cl_myGames;
      ConstraintLayout clMyGames = rootView.findViewById(id);
      if (clMyGames == null) {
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

      // Lookups run top to bottom, so if ll_empty and nocomment_img are both absent, the exception
      // names ll_empty.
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

      id = R.id.tv_gameAll;
      TextView tvGameAll = rootView.findViewById(id);
      if (tvGameAll == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast is the last check: it fails with ClassCastException if the layout's top
      // element is not a ConstraintLayout, even when all nine children exist.
      return new ActivitySteaminfoMygameslistBinding((ConstraintLayout) rootView, brvMyGame,
          clMyGames, clTitle, ivLeft, llEmpty, nocommentImg, nocommentText, tvGameAll, tvTitle);
    }
    // getResourceName turns the stored int into the id's full name, so when tv_gameAll is absent
    // the message is the prefix plus package:id/tv_gameAll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
