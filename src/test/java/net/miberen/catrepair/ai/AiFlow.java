/*
 * Shared helpers for the AI chat tests. openChat builds AIGLActivity with the same chatId and tid
 * extras the list sends and keeps its controller in OPEN, so close can later drive pause, stop and
 * destroy on that same instance. row scrolls a position into view before reading it, ask joins
 * typeAndSend with a wait on rows and finished, and chatOf reads the user's chat for a role from
 * the aiChats store.
 */
package net.miberen.catrepair.ai;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.R;
import net.miberen.catrepair.ServerStore;
import net.miberen.catrepair.ui.activity.aichat.AIGLActivity;
import net.miberen.catrepair.ui.dialog.commentdialog.SaltedFishBottomSheetDialog;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * What the AI job tests share: the chat screen opened as the chat list opens it, a question asked
 * through the input sheet, the rows as the user sees them, and the user's chats in the backend
 * stand-in's store.
 */
final class AiFlow {
    /**
     * Maps each open chat screen to its controller; openChat adds entries and close removes them,
     * and a chat never closed stays in the map.
     */
    private static final Map<Activity, ActivityController<? extends Activity>> OPEN = new HashMap<>();

    private AiFlow() {}

    /** AIGLActivity as AIGLRoleListActivity starts it, once the chat's detail and greetings show. */
    static AIGLActivity openChat(String chatId, String tid) {
        Intent intent = new Intent(AppFlow.app(), AIGLActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("chatId", chatId);
        bundle.putString("tid", tid);
        intent.putExtras(bundle);
        // setup() takes the screen through create, start and resume, so it is showing before the
        // wait below.
        ActivityController<AIGLActivity> controller = Robolectric.buildActivity(AIGLActivity.class, intent).setup();
        AIGLActivity chat = controller.get();
        OPEN.put(chat, controller);
        TextView name = chat.findViewById(R.id.tv_name);
        // Waits until the header name is filled, then runs 2500 ms more so the greetings that load
        // after it are shown before tests count rows.
        AppFlow.until("the chat's detail", () -> name.getText().length() > 0);
        AppFlow.run(2500);
        return chat;
    }

    /** Leaves a chat opened by openChat, as the back key does: it goes through onDestroy. */
    static void close(AIGLActivity chat) {
        // remove returns the stored controller, so a chat not opened through openChat gives null
        // here and fails.
        OPEN.remove(chat).pause().stop().destroy();
        AppFlow.run(100);
    }

    static RecyclerView rows(AIGLActivity chat, String tid) {
        // Tid 1 uses the second list; every other tid, 0 and 2 included, uses rv_chatList.
        return chat.findViewById("1".equals(tid) ? R.id.rv_chatList2 : R.id.rv_chatList);
    }

    /** The row at this position, scrolled into view. */
    static View row(RecyclerView rows, int position) {
        // Scrolling first and running 100 ms lets the RecyclerView bind the row, because
        // findViewHolderForAdapterPosition returns null for positions not laid out.
        rows.scrollToPosition(position);
        AppFlow.run(100);
        RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(position);
        assertTrue("row " + position + " is not shown", holder != null);
        return holder.itemView;
    }

    static View lastRow(RecyclerView rows) {
        // For a list of n rows this is position n - 1.
        return row(rows, rows.getAdapter().getItemCount() - 1);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Types the question into the input sheet (tv_input) and sends it. */
    static void typeAndSend(AIGLActivity chat, String question) {
        AppFlow.tap(chat.findViewById(R.id.tv_input));
        SaltedFishBottomSheetDialog sheet = (SaltedFishBottomSheetDialog) AppFlow.latestDialog();
        AppFlow.type((EditText) sheet.findViewById(R.id.ed_input), question);
        AppFlow.tap(sheet.findViewById(R.id.tv_send));
    }

    /** Asks and waits until the answer row shows its actions (the stream has finished). */
    static View ask(AIGLActivity chat, String tid, String question) {
        RecyclerView rows = rows(chat, tid);
        int before = rows.getAdapter().getItemCount();
        typeAndSend(chat, question);
        // A question adds two rows, its own and the answer's; finished() is also needed, since the
        // answer row is already there while the answer is still streaming.
        AppFlow.until("the answer to " + question, () -> rows.getAdapter().getItemCount() == before + 2
                && finished(lastRow(rows)));
        return lastRow(rows);
    }

    static boolean finished(View row) {
        return row.findViewById(R.id.rl_copy_reply).getVisibility() == View.VISIBLE;
    }

    /** The user's chat with a role in the store, or null. */
    static JsonObject chatOf(String phone, String roleId) {
        // The phone is turned into the stored user id first, so the lookup matches records whose
        // uid is that id.
        return ServerStore.first("aiChats", "uid", ServerStore.userId(phone), "roleId", roleId);
    }
}
