/*
 * Binds the fragment_searchuser layout, whose ConstraintLayout root holds a ByRecyclerView list
 * and a LinearLayout with an image and text. Callers get an instance from inflate or bind, and
 * inflate only builds the view tree before handing it to bind. bind finds the four children by id,
 * reuses the root itself as clAll, and passes them all to the private constructor. If any child is
 * absent it throws a NullPointerException instead.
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

public final class FragmentSearchuserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ByRecyclerView brvUserList;

  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final ImageView nocommentImg;

  @NonNull
  public final TextView nocommentText;

  private FragmentSearchuserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ByRecyclerView brvUserList, @NonNull ConstraintLayout clAll,
      @NonNull LinearLayout llEmpty, @NonNull ImageView nocommentImg,
      @NonNull TextView nocommentText) {
    this.rootView = rootView;
    this.brvUserList = brvUserList;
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
  public static FragmentSearchuserBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchuserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.fragment_searchuser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchuserBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.brv_userList;
      ByRecyclerView brvUserList = rootView.findViewById(id);
      if (brvUserList == null) {
        break missingId;
      }

      // No id is set before this step, so it cannot break the block; a root that is not a
      // ConstraintLayout throws ClassCastException here instead.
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

      return new FragmentSearchuserBinding((ConstraintLayout) rootView, brvUserList, clAll, llEmpty,
          nocommentImg, nocommentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
