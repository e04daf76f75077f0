/*
 * Opens the invite-code screen twice: once to tap its skip button and once to tap its back button,
 * each time checking that the tap finishes the activity. A second instance is needed because the
 * first has already finished.
 */
package net.miberen.catrepair.other;

import static org.junit.Assert.assertTrue;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.Device;
import net.miberen.catrepair.R;
import net.miberen.catrepair.ui.activity.InviteCodeInputActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The invite-code page (nothing opens it) closes with its skip and back buttons. */
@RunWith(RobolectricTestRunner.class)
public class InviteCodeInputTest {

    @Test
    public void skipAndBackClose() {
        Device.setUp(AppFlow.app());
        InviteCodeInputActivity skip = AppFlow.open(InviteCodeInputActivity.class);
        AppFlow.tap(skip.findViewById(R.id.tv_jumpe));
        assertTrue(skip.isFinishing());
        InviteCodeInputActivity back = AppFlow.open(InviteCodeInputActivity.class);
        AppFlow.tap(back.findViewById(R.id.iv_left));
        assertTrue(back.isFinishing());
    }
}
