/*
 * Seeds one user with two followed games, two game comments and three clock-in posts, logs in, and
 * checks the my-games tabs and the clock-in summary built from those records. The clock-ins are
 * placed one to three hours after the start of the current UTC day. From them the summary shows
 * two games, 3.5 hours, one playing and one finished. The same activity is opened twice: once with
 * its list tabs, and once with openType 2 for the clock-ins.
 */
package net.miberen.catrepair.games;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.R;
import net.miberen.catrepair.ServerStore;
import net.miberen.catrepair.ui.activity.MyGamesActivity;
import net.miberen.catrepair.ui.fragment.activityfragment.mygames.GameClockInFragment;
import net.miberen.catrepair.ui.fragment.activityfragment.mygames.GameListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My games (followed, want, playing, played) and the daily clock-in summary, one clock-in a game a day. */
@RunWith(RobolectricTestRunner.class)
public class MyGamesTest {

    /**
     * Casts to TextView, so the id must name a text view inside page.
     */
    private static String text(android.view.View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void myGamesListTheFollowedAndMarkedGamesAndTheClockIns() {
        String phone = "13925000071";
        String uid = GameStore.user(phone, "");
        ServerStore.add("collects", "{\"uid\": " + uid + ", \"kind\": \"game\", \"id\": \"203\"}");
        ServerStore.add("collects", "{\"uid\": " + uid + ", \"kind\": \"game\", \"id\": \"201\"}");
        // The two comments differ in iswan, 0 and 2, and are the only records besides the collects
        // that the list tabs can show.
        ServerStore.add("gameComments", "{\"id\": \"9" + uid + "1\", \"odayid\": \"205\", \"uid\": " + uid + ", \"rootid\": \"0\", \"content\": \"\", \"iswan\": \"0\", \"addtime\": \"1765000000\", \"ding\": 0}");
        ServerStore.add("gameComments", "{\"id\": \"9" + uid + "2\", \"odayid\": \"202\", \"uid\": " + uid + ", \"rootid\": \"0\", \"content\": \"好玩\", \"score\": \"8\", \"iswan\": \"2\", \"addtime\": \"1765000000\", \"ding\": 0}");
        // clock-ins this month: 星海殖民者 twice the same day (counts once), then finished the next day
        long now = System.currentTimeMillis() / 1000;
        // Rounds now down to a multiple of 86400 seconds, the start of the UTC day; for example,
        // now 90000 gives today 86400, and the three clock-ins then fall 1, 2 and 3 hours after
        // it.
        long today = now - now % 86400;
        // Posts 1 and 2 fall on game 203 on the same day, with 2 and 3 hours; the 3.5 hours
        // asserted below is 2 plus post 3's 1.5, so only the first post of that day counts.
        clockIn(uid, "1", "203", "2", "1", today + 3600);
        clockIn(uid, "2", "203", "3", "1", today + 7200);
        clockIn(uid, "3", "201", "1.5", "2", today + 10800);
        AppFlow.start();
        GameScreens.logIn(phone);

        // Without an openType extra, the activity opens on its list tabs, one GameListFragment per
        // type.
        Intent intent = new Intent(AppFlow.app(), MyGamesActivity.class);
        MyGamesActivity mine = AppFlow.open(MyGamesActivity.class, intent);
        AppFlow.run(300);
        for (GameListFragment tab : GameScreens.all(mine.getSupportFragmentManager(), GameListFragment.class)) {
            RecyclerView rows = tab.getView().findViewById(R.id.brv_gameList);
            String type = tab.getArguments().getString("arg_type");
            // Expected rows per arg_type: type 1 holds the two followed games, types 2 and 4 one
            // each, and any other type none.
            int expected = "1".equals(type) ? 2 : "4".equals(type) ? 1 : "2".equals(type) ? 1 : 0;
            AppFlow.until("my games of type " + type, () -> GameScreens.items(rows).size() == expected);
        }

        Intent clock = new Intent(AppFlow.app(), MyGamesActivity.class);
        clock.putExtra("openType", 2);
        MyGamesActivity clockIns = AppFlow.open(MyGamesActivity.class, clock);
        AppFlow.run(300);
        android.view.View page = GameScreens.find(clockIns, GameClockInFragment.class).getView();
        // tv_num reaches 2 and not 3, because two of the three posts share a game and a day.
        AppFlow.until("the clock-in summary", () -> "2".equals(text(page, R.id.tv_num)));
        // Playing comes from post status 1 on game 203, and finished from status 2 on game 201.
        assertEquals("3.5小时", text(page, R.id.tv_gameTime));
        assertEquals("1", text(page, R.id.tv_playingNum));
        assertEquals("1", text(page, R.id.tv_finishNum));
        // the month's clock-ins (the list under its title), each with its day
        android.view.View title = page.findViewById(R.id.tv_listTitle);
        android.view.ViewGroup column = (android.view.ViewGroup) title.getParent();
        // The month list has no id of its own, so it is taken as the view right after tv_listTitle
        // in the same parent; a change to the layout order breaks this lookup.
        RecyclerView month = (RecyclerView) column.getChildAt(column.indexOfChild(title) + 1);
        // The expected day is the first clock-in's time as an ISO local date in the system zone.
        String day = java.time.Instant.ofEpochSecond(today + 3600).atZone(java.time.ZoneId.systemDefault()).toLocalDate().toString();
        assertEquals(day, text(GameScreens.row(month, 0), R.id.tv_title));
    }

    private static void clockIn(String uid, String n, String odayid, String hours, String status, long time) {
        // Post ids are 8, then the uid, then n, so they stay distinct per user while n differs;
        // forumid carries the game id, and playtime and playstatus carry the hours and the state
        // the summary reads.
        ServerStore.add("posts", "{\"id\": \"8" + uid + n + "\", \"type\": \"1\", \"uid\": " + uid + ", \"title\": \"\", \"content\": \"今日打卡\","
                + " \"addtime\": \"" + time + "\", \"forumid\": \"" + odayid + "\", \"forumname\": \"\", \"topicid\": \"792\", \"pics\": [],"
                + " \"ceil\": 0, \"replies\": 0, \"views\": 0, \"anonymity\": \"0\", \"gname\": \"\", \"playtime\": \"" + hours + "\","
                + " \"playstatus\": \"" + status + "\"}");
    }
}
