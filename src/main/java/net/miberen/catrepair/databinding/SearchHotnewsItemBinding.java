/*
 * Gives typed access to the views of one hot-news list item: an image, two text views and the
 * RelativeLayout root. inflate builds the tree, then bind checks each required child by ID in a
 * fixed order and builds the holder, throwing at the first absent ID. The topicNameLayout field is
 * the root itself, so it needs no lookup.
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
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class SearchHotnewsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView tag;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final RelativeLayout topicNameLayout;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvItem;

  private SearchHotnewsItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView tag,
      @NonNull RelativeLayout topicNameLayout, @NonNull TextView tvIndex,
      @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.tag = tag;
    this.topicNameLayout = topicNameLayout;
    this.tvIndex = tvIndex;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHotnewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHotnewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root's LayoutParams match the parent's type;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.search_hotnews_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHotnewsItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tag;
      ImageView tag = rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      // No lookup or null check here: the root is cast in place, which throws ClassCastException
      // if the layout's root is not a RelativeLayout.
      RelativeLayout topicNameLayout = (RelativeLayout) rootView;

      id = R.id.tv_index;
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_item;
      TextView tvItem = rootView.findViewById(id);
      if (tvItem == null) {
        break missingId;
      }

      return new SearchHotnewsItemBinding((RelativeLayout) rootView, tag, topicNameLayout, tvIndex,
          tvItem);
    }
    // Reached only through a break, so id holds the first ID, in lookup order, that findViewById
    // did not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
