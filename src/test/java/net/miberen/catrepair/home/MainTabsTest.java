/*
 * Robolectric tests of MainActivity's bottom bar and start-up behaviour. TABS pairs each of the
 * five bar positions with its root fragment and the screen that root holds, and assertShown uses
 * it to check that only the chosen root is visible and that its screen has a view. The other tests
 * cover the tab chosen at first and later launches, the login prompts, the back key, the noticing
 * of a network change, and the receivers left registered after a recreate. HomeFeedsTest also
 * calls assertShown.
 */
package net.miberen.catrepair.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.Map;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.MainActivity;
import net.miberen.catrepair.R;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.ui.activity.AppLoginActivity;
import net.miberen.catrepair.ui.activity.aichat.AIGLRoleListActivity;
import net.miberen.catrepair.ui.fragment.catrepair.CatRepairFragment;
import net.miberen.catrepair.ui.fragment.catrepair.CatRepairPagerFragment;
import net.miberen.catrepair.ui.fragment.game.GameMainFragment;
import net.miberen.catrepair.ui.fragment.game.child.GameChildFragment;
import net.miberen.catrepair.ui.fragment.home.HomeMainFragment;
import net.miberen.catrepair.ui.fragment.home.child.ViewPagerHomeFragment;
import net.miberen.catrepair.ui.fragment.settings.MyMainFragment;
import net.miberen.catrepair.ui.fragment.settings.child.AvatarFragment;
import net.miberen.catrepair.ui.fragment.square.SquareMainFragment;
import net.miberen.catrepair.ui.fragment.square.child.MessageCenterFragment;
import net.miberen.catrepair.view.BottomBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/** The start, the five tabs of the bottom bar, the AI button and the back key. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    /** Each tab's root fragment and the screen it puts in itself, in the order of the bottom bar. */
    private static final Class<?>[][] TABS = {
            {HomeMainFragment.class, ViewPagerHomeFragment.class},
            {GameMainFragment.class, GameChildFragment.class},
            {SquareMainFragment.class, MessageCenterFragment.class},
            {CatRepairFragment.class, CatRepairPagerFragment.class},
            {MyMainFragment.class, AvatarFragment.class},
    };

    @Test
    public void firstLaunchOpensMessagesTabAndLaterLaunchesHome() {
        // A first start lands on tab 2 and any later one on tab 0, so the first-launch state must
        // persist across AppFlow.start.
        assertShown(AppFlow.start(), 2);
        assertShown(AppFlow.start(), 0);
    }

    @Test
    public void eachTabShowsItsOwnRootScreenAlone() {
        MainActivity main = AppFlow.start();
        BottomBar bar = main.findViewById(R.id.bottomBar);
        // Visits the tabs out of order and ends back on 0, so each switch must hide whichever root
        // showed before.
        for (int tab : new int[]{0, 2, 3, 1, 4, 0}) {
            AppFlow.tap(bar.getChildAt(tab));
            // Lets the fragment transaction of the tap finish before visibility is checked.
            AppFlow.run(300);
            assertShown(main, tab);
        }
    }

    @Test
    public void messagesTabTappedAgainAsksLoggedOutUserToLogIn() {
        MainActivity main = AppFlow.start();
        // The first start already shows the message tab, so this tap is the second one, and it
        // opens login for a guest.
        HomeFlow.started(() -> AppFlow.tap(((BottomBar) main.findViewById(R.id.bottomBar)).getChildAt(2)), AppLoginActivity.class);
    }

    @Test
    public void aiButtonOpensLoginThenTheAssistantOnceLoggedIn() {
        MainActivity main = AppFlow.start();
        HomeFlow.started(() -> AppFlow.tap(main.findViewById(R.id.rl_sendMsg)), AppLoginActivity.class);
        AppFlow.logIn("13900002101");
        // After logIn the same button opens the assistant's role list instead of login.
        HomeFlow.started(() -> AppFlow.tap(main.findViewById(R.id.rl_sendMsg)), AIGLRoleListActivity.class);
    }

    @Test
    public void backKeyAsksForASecondPress() {
        MainActivity main = AppFlow.start();
        // A true return means the key was consumed; the first press only shows the toast, and the
        // activity keeps running.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AppFlow.run(100);
        assertEquals("再按一次退出程序", AppFlow.toast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void aSwitchFromWifiToMobileDataIsNoticed() {
        AppFlow.start();
        // The start reports network type 1 before the switch.
        assertEquals(1, DataHelper.getInstance().GetNetWorkType());
        ConnectivityManager cm = (ConnectivityManager) AppFlow.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        // The connectivity broadcast is what makes the app read the new network; the type then
        // reads 2.
        AppFlow.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppFlow.run(100);
        assertEquals(2, DataHelper.getInstance().GetNetWorkType());
    }

    @Test
    public void aMainScreenClosedOnRotationLeavesNoReceiverBehind() {
        MainActivity main = AppFlow.start();
        // LocalBroadcastManager's private receiver map is read by reflection so that its size can
        // be compared after the recreate.
        Map<?, ?> local = ReflectionHelpers.getField(LocalBroadcastManager.getInstance(AppFlow.app()), "mReceivers");
        int localBefore = local.size();
        int networkBefore = networkReceivers();
        main.recreate();
        AppFlow.run(300);
        assertTrue(main.isDestroyed());
        // Equal counts before and after mean the destroyed instance released what it registered
        // and the new one registered the same number.
        assertEquals(networkBefore, networkReceivers());
        assertEquals(localBefore, local.size());
    }

    private static int networkReceivers() {
        int count = 0;
        for (ShadowApplication.Wrapper receiver : shadowOf(AppFlow.app()).getRegisteredReceivers()) {
            // Counts only the registrations whose filter includes the connectivity action.
            count += receiver.intentFilter.hasAction(ConnectivityManager.CONNECTIVITY_ACTION) ? 1 : 0;
        }
        return count;
    }

    /** The tab's root fragment shows, with its own screen in it, and the other four are hidden. */
    static void assertShown(MainActivity main, int tab) {
        for (int i = 0; i < TABS.length; i++) {
            Fragment root = null;
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // If several fragments have the same class, the last one listed is taken.
                if (f.getClass() == TABS[i][0]) {
                    root = f;
                }
            }
            assertNotNull(TABS[i][0].getSimpleName() + " is not there", root);
            // The root must be visible exactly when it is the chosen tab.
            assertEquals(TABS[i][0].getSimpleName() + " shown", i == tab, !root.isHidden());
            if (i == tab) {
                boolean hasScreen = false;
                for (Fragment child : root.getChildFragmentManager().getFragments()) {
                    // The screen counts only once it has a view, not merely once it has been
                    // added.
                    hasScreen |= child.getClass() == TABS[i][1] && child.getView() != null;
                }
                assertTrue(TABS[i][1].getSimpleName() + " is not in " + TABS[i][0].getSimpleName(), hasScreen);
            }
        }
    }
}
