/*
 * Binds the dialog_gamelist_recommend layout, a RelativeLayout root with one text input and two
 * text views. inflate creates the tree and passes its root to bind, which looks up et_input,
 * tv_cancel and tv_confirm in that order and either returns all three or throws a
 * NullPointerException naming the first one missing.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class DialogGamelistRecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private DialogGamelistRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etInput, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGamelistRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGamelistRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done below only when asked, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_gamelist_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGamelistRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    // If et_input is present but tv_cancel is not, id is R.id.tv_cancel at the break and
    // tv_confirm is not searched.
    missingId: {
      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs after all lookups, so a root of another type throws a
      // ClassCastException here rather than the missing-view error.
      return new DialogGamelistRecommendBinding((RelativeLayout) rootView, etInput, tvCancel,
          tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
