/*
 * Checks the card stack for exploring games. A right swipe stores a want mark, a new deck leaves
 * that game out, and the user's page shows it as wanted with no score. Left swipes past the scored
 * games reach an unscored one, whose score fields must not keep the last card's values. mark reads
 * the mark straight from the server's game comments; shownName reads the title of the current
 * card.
 */
package net.miberen.catrepair.games;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorentzos.flingswipe.SwipeFlingAdapterView;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.R;
import net.miberen.catrepair.ServerStore;
import net.miberen.catrepair.ui.activity.ExploreGamesActivity;
import net.miberen.catrepair.ui.activity.OtherPersonalHomepageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Exploring games by swiping cards; a right swipe marks the game as wanted (without a score), and it is not offered again. */
@RunWith(RobolectricTestRunner.class)
public class ExploreTest {

    private static String shownName(ExploreGamesActivity explore) {
        return ((TextView) explore.findViewById(R.id.tv_gameName)).getText().toString();
    }

    /** The user's want/played mark on a game (iswan), or null. */
    private static String mark(String uid, String odayid) {
        // Only this uid's comment with an iswan field counts; other users' comments and comments
        // without the field are skipped. It returns null when none exists.
        for (JsonElement e : ServerStore.find("gameComments", "odayid", odayid)) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("uid").getAsString().equals(uid) && c.has("iswan")) {
                return c.get("iswan").getAsString();
            }
        }
        return null;
    }

    @Test
    public void swipingRightMarksTheGameAsWanted() {
        AppFlow.start();
        String uid = GameScreens.logIn("13925000061");
        ExploreGamesActivity explore = AppFlow.open(ExploreGamesActivity.class);
        AppFlow.until("the first card", () -> "星海殖民者".equals(shownName(explore)));
        ((SwipeFlingAdapterView) explore.findViewById(R.id.swipe_view)).swipeRight();
        // "0" is the iswan value the right swipe stores for game 203, the first card.
        AppFlow.until("the mark", () -> "0".equals(mark(uid, "203")));
        assertEquals("极光赛车", shownName(explore));
        // a new round of cards leaves the wanted game out
        ExploreGamesActivity again = AppFlow.open(ExploreGamesActivity.class);
        AppFlow.until("the cards", () -> shownName(again).length() > 0);
        assertEquals("极光赛车", shownName(again));
        // the user's page shows the mark as 想玩, with no score
        Intent intent = new Intent(AppFlow.app(), OtherPersonalHomepageActivity.class).putExtra("arg_id", uid);
        RecyclerView marks = AppFlow.open(OtherPersonalHomepageActivity.class, intent).findViewById(R.id.snr_recycler_view_comment);
        // Waits for both the adapter and a first bound row, since the page loads them after
        // opening.
        AppFlow.until("the mark on the page", () -> marks.getAdapter() != null && GameScreens.row(marks, 0) != null);
        assertEquals("想玩", ((TextView) GameScreens.row(marks, 0).findViewById(R.id.tv_wantPlay)).getText().toString());
        assertEquals(View.GONE, GameScreens.row(marks, 0).findViewById(R.id.tv_score).getVisibility());
    }

    @Test
    public void aGameWithoutAScoreDoesNotShowThePreviousCardsScore() {
        AppFlow.start();
        GameScreens.logIn("13925000062");
        ExploreGamesActivity explore = AppFlow.open(ExploreGamesActivity.class);
        AppFlow.until("the first card", () -> "星海殖民者".equals(shownName(explore)));
        // skipped, most popular first: 星海殖民者, 极光赛车, 像素地牢, 雾港侦探, then 猫咪维修铺 (8.6)
        for (int i = 0; i < 5; i++) {
            ((SwipeFlingAdapterView) explore.findViewById(R.id.swipe_view)).swipeLeft();
            AppFlow.run(100);
        }
        // 机械王国 is not out yet: its score is "0"
        assertEquals("机械王国", shownName(explore));
        assertEquals("0", ((TextView) explore.findViewById(R.id.tv_mxscoreOne)).getText().toString());
        // The second score field is empty, so nothing of the 8.6 card remains.
        assertEquals("", ((TextView) explore.findViewById(R.id.tv_mxscoreTwo)).getText().toString());
    }
}
