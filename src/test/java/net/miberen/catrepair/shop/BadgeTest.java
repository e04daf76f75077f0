/*
 * Drives the badge screens through the running app under Robolectric. Each test starts the app and
 * logs in. It opens the badge list with an intent, with or without another user's id, and waits
 * for the full list to load. It then taps through to a badge's detail or to the more screen.
 * Wearing is checked both on screen and in the rows ServerStore keeps per user, so the tests
 * depend on that store and on the logged-in session. The helpers need AppFlow.start and logIn to
 * have run first, because they read the launched app and the current user.
 */
package net.miberen.catrepair.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.R;
import net.miberen.catrepair.ServerStore;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.ui.activity.BadgeActivity;
import net.miberen.catrepair.ui.activity.BadgeDetailActivity;
import net.miberen.catrepair.ui.activity.BadgeMoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The badges of a user (BadgeActivity, BadgeMoreActivity) and wearing one of your
 * own (BadgeDetailActivity), against the backend stand-in, which stores what is worn.
 */
@RunWith(RobolectricTestRunner.class)
public class BadgeTest {
    /**
     * Phone number every test logs in with. The assertions expect this account to own exactly two
     * badges, with stored userMedals rows for medal ids 2 and 4.
     */
    private static final String OWNER = "13800000002";

    /**
     * Opens BadgeActivity with the given intent and waits until the all-badges list holds five
     * entries. Later lookups by name therefore never run before the asynchronous load finishes.
     * Any other badge count makes every test time out here.
     */
    private static BadgeActivity openBadges(Intent intent) {
        BadgeActivity badges = AppFlow.open(BadgeActivity.class, intent);
        RecyclerView all = badges.findViewById(R.id.rv_allBadge);
        AppFlow.until("the badges", () -> all.getAdapter().getItemCount() == 5);
        return badges;
    }

    /**
     * Clears earlier started activities first so that follow picks up the detail started by this
     * tap and not a leftover one. It then checks that the detail's title equals the tapped name.
     */
    private static BadgeDetailActivity openDetail(BadgeActivity badges, String name) {
        shadowOf(AppFlow.app()).clearNextStartedActivities();
        AppFlow.tap(Seen.itemWith(badges.findViewById(R.id.rv_allBadge), name));
        BadgeDetailActivity detail = AppFlow.follow(BadgeDetailActivity.class);
        assertEquals(name, ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        return detail;
    }

    @Test
    public void wearingAnOwnedBadgeIsStoredAndTakesTheOtherOff() {
        AppFlow.start();
        AppFlow.logIn(OWNER);
        String uid = DataHelper.getInstance().getUserinfo().getUid();
        BadgeActivity badges = openBadges(new Intent(AppFlow.app(), BadgeActivity.class));
        RecyclerView owned = badges.findViewById(R.id.rv_wearable);
        // The wearable list shows only the badges this user owns: two, with 抽奖锦鲤 first.
        assertEquals(2, owned.getAdapter().getItemCount());
        assertTrue(AppFlow.containing(Seen.item(owned, 0), "抽奖锦鲤") != null);

        BadgeDetailActivity detail = openDetail(badges, "抽奖锦鲤");
        TextView wear = detail.findViewById(R.id.tv_wear);
        assertEquals(View.VISIBLE, wear.getVisibility());
        assertEquals("佩戴勋章", wear.getText().toString());
        // The tap flips the button text and shows a toast once the request returns. The stored
        // rows then show medal 2 worn and medal 4 not, so wearing one badge takes the other off.
        AppFlow.tap(wear);
        AppFlow.until("worn", () -> "取消佩戴".equals(wear.getText().toString()));
        assertEquals("佩戴成功", AppFlow.toast());
        assertEquals("true", ServerStore.find("userMedals", "uid", uid, "medalid", "2").get(0).getAsJsonObject().get("wear").getAsString());
        assertEquals("false", ServerStore.find("userMedals", "uid", uid, "medalid", "4").get(0).getAsJsonObject().get("wear").getAsString());

        // A second tap on the same button takes the badge off again and resets its stored wear
        // flag to false.
        AppFlow.tap(wear);
        AppFlow.until("taken off", () -> "佩戴勋章".equals(wear.getText().toString()));
        assertEquals("已取消佩戴", AppFlow.toast());
        assertEquals("false", ServerStore.find("userMedals", "uid", uid, "medalid", "2").get(0).getAsJsonObject().get("wear").getAsString());
    }

    @Test
    public void aBadgeNotOwnedCannotBeWorn() {
        AppFlow.start();
        AppFlow.logIn(OWNER);
        BadgeActivity badges = openBadges(new Intent(AppFlow.app(), BadgeActivity.class));
        BadgeDetailActivity detail = openDetail(badges, "签到达人");
        // 签到达人 appears in the full list but this user does not own it. The wear button is
        // therefore hidden and the detail shows how the badge is earned instead.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_wear).getVisibility());
        assertEquals("连续签到7天获得", ((TextView) detail.findViewById(R.id.tv_msg)).getText().toString());
    }

    @Test
    public void anotherUsersBadgesAreShownWithoutWearing() {
        AppFlow.start();
        AppFlow.logIn(OWNER);
        // arg_id switches the screen to that user's badges. The name passed in arg_userName must
        // appear somewhere on the screen.
        Intent intent = new Intent(AppFlow.app(), BadgeActivity.class);
        intent.putExtra("arg_id", "1");
        intent.putExtra("arg_userName", "橘猫修理工");
        BadgeActivity badges = openBadges(intent);
        RecyclerView owned = badges.findViewById(R.id.rv_wearable);
        assertEquals(2, owned.getAdapter().getItemCount());
        assertTrue(AppFlow.containing(Seen.item(owned, 0), "签到达人") != null);
        assertTrue(Seen.has(badges, "橘猫修理工"));
        BadgeDetailActivity detail = openDetail(badges, "签到达人");
        // Even a badge that user owns offers no wear button while another user's badges are shown.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_wear).getVisibility());
    }

    @Test
    public void anotherUsersBadgesStayShownWhenABadgesDetailCloses() {
        AppFlow.start();
        AppFlow.logIn(OWNER);
        Intent intent = new Intent(AppFlow.app(), BadgeActivity.class);
        intent.putExtra("arg_id", "1");
        BadgeActivity badges = openBadges(intent);
        // The detail is not followed here. The for-result intent is taken from the activity and
        // answered with RESULT_CANCELED, as if the detail had been closed.
        AppFlow.tap(Seen.itemWith(badges.findViewById(R.id.rv_allBadge), "签到达人"));
        ShadowActivity.IntentForResult detail = shadowOf(badges).getNextStartedActivityForResult();
        assertEquals(BadgeDetailActivity.class.getName(), detail.intent.getComponent().getClassName());
        shadowOf(badges).receiveResult(detail.intent, Activity.RESULT_CANCELED, null);
        // Gives any reload triggered by that result time to run. The owned list must still show
        // the other user's two badges and not switch to the logged-in user's.
        AppFlow.run(1500);
        RecyclerView owned = badges.findViewById(R.id.rv_wearable);
        assertEquals(2, owned.getAdapter().getItemCount());
        assertTrue(AppFlow.containing(Seen.item(owned, 0), "签到达人") != null);
    }

    @Test
    public void moreShowsEveryBadge() {
        AppFlow.start();
        AppFlow.logIn(OWNER);
        BadgeActivity badges = openBadges(new Intent(AppFlow.app(), BadgeActivity.class));
        shadowOf(AppFlow.app()).clearNextStartedActivities();
        // The more link opens BadgeMoreActivity, whose adapter may be set late, so the wait checks
        // it for null before counting.
        AppFlow.tap(badges.findViewById(R.id.tv_allBadgeMore));
        BadgeMoreActivity more = AppFlow.follow(BadgeMoreActivity.class);
        RecyclerView all = more.findViewById(R.id.rv_allBadge);
        AppFlow.until("every badge", () -> all.getAdapter() != null && all.getAdapter().getItemCount() == 5);
        // The more screen shows all five badges but keeps the wearable list hidden.
        assertFalse(more.findViewById(R.id.rv_wearable).getVisibility() == View.VISIBLE);
    }
}
