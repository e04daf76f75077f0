/*
 * Shared steps for the home tests, built on AppFlow's tap, run and until. openHome opens the home
 * tab and clears the guide, and page then brings one pager page on screen; page needs the home tab
 * open, since it reads the pager from the activity's view tree. untilRows and untilAnswered wait
 * for the feed's data. started captures the activity intent that a step launches.
 */
package net.miberen.catrepair.home;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.MainActivity;
import net.miberen.catrepair.R;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.http.OkHttpUtils;
import net.miberen.catrepair.view.BottomBar;

import okhttp3.Dispatcher;

import org.robolectric.shadows.ShadowApplication;

/** The home tests' steps: the home tab and its pages, the first-visit guide. */
final class HomeFlow {
    private HomeFlow() {}

    /** Taps the 首页 tab, lets the feed load and dismisses the first-visit guide over it. */
    static void openHome(MainActivity main) {
        // Child 0 of the bottom bar is the home tab.
        AppFlow.tap(((BottomBar) main.findViewById(R.id.bottomBar)).getChildAt(0));
        AppFlow.run(1000);
        View guide = main.findViewById(R.id.btn_guide_confirm);
        // The guide is absent once it has been confirmed on an earlier visit, so it is tapped only
        // when found.
        if (guide != null) {
            AppFlow.tap(guide);
        }
    }

    /** Shows one page of the home pager (0 关注, 1 推荐, 2 广场, 3 社区, 4 资讯, 5 原创, 6 活动) and returns its fragment. */
    static Fragment page(MainActivity main, int index) {
        ViewPager pager = main.findViewById(R.id.viewPager);
        // Passing false switches without a smooth scroll, and the 300 ms run lets the page create
        // its view.
        pager.setCurrentItem(index, false);
        AppFlow.run(300);
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        // The assert fails when the fragment returned by getItem has no view, which catches a page
        // that is not actually on screen.
        assertNotNull("page " + index + " is not shown", page.getView());
        return page;
    }

    /** Runs until the list holds at least one row. */
    static void untilRows(String what, RecyclerView list) {
        // The child count must also be above zero, so rows are laid out and findViewByPosition can
        // reach them.
        AppFlow.until(what, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
    }

    /** Runs until the app has no request on its way (no NetThread left, none in OkHttp's hands) and has handled the replies. */
    static void untilAnswered() {
        Dispatcher calls = OkHttpUtils.getInstance().dispatcher();
        // Both OkHttp's running and queued calls must be zero and no NetThread may still be alive.
        AppFlow.until("the app's replies", () -> calls.runningCallsCount() + calls.queuedCallsCount() == 0
                && Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t instanceof NetThread));
        // Idling the main looper runs the reply handlers that the finished requests posted to it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the step and returns the activity intent of this type that it started (other starts, such as a link's VIEW, are passed over). */
    static Intent started(Runnable step, Class<?> type) {
        ShadowApplication app = shadowOf(AppFlow.app());
        // Clearing first stops intents started by earlier steps from matching.
        app.clearNextStartedActivities();
        step.run();
        // The queue is drained in start order and the first intent for the class wins. Intents
        // without a component, such as a link's VIEW, are skipped.
        for (Intent next = app.getNextStartedActivity(); next != null; next = app.getNextStartedActivity()) {
            if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        throw new AssertionError(type.getSimpleName() + " was not started");
    }
}
