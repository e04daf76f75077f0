/*
 * Binds the item_game_detail_select_goods layout, a ConstraintLayout with a LineWrapLayout and a
 * TextView. inflate builds the tree, and bind resolves both children by id, throwing with the
 * missing id's name if either lookup returns null.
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
import net.miberen.catrepair.view.LineWrapLayout;

public final class ItemGameDetailSelectGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LineWrapLayout lwlSelection;

  @NonNull
  public final TextView tvTitle;

  private ItemGameDetailSelectGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LineWrapLayout lwlSelection, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lwlSelection = lwlSelection;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameDetailSelectGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameDetailSelectGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself, which bind then casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.item_game_detail_select_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameDetailSelectGoodsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out and its id is reported.
    int id;
    missingId: {
      id = R.id.lwl_selection;
      // findViewById searches the whole subtree, and the result is cast to LineWrapLayout on
      // assignment, so a view of another type with this id throws a ClassCastException.
      LineWrapLayout lwlSelection = rootView.findViewById(R.id.lwl_selection);
      if (lwlSelection == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // tv_title is checked after lwl_selection, so when both are missing only lwl_selection is
      // reported.
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemGameDetailSelectGoodsBinding((ConstraintLayout) rootView, lwlSelection, tvTitle);
    }
    // Reached only through a break; id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
