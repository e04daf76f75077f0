/*
 * Gives typed access to the views of the home_fragment_main_pager layout: a ConstraintLayout root
 * plus ten descendants that include a TabLayout and a ViewPager. Both inflate overloads end in
 * bind on the layout root. bind resolves each view by id and either builds the holder or throws,
 * naming the first id it could not find. All fields are final and are set once in the private
 * constructor, which only bind calls.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import net.miberen.catrepair.R;

public final class HomeFragmentMainPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final ConstraintLayout clMessage;

  @NonNull
  public final ImageView clSearch;

  @NonNull
  public final TextView etSearch;

  @NonNull
  public final ImageView imageMessage;

  @NonNull
  public final ImageView ivDeleteSearch;

  @NonNull
  public final ImageView ivImgCircle;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ViewPager viewPager;

  private HomeFragmentMainPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAll, @NonNull ConstraintLayout clMessage,
      @NonNull ImageView clSearch, @NonNull TextView etSearch, @NonNull ImageView imageMessage,
      @NonNull ImageView ivDeleteSearch, @NonNull ImageView ivImgCircle, @NonNull ImageView ivSign,
      @NonNull LinearLayout llSearch, @NonNull TabLayout tab, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.clAll = clAll;
    this.clMessage = clMessage;
    this.clSearch = clSearch;
    this.etSearch = etSearch;
    this.imageMessage = imageMessage;
    this.ivDeleteSearch = ivDeleteSearch;
    this.ivImgCircle = ivImgCircle;
    this.ivSign = ivSign;
    this.llSearch = llSearch;
    this.tab = tab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentMainPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentMainPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root rather than the parent, which
    // keeps the cast in bind valid.
    View root = inflater.inflate(R.layout.home_fragment_main_pager, parent, false);
    // Passing attachToParent true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentMainPagerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out and its id is reported.
    int id;
    missingId: {
      // The root view itself serves as clAll, so it needs no lookup and cannot be missing; only
      // the ten descendants below are checked.
      ConstraintLayout clAll = (ConstraintLayout) rootView;

      // id is set before every lookup so that, after a break, it holds the id of the view that was
      // not found. Because the checks run in this order, the first missing view is the one
      // reported: if both tab and viewPager are absent, only tab is named.
      id = R.id.cl_message;
      ConstraintLayout clMessage = rootView.findViewById(R.id.cl_message);
      if (clMessage == null) {
        break missingId;
      }

      id = R.id.cl_search;
      ImageView clSearch = rootView.findViewById(R.id.cl_search);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      TextView etSearch = rootView.findViewById(R.id.et_search);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.image_message;
      ImageView imageMessage = rootView.findViewById(R.id.image_message);
      if (imageMessage == null) {
        break missingId;
      }

      id = R.id.iv_delete_search;
      ImageView ivDeleteSearch = rootView.findViewById(R.id.iv_delete_search);
      if (ivDeleteSearch == null) {
        break missingId;
      }

      id = R.id.iv_imgCircle;
      ImageView ivImgCircle = rootView.findViewById(R.id.iv_imgCircle);
      if (ivImgCircle == null) {
        break missingId;
      }

      id = R.id.iv_sign;
      ImageView ivSign = rootView.findViewById(R.id.iv_sign);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(R.id.ll_search);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = rootView.findViewById(R.id.tab);
      if (tab == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root is cast again for the typed rootView
      // field.
      return new HomeFragmentMainPagerBinding((ConstraintLayout) rootView, clAll, clMessage,
          clSearch, etSearch, imageMessage, ivDeleteSearch, ivImgCircle, ivSign, llSearch, tab,
          viewPager);
    }
    // getResourceName yields the full package:type/entry name, so the message identifies the
    // layout id by name rather than by its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
