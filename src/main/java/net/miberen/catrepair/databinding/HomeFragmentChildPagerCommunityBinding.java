/*
 * Binds the home_fragment_child_pager_community layout to typed view references. inflate builds
 * the view tree from that layout and passes its root to bind. bind finds each required child by ID
 * and hands all of them to the private constructor. The result holds fifteen public final view
 * fields plus the root, so callers read views straight off the fields instead of searching the
 * tree again. If the layout lacks any listed ID, or its root is not a ConstraintLayout, bind
 * throws before any binding object exists.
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

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.R;

public final class HomeFragmentChildPagerCommunityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ByRecyclerView brvRecommend;

  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final ImageView ivSendMsgNew;

  @NonNull
  public final ConsecutiveScrollerLayout lineScroll;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvGameTJList;

  @NonNull
  public final RecyclerView rvTopicList;

  @NonNull
  public final TextView textSend;

  @NonNull
  public final TextView tvDynamicTitle;

  @NonNull
  public final TextView tvScreenCom;

  @NonNull
  public final TextView tvScreenGamePunch;

  @NonNull
  public final TextView tvScreenNew;

  @NonNull
  public final TextView tvTopicMore;

  @NonNull
  public final TextView tvTopicMoreSymbol;

  @NonNull
  public final TextView tvTopicTitle;

  /**
   * The constructor is private, so instances come only from bind, which has already null-checked
   * every argument. The constructor just stores the references.
   */
  private HomeFragmentChildPagerCommunityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ByRecyclerView brvRecommend, @NonNull ConstraintLayout clAll,
      @NonNull ImageView ivSendMsgNew, @NonNull ConsecutiveScrollerLayout lineScroll,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvGameTJList,
      @NonNull RecyclerView rvTopicList, @NonNull TextView textSend,
      @NonNull TextView tvDynamicTitle, @NonNull TextView tvScreenCom,
      @NonNull TextView tvScreenGamePunch, @NonNull TextView tvScreenNew,
      @NonNull TextView tvTopicMore, @NonNull TextView tvTopicMoreSymbol,
      @NonNull TextView tvTopicTitle) {
    this.rootView = rootView;
    this.brvRecommend = brvRecommend;
    this.clAll = clAll;
    this.ivSendMsgNew = ivSendMsgNew;
    this.lineScroll = lineScroll;
    this.refreshLayout = refreshLayout;
    this.rvGameTJList = rvGameTJList;
    this.rvTopicList = rvTopicList;
    this.textSend = textSend;
    this.tvDynamicTitle = tvDynamicTitle;
    this.tvScreenCom = tvScreenCom;
    this.tvScreenGamePunch = tvScreenGamePunch;
    this.tvScreenNew = tvScreenNew;
    this.tvTopicMore = tvTopicMore;
    this.tvTopicMoreSymbol = tvTopicMoreSymbol;
    this.tvTopicTitle = tvTopicTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentChildPagerCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentChildPagerCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the parent only supplies layout params. Attaching
    // happens separately below so that bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.home_fragment_child_pager_community, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentChildPagerCommunityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the ID that was not found.
      // For example, if tv_screen_com is absent, the eight lookups before it succeed and the
      // message names tv_screen_com.
      id = R.id.brv_recommend;
      ByRecyclerView brvRecommend = rootView.findViewById(id);
      if (brvRecommend == null) {
        break missingId;
      }

      // The root needs no lookup or null check, because the view passed in is itself clAll.
      ConstraintLayout clAll = (ConstraintLayout) rootView;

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

      id = R.id.rv_gameTJList;
      RecyclerView rvGameTJList = rootView.findViewById(id);
      if (rvGameTJList == null) {
        break missingId;
      }

      id = R.id.rv_topicList;
      RecyclerView rvTopicList = rootView.findViewById(id);
      if (rvTopicList == null) {
        break missingId;
      }

      id = R.id.text_send;
      TextView textSend = rootView.findViewById(id);
      if (textSend == null) {
        break missingId;
      }

      id = R.id.tv_dynamicTitle;
      TextView tvDynamicTitle = rootView.findViewById(id);
      if (tvDynamicTitle == null) {
        break missingId;
      }

      id = R.id.tv_screen_com;
      TextView tvScreenCom = rootView.findViewById(id);
      if (tvScreenCom == null) {
        break missingId;
      }

      id = R.id.tv_screen_gamePunch;
      TextView tvScreenGamePunch = rootView.findViewById(id);
      if (tvScreenGamePunch == null) {
        break missingId;
      }

      id = R.id.tv_screen_new;
      TextView tvScreenNew = rootView.findViewById(id);
      if (tvScreenNew == null) {
        break missingId;
      }

      id = R.id.tv_topicMore;
      TextView tvTopicMore = rootView.findViewById(id);
      if (tvTopicMore == null) {
        break missingId;
      }

      id = R.id.tv_topicMoreSymbol;
      TextView tvTopicMoreSymbol = rootView.findViewById(id);
      if (tvTopicMoreSymbol == null) {
        break missingId;
      }

      id = R.id.tv_topicTitle;
      TextView tvTopicTitle = rootView.findViewById(id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view. The root is cast again for the
      // private rootView field.
      return new HomeFragmentChildPagerCommunityBinding((ConstraintLayout) rootView, brvRecommend,
          clAll, ivSendMsgNew, lineScroll, refreshLayout, rvGameTJList, rvTopicList, textSend,
          tvDynamicTitle, tvScreenCom, tvScreenGamePunch, tvScreenNew, tvTopicMore,
          tvTopicMoreSymbol, tvTopicTitle);
    }
    // getResourceName turns the numeric ID into its full package, type and entry name, so the
    // message names the view and not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, makes a layout that no longer matches these
    // fields fail at bind time instead of at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
