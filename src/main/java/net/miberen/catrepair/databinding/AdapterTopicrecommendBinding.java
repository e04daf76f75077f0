/*
 * Connects the adapter_topicrecommend layout to typed fields: a ConstraintLayout root with a
 * nested ConstraintLayout, two ImageViews and two TextViews. inflate builds the tree, and bind
 * resolves the children by ID, except clTopicall, which is the root view itself. The binding is
 * built only when every lookup succeeds.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class AdapterTopicrecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTag;

  /**
   * Same object as rootView and getRoot, so changes made through either reference affect the whole
   * row.
   */
  @NonNull
  public final ConstraintLayout clTopicall;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView viewTriangle;

  /**
   * Private; bind passes rootView twice, once as the root and once as clTopicall.
   */
  private AdapterTopicrecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTag, @NonNull ConstraintLayout clTopicall,
      @NonNull ImageView ivLogo, @NonNull TextView tvTag, @NonNull TextView tvTitle,
      @NonNull ImageView viewTriangle) {
    this.rootView = rootView;
    this.clTag = clTag;
    this.clTopicall = clTopicall;
    this.ivLogo = ivLogo;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.viewTriangle = viewTriangle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTopicrecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTopicrecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent gives the root that parent's layout params while still returning
    // the layout root, not the parent. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_topicrecommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTopicrecommendBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each findViewById, so after a break it identifies the absent child. The
    // root assignment below sets no id, since it needs no lookup and never breaks out.
    missingId: {
      id = R.id.cl_tag;
      ConstraintLayout clTag = rootView.findViewById(id);
      if (clTag == null) {
        break missingId;
      }

      // The root layout itself is the cl_topicall view.
      ConstraintLayout clTopicall = (ConstraintLayout) rootView;

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_triangle;
      ImageView viewTriangle = rootView.findViewById(id);
      if (viewTriangle == null) {
        break missingId;
      }

      // Reached only when cl_tag, iv_logo, tv_tag, tv_title and view_triangle were all found.
      return new AdapterTopicrecommendBinding((ConstraintLayout) rootView, clTag, clTopicall,
          ivLogo, tvTag, tvTitle, viewTriangle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
