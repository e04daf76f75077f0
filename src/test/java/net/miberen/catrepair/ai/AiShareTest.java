/*
 * Puts an AI answer into share mode and checks two share targets. The in-app post must receive a
 * non-empty picture file and default type "0" while the question and answer stay picked. The
 * messaging target must report that its app is missing. shareMode asks a question through the chat
 * helper and taps the answer's share action; target finds a share row by its title text.
 */
package net.miberen.catrepair.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.R;
import net.miberen.catrepair.ui.activity.SendMsgNewActivity;
import net.miberen.catrepair.ui.activity.aichat.AIGLActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Share an AI answer (AIGLActivity): the answer and its question are picked, drawn into one
 * picture and posted in the app; WeChat is an outside app that isn't installed here.
 */
@RunWith(RobolectricTestRunner.class)
public class AiShareTest {

    @Test
    public void theAnswerAndItsQuestionArePostedAsAPicture() {
        AIGLActivity chat = shareMode("13800002831");
        RecyclerView picked = chat.findViewById(R.id.rl_shareList);
        shadowOf(AppFlow.app()).clearNextStartedActivities();
        AppFlow.tap(target(chat, "发布动态"));
        // The picture is drawn before the editor starts, so the test polls for a started activity
        // instead of checking at once.
        AppFlow.until("the post screen", () -> shadowOf(AppFlow.app()).peekNextStartedActivity() != null);
        Intent post = shadowOf(AppFlow.app()).getNextStartedActivity();
        assertEquals(SendMsgNewActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("0", post.getStringExtra("defaultType"));
        // bitmapPath names a file on disk, and a length above zero shows the picture was written
        // into it.
        File picture = new File(post.getStringExtra("bitmapPath"));
        assertTrue(picture.length() > 0);
        // Two items stay picked: the answer and the question it replied to.
        assertEquals(2, picked.getAdapter().getItemCount());
        assertEquals(View.GONE, chat.findViewById(R.id.cl_shareBottom).getVisibility());
    }

    @Test
    public void sharingToWeChatNeedsWeChat() {
        AIGLActivity chat = shareMode("13800002832");
        AppFlow.tap(target(chat, "微信"));
        AppFlow.toast("您还没有安装微信");
    }

    /** Asks a question and taps the answer's share action. */
    private static AIGLActivity shareMode(String phone) {
        AppFlow.start();
        AppFlow.logIn(phone);
        AIGLActivity chat = AiFlow.openChat("3", "0");
        View answer = AiFlow.ask(chat, "0", "开局先造什么");
        AppFlow.tap(answer.findViewById(R.id.cl_share_reply));
        // Share mode shows both the bottom target panel and the share title bar; both tests rely
        // on this state.
        assertEquals(View.VISIBLE, chat.findViewById(R.id.cl_shareBottom).getVisibility());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.title_share).getVisibility());
        return chat;
    }

    private static View target(AIGLActivity chat, String title) {
        RecyclerView targets = chat.findViewById(R.id.rv_sharelist);
        // Scans rows in adapter order and returns the first one with the wanted title. If none
        // matches it throws AssertionError, so a renamed target fails with its name.
        for (int i = 0; i < targets.getAdapter().getItemCount(); i++) {
            View item = AiFlow.row(targets, i);
            if (title.equals(AiFlow.text(item, R.id.tv_title))) {
                return item;
            }
        }
        throw new AssertionError("no share target " + title);
    }
}
