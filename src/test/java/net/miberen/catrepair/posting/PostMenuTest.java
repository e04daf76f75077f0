/*
 * Drives the post detail screen's header menu through AppFlow and checks each action against the
 * records in ServerStore and against what the app shows (toasts, the clipboard, result codes).
 * Each test logs in as its own user and opens a post through Posts.open. It then opens the share
 * sheet with menu() and taps one entry: a fixed view id, or an icon found by its title with
 * icon(). The tests share no state, because every one restarts the app flow first. The author-only
 * actions (delete, edit) seed a post owned by the logged-in user, since only then does the sheet
 * show its icon grid.
 */
package net.miberen.catrepair.posting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sendtion.xrichtext.RichTextEditor;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.R;
import net.miberen.catrepair.ServerStore;
import net.miberen.catrepair.ui.activity.AppContentActivity;
import net.miberen.catrepair.ui.activity.SendMsgNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The post's "…" menu: copy its link, report it, block its author, delete or edit your own
 * post; sharing runs as far as the WeChat SDK, which finds no WeChat installed.
 */
@RunWith(RobolectricTestRunner.class)
public class PostMenuTest {

    /**
     * Restarts the app, logs in, opens the post as a type "1" post and waits until the page shows
     * the author's name. The wait checks page() first, because it is null until the inner fragment
     * exists.
     */
    private static AppContentActivity openAs(String phone, String postId, String author) {
        AppFlow.start();
        AppFlow.logIn(phone);
        AppContentActivity post = Posts.open(postId, "1");
        AppFlow.until("the post", () -> Posts.page(post) != null && AppFlow.text(Posts.page(post), author) != null);
        return post;
    }

    /** Opens the "…" menu of the post's header; returns the share sheet. */
    private static Dialog menu(AppContentActivity post) {
        // The clock is run on every call, because menu() is also called a second time on the same
        // page after the first sheet has closed.
        AppFlow.run(1100);
        AppFlow.tap(post.findViewById(R.id.iv_threepoint));
        Dialog sheet = AppFlow.latestDialog();
        assertTrue(sheet.isShowing());
        return sheet;
    }

    /** Taps the icon of the sheet's grid that has this title. */
    private static void icon(Dialog sheet, String title) {
        // The label alone does not react to taps, so the loop climbs from it to the grid's direct
        // child, the row that holds the click listener. If the title is missing or no RecyclerView
        // is above it, this fails with an exception instead of tapping nothing.
        TextView label = AppFlow.text(sheet.findViewById(R.id.rv_list), title);
        View item = label;
        while (!(item.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            item = (View) item.getParent();
        }
        AppFlow.tap(item);
    }

    @Test
    public void theLinkIsCopiedAndThePostReported() {
        // Each test logs in with a different number, so reports, blocks and posts written by one
        // test cannot be counted by another.
        AppContentActivity post = openAs("13900230021", "104", "小鱼干");
        AppFlow.tap(menu(post).findViewById(R.id.ll_cpoyUrl));
        ClipboardManager clipboard = (ClipboardManager) AppFlow.app().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link carries the same post id and type ("104", "1") that openAs passed as the
        // "json" and "type" extras.
        assertEquals("https://www.catapp.example/mobile/appsharein?threadid=104&type=1", clipboard.getText().toString());
        AppFlow.until("the message", () -> "复制成功".equals(AppFlow.toast()));

        // The copy closed the first sheet, so the menu is opened again to reach the report entry.
        AppFlow.tap(menu(post).findViewById(R.id.ll_report));
        AppFlow.run(400);
        // The report reasons come up as a PopupWindow, not a dialog, so they are found through the
        // application shadow's latest popup.
        PopupWindow reasons = shadowOf(AppFlow.app()).getLatestPopupWindow();
        AppFlow.tap(reasons.getContentView().findViewById(R.id.tv_pick_yxzp));
        String me = ServerStore.userId("13900230021");
        // Exactly one report row must exist with this user, type "4", the post id as reid and
        // jtype "1"; a second report for the same post would make the count 2 and fail.
        AppFlow.until("the report", () -> ServerStore.find("reports", "uid", me, "type", "4", "reid", "104", "jtype", "1").size() == 1);
    }

    @Test
    public void sharingToWeChatGoesAsFarAsTheMissingApp() {
        AppContentActivity post = openAs("13900230026", "104", "小鱼干");
        AppFlow.tap(menu(post).findViewById(R.id.share_weixin));
        AppFlow.until("the WeChat check", () -> "您还没有安装微信".equals(AppFlow.toast()));
    }

    @Test
    public void theAuthorIsBlocked() {
        AppContentActivity post = openAs("13900230022", "104", "小鱼干");
        AppFlow.tap(menu(post).findViewById(R.id.ll_blacklist));
        AppFlow.until("the message", () -> "加入黑名单成功".equals(AppFlow.toast()));
        // The block row must name uid 4 as blocked, so the seeded author of post 104 is user 4; a
        // repeated block would make the count 2.
        assertEquals(1, ServerStore.find("blocks", "uid", ServerStore.userId("13900230022"), "blockUid", "4").size());
    }

    @Test
    public void theAuthorDeletesTheirPost() {
        AppFlow.start();
        AppFlow.logIn("13900230023");
        String me = ServerStore.userId("13900230023");
        // The post is seeded with the logged-in user's id as uid, which makes the menu offer the
        // author-only icons "删除动态" and "编辑动态".
        ServerStore.add("posts", "{\"id\": \"23001\", \"type\": \"1\", \"uid\": " + me + ", \"title\": \"\", \"content\": \"发错了\","
                + " \"addtime\": \"1717400000\", \"forumid\": \"\", \"topicid\": \"11\", \"pics\": [], \"anonymity\": \"0\"}");
        AppContentActivity post = Posts.open("23001", "1");
        AppFlow.until("the post", () -> Posts.page(post) != null && AppFlow.text(Posts.page(post), "玩家0023") != null);
        icon(menu(post), "删除动态");
        AppFlow.tap(AppFlow.latestDialog().findViewById(R.id.positiveButton));
        // Deleting closes the detail page with result code 201, and the record is gone from the
        // store by then.
        AppFlow.until("the post closed", post::isFinishing);
        assertEquals(201, shadowOf(post).getResultCode());
        assertEquals(0, ServerStore.find("posts", "id", "23001").size());
        assertEquals("删除成功", AppFlow.toast());
    }

    @Test
    public void theAuthorEditsTheirPost() {
        AppFlow.start();
        AppFlow.logIn("13900230025");
        String me = ServerStore.userId("13900230025");
        ServerStore.add("posts", "{\"id\": \"23002\", \"type\": \"1\", \"uid\": " + me + ", \"title\": \"\", \"content\": \"第一版\","
                + " \"addtime\": \"1717400000\", \"forumid\": \"\", \"topicid\": \"12\", \"pics\": [], \"anonymity\": \"0\"}");
        AppContentActivity post = Posts.open("23002", "1");
        AppFlow.until("the post", () -> Posts.page(post) != null && AppFlow.text(Posts.page(post), "玩家0025") != null);
        icon(menu(post), "编辑动态");
        // The editor is followed under beforeReplies, so that its first layout happens before the
        // post's old content arrives and fills body.
        SendMsgNewActivity editor = Posts.beforeReplies(() -> AppFlow.follow(SendMsgNewActivity.class));
        View page = Composer.dynamic(editor);
        RichTextEditor body = page.findViewById(R.id.dynamic_content);
        // The editor opens prefilled with the old content, and the chosen topic 12 shows as the
        // chip "像素风专区".
        AppFlow.until("the post in the editor", () -> "第一版".equals(body.getLastFocusEdit().getText().toString()));
        assertTrue(AppFlow.text(page.findViewById(R.id.rv_topicList), "像素风专区") != null);
        AppFlow.type(body.getLastFocusEdit(), "第二版：补上了隐藏房间的位置");
        AppFlow.tap(Composer.headerSend(editor));
        AppFlow.until("the edit saved", editor::isFinishing);
        JsonObject saved = ServerStore.find("posts", "id", "23002").get(0).getAsJsonObject();
        // The rich text editor saves its text wrapped in a paragraph tag, so typed "X" is stored
        // as "<p>X</p>".
        assertEquals("<p>第二版：补上了隐藏房间的位置</p>", saved.get("content").getAsString());
        assertEquals("12", saved.get("topicid").getAsString());
        // Still one post for this user: the edit rewrote record 23002 and did not add a new post.
        assertEquals(1, ServerStore.find("posts", "uid", me).size());

        // Robolectric does not route the editor's result back by itself, so the test takes the
        // call the post page started and hands it the editor's result code and data.
        ShadowActivity.IntentForResult call = shadowOf(post).getNextStartedActivityForResult();
        shadowOf(post).receiveResult(call.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertTrue(post.isFinishing());
        // After a successful edit the detail page closes with the same result code 201 that
        // deleting uses.
        assertEquals(201, shadowOf(post).getResultCode());
    }

    @Test
    public void anotherUsersPostOffersNoDelete() {
        AppContentActivity post = openAs("13900230024", "104", "小鱼干");
        Dialog sheet = menu(post);
        assertTrue(sheet.findViewById(R.id.ll_report).isShown());
        assertFalse(sheet.findViewById(R.id.ll_delete).isShown());
        // For another user's post the report entry shows, while both the delete entry and the
        // author's icon grid stay hidden.
        assertFalse(sheet.findViewById(R.id.rv_list).isShown());
    }
}
