/*
 * Binds the item_game_detail_select_goods_option layout, whose root is itself a TextView with no
 * other bound views. inflate creates it, and bind only null-checks and casts the root.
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

public final class ItemGameDetailSelectGoodsOptionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemGameDetailSelectGoodsOptionBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameDetailSelectGoodsOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameDetailSelectGoodsOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_game_detail_select_goods_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameDetailSelectGoodsOptionBinding bind(@NonNull View rootView) {
    // No findViewById call is made, so this explicit check is what rejects a null view, throwing
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A layout whose root is not a TextView fails here with a ClassCastException.
    return new ItemGameDetailSelectGoodsOptionBinding((TextView) rootView);
  }
}
