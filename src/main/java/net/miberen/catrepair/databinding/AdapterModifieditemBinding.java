/*
 * Wraps the adapter_modifieditem layout, a ConstraintLayout root with two required text views,
 * tvKeyposition and tvTitle. inflate expands it and optionally attaches it, then bind finds both
 * views by id or throws, naming the first one missing.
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

public final class AdapterModifieditemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvKeyposition;

  @NonNull
  public final TextView tvTitle;

  private AdapterModifieditemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvKeyposition, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvKeyposition = tvKeyposition;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterModifieditemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterModifieditemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and attaches with addView only when asked, so attachToParent true
    // needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_modifieditem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterModifieditemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // tv_keyposition is checked first, so with both ids absent the message names only
      // tv_keyposition.
      id = R.id.tv_keyposition;
      TextView tvKeyposition = rootView.findViewById(id);
      if (tvKeyposition == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast is applied only after both lookups succeed, so a root of another
      // class throws ClassCastException here.
      return new AdapterModifieditemBinding((ConstraintLayout) rootView, tvKeyposition, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
