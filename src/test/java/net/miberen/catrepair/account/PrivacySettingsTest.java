/*
 * Checks NotificationSettingsActivity, PrivateMessageSettingsActivity and BlackListActivity
 * against ServerStore records for the logged-in user, whose id uid() reads from DataHelper. The
 * notification test drives the activity lifecycle itself, so it can change the system setting
 * between pause and resume. The blacklist test seeds two block records, reads the rows the list
 * shows and removes them one at a time until the empty view appears.
 */
package net.miberen.catrepair.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.R;
import net.miberen.catrepair.ServerStore;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.ui.activity.BlackListActivity;
import net.miberen.catrepair.ui.activity.NotificationSettingsActivity;
import net.miberen.catrepair.ui.activity.PrivateMessageSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Notification settings, the private-message switch and the blacklist, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PrivacySettingsTest {

    private static String uid() {
        return DataHelper.getInstance().getUserinfo().getUid();
    }

    /** The user rows the list shows, top down. */
    private static List<View> rows(RecyclerView list) {
        // Forces a measure and layout at 1080 by 1920, because RecyclerView creates its child rows
        // during layout; this makes the rows countable.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only children holding a tv_name count as user rows; any other child is skipped.
            if (list.getChildAt(i).findViewById(R.id.tv_name) != null) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (View row : rows(list)) {
            names.add(((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void notificationsFollowTheSystemAndAreReported() {
        AccountFlow.logIn("13822000601");
        ActivityController<NotificationSettingsActivity> screen =
                Robolectric.buildActivity(NotificationSettingsActivity.class).setup();
        NotificationSettingsActivity page = screen.get();
        // Opening the page already reports the setting: the toast shows and msginform is stored as
        // 1.
        AppFlow.toast("保存成功");
        assertEquals("1", ServerStore.first("users", "userId", uid()).get("msginform").getAsString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.civ_open).getVisibility());

        NotificationManager nm = (NotificationManager) AppFlow.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // With system notifications turned off, a pause and resume makes the page show civ_close,
        // so it reads the setting again on resume.
        shadowOf(nm).setNotificationsEnabled(false);
        screen.pause().resume();
        assertEquals(View.VISIBLE, page.findViewById(R.id.civ_close).getVisibility());

        // Tapping cl_individuation flips the adclose flag in DataHelper; the test only needs it to
        // change, whatever it started as.
        boolean adClose = DataHelper.getInstance().isAdclose();
        AppFlow.tap(page.findViewById(R.id.cl_individuation));
        assertEquals(!adClose, DataHelper.getInstance().isAdclose());
    }

    @Test
    public void privateMessagesAreClosedAndOpened() {
        AccountFlow.logIn("13822000602");
        PrivateMessageSettingsActivity page = AppFlow.open(PrivateMessageSettingsActivity.class);
        View open = page.findViewById(R.id.civ_open);
        // cl_open is tapped only once it has a click listener, which marks the user's info as
        // loaded.
        AppFlow.until("my info", () -> page.findViewById(R.id.cl_open).hasOnClickListeners());
        assertEquals(View.VISIBLE, open.getVisibility());

        AppFlow.tap(page.findViewById(R.id.cl_open));
        AppFlow.toast("保存成功");
        // The first tap stores personal 2 and hides civ_open; the second tap brings personal back
        // to 1.
        assertEquals(2, ServerStore.first("users", "userId", uid()).get("personal").getAsInt());
        AppFlow.run(500);
        assertEquals(View.GONE, open.getVisibility());

        AppFlow.tap(page.findViewById(R.id.cl_open));
        AppFlow.until("the switch back on", () -> ServerStore.first("users", "userId", uid()).get("personal").getAsInt() == 1);
        AppFlow.run(500);
        assertEquals(View.VISIBLE, open.getVisibility());
    }

    @Test
    public void blockedUsersAreListedAndRemoved() {
        AccountFlow.logIn("13822000603");
        // Blocks users 2 and 3 for this user; their names are expected in that order.
        ServerStore.add("blocks", "{\"uid\":" + uid() + ",\"blockUid\":2}");
        ServerStore.add("blocks", "{\"uid\":" + uid() + ",\"blockUid\":3}");
        PrivateMessageSettingsActivity settings = AppFlow.open(PrivateMessageSettingsActivity.class);
        AppFlow.tap(settings.findViewById(R.id.set_blackList));
        BlackListActivity page = AppFlow.follow(BlackListActivity.class);
        RecyclerView list = page.findViewById(R.id.brv_blackList);
        AppFlow.until("the blacklist", () -> names(list).size() == 2);
        assertEquals("夜航船长", names(list).get(0));
        assertEquals("像素旅人", names(list).get(1));

        // Removing the top row, 夜航船长, leaves only 像素旅人 after the list reloads.
        AppFlow.tap(rows(list).get(0).findViewById(R.id.tv_attention));
        AppFlow.toast("已移出黑名单");
        AppFlow.until("the reload", () -> names(list).size() == 1);
        assertEquals("像素旅人", names(list).get(0));
        AppFlow.tap(rows(list).get(0).findViewById(R.id.tv_attention));
        // With the last blocked user removed, ll_empty becomes visible.
        AppFlow.until("the empty view", () -> page.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
    }
}
