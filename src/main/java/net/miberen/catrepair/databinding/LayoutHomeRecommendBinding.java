/*
 * Binds the layout_home_recommend layout, a LinearLayout root holding a CornerImageView, an
 * XBanner and an IndicatorView. The inflate overloads inflate the layout and pass the root to
 * bind. bind finds the three views by ID in order and throws with the resource name of the first
 * one missing.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.stx.xhb.xbanner.XBanner;
import com.zhpan.indicator.IndicatorView;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.CornerImageView;

public final class LayoutHomeRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CornerImageView cloudImage;

  /**
   * IndicatorView and XBanner come from third-party libraries. The casts in bind fail if the
   * layout declares other classes under these IDs.
   */
  @NonNull
  public final IndicatorView indicatorNaviBlock;

  @NonNull
  public final XBanner sendXbanner;

  private LayoutHomeRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull CornerImageView cloudImage, @NonNull IndicatorView indicatorNaviBlock,
      @NonNull XBanner sendXbanner) {
    this.rootView = rootView;
    this.cloudImage = cloudImage;
    this.indicatorNaviBlock = indicatorNaviBlock;
    this.sendXbanner = sendXbanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached with addView below rather than by the inflater, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cloud_image;
      CornerImageView cloudImage = (CornerImageView) rootView.findViewById(id);
      if (cloudImage == null) {
        break missingId;
      }

      id = R.id.indicator_navi_block;
      IndicatorView indicatorNaviBlock = (IndicatorView) rootView.findViewById(id);
      if (indicatorNaviBlock == null) {
        break missingId;
      }

      id = R.id.send_xbanner;
      XBanner sendXbanner = (XBanner) rootView.findViewById(id);
      if (sendXbanner == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views; the root cast fails if the root is not
      // a LinearLayout.
      return new LayoutHomeRecommendBinding((LinearLayout) rootView, cloudImage, indicatorNaviBlock,
          sendXbanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
