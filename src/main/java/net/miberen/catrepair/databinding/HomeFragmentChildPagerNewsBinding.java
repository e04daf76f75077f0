/*
 * Binds the home_fragment_child_pager_news layout, which has a ConstraintLayout root, to typed
 * view fields. inflate produces the tree and passes its root to bind, which runs nine ID lookups
 * in a fixed order. If all succeed, bind hands them to the private constructor, and the root
 * itself serves as clAll. It has the same fields and lookup order as
 * HomeFragmentChildPagerRecommentNewBinding and differs only in the layout resource it inflates. A
 * missing ID or a root of another type fails inside bind.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.zhpan.indicator.IndicatorView;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.CornerImageView;

public final class HomeFragmentChildPagerNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ByRecyclerView brvRecommend;

  /**
   * This is the root view itself, cast in bind, not a separate child.
   */
  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final CornerImageView cloudImage;

  @NonNull
  public final IndicatorView indicatorNaviBlock;

  @NonNull
  public final CornerImageView ivAd;

  @NonNull
  public final ImageView ivSendMsgNew;

  @NonNull
  public final ConsecutiveScrollerLayout lineScroll;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvTopicList;

  @NonNull
  public final XBanner sendXbanner;

  /**
   * Only bind calls this constructor, after every view has been checked for null. It only stores
   * the references.
   */
  private HomeFragmentChildPagerNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ByRecyclerView brvRecommend, @NonNull ConstraintLayout clAll,
      @NonNull CornerImageView cloudImage, @NonNull IndicatorView indicatorNaviBlock,
      @NonNull CornerImageView ivAd, @NonNull ImageView ivSendMsgNew,
      @NonNull ConsecutiveScrollerLayout lineScroll, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvTopicList, @NonNull XBanner sendXbanner) {
    this.rootView = rootView;
    this.brvRecommend = brvRecommend;
    this.clAll = clAll;
    this.cloudImage = cloudImage;
    this.indicatorNaviBlock = indicatorNaviBlock;
    this.ivAd = ivAd;
    this.ivSendMsgNew = ivSendMsgNew;
    this.lineScroll = lineScroll;
    this.refreshLayout = refreshLayout;
    this.rvTopicList = rvTopicList;
    this.sendXbanner = sendXbanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentChildPagerNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentChildPagerNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. The parent, if any, only
    // contributes layout params, and attaching is done on the next lines.
    View root = inflater.inflate(R.layout.home_fragment_child_pager_news, parent, false);
    // attachToParent true requires a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentChildPagerNewsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.brv_recommend;
      ByRecyclerView brvRecommend = rootView.findViewById(id);
      if (brvRecommend == null) {
        break missingId;
      }

      ConstraintLayout clAll = (ConstraintLayout) rootView;

      // findViewById returns a generic type assigned to CornerImageView. If a view with this ID
      // has another type, a ClassCastException is thrown here rather than a null returned.
      id = R.id.cloud_image;
      CornerImageView cloudImage = rootView.findViewById(id);
      if (cloudImage == null) {
        break missingId;
      }

      id = R.id.indicator_navi_block;
      IndicatorView indicatorNaviBlock = rootView.findViewById(id);
      if (indicatorNaviBlock == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      CornerImageView ivAd = rootView.findViewById(id);
      if (ivAd == null) {
        break missingId;
      }

      // For example, if iv_sendMsgNew is missing, the four lookups before it pass, id holds
      // R.id.iv_sendMsgNew, and the break sends that ID to the exception below.
      id = R.id.iv_sendMsgNew;
      ImageView ivSendMsgNew = rootView.findViewById(id);
      if (ivSendMsgNew == null) {
        break missingId;
      }

      id = R.id.line_scroll;
      ConsecutiveScrollerLayout lineScroll = rootView.findViewById(id);
      if (lineScroll == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_topicList;
      RecyclerView rvTopicList = rootView.findViewById(id);
      if (rvTopicList == null) {
        break missingId;
      }

      id = R.id.send_xbanner;
      XBanner sendXbanner = rootView.findViewById(id);
      if (sendXbanner == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view.
      return new HomeFragmentChildPagerNewsBinding((ConstraintLayout) rootView, brvRecommend, clAll,
          cloudImage, indicatorNaviBlock, ivAd, ivSendMsgNew, lineScroll, refreshLayout,
          rvTopicList, sendXbanner);
    }
    // Resolves the failing numeric ID into its full package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
