/*
 * Checks that starting the app with the guide flag set in the server records shows the AI guide
 * dialog once, marks it as seen in local data, and closes it when its picture is tapped. The
 * flag's earlier value is kept in a field so tearDown can put it back for the tests that follow.
 */
package net.miberen.catrepair.ai;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.R;
import net.miberen.catrepair.ServerStore;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.ui.dialog.ai.AIGLGuideDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The AI guide popup on the main screen (AIGLGuideDialog), shown once when the launch
 * settings' aiguideclose (config record 153) is "1".
 */
@RunWith(RobolectricTestRunner.class)
public class AiGuideTest {

    /**
     * Value the record held before the test changed it. It stays null when the test never set it,
     * and then tearDown leaves the store alone.
     */
    private String before;

    @After
    public void tearDown() {
        if (before != null) {
            ServerStore.setRecord("adRecords", "153", "aiguideclose", before);
        }
    }

    @Test
    public void theGuideShowsOnceAndClosesWhenTapped() {
        // The value setRecord returns is kept, so tearDown can write it back after the test.
        before = ServerStore.setRecord("adRecords", "153", "aiguideclose", "1");
        AppFlow.start();
        Dialog guide = null;
        // Keeps the last AIGLGuideDialog among all shown dialogs, so an earlier dialog of another
        // type can't hide it. It stays null if no guide was shown, and the next assertion then
        // fails.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            guide = shown instanceof AIGLGuideDialog ? shown : guide;
        }
        assertNotNull(guide);
        assertTrue(guide.isShowing());
        // The stored flag reads false while the guide is still on screen, which is what keeps it
        // to a single showing.
        assertFalse(DataHelper.getInstance().getAIGLGuideShow());
        AppFlow.tap(guide.findViewById(R.id.iv_img));
        assertFalse(guide.isShowing());
    }
}
