/*
 * Binds the adapter_gamelist_plat layout, a ConstraintLayout root with one image child. The
 * inflate overloads hand the view to bind, which either returns the binding or throws a
 * NullPointerException naming the missing image view.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class AdapterGamelistPlatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImg;

  private AdapterGamelistPlatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImg) {
    this.rootView = rootView;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGamelistPlatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGamelistPlatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so attachToParent true relies on the manual addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_gamelist_plat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGamelistPlatBinding bind(@NonNull View rootView) {
    // With a single child there is no labeled block. id is kept in a variable only so the
    // exception can name it.
    int id = R.id.iv_img;
    ImageView ivImg = rootView.findViewById(id);
    if (ivImg == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The cast comes after the lookup, so a missing iv_img is reported first. A root that is not a
    // ConstraintLayout throws ClassCastException here.
    return new AdapterGamelistPlatBinding((ConstraintLayout) rootView, ivImg);
  }
}
