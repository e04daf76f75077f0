/*
 * Binds the item_lottery_rule layout, a ConstraintLayout holding two TextViews. Each inflate call
 * ends in bind, which resolves tv_ruleContent and then tv_ruleIndex by id, and either returns the
 * holder or throws naming the missing one.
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

public final class ItemLotteryRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRuleContent;

  @NonNull
  public final TextView tvRuleIndex;

  private ItemLotteryRuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvRuleContent, @NonNull TextView tvRuleIndex) {
    this.rootView = rootView;
    this.tvRuleContent = tvRuleContent;
    this.tvRuleIndex = tvRuleIndex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLotteryRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLotteryRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the unattached layout root keeps bind working on the ConstraintLayout rather than
    // the parent; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_lottery_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLotteryRuleBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out and its id is reported.
    int id;
    missingId: {
      id = R.id.tv_ruleContent;
      // Lookups follow field order: if tv_ruleContent is absent, the method stops here and never
      // checks tv_ruleIndex.
      TextView tvRuleContent = rootView.findViewById(R.id.tv_ruleContent);
      if (tvRuleContent == null) {
        break missingId;
      }

      id = R.id.tv_ruleIndex;
      TextView tvRuleIndex = rootView.findViewById(R.id.tv_ruleIndex);
      if (tvRuleIndex == null) {
        break missingId;
      }

      // Reached only when both lookups returned a view; the cast of the root to ConstraintLayout
      // can still throw if the layout root changes type.
      return new ItemLotteryRuleBinding((ConstraintLayout) rootView, tvRuleContent, tvRuleIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
