/*
 * Wraps the capture-result screen's view tree and gives typed access to its button area, title
 * bar, two images and three text views. Both inflate methods hand the new tree to bind, which
 * checks that each required id resolves before the private constructor stores the views in final
 * fields. If any view is missing, no binding is created and the error names the first missing id.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class ActivityCaptureResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnLayout;

  @NonNull
  public final TextView cancelLogin;

  @NonNull
  public final ImageView left;

  @NonNull
  public final ImageView pcImg;

  @NonNull
  public final TextView popOk;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView userName;

  private ActivityCaptureResultBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnLayout, @NonNull TextView cancelLogin,
      @NonNull ImageView left, @NonNull ImageView pcImg, @NonNull TextView popOk,
      @NonNull RelativeLayout title, @NonNull TextView userName) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.cancelLogin = cancelLogin;
    this.left = left;
    this.pcImg = pcImg;
    this.popOk = popOk;
    this.title = title;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptureResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done below, so passing attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_capture_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_layout;
      // Lookups run in this fixed order, so with both btn_layout and user_name absent only
      // btn_layout is named in the error.
      RelativeLayout btnLayout = rootView.findViewById(id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.cancel_login;
      TextView cancelLogin = rootView.findViewById(id);
      if (cancelLogin == null) {
        break missingId;
      }

      id = R.id.left;
      ImageView left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.pc_img;
      ImageView pcImg = rootView.findViewById(id);
      if (pcImg == null) {
        break missingId;
      }

      id = R.id.pop_ok;
      TextView popOk = rootView.findViewById(id);
      if (popOk == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails here with ClassCastException
      // after every lookup has succeeded.
      return new ActivityCaptureResultBinding((LinearLayout) rootView, btnLayout, cancelLogin,
          left, pcImg, popOk, title, userName);
    }
    // The numeric id is turned back into its resource name so that the exception message is
    // readable, for example one ending in id/user_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
