/*
 * Gives typed access to the five child views of the adapter_prizeexchangelist layout and to its
 * ConstraintLayout root. inflate creates the view tree from the layout resource, optionally
 * attaches it to a parent, and then calls bind on the root. bind finds each child by ID in
 * sequence and constructs the binding only when all of them exist. All fields of a returned
 * instance are therefore non-null, and a missing child causes an exception naming its ID.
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
import net.miberen.catrepair.view.CornerImageView;

public final class AdapterPrizeexchangelistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CornerImageView ivImg;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvInventory;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller and passes only references it has already checked.
   */
  private AdapterPrizeexchangelistBinding(@NonNull ConstraintLayout rootView,
      @NonNull CornerImageView ivImg, @NonNull ImageView ivLogo, @NonNull TextView tvCoin,
      @NonNull TextView tvInventory, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivLogo = ivLogo;
    this.tvCoin = tvCoin;
    this.tvInventory = tvInventory;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPrizeexchangelistBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither given layout params from a
    // parent nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPrizeexchangelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here; the explicit addView below handles it, so the
    // root joins parent at most once. attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.adapter_prizeexchangelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so if binding fails the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static AdapterPrizeexchangelistBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its ID left in id.
    int id;
    // Before each search the ID goes into id, and a null result breaks out of the block with that
    // value. Because lookups run in order, a layout missing both iv_img and tv_title reports
    // iv_img.
    missingId: {
      id = R.id.iv_img;
      CornerImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = rootView.findViewById(id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_inventory;
      TextView tvInventory = rootView.findViewById(id);
      if (tvInventory == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout; otherwise this cast throws
      // ClassCastException.
      return new AdapterPrizeexchangelistBinding((ConstraintLayout) rootView, ivImg, ivLogo,
          tvCoin, tvInventory, tvTitle);
    }
    // Reached only via a break; the numeric ID is converted to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
