/*
 * Binds seven views of the fragment_badgemore layout to typed, non-null fields, following an
 * inflate-then-bind path. inflate builds the layout, and bind looks up each child by id in order,
 * returning a binding that holds all of them or throwing a NullPointerException that names the
 * first id it could not find. The top view must be a RelativeLayout. Ids such as iv_back and
 * rv_allBadge are also used by the fragment_badge binding, but bind searches only the root it is
 * given, so separate inflations never share views.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

import net.miberen.catrepair.R;

public final class FragmentBadgemoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBack2;

  @NonNull
  public final ConsecutiveScrollerLayout lineScroll;

  @NonNull
  public final LinearLayout lyTitle;

  @NonNull
  public final RecyclerView rvAllBadge;

  @NonNull
  public final RecyclerView rvWearable;

  @NonNull
  public final RelativeLayout userImginfo;

  private FragmentBadgemoreBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivBack2, @NonNull ConsecutiveScrollerLayout lineScroll,
      @NonNull LinearLayout lyTitle, @NonNull RecyclerView rvAllBadge,
      @NonNull RecyclerView rvWearable, @NonNull RelativeLayout userImginfo) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBack2 = ivBack2;
    this.lineScroll = lineScroll;
    this.lyTitle = lyTitle;
    this.rvAllBadge = rvAllBadge;
    this.rvWearable = rvWearable;
    this.userImginfo = userImginfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBadgemoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBadgemoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own top view comes back for bind; if
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_badgemore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBadgemoreBinding bind(@NonNull View rootView) {
    // Looks up every required view; breaks out with the id of the first one that is missing.
    int id;
    // The code after this labeled block runs only when a lookup breaks out of it.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_back2;
      ImageView ivBack2 = rootView.findViewById(id);
      if (ivBack2 == null) {
        break missingId;
      }

      id = R.id.line_scroll;
      ConsecutiveScrollerLayout lineScroll = rootView.findViewById(id);
      if (lineScroll == null) {
        break missingId;
      }

      id = R.id.ly_title;
      LinearLayout lyTitle = rootView.findViewById(id);
      if (lyTitle == null) {
        break missingId;
      }

      id = R.id.rv_allBadge;
      RecyclerView rvAllBadge = rootView.findViewById(id);
      if (rvAllBadge == null) {
        break missingId;
      }

      id = R.id.rv_wearable;
      RecyclerView rvWearable = rootView.findViewById(id);
      if (rvWearable == null) {
        break missingId;
      }

      id = R.id.user_imginfo;
      RelativeLayout userImginfo = rootView.findViewById(id);
      if (userImginfo == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws a ClassCastException if the
      // top view is not a RelativeLayout.
      return new FragmentBadgemoreBinding((RelativeLayout) rootView, ivBack, ivBack2, lineScroll,
          lyTitle, rvAllBadge, rvWearable, userImginfo);
    }
    // id still holds the constant of the failed lookup; for example, with iv_back and iv_back2
    // present but line_scroll absent, the name reads net.miberen.catrepair:id/line_scroll.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here at bind time instead of leaving a null field for callers to trip
    // over later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
