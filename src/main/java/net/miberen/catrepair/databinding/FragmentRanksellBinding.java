/*
 * Binds the fragment_ranksell layout. It uses the same child IDs and field set as
 * FragmentRanklistBinding, with a LinearLayout root. The inflate overloads create the view and
 * attach it if asked. bind then checks line_nodata, news_empty and recycler_game in turn and
 * reuses the root as refreshView.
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
import androidx.viewbinding.ViewBinding;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.R;

public final class FragmentRanksellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout lineNodata;

  @NonNull
  public final ImageView newsEmpty;

  @NonNull
  public final ByRecyclerView recyclerGame;

  /**
   * Holds the root, not a child, so it shares its identity with the value returned by getRoot.
   */
  @NonNull
  public final LinearLayout refreshView;

  /**
   * Reached only from bind, which guarantees every argument is non-null before calling.
   */
  private FragmentRanksellBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout lineNodata, @NonNull ImageView newsEmpty,
      @NonNull ByRecyclerView recyclerGame, @NonNull LinearLayout refreshView) {
    this.rootView = rootView;
    this.lineNodata = lineNodata;
    this.newsEmpty = newsEmpty;
    this.recyclerGame = recyclerGame;
    this.refreshView = refreshView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRanksellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRanksellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_ranksell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRanksellBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, which names its ID.
    int id;
    // Lookups stop at the first null. For example, a tree lacking both news_empty and
    // recycler_game reports only news_empty.
    missingId: {
      id = R.id.line_nodata;
      RelativeLayout lineNodata = rootView.findViewById(id);
      if (lineNodata == null) {
        break missingId;
      }

      id = R.id.news_empty;
      ImageView newsEmpty = rootView.findViewById(id);
      if (newsEmpty == null) {
        break missingId;
      }

      id = R.id.recycler_game;
      ByRecyclerView recyclerGame = rootView.findViewById(id);
      if (recyclerGame == null) {
        break missingId;
      }

      LinearLayout refreshView = (LinearLayout) rootView;

      return new FragmentRanksellBinding((LinearLayout) rootView, lineNodata, newsEmpty,
          recyclerGame, refreshView);
    }
    // getResourceName converts the ID left by the failing lookup into a readable name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
