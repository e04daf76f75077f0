/*
 * Edits PersonalSettingActivity's fields through their popups and dialogs, then checks what the
 * save writes to ServerStore and what DataHelper reads back. Each test goes through
 * openWithMyInfo, which logs in a fresh phone and waits until the name field shows the default
 * name, so edits start from loaded data. The avatar test grants storage permission and writes a
 * small PNG to the cache directory. It then hands that file back as the image picker's result.
 */
package net.miberen.catrepair.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.donkingliang.imageselector.ImageSelectorActivity;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.R;
import net.miberen.catrepair.ServerStore;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.ui.activity.PersonalSettingActivity;
import net.miberen.catrepair.ui.dialog.commentdialog.SaltedFishBottomSheetDialog;
import net.miberen.catrepair.ui.dialog.wheelview.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Edit the profile on PersonalSettingActivity (name, sex, birthday, intro, avatar), against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private static PersonalSettingActivity openWithMyInfo(String phone) {
        AccountFlow.logIn(phone);
        PersonalSettingActivity page = AppFlow.open(PersonalSettingActivity.class);
        EditText name = page.findViewById(R.id.et_name);
        // New users are named 玩家 plus the phone from index 7 on, the last four digits of an
        // 11-digit number: 13822000301 gives 玩家0301.
        String expected = "玩家" + phone.substring(7);
        AppFlow.until("my info", () -> expected.equals(name.getText().toString()));
        return page;
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void nameSexBirthdayAndIntroAreSaved() {
        PersonalSettingActivity page = openWithMyInfo("13822000301");
        AppFlow.type(page.findViewById(R.id.et_name), "修猫小能手");

        AppFlow.tap(page.findViewById(R.id.cl_gender));
        // The sex picker is a PopupWindow, so it comes from Robolectric's latest popup rather than
        // a dialog.
        PopupWindow sex = shadowOf(AppFlow.app()).getLatestPopupWindow();
        AppFlow.tap(sex.getContentView().findViewById(R.id.tv_pick_woman));
        assertEquals("女", text(page, R.id.tv_sex));

        AppFlow.tap(page.findViewById(R.id.cl_birthday));
        ViewGroup picker = (ViewGroup) shadowOf(AppFlow.app()).getLatestPopupWindow().getContentView();
        // The year wheel is the first child of the picker's second child; the picker's first child
        // is the button row, whose second button confirms.
        WheelView year = (WheelView) ((ViewGroup) picker.getChildAt(1)).getChildAt(0);
        // The wheel counts back from the current year, so index current year minus 1999 lands on
        // 1999; month and day stay on their first entries, which gives 1999-01-01.
        year.setCurrentItem(Calendar.getInstance().get(Calendar.YEAR) - 1999);
        AppFlow.tap(((ViewGroup) picker.getChildAt(0)).getChildAt(1));
        assertEquals("1999-01-01", text(page, R.id.tv_birthday));

        AppFlow.tap(page.findViewById(R.id.cl_introduction));
        Dialog intro = AppFlow.dialog(SaltedFishBottomSheetDialog.class);
        AppFlow.type(intro.findViewById(R.id.emojiEt), "只修橘猫");
        AppFlow.tap(intro.findViewById(R.id.edit_send));
        // The intro reaches et_intro only after edit_send.
        assertEquals("只修橘猫", text(page, R.id.et_intro));

        AppFlow.tap(page.findViewById(R.id.tv_change));
        // The edits are sent only by the tv_change save; the record for this phone must then hold
        // all four fields.
        AppFlow.toast("保存成功");
        JsonObject user = ServerStore.first("users", "mobile", "13822000301");
        assertEquals("修猫小能手", user.get("userName").getAsString());
        assertEquals("女", user.get("sex").getAsString());
        assertEquals("1999-01-01", user.get("birthday").getAsString());
        assertEquals("只修橘猫", user.get("intro").getAsString());
        // the page reads the saved info back
        AppFlow.until("the reload", () -> "修猫小能手".equals(DataHelper.getInstance().getUserinfo().getUsername()));
        // The sex 女 reads back as 0 in the user info.
        assertEquals(0, DataHelper.getInstance().getUserinfo().getSex());
    }

    @Test
    public void aLongIntroIsRefusedAndATakenNameIsNotSaved() {
        PersonalSettingActivity page = openWithMyInfo("13822000302");
        AppFlow.tap(page.findViewById(R.id.cl_introduction));
        Dialog intro = AppFlow.dialog(SaltedFishBottomSheetDialog.class);
        // 21 characters, one over the limit of 20 the toast names, so the intro is refused and
        // et_intro stays empty.
        AppFlow.type(intro.findViewById(R.id.emojiEt), "一二三四五六七八九十一二三四五六七八九十一");
        AppFlow.tap(intro.findViewById(R.id.edit_send));
        AppFlow.toast("字数超过了20哦");
        assertEquals("", text(page, R.id.et_intro));

        // 橘猫修理工 is already user 1's name, so the save is refused and the stored name stays 玩家0302.
        AppFlow.type(page.findViewById(R.id.et_name), "橘猫修理工");
        AppFlow.tap(page.findViewById(R.id.tv_change));
        AppFlow.toast("该昵称已被使用");
        assertEquals("玩家0302", ServerStore.first("users", "mobile", "13822000302").get("userName").getAsString());
    }

    @Test
    public void aPickedPictureBecomesTheAvatar() throws IOException {
        // Granted up front, so the frame_img tap goes straight to the image picker.
        shadowOf(AppFlow.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PersonalSettingActivity page = openWithMyInfo("13822000303");
        AppFlow.tap(page.findViewById(R.id.frame_img));
        Intent picker = shadowOf(AppFlow.app()).getNextStartedActivity();
        assertEquals(ImageSelectorActivity.class.getName(), picker.getComponent().getClassName());

        File picture = new File(AppFlow.app().getCacheDir(), "cat.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A blank 64 by 64 bitmap saved as PNG gives the picker a real image file to return.
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(picture.getPath());
        // Hands the file back under select_result as the picker's OK result, as if the user had
        // chosen it.
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", chosen));
        AppFlow.toast("头像已更新");
        String avatar = ServerStore.first("users", "mobile", "13822000303").get("avatar").getAsString();
        // The stored avatar must be a URL under the image host's avatar path, and the app must
        // keep that same URL.
        assertTrue(avatar, avatar.startsWith("https://img.storefront.example/avatar/"));
        assertEquals(avatar, DataHelper.getInstance().getUserinfo().getImg());
    }
}
