/*
 * Binds activity_newattention: a ConstraintLayout root with eight descendants, including a
 * ByRecyclerView, a nested ConstraintLayout and a ConsecutiveScrollerLayout. Both inflate
 * overloads funnel into bind. bind looks each view up in field order and stops at the first
 * missing one, throwing an exception that names it. Only when every lookup succeeds does bind
 * build the binding, so all fields are non-null.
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

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.R;

public final class ActivityNewattentionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ByRecyclerView brvAttentionList;

  /**
   * A ConstraintLayout found by the ID cl_all. findViewById also checks the root itself, so if the
   * root carried that ID, clAll and rootView would be the same object.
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
  public final ConsecutiveScrollerLayout scrollerLayout;

  @NonNull
  public final RelativeLayout title;

  private ActivityNewattentionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ByRecyclerView brvAttentionList, @NonNull ConstraintLayout clAll,
      @NonNull ImageView left, @NonNull LinearLayout llEmpty, @NonNull ImageView nocommentImg,
      @NonNull TextView nocommentText, @NonNull ConsecutiveScrollerLayout scrollerLayout,
      @NonNull RelativeLayout title) {
    this.rootView = rootView;
    this.brvAttentionList = brvAttentionList;
    this.clAll = clAll;
    this.left = left;
    this.llEmpty = llEmpty;
    this.nocommentImg = nocommentImg;
    this.nocommentText = nocommentText;
    this.scrollerLayout = scrollerLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewattentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewattentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params. Attaching is done below, so bind always gets the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_newattention, parent, false);
    // A true attachToParent requires a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewattentionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // This labeled block turns every failed lookup into a jump to the throw. id is set before each
    // lookup, so it always holds the ID of the first view not found.
    missingId: {
      id = R.id.brv_attentionList;
      // findViewById assigns to the declared type, so a view with this ID that is not a
      // ByRecyclerView throws ClassCastException rather than taking the missing-view path.
      ByRecyclerView brvAttentionList = rootView.findViewById(id);
      if (brvAttentionList == null) {
        break missingId;
      }

      id = R.id.cl_all;
      ConstraintLayout clAll = rootView.findViewById(id);
      if (clAll == null) {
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

      id = R.id.scrollerLayout;
      ConsecutiveScrollerLayout scrollerLayout = rootView.findViewById(id);
      if (scrollerLayout == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout whose root is another class fails here with
      // ClassCastException.
      return new ActivityNewattentionBinding((ConstraintLayout) rootView, brvAttentionList, clAll,
          left, llEmpty, nocommentImg, nocommentText, scrollerLayout, title);
    }
    // getResourceName yields the full name, such as package:id/scrollerLayout, so the message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
