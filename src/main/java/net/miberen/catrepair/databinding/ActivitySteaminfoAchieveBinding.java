/*
 * Binds one layout to an object that exposes its ConstraintLayout root plus seventeen child views:
 * a list, six ConstraintLayout containers, an image, seven text views and two plain views. inflate
 * builds the view tree from the layout resource and hands it to bind, and bind alone can wrap a
 * tree built elsewhere. bind checks each id in a fixed order and either builds a fully populated
 * instance or throws, so no field of a returned instance is null.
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

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.R;

/**
 * The fields are set once in the private constructor and all point into the tree returned by
 * getRoot.
 */
public final class ActivitySteaminfoAchieveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ByRecyclerView brvAchieve;

  @NonNull
  public final ConstraintLayout clAccount;

  @NonNull
  public final ConstraintLayout clAchieve;

  @NonNull
  public final ConstraintLayout clFinishNum;

  @NonNull
  public final ConstraintLayout clList;

  @NonNull
  public final ConstraintLayout clProgress;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final TextView tvAchieve;

  @NonNull
  public final TextView tvFinishNum;

  @NonNull
  public final TextView tvGameNumTitle;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvProgressTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValueTitle;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  /**
   * Only bind calls this constructor, and it passes only views it has already found non-null.
   */
  private ActivitySteaminfoAchieveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ByRecyclerView brvAchieve, @NonNull ConstraintLayout clAccount,
      @NonNull ConstraintLayout clAchieve, @NonNull ConstraintLayout clFinishNum,
      @NonNull ConstraintLayout clList, @NonNull ConstraintLayout clProgress,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView ivLeft, @NonNull TextView tvAchieve,
      @NonNull TextView tvFinishNum, @NonNull TextView tvGameNumTitle, @NonNull TextView tvProgress,
      @NonNull TextView tvProgressTitle, @NonNull TextView tvTitle, @NonNull TextView tvValueTitle,
      @NonNull View viewLine1, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.brvAchieve = brvAchieve;
    this.clAccount = clAccount;
    this.clAchieve = clAchieve;
    this.clFinishNum = clFinishNum;
    this.clList = clList;
    this.clProgress = clProgress;
    this.clTitle = clTitle;
    this.ivLeft = ivLeft;
    this.tvAchieve = tvAchieve;
    this.tvFinishNum = tvFinishNum;
    this.tvGameNumTitle = tvGameNumTitle;
    this.tvProgress = tvProgress;
    this.tvProgressTitle = tvProgressTitle;
    this.tvTitle = tvTitle;
    this.tvValueTitle = tvValueTitle;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySteaminfoAchieveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySteaminfoAchieveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the return value is the inflated root rather than parent, which is
    // what bind must receive; parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_steaminfo_achieve, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySteaminfoAchieveBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.brv_achieve;
      // Each lookup searches rootView and its descendants, and the assignment casts to the field's
      // type. A view of the wrong class under this id therefore throws ClassCastException rather
      // than reaching the null check.
      ByRecyclerView brvAchieve = rootView.findViewById(id);
      if (brvAchieve == null) {
        break missingId;
      }

      id = R.id.cl_account;
      ConstraintLayout clAccount = rootView.findViewById(id);
      if (clAccount == null) {
        break missingId;
      }

      id = R.id.cl_achieve;
      ConstraintLayout clAchieve = rootView.findViewById(id);
      if (clAchieve == null) {
        break missingId;
      }

      id = R.id.cl_finishNum;
      ConstraintLayout clFinishNum = rootView.findViewById(id);
      if (clFinishNum == null) {
        break missingId;
      }

      id = R.id.cl_list;
      ConstraintLayout clList = rootView.findViewById(id);
      if (clList == null) {
        break missingId;
      }

      id = R.id.cl_progress;
      ConstraintLayout clProgress = rootView.findViewById(id);
      if (clProgress == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = rootView.findViewById(id);
      if (clTitle == null) {
        break missingId;
      }

      // The order of these checks decides which id is reported when several are missing. With both
      // cl_title and iv_left absent, the block breaks at cl_title and the message names only that
      // one.
      id = R.id.iv_left;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.tv_achieve;
      TextView tvAchieve = rootView.findViewById(id);
      if (tvAchieve == null) {
        break missingId;
      }

      id = R.id.tv_finishNum;
      TextView tvFinishNum = rootView.findViewById(id);
      if (tvFinishNum == null) {
        break missingId;
      }

      id = R.id.tv_gameNumTitle;
      TextView tvGameNumTitle = rootView.findViewById(id);
      if (tvGameNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_progressTitle;
      TextView tvProgressTitle = rootView.findViewById(id);
      if (tvProgressTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_valueTitle;
      TextView tvValueTitle = rootView.findViewById(id);
      if (tvValueTitle == null) {
        break missingId;
      }

      id = R.id.view_line1;
      // Typed as plain View, so any widget carrying this id satisfies the lookup.
      View viewLine1 = rootView.findViewById(id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = rootView.findViewById(id);
      if (viewLine2 == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown after all seventeen lookups have passed.
      return new ActivitySteaminfoAchieveBinding((ConstraintLayout) rootView, brvAchieve, clAccount,
          clAchieve, clFinishNum, clList, clProgress, clTitle, ivLeft, tvAchieve, tvFinishNum,
          tvGameNumTitle, tvProgress, tvProgressTitle, tvTitle, tvValueTitle, viewLine1, viewLine2);
    }
    // id still holds the value set just before the failed lookup, so getResourceName yields that
    // id's full name in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
