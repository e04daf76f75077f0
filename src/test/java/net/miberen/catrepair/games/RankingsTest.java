/*
 * Opens the ranking screen on its first board and checks the boards it fills from the store. The
 * Steam online list comes first. The new-game and anticipation boards share a fragment class and
 * are told apart by tid. The Steam sales list leads to a detail page, a directory popup and a
 * copy-link share. Board lists are read through GameScreens.items, and the waits poll until the
 * expected size appears. One test recreates the screen before reading it, and the last changes a
 * sales record's group in the store, putting it back in finally so that later tests see it
 * unchanged.
 */
package net.miberen.catrepair.games;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.R;
import net.miberen.catrepair.ServerStore;
import net.miberen.catrepair.data.GamePaiHandData;
import net.miberen.catrepair.data.ranklist.RankData;
import net.miberen.catrepair.data.ranklist.SteamSellListData;
import net.miberen.catrepair.ui.activity.ranklist.AppActivitySales;
import net.miberen.catrepair.ui.activity.ranklist.RankListActivity;
import net.miberen.catrepair.ui.activity.ranklist.RankListFragment;
import net.miberen.catrepair.ui.activity.ranklist.RankSteamSellFragment;
import net.miberen.catrepair.ui.activity.ranklist.SteamOnlineListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The five ranking boards, and one Steam sales board, its directory by the boards' groups, and copying its link. */
@RunWith(RobolectricTestRunner.class)
public class RankingsTest {

    private static RankListActivity openBoards(int tab) {
        Intent intent = new Intent(AppFlow.app(), RankListActivity.class);
        // The extra named json carries the tab index as an int.
        intent.putExtra("json", tab);
        RankListActivity ranks = AppFlow.open(RankListActivity.class, intent);
        // The run lets the first boards start loading before the caller looks for them.
        AppFlow.run(300);
        return ranks;
    }

    private static RecyclerView list(androidx.fragment.app.Fragment page) {
        // Every board fragment keeps its rows under recycler_game, so one lookup serves every kind
        // of board.
        return page.getView().findViewById(R.id.recycler_game);
    }

    /**
     * Collects names from every RankListFragment with this tid; pages without a view yet are
     * skipped, so list never calls findViewById on a null view.
     */
    private static List<String> rankNames(RankListActivity ranks, int tid) {
        List<String> names = new ArrayList<>();
        for (RankListFragment page : GameScreens.all(ranks.getSupportFragmentManager(), RankListFragment.class)) {
            if (page.getArguments().getInt("tid") == tid && page.getView() != null) {
                for (Object item : GameScreens.items(list(page))) {
                    names.add(((RankData) item).getName());
                }
            }
        }
        return names;
    }

    @Test
    public void theBoardsRankTheStoresGames() {
        AppFlow.start();
        RankListActivity ranks = openBoards(0);
        // Steam online: most players now first
        SteamOnlineListFragment online = GameScreens.find(ranks, SteamOnlineListFragment.class);
        // The wait ends only once all six seeded games are on the board, so the order check below
        // sees the full list.
        AppFlow.until("the online board", () -> GameScreens.items(list(online)).size() == 6);
        List<String> names = new ArrayList<>();
        for (Object item : GameScreens.items(list(online))) {
            names.add(((GamePaiHandData) item).getName());
        }
        assertEquals("[星海殖民者, 极光赛车, 像素地牢, 雾港侦探, 猫咪维修铺, 晴天农场]", names.toString());
        // new games by popularity (out within the year), and the games still to come by anticipation
        AppFlow.until("the new-game board", () -> !rankNames(ranks, 4).isEmpty());
        assertEquals("[极光赛车, 雾港侦探]", rankNames(ranks, 4).toString());
        AppFlow.until("the anticipation board", () -> !rankNames(ranks, 2).isEmpty());
        assertEquals("[机械王国, 深海灯塔]", rankNames(ranks, 2).toString());
    }

    @Test
    public void theBoardsOutliveARotation() {
        AppFlow.start();
        Intent intent = new Intent(AppFlow.app(), RankListActivity.class);
        intent.putExtra("json", 0);
        // Built with Robolectric's controller instead of AppFlow.open, so that the same screen can
        // be recreated.
        ActivityController<RankListActivity> screen = Robolectric.buildActivity(RankListActivity.class, intent).setup();
        AppFlow.run(300);
        screen.recreate();
        // ranks must be taken after recreate, because get then returns the new instance.
        RankListActivity ranks = screen.get();
        AppFlow.until("the new-game board", () -> !rankNames(ranks, 4).isEmpty());
        assertEquals("[极光赛车, 雾港侦探]", rankNames(ranks, 4).toString());
        RankSteamSellFragment sales = GameScreens.find(ranks, RankSteamSellFragment.class);
        AppFlow.until("the sales boards", () -> GameScreens.items(list(sales)).size() == 2);
        // Earlier starts are cleared so that the next started activity is the one from the tap
        // below.
        shadowOf(AppFlow.app()).clearNextStartedActivities();
        AppFlow.tap(GameScreens.row(list(sales), 0));
        AppFlow.follow(AppActivitySales.class);
    }

    @Test
    public void aSalesBoardOpensWithItsGamesAndItsLinkCopies() {
        AppFlow.start();
        RankListActivity ranks = openBoards(0);
        RankSteamSellFragment sales = GameScreens.find(ranks, RankSteamSellFragment.class);
        AppFlow.until("the sales boards", () -> GameScreens.items(list(sales)).size() == 2);
        // Index 0 holds the newest board, as the row checks below also read row 0.
        SteamSellListData newest = (SteamSellListData) GameScreens.items(list(sales)).get(0);
        assertEquals("2026年第50周", newest.getTitle());
        // its row draws the year, the week and the top three
        View row = GameScreens.row(list(sales), 0);
        assertEquals("2026年", ((TextView) row.findViewById(R.id.year)).getText().toString());
        assertEquals("第50周", ((TextView) row.findViewById(R.id.public_num)).getText().toString());
        // The top game is drawn as its rank, a dot, then its name.
        assertEquals("1.星海殖民者", ((TextView) row.findViewById(R.id.game_name_fir)).getText().toString());
        AppFlow.tap(GameScreens.row(list(sales), 0));
        AppActivitySales board = AppFlow.follow(AppActivitySales.class);
        RecyclerView pages = board.findViewById(R.id.recyclerView);
        AppFlow.until("the board", () -> pages.getChildCount() > 0);
        // The extra run lets the first page bind its views before they are read.
        AppFlow.run(300);
        assertEquals("星海殖民者", ((TextView) pages.getChildAt(0).findViewById(R.id.game_chs_name)).getText().toString());
        // the directory lists the board among the PC boards
        AppFlow.tap(pages.getChildAt(0).findViewById(R.id.directory));
        // The directory opens as a popup, and its PC list holds exactly one entry: this board's
        // title.
        RecyclerView pc = shadowOf(AppFlow.app()).getLatestPopupWindow().getContentView().findViewById(R.id.pc_recyvlerview);
        assertEquals(1, pc.getAdapter().getItemCount());
        assertEquals("2026年第50周", ((TextView) GameScreens.row(pc, 0).findViewById(R.id.text)).getText().toString());
        AppFlow.tap(pages.getChildAt(0).findViewById(R.id.share));
        // The share dialog's copy-URL button puts the board's link on the clipboard and shows the
        // toast checked next.
        AppFlow.tap(AppFlow.latestDialog().findViewById(R.id.share_copyurl));
        assertEquals("复制成功", AppFlow.toast());
        ClipboardManager clip = (ClipboardManager) AppFlow.app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://3g.gamesite.example/top/steam-week-50", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aSalesBoardOfAnotherGroupIsListedInItsGroup() {
        // the older board kept as a console board (group 2)
        ServerStore.set("steamSellRanks", "id", "30", "bid", "2");
        try {
            AppFlow.start();
            RankSteamSellFragment sales = GameScreens.find(openBoards(0), RankSteamSellFragment.class);
            AppFlow.until("the sales boards", () -> GameScreens.items(list(sales)).size() == 2);
            // Row 1 is the older board, the one whose group was changed.
            AppFlow.tap(GameScreens.row(list(sales), 1));
            RecyclerView pages = AppFlow.follow(AppActivitySales.class).findViewById(R.id.recyclerView);
            AppFlow.until("the board", () -> pages.getChildCount() > 0);
            AppFlow.run(300);
            AppFlow.tap(pages.getChildAt(0).findViewById(R.id.directory));
            View directory = shadowOf(AppFlow.app()).getLatestPopupWindow().getContentView();
            // With the board in group 2, the PC list is empty and the console list shows it
            // instead.
            assertEquals(0, ((RecyclerView) directory.findViewById(R.id.pc_recyvlerview)).getAdapter().getItemCount());
            RecyclerView console = directory.findViewById(R.id.zj_recyvlerview);
            assertEquals("2026年第49周", ((TextView) GameScreens.row(console, 0).findViewById(R.id.text)).getText().toString());
        } finally {
            ServerStore.set("steamSellRanks", "id", "30", "bid", "1");
        }
    }
}
