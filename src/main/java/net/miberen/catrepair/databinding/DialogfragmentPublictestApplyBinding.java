/*
 * Binds the dialogfragment_publictest_apply layout, rooted in a RelativeLayout, to twelve typed
 * child views: two images, a RecyclerView and nine text views. The inflate overloads create the
 * hierarchy and forward its root to bind. bind resolves the twelve IDs one after another and gives
 * up at the first absent one. A binding only exists when all twelve were found, so every public
 * field can be used without a null check, and all fields stay fixed after construction.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class DialogfragmentPublictestApplyBinding implements ViewBinding {
  /**
   * Returned from getRoot as a RelativeLayout. bind casts the given view to that class, so any
   * other root type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTicketAgree;

  @NonNull
  public final ImageView left;

  @NonNull
  public final RecyclerView rvTicketList;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTicketGet;

  @NonNull
  public final TextView tvTicketMsg;

  @NonNull
  public final TextView tvTicketName;

  @NonNull
  public final TextView tvTicketTitle;

  @NonNull
  public final TextView tvTitle;

  private DialogfragmentPublictestApplyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTicketAgree, @NonNull ImageView left,
      @NonNull RecyclerView rvTicketList, @NonNull TextView tvApply, @NonNull TextView tvEndTime,
      @NonNull TextView tvHint, @NonNull TextView tvMsg, @NonNull TextView tvTicketGet,
      @NonNull TextView tvTicketMsg, @NonNull TextView tvTicketName, @NonNull TextView tvTicketTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTicketAgree = ivTicketAgree;
    this.left = left;
    this.rvTicketList = rvTicketList;
    this.tvApply = tvApply;
    this.tvEndTime = tvEndTime;
    this.tvHint = tvHint;
    this.tvMsg = tvMsg;
    this.tvTicketGet = tvTicketGet;
    this.tvTicketMsg = tvTicketMsg;
    this.tvTicketName = tvTicketName;
    this.tvTicketTitle = tvTicketTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogfragmentPublictestApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogfragmentPublictestApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. A true value leads to addView on parent below,
    // so parent must be non-null in that case; a non-null parent with false only contributes
    // layout params.
    View root = inflater.inflate(R.layout.dialogfragment_publictest_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogfragmentPublictestApplyBinding bind(@NonNull View rootView) {
    // On the first missing required view, leave the block and report its resource name.
    int id;
    missingId: {
      // IDs are checked in this order, and the id variable always holds the one just looked up, so
      // a failure reports exactly that view. For instance, if tv_hint, the sixth lookup, is
      // absent, the message names tv_hint and the six later IDs are not checked.
      id = R.id.iv_ticketAgree;
      ImageView ivTicketAgree = (ImageView) rootView.findViewById(id);
      if (ivTicketAgree == null) {
        break missingId;
      }

      id = R.id.left;
      ImageView left = (ImageView) rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.rv_ticketList;
      RecyclerView rvTicketList = (RecyclerView) rootView.findViewById(id);
      if (rvTicketList == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = (TextView) rootView.findViewById(id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_endTime;
      TextView tvEndTime = (TextView) rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = (TextView) rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = (TextView) rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_ticketGet;
      TextView tvTicketGet = (TextView) rootView.findViewById(id);
      if (tvTicketGet == null) {
        break missingId;
      }

      id = R.id.tv_ticketMsg;
      TextView tvTicketMsg = (TextView) rootView.findViewById(id);
      if (tvTicketMsg == null) {
        break missingId;
      }

      id = R.id.tv_ticketName;
      TextView tvTicketName = (TextView) rootView.findViewById(id);
      if (tvTicketName == null) {
        break missingId;
      }

      id = R.id.tv_ticketTitle;
      TextView tvTicketTitle = (TextView) rootView.findViewById(id);
      if (tvTicketTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The argument order must match the
      // constructor's parameter order: most are TextViews, so a swap would still compile.
      return new DialogfragmentPublictestApplyBinding((RelativeLayout) rootView, ivTicketAgree,
          left, rvTicketList, tvApply, tvEndTime, tvHint, tvMsg, tvTicketGet, tvTicketMsg,
          tvTicketName, tvTicketTitle, tvTitle);
    }
    // getResourceName gives the full package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/tv_hint".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
