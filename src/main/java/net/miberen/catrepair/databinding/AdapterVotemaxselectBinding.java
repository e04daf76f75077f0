/*
 * Wraps the adapter_votemaxselect layout, a ConstraintLayout root with a ConstraintLayout and a
 * TextView beneath it. inflate creates the tree and hands it to bind. bind looks up both children
 * and stores them through the private constructor, or throws naming the first ID it could not
 * find.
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

public final class AdapterVotemaxselectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSelectOne;

  @NonNull
  public final TextView tvMaxNum;

  private AdapterVotemaxselectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSelectOne, @NonNull TextView tvMaxNum) {
    this.rootView = rootView;
    this.clSelectOne = clSelectOne;
    this.tvMaxNum = tvMaxNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVotemaxselectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVotemaxselectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's own root as the result; a non-null parent only contributes layout
    // params.
    View root = inflater.inflate(R.layout.adapter_votemaxselect, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVotemaxselectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception.
    int id;
    // cl_selectOne is checked before tv_maxNum. If both are missing, only cl_selectOne is
    // reported, because the block exits at the first null.
    missingId: {
      id = R.id.cl_selectOne;
      ConstraintLayout clSelectOne = rootView.findViewById(id);
      if (clSelectOne == null) {
        break missingId;
      }

      id = R.id.tv_maxNum;
      TextView tvMaxNum = rootView.findViewById(id);
      if (tvMaxNum == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other type throws ClassCastException at this cast.
      return new AdapterVotemaxselectBinding((ConstraintLayout) rootView, clSelectOne, tvMaxNum);
    }
    // Produces the package:type/entry name for the ID left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
