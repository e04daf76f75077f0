/*
 * Walks through commenting on a post as a logged-in user: the comment sheet with text, a picked
 * picture or a panel emoji, replies, likes, deletion by the author, and reporting another user's
 * comment. It also turns a comment into a picture that starts a new post. Each test opens a post
 * through openAs, types and sends through send, and reads long-press menus through popup. Each
 * test then checks what the screen shows and what ServerStore recorded. Every test logs in as a
 * user of its own, so the records it adds are found by that user's id without being mixed with
 * other tests' records.
 */
package net.miberen.catrepair.posting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.R;
import net.miberen.catrepair.ServerStore;
import net.miberen.catrepair.ui.activity.AppContentActivity;
import net.miberen.catrepair.ui.activity.SendMsgNewActivity;
import net.miberen.catrepair.ui.fragment.activityfragment.content.CommentListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Comment on a post (also from its comments tab) with pictures or emoji,
 * reply to a comment, like, delete and report a comment, share a comment as a picture into a new post.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentTest {

    /**
     * Starts the app, logs in, handles the sign-in popup and opens the post with type "1". It
     * returns only after the post's author and comment count have text.
     */
    private static AppContentActivity openAs(String phone, String postId) {
        AppFlow.start();
        AppFlow.logIn(phone);
        AppFlow.signInPopup();
        AppContentActivity post = Posts.open(postId, "1");
        // the post (its author) and its comments come in replies of their own; the post's makes the comment bar tappable
        AppFlow.until("the post and its comments", () -> Posts.page(post) != null
                && ((TextView) Posts.page(post).findViewById(R.id.dy_author)).getText().length() > 0
                && ((TextView) Posts.page(post).findViewById(R.id.comment_num)).getText().length() > 0);
        return post;
    }

    /** Writes in the open comment sheet and sends it. */
    private static void send(String text) {
        // The newest dialog must be the sheet that the caller's tap just opened; the assertion
        // stops a stale or closed dialog from being typed into.
        Dialog sheet = AppFlow.latestDialog();
        assertTrue(sheet.isShowing());
        AppFlow.type((EditText) sheet.findViewById(R.id.emojiEt), text);
        AppFlow.tap(sheet.findViewById(R.id.edit_send));
    }

    private static PopupWindow popup() {
        // Lets the long-press menu or reason popup show before the latest popup window is read,
        // and fails at once if none has appeared.
        AppFlow.run(400);
        PopupWindow popup = shadowOf(AppFlow.app()).getLatestPopupWindow();
        assertNotNull(popup);
        return popup;
    }

    @Test
    public void aCommentIsPostedAndListed() {
        AppContentActivity post = openAs("13900230011", "104");
        AppFlow.tap(Posts.page(post).findViewById(R.id.head_edit));
        Dialog sheet = AppFlow.latestDialog();
        // Only the emoji-capable input is shown. The other comment input and its button stay
        // hidden, and the emoji panel stays folded until mainEmojiBtn is tapped.
        assertTrue(sheet.findViewById(R.id.emojiEt).isShown());
        assertFalse(sheet.findViewById(R.id.dialog_comment_et).isShown());
        assertFalse(sheet.findViewById(R.id.dialog_comment_bt).isShown());
        assertFalse("the emoji panel is folded", sheet.findViewById(R.id.settings_pager).isShown());
        send("萝卜种多了可以卖钱");
        AppFlow.until("the new comment in the list", () -> Posts.commentRow(post, "萝卜种多了可以卖钱") != null);
        // The toast is read only after the row appears, so the success message has been posted by
        // then.
        assertEquals("评论成功", AppFlow.toast());
        // rootid "0" marks a top-level comment on post 104, stored under this user's id.
        assertEquals(1, ServerStore.find("comments", "threadid", "104", "rootid", "0", "content", "萝卜种多了可以卖钱",
                "uid", ServerStore.userId("13900230011")).size());
    }

    @Test
    public void aCommentWithAPictureUploadsItFirst() {
        AppContentActivity post = openAs("13900230017", "104");
        // Granted before the picture is picked, because picking reads from storage.
        shadowOf(AppFlow.app()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        // Posts.picture gives the path of a picture file that Posts.pick then feeds to the open
        // picker.
        String path = Posts.picture("comment-pick.png", 0x3366cc);
        AppFlow.tap(Posts.page(post).findViewById(R.id.head_edit));
        AppFlow.tap(AppFlow.latestDialog().findViewById(R.id.mainPicBtn));
        Posts.pick(post, path);
        String me = ServerStore.userId("13900230017");
        // Lets the picked picture upload before sending, since the comment carries the uploaded
        // picture's address.
        AppFlow.run(1500);
        send("我的萝卜地");
        AppFlow.until("the stored comment", () -> ServerStore.find("comments", "uid", me, "content", "我的萝卜地").size() == 1);
        JsonObject comment = ServerStore.find("comments", "uid", me, "content", "我的萝卜地").get(0).getAsJsonObject();
        assertEquals(1, comment.getAsJsonArray("pics").size());
        // The stored picture is an uploaded address, not the local path that was picked.
        assertTrue(comment.getAsJsonArray("pics").get(0).getAsString().startsWith("https://img.storefront.example/upload/"));
        AppFlow.until("the comment with its picture", () -> Posts.commentRow(post, "我的萝卜地") != null
                && Posts.commentRow(post, "我的萝卜地").findViewById(R.id.ly_image).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theCommentsTabListsAndTakesComments() {
        AppContentActivity post = openAs("13900230018", "101");
        ((TabLayout) post.findViewById(R.id.tab)).getTabAt(1).select();
        AppFlow.run(300);
        View tab = null;
        for (Fragment f : post.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommentListFragment) {
                tab = f.getView();
            }
        }
        // Copied into an effectively final variable, because the lambdas below cannot use tab,
        // which the loop reassigns.
        View comments = tab;
        // containing matches part of a text, so the comment is found inside longer row texts.
        AppFlow.until("the comments tab", () -> AppFlow.containing(comments, "同感，音乐也很好听。") != null);
        AppFlow.tap(comments.findViewById(R.id.edit));
        send("评论页也能发");
        AppFlow.until("the new comment in the tab", () -> AppFlow.containing(comments, "评论页也能发") != null);
        assertEquals(1, ServerStore.find("comments", "threadid", "101", "content", "评论页也能发").size());
    }

    @Test
    public void anEmojiPickedFromThePanelIsSentAndShownAsAPicture() {
        AppContentActivity post = openAs("13900230019", "104");
        AppFlow.tap(Posts.page(post).findViewById(R.id.head_edit));
        Dialog sheet = AppFlow.latestDialog();
        // mainEmojiBtn unfolds the emoji panel that was folded in aCommentIsPostedAndListed.
        AppFlow.tap(sheet.findViewById(R.id.mainEmojiBtn));
        AppFlow.run(300);
        ViewPager pages = sheet.findViewById(R.id.settings_pager);
        assertTrue(pages.isShown());
        GridView emoji = findGrid(pages);
        // Picks the first emoji in the first grid found in the panel.
        emoji.performItemClick(emoji.getChildAt(0), 0, emoji.getItemIdAtPosition(0));
        EditText edit = sheet.findViewById(R.id.emojiEt);
        String tag = edit.getText().toString();
        // The emoji is typed as a tag in brackets and shown through exactly one ImageSpan in the
        // input.
        assertTrue(tag, tag.startsWith("[") && tag.endsWith("]"));
        assertEquals(1, edit.getText().getSpans(0, edit.length(), ImageSpan.class).length);
        AppFlow.tap(sheet.findViewById(R.id.edit_send));
        // The tag text doubles as the comment's content, so it finds both the row and the stored
        // record.
        AppFlow.until("the comment listed", () -> Posts.commentRow(post, tag) != null);
        assertEquals(1, ServerStore.find("comments", "threadid", "104", "content", tag).size());
        TextView shown = Posts.commentRow(post, tag).findViewById(R.id.article_title);
        // The listed comment turns the tag back into an image span.
        assertTrue(((Spanned) shown.getText()).getSpans(0, shown.length(), ImageSpan.class).length > 0);
    }

    /**
     * Depth-first search of the view tree for the first GridView; returns null when the tree has
     * none.
     */
    private static GridView findGrid(View root) {
        if (root instanceof GridView) {
            return (GridView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                GridView found = findGrid(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aCommentSharedAsAPictureStartsANewPostWithIt() {
        AppContentActivity post = openAs("13900230020", "103");
        AppFlow.until("the comment", () -> Posts.commentRow(post, "防御塔要放在矿旁边。") != null);
        // A long press on the row's adapter view opens the comment menu, whose share entry builds
        // the picture card.
        Posts.commentRow(post, "防御塔要放在矿旁边。").findViewById(R.id.adapter).performLongClick();
        AppFlow.tap(popup().getContentView().findViewById(R.id.tv_pick_share));
        AppFlow.run(400);
        // ll_sendToDynamic passes the card to the post editor instead of sharing it out.
        AppFlow.tap(AppFlow.latestDialog().findViewById(R.id.ll_sendToDynamic));
        SendMsgNewActivity editor = Posts.beforeReplies(() -> AppFlow.follow(SendMsgNewActivity.class));
        String card = editor.getIntent().getStringExtra("bitmapPath");
        // The editor gets the card as a file path in its bitmapPath extra, and the file must have
        // content.
        assertTrue(card, new java.io.File(card).length() > 0);
        View page = Composer.dynamic(editor);
        RecyclerView pictures = page.findViewById(R.id.rlv_dynamicPic);
        // Two items are expected: the card itself and the tile for adding more pictures.
        AppFlow.until("the card and the add tile", () -> pictures.getAdapter().getItemCount() == 2);
        Composer.write(page, R.id.dynamic_content, "这条评论说得对");
        AppFlow.tap(Composer.headerSend(editor));
        // The editor finishing is the sign that the post was published.
        AppFlow.until("the post published", editor::isFinishing);
        // The new post must be tied to topic "13" and carry the card as its one picture.
        JsonObject shared = ServerStore.find("posts", "uid", ServerStore.userId("13900230020")).get(0).getAsJsonObject();
        assertEquals("13", shared.get("topicid").getAsString());
        assertEquals(1, shared.getAsJsonArray("pics").size());
    }

    @Test
    public void anEmptyCommentIsRefusedWithTheServersMessage() {
        AppContentActivity post = openAs("13900230012", "104");
        // The count before the send is kept, so the refusal can be shown to store nothing.
        int before = ServerStore.find("comments", "threadid", "104").size();
        AppFlow.tap(Posts.page(post).findViewById(R.id.head_edit));
        // Only spaces are sent; the refusal text comes back as the toast.
        send("   ");
        AppFlow.until("the refusal", () -> "评论内容不能为空".equals(AppFlow.toast()));
        assertEquals(before, ServerStore.find("comments", "threadid", "104").size());
    }

    @Test
    public void aReplyNestsUnderItsComment() {
        AppContentActivity post = openAs("13900230013", "102");
        AppFlow.until("the comment", () -> Posts.commentRow(post, "感谢，终于找到了！") != null);
        // Tapping the comment row opens the sheet as a reply to that comment.
        AppFlow.tap(Posts.commentRow(post, "感谢，终于找到了！").findViewById(R.id.adapter));
        send("不客气");
        AppFlow.until("the reply under the comment", () -> Posts.commentRow(post, "感谢，终于找到了！") != null
                && AppFlow.containing(Posts.commentRow(post, "感谢，终于找到了！").findViewById(R.id.comment_inner_recy), "不客气") != null);
        assertEquals("回复成功", AppFlow.toast());
        JsonObject reply = ServerStore.find("comments", "threadid", "102", "content", "不客气").get(0).getAsJsonObject();
        // The reply is stored under root comment "503" and addressed to user 3.
        assertEquals("503", reply.get("rootid").getAsString());
        assertEquals(3, reply.get("hfuid").getAsInt());
    }

    @Test
    public void aCommentIsLikedOncePerUser() {
        AppContentActivity post = openAs("13900230014", "103");
        AppFlow.until("the comment", () -> Posts.commentRow(post, "防御塔要放在矿旁边。") != null);
        TextView ding = Posts.commentRow(post, "防御塔要放在矿旁边。").findViewById(R.id.text_ding);
        // The like count is read before the tap, so the checks below can expect exactly one more.
        int before = Integer.parseInt(ding.getText().toString());
        AppFlow.tap(ding);
        // The count goes up on screen right after the tap, before any server reply is waited for.
        assertEquals(String.valueOf(before + 1), ding.getText().toString());
        String me = ServerStore.userId("13900230014");
        // The like is stored once, with kind "newsComment" and id "504", for this user.
        AppFlow.until("the stored like", () -> ServerStore.find("likes", "uid", me, "kind", "newsComment", "id", "504").size() == 1);
        // The comment's stored ding count rises by exactly one as well.
        AppFlow.until("the stored count", () -> ServerStore.find("comments", "id", "504").get(0).getAsJsonObject()
                .get("ding").getAsInt() == before + 1);
    }

    @Test
    public void theAuthorDeletesTheirComment() {
        AppContentActivity post = openAs("13900230015", "104");
        AppFlow.tap(Posts.page(post).findViewById(R.id.head_edit));
        send("写错了，删掉");
        AppFlow.until("the new comment", () -> Posts.commentRow(post, "写错了，删掉") != null);
        Posts.commentRow(post, "写错了，删掉").findViewById(R.id.adapter).performLongClick();
        View menu = popup().getContentView();
        AppFlow.tap(menu.findViewById(R.id.tv_pick_delete));
        // Deletion asks for confirmation first; positiveButton confirms it.
        AppFlow.tap(AppFlow.latestDialog().findViewById(R.id.positiveButton));
        // The comment is gone from the store before the toast is checked.
        AppFlow.until("the comment gone", () -> ServerStore.find("comments", "content", "写错了，删掉").size() == 0);
        AppFlow.until("the message", () -> "删除成功".equals(AppFlow.toast()));
    }

    @Test
    public void anotherUsersCommentIsReportedNotDeletable() {
        AppContentActivity post = openAs("13900230016", "101");
        AppFlow.until("the comment", () -> Posts.commentRow(post, "同感，音乐也很好听。") != null);
        Posts.commentRow(post, "同感，音乐也很好听。").findViewById(R.id.adapter).performLongClick();
        View menu = popup().getContentView();
        // The delete entry is GONE for a comment written by another user.
        assertEquals(View.GONE, menu.findViewById(R.id.tv_pick_delete).getVisibility());
        AppFlow.tap(menu.findViewById(R.id.tv_pick_report));
        // The report entry opens a second popup of reasons, and tv_pick_sqyh is picked.
        AppFlow.tap(popup().getContentView().findViewById(R.id.tv_pick_sqyh));
        String me = ServerStore.userId("13900230016");
        // The report is stored with type "2", reid "501" and jtype "2" for this user.
        AppFlow.until("the report", () -> ServerStore.find("reports", "uid", me, "type", "2", "reid", "501", "jtype", "2").size() == 1);
        // Only the start of the toast is checked, since more text may follow it.
        AppFlow.until("the message", () -> AppFlow.toast().startsWith("举报成功"));
    }
}
