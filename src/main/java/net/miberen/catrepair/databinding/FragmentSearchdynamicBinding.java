/*
 * Binds the fragment_searchdynamic layout: a ByRecyclerView list plus a LinearLayout with an image
 * and text, under a ConstraintLayout root. Both inflate methods end in bind, which can also take a
 * view that is already inflated. bind checks every required child before the private constructor
 * runs, so each public field is set once and is never null afterwards.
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

public final class FragmentSearchdynamicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ByRecyclerView brvDynamicList;

  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final ImageView nocommentImg;

  @NonNull
  public final TextView nocommentText;

  private FragmentSearchdynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ByRecyclerView brvDynamicList, @NonNull ConstraintLayout clAll,
      @NonNull LinearLayout llEmpty, @NonNull ImageView nocommentImg,
      @NonNull TextView nocommentText) {
    this.rootView = rootView;
    this.brvDynamicList = brvDynamicList;
    this.clAll = clAll;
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
  public static FragmentSearchdynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchdynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and the view is added by hand afterwards when attachToParent
    // is true, so parent must then be non-null or addView throws. A parent passed without
    // attaching still gives the inflater layout params to apply.
    View root = inflater.inflate(R.layout.fragment_searchdynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchdynamicBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.brv_dynamicList;
      ByRecyclerView brvDynamicList = rootView.findViewById(id);
      if (brvDynamicList == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with a ClassCastException, not with the
      // missing-view error.
      ConstraintLayout clAll = (ConstraintLayout) rootView;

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

      return new FragmentSearchdynamicBinding((ConstraintLayout) rootView, brvDynamicList, clAll,
          llEmpty, nocommentImg, nocommentText);
    }
    // id still holds the last id tried, so the message names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
