/*
 * Binds the fragment_searchtopic layout: a ByRecyclerView list and a LinearLayout with an image
 * and text, under a ConstraintLayout root. The two inflate methods share one path, the short one
 * passing a null parent and false, and both end in bind. bind resolves each child by id before
 * calling the private constructor, so every public field is final and non-null once an instance
 * exists.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.R;

public final class FragmentSearchtopicBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns it without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ByRecyclerView brvTopicList;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final ImageView nocommentImg;

  @NonNull
  public final TextView nocommentText;

  private FragmentSearchtopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ByRecyclerView brvTopicList, @NonNull LinearLayout llEmpty,
      @NonNull ImageView nocommentImg, @NonNull TextView nocommentText) {
    this.rootView = rootView;
    this.brvTopicList = brvTopicList;
    this.llEmpty = llEmpty;
    this.nocommentImg = nocommentImg;
    this.nocommentText = nocommentText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchtopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchtopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view separately keeps the returned view the
    // inflated root itself. With attachToParent true, a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_searchtopic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchtopicBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.brv_topicList;
      ByRecyclerView brvTopicList = rootView.findViewById(id);
      if (brvTopicList == null) {
        break missingId;
      }

      // findViewById searches rootView and its descendants and returns the first match, so a
      // repeated id inside this layout would bind the first one found.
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

      return new FragmentSearchtopicBinding((ConstraintLayout) rootView, brvTopicList, llEmpty,
          nocommentImg, nocommentText);
    }
    // getResourceName turns the failed int id into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
