/*
 * Binds the adapter_scorerecord layout, whose root ConstraintLayout is also exposed as clAll,
 * together with three TextViews. Both inflate overloads end in bind, which casts the root first
 * and then resolves tv_coins, tv_time and tv_title in order. It throws with the name of the first
 * id not found.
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

public final class AdapterScorerecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, so changes made through clAll or getRoot() act on one
   * view.
   */
  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private AdapterScorerecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAll, @NonNull TextView tvCoins, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clAll = clAll;
    this.tvCoins = tvCoins;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterScorerecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterScorerecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the branch below attaches it only when asked, and that branch needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_scorerecord, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterScorerecordBinding bind(@NonNull View rootView) {
    // The root view itself is the clAll layout.
    ConstraintLayout clAll = (ConstraintLayout) rootView;

    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    // Because the cast above runs before any lookup, a root of another type throws
    // ClassCastException before missing children are checked.
    missingId: {
      id = R.id.tv_coins;
      TextView tvCoins = rootView.findViewById(id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as clAll, so the constructor's first
      // two ConstraintLayout parameters receive the same object.
      return new AdapterScorerecordBinding((ConstraintLayout) rootView, clAll, tvCoins, tvTime,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
