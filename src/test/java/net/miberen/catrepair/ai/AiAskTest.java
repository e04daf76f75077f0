/*
 * Exercises the text chat screen end to end: each test starts the app, logs in its own phone
 * number, opens AIGLActivity through AiFlow.openChat with a chat id and a tid, and asks through
 * the input sheet. Answers stream in, so the tests wait with AppFlow.until for the row count to
 * grow and for the answer row's copy action to appear, then compare the shown text with the
 * expected guide and with what the store kept under aiChats or aiFeedback. The tid picks the list:
 * 1 uses rv_chatList2, every other tid rv_chatList.
 */
package net.miberen.catrepair.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.R;
import net.miberen.catrepair.ServerStore;
import net.miberen.catrepair.ui.activity.aichat.AIGLActivity;
import net.miberen.catrepair.ui.dialog.commentdialog.SaltedFishBottomSheetDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * Ask the AI by text (AIGLActivity, with its input sheet, game picker, feedback sheet and
 * answer actions). The answer streams from the backend stand-in, made of the stored guides.
 */
@RunWith(RobolectricTestRunner.class)
public class AiAskTest {

    @Test
    public void typedQuestionStreamsTheMatchingGuide() {
        AppFlow.start();
        AppFlow.logIn("13800002801");
        // Chat 3 answers from the guide matching the question, and the answer row shows that
        // guide's game in ll_game.
        AIGLActivity chat = AiFlow.openChat("3", "0");
        View answer = AiFlow.ask(chat, "0", "星海殖民者开局怎么玩");
        assertEquals("星海殖民者开局先铺两座矿，再在第十回合前造好防御塔。", AiFlow.text(answer, R.id.tv_answer_text));
        assertEquals(View.VISIBLE, answer.findViewById(R.id.ll_game).getVisibility());
        assertEquals("星海殖民者", AiFlow.text(answer, R.id.tv_gameName));
        // The store keeps the question at index 0 of messages and the answer at index 1; the
        // stored answer must equal the shown text exactly.
        JsonArray kept = AiFlow.chatOf("13800002801", "3").getAsJsonArray("messages");
        assertEquals("星海殖民者开局怎么玩", kept.get(0).getAsJsonObject().get("content").getAsString());
        assertEquals(AiFlow.text(answer, R.id.tv_answer_text), kept.get(1).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void emptyQuestionAndQuestionWhileAnsweringAreRefused() {
        AppFlow.start();
        AppFlow.logIn("13800002802");
        AIGLActivity chat = AiFlow.openChat("3", "0");
        AppFlow.tap(chat.findViewById(R.id.tv_input));
        SaltedFishBottomSheetDialog sheet = (SaltedFishBottomSheetDialog) AppFlow.latestDialog();
        // A send with an empty field gives a toast and leaves the sheet showing.
        AppFlow.tap(sheet.findViewById(R.id.tv_send));
        AppFlow.toast("请先输入内容");
        assertTrue(sheet.isShowing());

        AppFlow.type((EditText) sheet.findViewById(R.id.ed_input), "怎么防守");
        AppFlow.tap(sheet.findViewById(R.id.tv_send));
        // the request goes out 500 ms after the question shows: the main looper runs one task at a
        // time up to it, so none of its stream's events has run yet when the input is tapped
        while (!ReflectionHelpers.<Boolean>getField(chat, "isGetAnswer")) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // While isGetAnswer is true, tapping the input is refused with a toast.
        AppFlow.tap(chat.findViewById(R.id.tv_input));
        AppFlow.toast("正在回答，请稍后再试");
    }

    @Test
    public void recommendedQuestionIsAskedWhenTapped() {
        AppFlow.start();
        AppFlow.logIn("13800002803");
        AIGLActivity chat = AiFlow.openChat("1", "0");
        View answer = AiFlow.ask(chat, "0", "像素地牢的隐藏房间在哪");
        // Chat 1's answer carries recommended questions in rv_interested; row 0 is fetched after
        // scrolling to it.
        assertEquals(View.VISIBLE, answer.findViewById(R.id.ll_more_inters).getVisibility());
        RecyclerView asks = answer.findViewById(R.id.rv_interested);
        View first = AiFlow.row(asks, 0);
        assertEquals("像素地牢的首领怎么打？", AiFlow.text(first, R.id.tv_msg));

        RecyclerView rows = AiFlow.rows(chat, "0");
        // before is counted on the chat's own list, because the tapped question and its answer are
        // added there as two new rows.
        int before = rows.getAdapter().getItemCount();
        AppFlow.tap(first.findViewById(R.id.ll_item));
        // The count grows as soon as both rows are added, while the answer text is complete only
        // once finished() sees the copy action, so both are waited for.
        AppFlow.until("the second answer", () -> rows.getAdapter().getItemCount() == before + 2
                && AiFlow.finished(AiFlow.lastRow(rows)));
        assertEquals("像素地牢第五层的首领会冲撞，贴着墙走位，带够三瓶药水再进门。",
                AiFlow.text(AiFlow.lastRow(rows), R.id.tv_answer_text));
    }

    @Test
    public void anotherGameIsPickedFromTheAnswersGame() {
        AppFlow.start();
        AppFlow.logIn("13800002804");
        AIGLActivity chat = AiFlow.openChat("1", "0");
        // The question names no game, yet the answer still carries a game name in ll_game, which
        // the picker below replaces.
        View answer = AiFlow.ask(chat, "0", "开局怎么玩");
        assertEquals("星海殖民者", AiFlow.text(answer, R.id.tv_gameName));

        AppFlow.tap(answer.findViewById(R.id.ll_game));
        // Waits until the latest dialog is a shown BottomSheetDialog, since the picker appears
        // only after the tap's posted work runs.
        AppFlow.until("the game picker", () -> AppFlow.latestDialog() instanceof BottomSheetDialog
                && AppFlow.latestDialog().isShowing());
        BottomSheetDialog picker = (BottomSheetDialog) AppFlow.latestDialog();
        EditText search = picker.findViewById(R.id.et_search);
        // A search with an empty field is refused with a toast; the second search, after typing,
        // must list exactly one game.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppFlow.toast("请输入游戏名称");
        AppFlow.type(search, "地牢");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView games = picker.findViewById(R.id.rv_list);
        // The holder is checked before its text is read, because the adapter count can change
        // before the row is laid out.
        AppFlow.until("the games found", () -> games.getAdapter().getItemCount() == 1
                && games.findViewHolderForAdapterPosition(0) != null
                && "像素地牢".equals(AiFlow.text(games.findViewHolderForAdapterPosition(0).itemView, R.id.tv_gameName)));

        RecyclerView rows = AiFlow.rows(chat, "0");
        // Picking a game asks again for that game; the last row is waited on until it is finished
        // and names the picked game.
        AppFlow.tap(games.findViewHolderForAdapterPosition(0).itemView);
        AppFlow.until("the answer for the picked game", () -> AiFlow.finished(AiFlow.lastRow(rows))
                && "像素地牢".equals(AiFlow.text(AiFlow.lastRow(rows), R.id.tv_gameName)));
        assertTrue(AiFlow.text(AiFlow.lastRow(rows), R.id.tv_answer_text).startsWith("像素地牢"));
    }

    @Test
    public void likeCopyAndReportAnAnswer() {
        AppFlow.start();
        AppFlow.logIn("13800002805");
        AIGLActivity chat = AiFlow.openChat("3", "0");
        View answer = AiFlow.ask(chat, "0", "塔放哪里防守好");
        String text = AiFlow.text(answer, R.id.tv_answer_text);

        // The like, the copy and the report each end in their own toast; the like and the report
        // are then looked up in the aiFeedback store.
        AppFlow.tap(answer.findViewById(R.id.cl_like));
        AppFlow.toast("感谢认可");

        AppFlow.tap(answer.findViewById(R.id.rl_copy_reply));
        AppFlow.toast("复制成功");
        // The copy action must put the exact answer text on the clipboard.
        ClipboardManager clipboard = (ClipboardManager) AppFlow.app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text, clipboard.getText().toString());

        // A long press on the answer text opens a popup; the application's latest popup window
        // holds the actions, and ll_suggest opens the report sheet.
        assertTrue(answer.findViewById(R.id.tv_answer_text).performLongClick());
        PopupWindow actions = shadowOf(AppFlow.app()).getLatestPopupWindow();
        AppFlow.tap(actions.getContentView().findViewById(R.id.ll_suggest));
        BottomSheetDialog report = (BottomSheetDialog) AppFlow.latestDialog();
        // The report is refused twice in order: first with no type ticked, then with a type but no
        // text; only the third send, with both, is accepted.
        AppFlow.tap(report.findViewById(R.id.tv_send));
        AppFlow.toast("请选举反馈类型！");
        RecyclerView types = report.findViewById(R.id.recy_type);
        AppFlow.tap(types.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.checkBox));
        AppFlow.tap(report.findViewById(R.id.tv_send));
        AppFlow.toast("请输入反馈/举报内容！");
        AppFlow.type((EditText) report.findViewById(R.id.ed_input), "回答不完整");
        AppFlow.tap(report.findViewById(R.id.tv_send));
        AppFlow.toast("感谢您的反馈");

        String uid = ServerStore.userId("13800002805");
        JsonObject like = null;
        JsonObject reported = null;
        // Scans every feedback record and keeps this user's ones: feedback_type 1 is taken as the
        // like and 3 as the report; if either is missing, the get below fails with a
        // NullPointerException.
        for (JsonElement e : ServerStore.list("aiFeedback")) {
            JsonObject f = e.getAsJsonObject();
            if (uid.equals(f.get("uid").getAsString())) {
                if ("1".equals(f.get("feedback_type").getAsString())) {
                    like = f;
                } else if ("3".equals(f.get("feedback_type").getAsString())) {
                    reported = f;
                }
            }
        }
        assertEquals(text, like.get("answer").getAsString());
        assertEquals("回答不完整", reported.get("feedback_text").getAsString());
        assertEquals("塔放哪里防守好", reported.getAsJsonArray("questions").get(0).getAsString());
        assertEquals("", reported.get("suggestType").getAsString());
    }

    @Test
    public void reanswerAsksTheLastQuestionAgain() {
        AppFlow.start();
        AppFlow.logIn("13800002806");
        AIGLActivity chat = AiFlow.openChat("3", "0");
        View answer = AiFlow.ask(chat, "0", "矿怎么铺");
        RecyclerView rows = AiFlow.rows(chat, "0");
        int count = rows.getAdapter().getItemCount();
        // Re-answering asks the last question again: the stored messages grow from 2 to 4 with the
        // repeated question at index 2, while the screen adds no row.
        AppFlow.tap(answer.findViewById(R.id.cl_answer_reply));
        // The store is polled before the row, because the unchanged row count gives no sign that
        // the new answer has arrived.
        AppFlow.until("the new answer", () -> AiFlow.chatOf("13800002806", "3").getAsJsonArray("messages").size() == 4);
        AppFlow.until("the new answer shown", () -> AiFlow.finished(AiFlow.lastRow(rows)));
        assertEquals(count, rows.getAdapter().getItemCount());
        JsonArray kept = AiFlow.chatOf("13800002806", "3").getAsJsonArray("messages");
        assertEquals("矿怎么铺", kept.get(2).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void unreadGreetingShowsOnceAndIsMarkedRead() {
        AppFlow.start();
        AppFlow.logIn("13800002807");
        // A role 2 record, unread and with an empty messages array, is put in the store before the
        // chat opens, so the screen reads it on load.
        ServerStore.add("aiChats", "{\"uid\": " + ServerStore.userId("13800002807") + ", \"roleId\": \"2\", \"zding\": \"2\","
                + " \"unread\": true, \"lasttime\": \"1717400000\", \"messages\": []}");
        AIGLActivity chat = AiFlow.openChat("2", "1");
        RecyclerView rows = AiFlow.rows(chat, "1");
        boolean shown = false;
        // The greeting's position is not fixed, so every row is scrolled to and checked for its
        // text.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            shown |= "新的一层开放了，来问问怎么走？".equals(AiFlow.text(AiFlow.row(rows, i), R.id.tv_welText));
        }
        assertTrue(shown);
        // Marking the greeting read happens after the rows show, so the stored flag is polled.
        AppFlow.until("the greeting marked read", () -> !AiFlow.chatOf("13800002807", "2").get("unread").getAsBoolean());
    }

    @Test
    public void historyIsShownAgainWhenTheChatIsReopened() {
        AppFlow.start();
        AppFlow.logIn("13800002808");
        AIGLActivity chat = AiFlow.openChat("3", "0");
        // After asking, the chat is closed through its full lifecycle; the reopened screen must
        // rebuild the same rows from history.
        AiFlow.ask(chat, "0", "怎么防守");
        int count = AiFlow.rows(chat, "0").getAdapter().getItemCount();
        AiFlow.close(chat);

        AIGLActivity again = AiFlow.openChat("3", "0");
        RecyclerView rows = AiFlow.rows(again, "0");
        assertEquals(count, rows.getAdapter().getItemCount());
        assertEquals("防御塔放在矿旁边，能同时保护采矿船。", AiFlow.text(AiFlow.lastRow(rows), R.id.tv_answer_text));
        // count - 2 is the question just above the last answer: with count 5, the question is row
        // 3 and the answer row 4.
        assertEquals("怎么防守", AiFlow.text(AiFlow.row(rows, count - 2), R.id.tv_userQues));
    }

    @Test
    public void pictureChatAnswersWithADrawnPicture() {
        AppFlow.start();
        AppFlow.logIn("13800002809");
        // Chat 4 with tid 2 uses rv_chatList, since AiFlow.rows maps every tid but 1 there.
        AIGLActivity chat = AiFlow.openChat("4", "2");
        RecyclerView rows = AiFlow.rows(chat, "2");
        int before = rows.getAdapter().getItemCount();
        // typeAndSend is used instead of ask, because ask waits for the copy action that
        // finished() checks; here the chat record appearing in the store marks the answer, and 500
        // ms more lets the rows update.
        AiFlow.typeAndSend(chat, "一只在修收音机的橘猫");
        AppFlow.until("the picture", () -> AiFlow.chatOf("13800002809", "4") != null);
        AppFlow.run(500);
        assertEquals(before + 2, rows.getAdapter().getItemCount());
        // Message 1 is the answer and holds the picture's address; the assert prints the address
        // if its prefix differs.
        String url = AiFlow.chatOf("13800002809", "4").getAsJsonArray("messages").get(1).getAsJsonObject()
                .get("content").getAsString();
        assertTrue(url, url.startsWith("https://img.storefront.example/pic/"));
        View picture = AiFlow.lastRow(rows);
        assertEquals(View.VISIBLE, picture.findViewById(R.id.cl_aiImageText).getVisibility());
    }
}
