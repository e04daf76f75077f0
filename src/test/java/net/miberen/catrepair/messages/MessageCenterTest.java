/*
 * Checks the message centre and the screens around it: the unread dot reached from MainActivity,
 * the unread counts, the conversation rows, and the screens those rows open. Tests seed posts,
 * likes, follows and letters in ServerStore for the logged-in user, open the screens and wait for
 * the expected text. They then read either the views or the intents that their taps started. find
 * searches the whole fragment tree for the pager fragment that holds the dot.
 */
package net.miberen.catrepair.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.MainActivity;
import net.miberen.catrepair.R;
import net.miberen.catrepair.ServerStore;
import net.miberen.catrepair.ui.activity.ChatActivity;
import net.miberen.catrepair.ui.activity.MessageCenterActivity;
import net.miberen.catrepair.ui.activity.MessageLikeAndReplyActivity;
import net.miberen.catrepair.ui.activity.StrangerMessageActivity;
import net.miberen.catrepair.ui.activity.SystemNotificationActivity;
import net.miberen.catrepair.ui.fragment.catrepair.CatRepairPagerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The unread dot and the message centre reached from the start, the list of
 * conversations (a followed user's, the strangers' row, the system row), the strangers' letters and
 * the system notices.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MessageCenterTest {
    private static final String PHONE = "13924000002";

    /** A post of the user, liked by user 2; user 3 follows the user; user 2 (not followed) wrote. */
    private static String seedLikeFollowAndLetter(String me) {
        // The id from nextId is both what the like points at and what the method returns.
        String post = ServerStore.nextId("posts", "id");
        ServerStore.add("posts", "{\"id\": \"" + post + "\", \"type\": \"1\", \"uid\": " + me + ", \"title\": \"我的修猫日记\","
                + " \"content\": \"今天修好了收音机。\", \"addtime\": \"1717700000\", \"forumid\": \"201\", \"forumname\": \"猫咪维修铺\","
                + " \"topicid\": \"11\", \"pics\": [], \"ceil\": 0, \"replies\": 0, \"views\": 0, \"anonymity\": \"0\"}");
        // User 2 likes the post as kind thread, user 3 follows the user, and user 2 sends an
        // unread letter without being followed.
        ServerStore.add("likes", "{\"uid\": 2, \"kind\": \"thread\", \"id\": \"" + post + "\"}");
        ServerStore.add("follows", "{\"uid\": 3, \"followUid\": " + me + ", \"addtime\": \"1717700100\"}");
        ServerStore.add("letters", "{\"id\": \"" + ServerStore.nextId("letters", "id") + "\", \"fromUid\": 2, \"toUid\": " + me
                + ", \"content\": \"在吗？想问问收音机怎么修\", \"addtime\": \"1717700200\", \"read\": false}");
        return post;
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        // The search is depth first: each fragment is checked before its children, the first match
        // anywhere wins, and null means none was found.
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T child = find(f.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    @Test
    public void fromTheStartTheMessageIconShowsWhatIsUnreadAndListingClearsIt() {
        String me = Login.as(PHONE);
        seedLikeFollowAndLetter(me);
        MainActivity main = AppFlow.start();
        // Tapping child 3 of the bottom bar shows the page that holds the message icon.
        AppFlow.tap(((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(3));
        AppFlow.run(300);
        // The pager fragment may sit inside other fragments, which is why find also searches the
        // child managers.
        View page = find(main.getSupportFragmentManager(), CatRepairPagerFragment.class).getView();
        AppFlow.until("the unread dot", () -> page.findViewById(R.id.iv_imgCircle).getVisibility() == View.VISIBLE);

        AppFlow.tap(page.findViewById(R.id.cl_message));
        MessageCenterActivity centre = AppFlow.follow(MessageCenterActivity.class);
        TextView likes = centre.findViewById(R.id.tv_likeNum);
        TextView follows = centre.findViewById(R.id.tv_attentionNum);
        // Both counts must have text before their values are checked.
        AppFlow.until("the unread counts", () -> likes.getText().length() > 0 && follows.getText().length() > 0);
        // The seeded like and follow give a count of one each; with no replies seeded, the reply
        // count is hidden.
        assertEquals("1", likes.getText().toString());
        assertEquals("1", follows.getText().toString());
        assertEquals(View.GONE, centre.findViewById(R.id.tv_replyNum).getVisibility());

        AppFlow.tap(centre.findViewById(R.id.cl_like));
        // The tap only records the intent; the test opens MessageLikeAndReplyActivity itself with
        // that intent, whose arg_type is "1".
        Intent open = shadowOf(AppFlow.app()).getNextStartedActivity();
        assertEquals("1", open.getStringExtra("arg_type"));
        MessageLikeAndReplyActivity likeList = AppFlow.open(MessageLikeAndReplyActivity.class, open);
        AppFlow.until("the like", () -> Shown.has(likeList, "像素旅人"));

        // A new centre opened after the likes were listed: once its follow count has loaded, the
        // like count must be hidden, which shows that listing cleared it.
        MessageCenterActivity again = AppFlow.open(MessageCenterActivity.class);
        TextView followsAgain = again.findViewById(R.id.tv_attentionNum);
        AppFlow.until("the counts", () -> followsAgain.getText().length() > 0);
        assertEquals(View.GONE, again.findViewById(R.id.tv_likeNum).getVisibility());
    }

    @Test
    public void theCentreListsFollowedConversationsTheStrangersRowAndTheSystemRow() {
        String me = Login.as(PHONE);
        // User 4 is followed and writes to the user; user 2 writes without being followed.
        ServerStore.add("follows", "{\"uid\": " + me + ", \"followUid\": 4, \"addtime\": \"1717700300\"}");
        ServerStore.add("letters", "{\"id\": \"" + ServerStore.nextId("letters", "id") + "\", \"fromUid\": 4, \"toUid\": " + me
                + ", \"content\": \"明天一起种萝卜\", \"addtime\": \"1717700400\", \"read\": false}");
        ServerStore.add("letters", "{\"id\": \"" + ServerStore.nextId("letters", "id") + "\", \"fromUid\": 2, \"toUid\": " + me
                + ", \"content\": \"想认识一下\", \"addtime\": \"1717700500\", \"read\": false}");
        MessageCenterActivity centre = AppFlow.open(MessageCenterActivity.class);
        AppFlow.until("the conversations", () -> Shown.has(centre, "明天一起种萝卜") && Shown.has(centre, "陌生人私信")
                && Shown.has(centre, "系统通知"));
        // User 2's conversation has no row of its own, so its name 像素旅人 does not appear in the
        // centre.
        assertFalse("a stranger's conversation is in the strangers' row", Shown.has(centre, "像素旅人"));

        // Tapping the followed conversation starts ChatActivity with arg_id 4.
        AppFlow.tap(Shown.row(centre, "小鱼干"));
        Intent chat = shadowOf(AppFlow.app()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("4", chat.getStringExtra("arg_id"));

        AppFlow.tap(Shown.row(centre, "陌生人私信"));
        StrangerMessageActivity strangers = AppFlow.follow(StrangerMessageActivity.class);
        AppFlow.until("the stranger's letter", () -> Shown.has(strangers, "想认识一下"));
        // The strangers' screen lists user 2 but not the followed user 4.
        assertTrue(Shown.has(strangers, "像素旅人"));
        assertFalse(Shown.has(strangers, "小鱼干"));
        AppFlow.tap(Shown.row(strangers, "像素旅人"));
        Intent strangerChat = shadowOf(AppFlow.app()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), strangerChat.getComponent().getClassName());
        assertEquals("2", strangerChat.getStringExtra("arg_id"));

        // Back on the centre, the system row opens SystemNotificationActivity, which must show its
        // two notices.
        AppFlow.tap(Shown.row(centre, "系统通知"));
        SystemNotificationActivity notices = AppFlow.follow(SystemNotificationActivity.class);
        AppFlow.until("the notices", () -> Shown.has(notices, "欢迎来到猫咪维修铺社区") && Shown.has(notices, "社区公约更新"));
    }

    @Test
    public void withoutALoginTheCentreShowsNoCountsAndNoConversations() {
        MessageCenterActivity centre = AppFlow.open(MessageCenterActivity.class);
        // A fixed run is used, because without a login nothing is expected to load.
        AppFlow.run(1500);
        // Without a login, the like count stays empty and the system row is never listed.
        assertEquals("", ((TextView) centre.findViewById(R.id.tv_likeNum)).getText().toString());
        assertFalse(Shown.has(centre, "系统通知"));
    }
}
