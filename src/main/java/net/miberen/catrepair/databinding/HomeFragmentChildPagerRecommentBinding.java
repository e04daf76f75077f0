/*
 * Binds the home_fragment_child_pager_recomment layout, whose root is a RelativeLayout, to typed
 * view fields. inflate creates the tree and passes its root to bind, which looks up four required
 * children by ID and takes rlAll from the root itself. When every lookup succeeds, bind calls the
 * private constructor. Otherwise the first missing ID is named in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.R;

public final class HomeFragmentChildPagerRecommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSendMsgNew;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * This is the same instance as rootView, because bind casts the root instead of searching by ID.
   */
  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final ByRecyclerView snrRecyclerView;

  @NonNull
  public final TextView textSend;

  private HomeFragmentChildPagerRecommentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSendMsgNew, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlAll, @NonNull ByRecyclerView snrRecyclerView,
      @NonNull TextView textSend) {
    this.rootView = rootView;
    this.ivSendMsgNew = ivSendMsgNew;
    this.refreshLayout = refreshLayout;
    this.rlAll = rlAll;
    this.snrRecyclerView = snrRecyclerView;
    this.textSend = textSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentChildPagerRecommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentChildPagerRecommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns this layout's root for bind, not the
    // parent.
    View root = inflater.inflate(R.layout.home_fragment_child_pager_recomment, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentChildPagerRecommentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.iv_sendMsgNew;
      ImageView ivSendMsgNew = rootView.findViewById(id);
      if (ivSendMsgNew == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      RelativeLayout rlAll = (RelativeLayout) rootView;

      // For example, if snr_recycler_view is absent, id holds R.id.snr_recycler_view when the
      // break happens, and the message names it.
      id = R.id.snr_recycler_view;
      ByRecyclerView snrRecyclerView = rootView.findViewById(id);
      if (snrRecyclerView == null) {
        break missingId;
      }

      id = R.id.text_send;
      TextView textSend = rootView.findViewById(id);
      if (textSend == null) {
        break missingId;
      }

      return new HomeFragmentChildPagerRecommentBinding((RelativeLayout) rootView, ivSendMsgNew,
          refreshLayout, rlAll, snrRecyclerView, textSend);
    }
    // Converts the failing numeric ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
