/*
 * Robolectric tests of the program's start. They go either through the private start helpers,
 * which open LoadActivity, answer the privacy popup and follow on to MainActivity, or through
 * AppFlow.start. They check the stored privacy answer, the dropping of an unknown token, the
 * unread dot on the mine tab, the update dialog, the two sign-in dialogs, and link and push
 * intents that open a screen or a tab. openDialog returns the latest dialog only when it is of the
 * asked type and showing, so the waits can poll it.
 */
package net.miberen.catrepair.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Browser;
import android.view.View;
import android.widget.PopupWindow;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.Device;
import net.miberen.catrepair.MainActivity;
import net.miberen.catrepair.R;
import net.miberen.catrepair.ServerStore;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.ui.activity.AppLoginActivity;
import net.miberen.catrepair.ui.activity.LoadActivity;
import net.miberen.catrepair.ui.activity.TopicInnerActivity;
import net.miberen.catrepair.ui.dialog.CustomUpdateDialog;
import net.miberen.catrepair.ui.dialog.signdialog.SignNewUserDialog;
import net.miberen.catrepair.ui.dialog.signdialog.SignOldUserDialog;
import net.miberen.catrepair.ui.activity.prizeexchange.PrizeExchangeActivity;
import net.miberen.catrepair.view.BottomBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The privacy terms, what MainActivity asks the backend at start, the sign-in popups and the push links. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    @Test
    public void decliningThePrivacyTermsStillStartsAndAsksAgainNextTime() {
        // Declining still reaches MainActivity, and the stored answer stays false.
        assertNotNull(start(new Intent(), R.id.disagree));
        assertFalse(DataHelper.getInstance().getProtocol());
        // Because the answer was false, the popup appears again on the next start, and agreeing
        // stores true.
        start(new Intent(), R.id.agree);
        assertTrue("asked again", DataHelper.getInstance().getProtocol());
    }

    @Test
    public void aTokenTheServerNoLongerKnowsIsDropped() {
        AppFlow.start();
        // The token is overwritten with one the server has no record of; the next start's check
        // must empty it.
        DataHelper.getInstance().getUserinfo().setToken("0123456789abcdef0123456789abcdef");
        AppFlow.start();
        AppFlow.until("the token check", () -> DataHelper.getInstance().getUserinfo().getToken().isEmpty());
    }

    @Test
    public void unreadMessagesPutARedDotOnTheMineTab() {
        AppFlow.start();
        AppFlow.logIn("13900002111");
        MainActivity main = AppFlow.start();
        // The dot sits on the bar's fifth child, the mine tab.
        View dot = ((BottomBar) main.findViewById(R.id.bottomBar)).getChildAt(4).findViewById(R.id.iv_imgCircle);
        AppFlow.run(1000);
        assertEquals("nothing unread yet", View.GONE, dot.getVisibility());

        // Adds an unread letter to this user, with addtime in seconds.
        ServerStore.add("letters", "{\"id\": \"21101\", \"fromUid\": 2, \"toUid\": " + ServerStore.userId("13900002111")
                + ", \"content\": \"你好\", \"addtime\": \"" + System.currentTimeMillis() / 1000 + "\", \"read\": false}");
        // A new start is needed for the unread count to be read again.
        main = AppFlow.start();
        View dotNow = ((BottomBar) main.findViewById(R.id.bottomBar)).getChildAt(4).findViewById(R.id.iv_imgCircle);
        AppFlow.until("the red dot", () -> dotNow.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aNewerStoredReleaseOffersTheUpdate() {
        AppFlow.start();
        AppFlow.run(1500);
        assertEquals("the app's own version: no update", null, openDialog(CustomUpdateDialog.class));

        String version = ServerStore.object("release").get("version").getAsString();
        try {
            // The version is parsed as an integer and raised by one, so "12" becomes "13". The
            // finally block restores it so that later starts see no update.
            ServerStore.set("release", "version", "\"" + (Integer.parseInt(version) + 1) + "\"");
            AppFlow.start();
            AppFlow.until("the update dialog", () -> openDialog(CustomUpdateDialog.class) != null);
        } finally {
            ServerStore.set("release", "version", "\"" + version + "\"");
        }
    }

    @Test
    public void firstOpenLoggedOutInvitesToLogIn() {
        AppFlow.start();
        AppFlow.run(500);
        // A guest's first start shows SignOldUserDialog, and its sign button opens login.
        Dialog dialog = openDialog(SignOldUserDialog.class);
        assertNotNull("the first-open dialog", dialog);
        HomeFlow.started(() -> AppFlow.tap(dialog.findViewById(R.id.tv_sign)), AppLoginActivity.class);
    }

    @Test
    public void newUserGetsTheSevenDaySignInOldUserTheExchangeOffer() {
        AppFlow.start();
        AppFlow.logIn("13900002112");
        AppFlow.start();
        AppFlow.until("the new user's sign-in dialog", () -> openDialog(SignNewUserDialog.class) != null);

        // the same phone again: an old user now, offered the points exchange (qdptype 5)
        AppFlow.logIn("13900002112");
        AppFlow.start();
        AppFlow.until("the old user's dialog", () -> openDialog(SignOldUserDialog.class) != null);
        Dialog old = openDialog(SignOldUserDialog.class);
        // That dialog's sign button opens the prize exchange screen.
        HomeFlow.started(() -> AppFlow.tap(old.findViewById(R.id.tv_sign)), PrizeExchangeActivity.class);
    }

    @Test
    public void linksOpenTheirScreenOrTab() {
        Intent topic = HomeFlow.started(() -> {
            // A link with channel "topic" opens the topic screen, and its id is passed on as
            // "arg_id".
            start(new Intent(Intent.ACTION_VIEW, Uri.parse("catrepair://open?channel=topic&id=11")));
            AppFlow.run(700);
        }, TopicInnerActivity.class);
        assertEquals("11", topic.getStringExtra("arg_id"));

        Intent push = new Intent();
        // A push intent carrying turngroup 3 switches to tab 3.
        push.putExtra("turngroup", 3);
        MainActivity main = start(push);
        AppFlow.run(700);
        MainTabsTest.assertShown(main, 3);
    }

    @Test
    public void aLinkFromABrowserOpensItsScreenThoughTheBrowserAddsExtras() {
        AppFlow.start();
        // An explicit intent to MainActivity with an extra that a browser adds; the link must
        // still be routed by its data.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("catrepair://open?channel=topic&id=12"), AppFlow.app(), MainActivity.class);
        link.putExtra(Browser.EXTRA_APPLICATION_ID, "com.android.chrome");
        Intent topic = HomeFlow.started(() -> {
            AppFlow.open(MainActivity.class, link);
            AppFlow.run(700);
        }, TopicInnerActivity.class);
        assertEquals("12", topic.getStringExtra("arg_id"));
    }

    /** The program's start from LoadActivity with this intent, the privacy terms agreed, on to MainActivity. */
    private static MainActivity start(Intent intent) {
        return start(intent, R.id.agree);
    }

    /** The program's start from LoadActivity with this intent, answering the privacy popup with this button. */
    private static MainActivity start(Intent intent, int answer) {
        // Device.setUp runs before each start, ahead of opening LoadActivity.
        Device.setUp(AppFlow.app());
        // setClass keeps the intent's action, data and extras, so links and push extras reach
        // LoadActivity.
        intent.setClass(AppFlow.app(), LoadActivity.class);
        AppFlow.open(LoadActivity.class, intent);
        AppFlow.run(200);
        PopupWindow popup = shadowOf(AppFlow.app()).getLatestPopupWindow();
        // The popup may be missing or not showing, for instance when the terms were already
        // agreed, and then nothing is clicked.
        if (popup != null && popup.isShowing()) {
            popup.getContentView().findViewById(answer).performClick();
        }
        // Leaves LoadActivity time to move on before AppFlow.follow takes the MainActivity it
        // started.
        AppFlow.run(1500);
        return AppFlow.follow(MainActivity.class);
    }

    /** The latest dialog if it is of this type and showing, else null. */
    private static Dialog openDialog(Class<? extends Dialog> type) {
        Dialog d = AppFlow.latestDialog();
        // Returns null both for a dialog of another type and for one that is closed.
        return type.isInstance(d) && d.isShowing() ? d : null;
    }
}
