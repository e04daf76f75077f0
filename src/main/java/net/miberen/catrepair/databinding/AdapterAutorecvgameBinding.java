/*
 * Binds the adapter_autorecvgame layout: a ConstraintLayout root exposed both through getRoot and
 * as the field line, plus an image view, a frame ImageView and a title TextView. inflate passes
 * the root to bind, which finds the three children by id and throws a NullPointerException naming
 * the first one missing. When binding succeeds, every field is non-null and fixed.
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
import net.miberen.catrepair.view.CornerImageView;

public final class AdapterAutorecvgameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CornerImageView gameImg;

  @NonNull
  public final ImageView imgFrame;

  @NonNull
  public final ConstraintLayout line;

  @NonNull
  public final TextView title;

  private AdapterAutorecvgameBinding(@NonNull ConstraintLayout rootView,
      @NonNull CornerImageView gameImg, @NonNull ImageView imgFrame,
      @NonNull ConstraintLayout line, @NonNull TextView title) {
    this.rootView = rootView;
    this.gameImg = gameImg;
    this.imgFrame = imgFrame;
    this.line = line;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAutorecvgameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAutorecvgameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only when attachToParent is true, so parent must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.adapter_autorecvgame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAutorecvgameBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is game_img, img_frame, then title, so only those three ids can appear in
    // the error message.
    missingId: {
      id = R.id.game_img;
      CornerImageView gameImg = rootView.findViewById(id);
      if (gameImg == null) {
        break missingId;
      }

      id = R.id.img_frame;
      ImageView imgFrame = rootView.findViewById(id);
      if (imgFrame == null) {
        break missingId;
      }

      // The root itself is bound as line, so line and getRoot() return the same view. The cast
      // runs between two lookups, so a non-ConstraintLayout root fails here only if game_img and
      // img_frame were found.
      ConstraintLayout line = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new AdapterAutorecvgameBinding((ConstraintLayout) rootView, gameImg, imgFrame, line,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
