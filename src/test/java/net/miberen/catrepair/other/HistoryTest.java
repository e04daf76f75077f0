/*
 * Opens a topic page by id so that it enters the browsing history, then checks the history screen.
 * Tapping the listed topic must start the topic page again with the same id. The clear button,
 * once confirmed in its dialog, must show the empty view and remove the row.
 */
package net.miberen.catrepair.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.Device;
import net.miberen.catrepair.R;
import net.miberen.catrepair.ui.activity.HistoryActivity;
import net.miberen.catrepair.ui.activity.TopicInnerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The browsing history lists what was opened (here a topic page), reopens it, and clears. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    @Test
    public void visitedTopicIsListedReopenedAndCleared() {
        Device.setUp(AppFlow.app());
        Intent visit = new Intent(AppFlow.app(), TopicInnerActivity.class);
        visit.putExtra("arg_id", "12");
        TopicInnerActivity topic = AppFlow.open(TopicInnerActivity.class, visit);
        // The history screen is opened only after the title shows, that is, after the topic has
        // loaded.
        AppFlow.until("the topic", () -> "像素风专区".contentEquals(((TextView) topic.findViewById(R.id.tv_title_activity)).getText()));

        HistoryActivity history = AppFlow.open(HistoryActivity.class);
        // Gives the history list 200 ms of queued work to fill before its row is tapped.
        AppFlow.run(200);
        Ui.tap(history.findViewById(R.id.bry_history), "像素风专区");
        // Robolectric records started activities instead of running them. The next one is the page
        // that the row tap asked for.
        Intent again = shadowOf(AppFlow.app()).getNextStartedActivity();
        assertEquals(TopicInnerActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("12", again.getStringExtra("arg_id"));

        AppFlow.tap(history.findViewById(R.id.iv_clear));
        Ui.tap(AppFlow.latestDialog().getWindow().getDecorView(), "确定");
        assertEquals(View.VISIBLE, history.findViewById(R.id.ll_empty).getVisibility());
        assertNull(AppFlow.text(history.findViewById(R.id.bry_history), "像素风专区"));
    }
}
