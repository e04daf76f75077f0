/*
 * Shared helpers that let the game tests reach screens the way a user would. They find fragments
 * nested at any depth, log in and return the uid, tap bottom-bar tabs, read the data behind a
 * list's adapter, lay a list out to reach a bound row and check which activity started. items and
 * row both treat a ConcatAdapter's index-1 adapter as the list's own, so their positions agree.
 */
package net.miberen.catrepair.games;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.library.adapter.BaseByRecyclerViewAdapter;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.MainActivity;
import net.miberen.catrepair.R;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.view.BottomBar;

/** Reaching the game area's screens as the user does, for the game tests. */
final class GameScreens {
    /**
     * Only static helpers; the class is never instantiated.
     */
    private GameScreens() {}

    /** The first fragment of this type under the activity, searched through the child fragments. */
    static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        // Delegates to the manager search below, starting at the activity's support fragment
        // manager.
        return find(activity.getSupportFragmentManager(), type);
    }

    /**
     * The search is depth-first: each fragment is tested before its children, so a match nested
     * under an earlier fragment wins over a later top-level one. It returns null when nothing
     * matches.
     */
    static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Logs in through the app's login screen (after the start) and returns the user's id. */
    static String logIn(String phone) {
        AppFlow.logIn(phone);
        // The uid is read from the app's stored user info, so the login must have completed when
        // AppFlow.logIn returns.
        return DataHelper.getInstance().getUserinfo().getUid();
    }

    /** Taps the bottom bar's tab at this position (1 = 游戏, 3 = 猫修) and lets it load. */
    static void tab(MainActivity main, int position) {
        BottomBar bar = main.findViewById(R.id.bottomBar);
        // The tab is the bar's child at that index, and the run gives its content time to load.
        AppFlow.tap(bar.getChildAt(position));
        AppFlow.run(300);
    }

    /** Every fragment of this type under the manager, searched through the child fragments. */
    static <T extends Fragment> List<T> all(FragmentManager manager, Class<T> type) {
        // Matches are collected in the same depth-first order as find, so a fragment comes before
        // matching fragments nested under it.
        List<T> found = new ArrayList<>();
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                found.add(type.cast(f));
            }
            found.addAll(all(f.getChildFragmentManager(), type));
        }
        return found;
    }

    /** The items a list shows (a ByRecyclerView's adapter sits between its refresh and load-more rows). */
    @SuppressWarnings("unchecked")
    static <T> List<T> items(RecyclerView list) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        if (adapter instanceof ConcatAdapter) {
            // Index 1 of a ConcatAdapter is taken as the list's own adapter, so a ConcatAdapter
            // holding fewer than two adapters throws here.
            adapter = ((ConcatAdapter) adapter).getAdapters().get(1);
        }
        if (adapter instanceof BaseByRecyclerViewAdapter) {
            return ((BaseByRecyclerViewAdapter<T, ?>) adapter).getData();
        }
        // Any other adapter, or none at all, yields an empty list, so size waits keep polling
        // instead of failing.
        return new ArrayList<>();
    }

    /** The shown row of a list's own adapter at this position (laid out first), or null. */
    static View row(RecyclerView list, int position) {
        // The list is measured at 720 pixels wide and at most 4000 tall, then laid out, so the
        // RecyclerView binds its visible rows even when the test has not laid it out.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        // Only attached children are searched, so a row beyond the laid-out height gives null.
        for (int k = 0; k < list.getChildCount(); k++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(k));
            // With a ConcatAdapter only rows bound by index 1 count, so the position is within the
            // list's own data and header rows are skipped; with a plain adapter every row counts.
            boolean own = !(list.getAdapter() instanceof ConcatAdapter)
                    || holder.getBindingAdapter() == ((ConcatAdapter) list.getAdapter()).getAdapters().get(1);
            if (own && holder.getBindingAdapterPosition() == position) {
                return holder.itemView;
            }
        }
        return null;
    }

    /** A text extra of the activity the app just started, which must be of this type. */
    static String startedWith(Class<?> type, String extra) {
        // Takes the next started activity from the application's record, so each call consumes one
        // start.
        android.content.Intent next = org.robolectric.Shadows.shadowOf(AppFlow.app()).getNextStartedActivity();
        // A missing start or a different class throws an AssertionError that names what was
        // started.
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + next);
        }
        return next.getStringExtra(extra);
    }
}
