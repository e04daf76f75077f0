/*
 * Holds typed references to the eleven required views of the adapter_steaminfo_mygames layout: one
 * image, one inner ConstraintLayout and nine text views under a ConstraintLayout root. inflate
 * builds the tree and passes it to bind, or a caller can bind a tree it already holds. bind finds
 * each view by id in a fixed order and stops at the first one that is absent, throwing with its
 * resource name. Otherwise it builds an instance whose fields stay fixed and point into that tree.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.CornerImageView;

public final class AdapterSteaminfoMygamesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is the view bind found under its matching id; all are final and set once in
   * the constructor.
   */
  @NonNull
  public final CornerImageView civImg;

  @NonNull
  public final ConstraintLayout clTab;

  @NonNull
  public final TextView tvAchieve;

  @NonNull
  public final TextView tvAchieveTitle;

  @NonNull
  public final TextView tvAllTime;

  @NonNull
  public final TextView tvAllTimeTitle;

  @NonNull
  public final TextView tvRecently;

  @NonNull
  public final TextView tvRecentlyTitle;

  @NonNull
  public final TextView tvRecordQuery;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  private AdapterSteaminfoMygamesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CornerImageView civImg, @NonNull ConstraintLayout clTab, @NonNull TextView tvAchieve,
      @NonNull TextView tvAchieveTitle, @NonNull TextView tvAllTime,
      @NonNull TextView tvAllTimeTitle, @NonNull TextView tvRecently,
      @NonNull TextView tvRecentlyTitle, @NonNull TextView tvRecordQuery, @NonNull TextView tvTag,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.civImg = civImg;
    this.clTab = clTab;
    this.tvAchieve = tvAchieve;
    this.tvAchieveTitle = tvAchieveTitle;
    this.tvAllTime = tvAllTime;
    this.tvAllTimeTitle = tvAllTimeTitle;
    this.tvRecently = tvRecently;
    this.tvRecentlyTitle = tvRecentlyTitle;
    this.tvRecordQuery = tvRecordQuery;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSteaminfoMygamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSteaminfoMygamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the root's
    // layout_ attributes while still returning this layout's root.
    View root = inflater.inflate(R.layout.adapter_steaminfo_mygames, parent, false);
    // addView runs only for a true flag; a null parent with true would throw NullPointerException
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSteaminfoMygamesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before every lookup so that, on a break, it holds the id that failed; if
      // tv_recordQuery is absent, id is R.id.tv_recordQuery at the throw, after eight earlier
      // lookups succeeded.
      id = R.id.civ_img;
      CornerImageView civImg = rootView.findViewById(R.id.civ_img);
      if (civImg == null) {
        break missingId;
      }

      id = R.id.cl_tab;
      ConstraintLayout clTab = rootView.findViewById(R.id.cl_tab);
      if (clTab == null) {
        break missingId;
      }

      id = R.id.tv_achieve;
      TextView tvAchieve = rootView.findViewById(R.id.tv_achieve);
      if (tvAchieve == null) {
        break missingId;
      }

      id = R.id.tv_achieveTitle;
      TextView tvAchieveTitle = rootView.findViewById(R.id.tv_achieveTitle);
      if (tvAchieveTitle == null) {
        break missingId;
      }

      id = R.id.tv_allTime;
      TextView tvAllTime = rootView.findViewById(R.id.tv_allTime);
      if (tvAllTime == null) {
        break missingId;
      }

      id = R.id.tv_allTimeTitle;
      TextView tvAllTimeTitle = rootView.findViewById(R.id.tv_allTimeTitle);
      if (tvAllTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_recently;
      TextView tvRecently = rootView.findViewById(R.id.tv_recently);
      if (tvRecently == null) {
        break missingId;
      }

      id = R.id.tv_recentlyTitle;
      TextView tvRecentlyTitle = rootView.findViewById(R.id.tv_recentlyTitle);
      if (tvRecentlyTitle == null) {
        break missingId;
      }

      id = R.id.tv_recordQuery;
      TextView tvRecordQuery = rootView.findViewById(R.id.tv_recordQuery);
      if (tvRecordQuery == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(R.id.tv_tag);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the root cast happens here, so a root that is not a
      // ConstraintLayout throws ClassCastException only after every id has been found.
      return new AdapterSteaminfoMygamesBinding((ConstraintLayout) rootView, civImg, clTab,
          tvAchieve, tvAchieveTitle, tvAllTime, tvAllTimeTitle, tvRecently, tvRecentlyTitle,
          tvRecordQuery, tvTag, tvTitle);
    }
    // getResourceName turns the numeric id into its readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
