/*
 * Binds the root and fourteen child views of the adapter_gamelist_edit layout into final fields.
 * These include two custom view classes and two RecyclerViews. The inflate overloads call bind,
 * which finds each child by id in a fixed order. bind throws a NullPointerException naming the
 * first missing child, and builds the binding only when all fourteen are found. Besides missing
 * views, the typed lookups can also fail with ClassCastException if an id belongs to a view of
 * another class.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.CornerImageView;
import net.miberen.catrepair.view.ProjectionConstraintLayout;

public final class AdapterGamelistEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CornerImageView civImg;

  @NonNull
  public final ConstraintLayout clMsg;

  @NonNull
  public final ConstraintLayout clScoreIGN;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivThreepoint;

  /**
   * The typed lookup casts implicitly, so if the view with this id is not a
   * ProjectionConstraintLayout, bind throws ClassCastException rather than the missing-view
   * message.
   */
  @NonNull
  public final ProjectionConstraintLayout pclImg;

  @NonNull
  public final RecyclerView rvPlat;

  /**
   * Only located by the binding. The caller must attach an adapter and a layout manager, as with
   * rvPlat.
   */
  @NonNull
  public final RecyclerView rvTagList;

  @NonNull
  public final TextView textIswan;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTitle;

  /**
   * Declared as a plain View, so a view of any class with this id passes the lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private; only bind creates instances, after all fourteen lookups have succeeded.
   */
  private AdapterGamelistEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull CornerImageView civImg, @NonNull ConstraintLayout clMsg,
      @NonNull ConstraintLayout clScoreIGN, @NonNull ImageView ivEdit,
      @NonNull ImageView ivThreepoint, @NonNull ProjectionConstraintLayout pclImg,
      @NonNull RecyclerView rvPlat, @NonNull RecyclerView rvTagList, @NonNull TextView textIswan,
      @NonNull TextView tvMsg, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull TextView tvTimeTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.civImg = civImg;
    this.clMsg = clMsg;
    this.clScoreIGN = clScoreIGN;
    this.ivEdit = ivEdit;
    this.ivThreepoint = ivThreepoint;
    this.pclImg = pclImg;
    this.rvPlat = rvPlat;
    this.rvTagList = rvTagList;
    this.textIswan = textIswan;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGamelistEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGamelistEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout parameters. Attaching is a
    // separate addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_gamelist_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGamelistEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.civ_img;
      CornerImageView civImg = rootView.findViewById(id);
      if (civImg == null) {
        break missingId;
      }

      id = R.id.cl_msg;
      ConstraintLayout clMsg = rootView.findViewById(id);
      if (clMsg == null) {
        break missingId;
      }

      id = R.id.cl_scoreIGN;
      ConstraintLayout clScoreIGN = rootView.findViewById(id);
      if (clScoreIGN == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_threepoint;
      ImageView ivThreepoint = rootView.findViewById(id);
      if (ivThreepoint == null) {
        break missingId;
      }

      id = R.id.pcl_img;
      ProjectionConstraintLayout pclImg = rootView.findViewById(id);
      if (pclImg == null) {
        break missingId;
      }

      id = R.id.rv_plat;
      RecyclerView rvPlat = rootView.findViewById(id);
      if (rvPlat == null) {
        break missingId;
      }

      id = R.id.rv_tagList;
      RecyclerView rvTagList = rootView.findViewById(id);
      if (rvTagList == null) {
        break missingId;
      }

      id = R.id.text_iswan;
      TextView textIswan = rootView.findViewById(id);
      if (textIswan == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_timeTitle;
      TextView tvTimeTitle = rootView.findViewById(id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast only here. A root that is not a ConstraintLayout passes every child
      // lookup and then throws ClassCastException.
      return new AdapterGamelistEditBinding((ConstraintLayout) rootView, civImg, clMsg, clScoreIGN,
          ivEdit, ivThreepoint, pclImg, rvPlat, rvTagList, textIswan, tvMsg, tvName, tvTime,
          tvTimeTitle, viewLine);
    }
    // Reached only by a break. getResourceName turns the saved int into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
