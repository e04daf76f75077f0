/*
 * Wraps the root view of the fragment_original layout and looks up its five child views by id
 * once, so callers can use typed fields instead of repeated findViewById calls. Callers get an
 * instance through either inflate overload, which inflates the layout and then delegates to bind,
 * or through bind on an existing view.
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

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.R;

public final class FragmentOriginalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Points to the same object as rootView, because bind reuses the root rather than looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivSendMsgNew;

  @NonNull
  public final ByRecyclerView recy;

  @NonNull
  public final TextView tvMsg;

  private FragmentOriginalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAll, @NonNull ConstraintLayout clEmpty,
      @NonNull ImageView ivEmpty, @NonNull ImageView ivSendMsgNew, @NonNull ByRecyclerView recy,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.clAll = clAll;
    this.clEmpty = clEmpty;
    this.ivEmpty = ivEmpty;
    this.ivSendMsgNew = ivSendMsgNew;
    this.recy = recy;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOriginalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the layout is inflated without parent layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOriginalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, then adds the view manually; when attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_original, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOriginalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, leaving id set to the view that was missing.
    missingId: {
      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException before
      // any child lookup.
      ConstraintLayout clAll = (ConstraintLayout) rootView;

      id = R.id.cl_empty;
      ConstraintLayout clEmpty = rootView.findViewById(id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_sendMsgNew;
      ImageView ivSendMsgNew = rootView.findViewById(id);
      if (ivSendMsgNew == null) {
        break missingId;
      }

      id = R.id.recy;
      ByRecyclerView recy = rootView.findViewById(id);
      if (recy == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      return new FragmentOriginalBinding((ConstraintLayout) rootView, clAll, clEmpty, ivEmpty,
          ivSendMsgNew, recy, tvMsg);
    }
    // Turns the numeric id into its resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
