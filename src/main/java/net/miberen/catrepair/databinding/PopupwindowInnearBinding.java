/*
 * Binds the popupwindow_innear layout, a LinearLayout root holding six TextViews and one plain
 * View, to final typed fields. inflate creates the tree and passes its root to bind. bind resolves
 * the seven required ids in a fixed order and only then calls the private constructor, so a
 * constructed binding never holds a null widget. The first missing id stops the lookups and is
 * reported by name in a NullPointerException.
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

public final class PopupwindowInnearBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind means the layout's top element must be a LinearLayout or
   * a subclass of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPickCopy;

  @NonNull
  public final TextView tvPickDelete;

  @NonNull
  public final TextView tvPickReplay;

  @NonNull
  public final TextView tvPickReport;

  @NonNull
  public final TextView tvPickShare;

  /**
   * Declared only as View, so callers get no subclass-specific methods from this field without a
   * cast.
   */
  @NonNull
  public final View viewDelete;

  private PopupwindowInnearBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvPickCopy, @NonNull TextView tvPickDelete, @NonNull TextView tvPickReplay,
      @NonNull TextView tvPickReport, @NonNull TextView tvPickShare, @NonNull View viewDelete) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvPickCopy = tvPickCopy;
    this.tvPickDelete = tvPickDelete;
    this.tvPickReplay = tvPickReplay;
    this.tvPickReport = tvPickReport;
    this.tvPickShare = tvPickShare;
    this.viewDelete = viewDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowInnearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowInnearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams; attaching happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.popupwindow_innear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowInnearBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The id is set before each lookup so a break reports the right one; if tv_pick_replay is
      // absent, three earlier lookups have passed and id holds R.id.tv_pick_replay.
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_pick_copy;
      TextView tvPickCopy = rootView.findViewById(id);
      if (tvPickCopy == null) {
        break missingId;
      }

      id = R.id.tv_pick_delete;
      TextView tvPickDelete = rootView.findViewById(id);
      if (tvPickDelete == null) {
        break missingId;
      }

      id = R.id.tv_pick_replay;
      TextView tvPickReplay = rootView.findViewById(id);
      if (tvPickReplay == null) {
        break missingId;
      }

      id = R.id.tv_pick_report;
      TextView tvPickReport = rootView.findViewById(id);
      if (tvPickReport == null) {
        break missingId;
      }

      id = R.id.tv_pick_share;
      TextView tvPickShare = rootView.findViewById(id);
      if (tvPickShare == null) {
        break missingId;
      }

      id = R.id.view_delete;
      View viewDelete = rootView.findViewById(id);
      if (viewDelete == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; a non-LinearLayout root fails here
      // with ClassCastException.
      return new PopupwindowInnearBinding((LinearLayout) rootView, tvCancel, tvPickCopy,
          tvPickDelete, tvPickReplay, tvPickReport, tvPickShare, viewDelete);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
