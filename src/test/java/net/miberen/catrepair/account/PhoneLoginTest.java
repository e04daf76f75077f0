/*
 * Logs in through AppLoginActivity and its LoginCodeDialog, then checks what DataHelper and
 * ServerStore hold afterwards. The code-based tests wait for the code the server recorded for the
 * number or address, read it back through AppFlow.smsCode and type it into the dialog, which
 * submits it without a further tap. Refusals are checked by their toast, an empty token and a
 * login page still open; success by a token, a matching user record and a finishing page. The
 * overseas test switches the shared region record and restores it in a finally block.
 */
package net.miberen.catrepair.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.R;
import net.miberen.catrepair.ServerStore;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.ui.activity.AppLoginActivity;
import net.miberen.catrepair.ui.dialog.LoginCodeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Log in on AppLoginActivity with a phone or e-mail code, against the backend stand-in; one-click login
 * runs as far as the JVerification stand-in (not available here) and falls back; the WeChat and QQ buttons are not wired.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {

    @Test
    public void phoneAndSmsCodeLogIn() {
        AppFlow.start();
        // AppFlow.logIn returns the token; this number belongs to an existing user, so the stored
        // name is that user's name, not a generated one.
        String token = AppFlow.logIn("13800000001");
        assertFalse(token.isEmpty());
        assertEquals("13800000001", DataHelper.getInstance().getUserinfo().getPhone());
        assertEquals("橘猫修理工", DataHelper.getInstance().getUserinfo().getUsername());
    }

    @Test
    public void aPasswordGivenWithTheUserIsNotStoredInThePreferences() {
        AppFlow.start();
        // The second argument is the password and the fourth the uid, as the two preference reads
        // show: the uid reaches SAVE_USER while user_password stays at its default empty string.
        DataHelper.getInstance().getUserinfo().SetUserInfo("cat", "s3cret-pass", "橘猫", "7", "", "", "13800000001", 0, "tok");
        assertEquals("", AppFlow.app().getSharedPreferences("SAVE_USER", 0).getString("user_password", ""));
        assertEquals("7", AppFlow.app().getSharedPreferences("SAVE_USER", 0).getString("user_uid", ""));
    }

    @Test
    public void aNewPhoneMakesANewUser() {
        AccountFlow.logIn("13822000101");
        // The server keys the new user by mobile; the uid the app stores must be that record's
        // userId.
        JsonObject user = ServerStore.first("users", "mobile", "13822000101");
        assertNotNull(user);
        assertEquals(user.get("userId").getAsString(), DataHelper.getInstance().getUserinfo().getUid());
        // A new user's name is 玩家 followed by the last four digits of the phone: 13822000101 gives
        // 玩家0101.
        assertEquals("玩家0101", DataHelper.getInstance().getUserinfo().getUsername());
    }

    @Test
    public void aWrongCodeIsRefused() {
        AppFlow.start();
        AppLoginActivity login = AppFlow.open(AppLoginActivity.class);
        AppFlow.run(300);
        AppFlow.type(login.findViewById(R.id.ed_inputPhoneNum), "13822000102");
        // Tapping login before agreeing to the terms only raises the agreement toast; no code
        // dialog opens.
        AppFlow.tap(login.findViewById(R.id.tv_login));
        AppFlow.toast("请先阅读 并同意猫修条款内容");

        AppFlow.tap(login.findViewById(R.id.rl_agree));
        AppFlow.tap(login.findViewById(R.id.tv_login));
        EditText codeField = AppFlow.dialog(LoginCodeDialog.class).findViewById(R.id.aciv_verificode_phone);
        // Waits until the server has recorded a code of type "1" for this number before reading
        // it.
        AppFlow.until("the SMS code", () -> AppFlow.smsCode("13822000102", "1") != null);
        String code = AppFlow.smsCode("13822000102", "1");
        // Adds one and wraps modulo 1,000,000, then pads to six digits, so the result always
        // differs from the real code: 123456 gives 123457, 999999 gives 000000.
        String wrong = String.format("%06d", (Integer.parseInt(code) + 1) % 1000000);
        AppFlow.type(codeField, wrong);
        // Typing the full code submits it; a wrong code leaves the token empty and the login page
        // open.
        AppFlow.toast("登录出错了");
        assertTrue(DataHelper.getInstance().getUserinfo().getToken().isEmpty());
        assertFalse(login.isFinishing());
    }

    @Test
    public void oneClickLoginIsNotAvailableSoThePhoneFormShows() {
        AppFlow.start();
        AppLoginActivity login = AppFlow.open(AppLoginActivity.class);
        AppFlow.run(300);
        // In the default region both the white cover and the e-mail entry stay hidden.
        assertEquals(View.GONE, login.findViewById(R.id.view_bgWhite).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.tv_emailLogin).getVisibility());
        // One-click login fails here, so the page stays open with a network toast and the phone
        // form remains usable.
        AppFlow.tap(login.findViewById(R.id.tv_oauth));
        AppFlow.toast("请检查网络");
        assertFalse(login.isFinishing());
    }

    @Test
    public void anEmailCodeLogsInFromAbroad() {
        // Marks the region as overseas so the page offers e-mail login; the finally block sets it
        // back to false.
        ServerStore.set("region", "overseas", "true");
        try {
            AppFlow.start();
            AppLoginActivity login = AppFlow.open(AppLoginActivity.class);
            View emailEntry = login.findViewById(R.id.tv_emailLogin);
            // The e-mail entry appears only after the region has been read, so the test waits for
            // it rather than tapping at once.
            AppFlow.until("the e-mail entry", () -> emailEntry.getVisibility() == View.VISIBLE);
            AppFlow.tap(emailEntry);
            AppFlow.type(login.findViewById(R.id.ed_inputPhoneNum), "cat22@mail.example");
            AppFlow.tap(login.findViewById(R.id.rl_agree));
            AppFlow.tap(login.findViewById(R.id.tv_login));
            EditText codeField = AppFlow.dialog(LoginCodeDialog.class).findViewById(R.id.aciv_verificode_phone);
            AppFlow.until("the e-mailed code", () -> AppFlow.smsCode("cat22@mail.example", "1") != null);
            AppFlow.type(codeField, AppFlow.smsCode("cat22@mail.example", "1"));
            AppFlow.until("the login reply", () -> !DataHelper.getInstance().getUserinfo().getToken().isEmpty());
            JsonObject user = ServerStore.first("users", "email", "cat22@mail.example");
            assertNotNull(user);
            assertEquals(user.get("userId").getAsString(), DataHelper.getInstance().getUserinfo().getUid());
            // A successful login finishes the login page.
            assertTrue(login.isFinishing());
        } finally {
            ServerStore.set("region", "overseas", "false");
        }
    }

    @Test
    public void theWeChatAndQqButtonsOnlyCheckTheAgreement() {
        AppFlow.start();
        AppLoginActivity login = AppFlow.open(AppLoginActivity.class);
        AppFlow.run(300);
        // Without agreement the button only raises the agreement toast; after agreeing, the other
        // button starts no activity and the page stays.
        AppFlow.tap(login.findViewById(R.id.cl_loginBywechat));
        AppFlow.toast("请先阅读 并同意猫修条款内容");
        AppFlow.tap(login.findViewById(R.id.rl_agree));
        AppFlow.tap(login.findViewById(R.id.cl_loginByqq));
        AppFlow.run(300);
        assertNull(shadowOf(AppFlow.app()).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }
}
