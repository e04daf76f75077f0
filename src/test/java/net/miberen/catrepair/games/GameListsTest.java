/*
 * Checks the ranking, discount, collection and release-calendar screens under Robolectric. Each
 * test opens an activity with the extras the app's own lists pass, waits with AppFlow.until until
 * the list's data reaches the expected count or order, then compares titles or fields in order.
 * titles turns list items into title strings so that a whole ordering can be asserted with one
 * string comparison. Follow taps are checked through GameStore.collected and through the item's
 * own collect flag, so both the stored follow and the shown state must change.
 */
package net.miberen.catrepair.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.R;
import net.miberen.catrepair.data.NewXSPaiHangData;
import net.miberen.catrepair.data.SaleSoonInnerData;
import net.miberen.catrepair.data.SaleSoonListData;
import net.miberen.catrepair.data.games.SteamDiscountsData;
import net.miberen.catrepair.ui.activity.AppXSGamesListActivity;
import net.miberen.catrepair.ui.activity.AppXsActivity;
import net.miberen.catrepair.ui.activity.NewXSGamesPDActivity;
import net.miberen.catrepair.ui.activity.SaleSoonInnerActivity;
import net.miberen.catrepair.ui.activity.SteamDisCountsActivity;
import net.miberen.catrepair.ui.fragment.salesoon.SaleSoonInnerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The hot and well-rated lists; Steam discounts; a game collection, and following a game in it; the
 * release calendar by platform, placed at the month nearest to now, and following a game in it.
 */
@RunWith(RobolectricTestRunner.class)
public class GameListsTest {

    /**
     * Every item is cast to NewXSPaiHangData, so this helper only suits lists holding that type;
     * any other item throws ClassCastException.
     */
    private static List<String> titles(List<?> items) {
        List<String> names = new ArrayList<>();
        for (Object o : items) {
            names.add(((NewXSPaiHangData) o).title);
        }
        return names;
    }

    @Test
    public void hotAndWellRatedListsPageThroughTheGames() {
        AppFlow.start();
        Intent hot = new Intent(AppFlow.app(), AppXSGamesListActivity.class);
        // In these tests, actype "0" opens the hot list and actype "1" below opens the well-rated
        // list.
        hot.putExtra("actype", "0");
        AppXSGamesListActivity list = AppFlow.open(AppXSGamesListActivity.class, hot);
        RecyclerView rows = list.findViewById(R.id.snr_recycler_view);
        // the released games by popularity, five to a page and the rest on the next
        AppFlow.until("both pages", () -> GameScreens.items(rows).size() == 6);
        assertEquals("[星海殖民者, 极光赛车, 像素地牢, 雾港侦探, 猫咪维修铺, 晴天农场]", titles(GameScreens.items(rows)).toString());

        Intent rated = new Intent(AppFlow.app(), AppXSGamesListActivity.class);
        rated.putExtra("actype", "1");
        AppXSGamesListActivity best = AppFlow.open(AppXSGamesListActivity.class, rated);
        RecyclerView bestRows = best.findViewById(R.id.snr_recycler_view);
        // four in five players or more liked it, best first
        AppFlow.until("the well-rated games", () -> GameScreens.items(bestRows).size() == 5);
        assertEquals("[星海殖民者, 猫咪维修铺, 雾港侦探, 像素地牢, 极光赛车]", titles(GameScreens.items(bestRows)).toString());
        // The rating text is held on the item already formatted, in goods.
        assertEquals("95%好评", ((NewXSPaiHangData) GameScreens.items(bestRows).get(0)).goods);
        // Tapping the row starts the game page with the game's id in the json extra; startedWith
        // fails if a different activity was started.
        AppFlow.tap(GameScreens.row(bestRows, 0).findViewById(R.id.layout));
        assertEquals("203", GameScreens.startedWith(AppXsActivity.class, "json"));
    }

    @Test
    public void theHotListsFilterReloadsItForThePlatformChosen() {
        AppFlow.start();
        Intent hot = new Intent(AppFlow.app(), AppXSGamesListActivity.class);
        hot.putExtra("actype", "0");
        AppXSGamesListActivity list = AppFlow.open(AppXSGamesListActivity.class, hot);
        RecyclerView rows = list.findViewById(R.id.snr_recycler_view);
        AppFlow.until("the hot games", () -> GameScreens.items(rows).size() == 6);
        AppFlow.tap(list.findViewById(R.id.cl_screen));
        // Tapping cl_screen shows the filter as a popup window, which Robolectric records as the
        // application's latest popup.
        View filter = shadowOf(AppFlow.app()).getLatestPopupWindow().getContentView();
        AppFlow.tap(filter.findViewById(R.id.filter_switch));
        AppFlow.tap(filter.findViewById(R.id.ok_text));
        // the released Switch games, hottest first
        AppFlow.until("the Switch games", () -> "[像素地牢, 雾港侦探, 猫咪维修铺, 晴天农场]".equals(titles(GameScreens.items(rows)).toString()));
    }

    @Test
    public void steamDiscountsListTheDiscountedGames() {
        AppFlow.start();
        SteamDisCountsActivity deals = AppFlow.open(SteamDisCountsActivity.class);
        RecyclerView rows = deals.findViewById(R.id.rv_list);
        // Three deals are expected, and each is printed as name, discount and local price so that
        // order and values are checked together.
        AppFlow.until("the discounts", () -> GameScreens.items(rows).size() == 3);
        List<String> names = new ArrayList<>();
        for (Object o : GameScreens.items(rows)) {
            SteamDiscountsData d = (SteamDiscountsData) o;
            names.add(d.getGameName() + " " + d.getDiscount() + " " + d.getLocalPrice());
        }
        assertEquals("[猫咪维修铺 -40% 22.8, 像素地牢 -25% 36, 雾港侦探 -15% 57.8]", names.toString());
    }

    @Test
    public void aCollectionListsItsGamesAndFollowsOne() {
        AppFlow.start();
        String uid = GameScreens.logIn("13925000021");
        Intent intent = new Intent(AppFlow.app(), NewXSGamesPDActivity.class);
        // id, mid and title are the extras the collection screen is opened with.
        intent.putExtra("id", "41");
        intent.putExtra("mid", "12");
        intent.putExtra("title", "冬日暖心合集");
        NewXSGamesPDActivity collection = AppFlow.open(NewXSGamesPDActivity.class, intent);
        RecyclerView rows = collection.findViewById(R.id.brv_list);
        AppFlow.until("the collection", () -> GameScreens.items(rows).size() == 3);
        assertEquals("[猫咪维修铺, 晴天农场, 雾港侦探]", titles(GameScreens.items(rows)).toString());
        // img_set on row 1 follows that game; the wait needs both the stored follow of game 204
        // and the item's collect flag to be set.
        AppFlow.tap(GameScreens.row(rows, 1).findViewById(R.id.img_set));
        AppFlow.until("the follow", () -> GameStore.collected(uid, "game", "204")
                && ((NewXSPaiHangData) GameScreens.items(rows).get(1)).collect);
    }

    @Test
    public void theReleaseCalendarOpensAtTheNearestMonthAndFollowsAGame() {
        AppFlow.start();
        String uid = GameScreens.logIn("13925000022");
        SaleSoonInnerActivity calendar = AppFlow.open(SaleSoonInnerActivity.class);
        // The pc tab is picked by its type argument; if no fragment matches, pc stays null and the
        // next line throws.
        SaleSoonInnerFragment pc = null;
        for (SaleSoonInnerFragment f : GameScreens.all(calendar.getSupportFragmentManager(), SaleSoonInnerFragment.class)) {
            if ("pc".equals(f.getArguments().getString("type"))) {
                pc = f;
            }
        }
        RecyclerView months = pc.getView().findViewById(R.id.brv_saleSoon);
        // a small screen, where one month fills the list
        months.getLayoutParams().height = 120;
        months.requestLayout();
        AppFlow.until("the PC calendar", () -> GameScreens.items(months).size() >= 2);
        // The extra run time lets the screen scroll to the nearest month after its data arrives.
        AppFlow.run(300);
        List<SaleSoonListData> shown = GameScreens.items(months);
        // the month nearest to now is the one scrolled to
        long now = System.currentTimeMillis() / 1000;
        int nearest = 0;
        // The loop finds the month closest to now, and a tie keeps the earlier index because only
        // a strictly smaller distance replaces it. For example, with months 40 days before and 10
        // days after now, index 1 is chosen.
        for (int k = 0; k < shown.size(); k++) {
            if (Math.abs(now - shown.get(k).getTimestamp()) < Math.abs(now - shown.get(nearest).getTimestamp())) {
                nearest = k;
            }
        }
        // The first fully or partly visible position must be that month.
        int first = ((LinearLayoutManager) months.getLayoutManager()).findFirstVisibleItemPosition();
        assertEquals(shown.get(nearest).getTitle(), shown.get(first).getTitle());
        // follow the first game of the nearest month
        SaleSoonInnerData game = shown.get(nearest).getData().get(0);
        View monthRow = GameScreens.row(months, nearest);
        // Each month row holds its own nested list of games, and that list's row 0 is the same
        // game as getData().get(0).
        RecyclerView inner = monthRow.findViewById(R.id.rv_saleItem);
        AppFlow.tap(GameScreens.row(inner, 0).findViewById(R.id.iv_collect));
        AppFlow.until("the follow", () -> GameStore.collected(uid, "game", game.getOdayid()) && game.isCollect());
    }
}
