/*
 * Opens a chat's detail screen from its header and checks three actions: pinning flips the label
 * and the stored zding between 1 and 2, clearing history through a confirm dialog leaves the open
 * chat and the chat list with only greetings and the role's intro, and the operation button shows
 * the share dialog. openDetail takes the intent the header tap records and builds the detail
 * screen from it.
 */
package net.miberen.catrepair.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.R;
import net.miberen.catrepair.ui.activity.aichat.AIGLActivity;
import net.miberen.catrepair.ui.activity.aichat.AIGLChatDetailActivity;
import net.miberen.catrepair.ui.activity.aichat.AIGLRoleListActivity;
import net.miberen.catrepair.ui.dialog.CustomDoubleButtomDialog;
import net.miberen.catrepair.view.ShareDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The AI chat's detail (AIGLChatDetailActivity), opened from the chat's header: pin, clear, share. */
@RunWith(RobolectricTestRunner.class)
public class AiChatDetailTest {

    @Test
    public void pinAndUnpinFromTheDetail() {
        AppFlow.start();
        AppFlow.logIn("13800002841");
        AIGLActivity chat = AiFlow.openChat("3", "0");
        AIGLChatDetailActivity detail = openDetail(chat);
        assertEquals("星海参谋", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        TextView pin = detail.findViewById(R.id.tv_setTop);
        // The label starts unpinned; each tap flips both the label and the stored zding, with its
        // own toast.
        assertEquals("置顶对话", pin.getText().toString());

        AppFlow.tap(detail.findViewById(R.id.cl_setTop));
        AppFlow.toast("已置顶");
        assertEquals("取消置顶", pin.getText().toString());
        assertEquals("1", AiFlow.chatOf("13800002841", "3").get("zding").getAsString());
        AppFlow.tap(detail.findViewById(R.id.cl_setTop));
        AppFlow.toast("已取消");
        assertEquals("置顶对话", pin.getText().toString());
        assertEquals("2", AiFlow.chatOf("13800002841", "3").get("zding").getAsString());
    }

    @Test
    public void clearingTheHistoryEmptiesTheOpenChat() {
        AppFlow.start();
        AppFlow.logIn("13800002842");
        AIGLActivity chat = AiFlow.openChat("3", "0");
        RecyclerView rows = AiFlow.rows(chat, "0");
        // greetings counts the rows before any question, so after clearing, the chat must hold
        // exactly that many again, with a greeting last.
        int greetings = rows.getAdapter().getItemCount();
        AiFlow.ask(chat, "0", "怎么防守");
        AIGLChatDetailActivity detail = openDetail(chat);
        // the role's own intro, not the last answer
        assertEquals("策略与运营建议", ((TextView) detail.findViewById(R.id.tv_desc)).getText().toString());
        // The history is cleared only after the confirm dialog's positive button is tapped.
        AppFlow.tap(detail.findViewById(R.id.cl_clearChat));
        CustomDoubleButtomDialog confirm = (CustomDoubleButtomDialog) AppFlow.latestDialog();
        AppFlow.tap(confirm.findViewById(R.id.positiveButton));
        AppFlow.toast("已清除");
        assertEquals(greetings, rows.getAdapter().getItemCount());
        assertEquals("说说你的开局，或者问我怎么防守。", AiFlow.text(AiFlow.lastRow(rows), R.id.tv_welText));

        // the list shows no deleted answer under the chat
        RecyclerView chats = AppFlow.open(AIGLRoleListActivity.class).findViewById(R.id.rv_list);
        AppFlow.until("the chat list", () -> AppFlow.text(chats, "星海参谋") != null);
        View stars = AppFlow.text(chats, "星海参谋");
        // Climbing parents until one's parent is the RecyclerView turns the matched TextView into
        // its whole row, whose tv_desc is then read.
        while (stars.getParent() != chats) {
            stars = (View) stars.getParent();
        }
        assertEquals("策略与运营建议", AiFlow.text(stars, R.id.tv_desc));
    }

    @Test
    public void theChatIsSharedThroughTheShareSheet() {
        AppFlow.start();
        AppFlow.logIn("13800002843");
        AIGLActivity chat = AiFlow.openChat("2", "1");
        AIGLChatDetailActivity detail = openDetail(chat);
        // rl_operation opens a ShareDialog, which must be the latest dialog and showing.
        AppFlow.tap(detail.findViewById(R.id.rl_operation));
        assertTrue(AppFlow.latestDialog() instanceof ShareDialog);
        assertTrue(AppFlow.latestDialog().isShowing());
    }

    /** Taps the chat's name in its header, as its user opens the detail. */
    private static AIGLChatDetailActivity openDetail(AIGLActivity chat) {
        // Clears earlier recorded starts, so the intent read next is the one from this header tap.
        shadowOf(AppFlow.app()).clearNextStartedActivities();
        AppFlow.tap(chat.findViewById(R.id.tv_name));
        Intent next = shadowOf(chat).getNextStartedActivity();
        assertEquals(AIGLChatDetailActivity.class.getName(), next.getComponent().getClassName());
        // The tap only records the intent, so the detail screen is built from it here; its name is
        // filled after loading, hence the wait.
        AIGLChatDetailActivity detail = AppFlow.open(AIGLChatDetailActivity.class, next);
        TextView name = detail.findViewById(R.id.tv_name);
        AppFlow.until("the detail", () -> name.getText().length() > 0);
        return detail;
    }
}
