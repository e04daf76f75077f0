/*
 * Connects the adapter_topicsadd_popwindow layout, a FrameLayout root with an EditText, a
 * LinearLayout, a RecyclerView and three TextViews, to typed fields. inflate builds the tree and
 * hands its root to bind, which looks up the six children in a fixed order and throws on the first
 * one missing. Callers then work with the views through the fields and with the whole tree through
 * getRoot.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class AdapterTopicsaddPopwindowBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to FrameLayout, so any other root type
   * throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText edInput;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final RecyclerView rvTopicType;

  @NonNull
  public final TextView tvSelectTitle;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind creates instances, and only after all six lookups succeed.
   */
  private AdapterTopicsaddPopwindowBinding(@NonNull FrameLayout rootView,
      @NonNull EditText edInput, @NonNull LinearLayout llClose,
      @NonNull RecyclerView rvTopicType, @NonNull TextView tvSelectTitle,
      @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edInput = edInput;
    this.llClose = llClose;
    this.rvTopicType = rvTopicType;
    this.tvSelectTitle = tvSelectTitle;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTopicsaddPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTopicsaddPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater set the root's layout params, and attachToRoot false
    // keeps the returned view as the layout root. attachToParent true needs a non-null parent, as
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.adapter_topicsadd_popwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTopicsaddPopwindowBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so a break leaves it on the absent view, for example
    // rv_topicType when ed_input and ll_close are found but rv_topicType is not.
    missingId: {
      id = R.id.ed_input;
      EditText edInput = rootView.findViewById(id);
      if (edInput == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = rootView.findViewById(id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.rv_topicType;
      RecyclerView rvTopicType = rootView.findViewById(id);
      if (rvTopicType == null) {
        break missingId;
      }

      id = R.id.tv_selectTitle;
      TextView tvSelectTitle = rootView.findViewById(id);
      if (tvSelectTitle == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdapterTopicsaddPopwindowBinding((FrameLayout) rootView, edInput, llClose,
          rvTopicType, tvSelectTitle, tvSubmit, tvTitle);
    }
    // Only a break reaches here; getResourceName gives the package:type/name form of the failing
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
