/*
 * Binds the layout_home_hottopic layout, a LinearLayout root holding a RecyclerView. inflate
 * inflates the layout and passes the root to bind. bind finds the list by ID and throws, naming
 * that ID, if it is missing.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class LayoutHomeHottopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind only finds this view and sets no adapter or layout manager on it, so callers must set
   * those up themselves.
   */
  @NonNull
  public final RecyclerView rvTopicList;

  private LayoutHomeHottopicBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTopicList) {
    this.rootView = rootView;
    this.rvTopicList = rvTopicList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeHottopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeHottopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout params from it. addView
    // below does the attaching, so attachToParent true must not come with a null parent.
    View root = inflater.inflate(R.layout.layout_home_hottopic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeHottopicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_topicList;
      RecyclerView rvTopicList = (RecyclerView) rootView.findViewById(id);
      if (rvTopicList == null) {
        break missingId;
      }

      return new LayoutHomeHottopicBinding((LinearLayout) rootView, rvTopicList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
