/*
 * Binds the fragment_searchgame layout, whose ConstraintLayout root holds a ByRecyclerView list
 * and a LinearLayout with an image and text. inflate builds the view tree and passes it to bind.
 * bind looks up the four children by id and builds the instance only when all are found. A missing
 * child ends in a NullPointerException naming it, so callers never get a partly filled binding.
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

public final class FragmentSearchgameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ByRecyclerView brvGameList;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final ImageView nocommentImg;

  @NonNull
  public final TextView nocommentText;

  private FragmentSearchgameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ByRecyclerView brvGameList, @NonNull LinearLayout llEmpty,
      @NonNull ImageView nocommentImg, @NonNull TextView nocommentText) {
    this.rootView = rootView;
    this.brvGameList = brvGameList;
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
  public static FragmentSearchgameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps only the layout params its own XML declares and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchgameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and addView is called only when attachToParent is true, so a
    // null parent with attachToParent true throws from addView.
    View root = inflater.inflate(R.layout.fragment_searchgame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchgameBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its id.
    int id;
    // Each break leaves this labelled block with id set to the lookup that failed; the return
    // inside is reached only when all four succeed.
    missingId: {
      id = R.id.brv_gameList;
      ByRecyclerView brvGameList = rootView.findViewById(id);
      if (brvGameList == null) {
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout, since the root
      // type is not otherwise checked.
      return new FragmentSearchgameBinding((ConstraintLayout) rootView, brvGameList, llEmpty,
          nocommentImg, nocommentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
