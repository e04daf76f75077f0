/*
 * Holds the root ConstraintLayout of fragment_xs_imageshow and four children: a LinearLayout, an
 * ImageView, a TextView and an XRecyclerView. Inflating goes through the three-argument inflate to
 * bind, which looks each child up by id and throws NullPointerException naming the first absent
 * one. Unlike the other bindings in this package, getRoot here returns a ConstraintLayout.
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

import cn.droidlover.xrecyclerview.XRecyclerView;

import net.miberen.catrepair.R;

public final class FragmentXsImageshowBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout only after all four lookups succeed, so a wrongly
   * typed root surfaces as ClassCastException, not as a missing view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final ImageView nocommentImg;

  @NonNull
  public final TextView nocommentText;

  /**
   * Typed as the XRecyclerView library class; the binding only stores it and sets no adapter or
   * listener.
   */
  @NonNull
  public final XRecyclerView rvXsShowImage;

  private FragmentXsImageshowBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llEmpty, @NonNull ImageView nocommentImg,
      @NonNull TextView nocommentText, @NonNull XRecyclerView rvXsShowImage) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.nocommentImg = nocommentImg;
    this.nocommentText = nocommentText;
    this.rvXsShowImage = rvXsShowImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXsImageshowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXsImageshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root; a true attachToParent with a
    // null parent throws NullPointerException on the next line.
    View root = inflater.inflate(R.layout.fragment_xs_imageshow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXsImageshowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // The order ll_empty, nocomment_img, nocomment_text, rv_xs_showImage decides which id is named
    // when more than one is absent.
    missingId: {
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

      id = R.id.rv_xs_showImage;
      XRecyclerView rvXsShowImage = rootView.findViewById(id);
      if (rvXsShowImage == null) {
        break missingId;
      }

      return new FragmentXsImageshowBinding((ConstraintLayout) rootView, llEmpty, nocommentImg,
          nocommentText, rvXsShowImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
