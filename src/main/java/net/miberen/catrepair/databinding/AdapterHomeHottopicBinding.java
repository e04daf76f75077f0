/*
 * Wraps the adapter_home_hottopic layout, whose ConstraintLayout root holds a nested
 * ConstraintLayout, an ImageView and a RecyclerView, and exposes each as a final field. The
 * constructor is private, so instances come only from inflate or bind. bind resolves the three
 * children in a fixed order and either builds the holder or throws.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class AdapterHomeHottopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTopiclist;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RecyclerView rvTopicList;

  private AdapterHomeHottopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopiclist, @NonNull ImageView ivLogo,
      @NonNull RecyclerView rvTopicList) {
    this.rootView = rootView;
    this.clTopiclist = clTopiclist;
    this.ivLogo = ivLogo;
    this.rvTopicList = rvTopicList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root view captured by bind, typed as ConstraintLayout; no lookup happens here.
    return rootView;
  }

  @NonNull
  public static AdapterHomeHottopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeHottopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, here it only supplies layout parameters. With attachToParent true, a
    // null parent would fail at addView.
    View root = inflater.inflate(R.layout.adapter_home_hottopic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeHottopicBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The lookup order decides which ID is reported. For example, if both cl_topiclist and iv_logo
    // are absent, id still holds cl_topiclist when the break fires, so only that name appears in
    // the message.
    missingId: {
      id = R.id.cl_topiclist;
      ConstraintLayout clTopiclist = rootView.findViewById(id);
      if (clTopiclist == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.rv_topicList;
      RecyclerView rvTopicList = rootView.findViewById(id);
      if (rvTopicList == null) {
        break missingId;
      }

      return new AdapterHomeHottopicBinding((ConstraintLayout) rootView, clTopiclist, ivLogo,
          rvTopicList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
