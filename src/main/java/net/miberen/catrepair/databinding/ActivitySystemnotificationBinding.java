/*
 * Binds the activity_systemnotification layout. inflate builds the tree and calls bind, which
 * looks up four child views by id and keeps them, with the root, in final fields. Lookups run in a
 * fixed order, and the first id not found ends bind with a NullPointerException that names it, so
 * every field of a returned instance is non-null.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.R;

public final class ActivitySystemnotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ByRecyclerView brvSystemNotList;

  @NonNull
  public final ImageView left;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout title;

  private ActivitySystemnotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ByRecyclerView brvSystemNotList, @NonNull ImageView left,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout title) {
    this.rootView = rootView;
    this.brvSystemNotList = brvSystemNotList;
    this.left = left;
    this.refreshLayout = refreshLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemnotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent is null and nothing is attached, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemnotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used for layout params only; addView below attaches the root when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_systemnotification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemnotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Checks run in this order, so if both the list and the title are missing, the message names
      // the list.
      id = R.id.brv_systemNotList;
      ByRecyclerView brvSystemNotList = (ByRecyclerView) rootView.findViewById(id);
      if (brvSystemNotList == null) {
        break missingId;
      }

      id = R.id.left;
      ImageView left = (ImageView) rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = (RelativeLayout) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ActivitySystemnotificationBinding((ConstraintLayout) rootView, brvSystemNotList,
          left, refreshLayout, title);
    }
    // Converts the failing id to its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
