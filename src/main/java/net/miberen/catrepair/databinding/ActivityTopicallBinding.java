/*
 * Binds the activity_topicall layout, whose twelve child views include an EditText, image views, a
 * MagicIndicator, a ViewPager and two RecyclerViews. inflate builds the view tree, attaches it to
 * a parent when asked and passes it to bind, which resolves the twelve views by id and stores
 * them, with the root, in final fields. The lookups follow a fixed order, and the first id that is
 * not found ends bind with a NullPointerException naming it, so a returned binding has no null
 * field.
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

import net.miberen.catrepair.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityTopicallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivDeleteSearch;

  @NonNull
  public final ImageView left;

  @NonNull
  public final LinearLayout llMagic;

  @NonNull
  public final LinearLayout lySearch;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RecyclerView rvAssociatedWord;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vpTopic;

  /**
   * Parameters follow the same order as the lookups in bind. Several share a type (two ImageViews,
   * two LinearLayouts, two RecyclerViews, two TextViews), so swapping such arguments here would
   * still compile and would mix up the fields.
   */
  private ActivityTopicallBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivDeleteSearch, @NonNull ImageView left, @NonNull LinearLayout llMagic,
      @NonNull LinearLayout lySearch, @NonNull MagicIndicator magicIndicator,
      @NonNull RecyclerView rvAssociatedWord, @NonNull RecyclerView rvResult,
      @NonNull RelativeLayout title, @NonNull TextView tvSearch, @NonNull TextView tvTitle,
      @NonNull ViewPager vpTopic) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivDeleteSearch = ivDeleteSearch;
    this.left = left;
    this.llMagic = llMagic;
    this.lySearch = lySearch;
    this.magicIndicator = magicIndicator;
    this.rvAssociatedWord = rvAssociatedWord;
    this.rvResult = rvResult;
    this.title = title;
    this.tvSearch = tvSearch;
    this.tvTitle = tvTitle;
    this.vpTopic = vpTopic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicallBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: there is no parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the call returns the new root rather than the parent and bind
    // searches the right tree; addView below attaches it when requested.
    View root = inflater.inflate(R.layout.activity_topicall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookup order decides which id the exception reports: if et_search and vp_topic are both
      // absent, the message names et_search.
      id = R.id.et_search;
      EditText etSearch = (EditText) rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_delete_search;
      ImageView ivDeleteSearch = (ImageView) rootView.findViewById(id);
      if (ivDeleteSearch == null) {
        break missingId;
      }

      id = R.id.left;
      ImageView left = (ImageView) rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.ll_magic;
      LinearLayout llMagic = (LinearLayout) rootView.findViewById(id);
      if (llMagic == null) {
        break missingId;
      }

      id = R.id.ly_search;
      LinearLayout lySearch = (LinearLayout) rootView.findViewById(id);
      if (lySearch == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      // The cast fails with a ClassCastException if the view with this id is not a MagicIndicator
      // from the magicindicator library.
      MagicIndicator magicIndicator = (MagicIndicator) rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.rv_associatedWord;
      RecyclerView rvAssociatedWord = (RecyclerView) rootView.findViewById(id);
      if (rvAssociatedWord == null) {
        break missingId;
      }

      id = R.id.rv_result;
      RecyclerView rvResult = (RecyclerView) rootView.findViewById(id);
      if (rvResult == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = (RelativeLayout) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = (TextView) rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_topic;
      ViewPager vpTopic = (ViewPager) rootView.findViewById(id);
      if (vpTopic == null) {
        break missingId;
      }

      // All twelve children were found by this point; the root cast is the last step that can
      // still fail.
      return new ActivityTopicallBinding((ConstraintLayout) rootView, etSearch, ivDeleteSearch,
          left, llMagic, lySearch, magicIndicator, rvAssociatedWord, rvResult, title, tvSearch,
          tvTitle, vpTopic);
    }
    // id holds the id from the failed lookup; getResourceName maps it to package:id/name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
