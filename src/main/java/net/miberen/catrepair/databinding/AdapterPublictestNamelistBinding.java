/*
 * Turns the adapter_publictest_namelist layout into a holder for an avatar image, a follow text
 * and a name text. inflate builds the view tree and passes its root to bind. bind looks up the
 * three views by id under that root and stores them in final fields through the private
 * constructor. Any missing view stops bind with a NullPointerException that names its id, so no
 * instance has a null field.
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

/**
 * Binding for adapter_publictest_namelist. One applicant: avatar, name and the follow button.
 */
public final class AdapterPublictestNamelistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CornerImageView civHeader;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final TextView tvName;

  private AdapterPublictestNamelistBinding(@NonNull ConstraintLayout rootView,
      @NonNull CornerImageView civHeader, @NonNull TextView tvFocus, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.civHeader = civHeader;
    this.tvFocus = tvFocus;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPublictestNamelistBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout_ attributes get no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPublictestNamelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so that it returns the new root; the root is then added by
    // hand. parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.adapter_publictest_namelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPublictestNamelistBinding bind(@NonNull View rootView) {
    // id holds the id of the latest lookup, so a break names the first view that is missing.
    int id;
    missingId: {
      // Lookups run civ_header, tv_focus, tv_name. For example, with both tv_focus and tv_name
      // missing, the message names tv_focus.
      id = R.id.civ_header;
      CornerImageView civHeader = rootView.findViewById(id);
      if (civHeader == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      TextView tvFocus = rootView.findViewById(id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all three lookups have passed.
      return new AdapterPublictestNamelistBinding((ConstraintLayout) rootView, civHeader, tvFocus,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
