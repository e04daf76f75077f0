/*
 * Holds typed references to the views of the adapter_topicspopwindow layout, whose root is a
 * FrameLayout, so callers read each child through a final field instead of searching for it again.
 * There are two ways in: one of the inflate methods builds a new view tree, or bind wraps a tree
 * the caller already has. Both paths end in bind. It looks up all nineteen children by ID and only
 * then calls the private constructor. Every field is final, so a binding stays tied to the one
 * view tree it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.ObservableScrollView;
import net.lucode.hackware.magicindicator.MagicIndicator;

public final class AdapterTopicspopwindowBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, kept private and reached only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clAddTopic;

  @NonNull
  public final ConstraintLayout clNormal;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivAddTopicIcon;

  @NonNull
  public final ImageView ivDeleteSearch;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final ImageView left;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llMagic;

  @NonNull
  public final LinearLayout llNewSearch;

  @NonNull
  public final LinearLayout lySearch;

  @NonNull
  public final MagicIndicator magicIndicator;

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
  public final TextView tvAddTopic;

  @NonNull
  public final ViewPager vpTopic;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after every
   * lookup has returned a non-null view.
   */
  private AdapterTopicspopwindowBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clAddTopic, @NonNull ConstraintLayout clNormal,
      @NonNull EditText etSearch, @NonNull ImageView ivAddTopicIcon,
      @NonNull ImageView ivDeleteSearch, @NonNull RelativeLayout layoutTitle, @NonNull ImageView left,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llMagic,
      @NonNull LinearLayout llNewSearch, @NonNull LinearLayout lySearch,
      @NonNull MagicIndicator magicIndicator, @NonNull ObservableScrollView mycustomscroll,
      @NonNull ImageView nocommentImg, @NonNull TextView nocommentText,
      @NonNull RecyclerView recycler, @NonNull RecyclerView rvAssociatedWord,
      @NonNull TextView tvAddTopic, @NonNull ViewPager vpTopic) {
    this.rootView = rootView;
    this.clAddTopic = clAddTopic;
    this.clNormal = clNormal;
    this.etSearch = etSearch;
    this.ivAddTopicIcon = ivAddTopicIcon;
    this.ivDeleteSearch = ivDeleteSearch;
    this.layoutTitle = layoutTitle;
    this.left = left;
    this.llEmpty = llEmpty;
    this.llMagic = llMagic;
    this.llNewSearch = llNewSearch;
    this.lySearch = lySearch;
    this.magicIndicator = magicIndicator;
    this.mycustomscroll = mycustomscroll;
    this.nocommentImg = nocommentImg;
    this.nocommentText = nocommentText;
    this.recycler = recycler;
    this.rvAssociatedWord = rvAssociatedWord;
    this.tvAddTopic = tvAddTopic;
    this.vpTopic = vpTopic;
  }

  /**
   * Returns the root the binding was built on; this is the view to add to a container or set as
   * content to show the layout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Has no parent, so the root gets no layout params from a container; same as inflate(inflater,
   * null, false).
   */
  @NonNull
  public static AdapterTopicspopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTopicspopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater. A non-null parent then only supplies layout params for
    // the root, and the returned view is the layout's own root rather than the parent, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.adapter_topicspopwindow, parent, false);
    // Precondition: attachToParent true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTopicspopwindowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception.
    int id;
    // Lookups run in field order, and a null result breaks out with id still holding the ID that
    // failed. For example, if cl_addTopic and cl_normal are found but et_search is absent, the
    // block exits with id equal to R.id.et_search, and the lookups from iv_addTopicIcon onward
    // never run.
    missingId: {
      id = R.id.cl_addTopic;
      ConstraintLayout clAddTopic = rootView.findViewById(id);
      if (clAddTopic == null) {
        break missingId;
      }

      id = R.id.cl_normal;
      ConstraintLayout clNormal = rootView.findViewById(id);
      if (clNormal == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_addTopicIcon;
      ImageView ivAddTopicIcon = rootView.findViewById(id);
      if (ivAddTopicIcon == null) {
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

      id = R.id.ll_magic;
      LinearLayout llMagic = rootView.findViewById(id);
      if (llMagic == null) {
        break missingId;
      }

      id = R.id.ll_newSearch;
      LinearLayout llNewSearch = rootView.findViewById(id);
      if (llNewSearch == null) {
        break missingId;
      }

      id = R.id.ly_search;
      LinearLayout lySearch = rootView.findViewById(id);
      if (lySearch == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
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

      id = R.id.tv_addTopic;
      TextView tvAddTopic = rootView.findViewById(id);
      if (tvAddTopic == null) {
        break missingId;
      }

      id = R.id.vp_topic;
      ViewPager vpTopic = rootView.findViewById(id);
      if (vpTopic == null) {
        break missingId;
      }

      // The cast requires the root itself to be a FrameLayout; any other root type throws
      // ClassCastException here, even when every child was found.
      return new AdapterTopicspopwindowBinding((FrameLayout) rootView, clAddTopic, clNormal,
          etSearch, ivAddTopicIcon, ivDeleteSearch, layoutTitle, left, llEmpty, llMagic, llNewSearch,
          lySearch, magicIndicator, mycustomscroll, nocommentImg, nocommentText, recycler,
          rvAssociatedWord, tvAddTopic, vpTopic);
    }
    // getResourceName turns the int ID into its package:type/entry name, so the message names the
    // layout ID instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
