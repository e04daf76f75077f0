/*
 * Holds direct references to every view of the fragment_gameclockin layout, so the fragment can
 * reach them without looking each one up again. An instance comes from inflate, which inflates the
 * layout and passes its root to bind, or from bind directly for a view that is already inflated.
 * bind looks up all 25 views by id in a fixed order and builds the object only when every one is
 * found. Otherwise it throws, naming the first id it could not find. The root view has to be a
 * ConstraintLayout, because bind casts it to one.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

/**
 * Binding for fragment_gameclockin. Game clock-in records: time totals, the log and four game
 * lists.
 */
public final class FragmentGameclockinBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout; getRoot hands back this same object, so the
   * binding never wraps or replaces the layout's root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, this is the view bind found under the matching id (ll_empty_all
   * here). The only constructor receives them from bind after null checks, so none of these fields
   * is ever null once a binding exists.
   */
  @NonNull
  public final LinearLayout llEmptyAll;

  @NonNull
  public final LinearLayout llEmptyFinish;

  @NonNull
  public final LinearLayout llEmptyGiveUp;

  @NonNull
  public final LinearLayout llEmptyMonth;

  @NonNull
  public final LinearLayout llEmptyPlaying;

  /**
   * The six RecyclerViews are only fetched here; nothing in this class sets an adapter or a layout
   * manager on them, so the code that uses the binding has to supply both before any list can show
   * rows.
   */
  @NonNull
  public final RecyclerView rvAllList;

  @NonNull
  public final RecyclerView rvFinishList;

  @NonNull
  public final RecyclerView rvGiaveUpList;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvLogList;

  @NonNull
  public final RecyclerView rvPlayingList;

  /**
   * The count views (tvAllNum, tvFinishNum, tvGiveUpNum, tvPlayingNum) each sit beside a matching
   * title view; this class sets no text on any TextView, it only exposes them.
   */
  @NonNull
  public final TextView tvAllNum;

  @NonNull
  public final TextView tvAllNumTitle;

  @NonNull
  public final TextView tvFinishNum;

  @NonNull
  public final TextView tvFinishNumTitle;

  @NonNull
  public final TextView tvGameMonthTime;

  @NonNull
  public final TextView tvGameMonthTimeTitle;

  @NonNull
  public final TextView tvGameTime;

  @NonNull
  public final TextView tvGiveUpNum;

  @NonNull
  public final TextView tvGiveUpNumTitle;

  @NonNull
  public final TextView tvListTitle;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPlayingNum;

  @NonNull
  public final TextView tvPlayingNumTitle;

  /**
   * Typed as a plain View, so only View methods can be called on it without a cast; bind looks it
   * up as a View too, so any widget type under view_monthTime satisfies the lookup.
   */
  @NonNull
  public final View viewMonthTime;

  /**
   * Private, so bind is the only way to build an instance, and it passes the views in exactly this
   * parameter order. Adding a view to the layout that the binding should expose means adding a
   * field, a parameter, an assignment and a lookup in bind, all kept in step.
   */
  private FragmentGameclockinBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llEmptyAll, @NonNull LinearLayout llEmptyFinish,
      @NonNull LinearLayout llEmptyGiveUp, @NonNull LinearLayout llEmptyMonth,
      @NonNull LinearLayout llEmptyPlaying, @NonNull RecyclerView rvAllList,
      @NonNull RecyclerView rvFinishList, @NonNull RecyclerView rvGiaveUpList,
      @NonNull RecyclerView rvList, @NonNull RecyclerView rvLogList,
      @NonNull RecyclerView rvPlayingList, @NonNull TextView tvAllNum,
      @NonNull TextView tvAllNumTitle, @NonNull TextView tvFinishNum,
      @NonNull TextView tvFinishNumTitle, @NonNull TextView tvGameMonthTime,
      @NonNull TextView tvGameMonthTimeTitle, @NonNull TextView tvGameTime,
      @NonNull TextView tvGiveUpNum, @NonNull TextView tvGiveUpNumTitle,
      @NonNull TextView tvListTitle, @NonNull TextView tvNum, @NonNull TextView tvPlayingNum,
      @NonNull TextView tvPlayingNumTitle, @NonNull View viewMonthTime) {
    this.rootView = rootView;
    this.llEmptyAll = llEmptyAll;
    this.llEmptyFinish = llEmptyFinish;
    this.llEmptyGiveUp = llEmptyGiveUp;
    this.llEmptyMonth = llEmptyMonth;
    this.llEmptyPlaying = llEmptyPlaying;
    this.rvAllList = rvAllList;
    this.rvFinishList = rvFinishList;
    this.rvGiaveUpList = rvGiaveUpList;
    this.rvList = rvList;
    this.rvLogList = rvLogList;
    this.rvPlayingList = rvPlayingList;
    this.tvAllNum = tvAllNum;
    this.tvAllNumTitle = tvAllNumTitle;
    this.tvFinishNum = tvFinishNum;
    this.tvFinishNumTitle = tvFinishNumTitle;
    this.tvGameMonthTime = tvGameMonthTime;
    this.tvGameMonthTimeTitle = tvGameMonthTimeTitle;
    this.tvGameTime = tvGameTime;
    this.tvGiveUpNum = tvGiveUpNum;
    this.tvGiveUpNumTitle = tvGiveUpNumTitle;
    this.tvListTitle = tvListTitle;
    this.tvNum = tvNum;
    this.tvPlayingNum = tvPlayingNum;
    this.tvPlayingNumTitle = tvPlayingNumTitle;
    this.viewMonthTime = viewMonthTime;
  }

  /**
   * Returns the same object bind was given, so its parent is whatever inflate or the caller
   * attached it to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the view unattached, so layout parameters on the XML root
   * are not resolved against any container.
   */
  @NonNull
  public static FragmentGameclockinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated detached, with false passed to inflate, and is added with
   * addView only afterwards when attachToParent is true. Passing parent to inflate still lets the
   * root's layout parameters be built for that container.
   */
  @NonNull
  public static FragmentGameclockinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gameclockin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById searches the whole subtree under rootView, so the views may sit at any
   * depth, not only as direct children. A null result at any step jumps out of the labelled block
   * and skips the return.
   */
  @NonNull
  public static FragmentGameclockinBinding bind(@NonNull View rootView) {
    // id holds the id of the latest lookup, so a break names the first view that is missing.
    int id;
    // Leaving this block by break skips its final return, so the lines after the block run only
    // when some lookup came back null.
    missingId: {
      id = R.id.ll_empty_all;
      LinearLayout llEmptyAll = rootView.findViewById(id);
      if (llEmptyAll == null) {
        break missingId;
      }

      id = R.id.ll_empty_finish;
      LinearLayout llEmptyFinish = rootView.findViewById(id);
      if (llEmptyFinish == null) {
        break missingId;
      }

      id = R.id.ll_empty_give_up;
      LinearLayout llEmptyGiveUp = rootView.findViewById(id);
      if (llEmptyGiveUp == null) {
        break missingId;
      }

      id = R.id.ll_empty_month;
      LinearLayout llEmptyMonth = rootView.findViewById(id);
      if (llEmptyMonth == null) {
        break missingId;
      }

      id = R.id.ll_empty_playing;
      LinearLayout llEmptyPlaying = rootView.findViewById(id);
      if (llEmptyPlaying == null) {
        break missingId;
      }

      id = R.id.rv_allList;
      RecyclerView rvAllList = rootView.findViewById(id);
      if (rvAllList == null) {
        break missingId;
      }

      id = R.id.rv_finishList;
      RecyclerView rvFinishList = rootView.findViewById(id);
      if (rvFinishList == null) {
        break missingId;
      }

      id = R.id.rv_giaveUpList;
      RecyclerView rvGiaveUpList = rootView.findViewById(id);
      if (rvGiaveUpList == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rv_logList;
      RecyclerView rvLogList = rootView.findViewById(id);
      if (rvLogList == null) {
        break missingId;
      }

      id = R.id.rv_playingList;
      RecyclerView rvPlayingList = rootView.findViewById(id);
      if (rvPlayingList == null) {
        break missingId;
      }

      id = R.id.tv_allNum;
      TextView tvAllNum = rootView.findViewById(id);
      if (tvAllNum == null) {
        break missingId;
      }

      id = R.id.tv_allNumTitle;
      TextView tvAllNumTitle = rootView.findViewById(id);
      if (tvAllNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_finishNum;
      TextView tvFinishNum = rootView.findViewById(id);
      if (tvFinishNum == null) {
        break missingId;
      }

      id = R.id.tv_finishNumTitle;
      TextView tvFinishNumTitle = rootView.findViewById(id);
      if (tvFinishNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_gameMonthTime;
      TextView tvGameMonthTime = rootView.findViewById(id);
      if (tvGameMonthTime == null) {
        break missingId;
      }

      id = R.id.tv_gameMonthTimeTitle;
      TextView tvGameMonthTimeTitle = rootView.findViewById(id);
      if (tvGameMonthTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_gameTime;
      TextView tvGameTime = rootView.findViewById(id);
      if (tvGameTime == null) {
        break missingId;
      }

      id = R.id.tv_giveUpNum;
      TextView tvGiveUpNum = rootView.findViewById(id);
      if (tvGiveUpNum == null) {
        break missingId;
      }

      id = R.id.tv_giveUpNumTitle;
      TextView tvGiveUpNumTitle = rootView.findViewById(id);
      if (tvGiveUpNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_listTitle;
      TextView tvListTitle = rootView.findViewById(id);
      if (tvListTitle == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_playingNum;
      TextView tvPlayingNum = rootView.findViewById(id);
      if (tvPlayingNum == null) {
        break missingId;
      }

      id = R.id.tv_playingNumTitle;
      TextView tvPlayingNumTitle = rootView.findViewById(id);
      if (tvPlayingNumTitle == null) {
        break missingId;
      }

      id = R.id.view_monthTime;
      View viewMonthTime = rootView.findViewById(id);
      if (viewMonthTime == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded. The cast throws ClassCastException if rootView
      // is not a ConstraintLayout, even when every child view is present.
      return new FragmentGameclockinBinding((ConstraintLayout) rootView, llEmptyAll, llEmptyFinish,
          llEmptyGiveUp, llEmptyMonth, llEmptyPlaying, rvAllList, rvFinishList, rvGiaveUpList,
          rvList, rvLogList, rvPlayingList, tvAllNum, tvAllNumTitle, tvFinishNum, tvFinishNumTitle,
          tvGameMonthTime, tvGameMonthTimeTitle, tvGameTime, tvGiveUpNum, tvGiveUpNumTitle,
          tvListTitle, tvNum, tvPlayingNum, tvPlayingNumTitle, viewMonthTime);
    }
    // getResourceName turns the numeric id into its full resource name, in the package:id/entry
    // form, so the message is readable. For example, if ll_empty_month is absent, id was set to
    // R.id.ll_empty_month just before the break, and the message names that entry rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // bind therefore either returns a complete binding or throws; it never returns null, and the
    // unchecked exception needs no try at the call site.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
