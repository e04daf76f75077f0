/*
 * Drives the game-list screens end to end under Robolectric. Each test starts the app with
 * AppFlow, logs a user in through GameScreens, opens or follows activities and taps their views,
 * then waits with AppFlow.until until ServerStore holds the expected record. storedList reads a
 * user's stored list back by name. picture writes a real PNG into the app's files so the cover
 * picker can be answered with a path. The second test is one ordered journey: create-screen
 * checks, cover upload, saved list, edit page, search screen, a game's reason, going private and
 * deletion, each step relying on the state the one before left.
 */
package net.miberen.catrepair.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.R;
import net.miberen.catrepair.ServerStore;
import net.miberen.catrepair.data.gamelist.GameListListData;
import net.miberen.catrepair.ui.activity.gamelist.CreateGameListActivity;
import net.miberen.catrepair.ui.activity.gamelist.GameListActivity;
import net.miberen.catrepair.ui.activity.gamelist.GameListEditActivity;
import net.miberen.catrepair.ui.activity.gamelist.GameListSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Game lists (游戏单): GameListActivity (the lists and their likes), creating one, adding games and a reason, making it private, deleting it. */
@RunWith(RobolectricTestRunner.class)
public class GameListTest {

    /**
     * Scans the user's stored gameLists records and returns the first whose glname equals the
     * name, or null when none match. The deletion wait relies on that null, while other callers
     * dereference the result directly because they expect the list to exist.
     */
    private static JsonObject storedList(String uid, String name) {
        for (JsonElement e : ServerStore.find("gameLists", "uid", uid)) {
            if (e.getAsJsonObject().get("glname").getAsString().equals(name)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A small picture in the app's files, as the user picks it. */
    private static String picture() throws Exception {
        // The file is written under getFilesDir so it exists on the Robolectric file system; the
        // name is fixed, so each call overwrites the same file.
        File file = new File(AppFlow.app().getFilesDir(), "cover.png");
        // A 64x36 RGB image filled with a single colour is enough to be a decodable PNG for the
        // upload path.
        BufferedImage image = new BufferedImage(64, 36, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 36; y++) {
            for (int x = 0; x < 64; x++) {
                image.setRGB(x, y, 0x3366aa);
            }
        }
        // A write failure propagates as the method's declared exception and fails the test before
        // any picker result is sent.
        ImageIO.write(image, "png", file);
        return file.getAbsolutePath();
    }

    @Test
    public void theListsPageShowsPublicListsAndTakesALike() {
        AppFlow.start();
        String uid = GameScreens.logIn("13925000051");
        GameListActivity lists = AppFlow.open(GameListActivity.class);
        RecyclerView rows = lists.findViewById(R.id.brv_list);
        // At least two rows are awaited so that row 0 exists and the cast below meets loaded list
        // data rather than an empty adapter.
        AppFlow.until("the lists", () -> GameScreens.items(rows).size() >= 2);
        GameListListData.DataDTO first = (GameListListData.DataDTO) GameScreens.items(rows).get(0);
        // The like count is read before the tap so that the wait checks for exactly one new like,
        // not just for any like already stored.
        int before = ServerStore.find("likes", "id", first.getId()).size();
        AppFlow.tap(GameScreens.row(rows, 0).findViewById(R.id.cl_zan));
        AppFlow.until("the like", () -> ServerStore.find("likes", "id", first.getId()).size() == before + 1);
        boolean mine = false;
        // One like from this user with kind gamelistZan is enough to prove the tap was recorded as
        // a game-list like; the |= keeps mine true once it has been found.
        for (JsonElement e : ServerStore.find("likes", "id", first.getId())) {
            mine |= e.getAsJsonObject().get("uid").getAsString().equals(uid) && "gamelistZan".equals(e.getAsJsonObject().get("kind").getAsString());
        }
        assertTrue(mine);
    }

    @Test
    public void aNewListNeedsACoverAndATitleThenTakesGamesAndCanBeDeleted() throws Exception {
        AppFlow.start();
        String uid = GameScreens.logIn("13925000052");
        CreateGameListActivity create = AppFlow.open(CreateGameListActivity.class);
        // Confirming with nothing filled in must be refused first for the missing cover, before
        // the title is ever checked.
        AppFlow.tap(create.findViewById(R.id.tv_sure));
        assertEquals("请先上传封面图片", AppFlow.toast());

        // Storage permissions are granted up front so that tapping the image opens the picker,
        // whose intent getNextStartedActivityForResult then finds.
        shadowOf(AppFlow.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AppFlow.tap(create.findViewById(R.id.image));
        ShadowActivity.IntentForResult picker = shadowOf(create).getNextStartedActivityForResult();
        // The picker result is faked as a one-item select_result list holding the PNG path, and is
        // returned against the picker's own intent so the activity can match it to its request.
        shadowOf(create).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(picture()))));
        // The upload has finished only when the finish mark is shown and the progress overlay is
        // gone; confirming earlier could still hit the cover check.
        AppFlow.until("the cover upload", () -> create.findViewById(R.id.show_finish).getVisibility() == View.VISIBLE
                && create.findViewById(R.id.fl_uploading_progress).getVisibility() == View.GONE);
        AppFlow.tap(create.findViewById(R.id.tv_sure));
        // With the cover in place, the next refusal is for the missing title, which shows that the
        // checks run in that order.
        assertEquals("请输入标题", AppFlow.toast());

        AppFlow.type((EditText) create.findViewById(R.id.et_title), "雨天解谜");
        AppFlow.type((EditText) create.findViewById(R.id.et_msg), "适合下雨天玩的解谜游戏");
        AppFlow.tap(create.findViewById(R.id.tv_sure));
        // Both conditions must hold: the record is stored, and the create screen is closing after
        // starting the edit page that is followed next.
        AppFlow.until("the new list", () -> storedList(uid, "雨天解谜") != null && create.isFinishing());
        // The stored cover is a URL under the upload host rather than the local path, so the image
        // was uploaded rather than its path saved.
        assertTrue(storedList(uid, "雨天解谜").get("glimg").getAsString().startsWith("https://img.storefront.example/upload/"));

        // AppFlow.follow picks up the activity that the create screen started, so this call has to
        // come after the create screen has finished.
        GameListEditActivity edit = AppFlow.follow(GameListEditActivity.class);
        // The title and the visible add-game button together mean the edit page has loaded the new
        // list.
        AppFlow.until("the list page", () -> "雨天解谜".contentEquals(((TextView) edit.findViewById(R.id.tv_title)).getText())
                && edit.findViewById(R.id.tv_addGame).getVisibility() == View.VISIBLE);
        // add a game: the search screen lists the library, one is ticked and added
        AppFlow.tap(edit.findViewById(R.id.tv_addGame));
        // The search screen is started for a result, and its intent is kept so the result can be
        // delivered back against it further down.
        ShadowActivity.IntentForResult search = shadowOf(edit).getNextStartedActivityForResult();
        // The search screen is opened by hand from that intent, because the test drives each
        // started activity itself.
        GameListSearchActivity pick = AppFlow.open(GameListSearchActivity.class, search.intent);
        RecyclerView library = pick.findViewById(R.id.brv_normal);
        AppFlow.until("the library", () -> GameScreens.items(library).size() > 0);
        // Tapping row 0 ticks the first library game, and the add button then sends the ticked
        // games.
        AppFlow.tap(GameScreens.row(library, 0));
        AppFlow.tap(pick.findViewById(R.id.tv_addGame));
        AppFlow.until("the games added", pick::isFinishing);
        // The search screen closes with result code 100, and the same code is handed to the edit
        // page below.
        assertEquals(100, shadowOf(pick).getResultCode());
        JsonArray games = storedList(uid, "雨天解谜").getAsJsonArray("games");
        // The game ticked from row 0 is expected to be stored as the list's first game, with oid
        // 203.
        assertEquals("203", games.get(0).getAsJsonObject().get("oid").getAsString());
        // its reason, written on the list page, is kept and shown
        shadowOf(edit).receiveResult(search.intent, 100, null);
        RecyclerView rows = edit.findViewById(R.id.brv_list);
        // GameScreens.row lays the list out and returns null until a row is bound at that
        // position, so the wait polls it.
        AppFlow.until("the game on the list", () -> GameScreens.row(rows, 0) != null);
        // Tapping the row's message area opens a dialog with an input field; the reason is typed
        // there and then confirmed.
        AppFlow.tap(GameScreens.row(rows, 0).findViewById(R.id.cl_msg));
        AppFlow.type((EditText) AppFlow.latestDialog().findViewById(R.id.et_input), "下雨天就想造飞船");
        AppFlow.tap(AppFlow.latestDialog().findViewById(R.id.tv_confirm));
        // The row is looked up again inside the wait, since rebinding can replace the view that
        // was tapped.
        AppFlow.until("the reason", () -> GameScreens.row(rows, 0) != null
                && "下雨天就想造飞船".contentEquals(((TextView) GameScreens.row(rows, 0).findViewById(R.id.tv_msg)).getText()));
        // The reason is kept on the stored game entry as ocon.
        assertEquals("下雨天就想造飞船", storedList(uid, "雨天解谜").getAsJsonArray("games").get(0).getAsJsonObject().get("ocon").getAsString());

        // private, then deleted
        AppFlow.tap(edit.findViewById(R.id.tv_open));
        // The open toggle marks the list private, which is stored as onlymyself "1".
        AppFlow.until("private", () -> "1".equals(storedList(uid, "雨天解谜").get("onlymyself").getAsString()));
        AppFlow.tap(edit.findViewById(R.id.iv_delete));
        // Deleting asks for confirmation first; the dialog's positive button is what removes the
        // list.
        AppFlow.tap(AppFlow.latestDialog().findViewById(R.id.positiveButton));
        AppFlow.until("the deletion", () -> storedList(uid, "雨天解谜") == null && edit.isFinishing());
    }
}
