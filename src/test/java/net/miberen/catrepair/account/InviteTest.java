/*
 * Tests invite codes on InviteNewUsersActvitiy against the test backend. open logs in fresh and
 * waits until the page shows the user's six-character code. redeem types a code, confirms and
 * expects a toast. One test has a second user redeem the first user's code, checks the store
 * records the inviter, refuses a second redemption, and sees the inviter's count rise to 1; the
 * other checks that empty, unknown and own codes are refused.
 */
package net.miberen.catrepair.account;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.R;
import net.miberen.catrepair.ServerStore;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.ui.activity.InviteNewUsersActvitiy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Invite codes (InviteNewUsersActvitiy, from settings and the 我的 tab): each user's own code, redeemed once and counted. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {

    private static String text(InviteNewUsersActvitiy page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** Logs in and opens the invite page once it shows the user's own code. */
    private static InviteNewUsersActvitiy open(String phone) {
        // Forgetting DataHelper first makes each login start from the stored user, as a new
        // process would, which matters when switching between users within one test.
        AccountFlow.forget();
        AccountFlow.logIn(phone);
        InviteNewUsersActvitiy page = AppFlow.open(InviteNewUsersActvitiy.class);
        // The page fills the code in after a backend reply, so the wait ends once six characters
        // are shown.
        AppFlow.until("the invite info", () -> text(page, R.id.tv_invit_code).length() == 6);
        return page;
    }

    private static void redeem(InviteNewUsersActvitiy page, String code, String toast) {
        AppFlow.type(page.findViewById(R.id.ed_inputCode), code);
        AppFlow.tap(page.findViewById(R.id.tv_code_sure));
        AppFlow.toast(toast);
    }

    @Test
    public void aFriendsCodeIsRedeemedOnceAndCounted() {
        InviteNewUsersActvitiy inviter = open("13822000701");
        String code = text(inviter, R.id.tv_invit_code);
        String inviterId = DataHelper.getInstance().getUserinfo().getUid();
        assertEquals("0", text(inviter, R.id.tv_invited_num));

        InviteNewUsersActvitiy friend = open("13822000702");
        redeem(friend, code, "邀请码填写成功");
        // A successful redemption empties the input field.
        assertEquals("", text(friend, R.id.ed_inputCode));
        // The store links the friend to the inviter by the inviter's user id.
        assertEquals(inviterId, ServerStore.first("users", "mobile", "13822000702").get("invitedBy").getAsString());
        // Redeeming again, even with the same valid code, is refused.
        redeem(friend, code, "您已填写过邀请码");

        // Reopening as the inviter, with a fresh DataHelper, shows the same code and the count
        // raised to 1.
        InviteNewUsersActvitiy again = open("13822000701");
        assertEquals(code, text(again, R.id.tv_invit_code));
        assertEquals("1", text(again, R.id.tv_invited_num));
    }

    @Test
    public void emptyUnknownAndOwnCodesAreRefused() {
        InviteNewUsersActvitiy page = open("13822000703");
        AppFlow.tap(page.findViewById(R.id.tv_code_sure));
        AppFlow.toast("请先输入邀请码");
        // A code taken to exist in no user's record, so the backend refuses it as unknown.
        redeem(page, "ZZ99ZZ", "邀请码不存在");
        redeem(page, text(page, R.id.tv_invit_code), "不能填写自己的邀请码");
    }
}
