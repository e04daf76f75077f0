/*
 * Binds the adapter_game_lists item layout, whose root is a FrameLayout rather than a
 * ConstraintLayout, to references to its six child views. inflate builds the tree and passes its
 * root to bind, which finds cover, game, game_img, game_name, iv_rank and tv_rank in that order.
 * bind builds the binding only if all six exist; the first missing ID stops it with an exception
 * naming that ID.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.CornerImageView;

public final class AdapterGameListsBinding implements ViewBinding {
  /**
   * Typed FrameLayout, so getRoot returns a FrameLayout, and bind's cast fails for any other root
   * type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Held as a plain View, so any view type with the ID cover satisfies the lookup.
   */
  @NonNull
  public final View cover;

  @NonNull
  public final LinearLayout game;

  @NonNull
  public final CornerImageView gameImg;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final TextView tvRank;

  private AdapterGameListsBinding(@NonNull FrameLayout rootView, @NonNull View cover,
      @NonNull LinearLayout game, @NonNull CornerImageView gameImg, @NonNull TextView gameName,
      @NonNull ImageView ivRank, @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.cover = cover;
    this.game = game;
    this.gameImg = gameImg;
    this.gameName = gameName;
    this.ivRank = ivRank;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGameListsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the item is unattached and its root receives no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGameListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_game_lists, parent, false);
    // The caller must pass a non-null parent whenever attachToParent is true; otherwise addView
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGameListsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores the ID before searching; for example, if game_img is missing, id stays
      // R.id.game_img, game_name and the later IDs are skipped, and the error names game_img.
      id = R.id.cover;
      View cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.game;
      LinearLayout game = rootView.findViewById(id);
      if (game == null) {
        break missingId;
      }

      id = R.id.game_img;
      CornerImageView gameImg = rootView.findViewById(id);
      if (gameImg == null) {
        break missingId;
      }

      id = R.id.game_name;
      TextView gameName = rootView.findViewById(id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = rootView.findViewById(id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      // The FrameLayout cast matches the root type this class declares; the remaining arguments
      // follow the lookup order.
      return new AdapterGameListsBinding((FrameLayout) rootView, cover, game, gameImg, gameName,
          ivRank, tvRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
