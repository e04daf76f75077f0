/*
 * Gives typed, final access to the views of the activity_gameonsale layout so callers avoid
 * repeated lookups. A binding comes either from inflate, which inflates the layout and hands the
 * root to bind, or from bind called on a root that is already inflated. bind looks up each child
 * by ID in a fixed order and throws on the first one it cannot find, so a returned binding never
 * holds a null view. getRoot returns the root ConstraintLayout, which clAll also refers to.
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

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.R;

public final class ActivityGameonsaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root to it instead of
   * looking it up by ID.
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
  public final ByRecyclerView rvList;

  @NonNull
  public final RelativeLayout rvTop;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvNewList;

  /**
   * Private so that instances come only from bind, which has already checked every view for null.
   */
  private ActivityGameonsaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAll, @NonNull ImageView left, @NonNull LinearLayout llEmpty,
      @NonNull ImageView nocommentImg, @NonNull TextView nocommentText,
      @NonNull ByRecyclerView rvList, @NonNull RelativeLayout rvTop, @NonNull TextView title,
      @NonNull TextView tvDiscount, @NonNull TextView tvNewList) {
    this.rootView = rootView;
    this.clAll = clAll;
    this.left = left;
    this.llEmpty = llEmpty;
    this.nocommentImg = nocommentImg;
    this.nocommentText = nocommentText;
    this.rvList = rvList;
    this.rvTop = rvTop;
    this.title = title;
    this.tvDiscount = tvDiscount;
    this.tvNewList = tvNewList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameonsaleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent from which to build layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameonsaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a non-null parent only supplies layout params; attaching
    // happens in addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_gameonsale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameonsaleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before calling findViewById, so a failed lookup that breaks out of this
    // labeled block leaves id naming that view; the first missing view in this order is the one
    // reported.
    missingId: {
      // Casts the root itself, so a root that is not a ConstraintLayout throws ClassCastException
      // here, before any lookup.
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

      id = R.id.rv_list;
      // The result is cast on assignment, so a view of another type that carries rv_list throws
      // ClassCastException instead of taking the missing-ID path.
      ByRecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rv_top;
      RelativeLayout rvTop = rootView.findViewById(id);
      if (rvTop == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_newList;
      TextView tvNewList = rootView.findViewById(id);
      if (tvNewList == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the same root object is passed as both
      // rootView and clAll.
      return new ActivityGameonsaleBinding((ConstraintLayout) rootView, clAll, left, llEmpty,
          nocommentImg, nocommentText, rvList, rvTop, title, tvDiscount, tvNewList);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
