/*
 * Checks ChatActivity end to end. Each test logs in, seeds letters in ServerStore where it needs
 * them, opens a conversation with a peer by uid, and then reads both the screen and the stored
 * data. openChat passes the peer's uid as arg_id, me gives the logged-in uid that stored letters
 * are matched against, and letters pulls the conversation's data out of the list's ConcatAdapter.
 * Peers 2, 3 and 4 are never seeded here, yet their names are shown, so the backend must already
 * hold them.
 */
package net.miberen.catrepair.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.R;
import net.miberen.catrepair.ServerStore;
import net.miberen.catrepair.adapter.ChatListAdapter;
import net.miberen.catrepair.data.chat.ChatDetailsData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.ui.activity.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Private chat with a user (ChatActivity), against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private static final String PHONE = "13924000001";

    private static ChatActivity openChat(String uid) {
        Intent intent = new Intent(AppFlow.app(), ChatActivity.class);
        intent.putExtra("arg_id", uid);
        // The peer's uid is passed as a string extra under arg_id.
        return AppFlow.open(ChatActivity.class, intent);
    }

    private static String me() {
        // This is read after Login.as, so it is the uid of the user who was just logged in.
        return DataHelper.getInstance().getUserinfo().getUid();
    }

    @Test
    public void aSentLetterIsStoredAndShownInTheConversation() {
        Login.as(PHONE);
        ChatActivity chat = openChat("2");
        AppFlow.until("the peer's name as title", () -> Shown.has(chat, "像素旅人"));
        EditText input = chat.findViewById(R.id.tv_input);
        AppFlow.type(input, "周末一起玩像素地牢？");
        AppFlow.tap(chat.findViewById(R.id.tv_send));
        // Both must hold: the input has been cleared after sending, and the text is shown in the
        // list.
        AppFlow.until("the sent letter in the list",
                () -> input.getText().length() == 0 && Shown.has(chat, "周末一起玩像素地牢？"));
        // Exactly one stored letter from this user to peer 2 with that text.
        assertEquals(1, ServerStore.find("letters", "fromUid", me(), "toUid", "2", "content", "周末一起玩像素地牢？").size());
    }

    @Test
    public void thePeersLettersAreShownAndMarkedRead() {
        Login.as(PHONE);
        ServerStore.add("letters", "{\"id\": \"9101\", \"fromUid\": 4, \"toUid\": " + me()
                + ", \"content\": \"你的猫修好了吗\", \"addtime\": \"1717500000\", \"read\": false}");
        ChatActivity chat = openChat("4");
        AppFlow.until("the peer's letter", () -> Shown.has(chat, "你的猫修好了吗"));
        // Peer 4's name 小鱼干 is shown along with the letter.
        assertTrue(Shown.has(chat, "小鱼干"));
        // Opening the conversation must have marked the seeded letter read; reading the JSON
        // boolean through getAsString gives "true".
        assertEquals("true", ServerStore.find("letters", "id", "9101").get(0).getAsJsonObject().get("read").getAsString());
    }

    /** The letters the conversation holds, oldest first. */
    private static List<ChatDetailsData> letters(ChatActivity chat) {
        RecyclerView list = chat.findViewById(R.id.brv_chatList);
        // The list's adapter is a ConcatAdapter, and the letters sit in its ChatListAdapter part;
        // if there is no such part, the test fails.
        for (RecyclerView.Adapter<?> a : ((ConcatAdapter) list.getAdapter()).getAdapters()) {
            if (a instanceof ChatListAdapter) {
                return ((ChatListAdapter) a).getData();
            }
        }
        throw new AssertionError("no letters");
    }

    @Test
    public void pullingShowsOlderLettersUntilThereAreNoMore() {
        String me = Login.as("13924000011");
        // addtime grows by 60 s per letter, so 第22条 is the newest letter and 第1条 the oldest.
        for (int i = 1; i <= 22; i++) {
            ServerStore.add("letters", "{\"id\": \"" + ServerStore.nextId("letters", "id") + "\", \"fromUid\": 3, \"toUid\": " + me
                    + ", \"content\": \"第" + i + "条\", \"addtime\": \"" + (1717000000 + i * 60) + "\", \"read\": false}");
        }
        ChatActivity chat = openChat("3");
        // The first load holds the 20 newest letters: out of 22 that is letters 3 to 22, so 第3条
        // comes first.
        AppFlow.until("the newest letters", () -> letters(chat).size() == 20);
        assertEquals("第3条", letters(chat).get(0).getMes());
        SmartRefreshLayout pull = chat.findViewById(R.id.refreshLayout);
        // The pull loads the two older letters, which gives 22 in order from 第1条 to 第22条.
        pull.autoRefresh();
        AppFlow.until("the older letters", () -> letters(chat).size() == 22);
        assertEquals("第1条", letters(chat).get(0).getMes());
        assertEquals("第22条", letters(chat).get(21).getMes());

        // A pause before the second pull, which has nothing older left to load.
        AppFlow.run(1000);
        pull.autoRefresh();
        // With nothing older left, the toast reports it and the list stays at 22.
        AppFlow.until("the end", () -> "没有更多数据了".equals(AppFlow.toast()));
        assertEquals(22, letters(chat).size());
    }

    @Test
    public void pullingAnEmptyConversationEndsTheRefresh() {
        Login.as("13924000012");
        ChatActivity chat = openChat("2");
        AppFlow.until("the peer's name as title", () -> Shown.has(chat, "像素旅人"));
        SmartRefreshLayout pull = chat.findViewById(R.id.refreshLayout);
        pull.autoRefresh();
        AppFlow.run(2000);
        // Even with no letters at all, the pull must still end the refresh.
        assertTrue(letters(chat).isEmpty());
        assertFalse(pull.isRefreshing());
    }

    @Test
    public void anEmptyLetterIsNotSent() {
        Login.as(PHONE);
        ChatActivity chat = openChat("2");
        // The stored letter count before the tap, to compare with afterwards.
        int letters = ServerStore.list("letters").size();
        AppFlow.tap(chat.findViewById(R.id.tv_send));
        // Tapping send with an empty input only shows this toast.
        assertEquals("评论内容请为空哦", AppFlow.toast());
        // The short run leaves time for any request before the count is compared.
        AppFlow.run(300);
        assertEquals(letters, ServerStore.list("letters").size());
    }

    @Test
    public void aUserWhoTakesLettersOnlyFromFollowsRefusesAStranger() {
        Login.as(PHONE);
        ChatActivity chat = openChat("3");
        AppFlow.type(chat.findViewById(R.id.tv_input), "你好");
        AppFlow.tap(chat.findViewById(R.id.tv_send));
        // Peer 3 refuses this user's letter: the refusal arrives as this toast, and no letter from
        // this user to 3 is stored.
        AppFlow.until("the refusal", () -> "对方只接收关注的人的私信".equals(AppFlow.toast()));
        assertEquals(0, ServerStore.find("letters", "fromUid", me(), "toUid", "3").size());
    }

    @Test
    public void reportingThePeerIsStored() {
        Login.as(PHONE);
        ChatActivity chat = openChat("2");
        // image_ok opens the report popup, which the code then reads as the app's latest
        // PopupWindow after a short run.
        AppFlow.tap(chat.findViewById(R.id.image_ok));
        AppFlow.run(400);
        PopupWindow popup = shadowOf(AppFlow.app()).getLatestPopupWindow();
        // tv_pick_yxzp is the option tapped in that popup.
        AppFlow.tap(popup.getContentView().findViewById(R.id.tv_pick_yxzp));
        AppFlow.until("the report's reply", () -> AppFlow.toast().startsWith("举报成功"));
        // One stored report by this user, with reid 2 naming the peer and with type and jtype both
        // "1".
        assertEquals(1, ServerStore.find("reports", "uid", me(), "type", "1", "jtype", "1", "reid", "2").size());
    }

    @Test
    public void longPressCopiesALetter() {
        Login.as(PHONE);
        ServerStore.add("letters", "{\"id\": \"9102\", \"fromUid\": 2, \"toUid\": " + me()
                + ", \"content\": \"攻略链接发你了\", \"addtime\": \"1717600000\", \"read\": false}");
        ChatActivity chat = openChat("2");
        AppFlow.until("the letter", () -> Shown.has(chat, "攻略链接发你了"));
        // A long press on the view that shows the letter's text copies that text.
        Shown.need(chat, "攻略链接发你了").performLongClick();
        AppFlow.run(100);
        assertEquals("复制成功", AppFlow.toast());
        // The clipboard must now hold exactly the letter's text.
        ClipboardManager clipboard = (ClipboardManager) AppFlow.app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("攻略链接发你了", clipboard.getText().toString());
    }
}
