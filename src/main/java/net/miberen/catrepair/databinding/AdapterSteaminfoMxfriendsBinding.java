/*
 * Wraps the adapter_steaminfo_mxfriends layout, giving typed access to one image and two text
 * views under a ConstraintLayout root. Callers use inflate to build the tree, or bind on a tree
 * they already have. bind either returns all three references or throws naming the first missing
 * id.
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

public final class AdapterSteaminfoMxfriendsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CornerImageView civHeader;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvName;

  private AdapterSteaminfoMxfriendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CornerImageView civHeader, @NonNull TextView tvInvite, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.civHeader = civHeader;
    this.tvInvite = tvInvite;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSteaminfoMxfriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSteaminfoMxfriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; it joins parent only on a
    // true flag, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_steaminfo_mxfriends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSteaminfoMxfriendsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run civ_header, tv_invite, tv_name, and id always names the one being tried, so it
      // still identifies the failed view after a break.
      id = R.id.civ_header;
      CornerImageView civHeader = rootView.findViewById(R.id.civ_header);
      if (civHeader == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = rootView.findViewById(R.id.tv_invite);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups succeed, so a missing view is reported
      // by NullPointerException before any ClassCastException from a wrong root type.
      return new AdapterSteaminfoMxfriendsBinding((ConstraintLayout) rootView, civHeader, tvInvite,
          tvName);
    }
    // The thrown type is NullPointerException although no null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
