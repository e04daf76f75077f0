/*
 * Builds a multiple-choice vote from the post composer and publishes it with a post. The test
 * walks through the vote editor's refusals one at a time, filling only what each refusal asks for.
 * It sets an end date and time through the platform pickers and chooses a multi-select maximum
 * from a dialog. The vote editor's result is then handed to the composer by hand. sure taps
 * confirm and waits for a given toast, and shown finds the view of the dialog the editor is
 * showing.
 */
package net.miberen.catrepair.posting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.util.Calendar;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.R;
import net.miberen.catrepair.ServerStore;
import net.miberen.catrepair.ui.activity.SendMsgNewActivity;
import net.miberen.catrepair.ui.activity.vote.VoteEditorActivity;
import net.miberen.catrepair.ui.fragment.activityfragment.sendmsg.SendDynamicFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Build a vote in the vote editor, with its checks, and publish it in a post. */
@RunWith(RobolectricTestRunner.class)
public class VoteEditorTest {

    /**
     * Taps confirm and waits until the latest toast equals the expected refusal. The refusal text
     * also serves as the wait's label.
     */
    private static void sure(VoteEditorActivity votes, String refusal) {
        AppFlow.tap(votes.findViewById(R.id.tv_sure));
        AppFlow.until(refusal, () -> refusal.equals(AppFlow.toast()));
    }

    /** The dialog fragment the vote editor shows, its content view. */
    private static View shown(VoteEditorActivity votes) {
        // Only a dialog fragment that still has a view counts, so one without a view is skipped.
        // The first match wins, and none at all fails the test.
        for (Fragment f : votes.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.getView() != null) {
                return f.getView();
            }
        }
        throw new AssertionError("no dialog shown");
    }

    @Test
    public void aMultipleChoiceVoteIsBuiltCheckedAndPublished() {
        AppFlow.start();
        AppFlow.logIn("13900230061");
        SendMsgNewActivity editor = Composer.open();
        View page = Composer.dynamic(editor);
        Composer.write(page, R.id.dynamic_content, "周末玩哪款？");
        Composer.pickTopic(Composer.page(editor, SendDynamicFragment.class), page.findViewById(R.id.cl_dynamic_topic), "今天玩什么");
        AppFlow.tap(page.findViewById(R.id.cl_dynamic_vote));
        VoteEditorActivity votes = AppFlow.follow(VoteEditorActivity.class);

        // The refusals come in a fixed order: title, then options, then end date. Each later step
        // fills only the field the previous refusal named.
        sure(votes, "请先输入标题");
        AppFlow.type((EditText) votes.findViewById(R.id.et_title), "周末玩哪款？");
        sure(votes, "请先补充完整投票选项");
        RecyclerView options = votes.findViewById(R.id.rv_list);
        // Only the first two option rows are filled. The stored vote later lists exactly these
        // two, with ids 1 and 2 in entry order and empty img.
        AppFlow.type((EditText) options.getChildAt(0).findViewById(R.id.ed_input), "像素地牢");
        AppFlow.type((EditText) options.getChildAt(1).findViewById(R.id.ed_input), "晴天农场");
        sure(votes, "请选择截至日期");

        AppFlow.tap(votes.findViewById(R.id.cl_ednTime));
        DatePickerDialog date = (DatePickerDialog) AppFlow.latestDialog();
        // The expected end text is built from this same Calendar, so the check holds whatever day
        // the test runs.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        date.getDatePicker().updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        AppFlow.tap(date.getButton(DialogInterface.BUTTON_POSITIVE));
        TimePickerDialog time = (TimePickerDialog) AppFlow.latestDialog();
        time.updateTime(20, 5);
        AppFlow.tap(time.getButton(DialogInterface.BUTTON_POSITIVE));
        // Calendar.MONTH is zero-based, so one is added. A MONTH of 2 on day 5 at 20:05 formats as
        // year-03-05 20:05, which must match both the label and the stored ftime.
        String end = String.format("%d-%02d-%02d 20:05", tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH) + 1,
                tomorrow.get(Calendar.DAY_OF_MONTH));
        assertEquals(end, ((TextView) votes.findViewById(R.id.tv_endTime)).getText().toString());

        AppFlow.tap(votes.findViewById(R.id.cl_selectType));
        AppFlow.tap(shown(votes).findViewById(R.id.tv_selectMore));
        // The run gives the type dialog time to close before confirm is tapped. Confirm then
        // refuses because multi-select needs a maximum.
        AppFlow.run(200);
        sure(votes, "请输入多选上限");
        AppFlow.tap(votes.findViewById(R.id.tv_selectMax));
        RecyclerView maxima = shown(votes).findViewById(R.id.rv_list);
        // The first row of the maxima list gives the maximum 2. Both the label here and the stored
        // num are checked against 2.
        AppFlow.tap(maxima.getChildAt(0));
        assertEquals("2", ((TextView) votes.findViewById(R.id.tv_selectMax)).getText().toString());
        AppFlow.tap(votes.findViewById(R.id.tv_sure));

        // Robolectric does not pass a result from one activity to another by itself. The vote
        // editor's result code and intent are taken from its shadow and delivered to the
        // composer's pending call for a result.
        ShadowActivity shadow = shadowOf(votes);
        // Result code 100 is what the vote editor sets on a completed vote.
        assertEquals(100, shadow.getResultCode());
        ShadowActivity.IntentForResult call = shadowOf(editor).getNextStartedActivityForResult();
        shadowOf(editor).receiveResult(call.intent, shadow.getResultCode(), shadow.getResultIntent());
        AppFlow.run(200);
        // The vote body only turns visible in the composer after the result has been received and
        // the looper has run.
        assertEquals(View.VISIBLE, page.findViewById(R.id.cl_dynamic_voteBody).getVisibility());

        AppFlow.tap(Composer.headerSend(editor));
        AppFlow.until("the post published", editor::isFinishing);
        // The account posts only this once, so its first post is the one just published. The vote
        // is then found by that post's id.
        String post = ServerStore.find("posts", "uid", ServerStore.userId("13900230061")).get(0).getAsJsonObject().get("id").getAsString();
        JsonObject vote = ServerStore.find("votes", "threadid", post).get(0).getAsJsonObject();
        assertEquals("周末玩哪款？", vote.get("title").getAsString());
        assertEquals(2, vote.get("sid").getAsInt());
        assertEquals(2, vote.get("num").getAsInt());
        assertEquals(end, vote.get("ftime").getAsString());
        assertEquals("[{\"id\":\"1\",\"title\":\"像素地牢\",\"img\":\"\"},{\"id\":\"2\",\"title\":\"晴天农场\",\"img\":\"\"}]",
                vote.getAsJsonArray("items").toString());
    }
}
