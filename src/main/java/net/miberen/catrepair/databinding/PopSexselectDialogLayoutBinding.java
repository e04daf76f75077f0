/*
 * Binds pop_sexselect_dialog_layout, whose LinearLayout root holds a cancel TextView and two
 * choice TextViews. inflate creates the tree and passes it to bind. bind resolves tv_cancel2,
 * tv_pick_man and tv_pick_woman in that order and throws a NullPointerException naming the first
 * id not found.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class PopSexselectDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel2;

  @NonNull
  public final TextView tvPickMan;

  @NonNull
  public final TextView tvPickWoman;

  private PopSexselectDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel2, @NonNull TextView tvPickMan, @NonNull TextView tvPickWoman) {
    this.rootView = rootView;
    this.tvCancel2 = tvCancel2;
    this.tvPickMan = tvPickMan;
    this.tvPickWoman = tvPickWoman;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSexselectDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSexselectDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only supplies layout params here; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.pop_sexselect_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSexselectDialogLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, which becomes the reported one if the block is left
    // early.
    int id;
    missingId: {
      id = R.id.tv_cancel2;
      final TextView tvCancel2 = rootView.findViewById(id);
      if (tvCancel2 == null) {
        break missingId;
      }

      id = R.id.tv_pick_man;
      final TextView tvPickMan = rootView.findViewById(id);
      if (tvPickMan == null) {
        break missingId;
      }

      id = R.id.tv_pick_woman;
      final TextView tvPickWoman = rootView.findViewById(id);
      if (tvPickWoman == null) {
        break missingId;
      }

      // Only reached with all three views found; the cast requires a LinearLayout root.
      return new PopSexselectDialogLayoutBinding((LinearLayout) rootView, tvCancel2, tvPickMan,
          tvPickWoman);
    }
    // The resource name, not the integer, goes into the exception message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
