/*
 * Maps the adapter_gamespopwindow layout, rooted in a FrameLayout, onto twelve typed final fields,
 * including a search EditText, two RecyclerViews and an ObservableScrollView. Both inflate
 * overloads read the layout and pass the root to bind. bind looks up the twelve children by id in
 * a fixed order and throws, naming the first one absent. The private constructor only stores what
 * bind found, and getRoot returns the FrameLayout that bind was given.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.ObservableScrollView;

public final class AdapterGamespopwindowBinding implements ViewBinding {
  /**
   * getRoot returns this. bind casts its argument to FrameLayout, so a layout with another root
   * type fails there.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivDeleteSearch;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final ImageView left;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout lySearch;

  /**
   * bind requires the view under mycustomscroll to be of this class; any other class throws
   * ClassCastException at the lookup.
   */
  @NonNull
  public final ObservableScrollView mycustomscroll;

  @NonNull
  public final ImageView nocommentImg;

  @NonNull
  public final TextView nocommentText;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView rvAssociatedWord;

  @NonNull
  public final TextView tvCancel;

  /**
   * Arguments arrive in bind's call order; neighbours of the same type, such as the two
   * RecyclerViews, would still compile if swapped.
   */
  private AdapterGamespopwindowBinding(@NonNull FrameLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivDeleteSearch, @NonNull RelativeLayout layoutTitle,
      @NonNull ImageView left, @NonNull LinearLayout llEmpty, @NonNull LinearLayout lySearch,
      @NonNull ObservableScrollView mycustomscroll, @NonNull ImageView nocommentImg,
      @NonNull TextView nocommentText, @NonNull RecyclerView recycler,
      @NonNull RecyclerView rvAssociatedWord, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivDeleteSearch = ivDeleteSearch;
    this.layoutTitle = layoutTitle;
    this.left = left;
    this.llEmpty = llEmpty;
    this.lySearch = lySearch;
    this.mycustomscroll = mycustomscroll;
    this.nocommentImg = nocommentImg;
    this.nocommentText = nocommentText;
    this.recycler = recycler;
    this.rvAssociatedWord = rvAssociatedWord;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGamespopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not resolved and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGamespopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachToRoot is false, and a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.adapter_gamespopwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGamespopwindowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The block can be left only by a break, since its last statement returns, so the error path
    // below always has a failed id.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_delete_search;
      ImageView ivDeleteSearch = rootView.findViewById(id);
      if (ivDeleteSearch == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      // Ids are searched across the whole tree under rootView, including rootView itself, and the
      // first match found is returned.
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

      id = R.id.ly_search;
      LinearLayout lySearch = rootView.findViewById(id);
      if (lySearch == null) {
        break missingId;
      }

      id = R.id.mycustomscroll;
      ObservableScrollView mycustomscroll = rootView.findViewById(id);
      if (mycustomscroll == null) {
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

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rv_associatedWord;
      RecyclerView rvAssociatedWord = rootView.findViewById(id);
      if (rvAssociatedWord == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // This is reached only after all twelve lookups returned views; the FrameLayout cast is the
      // last check.
      return new AdapterGamespopwindowBinding((FrameLayout) rootView, etSearch, ivDeleteSearch,
          layoutTitle, left, llEmpty, lySearch, mycustomscroll, nocommentImg, nocommentText,
          recycler, rvAssociatedWord, tvCancel);
    }
    // If et_search is present but tv_cancel is absent, every earlier lookup succeeds and id ends
    // as tv_cancel's, which is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
