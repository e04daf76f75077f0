/*
 * Binds the private_popwindow layout, whose root must be a RelativeLayout, to four required
 * TextViews. inflate creates the tree, and bind looks up agree, disagree, private_protocol and
 * tv_desc in that order, constructing the binding only if all four exist; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class PrivatePopwindowBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to RelativeLayout, so the layout's top element must
   * be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView agree;

  @NonNull
  public final TextView disagree;

  @NonNull
  public final TextView privateProtocol;

  @NonNull
  public final TextView tvDesc;

  private PrivatePopwindowBinding(@NonNull RelativeLayout rootView, @NonNull TextView agree,
      @NonNull TextView disagree, @NonNull TextView privateProtocol, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.agree = agree;
    this.disagree = disagree;
    this.privateProtocol = privateProtocol;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivatePopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivatePopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams; attachToParent true requires a non-null parent for the
    // addView call.
    View root = inflater.inflate(R.layout.private_popwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivatePopwindowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup; if private_protocol is missing, agree and disagree
      // have passed and id holds R.id.private_protocol when the block is left.
      id = R.id.agree;
      TextView agree = rootView.findViewById(id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.disagree;
      TextView disagree = rootView.findViewById(id);
      if (disagree == null) {
        break missingId;
      }

      id = R.id.private_protocol;
      TextView privateProtocol = rootView.findViewById(id);
      if (privateProtocol == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; a root that is not a RelativeLayout
      // fails here with ClassCastException.
      return new PrivatePopwindowBinding((RelativeLayout) rootView, agree, disagree, privateProtocol,
          tvDesc);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
