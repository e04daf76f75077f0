/*
 * Wraps the adapter_calender_dateitem layout, giving callers direct fields for its image, its
 * three text views and its root container. inflate produces the tree and passes it to bind, which
 * resolves the children by id in order and fails on the first absent one.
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

public final class AdapterCalenderDateitemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivReple;

  @NonNull
  public final ConstraintLayout rlItem;

  @NonNull
  public final TextView tvSignReady;

  @NonNull
  public final TextView tvSignReple;

  @NonNull
  public final TextView tvWeek;

  private AdapterCalenderDateitemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivReple, @NonNull ConstraintLayout rlItem,
      @NonNull TextView tvSignReady, @NonNull TextView tvSignReple, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.ivReple = ivReple;
    this.rlItem = rlItem;
    this.tvSignReady = tvSignReady;
    this.tvSignReple = tvSignReple;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCalenderDateitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCalenderDateitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating never attaches here; when attachment is asked for, it happens through addView, so
    // the same root is returned either way.
    View root = inflater.inflate(R.layout.adapter_calender_dateitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCalenderDateitemBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      id = R.id.iv_reple;
      ImageView ivReple = rootView.findViewById(id);
      if (ivReple == null) {
        break missingId;
      }

      // rlItem is not looked up: it is the root itself cast to ConstraintLayout, so rlItem and
      // rootView refer to the same object. The cast comes after ivReple is found, so a root of
      // another type passes that check and then fails here with a ClassCastException.
      ConstraintLayout rlItem = (ConstraintLayout) rootView;

      id = R.id.tv_signReady;
      TextView tvSignReady = rootView.findViewById(id);
      if (tvSignReady == null) {
        break missingId;
      }

      id = R.id.tv_signReple;
      TextView tvSignReple = rootView.findViewById(id);
      if (tvSignReple == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      TextView tvWeek = rootView.findViewById(id);
      if (tvWeek == null) {
        break missingId;
      }

      return new AdapterCalenderDateitemBinding((ConstraintLayout) rootView, ivReple, rlItem,
          tvSignReady, tvSignReple, tvWeek);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. For example, if
    // the three earlier lookups succeed and tvWeek is missing, the message ends in id/tvWeek.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
