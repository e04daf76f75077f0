/*
 * Binds the dialog_voteselectmax layout to typed references: the root, which doubles as clAll, an
 * ImageView and a RecyclerView. It has the same shape as DialogTasknewBinding and differs only in
 * the layout it inflates. The root must be a ConstraintLayout containing views with IDs left and
 * rv_list.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class DialogVoteselectmaxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final ImageView left;

  @NonNull
  public final RecyclerView rvList;

  private DialogVoteselectmaxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAll, @NonNull ImageView left, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.clAll = clAll;
    this.left = left;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoteselectmaxBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving a detached root without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoteselectmaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_voteselectmax, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoteselectmaxBinding bind(@NonNull View rootView) {
    // On the first missing required view, leave the block and report its resource name.
    int id;
    missingId: {
      // No lookup is needed for clAll because it is the root cast to ConstraintLayout. The same
      // object is stored twice, as rootView and as clAll.
      ConstraintLayout clAll = (ConstraintLayout) rootView;

      id = R.id.left;
      ImageView left = (ImageView) rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      // Reached only when left was found. If rv_list is absent, id still holds rv_list when the
      // block exits, so that is the name reported.
      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      return new DialogVoteselectmaxBinding((ConstraintLayout) rootView, clAll, left, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
