/*
 * Gives typed access to the single TextView in the adapter_catrepair_tag layout. Either inflate
 * overload builds the tree and calls bind, which looks up tv_tagName and throws a
 * NullPointerException naming that id if it is absent.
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

public final class AdapterCatrepairTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTagName;

  private AdapterCatrepairTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTagName) {
    this.rootView = rootView;
    this.tvTagName = tvTagName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCatrepairTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCatrepairTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater fit the root's layout params
    // to that container. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.adapter_catrepair_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCatrepairTagBinding bind(@NonNull View rootView) {
    // With only one required child there is no labeled block; the id is checked and reported
    // directly.
    int id = R.id.tv_tagName;
    TextView tvTagName = rootView.findViewById(id);
    if (tvTagName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException after the
    // text view has already been found.
    return new AdapterCatrepairTagBinding((ConstraintLayout) rootView, tvTagName);
  }
}
