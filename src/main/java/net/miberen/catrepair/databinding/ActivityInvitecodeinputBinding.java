/*
 * Binds the two required views of the invite-code layout. inflate builds the tree and calls bind,
 * which looks up iv_left and then tv_jumpe and either returns a binding holding both plus the
 * root, or throws naming the first missing id. The root must be a ConstraintLayout, as bind casts
 * it when building the binding.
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

/**
 * Binding for activity_invitecodeinput. Invite-code page with a back and a skip button.
 */
public final class ActivityInvitecodeinputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final TextView tvJumpe;

  private ActivityInvitecodeinputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLeft, @NonNull TextView tvJumpe) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.tvJumpe = tvJumpe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvitecodeinputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitecodeinputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false so inflate returns the new view and not the parent; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_invitecodeinput, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitecodeinputBinding bind(@NonNull View rootView) {
    // id holds the id of the latest lookup, so a break names the first view that is missing.
    int id;
    missingId: {
      // iv_left is checked first, so when both views are missing the error names iv_left.
      id = R.id.iv_left;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.tv_jumpe;
      TextView tvJumpe = rootView.findViewById(id);
      if (tvJumpe == null) {
        break missingId;
      }

      // The cast runs only after both lookups pass, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new ActivityInvitecodeinputBinding((ConstraintLayout) rootView, ivLeft, tvJumpe);
    }
    // id still holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
