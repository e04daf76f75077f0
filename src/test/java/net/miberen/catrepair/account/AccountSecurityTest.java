/*
 * Drives the account settings end to end against the test backend. askToDelete logs in, opens
 * account and security and goes to the deletion page. There it checks that sending is refused
 * before the agreement, confirms the warning dialog and requests a code from the phone-code
 * dialog. The tests then check that the right code destroys the account and a wrong one keeps it,
 * and that binding the partner shop writes its token to both DataHelper and the store and
 * unbinding removes it. Each test uses its own phone, so users cannot collide in the shared store.
 */
package net.miberen.catrepair.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.R;
import net.miberen.catrepair.ServerStore;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.ui.activity.AccountAndSecurityActivity;
import net.miberen.catrepair.ui.activity.UnsubscribeAccountActivity;
import net.miberen.catrepair.ui.activity.fhyx.FhyxAccountbindingActivity;
import net.miberen.catrepair.ui.dialog.CustomDialog;
import net.miberen.catrepair.ui.dialog.CustomDoubleButtomDialog;
import net.miberen.catrepair.view.PhoneCodeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Account and security, the partner-shop binding, and deleting the account with its SMS code. */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityTest {

    /**
     * A ClassCastException here means the id names a view that is not a TextView.
     */
    private static String text(Object view) {
        return ((TextView) view).getText().toString();
    }

    /** From account and security to the deletion page, through its checks, to the code dialog. */
    private static PhoneCodeDialog askToDelete(String phone) {
        AccountFlow.logIn(phone);
        AccountAndSecurityActivity security = AppFlow.open(AccountAndSecurityActivity.class);
        AppFlow.tap(security.findViewById(R.id.set_unsubscribe));
        UnsubscribeAccountActivity page = AppFlow.follow(UnsubscribeAccountActivity.class);
        AppFlow.tap(page.findViewById(R.id.tv_send));
        // The first send, made before accepting the agreement, must only toast; the second send
        // after tapping the agreement goes on to the confirm dialog.
        AppFlow.toast("请先阅读并同意游戏注销协议");
        AppFlow.tap(page.findViewById(R.id.tv_agreement));
        AppFlow.tap(page.findViewById(R.id.tv_send));
        Dialog confirm = AppFlow.dialog(CustomDialog.class);
        assertEquals("注销后，原账号将再也无法登陆", text(confirm.findViewById(R.id.message)));
        AppFlow.tap(confirm.findViewById(R.id.positiveButton));
        PhoneCodeDialog codeDialog = AppFlow.dialog(PhoneCodeDialog.class);
        // The dialog's own send button requests the code, which the tests read back under key "3".
        AppFlow.tap(codeDialog.findViewById(R.id.tv_send));
        AppFlow.toast("验证码已发送");
        return codeDialog;
    }

    @Test
    public void theAccountIsDeletedWithItsCode() {
        PhoneCodeDialog codeDialog = askToDelete("13822000401");
        // The uid is read before deletion, because the stored user info is cleared once the
        // account is gone.
        String uid = DataHelper.getInstance().getUserinfo().getUid();
        AppFlow.type(codeDialog.findViewById(R.id.ed_inputCode), AppFlow.smsCode("13822000401", "3"));
        AppFlow.tap(codeDialog.findViewById(R.id.tv_sure));
        // An emptied token means the client logged out after the deletion reply.
        AppFlow.until("the deletion", () -> DataHelper.getInstance().getUserinfo().getToken().isEmpty());
        assertNull(ServerStore.first("users", "mobile", "13822000401"));
        // The record stays in the store under its id but no longer turns up by phone, and it is
        // marked destroyed.
        assertTrue(ServerStore.first("users", "userId", uid).get("destroyed").getAsBoolean());
    }

    @Test
    public void aWrongCodeKeepsTheAccount() {
        PhoneCodeDialog codeDialog = askToDelete("13822000402");
        // Confirming with no code typed must toast without sending anything.
        AppFlow.tap(codeDialog.findViewById(R.id.tv_sure));
        AppFlow.toast("请输入验证码");
        String code = AppFlow.smsCode("13822000402", "3");
        // Builds a code that is surely wrong from the real one: 123456 becomes 123457, and 999999
        // wraps to 0, which %06d turns into "000000".
        AppFlow.type(codeDialog.findViewById(R.id.ed_inputCode), String.format("%06d", (Integer.parseInt(code) + 1) % 1000000));
        AppFlow.tap(codeDialog.findViewById(R.id.tv_sure));
        // A fixed wait, because a refused code leaves no state change to wait for.
        AppFlow.run(1500);
        assertFalse(DataHelper.getInstance().getUserinfo().getToken().isEmpty());
        assertNotNull(ServerStore.first("users", "mobile", "13822000402"));
    }

    @Test
    public void thePartnerShopAccountIsBoundAndUnbound() {
        AccountFlow.logIn("13822000403");
        AccountAndSecurityActivity security = AppFlow.open(AccountAndSecurityActivity.class);
        assertEquals("绑定凤凰商城", text(security.findViewById(R.id.tv_bindFhyx)));
        AppFlow.tap(security.findViewById(R.id.ll_bindFhyx));
        // The intent is kept so that its result can be handed back to the security page later.
        Intent bindIntent = shadowOf(AppFlow.app()).peekNextStartedActivity();
        FhyxAccountbindingActivity bind = AppFlow.follow(FhyxAccountbindingActivity.class);
        assertEquals("13822000403", text(bind.findViewById(R.id.tv_inputPhoneNum)));
        AppFlow.tap(bind.findViewById(R.id.tv_inputNum));
        AppFlow.toast("验证码已发送");
        AppFlow.type(bind.findViewById(R.id.ed_code), AppFlow.smsCode("13822000403", "shop"));
        AppFlow.tap(bind.findViewById(R.id.tv_login));
        AppFlow.until("the binding", bind::isFinishing);
        // 100 is the result code the bind page sets on success; the same code is delivered back
        // below.
        assertEquals(100, shadowOf(bind).getResultCode());
        String shopToken = DataHelper.getInstance().getUserinfo().getFhyxToken();
        assertEquals(ServerStore.first("users", "mobile", "13822000403").get("fhyxToken").getAsString(), shopToken);

        // Robolectric does not deliver activity results by itself, so the bind result is fed to
        // the security page, which then refreshes its label.
        shadowOf(security).receiveResult(bindIntent, 100, null);
        assertEquals("解绑凤凰商城", text(security.findViewById(R.id.tv_bindFhyx)));
        AppFlow.tap(security.findViewById(R.id.ll_bindFhyx));
        AppFlow.tap(AppFlow.dialog(CustomDoubleButtomDialog.class).findViewById(R.id.positiveButton));
        AppFlow.toast("解绑成功");
        assertEquals("绑定凤凰商城", text(security.findViewById(R.id.tv_bindFhyx)));
        // Unbinding removes the token key from the stored user entirely, rather than emptying it.
        assertFalse(ServerStore.first("users", "mobile", "13822000403").has("fhyxToken"));
    }
}
