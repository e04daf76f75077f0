/*
 * Robolectric tests of the review page AppXsCommentInnerActivity, opened with a review id in the
 * json extra. Each test first adds the review or reply rows it needs to ServerStore's
 * gameComments, taking fresh ids from nextId where a row must not clash with others. It then waits
 * for the page to show them and works it through the reply sheet, the long-press popup and
 * CustomDialog. Results are checked in the store, in the snr_recycler_view list and in the page's
 * own state.
 */
package net.miberen.catrepair.posting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;

import java.util.List;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.R;
import net.miberen.catrepair.ServerStore;
import net.miberen.catrepair.data.CommentData;
import net.miberen.catrepair.ui.activity.AppXsCommentInnerActivity;
import net.miberen.catrepair.ui.dialog.CustomDialog;

import me.jingbin.library.adapter.BaseByRecyclerViewAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** One game review with its replies: answer a reply (with an emoji), see it listed, like the review; long-press one's own reply to copy or delete it; the author deletes the review. */
@RunWith(RobolectricTestRunner.class)
public class ReviewRepliesTest {

    @Test
    public void aReplyToAReviewIsListedAndTheReviewLiked() {
        AppFlow.start();
        AppFlow.logIn("13900230111");
        String me = ServerStore.userId("13900230111");
        // Adds a reply by user 3 under the existing review 601, so there is a reply to answer; the
        // new reply's hfid must then be 3.
        ServerStore.add("gameComments", "{\"id\": \"23111\", \"odayid\": \"201\", \"uid\": 3, \"rootid\": \"601\", \"hfid\": \"0\","
                + " \"content\": \"配乐也很棒\", \"score\": \"\", \"addtime\": \"1716050000\", \"ding\": 0}");
        Intent intent = new Intent(AppFlow.app(), AppXsCommentInnerActivity.class);
        intent.putExtra("json", "601");
        AppXsCommentInnerActivity review = AppFlow.open(AppXsCommentInnerActivity.class, intent);
        AppFlow.until("the review", () -> AppFlow.containing(review.getWindow().getDecorView(), "画风可爱，节奏轻松。") != null);
        RecyclerView replies = review.findViewById(R.id.snr_recycler_view);
        AppFlow.until("its replies", () -> AppFlow.containing(replies, "配乐也很棒") != null);

        // The list's first child is taken as the reply to answer; tapping its adapter view opens
        // the sheet with the emojiEt input.
        AppFlow.tap(replies.getChildAt(0).findViewById(R.id.adapter));
        Dialog sheet = AppFlow.latestDialog();
        EditText edit = sheet.findViewById(R.id.emojiEt);
        AppFlow.type(edit, "同意，很适合下班后玩");
        // an emoji of the sheet's panel goes in too, with no post page opened before
        AppFlow.tap(sheet.findViewById(R.id.mainEmojiBtn));
        ViewPager pages = sheet.findViewById(R.id.settings_pager);
        if (!pages.isShown()) {
            // the panel's open state is one for all sheets (a static field): after another sheet left
            // it open, a second tap opens it
            AppFlow.tap(sheet.findViewById(R.id.mainEmojiBtn));
        }
        AppFlow.run(300);
        assertTrue(pages.isShown());
        GridView emoji = pages.findViewById(R.id.gridview);
        // Clicking the first grid cell must insert one emoji into the text as an ImageSpan; that
        // cell's item is a string tag, which the stored content must contain.
        emoji.performItemClick(emoji.getChildAt(0), 0, emoji.getItemIdAtPosition(0));
        assertEquals(1, edit.getText().getSpans(0, edit.length(), ImageSpan.class).length);
        String tag = (String) emoji.getItemAtPosition(0);
        AppFlow.tap(sheet.findViewById(R.id.mainEmojiBtn)); // folds it again
        // Sending must both list the reply on the page and store it.
        AppFlow.tap(sheet.findViewById(R.id.edit_send));
        AppFlow.until("the reply listed", () -> AppFlow.containing(replies, "同意，很适合下班后玩") != null);
        // This account's first gameComments row is the new reply, since nothing else is stored for
        // it; its rootid must be the review 601 and its hfid 3, the uid of the reply it answers.
        JsonObject reply = ServerStore.find("gameComments", "uid", me).get(0).getAsJsonObject();
        assertTrue(reply.get("content").getAsString().contains(tag));
        assertEquals("601", reply.get("rootid").getAsString());
        assertEquals("3", reply.get("hfid").getAsString());

        // The review's ding is read before the tap, so the check is exactly one more, along with
        // one odayComment like from this user.
        int before = ServerStore.find("gameComments", "id", "601").get(0).getAsJsonObject().get("ding").getAsInt();
        AppFlow.tap(review.findViewById(R.id.img_ding));
        AppFlow.until("the like", () -> ServerStore.find("likes", "uid", me, "kind", "odayComment", "id", "601").size() == 1);
        assertEquals(before + 1, ServerStore.find("gameComments", "id", "601").get(0).getAsJsonObject().get("ding").getAsInt());
    }

    @Test
    public void scrollingToTheEndOfTheRepliesAddsTheNextPageBelowTheFirst() {
        AppFlow.start();
        // A fresh review id keeps this review's replies to the twelve added below, whatever other
        // tests store under 601.
        String id = ServerStore.nextId("gameComments", "id");
        ServerStore.add("gameComments", "{\"id\": \"" + id + "\", \"odayid\": \"201\", \"uid\": 3,"
                + " \"content\": \"关卡设计很用心\", \"score\": \"8\", \"addtime\": \"1716040000\", \"ding\": 0}");
        // Twelve replies whose addtime rises by one each, so 第1条回复 is the oldest and 第12条回复 the
        // newest.
        for (int i = 1; i <= 12; i++) {
            ServerStore.add("gameComments", "{\"id\": \"" + ServerStore.nextId("gameComments", "id") + "\", \"odayid\": \"201\", \"uid\": 3,"
                    + " \"rootid\": \"" + id + "\", \"hfid\": \"0\", \"content\": \"第" + i + "条回复\", \"score\": \"\","
                    + " \"addtime\": \"" + (1716050000 + i) + "\", \"ding\": 0}");
        }
        Intent intent = new Intent(AppFlow.app(), AppXsCommentInnerActivity.class);
        intent.putExtra("json", id);
        AppXsCommentInnerActivity review = AppFlow.open(AppXsCommentInnerActivity.class, intent);
        RecyclerView replies = review.findViewById(R.id.snr_recycler_view);
        AppFlow.until("the first page", () -> replies.getAdapter() != null);
        // The list's adapter is a ConcatAdapter, and its part at index 1 holds the reply rows as
        // CommentData.
        BaseByRecyclerViewAdapter<CommentData, ?> adapter =
                (BaseByRecyclerViewAdapter<CommentData, ?>) ((ConcatAdapter) replies.getAdapter()).getAdapters().get(1);
        // the next page is asked for while the end of the first shows
        AppFlow.until("the second page", () -> {
            // Scrolls to the last item on every check, so the end of the list stays in view until
            // the rows end with 第12条回复.
            replies.scrollToPosition(replies.getAdapter().getItemCount() - 1);
            List<CommentData> shown = adapter.getData();
            return !shown.isEmpty() && shown.get(shown.size() - 1).getContent().equals("第12条回复");
        });
        // All twelve rows are present, with 第1条回复 first, so the second page was added below the
        // first page's rows and did not replace them.
        assertEquals(12, adapter.getData().size());
        assertEquals("第1条回复", adapter.getData().get(0).getContent());
    }

    @Test
    public void longPressingOnesOwnReplyCopiesOrDeletesIt() {
        AppFlow.start();
        AppFlow.logIn("13938000004");
        String me = ServerStore.userId("13938000004");
        String id = ServerStore.nextId("gameComments", "id");
        // The reply is stored with the signed-in user's uid, so long-pressing it offers copy and
        // delete for one's own reply.
        ServerStore.add("gameComments", "{\"id\": \"" + id + "\", \"odayid\": \"201\", \"uid\": " + me + ", \"rootid\": \"601\", \"hfid\": \"0\","
                + " \"content\": \"修理小游戏有点难\", \"score\": \"\", \"addtime\": \"1716050000\", \"ding\": 0}");
        Intent intent = new Intent(AppFlow.app(), AppXsCommentInnerActivity.class);
        intent.putExtra("json", "601");
        AppXsCommentInnerActivity review = AppFlow.open(AppXsCommentInnerActivity.class, intent);
        RecyclerView replies = review.findViewById(R.id.snr_recycler_view);
        AppFlow.until("the reply", () -> AppFlow.containing(replies, "修理小游戏有点难") != null);
        View row = AppFlow.containing(replies, "修理小游戏有点难");
        // Climbs from the text to the list's direct child, the row, whose adapter view takes the
        // long press.
        while (row.getParent() != replies) {
            row = (View) row.getParent();
        }
        View reply = row.findViewById(R.id.adapter);

        // performLongClick must report the press as handled; each time, the popup is read as the
        // latest popup window.
        assertTrue(reply.performLongClick());
        AppFlow.tap(shadowOf(AppFlow.app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_pick_copy));
        assertEquals("修理小游戏有点难", AppFlow.clipboard());
        assertTrue(reply.performLongClick());
        AppFlow.tap(shadowOf(AppFlow.app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_pick_delete));
        // The delete is confirmed through CustomDialog's positive button; the row must then leave
        // the store and, after that, the list.
        AppFlow.tap(AppFlow.dialog(CustomDialog.class).findViewById(R.id.positiveButton));
        AppFlow.until("the delete", () -> ServerStore.find("gameComments", "id", id).size() == 0);
        // the review's page stays, says so and lists its replies again without it
        AppFlow.until("the replies again", () -> AppFlow.containing(replies, "修理小游戏有点难") == null);
        assertEquals("删除成功", AppFlow.toast());
        assertFalse(review.isFinishing());
    }

    @Test
    public void theAuthorDeletesTheirReviewFromItsPage() {
        AppFlow.start();
        AppFlow.logIn("13938000005");
        String id = ServerStore.nextId("gameComments", "id");
        // A review with no rootid whose uid is this user's, so its iv_threepoint menu offers
        // deleting it.
        ServerStore.add("gameComments", "{\"id\": \"" + id + "\", \"odayid\": \"201\", \"uid\": " + ServerStore.userId("13938000005")
                + ", \"content\": \"修猫很解压\", \"score\": \"8\", \"addtime\": \"1716050000\", \"ding\": 0}");
        Intent intent = new Intent(AppFlow.app(), AppXsCommentInnerActivity.class);
        intent.putExtra("json", id);
        AppXsCommentInnerActivity review = AppFlow.open(AppXsCommentInnerActivity.class, intent);
        AppFlow.until("the review", () -> AppFlow.containing(review.getWindow().getDecorView(), "修猫很解压") != null);
        AppFlow.tap(review.findViewById(R.id.iv_threepoint));
        AppFlow.tap(AppFlow.dialog(CustomDialog.class).findViewById(R.id.positiveButton));
        // Deleting the review closes its page with result code 201; deleting a reply in the test
        // above leaves the page open.
        AppFlow.until("the page closed", review::isFinishing);
        assertEquals(201, shadowOf(review).getResultCode());
        assertEquals("删除成功", AppFlow.toast());
        assertEquals(0, ServerStore.find("gameComments", "id", id).size());
    }
}
