/*
 * Holds typed references to the views of a hot-news item layout rooted at a ConstraintLayout. The
 * inflate overloads create the tree and pass it to bind. bind finds five children by ID, takes
 * clTopicall from the root itself, and returns a holder with final fields. If any lookup returns
 * null, bind stops at that ID and throws a NullPointerException that names it, so a holder never
 * carries a null field.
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

public final class SearchHotnewsItemNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTag;

  /**
   * Same object as rootView; bind gets it by casting the root.
   */
  @NonNull
  public final ConstraintLayout clTopicall;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView viewTriangle;

  /**
   * There are two ImageView and two TextView parameters of the same types, so the argument order
   * in the single call in bind must match this order, or views are silently swapped.
   */
  private SearchHotnewsItemNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTag, @NonNull ConstraintLayout clTopicall,
      @NonNull ImageView ivLogo, @NonNull TextView tvTag, @NonNull TextView tvTitle,
      @NonNull ImageView viewTriangle) {
    this.rootView = rootView;
    this.clTag = clTag;
    this.clTopicall = clTopicall;
    this.ivLogo = ivLogo;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.viewTriangle = viewTriangle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHotnewsItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root gets no LayoutParams from
    // one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHotnewsItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_hotnews_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHotnewsItemNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run cl_tag, iv_logo, tv_tag, tv_title, view_triangle. If both tv_tag and
    // view_triangle are absent, only tv_tag is reported, because the block exits at the first
    // null.
    missingId: {
      id = R.id.cl_tag;
      ConstraintLayout clTag = rootView.findViewById(id);
      if (clTag == null) {
        break missingId;
      }

      ConstraintLayout clTopicall = (ConstraintLayout) rootView;

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_triangle;
      ImageView viewTriangle = rootView.findViewById(id);
      if (viewTriangle == null) {
        break missingId;
      }

      return new SearchHotnewsItemNewBinding((ConstraintLayout) rootView, clTag, clTopicall, ivLogo,
          tvTag, tvTitle, viewTriangle);
    }
    // The message carries the resource name, not the integer, of the ID last assigned before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
