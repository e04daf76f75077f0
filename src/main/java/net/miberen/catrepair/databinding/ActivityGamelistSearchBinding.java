/*
 * Binds the activity_gamelist_search layout to typed fields: inflate builds the tree and
 * optionally attaches it to a parent, then bind finds each required child by id in a fixed order,
 * throws a NullPointerException naming the first one absent, and otherwise passes them all to the
 * private constructor. The root must be a ConstraintLayout, and brvNormal and brvSearch must be
 * ByRecyclerView instances from an external library.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

/**
 * No public field refers to the root; it is reached only through getRoot.
 */
public final class ActivityGamelistSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ByRecyclerView brvNormal;

  @NonNull
  public final ByRecyclerView brvSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivDeleteSearch;

  @NonNull
  public final ImageView left;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final ImageView nocommentImg;

  @NonNull
  public final TextView nocommentText;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final LinearLayout searchLayoutInfo;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvAddGame;

  /**
   * Reached only from bind, once every lookup has returned non-null.
   */
  private ActivityGamelistSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ByRecyclerView brvNormal, @NonNull ByRecyclerView brvSearch,
      @NonNull EditText etSearch, @NonNull ImageView ivDeleteSearch, @NonNull ImageView left,
      @NonNull LinearLayout llEmpty, @NonNull ImageView nocommentImg,
      @NonNull TextView nocommentText, @NonNull LinearLayout searchLayout,
      @NonNull LinearLayout searchLayoutInfo, @NonNull RelativeLayout title,
      @NonNull TextView tvAddGame) {
    this.rootView = rootView;
    this.brvNormal = brvNormal;
    this.brvSearch = brvSearch;
    this.etSearch = etSearch;
    this.ivDeleteSearch = ivDeleteSearch;
    this.left = left;
    this.llEmpty = llEmpty;
    this.nocommentImg = nocommentImg;
    this.nocommentText = nocommentText;
    this.searchLayout = searchLayout;
    this.searchLayoutInfo = searchLayoutInfo;
    this.title = title;
    this.tvAddGame = tvAddGame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGamelistSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGamelistSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; the return value stays the inflated
    // root, and attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_gamelist_search, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to ConstraintLayout only in the final constructor call, so a root of another
   * class passes every lookup and then throws ClassCastException, while a missing child is
   * reported before any cast.
   */
  @NonNull
  public static ActivityGamelistSearchBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // id is overwritten before each lookup so a break leaves it naming the view that came back
      // null; if et_search and title are both missing, et_search is reported because it is looked
      // up first.
      id = R.id.brv_normal;
      ByRecyclerView brvNormal = rootView.findViewById(id);
      if (brvNormal == null) {
        break missingId;
      }

      id = R.id.brv_search;
      ByRecyclerView brvSearch = rootView.findViewById(id);
      if (brvSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_delete_search;
      ImageView ivDeleteSearch = rootView.findViewById(id);
      if (ivDeleteSearch == null) {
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

      id = R.id.search_layout;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_layout_info;
      LinearLayout searchLayoutInfo = rootView.findViewById(id);
      if (searchLayoutInfo == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_addGame;
      TextView tvAddGame = rootView.findViewById(id);
      if (tvAddGame == null) {
        break missingId;
      }

      return new ActivityGamelistSearchBinding((ConstraintLayout) rootView, brvNormal, brvSearch,
          etSearch, ivDeleteSearch, left, llEmpty, nocommentImg, nocommentText, searchLayout,
          searchLayoutInfo, title, tvAddGame);
    }
    // Reached only through a break; getResourceName turns the int id into its full
    // package:type/entry name, for example net.miberen.catrepair:id/et_search.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing in place of a return means a caller never receives a binding with any field left
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
