/*
 * Walks from the app's start through the bottom bar to each entry point of this area and checks
 * which activity each tap starts, without opening it. A recursive fragment lookup finds the shown
 * tab fragment however deeply it is nested. The opens helper clears pending started activities
 * before every tap, so each check reads only the intent that tap produced.
 */
package net.miberen.catrepair.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.MainActivity;
import net.miberen.catrepair.R;
import net.miberen.catrepair.store.ui.MyOrderActivity;
import net.miberen.catrepair.ui.activity.BadgeActivity;
import net.miberen.catrepair.ui.activity.onsale.GameOnSaleActivity;
import net.miberen.catrepair.ui.activity.prizeexchange.PrizeExchangeActivity;
import net.miberen.catrepair.ui.activity.taskcenter.TaskCenterActivity;
import net.miberen.catrepair.ui.fragment.game.child.GameChildFragment;
import net.miberen.catrepair.ui.fragment.settings.child.AvatarFragment;
import net.miberen.catrepair.view.BottomBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The way from the program's start to this area's screens: the 我的 tab's task center, points
 * center, orders and badges, and the game tab's partner-shop deals.
 */
@RunWith(RobolectricTestRunner.class)
public class EntryTest {

    /**
     * Depth-first search over the fragment tree. A fragment matches only if its view exists, so an
     * instance that is not shown is skipped and its children are searched in its place. It returns
     * null when nothing matches, and the caller's getView then throws.
     */
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /**
     * Fails with the screen's simple name when the tap started nothing. It compares class names
     * because the started intent carries only the component.
     */
    private static void opens(View view, Class<?> screen) {
        shadowOf(AppFlow.app()).clearNextStartedActivities();
        AppFlow.tap(view);
        Intent next = shadowOf(AppFlow.app()).getNextStartedActivity();
        assertNotNull("nothing opened for " + screen.getSimpleName(), next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theMyTabAndTheGameTabLeadToThisAreasScreens() {
        MainActivity main = AppFlow.start();
        AppFlow.logIn("13926000031");
        // A popup may show after login; it is dismissed so it does not take the taps meant for the
        // tabs.
        AppFlow.run(1000);
        Dialog popup = AppFlow.latestDialog();
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        BottomBar bar = main.findViewById(R.id.bottomBar);
        // Tapping child 4 must bring up AvatarFragment, and tapping child 1 later
        // GameChildFragment. Each switch gets time to attach its view before the search, since
        // find skips fragments without a view.
        AppFlow.tap(bar.getChildAt(4));
        AppFlow.run(500);
        View mine = find(main.getSupportFragmentManager(), AvatarFragment.class).getView();
        opens(mine.findViewById(R.id.cl_taskCenter), TaskCenterActivity.class);
        opens(mine.findViewById(R.id.cl_pointStore), PrizeExchangeActivity.class);
        opens(mine.findViewById(R.id.layout_orders), MyOrderActivity.class);
        opens(mine.findViewById(R.id.tv_badge), BadgeActivity.class);

        AppFlow.tap(bar.getChildAt(1));
        AppFlow.run(500);
        View games = find(main.getSupportFragmentManager(), GameChildFragment.class).getView();
        opens(games.findViewById(R.id.tv_onSaleMore), GameOnSaleActivity.class);
    }
}
