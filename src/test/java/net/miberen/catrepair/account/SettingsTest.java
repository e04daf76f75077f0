/*
 * Drives the settings screen in three cases: a logged-in user reaches it through the main screen's
 * bottom bar and logs out through the confirm dialog, every row of a logged-in screen starts its
 * own activity, and a signed-out screen hides the log-out and download rows and sends the account
 * row to login. Each test sets its own login state first through AccountFlow or AppFlow.start, and
 * each logged-in test uses its own phone number.
 */
package net.miberen.catrepair.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.MainActivity;
import net.miberen.catrepair.R;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.ui.activity.AboutUsActivity;
import net.miberen.catrepair.ui.activity.AccountAndSecurityActivity;
import net.miberen.catrepair.ui.activity.AppLoginActivity;
import net.miberen.catrepair.ui.activity.AppSettingsActivity;
import net.miberen.catrepair.ui.activity.FeedbackActivity;
import net.miberen.catrepair.ui.activity.GeneralActivity;
import net.miberen.catrepair.ui.activity.InviteNewUsersActvitiy;
import net.miberen.catrepair.ui.activity.NewHtmlWebActivity;
import net.miberen.catrepair.ui.activity.NotificationSettingsActivity;
import net.miberen.catrepair.ui.activity.PersonalInfoDownloadActivity;
import net.miberen.catrepair.ui.activity.PersonalSettingActivity;
import net.miberen.catrepair.ui.activity.PrivateMessageSettingsActivity;
import net.miberen.catrepair.ui.dialog.CustomDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The settings menu (AppSettingsActivity, from the 我的 tab's gear) and log-out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void fromTheMyTabToSettingsThenLogOut() {
        // logIn returns the main screen already shown, so its bottomBar can be read at once.
        MainActivity main = AccountFlow.logIn("13822000201");
        ViewGroup bar = main.findViewById(R.id.bottomBar);
        // Index 4 is the fifth child of bottomBar; the 500 ms run lets the work posted by the tab
        // switch happen before image_setting is looked up and tapped.
        AppFlow.tap(bar.getChildAt(4));
        AppFlow.run(500);
        AppFlow.tap(main.findViewById(R.id.image_setting));
        AppSettingsActivity settings = AppFlow.follow(AppSettingsActivity.class);
        // The download row shows only for a logged-in user; the signed-out test below checks the
        // GONE case.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.set_personinfoDownload).getVisibility());

        AppFlow.tap(settings.findViewById(R.id.esc_login));
        // The dialog's message is checked before confirming, so the test fails if some other
        // CustomDialog opened.
        Dialog dialog = AppFlow.dialog(CustomDialog.class);
        assertEquals("确定退出当前账号吗？", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        AppFlow.tap(dialog.findViewById(R.id.positiveButton));
        // Confirming empties the current user's token and finishes the settings screen with
        // RESULT_OK.
        assertTrue(DataHelper.getInstance().getUserinfo().getToken().isEmpty());
        assertTrue(settings.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        // the stored user is cleared too: a new start reads no token
        AccountFlow.forget();
        assertTrue(DataHelper.getInstance(AppFlow.app()).getUserinfo().getToken().isEmpty());
    }

    @Test
    public void eachRowOpensItsScreen() {
        AccountFlow.logIn("13822000202");
        // The screen is opened directly here, not through the main tab, because only the rows'
        // targets are checked.
        AppSettingsActivity settings = AppFlow.open(AppSettingsActivity.class);
        // Each pair is a row id and the activity its tap must start; four rows share
        // NewHtmlWebActivity, so only the class is compared, not which page it loads.
        Object[][] rows = {
                {R.id.line_userinfo, PersonalSettingActivity.class},
                {R.id.set_notify, NotificationSettingsActivity.class},
                {R.id.set_normal, GeneralActivity.class},
                {R.id.set_priinfo, PrivateMessageSettingsActivity.class},
                {R.id.set_suggest, FeedbackActivity.class},
                {R.id.set_visit, InviteNewUsersActvitiy.class},
                {R.id.set_account, AccountAndSecurityActivity.class},
                {R.id.set_about, AboutUsActivity.class},
                {R.id.set_personinfoDownload, PersonalInfoDownloadActivity.class},
                {R.id.set_threadSDK, NewHtmlWebActivity.class},
                {R.id.set_personinfo, NewHtmlWebActivity.class},
                {R.id.set_userprotcol, NewHtmlWebActivity.class},
                {R.id.set_priuser, NewHtmlWebActivity.class},
        };
        for (Object[] row : rows) {
            AppFlow.tap(settings.findViewById((Integer) row[0]));
            // getNextStartedActivity removes the oldest recorded start, so each tap is checked
            // against its own intent; a row that starts nothing gives null and fails on
            // getComponent.
            Intent next = shadowOf(AppFlow.app()).getNextStartedActivity();
            assertEquals(((Class<?>) row[1]).getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void signedOutTheAccountRowsLeadToLogin() {
        // start() with no logIn leaves no user logged in.
        AppFlow.start();
        AppSettingsActivity settings = AppFlow.open(AppSettingsActivity.class);
        assertEquals(View.GONE, settings.findViewById(R.id.esc_login).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.set_personinfoDownload).getVisibility());
        // The account row checks login first, so follow() is given AppLoginActivity rather than
        // AccountAndSecurityActivity.
        AppFlow.tap(settings.findViewById(R.id.set_account));
        AppFlow.follow(AppLoginActivity.class);
    }
}
