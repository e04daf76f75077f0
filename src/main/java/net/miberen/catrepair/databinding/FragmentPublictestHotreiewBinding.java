/*
 * Binds the fragment_publictest_hotreiew layout to typed fields. Inflation always goes through
 * bind. bind resolves the recycler, the empty-state views and the refresh layout in a fixed order
 * and throws on the first ID that is absent. As in the other holders, clAll is the root itself, so
 * it needs no ID of its own.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.R;

public final class FragmentPublictestHotreiewBinding implements ViewBinding {
  /**
   * Kept private; getRoot is the only way out, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ByRecyclerView brvRecommend;

  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final ImageView nocommentImg;

  @NonNull
  public final TextView nocommentText;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Private so that instances come only from bind, after every argument has been checked for null.
   */
  private FragmentPublictestHotreiewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ByRecyclerView brvRecommend, @NonNull ConstraintLayout clAll,
      @NonNull LinearLayout llEmpty, @NonNull ImageView nocommentImg,
      @NonNull TextView nocommentText, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.brvRecommend = brvRecommend;
    this.clAll = clAll;
    this.llEmpty = llEmpty;
    this.nocommentImg = nocommentImg;
    this.nocommentText = nocommentText;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPublictestHotreiewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublictestHotreiewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params; attaching is done by hand below so that
    // bind sees the same unattached-or-attached view either way.
    View root = inflater.inflate(R.layout.fragment_publictest_hotreiew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPublictestHotreiewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, which names its ID.
    int id;
    // Lookups run in this order: brv_recommend, ll_empty, nocomment_img, nocomment_text,
    // refreshLayout. If both ll_empty and refreshLayout are missing, only ll_empty is reported,
    // since the first break ends the search.
    missingId: {
      id = R.id.brv_recommend;
      ByRecyclerView brvRecommend = rootView.findViewById(id);
      if (brvRecommend == null) {
        break missingId;
      }

      // Cast, not searched for. If the root is a different type, this throws ClassCastException,
      // but only once brv_recommend has been found.
      ConstraintLayout clAll = (ConstraintLayout) rootView;

      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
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

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentPublictestHotreiewBinding((ConstraintLayout) rootView, brvRecommend,
          clAll, llEmpty, nocommentImg, nocommentText, refreshLayout);
    }
    // Reached only by a break; the numeric ID is turned into its resource name so the message
    // shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
