/*
 * Binds the adapter_home_hottopic_single layout, a ConstraintLayout root with a nested
 * ConstraintLayout and a RecyclerView, to typed final fields. The two inflate overloads create the
 * view tree and pass it to bind. bind looks up both children by ID and constructs the holder on
 * success, or throws otherwise.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class AdapterHomeHottopicSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTopiclist;

  @NonNull
  public final RecyclerView rvTopicList;

  private AdapterHomeHottopicSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopiclist, @NonNull RecyclerView rvTopicList) {
    this.rootView = rootView;
    this.clTopiclist = clTopiclist;
    this.rvTopicList = rvTopicList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root captured when bind built the holder; no lookup happens here.
    return rootView;
  }

  @NonNull
  public static AdapterHomeHottopicSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, for callers that add the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeHottopicSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_home_hottopic_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeHottopicSingleBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Example: a layout with cl_topiclist but no rv_topicList passes the first check, then breaks
    // with id set to rv_topicList. That resource name ends the exception message.
    missingId: {
      id = R.id.cl_topiclist;
      ConstraintLayout clTopiclist = rootView.findViewById(id);
      if (clTopiclist == null) {
        break missingId;
      }

      id = R.id.rv_topicList;
      RecyclerView rvTopicList = rootView.findViewById(id);
      if (rvTopicList == null) {
        break missingId;
      }

      return new AdapterHomeHottopicSingleBinding((ConstraintLayout) rootView, clTopiclist,
          rvTopicList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
