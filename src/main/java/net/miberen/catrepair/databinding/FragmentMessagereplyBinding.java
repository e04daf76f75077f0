/*
 * Gives typed access to the root and seven children of the fragment_messagereply layout, among
 * them a ByRecyclerView, a SmartRefreshLayout, a LinearLayout and two ImageViews. Both inflate
 * overloads end in bind, which finds each child once and throws on the first absent one. Otherwise
 * bind builds an object of final references whose getRoot returns the root bind received, the same
 * object as clAll.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.R;

public final class FragmentMessagereplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ByRecyclerView brvReplyList;

  /**
   * Assigned from the root by cast, not by id lookup, so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final ImageView left;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final ImageView nocommentImg;

  @NonNull
  public final TextView nocommentText;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout title;

  private FragmentMessagereplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ByRecyclerView brvReplyList, @NonNull ConstraintLayout clAll,
      @NonNull ImageView left, @NonNull LinearLayout llEmpty, @NonNull ImageView nocommentImg,
      @NonNull TextView nocommentText, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout title) {
    this.rootView = rootView;
    this.brvReplyList = brvReplyList;
    this.clAll = clAll;
    this.left = left;
    this.llEmpty = llEmpty;
    this.nocommentImg = nocommentImg;
    this.nocommentText = nocommentText;
    this.refreshLayout = refreshLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessagereplyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessagereplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false gives the root parent's layout params while leaving it
    // detached. addView attaches only on request, so bind sees the inflated root either way;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_messagereply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessagereplyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.brv_replyList;
      ByRecyclerView brvReplyList = rootView.findViewById(id);
      if (brvReplyList == null) {
        break missingId;
      }

      // Runs after brv_replyList is checked, so a missing list is reported before a
      // non-ConstraintLayout root throws ClassCastException.
      ConstraintLayout clAll = (ConstraintLayout) rootView;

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

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The ImageView arguments left and nocommentImg must stay in constructor order, since
      // swapping them would still compile.
      return new FragmentMessagereplyBinding((ConstraintLayout) rootView, brvReplyList, clAll, left,
          llEmpty, nocommentImg, nocommentText, refreshLayout, title);
    }
    // Example: if every view up to nocomment_img is found but nocomment_text is not, id holds
    // R.id.nocomment_text and the message names it; refreshLayout and title are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
