/*
 * Checks the pages of a bound game-store account: the profile, its games, wishes, friends and
 * achievements, and unbinding. steamUser creates a logged-in user whose bound account, games, wish
 * and friend are stored in ServerStore before the app starts, and each test opens pages with
 * AppFlow and waits on list counts until the server's replies have filled them. Expected figures
 * follow from the stored record: playtimes in minutes become whole hours and achievements show as
 * unlocked over total.
 */
package net.miberen.catrepair.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.R;
import net.miberen.catrepair.ServerStore;
import net.miberen.catrepair.ui.activity.SteamInfoAchieveActivity;
import net.miberen.catrepair.ui.activity.SteamInfoFriendsActivity;
import net.miberen.catrepair.ui.activity.SteamInfoMyGamesActivity;
import net.miberen.catrepair.ui.activity.SteamInfoMyWishsActivity;
import net.miberen.catrepair.ui.activity.SteamPersonInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Steam profile and unbinding, its games, wishes, friends and achievements. */
@RunWith(RobolectricTestRunner.class)
public class SteamTest {

    /** A user with a bound Steam account (two games, one wish, user 1 as a friend), logged in. */
    private static String steamUser(String phone, String steamid) {
        // GameStore.user creates the user with the extra steamid field and returns its uid; the
        // added account record ties that uid to the same steamid.
        String uid = GameStore.user(phone, "\"steamid\": \"" + steamid + "\"");
        // Playtimes are in minutes: 720 shows as 12h and 3900 as 65h, and 60 minutes in two weeks
        // as 1h; achievednum over sumnum gives 3/40 for the second game.
        ServerStore.add("steam", "{\"uid\": " + uid + ", \"steamid\": \"" + steamid + "\", \"personaname\": \"Tester" + uid + "\","
                + " \"avatarfull\": \"https://img.storefront.example/pic/steam-" + uid + ".png\", \"level\": 7, \"loccountrycode\": \"CN\","
                + " \"timecreated\": \"1577836800\", \"gameage\": \"6\", \"games\": ["
                + "{\"appid\": \"900002\", \"name\": \"Pixel Dungeon Run\", \"odayid\": \"202\", \"playtime_forever\": 720, \"playtime_2weeks\": 60, \"achievednum\": 25, \"sumnum\": 25, \"price\": \"48\"},"
                + "{\"appid\": \"900006\", \"name\": \"Aurora Racers\", \"odayid\": \"206\", \"playtime_forever\": 3900, \"playtime_2weeks\": 0, \"achievednum\": 3, \"sumnum\": 40, \"price\": \"88\","
                + " \"achieve\": {\"name\": \"初次夺冠\", \"description\": \"赢得第一场比赛\", \"unlocktime\": \"1765000000\"}}],"
                + " \"wishlist\": [\"900008\"], \"friends\": [1]}");
        // The records are stored before the app starts and logs in, so the first page loads find
        // them.
        AppFlow.start();
        GameScreens.logIn(phone);
        return uid;
    }

    /**
     * Counts the items GameScreens reads from the list, falling back to the adapter's count when
     * that is empty, and gives zero while there is no adapter.
     */
    private static int count(Activity screen, int id) {
        RecyclerView list = screen.findViewById(id);
        return list.getAdapter() == null ? 0 : GameScreens.items(list).isEmpty() ? list.getAdapter().getItemCount() : GameScreens.items(list).size();
    }

    @Test
    public void theSteamPagesShowTheBoundAccount() {
        steamUser("13925000041", "76561190000009041");
        SteamPersonInfoActivity steam = AppFlow.open(SteamPersonInfoActivity.class);
        // The shown name is Tester plus the uid; stripping digits keeps the check independent of
        // the uid.
        AppFlow.until("the profile", () -> "Tester".equals(((TextView) steam.findViewById(R.id.username)).getText().toString().replaceAll("\\d", "")));
        assertEquals("7级", ((TextView) steam.findViewById(R.id.tv_grade)).getText().toString());
        assertEquals("游戏（2款）", ((TextView) steam.findViewById(R.id.tv_gameAll)).getText().toString());
        // 12 + 65 hours played
        assertEquals("77", ((TextView) steam.findViewById(R.id.tv_time)).getText().toString());

        AppFlow.tap(steam.findViewById(R.id.tv_gameMore));
        SteamInfoMyGamesActivity games = AppFlow.follow(SteamInfoMyGamesActivity.class);
        AppFlow.until("the games", () -> count(games, R.id.brv_myGame) == 2);
        // most played first: hours played, all time and in two weeks, and achievements unlocked of all
        View racers = GameScreens.row(games.findViewById(R.id.brv_myGame), 0);
        assertEquals("65h", ((TextView) racers.findViewById(R.id.tv_allTime)).getText().toString());
        assertEquals("0h", ((TextView) racers.findViewById(R.id.tv_recently)).getText().toString());
        assertEquals("3/40", ((TextView) racers.findViewById(R.id.tv_achieve)).getText().toString());
        // The second game's 60 minutes in two weeks show as 1h.
        assertEquals("1h", ((TextView) GameScreens.row(games.findViewById(R.id.brv_myGame), 1).findViewById(R.id.tv_recently)).getText().toString());

        SteamInfoMyWishsActivity wishes = AppFlow.open(SteamInfoMyWishsActivity.class);
        AppFlow.until("the wishes", () -> count(wishes, R.id.rv_myWishs) == 1);
        SteamInfoFriendsActivity friends = AppFlow.open(SteamInfoFriendsActivity.class);
        AppFlow.until("the friends", () -> count(friends, R.id.rv_mxFriends) == 1);
        SteamInfoAchieveActivity achievements = AppFlow.open(SteamInfoAchieveActivity.class);
        // One achievement row per game; row 0 holds the game whose record has an achieve entry.
        AppFlow.until("the achievements", () -> count(achievements, R.id.brv_achieve) == 2);
        // each game's latest achievement, and when it was unlocked
        View latest = GameScreens.row(achievements.findViewById(R.id.brv_achieve), 0);
        assertEquals("初次夺冠", ((TextView) latest.findViewById(R.id.tv_name)).getText().toString());
        // Builds the expected time with the same pattern in the device's default zone, so the
        // check holds in any zone.
        assertEquals(DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm").withZone(ZoneId.systemDefault()).format(Instant.ofEpochSecond(1765000000)),
                ((TextView) latest.findViewById(R.id.tv_time)).getText().toString());
    }

    @Test
    public void aFriendWhoUsesTheAppShowsTheirAvatar() {
        steamUser("13925000043", "76561190000009043");
        SteamInfoFriendsActivity friends = AppFlow.open(SteamInfoFriendsActivity.class);
        AppFlow.until("the friends", () -> count(friends, R.id.rv_mxFriends) == 1);
        ImageView avatar = GameScreens.row(friends.findViewById(R.id.rv_mxFriends), 0).findViewById(R.id.civ_header);
        // the app user's avatar (user 1), not the picture shown while it loads or when it fails
        AppFlow.until("the avatar", () -> shadowOf(avatar.getDrawable()).getCreatedFromResId() != R.mipmap.ic_error);
    }

    @Test
    public void unbindingAsksFirstThenClearsTheAccount() {
        String uid = steamUser("13925000042", "76561190000009042");
        SteamPersonInfoActivity steam = AppFlow.open(SteamPersonInfoActivity.class);
        AppFlow.until("the profile", () -> ((TextView) steam.findViewById(R.id.username)).getText().length() > 0);
        // The three-point menu asks for confirmation before anything is unbound.
        AppFlow.tap(steam.findViewById(R.id.iv_threepoint));
        assertEquals("是否解除steam绑定？", ((TextView) AppFlow.latestDialog().findViewById(R.id.message)).getText().toString());
        AppFlow.tap(AppFlow.latestDialog().findViewById(R.id.positiveButton));
        AppFlow.until("the unbinding", steam::isFinishing);
        // Unbinding finishes the page with result code 1 for its caller.
        assertEquals(1, shadowOf(steam).getResultCode());
        // The server clears the user's steamid to an empty string and removes the account record.
        assertEquals("", ServerStore.first("users", "userId", uid).get("steamid").getAsString());
        assertTrue(ServerStore.find("steam", "uid", uid).isEmpty());
    }
}
