/*
 * Holds the ConstraintLayout root and fourteen views of the activity_scorerecords layout, among
 * them a ByRecyclerView and a ConsecutiveScrollerLayout from outside libraries. The two inflate
 * overloads create the tree and forward its root to bind. bind resolves the fourteen IDs one after
 * another under that root. It returns a binding only when all are present, and otherwise throws
 * NullPointerException with the name of the first missing ID. References are fixed at construction
 * and never reassigned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.R;

public final class ActivityScorerecordsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every view field here, final and non-null once built, because the constructor is reached
   * only after each lookup succeeded.
   */
  @NonNull
  public final ByRecyclerView brvList;

  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView left;

  @NonNull
  public final ConsecutiveScrollerLayout lineScroll;

  /**
   * In this layout ll_empty is a RelativeLayout, unlike the LinearLayout bound under the same ID
   * in activity_relevancegame; each binding takes the class from its own layout.
   */
  @NonNull
  public final RelativeLayout llEmpty;

  @NonNull
  public final ImageView nocommentImg;

  @NonNull
  public final TextView nocommentText;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * title is a TextView here, whereas activity_relevancegame binds the same ID as a
   * RelativeLayout.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAllTitle;

  @NonNull
  public final TextView tvAllTitleNum;

  @NonNull
  public final TextView tvUsedNum;

  @NonNull
  public final TextView tvUsedTitle;

  /**
   * Private; bind is the only caller and passes the views in the order of these fields.
   */
  private ActivityScorerecordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ByRecyclerView brvList, @NonNull ConstraintLayout clAll, @NonNull ImageView ivLogo,
      @NonNull ImageView left, @NonNull ConsecutiveScrollerLayout lineScroll,
      @NonNull RelativeLayout llEmpty, @NonNull ImageView nocommentImg,
      @NonNull TextView nocommentText, @NonNull RelativeLayout rlTitle, @NonNull TextView title,
      @NonNull TextView tvAllTitle, @NonNull TextView tvAllTitleNum, @NonNull TextView tvUsedNum,
      @NonNull TextView tvUsedTitle) {
    this.rootView = rootView;
    this.brvList = brvList;
    this.clAll = clAll;
    this.ivLogo = ivLogo;
    this.left = left;
    this.lineScroll = lineScroll;
    this.llEmpty = llEmpty;
    this.nocommentImg = nocommentImg;
    this.nocommentText = nocommentText;
    this.rlTitle = rlTitle;
    this.title = title;
    this.tvAllTitle = tvAllTitle;
    this.tvAllTitleNum = tvAllTitleNum;
    this.tvUsedNum = tvUsedNum;
    this.tvUsedTitle = tvUsedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScorerecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScorerecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout's own root; true would make LayoutInflater return
    // the parent, which bind would then treat as this layout's root.
    View root = inflater.inflate(R.layout.activity_scorerecords, parent, false);
    // Only valid with a non-null parent, else addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScorerecordsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Order decides the reported ID. If line_scroll and tv_usedTitle are both missing, lookups one
    // to four succeed, the fifth breaks at line_scroll, and the last is never reached.
    missingId: {
      id = R.id.brv_list;
      ByRecyclerView brvList = rootView.findViewById(id);
      if (brvList == null) {
        break missingId;
      }

      id = R.id.cl_all;
      ConstraintLayout clAll = rootView.findViewById(id);
      if (clAll == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.left;
      ImageView left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.line_scroll;
      ConsecutiveScrollerLayout lineScroll = rootView.findViewById(id);
      if (lineScroll == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      // If ll_empty exists but is not a RelativeLayout, the implicit cast throws
      // ClassCastException rather than reporting a missing view.
      RelativeLayout llEmpty = rootView.findViewById(id);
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

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_allTitle;
      TextView tvAllTitle = rootView.findViewById(id);
      if (tvAllTitle == null) {
        break missingId;
      }

      id = R.id.tv_allTitleNum;
      TextView tvAllTitleNum = rootView.findViewById(id);
      if (tvAllTitleNum == null) {
        break missingId;
      }

      id = R.id.tv_usedNum;
      TextView tvUsedNum = rootView.findViewById(id);
      if (tvUsedNum == null) {
        break missingId;
      }

      id = R.id.tv_usedTitle;
      TextView tvUsedTitle = rootView.findViewById(id);
      if (tvUsedTitle == null) {
        break missingId;
      }

      // The root cast comes after all fourteen lookups, so a root that is not a ConstraintLayout
      // fails with ClassCastException instead of the message below.
      return new ActivityScorerecordsBinding((ConstraintLayout) rootView, brvList, clAll, ivLogo,
          left, lineScroll, llEmpty, nocommentImg, nocommentText, rlTitle, title, tvAllTitle,
          tvAllTitleNum, tvUsedNum, tvUsedTitle);
    }
    // Turns the numeric ID into its full resource name, e.g. net.miberen.catrepair:id/line_scroll,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
