/*
 * Opens the share-picking screen with three messages serialized by Gson under list and a postion
 * extra of 2, then checks that a share target is refused while nothing is picked. Once only row 2
 * is picked, the target finishes the screen with result code 101, the picked positions in
 * selectList and type 9.
 */
package net.miberen.catrepair.ai;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.R;
import net.miberen.catrepair.data.ai.AIDialogueMessage;
import net.miberen.catrepair.ui.activity.aichat.AIGLChatSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Pick the chat rows to share (AIGLChatSelectActivity). Nothing in the program starts this
 * screen (AIGLActivity only takes its result), so it is opened with the Intent that result expects.
 */
@RunWith(RobolectricTestRunner.class)
public class AiChatSelectTest {

    @Test
    public void thePickedRowsGoBackWithTheShareTarget() {
        AppFlow.start();
        Intent intent = new Intent(AppFlow.app(), AIGLChatSelectActivity.class);
        // The extra is the JSON of AIDialogueMessage objects that message() builds with only role
        // and content set.
        intent.putExtra("list", new Gson().toJson(Arrays.asList(
                message("assistant", "说说你的开局。"), message("user", "怎么防守"), message("assistant", "防御塔放在矿旁边。"))));
        // postion 2 points at the third message, the answer.
        intent.putExtra("postion", 2);
        AIGLChatSelectActivity select = AppFlow.open(AIGLChatSelectActivity.class, intent);
        RecyclerView rows = select.findViewById(R.id.rv_list);
        RecyclerView targets = select.findViewById(R.id.rv_share);

        // the answer and its question come picked; both are put back
        AppFlow.tap(AiFlow.row(rows, 1));
        // Tapping rows 1 and 2 unpicks both, so the first target is refused with a toast.
        AppFlow.tap(AiFlow.row(rows, 2));
        AppFlow.tap(AiFlow.row(targets, 0));
        AppFlow.toast("请先选中一个内容");

        // Picking only row 2 again lets the first target, labelled for posting, return the result.
        AppFlow.tap(AiFlow.row(rows, 2));
        View post = AiFlow.row(targets, 0);
        assertEquals("发布动态", AiFlow.text(post, R.id.tv_title));
        AppFlow.tap(post);
        assertEquals(101, shadowOf(select).getResultCode());
        Intent result = shadowOf(select).getResultIntent();
        assertEquals(new ArrayList<>(Arrays.asList(2)), result.getIntegerArrayListExtra("selectList"));
        assertEquals("9", result.getStringExtra("type"));
    }

    private static AIDialogueMessage message(String role, String content) {
        AIDialogueMessage m = new AIDialogueMessage();
        m.setRole(role);
        m.setContent(content);
        return m;
    }
}
