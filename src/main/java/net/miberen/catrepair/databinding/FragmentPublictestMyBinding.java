/*
 * Binds the fragment_publictest_my layout, holding one recycler and three empty-state views. Both
 * inflate overloads hand the new view to bind. bind checks four child IDs in order and, if all are
 * present, casts the root and builds the holder.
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

public final class FragmentPublictestMyBinding implements ViewBinding {
  /**
   * The root is stored here but has no public field of its own, unlike holders that also expose it
   * as clAll.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ByRecyclerView brvList;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final ImageView nocommentImg;

  @NonNull
  public final TextView nocommentText;

  private FragmentPublictestMyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ByRecyclerView brvList, @NonNull LinearLayout llEmpty,
      @NonNull ImageView nocommentImg, @NonNull TextView nocommentText) {
    this.rootView = rootView;
    this.brvList = brvList;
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
  public static FragmentPublictestMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublictestMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params; attachToParent true with a null parent fails at
    // addView below.
    View root = inflater.inflate(R.layout.fragment_publictest_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPublictestMyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, which names its ID.
    int id;
    // If brv_list is found but ll_empty is not, id still equals R.id.ll_empty at the break, and
    // that ID ends up in the message.
    missingId: {
      id = R.id.brv_list;
      ByRecyclerView brvList = rootView.findViewById(id);
      if (brvList == null) {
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

      // The root cast happens only after all four lookups succeed. A root that is not a
      // ConstraintLayout therefore throws ClassCastException here instead of the missing-view
      // exception.
      return new FragmentPublictestMyBinding((ConstraintLayout) rootView, brvList, llEmpty,
          nocommentImg, nocommentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
