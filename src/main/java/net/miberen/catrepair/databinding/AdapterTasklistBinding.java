/*
 * Connects the adapter_tasklist layout, a ConstraintLayout root with one ImageView and two
 * TextViews, to typed fields; inflate builds the tree, and bind resolves the three children by ID
 * and throws on the first one missing.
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

public final class AdapterTasklistBinding implements ViewBinding {
  /**
   * Returned by getRoot; a root that is not a ConstraintLayout fails the cast in bind with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvTaskMsg;

  @NonNull
  public final TextView tvTaskStatus;

  private AdapterTasklistBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
      @NonNull TextView tvTaskMsg, @NonNull TextView tvTaskStatus) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvTaskMsg = tvTaskMsg;
    this.tvTaskStatus = tvTaskStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTasklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTasklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attachToRoot false keeps the layout root as
    // the returned view. attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.adapter_tasklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTasklistBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the failing ID. If iv_logo is found but tv_taskMsg is not, the
    // message names tv_taskMsg and tv_taskStatus is never looked up.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_taskMsg;
      TextView tvTaskMsg = rootView.findViewById(id);
      if (tvTaskMsg == null) {
        break missingId;
      }

      id = R.id.tv_taskStatus;
      TextView tvTaskStatus = rootView.findViewById(id);
      if (tvTaskStatus == null) {
        break missingId;
      }

      return new AdapterTasklistBinding((ConstraintLayout) rootView, ivLogo, tvTaskMsg,
          tvTaskStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
