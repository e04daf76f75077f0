/*
 * Binds the layout_guide_overlay layout, a FrameLayout root holding a Button, a GuideOverlayView,
 * two ImageViews and a TextView. The inflate overloads inflate the layout and hand its root to
 * bind. bind looks up the five child views by ID and reuses the root itself as flGuideOverlay. If
 * any lookup fails, it throws with the name of the first missing ID.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.GuideOverlayView;

public final class LayoutGuideOverlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnGuideConfirm;

  /**
   * Same object as the private root, so callers can use either flGuideOverlay or getRoot for the
   * outer frame.
   */
  @NonNull
  public final FrameLayout flGuideOverlay;

  @NonNull
  public final GuideOverlayView guideOverlayView;

  @NonNull
  public final ImageView ivGuideArrow;

  @NonNull
  public final ImageView ivGuideFinger;

  @NonNull
  public final TextView tvGuideAdTip;

  private LayoutGuideOverlayBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnGuideConfirm, @NonNull FrameLayout flGuideOverlay,
      @NonNull GuideOverlayView guideOverlayView, @NonNull ImageView ivGuideArrow,
      @NonNull ImageView ivGuideFinger, @NonNull TextView tvGuideAdTip) {
    this.rootView = rootView;
    this.btnGuideConfirm = btnGuideConfirm;
    this.flGuideOverlay = flGuideOverlay;
    this.guideOverlayView = guideOverlayView;
    this.ivGuideArrow = ivGuideArrow;
    this.ivGuideFinger = ivGuideFinger;
    this.tvGuideAdTip = tvGuideAdTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the root is attached by addView
    // below and not by the inflater.
    View root = inflater.inflate(R.layout.layout_guide_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideOverlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_guide_confirm;
      Button btnGuideConfirm = (Button) rootView.findViewById(id);
      if (btnGuideConfirm == null) {
        break missingId;
      }

      // Taken from the root without findViewById, so it has no ID check; at this point id still
      // holds the button's ID.
      FrameLayout flGuideOverlay = (FrameLayout) rootView;

      id = R.id.guide_overlay_view;
      // The cast throws ClassCastException if the view with this ID is not a GuideOverlayView.
      GuideOverlayView guideOverlayView = (GuideOverlayView) rootView.findViewById(id);
      if (guideOverlayView == null) {
        break missingId;
      }

      id = R.id.iv_guide_arrow;
      ImageView ivGuideArrow = (ImageView) rootView.findViewById(id);
      if (ivGuideArrow == null) {
        break missingId;
      }

      id = R.id.iv_guide_finger;
      ImageView ivGuideFinger = (ImageView) rootView.findViewById(id);
      if (ivGuideFinger == null) {
        break missingId;
      }

      id = R.id.tv_guide_ad_tip;
      TextView tvGuideAdTip = (TextView) rootView.findViewById(id);
      if (tvGuideAdTip == null) {
        break missingId;
      }

      return new LayoutGuideOverlayBinding((FrameLayout) rootView, btnGuideConfirm, flGuideOverlay,
          guideOverlayView, ivGuideArrow, ivGuideFinger, tvGuideAdTip);
    }
    // Reached only by a break, with id naming the first view for which findViewById returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
