/*
 * Gives typed, final access to the views of the activity_history layout, which include a
 * ByRecyclerView list, a clear icon and an empty-state group. inflate inflates the layout,
 * optionally adds it to a parent, and then calls bind. bind looks up seven children by ID in a
 * fixed order and throws on the first one that is missing, so a returned binding holds no null
 * view. getRoot returns the root ConstraintLayout.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.R;

public final class ActivityHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ByRecyclerView from the me.jingbin library, found by the bry_history ID.
   */
  @NonNull
  public final ByRecyclerView bryHistory;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView left;

  /**
   * The container whose children are nocommentImg and nocommentText is not checked; bind only
   * requires all three IDs to exist somewhere under the root.
   */
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final ImageView nocommentImg;

  @NonNull
  public final TextView nocommentText;

  @NonNull
  public final RelativeLayout title;

  /**
   * Private so that instances come only from bind, after every view has been checked.
   */
  private ActivityHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ByRecyclerView bryHistory, @NonNull ImageView ivClear, @NonNull ImageView left,
      @NonNull LinearLayout llEmpty, @NonNull ImageView nocommentImg,
      @NonNull TextView nocommentText, @NonNull RelativeLayout title) {
    this.rootView = rootView;
    this.bryHistory = bryHistory;
    this.ivClear = ivClear;
    this.left = left;
    this.llEmpty = llEmpty;
    this.nocommentImg = nocommentImg;
    this.nocommentText = nocommentText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params; addView below attaches
    // the root instead, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each findViewById, so a break out of this labeled block leaves id naming
    // the first missing view in lookup order.
    missingId: {
      id = R.id.bry_history;
      // The result is cast on assignment, so a non-ByRecyclerView view with this ID throws
      // ClassCastException rather than being reported as missing.
      ByRecyclerView bryHistory = rootView.findViewById(id);
      if (bryHistory == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.left;
      ImageView left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.nocomment_img;
      ImageView nocommentImg = rootView.findViewById(id);
      if (nocommentImg == null) {
        break missingId;
      }

      id = R.id.nocomment_text;
      TextView nocommentText = rootView.findViewById(id);
      if (nocommentText == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout passes all the
      // lookups before it throws ClassCastException.
      return new ActivityHistoryBinding((ConstraintLayout) rootView, bryHistory, ivClear, left,
          llEmpty, nocommentImg, nocommentText, title);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
