/*
 * Checks the AI chat list: it is reached through the main screen's rl_sendMsg, shows four roles in
 * a fixed order, and a tap starts AIGLActivity with the row's chatId and tid. A long press shows a
 * shade with a pin action that moves a chat up to row 1 and stores zding 1, and a second long
 * press unpins it. An unread record put in the store shows its greeting as the row's description
 * with a dot. The rows helper waits for all four rows before any test reads one.
 */
package net.miberen.catrepair.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.MainActivity;
import net.miberen.catrepair.R;
import net.miberen.catrepair.ServerStore;
import net.miberen.catrepair.ui.activity.aichat.AIGLActivity;
import net.miberen.catrepair.ui.activity.aichat.AIGLRoleListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The AI chat list (AIGLRoleListActivity), reached from the main screen's AI button. */
@RunWith(RobolectricTestRunner.class)
public class AiChatListTest {

    @Test
    public void fromTheMainScreenTheListShowsTheChatsAndOpensOne() {
        MainActivity main = AppFlow.start();
        AppFlow.logIn("13800002811");
        shadowOf(AppFlow.app()).clearNextStartedActivities();
        AppFlow.tap(main.findViewById(R.id.rl_sendMsg));
        AIGLRoleListActivity list = AppFlow.follow(AIGLRoleListActivity.class);
        RecyclerView rows = rows(list);
        assertEquals("喵喵攻略员", AiFlow.text(AiFlow.row(rows, 0), R.id.tv_name));
        assertEquals("画图喵", AiFlow.text(AiFlow.row(rows, 3), R.id.tv_name));

        View stars = AiFlow.row(rows, 2);
        assertEquals("星海参谋", AiFlow.text(stars, R.id.tv_name));
        AppFlow.tap(stars);
        Intent chat = shadowOf(list).getNextStartedActivity();
        assertEquals(AIGLActivity.class.getName(), chat.getComponent().getClassName());
        // chatId and tid come as string extras, the same keys AiFlow.openChat puts in its bundle.
        assertEquals("3", chat.getStringExtra("chatId"));
        assertEquals("0", chat.getStringExtra("tid"));
    }

    @Test
    public void longPressPinsAChatAndUnpinsIt() {
        AppFlow.start();
        AppFlow.logIn("13800002812");
        AIGLRoleListActivity list = AppFlow.open(AIGLRoleListActivity.class);
        RecyclerView rows = rows(list);
        View stars = AiFlow.row(rows, 2);
        assertEquals("星海参谋", AiFlow.text(stars, R.id.tv_name));
        // The shade shows once the posted work runs, and its action reads as pinning because the
        // chat is not pinned yet.
        stars.performLongClick();
        AppFlow.run(100);
        assertEquals(View.VISIBLE, list.findViewById(R.id.cl_shade).getVisibility());
        assertEquals("置顶", ((TextView) list.findViewById(R.id.tv_pinned)).getText().toString());
        AppFlow.tap(list.findViewById(R.id.ll_pinned));
        AppFlow.toast("已置顶");
        // Pinning moves 星海参谋 from row 2 to row 1; after unpinning, 地牢向导 is back at row 1.
        AppFlow.until("the pinned chat moved up", () -> "星海参谋".equals(AiFlow.text(AiFlow.row(rows, 1), R.id.tv_name)));
        assertEquals("1", AiFlow.chatOf("13800002812", "3").get("zding").getAsString());

        AiFlow.row(rows, 1).performLongClick();
        AppFlow.run(100);
        assertEquals("取消置顶", ((TextView) list.findViewById(R.id.tv_pinned)).getText().toString());
        AppFlow.tap(list.findViewById(R.id.ll_pinned));
        AppFlow.toast("已取消置顶");
        AppFlow.until("the chat back in place", () -> "地牢向导".equals(AiFlow.text(AiFlow.row(rows, 1), R.id.tv_name)));
        // Unpinning also hides the shade again.
        assertEquals(View.GONE, list.findViewById(R.id.cl_shade).getVisibility());
    }

    @Test
    public void anUnreadGreetingShowsOnItsRow() {
        AppFlow.start();
        AppFlow.logIn("13800002813");
        // Role 2's record is added unread and with no messages before the list opens, so the list
        // reads it on load.
        ServerStore.add("aiChats", "{\"uid\": " + ServerStore.userId("13800002813") + ", \"roleId\": \"2\", \"zding\": \"2\","
                + " \"unread\": true, \"lasttime\": \"1717400000\", \"messages\": []}");
        AIGLRoleListActivity list = AppFlow.open(AIGLRoleListActivity.class);
        View dungeon = AiFlow.row(rows(list), 1);
        assertEquals("地牢向导", AiFlow.text(dungeon, R.id.tv_name));
        assertEquals("新的一层开放了，来问问怎么走？", AiFlow.text(dungeon, R.id.tv_desc));
        // The unread dot shows on role 2's row, while role 3's row at position 2 keeps it GONE.
        assertEquals(View.VISIBLE, dungeon.findViewById(R.id.iv_msgCircle).getVisibility());
        assertEquals(View.GONE, AiFlow.row(rows(list), 2).findViewById(R.id.iv_msgCircle).getVisibility());
    }

    private static RecyclerView rows(AIGLRoleListActivity list) {
        RecyclerView rows = list.findViewById(R.id.rv_list);
        // Every test reads rows by position, so this waits for the full list of four before
        // returning it.
        AppFlow.until("the chat list", () -> rows.getAdapter().getItemCount() == 4);
        assertNotNull(rows.getAdapter());
        return rows;
    }
}
