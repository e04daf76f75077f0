/*
 * Opens the game tab of MainActivity and checks its sections, the find-games list, the filter
 * dialog, the free-games page and following a game against the data in ServerStore and GameStore.
 * The helpers read everything under the tab field, which openTab sets and the rotation test
 * replaces, so every lookup goes to the fragment currently shown. The library helpers read the
 * game list straight from its adapter, and most checks wait with AppFlow.until, because pages
 * arrive from the server after the tap that asks for them. Taps that reopen the filter wait a
 * second first, since its button accepts one tap a second.
 */
package net.miberen.catrepair.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jingbin.library.adapter.BaseByRecyclerViewAdapter;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.MainActivity;
import net.miberen.catrepair.R;
import net.miberen.catrepair.data.NewXSPaiHangData;
import net.miberen.catrepair.ui.activity.AppAutoRecvGameActivity;
import net.miberen.catrepair.ui.activity.AppLoginActivity;
import net.miberen.catrepair.ui.activity.NewHtmlWebActivity;
import net.miberen.catrepair.ui.activity.aichat.AIGLActivity;
import net.miberen.catrepair.ui.activity.ranklist.RankListActivity;
import net.miberen.catrepair.ui.fragment.activityfragment.games.FilterDialogFragment;
import net.miberen.catrepair.ui.fragment.game.child.GameChildFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** The game tab reached from the start, its sections, the find-games sorts and platforms, and 喜加一. */
@RunWith(RobolectricTestRunner.class)
public class GameTabTest {

    /**
     * The phone number of the user who logs in to follow a game.
     */
    private static final String PHONE = "13925000001";

    /**
     * Root view of the game fragment under test; set by openTab and replaced after the activity is
     * rebuilt.
     */
    private View tab;

    /**
     * Starts the app, switches to tab 1 and waits for the library's first page, then runs 300 ms
     * more so layout and later replies settle before a test taps anything.
     */
    private GameChildFragment openTab() {
        MainActivity main = AppFlow.start();
        GameScreens.tab(main, 1);
        GameChildFragment games = GameScreens.find(main, GameChildFragment.class);
        tab = games.getView();
        AppFlow.until("the game library's first page", () -> found().size() > 0);
        AppFlow.run(300);
        return games;
    }

    /** The game library: the tab's own list (the chart pages above it hold lists of the same id). */
    private RecyclerView library() {
        // Looks only at direct children of the scroller: a plain findViewById search would return
        // the first list with this id it meets, which may be a chart page's list.
        ViewGroup column = tab.findViewById(R.id.scrollerLayout);
        for (int k = 0; k < column.getChildCount(); k++) {
            if (column.getChildAt(k).getId() == R.id.recycler_game) {
                return (RecyclerView) column.getChildAt(k);
            }
        }
        throw new AssertionError("no game library");
    }

    @SuppressWarnings("unchecked")
    private List<NewXSPaiHangData> found() {
        RecyclerView list = library();
        // Before the first page sets an adapter the list is empty, so wait conditions keep polling
        // instead of throwing.
        if (list.getAdapter() == null) {
            return new ArrayList<>();
        }
        // The library's adapter is a ConcatAdapter whose second member holds the games; the casts
        // fail if that arrangement changes.
        ConcatAdapter joined = (ConcatAdapter) list.getAdapter();
        return ((BaseByRecyclerViewAdapter<NewXSPaiHangData, ?>) joined.getAdapters().get(1)).getData();
    }

    /**
     * Item count of the first list with this id under the tab, or zero while it has no adapter.
     */
    private int count(int id) {
        RecyclerView list = tab.findViewById(id);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private List<String> titles() {
        List<String> names = new ArrayList<>();
        for (NewXSPaiHangData d : found()) {
            names.add(d.title);
        }
        return names;
    }

    @Test
    public void gameTabShowsItsSectionsFromTheStore() {
        openTab();
        // Two rank cards are expected: sales first, then online players.
        AppFlow.until("the rank cards", () -> count(R.id.rv_ranklist) == 2);
        // the sales card marks each game's trend; the online card gives its players instead
        View sales = GameScreens.row(tab.findViewById(R.id.rv_ranklist), 0);
        View online = GameScreens.row(tab.findViewById(R.id.rv_ranklist), 1);
        assertTrue(sales.findViewById(R.id.iv_trend).isShown());
        assertFalse(sales.findViewById(R.id.tv_desc).isShown());
        assertFalse(online.findViewById(R.id.iv_trend).isShown());
        assertTrue(((TextView) online.findViewById(R.id.tv_desc)).getText().toString().startsWith("当前在线人数："));
        // recent hot: released games by popularity; well rated; collections; game lists
        assertTrue(count(R.id.recycler_banner_jqrm) >= 6);
        assertTrue(count(R.id.recycler_banner_hprc) >= 4);
        assertEquals(2, count(R.id.rv_game30List));
        assertTrue(count(R.id.rv_gameList) >= 2);
        assertEquals(3, count(R.id.rv_setamList));
        // the entries and the sections are laid out, and the charts' entry opens the charts
        for (int id : new int[] {R.id.line_rankList, R.id.line_tsyx, R.id.line_publicTest, R.id.line_findGame,
                R.id.line_yxgj, R.id.line_gamelist, R.id.line_yjlq, R.id.line_mxzc, R.id.rv_ranklist,
                R.id.recycler_banner_jqrm, R.id.rv_game30List, R.id.rv_gameList, R.id.rv_setamList}) {
            // A height above zero shows each entry and section was laid out, not merely present in
            // the hierarchy.
            assertTrue(tab.findViewById(id).getHeight() > 0);
        }
        AppFlow.tap(tab.findViewById(R.id.line_rankList));
        GameScreens.startedWith(RankListActivity.class, "json");
        // the AI guide banner opens its page
        AppFlow.until("the AI banner", () -> tab.findViewById(R.id.iv_ad).hasOnClickListeners());
        AppFlow.tap(tab.findViewById(R.id.iv_ad));
        // The banner opens the web page with its address in the redirecturl extra.
        assertEquals("https://aigl.catapp.example/guide/", GameScreens.startedWith(NewHtmlWebActivity.class, "redirecturl"));
        // the library: PC games, five to a page (the second page follows as the list scrolls), by
        // score and heat together
        AppFlow.until("the library's second page", () -> found().size() == 8);
        assertEquals("星海殖民者", found().get(0).title);
    }

    @Test
    public void findGamesSortsAndFiltersByPlatform() {
        openTab();
        AppFlow.tap(tab.findViewById(R.id.tv_screen_heat));
        // Waits on the first two titles, not only the size, since the list already held games
        // before the sort changed.
        AppFlow.until("the list by heat", () -> !found().isEmpty() && "星海殖民者".equals(found().get(0).title)
                && "极光赛车".equals(found().get(1).title));
        AppFlow.tap(tab.findViewById(R.id.tv_screen_score));
        AppFlow.until("the list by score", () -> !found().isEmpty() && "猫咪维修铺".equals(found().get(2).title));
        // the NS tab: only the Switch games remain, best score first
        ViewGroup platforms = (ViewGroup) ((ViewGroup) tab.findViewById(R.id.mhslv_pt)).getChildAt(0);
        AppFlow.tap(platforms.getChildAt(3));
        // Waits for an NS-only game to appear and the PC list's leader to go, which shows the list
        // was replaced, not appended to.
        AppFlow.until("the Switch games", () -> titles().contains("晴天农场") && !titles().contains("星海殖民者"));
        assertEquals("[雾港侦探, 猫咪维修铺, 像素地牢, 晴天农场]", titles().subList(0, 4).toString());
    }

    @Test
    public void autoRecvListsTheFreeGamesOfEachStore() {
        openTab();
        AppFlow.tap(tab.findViewById(R.id.line_yjlq));
        AppAutoRecvGameActivity free = AppFlow.follow(AppAutoRecvGameActivity.class);
        RecyclerView epic = free.findViewById(R.id.epic_recycler);
        RecyclerView steam = free.findViewById(R.id.steam_recycler);
        AppFlow.until("the free games", () -> epic.getAdapter().getItemCount() > 0 && steam.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("雪山邮差", "钟楼谜案"), names(epic));
        assertEquals(Arrays.asList("纸船远航", "蘑菇农夫", "回声洞窟"), names(steam));
        assertEquals(View.GONE, free.findViewById(R.id.steam_no_data).getVisibility());
        // all of a store taken: each of its store pages opens
        AppFlow.tap(free.findViewById(R.id.text_epic_all));
        AppFlow.tap(free.findViewById(R.id.text_epic_get));
        List<String> opened = Arrays.asList(shadowOf(AppFlow.app()).getNextStartedActivity().getDataString(),
                shadowOf(AppFlow.app()).getNextStartedActivity().getDataString());
        assertTrue(opened.containsAll(Arrays.asList("https://store.epic.example/p/snow-postman", "https://store.epic.example/p/clocktower-case")));
    }

    /** The titles of a 喜加一 list. */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int k = 0; k < list.getAdapter().getItemCount(); k++) {
            names.add(((TextView) GameScreens.row(list, k).findViewById(R.id.title)).getText().toString());
        }
        return names;
    }

    /** The row of the library showing this game. */
    private View row(String title) {
        // Searches only the rows currently attached to the list, so the game must be on screen;
        // throws AssertionError otherwise.
        RecyclerView list = library();
        for (int k = 0; k < list.getChildCount(); k++) {
            View v = list.getChildAt(k);
            TextView name = v.findViewById(R.id.text_title);
            if (name != null && title.contentEquals(name.getText())) {
                return v;
            }
        }
        throw new AssertionError("no row shows " + title);
    }

    @Test
    public void filterDialogPicksATagOrAYear() {
        GameChildFragment games = openTab();
        AppFlow.tap(tab.findViewById(R.id.layout_shuaixuan));
        // The filter dialog is a child fragment of the game fragment, so it is looked up in that
        // fragment's manager.
        FilterDialogFragment filter = GameScreens.find(games.getChildFragmentManager(), FilterDialogFragment.class);
        AppFlow.run(200);
        RecyclerView tags = filter.getView().findViewById(R.id.recycler_tag);
        // "全部" first, then the store's tags: 6 is 策略
        AppFlow.tap(tags.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.id_index_gallery_item_image));
        AppFlow.tap(filter.getView().findViewById(R.id.text_sx_rd));
        AppFlow.tap(filter.getView().findViewById(R.id.ok_text));
        AppFlow.until("the strategy games", () -> titles().equals(Arrays.asList("星海殖民者", "机械王国")));
        // by year: the games out this year, any tag (a second later: the button takes one tap a second)
        AppFlow.run(1000);
        AppFlow.tap(tab.findViewById(R.id.layout_shuaixuan));
        AppFlow.run(200);
        filter = GameScreens.find(games.getChildFragmentManager(), FilterDialogFragment.class);
        tags = filter.getView().findViewById(R.id.recycler_tag);
        // Position 0 is 全部, which clears the tag chosen in the first round so only the year limits
        // the list.
        AppFlow.tap(tags.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.id_index_gallery_item_image));
        AppFlow.tap(filter.getView().findViewById(R.id.text_sx_time));
        AppFlow.tap(filter.getView().findViewById(R.id.ok_text));
        // Reads the year from the device clock; every game found must have a sale date starting
        // with that year and 年.
        String year = String.valueOf(java.time.LocalDate.now().getYear());
        AppFlow.until("this year's games", () -> !found().isEmpty() && found().get(0).saledate.startsWith(year + "年"));
        for (NewXSPaiHangData d : found()) {
            assertTrue(d.title + " " + d.saledate, d.saledate.startsWith(year + "年"));
        }
    }

    @Test
    public void filterDialogOpenWhenTheScreenTurnsIsClosedAndOpensAgain() {
        GameChildFragment games = openTab();
        AppFlow.tap(tab.findViewById(R.id.layout_shuaixuan));
        AppFlow.run(200);
        // the screen turns: the activity is built again from its saved state, the dialog with it
        MainActivity main = (MainActivity) games.requireActivity();
        main.recreate();
        AppFlow.run(500);
        // Robolectric's shadow keeps the controller of the rebuilt activity; reading its field
        // through reflection gives the new instance recreate created.
        ActivityController<?> controller = ReflectionHelpers.getField(shadowOf(main), "controller");
        MainActivity turned = (MainActivity) controller.get();
        assertTrue(turned != main);
        // The filter dialog is not restored with the rebuilt activity.
        assertNull(GameScreens.find(turned, FilterDialogFragment.class));
        GameChildFragment again = GameScreens.find(turned, GameChildFragment.class);
        tab = again.getView();
        AppFlow.until("the game library's first page", () -> found().size() > 0);
        AppFlow.run(1000);
        AppFlow.tap(tab.findViewById(R.id.layout_shuaixuan));
        AppFlow.run(200);
        // The filter reopens from the new fragment's own child manager and shows its dialog.
        assertTrue(GameScreens.find(again.getChildFragmentManager(), FilterDialogFragment.class).getDialog().isShowing());
    }

    @Test
    public void followingAGameNeedsALoginAndIsKept() {
        MainActivity main = AppFlow.start();
        GameScreens.tab(main, 1);
        tab = GameScreens.find(main, GameChildFragment.class).getView();
        AppFlow.until("the game library", () -> found().size() > 0);
        AppFlow.run(300);
        AppFlow.tap(row("星海殖民者").findViewById(R.id.img_set));
        // Following before login starts AppLoginActivity instead of sending anything to the
        // server.
        assertEquals(AppLoginActivity.class.getName(), shadowOf(AppFlow.app()).getNextStartedActivity().getComponent().getClassName());
        // the find-game AI entry is login-gated too
        AppFlow.tap(tab.findViewById(R.id.iv_findGameIcon));
        // The AI entry also opens login, passing where to go afterwards in the next extra.
        GameScreens.startedWith(AppLoginActivity.class, "next");

        // Logs in and returns the uid under which GameStore records follows.
        String uid = GameScreens.logIn(PHONE);
        AppFlow.tap(row("星海殖民者").findViewById(R.id.img_set));
        AppFlow.until("the follow reply", () -> "关注成功".equals(AppFlow.toast()));
        // The follow is stored for this uid as a game with id 203, and the row's data is marked as
        // collected.
        assertTrue(GameStore.collected(uid, "game", "203"));
        assertTrue(found().get(0).collect);
        // tapping again takes it back
        AppFlow.tap(row("星海殖民者").findViewById(R.id.img_set));
        AppFlow.until("the unfollow reply", () -> "已取消关注".equals(AppFlow.toast()));
        assertFalse(GameStore.collected(uid, "game", "203"));
        AppFlow.tap(tab.findViewById(R.id.iv_findGameIcon));
        // Once logged in, the AI entry opens the chat page with chatId "1".
        assertEquals("1", GameScreens.startedWith(AIGLActivity.class, "chatId"));
    }
}
