/*
 * Walks PersonalInfoDownloadActivity through its e-mail checks, the CustomDialog confirmation and
 * the PhoneCodeDialog code entry, then checks the result both on screen and in ServerStore. The
 * success path ends with the send button reading 已申请 and no longer clickable, and a dataExports
 * record for the user that holds the e-mail. The wrong-code path ends with a refusal toast and the
 * button still clickable.
 */
package net.miberen.catrepair.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.google.gson.JsonObject;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.R;
import net.miberen.catrepair.ServerStore;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.ui.activity.PersonalInfoDownloadActivity;
import net.miberen.catrepair.ui.dialog.CustomDialog;
import net.miberen.catrepair.view.PhoneCodeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Ask for a personal-data export (PersonalInfoDownloadActivity), checked by the SMS code sent to the user's phone. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoDownloadTest {

    @Test
    public void theExportIsRequestedWithTheCode() {
        AccountFlow.logIn("13822000501");
        PersonalInfoDownloadActivity page = AppFlow.open(PersonalInfoDownloadActivity.class);
        TextView send = page.findViewById(R.id.tv_send);
        // An empty e-mail is refused first, then one without an @, each with its own toast, before
        // any dialog opens.
        AppFlow.tap(send);
        AppFlow.toast("请输入邮箱地址");
        AppFlow.type(page.findViewById(R.id.ed_email), "cat22.mail.example");
        AppFlow.tap(send);
        AppFlow.toast("请输入正确的邮箱格式");

        AppFlow.type(page.findViewById(R.id.ed_email), "cat22@mail.example");
        AppFlow.tap(send);
        Dialog confirm = AppFlow.dialog(CustomDialog.class);
        // The confirmation message must name the address the export goes to.
        assertTrue(((TextView) confirm.findViewById(R.id.message)).getText().toString().contains("cat22@mail.example"));
        AppFlow.tap(confirm.findViewById(R.id.positiveButton));
        PhoneCodeDialog codeDialog = AppFlow.dialog(PhoneCodeDialog.class);
        AppFlow.tap(codeDialog.findViewById(R.id.tv_send));
        AppFlow.toast("验证码已发送");
        // The right code is read back with AppFlow.smsCode for this phone.
        AppFlow.type(codeDialog.findViewById(R.id.ed_inputCode), AppFlow.smsCode("13822000501", "4"));
        AppFlow.tap(codeDialog.findViewById(R.id.tv_sure));
        AppFlow.toast("申请已提交，下载链接将发送至cat22@mail.example");
        assertEquals("已申请", send.getText().toString());
        assertFalse(send.isClickable());
        // Looked up by the logged-in uid, so only this user's export counts.
        JsonObject export = ServerStore.first("dataExports", "uid", DataHelper.getInstance().getUserinfo().getUid());
        assertNotNull(export);
        assertEquals("cat22@mail.example", export.get("email").getAsString());
    }

    @Test
    public void aWrongCodeIsRefused() {
        AccountFlow.logIn("13822000502");
        PersonalInfoDownloadActivity page = AppFlow.open(PersonalInfoDownloadActivity.class);
        AppFlow.type(page.findViewById(R.id.ed_email), "cat22b@mail.example");
        AppFlow.tap(page.findViewById(R.id.tv_send));
        AppFlow.tap(AppFlow.dialog(CustomDialog.class).findViewById(R.id.positiveButton));
        PhoneCodeDialog codeDialog = AppFlow.dialog(PhoneCodeDialog.class);
        AppFlow.tap(codeDialog.findViewById(R.id.tv_send));
        AppFlow.toast("验证码已发送");
        String code = AppFlow.smsCode("13822000502", "4");
        // Adds one to the real code and keeps six digits, wrapping 999999 to 000000, so the typed
        // code always differs: 123456 becomes 123457 and 000009 becomes 000010.
        AppFlow.type(codeDialog.findViewById(R.id.ed_inputCode), String.format("%06d", (Integer.parseInt(code) + 1) % 1000000));
        AppFlow.tap(codeDialog.findViewById(R.id.tv_sure));
        AppFlow.toast("验证码错误");
        // The button stays clickable, so a refused code leaves the request open to retry.
        assertTrue(((TextView) page.findViewById(R.id.tv_send)).isClickable());
    }
}
