/*
 * Binds the view_awardtext layout: an ImageView ivCup and a TextView tvCupName inside a
 * ConstraintLayout root. inflate creates the view tree and bind finds both children by ID,
 * throwing if either is absent, so a returned binding always has both views set.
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

public final class ViewAwardtextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCup;

  @NonNull
  public final TextView tvCupName;

  private ViewAwardtextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCup,
      @NonNull TextView tvCupName) {
    this.rootView = rootView;
    this.ivCup = ivCup;
    this.tvCupName = tvCupName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAwardtextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAwardtextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root. It is added to parent
    // afterwards only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_awardtext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAwardtextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // iv_cup is looked up first. If both IDs are missing, the message names iv_cup and tv_cupName
    // is never searched for.
    missingId: {
      id = R.id.iv_cup;
      ImageView ivCup = rootView.findViewById(id);
      if (ivCup == null) {
        break missingId;
      }

      id = R.id.tv_cupName;
      TextView tvCupName = rootView.findViewById(id);
      if (tvCupName == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast. Both children may sit at any depth
      // below it, because findViewById searches the whole subtree.
      return new ViewAwardtextBinding((ConstraintLayout) rootView, ivCup, tvCupName);
    }
    // id still holds the ID whose lookup broke out of the block, and its full resource name goes
    // into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
