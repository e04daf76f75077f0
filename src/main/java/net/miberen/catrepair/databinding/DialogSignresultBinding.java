/*
 * Binds the dialog_signresult layout's four child views to final fields. inflate creates the tree,
 * optionally attaches it by hand, and passes its root to bind. bind looks up each id in order and
 * builds the instance only when all four are found. The root must be a ConstraintLayout.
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

public final class DialogSignresultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBody;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvSignMsg;

  /**
   * Declared as ImageView, so bind requires an ImageView under tv_title.
   */
  @NonNull
  public final ImageView tvTitle;

  private DialogSignresultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBody, @NonNull ImageView ivLogo, @NonNull TextView tvSignMsg,
      @NonNull ImageView tvTitle) {
    this.rootView = rootView;
    this.clBody = clBody;
    this.ivLogo = ivLogo;
    this.tvSignMsg = tvSignMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignresultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignresultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root itself, which bind needs, even when attaching.
    View root = inflater.inflate(R.layout.dialog_signresult, parent, false);
    // parent must be non-null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignresultBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // Failed lookups break out with id holding the missing view's id.
    missingId: {
      id = R.id.cl_body;
      ConstraintLayout clBody = rootView.findViewById(id);
      if (clBody == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_signMsg;
      TextView tvSignMsg = rootView.findViewById(id);
      if (tvSignMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ImageView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all four views have been found.
      return new DialogSignresultBinding((ConstraintLayout) rootView, clBody, ivLogo, tvSignMsg,
          tvTitle);
    }
    // Looks up the resource name of the failed id for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
