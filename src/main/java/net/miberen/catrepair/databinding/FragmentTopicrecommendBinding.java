/*
 * Binds the fragment_topicrecommend layout, a ConstraintLayout root holding one ByRecyclerView.
 * Both inflate methods end in bind, which looks up that list by id. If it is absent, bind throws a
 * NullPointerException naming it, so an instance always has the list.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.R;

public final class FragmentTopicrecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ByRecyclerView brvTopicList;

  private FragmentTopicrecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ByRecyclerView brvTopicList) {
    this.rootView = rootView;
    this.brvTopicList = brvTopicList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopicrecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicrecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only when attachToParent is true, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_topicrecommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicrecommendBinding bind(@NonNull View rootView) {
    // The required view is looked up; if missing it is reported by its id.
    int id;
    // With one lookup the label still routes a miss to the shared throw below, id having been set
    // first.
    missingId: {
      id = R.id.brv_topicList;
      ByRecyclerView brvTopicList = rootView.findViewById(id);
      if (brvTopicList == null) {
        break missingId;
      }

      // The root is cast without a check, so another root type throws ClassCastException.
      return new FragmentTopicrecommendBinding((ConstraintLayout) rootView, brvTopicList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
