/*
 * Binds the root and six child views of the adapter_gamelist_all layout into final fields. The
 * inflate overloads call bind, which finds each child by id and throws at the first missing one.
 * Unlike its siblings, this binding also exposes the root as clAll, so clAll and getRoot() return
 * the same ConstraintLayout.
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
import net.miberen.catrepair.view.CornerImageView;

public final class AdapterGamelistAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CornerImageView civImg;

  /**
   * Same object as the root, not a separate child. Changes made through it, such as visibility or
   * click listeners, apply to the whole row.
   */
  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final ConstraintLayout clZan;

  @NonNull
  public final ImageView ivZan;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOpen;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private AdapterGamelistAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull CornerImageView civImg, @NonNull ConstraintLayout clAll,
      @NonNull ConstraintLayout clZan, @NonNull ImageView ivZan, @NonNull TextView tvName,
      @NonNull TextView tvNum, @NonNull TextView tvOpen) {
    this.rootView = rootView;
    this.civImg = civImg;
    this.clAll = clAll;
    this.clZan = clZan;
    this.ivZan = ivZan;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGamelistAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGamelistAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only lends layout parameters. attachToParent true
    // therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_gamelist_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGamelistAllBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.civ_img;
      CornerImageView civImg = rootView.findViewById(id);
      if (civImg == null) {
        break missingId;
      }

      // No lookup here: clAll is taken from the root, so it can never be missing. The cast throws
      // ClassCastException right away if the root is not a ConstraintLayout. id keeps civ_img's
      // value, but the next step overwrites it before any break can run.
      ConstraintLayout clAll = (ConstraintLayout) rootView;

      id = R.id.cl_zan;
      ConstraintLayout clZan = rootView.findViewById(id);
      if (clZan == null) {
        break missingId;
      }

      id = R.id.iv_zan;
      ImageView ivZan = rootView.findViewById(id);
      if (ivZan == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = rootView.findViewById(id);
      if (tvOpen == null) {
        break missingId;
      }

      return new AdapterGamelistAllBinding((ConstraintLayout) rootView, civImg, clAll, clZan, ivZan,
          tvName, tvNum, tvOpen);
    }
    // Only reached by a break. It turns the saved id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
