/*
 * Binds the dialog_voteselecttype layout to typed fields: two selectable ConstraintLayout groups
 * with their text views, an ImageView, and the root, which is also stored as clAll. inflate builds
 * the hierarchy and passes the root to bind. bind resolves five children by ID in order and
 * creates the binding only if all are present.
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

public final class DialogVoteselecttypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, since bind assigns the root to it without any lookup.
   */
  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final ConstraintLayout clSelectMore;

  @NonNull
  public final ConstraintLayout clSelectOne;

  @NonNull
  public final ImageView left;

  @NonNull
  public final TextView tvSelectMore;

  @NonNull
  public final TextView tvSelectOne;

  private DialogVoteselecttypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAll, @NonNull ConstraintLayout clSelectMore,
      @NonNull ConstraintLayout clSelectOne, @NonNull ImageView left,
      @NonNull TextView tvSelectMore, @NonNull TextView tvSelectOne) {
    this.rootView = rootView;
    this.clAll = clAll;
    this.clSelectMore = clSelectMore;
    this.clSelectOne = clSelectOne;
    this.left = left;
    this.tvSelectMore = tvSelectMore;
    this.tvSelectOne = tvSelectOne;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoteselecttypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoteselecttypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. The root is added to parent in the next step only when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_voteselecttype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoteselecttypeBinding bind(@NonNull View rootView) {
    // On the first missing required view, leave the block and report its resource name.
    int id;
    missingId: {
      ConstraintLayout clAll = (ConstraintLayout) rootView;

      // The id variable is reassigned before each lookup, so it always names the view being
      // checked. If cl_selectMore is found but cl_selectOne is not, the exception reports
      // cl_selectOne.
      id = R.id.cl_selectMore;
      ConstraintLayout clSelectMore = (ConstraintLayout) rootView.findViewById(id);
      if (clSelectMore == null) {
        break missingId;
      }

      id = R.id.cl_selectOne;
      ConstraintLayout clSelectOne = (ConstraintLayout) rootView.findViewById(id);
      if (clSelectOne == null) {
        break missingId;
      }

      id = R.id.left;
      ImageView left = (ImageView) rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.tv_selectMore;
      TextView tvSelectMore = (TextView) rootView.findViewById(id);
      if (tvSelectMore == null) {
        break missingId;
      }

      id = R.id.tv_selectOne;
      TextView tvSelectOne = (TextView) rootView.findViewById(id);
      if (tvSelectOne == null) {
        break missingId;
      }

      // Both the root and clAll are passed here, so the constructor receives the root object
      // twice.
      return new DialogVoteselecttypeBinding((ConstraintLayout) rootView, clAll, clSelectMore,
          clSelectOne, left, tvSelectMore, tvSelectOne);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
