/*
 * Binds the fragment_topicdynamic layout, whose root is a ConsecutiveScrollerLayout containing a
 * ByRecyclerView and a ConstraintLayout with an ImageView and a TextView. inflate builds the tree
 * and passes it to bind. bind finds those four views by id, takes the root itself as clAll, and
 * only then calls the private constructor. A missing view ends in a NullPointerException naming
 * its id, so no binding is returned with a null field.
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

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.R;

public final class FragmentTopicdynamicBinding implements ViewBinding {
  @NonNull
  private final ConsecutiveScrollerLayout rootView;

  @NonNull
  public final ByRecyclerView brvTopicDynamicList;

  /**
   * The same object as getRoot, typed as ConsecutiveScrollerLayout because the root is that type.
   */
  @NonNull
  public final ConsecutiveScrollerLayout clAll;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TextView tvEmpty;

  private FragmentTopicdynamicBinding(@NonNull ConsecutiveScrollerLayout rootView,
      @NonNull ByRecyclerView brvTopicDynamicList, @NonNull ConsecutiveScrollerLayout clAll,
      @NonNull ConstraintLayout clEmpty, @NonNull ImageView ivEmpty, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.brvTopicDynamicList = brvTopicDynamicList;
    this.clAll = clAll;
    this.clEmpty = clEmpty;
    this.ivEmpty = ivEmpty;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConsecutiveScrollerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopicdynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicdynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than the parent.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_topicdynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicdynamicBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.brv_topicDynamicList;
      ByRecyclerView brvTopicDynamicList = rootView.findViewById(id);
      if (brvTopicDynamicList == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, outside the missing-view path.
      ConsecutiveScrollerLayout clAll = (ConsecutiveScrollerLayout) rootView;

      id = R.id.cl_empty;
      ConstraintLayout clEmpty = rootView.findViewById(id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new FragmentTopicdynamicBinding((ConsecutiveScrollerLayout) rootView,
          brvTopicDynamicList, clAll, clEmpty, ivEmpty, tvEmpty);
    }
    // id holds the id of the failed lookup, which getResourceName turns into a package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
