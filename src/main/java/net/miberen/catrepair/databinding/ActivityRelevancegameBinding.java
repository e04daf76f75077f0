/*
 * Holds typed references to the root and fifteen views of the activity_relevancegame layout.
 * Either inflate overload builds the tree with a LayoutInflater and passes its root to bind. bind
 * looks up each required ID under that root in a fixed order. It returns a complete binding only
 * if all are found, and otherwise throws NullPointerException naming the first ID it could not
 * find. Nothing changes after construction; the object only hands out the references.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import net.miberen.catrepair.R;

public final class ActivityRelevancegameBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting its argument to ConstraintLayout, so the
   * layout's root element must be of that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every view field is final and set once in the constructor. bind reaches the constructor only
   * after each lookup returned non-null, so none of these is null in a built binding.
   */
  @NonNull
  public final ConstraintLayout clGameRecommend;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivDeleteSearch;

  @NonNull
  public final ImageView left;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llSearchResult;

  @NonNull
  public final LinearLayout lySearch;

  @NonNull
  public final ImageView nocommentImg;

  @NonNull
  public final TextView nocommentText;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView rvAssociatedWord;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so bind is the only way in; it stores the references as given and checks nothing
   * itself.
   */
  private ActivityRelevancegameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGameRecommend, @NonNull EditText etSearch,
      @NonNull ImageView ivDeleteSearch, @NonNull ImageView left, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llSearchResult, @NonNull LinearLayout lySearch,
      @NonNull ImageView nocommentImg, @NonNull TextView nocommentText,
      @NonNull RecyclerView recycler, @NonNull RecyclerView rvAssociatedWord,
      @NonNull TabLayout tab, @NonNull RelativeLayout title, @NonNull TextView tvCancel,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.clGameRecommend = clGameRecommend;
    this.etSearch = etSearch;
    this.ivDeleteSearch = ivDeleteSearch;
    this.left = left;
    this.llEmpty = llEmpty;
    this.llSearchResult = llSearchResult;
    this.lySearch = lySearch;
    this.nocommentImg = nocommentImg;
    this.nocommentText = nocommentText;
    this.recycler = recycler;
    this.rvAssociatedWord = rvAssociatedWord;
    this.tab = tab;
    this.title = title;
    this.tvCancel = tvCancel;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRelevancegameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to generate layout parameters for the root, and
    // the result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRelevancegameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return the parent instead
    // of this layout's root, and bind and getRoot would get the wrong view. The parent only
    // supplies layout parameters; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_relevancegame, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRelevancegameBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Each null lookup breaks out of this labelled block and skips the return, so every missing ID
    // reaches the single throw below.
    missingId: {
      // Lookups stop at the first null, so only the earliest missing ID in this order is reported.
      // If tab and tv_cancel are both absent, eleven lookups succeed, the twelfth breaks at tab,
      // and tv_cancel is never checked.
      id = R.id.cl_gameRecommend;
      // findViewById takes its result type from the variable. A view with this ID but an unrelated
      // class therefore throws ClassCastException here instead of being reported as missing.
      ConstraintLayout clGameRecommend = rootView.findViewById(id);
      if (clGameRecommend == null) {
        break missingId;
      }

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

      id = R.id.ll_searchResult;
      LinearLayout llSearchResult = rootView.findViewById(id);
      if (llSearchResult == null) {
        break missingId;
      }

      id = R.id.ly_search;
      LinearLayout lySearch = rootView.findViewById(id);
      if (lySearch == null) {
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

      id = R.id.tab;
      TabLayout tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast runs only after all fifteen lookups succeed, so a root of the wrong class
      // surfaces as ClassCastException, not as a missing ID.
      return new ActivityRelevancegameBinding((ConstraintLayout) rootView, clGameRecommend,
          etSearch, ivDeleteSearch, left, llEmpty, llSearchResult, lySearch, nocommentImg,
          nocommentText, recycler, rvAssociatedWord, tab, title, tvCancel, viewPager);
    }
    // Reached only through break. Turns the failing ID into its resource name, e.g.
    // "net.miberen.catrepair:id/et_search", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
