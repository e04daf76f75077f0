/*
 * Checks the notice screens: new followers in NewAttentionActivity, and likes, replies and the
 * user's own comments in MessageLikeAndReplyActivity, chosen by arg_type. postOf and commentOf
 * write posts and comments into ServerStore with ids from nextId and return those ids, so tests
 * can seed a thread and then match stored rows by id. Each test logs in, seeds its data, opens a
 * screen and waits for the seeded text. It then taps rows and checks toasts, stored rows, or the
 * intents the taps started.
 */
package net.miberen.catrepair.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.R;
import net.miberen.catrepair.ServerStore;
import net.miberen.catrepair.ui.activity.AppContentActivity;
import net.miberen.catrepair.ui.activity.MessageLikeAndReplyActivity;
import net.miberen.catrepair.ui.activity.NewAttentionActivity;
import net.miberen.catrepair.ui.activity.OtherPersonalHomepageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * New followers, with following back; likes received; replies received,
 * answered in place; the user's own comments, deleted with a confirmation.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class NoticesTest {
    private static final String PHONE = "13924000003";

    /** A post of the user's, as the stand-in stores one; returns its id. */
    static String postOf(String uid, String title) {
        // This id is also the value that is later passed to AppContentActivity as json.
        String id = ServerStore.nextId("posts", "id");
        // The content is the title plus a full stop, so the title 收音机修好了 gives the content
        // 收音机修好了。, which is what the like test waits for.
        ServerStore.add("posts", "{\"id\": \"" + id + "\", \"type\": \"1\", \"uid\": " + uid + ", \"title\": \"" + title + "\","
                + " \"content\": \"" + title + "。\", \"addtime\": \"1717700000\", \"forumid\": \"201\", \"forumname\": \"猫咪维修铺\","
                + " \"topicid\": \"11\", \"pics\": [], \"ceil\": 0, \"replies\": 0, \"views\": 0, \"anonymity\": \"0\"}");
        return id;
    }

    /** A comment of a user on a post (a reply when root is not "0"); returns its id. */
    static String commentOf(String uid, String post, String root, String content) {
        String id = ServerStore.nextId("comments", "id");
        // rootid is written as given; the other fields are fixed, with ding starting at 0 and no
        // pics.
        ServerStore.add("comments", "{\"id\": \"" + id + "\", \"threadid\": \"" + post + "\", \"rootid\": \"" + root + "\", \"uid\": "
                + uid + ", \"content\": \"" + content + "\", \"addtime\": \"1717800000\", \"ding\": 0, \"pics\": []}");
        return id;
    }

    private static MessageLikeAndReplyActivity openNotices(String type) {
        Intent intent = new Intent(AppFlow.app(), MessageLikeAndReplyActivity.class);
        // The tests use arg_type "1" for the likes list and "2" for the replies list.
        intent.putExtra("arg_type", type);
        return AppFlow.open(MessageLikeAndReplyActivity.class, intent);
    }

    @Test
    public void aNewFollowerIsListedAndFollowedBack() {
        String me = Login.as(PHONE);
        // Only user 3 follows this user, so the screen lists a single new follower with a follow
        // button.
        ServerStore.add("follows", "{\"uid\": 3, \"followUid\": " + me + ", \"addtime\": \"1717800100\"}");
        NewAttentionActivity screen = AppFlow.open(NewAttentionActivity.class);
        AppFlow.until("the new follower", () -> Shown.has(screen, "夜航船长"));
        // The follow back is confirmed by the toast and by one stored follow, after which the
        // button turns into 取关.
        AppFlow.tap(Shown.need(screen, "关注"));
        AppFlow.until("the follow's reply", () -> "关注成功".equals(AppFlow.toast()));
        assertEquals(1, ServerStore.find("follows", "uid", me, "followUid", "3").size());
        AppFlow.until("the button turned", () -> Shown.has(screen, "取关"));

        // Tapping 取关 undoes the follow and removes the stored row.
        AppFlow.tap(Shown.need(screen, "取关"));
        AppFlow.until("the unfollow's reply", () -> "已取消关注".equals(AppFlow.toast()));
        assertEquals(0, ServerStore.find("follows", "uid", me, "followUid", "3").size());
    }

    @Test
    public void aLikeOfMyPostIsListedWithItsTimeAndOpensThePost() {
        String me = Login.as(PHONE);
        String post = postOf(me, "收音机修好了");
        // 小鱼干 likes it on the post's page
        Login.as("13800000004");
        // The login above uses the phone of user 4, whose like is later found by uid "4"; the post
        // is opened by its id under json, with type "1".
        Intent read = new Intent(AppFlow.app(), AppContentActivity.class).putExtra("json", post).putExtra("type", "1");
        AppContentActivity page = AppFlow.open(AppContentActivity.class, read);
        // the body shows in the page's web view; its text is also the share card's title
        AppFlow.until("the post", () -> page.findViewById(R.id.tv_shareImg_title) != null
                && "收音机修好了。".contentEquals(((TextView) page.findViewById(R.id.tv_shareImg_title)).getText()));
        // cl_ding likes the post as user 4.
        AppFlow.tap(page.findViewById(R.id.cl_ding));
        AppFlow.until("the like stored", () -> ServerStore.first("likes", "uid", "4", "id", post) != null);
        // The expected time is addtime in seconds, times 1000, as a Date, formatted to the minute
        // in the Asia/Shanghai zone; the list must show exactly this text.
        SimpleDateFormat minutes = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        minutes.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        String time = minutes.format(new Date(ServerStore.first("likes", "uid", "4", "id", post).get("addtime").getAsLong() * 1000));

        // The code logs back in as the post's author to read the notice.
        Login.as(PHONE);
        MessageLikeAndReplyActivity screen = openNotices("1");
        AppFlow.until("the like", () -> Shown.has(screen, "小鱼干") && Shown.has(screen, "收音机修好了"));
        // A width above zero shows that the time and the title were laid out, not only present.
        assertTrue(Shown.need(screen, time).getWidth() > 0);
        assertTrue(Shown.need(screen, "收音机修好了").getWidth() > 0);
        // Tapping the post's row starts AppContentActivity with the same post id.
        AppFlow.tap(Shown.row(screen, "收音机修好了"));
        Intent open = shadowOf(AppFlow.app()).getNextStartedActivity();
        assertEquals(AppContentActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(post, open.getStringExtra("json"));

        // Tapping the liker's name starts the profile of user 4.
        AppFlow.tap(Shown.need(screen, "小鱼干"));
        Intent user = shadowOf(AppFlow.app()).getNextStartedActivity();
        assertEquals(OtherPersonalHomepageActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("4", user.getStringExtra("arg_id"));
    }

    @Test
    public void noLikesShowsTheEmptyPage() {
        Login.as("13924000013");
        MessageLikeAndReplyActivity screen = openNotices("1");
        // With no likes, the list is hidden and the empty view is shown.
        AppFlow.until("the empty page", () -> screen.findViewById(R.id.brv_likeList).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_empty).getVisibility());
    }

    @Test
    public void aReplyToMeIsListedAndAnsweredInPlace() {
        String me = Login.as(PHONE);
        String post = postOf(me, "新手求带");
        // User 2 leaves a top-level comment on this user's post, so it counts as a reply to the
        // user.
        String comment = commentOf("2", post, "0", "我来带你，加个好友");
        MessageLikeAndReplyActivity screen = openNotices("2");
        AppFlow.until("the reply", () -> Shown.has(screen, "我来带你，加个好友"));
        assertTrue(Shown.need(screen, "像素旅人").getWidth() > 0);
        assertTrue(Shown.need(screen, "我来带你，加个好友").getWidth() > 0);

        View row = Shown.row(screen, "我来带你，加个好友");
        // cl_reply_dynamic opens the reply sheet as the latest dialog, with emojiEt for the text
        // and edit_send to send it.
        AppFlow.tap(row.findViewById(R.id.cl_reply_dynamic));
        Dialog sheet = AppFlow.latestDialog();
        EditText input = sheet.findViewById(R.id.emojiEt);
        AppFlow.type(input, "好的，谢谢！");
        AppFlow.tap(sheet.findViewById(R.id.edit_send));
        AppFlow.until("the answer's reply", () -> "回复成功".equals(AppFlow.toast()));
        assertEquals(1, ServerStore.find("comments", "threadid", post, "uid", me, "content", "好的，谢谢！").size());
        // Only this user's comment exists on the post, so the first match is the answer, and its
        // parentid must be the replied comment's id.
        assertEquals(comment, ServerStore.find("comments", "threadid", post, "uid", me).get(0).getAsJsonObject()
                .get("parentid").getAsString());
    }

    @Test
    public void aReplyToMeCanBeLiked() {
        String me = Login.as(PHONE);
        String post = postOf(me, "求推荐策略游戏");
        String comment = commentOf("3", post, "0", "试试星海殖民者");
        MessageLikeAndReplyActivity screen = openNotices("2");
        AppFlow.until("the reply", () -> Shown.has(screen, "试试星海殖民者"));
        // cl_like_dynamic likes the reply in place.
        AppFlow.tap(Shown.row(screen, "试试星海殖民者").findViewById(R.id.cl_like_dynamic));
        AppFlow.until("the like's reply", () -> "点赞成功".equals(AppFlow.toast()));
        // The like is stored with kind newsComment on the comment's id.
        assertEquals(1, ServerStore.find("likes", "uid", me, "kind", "newsComment", "id", comment).size());
    }

    @Test
    public void myCommentIsListedAndDeletedAfterConfirming() {
        String me = Login.as(PHONE);
        // Three comments go on post 102: a top-level one by the user, one by user 2, and the
        // user's answer, whose root is user 2's comment.
        String comment = commentOf(me, "102", "0", "第三层我也找到了");
        String asked = commentOf("2", "102", "0", "第三层的门在哪？");
        String answer = commentOf(me, "102", asked, "在瀑布后面");
        MessageLikeAndReplyActivity screen = openNotices("2");
        // The tab is switched by tapping the label's parent view.
        AppFlow.tap((View) Shown.need(screen, "我的评论").getParent());
        AppFlow.until("my comments", () -> Shown.has(screen, "第三层我也找到了") && Shown.has(screen, "在瀑布后面"));
        // User 2's comment is shown too, as the context of the user's answer.
        assertTrue(Shown.need(screen, "第三层的门在哪？").getWidth() > 0);
        assertTrue(Shown.need(screen, "第三层我也找到了").getWidth() > 0);
        // the answer to user 2's comment (the row's other variant) goes first; its row then shows the other comment only
        AppFlow.tap(Shown.row(screen, "在瀑布后面").findViewById(R.id.iv_delete));
        // positiveButton confirms the delete.
        AppFlow.tap(AppFlow.latestDialog().findViewById(R.id.positiveButton));
        // the list reloads from page 1; a load-more's empty reply may land first and show 暂无内容 for a moment
        AppFlow.until("the answer gone", () -> !Shown.has(screen, "在瀑布后面") && Shown.has(screen, "第三层我也找到了"));
        // Only the answer is deleted; the top-level comment stays stored.
        assertEquals(0, ServerStore.find("comments", "id", answer).size());
        assertEquals(1, ServerStore.find("comments", "id", comment).size());
        View row = Shown.row(screen, "第三层我也找到了");
        // The top-level row's delete button is iv_delete_dyanmic, not iv_delete.
        AppFlow.tap(row.findViewById(R.id.iv_delete_dyanmic));
        Dialog confirm = AppFlow.latestDialog();
        // The confirmation must ask whether to delete this comment.
        assertTrue(AppFlow.text(confirm.getWindow().getDecorView(), "确定删除此评论吗？") != null);
        AppFlow.tap(confirm.findViewById(R.id.positiveButton));
        AppFlow.until("the comment gone", () -> !Shown.has(screen, "第三层我也找到了"));
        assertEquals(0, ServerStore.find("comments", "id", comment).size());
        // Confirming also closes the dialog.
        assertFalse(confirm.isShowing());
    }
}
