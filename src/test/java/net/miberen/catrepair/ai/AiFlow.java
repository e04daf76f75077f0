package net.miberen.catrepair.ai;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.R;
import net.miberen.catrepair.ui.activity.aichat.AIGLActivity;
import net.miberen.catrepair.ui.dialog.commentdialog.SaltedFishBottomSheetDialog;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * What the AI job tests share: the chat screen opened as the chat list opens it, a question asked
 * through the input sheet, the rows as the user sees them, and the backend stand-in's store (read
 * as JSON through the system class loader, where the server runs).
 */
final class AiFlow {
    private static final Map<Activity, ActivityController<? extends Activity>> OPEN = new HashMap<>();

    private AiFlow() {}

    /** AIGLActivity as AIGLRoleListActivity starts it, once the chat's detail and greetings show. */
    static AIGLActivity openChat(String chatId, String tid) {
        Intent intent = new Intent(AppFlow.app(), AIGLActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("chatId", chatId);
        bundle.putString("tid", tid);
        intent.putExtras(bundle);
        ActivityController<AIGLActivity> controller = Robolectric.buildActivity(AIGLActivity.class, intent).setup();
        AIGLActivity chat = controller.get();
        OPEN.put(chat, controller);
        TextView name = chat.findViewById(R.id.tv_name);
        AppFlow.until("the chat's detail", () -> name.getText().length() > 0);
        AppFlow.run(2500);
        return chat;
    }

    /** Leaves a chat opened by openChat, as the back key does: it goes through onDestroy. */
    static void close(AIGLActivity chat) {
        OPEN.remove(chat).pause().stop().destroy();
        AppFlow.run(100);
    }

    static RecyclerView rows(AIGLActivity chat, String tid) {
        return chat.findViewById("1".equals(tid) ? R.id.rv_chatList2 : R.id.rv_chatList);
    }

    /** The row at this position, scrolled into view. */
    static View row(RecyclerView rows, int position) {
        rows.scrollToPosition(position);
        AppFlow.run(100);
        RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(position);
        assertTrue("row " + position + " is not shown", holder != null);
        return holder.itemView;
    }

    static View lastRow(RecyclerView rows) {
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
        AppFlow.until("the answer to " + question, () -> rows.getAdapter().getItemCount() == before + 2
                && finished(lastRow(rows)));
        return lastRow(rows);
    }

    static boolean finished(View row) {
        return row.findViewById(R.id.rl_copy_reply).getVisibility() == View.VISIBLE;
    }

    /** A list of the backend stand-in's store, as JSON. */
    static JsonArray store(String list) {
        try {
            Object store = server().getMethod("store").invoke(null);
            synchronized (store) {
                Object items = store.getClass().getMethod("list", String.class).invoke(store, list);
                return JsonParser.parseString(items.toString()).getAsJsonArray();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Adds an item (JSON text) to a list of the store. */
    static void addToStore(String list, String json) {
        try {
            Object store = server().getMethod("store").invoke(null);
            ClassLoader system = ClassLoader.getSystemClassLoader();
            Class<?> element = system.loadClass("com.google.gson.JsonElement");
            Object item = system.loadClass("com.google.gson.JsonParser").getMethod("parseString", String.class)
                    .invoke(null, json);
            synchronized (store) {
                Object items = store.getClass().getMethod("list", String.class).invoke(store, list);
                items.getClass().getMethod("add", element).invoke(items, item);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Sets one field of a config record of the store (as /feedearn/getad?id=N serves it) and
     * returns its old value.
     */
    static String setConfig(String id, String key, String value) {
        try {
            Object store = server().getMethod("store").invoke(null);
            synchronized (store) {
                Object table = store.getClass().getMethod("object", String.class).invoke(store, "adRecords");
                Object records = table.getClass().getMethod("getAsJsonArray", String.class).invoke(table, id);
                Object record = records.getClass().getMethod("get", int.class).invoke(records, 0);
                Object old = record.getClass().getMethod("get", String.class).invoke(record, key);
                record.getClass().getMethod("addProperty", String.class, String.class).invoke(record, key, value);
                return old == null ? null : (String) old.getClass().getMethod("getAsString").invoke(old);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static int userId(String phone) {
        for (JsonElement e : store("users")) {
            JsonObject user = e.getAsJsonObject();
            if (phone.equals(user.get("mobile").getAsString())) {
                return user.get("userId").getAsInt();
            }
        }
        throw new AssertionError("no user with phone " + phone);
    }

    /** The user's chat with a role in the store, or null. */
    static JsonObject chatOf(String phone, String roleId) {
        int uid = userId(phone);
        for (JsonElement e : store("aiChats")) {
            JsonObject chat = e.getAsJsonObject();
            if (chat.get("uid").getAsInt() == uid && roleId.equals(chat.get("roleId").getAsString())) {
                return chat;
            }
        }
        return null;
    }

    /** The text of the latest toast (GlobalToast shows its own view); null if none. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        TextView text = toast.getView().findViewById(R.id.toast_text);
        return text == null ? null : text.getText().toString();
    }

    static void toast(String text) {
        AppFlow.until("the toast \"" + text + "\"", () -> text.equals(toast()));
    }

    private static Class<?> server() throws ClassNotFoundException {
        return ClassLoader.getSystemClassLoader().loadClass("server.BackendServer");
    }
}
