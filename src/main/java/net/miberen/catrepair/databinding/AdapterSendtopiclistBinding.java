/*
 * Binds the adapter_sendtopiclist layout's nested ConstraintLayout, two ImageViews and a TextView
 * to final fields over a ConstraintLayout root. Both inflate overloads inflate the layout detached
 * and pass the root to bind. Bind finds cl_dynamic_topicName, iv_topicClose, iv_topicName and
 * tv_topicName in that order and throws a NullPointerException naming the first that is missing.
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

public final class AdapterSendtopiclistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child layout located by id and distinct from rootView; bind fails if the layout has no view
   * with this id.
   */
  @NonNull
  public final ConstraintLayout clDynamicTopicName;

  @NonNull
  public final ImageView ivTopicClose;

  @NonNull
  public final ImageView ivTopicName;

  @NonNull
  public final TextView tvTopicName;

  private AdapterSendtopiclistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDynamicTopicName, @NonNull ImageView ivTopicClose,
      @NonNull ImageView ivTopicName, @NonNull TextView tvTopicName) {
    this.rootView = rootView;
    this.clDynamicTopicName = clDynamicTopicName;
    this.ivTopicClose = ivTopicClose;
    this.ivTopicName = ivTopicName;
    this.tvTopicName = tvTopicName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSendtopiclistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSendtopiclistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes the root's layout params only. Attaching is decided separately by
    // attachToParent, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_sendtopiclist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSendtopiclistBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.cl_dynamic_topicName;
      ConstraintLayout clDynamicTopicName = rootView.findViewById(id);
      if (clDynamicTopicName == null) {
        break missingId;
      }

      id = R.id.iv_topicClose;
      // ivTopicClose and ivTopicName are both ImageViews, so only their ids tell them apart. A
      // layout that exchanged the two ids would bind each field to the other view without any
      // error.
      ImageView ivTopicClose = rootView.findViewById(id);
      if (ivTopicClose == null) {
        break missingId;
      }

      id = R.id.iv_topicName;
      ImageView ivTopicName = rootView.findViewById(id);
      if (ivTopicName == null) {
        break missingId;
      }

      id = R.id.tv_topicName;
      TextView tvTopicName = rootView.findViewById(id);
      if (tvTopicName == null) {
        break missingId;
      }

      // Built only after all four lookups returned non-null; the root cast still requires a
      // ConstraintLayout root.
      return new AdapterSendtopiclistBinding((ConstraintLayout) rootView, clDynamicTopicName,
          ivTopicClose, ivTopicName, tvTopicName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name of the id left in place by the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
