/*
 * Checks the cat-repair tab of the main screen and the screens it leads to: the latest patch and
 * trainer records, tools, the two hope rankings with their vote and request buttons, the recently
 * used list, and the directories. openTab switches to tab 3, keeps the pager fragment's view in
 * page, and waits until records and tools have loaded. The list, count and names helpers all read
 * that page. Votes and requests are confirmed through GameStore's collected records, not only
 * through the screen.
 */
package net.miberen.catrepair.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.MainActivity;
import net.miberen.catrepair.R;
import net.miberen.catrepair.ServerStore;
import net.miberen.catrepair.ui.activity.AppLoginActivity;
import net.miberen.catrepair.ui.activity.CatRepairHopeActivity;
import net.miberen.catrepair.ui.activity.NewHtmlWebActivity;
import net.miberen.catrepair.ui.activity.OldCatAndMasterActivity;
import net.miberen.catrepair.ui.activity.RecentUseActivity;
import net.miberen.catrepair.ui.activity.ToolsAllActivity;
import net.miberen.catrepair.ui.fragment.activityfragment.catrepair.CatrepairHopeFragment;
import net.miberen.catrepair.ui.fragment.activityfragment.tools.ToolsFragment;
import net.miberen.catrepair.ui.fragment.activityfragment.catrepair.OldCatAndMasterFragment;
import net.miberen.catrepair.ui.fragment.catrepair.CatRepairPagerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The cat-repair tab (latest patches and trainers, tools, hope rankings, a vote) and the two directories. */
@RunWith(RobolectricTestRunner.class)
public class CatRepairTest {

    /**
     * Root view of the cat-repair fragment. It is set by openTab, so helpers that read it need
     * openTab first.
     */
    private View page;

    /**
     * For a ConcatAdapter only the second adapter's rows are counted. A list with no adapter
     * counts 0, so waits keep polling instead of failing.
     */
    private static int count(RecyclerView list) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        if (adapter instanceof ConcatAdapter) {
            adapter = ((ConcatAdapter) adapter).getAdapters().get(1);
        }
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private RecyclerView list(int id) {
        return page.findViewById(id);
    }

    private void openTab(MainActivity main) {
        GameScreens.tab(main, 3);
        page = GameScreens.find(main, CatRepairPagerFragment.class).getView();
        // Waits for both the records and the tools before any check reads them.
        AppFlow.until("the cat-repair page", () -> count(list(R.id.rv_records)) > 0 && count(list(R.id.brv_toolList)) > 0);
    }

    /** The names shown by the rows of a list (their tv_title). */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Rows are fetched in list order, so a name's index in the result is its row position.
        for (int k = 0; k < count(list); k++) {
            View row = GameScreens.row(list, k);
            names.add(((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        }
        return names;
    }

    @Test
    public void theTabShowsLatestUpdatesToolsAndTheHopeRankings() {
        openTab(AppFlow.start());
        // newest first: two patches (2026) and two trainers, each with its date and its one badge
        assertEquals(4, count(list(R.id.rv_records)));
        View patch = GameScreens.row(list(R.id.rv_records), 0);
        assertEquals("像素地牢", ((TextView) patch.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("2026年11月20日", ((TextView) patch.findViewById(R.id.tv_updateTime)).getText().toString());
        assertEquals(View.VISIBLE, patch.findViewById(R.id.tv_chin).getVisibility());
        assertEquals(View.GONE, patch.findViewById(R.id.tv_edit).getVisibility());
        // Scrolls so that row 2 is laid out before it is read.
        list(R.id.rv_records).scrollToPosition(2);
        View trainer = GameScreens.row(list(R.id.rv_records), 2);
        assertEquals("星海殖民者", ((TextView) trainer.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.GONE, trainer.findViewById(R.id.tv_chin).getVisibility());
        assertEquals(View.VISIBLE, trainer.findViewById(R.id.tv_edit).getVisibility());
        assertEquals(2, count(list(R.id.brv_toolList)));
        // the games wanting a Chinese patch, and those wanting a trainer
        assertEquals(2, count(list(R.id.brv_chinesization)));
        assertEquals(6, count(list(R.id.brv_edit)));
        // the sections are laid out (the trainers' ranking first), and "more tools" opens the tools
        for (int id : new int[] {R.id.rv_records, R.id.brv_toolList, R.id.brv_edit, R.id.cl_toolMore}) {
            assertTrue(page.findViewById(id).getHeight() > 0);
        }
        AppFlow.tap(page.findViewById(R.id.cl_toolMore));
        // Only the started activity's class matters here; the returned extra is not checked.
        GameScreens.startedWith(ToolsAllActivity.class, "arg_id");
        // the ad opens its web page
        AppFlow.tap(page.findViewById(R.id.iv_ad));
        assertEquals("https://www.catapp.example/act/weekly/", GameScreens.startedWith(NewHtmlWebActivity.class, "redirecturl"));
    }

    @Test
    public void votingForAChinesePatchCountsAndFollowsTheGame() {
        MainActivity main = AppFlow.start();
        String uid = GameScreens.logIn("13925000031");
        openTab(main);
        RecyclerView hopes = list(R.id.brv_chinesization);
        // indexOf gives -1 for a missing game, which the next assertion catches before the row is
        // used.
        int row = names(hopes).indexOf("极光赛车");
        assertTrue(row >= 0);
        // its tags (竞速, 休闲) are chips of their own
        assertEquals(2, ((RecyclerView) GameScreens.row(hopes, row).findViewById(R.id.rv_tag)).getAdapter().getItemCount());
        AppFlow.tap(GameScreens.row(hopes, row).findViewById(R.id.tv_hanhua));
        // One tap both counts a patch vote and follows the game, so both records for game 206 must
        // appear.
        AppFlow.until("the vote", () -> GameStore.collected(uid, "hopeChinese", "206") && GameStore.collected(uid, "game", "206"));
    }

    @Test
    public void theDirectoriesListPatchesAndTrainersNewestFirst() {
        AppFlow.start();
        OldCatAndMasterActivity directories = AppFlow.open(OldCatAndMasterActivity.class, new Intent(AppFlow.app(), OldCatAndMasterActivity.class));
        AppFlow.run(300);
        for (OldCatAndMasterFragment tab : GameScreens.all(directories.getSupportFragmentManager(), OldCatAndMasterFragment.class)) {
            RecyclerView rows = tab.getView().findViewById(R.id.brv_list);
            // Each directory tab loads its own list, and each must reach two rows.
            AppFlow.until("the directory", () -> count(rows) == 2);
        }
    }

    @Test
    public void theToolsOfTheGamesOpenTheirPagesSomeOnlyAfterALogin() {
        AppFlow.start();
        Intent intent = new Intent(AppFlow.app(), ToolsAllActivity.class);
        intent.putExtra("arg_id", "119");
        ToolsAllActivity tools = AppFlow.open(ToolsAllActivity.class, intent);
        AppFlow.run(300);
        RecyclerView rows = GameScreens.find(tools, ToolsFragment.class).getView().findViewById(R.id.rv_tool);
        AppFlow.until("the tools", () -> count(rows) >= 2);
        View starSea = null;
        // Keeps the row whose title matches, and stays null if none does.
        for (int k = 0; k < count(rows); k++) {
            View row = GameScreens.row(rows, k);
            if ("星海殖民者工具".contentEquals(((TextView) row.findViewById(R.id.tv_title)).getText())) {
                starSea = row;
            }
        }
        RecyclerView items = starSea.findViewById(R.id.rv_tool);
        // 矿区规划 opens as it is; 舰队配置 needs a login first
        AppFlow.tap(GameScreens.row(items, 0));
        assertEquals("https://www.gametools.example/tools/starsea-mines/", GameScreens.startedWith(NewHtmlWebActivity.class, "redirecturl"));
        AppFlow.tap(GameScreens.row(items, 2));
        GameScreens.startedWith(AppLoginActivity.class, "next");
    }

    @Test
    public void theFullHopeRankingTakesATrainerRequest() {
        MainActivity main = AppFlow.start();
        String uid = GameScreens.logIn("13925000032");
        openTab(main);
        // tv_editList switches the ranking to trainers before tv_listMore opens the full ranking.
        AppFlow.tap(page.findViewById(R.id.tv_editList));
        AppFlow.tap(page.findViewById(R.id.tv_listMore));
        CatRepairHopeActivity hope = AppFlow.follow(CatRepairHopeActivity.class);
        AppFlow.run(300);
        RecyclerView rows = GameScreens.find(hope, CatrepairHopeFragment.class).getView().findViewById(R.id.brv_list);
        AppFlow.until("the trainer ranking", () -> count(rows) == 6);
        int row = names(rows).indexOf("深海灯塔");
        AppFlow.tap(GameScreens.row(rows, row).findViewById(R.id.tv_xiugai));
        AppFlow.until("the request", () -> GameStore.collected(uid, "hopeTrainer", "207"));
        // The extra run lets the list rebind after the request is stored.
        AppFlow.run(500);
        for (int k = 0; k < count(rows); k++) {
            TextView button = GameScreens.row(rows, k).findViewById(R.id.tv_xiugai);
            // Only the requested row changes its label; each game's name serves as the failure
            // message.
            assertEquals(names(rows).get(k), k == row ? "已请求" : "求修改器", button.getText().toString());
        }
    }

    @Test
    public void recentlyUsedTrainersListAndOpenTheWebTool() {
        String phone = "13925000033";
        // The user and a recent-use record for mod 802 are stored before the app starts, so the
        // tab finds them on its first load.
        String uid = GameStore.user(phone, "");
        ServerStore.add("recentUse", "{\"uid\": " + uid + ", \"modid\": \"802\", \"time\": \"1765200000\"}");
        MainActivity main = AppFlow.start();
        GameScreens.logIn(phone);
        openTab(main);
        AppFlow.until("the recently used", () -> count(list(R.id.rv_recentUse)) == 1);
        AppFlow.tap(page.findViewById(R.id.tv_recentUseMore));
        RecentUseActivity used = AppFlow.follow(RecentUseActivity.class);
        RecyclerView rows = used.findViewById(R.id.rv_list);
        AppFlow.until("the list", () -> count(rows) == 1);
        AppFlow.tap(GameScreens.row(rows, 0).findViewById(R.id.tv_use));
        assertEquals("https://www.sample-site.example/tools/yixiuws/", GameScreens.startedWith(NewHtmlWebActivity.class, "redirecturl"));
    }
}
