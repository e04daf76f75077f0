/*
 * Binds the item_xsgame_evaluate_plat_option layout, whose root is itself a TextView, so tvName
 * and the root are the same view. inflate inflates the layout and passes the root to bind. bind
 * looks nothing up; it only checks the root for null and casts it.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class ItemXsgameEvaluatePlatOptionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvName;

  private ItemXsgameEvaluatePlatOptionBinding(@NonNull TextView rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemXsgameEvaluatePlatOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemXsgameEvaluatePlatOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_xsgame_evaluate_plat_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXsgameEvaluatePlatOptionBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, a null root is the only missing-view case, and it is
    // reported as rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root passed in is not a TextView.
    TextView tvName = (TextView) rootView;

    return new ItemXsgameEvaluatePlatOptionBinding((TextView) rootView, tvName);
  }
}
