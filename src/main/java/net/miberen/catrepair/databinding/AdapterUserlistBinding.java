/*
 * Wraps the adapter_userlist layout, a ConstraintLayout root with seven children, including a
 * CornerImageView and a ProjectionConstraintLayout from the project's view package. inflate
 * creates the tree and passes it to bind; callers holding an existing tree call bind directly.
 * bind finds every child before the private constructor stores them. If a child is missing, no
 * binding is made, and a NullPointerException names the first ID not found.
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
import net.miberen.catrepair.view.CornerImageView;
import net.miberen.catrepair.view.ProjectionConstraintLayout;

public final class AdapterUserlistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CornerImageView civUserHeader;

  @NonNull
  public final ConstraintLayout clUser;

  @NonNull
  public final ProjectionConstraintLayout plUser;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvUserName;

  /**
   * Only stores the references; all null checks have already happened in bind.
   */
  private AdapterUserlistBinding(@NonNull ConstraintLayout rootView,
      @NonNull CornerImageView civUserHeader, @NonNull ConstraintLayout clUser,
      @NonNull ProjectionConstraintLayout plUser, @NonNull TextView tvAttention,
      @NonNull TextView tvDesc, @NonNull TextView tvId, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.civUserHeader = civUserHeader;
    this.clUser = clUser;
    this.plUser = plUser;
    this.tvAttention = tvAttention;
    this.tvDesc = tvDesc;
    this.tvId = tvId;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterUserlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterUserlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's own root as the return value. A non-null parent still supplies
    // layout params for that root.
    View root = inflater.inflate(R.layout.adapter_userlist, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterUserlistBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception.
    int id;
    // Lookups run in the order civ_userHeader, cl_user, pl_user, tv_attention, tv_desc, tv_id,
    // tv_userName. If only tv_id is absent, the first five succeed and id is left at R.id.tv_id,
    // so the exception names tv_id and tv_userName is never looked up.
    missingId: {
      id = R.id.civ_userHeader;
      // findViewById also matches the root itself, so a root carrying one of these IDs would
      // satisfy that lookup.
      CornerImageView civUserHeader = rootView.findViewById(id);
      if (civUserHeader == null) {
        break missingId;
      }

      id = R.id.cl_user;
      ConstraintLayout clUser = rootView.findViewById(id);
      if (clUser == null) {
        break missingId;
      }

      id = R.id.pl_user;
      ProjectionConstraintLayout plUser = rootView.findViewById(id);
      if (plUser == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      TextView tvAttention = rootView.findViewById(id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; a different root type throws
      // ClassCastException after all lookups have passed.
      return new AdapterUserlistBinding((ConstraintLayout) rootView, civUserHeader, clUser, plUser,
          tvAttention, tvDesc, tvId, tvUserName);
    }
    // getResourceName turns the int ID into its package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
