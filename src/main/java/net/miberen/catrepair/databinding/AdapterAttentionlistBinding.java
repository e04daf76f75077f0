/*
 * Binds the adapter_attentionlist layout, holding its ConstraintLayout root plus an image view,
 * two TextViews and a plain View. Creation always runs through bind, which looks up the four
 * children in a fixed order and passes them to the private constructor only if none is null.
 * Otherwise it throws a NullPointerException naming the first missing id. After that the
 * references are final and shared with the caller.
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

public final class AdapterAttentionlistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CornerImageView civImg;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewLine;

  private AdapterAttentionlistBinding(@NonNull ConstraintLayout rootView,
      @NonNull CornerImageView civImg, @NonNull TextView tvAttention, @NonNull TextView tvName,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.civImg = civImg;
    this.tvAttention = tvAttention;
    this.tvName = tvName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAttentionlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAttentionlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation but gains the child only through the
    // addView call below. That call needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_attentionlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAttentionlistBinding bind(@NonNull View rootView) {
    // The id is updated before each lookup so the error path reports the view that failed. For
    // example, with civ_img and tv_attention present but tv_name absent, the message names tv_name
    // and view_line is never checked.
    int id;
    missingId: {
      id = R.id.civ_img;
      CornerImageView civImg = rootView.findViewById(id);
      if (civImg == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      TextView tvAttention = rootView.findViewById(id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root cast happens only after all four lookups succeed.
      return new AdapterAttentionlistBinding((ConstraintLayout) rootView, civImg, tvAttention,
          tvName, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
