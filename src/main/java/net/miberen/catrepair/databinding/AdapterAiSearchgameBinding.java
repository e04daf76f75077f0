/*
 * Turns the adapter_ai_searchgame layout into a holder for its cover image and game-name text.
 * Both inflate overloads build the view tree and hand its root to bind. bind looks up each view by
 * id and keeps it in a final field, so every instance has passed the same checks. A missing view
 * ends in a NullPointerException that names its id, and a root that is not a ConstraintLayout ends
 * in a ClassCastException at the cast.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.CornerImageView;

/**
 * Binding for adapter_ai_searchgame. One game found by the AI search: cover and name.
 */
public final class AdapterAiSearchgameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CornerImageView civImg;

  @NonNull
  public final TextView tvGameName;

  private AdapterAiSearchgameBinding(@NonNull ConstraintLayout rootView,
      @NonNull CornerImageView civImg, @NonNull TextView tvGameName) {
    this.rootView = rootView;
    this.civImg = civImg;
    this.tvGameName = tvGameName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAiSearchgameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build the root's LayoutParams from, so the root's
    // own layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAiSearchgameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root rather than the parent, while parent
    // still shapes the root's LayoutParams. When attachToParent is true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_ai_searchgame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAiSearchgameBinding bind(@NonNull View rootView) {
    // id holds the id of the latest lookup, so a break names the first view that is missing.
    int id;
    missingId: {
      id = R.id.civ_img;
      // Lookups run civ_img first, then tv_gameName, so if both views are missing the message
      // names civ_img.
      CornerImageView civImg = rootView.findViewById(id);
      if (civImg == null) {
        break missingId;
      }

      id = R.id.tv_gameName;
      TextView tvGameName = rootView.findViewById(id);
      if (tvGameName == null) {
        break missingId;
      }

      return new AdapterAiSearchgameBinding((ConstraintLayout) rootView, civImg, tvGameName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
