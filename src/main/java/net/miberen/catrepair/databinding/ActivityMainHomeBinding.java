/*
 * Binds the activity_main_home layout: the inflate overloads build it and pass the root to bind,
 * which looks up seven child views by ID, including the BottomBar and FitSystemWindowFrameLayout
 * types from net.miberen.catrepair.view. If all seven are found, the private constructor stores
 * them and the root in final fields. The first absent view aborts with an exception naming its
 * resource. getRoot returns the ConstraintLayout root for the caller to place.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.BottomBar;
import net.miberen.catrepair.view.FitSystemWindowFrameLayout;

public final class ActivityMainHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomBar bottomBar;

  @NonNull
  public final FitSystemWindowFrameLayout flContainer;

  @NonNull
  public final ImageView ivImgCircle;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivSendMsg;

  /**
   * Its ID is the bare R.id.name, so a missing view produces an error message ending in id/name.
   */
  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout rlSendMsg;

  private ActivityMainHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomBar bottomBar, @NonNull FitSystemWindowFrameLayout flContainer,
      @NonNull ImageView ivImgCircle, @NonNull ImageView ivLine, @NonNull ImageView ivSendMsg,
      @NonNull TextView name, @NonNull RelativeLayout rlSendMsg) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.flContainer = flContainer;
    this.ivImgCircle = ivImgCircle;
    this.ivLine = ivLine;
    this.ivSendMsg = ivSendMsg;
    this.name = name;
    this.rlSendMsg = rlSendMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; a non-null parent is used only to build the root's layout
    // parameters, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_main_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainHomeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.bottomBar;
      // The assignment fixes the expected type to the app's BottomBar, so the layout entry must be
      // that class or a subclass, or a ClassCastException is thrown here.
      BottomBar bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.fl_container;
      // flContainer is typed as the app's FitSystemWindowFrameLayout, not a plain FrameLayout, so
      // the layout must declare that class at fl_container.
      FitSystemWindowFrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_imgCircle;
      ImageView ivImgCircle = rootView.findViewById(id);
      if (ivImgCircle == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = rootView.findViewById(id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_sendMsg;
      ImageView ivSendMsg = rootView.findViewById(id);
      if (ivSendMsg == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rl_sendMsg;
      RelativeLayout rlSendMsg = rootView.findViewById(id);
      if (rlSendMsg == null) {
        break missingId;
      }

      // Runs only when all seven lookups succeeded; the root cast throws ClassCastException if the
      // layout's top element is not a ConstraintLayout.
      return new ActivityMainHomeBinding((ConstraintLayout) rootView, bottomBar, flContainer,
          ivImgCircle, ivLine, ivSendMsg, name, rlSendMsg);
    }
    // id still holds the ID of the failed lookup, so the resource name in the message identifies
    // exactly which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
